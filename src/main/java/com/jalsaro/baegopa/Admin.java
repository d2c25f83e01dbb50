package com.jalsaro.baegopa;
import android.app.Activity;
public class Admin extends Activity {}

package com.jalsaro.baegopa;
import android.app.Activity;
public class Storeamt extends Activity {}

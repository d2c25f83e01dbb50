package com.jalsaro.baegopa;
import android.app.Activity;
public class Myfare extends Activity {}

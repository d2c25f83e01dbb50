package com.jalsaro.baegopa;
import android.app.Activity;
public class Callset extends Activity {}

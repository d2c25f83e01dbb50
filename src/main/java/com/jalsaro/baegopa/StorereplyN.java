package com.jalsaro.baegopa;
import android.app.Activity;
public class StorereplyN extends Activity {}

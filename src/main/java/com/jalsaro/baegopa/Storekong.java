package com.jalsaro.baegopa;
import android.app.Activity;
public class Storekong extends Activity {}

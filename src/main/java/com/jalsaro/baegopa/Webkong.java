package com.jalsaro.baegopa;
import android.app.Activity;
public class Webkong extends Activity {}

package com.jalsaro.baegopa;
import android.app.Activity;
public class Backmsg extends Activity {}

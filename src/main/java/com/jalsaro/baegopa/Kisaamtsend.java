package com.jalsaro.baegopa;
import android.app.Activity;
public class Kisaamtsend extends Activity {}

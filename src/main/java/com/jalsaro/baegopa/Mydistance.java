package com.jalsaro.baegopa;
import android.app.Activity;
public class Mydistance extends Activity {}

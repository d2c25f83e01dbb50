package com.jalsaro.baegopa;
import android.app.Activity;
public class PopupActivity extends Activity {}

package com.jalsaro.baegopa;
import android.app.Activity;
public class OrdDetailinfo extends Activity { public static String s_title = "", s_content = ""; }

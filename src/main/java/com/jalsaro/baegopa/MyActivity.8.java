package com.jalsaro.baegopa;

import android.app.Activity;
import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

public class MyActivity<DbselectActivity> extends Activity implements View.OnClickListener, View.OnLongClickListener,
        TextToSpeech.OnInitListener, View.OnTouchListener {
    /**
     * Every option uses this same key name. The preferences file name ("PreSet1", "PreSet2", ...)
     * is what tells them apart.
     */
    public static String KEY_option1 = "my_preference";
    public static String KEY_option2 = "my_preference";
    public static String KEY_option3 = "my_preference";
    public static String KEY_option4 = "my_preference";
    public static String KEY_option5 = "my_preference";
    public static String KEY_option6 = "my_preference";
    public static String KEY_option7 = "my_preference";
    public static String KEY_option8 = "my_preference";
    public static String KEY_option9 = "my_preference";
    public static String KEY_option10 = "my_preference";
    public static String v_F_TIMEREQ_GBN = "";

    public String text_KEY_option1 = "";
    public String text_KEY_option2 = "";
    public String text_KEY_option3 = "";
    public String text_KEY_option4 = "";
    public String text_KEY_option5 = "";
    public String text_KEY_option6 = "";
    public String text_KEY_option7 = "";
    public String text_KEY_option8 = "";
    public String text_KEY_option9 = "";
    public String text_KEY_option10 = "";

    TextView textview;
    /**
     * Shows the first table and hides the other two. Then it reads ten stored options, sets each
     * column's visibility from them, and copies the values into MyApp.
     */
    private void title_chg1()
    {
        TableLayout TableLayout1view =(TableLayout)findViewById(R.id.TableLayout1view);
        TableLayout TableLayout2view =(TableLayout)findViewById(R.id.TableLayout2view);
        TableLayout TableLayout3view =(TableLayout)findViewById(R.id.TableLayout3view);

        TableLayout1view.setVisibility(View.VISIBLE);
        TableLayout2view.setVisibility(View.GONE);
        TableLayout3view.setVisibility(View.GONE);

        //콜상태
        MyApp global = (MyApp) getApplicationContext();
        SharedPreferences preference1 = getSharedPreferences("PreSet1", Activity.MODE_PRIVATE);
        text_KEY_option1 = preference1.getString(KEY_option1, "");

        // A column is hidden only when its option is "2" and get_v_gbn() is "1". For any other
        // mode it stays visible.
        if( text_KEY_option1.equals("2") && global.get_v_gbn().equals("1"))
        {
            textview = (TextView) findViewById(R.id.txtdistance);textview.setVisibility(View.GONE);
            textview = null;
        }else{
            textview = (TextView) findViewById(R.id.txtdistance);textview.setVisibility(View.VISIBLE);
            // The same view serves as the distance column in mode "1" and as the status column
            // otherwise.
            if(global.get_v_gbn().equals("1"))
            {
                textview.setText("거리");
            }
            else
            {
                textview.setText("상태");
            }
            textview = null;
        }

        //운임
        preference1 = getSharedPreferences("PreSet2", Activity.MODE_PRIVATE);
        text_KEY_option2 = preference1.getString(KEY_option2, "");
        if(text_KEY_option2.equals("2") && global.get_v_gbn().equals("1"))
        {
            textview = (TextView) findViewById(R.id.txtfare);textview.setVisibility(View.GONE);
            textview = null;
        }else{
            textview = (TextView) findViewById(R.id.txtfare);textview.setVisibility(View.VISIBLE);
            textview = null;
        }

        //차량종류
        preference1 = getSharedPreferences("PreSet3", Activity.MODE_PRIVATE);
        text_KEY_option3 = preference1.getString(KEY_option3, "");
        if(text_KEY_option3.equals("2") && global.get_v_gbn().equals("1"))
        {
            textview = (TextView) findViewById(R.id.txtcarclass);textview.setVisibility(View.GONE);
            textview = null;
        }else{
            textview = (TextView) findViewById(R.id.txtcarclass);textview.setVisibility(View.VISIBLE);
            textview = null;

        }

        //도착지명
        preference1 = getSharedPreferences("PreSet6", Activity.MODE_PRIVATE);
        // From option 4 on, the file number runs ahead of the option number: option 4 comes from
        // "PreSet6", and option 10 from "PreSet12".
        text_KEY_option4 = preference1.getString(KEY_option4, "");
        if(text_KEY_option4.equals("2") && global.get_v_gbn().equals("1"))
        {
            textview = (TextView) findViewById(R.id.addr2);textview.setVisibility(View.GONE);
            textview = null;
        }else{
            textview = (TextView) findViewById(R.id.addr2);textview.setVisibility(View.VISIBLE);
            textview = null;
        }

        //배차시간
        preference1 = getSharedPreferences("PreSet7", Activity.MODE_PRIVATE);
        text_KEY_option5 = preference1.getString(KEY_option5, "");
        // && binds tighter than ||, so when get_v_gbn() is "4" or "5" this branch runs whatever
        // option 5 holds. With "1", it runs only if option 5 is not "1". In this branch the time
        // column shows only when v_F_TIMEREQ_GBN is exactly "Y", so its default "" hides it.
        if( !text_KEY_option5.equals("1") && global.get_v_gbn().equals("1") || global.get_v_gbn().equals("4") || global.get_v_gbn().equals("5") )
        {
            if(v_F_TIMEREQ_GBN.equals("Y"))
            {
                textview = (TextView) findViewById(R.id.txttime);textview.setVisibility(View.VISIBLE);
                textview = null;
            }
            else
            {
                textview = (TextView) findViewById(R.id.txttime);textview.setVisibility(View.GONE);
                textview = null;
            }
        } else {
            textview = (TextView) findViewById(R.id.txttime);textview.setVisibility(View.VISIBLE);
            textview = null;
        }

        //분석리스트2
        preference1 = getSharedPreferences("PreSet8", Activity.MODE_PRIVATE);
        // This option defaults to "1", so f_addr2 is visible until it is set to something else.
        text_KEY_option6 = preference1.getString(KEY_option6,  "1");
        if(text_KEY_option6.equals("1"))
        {
            textview = (TextView) findViewById(R.id.f_addr2);textview.setVisibility(View.VISIBLE);
            textview = null;
        }else{
            textview = (TextView) findViewById(R.id.f_addr2);textview.setVisibility(View.GONE);
            textview = null;
        }

        preference1 = getSharedPreferences("PreSet9", Activity.MODE_PRIVATE);
        // This option defaults to "", so f_etc4 stays hidden until it is set to "1".
        text_KEY_option7 = preference1.getString(KEY_option7, "");
        if(text_KEY_option7.equals("1"))
        {
            textview = (TextView) findViewById(R.id.f_etc4);textview.setVisibility(View.VISIBLE);
            textview = null;
        }else{
            textview = (TextView) findViewById(R.id.f_etc4);textview.setVisibility(View.GONE);
            textview = null;
        }


        // Options 8 to 10 change no view here. They are read only so they can be stored in MyApp
        // below.
        preference1 = getSharedPreferences("PreSet10", Activity.MODE_PRIVATE);
        text_KEY_option8 = preference1.getString(KEY_option8, "");

        preference1 = getSharedPreferences("PreSet11", Activity.MODE_PRIVATE);
        text_KEY_option9 = preference1.getString(KEY_option9, "");

        preference1 = getSharedPreferences("PreSet12", Activity.MODE_PRIVATE);
        text_KEY_option10 = preference1.getString(KEY_option10, "");

        // All ten reads finish before these writes, so MyApp receives the values just loaded.
        global.set_m_KEY_option1(text_KEY_option1);
        global.set_m_KEY_option2(text_KEY_option2);
        global.set_m_KEY_option3(text_KEY_option3);
        global.set_m_KEY_option4(text_KEY_option4);
        global.set_m_KEY_option5(text_KEY_option5);
        global.set_m_KEY_option6(text_KEY_option6);
        global.set_m_KEY_option7(text_KEY_option7);
        global.set_m_KEY_option8(text_KEY_option8);
        global.set_m_KEY_option9(text_KEY_option9);
        global.set_m_KEY_option10(text_KEY_option10);
    }
}

package com.jalsaro.baegopa;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.speech.tts.TextToSpeech;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists orders from JSON in a table and speaks new addresses with TextToSpeech. It limits order
 * opening with per-type counters and cool-down times kept in SharedPreferences.
 */
public class MyActivity<DbselectActivity> extends Activity implements View.OnClickListener, View.OnLongClickListener, TextToSpeech.OnInitListener, View.OnTouchListener
{

    /**
     * Same key string as KEY_cac2, kept apart by separate preference files.
     */
    public static String KEY_cac1 = "my_preference";
    public static String KEY_cac2 = "my_preference";
    /**
     * Passed to setTextSize, so it is read as sp.
     */
    public static int g_textsize;
    public static String v_F_KISA_CNT = "";
    public static String v_F_TIMEREQ_GBN = "";
    public static String v_baechcnt = "";
    public static String v_jikgbn = "";
    Button bt9;
    Button bt6,bt12;
    /**
     * ddok is the new order bell and ddok1 is played for a 직권 order.
     */
    SoundPool pool;
    int ddok,ddok1;

    private TextToSpeech myTTS;
    public String v_lastseq = "";
    public String v_f_orderyncnt = "0";

    public String text_KEY_option1 = "";
    public String text_KEY_option2 = "";
    public String text_KEY_option3 = "";
    public String text_KEY_option4 = "";
    public String text_KEY_option5 = "";
    public String text_KEY_option6 = "";
    public String text_KEY_option7 = "";
    private String s_tts = "";
    private String jsonString1 = "";
    public String v_delaytime = "";
    private String myText1 = "";
    private String myText2 = "";
    private int v_standcnt = 0;
    private String v_front = "", v_back = "";
    private int s_cnt = 0;
    private String v_bellgbn = "";
    private String v_titleyn = "";

    /**
     * Rebuilds the order table from jsonString1, updates the bottom counters, speaks a newly
     * arrived last order, rings for new orders and wires the click gate for each row.
     */
    private void order_asyncsearchend()
    {
        MyApp globalVariable2 = (MyApp)getApplicationContext();
        String v_Status = "";
        JSONArray jArr ;
        try
        {

                if(v_titleyn.equals("Y")){
                    title_chg1();
                }

                TableLayout checktable11 = (TableLayout) findViewById(R.id.TableLayout2view);
                checktable11.setVisibility(View.GONE);
                TableLayout checktable12 = (TableLayout) findViewById(R.id.TableLayout3view);
                checktable12.setVisibility(View.GONE);
                TableLayout checktable2 = (TableLayout) findViewById(R.id.TableLayout1);
                // The table is fully cleared before each rebuild, so rows never accumulate across
                // refreshes.
                checktable2.removeViews(0, checktable2.getChildCount());

                    v_bellgbn = "";
                        // v_jikgbn is static and is reset on every refresh before the rows are
                        // scanned.
                        v_jikgbn = "";
                        // A missing key or malformed JSON anywhere jumps to the outer catch. Rows
                        // already added stay, and the rest of the method is skipped.
                        jArr = new JSONArray(jsonString1);
                        // An empty list in mode "1" resets s_cnt, so the next non-empty list
                        // counts as grown and rings the bell.
                        if(globalVariable2.get_v_gbn().equals("1") && String.valueOf(jArr.length()).equals("0"))
                        {
                            s_cnt = 0;
                        }
                        String bottomtxtaddr = ("신규:0콜  진행:"
                                + v_baechcnt + "건 완료:" + v_F_KISA_CNT
                                + "  지연공지:" + v_delaytime + "분");

                for (int i = 0; i < jArr.length(); i++)
                {
                    // getJSONObject throws JSONException if the element is not an object.
                    JSONObject reObj = jArr.getJSONObject(i);

                    // Only the last element is spoken, and only when its f_seq differs from the
                    // one spoken before. s_tts starts empty, so the first list loaded after start
                    // is stored without speaking.
                    if (i == jArr.length() - 1)
                    {

                        if (!s_tts.equals(String.valueOf(reObj.getString("f_seq")))) {
                            if (!s_tts.equals("")) {
                                if (globalVariable2.get_m_ttl().equals("1")) {

                                    // Reads the dong name of the first address for speech.
                                    myText1 = String.valueOf(reObj.getString("F_CUST_ADDRDONGNM1"));
                                    if (text_KEY_option6.equals("1")) {
                                        // Option 6 "1" speaks the full second address instead of
                                        // the dong name.
                                        myText2 = String.valueOf(reObj.getString("F_CUST_ADDR2"));
                                    } else {
                                        myText2 = String.valueOf(reObj.getString("F_CUST_ADDRDONGNM2"));
                                    }

                                    // QUEUE_FLUSH drops anything still being spoken so the new
                                    // order is heard at once. QUEUE_ADD then plays the second part
                                    // after the first.
                                    myTTS.speak(myText1, TextToSpeech.QUEUE_FLUSH, null);
                                    myTTS.speak(myText2, TextToSpeech.QUEUE_ADD, null);

                                }
                            }

                        }
                        // Updated on every refresh, spoken or not.
                        s_tts = String.valueOf(reObj.getString("f_seq"));
                    }
                    // Only a NullPointerException is absorbed here. The row is still drawn with
                    // the last v_front and v_back values.
                    try
                    {
                        // f_min is split at "/" into v_front and v_back. For example, "10/15"
                        // gives 10 and 15. A value with no "/" (index -1) or with "/" first (index
                        // 0) gives "0" and "0", an empty part becomes "0", and a front of "즉" also
                        // becomes "0".
                        v_standcnt = String.valueOf(reObj.getString("f_min")).indexOf("/");
                        // Overwritten for every row, so after the loop it holds the last row's
                        // value.
                        v_f_orderyncnt= String.valueOf(reObj.getString("f_orderyncnt"));
                        if (v_standcnt > 0) {
                            // Text before the "/".
                            v_front = String.valueOf(reObj.getString("f_min")).substring(0, v_standcnt);
                            // Text after the "/".
                            v_back = String.valueOf(reObj.getString("f_min")).substring(v_standcnt + 1, String.valueOf(reObj.getString("f_min")).length());
                        } else {
                            // No usable "/" means no highlight.
                            v_front = "0";
                            v_back = "0";
                        }

                        // Empty fronts count as 0.
                        if (v_front.equals("") || v_front.equals("즉")) {
                            // A front of "즉" counts as 0, so the highlight rule skips it.
                            v_front = "0";
                        }
                        // Empty backs count as 0.
                        if (v_back.equals("")) {
                            v_back = "0";
                        }
                        // Header counts and the bottom text in mode "1" come only from the first
                        // element.
                        if(i == 0 )
                        {
                            // Only mode "1" reads the header counts from the first row.
                            if(globalVariable2.get_v_gbn().equals("1")) {

                                // These static counts feed the bottom text and the click-time
                                // dispatch limit.
                                v_baechcnt = String.valueOf(reObj.getString("v_f_baechacnt"));
                                v_delaytime = String.valueOf(reObj.getString("v_f_delaytime"));
                                v_F_KISA_CNT = String.valueOf(reObj.getString("v_F_KISA_CNT1"));
                                v_f_orderyncnt = String.valueOf(reObj.getString("f_orderyncnt"));

                                    // The bottom text counts every row in the list, not only the
                                    // rows shown.
                                    bottomtxtaddr = ("신규:" + String.valueOf(jArr.length()) + "콜  배차:"
                                            + v_baechcnt + "건  지연공지:" + v_delaytime + "분");
                                try {
                                    // Stores F_ORDERYN from the first row. The click handler's
                                    // order lock reads it.
                                    globalVariable2.set_m_s_f_orderyn(String.valueOf(reObj.getString("F_ORDERYN")));
                                    if (jArr.length() > s_cnt) {
                                        // Arms the bell; it is played only on the last row.
                                        v_bellgbn = "Y";
                                    }
                                } catch (NullPointerException e) {

                                }
                            }
                        }
                    }
                    catch (NullPointerException e)
                    {

                    }


                        // Children are added in a fixed order that the click handler reads back by
                        // index: 0 status text, 2 first address, 3 second address, 6 first letter
                        // of F_ETC2, 9 f_seq and 10 row index. Inserting, removing or reordering a
                        // column shifts these indexes.
                        TableRow row = new TableRow(getApplicationContext());
                        TableRow.LayoutParams lp = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT,1.0f);
                        row.setLayoutParams(lp);
                        if(String.valueOf(reObj.getString("F_STATUS")).equals("01"))
                        {
                            if(String.valueOf(reObj.getString("f_kisa_seq")).equals(globalVariable2.get_my_seq().toString()))
                            {
                                v_Status = String.valueOf(reObj.getString("F_STATUS"));
                            }
                        }
                        // Makes the whole row respond to the click listener set below.
                        row.setClickable(true);

                        TextView tv2a = new TextView(getApplicationContext());
                        String dis = "";
                        // The status text is filled only in mode "1". In other modes dis stays
                        // empty and the pickup and done colours never apply.
                        if (globalVariable2.get_v_gbn().equals("1")) {
                            dis = String.valueOf(reObj.getString("F_DIS"));
                            tv2a.setText(dis);
                        }
                        if (globalVariable2.get_m_KEY_option9().equals("1")) {
                            tv2a.setTextColor(Color.WHITE);
                            tv2a.setBackgroundResource(R.drawable.border4o);
                        }
                        else
                        {
                            tv2a.setTextColor(Color.BLACK);
                            tv2a.setBackgroundResource(R.drawable.border4we);
                        }
                        // Zero width together with zero weight hides a column. The option keys "2"
                        // hide columns only in mode "1".
                        TableRow.LayoutParams lp1e = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
                        // Option 1 "2" hides the status column in mode "1".
                        if(text_KEY_option1.equals("2") && globalVariable2.get_v_gbn().equals("1")) {
                                lp1e.weight = 0;
                        }
                        else {
                                lp1e.weight = (float) 0.12;
                        }

                        tv2a.setLayoutParams(lp1e);
                        tv2a.setTextSize(g_textsize);
                        // Bold is faked on the paint because the monospace typeface is set without
                        // a bold style.
                        tv2a.setPaintFlags(tv2a.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
                        tv2a.setTypeface(Typeface.MONOSPACE);
                        tv2a.setGravity(Gravity.CENTER_VERTICAL);//글자 세로 중심맞추기
                        tv2a.setSingleLine();//1줄에 모두 보이게하기
                        row.addView(tv2a);

                        TextView tv2b = new TextView(getApplicationContext());
                        // The raw f_min text is shown unchanged; only the colour rules use the
                        // split values.
                        tv2b.setText(String.valueOf(reObj.getString("f_min")));
                        if (globalVariable2.get_m_KEY_option9().equals("1")) {
                            tv2b.setTextColor(Color.WHITE);
                            tv2b.setBackgroundResource(R.drawable.border4o);
                        }
                        else
                        {
                            tv2b.setTextColor(Color.BLACK);
                            tv2b.setBackgroundResource(R.drawable.border4we);
                        }
                        tv2b.setPaintFlags(tv2b.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
                        tv2b.setTypeface(Typeface.MONOSPACE);

                        TableRow.LayoutParams lp2b = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);

                        // Outside mode "1", or when option 5 is not "1", the time column shows
                        // only when v_F_TIMEREQ_GBN is "Y". A text size above 23 gets the wider
                        // weight.
                        if((!(text_KEY_option5.equals("1")) && globalVariable2.get_v_gbn().equals("1")) || globalVariable2.get_v_gbn().equals("2")
                        || globalVariable2.get_v_gbn().equals("3")|| globalVariable2.get_v_gbn().equals("4")|| globalVariable2.get_v_gbn().equals("5"))
                        {
                            if(v_F_TIMEREQ_GBN.equals("Y")){
                                if(g_textsize > 23) {
                                    lp2b.weight = (float) 0.25;
                                }
                                else
                                {
                                    lp2b.weight = (float) 0.13;
                                }
                            }
                            else
                            {
                                    lp2b.weight = (float) 0;
                            }
                        }
                        else
                        {
                            if(g_textsize > 23) {
                                lp2b.weight = (float) 0.25;
                            }
                            else
                            {
                                lp2b.weight = (float) 0.13;
                            }
                        }
                        tv2b.setLayoutParams(lp2b);
                        tv2b.setTextSize(g_textsize);
                        tv2b.setTag(String.valueOf(reObj.getString("f_min")));
                        tv2b.setGravity(Gravity.CENTER_VERTICAL);//글자 세로 중심맞춤
                        tv2b.setSingleLine();//1줄에 모두 보이게 하기
                        row.addView(tv2b);

                        TextView tv2 = new TextView(getApplicationContext());
                        // Branch orders get an "@" prefix in the visible text, but the tag keeps
                        // the bare name.
                        if (String.valueOf(reObj.getString("F_BRAN_GBN")).equals("0")) {
                            tv2.setText(String.valueOf(reObj.getString("F_CUST_ADDRDONGNM1")));
                            tv2.setTag(String.valueOf(reObj.getString("F_CUST_ADDRDONGNM1")));
                        } else {
                            tv2.setText("@" + reObj.getString("F_CUST_ADDRDONGNM1"));
                            tv2.setTag(String.valueOf(reObj.getString("F_CUST_ADDRDONGNM1")));
                        }
                        if (globalVariable2.get_m_KEY_option9().equals("1")) {
                            tv2.setTextColor(Color.WHITE);
                            tv2.setBackgroundResource(R.drawable.border4o);
                        }
                        else
                        {
                            tv2.setTextColor(Color.BLACK);
                            tv2.setBackgroundResource(R.drawable.border4we);
                        }
                        tv2.setPaintFlags(tv2.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
                        tv2.setTypeface(Typeface.MONOSPACE);
                        tv2.setSingleLine();//1줄에 모두 보이게 하기
                        TableRow.LayoutParams lp2 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);

                        // The first address column is always visible.
                        lp2.weight = (float) 0.3;
                        tv2.setLayoutParams(lp2);
                        tv2.setTextSize(g_textsize);
                        tv2.setGravity(Gravity.CENTER_VERTICAL);//글자 세로 중심 맞추기

                        row.addView(tv2);

                        TextView tv3 = new TextView(getApplicationContext());

                        // Option 6 "1" shows the full second address in this column, but only
                        // outside mode "1".
                        if(text_KEY_option6.equals("1") && !globalVariable2.get_v_gbn().equals("1")) {
                            tv3.setText(String.valueOf(reObj.getString("F_CUST_ADDR2")));
                            tv3.setTag(String.valueOf(reObj.getString("F_CUST_ADDR2")));
                        } else {
                            tv3.setText(String.valueOf(reObj.getString("F_CUST_ADDRDONGNM2")));
                            tv3.setTag(String.valueOf(reObj.getString("F_CUST_ADDRDONGNM2")));
                        }
                        if (globalVariable2.get_m_KEY_option9().equals("1")) {
                            tv3.setTextColor(Color.WHITE);
                            tv3.setBackgroundResource(R.drawable.border4o);
                        }
                        else
                        {
                            tv3.setTextColor(Color.BLACK);
                            tv3.setBackgroundResource(R.drawable.border4we);
                        }
                        tv3.setTextSize(g_textsize);
                        tv3.setPaintFlags(tv3.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
                        tv3.setTypeface(Typeface.MONOSPACE);
                        tv3.setSingleLine();//1줄에 모두 보이게 하기
                        TableRow.LayoutParams lp3 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
                        // Option 4 "2" hides this column in mode "1".
                        if(text_KEY_option4.equals("2") && globalVariable2.get_v_gbn().equals("1")) {
                            lp3.weight = 0;
                        }
                        else {
                            lp3.weight = (float) 0.3;
                        }

                        tv3.setLayoutParams(lp3);
                        tv3.setGravity(Gravity.CENTER_VERTICAL);//글자 세로 중심 맞추기
                        row.addView(tv3);

                        // Full second address column, hidden by option 6 "2".
                        TextView tv4 = new TextView(getApplicationContext());
                        tv4.setText(String.valueOf(reObj.getString("F_CUST_ADDR2")));
                        if (globalVariable2.get_m_KEY_option9().equals("1")) {
                            tv4.setTextColor(Color.WHITE);
                            tv4.setBackgroundResource(R.drawable.border4o);
                        }
                        else
                        {
                            tv4.setTextColor(Color.BLACK);
                            tv4.setBackgroundResource(R.drawable.border4we);
                        }
                        tv4.setPaintFlags(tv4.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
                        tv4.setTypeface(Typeface.MONOSPACE);
                        tv4.setTextSize(g_textsize);
                        tv4.setTag(String.valueOf(reObj.getString("F_CUST_ADDR2")));
                        tv4.setSingleLine();//1줄에 모두보이게하기
                        TableRow.LayoutParams lp4 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
                        // Option 6 "2" hides this full address column in every mode.
                        if(text_KEY_option6.equals("2")) {
                            lp4.weight = 0;
                        }
                        else {
                            lp4.weight = (float) 0.4;
                        }
                        tv4.setLayoutParams(lp4);
                        tv4.setGravity(Gravity.CENTER_VERTICAL);//글자 세로 중심 맞추기
                        row.addView(tv4);



                        TextView tv5 = new TextView(getApplicationContext());
                        // Fee shortening. For 배달대행 or 백화점 the last two characters are dropped,
                        // e.g. "3500" becomes "35". Otherwise, a value longer than 4 characters
                        // loses every "000", e.g. "15000" becomes "15". A shorter value loses
                        // every "0", e.g. "3000" becomes "3" and "105" becomes "15".
                        String k_tot = String.valueOf(reObj.getString("F_ORDER_TOTFEE"));

                        // trim is applied only to the first comparison.
                        if(String.valueOf(reObj.getString("F_ETC2").trim()).equals("배달대행") || String.valueOf(reObj.getString("F_ETC2")).equals("백화점"))
                        {
                            if(k_tot.length() > 2)
                            {
                                k_tot = k_tot.substring(0,k_tot.length()-2);
                            }
                        }
                        else
                        {
                            if(k_tot.length() > 4)
                            {
                                k_tot = k_tot.replace("000","");
                            }
                            else
                            {
                                k_tot = k_tot.replace("0","");
                            }
                        }

                        tv5.setText(k_tot);


                        if (globalVariable2.get_m_KEY_option9().equals("1")) {
                            tv5.setTextColor(Color.WHITE);
                            tv5.setBackgroundResource(R.drawable.border4o);
                        }
                        else
                        {
                            tv5.setTextColor(Color.BLACK);
                            tv5.setBackgroundResource(R.drawable.border4we);
                        }
                        TableRow.LayoutParams lp5 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
                        // Option 2 "2" hides the fee column in mode "1".
                        if (text_KEY_option2.equals("2") && globalVariable2.get_v_gbn().equals("1")) {

                            lp5.weight = 0;
                        } else {
                            lp5.weight = (float) 0.1;
                        }

                        tv5.setLayoutParams(lp5);
                        tv5.setTextSize(g_textsize);
                        tv5.setPaintFlags(tv5.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
                        tv5.setTypeface(Typeface.MONOSPACE);
                        tv5.setGravity(Gravity.CENTER_VERTICAL);//글자 세로 중심 맞추기
                        tv5.setSingleLine();//1줄에 모두 보이게 하기
                        row.addView(tv5);

                        // Only the first letter of F_ETC2 is shown, and the click handler reads it
                        // as the gbn.
                        TextView tv6 = new TextView(getApplicationContext());
                        // F_ETC2 must have at least one character, or substring throws and ends
                        // the refresh.
                        tv6.setText(String.valueOf(reObj.getString("F_ETC2")).substring(0, 1));
                        if (globalVariable2.get_m_KEY_option9().equals("1")) {
                            tv6.setTextColor(Color.WHITE);
                            tv6.setBackgroundResource(R.drawable.border4o);
                        }
                        else
                        {
                            tv6.setTextColor(Color.BLACK);
                            tv6.setBackgroundResource(R.drawable.border4we);
                        }
                        TableRow.LayoutParams lp6 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
                        // Option 3 "2" hides this column in mode "1".
                        if(text_KEY_option3.equals("2") && globalVariable2.get_v_gbn().equals("1")) {
                            lp6.weight = 0;
                        }
                        else {
                            lp6.weight = (float) 0.1;
                        }

                        tv6.setLayoutParams(lp6);
                        tv6.setTextSize(g_textsize);
                        tv6.setSingleLine();//1줄에 모두 보이게 하기
                        // The tag repeats the shown letter.
                        tv6.setTag(String.valueOf(reObj.getString("F_ETC2")).substring(0, 1));
                        tv6.setPaintFlags(tv6.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
                        tv6.setTypeface(Typeface.MONOSPACE);
                        tv6.setGravity(Gravity.CENTER_VERTICAL);//글자 세로 중심 맞추기
                        row.addView(tv6);

                        TextView tv7 = new TextView(getApplicationContext());
                        tv7.setText(String.valueOf(reObj.getString("F_ETC4")));
                        if (globalVariable2.get_m_KEY_option9().equals("1"))
                        {
                            tv7.setTextColor(Color.WHITE);
                            tv7.setBackgroundResource(R.drawable.border4o);
                        }
                        else
                        {
                            tv7.setTextColor(Color.BLACK);
                            tv7.setBackgroundResource(R.drawable.border4we);
                        }


                        tv7.setTextSize(g_textsize);
                        tv7.setTag(String.valueOf(reObj.getString("F_ETC4")));
                        tv7.setSingleLine();//1줄에모두나오게하기

                        TableRow.LayoutParams lp7 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
                        // The payment column is always hidden outside mode "1".
                        if((text_KEY_option7.equals("2") && globalVariable2.get_v_gbn().equals("1")) || !globalVariable2.get_v_gbn().equals("1")) {
                            lp7.weight = 0;
                        }
                        else {
                            lp7.weight = (float) 0.1;
                        }

                        tv7.setPaintFlags(tv7.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
                        tv7.setTypeface(Typeface.MONOSPACE);
                        tv7.setLayoutParams(lp7);
                        tv7.setGravity(Gravity.CENTER_VERTICAL);//글자 세로 중심 맞추기
                        row.addView(tv7);

                        TextView tv8 = new TextView(getApplicationContext());
                        // The assigned driver seq is kept in this column.
                        tv8.setText(String.valueOf(reObj.getString("f_kisa_seq")));
                        if (globalVariable2.get_m_KEY_option9().equals("1")) {
                            tv8.setTextColor(Color.WHITE);
                            tv8.setBackgroundResource(R.drawable.border4o);
                        }
                        else
                        {
                            tv8.setTextColor(Color.BLACK);
                            tv8.setBackgroundResource(R.drawable.border4we);
                        }

                        tv8.setTag(String.valueOf(reObj.getString("f_kisa_seq")));
                        TableRow.LayoutParams lp8 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
                        lp8.weight = 0;
                        tv8.setLayoutParams(lp7);
                        // tv8 carries f_kisa_seq at index 8.
                        row.addView(tv8);

                        // f_seq is kept both as text and as tag.
                        TextView tv9 = new TextView(getApplicationContext());
                        tv9.setText(String.valueOf(reObj.getString("f_seq")));
                        tv9.setTag(String.valueOf((reObj.getString("f_seq"))));
                        if (globalVariable2.get_m_KEY_option9().equals("1")) {
                            tv9.setTextColor(Color.WHITE);
                            tv9.setBackgroundResource(R.drawable.border4o);
                        }
                        else
                        {
                            tv9.setTextColor(Color.BLACK);
                            tv9.setBackgroundResource(R.drawable.border4we);
                        }

                        // Zero width keeps f_seq out of sight while it still sits at index 9 for
                        // the click handler.
                        tv9.setWidth(0);
                        row.addView(tv9);
                        // Holds the row's list index as text, read back as child 10 for the order
                        // lock check.
                        TextView tv7a = new TextView(getApplicationContext());
                        tv7a.setText(String.valueOf((i)));
                        tv7a.setSingleLine();//1줄에 모두보이게하기
                        // Zero weight with zero width keeps the index column out of view.
                        TableRow.LayoutParams lp7a = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
                        lp7a.weight = (float) 0;
                        tv7a.setLayoutParams(lp7a);
                        row.addView(tv7a);

                        // A status "01" order with order_gbn "N" turns the whole row red and sets
                        // v_jikgbn. From then on v_jikgbn blocks the later red, blue and yellow
                        // recolouring, the ddok sound and the row's click popup check.
                        if(String.valueOf(reObj.getString("F_STATUS")).equals("01"))
                        {
                            if(String.valueOf(reObj.getString("order_gbn")).equals("N"))
                            {
                                tv2a.setTextColor(Color.RED);
                                tv2b.setTextColor(Color.RED);
                                tv2.setTextColor(Color.RED);
                                tv3.setTextColor(Color.RED);
                                tv4.setTextColor(Color.RED);
                                tv5.setTextColor(Color.RED);
                                tv6.setTextColor(Color.RED);
                                tv7.setTextColor(Color.RED);
                                // Sets both the bell and the 직권 flag for this refresh.
                                v_bellgbn = "Y";
                                v_jikgbn = "Y";//직권오더발생시삑 없음.
                            }
                        }

                        // Colour rules run in order, and each later rule overrides the earlier
                        // ones: pickup red, done blue, round trip fee red, F_ORDER_DELV "01"
                        // yellow, time highlight yellow, then credit red.
                        if((dis.equals("픽업")) && !v_jikgbn.equals("Y"))
                        {
                            tv2a.setTextColor(Color.RED);
                            tv2b.setTextColor(Color.RED);
                            tv2.setTextColor(Color.RED);
                            tv3.setTextColor(Color.RED);
                            tv4.setTextColor(Color.RED);
                            tv5.setTextColor(Color.RED);
                            tv6.setTextColor(Color.RED);
                            tv7.setTextColor(Color.RED);
                        }
                        else if((dis.equals("완료")) && !v_jikgbn.equals("Y"))
                        {
                            // Done orders are shown in blue unless v_jikgbn is set.
                            tv2a.setTextColor(Color.BLUE);
                            tv2b.setTextColor(Color.BLUE);
                            tv2.setTextColor(Color.BLUE);
                            tv3.setTextColor(Color.BLUE);
                            tv4.setTextColor(Color.BLUE);
                            tv5.setTextColor(Color.BLUE);
                            tv6.setTextColor(Color.BLUE);
                            tv7.setTextColor(Color.BLUE);

                        }
                        // Only the fee column turns red for a round trip, and only in mode "1".
                        if(reObj.getString(("F_ETC1")).equals("왕복"))
                        {
                            if(globalVariable2.get_v_gbn().equals("1")) {

                                if (!v_jikgbn.equals("Y")) {
                                    tv5.setTextColor(Color.RED);
                                }
                            }
                        }

                        // Yellow is applied only in mode "1" and only without a 직권 order.
                        if(reObj.getString(("F_ORDER_DELV")).equals("01"))
                        {
                            if(globalVariable2.get_v_gbn().equals("1")) {
                                if (!v_jikgbn.equals("Y")) {
                                    // Delivery type "01" overrides earlier colours with black on
                                    // yellow, in mode "1" only.
                                    tv2a.setBackgroundColor(Color.YELLOW);
                                    tv2b.setBackgroundColor(Color.YELLOW);
                                    tv2.setBackgroundColor(Color.YELLOW);
                                    tv3.setBackgroundColor(Color.YELLOW);
                                    tv4.setBackgroundColor(Color.YELLOW);
                                    tv5.setBackgroundColor(Color.YELLOW);
                                    tv6.setBackgroundColor(Color.YELLOW);
                                    tv7.setBackgroundColor(Color.YELLOW);
                                    tv2a.setTextColor(Color.BLACK);
                                    tv2b.setTextColor(Color.BLACK);
                                    tv2.setTextColor(Color.BLACK);
                                    tv3.setTextColor(Color.BLACK);
                                    tv4.setTextColor(Color.BLACK);
                                    tv5.setTextColor(Color.BLACK);
                                    tv6.setTextColor(Color.BLACK);
                                    tv7.setTextColor(Color.BLACK);
                                }
                            }
                        }
                        // A row is highlighted yellow when the back number is larger than a
                        // non-zero front number. For example, "10/15" is highlighted, while
                        // "15/10" and "즉/5" are not. This highlight is applied after the other
                        // colour rules and ignores v_jikgbn, so it wins over them. Both parts must
                        // be integers here.
                        if((Integer.parseInt(v_back) > Integer.parseInt(v_front)) && !v_front.equals("0"))
                        {
                            tv2a.setTextColor(Color.BLACK);
                            tv2b.setTextColor(Color.BLACK);
                            tv2.setTextColor(Color.BLACK);
                            tv3.setTextColor(Color.BLACK);
                            tv4.setTextColor(Color.BLACK);
                            tv5.setTextColor(Color.BLACK);
                            tv6.setTextColor(Color.BLACK);
                            tv7.setTextColor(Color.BLACK);
                            tv2a.setBackgroundColor(Color.YELLOW);
                            tv2b.setBackgroundColor(Color.YELLOW);
                            tv2.setBackgroundColor(Color.YELLOW);
                            tv3.setBackgroundColor(Color.YELLOW);
                            tv4.setBackgroundColor(Color.YELLOW);
                            tv5.setBackgroundColor(Color.YELLOW);
                            tv6.setBackgroundColor(Color.YELLOW);
                            tv7.setBackgroundColor(Color.YELLOW);

                        }
                        // Credit orders mark the fee and payment columns red unless v_jikgbn is
                        // set.
                        if(reObj.getString(("F_ETC4")).equals("신용"))
                        {
                            // The 직권 flag blocks the credit colouring too.
                            if(!v_jikgbn.equals("Y")) {
                                tv5.setTextColor(Color.RED);
                                tv7.setTextColor(Color.RED);
                            }
                        }
                        // v_Status is never cleared inside the loop. From the first status "01"
                        // row assigned to get_my_seq onward, only rows whose f_kisa_seq matches
                        // get_my_seq are added, while earlier rows were already added.
                        if(v_Status.equals("01")){
                            if(String.valueOf(reObj.getString("f_kisa_seq")).equals(globalVariable2.get_my_seq().toString())) {
                                // Only this user's rows are shown once the filter is set.
                                checktable2.addView(row);
                                if(i == 0)
                                {
                                    // v_lastseq is set only when row 0 is actually shown.
                                    v_lastseq = String.valueOf(reObj.getString("f_seq"));
                                }
                            }
                        }
                        else
                        {
                            // Without a status "01" match, every row is shown.
                            checktable2.addView(row);
                            if(i == 0)
                            {
                                // Records the first row's seq when it is shown.
                                v_lastseq = String.valueOf(reObj.getString("f_seq"));
                            }
                        }

                        // A row with gbn "2" copies its order data into MyApp. A later gbn "2" row
                        // overwrites an earlier one.
                        if(reObj.getString("gbn").equals("2"))
                        {
                            globalVariable2.set_c_seq(reObj.getString("f_seq"));
                            globalVariable2.set_c_ETC1(reObj.getString("F_BRAN_CD"));
                            globalVariable2.set_c_ETC2(reObj.getString("F_ETC2"));
                            globalVariable2.set_c_ETC3(reObj.getString("k_seq"));
                            globalVariable2.set_c_ETC4(reObj.getString("order_gbn"));
                            globalVariable2.set_c_CUST_ADDRDONGNM1(reObj.getString("F_CUST_ADDRDONGNM1"));
                            globalVariable2.set_c_CUST_ADDRDONGNM2(reObj.getString("F_CUST_ADDRDONGNM2"));
                            globalVariable2.set_c_order_totfee(reObj.getString("F_ORDER_TOTFEE"));
                        }
                        // "X" means no balance value, so the stored balance is kept.
                        if(!reObj.getString("f_kisa_amt").equals("X"))
                        {
                            // The stored balance is shown on bt12 after the loop.
                            globalVariable2.set_m_kisa_amt(reObj.getString("f_kisa_amt"));

                        }
                        // The bell is decided once, on the last row, and only in mode "1". The
                        // sound is skipped when v_jikgbn is set, but the notification is still
                        // raised.
                        if(v_bellgbn.equals("Y") && (i == jArr.length() - 1 && globalVariable2.get_v_gbn().equals("1")))
                        {
                            if(!v_jikgbn.equals("Y"))
                                pool.play(ddok,1,1,0,0,1);
                            // The notification is raised even when the sound is suppressed.
                            NotificationSomethins1();
                        }
                        // No effect on any state.
                        globalVariable2.get_m_KEY_option9().equals("1");

                        // Each row gets its own listener that reads its values back at click time.
                        row.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                // A freshly made task.
                                CheckTypesTask1 task = new CheckTypesTask1();
                                // Checked before any counter is changed.
                                if (task.getStatus() == AsyncTask.Status.RUNNING) {
                                    task.cancel(true);
                                    return;
                                }

                            // Values are read fresh at click time, not from when the row was
                            // built.
                            MyApp globalVariable3 = (MyApp)getApplicationContext();
                            if(!v_jikgbn.equals("Y")) {//직권오더발생시팝업없음.
                                    // Own-order dispatch limit. When it is on and jcnt is
                                    // positive, a click is refused once the dispatched count
                                    // reaches it. For example, with jcnt 3 and v_baechcnt "3", the
                                    // click is refused.
                                    if (globalVariable3.get_m_kisa_jminyn().equals("Y") && Integer.parseInt(globalVariable3.get_m_kisa_jcnt()) <= Integer.parseInt(v_baechcnt) && Integer.parseInt(globalVariable3.get_m_kisa_jcnt()) > 0) {
                                        Toast.makeText(getApplicationContext(), "오더 배차제한" + globalVariable3.get_m_kisa_jcnt() + "건까지 배차가능합니다", Toast.LENGTH_SHORT).show();
                                        // A refused click leaves every counter unchanged.
                                        return;

                                    }
                                }

                            // A blank cac count is stored as "0".
                            String s_rn_cac_cnt = globalVariable3.get_m_cac_cnt();
                            if (s_rn_cac_cnt.equals("")) {
                                    // Only a blank value is replaced; other values are kept.
                                    globalVariable3.set_m_cac_cnt("0");
                            }
                                // PreSet14 and PreSet15 use the same key string. They are kept
                                // apart only by the file name, so the two names must stay
                                // distinct.
                                SharedPreferences pref1 = getSharedPreferences("PreSet14", Activity.MODE_PRIVATE);
                                String cac1 = pref1.getString(KEY_cac1, "");

                                SharedPreferences pref2 = getSharedPreferences("PreSet15", Activity.MODE_PRIVATE);
                                String cac2 = pref2.getString(KEY_cac2, "");

                                // Formatted as "yyyy-MM-dd HH:mm:ss" so it round-trips through
                                // Timestamp.valueOf and the strings stored in PreSet14 and
                                // PreSet15.
                                long now = System.currentTimeMillis();
                                Date date = new Date(now);
                                SimpleDateFormat sdfNow = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Calendar cal = Calendar.getInstance();
                                cal.setTime(date);
                                String formatDate = sdfNow.format(cal.getTime());
                                String formatDate2 = formatDate;

                                // No effect on any state.
                                if(!globalVariable3.get_m_kisa_cancelyn1().equals("1")) {
                                    v_jikgbn.equals("Y");
                                }
                                // The button label doubles as the screen lock state. Changing that
                                // text changes this check.
                                if (bt6.getText().equals("화면잠금")) {
                                    Toast.makeText(getApplicationContext(), "화면잠금상태입니다", Toast.LENGTH_SHORT).show();
                                } else {

                                    // While offline, the click does nothing.
                                    if (!isOnline()) {
                                        // 인터넷이 연결되지 않은경우 수행할 코드를 작성한다
                                    } else {
                                        // The clicked view is the row itself, so its children can
                                        // be read back directly.
                                        TableRow tl = (TableRow) v;
                                        // Child 10 is the row index column.
                                        TextView tv10 = (TextView) tl.getChildAt(10);
                                        // Child 0 is the status column.
                                        String str_status = ((TextView) tl.getChildAt(0)).getText().toString();
                                        globalVariable3.set_m_Status(str_status.toString());
                                        String str_cust_addrdongnm1 = ((TextView) tl.getChildAt(2)).getText().toString();
                                        globalVariable3.set_m_CUST_ADDRDONGNM1(str_cust_addrdongnm1.toString());
                                        // Child 3 is the second address column.
                                        String str_cust_addrdongnm2 = ((TextView) tl.getChildAt(3)).getText().toString();
                                        // Copied from the visible text, which may hold the full
                                        // address instead of the dong name.
                                        globalVariable3.set_m_CUST_ADDRDONGNM2(str_cust_addrdongnm2.toString());
                                        // Child 6 is the ETC2 letter column.
                                        String str_gbn = ((TextView) tl.getChildAt(6)).getText().toString();
                                        globalVariable3.set_m_gbn(str_gbn.toString());
                                        // Child 9 is the f_seq column.
                                        String m_v_seq = ((TextView) tl.getChildAt(9)).getText().toString();
                                        globalVariable3.set_v_seq(m_v_seq.toString());
                                        // Parsed as an int for the lock check.
                                        String m_orderclose = tv10.getText().toString();
                                        globalVariable3.set_m_orderclose(m_orderclose.toString());

                                        if((Integer.parseInt(m_orderclose)+1 > Integer.parseInt(v_f_orderyncnt) && globalVariable3.get_m_s_f_orderyn().equals("Y")) )
                                        {
                                            Toast.makeText(getApplicationContext(), "오더잠금상태입니다", Toast.LENGTH_SHORT).show();
                                            // A locked order does not touch the counters.
                                            return;
                                        }
                                        // 직권 orders skip the counters and cool-downs.
                                        if(!v_jikgbn.equals("Y") ) {
                                            // Rows whose F_BRAN_GBN is not "0" were shown with a
                                            // leading "@", so that prefix is what sorts a click
                                            // into the k counter or the j counter. The counter is
                                            // raised before the limit checks below, even when a
                                            // check then returns.
                                            if (globalVariable3.get_m_CUST_ADDRDONGNM1().substring(0, 1).equals("@")) {
                                                // Adds one to the k counter.
                                                globalVariable3.set_m_order_kcnt(Integer.toString(Integer.parseInt(globalVariable3.get_m_order_kcnt()) + 1));
                                            } else {
                                                // Rows without "@" count toward the j counter.
                                                globalVariable3.set_m_order_jcnt(Integer.toString(Integer.parseInt(globalVariable3.get_m_order_jcnt()) + 1));
                                            }

                                            // Current time used for both cool-down comparisons.
                                            Timestamp k_tm = Timestamp.valueOf(formatDate2);
                                            // k cool-down. When the count has passed kcnt and the
                                            // stored time in cac1 has not yet passed, the click is
                                            // refused. When the count has passed and the time is
                                            // over, the counter is reset to 0 and the click still
                                            // returns without opening anything, so the next click
                                            // starts the count again. A bad stored timestamp or a
                                            // non-numeric setting is swallowed and the check is
                                            // skipped.
                                            if (Integer.parseInt(globalVariable3.get_m_kisa_kmin()) > 0 && !cac1.equals("")) {
                                                try {
                                                    Timestamp k_901 = Timestamp.valueOf(cac1);
                                                    // Refuses the click while the k cool-down is still
                                                    // running.
                                                    if (Integer.parseInt(globalVariable3.get_m_kisa_kcnt()) < Integer.parseInt(globalVariable3.get_m_order_kcnt()) && !k_tm.after(k_901)) {
                                                        Toast.makeText(getApplicationContext(), "공유오더 접수제한 " + globalVariable3.get_m_kisa_kmin() + "분", Toast.LENGTH_SHORT).show();
                                                        // Refused with a toast showing the cool-down
                                                        // minutes.
                                                        return;
                                                    } else if (Integer.parseInt(globalVariable3.get_m_kisa_kcnt()) < Integer.parseInt(globalVariable3.get_m_order_kcnt()) && k_tm.after(k_901)) {
                                                        // Counter reset after the k cool-down ends.
                                                        globalVariable3.set_m_order_kcnt("0");
                                                        return;
                                                    }
                                                } catch (Exception e) {

                                                }
                                            }
                                            // The j cool-down runs only when jminyn is "Y".
                                            // Otherwise it follows the same refuse and reset rules
                                            // as the k cool-down.
                                            if (Integer.parseInt(globalVariable3.get_m_kisa_jmin()) > 0 && globalVariable3.get_m_kisa_jminyn().equals("Y") && !cac2.equals("")) {
                                                try {
                                                    Timestamp k_902 = Timestamp.valueOf(cac2);
                                                    // Refuses the click while the j cool-down is still
                                                    // running.
                                                    if (Integer.parseInt(globalVariable3.get_m_kisa_jcnt()) < Integer.parseInt(globalVariable3.get_m_order_jcnt()) && !k_tm.after(k_902)) {
                                                        Toast.makeText(getApplicationContext(), "자사오더 접수제한" + globalVariable3.get_m_kisa_jmin() + "분", Toast.LENGTH_SHORT).show();
                                                        // Refused with a toast showing the cool-down
                                                        // minutes.
                                                        return;
                                                    } else if (Integer.parseInt(globalVariable3.get_m_kisa_jcnt()) < Integer.parseInt(globalVariable3.get_m_order_jcnt()) && k_tm.after(k_902)) {
                                                        // Resetting also returns without opening the order.
                                                        globalVariable3.set_m_order_jcnt("0");
                                                        //count 초기화
                                                        return;
                                                    }
                                                } catch (Exception e) {

                                                }
                                            }

                                            if (Integer.parseInt(globalVariable3.get_m_kisa_kcnt()) == Integer.parseInt(globalVariable3.get_m_order_kcnt())) {
                                                // Adds kmin to the shared calendar.
                                                cal.add(Calendar.MINUTE, Integer.parseInt(globalVariable3.get_m_kisa_kmin()));
                                                String cac1p = sdfNow.format(cal.getTime());
                                                // Written synchronously with commit so the next
                                                // click sees the new end time.
                                                SharedPreferences pref91 = getSharedPreferences("PreSet14", Activity.MODE_PRIVATE);
                                                SharedPreferences.Editor editor = pref91.edit();
                                                editor.putString(KEY_cac1, cac1p);
                                                // commit returns only after the value is written.
                                                editor.commit();
                                            }
                                            if (Integer.parseInt(globalVariable3.get_m_kisa_jcnt()) == Integer.parseInt(globalVariable3.get_m_order_jcnt())) {
                                                cal.add(Calendar.MINUTE, Integer.parseInt(globalVariable3.get_m_kisa_jmin()));
                                                String cac2p = sdfNow.format(cal.getTime());
                                                // Same write for the j cool-down end time in
                                                // PreSet15.
                                                SharedPreferences pref92 = getSharedPreferences("PreSet15", Activity.MODE_PRIVATE);
                                                SharedPreferences.Editor editor = pref92.edit();
                                                editor.putString(KEY_cac2, cac2p);
                                                // The j counter is not reset when the cool-down
                                                // starts.
                                                editor.commit();
                                                // 카운트 초기화 안함
                                            }
                                        }
                                        // The order detail screen opens only in mode "1". Other
                                        // modes only update the counters.
                                        if(globalVariable3.get_v_gbn().equals("1")) {
                                            Intent i = new Intent(MyActivity.this, OrdYn.class);
                                            // CLEAR_TOP reuses an OrdYn already on the stack
                                            // instead of adding another.
                                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            // NEW_TASK is added on top of CLEAR_TOP for this
                                            // start.
                                            startActivity(i);
                                        }
                                    }
                                }
                            }
                        });

                    // Runs inside the loop, so after the first row s_cnt already equals the new
                    // length.
                    s_cnt = jArr.length();
                    // When any row sets v_jikgbn, the loop stops after that row: remaining rows
                    // are not drawn, and the bottom text, bt9 and bt12 are left unchanged for this
                    // refresh.
                    if(v_jikgbn.equals("Y"))
                    {
                        // The 직권 sound plays even when the ddok bell is suppressed.
                        Toast.makeText(this, "직권오더", Toast.LENGTH_SHORT).show();
                        pool.play(ddok1,1,1,0,0,1);
                        return;
                    }
                }


                ((Button) findViewById(R.id.bottomtxt)).setText(bottomtxtaddr);

                // bt9 shows the stored distance setting on every completed refresh.
                bt9.setText(globalVariable2.get_m_KEY_distance());
                // The balance button is updated only when kisa fare is not "Y".
                if(!globalVariable2.get_m_kisa_fare().equals("Y"))
                {
                    try {
                        // Only a NullPointerException is absorbed, leaving the previous label.
                        bt12.setText("적립금: " + makeStringComma(globalVariable2.get_m_kisa_amt()));
                    }
                    catch (NullPointerException e)
                    {

                    }
                }
            }
            catch( JSONException e)
            {
            }


    }
}

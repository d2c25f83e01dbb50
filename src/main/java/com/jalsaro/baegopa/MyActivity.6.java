package com.jalsaro.baegopa;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.view.Gravity;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyActivity<DbselectActivity> extends Activity implements View.OnClickListener, View.OnLongClickListener, TextToSpeech.OnInitListener, View.OnTouchListener {
    public static String OrdDetailYn = "";
    public static int g_textsize;
    public static String v_F_KISA_CNT = "";
    public static String v_baechcnt = "";
    public String text_KEY_option1="",text_KEY_option2="",text_KEY_option3="",text_KEY_option4="",text_KEY_option5="",text_KEY_option6="",text_KEY_option7="";
    private String jsonString2 = "";
    public String v_delaytime = "";
    private int what = 0;
    private String v_titleyn = "";
    private boolean isStop1 = false;

     private final mHandler mHandler = new mHandler(this);
        /**
         * This is a static class holding only a weak reference, so queued messages do not keep the
         * activity alive. Once the activity has been collected, messages are ignored.
         */
        private static class mHandler extends Handler {
            private final WeakReference<MyActivity> mActivity;
            public mHandler(MyActivity activity) {
                mActivity = new WeakReference<MyActivity>(activity);
            }

        @Override
        public void handleMessage(Message msg) {
            MyActivity activity = mActivity.get();
            if (activity != null) {
                activity.Init();
            }
        }
    }
    /**
     * Rebuilds Table2 from jsonString2, one row per array element. An empty string returns before
     * the table is cleared, so the previous rows stay on screen and isStop1 and the pending
     * messages are left as they were. A JSONException, including one from a missing key, ends the
     * loop in the outer catch. Rows already added stay, and the reset at the end still runs.
     */
    private void order_asyncsearchend1() {
        if (jsonString2.equals("")) {
            return;
        }
        JSONArray jArray1;
        final MyApp myApp = ((MyApp) getApplicationContext());

        try {
            // The title is updated only when v_titleyn is "Y", before the table is rebuilt.
            if(v_titleyn.equals("Y")){
                title_chg();
            }
            final TableLayout Table2 = (TableLayout) findViewById(R.id.Table2);
            // The table is cleared so that every call shows exactly the current JSON array.
            Table2.removeViews(0, Table2.getChildCount());
            jArray1 = new JSONArray(jsonString2);
            int jArray1Leng= jArray1.length();

            String a_orderdelv = "";
            for (int i = 0; i < jArray1Leng; i++) {
                JSONObject item = jArray1.getJSONObject(i);
                final TableRow row = new TableRow(this.getApplicationContext());
                row.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,TableRow.LayoutParams.MATCH_PARENT, 1.0f));
                row.setClickable(true);

                TextView txt1 = new TextView(this.getApplicationContext());

                // Each row overwrites these static fields and m_baecha_cnt, so after the loop they
                // hold the last row's values. This catch handles NullPointerException only.
                try {
                        v_F_KISA_CNT = String.valueOf(item.getString("F_KISA_CNT1"));
                        v_baechcnt = String.valueOf(item.getString("v_f_baechacnt"));
                    v_delaytime = String.valueOf(item.getString("v_f_delaytime"));
                        myApp.set_m_baecha_cnt(v_baechcnt);
                }catch(NullPointerException nullException) {
                }
                // This records that one of my own orders (f_kisa_seq equal to get_my_seq) has
                // status "01". It controls the row filtering further down.
                if (String.valueOf(item.getString("F_STATUS")).equals("01"))
                    if( String.valueOf(item.getString("f_kisa_seq")).equals(myApp.get_my_seq().toString())) {
                        a_orderdelv = String.valueOf(item.getString("F_STATUS"));
                    }
                // Statuses other than 03, 04, 14 and 16 leave the status cell empty, including
                // "01".
                if (String.valueOf(item.getString("F_STATUS")).equals("03"))
                    txt1.setText("배차");
                if (String.valueOf(item.getString("F_STATUS")).equals("04"))
                    txt1.setText("픽업");
                if (String.valueOf(item.getString("F_STATUS")).equals("14"))
                    txt1.setText("확인");
                if (String.valueOf(item.getString("F_STATUS")).equals("16"))
                    txt1.setText("완료");

                // Option 9 equal to "1" selects white text on border4o for every cell; any other
                // value selects black text on border4we.
                if (myApp.get_m_KEY_option9().equals("1")){
                    txt1.setTextColor(Color.WHITE);
                    txt1.setBackgroundResource(R.drawable.border4o);
                } else if (!myApp.get_m_KEY_option9().equals("1")){
                    txt1.setTextColor(Color.BLACK);
                    txt1.setBackgroundResource(R.drawable.border4we);
                }
                // All columns use width 0 plus a weight. Weight 0 collapses a column to no width,
                // which is how the option flags hide it.
                TableRow.LayoutParams p0 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
                    if (text_KEY_option1.equals("2") && myApp.get_v_gbn().equals("1")) {
                        p0.weight= 0f;
                    }else {
                        p0.weight = 0.12f;
                    }

                txt1.setLayoutParams(p0);
                txt1.setTextSize(g_textsize);
                txt1.setPaintFlags(txt1.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
                txt1.setGravity(Gravity.CENTER_VERTICAL);
                txt1.setSingleLine();
                row.addView(txt1);

                TextView txt9 = new TextView(this.getApplicationContext());
                txt9.setText(String.valueOf(item.getString("f_min")));
                if (myApp.get_m_KEY_option9().equals("1")){
                    txt9.setTextColor(Color.WHITE);
                    txt9.setBackgroundResource(R.drawable.border4o);
                } else if (!myApp.get_m_KEY_option9().equals("1")){
                    txt9.setTextColor(Color.BLACK);
                    txt9.setBackgroundResource(R.drawable.border4we);
                }
                TableRow.LayoutParams p9 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
                    if (!text_KEY_option5.equals("1")) {
                        p9.weight= 0f;
                    }else {
                        p9.weight = 0.13f;
                    }
                txt9.setLayoutParams(p9);
                txt9.setTextSize(g_textsize);
                txt9.setPaintFlags(txt9.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
                txt9.setGravity(Gravity.CENTER_VERTICAL);
                txt9.setSingleLine();
                row.addView(txt9);

                TextView txt3 = new TextView(this.getApplicationContext());
                // Rows whose F_BRAN_GBN is not "0" get an "@" prefix on the first dong name.
                if (String.valueOf(item.getString("F_BRAN_GBN")).equals("0"))
                    txt3.setText(String.valueOf(item.getString("F_CUST_ADDRDONGNM1")));
                else
                    txt3.setText("@" + item.getString("F_CUST_ADDRDONGNM1"));

                if (myApp.get_m_KEY_option9().equals("1")){
                    txt3.setTextColor(Color.WHITE);
                    txt3.setBackgroundResource(R.drawable.border4o);
                } else if (!myApp.get_m_KEY_option9().equals("1")){
                    txt3.setTextColor(Color.BLACK);
                    txt3.setBackgroundResource(R.drawable.border4we);
                }
                txt3.setSingleLine();
                txt3.setPaintFlags(txt3.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
                TableRow.LayoutParams p3 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
                p3.weight= 0.30f;
                txt3.setLayoutParams(p3);
                txt3.setTextSize(g_textsize);
                txt3.setGravity(Gravity.CENTER_VERTICAL);
                row.addView(txt3);

                TextView txt10 = new TextView(this.getApplicationContext());
                // Option 6 equal to "1" outside v_gbn "1" shows the full F_CUST_ADDR2 in place of
                // the second dong name.
                if (text_KEY_option6.equals("1") && !myApp.get_v_gbn().equals("1"))
                    txt10.setText(String.valueOf(item.getString("F_CUST_ADDR2")));
                else
                    txt10.setText(String.valueOf(item.getString("F_CUST_ADDRDONGNM2")));
                if (myApp.get_m_KEY_option9().equals("1")){
                    txt10.setTextColor(Color.WHITE);
                    txt10.setBackgroundResource(R.drawable.border4o);
                } else if (!myApp.get_m_KEY_option9().equals("1")){
                    txt10.setTextColor(Color.BLACK);
                    txt10.setBackgroundResource(R.drawable.border4we);
                }
                txt10.setTextSize(g_textsize);
                txt10.setSingleLine();
                txt10.setPaintFlags(txt10.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
                TableRow.LayoutParams p10 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
                if (text_KEY_option4.equals("2")) {
                    p10.weight= 0f;
                }else {
                    p10.weight = 0.3f;
                }
                txt10.setLayoutParams(p10);
                txt10.setGravity(Gravity.CENTER_VERTICAL);
                row.addView(txt10);

                TextView txt4 = new TextView(this.getApplicationContext());
                txt4.setText(String.valueOf(item.getString("F_CUST_ADDR2")));
                if (myApp.get_m_KEY_option9().equals("1")){
                    txt4.setTextColor(Color.WHITE);
                    txt4.setBackgroundResource(R.drawable.border4o);
                } else if (!myApp.get_m_KEY_option9().equals("1")){
                    txt4.setTextColor(Color.BLACK);
                    txt4.setBackgroundResource(R.drawable.border4we);
                }
                txt4.setPaintFlags(txt4.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
                txt4.setTextSize(g_textsize);
                txt4.setSingleLine();
                TableRow.LayoutParams p4 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
                if(text_KEY_option6.equals("2")) {
                    p4.weight= 0f;
                } else {
                    p4.weight = 0.40f;
                }
                txt4.setLayoutParams(p4);
                txt4.setGravity(Gravity.CENTER_VERTICAL);
                row.addView(txt4);

                TextView txt5 = new TextView(this.getApplicationContext());
                // Example for 배달대행 or 백화점: the last two characters are dropped, so "35000" becomes
                // "350". Otherwise, for strings longer than four characters, every "000" is
                // removed: "35000" becomes "35" and "30000" becomes "30". Shorter strings lose
                // every "0": "4500" becomes "45". Only the first F_ETC2 comparison trims the
                // value.
                String v_order_totfee = String.valueOf(item.getString("F_ORDER_TOTFEE"));
                if (String.valueOf(item.getString("F_ETC2").trim()).equals("배달대행") || String.valueOf(item.getString("F_ETC2")).equals("백화점"))
                {
                    v_order_totfee = (v_order_totfee.length() > 2) ? v_order_totfee.substring(0, v_order_totfee.length() - 2) : v_order_totfee ;
                }else
                {
                    v_order_totfee=(v_order_totfee.length()>4) ? v_order_totfee.replace("000", "") : v_order_totfee.replace("0", "");
                }
                txt5.setText(v_order_totfee);

                if (myApp.get_m_KEY_option9().equals("1")){
                    txt5.setTextColor(Color.WHITE);
                    txt5.setBackgroundResource(R.drawable.border4o);
                } else if (!myApp.get_m_KEY_option9().equals("1")){
                    txt5.setTextColor(Color.BLACK);
                    txt5.setBackgroundResource(R.drawable.border4we);
                }
                TableRow.LayoutParams p5 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
                if (text_KEY_option2.equals("2")  && myApp.get_v_gbn().equals("1")) {
                    p5.weight= 0f;
                }else {
                    p5.weight = 0.10f;
                }
                txt5.setLayoutParams(p5);
                txt5.setTextSize(g_textsize);
                txt5.setPaintFlags(txt5.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
                txt5.setGravity(Gravity.CENTER_VERTICAL);
                txt5.setSingleLine();
                row.addView(txt5);

                TextView txt_gbn = new TextView(this.getApplicationContext());
                // An empty F_ETC2 makes substring(0, 1) throw StringIndexOutOfBoundsException. The
                // JSONException catch does not handle it, so the reset at the end is skipped.
                txt_gbn.setText(String.valueOf(item.getString("F_ETC2")).substring(0, 1));

                if (myApp.get_m_KEY_option9().equals("1")){
                    txt_gbn.setTextColor(Color.WHITE);
                    txt_gbn.setBackgroundResource(R.drawable.border4o);
                } else if (!myApp.get_m_KEY_option9().equals("1")){
                    txt_gbn.setTextColor(Color.BLACK);
                    txt_gbn.setBackgroundResource(R.drawable.border4we);
                }

                TableRow.LayoutParams p_gbn = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
                if (text_KEY_option3.equals("2")  && myApp.get_v_gbn().equals("1")) {
                    p_gbn.weight= 0f;
                }else {
                    p_gbn.weight = 0.10f;
                }
                txt_gbn.setLayoutParams(p_gbn);

                txt_gbn.setTextSize(g_textsize);
                txt_gbn.setSingleLine();
                txt_gbn.setPaintFlags(txt_gbn.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
                txt_gbn.setGravity(Gravity.CENTER_VERTICAL);
                row.addView(txt_gbn);

                TextView txt6 = new TextView(this.getApplicationContext());
                txt6.setText(String.valueOf(item.getString("F_ETC4")));

                if (myApp.get_m_KEY_option9().equals("1")){
                    txt6.setTextColor(Color.WHITE);
                    txt6.setBackgroundResource(R.drawable.border4o);
                } else if (!myApp.get_m_KEY_option9().equals("1")){
                    txt6.setTextColor(Color.BLACK);
                    txt6.setBackgroundResource(R.drawable.border4we);
                }
                txt6.setTextSize(g_textsize);
                txt6.setSingleLine();
                TableRow.LayoutParams p6 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
                // The F_ETC4 column is shown only when v_gbn is "1" and option 7 is not "2".
                if ((text_KEY_option7.equals("2")  && myApp.get_v_gbn().equals("1")) || !myApp.get_v_gbn().equals("1")) {
                    p6.weight= 0f;
                }
                else
                {
                    p6.weight = 0.10f;
                }
                txt6.setPaintFlags(txt6.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
                txt6.setLayoutParams(p6);
                txt6.setGravity(Gravity.CENTER_VERTICAL);
                row.addView(txt6);

                TextView txt7 = new TextView(this.getApplicationContext());
                txt7.setText(String.valueOf(item.getString("f_kisa_seq")));
                if (myApp.get_m_KEY_option9().equals("1")){
                    txt7.setTextColor(Color.WHITE);
                    txt7.setBackgroundResource(R.drawable.border4o);
                } else if (!myApp.get_m_KEY_option9().equals("1")){
                    txt7.setTextColor(Color.BLACK);
                    txt7.setBackgroundResource(R.drawable.border4we);
                }
                // txt7 and txt8 take no width. They carry f_kisa_seq and f_seq for the click
                // handler, which reads f_seq from child 9.
                p6 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
                p6.weight= 0f;
                txt7.setLayoutParams(p6);
                row.addView(txt7);

                TextView txt8 = new TextView(this.getApplicationContext());
                txt8.setText(String.valueOf(item.getString("f_seq")));
                if (myApp.get_m_KEY_option9().equals("1")){
                    txt8.setTextColor(Color.WHITE);
                    txt8.setBackgroundResource(R.drawable.border4o);
                } else if (!myApp.get_m_KEY_option9().equals("1")){
                    txt8.setTextColor(Color.BLACK);
                    txt8.setBackgroundResource(R.drawable.border4we);
                }
                txt8.setWidth(0);
                row.addView(txt8);

                // These color blocks run in order and each one overrides the earlier ones. New own
                // orders and pickups get red text, finished orders blue text. The F_ETC1
                // background comes next, then F_ORDER_DELV "01" and finally "10", so "10" wins.
                // setBackgroundColor replaces the border drawable. 왕복 keeps the text color set
                // earlier, while the other background cases also set the text color.
                if (String.valueOf(item.getString("F_STATUS")).equals("01"))
                    if (String.valueOf(item.getString("order_gbn")).equals("N")){
                        txt1.setTextColor(Color.RED);
                        txt3.setTextColor(Color.RED);
                        txt10.setTextColor(Color.RED);
                        txt4.setTextColor(Color.RED);
                        txt5.setTextColor(Color.RED);
                        txt9.setTextColor(Color.RED);
                        txt_gbn.setTextColor(Color.RED);
                    }

                if (txt1.getText().equals("픽업")) {
                    txt1.setTextColor(Color.RED);
                    txt3.setTextColor(Color.RED);
                    txt10.setTextColor(Color.RED);
                    txt4.setTextColor(Color.RED);
                    txt5.setTextColor(Color.RED);
                    txt9.setTextColor(Color.RED);
                    txt_gbn.setTextColor(Color.RED);
                }

                if (txt1.getText().equals("완료")) {
                    txt1.setTextColor(Color.BLUE);
                    txt3.setTextColor(Color.BLUE);
                    txt10.setTextColor(Color.BLUE);
                    txt4.setTextColor(Color.BLUE);
                    txt5.setTextColor(Color.BLUE);
                    txt9.setTextColor(Color.BLUE);
                    txt_gbn.setTextColor(Color.BLUE);
                }

                if (String.valueOf(item.getString("F_ETC1")).equals("왕복") && (myApp.get_v_gbn().equals("1"))) {
                    txt1.setBackgroundColor(Color.GREEN);
                    txt3.setBackgroundColor(Color.GREEN);
                    txt10.setBackgroundColor(Color.GREEN);
                    txt4.setBackgroundColor(Color.GREEN);
                    txt5.setBackgroundColor(Color.GREEN);
                    txt9.setBackgroundColor(Color.GREEN);
                    txt_gbn.setBackgroundColor(Color.GREEN);
                }

                if (String.valueOf(item.getString("F_ETC1")).equals("경유") && (myApp.get_v_gbn().equals("1"))) {
                    txt1.setBackgroundColor(Color.BLUE);
                    txt3.setBackgroundColor(Color.BLUE);
                    txt10.setBackgroundColor(Color.BLUE);
                    txt4.setBackgroundColor(Color.BLUE);
                    txt5.setBackgroundColor(Color.BLUE);
                    txt9.setBackgroundColor(Color.BLUE);
                    txt_gbn.setBackgroundColor(Color.BLUE);
                    txt1.setTextColor(Color.WHITE);
                    txt3.setTextColor(Color.WHITE);
                    txt10.setTextColor(Color.WHITE);
                    txt4.setTextColor(Color.WHITE);
                    txt5.setTextColor(Color.WHITE);
                    txt9.setTextColor(Color.WHITE);
                    txt_gbn.setTextColor(Color.WHITE);
                }

                if (String.valueOf(item.getString("F_ORDER_DELV")).equals("01") && (myApp.get_v_gbn().equals("1"))) {
                    txt1.setBackgroundColor(Color.YELLOW);
                    txt3.setBackgroundColor(Color.YELLOW);
                    txt10.setBackgroundColor(Color.YELLOW);
                    txt4.setBackgroundColor(Color.YELLOW);
                    txt5.setBackgroundColor(Color.YELLOW);
                    txt9.setBackgroundColor(Color.YELLOW);
                    txt_gbn.setBackgroundColor(Color.YELLOW);
                    txt1.setTextColor(Color.BLACK);
                    txt3.setTextColor(Color.BLACK);
                    txt10.setTextColor(Color.BLACK);
                    txt4.setTextColor(Color.BLACK);
                    txt5.setTextColor(Color.BLACK);
                    txt9.setTextColor(Color.BLACK);
                    txt_gbn.setTextColor(Color.BLACK);
                }

                if (String.valueOf(item.getString("F_ORDER_DELV")).equals("10") && (myApp.get_v_gbn().equals("1"))) {
                    txt1.setBackgroundColor(Color.RED);
                    txt3.setBackgroundColor(Color.RED);
                    txt10.setBackgroundColor(Color.RED);
                    txt4.setBackgroundColor(Color.RED);
                    txt5.setBackgroundColor(Color.RED);
                    txt9.setBackgroundColor(Color.RED);
                    txt_gbn.setBackgroundColor(Color.RED);
                    txt1.setTextColor(Color.WHITE);
                    txt3.setTextColor(Color.WHITE);
                    txt10.setTextColor(Color.WHITE);
                    txt4.setTextColor(Color.WHITE);
                    txt5.setTextColor(Color.WHITE);
                    txt9.setTextColor(Color.WHITE);
                    txt_gbn.setTextColor(Color.WHITE);
                }

                // a_orderdelv is never reset inside the loop. Only rows that come after the own
                // status "01" row are hidden. Rows processed before it have already been added.
                if (a_orderdelv.equals("01") && !String.valueOf(item.getString("f_kisa_seq")).equals(myApp.get_my_seq().toString())) {
                    // while one of my own orders is new, other drivers' rows are not shown
                }else {
                    Table2.addView(row);  /*row 를 , tablelayout view 에 붙인다*/
                }

                // Rows with gbn "2" are copied into the c_ fields of MyApp whether or not the row
                // was added to the table. If several rows match, the last one wins.
                if (item.getString("gbn").equals("2") ) {
                    myApp.set_c_seq(item.getString("f_seq"));
                    myApp.set_c_ETC1(item.getString("F_BRAN_CD"));
                    myApp.set_c_ETC2(item.getString("F_ETC2"));
                    myApp.set_c_ETC3(item.getString("k_seq"));
                    myApp.set_c_ETC4(item.getString("order_gbn"));
                    myApp.set_c_CUST_ADDRDONGNM1(item.getString("F_CUST_ADDRDONGNM1"));
                    myApp.set_c_CUST_ADDRDONGNM2(item.getString("F_CUST_ADDRDONGNM2"));
                    myApp.set_c_order_totfee(item.getString("F_ORDER_TOTFEE"));
                }
                // "X" means no amount. The last row with any other value is what is kept.
                if(!item.getString("f_kisa_amt").equals("X")) {
                    myApp.set_m_kisa_amt(item.getString("f_kisa_amt"));
                }

                row.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if(!isOnline()) {return;}
                        final CheckTypesTask1 task1 = new CheckTypesTask1();
                        if (task1.getStatus() == AsyncTask.Status.RUNNING) {
                            task1.cancel(true);
                            return;
                        }
                        final MyApp cell_myApp = ((MyApp) getApplicationContext());

                        // These indexes depend on the order of the addView calls above: 0 status,
                        // 1 f_min, 2 dong 1, 3 dong 2 or address, 4 address, 5 fee, 6 first letter
                        // of F_ETC2, 7 F_ETC4, 8 f_kisa_seq, 9 f_seq. Reordering or inserting a
                        // column changes what gets stored here.
                        cell_myApp.set_m_Status(((TextView)((TableRow) view).getChildAt(0)).getText().toString());
                        cell_myApp.set_m_CUST_ADDRDONGNM1(((TextView)((TableRow) view).getChildAt(2)).getText().toString());
                        cell_myApp.set_m_CUST_ADDRDONGNM2(((TextView)((TableRow) view).getChildAt(3)).getText().toString());
                        cell_myApp.set_m_gbn(((TextView) ((TableRow) view).getChildAt(6)).getText().toString());
                        cell_myApp.set_v_seq(((TextView)((TableRow) view).getChildAt(9)).getText().toString());
                        cell_myApp.set_v_pressgbn("4");

                        // The label text decides v_gbn. 확인 or an empty label leave it unchanged.
                        // Column visibility and the colors above depend on get_v_gbn, so this also
                        // changes how the next rebuild looks.
                        if (cell_myApp.get_m_Status().equals("배차"))
                            cell_myApp.set_v_gbn("2");
                        if (cell_myApp.get_m_Status().equals("픽업"))
                            cell_myApp.set_v_gbn("3");
                        if (cell_myApp.get_m_Status().equals("완료"))
                            cell_myApp.set_v_gbn("5");

                        // The static flag is set before the detail screen starts.
                        OrdDetailYn = "Y";
                        final Intent intent = new Intent(MyActivity.this, OrdDetail.class);
                        // CLEAR_TOP with SINGLE_TOP reuses an OrdDetail that is already at the top
                        // of the task instead of stacking a second one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    }
                });
            }

        } catch (JSONException e) {
        }
        // This clears the stop flag and drops queued messages with code what (0), so an Init
        // already queued by mHandler does not run after this refresh.
        isStop1 = false;
        mHandler.removeMessages(what);
    }
}

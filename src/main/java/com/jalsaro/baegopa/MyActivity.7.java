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
import android.view.ViewGroup.LayoutParams;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the order list in table Table3 and opens OrdDetail when a row is tapped. The static fields
 * are shared by every instance of this class.
 */
public class MyActivity<DbselectActivity> extends Activity implements View.OnClickListener, View.OnLongClickListener, TextToSpeech.OnInitListener, View.OnTouchListener{
    public static String OrdDetailYn = "";
    public static int g_textsize;

    public static String v_F_KISA_CNT = "";
    public static String v_baechcnt = "";
    public String text_KEY_option1 = "";
    public String text_KEY_option2 = "";
    public String text_KEY_option3 = "";
    public String text_KEY_option4 = "";
    public String text_KEY_option6 = "";
    public String text_KEY_option7 = "";
    private String jsonString2 = "";
    public String v_delaytime = "";


    public static boolean isStop = false;
    private int what = 0;
    private String v_titleyn = "";

    private boolean isStop1 = false;
    private final mHandler mHandler = new mHandler(this);

    /**
     * Holds the activity only through a weak reference, so a pending message does not keep a
     * finished activity in memory. A message that arrives after the activity is gone is dropped.
     */
    private static class mHandler extends Handler {

        private final WeakReference<MyActivity> mActivity;

        public mHandler(MyActivity activity) {
            mActivity = new WeakReference<MyActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Every message triggers Init(), whatever its what code.
            MyActivity activity = mActivity.get();
            if (activity != null) {
                activity.Init();
            }
        }
    };

    /**
     * Rebuilds the order table from jsonString2, which must hold a JSON array of order objects. An
     * empty string returns at once and leaves the old rows and the isStop flags untouched.
     * Otherwise, pending refresh messages are removed and isStop is set at the end, even when
     * parsing fails.
     */
    private void order_asyncsearchend2() {
        if (jsonString2.equals("")) return;

        final MyApp globalValue = ((MyApp) getApplicationContext());

        try {

            if (v_titleyn.equals("Y")) {
                title_chg();
            }

            // 존재하는 모든 테이블 row 제거
            TableLayout paragraphTable = (TableLayout) findViewById(R.id.Table3);
            // The table is cleared before parsing. If the array is malformed, the table stays
            // empty and only the toast shows.
            paragraphTable.removeViews(0, paragraphTable.getChildCount());

            JSONArray jarray = new JSONArray(jsonString2);
            int jlength = jarray.length();
            // Set to "01" by an in-progress row assigned to this rider (my_seq). After that, later
            // rows are added only when they belong to the same rider; earlier rows stay.
            String Kisa_yn = "";
            for (int i = 0; i < jlength; i++) {
                JSONObject jObject = jarray.getJSONObject(i);

                // Children are added in this order: 0 status, 1 f_min, 2 first dong, 3 second dong
                // or detail address, 4 detail address, 5 fee, 6 first letter of F_ETC4, 7 F_ETC2,
                // 8 f_kisa_seq, 9 f_seq. The click handler reads 0, 2, 3, 6 and 9 by index, so
                // adding or reordering columns breaks it. Columns are hidden with weight 0 instead
                // of being left out, so the indices stay fixed.
                TableRow tableRow = new TableRow(getApplicationContext());
                tableRow.setLayoutParams(new TableRow.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1));
                tableRow.setClickable(true);
                // These fields are overwritten on every row, so after the loop they hold the last
                // row's values. A missing key throws JSONException, which this catch does not
                // handle. That exception ends the whole rebuild at the outer catch and keeps the
                // rows already added.
                try {
                    v_F_KISA_CNT = String.valueOf(jObject.getString("F_KISA_CNT1"));
                    v_baechcnt = String.valueOf(jObject.getString("v_f_baechacnt"));
                    v_delaytime = String.valueOf(jObject.getString("v_f_delaytime"));
                    globalValue.set_m_baecha_cnt(v_baechcnt);
                } catch (NullPointerException npe) {

                }

                TextView textView_14 = new TextView(getApplicationContext());
                if (String.valueOf(jObject.getString("F_STATUS")).equals("01") && String.valueOf(jObject.getString("f_kisa_seq")).equals(globalValue.get_my_seq().toString())) {
                    Kisa_yn = String.valueOf(jObject.getString("F_STATUS"));
                }

                textView_14.setText("완료");
                if (globalValue.get_m_KEY_option9().equals("1")) {
                    textView_14.setTextColor(Color.WHITE);
                    textView_14.setBackgroundResource(R.drawable.border4o);
                } else {
                    textView_14.setTextColor(Color.BLACK);
                    textView_14.setBackgroundResource(R.drawable.border4we);
                }

                // A width of 0 with a weight shares the row by weight. Weight 0 collapses the
                // column to zero width.
                TableRow.LayoutParams params_14 = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);

                if (text_KEY_option1.equals("2") && globalValue.get_v_gbn().equals("1")) {
                    params_14.weight = 0.0f;
                } else {
                    params_14.weight = 0.12f;
                }
                textView_14.setLayoutParams(params_14);
                textView_14.setTextSize(g_textsize);
                textView_14.setPaintFlags(textView_14.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
                textView_14.setGravity(Gravity.CENTER_VERTICAL);
                textView_14.setSingleLine();
                tableRow.addView(textView_14);

                TextView textView_15 = new TextView(getApplicationContext());
                textView_15.setText(String.valueOf(jObject.getString("f_min")));
                if (globalValue.get_m_KEY_option9().equals("1")) {
                    textView_15.setTextColor(Color.WHITE);
                    textView_15.setBackgroundResource(R.drawable.border4o);
                } else {
                    textView_15.setTextColor(Color.BLACK);
                    textView_15.setBackgroundResource(R.drawable.border4we);
                }

                TableRow.LayoutParams params_15 = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);
                params_15.weight = 0.0f;
                textView_15.setLayoutParams(params_15);
                textView_15.setTextSize(g_textsize);
                textView_15.setPaintFlags(textView_15.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
                textView_15.setGravity(Gravity.CENTER_VERTICAL);
                textView_15.setSingleLine();
                tableRow.addView(textView_15);

                TextView textView_9 = new TextView(getApplicationContext());
                // Rows with F_BRAN_GBN other than "0" get an "@" prefix. The click handler copies
                // this displayed text, prefix included, into m_CUST_ADDRDONGNM1.
                if (String.valueOf(jObject.getString("F_BRAN_GBN")).equals("0")) {
                    textView_9.setText(String.valueOf(jObject.getString("F_CUST_ADDRDONGNM1")));
                } else {
                    textView_9.setText("@" + jObject.getString("F_CUST_ADDRDONGNM1"));
                }
                if (globalValue.get_m_KEY_option9().equals("1")) {
                    textView_9.setTextColor(Color.WHITE);
                    textView_9.setBackgroundResource(R.drawable.border4o);
                } else {
                    textView_9.setTextColor(Color.BLACK);
                    textView_9.setBackgroundResource(R.drawable.border4we);
                }
                textView_9.setSingleLine();


                TableRow.LayoutParams params_9 = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);
                params_9.weight = 0.3f;
                textView_9.setLayoutParams(params_9);
                textView_9.setTextSize(g_textsize);
                textView_9.setPaintFlags(textView_9.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
                textView_9.setGravity(Gravity.CENTER_VERTICAL);
                tableRow.addView(textView_9);

                TextView textView_10 = new TextView(getApplicationContext());

                // The detail address replaces the second dong name only when option6 is "1" and
                // v_gbn is not "1". The click handler copies whichever text is shown.
                if (text_KEY_option6.equals("1") && !globalValue.get_v_gbn().equals("1")) {
                    textView_10.setText(String.valueOf(jObject.getString("F_CUST_ADDR2")));
                } else {
                    textView_10.setText(String.valueOf(jObject.getString("F_CUST_ADDRDONGNM2")));
                }


                if (globalValue.get_m_KEY_option9().equals("1")) {
                    textView_10.setTextColor(Color.WHITE);
                    textView_10.setBackgroundResource(R.drawable.border4o);
                } else {
                    textView_10.setTextColor(Color.BLACK);
                    textView_10.setBackgroundResource(R.drawable.border4we);
                }

                textView_10.setTextSize(g_textsize);
                textView_10.setSingleLine();
                TableRow.LayoutParams params_10 = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);

                if (text_KEY_option4.equals("2")) {
                    params_10.weight = 0.0f;
                } else {
                    params_10.weight = 0.3f;
                }


                textView_10.setPaintFlags(textView_10.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);

                textView_10.setLayoutParams(params_10);
                textView_10.setGravity(Gravity.CENTER_VERTICAL);
                tableRow.addView(textView_10);


                TextView textView_12 = new TextView(getApplicationContext());

                textView_12.setText(String.valueOf(jObject.getString("F_CUST_ADDR2")));

                if (globalValue.get_m_KEY_option9().equals("1")) {
                    textView_12.setTextColor(Color.WHITE);
                    textView_12.setBackgroundResource(R.drawable.border4o);
                } else {
                    textView_12.setTextColor(Color.BLACK);
                    textView_12.setBackgroundResource(R.drawable.border4we);
                }

                TableRow.LayoutParams params_12 = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);

                if (text_KEY_option6.equals("2")) {
                    params_12.weight = 0.0f;
                } else {
                    params_12.weight = 0.4f;
                }

                textView_12.setTextSize(g_textsize);
                textView_12.setSingleLine();
                textView_12.setPaintFlags(textView_12.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
                textView_12.setLayoutParams(params_12);
                textView_12.setGravity(Gravity.CENTER_VERTICAL);
                tableRow.addView(textView_12);


                TextView textView_1 = new TextView(getApplicationContext());


                String totfee = String.valueOf(jObject.getString("F_ORDER_TOTFEE"));


                // For these two F_ETC2 values the last two characters are dropped, so "35000"
                // becomes "350". Otherwise, a value longer than four characters loses every "000"
                // run: "35000" becomes "35" and "100000" becomes "100". A shorter value loses
                // every zero, so "2500" becomes "25". Only the first comparison trims F_ETC2.
                if (String.valueOf(jObject.getString("F_ETC2").trim()).equals("배달대행")|| String.valueOf(jObject.getString("F_ETC2")).equals("백화점")) {
                    if (totfee.length()>2) {
                        totfee = totfee.substring(0,totfee.length() - 2);
                    }
                } else {
                    if (totfee.length()>4) {
                        totfee = totfee.replace("000", "");
                    } else {
                        totfee = totfee.replace("0", "");
                    }
                }

                textView_1.setText(totfee);
                if (globalValue.get_m_KEY_option9().equals("1")) {
                    textView_1.setTextColor(Color.WHITE);
                    textView_1.setBackgroundResource(R.drawable.border4o);
                } else {
                    textView_1.setTextColor(Color.BLACK);
                    textView_1.setBackgroundResource(R.drawable.border4we);
                }

                TableRow.LayoutParams params_1 = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);

                if (text_KEY_option2.equals("2") && globalValue.get_v_gbn().equals("1")) {
                    params_1.weight = 0.0f;
                } else {
                    params_1.weight = 0.1f;
                }


                textView_1.setLayoutParams(params_1);
                textView_1.setPaintFlags(textView_1.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
                textView_1.setTextSize(g_textsize);

                textView_1.setGravity(Gravity.CENTER_VERTICAL);
                textView_1.setSingleLine();
                tableRow.addView(textView_1);

                TextView textView_2 = new TextView(getApplicationContext());
                // Only the first character of F_ETC4 is shown, and it is later passed on as m_gbn.
                // An empty F_ETC4 throws StringIndexOutOfBoundsException, which the JSONException
                // catch does not handle.
                textView_2.setText(String.valueOf(jObject.getString("F_ETC4")).substring(0, 1));

                if (globalValue.get_m_KEY_option9().equals("1")) {
                    textView_2.setTextColor(Color.WHITE);
                    textView_2.setBackgroundResource(R.drawable.border4o);
                } else {
                    textView_2.setTextColor(Color.BLACK);
                    textView_2.setBackgroundResource(R.drawable.border4we);
                }

                TableRow.LayoutParams params_2 = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);

                if (text_KEY_option3.equals("2") && globalValue.get_v_gbn().equals("1")) {
                    params_2.weight = 0.0f;
                } else {
                    params_2.weight = 0.1f;
                }

                textView_2.setLayoutParams(params_2);
                textView_2.setTextSize(g_textsize);
                textView_2.setSingleLine();
                textView_2.setPaintFlags(textView_2.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
                textView_2.setGravity(Gravity.CENTER_VERTICAL);
                tableRow.addView(textView_2);

                TextView textView_3 = new TextView(getApplicationContext());
                textView_3.setText(String.valueOf(jObject.getString("F_ETC2")));

                if (globalValue.get_m_KEY_option9().equals("1")) {
                    textView_3.setTextColor(Color.WHITE);
                    textView_3.setBackgroundResource(R.drawable.border4o);
                } else {
                    textView_3.setTextColor(Color.BLACK);
                    textView_3.setBackgroundResource(R.drawable.border4we);
                }

                textView_3.setTextSize(g_textsize);
                textView_3.setSingleLine();
                TableRow.LayoutParams params_3 = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);

                // This reads as (option7 is "2" and v_gbn is "1") or v_gbn is not "1". So the
                // column is visible only when v_gbn is "1" and option7 is not "2".
                if ((text_KEY_option7.equals("2")) && globalValue.get_v_gbn().equals("1") || !globalValue.get_v_gbn().equals("1")) {
                    params_3.weight = 0.0f;
                } else {
                    params_3.weight = 0.1f;
                }

                textView_3.setPaintFlags(textView_3.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
                textView_3.setLayoutParams(params_3);
                textView_3.setGravity(Gravity.CENTER_VERTICAL);
                tableRow.addView(textView_3);


                TextView textView_4 = new TextView(getApplicationContext());
                textView_4.setText(String.valueOf(jObject.getString("f_kisa_seq")));

                if (globalValue.get_m_KEY_option9().equals("1")) {
                    textView_4.setTextColor(Color.WHITE);
                    textView_4.setBackgroundResource(R.drawable.border4o);
                } else {
                    textView_4.setTextColor(Color.BLACK);
                    textView_4.setBackgroundResource(R.drawable.border4we);
                }

                // Columns 8 and 9 carry ids at zero width. Column 9 (f_seq) is what the click
                // handler passes on as v_seq.
                TableRow.LayoutParams params_4 = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT);

                params_4.weight = 0.0f;

                textView_4.setLayoutParams(params_4);

                tableRow.addView(textView_4);

                TextView textView_5 = new TextView(getApplicationContext());
                textView_5.setText(String.valueOf(jObject.getString("f_seq")));
                if (globalValue.get_m_KEY_option9().equals("1")) {
                    textView_5.setTextColor(Color.WHITE);
                    textView_5.setBackgroundResource(R.drawable.border4o);
                } else {
                    textView_5.setTextColor(Color.BLACK);
                    textView_5.setBackgroundResource(R.drawable.border4we);
                }
                textView_5.setWidth(0);
                tableRow.addView(textView_5);

                // The highlights run in this order, and each later rule overrides earlier colors:
                // red text for in-progress orders with order_gbn "N", then green for 왕복, blue for
                // 경유, then yellow and red for F_ORDER_DELV "01" and "10". setBackgroundColor
                // replaces the border drawable. Columns 7 to 9 are never recolored. Only the
                // red-text rule applies when v_gbn is not "1".
                if (String.valueOf(jObject.getString("F_STATUS")).equals("01")) {
                    if (String.valueOf(jObject.getString("order_gbn")).equals("N")) {
                        textView_14.setTextColor(Color.RED);
                        textView_15.setTextColor(Color.RED);
                        textView_9.setTextColor(Color.RED);
                        textView_10.setTextColor(Color.RED);
                        textView_12.setTextColor(Color.RED);
                        textView_1.setTextColor(Color.RED);
                        textView_2.setTextColor(Color.RED);
                    }
                }

                if (jObject.getString("F_ETC1").equals("왕복")){
                    if(globalValue.get_v_gbn().equals("1")){
                        textView_14.setBackgroundColor(Color.GREEN);
                        textView_15.setBackgroundColor(Color.GREEN);
                        textView_9.setBackgroundColor(Color.GREEN);
                        textView_10.setBackgroundColor(Color.GREEN);
                        textView_12.setBackgroundColor(Color.GREEN);
                        textView_1.setBackgroundColor(Color.GREEN);
                        textView_2.setBackgroundColor(Color.GREEN);
                    }
                }
                if (jObject.getString("F_ETC1").equals("경유")){
                    if(globalValue.get_v_gbn().equals("1")){
                        textView_14.setBackgroundColor(Color.BLUE);
                        textView_15.setBackgroundColor(Color.BLUE);
                        textView_9.setBackgroundColor(Color.BLUE);
                        textView_10.setBackgroundColor(Color.BLUE);
                        textView_12.setBackgroundColor(Color.BLUE);
                        textView_1.setBackgroundColor(Color.BLUE);
                        textView_2.setBackgroundColor(Color.BLUE);
                        textView_14.setTextColor(Color.WHITE);
                        textView_15.setTextColor(Color.WHITE);
                        textView_9.setTextColor(Color.WHITE);
                        textView_10.setTextColor(Color.WHITE);
                        textView_12.setTextColor(Color.WHITE);
                        textView_1.setTextColor(Color.WHITE);
                        textView_2.setTextColor(Color.WHITE);
                    }
                }

                if (jObject.getString("F_ORDER_DELV").equals("01")){
                    if(globalValue.get_v_gbn().equals("1")){
                        textView_14.setBackgroundColor(Color.YELLOW);
                        textView_15.setBackgroundColor(Color.YELLOW);
                        textView_9.setBackgroundColor(Color.YELLOW);
                        textView_10.setBackgroundColor(Color.YELLOW);
                        textView_12.setBackgroundColor(Color.YELLOW);
                        textView_1.setBackgroundColor(Color.YELLOW);
                        textView_2.setBackgroundColor(Color.YELLOW);
                        textView_14.setTextColor(Color.BLACK);
                        textView_15.setTextColor(Color.BLACK);
                        textView_9.setTextColor(Color.BLACK);
                        textView_10.setTextColor(Color.BLACK);
                        textView_12.setTextColor(Color.BLACK);
                        textView_1.setTextColor(Color.BLACK);
                        textView_2.setTextColor(Color.BLACK);
                    }
                }
                if (jObject.getString("F_ORDER_DELV").equals("10")){
                    if(globalValue.get_v_gbn().equals("1")){
                        textView_14.setBackgroundColor(Color.RED);
                        textView_15.setBackgroundColor(Color.RED);
                        textView_9.setBackgroundColor(Color.RED);
                        textView_10.setBackgroundColor(Color.RED);
                        textView_12.setBackgroundColor(Color.RED);
                        textView_1.setBackgroundColor(Color.RED);
                        textView_2.setBackgroundColor(Color.RED);
                        textView_14.setTextColor(Color.WHITE);
                        textView_15.setTextColor(Color.WHITE);
                        textView_9.setTextColor(Color.WHITE);
                        textView_10.setTextColor(Color.WHITE);
                        textView_12.setTextColor(Color.WHITE);
                        textView_1.setTextColor(Color.WHITE);
                        textView_2.setTextColor(Color.WHITE);
                    }
                }

                // 내 작업중 주문이 나온 뒤로는 내 주문만 표시
                if (!(Kisa_yn.equals("01")) || String.valueOf(jObject.getString("f_kisa_seq")).equals(globalValue.get_my_seq().toString())) {
                    paragraphTable.addView(tableRow);
                }

                // These updates run for every row, including rows filtered out of the table above.
                // With several gbn "2" rows, the last one wins.
                if ((jObject.getString("gbn").equals("2"))) {
                    globalValue.set_c_seq(jObject.getString("f_seq"));
                    globalValue.set_c_ETC1(jObject.getString("F_BRAN_CD"));
                    globalValue.set_c_ETC2(jObject.getString("F_ETC2"));
                    globalValue.set_c_ETC3(jObject.getString("k_seq"));
                    globalValue.set_c_ETC4(jObject.getString("order_gbn"));
                    globalValue.set_c_CUST_ADDRDONGNM1(jObject.getString("F_CUST_ADDRDONGNM1"));
                    globalValue.set_c_CUST_ADDRDONGNM2(jObject.getString("F_CUST_ADDRDONGNM2"));
                    globalValue.set_c_order_totfee(jObject.getString("F_ORDER_TOTFEE"));
                }

                // "X" keeps the previous amount. Otherwise the last row not marked "X" wins.
                if (!jObject.getString("f_kisa_amt").equals("X")) {
                    globalValue.set_m_kisa_amt(jObject.getString("f_kisa_amt"));
                }
                tableRow.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        CheckTypesTask1 task = new CheckTypesTask1();

                        if (task.getStatus() == AsyncTask.Status.RUNNING) {
                            task.cancel(true);
                        } else {
                            // Taps made while offline are ignored without feedback.
                            if (!isOnline()) {
                                return;
                            }

                            MyApp globalValue = (MyApp) getApplicationContext();

                            // Reads the displayed text, not the JSON values, so it carries the
                            // formatting applied above.
                            TableRow selectRow = (TableRow) v;
                            TextView tvData = (TextView) selectRow.getChildAt(0);
                            TextView tvData2 = (TextView) selectRow.getChildAt(2);
                            TextView tvData3 = (TextView) selectRow.getChildAt(3);
                            TextView tvData4 = (TextView) selectRow.getChildAt(6);

                            globalValue.set_m_Status(tvData.getText().toString());
                            TextView tvData5 = (TextView) selectRow.getChildAt(9);
                            globalValue.set_m_CUST_ADDRDONGNM1(tvData2.getText().toString());
                            globalValue.set_m_CUST_ADDRDONGNM2(tvData3.getText().toString());
                            globalValue.set_m_gbn(tvData4.getText().toString());
                            globalValue.set_v_seq(tvData5.getText().toString());

                            globalValue.set_v_pressgbn("5");
                            // Maps the status text to a v_gbn code: 배차 to 2, 픽업 to 3, 완료 to 5. Any
                            // other text leaves v_gbn as it was. Column 0 is always filled with
                            // "완료" above, so rows from this table take the 5 branch.
                            if (globalValue.get_m_Status().equals("배차")) {
                                globalValue.set_v_gbn("2");
                            }
                            if (globalValue.get_m_Status().equals("픽업")) {
                                globalValue.set_v_gbn("3");
                            }
                            if (globalValue.get_m_Status().equals("완료")) {
                                globalValue.set_v_gbn("5");
                            }

                            // This static flag is set before OrdDetail starts. CLEAR_TOP with
                            // SINGLE_TOP reuses an OrdDetail already on the stack and closes the
                            // activities above it instead of stacking a new one.
                            OrdDetailYn = "Y";
                            Intent intent = new Intent(MyActivity.this, OrdDetail.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        }
                    }
                });
            }
        } catch (JSONException e) {
            // Shows the raw exception text. Rows added before the failure stay in the table.
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        }

        // Reached after success or a JSON error. Removing messages with code what cancels any
        // pending Init refresh queued on mHandler.
        isStop1 = false;
        mHandler.removeMessages(what);
        isStop = true;

    }
}

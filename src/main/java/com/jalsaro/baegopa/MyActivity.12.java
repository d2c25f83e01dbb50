package com.jalsaro.baegopa;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that rebuilds table Table3 from the JSON array in jsonString2, two rows per item, and
 * opens the map or detail screen when a row is tapped.
 */
public class MyActivity<DbselectActivity> extends Activity implements View.OnClickListener, View.OnLongClickListener, TextToSpeech.OnInitListener, View.OnTouchListener {
  public static int g_textsize = 0;
  public static String OrdDetailYn="";
  public static String KEY_option6 = "my_preference";
  public String text_KEY_option6 = "";
  private String jsonString2 = "";
  public static String v_baechcnt= "";
  public static String v_F_KISA_CNT= "";
  public String v_delaytime="";
  public static String v_jikgbn = "";
  public static boolean isStop = false;
  private int what = 0;
  private String v_bellgbn = "";
  private final mHandler mHandler = new mHandler(this);
  private boolean isStop1 = false;
  Button btinformd;
  TextView textview;
  /**
   * Holds the activity only weakly, so a queued message does not keep a finished activity in
   * memory. A message that arrives after the activity is collected is dropped instead of calling
   * Init.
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
 * Rebuilds the list from jsonString2. On an empty string it returns before touching the table, so
 * the rows from the previous call stay on screen.
 */
private void order_asyncsearchend22view() {

    // JSON에서 String 변수로
    if (jsonString2.equals("")){
      CheckTypesTask1 task = new CheckTypesTask1();
      if (task.getStatus() == AsyncTask.Status.RUNNING)
        task.cancel(true);
      return;
    }
    v_bellgbn = "";
    v_jikgbn = "";
    MyApp myApp = (MyApp) getApplicationContext();

    try {
      TableLayout tableLayout = null;
      tableLayout = (TableLayout) findViewById(R.id.Table3);
      // Clears every old row first; without this each refresh would append a second copy of the
      // list.
      tableLayout.removeViews(0, tableLayout
              .getChildCount());


      TextView m_checkbox = null;

      TextView m_f_remark = null;
      TextView m_f_haeddm = null;

      //JSON데이터 배열로
      JSONArray items = new JSONArray(jsonString2);
      int nlen = items.length();

      SharedPreferences myPrefs8;
      myPrefs8 = getSharedPreferences("PreSet8", MODE_PRIVATE);
      text_KEY_option6 = myPrefs8.getString(KEY_option6, "1");
      if (text_KEY_option6.equals("1")) {
        textview = (TextView) findViewById(R.id.f_addr3);
        textview.setText("도착지주소");
      } else {
        textview = (TextView) findViewById(R.id.f_addr3);
        textview.setText("도착지");
      }
      textview = null;
      TableRow row = new TableRow(getApplicationContext());
      // The button label carries the item count, so three items give "완료:3" and an empty array
      // gives plain "완료".
      if (nlen >0)
        btinformd.setText("완료:" + String.valueOf(nlen));
      else
        btinformd.setText("완료");
      //JSON데이터 배열 사이즈만큼 반복하면서 데이터 출력됨
      for (int i = 0; i < nlen; i++) {
        //JSON배열에서 해당 i번째 데이터를 가져옴
        JSONObject item = items.getJSONObject(i);
        // Each item adds two TableRows, so the table ends with 2 × nlen children.
        row = new TableRow(this);
        row.setLayoutParams(new TableRow.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        row.setClickable(true);
        // A missing count field is ignored here, and the static fields keep whatever the previous
        // item or call left in them.
        try {
          v_F_KISA_CNT = String.valueOf(item.getString("F_KISA_CNT1"));
          v_baechcnt = String.valueOf(item.getString("f_baechacnt"));
          v_delaytime = String.valueOf(item.getString("f_delaytime"));
          myApp.set_m_baecha_cnt(v_baechcnt);
        } catch (java.lang.Exception ex1) {
        }
        m_f_haeddm = new TextView(getApplicationContext());
        String.valueOf(item.getString("F_DIS"));
        // The first character of F_ETC4 is shown and also picks the background. An empty F_ETC4
        // throws StringIndexOutOfBoundsException, which the JSONException handler below does not
        // catch.
        m_f_haeddm.setText(" " + String.valueOf(item.getString("F_ETC4")).substring(0, 1));
        if (myApp.get_m_KEY_option9().equals("1"))
          m_f_haeddm.setTextColor(Color.WHITE);
        else
          m_f_haeddm.setTextColor(Color.BLACK);
        // Background colour by that first character: "현" red, "카" light blue, "선" green; any other
        // character keeps the default background.
        if (String.valueOf(item.getString("F_ETC4")).substring(0, 1).equals("현")) {
          m_f_haeddm.setBackgroundColor(Color.rgb(255, 0, 0));
        }
        if (String.valueOf(item.getString("F_ETC4")).substring(0, 1).equals("카")) {
          m_f_haeddm.setBackgroundColor(Color.rgb(0, 198, 255));
        }
        if (String.valueOf(item.getString("F_ETC4")).substring(0, 1).equals("선")) {
          m_f_haeddm.setBackgroundColor(Color.rgb(29, 219, 22));
        }
        TableRow.LayoutParams lp1;
        lp1 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        lp1.weight = (float) 0.1;
        m_f_haeddm.setLayoutParams(lp1);
        m_f_haeddm.setTextSize(15);
        m_f_haeddm.setGravity(Gravity.CENTER);
        m_f_haeddm.setSingleLine();
        row.addView(m_f_haeddm);
        //캐릭터 셀 만들기
        m_f_remark = new TextView(getApplicationContext());
        m_f_remark.setText("");
        if (myApp.get_m_KEY_option9().equals("1"))
          m_f_remark.setTextColor(Color.WHITE);
        else
          m_f_remark.setTextColor(Color.BLACK);
        lp1 = new TableRow.LayoutParams(0,
                TableRow.LayoutParams.MATCH_PARENT);
        lp1.weight = (float) 0.01;
        m_f_remark.setLayoutParams(lp1);
        m_f_remark.setTextSize(1);
        m_f_remark.setGravity(Gravity.CENTER_VERTICAL);
        m_f_remark.setSingleLine();
        row.addView(m_f_remark);
        // Cells Creation
        m_checkbox = new TextView(getApplicationContext());
        m_checkbox.setText(String.valueOf(item.getString("F_CUST_ADDRDONGNM1")));
        if (myApp.get_m_KEY_option9().equals("1"))
          m_checkbox.setTextColor(Color.YELLOW);
        else
          m_checkbox.setTextColor(Color.BLACK);
        m_checkbox.setSingleLine();
        TableRow.LayoutParams lp;
        lp = new TableRow.LayoutParams(0,
                TableRow.LayoutParams.MATCH_PARENT);
        lp.weight = (float) 0.69;
        m_checkbox.setLayoutParams(lp);
        m_checkbox.setTextSize(g_textsize + 2);
        m_checkbox.setGravity(Gravity.CENTER_VERTICAL);
        row.addView(m_checkbox);

        TextView m_f_car_cost = new TextView(getApplicationContext());
        String v_F_ORDER_TOTFEE = String.valueOf(item.getString("F_ORDER_TOTFEE"));
        // Only the first comparison trims F_ETC2, so "백화점" with surrounding spaces falls into the
        // else branch.
        if (String.valueOf(item.getString("F_ETC2").trim()).equals("배달대행") ||
                String.valueOf(item.getString("F_ETC2")).equals("백화점")) {
          // For these two kinds the last two characters are dropped, so "3500" becomes "35". A
          // value of two characters or fewer is shown unchanged.
          if (v_F_ORDER_TOTFEE.length() > 2)
            v_F_ORDER_TOTFEE = v_F_ORDER_TOTFEE.substring(0,v_F_ORDER_TOTFEE.length()-2);
        }
        else{
          // Otherwise every "000" is removed when the value is longer than four characters
          // ("15000" becomes "15"). Shorter values lose every "0" ("3000" becomes "3", "2500"
          // becomes "25").
          if (v_F_ORDER_TOTFEE.length() > 4)
            v_F_ORDER_TOTFEE = v_F_ORDER_TOTFEE.replace("000", "");
          else
            v_F_ORDER_TOTFEE = v_F_ORDER_TOTFEE.replace("0", "");
        }
        m_f_car_cost.setText(String.valueOf(v_F_ORDER_TOTFEE));
        // The tag carries f_seq so the map click handler can read the sequence without looking at
        // other cells.
        m_f_car_cost.setTag(String.valueOf(item.getString("f_seq")));
        if (myApp.get_m_KEY_option9().equals("1"))
          m_f_car_cost.setTextColor(Color.WHITE);
        else
          m_f_car_cost.setTextColor(Color.BLACK);
        m_f_car_cost.setTextSize(19);
        m_f_car_cost.setSingleLine();
        lp = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        lp.weight = (float) 0.1;
        m_f_car_cost.setLayoutParams(lp);
        m_f_car_cost.setGravity(Gravity.CENTER);
        row.addView(m_f_car_cost);
        m_f_car_cost.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (!isOnline()){
              Net_Fail();
              return;
            }
            MyApp myApp = (MyApp) getApplicationContext();
            myApp.set_info_gbn("2");
            myApp.set_v_seq(String.valueOf(((TextView) v).getTag().toString()));
            myApp.set_m_zoom("15");
            Intent intent = new Intent(MyActivity.this,
                    Mymapmain.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
          }
        });

        TextView m_f_car_result_cost = new TextView(getApplicationContext());
        // A zero-weight, size-1 cell that holds f_seq for the row click handler, which reads it by
        // child position.
        m_f_car_result_cost.setText(String.valueOf(item.getString("f_seq")));
        if (myApp.get_m_KEY_option9().equals("1"))
          m_f_car_result_cost.setTextColor(Color.WHITE);
        else
          m_f_car_result_cost.setTextColor(Color.BLACK);
        m_f_car_result_cost.setSingleLine();
        lp = new TableRow.LayoutParams(0,
                TableRow.LayoutParams.MATCH_PARENT);
        lp.weight = (float) 0.0;
        m_f_car_result_cost.setTextSize(1);
        m_f_car_result_cost.setLayoutParams(lp);
        row.addView(m_f_car_result_cost);

        TextView m_f_car_result_cost1 = new TextView(getApplicationContext());
        m_f_car_result_cost1.setText(String.valueOf(item.getString("F_ORDERYN")));
        m_f_car_result_cost1.setSingleLine();
        lp = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        lp.weight = (float) 0.0;
        m_f_car_result_cost1.setLayoutParams(lp);
        m_f_car_result_cost1.setTextSize(1);
        row.addView(m_f_car_result_cost1);
        // Child order in this row is fixed: 0 payment mark, 1 spacer, 2 area name, 3 fee, 4 f_seq,
        // 5 F_ORDERYN. The handler below depends on index 4.
        tableLayout.addView(row);
        row.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (!isOnline())
              return;
            TextView txtedit = null;
            txtedit = null;
            MyApp myApp = (MyApp) getApplicationContext();
            // Index 4 must stay the f_seq cell. Inserting or reordering cells above changes which
            // text becomes the selected sequence.
            txtedit = (TextView) ((TableRow) v).getChildAt(4);
            myApp.set_v_seq(txtedit.getText().toString());
            myApp.set_v_pressgbn("5");
            myApp.set_v_gbn("5");
            // Set to "Y" just before the check, so the detail screen always opens from here; the
            // field is static and visible to other classes.
            OrdDetailYn = "Y";
            if (OrdDetailYn.equals("Y")) {
              Intent intent = new Intent(MyActivity.this, OrdDetail.class);
              intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
              intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
              startActivity(intent);
            }
          }
        });

        /***********************두번째 라인에 출력하기 시작**************************************************/
        row = new TableRow(this);
        row.setClickable(true);

        TextView f_checkbox = new TextView(getApplicationContext());
        f_checkbox.setText("");
        if (myApp.get_m_KEY_option9().equals("1")) {
          f_checkbox.setTextColor(Color.WHITE);
          f_checkbox.setBackgroundResource(R.drawable.border4);
        }else {
          f_checkbox.setTextColor(Color.BLACK);
          f_checkbox.setBackgroundResource(R.drawable.border4w);
        }
        f_checkbox.setPaintFlags(f_checkbox.getPaintFlags()|
                Paint.FAKE_BOLD_TEXT_FLAG);
        f_checkbox.setTypeface(Typeface.MONOSPACE);
        lp = new TableRow.LayoutParams(0,
                TableRow.LayoutParams.MATCH_PARENT);
        lp.weight = (float) 0.0;
        f_checkbox.setLayoutParams(lp);
        f_checkbox.setTextSize(0);
        f_checkbox.setGravity(Gravity.CENTER_VERTICAL);
        row.addView(f_checkbox);

        TextView f_car_num = new TextView(getApplicationContext());
        // When the option6 preference is "1" (also its default when unset), the full address
        // F_CUST_ADDR2 is shown; any other value shows F_CUST_ADDRDONGNM2.
        if (text_KEY_option6.equals("1"))
          f_car_num.setText(String.valueOf(item.getString("F_CUST_ADDR2")));
        else
          f_car_num.setText(String.valueOf(item.getString("F_CUST_ADDRDONGNM2")));
        if (myApp.get_m_KEY_option9().equals("1")) {
          f_car_num.setTextColor(Color.WHITE);
          f_car_num.setBackgroundResource(R.drawable.border4);
        }else {
          f_car_num.setTextColor(Color.BLACK);
          f_car_num.setBackgroundResource(R.drawable.border4w);
        }
        lp = new TableRow.LayoutParams(0,
                TableRow.LayoutParams.MATCH_PARENT);
        lp.weight = (float) 0.9;
        f_car_num.setLayoutParams(lp);
        f_car_num.setTextSize(g_textsize - 3);
        f_car_num.setSingleLine(false);
        f_car_num.setGravity(Gravity.CENTER_VERTICAL);
        row.addView(f_car_num);

        TextView img = new TextView(getApplicationContext());
        img.setText("");
        // Same f_seq tag as the fee cell in the first row, read by the map handler below.
        img.setTag(String.valueOf(item.getString("f_seq")));
        img.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mm1, 0, 0, 0);
        if (myApp.get_m_KEY_option9().equals("1"))
          img.setBackgroundResource(R.drawable.border4);
        else
          img.setBackgroundResource(R.drawable.border4w);
        img.setTextSize(1);
        lp = new TableRow.LayoutParams(0,
                TableRow.LayoutParams.MATCH_PARENT);
        lp.weight = (float) 0.1;
        img.setLayoutParams(lp);
        img.setGravity(Gravity.CENTER);
        row.addView(img);

        TextView img1 = new TextView(getApplicationContext());
        // Zero-weight cell holding f_seq. In this row it is child 3 (0 spacer, 1 address, 2 map
        // icon, 3 f_seq, 4 blank, 5 F_ORDERYN).
        img1.setText(String.valueOf(item.getString("f_seq")));
        if (myApp.get_m_KEY_option9().equals("1")) {
          img1.setTextColor(Color.WHITE);
          img1.setBackgroundResource(R.drawable.border4);
        }else {
          img1.setTextColor(Color.BLACK);
          img1.setBackgroundResource(R.drawable.border4w);
        }
        lp = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        lp.weight = (float) 0.0;
        img1.setLayoutParams(lp);
        img1.setSingleLine();
        img1.setTextSize(1);
        row.addView(img1);

        TextView img4 = new TextView(getApplicationContext());
        img4.setText("");
        if (myApp.get_m_KEY_option9().equals("1")) {
          img4.setTextColor(Color.WHITE);
          img4.setBackgroundResource(R.drawable.border4);
        }else {
          img4.setTextColor(Color.BLACK);
          img4.setBackgroundResource(R.drawable.border4w);
        }
        lp = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        lp.weight = (float) 0.0;
        img4.setLayoutParams(lp);
        img4.setGravity(Gravity.CENTER_VERTICAL);
        img4.setTextSize(0);
        row.addView(img4);

        TextView img5 = new TextView(getApplicationContext());
        img5.setText(String.valueOf(item.getString("F_ORDERYN")));
        img5.setSingleLine();
        // img5 reuses the LayoutParams object already given to img4, so both cells share one
        // params instance with weight 0.
        lp.weight = (float) 0.0;
        img5.setTextSize(1);
        img5.setLayoutParams(lp);
        row.addView(img5);

        tableLayout.addView(row);
        img.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (!isOnline()){
              Net_Fail();
              return;
            }
            MyApp myApp = (MyApp) getApplicationContext();
            myApp.set_info_gbn("2");
            myApp.set_v_seq(String.valueOf(((TextView) v).getTag().toString()));
            myApp.set_m_zoom("15");
            Intent intent = new Intent(MyActivity.this,
                    Mymapmain.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
          }
        });

        row.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (!isOnline())
              return;
            TextView txtedit = null;
            txtedit = null;
            MyApp myApp = (MyApp) getApplicationContext();
            // Index 3 in the second row, unlike index 4 in the first; each handler must match its
            // own row's cell order.
            txtedit = (TextView) ((TableRow) v).getChildAt(3);
            myApp.set_v_seq(txtedit.getText().toString());
            myApp.set_v_pressgbn("5");
            myApp.set_v_gbn("5");
            OrdDetailYn = "Y";
            if (OrdDetailYn.equals("Y")) {
              Intent intent = new Intent(MyActivity.this, OrdDetail.class);
              intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
              intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
              startActivity(intent);
            }
          }
        });

      }
    } catch (JSONException e) {
    }
    isStop1 = false;
    // Drops queued messages with code 0 so the handler does not call Init again after this
    // rebuild.
    mHandler.removeMessages(what);
    isStop = true;
  }
}

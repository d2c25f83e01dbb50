package com.jalsaro.baegopa;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Spinner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that fetches order lists and dispatch counts from the order server; it also listens for
 * clicks, long clicks, touches and text-to-speech init.
 */
public class MyActivity<DbselectActivity> extends Activity  implements View.OnClickListener, View.OnLongClickListener, TextToSpeech.OnInitListener, View.OnTouchListener {

    Button btcmdInq,btcmdend  ;
    public  String v_f_orderyncnt = "0";
    private String PhoneNumber = "";
    private String jsonString1 = "",jsonString2 = "";
    private String s_orderinqgbn = "";
    /**
     * Static, so a value set here is shared by all instances and is sent with the next fg "1"
     * request only.
     */
    public static  String OrdYnseq = "";
    public static  String v_baechcnt = "";
    public String v_delaytime = "";

    /**
     * Fetches the list for fg and stores the raw body: fg "1" goes to jsonString1, any other fg to
     * jsonString2. Runs the request synchronously on the calling thread.
     */
    private void order_asyncsearch(String fg) throws JSONException {
        if(isOnline() == false) {
            CheckTypesTask1 task = new CheckTypesTask1();
            if (task.getStatus() == AsyncTask.Status.RUNNING ){  //실행 도중인지 아닌지 판별하여 분기 시킴.
                task.cancel(true);
            }
        } else {
            MyApp m_global = (MyApp)getApplicationContext();
            s_orderinqgbn = "";
            // Only the labels "자사" and "타사" map to codes "1" and "2"; any other label sends an
            // empty igbn.
            if (m_global.get_m_orderinqgbn().equals("자사")) {
                s_orderinqgbn = "1";
            }
            if (m_global.get_m_orderinqgbn().equals("타사")) {
                s_orderinqgbn = "2";
            }

            // "전체" means no filter, so it is stripped; a value of exactly "전체" is sent as an empty
            // parameter.
            String u_KEY_distance =  m_global.get_m_KEY_distance().replace("전체","");

            String str_top = "";
            String str_call = "";
            String str_addr = "";

            try {
                String output1 = m_global.get_my_brannm();
                str_top = URLEncoder.encode(output1, "utf-8");
                String output2 = m_global.get_m_kisa_CALLCENTERCD();
                str_call = URLEncoder.encode(output2, "utf-8");
            } catch (UnsupportedEncodingException e) {
                str_top = "";
            }

            try {
                String my_addr = m_global.get_my_addr();
                String _addr = URLEncoder.encode(my_addr, "utf-8");
            } catch (UnsupportedEncodingException e) {
            }

            try {
                String my_addr = m_global.get_my_addr();
                str_addr = URLEncoder.encode(my_addr, "utf-8");
            } catch (UnsupportedEncodingException e) {
                str_addr = "";
            }

            Spinner spinner = (Spinner) findViewById(R.id.orderinqgbn);
            // igbn above was taken from the value stored before this line, so a new spinner choice
            // is sent from the next call on.
            m_global.set_m_orderinqgbn(spinner.getSelectedItem().toString());

            StringBuilder jsonHtml1 = new StringBuilder();
            try {

                URL url = new URL("https://www.order-api.example/admin/metro/delvsearch0508N2N.asp?fg=" + fg + "&meq=" + m_global.get_my_seq().toString() + "&call=" + str_call + "&Oyn=" + m_global.get_m_KISA_ORDERYN() + "&a=" + u_KEY_distance + "&b=" + m_global.get_m_KEY_fare().replace("전체", "") + "&bs=" + m_global.get_m_INQ_BUN() + "&a1=" + m_global.get_my_lat() + "&a2=" + m_global.get_my_lng() + "&a3=" + str_addr  + "&igbn=" + s_orderinqgbn  +  "&sec=" + m_global.get_m_kisa_second() + "&deg=" + m_global.get_m_kisa_degree()+ "&ph=" + PhoneNumber + "&OrdYnseq=" + OrdYnseq);
                // fg "5" uses the archive host, fg "1" the endpoint that also sends the phone and
                // OrdYnseq, and every other fg an endpoint without igbn, sec, deg, ph or OrdYnseq.
                if (fg.equals("5")) {
                    url = new URL("https://www.order-archive.example/admin/metro/delvsearch_endn.asp?f_gbn="   + fg + "&my_seq=" + m_global.get_my_seq().toString() + "&jobgb=" + m_global.get_my_kisa_jobgb().trim().toString() + "&my_brannm=" + str_top + "&call=" + str_call + "&cargb=" + m_global.get_m_KISA_CARGB().trim().toString()  + "&Oyn=" + m_global.get_m_KISA_ORDERYN().trim().toString() + "&a=" + u_KEY_distance + "&b=" + m_global.get_m_KEY_fare().replace("전체", ""));
                }else if (fg.equals("1")) {
                    url = new URL("https://www.order-api.example/admin/metro/delvsearch0508N2N.asp?fg="    + fg +  "&meq=" + m_global.get_my_seq().toString() + "&call=" + str_call + "&Oyn=" + m_global.get_m_KISA_ORDERYN() + "&a=" + u_KEY_distance + "&b=" + m_global.get_m_KEY_fare().replace("전체", "") + "&bs=" + m_global.get_m_INQ_BUN() + "&a1=" + m_global.get_my_lat() + "&a2=" + m_global.get_my_lng() + "&a3=" + str_addr  + "&igbn=" + s_orderinqgbn  + "&sec=" + m_global.get_m_kisa_second() + "&deg=" + m_global.get_m_kisa_degree()+ "&ph=" + PhoneNumber + "&OrdYnseq=" + OrdYnseq);
                }else {
                    url = new URL("https://www.order-api.example/admin/metro/delvsearch0815.asp?f_gbn="    + fg +   "&my_seq=" + m_global.get_my_seq().toString() + "&jobgb=" + m_global.get_my_kisa_jobgb().trim().toString() + "&my_brannm=" + str_top + "&call=" + str_call + "&cargb=" + m_global.get_m_KISA_CARGB().trim().toString()  + "&Oyn=" + m_global.get_m_KISA_ORDERYN().trim().toString() + "&a=" + u_KEY_distance + "&b=" + m_global.get_m_KEY_fare().replace("전체", "") + "&bs=" + m_global.get_m_INQ_BUN()+ "&a1=" + m_global.get_my_lat() + "&a2=" + m_global.get_my_lng() + "&a3=" + str_addr);
                }
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                if (conn != null) {
                    conn.setConnectTimeout(3000);
                    conn.setUseCaches(false);
                    // A non-200 reply leaves the body empty, and that empty string still replaces
                    // the stored result.
                    if (conn.getResponseCode() == 200) {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                        while (true) {
                            String line = reader.readLine();
                            if (line == null) {
                                break;
                            }
                            jsonHtml1.append(line + "\n");
                        }
                        reader.close();
                    }
                    conn.disconnect();
                }
            } catch (Exception ex) {
                // On any failure the previous stored result is kept, but the one-shot OrdYnseq is
                // still cleared.
                OrdYnseq = "";
                return;
            }
            if (fg.equals("1")){
                jsonString1 = jsonHtml1.toString();
            }else{
                jsonString2 = jsonHtml1.toString();
            }

            // Cleared after every completed request so OrdYnseq is sent at most once.
            OrdYnseq = "";
        }
    }

    private void inqbot() {
        // Reset first so an old count does not stay shown; when offline the plain label remains.
        btcmdend.setText("배차") ;
        if(isOnline() == false) {
            return ;
        } else {
            StringBuilder jsonHtml1 = new StringBuilder();
            MyApp m_global = (MyApp)getApplicationContext();
            try {
                URL url = new URL("https://www.order-api.example/admin/metro/delvsearchbot.asp?meq="    + m_global.get_my_seq());

                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                if( conn != null ){
                    // On a failed or timed-out connection the body stays empty, JSONArray then
                    // throws, and the previous counts are kept.
                    conn.setConnectTimeout(1000);
                    conn.setUseCaches(false);
                    if( conn.getResponseCode() == 200 ){

                        BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                        while (true) {
                            String line = reader.readLine();
                            if (line == null) {
                                break;
                            }
                            jsonHtml1.append(line + "\n");
                        }
                        reader.close();
                    }
                    conn.disconnect();
                }
            } catch (Exception ex) {
            }

            String jsonHtml = jsonHtml1.toString();
            JSONObject jsonObject = null;
            try {
                JSONArray ja = new JSONArray(jsonHtml);
                int length = ja.length();
                if( length > 0 )
                {
                    for (int i = 0; i < length; i++) {
                        // Only the first element carries the counts; later elements are ignored.
                        if (i == 0) {
                            try {
                                jsonObject = ja.getJSONObject(i);
                                // If a key is missing, the fields set before it keep their new
                                // values and the rest keep their old ones.
                                v_f_orderyncnt = String.valueOf(jsonObject.getString("f_orderyncnt"));
                                v_baechcnt = String.valueOf(jsonObject.getString("f_baechacnt"));
                                v_delaytime = String.valueOf(jsonObject.getString("f_delaytime"));
                                btcmdInq.setText("접수");
                                // A count of "0" keeps the plain label; a count of "3" shows
                                // "배차3".
                                if (!v_baechcnt.equals("0")) {
                                    btcmdend.setText("배차" + v_baechcnt);
                                }
                            } catch (Exception e) {
                            }
                        }

                    }
                }

            }  catch (JSONException e2) {
                return;
            }
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        ProgressDialog dig = new ProgressDialog(this);

        dig.setTitle("2초제한...");
        dig.setMessage("2초제한...");

        WindowManager.LayoutParams lpWindow = dig.getWindow().getAttributes();

        lpWindow.width = WindowManager.LayoutParams.MATCH_PARENT;

        lpWindow.height = WindowManager.LayoutParams.MATCH_PARENT;

        return dig;
    }


}

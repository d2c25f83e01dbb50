package com.jalsaro.baegopa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.SoundPool;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyActivity<DbselectActivity> extends Activity implements View.OnClickListener, View.OnTouchListener, View.OnLongClickListener, TextToSpeech.OnInitListener {
    public static String OrdDetailYn = "";
    public static String OrdYnseq = "";
    public static String text_KEY_ID = "";
    public static String v_jikgbn = "";

    Button btcmdInq;
    Button btcmdend;
    Button btinformd;

    int ddok;
    int ddok1;

    public String v_workgbn = "Y";
    public String v_gps = "";
    public String v_lastseq = "";
    public String text_KEY_option6 = "";
    private String appVersion = "";
    private String PhoneNumber = "";
    private String s_tts = "";
    private String jsonString1 = "";
    private String jsonString2 = "";
    private String s_orderinqgbn = "";
    private String myText1 = "";
    private String myText2 = "";
    private int s_cnt = 0;

    private String v_bellgbn = "";

    private TextToSpeech myTTS;

    SoundPool pool;


    // GPS와 네트워크 위치가 모두 켜져 있는지 확인하고, 아니면 설정 화면 이동을 묻는다
    private boolean chkGpsService() {

        String gps = Settings.Secure.getString(getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);

        if (!(gps.matches(".*gps.*") && gps.matches(".*network.*"))) {

            AlertDialog.Builder gsDialog = new AlertDialog.Builder(this);
            gsDialog.setTitle("위치 서비스 설정");
            gsDialog.setMessage("무선 네트워크 사용, GPS 위성 사용을 모두 체크하셔야 정확한 위치 서비스가 가능합니다.\n위치 서비스 기능을 설정하시겠습니까?");
            gsDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    startActivity(intent);
                }
            }).setNegativeButton("NO", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    v_gps = "N";
                    Toast.makeText(MyActivity.this, "GPS를 켜주세요", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }).create().show();
            return false;

        } else {
            v_gps = "Y";
            return true;
        }
    }


    private void chgchgButtonButton1() {
        try {

            btinformd.setTextColor(Color.WHITE);
            btcmdInq.setTextColor(Color.WHITE);
            btcmdend.setTextColor(Color.RED);


            btcmdend.setTextSize(25);

        } catch (NullPointerException alertDialog) {
            Toast.makeText(this, "" + alertDialog.toString(), Toast.LENGTH_SHORT).show();

        }

    }

    private void chgchgButtonButton2() {
        try {

            btcmdInq.setTextColor(Color.WHITE);
            btcmdend.setTextColor(Color.WHITE);
            btinformd.setTextColor(Color.RED);

            btinformd.setTextSize(25);

        } catch (NullPointerException alertDialog) {
            Toast.makeText(this, "" + alertDialog.toString(), Toast.LENGTH_SHORT).show();

        }

    }


    private void chgchgButtonButton3() {
        try {


            btinformd.setTextColor(Color.WHITE);
            btcmdInq.setTextColor(Color.RED);
            btcmdend.setTextColor(Color.WHITE);


            btcmdend.setTextSize(25);

        } catch (NullPointerException alertDialog) {
            Toast.makeText(this, "" + alertDialog.toString(), Toast.LENGTH_SHORT).show();

        }

    }


    public void checkGPS() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MyActivity.this);


        alertDialogBuilder
                .setMessage("GPS사용을 체크하시겠습니까 ?")
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {

                                // GPS설정 화면으로 이동

                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

                                startActivityForResult(intent, 0);

                            }

                        })
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                dialog.cancel();
                            }
                        });


        AlertDialog alert = alertDialogBuilder.create();


        alert.setTitle("GPS확인");

        alert.show();

    }


    public void Update(String url) {

        if (!isOnline()) {
            Toast.makeText(getApplicationContext(), "네트워크 미접속 ",
                    Toast.LENGTH_LONG).show();

            return;
        }

        try {
            URL url1 = new URL(url);
            HttpURLConnection httpURLConnection = (HttpURLConnection) url1.openConnection();
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setDoOutput(true);
            httpURLConnection.connect();

            String PATH = Environment.getExternalStorageDirectory() + "/download/";
            File file = new File(PATH);
            file.mkdirs();
            File outputFile = new File(file, "baegopa.apk");
            FileOutputStream fos = new FileOutputStream(outputFile);

            InputStream is = httpURLConnection.getInputStream();

            byte[] buffer = new byte[1024];
            int len1 = 0;
            while ((len1 = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len1);
            }
            fos.close();
            is.close();

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/download/" + "baegopa.apk")), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (IOException e) {

        }
    }

    /*****************WORKCHk 체크*************************************/

    public void work_chk() {


        if (!isOnline()) {
            Toast.makeText(getApplicationContext(), "네트워크 미접속 ",
                    Toast.LENGTH_LONG).show();

            return;
        }
        if (text_KEY_ID.equals("")) {
            Toast.makeText(getApplicationContext(), "전화번호 등록하세요", Toast.LENGTH_LONG).show();
            return;
        }
        PhoneNumber = text_KEY_ID;

        URL url;
        String myResult = "";

        StringBuilder jsonHtml = new StringBuilder();

        MyApp appState = ((MyApp) getApplicationContext());

        try {
            // 연결 url 설정
            url = new URL("https://www.order-server.example/admin/metro/workchk.asp?PhoneNumber=" + text_KEY_ID);
            // 커넥션 객체 생성
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

            // 연결되었으면.
            if (conn != null) {
                conn.setConnectTimeout(1000);
                conn.setUseCaches(false);
                // 연결되었음 코드가 리턴되면.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    BufferedReader br = new BufferedReader(new InputStreamReader(
                            conn.getInputStream()));
                    for (; ; ) {
                        // 웹상에 보여지는 텍스트를 라인단위로 읽어 저장.
                        String line = br.readLine();
                        if (line == null)
                            break;
                        // 저장된 텍스트 라인을 jsonHtml에 붙여넣음
                        jsonHtml.append(line + "\n");
                    }
                    br.close();
                }
                conn.disconnect();

            }
        } catch (Exception ex) {
            return;
        }

        myResult = jsonHtml.toString();
        try {
            JSONArray arr = new JSONArray(myResult);
            int cnt = arr.length();

            if (cnt > 0) {
                v_workgbn = "Y";

            } else {
                work_save();


            }

        } catch (JSONException e) {
        }

    }

    /*****************Start체크*************************************/


    public void Start() {

        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MyActivity.this);
        alertDialogBuilder.setMessage("출근여부를 선택하세요?")
                .setCancelable(false)
                .setPositiveButton("Yes",

                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                work_save();


                            }
                        })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();
                        finish();
                    }
                });
        final AlertDialog alert = alertDialogBuilder.create();
        alert.setTitle("출퇴근관리");
        alert.show();
    }


    private void order_asyncsearchbend() {
        String s_user = "";

        try {

            if (OrdDetailYn.equals("Y")) {


                return;
            }

            MyApp appState = ((MyApp) getApplicationContext());
            JSONArray arr = new JSONArray(jsonString2);

            jsonString2 = "";
            v_bellgbn = "";
            v_jikgbn = "";

            if (String.valueOf(arr.length()).equals("0")) {

                v_bellgbn = "";
                v_jikgbn = "";
                s_cnt = 0;
            }

            for (int i = 0, l = arr.length(); i < l; i++) {


                JSONObject dd = arr.getJSONObject(i);

                if (arr.length() > s_cnt) {


                    v_bellgbn = "Y";


                }


                if ((String.valueOf(dd.getString("F_STATUS")).equals("01")) && (String.valueOf(dd.getString("f_kisa_seq")).equals(appState.get_my_seq().toString()))) {
                    s_user = String.valueOf(dd.getString("F_STATUS"));
                }


                if ((String.valueOf(dd.getString("F_STATUS")).equals("01")) && (String.valueOf(dd.getString("order_gbn")).equals("N"))) {


                    v_bellgbn = "Y";

                    v_jikgbn = "Y";


                }


                if (!(s_user.equals("01")) || String.valueOf(dd.getString("f_kisa_seq")).equals(appState.get_my_seq().toString())) {

                    if (i == 0) {


                        v_lastseq = String.valueOf(dd.getString("f_seq"));


                    }


                }


                if ((v_bellgbn.equals("Y")) && (i == arr.length() - 1) && (!OrdDetailYn.equals("Y"))) {

                    Toast.makeText(this, "v_bellgbn:" + v_bellgbn, Toast.LENGTH_SHORT).show();

                    Toast.makeText(this, "ja:" + String.valueOf(arr.length() - 1), Toast.LENGTH_SHORT).show();


                    if (!(OrdDetailYn.equals("Y"))) {


                        if (v_jikgbn.equals("Y")) {

                            pool.play(ddok1, 1, 1, 0, 0, 1);
                        } else {
                            pool.play(ddok, 1, 1, 0, 0, 1);
                        }

                        if (appState.get_m_ttl().equals("1")) {

                            myText1 = String.valueOf(dd.getString("F_CUST_ADDRDONGNM1"));

                            if (text_KEY_option6.equals("1")) {
                                myText2 = String.valueOf(dd.getString("F_CUST_ADDR2"));

                            } else {

                                myText2 = String.valueOf(dd.getString("F_CUST_ADDRDONGNM2"));


                            }


                            myTTS.speak(myText1, TextToSpeech.QUEUE_FLUSH, null);
                            myTTS.speak(myText2, TextToSpeech.QUEUE_ADD, null);


                        }

                        appState.set_m_ss_msg(String.valueOf(dd.getString("F_CUST_ADDRDONGNM1")));

                        s_tts = String.valueOf(dd.getString("f_seq"));


                        Toast.makeText(getApplicationContext(), appState.get_m_ss_msg(), Toast.LENGTH_LONG).show();

                    }


                }


            }


            s_cnt = arr.length();


        } catch (JSONException e) {
        }

    }

    private void movewebkong() {


        MyApp appState = ((MyApp) getApplicationContext());
        appState.set_kong_gbn1("1");

        Intent i = new Intent(this, Backmsg.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);


        startActivity(i);

    }


    private void back_msg(String departure, String arrival, String fare, String branch) {


        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MyActivity.this);
        alertDialogBuilder.setMessage("츨빌지: " + departure + "\n" + "도착지: " + arrival + "\n" + "요금: " + fare
                + "\n" + "접수점: " + branch).setCancelable(false)
                .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {


                    }
                });


        final AlertDialog alert = alertDialogBuilder.create();
        alert.setTitle("신규 오더");

        alert.show();


    }


    private void order_asyncsearchb(String s) {


        jsonString1 = "";


        if (!isOnline()) {
            Toast.makeText(getApplicationContext(), "네트워크 미접속 ",
                    Toast.LENGTH_LONG).show();

            return;
        }


        MyApp appState = ((MyApp) getApplicationContext());


        s_orderinqgbn = "";


        String s_distance = appState.get_m_KEY_distance().replace("전체", "");

        if (appState.get_m_orderinqgbn().equals("자사")) {
            s_orderinqgbn = "1";
        }

        if (appState.get_m_orderinqgbn().equals("타사")) {
            s_orderinqgbn = "2";
        }


        String s_callcttnm = "";

        String s_callcenter = "";


        try {
            s_callcttnm = URLEncoder.encode(appState.get_my_brannm(), "utf-8");
            s_callcenter = URLEncoder.encode(appState.get_m_kisa_CALLCENTERCD(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            s_callcenter = "";
        }

        try {
            s_callcttnm = URLEncoder.encode(appState.get_my_addr(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            s_callcttnm = "";
        }


        try {
            s_callcttnm = URLEncoder.encode(appState.get_my_addr(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            s_callcttnm = "";
        }


        appState.set_m_orderinqgbn(((Spinner) findViewById(R.id.orderinqgbn)).getSelectedItem().toString());


        try {
            s_callcttnm = URLEncoder.encode(appState.get_my_brannm(), "utf-8");
            s_callcenter = URLEncoder.encode(appState.get_m_kisa_CALLCENTERCD(), "utf-8");
        } catch (UnsupportedEncodingException e) {
        }

        try {
            s_callcttnm = URLEncoder.encode(appState.get_my_addr(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            s_callcttnm = "";
        }


        URL url = null;

        StringBuilder jsonHtml = new StringBuilder();

        try {
            // 연결 url 설정
            url = new URL("https://www.order-server.example/admin/metro/delvsearch0508N2N.asp?fg=1&meq=" + appState.get_my_seq().toString() + "&call=" + s_callcenter + "&Oyn=" + appState.get_m_KISA_ORDERYN()

                    + "&a=" + s_distance + "&b=" + appState.get_m_KEY_fare().replace("전체", "") + "&bs=" + appState.get_m_INQ_BUN() + "&a1=" + appState.get_my_lat()

                    + "&a2=" + appState.get_my_lng() + "&a3=" + s_callcttnm + "&igbn=" + s_orderinqgbn + "&sec=" + appState.get_m_kisa_second()

                    + "&deg=" + appState.get_m_kisa_degree() + "&ph=" + PhoneNumber + "&OrdYnseq=" + OrdYnseq


            );
            // 커넥션 객체 생성
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

            // 연결되었으면.
            if (conn != null) {
                conn.setConnectTimeout(1000);
                conn.setUseCaches(false);
                // 연결되었음 코드가 리턴되면.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    BufferedReader br = new BufferedReader(new InputStreamReader(
                            conn.getInputStream()));
                    for (; ; ) {
                        // 웹상에 보여지는 텍스트를 라인단위로 읽어 저장.
                        String line = br.readLine();
                        if (line == null)
                            break;
                        // 저장된 텍스트 라인을 jsonHtml에 붙여넣음
                        jsonHtml.append(line + "\n");
                    }

                    br.close();
                }
                conn.disconnect();
            }
        } catch (Exception ex) {
            jsonString2 = "";

        }


        jsonString1 = jsonHtml.toString();


    }


    public void work_save() {


        if (!isOnline()) {
            Toast.makeText(getApplicationContext(), "네트워크 미접속 ",
                    Toast.LENGTH_LONG).show();

            return;
        }
        if (text_KEY_ID.equals("")) {
            Toast.makeText(getApplicationContext(), "전화번호 등록하세요", Toast.LENGTH_LONG).show();
            return;
        }
        PhoneNumber = text_KEY_ID;

        URL url;
        String myResult = "";

        StringBuilder jsonHtml = new StringBuilder();

        MyApp appState = ((MyApp) getApplicationContext());

        try {
            // 연결 url 설정
            url = new URL("https://www.order-server.example/admin/metro/worksave.asp?PhoneNumber=" + text_KEY_ID);
            // 커넥션 객체 생성
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

            // 연결되었으면.
            if (conn != null) {
                conn.setConnectTimeout(1000);
                conn.setUseCaches(false);
                // 연결되었음 코드가 리턴되면.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    BufferedReader br = new BufferedReader(new InputStreamReader(
                            conn.getInputStream()));
                    for (; ; ) {
                        // 웹상에 보여지는 텍스트를 라인단위로 읽어 저장.
                        String line = br.readLine();
                        if (line == null)
                            break;
                        // 저장된 텍스트 라인을 jsonHtml에 붙여넣음
                        jsonHtml.append(line + "\n");
                    }
                    br.close();
                }
                conn.disconnect();

            }
        } catch (Exception ex) {
            return;
        }

        myResult = jsonHtml.toString();
        try {
            JSONArray arr = new JSONArray(myResult);
            int cnt = arr.length();

            if (cnt > 0) {
                v_workgbn = "Y";

                CheckTypesTask1 task = new CheckTypesTask1();
                if (task.getStatus() != AsyncTask.Status.RUNNING) {
                    task.execute(appState.get_v_gbn());
                }

            } else {
                Start();


            }

        } catch (JSONException e) {
        }

    }


    public void ordercancel() {

        Intent intent = new Intent(this, OrdCancel.class);
        startActivity(intent);

    }

    public void order_search(String gbn1) {

        if (!isOnline()) {
            Toast.makeText(getApplicationContext(), "네트워크 미접속 ",
                    Toast.LENGTH_LONG).show();

            return;
        }



        MyApp appState = ((MyApp) getApplicationContext());
        s_orderinqgbn = "";
        if (appState.get_m_orderinqgbn().equals("자사")) {
            s_orderinqgbn = "1";
        }

        if (appState.get_m_orderinqgbn().equals("타사")) {
            s_orderinqgbn = "2";
        }



        if (!(appVersion.equals(appState.get_v_version()))) {
            if (!appState.get_v_version().toString().equals("")) {

                if (!isOnline()) {

                    CheckTypesTask1 task = new CheckTypesTask1();
                    if (task.getStatus() == AsyncTask.Status.RUNNING) {

                        task.cancel(true);
                    }
                    return;
                }


            }
        }


        if (appState.get_my_kisa_jobgb().equals("11") || appState.get_my_kisa_jobgb().equals("12") || appState.get_my_kisa_jobgb().equals("13")) {


            appState.set_v_gbn(gbn1);

            if (!isOnline()) {
                CheckTypesTask1 task = new CheckTypesTask1();
                if (task.getStatus() == AsyncTask.Status.RUNNING) {

                    task.cancel(true);
                }
                return;
            }



            CheckTypesTask1 task = new CheckTypesTask1();
            if (task.getStatus() == AsyncTask.Status.RUNNING) {


                task.cancel(true);
            } else {
                task.execute(gbn1);
            }

        } else {
            return;
        }

    }

}

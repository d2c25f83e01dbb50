package com.jalsaro.baegopa;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Criteria;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.NotificationCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.Toast;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import java.net.URISyntaxException;
import java.util.ArrayList;

public class MyActivity<DbselectActivity> extends Activity implements View.OnClickListener
        ,View.OnLongClickListener,TextToSpeech.OnInitListener,View.OnTouchListener {

    public static Context mContext;
    private static Activity AActivity;
    SoundPool pool;
    int ddok, ddok1;
    public static String text_KEY_ID="";
    public static String KEY_ID = "my_preference";
    public  static String KEY_addrmore= "my_preference";
    public  static String KEY_chkinfo= "my_preference";
    public static String KEY_botvisible= "my_preference";
    public static String KEY_cacbun1 = "my_preference";
    public static String KEY_cacbun2 = "my_preference";
    public static String KEY_option4 = "my_preference";
    public static String KEY_option6 = "my_preference";
    public static String KEY_option9 = "my_preference";
    public static String KEY_orderinqbun = "my_preference";
    public static String KEY_orderinqgbn = "my_preference";
    public static String KEY_voice1 = "my_preference";
    public static String KEY_voice2 = "my_preference";
    public static String KEY_voice3 = "my_preference";
    public String text_KEY_option4="";
    public String text_KEY_option6="";
    public String text_KEY_option9="";
    public String text_KEY_voice1 = "";
    public String text_KEY_voice2 = "";
    public String text_KEY_voice3 = "";
    private String appVersion = "";
    private String v_F_SEC_KISA = "";
    int val = 0;
    int val1 = 0;
    ArrayList<String> arraylist;
    Handler handlerk;
    LocationManager mLocMgr;
    private Socket mSocket;
    private TextToSpeech myTTS;
    TelephonyManager telephonyManager;

    private Emitter.Listener onConnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {}
    };

    // 통화 중이 되면 중지 상태로 전환
    private PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                MyActivity.isStop = true;
                isStop1 = true;
            }
        }
    };

    Button bt1, bt6, bt9, bt12,btcmdInq,btcmdend,btinformd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.myactivity);
        mContext = this;
        myTTS = new TextToSpeech(this, this);
        registerFinishedReceiver();
        AActivity = this;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        //Preference 불러오기
        SharedPreferences pref = getSharedPreferences("PreSetID", 0);
        text_KEY_ID = pref.getString(KEY_ID, "");
        Toast.makeText(this, text_KEY_ID, Toast.LENGTH_SHORT).show();
        if (text_KEY_ID.equals("")) {
            Intent intm = new Intent(MyActivity.this, com.jalsaro.baegopa.Idlogin.class);
            startActivity(intm);
        }
        query2();
        MyApp appState = (MyApp) getApplicationContext();
        appState.set_v_gbn("1");
        int Rwidth = (int) (width * 0.24);
        int Rheight1 = (int) (Rwidth * 0.6);
        appState.set_m_buttonsize(Rwidth);
        appState.set_m_buttonsize1(Rheight1);
        appState.set_m_textheight(height);

        try {
            appVersion = (this.getPackageManager().getPackageInfo(this.getPackageName(), 0)).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
        appVersion="4.7";
        ScrollView sc = (ScrollView) findViewById(R.id.ScrollV);
        sc.setOnTouchListener(this);
        btcmdend = (Button) findViewById(R.id.cmdend);
        btinformd = (Button) findViewById(R.id.inform);
        btcmdInq = (Button) findViewById(R.id.cmdInq);
        btcmdend.setOnClickListener(this);
        btcmdInq.setOnClickListener(this);
        btinformd.setOnClickListener(this);
        bt1 = (Button) findViewById(R.id.admin);
        bt1.setOnClickListener(this);
        Button btcmdset = (Button) findViewById(R.id.cmdset);
        btcmdset.setOnClickListener(this);
        bt6 = (Button) findViewById(R.id.confirm);
        bt6.setOnClickListener(this);
        bt9 = (Button) findViewById(R.id.distance);
        bt9.setOnClickListener(this);
        bt12 = (Button) findViewById(R.id.cmdfare);
        bt12.setOnClickListener(this);
        btcmdend.setTextColor(0xFFFFFFFF);
        btcmdInq.setTextColor(0xFFFF0000);
        btinformd.setTextColor(0xFFFFFFFF);

            cert_chk();



        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //콜 잔반지정
        pref = getSharedPreferences("PreSet16", 0);
        appState.set_m_order_kcnt(pref.getString(KEY_cacbun1, "0"));
        pref = getSharedPreferences("PreSet17", 0);
        appState.set_m_order_jcnt(pref.getString(KEY_cacbun2, "0"));


        mLocMgr = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        String locProvider = mLocMgr.getBestProvider(MyActivity.getCriteria(), true);
        try {
            mLocMgr.requestLocationUpdates(locProvider, 1000, (float) 0, mLocListener);
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.v("c", ex.toString());
        }
        pref = getSharedPreferences("PreSet11", 0);
        text_KEY_option9 = pref.getString(KEY_option9, "1");
        pref = getSharedPreferences("PreSetaddrmore", 0);
        appState.set_m_addrmore(pref.getString(KEY_addrmore, "2"));
        pref = getSharedPreferences("PreSetchkinfo", 0);
        appState.set_m_chkinfo(pref.getString(KEY_chkinfo, "1"));

        LinearLayout layx = (LinearLayout) findViewById(R.id.totalLayout);

        if (text_KEY_option9.equals("1")) {
            layx.setBackgroundColor(Color.BLACK);
        } else {
            layx.setBackgroundColor(Color.WHITE);
        }

        //하단번호 보이기/안보이기
        SharedPreferences pref2 = getSharedPreferences("prefstrchkbotvisible", 0);
        KEY_botvisible = pref2.getString(KEY_botvisible, "");
        if (KEY_botvisible.equals("1")){
            FrameLayout  fr11=(FrameLayout) findViewById(R.id.Frmbot1);
            fr11.setVisibility(View.GONE);

            FrameLayout  fr12=(FrameLayout) findViewById(R.id.fbottomtxt);
            fr12.setVisibility(View.GONE);
        }
        //지도,길안내,음성안내,원거리문선음성안내
        appState.set_m_KEY_option9(text_KEY_option9);
        pref = getSharedPreferences("PreSet6", 0);
        text_KEY_option4 = pref.getString(KEY_option4, "");
        appState.set_m_KEY_option4(text_KEY_option4);
        pref = getSharedPreferences("PreSet8", 0);
        text_KEY_option6 = pref.getString(KEY_option6, "1");
        appState.set_m_KEY_option6(text_KEY_option6);
        pref = getSharedPreferences("PreSetvoice1", 0);
        text_KEY_voice1 = pref.getString(KEY_voice1, "벨6");
        appState.set_my_voice1(text_KEY_voice1);
        pref = getSharedPreferences("PreSetvoice2", 0);
        text_KEY_voice2 = pref.getString(KEY_voice2, "벨9");
        appState.set_my_voice2(text_KEY_voice2);
        pref = getSharedPreferences("PreSetvoice3", 0);
        text_KEY_voice3 = pref.getString(KEY_voice3, "벨5");
        appState.set_my_voice3(text_KEY_voice3);
        pool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        ddok = pool.load(this, R.raw.bell, 1); //칼콜
        ddok1 = pool.load(this, R.raw.bell5, 1); //띠로롱

        if (text_KEY_voice1.equals("벨")) {
            ddok = pool.load(this, R.raw.bell, 1); //칼콜
        }
        if (text_KEY_voice1.equals("벨1")) {
            ddok = pool.load(this, R.raw.bell1, 1); //칼콜
        }
        if (text_KEY_voice1.equals("벨2")) {
            ddok = pool.load(this, R.raw.bell2, 1); //칼콜
        }
        if (text_KEY_voice1.equals("벨3")) {
            ddok = pool.load(this, R.raw.bell3, 1); //칼콜
        }
        if (text_KEY_voice1.equals("벨4")) {
            ddok = pool.load(this, R.raw.bell4, 1); //칼콜
        }
        if (text_KEY_voice1.equals("벨5")) {
            ddok = pool.load(this, R.raw.bell5, 1); //칼콜
        }
        if (text_KEY_voice1.equals("벨6")) {
            ddok = pool.load(this, R.raw.bell6, 1); //칼콜
        }
        if (text_KEY_voice1.equals("벨7")) {
            ddok = pool.load(this, R.raw.bell7, 1); //칼콜
        }
        if (text_KEY_voice1.equals("벨8")) {
            ddok = pool.load(this, R.raw.bell8, 1); //칼콜
        }
        if (text_KEY_voice1.equals("벨9")) {
            ddok = pool.load(this, R.raw.bell9, 1); //칼콜
        }
        //전체
        if (text_KEY_voice3.equals("벨")) {
            ddok1 = pool.load(this, R.raw.bell, 1);
        }
        if (text_KEY_voice3.equals("벨1")) {
            ddok1 = pool.load(this, R.raw.bell1, 1);
        }
        if (text_KEY_voice3.equals("벨2")) {
            ddok1 = pool.load(this, R.raw.bell2, 1);
        }
        if (text_KEY_voice3.equals("벨3")) {
            ddok1 = pool.load(this, R.raw.bell3, 1);
        }
        if (text_KEY_voice3.equals("벨4")) {
            ddok1 = pool.load(this, R.raw.bell4, 1);
        }
        if (text_KEY_voice3.equals("벨5")) {
            ddok1 = pool.load(this, R.raw.bell5, 1);
        }
        if (text_KEY_voice3.equals("벨6")) {
            ddok1 = pool.load(this, R.raw.bell6, 1);
        }
        if (text_KEY_voice3.equals("벨7")) {
            ddok1 = pool.load(this, R.raw.bell7, 1);
        }
        if (text_KEY_voice3.equals("벨8")) {
            ddok1 = pool.load(this, R.raw.bell8, 1);
        }
        if (text_KEY_voice3.equals("벨9")) {
            ddok1 = pool.load(this, R.raw.bell9, 1);
        }
        arraylist = new ArrayList<String>();
        arraylist.add("거리순");
        arraylist.add("시간순");
        arraylist.add("자사+시간순");
        arraylist.add("자사+거리순");
        ArrayAdapter adapter = new ArrayAdapter(this,
                android.R.layout.simple_spinner_dropdown_item, arraylist);

        Spinner spinner = (Spinner) findViewById(R.id.inqbun);
        spinner.setPrompt("조회구분");
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView parent, View v, int position, long id) {
                MyApp appState = (MyApp) getApplicationContext();
                Spinner spinner = (Spinner) findViewById(R.id.inqbun);
                String nn = spinner.getSelectedItem().toString();
                String bun1 = nn;
                if (nn.equals("거리순")) bun1 = "1";
                if (nn.equals("시간순")) bun1 = "2";
                if (nn.equals("자사+시간순")) bun1 = "3";
                if (nn.equals("자사+거리순")) bun1 = "4";
                appState.set_m_INQ_BUN(bun1); //주문조회구분

                SharedPreferences preference = getSharedPreferences("PreSetinqbun", MODE_PRIVATE);
                SharedPreferences.Editor editor = preference.edit();
                editor.putString(KEY_orderinqbun, bun1);
                editor.commit();
            }

            public void onNothingSelected(AdapterView parent) {
                //Do nothing.
            }
        });

        arraylist = new ArrayList<String>();
        arraylist.add("전체");
        arraylist.add("자사");
        arraylist.add("타사");
        ArrayAdapter adapter1 = new ArrayAdapter(this,
                android.R.layout.simple_spinner_dropdown_item, arraylist);

        Spinner spinner1 = (Spinner) findViewById(R.id.orderinqgbn);
        spinner1.setPrompt("조회구분");
        spinner1.setAdapter(adapter1);
        if (appState.get_m_kisa_gongyn().equals("Y")){
            spinner1.setSelection(0);
        } else {
            if (appState.get_m_orderinqgbn().equals("전체")) spinner1.setSelection(0);
            if (appState.get_m_orderinqgbn().equals("자사")) spinner1.setSelection(1);
            if (appState.get_m_orderinqgbn().equals("타사")) spinner1.setSelection(2);
        }
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView parent, View v, int position, long id) {
                MyApp appState = (MyApp) getApplicationContext();
                Spinner spinner1 = (Spinner) findViewById(R.id.orderinqgbn);
                String bun1 = spinner1.getSelectedItem().toString();
                appState.set_m_orderinqgbn(bun1); //주문조회구분

                SharedPreferences preference = getSharedPreferences("PreSetinqgbn", MODE_PRIVATE);
                SharedPreferences.Editor editor = preference.edit();
                editor.putString(KEY_orderinqgbn, bun1);
                editor.commit();
            }

            public void onNothingSelected(AdapterView parent) {
                //Do nothing.
            }
        });

        ScrollView sv = (ScrollView) findViewById(R.id.ScrollV);
        if (appState.get_m_KEY_option9().equals("1")) {
            sv.setBackgroundColor(Color.BLACK);
        } else {
            sv.setBackgroundColor(Color.WHITE);

        }
        if (appState.get_m_KISA_CARGB().equals("19") || appState.get_m_KISA_CARGB().equals("20")) {
        } else {
            FrameLayout  fr11=(FrameLayout) findViewById(R.id.fbottomtxt);
            fr11.setVisibility(View.GONE);
        }
        if (appState.get_m_kisa_gongyn().equals("Y")){
            Spinner spin = (Spinner) findViewById(R.id.orderinqgbn);
            spin.setSelection(0);
            spin.setVisibility(View.GONE);
        }
        Button bb = (Button) findViewById(R.id.cmdset);
        bb.setVisibility(View.GONE);

        try {

            telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            if (telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_LTE) {
                telephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.v("c", ex.toString());
        }
        socket_con();// 소켓 연결
        try {
            val1 = Integer.parseInt(v_F_SEC_KISA);
            handlerk = new Handler() {
                public void handleMessage(Message msg) {
                    val1 = val1 - 1;
                    handlerk.sendEmptyMessageDelayed(0, 1000); // don't stop
                    if (val1 == 0) {
                        val1 = Integer.parseInt(v_F_SEC_KISA);
                        val = 0;
                    }
                }
            };
            handlerk.sendEmptyMessage(0);
        } catch (Exception e) {
            e.printStackTrace();}
        Intent serviceIntent = new Intent(this, ServiceClass.class);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.startForegroundService(serviceIntent);
        } else {
            this.startService(serviceIntent);
        }

        IntentFilter filter =  new IntentFilter();
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.wifi.STATE_CHANGE");
        registerReceiver(mReceiver, filter);


    }

    private void socket_con() {
        try {
            mSocket = IO.socket("http://203.0.113.10:6100");
            mSocket.on("connect", onConnect);
            mSocket.on("login", onMessageReceived);
            mSocket.connect();
        } catch (URISyntaxException e) {
            e.printStackTrace();
            mSocket.disconnect();
            mSocket.close();
            mSocket = null;
        }
    }

    public double GetLTE_RSRP(String strLTEInfo)
    {
        double dbmValue=0;

        String values[] =  strLTEInfo.split(" ");
        String regex = "[^0-9]";
        String signal = values.length > 9 ? values[9].replaceAll(regex,"") : "";
        try {
            if(values.length > 13)
                dbmValue = Double.parseDouble(signal);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return dbmValue;
    }
    public static Criteria getCriteria() {
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(true);
        criteria.setBearingRequired(true);
        criteria.setSpeedRequired(true);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_HIGH);
        return criteria;
    }

    private void node_set() {
        try {
            TableLayout table = (TableLayout) findViewById(R.id.TableLayout1);
            int numChildren = table.getChildCount();
            table.removeViews(0, numChildren);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void NotificationSomethins1() {
        NotificationManager notificationManager = (NotificationManager) this
                .getSystemService(NOTIFICATION_SERVICE);
        Resources res = this.getResources();
//여기서 intent는 다시 시작하게될 activity에 대한 intent를 넘겨주면됩니다.
        Intent notificationIntent = new Intent(this, MyActivity.class);
// 이 notification을 띄우기 위해 클릭했을때 실행시키고 싶은 activity를 지시합니다.
        notificationIntent.putExtra("notificationId", 9999);
//전달할 값이 있으면 이런식으로 넣을수 있습니다.

        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,

                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setContentTitle("알림") // required
        .setContentText("신규콜")  // required
                .setTicker("기사용")
                .setSmallIcon(R.drawable.cast_ic_notification_small_icon)
                .setLargeIcon(BitmapFactory.decodeResource(res, R.drawable.cast_ic_notification_small_icon))
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_SOUND);
        Notification notification = builder.build();
        notificationManager.notify(0, notification);
    }
    //거리계산
    public static String calcDistance(double Start_X, double Start_Y, double End_X, double End_Y) {
        double sx = 0.0,
                sy = 0.0,
                ex = 0.0,
                ey = 0.0;
        sx = Start_X;
        sy = Start_Y;
        ex = End_X;
        ey = End_Y;
        sx *= 0.017453292519943295769236907684886;
        sy *= 0.017453292519943295769236907684886;
        ex *= 0.017453292519943295769236907684886;
        ey *= 0.017453292519943295769236907684886;
        double distance = (6371000.0
                * Math.acos(Math.sin(sx) * Math.sin(ex) + Math.cos(sx) * Math.cos(ex) * Math.cos(ey - sy)));
        double a = Math.round(Math.round(distance) / 1000);
        String tk = "";
        tk = a + " km";
        if (a == 0) tk = Math.round(distance) + " m";
        return tk;
    }
}

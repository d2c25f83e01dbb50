/*
 * Keeps a foreground service alive that wakes every 10 seconds on the main thread, resets a stored
 * counter during the early hours, and polls two server lists one after the other, opening Webkong
 * or Storekong for entries whose f_seq is not "X". onCreate posts the ongoing notification and
 * stores the instance in AActivity so the static isOnline can reach system services; onStart
 * schedules mRunnable, and Init reposts it on each run. Each tick starts CheckTypesTask1, which
 * fetches into jsonString off the main thread (KongInq) and parses it back on the main thread
 * (konginqend). That parse then starts CheckTypesTask3 for the second fetch and parse (KongInq3,
 * konginqend3), so the second only begins after the first has been parsed. Both pairs share
 * jsonString and s_bigo, and parsed values go to the MyApp application object through its setters.
 */
package com.jalsaro.baegopa;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("Registered")
public class ServiceClass extends Service {
    /**
     * Static handle on the running service so the static isOnline can call getSystemService; it is
     * null until onCreate runs, and isOnline then catches the resulting NullPointerException and
     * reports offline.
     */
    private static ServiceClass AActivity = null;
    double latitudep, longitudep;
    double latitude, longitude;
    public TextView tv;
    int cancel_cnt = 0;
    private Runnable mRunnable;		// 스레드가 수행할 내용을 담은 객체
    private Handler mHandler;		// Runnable 객체를 반복 수행시킬 핸들러

    private String PhoneNumber = "";
    /**
     * Response body of the latest fetch; KongInq and KongInq3 write it on a background thread, and
     * konginqend and konginqend3 read it on the main thread after the matching task finishes.
     */
    private String jsonString = "";
    /**
     * Last notice text parsed from a response, also used as the content text of
     * NotificationSomethins1.
     */
    private String s_bigo="";


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, never bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        MyApp my4 = (MyApp)getApplicationContext();
        AActivity = this;

        // Posting the foreground notification here means it happens once per service instance, not
        // on every start request.
        startForegroundService();
    }
    @SuppressLint("ObsoleteSdkInt")
    void startForegroundService() {
        final String CHANNEL_ID = "snwodeer_service_channel";
        final String CHANNEL_NAME = "SnowDeer Service Channel";
        final String NOTIFICATION_CONTENT_TEXT = "기사용";

        Intent notificationIntent = new Intent(this,MyActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 , notificationIntent, 0);

        RemoteViews rv = new RemoteViews(getPackageName(), R.layout.myactivity);

        NotificationCompat.Builder notificationBuilder;

        // From API 26 a notification must belong to a channel; creating a channel whose id already
        // exists does not add a second one, so recreating the service reuses it.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            NotificationChannel serviceChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager notificationManager = (NotificationManager) Objects.requireNonNull(this.getSystemService(Context.NOTIFICATION_SERVICE));
            notificationManager.createNotificationChannel(serviceChannel);

            notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        }
        else {
            notificationBuilder = new NotificationCompat.Builder(this);
        }

        notificationBuilder
                .setSmallIcon(R.drawable.fkisa1)
                .setContentText(NOTIFICATION_CONTENT_TEXT)
                .setContentIntent(pendingIntent);

        Notification notification = notificationBuilder.build();
        // Id 1 is the ongoing notification; NotificationSomethins1 uses 1234, so a notice never
        // replaces it, and onDestroy's cancelAll removes both.
        startForeground(1, notification);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // A second start replaces the running chain instead of adding another.
        if (mHandler != null) mHandler.removeCallbacks(mRunnable);
        // The runnable only calls Init, and Init posts this same runnable again, which forms the
        // 10-second loop.
        mRunnable = new Runnable() {
            @Override
            public void run() {
                Init();
            }
        };

        // The Handler binds to the looper of the thread calling onStart, the main thread, so Init
        // and the AsyncTask launches inside it run there.
        mHandler = new Handler();
        // 10초 후에 Runnable 객체를 수행시킨다.
        mHandler.postDelayed(mRunnable, 1000 * 10);
    }

    /**
     * Hour and minute are formatted separately in the default time zone; at 14:07 mTime1 is "14"
     * and mTime2 is "07".
     */
    private void Init() {
        //현재 시스템에서 지원하는 0::00형태의 시간 데이터를 만든다
        long mNow = System.currentTimeMillis();
        Date mReDate = new Date(mNow);
        SimpleDateFormat mFormat1 = new SimpleDateFormat("HH");
        SimpleDateFormat mFormat2 = new SimpleDateFormat("mm");
        String mTime1 = mFormat1.format(mReDate);
        String mTime2 = mFormat2.format(mReDate);

        Intent intent = new Intent("MyActivity");
        // During the 05:01 minute only the broadcast is sent, with no polling; with ticks 10
        // seconds apart this happens about six times in that minute.
        if (mTime1.equals("05") && mTime2.equals("01"))
            sendBroadcast(intent);
        else {
            // "00" to "09" parse to 0 through 9, so every tick from midnight to 09:59, except
            // those at 05:01, resets the counter both in MyApp and in the preferences file
            // "PreSet14"; commit writes synchronously on the main thread.
            if (Integer.parseInt(mTime1) < 10)
            {
                MyApp myApp = (MyApp)getApplicationContext();
                myApp.set_m_cac_cnt("0");
                SharedPreferences pref = getSharedPreferences("PreSet14", 0);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString(MyActivity.KEY_cacbun, "0");
                editor.commit();
            }

            // A fresh task is built every tick, so its status is never RUNNING here and each tick
            // begins the fetch chain anew.
            CheckTypesTask1 task = new CheckTypesTask1();
            if (task.getStatus() != AsyncTask.Status.RUNNING) task.execute();

        }
        //반복시킨다.
        mHandler.postDelayed(mRunnable, 1000 * 10);
    }


    /**
     * Runs on CheckTypesTask1's background thread; the phone number comes from the static
     * MyActivity.text_KEY_ID, and seq, lat and lng come from MyApp.
     */
    private void KongInq() {
        HttpURLConnection conn = null;
        if(!isOnline() ){
        } else {
            // Clearing first means a failed or non-200 request leaves an empty or partial body,
            // which konginqend's JSONArray constructor rejects with a JSONException.
            jsonString = "";
            StringBuilder sb;
            sb = new StringBuilder();
            URL url ;
            PhoneNumber = MyActivity.text_KEY_ID;
            MyApp my = (MyApp)getApplicationContext();
            try {
                url = new URL("https://www.delivery-server.example/admin/metro/kongInq.asp?f_PhoneNumber="+ PhoneNumber+"&my_seq=" +my.get_my_seq() +"&a1=" +my.get_my_lat()+"&a2=" +my.get_my_lng());
                conn = (HttpURLConnection) url.openConnection();
                if (conn != null) {
                    // Connecting is limited to 1000 ms; no read timeout is set here.
                    conn.setConnectTimeout(1000);
                    conn.setUseCaches(false);

                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                        while (true) {
                            String line = br.readLine();
                            if (line == null) break;
                            sb.append(line + "\n");
                        }
                        br.close();
                    }
                    conn.disconnect();
                }
            } catch (Exception ex) {
            }

            // This also runs after a caught exception, so whatever lines arrived before the
            // failure become the body.
            jsonString = sb.toString();
        }
    }

    /**
     * Runs on the main thread after CheckTypesTask1. Each entry overwrites kong_seq1, so MyApp
     * ends with the last entry's f_seq; for example [{"f_seq":"X"}] stores "X" and opens nothing.
     * A JSONException ends the loop but is caught before the second task starts, so
     * CheckTypesTask3 still runs whenever the device is online.
     */
    private void konginqend() {
        if (!isOnline()) {
        } else {
            MyApp my = (MyApp)getApplicationContext();
            // 인터넷이 가능할 때 하는 작업들.
            try {
                s_bigo = "";
                JSONArray posts = new JSONArray(jsonString);
                int len = posts.length();
                for (int i = 0; i < len; i++) {
                    JSONObject jSONObject = posts.getJSONObject(i);
                    my.set_kong_seq1(jSONObject.getString("f_seq").toString());
                    if (jSONObject.getString("f_seq").toString().equals("X")) {
                    } else {
                        // Webkong is launched before f_bigo is read. A missing f_bigo throws after
                        // the launch and skips the rest of the array. Webkong is created after
                        // this method returns, so it reads the notice stored here.
                        movewebkong();
                        s_bigo = jSONObject.getString("f_bigo").toString();
                        my.set_kong_bigo(s_bigo);
                        if(MyActivity.OrdDetailYn.equals("Y")) {
                        }
                    }
                }
            }catch(JSONException e){
            }

            CheckTypesTask3 task = new CheckTypesTask3();
            if (task.getStatus() != AsyncTask.Status.RUNNING) task.execute();
        }
    }


    /**
     * Sets kong_gbn1 to "1" before sending an intent for Webkong through a PendingIntent from the
     * service context; a cancelled PendingIntent is only logged.
     */
    private void movewebkong() {
        if (!isOnline()) {
        } else {
            MyApp my = (MyApp)getApplicationContext();
            my.set_kong_gbn1("1");
            Intent intent = new Intent(this, Webkong.class);
            PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, 0);
            try {
                pIntent.send();
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same fetch pattern as KongInq against kongInqs.asp, without the location values. jsonString
     * is set only when a connection object was obtained and is reset to "" on any exception, so a
     * failure leaves nothing for konginqend3 to parse.
     */
    private void KongInq3() {
        HttpURLConnection conn = null;
        if(!isOnline() ){
        } else {
            jsonString = "";
            StringBuilder sb;
            sb = new StringBuilder();
            URL url ;
            PhoneNumber = MyActivity.text_KEY_ID;
            MyApp my = (MyApp)getApplicationContext();
            try {
                url = new URL("https://www.delivery-server.example/admin/metro/kongInqs.asp?f_PhoneNumber="+ PhoneNumber+"&my_seq=" +my.get_my_seq());
                conn = (HttpURLConnection) url.openConnection();
                if (conn != null) {
                    conn.setConnectTimeout(1000);
                    conn.setUseCaches(false);

                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                        while (true) {
                            String line = br.readLine();
                            if (line == null) break;
                            sb.append(line + "\n");
                        }
                        br.close();
                    }
                    conn.disconnect();
                    jsonString = sb.toString();
                }
            } catch (Exception ex) {
                jsonString = "";
            }
        }
    }

    /**
     * For each entry, f_kisa_amt and f_seq are stored before the "X" check, so "X" entries still
     * update kisa_amt; an entry missing either key throws and stops the loop there. For other
     * entries Storekong is sent before f_content is read and stored as kong_content. Nothing is
     * started afterwards, so the chain ends here until the next tick.
     */
    private void konginqend3() {
        if (!isOnline()) {
        } else {
            MyApp my = (MyApp)getApplicationContext();
            // 인터넷이 가능할 때 하는 작업들.
            try {
                s_bigo = "";
                JSONArray posts = new JSONArray(jsonString);
                int len = posts.length();
                for (int i = 0; i < len; i++) {
                    JSONObject jSONObject = posts.getJSONObject(i);
                    my.set_m_kisa_amt(jSONObject.getString("f_kisa_amt").toString());
                    my.set_kong_seq(jSONObject.getString("f_seq").toString());
                    if (jSONObject.getString("f_seq").toString().equals("X")) {
                    } else {
                        movewebkong3();
                        s_bigo = jSONObject.getString("f_content").toString();
                        my.set_kong_content(s_bigo);
                        if(MyActivity.OrdDetailYn.equals("Y")) {
                        }
                    }
                }
            }catch(JSONException e){
            }
        }
    }

    /**
     * Same launch pattern as movewebkong, but it sets kong_gbn and targets Storekong.
     */
    private void movewebkong3() {
        if (!isOnline()) {
        } else {
            MyApp my = (MyApp)getApplicationContext();
            my.set_kong_gbn("1");
            Intent intent = new Intent(this, Storekong.class);
            PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, 0);
            try {
                pIntent.send();
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * doInBackground runs KongInq3 off the main thread and swallows any exception, so
     * onPostExecute always receives null and then parses on the main thread.
     */
    private class CheckTypesTask3 extends AsyncTask<String, Integer, Double> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Double doInBackground(String... values) {
            try {
                KongInq3();
            } catch (Exception e) {
            }

            return null;
        }

        @Override
        protected void onPostExecute(Double result) {
            super.onPostExecute(result);

            konginqend3();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }

    /**
     * First link of each tick's chain: KongInq runs off the main thread, then konginqend runs on
     * it and starts CheckTypesTask3.
     */
    private class CheckTypesTask1 extends AsyncTask<String, Integer, Double> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Double doInBackground(String... values) {
            try {
                KongInq();
            } catch (Exception e) {
            }

            return null;
        }

        @Override
        protected void onPostExecute(Double result) {
            super.onPostExecute(result);

            konginqend();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }

    //! 네트워크 사용이 가능 유무 반환
    private static boolean isOnline() {

        // A signal reading below -130 counts as offline before any connectivity check; -135
        // returns false, while -130 goes on to the checks.
        if (MyActivity.v_rsrp < -130.0)
            return false;

        // Wi-Fi is checked before mobile, and only CONNECTED counts. A NullPointerException, from
        // AActivity being null or getNetworkInfo returning null for a type the device lacks, falls
        // through to false.
        try {
            ConnectivityManager cm = (ConnectivityManager)AActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
            if (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        } catch(NullPointerException e) {
        }

        return false;  // 인터넷이 안될때
    }

    private void NotificationSomethins1() {
        // 고유ID (SomeID)
        final int NOTIFY_ID = 1234;
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        //. 우선 PendingIntent 설정.
        Resources res = getResources();
        NotificationCompat.Builder builder = null;
        // FLAG_UPDATE_CURRENT keeps a single PendingIntent for MyActivity and refreshes it instead
        // of creating another.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, MyActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        builder = new NotificationCompat.Builder(this)
                .setContentTitle("공지알림")			// 상태바에 표시될 제목
                .setContentText(s_bigo)	// 상태바에 표시될 내용
                .setTicker("배달")
                .setSmallIcon(R.drawable.cast_ic_notification_small_icon)	//. 기본 아이콘 이미지
                .setLargeIcon(BitmapFactory.decodeResource(res, R.drawable.cast_ic_notification_small_icon))
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())	// 알림 출력 시간
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                .setNumber(13);
        // The fixed id 1234 makes a new notice replace the previous one instead of stacking; the
        // text is whatever s_bigo holds at call time.
        notificationManager.notify(NOTIFY_ID, builder.build());
    }

    @Override
    public void onDestroy() {
        // The 10-second poll stops with the service, so a later start does not poll twice.
        if (mHandler != null) mHandler.removeCallbacks(mRunnable);
        // 서비스가 중지 될 때 모든 알림을 지운다.
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // cancelAll also removes the id-1234 notice, not just the foreground one.
        notificationManager.cancelAll();
        super.onDestroy();
    }
}

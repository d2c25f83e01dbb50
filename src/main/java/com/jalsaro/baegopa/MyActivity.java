/*
 * Runs the main screen of an order-handling app. It lists orders fetched over HTTP, lets the user
 * open, accept or map a row, and rings or speaks when new rows arrive. onCreate loads settings
 * from many SharedPreferences files, loads the user's profile through query2 (JDBC) and cert_chk
 * (HTTP JSON), and opens a Socket.IO connection whose "login" messages start refreshes. A refresh
 * runs CheckTypesTask1: order_asyncsearch fetches in the background into jsonString1 (list mode,
 * fg "1") or jsonString2 (other modes), and onPostExecute picks a renderer from the MyApp mode
 * v_gbn ("1" list, "2" to "4" in progress, "5" finished) and the one-line or two-line view
 * setting. Renderers rebuild TableLayouts whose hidden cells are read back by position in row
 * click handlers, and most state is shared through the MyApp application object and static fields
 * such as isStop, OrdDetailYn and OrdYnseq.
 */
package com.jalsaro.baegopa;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NotificationCompat;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow.LayoutParams;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click, long-click, touch and TextToSpeech init listener. onClick
 * dispatches on the view id. onLongClick and onTouch always return false, so the views' default
 * handling still runs, and onInit ignores the status it is given.
 */
public class MyActivity<DbselectActivity> extends FragmentActivity implements View.OnClickListener,View.OnLongClickListener,TextToSpeech.OnInitListener,View.OnTouchListener{

	/**
	 * Cleared to null in onDestroy together with the other view and context references this
	 * activity keeps.
	 */
	Activity act = this;  /*메인액티비티 따로 사용하기 위해 this 사용  */
	/**
	 * Sample ids returned by SoundPool.load in onCreate. ddok is played for ordinary new rows, and
	 * ddok1 when a render meets a row with F_STATUS "01" and order_gbn "N" (v_jikgbn). A later
	 * load for the chosen bell replaces the default id kept here.
	 */
	int ddok;int ddok1;
	/**
	 * isStop is static, so every instance shares it and it survives recreation. It is set true on
	 * pause, on destroy, on an off-hook call and after some renders, and cleared when list mode
	 * resumes; Init skips its fetch while it is true.
	 */
	private TextToSpeech myTTS;public static boolean isStop = false;
	/**
	 * g_textsize is parsed from the font-size setting in onResume and used as the text size of
	 * most generated cells. mContext is set in onCreate and cleared in onDestroy.
	 */
	public static int g_textsize;public static Context mContext;
	/**
	 * handlerk drives the one-second press-window countdown set up in onCreate. OrdDetailYn is "Y"
	 * while a detail screen opened from a row is on top; Init and order_asyncsearchbend do nothing
	 * then, and onResume clears it. OrdYnseq is sent with list queries and cleared after each
	 * order_asyncsearch attempt. v_screenyn "Y" enables the touch lock on an empty two-line list.
	 */
	Handler handlerk;public static String OrdDetailYn = "";public static String OrdYnseq = ""; public static String v_screenyn = "N";
	/**
	 * startx is reset to -1 after each CheckTypesTask1 render. ENDGBN decides what
	 * finishedReceiver does with a broadcast: "Init_b" refreshes through CheckTypesTaskb, "" shows
	 * the end-of-work dialog, and any other value finishes the activity.
	 */
	float startx=-1,endx=-1,starty = -1; public static String ENDGBN="";

	private static final Runnable sRunnable = new Runnable() {
		@Override
		public void run() {
		}
	};

	/**
	 * Filled from the first element of cert_chk's JSON reply. The fields are static, so the last
	 * loaded values outlive this instance.
	 */
	public static String v_kisa_trans = ""; public static String v_kisa_dongyn = "";public static String v_kisa_ynyn = "";
	/**
	 * "Y" keeps the time column visible in one-line headers and rows even when option 5 or the
	 * current mode would hide it. Read from F_TIMEREQ_GBN in cert_chk.
	 */
	public static String v_F_TIMEREQ_GBN = "";
	/**
	 * v_baechcnt is the active dispatch count as text, and the row click handlers parse it with
	 * Integer.parseInt for the dispatch limit. v_F_KISA_CNT feeds the bottom summary. v_jikgbn
	 * becomes "Y" once a render meets a row with F_STATUS "01" and order_gbn "N", and each render
	 * resets it first.
	 */
	public static String v_baechcnt = ""; public static String v_F_KISA_CNT = ""; public static String v_endcnt = "";public static String v_jikgbn = "";
	/**
	 * v_workgbn becomes "Y" when work_chk or work_save gets a non-empty array back. v_gps is "Y"
	 * after chkGpsService finds both providers allowed, and "N" after the user declines its
	 * dialog. v_rsrp is static so the static isOnline can read it; a value below -130 makes
	 * isOnline report offline.
	 */
	public String v_workgbn = "Y"; public String v_gps=""; public static double v_rsrp = 0;
	LocationManager mLocMgr;
	TelephonyManager telephonyManager;
	Button bt1;
	/**
	 * bt9 shows the distance filter label after each list render. bt12 shows the comma-formatted
	 * balance when the fare feature is not enabled, and cmdfare opens Myfare only while bt12's
	 * label does not start with the balance prefix character.
	 */
	Button btcmdend;Button btinformd;Button bt9;Button bt12;

	/**
	 * Replaced by socket_con on every connect attempt. Disconnected, closed and nulled in
	 * onDestroy.
	 */
	private Socket mSocket;
	private AsyncTask<String, String, String> mTask;
	Button btcmdInq;Button bt6;

	private TextView tv;TextView textview;
    /**
     * Created in onCreate with a single stream, then released and nulled in onDestroy.
     */
    SoundPool pool;
	/**
	 * KEY_ID is read from the "PreSetID" file. text_KEY_ID holds the stored phone number, which
	 * serves as the user id for the HTTP and JDBC requests; an empty value sends onCreate to the
	 * Idlogin screen.
	 */
	public static String KEY_ID = "my_preference";	public static String text_KEY_ID = "";

	/*todolist*/
	public static String KEY_order = "my_preference";
	/**
	 * Every KEY_ constant holds the same string, so two settings only stay apart because each is
	 * read and written in its own preferences file (PreSet4 for distance, PreSet5 for fare,
	 * PreSet14 and PreSet15 for the cut-off times, and so on). Storing two of them in one file
	 * would make them share a single entry.
	 */
	public static String KEY_fare = "my_preference";
	public static String KEY_distance = "my_preference";
	public static String KEY_chkinfo = "my_preference";
	public static String KEY_cac = "my_preference";
	public static String KEY_cacbun = "my_preference";
	public static String KEY_cac1 = "my_preference";
	public static String KEY_cacbun1 = "my_preference";
	public static String KEY_cac2 = "my_preference";
    public static String KEY_cacbun2 = "my_preference";

	/*영역설정 */


	public static String KEY_orderinqbun = "my_preference";public static String KEY_orderinqgbn = "my_preference";


	/*optionpopup*/
	public static String KEY_myset = "my_preference";public static String KEY_addrmore = "my_preference";
	/**
	 * KEY_fontsize is read from the "PreSet" file in onResume with a default of "18". An empty
	 * stored value also falls back to 18 before it is parsed into g_textsize.
	 */
	public static String KEY_fontsize = "my_preference";public static String KEY_volsize = "my_preference";
	public static String KEY_volsize1 = "my_preference";
	public static String KEY_dongle = "my_preference";

	/**
	 * Each option flag lives in its own PreSet file. title_chg1 copies options 1 to 10 into MyApp,
	 * and a stored "2" generally hides the matching column, in several cases only in list mode.
	 */
	public static String KEY_option1 = "my_preference";public static String KEY_option2 = "my_preference";
	public static String KEY_option3 = "my_preference";public static String KEY_option4 = "my_preference";
	public static String KEY_option5 = "my_preference";public static String KEY_option6 = "my_preference";
	public static String KEY_option7 = "my_preference";public static String KEY_option8 = "my_preference";
    public static String KEY_option9 = "my_preference";public static String KEY_option10 = "my_preference";
	public static String KEY_option11 = "my_preference"; public static String KEY_option13 = "my_preference";
	/**
	 * Voice 1 and voice 3 name the bell samples loaded into ddok and ddok1 in onCreate. Voice 2 is
	 * only copied into MyApp.
	 */
	public static String KEY_voice1 = "my_preference";public static String KEY_voice2 = "my_preference";public static String KEY_voice3 = "my_preference";
	/**
	 * KEY_ttl "1", the default, lets the renderers speak new addresses through TextToSpeech. Any
	 * other stored value keeps them silent apart from the bells.
	 */
	public static String KEY_ttl = "my_preference";
	public static String KEY_botvisible = "my_preference";

	/**
	 * sNodestr holds the text of the last socket message for hasCode. v_lastseq records f_seq of
	 * the first row of a render. v_f_orderyncnt is the row-lock limit: with "3" and F_ORDERYN "Y",
	 * rows with index 0 to 2 can be opened and index 3 onward are refused.
	 */
	public String sNodestr = "";public String v_lastseq = "";public String v_f_orderyncnt = "0";

	/**
	 * Cached column options, refreshed by title_chg1, title_chg and title_chg2view and read by the
	 * row builders so headers and rows line up. Option 6 "1" shows full destination addresses
	 * instead of district names.
	 */
	public String text_KEY_option1 = "";public String text_KEY_option2 = "";
	public String text_KEY_option3 = "";public String text_KEY_option4 = "";
	public String text_KEY_option5 = "";public String text_KEY_option6 = "";
	public String text_KEY_option7 = "";public String text_KEY_option8 = "";
    public String text_KEY_option9 = "";public String text_KEY_option10 = "";
	public String text_KEY_option13 = "";
	public String text_KEY_voice1 = "";public String text_KEY_voice2 = "";public String text_KEY_voice3 = "";
	public String text_KEY_ttl = "";public String text_KEY_botvisible = "";

    /**
     * Overwritten by the fourth column of query2's result. It stays "1" when the query fails or
     * returns no rows.
     */
    public String v_puchgbn = "1";
	Boolean		bColorYellow = false;int value = 0;
     private String  appVersion="";
	private String  PhoneNumber = "";
	/**
	 * s_tts remembers f_seq of the last row seen by the previous render, so the same newest row is
	 * not spoken twice. jsonString1 holds the raw list-mode reply and jsonString2 the reply for
	 * modes 2 to 5; the renderers read them.
	 */
	private String s_tts = ""; private  String jsonString1 = ""; private  String jsonString2 = "";
	/**
	 * s_orderinqgbn becomes the igbn query parameter: "" for the all label, "1" for own company
	 * and "2" for others. It is derived from the second spinner's label before each fetch.
	 */
	private  String s_f_orderyn = ""; private  String s_orderinqgbn = "";
	/**
	 * v_delaytime is copied from the reply's delay field and shown in the bottom summary text.
	 */
	private	 String ssmsg = ""; private String vvf_addr = ""; public String v_delaytime = "";
	/**
	 * myText1 is spoken with QUEUE_FLUSH, which drops anything still queued, and myText2 is queued
	 * after it. A new announcement therefore always replaces an unfinished one.
	 */
	private String myText1 = "";	private String myText2 = "";

	/**
	 * v_standcnt is the index of "/" in f_min, and v_front and v_back are the parts before and
	 * after it. A row is highlighted when back is greater than front and front is not "0". For
	 * example, "5/12" gives 5 and 12 and is highlighted, "12/5" is not, and a value without "/"
	 * yields "0" and "0".
	 */
	private int v_standcnt = 0; private String v_front = ""; private String v_back = ""; private String v_f_commp1 = "";private String v_f_commp2 = "";
	private String v_f_commp3 = "";private String v_f_commp4 = "";
	/**
	 * v_f_commp1 to v_f_commp20 come from f_comp1 to f_comp20 in cert_chk. onMessageReceived
	 * treats a socket message as relevant when it contains any non-empty one of them.
	 */
	private String v_f_commp5 = "";private String v_f_commp6 = "";
	private String v_f_commp7 = "";private String v_f_commp8 = "";
	private String v_f_commp9 = "";private String v_f_commp10 = "";
	private String v_f_commp11 = "";private String v_f_commp12 = "";
	private String v_f_commp13 = "";private String v_f_commp14 = "";
	private String v_f_commp15 = "";private String v_f_commp16 = "";
	private String v_f_commp17 = "";private String v_f_commp18 = "";
	private String v_f_commp19 = "";private String v_f_commp20 = "";

	/**
	 * v_F_KISA_BAECHAYN "Y" makes the two-line list select a row marked order_gbn "N" and open
	 * OrdYn by itself after ringing.
	 */
	private String v_F_KISA_BAECHAYN = "";private String v_F_KISACONFIG_YN = "";
	/**
	 * v_F_SEC_KISA is the press window in seconds, and v_F_SEC_KISACNT is the number of
	 * list-button presses allowed per window. handlerk resets the press count val at the end of
	 * each window.
	 */
	private String v_F_SEC_KISA = "";private String v_F_SEC_KISACNT = "";
	/**
	 * AActivity is static so the static isOnline can reach system services. It is null before
	 * onCreate and after onDestroy, and isOnline then returns false through its
	 * NullPointerException catch. s_cnt is the row count of the previous render and decides
	 * whether new rows arrived. t_cnt counts touches on an empty two-line list. what is the
	 * message code 0 used with mHandler. val counts list-button presses in the current window.
	 */
	private static Activity AActivity;private int s_cnt = 0; private int t_cnt = 0; private int what = 0; int val = 0;
	/**
	 * val1 holds the seconds left in the current press window and is counted down by handlerk.
	 */
	int val1 = 0;

    /**
     * v_bellgbn is "Y" when the current render should ring. v_titleyn comes from F_KISA_TITLEYN:
     * "N" hides the header tables in cert_chk, and "Y" lets onResume and the renderers switch
     * between header layouts.
     */
    private  String s_gbn = "";private String v_bellgbn = "";public static String v_titleyn = "";

	/**
	 * Instance counterpart of isStop. It is set true on resume, on an off-hook call and when the
	 * list button is used, and false on pause and after renders.
	 */
	private  boolean isStop1 = false;

	/**
	 * Messages posted here run Init. Net_Fail posts one with a delay, and mode switches and
	 * renders drop pending ones with removeMessages(what).
	 */
	private final mHandler mHandler = new mHandler(this);

	/**
	 * Messages posted here run Init_b, the CheckTypesTaskb refresh.
	 */
	private final mHandlerb mHandlerb = new mHandlerb(this);

	/**
	 * A static nested class holding only a WeakReference, so a delayed message does not keep a
	 * finished activity reachable. The message contents are ignored.
	 */
	private static class mHandler extends Handler {

		private final WeakReference<MyActivity> mActivity;

		public mHandler(MyActivity activity) {
			mActivity = new WeakReference<>(activity);
		}
		@Override
		public void handleMessage(Message message) {
			// get() returns null once the activity has been collected, and the message is then
			// dropped.
			MyActivity activity = mActivity.get();
			if (activity != null) {
				activity.Init();
			}
		}

	}


	/**
	 * Same pattern as mHandler, but its messages start the list-mode refresh through Init_b.
	 */
	private static class mHandlerb extends Handler {

		private final WeakReference<MyActivity> mActivity;

		public mHandlerb(MyActivity activity) {
			mActivity = new WeakReference<>(activity);
		}
		@Override
		public void handleMessage(Message message) {
			MyActivity activity = mActivity.get();
			if (activity != null) {
				activity.Init_b();
			}
		}

	}


	/**
	 * Registered for the "MyActivity" action in onCreate and unregistered in onDestroy, so
	 * broadcasts only act while the activity exists. What it does depends on the static ENDGBN at
	 * delivery time.
	 */
	private BroadcastReceiver finishedReceiver = new BroadcastReceiver() {
		@Override  public void onReceive(Context context, Intent intent) {
                                if(ENDGBN.equals("Init_b")){
									Init_b();
								}
								else {
									if (ENDGBN.equals("")) {
										Endproc();
									}
								    else{
								    	finish();
									}
								}
						       }
		};

	private Emitter.Listener onConnect = new Emitter.Listener() { @Override public void call(Object... args) {   }   };
	/**
	 * After a disconnect a new socket is built by socket_con on the UI thread. runOnUiThread is
	 * needed because Socket.IO calls listeners on its own event thread.
	 */
	private Emitter.Listener onDisconnect = new Emitter.Listener() {
		@Override
		public void call(Object... args) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					                 socket_con();
				                }
			          });
			         }
          };
   	/**
   	 * Connection errors are handled the same way as disconnects, by building and connecting a
   	 * fresh socket.
   	 */
   	private Emitter.Listener onConnectError = new Emitter.Listener() {
		@Override
		public void call(Object... args) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					                 socket_con();
				                }
			             });
				}
        };


	/**
	 * The empty-string test matters because indexOf("") returns 0, which would make an empty code
	 * match every message.
	 */
	private boolean hasCode(String code) { return !code.equals("") && sNodestr.indexOf(code) > -1; }

	/**
	 * Listener for the "login" event. It keeps the message text and starts a refresh when the text
	 * names one of this user's codes. It runs on the socket's event thread, not the UI thread.
	 */
	private Emitter.Listener onMessageReceived = new Emitter.Listener()  {
		@Override public void call(final Object... args) {
			// args[0] is the event payload, and its string form is what hasCode searches. A
			// payload such as "A12,B7" matches a branch code "B7", and also a code "12", because
			// matching is by substring.
			sNodestr = args[0].toString();
			MyApp appState = ((MyApp) getApplicationContext());
			// In list mode a matching message starts a list fetch for mode "1".
			if(appState.get_v_gbn().equals("1")) {
				// Matching is by substring: a message counts as ours when it contains the branch
				// code, the call centre code or any of the twenty v_f_commp values anywhere in its
				// text. An empty code matches nothing.
				if (hasCode(appState.get_m_kisa_brancd()) || hasCode(appState.get_m_kisa_CALLCENTERCD()) || hasCode(v_f_commp1) || hasCode(v_f_commp2)
						|| hasCode(v_f_commp3) || hasCode(v_f_commp4) || hasCode(v_f_commp5) || hasCode(v_f_commp6) || hasCode(v_f_commp7)
						|| hasCode(v_f_commp8) || hasCode(v_f_commp9) || hasCode(v_f_commp10) || hasCode(v_f_commp11) || hasCode(v_f_commp12) || hasCode(v_f_commp13)
                        || hasCode(v_f_commp14) || hasCode(v_f_commp15) || hasCode(v_f_commp16) || hasCode(v_f_commp17) || hasCode(v_f_commp18) || hasCode(v_f_commp19)
                           || hasCode(v_f_commp20)
                   )
					{
					CheckTypesTask1 task = new CheckTypesTask1();
					if(task.getStatus()!= AsyncTask.Status.RUNNING) {
						task.execute(appState.get_v_gbn());
					}
				   }

             }

         		// Outside list mode a matching message starts CheckTypesTaskb. Modes 2, 3 and 4
         		// also refetch their own list on every message, matched or not, while mode 5 only
         		// gets the list-mode refresh on a match.
         		if(!appState.get_v_gbn().equals("1")){
                            if (hasCode(appState.get_m_kisa_brancd()) || hasCode(appState.get_m_kisa_CALLCENTERCD()) || hasCode(v_f_commp1) || hasCode(v_f_commp2)
                                    || hasCode(v_f_commp3) || hasCode(v_f_commp4) || hasCode(v_f_commp5) || hasCode(v_f_commp6) || hasCode(v_f_commp7)
                                    || hasCode(v_f_commp8) || hasCode(v_f_commp9) || hasCode(v_f_commp10) || hasCode(v_f_commp11) || hasCode(v_f_commp12) || hasCode(v_f_commp13)
                                    || hasCode(v_f_commp14) || hasCode(v_f_commp15) || hasCode(v_f_commp16) || hasCode(v_f_commp17) || hasCode(v_f_commp18) || hasCode(v_f_commp19)
                                     || hasCode(v_f_commp20)
                                    )
					       {
                             // Init_b fetches list-mode data and renders it into the list table,
                             // even when another mode's table is on screen.
                             Init_b();
                      }
                             if(appState.get_v_gbn().equals("2") || appState.get_v_gbn().equals("3") || appState.get_v_gbn().equals("4")){
                                 CheckTypesTask1 task = new CheckTypesTask1();
                                 if(task.getStatus()!= AsyncTask.Status.RUNNING) {
                                     task.execute(appState.get_v_gbn());
                                 }
                             }

                 }

     }};

    /** 네트워크 변화 */
	BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();


			switch (action) {
				case WifiManager.WIFI_STATE_CHANGED_ACTION: int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN); break;
				case "android.net.wifi.STATE_CHANGE":
					NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
					NetworkInfo.DetailedState detailedState = networkInfo.getDetailedState(); String stateStr = networkInfo.getTypeName();
					if(detailedState==NetworkInfo.DetailedState.CONNECTED) {

					}else if(detailedState==NetworkInfo.DetailedState.DISCONNECTED) {
					}
				break;
				}
			}
          };

     /* 전화 */

    private PhoneStateListener phoneStateListener = new PhoneStateListener() {
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			// Only the off-hook state has an effect: setting isStop keeps Init from fetching until
			// a resume or a dialog clears it. Idle and ringing change nothing.
			switch (state) {
			case TelephonyManager.CALL_STATE_IDLE:

				break;
			case TelephonyManager.CALL_STATE_RINGING:


				break;
			case TelephonyManager.CALL_STATE_OFFHOOK:
				isStop = true; isStop1 = true;

				break;
			}
		}
	};

	PhoneStateListener mPhoneStateListener = new PhoneStateListener() {
		@Override
		public void onSignalStrengthsChanged(SignalStrength signalStrength) {
			super.onSignalStrengthsChanged(signalStrength);
			try {
				String m_str = signalStrength.toString();
				v_rsrp = GetLTE_RSRP(m_str);
			}catch(NumberFormatException ne){

			}

		}
	};


	/* 위치 */
	double latitude;double longitude;LocationManager manager;ArrayList<String>  arraylist;
	/**
	 * Keeps the latest fix in MyApp as strings. Those values are sent as the a1 and a2 parameters
	 * of the list query.
	 */
	LocationListener mLocListener = new LocationListener() {

		public void onLocationChanged(Location loc) {
			MyApp appState = ((MyApp) getApplicationContext());
			// Only a positive latitude counts as a fix. 37.56 is stored, while 0 or a
			// southern-hemisphere value such as -33.9 resets the address and both coordinates to
			// "0".
			if (loc.getLatitude() > 0) {
				appState.set_my_lat(String.valueOf(loc.getLatitude()));
				appState.set_my_lng(String.valueOf(loc.getLongitude()));
			} else {
				appState.set_my_addr("");
				appState.set_my_lat("0");
				appState.set_my_lng("0");
			}

		}
		// Turning the provider off resets the stored position, so later list queries send "0"
		// coordinates.
		public void onProviderDisabled(String provider) {

			            MyApp appState = ((MyApp) getApplicationContext());
						appState.set_my_addr("");
						appState.set_my_lat("0");
						appState.set_my_lng("0");
		               }

		// Re-enabling needs no action here, because the next onLocationChanged stores a fresh fix.
		public void onProviderEnabled(String provider) {
		               }

		// Status 0 and 1 are the out-of-service and temporarily-unavailable values, and both reset
		// the position. Status 2, available, leaves the stored values unchanged.
		public void onStatusChanged(String provider, int status, Bundle extras) {
			switch (status) {
				case 0:
					MyApp appState = ((MyApp) getApplicationContext());
					appState.set_my_addr("");
					appState.set_my_lat("0");
					appState.set_my_lng("0");
					break;
				case 1:
					MyApp appState2 = ((MyApp) getApplicationContext());
					appState2.set_my_addr("");
					appState2.set_my_lat("0");
					appState2.set_my_lng("0");
					break;
				default:
					break;
			   }
		               }
	};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // permitAll lets query2, cert_chk and the other HTTP calls run on the main thread. Without
        // it, API level 11 and above throws NetworkOnMainThreadException for those calls.
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // The thread policy is set before super.onCreate, so it is already in effect for
        // everything that follows.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.myactivity);
        // Adds Tab1 as a fragment with the tag "tab1" and no container view, so it takes no place
        // in the layout.
        getSupportFragmentManager().beginTransaction().add(new Tab1(this), "tab1").commit();
        mContext = this;
        // TextToSpeech initialises asynchronously and reports to onInit, which ignores the status.
        myTTS = new TextToSpeech(this, this);
        // Registered early, so broadcasts sent during the rest of startup already reach
        // finishedReceiver.
        registerFinishedReceiver();
        // Must be set before cert_chk below, because isOnline reads it. While it is null, isOnline
        // returns false and cert_chk would show the network dialog and stop.
        AActivity = this;
        DisplayMetrics dm = new DisplayMetrics();
        // The screen size in pixels drives the button sizes stored in MyApp. A width of 1080 gives
        // 259 (24 percent, truncated), and the second size is 155 (60 percent of 259); the height
        // is stored as is.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        //Preference 불러오기
        SharedPreferences pref = getSharedPreferences("PreSetID", 0);
        // The stored phone number. When nothing is stored, Idlogin is started, but onCreate still
        // continues and cert_chk then stops on the empty id.
        text_KEY_ID = pref.getString(KEY_ID, "");
        // Shows the loaded id as a short toast on every start, including an empty one.
        Toast.makeText(this, text_KEY_ID, Toast.LENGTH_SHORT).show();
        if (text_KEY_ID.equals("")) {
            Intent intm = new Intent(MyActivity.this, com.jalsaro.baegopa.Idlogin.class);
            startActivity(intm);
        }
        // Runs the JDBC lookup on the main thread. The branch and call-centre codes it loads are
        // overwritten later by cert_chk when that succeeds.
        query2();
        MyApp appState = (MyApp) getApplicationContext();
        // The screen always starts in list mode "1", whatever mode was active before.
        appState.set_v_gbn("1");
        int Rwidth = (int) (width * 0.24);
        int Rheight1 = (int) (Rwidth * 0.6);
        appState.set_m_buttonsize(Rwidth);
        appState.set_m_buttonsize1(Rheight1);
        appState.set_m_textheight(height);

        try {
            // The installed versionName is read here but replaced by the fixed value on the next
            // line, and that fixed value is what order_search compares with the server's
            // f_version.
            appVersion = (this.getPackageManager().getPackageInfo(this.getPackageName(), 0)).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
        appVersion="4.7";
        ScrollView sc = (ScrollView) findViewById(R.id.ScrollV);
        // The activity's onTouch returns false, so scrolling is unaffected by this listener.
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
        // The initial label colours mark the list button as the active one (red text), matching
        // mode "1".
        btcmdend.setTextColor(0xFFFFFFFF);
        btcmdInq.setTextColor(0xFFFF0000);
        btinformd.setTextColor(0xFFFFFFFF);

            // Loads the user's profile. It can show dialogs or finish the activity, but onCreate
            // continues either way with whatever values were loaded.
            cert_chk();



        // Keeps the display on while this activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //콜 잔반지정
        pref = getSharedPreferences("PreSet16", 0);
        // Restores the counters used by the shared and own order cut-off checks, from PreSet16 and
        // PreSet17 with a default of "0".
        appState.set_m_order_kcnt(pref.getString(KEY_cacbun1, "0"));
        pref = getSharedPreferences("PreSet17", 0);
        appState.set_m_order_jcnt(pref.getString(KEY_cacbun2, "0"));


        mLocMgr = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Picks the best enabled provider for the getCriteria requirements and asks for updates
        // every second with no minimum distance. A null provider or a missing permission throws,
        // which is logged, and the location stays at its previous values.
        String locProvider = mLocMgr.getBestProvider(MyActivity.getCriteria(), true);
        try {
            mLocMgr.requestLocationUpdates(locProvider, 1000, (float) 0, mLocListener);
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.v("c", ex.toString());
        }
        pref = getSharedPreferences("PreSet11", 0);
        // Option 9 sets the theme: "1", the default, gives black backgrounds and white text across
        // the screen, and any other value gives white backgrounds.
        text_KEY_option9 = pref.getString(KEY_option9, "1");
        pref = getSharedPreferences("PreSetaddrmore", 0);
        // m_addrmore "2", the default, keeps the first cell of the two-line second row on one
        // line; other values allow up to three lines.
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
        // A stored "1" hides both bottom frames; any other value, including none, leaves them as
        // laid out.
        text_KEY_botvisible = pref2.getString(KEY_botvisible, "");
        if (text_KEY_botvisible.equals("1")){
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
        // Bell names are stored as text. The defaults are bell 6 for voice 1, bell 9 for voice 2
        // and bell 5 for voice 3.
        text_KEY_voice1 = pref.getString(KEY_voice1, "벨6");
        appState.set_my_voice1(text_KEY_voice1);
        pref = getSharedPreferences("PreSetvoice2", 0);
        text_KEY_voice2 = pref.getString(KEY_voice2, "벨9");
        appState.set_my_voice2(text_KEY_voice2);
        pref = getSharedPreferences("PreSetvoice3", 0);
        text_KEY_voice3 = pref.getString(KEY_voice3, "벨5");
        appState.set_my_voice3(text_KEY_voice3);
        // One stream at most, so only one sound plays at a time.
        pool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        // Default samples are loaded first. The chains below load the sample named in the settings
        // and overwrite the id, so an unknown name keeps these defaults.
        ddok = pool.load(this, R.raw.bell, 1); //칼콜
        ddok1 = pool.load(this, R.raw.bell5, 1); //띠로롱

        // The names are distinct, so at most one of these loads runs for voice 1.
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
            // The same selection for voice 3, which sets ddok1, the sound for rows marked
            // order_gbn "N".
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
        // Sort choices for the list query. Each label maps to a code "1" to "4" below, so the
        // label text and this mapping must change together, along with the selection code in
        // onResume.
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
            // This also fires for the initial selection after the adapter is set, so the current
            // choice is written back to PreSetinqbun on every start.
            public void onItemSelected(AdapterView parent, View v, int position, long id) {
                MyApp appState = (MyApp) getApplicationContext();
                Spinner spinner = (Spinner) findViewById(R.id.inqbun);
                String nn = spinner.getSelectedItem().toString();
                String bun1 = nn;
                // An unknown label would pass through as its own text. The four labels here cover
                // every adapter item.
                if (nn.equals("거리순")) bun1 = "1";
                if (nn.equals("시간순")) bun1 = "2";
                if (nn.equals("자사+시간순")) bun1 = "3";
                if (nn.equals("자사+거리순")) bun1 = "4";
                appState.set_m_INQ_BUN(bun1); //주문조회구분

                // Persisted so onResume can restore the selection and the bs query parameter.
                SharedPreferences preference = getSharedPreferences("PreSetinqbun", MODE_PRIVATE);
                SharedPreferences.Editor editor = preference.edit();
                editor.putString(KEY_orderinqbun, bun1);
                editor.commit();
            }

            public void onNothingSelected(AdapterView parent) {
                //Do nothing.
            }
        });

        // Company filter choices. The label itself is stored as m_orderinqgbn and turned into the
        // igbn parameter ("", "1" or "2") when a query is built.
        arraylist = new ArrayList<String>();
        arraylist.add("전체");
        arraylist.add("자사");
        arraylist.add("타사");
        ArrayAdapter adapter1 = new ArrayAdapter(this,
                android.R.layout.simple_spinner_dropdown_item, arraylist);

        Spinner spinner1 = (Spinner) findViewById(R.id.orderinqgbn);
        spinner1.setPrompt("조회구분");
        spinner1.setAdapter(adapter1);
        // Users with gongyn "Y" are always on the first choice, and the spinner is hidden further
        // down.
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
                // Saved under PreSetinqgbn, from which onResume restores the selection.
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
        // Matches the list background to the theme option.
        if (appState.get_m_KEY_option9().equals("1")) {
            sv.setBackgroundColor(Color.BLACK);
        } else {
            sv.setBackgroundColor(Color.WHITE);

        }
        // The bottom text frame stays only for car types "19" and "20"; the car type was loaded by
        // cert_chk above.
        if (appState.get_m_KISA_CARGB().equals("19") || appState.get_m_KISA_CARGB().equals("20")) {
        } else {
            FrameLayout  fr11=(FrameLayout) findViewById(R.id.fbottomtxt);
            fr11.setVisibility(View.GONE);
        }
        // Forces the all choice and hides the filter for gongyn "Y".
        if (appState.get_m_kisa_gongyn().equals("Y")){
            Spinner spin = (Spinner) findViewById(R.id.orderinqgbn);
            spin.setSelection(0);
            spin.setVisibility(View.GONE);
        }
        Button bb = (Button) findViewById(R.id.cmdset);
        // The settings button is always hidden here, so the cmdset case in onClick only runs if
        // something shows it again.
        bb.setVisibility(View.GONE);

        try {

            // Call-state changes are watched for the whole life of the activity. Signal strength
            // is watched only when the network was LTE at this moment.
            telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            if (telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_LTE) {
                telephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.v("c", ex.toString());
        }
        // Opens the Socket.IO connection whose "login" events trigger refreshes.
        socket_con();// 소켓 연결
        try {
            // The press window. val1 starts at v_F_SEC_KISA seconds, and handlerk counts it down
            // once a second; on reaching 0 it restarts the window and resets the press count val.
            // With "10", presses are counted per 10-second window. A non-numeric value throws
            // before the handler starts, and val is then never reset.
            val1 = Integer.parseInt(v_F_SEC_KISA);
            handlerk = new Handler() {
                public void handleMessage(Message msg) {
                    val1 = val1 - 1;
                    // Re-posting first keeps the one-second tick going whichever way the check
                    // below goes.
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
        // From Android 8 (API 26) a background start must use startForegroundService. The service
        // is stopped again in onDestroy.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.startForegroundService(serviceIntent);
        } else {
            this.startService(serviceIntent);
        }

        // Wi-Fi state broadcasts go to mReceiver, which is unregistered in onDestroy.
        IntentFilter filter =  new IntentFilter();
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.wifi.STATE_CHANGE");
        registerReceiver(mReceiver, filter);


    }

    /**
     * Builds a new socket on every call, for the host in the "baegopa.server" system property
     * (with a fixed fallback) on port 6100. Only the connect and "login" listeners are attached
     * before connecting.
     */
    private void socket_con() {
        try {
            mSocket = IO.socket("http://" + System.getProperty("baegopa.server", "203.0.113.10") + ":6100");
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

    /**
     * Parses the LTE signal value from SignalStrength.toString(). The text is split on spaces,
     * token 9 is kept and every non-digit character removed, and the rest is parsed only when
     * there are more than 13 tokens. A token "rsrp=-98" gives 98.0, since the minus sign is
     * removed too. Fewer than 14 tokens, or a token without digits, gives 0.
     */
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
    /**
     * The Criteria passed to getBestProvider in onCreate: fine accuracy, altitude, bearing and
     * speed required, cost allowed and high power permitted.
     */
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

    /**
     * Clears every row of the list table. Any exception is only printed.
     */
    private void node_set() {
        try {
            TableLayout table = (TableLayout) findViewById(R.id.TableLayout1);
            int numChildren = table.getChildCount();
            table.removeViews(0, numChildren);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Posts a notification with id 0, so each call replaces the previous one. Tapping it starts
     * MyActivity with the extra notificationId 9999. FLAG_UPDATE_CURRENT refreshes the extras of
     * an existing PendingIntent, and auto-cancel removes the notification on tap. Called when a
     * one-line list render rings for new rows.
     */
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
        // Great-circle distance by the spherical law of cosines on a 6,371,000 m sphere. The X
        // arguments are used as latitudes and the Y arguments as longitudes, all in degrees.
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
        // Math.round returns a long, so dividing by 1000 truncates to whole kilometres: 1,499 m
        // gives "1.0 km" and 2,600 m gives "2.0 km". Under 1,000 m the metre count is shown, such
        // as "850 m". Identical points can make acos return NaN, which Math.round turns into 0,
        // shown as "0 m".
        double a = Math.round(Math.round(distance) / 1000);
        String tk = "";
        tk = a + " km";
        if (a == 0) tk = Math.round(distance) + " m";
        return tk;
    }
	/**
	 * Looks up the user's group flag and codes through JDBC on the calling thread. The query
	 * returns one row per row of n_ddos, and each row overwrites the same MyApp fields, so the
	 * last row wins. Any failure is only logged, and earlier values stay in place.
	 */
	public void query2() {
		// PhoneNumber mirrors text_KEY_ID for the requests built from it.
		PhoneNumber = text_KEY_ID;

		v_puchgbn = "1";
		try {
			// Loads the jTDS driver class so DriverManager can serve the jdbc:jtds URL.
			Class.forName("net.sourceforge.jtds.jdbc.Driver").newInstance();
			Connection conn = DriverManager.getConnection(
					"jdbc:jtds:sqlserver://" + System.getProperty("baegopa.server", "203.0.113.10") + "/DELV", "sa",
					"DB_PASSWORD");

			PreparedStatement stmt = conn
					.prepareStatement("select a.f_gbn,(select [dbo].[FN_CALLCENTERCD](a.F_BRAN_CD) from n_kisa a with(nolock) where a.F_KISA_HPNO=?"
							+ ") as callcd,(select a.F_BRAN_CD from n_kisa a with(nolock) where a.F_KISA_HPNO=?"
							+ ") as F_BRAN_CD,(select b.F_PUSHGBN from " +
							"n_kisa a with(nolock) join n_company_manage b with(nolock) on a.f_bran_cd = b.f_bran_cd where a.F_KISA_HPNO=?"
							+ ") as F_PUSHGBN from n_ddos a");
			// All three subqueries filter by the same phone number.
			stmt.setString(1, PhoneNumber);
			stmt.setString(2, PhoneNumber);
			stmt.setString(3, PhoneNumber);
			ResultSet rset = stmt.executeQuery();

			// Column 1 is stored as v_ddos, and onResume uses "2" to force map setting "2".
			// Columns 2 and 3 are the call-centre and branch codes the socket filter matches.
			while (rset.next()) {
				MyApp myapp = (MyApp) getApplicationContext();
				myapp.set_v_ddos(rset.getString(1));
				myapp.set_m_kisa_CALLCENTERCD(rset.getString(2));
				myapp.set_m_kisa_brancd(rset.getString(3));
				v_puchgbn=rset.getString(4);
			}
			conn.close();
		} catch (Exception e) {
			Log.w("Error connection", "" + e.getMessage());

		}

	}

		/**
		 * Fetches the user's profile as a JSON array over HTTP on the main thread and copies its
		 * first element into fields and MyApp. It returns early when offline (network dialog) or
		 * when no phone number is stored. It finishes the activity when the request throws, and
		 * shows User_N for an empty reply, an empty array or certification "N".
		 */
		private void cert_chk() {

		if (isOnline() == false) {
			Toast.makeText(getApplicationContext(), "네트워크 미접속 ",
					Toast.LENGTH_LONG).show();
			Net_Fail();
			return;

		}

		if (text_KEY_ID.equals("")) {
			Toast.makeText(getApplicationContext(), "전화번호 등록하세요 ",
					Toast.LENGTH_LONG).show();
			return;
		}

		StringBuilder json = new StringBuilder();
		PhoneNumber = text_KEY_ID;
		MyApp myapp = (MyApp) getApplicationContext();
		try {
			// The phone number is URL-encoded for the query string.
			URL oURL = new URL(
					"https://www.delivery.example/admin/metro/cericheck.asp?PhoneNumber="
							+ URLEncoder.encode(PhoneNumber, "UTF-8"));
			HttpURLConnection urlConnection = (HttpURLConnection) oURL
					.openConnection();
			if (urlConnection != null) {
				// A five-second connect timeout; no read timeout is set.
				urlConnection.setConnectTimeout(5000);
				urlConnection.setUseCaches(false);
				// Any status other than 200 only shows a toast, so json stays empty and the
				// empty-page path below runs.
				if (urlConnection.getResponseCode() == 200) // 연결 성공시 실행
				{
					BufferedReader br = new BufferedReader(
							new InputStreamReader(
									urlConnection.getInputStream()));
					while (true) {

						String strLine = br.readLine();

						if (strLine == null)
							break;

						// Lines are re-joined with "\n", so the body keeps a trailing newline.
						json.append(strLine + "\n");
					}
					br.close();
				} else {
					Toast.makeText(this, "http_not", Toast.LENGTH_SHORT).show();
				}

				urlConnection.disconnect();
			}

		} catch (Exception e) {
			// On any failure the phone number and the error are shown and the activity finishes
			// without further checks.
			Toast.makeText(this, String.valueOf(PhoneNumber), Toast.LENGTH_SHORT)
					.show();
			Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();

			finish();
			return;

		}

	
		
		// The whole body, which must be a JSON array for the parsing below.
		String jsonPage = json.toString(); // json형태로 된 것을 actoin에서 보냈기
											// 때문에 json에서 에서 값을 추출 하기위해
											// 아래와 같은 작업을 한다

		if (jsonPage.equals(""))
			User_N(PhoneNumber);

		// An empty reply reaches here after User_N and fails to parse, which adds the error toast.
		// A body that is not a JSON array is handled the same way.
		try {
			JSONArray ja = new JSONArray(jsonPage);

			int number_count = ja.length();
			// Only the first element is read; later elements are skipped by the i == 0 test.
			if (number_count > 0) {

				for (int i = 0; i < number_count; i++) {
					JSONObject order = ja.getJSONObject(i);

					if (i == 0) {

						// These three are read before the status checks, so they are set even for
						// users who are refused afterwards.
						v_screenyn = String.valueOf(order.getString("F_SCREEN_YN"));
						v_F_SEC_KISA = String.valueOf(order
								.getString("F_SEC_KISA"));
						
						v_F_SEC_KISACNT = String.valueOf(order
								.getString("F_SEC_KISACNT"));

						// Status "5" shows RetireVersion and stops; its button finishes the
						// activity.
						if (order.getString("F_KISA_STATUS").toString()
								.equals("5")) {
							RetireVersion();
							return;

						}

						// Certification "N" shows User_N and stops before any other field is
						// stored.
						if (order.getString("f_kisa_certi").toString()
								.equals("N")) {

							User_N(PhoneNumber);
							return;

						} else {
							// Each getString throws JSONException when its key is missing. The
							// catch at the end only shows a toast, so every field after the
							// missing one keeps its old value. The order of these reads therefore
							// matters.
							v_kisa_dongyn = String.valueOf(order
									.getString("F_KISA_DONGYN"));
							v_kisa_ynyn = String.valueOf(order
									.getString("F_KISA_YNYN"));

						    v_F_KISACONFIG_YN = String.valueOf(order
									.getString("F_KISACONFIG_YN"));
						    myapp.set_m_kisa_sendyn(order
									.getString("F_KISA_SENDYN"));
							
							v_F_KISA_BAECHAYN = String.valueOf(order
									.getString("F_KISA_BAECHAYN"));

							// These twenty codes are what onMessageReceived matches socket
							// messages against.
							v_f_commp1 = String
									.valueOf(order.getString("f_comp1"));
							v_f_commp2 = String
									.valueOf(order.getString("f_comp2"));
							v_f_commp3 = String
									.valueOf(order.getString("f_comp3"));
							v_f_commp4 = String
									.valueOf(order.getString("f_comp4"));
							v_f_commp5 = String
									.valueOf(order.getString("f_comp5"));
							v_f_commp6 = String
									.valueOf(order.getString("f_comp6"));
							v_f_commp7 = String
									.valueOf(order.getString("f_comp7"));
							v_f_commp8 = String
									.valueOf(order.getString("f_comp8"));
							v_f_commp9 = String
									.valueOf(order.getString("f_comp9"));
							v_f_commp10 = String.valueOf(order
									.getString("f_comp10"));
							v_f_commp11 = String.valueOf(order
									.getString("f_comp11"));
							v_f_commp12 = String.valueOf(order
									.getString("f_comp12"));
							v_f_commp13 = String.valueOf(order
									.getString("f_comp13"));
							v_f_commp14 = String.valueOf(order
									.getString("f_comp14"));
							v_f_commp15 = String.valueOf(order
									.getString("f_comp15"));
							v_f_commp16 = String.valueOf(order
									.getString("f_comp16"));
							v_f_commp17 = String.valueOf(order
									.getString("f_comp17"));
							v_f_commp18 = String.valueOf(order
									.getString("f_comp18"));
							v_f_commp19 = String.valueOf(order
									.getString("f_comp19"));
							v_f_commp20 = String.valueOf(order
									.getString("f_comp20"));
							v_F_TIMEREQ_GBN = String.valueOf(order
									.getString("F_TIMEREQ_GBN"));

							myapp.set_m_f_second1(String.valueOf(order
									.getString("F_SECOND1")));
							myapp.set_m_F_FOOD_UPNO(String.valueOf(order
									.getString("F_FOOD_UPNO")));

							myapp.set_m_f_comp_gbn(String.valueOf(order
									.getString("F_COMP_GBN")));
							myapp.set_m_bonsacd(String.valueOf(order
									.getString("BONSACD")));

				         	// The branch code here replaces the one query2 loaded, and the
				         	// call-centre code is replaced the same way below.
				         	myapp.set_m_kisa_bsecond(String.valueOf(order
								.getString("F_KISA_BSECOND")));

				         	myapp.set_m_kisa_brancd(String.valueOf(order
								.getString("f_bran_cd")));

							myapp.set_m_kisa_gongyn(String.valueOf(order
									.getString("F_KISA_KONGYN")));

							// F_ORDERYN "Y" turns on the row lock that refuses rows whose index
							// plus one exceeds v_f_orderyncnt.
							myapp.set_m_s_f_orderyn(String.valueOf(order
									.getString("F_ORDERYN")));

							//활성화되어 있는 배차 count
							myapp.set_m_baecha_cnt(String.valueOf(order
											.getString("v_f_baechacnt")));

							// The active dispatch count is kept both in MyApp and in v_baechcnt,
							// which the dispatch-limit check parses.
							v_baechcnt = String.valueOf(order
									.getString("v_f_baechacnt")); // 다중배차
							v_f_orderyncnt = String.valueOf(order
									.getString("f_orderyncnt"));
							//카드 결제여부
							myapp.set_m_BRAN_CARDGB(order.getString("F_BRAN_CARDGB").toString());
							//현금저축여부
							myapp.set_m_save_kisaamt(order.getString("F_SAVE_KISAAMT").toString());
							//기사 급수 
							myapp.set_m_kisa_degree(order.getString("F_KISA_DEGREE").toString());

							//일련번호
							myapp.set_my_seq(order
									.getString("f_seq").toString());
							//업체명
							myapp.set_my_brannm(order
									.getString("f_bran_compnm").toString());
							//주소코드
							myapp.set_my_addrcode(order
									.getString("f_addr_code_1").toString());

							//job 구분
							myapp.set_my_kisa_jobgb(order
									.getString("f_kisa_jobgb").toString());

							// kmin and jmin are the cut-off windows in minutes, and kcnt and jcnt
							// are the taps allowed before a window starts, for shared ("@") and
							// own rows. They drive the limit checks in the row click handlers.
							myapp.set_m_kisa_kmin(order
									.getString("F_KISA_KMIN").toString());
							myapp.set_m_kisa_jmin(order
									.getString("F_KISA_JMIN").toString());
							myapp.set_m_kisa_kcnt(order
									.getString("F_KISA_KCNT").toString());
							myapp.set_m_kisa_jcnt(order
									.getString("F_KISA_JCNT").toString());
							myapp.set_m_kisa_jminyn(order
									.getString("F_KISA_JMINYN").toString());
							myapp.set_m_bran_telno(order
									.getString("bran_telno").toString());
							myapp.set_m_kisa_kdepno(order
									.getString("f_kisa_kdepno").toString());
							myapp.set_m_kisa_amt(order
									.getString("f_kisa_amt").toString());
							myapp.set_m_kisa_depnonm(order
									.getString("f_kisa_depnonm").toString());
							myapp.set_m_kisa_banknm(order
									.getString("f_kisa_banknm").toString());

							myapp.set_m_kisa_CALLCENTERCD(order
									.getString("CALLCENTERCD").toString());
							myapp.set_m_KISA_ORDER1(order
									.getString("F_KISA_ORDER1").toString());
							myapp.set_m_KISA_ORDER2(order
									.getString("F_KISA_ORDER2").toString());
							myapp.set_m_KISA_ORDER3(order
									.getString("F_KISA_ORDER3").toString());
							myapp.set_m_KISA_ORDER4(order
									.getString("F_KISA_ORDER4").toString());
							myapp.set_m_KISA_ORDER5(order
									.getString("F_KISA_ORDER5").toString());
							myapp.set_m_KISA_ORDER6(order
									.getString("F_KISA_ORDER6").toString());
							myapp.set_m_KISA_ORDER7(order
									.getString("F_KISA_ORDER7").toString());
							myapp.set_m_KISA_ORDER8(order
									.getString("F_KISA_ORDER8").toString());
							myapp.set_m_KISA_ORDER9(order
									.getString("F_KISA_ORDER9").toString());
							myapp.set_m_KISA_ORDER10(order
									.getString("F_KISA_ORDER10").toString());

							// Read by onCreate after cert_chk returns, to decide whether the
							// bottom text frame stays.
							myapp.set_m_KISA_CARGB(order
									.getString("F_KISA_CARGB").toString());

							//업무 구분
							myapp.set_m_KISA_ORDERYN(order
									.getString("F_KISA_ORDERYN").toString());	

							// The server's version string, compared with appVersion in
							// order_search.
							myapp.set_v_version(order
									.getString("f_version").toString());
							myapp.set_my_status(order
									.getString("F_KISA_STATUS").toString());
							myapp.set_m_limit_amt(order.getString("F_LIMIT_AMT").toString()); //제한금액
							myapp.set_m_kisa_resultcds1(order.getString("F_KISA_RESULTCDS1").toString());
							myapp.set_m_kisa_resultcds2(order.getString("F_KISA_RESULTCDS2").toString());
							myapp.set_m_kisa_resultcds3(order.getString("F_KISA_RESULTCDS3").toString());
							myapp.set_m_kisa_resultcds4(order.getString("F_KISA_RESULTCDS4").toString());
							myapp.set_m_kisa_resultcde1(order.getString("F_KISA_RESULTCDE1").toString());
							myapp.set_m_kisa_resultcde2(order.getString("F_KISA_RESULTCDE2").toString());
							myapp.set_m_kisa_resultcde3(order.getString("F_KISA_RESULTCDE3").toString());
							myapp.set_m_kisa_resultcde4(order.getString("F_KISA_RESULTCDE4").toString());

							myapp.set_m_kisa_resultcdsnm1(order.getString("F_KISA_RESULTCDSNM1").toString());
							myapp.set_m_kisa_resultcdsnm2(order.getString("F_KISA_RESULTCDSNM2").toString());
							myapp.set_m_kisa_resultcdsnm3(order.getString("F_KISA_RESULTCDSNM3").toString());
							myapp.set_m_kisa_resultcdsnm4(order.getString("F_KISA_RESULTCDSNM4").toString());

							myapp.set_m_kisa_resultcdenm1(order.getString("F_KISA_RESULTCDENM1").toString());
							myapp.set_m_kisa_resultcdenm2(order.getString("F_KISA_RESULTCDENM2").toString());
							myapp.set_m_kisa_resultcdenm3(order.getString("F_KISA_RESULTCDENM3").toString());
							myapp.set_m_kisa_resultcdenm4(order.getString("F_KISA_RESULTCDENM4").toString());

							myapp.set_m_kisa_jfee(order
									.getString("F_KISA_JFEE").toString());

							myapp.set_m_cac_gbn(order
									.getString("F_CAC_GBN").toString());

							myapp.set_m_kisa_cancelyn(order
									.getString("F_KISA_CANCELYN").toString());
							
							
							myapp.set_m_kisa_cancelyn1(order
									.getString("F_KISA_CANCELYN1").toString());
							
							myapp.set_m_kisa_cardyn(order
									.getString("F_KISA_CARDYN").toString());

							// F_INQ_BUN seeds the sort code, and onResume replaces it with the
							// spinner's saved choice.
							myapp.set_m_INQ_BUN(order
									.getString("F_INQ_BUN").toString());

							myapp.set_m_KISA_TCH(order
									.getString("F_KISA_TCH").toString());
							
							myapp.set_m_kisa_distance(order
									.getString("F_KISA_DISTANCE").toString());
							myapp.set_m_KISA_MAP(order
									.getString("F_KISA_MAP").toString());
							
							myapp.set_m_KISA_AMTYN(order
									.getString("F_KISA_AMTYN").toString());
							
							myapp.set_m_KISAORDERVIEW_YN(order
									.getString("F_KISAORDERVIEW_YN").toString());
							
							
							myapp.set_v_f_stime1(order
									.getString("f_stime1").toString());
							
							myapp.set_v_f_stime2(order
									.getString("f_stime2").toString());
							myapp.set_v_f_etime1(order
									.getString("f_etime1").toString());
							myapp.set_v_f_etime2(order
									.getString("f_etime2").toString());
							
							myapp.set_v_f_cnt1(order
									.getString("f_cnt1").toString());
							myapp.set_v_f_cnt2(order
									.getString("f_cnt2").toString());
							
							// Read near the end of the profile, so a missing key earlier leaves
							// v_titleyn at its previous value.
							v_titleyn=order
									.getString("F_KISA_TITLEYN").toString();
							
							// "N" hides all three header tables. The methods that switch headers
							// only run when v_titleyn is "Y".
							if (v_titleyn.equals("N"))							
							{
							TableLayout TableLayout1view = (TableLayout) findViewById(R.id.TableLayout1view);
							TableLayout1view.setVisibility(View.GONE);
							TableLayout TableLayout2view = (TableLayout) findViewById(R.id.TableLayout2view);
							TableLayout2view.setVisibility(View.GONE);
							TableLayout TableLayout3view = (TableLayout) findViewById(R.id.TableLayout3view);
							TableLayout3view.setVisibility(View.GONE);							
										
						}	
							
							
							//저축 운행 구분
							myapp.set_m_kisa_fare(order
									.getString("F_KISA_FARE").toString());
						
							//운행유무
							if (myapp.get_m_kisa_distance().equals("Y")==false)
				         	{
				         		// Without distance "Y" the distance button is hidden.
				         		bt9.setVisibility(View.GONE);
				         	  
				         	}
							
							// When the fare feature is off, bt12 shows the balance with thousands
							// separators, such as "적립금: 12,500". The NullPointerException catch
							// only covers a missing button.
							if (myapp.get_m_kisa_fare().equals("Y")==false)
							{
							 try{bt12.setText("적립금: "+makeStringComma(myapp.get_m_kisa_amt()));}catch (NullPointerException e) {
							}
							}
							//등급 1 급수
							if (myapp.get_m_kisa_degree().equals("1"))
							{
								// Degree "1", "2" or "3" picks F_GP_SECOND1, 2 or 3 as
								// m_kisa_second; any other degree leaves the old value.
								// m_kisa_second is sent as the sec query parameter and used by
								// Net_Fail as the retry delay in milliseconds.
								myapp.set_m_kisa_second(order
										.getString("F_GP_SECOND1").toString());
							}
						   //	등급 2 급수
							if (myapp.get_m_kisa_degree().equals("2"))
							{
								myapp.set_m_kisa_second(order
										.getString("F_GP_SECOND2").toString());
							}
							//등급 3 급수
							if (myapp.get_m_kisa_degree().equals("3"))
							{
								myapp.set_m_kisa_second(order
										.getString("F_GP_SECOND3").toString());
							}
							
							
						  if(myapp.get_m_kisa_depnonm().equals("")) 
						  {
							  myapp.set_m_kisa_depnonm("");
							  
							  
						  }
						  if(myapp.get_m_kisa_banknm().equals("")) 
						  {
							  myapp.set_m_kisa_banknm("");
							  
						  }
								

							myapp = null;
							
							//기사 상태 방어 로직
					        if ((order.getString("F_KISA_STATUS").toString()
									.equals("6") || order.getString("F_KISA_STATUS").toString()
									.equals("7")|| order.getString("F_KISA_STATUS").toString()
									.equals("8"))) {
						
								// Statuses "6", "7" and "8" still load the whole profile, then
								// show a toast and finish.
								Toast.makeText(this,
										"사고,휴직,퇴사상태입니다 회사에 문의하세요",
										Toast.LENGTH_SHORT).show();
								finish();

							}
						}
					}

				}
			} else {
				User_N(PhoneNumber);
			}
		} catch (JSONException e) {
			Toast.makeText(this, ""+e.toString(), Toast.LENGTH_SHORT).show();
		}

	}
	
    // Network failure dialog
    private void Net_Fail1() {
		// A plain network dialog whose button only closes it; Net_Fail is the variant that
		// schedules a retry.
		AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(this);
		alertDialog1.setMessage("네트워크미접속.")
		.setCancelable(false)
		.setPositiveButton("확인",
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
			}
		});
		AlertDialog alert11 = alertDialog1.create();
        alert11.setTitle("네트워크미접속");
        alert11.show();
	}

    ///////////////////////////////////Init Start/////////////////////////////////////
	private void Init() {
		
		Toast.makeText(this, "aaa", Toast.LENGTH_SHORT).show();

		 // Init runs from mHandler messages. Unless a detail screen is open, it checks the
		 // location settings and, for a known user who is online and not stopped, starts a fetch
		 // for the current mode.
		 if(OrdDetailYn.equals("Y")){}
		 else
			 {
            // chkGpsService returns at once and shows its dialog asynchronously. v_gps only
            // becomes "N" when the user declines, so the test below sees the result of an earlier
            // check.
            chkGpsService();
	        if(v_gps.equals("N")){
	        	Toast.makeText(this, "GPS를 켜주세요", Toast.LENGTH_SHORT).show();
				finish ();		
	        }
	        
	        MyApp v_appright = (MyApp) getApplicationContext();
			// An empty my_seq means no profile has loaded, so no fetch is attempted.
			if (v_appright.get_my_seq().equals("")) {
	        } else {
				if (isStop == true || !isOnline()) {
				} else {
                    // An AsyncTask instance runs only once, so a fresh one is created for each
                    // fetch. By default tasks run one after another on the serial executor.
                    CheckTypesTask1 checktypes= new CheckTypesTask1();
	                if (checktypes.getStatus() == AsyncTask.Status.RUNNING) {
	                	checktypes.cancel(true);
	                } else {
	                	checktypes.execute(v_appright.get_v_gbn());
	                }
				}
	       	}
		 }
	}
	///////////////////////////////////////////////////////////////////////////////////////
	
	public void Init_b() {
		 if(isOnline()){
                    CheckTypesTaskb checktypes = new CheckTypesTaskb();
	                if (checktypes.getStatus() == AsyncTask.Status.RUNNING) {
	                	checktypes.cancel(true);
	                } else {
	                	 checktypes.execute("1");
	                }
		}
	}
	@Override
    protected void onUserLeaveHint() { 
		super.onUserLeaveHint();
    }

	@Override
	protected void onRestart() { 
		super.onRestart(); 	     
	}

	@Override
	protected void onStart() { 
		super.onStart();
        MyApp v_appright = (MyApp) getApplicationContext();
        // vorder_gbn "Y" is set each time the activity becomes visible.
        v_appright.set_vorder_gbn("Y");
	}
	@Override
	protected void onResume() {
		super.onResume();

        // Coming back from a detail screen clears the flag, so Init and the bell logic run again.
        OrdDetailYn = "";

		isStop1 = true;

        // Sleeps 400 ms on the main thread before reading state, which delays the screen by that
        // much on every resume.
        try {Thread.sleep( 400 );}catch (InterruptedException e){ e.printStackTrace(); }

        MyApp v_appright = (MyApp) getApplicationContext();

       	// Mode "1" highlights the list button and shows only the list scroll view. Modes 2 to 4
       	// and mode 5 only change which button is highlighted.
       	if (v_appright.get_v_gbn().equals("1") == true) {
          	chgchgButtonButton3();

            ((ScrollView) findViewById(R.id.ScrollV)).setVisibility(View.VISIBLE);
      	    ((ScrollView) findViewById(R.id.ScrollV2)).setVisibility(View.GONE);
       	    ((ScrollView) findViewById(R.id.ScrollV3)).setVisibility(View.GONE);
       	} 
       	if (v_appright.get_v_gbn().equals("2") == true || v_appright.get_v_gbn().equals("3") == true || v_appright.get_v_gbn().equals("4") == true) {
           	chgchgButtonButton1();
       	}
       	if (v_appright.get_v_gbn().equals("5") == true){
           	chgchgButtonButton2();
       	}
       	
       	// The map choice defaults to "3" when nothing, or an empty string, is stored.
       	SharedPreferences pref1 = getSharedPreferences("PreSetmapset", Activity.MODE_PRIVATE); 
		String m_KISA_MAP = pref1.getString(MyActivity.KEY_myset, "");
		if(m_KISA_MAP.equals("")) {
        	m_KISA_MAP = "3";
		}
		v_appright.set_m_KISA_MAP(m_KISA_MAP);
      	
		// m_dongle defaults to "1" the same way.
		SharedPreferences pref3 = getSharedPreferences("PreSettextspdong", Activity.MODE_PRIVATE); 
		String m_dongle = pref3.getString(MyActivity.KEY_myset, "");
		if(m_dongle.equals("")) {
			m_dongle = "1";
		}
		v_appright.set_m_dongle(m_dongle);
		
		 SharedPreferences pref4 = getSharedPreferences("PreSetinqbun", Activity.MODE_PRIVATE); 
	     // Restores the sort choice. setSelection triggers the spinner listener, which saves the
	     // same code again.
	     String m_INQ_BUN = pref4.getString(MyActivity.KEY_orderinqbun, "1");
	     v_appright.set_m_INQ_BUN(m_INQ_BUN);
	     Spinner spinnerSex1 = (Spinner) findViewById(R.id.inqbun);
	     if(v_appright.get_m_INQ_BUN().equals("1")){
	        spinnerSex1.setSelection(0);
	     }
	     if(v_appright.get_m_INQ_BUN().equals("2")){
	        spinnerSex1.setSelection(1);
	     }
	     if(v_appright.get_m_INQ_BUN().equals("3")){
	        spinnerSex1.setSelection(2);
	     }
	     if(v_appright.get_m_INQ_BUN().equals("4")){
	        spinnerSex1.setSelection(3);
	     }
	
	     // Restores the company filter. With gongyn "Y" the first choice is forced, as in
	     // onCreate.
	     SharedPreferences pref5 = getSharedPreferences("PreSetinqgbn", Activity.MODE_PRIVATE); 
	     v_appright.set_m_orderinqgbn(pref5.getString(MyActivity.KEY_orderinqgbn, ""));
	     Spinner spinnerSex2 = (Spinner)findViewById(R.id.orderinqgbn);
	     if(v_appright.get_m_kisa_gongyn().equals("Y")) {
	        spinnerSex2.setSelection(0);
	     } else {
		     if(v_appright.get_m_orderinqgbn().equals("전체")){
		        spinnerSex2.setSelection(0);
		     }
		     if(v_appright.get_m_orderinqgbn().equals("자사")){
		        spinnerSex2.setSelection(1);
		     }
		     if(v_appright.get_m_orderinqgbn().equals("타사")){
		        spinnerSex2.setSelection(2);
		     }
	     }

	     // In modes 2 to 5 any pending Init is dropped and the stop flag cleared.
	     if(v_appright.get_v_gbn().equals("2") == true || v_appright.get_v_gbn().equals("3") == true || v_appright.get_v_gbn().equals("4") == true || v_appright.get_v_gbn().equals("5") == true) {
	    	 mHandler.removeMessages(what);
	    	 isStop = false;
	     }
	     // Two-line headers are set up for "Y"; title_chg2view reads options 4 and 6 again from
	     // their files.
	     if(v_titleyn.equals("Y")) {
	    	 title_chg2view();
	     }

            SharedPreferences pref13 = getSharedPreferences("PreSet16", Activity.MODE_PRIVATE);
            String m_volsize1 = pref13.getString(MyActivity.KEY_volsize1, "7");
            if(m_volsize1.equals(""))
            {
                m_volsize1 = "7";
            }
	        
	         SharedPreferences pref9 = getSharedPreferences("PreSet", Activity.MODE_PRIVATE); 
	 	     // An empty stored size becomes "18" before parsing, so g_textsize is always set here.
	 	     String m_KEY_fontsize = pref9.getString(MyActivity.KEY_fontsize, "18"); 
	 	     if(m_KEY_fontsize.equals("")) {
	 	    	m_KEY_fontsize = "18";
	 	     }
	 	     g_textsize = Integer.parseInt(m_KEY_fontsize);
	 	     v_appright.set_m_KEY_fontsize(m_KEY_fontsize);

	 	     SharedPreferences pref0 = getSharedPreferences("PreSet4", Activity.MODE_PRIVATE); 
	 	     // The distance and fare filters default to the all label, which the query builders
	 	     // strip to an empty parameter.
	 	     String m_KEY_option4 = pref0.getString(MyActivity.KEY_distance, "전체");
	 	     if(m_KEY_option4.equals("")) {
	 	    	m_KEY_option4 = "전체";
	 	     }
	 	     v_appright.set_m_KEY_distance(m_KEY_option4);

	 	     SharedPreferences pref10 = getSharedPreferences("PreSet5", Activity.MODE_PRIVATE); 
	 	     String m_KEY_option5 = pref10.getString(MyActivity.KEY_fare, "전체"); 
	 	     if(m_KEY_option5.equals("")) {
	 	    	 m_KEY_option5 = "전체";
	 	     }
	 	     v_appright.set_m_KEY_fare(m_KEY_option5);
			 
			 SharedPreferences pref7 = getSharedPreferences("PreSet12", Activity.MODE_PRIVATE); 
	         String m_KEY_option12 = pref7.getString(MyActivity.KEY_option10, "1"); 
	         v_appright.set_m_KEY_option10(m_KEY_option12);
	         
	         SharedPreferences pref16 = getSharedPreferences("PreSet13", Activity.MODE_PRIVATE);
	         // Any value other than the exact one-line label selects the two-line renderers, and
	         // the default is the two-line label.
	         String m_KEY_option13 = pref16.getString(MyActivity.KEY_order, "오더2줄보기"); 
	         v_appright.set_m_KEY_order(m_KEY_option13);
	         
	         SharedPreferences pref19 = getSharedPreferences("prefsorder13", Activity.MODE_PRIVATE);
	         // Option 13 and the speech setting fall back to "1" when stored empty.
	         String m_KEY_option19 = pref19.getString(MyActivity.KEY_option13, "1"); 
	         v_appright.set_m_KEY_option13(m_KEY_option19);
	         if(v_appright.get_m_KEY_option13().equals("")) {
	        	 v_appright.set_m_KEY_option13("1");
	         }
	         
	         SharedPreferences pref20 = getSharedPreferences("prefsorderttl", Activity.MODE_PRIVATE);
	         String m_KEY_option20 = pref20.getString(MyActivity.KEY_ttl, "1"); 
	         v_appright.set_m_ttl(m_KEY_option20);
	         if(v_appright.get_m_ttl().equals("")) {
	        	 v_appright.set_m_ttl("1");
	         }

        // The header cells below are recoloured for the theme: white on border4 for option 9 "1",
        // black on border4w otherwise. Several two-line header cells only get a text colour.
        TextView txtdistance = (TextView) findViewById(R.id.txtdistance);
        if(v_appright.get_m_KEY_option9().equals("1")==true) {
            txtdistance.setTextColor(Color.WHITE);
            txtdistance.setBackgroundResource(R.drawable.border4);
        } else {
            txtdistance.setTextColor(Color.BLACK);
            txtdistance.setBackgroundResource(R.drawable.border4w);
        }

        TextView txttime = (TextView) findViewById(R.id.txttime);
        if(v_appright.get_m_KEY_option9().equals("1")==true) {
            txttime.setTextColor(Color.WHITE);
            txttime.setBackgroundResource(R.drawable.border4);
        } else {
            txttime.setTextColor(Color.BLACK);
            txttime.setBackgroundResource(R.drawable.border4w);
        }

        TextView addr1 = (TextView) findViewById(R.id.addr1);
        if(v_appright.get_m_KEY_option9().equals("1")==true) {
            addr1.setTextColor(Color.WHITE);
            addr1.setBackgroundResource(R.drawable.border4);
        } else {
            addr1.setTextColor(Color.BLACK);
            addr1.setBackgroundResource(R.drawable.border4w);
        }

        TextView addr2 = (TextView) findViewById(R.id.addr2);
        if(v_appright.get_m_KEY_option9().equals("1")==true) {
            addr2.setTextColor(Color.WHITE);
            addr2.setBackgroundResource(R.drawable.border4);
        } else {
            addr2.setTextColor(Color.BLACK);
            addr2.setBackgroundResource(R.drawable.border4w);
        }

        TextView f_addr2 = (TextView) findViewById(R.id.f_addr2);
        if(v_appright.get_m_KEY_option9().equals("1")==true) {
            f_addr2.setTextColor(Color.WHITE);
            f_addr2.setBackgroundResource(R.drawable.border4);
        } else {
            f_addr2.setTextColor(Color.BLACK);
            f_addr2.setBackgroundResource(R.drawable.border4w);
        }

        TextView txtfare = (TextView) findViewById(R.id.txtfare);
        if(v_appright.get_m_KEY_option9().equals("1")==true) {
            txtfare.setTextColor(Color.WHITE);
            txtfare.setBackgroundResource(R.drawable.border4);
        } else {
            txtfare.setTextColor(Color.BLACK);
            txtfare.setBackgroundResource(R.drawable.border4w);
        }

        TextView txtcarclass = (TextView) findViewById(R.id.txtcarclass);
        if(v_appright.get_m_KEY_option9().equals("1")==true) {
            txtcarclass.setTextColor(Color.WHITE);
            txtcarclass.setBackgroundResource(R.drawable.border4);
        } else {
            txtcarclass.setTextColor(Color.BLACK);
            txtcarclass.setBackgroundResource(R.drawable.border4w);
        }

        TextView f_etc4 = (TextView) findViewById(R.id.f_etc4);
        if(v_appright.get_m_KEY_option9().equals("1")==true) {
            f_etc4.setTextColor(Color.WHITE);
            f_etc4.setBackgroundResource(R.drawable.border4);
        } else {
            f_etc4.setTextColor(Color.BLACK);
            f_etc4.setBackgroundResource(R.drawable.border4w);
        }

        TextView txtdistance1 = (TextView) findViewById(R.id.txtdistance1);
        if(v_appright.get_m_KEY_option9().equals("1")==true) {
            txtdistance1.setTextColor(Color.WHITE);
        } else {
            txtdistance1.setTextColor(Color.BLACK);
        }

        TextView f_etc41 = (TextView) findViewById(R.id.f_etc41);
        if(v_appright.get_m_KEY_option9().equals("1")==true) {
            f_etc41.setTextColor(Color.WHITE);
        } else {
            f_etc41.setTextColor(Color.BLACK);
        }

        TextView addr11 = (TextView) findViewById(R.id.addr11);
        if(v_appright.get_m_KEY_option9().equals("1")==true) {
            addr11.setTextColor(Color.WHITE);
        } else {
            addr11.setTextColor(Color.BLACK);
        }

        TextView txtcarclass1 = (TextView) findViewById(R.id.txtcarclass1);
        if(v_appright.get_m_KEY_option9().equals("1")==true) {
            txtcarclass1.setTextColor(Color.WHITE);
        } else {
            txtcarclass1.setTextColor(Color.BLACK);
        }

        TextView txttime1 = (TextView) findViewById(R.id.txttime1);
        if(v_appright.get_m_KEY_option9().equals("1")==true) {
            txttime1.setTextColor(Color.WHITE);
            txttime1.setBackgroundResource(R.drawable.border4);
        } else {
            txttime1.setTextColor(Color.BLACK);
            txttime1.setBackgroundResource(R.drawable.border4w);
        }

        TextView f_addr3 = (TextView) findViewById(R.id.f_addr3);
        if(v_appright.get_m_KEY_option9().equals("1")==true) {
            f_addr3.setTextColor(Color.WHITE);
            f_addr3.setBackgroundResource(R.drawable.border4);
        } else {
            f_addr3.setTextColor(Color.BLACK);
            f_addr3.setBackgroundResource(R.drawable.border4w);
        }

        TextView txtfare1 = (TextView) findViewById(R.id.txtfare1);
        if(v_appright.get_m_KEY_option9().equals("1")==true) {
            txtfare1.setTextColor(Color.WHITE);
            txtfare1.setBackgroundResource(R.drawable.border4);
        } else {
            txtfare1.setTextColor(Color.BLACK);
            txtfare1.setBackgroundResource(R.drawable.border4w);
        }
	         // Restores the active dispatch count that onPause saved into MyApp.
	         v_baechcnt = v_appright.get_m_baecha_cnt();
		     // v_ddos "2" from query2 overrides the map setting loaded above.
		     if(v_appright.get_v_ddos().equals("2"))
		     {
		    	 v_appright.set_m_KISA_MAP("2");
		     }
			 // In list mode a fetch starts unless an OrdYnseq is pending, in which case this
			 // resume does not refresh the list.
			 if(v_appright.get_v_gbn().equals("1")== true){				
				 isStop = false;
				 if(OrdYnseq.equals(""))
	 			 {
					 CheckTypesTask1 checktypes1= new CheckTypesTask1();
					 if (checktypes1.getStatus() == AsyncTask.Status.RUNNING) {
						 checktypes1.cancel(true);
					 } else {
						 checktypes1.execute(v_appright.get_v_gbn());
					 }
	 			 }
			 } 

		     // The location check runs again after the fetch has been started.
		     chkGpsService();
			 if(v_gps.equals("N")){
		        	Toast.makeText(this, "GPS를 켜주세요", Toast.LENGTH_SHORT).show();
					finish ();		
		       }
			 
    }

    @Override
	public void onPause() {
		super.onPause();
		isStop1 = false;

        MyApp v_appright = (MyApp) getApplicationContext();
        // Saved into MyApp so onResume reads the same count back.
        v_appright.set_m_baecha_cnt(v_baechcnt);

    	// Keeps Init from fetching while the activity is in the background.
    	isStop = true;
	}

	@Override
	protected void onStop() {
        super.onStop();
	}

	@Override 
    public void onDestroy() {
        super.onDestroy();

        // Teardown order: receivers and listeners first, then the service, the cached values, the
        // sound pool, the socket and pending messages, and finally the view tree, the cache
        // directory and the speech engine.
        unregisterReceiver(mReceiver);
        mLocMgr.removeUpdates(mLocListener);
        telephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);

        // Stops the service started in onCreate.
        stopService(new Intent(MyActivity.this, ServiceClass.class));

        v_workgbn = null;
        v_gps = null;
        v_lastseq = null;
        appVersion = null;
        PhoneNumber = null;
        text_KEY_option1 = null;
        text_KEY_option2 = null;
        text_KEY_option3 = null;
        text_KEY_option4 = null;
        text_KEY_option5 = null;
        text_KEY_option6 = null;
        text_KEY_option7 = null;
        text_KEY_option8 = null;
        jsonString1 = null;
        jsonString2 = null;
        v_bellgbn = null;
        v_jikgbn = null;
        textview = null;
        manager = null;
        // With AActivity null, the static isOnline returns false from now on.
        AActivity = null;
        pool.release();
        pool = null;
        mContext = null;
        act = null;

        btcmdend = null;
        btinformd = null;
        btcmdInq = null;
		bt12 = null;
        bt9 = null;
        bt1 = null;

		////////////////////////////////////////////////////////////////
        isStop = true;
        isStop1 = true;
		/////////////////////////////////////////////////////////////////
        mSocket.disconnect();
        mSocket.close();
        mSocket = null;

    	mHandler.removeMessages(what);

		unregisterFinishedReceiver();

		// Recycles the decor view tree through RecursiveUtils before a garbage-collection request.
		RecursiveUtils.recursiveRecycle(getWindow().getDecorView());
        System.gc();
        // null means "start at getCacheDir()".
        clearApplicationCache(null);
		
		myTTS.shutdown();
	}
    
  	/**
  	 * Deletes every file under dir and its subdirectories, while the directories themselves
  	 * remain. A null listFiles result makes the loop throw inside the try, which silently ends the
  	 * walk at that level.
  	 */
  	private void clearApplicationCache(File dir){
  		if(dir==null){
  			dir = getCacheDir();
  		}
  		if(dir==null){
  			return;
  		}
  		File[] children = dir.listFiles();
  		try{
  			for(int i=0;i<children.length;i++)
  				if(children[i].isDirectory())
  					clearApplicationCache(children[i]); // 하위 디렉토리 접근
  				else 
  					children[i].delete(); // 하위 파일 삭제
  			}
  			catch(Exception e){}
  	}

    /**
     * Shows a non-cancelable dialog naming the phone number. Its button finishes the activity, so
     * the screen cannot be used without certification.
     */
    public void User_N(String v_message) {
        AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(this);
        alertDialog1.setMessage("인증된 사용자가 아닙니다\n"+v_message)
                .setCancelable(false)
                .setPositiveButton("확인",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                finish();
                            }
                        });
        AlertDialog alert11 = alertDialog1.create();
        alert11.setTitle("사용자인증");
        alert11.show();
    }

    /**
     * Non-cancelable dialog for status "5"; confirming finishes the activity.
     */
    public void RetireVersion() {

        AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(this);
        alertDialog2.setMessage("강제퇴근되었습니다")
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                finish();
                            }
                        });
        AlertDialog alert12 = alertDialog2.create();
        alert12.setTitle("강제퇴근");
        alert12.show();
    }

    /**
     * Shows the update notice only when online; its button only closes the dialog.
     */
    public void UpdateVersion() {
        if (isOnline()) {
            AlertDialog.Builder alertDialog3 = new AlertDialog.Builder(this);
            alertDialog3.setMessage("업데이트버전이 있습니다")
                    .setCancelable(false)
                    .setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
            AlertDialog alert13 = alertDialog3.create();
            alert13.setTitle("업데이트");
            alert13.show();
        }
    }

	/**
	 * Refresh task started by Init_b. It fetches list-mode data in the background and renders it
	 * into the list table with the one-line or two-line renderer.
	 */
	private class CheckTypesTaskb extends AsyncTask<String, Integer, Double> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected Double doInBackground(String... params) {
			try {
                // Exceptions are swallowed, so the renderer still runs with whatever jsonString1
                // holds, possibly "".
                order_asyncsearchb("1");
			} catch (Exception e) {

			}

			return null;
		}

		@Override
		protected void onPostExecute(Double result) {

            // The exact one-line label picks order_asyncsearchend; anything else picks the
            // two-line order_asyncsearchend2view.
            if(((MyApp) getApplicationContext()).get_m_KEY_order().equals("오더1줄보기")) {
                order_asyncsearchend();
            } else {
                order_asyncsearchend2view();
            }

			super.onPostExecute(result);
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}
	}


    // GPS와 네트워크 위치가 모두 켜져 있는지 확인하고, 아니면 설정 화면 이동을 묻는다
    private boolean chkGpsService() {

        // Checks that both GPS and network location are allowed, and otherwise offers the settings
        // screen. LOCATION_PROVIDERS_ALLOWED is a comma-separated provider list: "gps,network"
        // passes, while "gps" alone or "network" alone opens the dialog.
        String gps = Settings.Secure.getString(getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);

        // Both substrings must appear. The dialog is shown and false returned immediately, before
        // the user answers.
        if (!(gps.matches(".*gps.*") && gps.matches(".*network.*"))) {

            AlertDialog.Builder gsDialog = new AlertDialog.Builder(this);
            gsDialog.setTitle("위치 서비스 설정");
            gsDialog.setMessage("무선 네트워크 사용, GPS 위성 사용을 모두 체크하셔야 정확한 위치 서비스가 가능합니다.\n위치 서비스 기능을 설정하시겠습니까?");
            gsDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    // OK opens the system location settings and leaves v_gps unchanged.
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    startActivity(intent);
                }
            }).setNegativeButton("NO", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    // Declining sets v_gps to "N" and finishes the activity.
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


    /**
     * Look for modes 2 to 4: the in-progress button turns red and grows to size 25, and the others
     * turn white. A missing button only produces a toast.
     */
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

    /**
     * Look for mode 5: the finished button turns red and grows to size 25.
     */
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


    /**
     * Look for list mode: the list button turns red, and the in-progress button's size is set to
     * 25.
     */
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


    /**
     * Asks whether to open the location settings. Yes opens them with request code 0, and No
     * closes the dialog.
     */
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


    /**
     * Downloads the file at url on the calling thread into the external download folder as
     * baegopa.apk, then starts the package installer on it with a file Uri. Offline it only shows
     * a toast. Any IOException is swallowed and nothing is installed.
     */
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
            httpURLConnection.setDoOutput(false);
            httpURLConnection.connect();

            String PATH = Environment.getExternalStorageDirectory() + "/download/";
            File file = new File(PATH);
            file.mkdirs();
            File outputFile = new File(file, "baegopa.apk");
            FileOutputStream fos = new FileOutputStream(outputFile);

            InputStream is = httpURLConnection.getInputStream();

            // Copies in 1 KB chunks until read returns -1.
            byte[] buffer = new byte[1024];
            int len1 = 0;
            while ((len1 = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len1);
            }
            fos.close();
            is.close();

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/download/" + "baegopa.apk")), "application/vnd.android.package-archive");
            // NEW_TASK lets the installer start in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (IOException e) {

        }
    }

    /*****************WORKCHk 체크*************************************/

    public void work_chk() {


        // Asks the work-check endpoint about this user. A non-empty JSON array sets v_workgbn to
        // "Y", and an empty one starts work_save. Offline or without a phone number it only shows
        // a toast; network failures return quietly, and a body that is not a JSON array is
        // ignored.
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
                // One-second connect timeout. A slower server counts as a failure and returns
                // without any change.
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

            // Non-empty means the check passed; any other reply, including "[]", starts work_save.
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

        // Asks the user to confirm starting work: Yes calls work_save, No finishes the activity.
        // The dialog is non-cancelable.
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


    /**
     * Handles a list reply in jsonString1. It reads the string and clears it, then rings and
     * speaks when the list grew since the last call or contains a row with status "01" and
     * order_gbn "N". Nothing happens while a detail screen is open. s_cnt is updated to the new
     * row count at the end.
     */
    private void order_asyncsearchbend() {
        String s_user = "";

        try {

            if (OrdDetailYn.equals("Y")) {


                return;
            }

            MyApp appState = ((MyApp) getApplicationContext());
            JSONArray arr = new JSONArray(jsonString1);

            jsonString1 = "";
            v_bellgbn = "";
            v_jikgbn = "";

            // An empty list resets the previous count, so the next non-empty list counts as grown.
            if (String.valueOf(arr.length()).equals("0")) {

                v_bellgbn = "";
                v_jikgbn = "";
                s_cnt = 0;
            }

            for (int i = 0, l = arr.length(); i < l; i++) {


                JSONObject dd = arr.getJSONObject(i);

                // Any growth over s_cnt marks the render for ringing: 3 rows before and 4 now
                // rings, while 4 and 4 does not.
                if (arr.length() > s_cnt) {


                    v_bellgbn = "Y";


                }


                // s_user becomes "01" once one of this user's rows with status "01" has been seen.
                if ((String.valueOf(dd.getString("F_STATUS")).equals("01")) && (String.valueOf(dd.getString("f_kisa_seq")).equals(appState.get_my_seq().toString()))) {
                    s_user = String.valueOf(dd.getString("F_STATUS"));
                }


                if ((String.valueOf(dd.getString("F_STATUS")).equals("01")) && (String.valueOf(dd.getString("order_gbn")).equals("N"))) {


                    v_bellgbn = "Y";

                    v_jikgbn = "Y";


                }


                // At i == 0 this condition always holds, since s_user can only be "01" there if
                // row 0 is the user's own. v_lastseq is therefore always row 0's f_seq.
                if (!(s_user.equals("01")) || String.valueOf(dd.getString("f_kisa_seq")).equals(appState.get_my_seq().toString())) {

                    if (i == 0) {


                        v_lastseq = String.valueOf(dd.getString("f_seq"));


                    }


                }


                // Sounds fire once, on the last row: ddok1 when a marked row was seen, ddok
                // otherwise. Then the last row's start and destination are spoken if speech is
                // enabled.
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

                            // Option 6 "1" speaks the full destination address; other values speak
                            // the district name.
                            if (text_KEY_option6.equals("1")) {
                                myText2 = String.valueOf(dd.getString("F_CUST_ADDR2"));

                            } else {

                                myText2 = String.valueOf(dd.getString("F_CUST_ADDRDONGNM2"));


                            }


                            myTTS.speak(myText1, TextToSpeech.QUEUE_FLUSH, null);
                            myTTS.speak(myText2, TextToSpeech.QUEUE_ADD, null);


                        }

                        // The last row's start district is kept in MyApp and shown as a long
                        // toast.
                        appState.set_m_ss_msg(String.valueOf(dd.getString("F_CUST_ADDRDONGNM1")));

                        // s_tts records this row, so order_asyncsearchend does not speak it again.
                        s_tts = String.valueOf(dd.getString("f_seq"));


                        Toast.makeText(getApplicationContext(), appState.get_m_ss_msg(), Toast.LENGTH_LONG).show();

                    }


                }


            }


            // Stores the current count for the next comparison. A JSONException earlier skips this
            // update.
            s_cnt = arr.length();


        } catch (JSONException e) {
        }

    }

    /**
     * Marks kong_gbn1 and opens Webkong as a single-top activity in a new task.
     */
    private void movewebkong() {


        MyApp appState = ((MyApp) getApplicationContext());
        appState.set_kong_gbn1("1");

        Intent i = new Intent(this, Webkong.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);


        startActivity(i);

    }


    /**
     * Shows the start, destination, fare and branch in a plain dialog whose button only closes it.
     */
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


    /**
     * Fetches list-mode data (fg=1) for CheckTypesTaskb into jsonString1 on the task's background
     * thread. It clears jsonString1 first, so an offline or failed call leaves "" for the
     * renderer. OrdYnseq is sent but not cleared here.
     */
    private void order_asyncsearchb(String s) {


        jsonString1 = "";


        if (!isOnline()) {
            Toast.makeText(getApplicationContext(), "네트워크 미접속 ",
                    Toast.LENGTH_LONG).show();

            return;
        }


        MyApp appState = ((MyApp) getApplicationContext());


        s_orderinqgbn = "";


        // The all label is removed, so choosing it sends an empty a parameter.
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
            // After the repeated encodings, s_callcenter is the encoded call-centre code and
            // s_callcttnm the encoded address (the last assignment wins). Both go into the query
            // string.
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


        // Reads the spinner each time, so the filter kept in MyApp matches what is on screen.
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
                // One-second connect timeout. On a non-200 status the body stays empty.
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
            // After a failure jsonString1 still receives whatever was read before the error,
            // possibly a partial body that later fails to parse.
            jsonString2 = "";

        }


        jsonString1 = jsonHtml.toString();


    }


    /**
     * Registers the start of work. A non-empty array sets v_workgbn and fetches the current mode.
     * An empty array shows Start again, so the user is asked until the server accepts or they
     * decline and the activity finishes.
     */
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
                // An empty array reopens the confirmation dialog.
                Start();


            }

        } catch (JSONException e) {
        }

    }


    public void ordercancel() {

        Intent intent = new Intent(this, OrdCancel.class);
        startActivity(intent);

    }

    /**
     * Switches to mode gbn1 and fetches it, but only for job groups "11", "12" and "13"; other
     * users return without any change.
     */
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



        // When the fixed appVersion differs from a non-empty server version, the method stops only
        // if offline; online it carries on as usual.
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


            // The mode is stored before the online check, so an offline call still switches the
            // mode without fetching.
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
    /**
     * Renders in-progress data (modes 2 to 4) from jsonString2 in one-line form into Table2. Each
     * row gets ten cells in the order the click handler depends on: 0 status, 1 f_min, 2 start, 3
     * destination, 4 full address, 5 fee, 6 first character of F_ETC2, 7 F_ETC4, 8 f_kisa_seq, 9
     * f_seq. A weight of 0 hides a cell without removing it, so the indexes stay valid.
     */
    private void order_asyncsearchend1() {
        // "" means no reply or a failed fetch, and the table is left as it was.
        if (jsonString2.equals("")) {
            return;
        }
        JSONArray jArray1;
        final MyApp myApp = ((MyApp) getApplicationContext());

        try {
            // With header switching enabled, the one-line header for modes 2 to 5 is set up first.
            if(v_titleyn.equals("Y")){
                title_chg();
            }
            final TableLayout Table2 = (TableLayout) findViewById(R.id.Table2);
            // All previous rows are removed, so each render shows exactly the current reply.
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

                try {
                        // A missing key here throws JSONException, which this NullPointerException
                        // handler does not catch; the outer catch then ends the whole render.
                        v_F_KISA_CNT = String.valueOf(item.getString("F_KISA_CNT1"));
                        v_baechcnt = String.valueOf(item.getString("v_f_baechacnt"));
                    v_delaytime = String.valueOf(item.getString("v_f_delaytime"));
                        myApp.set_m_baecha_cnt(v_baechcnt);
                }catch(NullPointerException nullException) {
                }
                // a_orderdelv becomes "01" at the first own row with status "01". From then on
                // other users' rows are left out.
                if (String.valueOf(item.getString("F_STATUS")).equals("01"))
                    if( String.valueOf(item.getString("f_kisa_seq")).equals(myApp.get_my_seq().toString())) {
                        a_orderdelv = String.valueOf(item.getString("F_STATUS"));
                    }
                // Status codes 03, 04, 14 and 16 get the labels "배차", "픽업", "확인" and "완료". Any
                // other code leaves the cell empty.
                if (String.valueOf(item.getString("F_STATUS")).equals("03"))
                    txt1.setText("배차");
                if (String.valueOf(item.getString("F_STATUS")).equals("04"))
                    txt1.setText("픽업");
                if (String.valueOf(item.getString("F_STATUS")).equals("14"))
                    txt1.setText("확인");
                if (String.valueOf(item.getString("F_STATUS")).equals("16"))
                    txt1.setText("완료");

                if (myApp.get_m_KEY_option9().equals("1")){
                    txt1.setTextColor(Color.WHITE);
                    txt1.setBackgroundResource(R.drawable.border4o);
                } else if (!myApp.get_m_KEY_option9().equals("1")){
                    txt1.setTextColor(Color.BLACK);
                    txt1.setBackgroundResource(R.drawable.border4we);
                }
                TableRow.LayoutParams p0 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
                    // Option 1 "2" hides the status column only in list mode. These modes are 2 to
                    // 4, so the column stays visible.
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
                    // Option 5 other than "1" hides f_min in every mode here.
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
                // Outside list mode, option 6 "1" shows the full destination address in this cell
                // instead of the district.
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
                // Option 4 "2" hides the destination cell in every mode.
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
                // Option 6 "2" hides the full-address cell.
                if(text_KEY_option6.equals("2")) {
                    p4.weight= 0f;
                } else {
                    p4.weight = 0.40f;
                }
                txt4.setLayoutParams(p4);
                txt4.setGravity(Gravity.CENTER_VERTICAL);
                row.addView(txt4);

                TextView txt5 = new TextView(this.getApplicationContext());
                String v_order_totfee = String.valueOf(item.getString("F_ORDER_TOTFEE"));
                if (String.valueOf(item.getString("F_ETC2").trim()).equals("배달대행") || String.valueOf(item.getString("F_ETC2")).equals("백화점"))
                {
                    // The fee text is shortened. For the two agency types the last two characters
                    // are dropped ("15000" becomes "150"). Otherwise a value longer than four
                    // characters loses "000" ("15000" becomes "15"), and a shorter one loses every
                    // "0" ("3000" becomes "3").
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
                // Option 2 "2" hides the fee only in list mode.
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
                // Only the first character of F_ETC2 is shown; an empty F_ETC2 shows nothing.
                txt_gbn.setText(String.valueOf(item.getString("F_ETC2")).substring(0, Math.min(1, item.getString("F_ETC2").length())));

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
                // F_ETC4 is hidden outside list mode, and in list mode when option 7 is "2", so in
                // this renderer it is always hidden.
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
                // f_kisa_seq gets its own zero-weight parameters and stays out of sight.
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
                // Zero width keeps f_seq as a hidden last cell that the click handler reads at
                // index 9.
                txt8.setWidth(0);
                row.addView(txt8);

                // The colour rules run in order and later ones win. A marked new row is red,
                // pickup red and done blue. Then, in list mode only, a round trip ("왕복") gives a
                // green background, a via-stop ("경유") blue, delivery code "01" yellow and "10"
                // red.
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

                // Rows before the first own status-"01" row are already in the table; only later
                // rows from other users are skipped.
                if (a_orderdelv.equals("01") && !String.valueOf(item.getString("f_kisa_seq")).equals(myApp.get_my_seq().toString())) {
                    // while one of my own orders is new, other drivers' rows are not shown
                }else {
                    Table2.addView(row);  /*row 를 , tablelayout view 에 붙인다*/
                }

                // A row with gbn "2" is copied into MyApp's c_ fields. With several such rows the
                // last one wins.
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
                // "X" means this row has no balance. Any other value replaces m_kisa_amt, so the
                // last row with a value wins.
                if(!item.getString("f_kisa_amt").equals("X")) {
                    myApp.set_m_kisa_amt(item.getString("f_kisa_amt"));
                }

                // A click stores the row's status, addresses, gbn and f_seq from cells 0, 2, 3, 6
                // and 9. It sets the mode from the status label ("배차" 2, "픽업" 3, "완료" 5, others
                // unchanged) and opens OrdDetail.
                row.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if(!isOnline()) {return;}
                        final CheckTypesTask1 task1 = new CheckTypesTask1();
                        if (task1.getStatus() == AsyncTask.Status.RUNNING) {
                            task1.cancel(true);
                            return;
                        }
                        final MyApp cell_myApp = ((MyApp) getApplicationContext());

                        cell_myApp.set_m_Status(((TextView)((TableRow) view).getChildAt(0)).getText().toString());
                        cell_myApp.set_m_CUST_ADDRDONGNM1(((TextView)((TableRow) view).getChildAt(2)).getText().toString());
                        cell_myApp.set_m_CUST_ADDRDONGNM2(((TextView)((TableRow) view).getChildAt(3)).getText().toString());
                        cell_myApp.set_m_gbn(((TextView) ((TableRow) view).getChildAt(6)).getText().toString());
                        cell_myApp.set_v_seq(((TextView)((TableRow) view).getChildAt(9)).getText().toString());
                        cell_myApp.set_v_pressgbn("4");

                        if (cell_myApp.get_m_Status().equals("배차"))
                            cell_myApp.set_v_gbn("2");
                        if (cell_myApp.get_m_Status().equals("픽업"))
                            cell_myApp.set_v_gbn("3");
                        if (cell_myApp.get_m_Status().equals("완료"))
                            cell_myApp.set_v_gbn("5");

                        // Marks the detail screen as open, so Init and the bell logic stay quiet
                        // until onResume.
                        OrdDetailYn = "Y";
                        final Intent intent = new Intent(MyActivity.this, OrdDetail.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    }
                });
            }

        } catch (JSONException e) {
        }
        // Clears the instance flag and drops any pending Init.
        isStop1 = false;
        mHandler.removeMessages(what);
    }

    /**
     * Renders finished data (mode 5) in one-line form into Table3 from jsonString2. It uses the
     * same ten-cell layout and click handling as order_asyncsearchend1, except that the status
     * cell always shows the done label and f_min is always hidden.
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
            paragraphTable.removeViews(0, paragraphTable.getChildCount());

            JSONArray jarray = new JSONArray(jsonString2);
            int jlength = jarray.length();
            String Kisa_yn = "";
            for (int i = 0; i < jlength; i++) {
                JSONObject jObject = jarray.getJSONObject(i);

                TableRow tableRow = new TableRow(getApplicationContext());
                tableRow.setLayoutParams(new TableRow.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1));
                tableRow.setClickable(true);
                try {
                    v_F_KISA_CNT = String.valueOf(jObject.getString("F_KISA_CNT1"));
                    v_baechcnt = String.valueOf(jObject.getString("v_f_baechacnt"));
                    v_delaytime = String.valueOf(jObject.getString("v_f_delaytime"));
                    globalValue.set_m_baecha_cnt(v_baechcnt);
                } catch (NullPointerException npe) {

                }

                TextView textView_14 = new TextView(getApplicationContext());
                // Kisa_yn works like a_orderdelv: once an own row with status "01" appears, only
                // this user's rows are added.
                if (String.valueOf(jObject.getString("F_STATUS")).equals("01") && String.valueOf(jObject.getString("f_kisa_seq")).equals(globalValue.get_my_seq().toString())) {
                    Kisa_yn = String.valueOf(jObject.getString("F_STATUS"));
                }

                // Every row of the finished list carries the done label.
                textView_14.setText("완료");
                if (globalValue.get_m_KEY_option9().equals("1")) {
                    textView_14.setTextColor(Color.WHITE);
                    textView_14.setBackgroundResource(R.drawable.border4o);
                } else {
                    textView_14.setTextColor(Color.BLACK);
                    textView_14.setBackgroundResource(R.drawable.border4we);
                }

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
                textView_2.setText(String.valueOf(jObject.getString("F_ETC4")).substring(0, Math.min(1, jObject.getString("F_ETC4").length())));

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

                // && binds tighter than ||, so the cell is hidden outside list mode, and in list
                // mode with option 7 "2". It is hidden throughout this renderer.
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

                if (!jObject.getString("f_kisa_amt").equals("X")) {
                    globalValue.set_m_kisa_amt(jObject.getString("f_kisa_amt"));
                }
                tableRow.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        CheckTypesTask1 task = new CheckTypesTask1();

                        if (task.getStatus() == AsyncTask.Status.RUNNING) {
                            task.cancel(true);
                        } else {
                            if (!isOnline()) {
                                return;
                            }

                            MyApp globalValue = (MyApp) getApplicationContext();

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

                            // pressgbn "5" marks a click from the finished list, while the status
                            // label still picks the mode.
                            globalValue.set_v_pressgbn("5");
                            if (globalValue.get_m_Status().equals("배차")) {
                                globalValue.set_v_gbn("2");
                            }
                            if (globalValue.get_m_Status().equals("픽업")) {
                                globalValue.set_v_gbn("3");
                            }
                            if (globalValue.get_m_Status().equals("완료")) {
                                globalValue.set_v_gbn("5");
                            }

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
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        }

        isStop1 = false;
        mHandler.removeMessages(what);
        // Sets isStop after rendering, so Init does not start another fetch until something clears
        // it.
        isStop = true;

    }
    /**
     * One-line header for list mode. It shows TableLayout1view, reads options 1 to 10 from PreSet1
     * to PreSet12, shows or hides each heading with the same tests the row builder uses, and
     * copies all ten options into MyApp.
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

        // Option 1 "2" hides the first heading only in list mode. The heading reads the distance
        // label in list mode and the status label otherwise.
        if( text_KEY_option1.equals("2") && global.get_v_gbn().equals("1"))
        {
            textview = (TextView) findViewById(R.id.txtdistance);textview.setVisibility(View.GONE);
            textview = null;
        }else{
            textview = (TextView) findViewById(R.id.txtdistance);textview.setVisibility(View.VISIBLE);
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
        // && binds before ||, so this reads as option 5 not "1" in list mode, or mode 4, or mode
        // 5. In those cases the time heading follows v_F_TIMEREQ_GBN; otherwise it is shown.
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
        // Option 6 defaults to "1", which shows the full-address heading.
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
        text_KEY_option7 = preference1.getString(KEY_option7, "");
        // Option 7 must be exactly "1" to show the F_ETC4 heading; an empty value hides it.
        if(text_KEY_option7.equals("1"))
        {
            textview = (TextView) findViewById(R.id.f_etc4);textview.setVisibility(View.VISIBLE);
            textview = null;
        }else{
            textview = (TextView) findViewById(R.id.f_etc4);textview.setVisibility(View.GONE);
            textview = null;
        }


        preference1 = getSharedPreferences("PreSet10", Activity.MODE_PRIVATE);
        text_KEY_option8 = preference1.getString(KEY_option8, "");

        preference1 = getSharedPreferences("PreSet11", Activity.MODE_PRIVATE);
        text_KEY_option9 = preference1.getString(KEY_option9, "");

        preference1 = getSharedPreferences("PreSet12", Activity.MODE_PRIVATE);
        text_KEY_option10 = preference1.getString(KEY_option10, "");

        // The options are pushed into MyApp so every reader sees the values just loaded.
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

    /**
     * Renders list-mode data from jsonString1 in one-line form into TableLayout1. It rings,
     * notifies and speaks for new rows, and wires each row to OrdYn through the limit checks. The
     * row cells, in the order the click handler reads them: 0 distance, 1 f_min, 2 start, 3
     * destination, 4 full address, 5 fee, 6 first character of F_ETC2, 7 F_ETC4, 8 f_kisa_seq, 9
     * f_seq, 10 row index.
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

                // The two-line header tables are always hidden here.
                TableLayout checktable11 = (TableLayout) findViewById(R.id.TableLayout2view);
                checktable11.setVisibility(View.GONE);
                TableLayout checktable12 = (TableLayout) findViewById(R.id.TableLayout3view);
                checktable12.setVisibility(View.GONE);
                TableLayout checktable2 = (TableLayout) findViewById(R.id.TableLayout1);
                checktable2.removeViews(0, checktable2.getChildCount());

                    v_bellgbn = "";
                        v_jikgbn = "";
                        jArr = new JSONArray(jsonString1);
                        // An empty list resets the previous count, so the next rows ring.
                        if(globalVariable2.get_v_gbn().equals("1") && String.valueOf(jArr.length()).equals("0"))
                        {
                            s_cnt = 0;
                        }
                        // The default summary when no row updates it: zero new calls, with the
                        // last known counts.
                        String bottomtxtaddr = ("신규:0콜  진행:"
                                + v_baechcnt + "건 완료:" + v_F_KISA_CNT
                                + "  지연공지:" + v_delaytime + "분");

                for (int i = 0; i < jArr.length(); i++)
                {
                    JSONObject reObj = jArr.getJSONObject(i);

                    // Speech for the last row only happens when its f_seq differs from the
                    // recorded one and an earlier render recorded a row. The first render after
                    // start therefore stays silent.
                    if (i == jArr.length() - 1)
                    {

                        if (!s_tts.equals(String.valueOf(reObj.getString("f_seq")))) {
                            if (!s_tts.equals("")) {
                                if (globalVariable2.get_m_ttl().equals("1")) {

                                    myText1 = String.valueOf(reObj.getString("F_CUST_ADDRDONGNM1"));
                                    if (text_KEY_option6.equals("1")) {
                                        myText2 = String.valueOf(reObj.getString("F_CUST_ADDR2"));
                                    } else {
                                        myText2 = String.valueOf(reObj.getString("F_CUST_ADDRDONGNM2"));
                                    }

                                    myTTS.speak(myText1, TextToSpeech.QUEUE_FLUSH, null);
                                    myTTS.speak(myText2, TextToSpeech.QUEUE_ADD, null);

                                }
                            }

                        }
                        s_tts = String.valueOf(reObj.getString("f_seq"));
                    }
                    try
                    {
                        // f_min such as "5/12" is split at "/". An f_min starting with "/" has
                        // index 0 and is treated like one without a slash, and a front part equal
                        // to "즉" counts as 0.
                        v_standcnt = String.valueOf(reObj.getString("f_min")).indexOf("/");
                        v_f_orderyncnt= String.valueOf(reObj.getString("f_orderyncnt"));
                        if (v_standcnt > 0) {
                            v_front = String.valueOf(reObj.getString("f_min")).substring(0, v_standcnt);
                            v_back = String.valueOf(reObj.getString("f_min")).substring(v_standcnt + 1, String.valueOf(reObj.getString("f_min")).length());
                        } else {
                            v_front = "0";
                            v_back = "0";
                        }

                        if (v_front.equals("") || v_front.equals("즉")) {
                            v_front = "0";
                        }
                        if (v_back.equals("")) {
                            v_back = "0";
                        }
                        // Only row 0 updates the counts and the summary, and only in list mode. A
                        // longer list than last time sets the bell.
                        if(i == 0 )
                        {
                            if(globalVariable2.get_v_gbn().equals("1")) {

                                v_baechcnt = String.valueOf(reObj.getString("v_f_baechacnt"));
                                v_delaytime = String.valueOf(reObj.getString("v_f_delaytime"));
                                v_F_KISA_CNT = String.valueOf(reObj.getString("v_F_KISA_CNT1"));
                                v_f_orderyncnt = String.valueOf(reObj.getString("f_orderyncnt"));

                                    bottomtxtaddr = ("신규:" + String.valueOf(jArr.length()) + "콜  배차:"
                                            + v_baechcnt + "건  지연공지:" + v_delaytime + "분");
                                try {
                                    globalVariable2.set_m_s_f_orderyn(String.valueOf(reObj.getString("F_ORDERYN")));
                                    if (jArr.length() > s_cnt) {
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
                        row.setClickable(true);

                        TextView tv2a = new TextView(getApplicationContext());
                        String dis = "";
                        // The distance cell is filled only in list mode, and dis also drives the
                        // pickup and done colours below.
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
                        TableRow.LayoutParams lp1e = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
                        if(text_KEY_option1.equals("2") && globalVariable2.get_v_gbn().equals("1")) {
                                lp1e.weight = 0;
                        }
                        else {
                                lp1e.weight = (float) 0.12;
                        }

                        tv2a.setLayoutParams(lp1e);
                        tv2a.setTextSize(g_textsize);
                        tv2a.setPaintFlags(tv2a.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
                        tv2a.setTypeface(Typeface.MONOSPACE);
                        tv2a.setGravity(Gravity.CENTER_VERTICAL);//글자 세로 중심맞추기
                        tv2a.setSingleLine();//1줄에 모두 보이게하기
                        row.addView(tv2a);

                        TextView tv2b = new TextView(getApplicationContext());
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

                        // The time cell shows when option 5 is "1" in list mode. In modes 2 to 5,
                        // or with option 5 off, it shows only if v_F_TIMEREQ_GBN is "Y". Fonts
                        // larger than 23 get a wider cell (0.25 instead of 0.13).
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
                        // Rows whose F_BRAN_GBN is not "0" get an "@" prefix. The click handler
                        // uses that prefix to count the row against the shared limit instead of
                        // the own limit.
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

                        lp2.weight = (float) 0.3;
                        tv2.setLayoutParams(lp2);
                        tv2.setTextSize(g_textsize);
                        tv2.setGravity(Gravity.CENTER_VERTICAL);//글자 세로 중심 맞추기

                        row.addView(tv2);

                        TextView tv3 = new TextView(getApplicationContext());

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
                        if(text_KEY_option4.equals("2") && globalVariable2.get_v_gbn().equals("1")) {
                            lp3.weight = 0;
                        }
                        else {
                            lp3.weight = (float) 0.3;
                        }

                        tv3.setLayoutParams(lp3);
                        tv3.setGravity(Gravity.CENTER_VERTICAL);//글자 세로 중심 맞추기
                        row.addView(tv3);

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
                        String k_tot = String.valueOf(reObj.getString("F_ORDER_TOTFEE"));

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

                        TextView tv6 = new TextView(getApplicationContext());
                        tv6.setText(String.valueOf(reObj.getString("F_ETC2")).substring(0, Math.min(1, reObj.getString("F_ETC2").length())));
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
                        if(text_KEY_option3.equals("2") && globalVariable2.get_v_gbn().equals("1")) {
                            lp6.weight = 0;
                        }
                        else {
                            lp6.weight = (float) 0.1;
                        }

                        tv6.setLayoutParams(lp6);
                        tv6.setTextSize(g_textsize);
                        tv6.setSingleLine();//1줄에 모두 보이게 하기
                        tv6.setTag(String.valueOf(reObj.getString("F_ETC2")).substring(0, Math.min(1, reObj.getString("F_ETC2").length())));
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
                        row.addView(tv8);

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

                        // f_seq stays as a zero-width cell at index 9.
                        tv9.setWidth(0);
                        row.addView(tv9);
                        TextView tv7a = new TextView(getApplicationContext());
                        // The row index in child 10 is what the row lock compares with
                        // v_f_orderyncnt.
                        tv7a.setText(String.valueOf((i)));
                        tv7a.setSingleLine();//1줄에 모두보이게하기
                        TableRow.LayoutParams lp7a = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
                        lp7a.weight = (float) 0;
                        tv7a.setLayoutParams(lp7a);
                        row.addView(tv7a);

                        // A status-"01" row with order_gbn "N" is shown in red and sets both the
                        // bell and v_jikgbn. The render then stops after this row.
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
                                v_bellgbn = "Y";
                                v_jikgbn = "Y";//직권오더발생시삑 없음.
                            }
                        }

                        // The pickup and done colours, the round-trip fee colour, the yellow
                        // delivery code and the credit colours are skipped once v_jikgbn is set;
                        // the f_min highlight is not.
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
                            tv2a.setTextColor(Color.BLUE);
                            tv2b.setTextColor(Color.BLUE);
                            tv2.setTextColor(Color.BLUE);
                            tv3.setTextColor(Color.BLUE);
                            tv4.setTextColor(Color.BLUE);
                            tv5.setTextColor(Color.BLUE);
                            tv6.setTextColor(Color.BLUE);
                            tv7.setTextColor(Color.BLUE);

                        }
                        if(reObj.getString(("F_ETC1")).equals("왕복"))
                        {
                            if(globalVariable2.get_v_gbn().equals("1")) {

                                if (!v_jikgbn.equals("Y")) {
                                    tv5.setTextColor(Color.RED);
                                }
                            }
                        }

                        if(reObj.getString(("F_ORDER_DELV")).equals("01"))
                        {
                            if(globalVariable2.get_v_gbn().equals("1")) {
                                if (!v_jikgbn.equals("Y")) {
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
                        // For example, "10/15" gives front 10 and back 15, so the row turns black
                        // on yellow, while "15/10" or a front of "0" keeps its colours.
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
                        if(reObj.getString(("F_ETC4")).equals("신용"))
                        {
                            if(!v_jikgbn.equals("Y")) {
                                tv5.setTextColor(Color.RED);
                                tv7.setTextColor(Color.RED);
                            }
                        }
                        // Once an own status-"01" row has been seen, only own rows are added.
                        // v_lastseq takes f_seq of row 0 when that row is added.
                        if(v_Status.equals("01")){
                            if(String.valueOf(reObj.getString("f_kisa_seq")).equals(globalVariable2.get_my_seq().toString())) {
                                checktable2.addView(row);
                                if(i == 0)
                                {
                                    v_lastseq = String.valueOf(reObj.getString("f_seq"));
                                }
                            }
                        }
                        else
                        {
                            checktable2.addView(row);
                            if(i == 0)
                            {
                                v_lastseq = String.valueOf(reObj.getString("f_seq"));
                            }
                        }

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
                        if(!reObj.getString("f_kisa_amt").equals("X"))
                        {
                            globalVariable2.set_m_kisa_amt(reObj.getString("f_kisa_amt"));

                        }
                        // Rings on the last row in list mode, with ddok unless the list is marked,
                        // and posts a notification in either case.
                        if(v_bellgbn.equals("Y") && (i == jArr.length() - 1 && globalVariable2.get_v_gbn().equals("1")))
                        {
                            if(!v_jikgbn.equals("Y"))
                                pool.play(ddok,1,1,0,0,1);
                            NotificationSomethins1();
                        }
                        globalVariable2.get_m_KEY_option9().equals("1");

                        // Row click. The checks run in order, and any failure returns without
                        // opening OrdYn: the dispatch limit (unmarked lists only), the screen
                        // lock, the network, the row lock, then the shared and own cut-off limits.
                        // List mode then opens OrdYn.
                        row.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                CheckTypesTask1 task = new CheckTypesTask1();
                                if (task.getStatus() == AsyncTask.Status.RUNNING) {
                                    task.cancel(true);
                                    return;
                                }

                            MyApp globalVariable3 = (MyApp)getApplicationContext();
                            if(!v_jikgbn.equals("Y")) {//직권오더발생시팝업없음.
                                    // Dispatch limit: with jminyn "Y" and jcnt 3, a tap is refused
                                    // once v_baechcnt is 3 or more. A jcnt of 0 turns the limit
                                    // off.
                                    if (globalVariable3.get_m_kisa_jminyn().equals("Y") && Integer.parseInt(globalVariable3.get_m_kisa_jcnt()) <= Integer.parseInt(v_baechcnt) && Integer.parseInt(globalVariable3.get_m_kisa_jcnt()) > 0) {
                                        Toast.makeText(getApplicationContext(), "오더 배차제한" + globalVariable3.get_m_kisa_jcnt() + "건까지 배차가능합니다", Toast.LENGTH_SHORT).show();
                                        return;

                                    }
                                }

                            String s_rn_cac_cnt = globalVariable3.get_m_cac_cnt();
                            if (s_rn_cac_cnt.equals("")) {
                                    globalVariable3.set_m_cac_cnt("0");
                            }
                                // The stored cut-off times are "yyyy-MM-dd HH:mm:ss" text, or ""
                                // when none is set.
                                SharedPreferences pref1 = getSharedPreferences("PreSet14", Activity.MODE_PRIVATE);
                                String cac1 = pref1.getString(KEY_cac1, "");

                                SharedPreferences pref2 = getSharedPreferences("PreSet15", Activity.MODE_PRIVATE);
                                String cac2 = pref2.getString(KEY_cac2, "");

                                long now = System.currentTimeMillis();
                                Date date = new Date(now);
                                SimpleDateFormat sdfNow = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Calendar cal = Calendar.getInstance();
                                cal.setTime(date);
                                String formatDate = sdfNow.format(cal.getTime());
                                String formatDate2 = formatDate;

                                if(!globalVariable3.get_m_kisa_cancelyn1().equals("1")) {
                                    v_jikgbn.equals("Y");
                                }
                                // The lock state is read from bt6's label, which screen and
                                // screen1 set.
                                if (bt6.getText().equals("화면잠금")) {
                                    Toast.makeText(getApplicationContext(), "화면잠금상태입니다", Toast.LENGTH_SHORT).show();
                                } else {

                                    if (!isOnline()) {
                                        // 인터넷이 연결되지 않은경우 수행할 코드를 작성한다
                                    } else {
                                        TableRow tl = (TableRow) v;
                                        TextView tv10 = (TextView) tl.getChildAt(10);
                                        String str_status = ((TextView) tl.getChildAt(0)).getText().toString();
                                        globalVariable3.set_m_Status(str_status.toString());
                                        String str_cust_addrdongnm1 = ((TextView) tl.getChildAt(2)).getText().toString();
                                        globalVariable3.set_m_CUST_ADDRDONGNM1(str_cust_addrdongnm1.toString());
                                        String str_cust_addrdongnm2 = ((TextView) tl.getChildAt(3)).getText().toString();
                                        globalVariable3.set_m_CUST_ADDRDONGNM2(str_cust_addrdongnm2.toString());
                                        String str_gbn = ((TextView) tl.getChildAt(6)).getText().toString();
                                        globalVariable3.set_m_gbn(str_gbn.toString());
                                        String m_v_seq = ((TextView) tl.getChildAt(9)).getText().toString();
                                        globalVariable3.set_v_seq(m_v_seq.toString());
                                        String m_orderclose = tv10.getText().toString();
                                        globalVariable3.set_m_orderclose(m_orderclose.toString());

                                        // Row lock: with F_ORDERYN "Y" and v_f_orderyncnt "3",
                                        // index 3 gives 4 > 3 and is refused.
                                        if((Integer.parseInt(m_orderclose)+1 > Integer.parseInt(v_f_orderyncnt) && globalVariable3.get_m_s_f_orderyn().equals("Y")) )
                                        {
                                            Toast.makeText(getApplicationContext(), "오더잠금상태입니다", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        if(!v_jikgbn.equals("Y") ) {
                                            if (globalVariable3.get_m_CUST_ADDRDONGNM1().startsWith("@")) {
                                                // The counter is raised before the limit checks, so
                                                // refused taps count too.
                                                globalVariable3.set_m_order_kcnt(Integer.toString(Integer.parseInt(globalVariable3.get_m_order_kcnt()) + 1));
                                            } else {
                                                globalVariable3.set_m_order_jcnt(Integer.toString(Integer.parseInt(globalVariable3.get_m_order_jcnt()) + 1));
                                            }

                                            Timestamp k_tm = Timestamp.valueOf(formatDate2);
                                            // Both cut-off checks run for every tap, whichever
                                            // counter it raised. Once the count passes kcnt, taps
                                            // before the stored cut-off are refused. The first tap
                                            // after the cut-off resets the counter to "0" and
                                            // returns without opening anything. A cut-off that
                                            // Timestamp cannot parse is ignored by the catch.
                                            if (Integer.parseInt(globalVariable3.get_m_kisa_kmin()) > 0 && !cac1.equals("")) {
                                                try {
                                                    Timestamp k_901 = Timestamp.valueOf(cac1);
                                                    if (Integer.parseInt(globalVariable3.get_m_kisa_kcnt()) < Integer.parseInt(globalVariable3.get_m_order_kcnt()) && !k_tm.after(k_901)) {
                                                        Toast.makeText(getApplicationContext(), "공유오더 접수제한 " + globalVariable3.get_m_kisa_kmin() + "분", Toast.LENGTH_SHORT).show();
                                                        return;
                                                    } else if (Integer.parseInt(globalVariable3.get_m_kisa_kcnt()) < Integer.parseInt(globalVariable3.get_m_order_kcnt()) && k_tm.after(k_901)) {
                                                        globalVariable3.set_m_order_kcnt("0");
                                                        return;
                                                    }
                                                } catch (Exception e) {

                                                }
                                            }
                                            if (Integer.parseInt(globalVariable3.get_m_kisa_jmin()) > 0 && globalVariable3.get_m_kisa_jminyn().equals("Y") && !cac2.equals("")) {
                                                try {
                                                    Timestamp k_902 = Timestamp.valueOf(cac2);
                                                    if (Integer.parseInt(globalVariable3.get_m_kisa_jcnt()) < Integer.parseInt(globalVariable3.get_m_order_jcnt()) && !k_tm.after(k_902)) {
                                                        Toast.makeText(getApplicationContext(), "자사오더 접수제한" + globalVariable3.get_m_kisa_jmin() + "분", Toast.LENGTH_SHORT).show();
                                                        return;
                                                    } else if (Integer.parseInt(globalVariable3.get_m_kisa_jcnt()) < Integer.parseInt(globalVariable3.get_m_order_jcnt()) && k_tm.after(k_902)) {
                                                        globalVariable3.set_m_order_jcnt("0");
                                                        //count 초기화
                                                        return;
                                                    }
                                                } catch (Exception e) {

                                                }
                                            }

                                            // Reaching exactly kcnt stores a new cut-off of now
                                            // plus kmin minutes. With kcnt 3 and kmin 10, a third
                                            // tap at 09:00:00 stores 09:10:00.
                                            if (globalVariable3.get_m_CUST_ADDRDONGNM1().startsWith("@") && Integer.parseInt(globalVariable3.get_m_kisa_kcnt()) == Integer.parseInt(globalVariable3.get_m_order_kcnt())) {
                                                cal.add(Calendar.MINUTE, Integer.parseInt(globalVariable3.get_m_kisa_kmin()));
                                                String cac1p = sdfNow.format(cal.getTime());
                                                SharedPreferences pref91 = getSharedPreferences("PreSet14", Activity.MODE_PRIVATE);
                                                SharedPreferences.Editor editor = pref91.edit();
                                                editor.putString(KEY_cac1, cac1p);
                                                editor.commit();
                                            }
                                            // The same for own rows with jcnt and jmin. Only one
                                            // of the two branches can run, because they test the
                                            // "@" prefix in opposite ways, so cal carries a single
                                            // addition.
                                            if (!globalVariable3.get_m_CUST_ADDRDONGNM1().startsWith("@") && Integer.parseInt(globalVariable3.get_m_kisa_jcnt()) == Integer.parseInt(globalVariable3.get_m_order_jcnt())) {
                                                cal.add(Calendar.MINUTE, Integer.parseInt(globalVariable3.get_m_kisa_jmin()));
                                                String cac2p = sdfNow.format(cal.getTime());
                                                SharedPreferences pref92 = getSharedPreferences("PreSet15", Activity.MODE_PRIVATE);
                                                SharedPreferences.Editor editor = pref92.edit();
                                                editor.putString(KEY_cac2, cac2p);
                                                editor.commit();
                                                // 카운트 초기화 안함
                                            }
                                        }
                                        // Only list mode opens OrdYn, with both CLEAR_TOP and
                                        // NEW_TASK set.
                                        if(globalVariable3.get_v_gbn().equals("1")) {
                                            Intent i = new Intent(MyActivity.this, OrdYn.class);
                                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(i);
                                        }
                                    }
                                }
                            }
                        });

                    // Set at the end of every row. Only the row-0 growth test reads s_cnt, and it
                    // runs before this first update.
                    s_cnt = jArr.length();
                    // A marked row ends the render here. The marked sound plays, and the summary,
                    // distance and balance updates below are skipped.
                    if(v_jikgbn.equals("Y"))
                    {
                        Toast.makeText(this, "직권오더", Toast.LENGTH_SHORT).show();
                        pool.play(ddok1,1,1,0,0,1);
                        return;
                    }
                }


                ((Button) findViewById(R.id.bottomtxt)).setText(bottomtxtaddr);

                // bt9 shows the distance filter label.
                bt9.setText(globalVariable2.get_m_KEY_distance());
                if(!globalVariable2.get_m_kisa_fare().equals("Y"))
                {
                    try {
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

    /**
     * Fetches data for mode fg into jsonString1 ("1") or jsonString2 (any other mode) on
     * CheckTypesTask1's background thread. Mode "5", mode "1" and the remaining modes each use
     * their own endpoint; mode "1" sends location, sort, filter, OrdYnseq and the phone number.
     * OrdYnseq is cleared after every online attempt, whether it succeeds or fails.
     */
    private void order_asyncsearch(String fg) throws JSONException {
        // Offline nothing is fetched, so jsonString1 keeps the "" left by onPreExecute and
        // jsonString2 keeps its previous value.
        if(isOnline() == false) {
            CheckTypesTask1 task = new CheckTypesTask1();
            if (task.getStatus() == AsyncTask.Status.RUNNING ){  //실행 도중인지 아닌지 판별하여 분기 시킴.
                task.cancel(true);
            }
        } else {
            MyApp m_global = (MyApp)getApplicationContext();
            s_orderinqgbn = "";
            if (m_global.get_m_orderinqgbn().equals("자사")) {
                s_orderinqgbn = "1";
            }
            if (m_global.get_m_orderinqgbn().equals("타사")) {
                s_orderinqgbn = "2";
            }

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

            // The spinner's current label is saved as the filter before the query is built.
            Spinner spinner = (Spinner) findViewById(R.id.orderinqgbn);
            m_global.set_m_orderinqgbn(spinner.getSelectedItem().toString());

            StringBuilder jsonHtml1 = new StringBuilder();
            try {

                URL url = new URL("https://www.order-api.example/admin/metro/delvsearch0508N2N.asp?fg=" + fg + "&meq=" + m_global.get_my_seq().toString() + "&call=" + str_call + "&Oyn=" + m_global.get_m_KISA_ORDERYN() + "&a=" + u_KEY_distance + "&b=" + m_global.get_m_KEY_fare().replace("전체", "") + "&bs=" + m_global.get_m_INQ_BUN() + "&a1=" + m_global.get_my_lat() + "&a2=" + m_global.get_my_lng() + "&a3=" + str_addr  + "&igbn=" + s_orderinqgbn  +  "&sec=" + m_global.get_m_kisa_second() + "&deg=" + m_global.get_m_kisa_degree()+ "&ph=" + PhoneNumber + "&OrdYnseq=" + OrdYnseq);
                // The URL built above is always replaced by one of these three.
                if (fg.equals("5")) {
                    url = new URL("https://www.order-archive.example/admin/metro/delvsearch_endn.asp?f_gbn="   + fg + "&my_seq=" + m_global.get_my_seq().toString() + "&jobgb=" + m_global.get_my_kisa_jobgb().trim().toString() + "&my_brannm=" + str_top + "&call=" + str_call + "&cargb=" + m_global.get_m_KISA_CARGB().trim().toString()  + "&Oyn=" + m_global.get_m_KISA_ORDERYN().trim().toString() + "&a=" + u_KEY_distance + "&b=" + m_global.get_m_KEY_fare().replace("전체", ""));
                }else if (fg.equals("1")) {
                    url = new URL("https://www.order-api.example/admin/metro/delvsearch0508N2N.asp?fg="    + fg +  "&meq=" + m_global.get_my_seq().toString() + "&call=" + str_call + "&Oyn=" + m_global.get_m_KISA_ORDERYN() + "&a=" + u_KEY_distance + "&b=" + m_global.get_m_KEY_fare().replace("전체", "") + "&bs=" + m_global.get_m_INQ_BUN() + "&a1=" + m_global.get_my_lat() + "&a2=" + m_global.get_my_lng() + "&a3=" + str_addr  + "&igbn=" + s_orderinqgbn  + "&sec=" + m_global.get_m_kisa_second() + "&deg=" + m_global.get_m_kisa_degree()+ "&ph=" + PhoneNumber + "&OrdYnseq=" + OrdYnseq);
                }else {
                    url = new URL("https://www.order-api.example/admin/metro/delvsearch0815.asp?f_gbn="    + fg +   "&my_seq=" + m_global.get_my_seq().toString() + "&jobgb=" + m_global.get_my_kisa_jobgb().trim().toString() + "&my_brannm=" + str_top + "&call=" + str_call + "&cargb=" + m_global.get_m_KISA_CARGB().trim().toString()  + "&Oyn=" + m_global.get_m_KISA_ORDERYN().trim().toString() + "&a=" + u_KEY_distance + "&b=" + m_global.get_m_KEY_fare().replace("전체", "") + "&bs=" + m_global.get_m_INQ_BUN()+ "&a1=" + m_global.get_my_lat() + "&a2=" + m_global.get_my_lng() + "&a3=" + str_addr);
                }
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                if (conn != null) {
                    // Three-second connect timeout. A non-200 status leaves the body empty.
                    conn.setConnectTimeout(3000);
                    conn.setUseCaches(false);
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
                // A failed call clears OrdYnseq and leaves both strings untouched.
                OrdYnseq = "";
                return;
            }
            // Mode "1" results go to jsonString1 and everything else to jsonString2, which is what
            // the renderers read.
            if (fg.equals("1")){
                jsonString1 = jsonHtml1.toString();
            }else{
                jsonString2 = jsonHtml1.toString();
            }

            OrdYnseq = "";
        }
    }

    /**
     * Updates the button labels from the summary endpoint when the two-line list is empty. It
     * resets the dispatch button, reads the counts from element 0, and shows the dispatch count
     * when it is not "0". Network and parse errors leave the labels as set.
     */
    private void inqbot() {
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
                // Only element 0 of the reply is used.
                if( length > 0 )
                {
                    for (int i = 0; i < length; i++) {
                        if (i == 0) {
                            try {
                                jsonObject = ja.getJSONObject(i);
                                v_f_orderyncnt = String.valueOf(jsonObject.getString("f_orderyncnt"));
                                v_baechcnt = String.valueOf(jsonObject.getString("f_baechacnt"));
                                v_delaytime = String.valueOf(jsonObject.getString("f_delaytime"));
                                btcmdInq.setText("접수");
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
        // Any dialog id gets the same full-window progress dialog.
        ProgressDialog dig = new ProgressDialog(this);

        dig.setTitle("2초제한...");
        dig.setMessage("2초제한...");

        WindowManager.LayoutParams lpWindow = dig.getWindow().getAttributes();

        lpWindow.width = WindowManager.LayoutParams.MATCH_PARENT;

        lpWindow.height = WindowManager.LayoutParams.MATCH_PARENT;

        return dig;
    }

 /**
  * Started by touches on an empty two-line list (screen option "Y"). It shows a spinner for about
  * 2.5 seconds (five 500 ms sleeps), then resets t_cnt so row and fee taps work again.
  */
 private  class CheckTask extends AsyncTask<Void, Void, Void> {
     
     ProgressDialog asyncDialog = new ProgressDialog(    	 MyActivity.this); 
     
     @Override
     protected void onPreExecute() {
      asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
      // 로딩창 만들기
      asyncDialog.setMessage("2초제한..");
      // 창 보여주기
      asyncDialog.show();
      super.onPreExecute();
     }
     
     @Override
     protected Void doInBackground(Void... params) {
         int i = 0;
         try {

             while (i < 5) {
                 Thread.sleep(500);
                 i = i + 1;
             }
         } catch (InterruptedException e) {
             e.printStackTrace();
         }
          return null;
     }
     @Override
     protected void onPostExecute(Void result) {
         asyncDialog.dismiss();
         // Resetting t_cnt ends the touch lock that the two-line click handlers check.
         t_cnt = 0;
         super.onPostExecute(result);
     }

 }


    /**
     * Rebuilds the order table from jsonString1 (two rows per order) and
     * announces new orders by voice and sound.
     */
    private void order_asyncsearchend2view() {
        // Offline, the network dialog and a toast are shown and the table keeps its old rows.
        if (!isOnline()) {
            Net_Fail();
            Toast toast = Toast.makeText(getApplicationContext(),"네트워크 미접속 ",Toast.LENGTH_LONG);
            toast.show();
            return;
        }
        // Replies are stored with a trailing newline, so an empty server array arrives as "[]\n".
        // That passes both tests and reaches the rows == 0 branch below; only an exact "[]" or ""
        // returns here.
        if (jsonString1.equals("[]")) {
            new CheckTypesTask1().cancel(true);
            return;
        }
        if (jsonString1.equals("")) {
            new CheckTypesTask1().cancel(true);
            return;
        }
            MyApp apps = (MyApp) getApplicationContext();

           try {
                   // Starts from the saved count in case the reply has no count field.
                   v_baechcnt = apps.get_m_baecha_cnt();
                   TableLayout tableLayout = ((TableLayout) findViewById(R.id.TableLayout1));
                   tableLayout.removeViews(0, tableLayout.getChildCount());
                   v_bellgbn = "";
                   v_jikgbn = "";
                   JSONArray ja_dd = new JSONArray(jsonString1);
                   int rows = ja_dd.length();
                   if (apps.get_v_gbn().equals("1") && String.valueOf(ja_dd.length()).equals("0")) {
                       s_cnt = 0;
                   }

                    SharedPreferences sharef8 = getSharedPreferences("PreSet8", 0);
                    text_KEY_option6 =sharef8.getString(KEY_option6, "1");
                    // The destination heading follows option 6: the full-address label for "1",
                    // the district label otherwise.
                    if (text_KEY_option6.equals("1"))   { textview = (TextView) findViewById(R.id.f_addr3);  textview.setText("도착지주소");}
                    else                                { textview = (TextView) findViewById(R.id.f_addr3); textview.setText("도착지");}



                    textview = null;
					new TableRow(getApplicationContext());

					// With no rows, inqbot refreshes the summary buttons and a touch listener
					// replaces the activity's. In list mode with v_screenyn "Y", every touch after
					// the third starts a CheckTask.
					if (rows == 0) {
						inqbot();
						ScrollView mScrollView = (ScrollView) findViewById(R.id.ScrollV);
						mScrollView.setOnTouchListener(new View.OnTouchListener() {
							@Override
							public boolean onTouch(View v, MotionEvent event) {
								switch (event.getAction()) {
									case MotionEvent.ACTION_DOWN:
										if (!apps.get_v_gbn().equals("1")) {
											break;
										}
										if (v_screenyn.equals("Y")) {
											t_cnt += 1;
											if (t_cnt > 3 && v_screenyn.equals("Y")) {
												new CheckTask().execute();
											}
										}

										break;
									case MotionEvent.ACTION_UP:
										break;
									case MotionEvent.ACTION_MOVE:
										break;
								}
								return false;
							}
						});
					}

		           for (int i = 0; i < rows; i++) {
                         JSONObject oj_dd = ja_dd.getJSONObject(i);
			             if (i == ja_dd.length() - 1) {
				         // s_cnt is set to the row count at the end of each pass, so this rows >
				         // s_cnt test can only pass while handling row 0, that is for a one-row
				         // list. Longer lists are announced by the v_bellgbn block further down.
				         if (!s_tts.equals(String.valueOf(oj_dd.getString("f_seq"))) && !s_tts.equals("") && rows > s_cnt) {
				            if (apps.get_m_ttl().equals("1")) {
								myText1 = String.valueOf(oj_dd.getString("F_CUST_ADDRDONGNM1"));
					            if (text_KEY_option6.equals("1")) {
								  myText2 = String.valueOf(oj_dd.getString("F_CUST_ADDR2"));
								}
                                else {
								  myText2 = String.valueOf(oj_dd.getString("F_CUST_ADDRDONGNM2"));
								}
								myTTS.speak(myText1, TextToSpeech.QUEUE_FLUSH, null);
								myTTS.speak(myText2, TextToSpeech.QUEUE_ADD, null);
							}
				         }
				         s_tts = String.valueOf(oj_dd.getString("f_seq"));
                      }
                       try {
						   // Missing keys are ignored here, and the previous counts stay.
						   vvf_addr= oj_dd.getString("f_addr");
						   v_baechcnt = String.valueOf(oj_dd.getString("v_f_baechacnt"));
						   v_delaytime = String.valueOf(oj_dd.getString("v_f_delaytime"));
						   v_F_KISA_CNT = String.valueOf(oj_dd.getString("v_F_KISA_CNT1"));
						   apps.set_m_s_f_orderyn(String.valueOf(oj_dd.getString("F_ORDERYN")));
						   apps.set_m_kisa_jminyn(String.valueOf(oj_dd.getString("F_KISA_JMINYN")));
						   apps.set_m_baecha_cnt(v_baechcnt);
						} catch (Exception e) {	}

                       // Row 0 writes the received and dispatch counts on the buttons and sets the
                       // bell when the list grew.
                       if (i == 0) {
                          	btcmdInq.setText("접수:" + String.valueOf(ja_dd.length()));
							  if (v_baechcnt != null) {
								  try {
									  btcmdend.setText("배차:" + v_baechcnt);
								  } catch (NullPointerException e) {
									  Toast.makeText(getApplicationContext(), "배차", Toast.LENGTH_LONG).show();
								  }
							  }
								  if (ja_dd.length() > s_cnt)     {
				                      v_bellgbn = "Y";
                                   }
		     			}

				    // Each order produces two TableRows. The first holds 0 distance, 1 payment
				    // initial, 2 f_min1 (hidden), 3 start, 4 spacer, 5 fee, 6 f_seq, 7 row index;
				    // the second is built further down.
				    TableRow row = new TableRow(this);
				    TableRow.LayoutParams llp = new TableRow.LayoutParams(
				                                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,1.00f);
				    row.setLayoutParams(llp);
				    row.setClickable(true);

                   try {
					       // Parse failures here are swallowed, so v_front and v_back can keep the
					       // previous row's values. Without a "/" both are "0".
					       v_standcnt = String.valueOf(oj_dd.getString("f_min")).indexOf("/");
					       v_f_orderyncnt = String.valueOf(oj_dd.getString("f_orderyncnt"));
					      if (v_standcnt < 0) {
							  v_front   = "0";
							  v_back    = "0";
							}
							else {
							  v_front   = String.valueOf(oj_dd.getString("f_min")).substring(0, v_standcnt);
							  v_back    = String.valueOf(oj_dd.getString("f_min")).substring(v_standcnt + 1, String.valueOf(oj_dd.getString("f_min")).length());
							}
					    } catch (Exception e) { }
                         if (v_front.equals("") || v_front.equals("즉시")) {  v_front   = "0";}
					     if (v_back.equals(""))  {  v_back    = "0"; }
                         TextView text = new TextView(getApplicationContext());
                         text.setText(oj_dd.getString("F_DIS"));
                          if (apps.get_m_KEY_option9().equals("1")) {
                             text.setTextColor(Color.WHITE);                  }
                          else{
                             text.setTextColor(Color.BLACK);
                          }

                         LayoutParams params1 = new TableRow.LayoutParams(
                                                        0,LayoutParams.MATCH_PARENT);
                           params1.weight = 0.16f;
                           text.setLayoutParams(params1);
                           text.setTextSize(19.0f);
                           text.setGravity(Gravity.CENTER);
                           text.setSingleLine();
                           row.addView(text);

                        TextView K_ORDER_CNT = new TextView(getApplicationContext());
						String scr = String.valueOf(oj_dd.getString("F_ETC4"));
						    K_ORDER_CNT.setText(scr.substring(0, Math.min(1, scr.length())));

						    if (apps.get_m_KEY_option9().equals("1")) {
						       K_ORDER_CNT.setTextColor(Color.WHITE);
						    }
						    else {
						       K_ORDER_CNT.setTextColor(Color.BLACK);
						    }
						     // The payment initial picks the background: "현" red, "카" light blue,
						     // "선" green, and other values none.
						     if ( String.valueOf(oj_dd.getString("F_ETC4")).startsWith("현") )   {
		            	       K_ORDER_CNT.setBackgroundColor(Color.rgb(255, 0, 0)); }
		                     if ( String.valueOf(oj_dd.getString("F_ETC4")).startsWith("카") )   {
		            	       K_ORDER_CNT.setBackgroundColor(Color.rgb(0, 198, 255)); }
		                     if ( String.valueOf(oj_dd.getString("F_ETC4")).startsWith("선") )   {
		            	       K_ORDER_CNT.setBackgroundColor(Color.rgb(29, 219, 22)); }
			                 LayoutParams params6 = new TableRow.LayoutParams(
						                    0,LayoutParams.MATCH_PARENT);
					             params6.weight = 0.05f;
					             K_ORDER_CNT.setLayoutParams(params6);
					             K_ORDER_CNT.setTextSize(16.0f);
					             K_ORDER_CNT.setGravity(Gravity.CENTER);
			                     K_ORDER_CNT.setSingleLine();
			                     row.addView(K_ORDER_CNT);

                         TextView  textf_min1 = new TextView(getApplicationContext());
					     textf_min1.setText(String.valueOf(oj_dd.getString("f_min1")));	
					     if (apps.get_m_KEY_option9().equals("1")) {
                           textf_min1.setTextColor(Color.WHITE);
				         }
				         else {
					       textf_min1.setTextColor(Color.BLACK);
				         }
					      LayoutParams params7  = new TableRow.LayoutParams(
						                    0,LayoutParams.MATCH_PARENT);
					     params7.weight =0.00f;
					     textf_min1.setLayoutParams(params7);
						 textf_min1.setTextSize(1.0f);
					     textf_min1.setGravity(Gravity.CENTER_VERTICAL);
					     textf_min1.setSingleLine();
					     row.addView(textf_min1);

                         TextView cust  = new TextView(getApplicationContext());
                         if (String.valueOf(oj_dd.getString("F_BRAN_GBN")).equals("0")) {
                              cust.setText("" + oj_dd.getString("F_CUST_ADDRDONGNM1"));
						    }
                         else {
                              cust.setText("@" + oj_dd.getString("F_CUST_ADDRDONGNM1"));
				     }
					     if (apps.get_m_KEY_option9().equals("1")) {
                           cust.setTextColor(Color.WHITE);
				     }
				     else {
			    	       cust.setTextColor(Color.BLACK);
				     }
					cust.setSingleLine();
                LayoutParams params4 = new TableRow.LayoutParams(
                                    0,LayoutParams.MATCH_PARENT);
                params4.weight = 0.70f;
                cust.setLayoutParams(params4);
                cust.setTextSize(g_textsize + 2);
                cust.setGravity(Gravity.CENTER_VERTICAL);
                row.addView(cust);

			    TextView textf_min2  = new TextView(getApplicationContext());
				textf_min2.setText(""); 
				if (apps.get_m_KEY_option9().equals("1")) {
                  textf_min2.setTextColor(Color.WHITE);
				}
				else {
					  textf_min2.setTextColor(Color.BLACK);
				}
				 textf_min2.setTextSize(1.0f);
				 textf_min2.setSingleLine();
				 LayoutParams params33  = new TableRow.LayoutParams(
						                    0,LayoutParams.MATCH_PARENT);
				   params33.weight = 0.01f;
				   textf_min2.setLayoutParams(params33);
				   textf_min2.setGravity(Gravity.CENTER);
				   row.addView(textf_min2);


				 String convert = String.valueOf(oj_dd.getString("F_ORDER_TOTFEE"));
                 if (String.valueOf(oj_dd.getString("F_ETC2").trim()).equals("배달대행") || String.valueOf(oj_dd.getString("F_ETC2")).equals("백화점")) {
					 if (convert.length() > 2)  {
						 convert = convert.substring(0,convert.length() - 2);
					 }
				 }
				 else {
					 if (convert.length() > 4)  {
						 convert = convert.replace("000","");
					 }
					 else {
						 convert = convert.replace("0",""); }
				 }

                 TextView fee = new TextView(getApplicationContext());
                 fee.setText(convert);
                 fee.setTag(String.valueOf(oj_dd.getString("f_seq")));
                 if (apps.get_m_KEY_option9().equals("1")) {
                     fee.setTextColor(Color.WHITE);
                 }
                 else {
                     fee.setTextColor(Color.BLACK);
				   }

				  fee.setTextSize(19.0f);
				  fee.setSingleLine();
				  LayoutParams params2  = new TableRow.LayoutParams(
						                    0,LayoutParams.MATCH_PARENT);
				  params2.weight = 0.11f;
				  fee.setLayoutParams(params2);
				  fee.setGravity(Gravity.CENTER);
				  row.addView(fee);

				  TextView seq  = new TextView(getApplicationContext());
				  seq.setText(String.valueOf(oj_dd.getString("f_seq")));
				  if (apps.get_m_KEY_option9().equals("1")) {
                      seq.setTextColor(Color.WHITE);

				  }
				  else {
					  seq.setTextColor(Color.BLACK);
				  }
				  seq.setSingleLine();
				  LayoutParams params3  = new TableRow.LayoutParams(
						                    0,LayoutParams.MATCH_PARENT);
				  params3.weight = 0.00f;
				  seq.setLayoutParams(params3);
				  seq.setTextSize(1.0f);
				  row.addView(seq);

				  TextView aa  = new TextView(getApplicationContext());
				  aa.setText(String.valueOf(i));
				  aa.setSingleLine();
				  aa.setTextSize(1.0f);
				  LayoutParams params5  = new TableRow.LayoutParams(
						                    0,LayoutParams.MATCH_PARENT);
				  params5.weight = 0.00f;
				  aa.setLayoutParams(params5);
				  row.addView(aa);

				   if (String.valueOf(oj_dd.getString("F_STATUS")).equals("01") && 
					   String.valueOf(oj_dd.getString("order_gbn")).equals("N")) {
					    text.setTextColor(Color.RED);
					    textf_min1.setTextColor(Color.RED);
					    cust.setTextColor(Color.RED);
					    fee.setTextColor(Color.RED);
					    v_bellgbn = "Y";
					   	v_jikgbn = "Y";
				  }

				  // In the dark theme the start cell turns yellow, which overrides the red of a
				  // marked row.
				  if (apps.get_m_KEY_option9().equals("1")) {
					  cust.setTextColor(Color.YELLOW);
				  }

				  // f_min highlight: a back part greater than a non-zero front, such as "5/12",
				  // gives a pink start cell.
				  if (Integer.parseInt(v_back) > Integer.parseInt(v_front) && !v_front.equals("0")) {
					          cust.setBackgroundColor(Color.rgb(255, 196, 235));
			          	      cust.setTextColor(Color.BLACK);
			     } 

				   try {
				    // f_baecha "1" greys the row (189) in list mode, and F_MANY_DELVYN "Y" then
				    // overrides it with a darker grey (140). A missing key skips both.
				    if (String.valueOf(oj_dd.getString("f_baecha")).equals("1") && apps.get_v_gbn().equals("1")) {
                        text.setBackgroundColor(Color.rgb(189, 189, 189));
                        textf_min1.setBackgroundColor(Color.rgb(189, 189, 189));
                        cust.setBackgroundColor(Color.rgb(189, 189, 189));
                        fee.setBackgroundColor(Color.rgb(189, 189, 189));
                        textf_min2.setBackgroundColor(Color.rgb(189, 189, 189));
                        text.setTextColor(Color.BLACK);
                        textf_min1.setTextColor(Color.BLACK);
                        cust.setTextColor(Color.BLACK);
                        fee.setTextColor(Color.BLACK);
                    }
                    if (String.valueOf(oj_dd.getString("F_MANY_DELVYN")).equals("Y") && apps.get_v_gbn().equals("1")) {
                        text.setBackgroundColor(Color.rgb(140, 140, 140));
                        textf_min1.setBackgroundColor(Color.rgb(140, 140, 140));
                        cust.setBackgroundColor(Color.rgb(140, 140, 140));
                        fee.setBackgroundColor(Color.rgb(140, 140, 140));
                        textf_min2.setBackgroundColor(Color.rgb(140, 140, 140));
                        text.setTextColor(Color.BLACK);
                        textf_min1.setTextColor(Color.BLACK);
                        cust.setTextColor(Color.BLACK);
                        fee.setTextColor(Color.BLACK);

                    }
                } catch (Exception e) {	}

	          tableLayout.addView(row);
	          // v_lastseq follows row 0 of every render.
	          if (i == 0) { v_lastseq =  String.valueOf(oj_dd.getString("f_seq")); }

			    if (String.valueOf(oj_dd.getString("gbn")).equals("2")) {
		            apps.set_c_seq(String.valueOf(oj_dd.getString("f_seq")));
		            apps.set_c_ETC1(String.valueOf(oj_dd.getString("F_BRAN_CD")));
		            apps.set_c_ETC2(String.valueOf(oj_dd.getString("F_ETC2")));
		            apps.set_c_ETC3(String.valueOf(oj_dd.getString("k_seq")));
		            apps.set_c_ETC4(String.valueOf(oj_dd.getString("order_gbn")));
		            apps.set_c_CUST_ADDRDONGNM1(String.valueOf(oj_dd.getString("F_CUST_ADDRDONGNM1")));
		            apps.set_c_CUST_ADDRDONGNM2(String.valueOf(oj_dd.getString("F_CUST_ADDRDONGNM2")));
		            apps.set_c_order_totfee(String.valueOf(oj_dd.getString("F_ORDER_TOTFEE")));
			    }

			   if (!String.valueOf(oj_dd.getString("f_kisa_amt")).equals("X")) {
                   apps.set_m_kisa_amt(String.valueOf(oj_dd.getString("f_kisa_amt")));
               }

               // On the last row of a grown list that is not marked, the start and destination are
               // spoken (speech setting "1") and ddok plays.
               if (v_bellgbn.equals("Y") && i == ja_dd.length() - 1) {
                   if (!v_jikgbn.equals("Y")) {
                     if (apps.get_m_ttl().equals("1")) {
                         myText1 =  String.valueOf(oj_dd.getString("F_CUST_ADDRDONGNM1"));
                         if (text_KEY_option6.equals("1")) {
                               myText2 =  String.valueOf(oj_dd.getString("F_CUST_ADDR2"));
                         }
                         else {

                               myText2 =  String.valueOf(oj_dd.getString("F_CUST_ADDRDONGNM2"));
                         }

                         myTTS.speak(myText1, TextToSpeech.QUEUE_FLUSH, null);
                         myTTS.speak(myText2, TextToSpeech.QUEUE_ADD, null);
                     }
                     pool.play(ddok, 1, 1, 0, 0, 1);
                   }
               }

               // With auto-dispatch enabled, a marked row's f_seq is preselected for OrdYn.
               if (v_jikgbn.equals("Y")) {
                   if (v_F_KISA_BAECHAYN.equals("Y")) {
                       apps.set_v_seq(String.valueOf(oj_dd.getString("f_seq")));
                   }
               }


       // A fee tap opens the map for the row's f_seq, kept in the tag, at zoom 15. It is ignored
       // while the touch lock is active.
       fee.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {

                       if (!isOnline()) {
                           Net_Fail();
                           return;
                       }
                       if (t_cnt > 3 && v_screenyn.equals("Y")) {
                           return;
                       }
                       MyApp apps = (MyApp) getApplicationContext();
                       apps.set_info_gbn("2");
                       apps.set_v_seq(v.getTag().toString());
                       apps.set_m_zoom("15");
                       Intent intent=new Intent(MyActivity.this, Mymapmain.class);
                       intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                       intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                       startActivity(intent);
                   }
               });

                // First-row tap. It follows the same sequence as the one-line list, but checks the
                // touch lock first and the dispatch limit last, after the counters and cut-offs.
                row.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       if (t_cnt > 3 && v_screenyn.equals("Y")) {
                           return;
                       }
                       if (!isOnline()) {
                           Net_Fail();
                           return;
                       }
                       MyApp apps = (MyApp) getApplicationContext();

                       if (apps.get_m_cac_cnt().equals("")) {
                           apps.set_m_cac_cnt("0");
                       }

                       SharedPreferences cac_pres1 = getSharedPreferences("PreSet14", 0);
                       String text_cac1 =cac_pres1.getString(KEY_cac1, "");
                       SharedPreferences cac_pres2 = getSharedPreferences("PreSet15", 0);
                       String text_cac2 =cac_pres2.getString(KEY_cac2, "");


                       long mNow = System.currentTimeMillis();
                       java.util.Date mReDate = new Date(mNow);
                       SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                       Calendar cal = Calendar.getInstance();
                       cal.setTime(mReDate);
                       String input = mFormat.format(cal.getTime());


                       if (bt6.getText().equals("화면잠금")) {
                           Toast.makeText(getApplicationContext(),"화면잠금상태입니다",Toast.LENGTH_SHORT).show();
                           return;
                       }

               TableRow aa = ((TableRow) v);
               // Child 7 holds the row index, child 6 the order seq, child 3 the address
               TextView tv = (TextView) aa.getChildAt(7);
               String sc = ((TextView) aa.getChildAt(6)).getText().toString();
               apps.set_v_seq(sc);
               sc = ((TextView) aa.getChildAt(3)).getText().toString();
               apps.set_m_CUST_ADDRDONGNM1(sc);
               // The row index from child 7 feeds the row lock and becomes m_orderclose.
               Integer ležn_num = Integer.parseInt(tv.getText().toString());


               if (ležn_num + 1 > Integer.parseInt(v_f_orderyncnt) && apps.get_m_s_f_orderyn().equals("Y")) {
                   Toast.makeText(getApplicationContext(),"오더잠금상태입니다",Toast.LENGTH_SHORT).show();
                   return;
               }

				if (!v_jikgbn.equals("Y")) {		   
		
                             // The "@" prefix added to other-branch rows decides which counter the
                             // tap raises.
                             String temp = apps.get_m_CUST_ADDRDONGNM1().substring(0, Math.min(1, apps.get_m_CUST_ADDRDONGNM1().length()));
					       if ( temp.equals("@")){
						         apps.set_m_order_kcnt(Integer.toString(Integer.parseInt( apps.get_m_order_kcnt()) + 1));
                           }
                       else {
						         apps.set_m_order_jcnt(Integer.toString(Integer.parseInt( apps.get_m_order_jcnt()) + 1));
                          }
  					         Timestamp timestamp = Timestamp.valueOf(input);
							// Shared limit check with the same rules as the one-line list: refused
							// before the cut-off, reset and consumed after it.
							if (Integer.parseInt(apps.get_m_kisa_kmin()) > 0 && !text_cac1.equals(""))  {
								try {
									Timestamp timestampcac1 = Timestamp.valueOf(text_cac1);
									if (Integer.parseInt(apps.get_m_kisa_kcnt()) < Integer.parseInt(apps.get_m_order_kcnt()) && timestamp.after(timestampcac1) == false) {
										Toast.makeText(getApplicationContext(),"공유오더 접수제한 " + apps.get_m_kisa_kmin() + "분",Toast.LENGTH_SHORT).show();
										return;
									}
									else if (Integer.parseInt(apps.get_m_kisa_kcnt()) < Integer.parseInt(apps.get_m_order_kcnt()) && timestamp.after(timestampcac1) == true) {
										  apps.set_m_order_kcnt( "0");
										  return;
									}
								} catch (Exception e) {

								}
					}						

						if (Integer.parseInt(apps.get_m_kisa_jmin()) > 0 && apps.get_m_kisa_jminyn().equals("Y") && !text_cac2.equals(""))  {
								try {

									Timestamp timestampcac2 = Timestamp.valueOf(text_cac2);
									if (Integer.parseInt(apps.get_m_kisa_jcnt()) < Integer.parseInt(apps.get_m_order_jcnt()) && timestamp.after(timestampcac2) == false) {
										Toast.makeText(getApplicationContext(),"자사오더 접수제한" + apps.get_m_kisa_jmin() + "분" ,Toast.LENGTH_SHORT).show();
										return;
									}
									else if (Integer.parseInt(apps.get_m_kisa_jcnt()) < Integer.parseInt(apps.get_m_order_jcnt()) && timestamp.after(timestampcac2) == true) {
										  apps.set_m_order_jcnt( "0");
										  return;
									}
								} catch (Exception e) {

								}
                        	 }			     

                         // The cutoff is set when a tap brings the count to exactly kcnt. For example,
                         // kcnt 3 and kmin 10 with the third tap at 12:00:00 stores 12:10:00. It
                         // uses the same text format as `input` so Timestamp.valueOf can read it
                         // back.
                         if (temp.equals("@") && Integer.parseInt(apps.get_m_kisa_kcnt()) == Integer.parseInt(apps.get_m_order_kcnt())) {
	                        cal.add(Calendar.MINUTE, Integer.parseInt(apps.get_m_kisa_kmin()));
                            String  update = mFormat.format(cal.getTime());

					        SharedPreferences pat = getSharedPreferences("PreSet14", 0);
                            SharedPreferences.Editor editor = pat.edit();
                            editor.putString(KEY_cac1, update);
                            editor.commit();
                      }


                        // Only the counter this tap raised sets its cutoff, so cal holds one
                        // block's minutes.
                        if (!temp.equals("@") && Integer.parseInt(apps.get_m_kisa_jcnt()) == Integer.parseInt(apps.get_m_order_jcnt())) {
                            cal.add(Calendar.MINUTE, Integer.parseInt(apps.get_m_kisa_jmin()));
                            String  update = mFormat.format(cal.getTime());

					        SharedPreferences pat = getSharedPreferences("PreSet15", 0);
                            SharedPreferences.Editor editor = pat.edit();
                            editor.putString(KEY_cac2, update);
                            editor.commit();
                     }

				}


    		           try {
				            // Dispatch limit: with jcnt 3, a tap is refused once 3 or more
				            // dispatches are active. Parse errors skip the check.
				            if (!v_jikgbn.equals("Y") && apps.get_m_kisa_jminyn().equals("Y") && (Integer.parseInt(apps.get_m_kisa_jcnt()) <= Integer.parseInt(v_baechcnt) && Integer.parseInt(apps.get_m_kisa_jcnt()) > 0)) {
                           Toast.makeText(getApplicationContext(),"오더 배차제한" + apps.get_m_kisa_jcnt()+"건까지 배차가능합니다",Toast.LENGTH_SHORT).show();
		                   return;
                       }
				} catch (Exception e) {

                  }


				// m_orderclose carries the row index to OrdYn.
				apps.set_m_orderclose(tv.getText().toString());

				 Intent intent=new Intent(MyActivity.this, OrdYn.class);
                 intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                 intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                 startActivity(intent); 
               }
           });

       // Second row: 0 f_min1, 1 spacer, 2 destination, 3 spacer, 4 map icon, 5 f_seq, 6 start
       // with its "@" prefix, 7 row index.
       TableRow row1  = new TableRow(this);	
       row1.setClickable(true);

       TextView K_ORDER_CNT1 = new TextView(getApplicationContext());  //textf_min1
       K_ORDER_CNT1.setText(String.valueOf(oj_dd.getString("f_min1")));	
       if (apps.get_m_KEY_option9().equals("1")) {
         K_ORDER_CNT1.setTextColor(Color.WHITE);
         K_ORDER_CNT1.setBackgroundResource(R.drawable.border4);
       }
       else {
         K_ORDER_CNT1.setTextColor(Color.BLACK);
         K_ORDER_CNT1.setBackgroundResource(R.drawable.border4w);
       }
       LayoutParams params78  = new TableRow.LayoutParams(
		                  0,LayoutParams.MATCH_PARENT);
       params78.weight = (float) 0.15;
       K_ORDER_CNT1.setLayoutParams(params78);
       K_ORDER_CNT1.setTextSize(17.0f);
       K_ORDER_CNT1.setGravity(Gravity.CENTER);

       // Setting "2" keeps f_min1 on one line; other values allow three lines.
       if (apps.get_m_addrmore().equals("2")) {
           K_ORDER_CNT1.setSingleLine();
       }
       else {
           K_ORDER_CNT1.setMaxLines(3);
       }
       row1.addView(K_ORDER_CNT1);

       TextView  textf_min2_1 = new TextView(getApplicationContext());  //textf_min2
		textf_min2_1.setText("");
        if (apps.get_m_KEY_option9().equals("1")) {
            textf_min2_1.setTextColor(Color.WHITE);
            textf_min2_1.setBackgroundResource(R.drawable.border4);
        }
        else {
            textf_min2_1.setTextColor(Color.BLACK);
            textf_min2_1.setBackgroundResource(R.drawable.border4w);
        }
        textf_min2_1.setTextSize(1.0f);
		LayoutParams params11  = new TableRow.LayoutParams(
				                    0,LayoutParams.MATCH_PARENT);
				   params11.weight = 0.02f;
				   textf_min2_1.setLayoutParams(params11);
				   textf_min2_1.setGravity(Gravity.CENTER);
				   row1.addView(textf_min2_1);	


      TextView cust1  = new TextView(getApplicationContext());  // CUST
      if (text_KEY_option6.equals("1")) {
		  cust1.setText(String.valueOf(oj_dd.getString("F_CUST_ADDR2")));
      } else {
		  cust1.setText( String.valueOf(oj_dd.getString("F_CUST_ADDRDONGNM2")));
      }
                           if (apps.get_m_KEY_option9().equals("1")) {
                                cust1.setTextColor(Color.WHITE);
                                cust1.setBackgroundResource(R.drawable.border4);
						   } else {
							    cust1.setTextColor(Color.BLACK);
                                cust1.setBackgroundResource(R.drawable.border4w);

                           }

                                   cust1.setSingleLine(false);
                                   LayoutParams params12  = new TableRow.LayoutParams(
                                                0,LayoutParams.MATCH_PARENT);
                                   params12.weight = 0.80f;
                                   cust1.setLayoutParams(params12);

                                    // The destination uses a text size four units below the start
                                    // line and may wrap.
                                    cust1.setTextSize(g_textsize-4);
									cust1.setGravity(Gravity.CENTER_VERTICAL);
                                   row1.addView(cust1);	


				    TextView textf_min2_4  = new TextView(getApplicationContext());
					textf_min2_4.setText("");
                                   if (apps.get_m_KEY_option9().equals("1")) {
                                       textf_min2_4.setTextColor(Color.WHITE);
                                       textf_min2_4.setBackgroundResource(R.drawable.border4);
                                   }
                                   else {
                                       textf_min2_4.setTextColor(Color.BLACK);
                                       textf_min2_4.setBackgroundResource(R.drawable.border4w);
                                   }
                                    textf_min2_4.setTextSize(1.0f);
					                LayoutParams params44 = new TableRow.LayoutParams(
						                            0,LayoutParams.MATCH_PARENT);
					                params44.weight = 0.03f;
					                textf_min2_4.setLayoutParams(params44);
					                textf_min2_4.setGravity(Gravity.CENTER);
					                row1.addView(textf_min2_4);

                          TextView textf_min2_5  = new TextView(getApplicationContext());
						  textf_min2_5.setText("");
						  textf_min2_5.setTag(String.valueOf(oj_dd.getString("f_seq")));
                          if (apps.get_m_KEY_option9().equals("1")) {
                            textf_min2_5.setTextColor(Color.WHITE);
                            textf_min2_5.setBackgroundResource(R.drawable.border4);
                            // The map icon cell carries f_seq in its tag for the map click.
                            textf_min2_5.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mm1, 0, 0, 0);
                          }
					              else {
					                 textf_min2_5.setTextColor(Color.BLACK);
                                     textf_min2_5.setBackgroundResource(R.drawable.border4w);
									 textf_min2_5.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mm1, 0, 0, 0);
                              }


						          textf_min2_5.setTextSize(1.0f);
					              LayoutParams params55 = new TableRow.LayoutParams(
						                    0,LayoutParams.MATCH_PARENT);
					              params55.weight = 0.10f;
					             textf_min2_5.setLayoutParams(params55);
					             textf_min2_5.setGravity(Gravity.CENTER);
					             row1.addView(textf_min2_5);	

                              TextView seq1  = new TextView(getApplicationContext());  // SEQ
				              seq1.setText(String.valueOf(oj_dd.getString("f_seq")));
				              if (apps.get_m_KEY_option9().equals("1")) {
                                  seq1.setTextColor(Color.WHITE);
                                  seq1.setBackgroundResource(R.drawable.border4);
                              }
                              else {
                                  seq1.setTextColor(Color.BLACK);
                                  seq1.setBackgroundResource(R.drawable.border4w);
                              }
				             seq1.setTextSize(1.0f);
                             LayoutParams params13  = new TableRow.LayoutParams(
						                        0,LayoutParams.MATCH_PARENT);
				              params13.weight = 0.00f;
				              seq1.setLayoutParams(params13);
				             row1.addView(seq1);

                             TextView cust1_1  = new TextView(getApplicationContext());
                             // A hidden copy of the start with its "@" prefix, so the second row's
                             // handler counts a tap against the same limit as the first row's.
                             cust1_1.setText((oj_dd.getString("F_BRAN_GBN").equals("0") ? "" : "@") + oj_dd.getString("F_CUST_ADDRDONGNM1"));
                             if (apps.get_m_KEY_option9().equals("1")) {
                                  cust1_1.setTextColor(Color.WHITE);
                                  cust1_1.setBackgroundResource(R.drawable.border4);
                             }
                             else {
                                 cust1_1.setTextColor(Color.BLACK);
                                 cust1_1.setBackgroundResource(R.drawable.border4w);
                             }

                             cust1_1.setTextSize(1.0f);
                             LayoutParams params14  = new TableRow.LayoutParams(
                                                                       0,LayoutParams.MATCH_PARENT);
                             params14.weight = 0.00f;
                             cust1_1.setLayoutParams(params14);
							 cust1_1.setSingleLine();
							 cust1_1.setGravity(Gravity.CENTER_VERTICAL);
                             row1.addView(cust1_1);


                             TextView aa1  = new TextView(getApplicationContext());
                                     aa1.setText(String.valueOf(i));
                                     aa1.setSingleLine();
                                     LayoutParams params51  = new TableRow.LayoutParams(
                                                                0,LayoutParams.MATCH_PARENT);
                                     params51.weight = 0.00f;
                                        aa1.setLayoutParams(params51);
                                     row1.addView(aa1);
                            tableLayout.addView(row1);

                     if (String.valueOf(oj_dd.getString("F_STATUS")).equals("01") && String.valueOf(oj_dd.getString("order_gbn")).equals("N"))
                     {
                           K_ORDER_CNT1.setTextColor(Color.RED);
                           cust1.setTextColor(Color.RED);
                           textf_min2_5.setTextColor(Color.RED);

                     }

                    // The same f_min highlight, shown with the border4b background on the
                    // destination cell.
                    if (Integer.parseInt(v_back) > Integer.parseInt(v_front) && !v_front.equals("0")) {
                            cust1.setBackgroundResource(R.drawable.border4b);
			                cust1.setTextColor(Color.BLACK);
			    }
				
                try {
                        if (String.valueOf(oj_dd.getString("f_baecha")).equals("1") && apps.get_v_gbn().equals("1")) {
                            K_ORDER_CNT1.setBackgroundColor(Color.rgb(189, 189, 189));
                            textf_min2_4.setBackgroundColor(Color.rgb(189, 189, 189));
                            textf_min2_1.setBackgroundColor(Color.rgb(189, 189, 189));
                            cust1.setBackgroundColor(Color.rgb(189, 189, 189));
                            textf_min2_5.setBackgroundColor(Color.rgb(189, 189, 189));
                            seq1.setBackgroundColor(Color.rgb(189, 189, 189));
                            K_ORDER_CNT1.setTextColor(Color.BLACK);
                            cust1.setTextColor(Color.BLACK);
                            textf_min2_5.setTextColor(Color.BLACK);
                        }
                    if (String.valueOf(oj_dd.getString("F_MANY_DELVYN")).equals("Y") && apps.get_v_gbn().equals("1")) {
                        K_ORDER_CNT1.setBackgroundColor(Color.rgb(140, 140, 140));
                        textf_min2_4.setBackgroundColor(Color.rgb(140, 140, 140));
                        textf_min2_1.setBackgroundColor(Color.rgb(140, 140, 140));
                        cust1.setBackgroundColor(Color.rgb(140, 140, 140));
                        textf_min2_5.setBackgroundColor(Color.rgb(140, 140, 140));
                        seq1.setBackgroundColor(Color.rgb(140, 140, 140));
                        K_ORDER_CNT1.setTextColor(Color.BLACK);
                        cust1.setTextColor(Color.BLACK);
                        textf_min2_5.setTextColor(Color.BLACK);

                    }
				} catch (Exception e) {	}

				textf_min2_5.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {

                       if (!isOnline()) {
                           Net_Fail();
                           return;
                       }
                       if (t_cnt > 3 && v_screenyn.equals("Y")) {
                           return;
                       }

                       MyApp apps = (MyApp) getApplicationContext();
                       apps.set_info_gbn("2");

                       apps.set_v_seq(v.getTag().toString());
                       apps.set_m_zoom("15");
                       Intent intent=new Intent(MyActivity.this, Mymapmain.class);
                       intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                       intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                       startActivity(intent);
                   }
               });
				
			// Second-row tap. It runs the same checks as the first row, then opens OrdYn without
			// the extra intent flags.
			row1.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
				       if (t_cnt > 3 && v_screenyn.equals("Y")) {
						   return;
					   }

                    if (!isOnline()) {
                           Net_Fail();
                           return;
                       }

				    MyApp apps = (MyApp) getApplicationContext();
					
				    if (apps.get_m_cac_cnt().equals("")) {
				            apps.set_m_cac_cnt("0");
				    }

                    SharedPreferences cac_pres1 = getSharedPreferences("PreSet14", 0);
                    String text_cac1 =cac_pres1.getString(KEY_cac1, "");
                    SharedPreferences cac_pres2 = getSharedPreferences("PreSet15", 0);
                    String text_cac2 =cac_pres2.getString(KEY_cac2, "");

                    long mNow = System.currentTimeMillis();
                    java.util.Date mReDate = new Date(mNow);
                    SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(mReDate);
                    String input = mFormat.format(cal.getTime());

                       if (bt6.getText().equals("화면잠금")) {
                           Toast.makeText(getApplicationContext(),"화면잠금상태입니다",Toast.LENGTH_SHORT).show();
                           return;
                       }

                    TableRow aa = ((TableRow) v);
                    // Child 7 holds the row index, child 5 the order seq, child 6 the address
					TextView tv1 = (TextView) aa.getChildAt(7);

					String sc = ((TextView) aa.getChildAt(5)).getText().toString();
                    apps.set_v_seq(sc);
                    apps.set_m_CUST_ADDRDONGNM1(((TextView) aa.getChildAt(6)).getText().toString());
				// As in the first-row handler, the lock check comes before the counters and m_orderclose.
				if (Integer.parseInt(tv1.getText().toString()) + 1 > Integer.parseInt(v_f_orderyncnt) && apps.get_m_s_f_orderyn().equals("Y")) {
                  Toast.makeText(getApplicationContext(),"오더잠금상태입니다",Toast.LENGTH_SHORT).show();
                  return;
                }

                        if (!v_jikgbn.equals("Y")) {		   

		
                             String temp = apps.get_m_CUST_ADDRDONGNM1().substring(0, Math.min(1, apps.get_m_CUST_ADDRDONGNM1().length()));
					         if ( temp.equals("@")){
						         apps.set_m_order_kcnt(Integer.toString(Integer.parseInt( apps.get_m_order_kcnt()) + 1));
                             }
                             else {
						         apps.set_m_order_jcnt(Integer.toString(Integer.parseInt( apps.get_m_order_jcnt()) + 1));
                             }

			                    Timestamp timestamp = Timestamp.valueOf(input);

							if (Integer.parseInt(apps.get_m_kisa_kmin()) > 0 && !text_cac1.equals(""))  {
								try {
									Timestamp timestampcac1 = Timestamp.valueOf(text_cac1);
									if (Integer.parseInt(apps.get_m_kisa_kcnt()) < Integer.parseInt(apps.get_m_order_kcnt()) && timestamp.after(timestampcac1) == false) {
										Toast.makeText(getApplicationContext(),"공유오더 접수제한 " + apps.get_m_kisa_kmin() + "분",Toast.LENGTH_SHORT).show();
										return;
									}
									else if (Integer.parseInt(apps.get_m_kisa_kcnt()) < Integer.parseInt(apps.get_m_order_kcnt()) && timestamp.after(timestampcac1) == true) {
										  apps.set_m_order_kcnt( "0");
										  return;
									}
								} catch (Exception e) {

								}
					}						

						if (Integer.parseInt(apps.get_m_kisa_jmin()) > 0 && apps.get_m_kisa_jminyn().equals("Y") && !text_cac2.equals(""))  {
								try {
									Timestamp timestampcac2 = Timestamp.valueOf(text_cac2);
									if (Integer.parseInt(apps.get_m_kisa_jcnt()) < Integer.parseInt(apps.get_m_order_jcnt()) && timestamp.after(timestampcac2) == false) {
										Toast.makeText(getApplicationContext(),"자사오더 접수제한" + apps.get_m_kisa_jmin() + "분" ,Toast.LENGTH_SHORT).show();
										return;
									}
									else if (Integer.parseInt(apps.get_m_kisa_jcnt()) < Integer.parseInt(apps.get_m_order_jcnt()) && timestamp.after(timestampcac2) == true) {
										  apps.set_m_order_jcnt( "0");
										  return;
									}
								} catch (Exception e) {

								}
                        	 }			     

                         if (temp.equals("@") && Integer.parseInt(apps.get_m_kisa_kcnt()) == Integer.parseInt(apps.get_m_order_kcnt())) {
	                        cal.add(Calendar.MINUTE, Integer.parseInt(apps.get_m_kisa_kmin()));
                            String  update = mFormat.format(cal.getTime());

					        SharedPreferences pat = getSharedPreferences("PreSet14", 0);
                            SharedPreferences.Editor editor = pat.edit();
                            editor.putString(KEY_cac1, update);
                            editor.commit();
                      }


                        if (!temp.equals("@") && Integer.parseInt(apps.get_m_kisa_jcnt()) == Integer.parseInt(apps.get_m_order_jcnt())) {
                            cal.add(Calendar.MINUTE, Integer.parseInt(apps.get_m_kisa_jmin()));
                            String  update = mFormat.format(cal.getTime());

					        SharedPreferences pat = getSharedPreferences("PreSet15", 0);
                            SharedPreferences.Editor editor = pat.edit();
                            editor.putString(KEY_cac2, update);
                            editor.commit();
                     }

			}


    		           try {
				            if (!v_jikgbn.equals("Y") && apps.get_m_kisa_jminyn().equals("Y") && (Integer.parseInt(apps.get_m_kisa_jcnt()) <= Integer.parseInt(v_baechcnt) && Integer.parseInt(apps.get_m_kisa_jcnt()) > 0)) {
                           Toast.makeText(getApplicationContext(),"오더 배차제한" + apps.get_m_kisa_jcnt()+"건까지 배차가능합니다",Toast.LENGTH_SHORT).show();
		                   return;
                       }
				} catch (Exception e) {

                  }


				apps.set_m_orderclose(tv1.getText().toString());

			    Intent intent=new Intent(MyActivity.this, OrdYn.class);

                 startActivity(intent); 
              }                        
           });
            // rows and s_cnt are set to the full count at the end of each pass.
            rows = ja_dd.length();
            s_cnt = rows;
			// A marked row stops the render after its two rows: a toast, the ddok1 sound and, with
			// auto-dispatch "Y", OrdYn opens at once. The button updates below are skipped.
			if (v_jikgbn.equals("Y")) {
               Toast.makeText(this, "지정배차", Toast.LENGTH_SHORT).show();
               pool.play(ddok1, 1, 1, 0, 0, 1);

               if (v_F_KISA_BAECHAYN.equals("Y")) {
                     Intent intent=new Intent(MyActivity.this, OrdYn.class);
                     intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                     intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                     startActivity(intent);
               }
		       return;
			}


		}

            ((Button) findViewById(R.id.bottomtxt)).setText(ssmsg);
            // bt9 shows the distance filter label.
            bt9.setText(apps.get_m_KEY_distance());
            // The balance is shown here only when the fare feature is exactly "N".
            if (apps.get_m_kisa_fare().equals("N")) {
                try {
                    bt12.setText("적립금: " + makeStringComma(apps.get_m_kisa_amt()));
                } catch (NullPointerException e) {
                }
            }

	} catch (JSONException e) {
		Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();

	}
}


/**
 * Renders finished data (mode 5) in two-line form into Table3 from jsonString2 and puts the count
 * on the finished button. First row: 0 payment initial, 1 spacer, 2 start, 3 fee (tag f_seq), 4
 * f_seq, 5 F_ORDERYN. Second row: 0 spacer, 1 destination, 2 map icon, 3 f_seq, 4 spacer, 5
 * F_ORDERYN. Tapping either row opens OrdDetail in mode 5 for that f_seq.
 */
private void order_asyncsearchend22view() {

    // JSON에서 String 변수로
    if (jsonString2.equals("")){
      // An empty reply leaves the table as it was.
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
      // The finished button shows the row count, or the plain label when there are no rows.
      if (nlen >0)
        btinformd.setText("완료:" + String.valueOf(nlen));
      else
        btinformd.setText("완료");
      //JSON데이터 배열 사이즈만큼 반복하면서 데이터 출력됨
      for (int i = 0; i < nlen; i++) {
        //JSON배열에서 해당 i번째 데이터를 가져옴
        JSONObject item = items.getJSONObject(i);
        row = new TableRow(this);
        row.setLayoutParams(new TableRow.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        row.setClickable(true);
        try {
          // The count fields here are f_baechacnt and f_delaytime, and a missing key is ignored.
          v_F_KISA_CNT = String.valueOf(item.getString("F_KISA_CNT1"));
          v_baechcnt = String.valueOf(item.getString("f_baechacnt"));
          v_delaytime = String.valueOf(item.getString("f_delaytime"));
          myApp.set_m_baecha_cnt(v_baechcnt);
        } catch (java.lang.Exception ex1) {
        }
        m_f_haeddm = new TextView(getApplicationContext());
        String.valueOf(item.getString("F_DIS"));
        // The first character of F_ETC4 is shown and also picks the background.
        m_f_haeddm.setText(" " + String.valueOf(item.getString("F_ETC4")).substring(0, Math.min(1, item.getString("F_ETC4").length())));
        if (myApp.get_m_KEY_option9().equals("1"))
          m_f_haeddm.setTextColor(Color.WHITE);
        else
          m_f_haeddm.setTextColor(Color.BLACK);
        if (String.valueOf(item.getString("F_ETC4")).startsWith("현")) {
          m_f_haeddm.setBackgroundColor(Color.rgb(255, 0, 0));
        }
        if (String.valueOf(item.getString("F_ETC4")).startsWith("카")) {
          m_f_haeddm.setBackgroundColor(Color.rgb(0, 198, 255));
        }
        if (String.valueOf(item.getString("F_ETC4")).startsWith("선")) {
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
        if (String.valueOf(item.getString("F_ETC2").trim()).equals("배달대행") ||
                String.valueOf(item.getString("F_ETC2")).equals("백화점")) {
          if (v_F_ORDER_TOTFEE.length() > 2)
            v_F_ORDER_TOTFEE = v_F_ORDER_TOTFEE.substring(0,v_F_ORDER_TOTFEE.length()-2);
        }
        else{
          if (v_F_ORDER_TOTFEE.length() > 4)
            v_F_ORDER_TOTFEE = v_F_ORDER_TOTFEE.replace("000", "");
          else
            v_F_ORDER_TOTFEE = v_F_ORDER_TOTFEE.replace("0", "");
        }
        m_f_car_cost.setText(String.valueOf(v_F_ORDER_TOTFEE));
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
        // A fee tap opens the map at zoom 15 for the row's f_seq tag.
        m_f_car_cost.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (!isOnline()){
              Net_Fail();
              return;
            }
            MyApp myApp = (MyApp) getApplicationContext();
            myApp.set_info_gbn("2");
            myApp.set_v_seq(v.getTag().toString());
            myApp.set_m_zoom("15");
            Intent intent = new Intent(MyActivity.this,
                    Mymapmain.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
          }
        });

        TextView m_f_car_result_cost = new TextView(getApplicationContext());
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
        tableLayout.addView(row);
        row.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (!isOnline())
              return;
            TextView txtedit = null;
            txtedit = null;
            MyApp myApp = (MyApp) getApplicationContext();
            // Child 4 of the first row holds f_seq.
            txtedit = (TextView) ((TableRow) v).getChildAt(4);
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
            myApp.set_v_seq(v.getTag().toString());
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
            // Child 3 of the second row holds f_seq.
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
    // After rendering, Init is blocked and pending Init messages are dropped.
    isStop1 = false;
    mHandler.removeMessages(what);
    isStop = true;
  }

	/**
	 * Renders in-progress data (modes 2 to 4) in two-line form into Table2 from jsonString2. First
	 * row: 0 status colour strip, 1 spacer, 2 payment initial, 3 start, 4 spacer, 5 fee (tag
	 * f_seq), 6 f_seq, 7 status label. Second row: 0 status label, 1 spacer, 2 destination, 3
	 * spacer, 4 hidden tag, 5 f_seq, 6 spacer, 7 map icon. Taps open OrdDetail with the mode taken
	 * from the status label.
	 */
	public void order_asyncsearchend3view(){


		// Offline, the table keeps its old rows.
		if(!(isOnline())) return;

        MyApp global1 = (MyApp) getApplicationContext();
         
        
        try {   
         
       	      	    
        v_bellgbn="";
        v_jikgbn = "";
	   	TableLayout tabletmp = (TableLayout) findViewById(R.id.Table2);   
	   	 
	   	tabletmp.removeViews(0, tabletmp.getChildCount());    
	   	
	   	JSONArray jArray = new JSONArray(jsonString2);
	
		int len=jArray.length();
		
		SharedPreferences  appStatus_KEY_option6 = getSharedPreferences("PreSet8", Activity.MODE_PRIVATE);
		text_KEY_option6 = appStatus_KEY_option6.getString(KEY_option6, "1");
	
		String ordStatus ="";
		
	 	if(text_KEY_option6.equals("1")) {
    	   textview = (TextView) findViewById(R.id.f_addr3);
    	   textview.setText("도착지주소");
    	   
    	} else {
    		
    	   textview = (TextView) findViewById(R.id.f_addr3);
    	   textview.setText("도착지");
    	}	
			
         new TableRow(getApplicationContext());
     
		for (int i = 0; i < len; i++) {
            
			final JSONObject json = jArray.getJSONObject(i);
			
			// 테이블에 행을 추가한다.
			final TableRow row = new TableRow(this);
		    row.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT,
		              TableRow.LayoutParams.WRAP_CONTENT, 1));
			row.setClickable(true);
	
			
					try {

						
                     
					v_F_KISA_CNT = String.valueOf(json.getString("F_KISA_CNT1"));
				    v_baechcnt = String.valueOf(json.getString("v_f_baechacnt"));
				    v_delaytime = String.valueOf(json.getString("v_f_delaytime"));	
				    
				    global1.set_m_baecha_cnt(v_baechcnt);
				       				     
                    v_standcnt = String.valueOf(json.getString("f_min")).indexOf("/");

				    // The same f_min split as the other renderers; a "/" at index 0 counts as no
				    // slash.
				    if(v_standcnt>0){
                       v_front= String.valueOf(json.getString("f_min")).substring(0,v_standcnt);
                       v_back= String.valueOf(json.getString("f_min")).substring(v_standcnt + 1 ,String.valueOf(json.getString("f_min")).length());
                    } else {
                       v_front="0";
                       v_back ="0";
                    }
                    
					} catch(NullPointerException e) {		        	  
					}
					
					if (v_front.equals("")) {	
						v_front = "0";		        		
					}

					if(v_front.equals("즉")){
						v_front="0";
					}
					if (v_back.equals("")) {	
						v_back = "0";		        		
					}
	                 

				
	 				TextView textView50 = new TextView(getApplicationContext());
	 				textView50.setText("");
					if(global1.get_m_KEY_option9().equals("1")) {				
						textView50.setTextColor(Color.WHITE);
					}else{		
						textView50.setTextColor(Color.BLACK);
	                }							
					textView50.setPaintFlags(textView50.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
					textView50.setTypeface(Typeface.MONOSPACE);
					TableRow.LayoutParams lp1 = new TableRow.LayoutParams(
							0, TableRow.LayoutParams.FILL_PARENT);
					lp1.weight = (float) 0.12;
					textView50.setLayoutParams(lp1);
					textView50.setTextSize(1);
					textView50.setGravity(Gravity.BOTTOM);
					textView50.setSingleLine();
					row.addView(textView50);
				

				    
					
					if(String.valueOf(json.getString("F_STATUS")).equals("01") && String.valueOf(json.getString("f_kisa_seq")).equals(global1.get_my_seq().toString())){
						String.valueOf(json.getString("F_STATUS"));	
					}
							 
					// The else branch clears the label left by the previous row. Codes 04, 14 and
					// 16 then set "픽", "확인" or "완료".
					if((String.valueOf(json.getString("F_STATUS")).equals("03"))) { 
	                    ordStatus = "배";													
					} else {
						ordStatus = "";
					}
					if((String.valueOf(json.getString("F_STATUS")).equals("04"))) { 
						ordStatus = "픽";													
					} 
					if((String.valueOf(json.getString("F_STATUS")).equals("14"))) { 
						ordStatus = "확인";													
					} 
                   
					if((String.valueOf(json.getString("F_STATUS")).equals("16"))) { 
					   
						ordStatus = "완료";													
					} 					
					
					// 데이터를 출력할 텍스트 뷰를 만든다.
					TextView textView = new TextView(getApplicationContext());
					textView.setText("");
					if(global1.get_m_KEY_option9().equals("1")) {				
						textView.setTextColor(Color.WHITE);
					}else{		
						textView.setTextColor(Color.BLACK);
	                }						
					
					textView.setPaintFlags(textView.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
					
					textView.setTypeface(Typeface.MONOSPACE);
					TableRow.LayoutParams lp = new TableRow.LayoutParams(
							0, TableRow.LayoutParams.FILL_PARENT);
					lp.weight = (float) 0.011;
					textView.setLayoutParams(lp);
					textView.setTextSize(1);
					textView.setGravity(Gravity.CENTER_VERTICAL);
					textView.setSingleLine();
		
					row.addView(textView);
					
		
					TextView textView51 = new TextView(getApplicationContext());
					
					  // The first character picks the cell colour: 현 red, 카 light blue, 선 green,
					  // anything else (or an empty F_ETC4) no background.
					  textView51.setText(String.valueOf(json.getString("F_ETC4")).substring(0, Math.min(1, json.getString("F_ETC4").length())));
					  
					  if(global1.get_m_KEY_option9().equals("1")) {				
							textView51.setTextColor(Color.WHITE);
						}else{		
							textView51.setTextColor(Color.BLACK);
		                }							
					 if(String.valueOf(json.getString("F_ETC4")).startsWith("현")) {						
						   textView51.setBackgroundColor(Color.rgb(255, 0, 0));		        	
					  }
					  
					  if(String.valueOf(json.getString("F_ETC4")).startsWith("카")) {						
						   textView51.setBackgroundColor(Color.rgb(0,198, 255));		        	
					  }
					  
					  if(String.valueOf(json.getString("F_ETC4")).startsWith("선")) {						
						   textView51.setBackgroundColor(Color.rgb(29,219, 22));		        	
					  }
		
	                textView51.setSingleLine();
					TableRow.LayoutParams lp51 = new TableRow.LayoutParams(
							0, TableRow.LayoutParams.FILL_PARENT);
					lp51.weight = (float) 0.050;
					textView51.setLayoutParams(lp51);
					textView51.setGravity(Gravity.CENTER_VERTICAL);
					textView51.setTextSize(15);
					row.addView(textView51);
		           

					
					
					// 데이터를 출력할 텍스트 뷰를 만든다.
					TextView textView_tmpadd1 = new TextView(getApplicationContext());
					
			        if(String.valueOf(json.getString("F_BRAN_GBN")).equals("0")){
			            textView_tmpadd1.setText(String.valueOf(json.getString("F_CUST_ADDRDONGNM1")));
			        } else {
						textView_tmpadd1.setText("@" + json.getString("F_CUST_ADDRDONGNM1"));
			        }
					      
					
					if(global1.get_m_KEY_option9().equals("1")) {				
						textView_tmpadd1.setTextColor(Color.YELLOW);
					}else{		
						textView_tmpadd1.setTextColor(Color.BLACK);
	                }
					textView_tmpadd1.setPaintFlags(textView_tmpadd1.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
					textView_tmpadd1.setTypeface(Typeface.MONOSPACE);
		
					textView_tmpadd1.setSingleLine();
					
		
		          
					TableRow.LayoutParams lp7d = new TableRow.LayoutParams(
							0, TableRow.LayoutParams.FILL_PARENT);
					
					
					lp7d.weight = (float) 0.8;
					textView_tmpadd1.setLayoutParams(lp7d);
					textView_tmpadd1.setTextSize(g_textsize+2);
					textView_tmpadd1.setGravity(Gravity.CENTER_VERTICAL);
					row.addView(textView_tmpadd1);
		
					TextView textView7d = new TextView(getApplicationContext());
					
					textView7d.setText("");				
					if(global1.get_m_KEY_option9().equals("1")) {				
						textView7d.setTextColor(Color.WHITE);
					}else{		
						textView7d.setTextColor(Color.BLACK);
	                }	
					textView7d.setSingleLine();
		
					TableRow.LayoutParams lp7d1 = new TableRow.LayoutParams(
							0, TableRow.LayoutParams.FILL_PARENT);
					lp7d1.weight = (float) 0.02;
					textView7d.setLayoutParams(lp7d1);
					row.addView(textView7d);
		
					 

					TextView textView2 = new TextView(getApplicationContext());
					if(global1.get_m_KEY_option9().equals("1")) {				
						textView2.setTextColor(Color.WHITE);
					}else{		
						textView2.setTextColor(Color.BLACK);
	                }	
					
					textView2.setTextSize(19);				
		
					if(String.valueOf(json.getString("F_ETC2").trim()).equals("배달대행") || String.valueOf(json.getString("F_ETC2")).equals("백화점")) {
						if(String.valueOf(json.getString("F_ORDER_TOTFEE")).length()>2) {
							textView2.setText(String.valueOf(json.getString("F_ORDER_TOTFEE")).substring(0,String.valueOf(json.getString("F_ORDER_TOTFEE")).length()-2));
						}else{		
							textView2.setText(String.valueOf(json.getString("F_ORDER_TOTFEE")));
		                }		    
					} else {

						if(String.valueOf(json.getString("F_ORDER_TOTFEE")).length()>4) {
						    textView2.setText(String.valueOf(json.getString("F_ORDER_TOTFEE")).replace("000",""));
						}else{		
						    textView2.setText(String.valueOf(json.getString("F_ORDER_TOTFEE")).replace("0",""));
		                }

					}
					
					textView2.setTag(String.valueOf(json.getString("f_seq")));				
					textView2.setSingleLine();
					TableRow.LayoutParams lp8e = new TableRow.LayoutParams(
							0, TableRow.LayoutParams.FILL_PARENT);
					lp8e.weight = (float) 0.11;
					textView2.setLayoutParams(lp8e);
					textView2.setGravity(Gravity.CENTER);
					row.addView(textView2);
		
		
					// 행 클릭 시 읽어 들이는 숨김 열 (주문번호)
					TextView textView7e = new TextView(getApplicationContext());
	                textView7e.setText(String.valueOf(json.getString("f_seq")));	
					
					if(global1.get_m_KEY_option9().equals("1")) {				
						textView7e.setTextColor(Color.WHITE);
					}else{		
						textView7e.setTextColor(Color.BLACK);
	                }	
					textView7e.setSingleLine();
					textView7e.setTextSize(1);
					TableRow.LayoutParams lp7e = new TableRow.LayoutParams(
							0, TableRow.LayoutParams.FILL_PARENT);
					lp7e.weight = (float) 0.00;
					textView7e.setLayoutParams(lp7e);
					textView7e.setTextSize(1);
					row.addView(textView7e);
		
					 
					// 행 클릭 시 읽어 들이는 숨김 열 (상태)
					TextView textView3 = new TextView(getApplicationContext());
	                textView3.setText(ordStatus);				
					if(global1.get_m_KEY_option9().equals("1")) {				
						textView3.setTextColor(Color.WHITE);
					}else{		
						textView3.setTextColor(Color.BLACK);
	                }	
					  
					textView3.setTextSize(1);
					
					TableRow.LayoutParams lp3 = new TableRow.LayoutParams(
							0, TableRow.LayoutParams.FILL_PARENT);
					lp3.weight = (float) 0;
					textView3.setLayoutParams(lp3);
					textView3.setTextSize(g_textsize);
					textView3.setGravity(Gravity.CENTER_VERTICAL);
					textView3.setSingleLine();
					textView3.setTextSize(1);
					row.addView(textView3);
					
					TableLayout tabletmp2 = (TableLayout) findViewById(R.id.Table2);
					
					tabletmp2.addView(row);
					
					
					if (json.getString("gbn").equals("2")) {

						global1.set_c_seq(json.getString("f_seq"));
						global1.set_c_ETC1(json.getString("F_BRAN_CD"));
						global1.set_c_ETC2(json.getString("F_ETC2"));
						global1.set_c_ETC3(json.getString("k_seq"));
						global1.set_c_ETC4(json.getString("order_gbn"));					
						global1.set_c_CUST_ADDRDONGNM1(json.getString("F_CUST_ADDRDONGNM1"));
						global1.set_c_CUST_ADDRDONGNM2(json.getString("F_CUST_ADDRDONGNM2"));
						global1.set_c_order_totfee(json.getString("F_ORDER_TOTFEE"));	
					
					}
					
					if(!((json.getString("f_kisa_amt")).equals("X"))) {
					
					    global1.set_m_kisa_amt(json.getString("f_kisa_amt"));
					}
								
					// The status strip is red for pickup and blue for dispatch.
					if(ordStatus.equals("픽")) {		
						
						textView50.setBackgroundColor(Color.RED);
						
					}
					
					if(ordStatus.equals("배")) {		
						
						textView50.setBackgroundColor(Color.BLUE);
					}

					try {
						// Pink start cell when the back part exceeds a non-zero front.
						if(Integer.parseInt(v_back) > Integer.parseInt(v_front)){
							if(!v_front.equals("0")){   					
								textView_tmpadd1.setBackgroundColor(Color.rgb(255, 196, 235));
								textView_tmpadd1.setTextColor(Color.BLACK);
							}					
						}
					} catch(NullPointerException e) {		        	  
					}
					
					
					// 클릭 이벤트를 적용한다.
					textView2.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							
				      	    if(!(isOnline())) {
			        		       Net_Fail();
			        		       return;		                
							}
							MyApp global1 = (MyApp) getApplicationContext();				
					         
							global1.set_info_gbn("2");	
							global1.set_v_seq(String.valueOf(v.getTag().toString()));																	  												 							
							global1.set_m_zoom("15");


							Intent intent = new Intent(MyActivity.this, Mymapmain.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
							startActivity(intent);
	
							
						}
					});

					
		             
		     
					// 클릭 이벤트를 적용한다.
					row.setOnClickListener(new View.OnClickListener() { 
						public void onClick(View v) {
				

				      	    if(!(isOnline())) {
				        		       	
			        		       return;		                
							}
							
				            
							CheckTypesTask1 task1 = new CheckTypesTask1();
							
							if(task1.getStatus() == AsyncTask.Status.RUNNING) {
								task1.cancel(true);
								return;
								
							}else{ 
							 
							   MyApp global1 = (MyApp) getApplicationContext();				 
							   TableRow clickedRow = (TableRow) v;							      		
							   TextView orderSeqView;
			                   // The first row is read at child 7 for the status, 6 for f_seq and
			                   // 3 for the start.
			                   orderSeqView =(TextView) clickedRow.getChildAt(7);
							   global1.set_m_Status(orderSeqView.getText().toString());
				               orderSeqView =(TextView) clickedRow.getChildAt(6);		
							   global1.set_v_seq(orderSeqView.getText().toString());  
							   orderSeqView =(TextView) clickedRow.getChildAt(3);		
							   global1.set_m_CUST_ADDRDONGNM1(orderSeqView.getText().toString());
											   
							   global1.set_v_pressgbn("4");
							   
							   if(global1.get_m_Status().equals("배")) {
								  global1.set_v_gbn("2");	
							   }
							   
							   if(global1.get_m_Status().equals("픽")) {
							      global1.set_v_gbn("3");	
							   }
							   
							   if(global1.get_m_Status().equals("완료")) {
								  global1.set_v_gbn("5");	
							   }
							   
							   
							   OrdDetailYn="Y";
	           
							   Intent intent = new Intent(MyActivity.this, OrdDetail.class);
							   intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							   intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
							   startActivity(intent);
	
							}
						}
					});
							
			
					// 테이블에 행을 추가한다.
					TableRow row1 = new TableRow(this);
					row1.setClickable(true);	 
					
					if(String.valueOf(json.getString("F_STATUS")).equals("01") && String.valueOf(json.getString("f_kisa_seq")).equals(global1.get_my_seq().toString())){
						String.valueOf(json.getString("F_STATUS"));
					}
					
					// ordStatus still holds this row's label, and these tests set the same value
					// again.
					if((String.valueOf(json.getString("F_STATUS")).equals("03"))) { 
	                    ordStatus = "배";													
					}
					if((String.valueOf(json.getString("F_STATUS")).equals("04"))) { 
						ordStatus = "픽";													
					}					
						
					if((String.valueOf(json.getString("F_STATUS")).equals("14"))) { 
						ordStatus = "확인";													
					} 
					
					if((String.valueOf(json.getString("F_STATUS")).equals("16"))) { 
						ordStatus = "완료";													
					}					
	
					
					// 데이터를 출력할 텍스트 뷰를 만든다.
					TextView textView7j = new TextView(getApplicationContext());
	                // A leading space goes before the label, and the second row's handler trims it
	                // before comparing.
	                textView7j.setText(" " + ordStatus);	
	                
					if(global1.get_m_KEY_option9().equals("1")) {				
						textView7j.setTextColor(Color.WHITE);
						textView7j.setBackgroundResource(R.drawable.border4); 
					}else{		
						textView7j.setTextColor(Color.BLACK);
						textView7j.setBackgroundResource(R.drawable.border4w); 
	                  	
	                }	
					
					TableRow.LayoutParams lp6j = new TableRow.LayoutParams(
							0, TableRow.LayoutParams.FILL_PARENT);
					lp6j.weight = (float) 0.11;
					textView7j.setLayoutParams(lp6j);
					textView7j.setTextSize(g_textsize);
					textView7j.setGravity(Gravity.TOP);
					row1.addView(textView7j);
		
		
					TextView textView29j = new TextView(getApplicationContext());
					textView29j.setText("");
					
					if(global1.get_m_KEY_option9().equals("1")) {				
						textView29j.setTextColor(Color.WHITE);
						textView29j.setBackgroundResource(R.drawable.border4); 	
					}else{		
						textView29j.setTextColor(Color.BLACK);
						textView29j.setBackgroundResource(R.drawable.border4w); 
	                  	
	                }							
					
					TableRow.LayoutParams lp29j = new TableRow.LayoutParams(
							0, TableRow.LayoutParams.FILL_PARENT);
					lp29j.weight = (float) 0.01;
					textView29j.setLayoutParams(lp29j);
					row1.addView(textView29j);
		 	
		        
					
					
					// 데이터를 출력할 텍스트 뷰를 만든다.
					TextView textView8j = new TextView(getApplicationContext());
					if(text_KEY_option6.equals("1")) {
	                   textView8j.setText(String.valueOf(json.getString("F_CUST_ADDR2")));	
					} else {
						textView8j.setText(String.valueOf(json.getString("F_CUST_ADDRDONGNM2")));	
					}
					
					if(global1.get_m_KEY_option9().equals("1")) {				
						textView8j.setTextColor(Color.WHITE);
						textView8j.setBackgroundResource(R.drawable.border4); 	
					}else{		
						textView8j.setTextColor(Color.BLACK);
						textView8j.setBackgroundResource(R.drawable.border4w); 
	                  	
	                }								
					textView8j.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
					textView8j.setSingleLine(false);
		
					TableRow.LayoutParams lp8j = new TableRow.LayoutParams(
							0, TableRow.LayoutParams.FILL_PARENT);
					lp8j.weight = (float) 0.8;
					textView8j.setLayoutParams(lp8j);
					textView8j.setTextSize(g_textsize-3);
					textView8j.setGravity(Gravity.CENTER_VERTICAL);
					row1.addView(textView8j);
		
					// 데이터를 출력할 텍스트 뷰를 만든다.
					TextView textView28j = new TextView(getApplicationContext());
					textView28j.setText("");
								
					if(global1.get_m_KEY_option9().equals("1")) {				
						textView28j.setTextColor(Color.WHITE);
						textView28j.setBackgroundResource(R.drawable.border4); 	
					}else{		
						textView28j.setTextColor(Color.BLACK);
						textView28j.setBackgroundResource(R.drawable.border4w); 
	                  	
	                }								
					
					TableRow.LayoutParams lp28j = new TableRow.LayoutParams(
							0, TableRow.LayoutParams.FILL_PARENT);
					lp28j.weight = (float) 0.02;
					textView28j.setLayoutParams(lp28j);
					row1.addView(textView28j);
		
					// 데이터를 출력할 텍스트 뷰를 만든다.
					TextView textView38j = new TextView(getApplicationContext());
					textView38j.setText("");
								
					if(global1.get_m_KEY_option9().equals("1")) {				
						textView38j.setTextColor(Color.WHITE);
						textView38j.setBackgroundResource(R.drawable.border4); 	
					}else{		
						textView38j.setTextColor(Color.BLACK);
						textView38j.setBackgroundResource(R.drawable.border4w); 
	                  	
	                }								
					
				    
					textView38j.setTextSize(1);		
					
					textView38j.setTag(String.valueOf(json.getString("f_seq")));
					
					
					TableRow.LayoutParams lp38j = new TableRow.LayoutParams(
							0, TableRow.LayoutParams.FILL_PARENT);
					lp38j.weight = (float) 0.00;
		
					textView38j.setLayoutParams(lp38j);
					textView38j.setGravity(Gravity.CENTER);
					row1.addView(textView38j);
		
		        
					TextView textView39j = new TextView(getApplicationContext());
					textView39j.setText(String.valueOf(json.getString("f_seq")));
					if(global1.get_m_KEY_option9().equals("1")) {				
						textView39j.setTextColor(Color.WHITE);
						textView39j.setBackgroundResource(R.drawable.border4); 	
					}else{		
						textView39j.setTextColor(Color.BLACK);
						textView39j.setBackgroundResource(R.drawable.border4w); 
	                  	
	                }								
					
					textView39j.setLayoutParams(lp38j);
					textView39j.setTextSize(1);	
					row1.addView(textView39j);
					
					TextView textView40j = new TextView(getApplicationContext());
					textView40j.setText("");
					
					if(global1.get_m_KEY_option9().equals("1")) {				
						textView40j.setTextColor(Color.WHITE);
						textView40j.setBackgroundResource(R.drawable.border4); 	
					}else{		
						textView40j.setTextColor(Color.BLACK);
						textView40j.setBackgroundResource(R.drawable.border4w); 
	                  	
	                }								
					
					
					textView40j.setLayoutParams(lp38j);
					textView40j.setGravity(Gravity.CENTER_VERTICAL);					
					textView40j.setTextSize(1);	
					row1.addView(textView40j);
					
		            
					TextView textView41j = new TextView(getApplicationContext());
					
					if(String.valueOf(json.getString("F_STATUS")).equals("01") && String.valueOf(json.getString("f_kisa_seq")).equals(global1.get_my_seq().toString())){
						String.valueOf(json.getString("F_STATUS"));
					 }
					
					textView41j.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mm1,0,0, 0);
	                
					if(global1.get_m_KEY_option9().equals("1")) {					
						textView41j.setBackgroundResource(R.drawable.border4); 	
					}
					else{	
						textView41j.setBackgroundResource(R.drawable.border4w); 
	                  	
	                }									
					
					textView41j.setTag(String.valueOf(json.getString("f_seq")));
					
					TableRow.LayoutParams lp41j = new TableRow.LayoutParams(
							0, TableRow.LayoutParams.FILL_PARENT);
					lp41j.weight = (float) 0.10;
		
					textView41j.setLayoutParams(lp41j);
					row1.addView(textView41j);		
					
					 
					if((ordStatus.equals("픽"))){
						textView7j.setBackgroundColor(Color.RED);	
						textView7j.setTextColor(Color.WHITE);					
					}
					
					if((ordStatus.equals("배"))) { 
						textView7j.setTextColor(Color.WHITE);
						textView7j.setBackgroundColor(Color.BLUE);
					}
		
					row1.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {

				      	    if(!(isOnline())) {
				        		       	
			        		       return;		                
							}
							
							CheckTypesTask1 task1 = new CheckTypesTask1();
							
							if(task1.getStatus() == AsyncTask.Status.RUNNING) {
								task1.cancel(true);
								return;
								
							}else{
						      
							   MyApp global1 = (MyApp) getApplicationContext();				 
							   TableRow clickedRow = (TableRow) v;							      		
							   TextView orderSeqView;
							   // The second row's handler reads f_seq from child 5 and the status
							   // from child 0.
							   orderSeqView =(TextView) clickedRow.getChildAt(5);
							   global1.set_v_seq(orderSeqView.getText().toString());
							   orderSeqView =(TextView) clickedRow.getChildAt(6);
							   global1.set_m_CUST_ADDRDONGNM1(orderSeqView.getText().toString());							
							   orderSeqView =(TextView) clickedRow.getChildAt(0);
							   global1.set_m_Status(orderSeqView.getText().toString().trim());
							   
							   global1.set_v_pressgbn("4");
							   
							   if(global1.get_m_Status().equals("배")) {
								  global1.set_v_gbn("2");	
							   }
							   
							   if(global1.get_m_Status().equals("픽")) {
							      global1.set_v_gbn("3");	
							   }
							   
							   if(global1.get_m_Status().equals("완료")) {
								  global1.set_v_gbn("5");	
							   }
							   
							   
							   
							   OrdDetailYn="Y";
	           
							   Intent intent = new Intent(MyActivity.this, OrdDetail.class);
							   intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							   intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
							   startActivity(intent);
	
							}
							 
						}
					});

					tabletmp2.addView(row1);
					
					try {
						if(Integer.parseInt(v_back) > Integer.parseInt(v_front)) {
							if(!v_front.equals("0")){   					
								textView8j.setBackgroundResource(R.drawable.border4b); 				
								textView8j.setTextColor(Color.BLACK);
							}					
						}
						
					} catch(NullPointerException e) {		        	  
					}
				    
				    // Map tap for the second row's icon, the same as the fee tap.
				    textView41j.setOnClickListener(new View.OnClickListener() {
				    	public void onClick(View v) {
				    		
				      	    if(!(isOnline())) {
				        		       Net_Fail();
				        		       return;		                
							}
							MyApp global1 = (MyApp) getApplicationContext();				
					         
							global1.set_info_gbn("2");	
							global1.set_v_seq(String.valueOf(v.getTag().toString()));																	  												 							
							global1.set_m_zoom("15");


							Intent intent = new Intent(MyActivity.this, Mymapmain.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
							startActivity(intent);
				    	}
				    	
				    });
				    
				}                                                 
				    
				    ((Button) findViewById(R.id.bottomtxt)).setText(ssmsg);	

		          } catch (JSONException e) {
		        	  isStop1 = false;
		         }
		   
		         isStop1 = false;
		         		

	}
	/**
	 * Two-line header: hides the one-line header and shows both two-line tables, then applies
	 * options 4 and 6 to the destination and full-address headings and copies them into MyApp.
	 */
	private void title_chg2view()  {
		MyApp myApplication = (MyApp) getApplicationContext();
		TableLayout v_TableLayout = (TableLayout) findViewById(R.id.TableLayout1view);
		v_TableLayout.setVisibility(View.GONE);
		v_TableLayout = (TableLayout) findViewById(R.id.TableLayout2view);
		v_TableLayout.setVisibility(View.VISIBLE);
		v_TableLayout = (TableLayout) findViewById(R.id.TableLayout3view);
		v_TableLayout.setVisibility(View.VISIBLE);
		SharedPreferences pref;
		pref = getSharedPreferences("PreSet6", MODE_PRIVATE);
	    text_KEY_option4 = pref.getString(KEY_option4, "");
		// The destination heading is hidden only for option 4 "2" in list mode.
		if (!(text_KEY_option4.equals("2") && myApplication.get_v_gbn().equals("1") )){
			textview = (TextView) findViewById(R.id.addr2);
			textview.setVisibility(View.VISIBLE);
			textview = null;
		}else {
			textview = (TextView) findViewById(R.id.addr2);
			textview.setVisibility(View.GONE);
			textview = null;
		}
		
		pref = getSharedPreferences("PreSet8", MODE_PRIVATE);
	    text_KEY_option6 = pref.getString(KEY_option6, "1");
		if (text_KEY_option6.equals("1")){
			textview = (TextView) findViewById(R.id.f_addr2);
			textview.setVisibility(View.VISIBLE);
			textview = null;
		}else {
			textview = (TextView) findViewById(R.id.f_addr2);
			textview.setVisibility(View.GONE);
			textview = null;
		}
		
		myApplication.set_m_KEY_option4(text_KEY_option4);
		myApplication.set_m_KEY_option6(text_KEY_option6);
		
	}
	/**
	 * One-line header for modes 2 to 5. It shows the one-line table and sets fixed heading texts.
	 * The time heading shows only when option 5 is "1" and the mode is not 5. Option 4 "2" hides
	 * the destination heading, option 6 other than "1" hides the full-address heading, and the
	 * F_ETC4 heading is always hidden.
	 */
	private void title_chg()  {
		TableLayout v_TableLayout = (TableLayout) findViewById(R.id.TableLayout1view);
		v_TableLayout.setVisibility(View.VISIBLE);
		v_TableLayout = (TableLayout) findViewById(R.id.TableLayout2view);
		v_TableLayout.setVisibility(View.GONE);
		v_TableLayout = (TableLayout) findViewById(R.id.TableLayout3view);
		v_TableLayout.setVisibility(View.GONE);
		MyApp myApplication = (MyApp) getApplicationContext();
		textview = (TextView) findViewById(R.id.txtdistance);
		textview.setVisibility(View.VISIBLE);
		textview.setText("????");
		textview = null;
		SharedPreferences pref;
		pref = getSharedPreferences("PreSet7", MODE_PRIVATE);
		text_KEY_option5 = pref.getString(KEY_option5, "");
		if (text_KEY_option5.equals("1")){
			textview = (TextView) findViewById(R.id.txttime);
			if( myApplication.get_v_gbn().equals("5") )
			{
				textview.setVisibility(View.GONE);
				textview = null;
			} else {
				textview.setVisibility(View.VISIBLE);
				textview = null;
			}
		}else {
			textview = (TextView) findViewById(R.id.txttime);
			textview.setVisibility(View.GONE);
			textview = null;
		}
		textview = (TextView) findViewById(R.id.addr1);
		textview.setVisibility(View.VISIBLE);
		textview.setText("?????");
		textview = null;
		pref = getSharedPreferences("PreSet6", MODE_PRIVATE);
	    text_KEY_option4 = pref.getString(KEY_option4, "");
		if (text_KEY_option4.equals("2")){
			textview = (TextView) findViewById(R.id.addr2);
			textview.setVisibility(View.GONE);
			textview = null;
		}else {
			textview = (TextView) findViewById(R.id.addr2);
			textview.setVisibility(View.VISIBLE);
			textview = null;
		}
		pref = getSharedPreferences("PreSet8", MODE_PRIVATE);
	    text_KEY_option6 = pref.getString(KEY_option6, "1");
		if (text_KEY_option6.equals("1")){
			textview = (TextView) findViewById(R.id.f_addr2);
			textview.setVisibility(View.VISIBLE);
			textview = null;
		}else {
			textview = (TextView) findViewById(R.id.f_addr2);
			textview.setVisibility(View.GONE);
			textview = null;
		}
		
		textview = (TextView) findViewById(R.id.txtfare);
		textview.setVisibility(View.VISIBLE);
		textview.setText("???");
		textview = null;
		textview = (TextView) findViewById(R.id.txtcarclass);
		textview.setVisibility(View.VISIBLE);
		textview.setText("????");
		textview = null;
		textview = (TextView) findViewById(R.id.f_etc4);
		textview.setVisibility(View.GONE);
		textview = null;
		
		myApplication.set_m_KEY_option4(text_KEY_option4); 
		myApplication.set_m_KEY_option5(text_KEY_option5); 
		myApplication.set_m_KEY_option6(text_KEY_option6); 
		
	}
	//네트워크 접속 상태 검사
	private static boolean isOnline() {
		// A v_rsrp below -130 counts as no coverage, whatever the connection state.
		if( v_rsrp < -130  )
		{
			return false;
		}
		try {
			// Wi-Fi is checked first, then mobile. A null AActivity or manager, or a network type
			// the device lacks, ends in the NullPointerException catch and returns false.
			ConnectivityManager cm =(ConnectivityManager) AActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if(wifi.getState() == NetworkInfo.State.CONNECTED) {
				return true;
			}else if (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED){
				return true;
			}
		}catch (NullPointerException e){

		}
		return false;
	}
	//네트워크 접속 실패
	private void Net_Fail(){
		// Network dialog. Confirming in list mode clears isStop and schedules Init through
		// mHandler after m_kisa_second milliseconds; for example "3000" retries after three
		// seconds.
		AlertDialog.Builder warning=new AlertDialog.Builder(this);
		warning.setMessage("네트워크 미접속 상태입니다").setCancelable(false).setPositiveButton("확인", 
				new DialogInterface.OnClickListener() {
	        @Override
			public void onClick(DialogInterface dialog, int id) {
				MyApp myApplication = (MyApp) getApplicationContext();
						
				if (  myApplication.get_v_gbn().equals("1"))
				{
					isStop = false;
					mHandler.sendEmptyMessageDelayed(what, Integer.parseInt( myApplication.get_m_kisa_second()));
				}
			}
	    }); 
		AlertDialog msgAlert=warning.create();
		msgAlert.setTitle("네트워크 접속상태"); 
		msgAlert.show();				
	}
	//숫자 3자리 comma
	protected String makeStringComma(String str) {
		// Empty text gives "". Otherwise the digits are parsed as a long and grouped by three, so
		// "1234567" becomes "1,234,567". Text with a decimal point or other non-digits throws
		// NumberFormatException.
		if (str.length() == 0)
			return "";
		long value = Long.parseLong(str);
		DecimalFormat format = new DecimalFormat("###,###");
		return format.format(value);
	}
	//---------------------------------------
	//km log,lat 거리계산
	public static double Calc(double Latitude1, double Longitude1, double Latitude2, double Longitude2) {

		// Haversine distance in kilometres on a sphere of radius 6376.5 km, with inputs in
		// degrees. One degree of latitude at the same longitude gives about 111.3 km.
		final double DEGREES_TO_RADIANS = 0.017453292519943295;

		double tanLatRad1 = Latitude1 * DEGREES_TO_RADIANS;

		double tanLatRad2 = Latitude2 * DEGREES_TO_RADIANS;
		double sinDeltaLatDiv2 = Math.sin((tanLatRad2 - tanLatRad1) / 2);
		double sinDeltaLatDivDiv = Math.pow(sinDeltaLatDiv2, 2);

		double deltaLongRad = Longitude2 * DEGREES_TO_RADIANS - Longitude1 * DEGREES_TO_RADIANS;
		double sinDeltaLongDiv2 = Math.sin(deltaLongRad / 2);

		double sinDeltaLongDivDiv = Math.pow(sinDeltaLongDiv2, 2);
		double a = sinDeltaLatDivDiv	+ Math.cos(tanLatRad1)* Math.cos(tanLatRad2)* sinDeltaLongDivDiv;
		double b = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
		return b * 6376.5;
	}
	//------------------------------

	// service running check
	public boolean isServiceRunning() {
		// Looks for ServiceClass by class name among the running services ActivityManager reports.
		ActivityManager manager = (ActivityManager) AActivity.getSystemService(ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
			if (ServiceClass.class.getName().equals(service.service.getClassName())) {
				return true;
			}
		}
		return false;
	}
	@Override
	public void onClick(View v) {
		// Every button, including distance and screen lock, first needs a connection; offline it
		// shows the network dialog.
		if (!isOnline()) {
			Net_Fail();
			return;
		}
		MyApp myApplication = (MyApp) getApplicationContext();
		switch (v.getId()) {
		// In-progress button: switches to mode 4, shows only the second scroll view, clears
		// jsonString2 and fetches mode "4".
		case R.id.cmdend:
			if (!isOnline()) {
				Net_Fail();
				return;
			}	
			try {
				myApplication.set_v_pressgbn("4");
				myApplication.set_v_gbn("4");
				myApplication.set_vorder_gbn("Y");
				isStop = false;
				mHandler.removeMessages(what);
				chgchgButtonButton1();
				ScrollView v_ScrollView = (ScrollView) findViewById(R.id.ScrollV);
				v_ScrollView.setVisibility(View.GONE);
				v_ScrollView = (ScrollView) findViewById(R.id.ScrollV2);
				v_ScrollView.setVisibility(View.VISIBLE);
				v_ScrollView = (ScrollView) findViewById(R.id.ScrollV3);
				v_ScrollView.setVisibility(View.GONE);
				
				jsonString2 = "";
				
				CheckTypesTask1 task;
				
				task = new CheckTypesTask1();
		
				if (task.getStatus() == AsyncTask.Status.RUNNING) {
					return;
				}
				task.execute("4");
			} catch (Exception e) {
				Toast.makeText(MyActivity.this,  e.toString(), Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.admin:
			if (!isOnline()) {
				Net_Fail();
				return;
			}
			if (isOnline()) {
				startActivity(new Intent(this, Admin.class));
			}
			break;
		case R.id.cmdset:
			if (isOnline()) {
				Intent intent = new Intent(this,Callset.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				
			} else {
				Net_Fail();
				return;
			}
			break;
	    // List button: returns to mode 1 and shows only the list view. No fetch starts here, so
	    // the list refreshes on the next socket message or resume.
	    case R.id.cmdInq:
			try {
				ScrollView v_ScrollView = (ScrollView) findViewById(R.id.ScrollV);
				v_ScrollView.setVisibility(View.VISIBLE);
				v_ScrollView = (ScrollView) findViewById(R.id.ScrollV2);
				v_ScrollView.setVisibility(View.GONE);
				v_ScrollView = (ScrollView) findViewById(R.id.ScrollV3);
				v_ScrollView.setVisibility(View.GONE);
				// The press is allowed when both window values are "0", or when this press keeps
				// val within the limit. ++val only runs when the first test fails. With a
				// 10-second window and a limit of 3, the fourth press inside one window shows the
				// refusal toast.
				if ( v_F_SEC_KISA.equals("0") && v_F_SEC_KISACNT.equals("0") || ++val  <=  Integer.parseInt(v_F_SEC_KISACNT) )
				{
					
				} else {
					Toast.makeText(MyActivity.this, v_F_SEC_KISA + "초 " + v_F_SEC_KISACNT+"번초과", Toast.LENGTH_SHORT).show();
					return;
				}
			
				jsonString2 = "";
				
				chgchgButtonButton3();

				isStop1 = true;
				isStop = true;
				mHandler.removeMessages(what);
				myApplication.set_v_pressgbn("1");
				myApplication.set_v_gbn("1");
				myApplication.set_vorder_gbn("Y");
				
			} catch (Exception e) {
				Toast.makeText(MyActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
			}
			break;
	    case R.id.cmdfare:
	    	// Myfare opens only while bt12 does not show the balance, whose label starts with "적".
	    	if( !bt12.getText().subSequence(0, 1).equals("적") )
			{
				Intent intent = new Intent(MyActivity.this,Myfare.class);		
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
			}
			break;
		// Finished button: switches to mode 5, shows only the third scroll view, clears
		// jsonString2 and fetches mode "5".
		case R.id.inform:
			if (!isOnline()) {
				Net_Fail();
				return;
			}
			try {
				ScrollView v_ScrollView = (ScrollView) findViewById(R.id.ScrollV);
				v_ScrollView.setVisibility(View.GONE);
				v_ScrollView = (ScrollView) findViewById(R.id.ScrollV2);
				v_ScrollView.setVisibility(View.GONE);
				v_ScrollView = (ScrollView) findViewById(R.id.ScrollV3);
				v_ScrollView.setVisibility(View.VISIBLE);
				if (isOnline()) {
					isStop = true;
					jsonString2 = "";
					chgchgButtonButton2();
					
					myApplication.set_v_pressgbn("5");
					myApplication.set_v_gbn("5");
					myApplication.set_vorder_gbn("Y");
					
					myApplication.set_v_gbn("5");
					CheckTypesTask1 task;
					task = new CheckTypesTask1();
					if (task.getStatus() == AsyncTask.Status.RUNNING) {
						return;
					}
				
					task.execute(myApplication.get_v_gbn());
				}
			} catch (Exception e) {
				Toast.makeText(MyActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
			}
			break;
	    case R.id.distance:
				Intent intent = new Intent(this,Mydistance.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
	    
			break;
	    // bt6's label is the screen-lock state. When it shows "화면풀림" the user is asked to lock;
	    // otherwise they are asked to unlock.
	    case R.id.confirm:
	    	if ( bt6.getText().equals("화면풀림") )
			{
	    		screen();
			} else {
				screen1();
			}
			break;
		default:
			break;
		}
	}	
	//화면잠금 확인
	private void screen(){
		// Confirming stores option 8 "1" and relabels bt6. The row click handlers refuse taps
		// while the label reads "화면잠금".
		AlertDialog.Builder warning=new AlertDialog.Builder(this);
		warning.setMessage("화면잠금  하시겠습니까?").setCancelable(false).setPositiveButton("예", 
				new DialogInterface.OnClickListener() {
	        @Override
			public void onClick(DialogInterface dialog, int id) {
	        	MyApp myApplication = (MyApp) getApplicationContext();
	        	myApplication.set_m_KEY_option8("1");
				bt6.setText("화면잠금");
			}
	    }).setNegativeButton("취소", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
		});
		AlertDialog msgAlert=warning.create();
		msgAlert.setTitle("화면잠금"); 
		msgAlert.show();
	}
	//화면풀림 확인
	private void screen1(){
		// Confirming stores option 8 "2" and restores the "화면풀림" label, which lets row taps
		// through again.
		AlertDialog.Builder warning=new AlertDialog.Builder(this);
		warning.setMessage("화면풀림  하시겠습니까?").setCancelable(false).setPositiveButton("예", 
				new DialogInterface.OnClickListener() {
	        @Override
			public void onClick(DialogInterface dialog, int id) {
	        	MyApp myApplication = (MyApp) getApplicationContext();
	        	myApplication.set_m_KEY_option8("2");
				bt6.setText("화면풀림");
			}
	    }).setNegativeButton("취소", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
		});
		AlertDialog msgAlert=warning.create();
		msgAlert.setTitle("화면풀림"); 
		msgAlert.show();
	}
	//시스템에러1 알림
	public void Fail1(){
		// Error dialog. Confirming in list mode clears isStop without scheduling a retry.
		AlertDialog.Builder warning=new AlertDialog.Builder(this);
		warning.setMessage("시스템에러1").setCancelable(false).setPositiveButton("확인", 
				new DialogInterface.OnClickListener() {
	        @Override
			public void onClick(DialogInterface dialog, int id) {
				MyApp myApplication = (MyApp) getApplicationContext();
						
				if (  myApplication.get_v_gbn().equals("1"))
				{
					isStop = false;
				}
			}
	    }); 
		AlertDialog msgAlert=warning.create();
		msgAlert.setTitle("시스템에러1"); 
		msgAlert.show();			
	}
	//시스템에러2 알림
	public void Fail2(){
		// Same as Fail1 with its own message and title.
		AlertDialog.Builder warning=new AlertDialog.Builder(this);
		warning.setMessage("시스템에러2").setCancelable(false).setPositiveButton("확인", 
				new DialogInterface.OnClickListener() {
	        @Override
			public void onClick(DialogInterface dialog, int id) {
				MyApp myApplication = (MyApp) getApplicationContext();
						
				if (  myApplication.get_v_gbn().equals("1"))
				{
					isStop = false;
				}
			}
	    }); 
		AlertDialog msgAlert=warning.create();
		msgAlert.setTitle("시스템에러2"); 
		msgAlert.show();			
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// An intent carrying KILL_ACT true calls close().
		final boolean iskillState = intent.getBooleanExtra("KILL_ACT", false);
		if (iskillState == true)
			close();
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		MyApp myApplication = (MyApp) getApplicationContext();
		// Back in list mode asks about ending work. In other modes it returns to the list, as the
		// list button does. Returning true consumes the key, so the default back handling does not
		// finish the activity.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (myApplication.get_v_gbn().equals("1"))
			{
				Endproc();
			} else {
				Endproc1();
			}
			
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void Endproc(){
		// Non-cancelable end-of-work dialog; No only closes it.
		AlertDialog.Builder warning=new AlertDialog.Builder(this);
		warning.setMessage("퇴근하시겠습니까?").setCancelable(false).setPositiveButton("예", 
				new DialogInterface.OnClickListener() {
	        @Override
			public void onClick(DialogInterface dialog, int id) {
				// work_end runs before finish. It may also finish the activity itself when the
				// server returns a non-empty array, and shows a toast when the request fails.
				work_end();
				finish();
	        	dialog.cancel();
			}
	    }).setNegativeButton("아니오", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
		});
		AlertDialog msgAlert=warning.create();
		msgAlert.setTitle("출퇴근관리"); 
		msgAlert.show();	
	
	}
	private void Endproc1(){
		// The same as the list button, including the press limit, but without the network check.
		MyApp myApplication = (MyApp) getApplicationContext();
		try {
			ScrollView v_ScrollView = (ScrollView) findViewById(R.id.ScrollV);
			v_ScrollView.setVisibility(View.VISIBLE);
			v_ScrollView = (ScrollView) findViewById(R.id.ScrollV2);
			v_ScrollView.setVisibility(View.GONE);
			v_ScrollView = (ScrollView) findViewById(R.id.ScrollV3);
			v_ScrollView.setVisibility(View.GONE);
			if ( v_F_SEC_KISA.equals("0") && v_F_SEC_KISACNT.equals("0") || ++val  <=  Integer.parseInt(v_F_SEC_KISACNT) )
			{
				
			} else {
				Toast.makeText(MyActivity.this, v_F_SEC_KISA + "초 " + v_F_SEC_KISACNT+"번초과", Toast.LENGTH_SHORT).show();
				return;
			}
			jsonString2 = "";
			chgchgButtonButton3();
			isStop1 = true;
			isStop = true;
			mHandler.removeMessages(what);
			myApplication.set_v_pressgbn("1");
			myApplication.set_v_gbn("1");
			myApplication.set_vorder_gbn("Y");
		} catch (Exception e) {
			Toast.makeText(MyActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
		}
	}
	//퇴근처리
	private void work_end() {
		// Reports the end of work over HTTP on the main thread with a ten-second connect timeout.
		// A non-empty array finishes the activity. A failure or a body that is not a JSON array
		// shows a toast, and an empty array changes nothing here.
		String v_TEL;
		StringBuilder jsonHtml = new StringBuilder();
		
		MyApp myApplication = (MyApp) getApplicationContext();

		URL url = null;
		try {
			v_TEL = "https://www.rider-service.example/admin/metro/worksaveout.asp?PhoneNumber="
	                 + text_KEY_ID;
			url = new URL(v_TEL);
			// 2.HttpURLConnection 객체 생성하기
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			// 3.HttpURLConnection 객체 설정하기
			if (conn != null) {
				conn.setConnectTimeout(10000);
				conn.setUseCaches(false);
				// 4.설정된 HttpURLConnection 객체를 이용해 서버로부터의 응답을 받기
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					// 5.서버로 부터 실제 데이터 받기
					BufferedReader br = new BufferedReader(
							new InputStreamReader(conn.getInputStream()));
					while (true) {
						String line = br.readLine();
						if (line == null)
							break;
						jsonHtml.append(line + "\n");
					}
					br.close();
				}
				conn.disconnect();
			}
		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(), "퇴근처리 실패: 통신오류", Toast.LENGTH_LONG).show();
			return;
		}
		try {
			// 응답을 JSONArray로 파싱한다.
			String jsonString = jsonHtml.toString();
	
			JSONArray jarray = new JSONArray(jsonString);
			if (jarray.length() > 0) {
				finish();
			}
		} catch (JSONException e) {
			Toast.makeText(getApplicationContext(), "퇴근처리 실패: 통신오류", Toast.LENGTH_LONG).show();
		}
	}		
	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

    //방송수신의 필터를 등록한다
    private void registerFinishedReceiver()
    {
        // Senders must use the action string "MyActivity". Registration happens once in onCreate
        // and is undone in onDestroy; unregistering twice would throw IllegalArgumentException.
        IntentFilter filter = new IntentFilter("MyActivity");
        registerReceiver(finishedReceiver, filter);
    }

    private void unregisterFinishedReceiver()
    {
        unregisterReceiver(finishedReceiver);
    }

    private void close()
    {
    }

    @Override
    public void onInit(int status)
    {
    }

    @Override
    public boolean onLongClick(View view)
    {
        return false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        return false;
    }

    /**
     * Main fetch task. doInBackground stores the requested mode in MyApp and fetches it.
     * onPostExecute then renders according to the mode in MyApp at that time and the view setting:
     * "1" list, "2" to "4" in progress, "5" finished, each in one-line or two-line form.
     */
    @SuppressWarnings("deprecation")
    private class CheckTypesTask1 extends AsyncTask<String, Integer, Double> {

        @Override
        protected void onPreExecute() {
            // jsonString1 is cleared before every fetch, in every mode, so a failed list fetch
            // renders nothing instead of stale data.
            jsonString1 = "";
            super.onPreExecute();
        }

        @Override
        protected Double doInBackground(String... params) {
            try {

                MyApp app = (MyApp) getApplicationContext();
                // The mode switches as soon as the fetch starts, before any data arrives.
                app.set_v_gbn(params[0]);

                order_asyncsearch(params[0]);

            } catch (Exception e) {
                // Errors end the fetch early; onPostExecute still runs and renders the strings as
                // they are.
                super.onCancelled();
                return null;
            }

            return null;


        }

        @Override
        protected void onPostExecute(Double result) {
            super.onPostExecute(result);

            startx = -1;

            MyApp app = (MyApp) getApplicationContext();

            // The exact one-line label picks the one-line renderer for each mode group; any other
            // setting, including the default, picks the two-line one.
            if(app.get_v_gbn().equals("1")) {
                if (app.get_m_KEY_order().equals("오더1줄보기")) {
                    order_asyncsearchend();
                } else {
                    order_asyncsearchend2view();
                }
            }

            if(app.get_v_gbn().equals("2") || app.get_v_gbn().equals("3") || app.get_v_gbn().equals("4")) {
                if (app.get_m_KEY_order().equals("오더1줄보기")) {
                    order_asyncsearchend1();
                } else {
                    order_asyncsearchend3view();
                }
            }

            if(app.get_v_gbn().equals("5")) {
                if (app.get_m_KEY_order().equals("오더1줄보기")) {
                    order_asyncsearchend2();
                } else {
                    order_asyncsearchend22view();
                }
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }




}

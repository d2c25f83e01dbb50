package com.jalsaro.baegopa;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.SoundPool;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class MyActivity<DbselectActivity> extends Activity implements View.OnClickListener,View.OnLongClickListener,TextToSpeech.OnInitListener,View.OnTouchListener{

	Activity act = this;  /*메인액티비티 따로 사용하기 위해 this 사용  */
	int ddok;int ddok1;
	private TextToSpeech myTTS;public static boolean isStop = false;
	public static int g_textsize;public static Context mContext;
	Handler handlerk;public static String OrdDetailYn = "";public static String OrdYnseq = ""; public static String v_screenyn = "N";
	float startx=-1,endx=-1,starty = -1; public static String ENDGBN="";

	private static final Runnable sRunnable = new Runnable() {
		@Override
		public void run() {
		}
	};

	public static String v_kisa_trans = ""; public static String v_kisa_dongyn = "";public static String v_kisa_ynyn = "";
	public static String v_F_TIMEREQ_GBN = "";
	public static String v_baechcnt = ""; public static String v_F_KISA_CNT = ""; public static String v_endcnt = "";public static String v_jikgbn = "";
	public String v_workgbn = "Y"; public String v_gps=""; public static double v_rsrp = 0;
	LocationManager mLocMgr;
	TelephonyManager telephonyManager;
	Button bt1;
	Button btcmdend;Button btinformd;Button bt9;Button bt12;

	private Socket mSocket;
	private AsyncTask<String, String, String> mTask;
	Button btcmdInq;Button bt6;

	private TextView tv;TextView textview;
    SoundPool pool;
	/**
	 * Every KEY_ field below holds the same string "my_preference", so they do not name separate
	 * stores.
	 */
	public static String KEY_ID = "my_preference";	public static String text_KEY_ID = "";

	/*todolist*/
	public static String KEY_order = "my_preference";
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
	public static String KEY_fontsize = "my_preference";public static String KEY_volsize = "my_preference";
	public static String KEY_volsize1 = "my_preference";
	public static String KEY_dongle = "my_preference";

	public static String KEY_option1 = "my_preference";public static String KEY_option2 = "my_preference";
	public static String KEY_option3 = "my_preference";public static String KEY_option4 = "my_preference";
	public static String KEY_option5 = "my_preference";public static String KEY_option6 = "my_preference";
	public static String KEY_option7 = "my_preference";public static String KEY_option8 = "my_preference";
    public static String KEY_option9 = "my_preference";public static String KEY_option10 = "my_preference";
	public static String KEY_option11 = "my_preference"; public static String KEY_option13 = "my_preference";
	public static String KEY_voice1 = "my_preference";public static String KEY_voice2 = "my_preference";public static String KEY_voice3 = "my_preference";
	public static String KEY_ttl = "my_preference";
	public static String KEY_botvisible = "my_preference";

	public String sNodestr = "";public String v_lastseq = "";public String v_f_orderyncnt = "0";

	public String text_KEY_option1 = "";public String text_KEY_option2 = "";
	public String text_KEY_option3 = "";public String text_KEY_option4 = "";
	public String text_KEY_option5 = "";public String text_KEY_option6 = "";
	public String text_KEY_option7 = "";public String text_KEY_option8 = "";
    public String text_KEY_option9 = "";public String text_KEY_option10 = "";
	public String text_KEY_option13 = "";
	public String text_KEY_voice1 = "";public String text_KEY_voice2 = "";public String text_KEY_voice3 = "";
	public String text_KEY_ttl = "";public String text_KEY_botvisible = "";

    public String v_puchgbn = "1";
	Boolean		bColorYellow = false;int value = 0;
     private String  appVersion="";
	private String  PhoneNumber = "";
	private String s_tts = ""; private  String jsonString1 = ""; private  String jsonString2 = "";
	private  String s_f_orderyn = ""; private  String s_orderinqgbn = "";
	private	 String ssmsg = ""; private String vvf_addr = ""; public String v_delaytime = "";
	private String myText1 = "";	private String myText2 = "";

	private int v_standcnt = 0; private String v_front = ""; private String v_back = ""; private String v_f_commp1 = "";private String v_f_commp2 = "";
	private String v_f_commp3 = "";private String v_f_commp4 = "";
	private String v_f_commp5 = "";private String v_f_commp6 = "";
	private String v_f_commp7 = "";private String v_f_commp8 = "";
	private String v_f_commp9 = "";private String v_f_commp10 = "";
	private String v_f_commp11 = "";private String v_f_commp12 = "";
	private String v_f_commp13 = "";private String v_f_commp14 = "";
	private String v_f_commp15 = "";private String v_f_commp16 = "";
	private String v_f_commp17 = "";private String v_f_commp18 = "";
	private String v_f_commp19 = "";private String v_f_commp20 = "";

	private String v_F_KISA_BAECHAYN = "";private String v_F_KISACONFIG_YN = "";
	private String v_F_SEC_KISA = "";private String v_F_SEC_KISACNT = "";
	private static Activity AActivity;private int s_cnt = 0; private int t_cnt = 0; private int what = 0; int val = 0;
	int val1 = 0;

    private  String s_gbn = "";private String v_bellgbn = "";private String v_titleyn = "";

	private  boolean isStop1 = false;

	private final mHandler mHandler = new mHandler(this);

	private final mHandlerb mHandlerb = new mHandlerb(this);

	/**
	 * Static so that a queued message does not hold the activity itself; the weak reference lets a
	 * message that arrives after the activity is gone do nothing instead of calling Init on it.
	 */
	private static class mHandler extends Handler {

		private final WeakReference<MyActivity> mActivity;

		public mHandler(MyActivity activity) {
			mActivity = new WeakReference<>(activity);
		}
		@Override
		public void handleMessage(Message message) {
			MyActivity activity = mActivity.get();
			if (activity != null) {
				activity.Init();
			}
		}

	}


	/**
	 * Same pattern as mHandler, but a message here runs Init_b.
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
	 * The static ENDGBN decides the action: "Init_b" reloads through Init_b, an empty value runs
	 * Endproc, and any other value just finishes this activity.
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
	private Emitter.Listener onDisconnect = new Emitter.Listener() {
		@Override
		public void call(Object... args) {
			// Socket callbacks arrive off the main thread, so reconnecting is posted to the UI
			// thread; every disconnect triggers another socket_con attempt.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					                 socket_con();
				                }
			          });
			         }
          };
   	private Emitter.Listener onConnectError = new Emitter.Listener() {
		@Override
		public void call(Object... args) {
			// A failed connect also retries at once through socket_con on the UI thread, with no
			// delay or retry limit here.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					                 socket_con();
				                }
			             });
				}
        };


	private Emitter.Listener onMessageReceived = new Emitter.Listener()  {
		@Override public void call(final Object... args) {
			// The raw payload is kept in the field, so the latest message stays readable after
			// this callback returns.
			sNodestr = args[0].toString();
			MyApp appState = ((MyApp) getApplicationContext());
			if(appState.get_v_gbn().equals("1")) {
				// Matching is by substring: a message counts as ours when it contains the branch
				// code, the call centre code or any of the twenty v_f_commp values anywhere in its
				// text.
				if (sNodestr.indexOf(appState.get_m_kisa_brancd()) > -1 || sNodestr.indexOf(appState.get_m_kisa_CALLCENTERCD()) > -1 || sNodestr.indexOf(v_f_commp1) > -1 || sNodestr.indexOf(v_f_commp2) > -1
						|| sNodestr.indexOf(v_f_commp3) > -1 || sNodestr.indexOf(v_f_commp4) > -1 || sNodestr.indexOf(v_f_commp5) > -1 || sNodestr.indexOf(v_f_commp6) > -1 || sNodestr.indexOf(v_f_commp7) > -1
						|| sNodestr.indexOf(v_f_commp8) > -1 || sNodestr.indexOf(v_f_commp9) > -1 || sNodestr.indexOf(v_f_commp10) > -1 || sNodestr.indexOf(v_f_commp11) > -1 || sNodestr.indexOf(v_f_commp12) > -1 || sNodestr.indexOf(v_f_commp13) > -1
                        || sNodestr.indexOf(v_f_commp14) > -1 || sNodestr.indexOf(v_f_commp15) > -1 || sNodestr.indexOf(v_f_commp16) > -1 || sNodestr.indexOf(v_f_commp17) > -1 || sNodestr.indexOf(v_f_commp18) > -1 || sNodestr.indexOf(v_f_commp19) > -1
                           || sNodestr.indexOf(v_f_commp20) > -1
                   )
					{
					// A fresh task is built for each matching message, and it gets the current
					// v_gbn value as its argument.
					CheckTypesTask1 task = new CheckTypesTask1();
					if(task.getStatus()!= AsyncTask.Status.RUNNING) {
						task.execute(appState.get_v_gbn());
					}
				   }

             }

         		// For any v_gbn other than "1", a match reloads through Init_b, and the task below
         		// runs whether or not the message matched.
         		if(!appState.get_v_gbn().equals("1")){
                            if (sNodestr.indexOf(appState.get_m_kisa_brancd()) > -1 || sNodestr.indexOf(appState.get_m_kisa_CALLCENTERCD()) > -1 || sNodestr.indexOf(v_f_commp1) > -1 || sNodestr.indexOf(v_f_commp2) > -1
                                    || sNodestr.indexOf(v_f_commp3) > -1 || sNodestr.indexOf(v_f_commp4) > -1 || sNodestr.indexOf(v_f_commp5) > -1 || sNodestr.indexOf(v_f_commp6) > -1 || sNodestr.indexOf(v_f_commp7) > -1
                                    || sNodestr.indexOf(v_f_commp8) > -1 || sNodestr.indexOf(v_f_commp9) > -1 || sNodestr.indexOf(v_f_commp10) > -1 || sNodestr.indexOf(v_f_commp11) > -1 || sNodestr.indexOf(v_f_commp12) > -1 || sNodestr.indexOf(v_f_commp13) > -1
                                    || sNodestr.indexOf(v_f_commp14) > -1 || sNodestr.indexOf(v_f_commp15) > -1 || sNodestr.indexOf(v_f_commp16) > -1 || sNodestr.indexOf(v_f_commp17) > -1 || sNodestr.indexOf(v_f_commp18) > -1 || sNodestr.indexOf(v_f_commp19) > -1
                                     || sNodestr.indexOf(v_f_commp20) > -1
                                    )
					       {
                             Init_b();
                      }
                             // Only "2", "3" and "4" start the task here; other values other than
                             // "1" get at most the Init_b reload.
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


			// Only the state is read for both actions; neither branch changes anything yet.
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
			switch (state) {
			case TelephonyManager.CALL_STATE_IDLE:

				break;
			case TelephonyManager.CALL_STATE_RINGING:


				break;
			case TelephonyManager.CALL_STATE_OFFHOOK:
				// Going off-hook sets both the shared static flag and the instance flag, so code
				// in other classes also sees that a call is in progress.
				isStop = true; isStop1 = true;

				break;
			}
		}
	};

	PhoneStateListener mPhoneStateListener = new PhoneStateListener() {
		@Override
		public void onSignalStrengthsChanged(SignalStrength signalStrength) {
			super.onSignalStrengthsChanged(signalStrength);
			// The RSRP value is parsed from the text form of SignalStrength; if parsing fails,
			// v_rsrp keeps its last value.
			try {
				String m_str = signalStrength.toString();
				v_rsrp = GetLTE_RSRP(m_str);
			}catch(NumberFormatException ne){

			}

		}
	};


	/* 위치 */
	double latitude;double longitude;LocationManager manager;ArrayList<String>  arraylist;
	LocationListener mLocListener = new LocationListener() {

		public void onLocationChanged(Location loc) {
			MyApp appState = ((MyApp) getApplicationContext());
			// Only a latitude above zero counts as a fix; zero or below clears the address and
			// stores "0" for both coordinates.
			if (loc.getLatitude() > 0) {
				appState.set_my_lat(String.valueOf(loc.getLatitude()));
				appState.set_my_lng(String.valueOf(loc.getLongitude()));
			} else {
				appState.set_my_addr("");
				appState.set_my_lat("0");
				appState.set_my_lng("0");
			}

		}
		// Turning the provider off resets the stored position the same way as an invalid fix, so
		// other screens see "0" and not a stale location.
		public void onProviderDisabled(String provider) {

			            MyApp appState = ((MyApp) getApplicationContext());
						appState.set_my_addr("");
						appState.set_my_lat("0");
						appState.set_my_lng("0");
		               }

		public void onProviderEnabled(String provider) {
		               }

		public void onStatusChanged(String provider, int status, Bundle extras) {
			// Statuses 0 and 1 are LocationProvider OUT_OF_SERVICE and TEMPORARILY_UNAVAILABLE;
			// both clear the position, while AVAILABLE and any other value leave it unchanged.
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




}

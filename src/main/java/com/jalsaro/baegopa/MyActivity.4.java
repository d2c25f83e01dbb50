package com.jalsaro.baegopa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.LocationManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import io.socket.client.Socket;
import java.io.File;
import java.lang.ref.WeakReference;

public class MyActivity<DbselectActivity> extends Activity implements View.OnClickListener, View.OnLongClickListener, TextToSpeech.OnInitListener , View.OnTouchListener{

    /**
     * Every KEY_ constant holds the same string, so stored settings are told apart only by the
     * file name given to getSharedPreferences, never by the key.
     */
    public static String KEY_distance = "my_preference";
    public static String KEY_fare = "my_preference";
    public static String KEY_fontsize = "my_preference";
    public static String KEY_myset = "my_preference";
    public static String KEY_option10 = "my_preference";
    public static String KEY_option13 = "my_preference";
    public static String KEY_order = "my_preference";
    public static String KEY_orderinqbun = "my_preference";
    public static String KEY_orderinqgbn = "my_preference";
    public static String KEY_ttl = "my_preference";
    public static String KEY_volsize1 = "my_preference";
    public static String OrdDetailYn = "";
    public static String OrdYnseq = "";
    public static Context mContext;
    Button bt1;
    Button bt12;
    Button bt9;
    Button btcmdInq;
    Button btcmdend;
    Button btinformd;
    private Socket mSocket;
    LocationManager manager;
    SoundPool pool;
    TelephonyManager telephonyManager;
    TextView textview;
	Activity act = this;
    public String v_workgbn = "Y";
    public String v_gps="";
    public String v_lastseq = "";
    public String text_KEY_option1 = "";
    public String text_KEY_option2 = "";
    public String text_KEY_option3 = "";
    public String text_KEY_option4 = "";
    public String text_KEY_option5 = "";
    public String text_KEY_option6 = "";
    public String text_KEY_option7 = "";
    public String text_KEY_option8 = "";
    private String appVersion = "";
    private String PhoneNumber = "";
    private String jsonString1 = "";
    private String jsonString2 = "";
	private int what = 0;
    private String v_bellgbn = "";
    private String v_titleyn = "";
    private boolean isStop1 = false;

    private final mHandler mHandler = new mHandler(this);

    // Weak reference so the handler does not keep the activity alive
    private static class mHandler extends Handler {
        private final WeakReference<MyActivity> mActivity;

        public mHandler(MyActivity activity) {
            mActivity = new WeakReference<MyActivity>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            // Any message, whatever its what, leads to Init as long as the activity has not been
            // collected.
            MyActivity activity = mActivity.get();
            if (activity != null) {
                activity.Init();
            }
        }
    }
	
    // Network failure dialog
    private void Net_Fail1() {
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

		 // With OrdDetailYn at "Y", Init does nothing beyond the toast.
		 if(OrdDetailYn.equals("Y")){}
		 else
			 {
            chkGpsService();
	        if(v_gps.equals("N")){
	        	Toast.makeText(this, "GPS를 켜주세요", Toast.LENGTH_SHORT).show();
				// finish() only schedules the close; the rest of this method still runs.
				finish ();		
	        }
	        
	        MyApp v_appright = (MyApp) getApplicationContext();
			// With no stored seq, no search is started.
			if (v_appright.get_my_seq().equals("")) {
	        } else {
				// isStop is true between onPause and the next onResume, so no search starts while
				// the screen is not in the foreground.
				if (isStop == true || !isOnline()) {
				} else {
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
		 // No search is started while offline.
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
        // Set to "Y" each time the activity becomes visible, before onResume runs.
        v_appright.set_vorder_gbn("Y");
	}
    public static String v_baechcnt = "";
   
    public  static int g_textsize = 0;
     private static Activity AActivity; 
     public static String v_jikgbn = "";
     
     private TextToSpeech myTTS;
    public static boolean isStop;
	@Override
	protected void onResume() {
		super.onResume();

        // Cleared on every resume so the next Init takes the full path, not the early skip used
        // while OrdDetailYn is "Y".
        OrdDetailYn = "";

		isStop1 = true;

        try {Thread.sleep( 400 );}catch (InterruptedException e){ e.printStackTrace(); }

        MyApp v_appright = (MyApp) getApplicationContext();

       	// v_gbn "1" shows ScrollV and hides the other two lists; "2" to "4" and "5" each pick
       	// their own button state.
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
       	
       	// An empty stored map setting becomes "3" before it is passed to MyApp.
       	SharedPreferences pref1 = getSharedPreferences("PreSetmapset", Activity.MODE_PRIVATE); 
		String m_KISA_MAP = pref1.getString(MyActivity.KEY_myset, "");
		if(m_KISA_MAP.equals("")) {
        	m_KISA_MAP = "3";
		}
		v_appright.set_m_KISA_MAP(m_KISA_MAP);
      	
		SharedPreferences pref3 = getSharedPreferences("PreSettextspdong", Activity.MODE_PRIVATE); 
		String m_dongle = pref3.getString(MyActivity.KEY_myset, "");
		if(m_dongle.equals("")) {
			m_dongle = "1";
		}
		v_appright.set_m_dongle(m_dongle);
		
		 SharedPreferences pref4 = getSharedPreferences("PreSetinqbun", Activity.MODE_PRIVATE); 
	     String m_INQ_BUN = pref4.getString(MyActivity.KEY_orderinqbun, "1");
	     v_appright.set_m_INQ_BUN(m_INQ_BUN);
	     Spinner spinnerSex1 = (Spinner) findViewById(R.id.inqbun);
	     // Stored values "1" to "4" map to spinner positions 0 to 3; any other value leaves the
	     // current selection unchanged.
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
	
	     SharedPreferences pref5 = getSharedPreferences("PreSetinqgbn", Activity.MODE_PRIVATE); 
	     v_appright.set_m_orderinqgbn(pref5.getString(MyActivity.KEY_orderinqgbn, ""));
	     Spinner spinnerSex2 = (Spinner)findViewById(R.id.orderinqgbn);
	     // With get_m_kisa_gongyn() at "Y", position 0 is forced and the saved choice is ignored.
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

	     if(v_appright.get_v_gbn().equals("2") == true || v_appright.get_v_gbn().equals("3") == true || v_appright.get_v_gbn().equals("4") == true || v_appright.get_v_gbn().equals("5") == true) {
	    	 // For v_gbn 2 to 5, pending handler messages are dropped and the stop flag is cleared
	    	 // before this screen is refreshed.
	    	 mHandler.removeMessages(what);
	    	 isStop = false;
	     }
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
	 	     String m_KEY_fontsize = pref9.getString(MyActivity.KEY_fontsize, "18"); 
	 	     if(m_KEY_fontsize.equals("")) {
	 	    	m_KEY_fontsize = "18";
	 	     }
	 	     // Empty falls back to "18", but a stored non-numeric value makes parseInt throw
	 	     // NumberFormatException here.
	 	     g_textsize = Integer.parseInt(m_KEY_fontsize);
	 	     v_appright.set_m_KEY_fontsize(m_KEY_fontsize);

	 	     SharedPreferences pref0 = getSharedPreferences("PreSet4", Activity.MODE_PRIVATE); 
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
	         String m_KEY_option13 = pref16.getString(MyActivity.KEY_order, "오더2줄보기"); 
	         v_appright.set_m_KEY_order(m_KEY_option13);
	         
	         SharedPreferences pref19 = getSharedPreferences("prefsorder13", Activity.MODE_PRIVATE);
	         String m_KEY_option19 = pref19.getString(MyActivity.KEY_option13, "1"); 
	         v_appright.set_m_KEY_option13(m_KEY_option19);
	         // Empty stored values are replaced with "1" after being passed on, so MyApp never
	         // keeps an empty option13.
	         if(v_appright.get_m_KEY_option13().equals("")) {
	        	 v_appright.set_m_KEY_option13("1");
	         }
	         
	         SharedPreferences pref20 = getSharedPreferences("prefsorderttl", Activity.MODE_PRIVATE);
	         String m_KEY_option20 = pref20.getString(MyActivity.KEY_ttl, "1"); 
	         v_appright.set_m_ttl(m_KEY_option20);
	         // Same empty-to-"1" fallback as for option13.
	         if(v_appright.get_m_ttl().equals("")) {
	        	 v_appright.set_m_ttl("1");
	         }

        TextView txtdistance = (TextView) findViewById(R.id.txtdistance);
        // With option9 at "1", fields get white text on border4; any other value gives black text
        // on border4w.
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
        // These fields change text color only and keep their background.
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
	         // Copied from MyApp on resume and written back in onPause, so the static keeps its
	         // value between the two calls.
	         v_baechcnt = v_appright.get_m_baecha_cnt();
		     if(v_appright.get_v_ddos().equals("2"))
		     {
		    	 // This runs after the map setting was loaded from PreSetmapset, so when
		    	 // get_v_ddos() is "2" it overrides the stored choice.
		    	 v_appright.set_m_KISA_MAP("2");
		     }
			 if(v_appright.get_v_gbn().equals("1")== true){				
				 isStop = false;
				 // The search starts only for v_gbn "1" and only while OrdYnseq is empty.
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

		     chkGpsService();
			 if(v_gps.equals("N")){
		        	Toast.makeText(this, "GPS를 켜주세요", Toast.LENGTH_SHORT).show();
					// finish() only schedules the close; the method still returns normally.
					finish ();		
		       }
			 
    }

    @Override
	public void onPause() {
		super.onPause();
		isStop1 = false;

        MyApp v_appright = (MyApp) getApplicationContext();
        v_appright.set_m_baecha_cnt(v_baechcnt);

    	isStop = true;
	}

	@Override
	protected void onStop() {
        super.onStop();
	}

	@Override 
    public void onDestroy() {
        super.onDestroy();

        unregisterReceiver(mReceiver);
        telephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);

        // The background service is stopped along with this screen.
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

    	// Drops any pending message so the handler cannot call Init on this activity after it is
    	// destroyed, while the weak reference may still resolve.
    	mHandler.removeMessages(what);

		unregisterFinishedReceiver();

		RecursiveUtils.recursiveRecycle(getWindow().getDecorView());
        System.gc();
        // The cache is emptied on every destroy, not only on exit.
        clearApplicationCache(null);
		
		myTTS.shutdown();
	}
    
  	/**
  	 * A null dir means the app cache directory. Only files are deleted; directories are walked but
  	 * kept.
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
  			// listFiles() returns null when dir cannot be listed; the resulting exception is
  			// caught and the walk stops without notice.
  			for(int i=0;i<children.length;i++)
  				if(children[i].isDirectory())
  					clearApplicationCache(children[i]); // 하위 디렉토리 접근
  				else 
  					children[i].delete(); // 하위 파일 삭제
  			}
  			catch(Exception e){}
  	}

    /**
     * Confirming closes the activity, so an unauthenticated user cannot stay on this screen.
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
     * Confirming closes the activity.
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

    public void UpdateVersion() {
        // The notice appears only while online, and its button only closes the dialog.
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
	 * Runs the search for "1" off the UI thread and picks the list layout once it finishes.
	 */
	private class CheckTypesTaskb extends AsyncTask<String, Integer, Double> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected Double doInBackground(String... params) {
			try {
                // Errors are swallowed; onPostExecute still runs and renders whatever the search
                // left behind.
                order_asyncsearchb("1");
			} catch (Exception e) {

			}

			// The result is always null; completion itself is the signal.
			return null;
		}

		@Override
		protected void onPostExecute(Double result) {

            // Only "오더1줄보기" gives the one-line layout; any other value, including the "오더2줄보기"
            // default, gives two lines.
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

}

/*
 * Shows a WebView map page for the current order and keeps it fed with the device position. The
 * page and its query come from coordinates and addresses held in the MyApp application object and
 * a view code, info_gbn ("1", "2" or "3"). While the screen is resumed, Init_detail and mHandler1
 * form a loop that pushes the device position into the page's JavaScript every 1.5 seconds.
 * onPause ends that loop through isStop and removeMessages. The page writes the four static
 * coordinates back through the HybridApp bridge, and route intents and road pages read them. The
 * cmd1 button sends a request on an AsyncTask; CheckTypeTask1end then parses the JSON reply and
 * either opens OrdDetail or shows a dialog.
 */
package com.jalsaro.baegopa;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

public class Mymap extends Activity implements View.OnClickListener 
{
	/**
	 * Latest created instance, set in onCreate; the static isOnline uses it to reach the
	 * ConnectivityManager.
	 */
	private static Activity AActivity;
    private WebView mWebView;
    private final Handler handler = new Handler();
    /**
     * Reply body, written by order_save on the background thread and read by CheckTypeTask1end on
     * the UI thread after the task ends; an empty string means no usable reply.
     */
    private String jsonString1 = "";				//json 데이터
	/**
	 * m_lat/m_lng hold the first point and m_lat1/m_lng1 the second. mapopen loads them from
	 * MyApp, the JavaScript bridge overwrites them, and onDestroy sets them to null; being static,
	 * every instance shares them.
	 */
	public static String m_lat;
	public static String m_lng;
	public static String m_lat1;
	public static String m_lng1;
	/**
	 * True from onPause until the next onResume, and after onDestroy; Init_detail checks it so
	 * that a late message neither loads nor reschedules.
	 */
	private boolean isStop = false;
	/**
	 * Message code used both to schedule and to remove the delayed message, so both calls must use
	 * this same value.
	 */
	private int what = 0;
	/**
	 * SoundPool limited to one stream; ddok is the sample ID that load returns, played only when
	 * an order succeeds.
	 */
	SoundPool pool;
	int ddok;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{ 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mymap);
		// Must run before anything touches mWebView, because setLayout is the only place the field
		// is assigned.
		setLayout();
		AActivity = this;
		
		//화면 자동 꺼짐 방지
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// SoundPool.load is asynchronous, so a play call made before loading finishes may produce
		// no sound.
		pool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		ddok = pool.load(this, R.raw.beep11, 1); // 리소스(res/raw)에 추가한 효과음의 ID 값을 리턴
		
		Button btn = (Button) findViewById(R.id.mapclose);
		btn.setOnClickListener(this);
		btn = (Button) findViewById(R.id.maproad);
		btn.setOnClickListener(this);
		btn = (Button) findViewById(R.id.mapopen);
		btn.setOnClickListener(this);
		btn = (Button) findViewById(R.id.mapsubway);
		btn.setOnClickListener(this);	
		
		// Kept in its own variable because its visibility is decided further down.
		Button orderBtn = (Button) findViewById(R.id.cmd1);
		orderBtn.setOnClickListener(this);
		btn = (Button) findViewById(R.id.cmd2);
		btn.setOnClickListener(this);
		btn = (Button) findViewById(R.id.cmd3);
		btn.setOnClickListener(this);
		btn = (Button) findViewById(R.id.cmd4);
		btn.setOnClickListener(this);
		btn = (Button) findViewById(R.id.gmap);
		btn.setOnClickListener(this);
		// JavaScript and the HybridApp bridge are set up before mapopen loads the first page, so
		// that page can call HybridApp.setMessage.
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.addJavascriptInterface(new AndroidBridge(), "HybridApp");
		
		MyApp appState = ((MyApp)getApplicationContext());
		String stStatus = appState.get_m_map_gbn();		
    	// A map_gbn of "Y" is a one-shot flag: the order button shows and the flag is cleared, so
    	// the next opening hides the button unless something sets the flag again.
    	if (stStatus.equals("Y"))
    	{
    		orderBtn.setVisibility(View.VISIBLE);
    		appState.set_m_map_gbn("");
    	}
    	else
    	{
    		orderBtn.setVisibility(View.GONE);
    	}
    	
	    mapopen();
	    
	} 
	
	/**
	 * Calls the page's setMessage1 with the device position and info_gbn when online, then
	 * reschedules itself through mHandler1 after 1500 ms whether online or not. Example: resumed
	 * at t=0, it runs at 0, 1.5 s, 3 s and so on until isStop turns true.
	 */
	private void Init_detail() 
    {
		MyApp appState = ((MyApp)getApplicationContext());
        if (!isStop) 
        {
        	if (isOnline())mWebView.loadUrl("javascript:setMessage1('"+appState.get_my_lat()+"','"+appState.get_my_lng()+"','"+appState.get_info_gbn()+"')");
        	mHandler1.sendEmptyMessageDelayed(what, 1500);
        }
    }
	
    
    /**
     * Created during construction on the main thread, so the handler posts to the main looper.
     */
    private final mHandler1 mHandler1 = new mHandler1(this);
    
	/**
	 * Static, with only a WeakReference to the activity, so queued delayed messages don't keep a
	 * finished screen alive; once the activity is collected, the message is dropped and the loop
	 * ends.
	 */
	private static class mHandler1 extends Handler 
    {
        private final WeakReference<Mymap> mActivity;

        public mHandler1(Mymap activity) 
        {
            mActivity = new WeakReference<Mymap>(activity);
        }

        @Override
        public void handleMessage(Message msg) 
        {
            Mymap activity = mActivity.get();
            if (activity != null) 
            {
            	activity.Init_detail();
            }
        }
    }
	
	private static final Runnable sRunnable = new Runnable() 
	{
		@Override
	    public void run() 
		{
			
	    }
    };
    
    @Override
	protected void onResume() 
	{
		// isStop is cleared before Init_detail runs; otherwise the first call would neither load
		// nor reschedule, and the loop would never start.
		isStop = false;
		Init_detail();
		super.onResume();
	}

	@Override
	protected void onPause()
	{
		isStop = true;
		// Removing the pending message keeps a single chain: after a quick pause and resume, the
		// old message would still fire next to the new chain and double the rate.
		mHandler1.removeMessages(what);
		super.onPause();
	}

	@Override
	public void onClick(View v) 
	{
		MyApp appState = ((MyApp)getApplicationContext());
		switch (v.getId()) 
		{
		case R.id.cmd1:
			
			// Marks v_gbn and v_pressgbn as "1", then sends v_seq with gbn "2" to order_save on a
			// background thread.
			if (isOnline()){
				appState.set_v_gbn("1");
				appState.set_v_pressgbn("1");
							
				CheckTypesTask1 task = new CheckTypesTask1();
				if (task.getStatus() == AsyncTask.Status.RUNNING)return;
				task.execute(appState.get_v_seq(),"2"); //값을 넘겨준다. AsyncTask 호출 !!
			}
			break;
		// cmd2 to cmd4 store the chosen view code in MyApp and pass it to the page; later
		// Init_detail ticks resend the same code.
		case R.id.cmd2:
			appState.set_info_gbn("1");
			mWebView.loadUrl("javascript:setMessage('1')");
			break;
		case R.id.cmd3:
			appState.set_info_gbn("2");
			mWebView.loadUrl("javascript:setMessage('2')");
			break;	
		case R.id.cmd4:
			appState.set_info_gbn("3");
			mWebView.loadUrl("javascript:setMessage('3')");
			break;	
			
		case R.id.mapopen:
			mapopen();
			break;
		case R.id.maproad:
			maproad();
			break;
		case R.id.mapclose:
			this.finish();
			break;	
		case R.id.mapsubway: //다음지도앱으로 길찾기 기능
			
			  Intent mapintent = new Intent(); 
			  mapintent.setAction(Intent.ACTION_VIEW); //보는게 할일.
			  
			  // For these two place types the route is by public transit between the two stored
			  // points, and the method returns at once instead of falling through to the car
			  // route.
			  if ( appState.get_c_ETC2().equals("지하철") || appState.get_c_ETC2().equals("백화점") ){
				  mapintent.setData(Uri.parse("daummaps://route?sp=" + m_lat + "," + m_lng + "&ep=" + m_lat1 + "," + m_lng1 + "&by=PUBLICTRANSIT")); // 대중교통길찾기
				  try { startActivity(mapintent); } catch (ActivityNotFoundException e) { Toast.makeText(this, "길찾기 앱이 설치되어 있지 않습니다", Toast.LENGTH_SHORT).show(); }
				  return; 
			  } 
			  
			  
			  // Otherwise it is a car route from the device position: to the first point when
			  // info_gbn is "1", to the second point for any other code.
			  if (appState.get_info_gbn().equals("1"))
			  {
				  mapintent.setData(Uri.parse("daummaps://route?sp=" + appState.get_my_lat() + "," + appState.get_my_lng() + "&ep=" + m_lat + "," + m_lng + "&by=CAR")); // 자동차길찾기				  			  
			  }
			  else
			  {
				  mapintent.setData(Uri.parse("daummaps://route?sp=" + appState.get_my_lat() + "," + appState.get_my_lng() + "&ep=" + m_lat1 + "," + m_lng1 + "&by=CAR")); // 자동차길찾기
			  }
					  
			  // ActivityNotFoundException means no installed app handles this URI scheme; a toast
			  // is shown instead of a crash.
			  try { startActivity(mapintent); } catch (ActivityNotFoundException e) { Toast.makeText(this, "길찾기 앱이 설치되어 있지 않습니다", Toast.LENGTH_SHORT).show(); }
			  break;
		case R.id.gmap: //지도 화면(Mymap3) 열기
			
			if (isOnline()){				
				appState.set_info_gbn("1");			  
				Intent intent = new Intent(this, Mymap3.class);
				// With CLEAR_TOP and SINGLE_TOP, an existing Mymap3 in the task is brought forward
				// and reused, and the activities above it are closed, rather than a new copy being
				// stacked.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
			}
			break;		
		default:
			break;
		}
	
	}  
	
	
	
	
	
	/**
	 * Reports true when Wi-Fi or mobile data is connected or connecting; the v_rsrp threshold
	 * returns false before AActivity is touched.
	 */
	private static boolean isOnline()
	{
		// 신호대기상태 이면..
		if (MyActivity.v_rsrp < -130) return false;
			
		try{
			ConnectivityManager cm = (ConnectivityManager) AActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if(wifiNetwork.getState() == NetworkInfo.State.CONNECTED || wifiNetwork.getState() == NetworkInfo.State.CONNECTING){
				return true;				
			}
			NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if(mobileNetwork.getState() == NetworkInfo.State.CONNECTED || mobileNetwork.getState() == NetworkInfo.State.CONNECTING){
				return true;				
			}
		}
	    catch (NullPointerException e) 
		{
	    	// Covers AActivity being null and getNetworkInfo returning null on a device without
	    	// that network type.
	    	return false;
		}
		return false;
	}
	
	/**
	 * The dialog is built with the task, shown in onPreExecute and dismissed in onPostExecute; the
	 * Double result is always null and carries nothing.
	 */
	private class CheckTypesTask1 extends AsyncTask<String, Integer, Double> 
	{         
	    ProgressDialog asyncDialog = new ProgressDialog(Mymap.this);

	    

	    @Override
	    protected void onPreExecute() //doInBackground() 작업전에 UI에 진행중임을 나타냄
	    {	    	
	    	asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            asyncDialog.setMessage("처리중입니다...");
             
            asyncDialog.show();
	        
	        super.onPreExecute();
	    }

	    @Override
	    protected Double doInBackground(String... strings) 
	    {
	    	// strings[0] is the order sequence and strings[1] the gbn code; this runs off the main
	    	// thread, so the blocking HTTP call is allowed here.
	    	order_save(strings[0],strings[1]);
	    	return null;
	    }

	    @Override
	    protected void onPostExecute(Double result) // doInBackground() 작업이 끝난후 작업결과가 화면에 뿌려짐
	    {
	    	asyncDialog.dismiss();     
	    	// onPostExecute runs on the UI thread after doInBackground has returned, so
	    	// jsonString1 is complete and toasts and dialogs may be shown.
	    	CheckTypeTask1end();
	        super.onPostExecute(result);
	    }
	}
	
	private void order_save(String seq, String s_gbn) 
	{		
		if (isOnline()){
			// Reset first so that a request which throws and returns early leaves an empty string,
			// which CheckTypeTask1end reports as a communication error.
			jsonString1 = "";
			HttpURLConnection conn = null;
			BufferedReader in = null;
			StringBuilder result = new StringBuilder();
			String msg="";
			String URLString="";
			TelephonyManager systemService = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
			MyApp appState = ((MyApp)getApplicationContext());
			String cd = MyActivity.text_KEY_ID;
			// Keeps the last ten characters of text_KEY_ID behind a leading "0". Example:
			// "821012345678" gives "1012345678" and then "01012345678". The key must have at least
			// ten characters, and this line sits outside the try.
			String m_hpno = "0"+cd.substring(cd.length()-10, cd.length());
			
			try 
			{
				URLString = "https://www.order-server.example/admin/metro/delvsave1_0616.asp";
				URL url = new URL(URLString+"?f_seq="+seq+"&f_gbn="+s_gbn+"&f_hpno="+m_hpno+
						"&my_seq="+appState.get_my_seq()+"&my_kisa_jobgb="+appState.get_my_kisa_jobgb()+
						"&status="+appState.get_m_Status()+"&callcd="+appState.get_m_kisa_CALLCENTERCD()+"&jfee="+appState.get_m_kisa_jfee());
				conn = (HttpURLConnection) url.openConnection();
				
				if (conn != null)
				{
					conn.setConnectTimeout(10000);//타임아웃 설정
					conn.setUseCaches(false);
					// Any status other than 200 leaves result empty, so the caller sees "" and
					// shows the communication-error toast.
					if (conn.getResponseCode() == HttpURLConnection.HTTP_OK)
					{
						in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
						for (;;) 
						{
							msg = in.readLine();
							if (msg == null) break;
							result.append(msg);
						}
						in.close();
					}
					conn.disconnect();
				}
			} 
			catch (Exception ex) 
			{
				// Returning here skips the assignment below, so jsonString1 stays "".
				return;
			}
			 jsonString1 = result.toString();
		}

	}	


	
	/**
	 * Keeps the "gbn" of the last array element only. Example: [{"gbn":"N"},{"gbn":"Y"}] gives
	 * "Y". A parse error is swallowed and leaves sPrize as "", which leads to Save_Fail unless the
	 * body was empty.
	 */
	private void CheckTypeTask1end() 
	{
		String sPrize = "";
		
		try 
    	{
    		JSONArray jArr = new JSONArray(jsonString1);
    		for (int i = 0; i < jArr.length(); ++i) 
    		{
    			JSONObject jObj = jArr.getJSONObject(i);
    			sPrize = String.valueOf(jObj.getString("gbn"));
    		}  		
    	} catch (Exception e) {
    		
    	}
    	// Checked after parsing: an empty body shows the error toast and stops, while a non-empty
    	// body whose gbn is not "Y" goes to Save_Fail.
    	if (jsonString1.equals("")) {
    		Toast.makeText(this, "통신오류", Toast.LENGTH_SHORT).show();
    		return;
    	}
    	
    	if (sPrize.equals("Y")){
    		// Arguments are left and right volume 1, priority 0, no loop and normal rate.
    		pool.play(ddok, 1, 1, 0, 0, 1);// 효과음 재생 
    		Save_Success();
    	}
    	else
    	{
    		Save_Fail();
    	}
	}
	
	/**
	 * Marks v_gbn "2" and vorder_gbn "Y", opens OrdDetail (reusing an existing instance) and
	 * closes this map; when offline it does nothing, and the screen stays.
	 */
	private void Save_Success()
	{
		if (isOnline()) {
			MyApp appState = ((MyApp) getApplicationContext());
			appState.set_v_gbn("2");
			appState.set_vorder_gbn("Y");
			Intent intent = new Intent(this, OrdDetail.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
      	}
	} 
	
	/**
	 * The dialog cannot be cancelled, so its button is the only way out, and that button closes
	 * this screen.
	 */
	private void Save_Fail()
	{
		AlertDialog.Builder dialog = new AlertDialog.Builder(this); 
		dialog.setMessage("이미 배차된 오더입니다.").setCancelable(false).setPositiveButton("확인",
        new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
      				Mymap.this.finish();
      				}
      			});
		AlertDialog alert = dialog.create(); 
		alert.setTitle("배차안내");  
		alert.show();
	} 

	
	/**
     * 링크를 이 WebView 안에서 열도록 하는 WebViewClient
     */
	private class WebViewClientClass extends WebViewClient{
        /**
         * Loading the URL here and returning true keeps link navigation inside this WebView
         * instead of passing it to a browser.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
	
	/**
	 * Works only when online and v_ddos is "1". The page is picked by info_gbn: code "1" sends the
	 * first point, codes "2" and "3" the second point, and any other code loads nothing.
	 */
	private void maproad()
	{
		if (isOnline()) {
			MyApp appState = ((MyApp) getApplicationContext());
			
			if (appState.get_v_ddos().equals("1")) {
				if (appState.get_info_gbn().equals("1")) {
					mWebView.loadUrl("http://map-server.example/admin/mobile/maproad.asp?s_addr="
						+ appState.get_m_cust_addr1() + "&e_addr="
						+ appState.get_p_cust_addr2() + appState.get_m_cust_addr2() + "&m_lat1=" + m_lat + "&m_lng1=" + m_lng + "&gbn=" + appState.get_info_gbn() + "&o_addr=" + appState.get_m_cust_addr());
				}
				if (appState.get_info_gbn().equals("2")) {
					mWebView.loadUrl("http://map-server.example/admin/mobile/maproad1.asp?s_addr="
						+ appState.get_m_cust_addr1() + "&e_addr="
						+ appState.get_p_cust_addr2() + appState.get_m_cust_addr2() + "&m_lat1=" + m_lat1 + "&m_lng1=" + m_lng1 + "&gbn=" + appState.get_info_gbn() + "&o_addr=" + appState.get_m_cust_addr());
				}
				if (appState.get_info_gbn().equals("3")) {
					mWebView.loadUrl("http://map-server.example/admin/mobile/maproad2.asp?s_addr="
						+ appState.get_m_cust_addr1() + "&e_addr="
						+ appState.get_p_cust_addr2() + appState.get_m_cust_addr2() + "&m_lat1=" + m_lat1 + "&m_lng1=" + m_lng1 + "&gbn=" + appState.get_info_gbn() + "&o_addr=" + appState.get_m_cust_addr());
				}
			}
			// Installed on every online call, so links on the road page also open in this WebView.
			mWebView.setWebViewClient(new WebViewClientClass());
		}
	}
		
	/**
	 * Reloads the four coordinates from MyApp, which replaces any values the bridge set. When all
	 * four are non-empty, codes 1 to 3 load the same page with a full query. Otherwise a separate
	 * address-only page is used for each code.
	 */
	private void mapopen()
	{
		MyApp appState = ((MyApp)getApplicationContext());
		m_lat = appState.get_s_lat();
		m_lng = appState.get_s_lng();
		m_lat1 = appState.get_g_lat();
		m_lng1 = appState.get_g_lng();
		if (!m_lat.equals("") && !m_lng.equals("") && !m_lat1.equals("") && !m_lng1.equals(""))
		{
			if (appState.get_info_gbn().equals("1")) {
				mWebView.loadUrl("http://map-server.example/admin/mobile/mapnew0602b.asp?s_lat="
					+ m_lat + "&s_lng=" + m_lng + "&s_lat1=" + m_lat1+ "&s_lng1=" + m_lng1 + "&s_addr="
					+ appState.get_m_cust_addr1() + "&e_addr="
					+ appState.get_p_cust_addr2() + appState.get_m_cust_addr2() + "&gbn=" + appState.get_info_gbn()
					+ "&o_addr=" + appState.get_m_cust_addr() + "&f_lat=" + appState.get_my_lat() + "&f_lng=" 
					+ appState.get_my_lng() + "&f_zoom=" + appState.get_m_zoom() + "&ggbn=" + appState.get_m_KEY_option13() + "&seq=" + appState.get_v_seq() + "&myseq=" + appState.get_my_seq() + "&comp=" + appState.get_m_CUST_COMPNM());
			}
			if (appState.get_info_gbn().equals("2")) {
				mWebView.loadUrl("http://map-server.example/admin/mobile/mapnew0602b.asp?s_lat="
					+ m_lat + "&s_lng=" + m_lng + "&s_lat1=" + m_lat1+ "&s_lng1=" + m_lng1 + "&s_addr="
					+ appState.get_m_cust_addr1() + "&e_addr="
					+ appState.get_p_cust_addr2() + appState.get_m_cust_addr2() + "&gbn=" + appState.get_info_gbn()
					+ "&o_addr=" + appState.get_m_cust_addr() + "&f_lat=" + appState.get_my_lat() + "&f_lng=" 
					+ appState.get_my_lng() + "&f_zoom=" + appState.get_m_zoom() + "&ggbn=" + appState.get_m_KEY_option13() + "&seq=" + appState.get_v_seq() + "&myseq=" + appState.get_my_seq() + "&comp=" + appState.get_m_CUST_COMPNM());
			}
			if (appState.get_info_gbn().equals("3")) {
				mWebView.loadUrl("http://map-server.example/admin/mobile/mapnew0602b.asp?s_lat="
					+ m_lat + "&s_lng=" + m_lng + "&s_lat1=" + m_lat1+ "&s_lng1=" + m_lng1 + "&s_addr="
					+ appState.get_m_cust_addr1() + "&e_addr="
					+ appState.get_p_cust_addr2() + appState.get_m_cust_addr2() + "&gbn=" + appState.get_info_gbn()
					+ "&o_addr=" + appState.get_m_cust_addr() + "&f_lat=" + appState.get_my_lat() + "&f_lng=" 
					+ appState.get_my_lng() + "&f_zoom=" + appState.get_m_zoom() + "&ggbn=" + appState.get_m_KEY_option13() + "&seq=" + appState.get_v_seq() + "&myseq=" + appState.get_my_seq() + "&comp=" + appState.get_m_CUST_COMPNM());
			}
		}
		else
		{
		// Fallback with no coordinates: each code has its own page, driven only by the addresses.
		if (appState.get_info_gbn().equals("1")) {
			mWebView.loadUrl("http://map-server.example/admin/mobile/mapb.asp?s_addr="
					+ appState.get_m_cust_addr1() + "&e_addr="
					+ appState.get_p_cust_addr2() + appState.get_m_cust_addr2()+"&gbn="+appState.get_info_gbn()+"&o_addr="+appState.get_m_cust_addr());
		}
		if (appState.get_info_gbn().equals("2")) {
			mWebView.loadUrl("http://map-server.example/admin/mobile/mapb1.asp?s_addr="
					+ appState.get_m_cust_addr1() + "&e_addr="
					+ appState.get_p_cust_addr2() + appState.get_m_cust_addr2()+"&gbn="+appState.get_info_gbn()+"&o_addr="+appState.get_m_cust_addr());
		}
		if (appState.get_info_gbn().equals("3")) {
			mWebView.loadUrl("http://map-server.example/admin/mobile/mapb2.asp?s_addr="
					+ appState.get_m_cust_addr1() + "&e_addr="
					+ appState.get_p_cust_addr2() + appState.get_m_cust_addr2()+"&gbn="+appState.get_info_gbn()+"&o_addr="+appState.get_m_cust_addr());
		}	
		}
		// Set whether or not a page was loaded, so later links stay in the WebView.
		mWebView.setWebViewClient(new WebViewClientClass());
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
         // Back moves through the WebView history first; only when there is no history does the
         // default handling close the activity.
         if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) 
         {
              mWebView.goBack();
              return true;
         }
         return super.onKeyDown(keyCode, event);
    }
	
	
	 private void setLayout() 
	 {
	        mWebView = (WebView) findViewById(R.id.webview);       
	 }
	 
	 @Override 
	    public void onDestroy() 
	 { 
		 // isStop is set so that no later Init_detail call reloads or reschedules, and the shared
		 // static coordinates are cleared so they don't outlive this screen.
		 isStop = true;
		 m_lat = null;
		 m_lng = null;
		 m_lat1 = null;
		 m_lng1 = null;
			
		 mWebView.removeAllViews();
		 // After destroy the WebView must not be used, which is why it comes last among the
		 // WebView calls.
		 mWebView.destroy();
		 RecursiveUtils.recursiveRecycle(getWindow().getDecorView());
		 super.onDestroy();
	 }
	 
	/**
	 * The page calls setMessage on a WebView background thread, so the writes are posted to the
	 * main-thread handler, where onClick reads the fields; the parameters are final because the
	 * anonymous Runnable captures them.
	 */
	private class AndroidBridge 
	{
        @JavascriptInterface   // For API 17+
        public void setMessage(final String arg0, final String arg1, final String arg2, final String arg3) 
        { // must be final
        	handler.post(new Runnable() {
	                public void run() {
	                	 m_lat = arg0;
	                	 m_lng = arg1;
	                	 m_lat1 = arg2;
	                	 m_lng1 = arg3;
	                }
	            });
        }
    }


	
    

}

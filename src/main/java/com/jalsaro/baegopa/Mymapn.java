/*
 * Shows a map page for the current order in a WebView and lets the user switch views, open routes,
 * or claim the order. onCreate loads the first page through mapopen. While isStop is false,
 * Init_detail pushes the stored position into the page every 1.5 seconds through mHandler1. The
 * page can push new coordinates back into the static fields through the HybridApp bridge. The cmd1
 * button runs CheckTypesTask1, which sends the request in the background and then hands the raw
 * reply to CheckTypeTask1end on the UI thread.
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

public class Mymapn extends Activity implements View.OnClickListener {

	/**
	 * Set in onCreate so that the static isOnline can reach a system service.
	 */
	private static Activity AActivity;
	private final Handler handler = new Handler();
	/**
	 * Holds the beep that plays only when CheckTypeTask1end sees a "Y" reply; ddok is the sound id
	 * returned by load.
	 */
	SoundPool pool;
	int ddok ;
	/**
	 * Raw reply body written by order_save on the background thread and read by CheckTypeTask1end
	 * afterwards; an empty value means the request failed.
	 */
	private String jsonString1 = "";
	/**
	 * Start (m_lat/m_lng) and goal (m_lat1/m_lng1) coordinates as strings, shared by mapopen,
	 * maproad, the route intent and the JavaScript bridge.
	 */
	public static String m_lat;
	public static String m_lng;
	public static String m_lat1;
	public static String m_lng1;
	/**
	 * Set true only in onDestroy, which ends the repeating Init_detail chain at its next message.
	 */
	private boolean isStop = false;
	private WebView mWebView;
	private int what = 0;
	private static final Runnable sRunnable = new Runnable() {
		@Override public void run() {}	};
	private final mHandler1 mHandler1 = new mHandler1(this);	
	
	/**
	 * Holds the activity through a WeakReference so that a queued delayed message does not keep it
	 * alive; if the activity is already collected, the message does nothing.
	 */
	private static class mHandler1 extends Handler {
	    private final WeakReference<Mymapn> mActivity; 
	    public mHandler1(Mymapn activity) { mActivity = new WeakReference<Mymapn>(activity); }
	    @Override
	    public void handleMessage(Message msg) {
	        Mymapn activity = mActivity.get();
	        if (activity != null) { activity.Init_detail(); }
	    }
	}	

	@Override 
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mymap);
		setLayout();
		AActivity = this;
		// Keeps the screen on while the map is shown.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 
		pool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		ddok = pool.load(this,R.raw.beep11,1);
		
		((Button)findViewById(R.id.mapclose)).setOnClickListener(this);
		((Button)findViewById(R.id.maproad)).setOnClickListener(this);
		((Button)findViewById(R.id.mapopen)).setOnClickListener(this);
		((Button)findViewById(R.id.mapsubway)).setOnClickListener(this);
		Button fbtn = (Button) findViewById(R.id.cmd1); 		  
		fbtn.setOnClickListener(this);
		((Button)findViewById(R.id.cmd2)).setOnClickListener(this);
		((Button)findViewById(R.id.cmd3)).setOnClickListener(this);
		((Button)findViewById(R.id.cmd4)).setOnClickListener(this);
		((Button)findViewById(R.id.gmap)).setOnClickListener(this);
		// JavaScript must be on both for the javascript: calls and for the HybridApp bridge the
		// page uses.
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.addJavascriptInterface(new AndroidBridge(), "HybridApp");
		final MyApp MyApp = (MyApp)getApplicationContext();
		// The claim button appears only when the app flag is "Y", and the flag is then reset to
		// "", so it shows once per setting.
		if(MyApp.get_m_map_gbn().equals("Y")){
			fbtn.setVisibility(View.VISIBLE);
			MyApp.set_m_map_gbn("");
		}else{
			fbtn.setVisibility(View.GONE);
		}	
		mapopen();
	}
  
	/**
	 * Calls the page's setMessage1 with the current position and info_gbn, then schedules itself
	 * again 1500 ms later through mHandler1. The call to the page is skipped when offline, but the
	 * next run is still scheduled; the chain ends only once isStop is true.
	 */
	private void Init_detail(){   		
		MyApp myApp = (MyApp)this.getApplicationContext();
		if (!isStop) { 			
			if(isOnline()){
				mWebView.loadUrl("javascript:setMessage1('"+myApp.get_my_lat()+"','"+myApp.get_my_lng()+"','"+myApp.get_info_gbn()+"')");
			}
			mHandler1.sendEmptyMessageDelayed(what, 1500);  
		}		 
	} 	
		  
	@Override
	protected void onResume() {
		isStop = false; 
		Init_detail();		
		super.onResume();
	}
	
	@Override
	public void onClick(View v) {
		MyApp myApp = (MyApp)this.getApplicationContext();
		switch (v.getId()) {
		case R.id.maproad :	
			maproad();
			break; 
		case R.id.mapopen :	
			mapopen();
			break; 	
		case R.id.mapclose :	 
			finish(); 
			break;
		case R.id.mapsubway :	 
			Intent mapIntent = new Intent();  
			mapIntent.setAction(Intent.ACTION_VIEW); 
			// For these two categories the route runs from start to goal by public transit;
			// otherwise it runs by car from the current position to the start (info_gbn "1") or to
			// the goal.
			if(myApp.get_c_ETC2().equals("지하철") || myApp.get_c_ETC2().equals("백화점")){
				mapIntent.setData(Uri.parse("daummaps://route?sp="+m_lat+","+m_lng+"&ep="+m_lat1+","+m_lng1+"&by=PUBLICTRANSIT"));
				// Shows a toast instead of crashing when no app handles the route URI.
				try { startActivity(mapIntent); } catch (ActivityNotFoundException e) { Toast.makeText(Mymapn.this, "길찾기 앱이 설치되어 있지 않습니다", Toast.LENGTH_SHORT).show(); }
			}else{
				if(myApp.get_info_gbn().equals("1")){
					mapIntent.setData(Uri.parse("daummaps://route?sp="+myApp.get_my_lat()+","+myApp.get_my_lng()+"&ep="+m_lat+","+m_lng+"&by=CAR"));
				}else{
					mapIntent.setData(Uri.parse("daummaps://route?sp="+myApp.get_my_lat()+","+myApp.get_my_lng()+"&ep="+m_lat1+","+m_lng1+"&by=CAR")); 
				}
				try { startActivity(mapIntent); } catch (ActivityNotFoundException e) { Toast.makeText(Mymapn.this, "길찾기 앱이 설치되어 있지 않습니다", Toast.LENGTH_SHORT).show(); }
			} 
			break; 
		
		case R.id.gmap :	 
			if(isOnline()){
				Intent mapIntent3 = new Intent(Mymapn.this,Mymap3.class); 
				mapIntent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
				mapIntent3.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);   
				startActivity(mapIntent3);		 
			}
			break; 
		// Marks the order as being claimed, then sends the order sequence with gbn "2" to
		// order_save on a background thread.
		case R.id.cmd1 : 
			if(isOnline()){  			 
			 myApp.set_v_gbn("1"); 
			 myApp.set_v_pressgbn("1"); 
			 CheckTypesTask1 task1 = new CheckTypesTask1();
			 if (task1.getStatus() == AsyncTask.Status.RUNNING) { break; }
  					task1.execute(myApp.get_v_seq(),"2");
			} 
			break;
		// Buttons cmd2 to cmd4 store the chosen view in info_gbn (read by Init_detail, maproad and
		// mapopen) and tell the page to switch to it.
		case R.id.cmd2 : 
			myApp.set_info_gbn("1");
			mWebView.loadUrl("javascript:setMessage('1')");
			break;
		case R.id.cmd3 : 
			myApp.set_info_gbn("2");
			mWebView.loadUrl("javascript:setMessage('2')");
			break;
		case R.id.cmd4 : 
			// The position view needs a real fix, so "", "0" and "0.0" are rejected before
			// info_gbn is changed.
			if(myApp.get_my_lat().equals("") || myApp.get_my_lat().equals("0") || myApp.get_my_lat().equals("0.0") ){
				Toast.makeText(this, "좌표가 잡히지않았습니다", Toast.LENGTH_SHORT).show();	
				break;
			}
			myApp.set_info_gbn("3");
			mWebView.loadUrl("javascript:setMessage('3')");
			break;			
			
		}
	}
	
	/**
	 * Reports offline when the signal value in MyActivity is below -130. Otherwise it reports
	 * online when Wi-Fi or mobile data is connected or connecting. A NullPointerException, for
	 * example when getNetworkInfo has no entry for a network type, counts as offline.
	 */
	private static boolean isOnline() { 
		if(MyActivity.v_rsrp < -130) {
			return false;
		} 
    	try{
				ConnectivityManager cm = (ConnectivityManager)AActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
			if ((cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) ||
				(cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING )){
				return true;		   
			} else if ((cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED) ||
				(cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING )) {
				return true;
			} else {
				return false; 
			}
	    }catch (NullPointerException e) {  
	    	return false; 
	    }
	} 	 
	
	
	/**
	 * Runs on the AsyncTask worker thread. It sends a GET with the order and driver fields and
	 * stores the whole body in jsonString1. When offline, on a thrown exception or on a non-200
	 * reply, jsonString1 stays "".
	 */
	private void order_save(final String f_seq, final String f_gbn){
		if(isOnline()){	 
			   jsonString1 = ""; 
			   String changhpno;
			   try {
				   TelephonyManager telephony = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);		     
				   String keyId = MyActivity.text_KEY_ID;                   
				   // last 10 digits with a leading "0"; on failure the raw id is sent
				   changhpno = "0" + keyId.substring(keyId.length() - 10, keyId.length());
			   } catch (Exception ex) {
				   changhpno = MyActivity.text_KEY_ID;
			   }
			   StringBuilder sb = new StringBuilder();
			   HttpURLConnection conn = null; 
			   final MyApp MyApp = (MyApp)getApplicationContext();
			   try { 
				   String odValue = "https://www.dispatch-server.example/admin/metro/delvsave1_0616.asp?f_seq="+f_seq+"&f_gbn="+f_gbn+"&f_hpno="+changhpno+"&my_seq="+MyApp.get_my_seq()+"&my_kisa_jobgb="+MyApp.get_my_kisa_jobgb()+"&status="+MyApp.get_m_Status()+"&callcd="+MyApp.get_m_kisa_CALLCENTERCD()+"&jfee="+MyApp.get_m_kisa_jfee()+"";
				   URL url = new URL(odValue) ;
				   conn = (HttpURLConnection)url.openConnection();
				   if (conn != null) { 
					   conn.setConnectTimeout(10000); 
					   conn.setUseCaches(false);	
					   // A non-200 reply leaves sb empty, so jsonString1 ends up "" and is
					   // reported as a communication error.
					   if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {    		  
						   BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream())); 
					       for(;;) { 
					    	   String line = br.readLine();
					           if (line == null) break; 
					           sb.append(line);
					        } 
					        br.close(); 
					   }  
					   conn.disconnect(); 
				   } 			   
			   } catch (Exception ex) {	    	
				   return;
			   }	   
			   jsonString1 = sb.toString(); 					
		}
	}		 
	
	/**
	 * The spinner dialog covers the screen from before the request until the reply has been
	 * handled; the Double result is always null.
	 */
	private class CheckTypesTask1 extends AsyncTask<String, Integer, Double> { 
		 ProgressDialog asyncDialog = new ProgressDialog(Mymapn.this);  
		 @Override
		 protected void onPreExecute() { 	
			 asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			 asyncDialog.setMessage("처리중입니다..."); 
			 asyncDialog.show(); 
			 super.onPreExecute(); 
		 } 
		 @Override
		 protected Double doInBackground(String... t) { 
			 order_save(t[0],t[1]);
		   return null; 
		 }  
		 @Override
		 protected void onPostExecute(Double result) {
		   asyncDialog.dismiss(); 
		   CheckTypeTask1end();  
		   super.onPostExecute(result); 
		 } 
	}
	
	/**
	 * Keeps the "gbn" of the last array element. A parse failure leaves result "", and an empty
	 * body shows the error toast. Any non-empty body whose result is not "Y" counts as a failed
	 * claim, for example a body of [{"gbn":"N"}].
	 */
	private void CheckTypeTask1end(){	
		String result = "";
		try {
			JSONArray jArr = new JSONArray(jsonString1);
			for (int i=0; i<jArr.length(); i++){
				JSONObject jObject = jArr.getJSONObject(i); 
				result = String.valueOf(jObject.getString("gbn")); 
			}		 
		} catch (Exception e) {}	
		if (jsonString1.equals("")) {
			Toast.makeText(this, "통신오류", Toast.LENGTH_SHORT).show();
			return;
		}
		if(result.equals("Y")){
    		pool.play(ddok, 1.0f, // 왼쪽 음량 설정: 0.0 ~ 1.0
    			      1.0f, // 오른쪽 음량 설정: 0.0 ~ 1.0
    			      0, // 우선 순위
    			      0, // 반복 설정 (0 : 반복 없음, -1 : 무한반복)
    			      1); 	 
			Save_Success(); 
		}else{ 
			Save_Fail();  
		 }	
	}	
	
	/**
	 * Marks the order as taken, opens OrdDetail with CLEAR_TOP and SINGLE_TOP so an existing
	 * instance is reused, and closes this screen.
	 */
	private void Save_Success(){
		final MyApp MyApp = (MyApp)this.getApplicationContext();
		MyApp.set_v_gbn("2"); 
		MyApp.set_vorder_gbn("Y");
		Intent intent = new Intent(this,OrdDetail.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP); 
		startActivity(intent);
	   	finish();  
	}
	
	/**
	 * The dialog cannot be cancelled; its only button closes the activity.
	 */
	private void Save_Fail(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this); 
		builder.setMessage("이미 배차된 오더입니다.").setCancelable(false) 
				.setPositiveButton("확인",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {						  
						finish();
					}}); 
		AlertDialog alert = builder.create(); 
		alert.setTitle("배차안내");
		alert.show(); 
	}	
	
	/**
	 * Loads the route page for the current view: "1" uses the start point, "2" uses the goal, and
	 * "3" uses the current position with another page. Any other info_gbn loads nothing.
	 */
	private void maproad(){
		MyApp myApp = (MyApp)this.getApplicationContext();
		if(myApp.get_info_gbn().equals("1")){
			mWebView.loadUrl("https://www.dispatch-server.example/admin/mobile/maproadn.asp?s_addr="+myApp.get_m_cust_addr1()+"&e_addr="+myApp.get_p_cust_addr2()+myApp.get_m_cust_addr2()+"&m_lat1="+m_lat+"&m_lng1="+m_lng+"&gbn="+myApp.get_info_gbn()+"&o_addr="+myApp.get_m_cust_addr()); 	
		}
		if(myApp.get_info_gbn().equals("2")){
			mWebView.loadUrl("https://www.dispatch-server.example/admin/mobile/maproadn.asp?s_addr="+myApp.get_m_cust_addr1()+"&e_addr="+myApp.get_p_cust_addr2()+myApp.get_m_cust_addr2()+"&m_lat1="+m_lat1+"&m_lng1="+m_lng1+"&gbn="+myApp.get_info_gbn()+"&o_addr="+myApp.get_m_cust_addr());
		}
		if(myApp.get_info_gbn().equals("3")){
			mWebView.loadUrl("https://www.dispatch-server.example/admin/mobile/maproadn2.asp?s_addr="+myApp.get_m_cust_addr1()+"&e_addr="+myApp.get_p_cust_addr2()+myApp.get_m_cust_addr2()+"&f_lat="+myApp.get_my_lat()+"&f_lng="+myApp.get_my_lng()+"&gbn="+myApp.get_info_gbn()+"&o_addr="+myApp.get_m_cust_addr()); 	
		}
		// Link clicks then load inside this WebView rather than in an external browser.
		mWebView.setWebViewClient(new WebViewClientClass());
	}	
	
	/**
	 * Reloads the four coordinates from the app. If any is empty, it loads an address-only page
	 * chosen by info_gbn; otherwise it loads the coordinate page with gbn fixed to the view.
	 */
	private void mapopen(){
		MyApp myApp = (MyApp)this.getApplicationContext();
		m_lat = myApp.get_s_lat();  
		m_lng = myApp.get_s_lng();
		m_lat1 = myApp.get_g_lat();
		m_lng1 = myApp.get_g_lng();
		if(m_lat.equals("") || m_lng.equals("") || m_lat1.equals("") || m_lng1.equals("")){
			if(myApp.get_info_gbn().equals("1")){
				 mWebView.loadUrl("http://map-server.example/admin/mobile/mapb.asp?s_addr="+myApp.get_m_cust_addr1()+"&e_addr="+myApp.get_p_cust_addr2()+myApp.get_m_cust_addr2()+"&gbn="+myApp.get_info_gbn()+"&o_addr="+myApp.get_m_cust_addr()); 	
			}
			if(myApp.get_info_gbn().equals("2")){
				 mWebView.loadUrl("http://map-server.example/admin/mobile/mapb1.asp?s_addr="+myApp.get_m_cust_addr1()+"&e_addr="+myApp.get_p_cust_addr2()+myApp.get_m_cust_addr2()+"&gbn="+myApp.get_info_gbn()+"&o_addr="+myApp.get_m_cust_addr());
			}
			if(myApp.get_info_gbn().equals("3")){
				 mWebView.loadUrl("http://map-server.example/admin/mobile/mapb2.asp?s_addr="+myApp.get_m_cust_addr1()+"&e_addr="+myApp.get_p_cust_addr2()+myApp.get_m_cust_addr2()+"&gbn="+myApp.get_info_gbn()+"&o_addr="+myApp.get_m_cust_addr());
			}	
		}else{
			if(myApp.get_info_gbn().equals("1")){
				 mWebView.loadUrl("http://map-server.example/admin/mobile/mapna0604b.asp?s_lat="+m_lat +"&s_lng="+m_lng+"&s_lat1="+m_lat1 +"&s_lng1="+m_lng1+"&comp="+myApp.get_m_CUST_COMPNM()+"&s_addr="+myApp.get_m_cust_addr1()+"&e_addr="+myApp.get_p_cust_addr2()+myApp.get_m_cust_addr2()+"&gbn=1"+"&o_addr="+myApp.get_m_cust_addr()+"&f_lat="+myApp.get_my_lat() +"&f_lng="+myApp.get_my_lng()+"&f_zoom="+myApp.get_m_zoom()+"&ggbn="+myApp.get_m_KEY_option13()+"&seq="+myApp.get_v_seq()+"&myseq="+myApp.get_my_seq()); 	
			}
			if(myApp.get_info_gbn().equals("2")){
				 mWebView.loadUrl("http://map-server.example/admin/mobile/mapna0604b.asp?s_lat="+m_lat +"&s_lng="+m_lng+"&s_lat1="+m_lat1 +"&s_lng1="+m_lng1+"&comp="+myApp.get_m_CUST_COMPNM()+"&s_addr="+myApp.get_m_cust_addr1()+"&e_addr="+myApp.get_p_cust_addr2()+myApp.get_m_cust_addr2()+"&gbn=2"+"&o_addr="+myApp.get_m_cust_addr()+"&f_lat="+myApp.get_my_lat() +"&f_lng="+myApp.get_my_lng()+"&f_zoom="+myApp.get_m_zoom()+"&ggbn="+myApp.get_m_KEY_option13()+"&seq="+myApp.get_v_seq()+"&myseq="+myApp.get_my_seq()); 
			}
			if(myApp.get_info_gbn().equals("3")){
				 mWebView.loadUrl("http://map-server.example/admin/mobile/mapna0604b.asp?s_lat="+m_lat +"&s_lng="+m_lng+"&s_lat1="+m_lat1 +"&s_lng1="+m_lng1+"&comp="+myApp.get_m_CUST_COMPNM()+"&s_addr="+myApp.get_m_cust_addr1()+"&e_addr="+myApp.get_p_cust_addr2()+myApp.get_m_cust_addr2()+"&gbn=3"+"&o_addr="+myApp.get_m_cust_addr()+"&f_lat="+myApp.get_my_lat() +"&f_lng="+myApp.get_my_lng()+"&f_zoom="+myApp.get_m_zoom()+"&ggbn="+myApp.get_m_KEY_option13()+"&seq="+myApp.get_v_seq()+"&myseq="+myApp.get_my_seq());
			}
		}	  
		mWebView.setWebViewClient(new WebViewClientClass());
	}	 

	
	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first walks the WebView history and leaves the activity only when there is none
		// left.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
			mWebView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	private void setLayout() {  
		mWebView = (WebView) findViewById(R.id.webview); 
	}  
	
	private class WebViewClientClass extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			 return true; 
		}
	} 	
	
	@Override	
    public void onDestroy() {
		isStop = true;
		m_lat = null;
		m_lng = null;
		m_lat1 = null;
		m_lng1 = null;
		mWebView.removeAllViews();  
		mWebView.destroy(); 
		RecursiveUtils.recursiveRecycle(getWindow().getDecorView()); 
		super.onDestroy();		
	}	
	
	/**
	 * WebView runs bridge methods off the UI thread, so setMessage posts the writes to handler,
	 * which belongs to the UI thread, where the other readers of these fields run.
	 */
	private class AndroidBridge {
		@JavascriptInterface
		public void setMessage(final String s_lat, final String s_lng, final String s_lat1, final String s_lng1) {
			handler.post(new Runnable() {
				public void run() {
					m_lat = (s_lat);
					m_lng = (s_lng);
					m_lat1 = (s_lat1);
					m_lng1 = (s_lng1);
				}				   
			});  
		}
	}	
	
	
	
}

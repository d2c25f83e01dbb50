/*
 * Shows a web map page in a WebView and lets the user take an order from it. onCreate loads the
 * page with position, zoom and sequence values read from the shared application object. onResume
 * starts a loop in which Init_detail pushes the current position and info mode into the page every
 * 1.5 seconds through mHandler1, until onPause sets isStop and drops the queued message. The cmd1
 * button runs CheckTypesTask1: order_save sends the request off the UI thread and stores the reply
 * in jsonString1, then CheckTypeTask1end parses it and opens OrdDetail or shows a dialog.
 */
package com.jalsaro.baegopa;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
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

@SuppressLint("SetJavaScriptEnabled")
public class Mymapmain extends Activity implements OnClickListener {
	
	/**
	 * Static so the static isOnline can reach a system service; set in onCreate and cleared in
	 * onDestroy, and while it is null isOnline hits its NullPointerException path and returns
	 * false.
	 */
	private static Activity AActivity;
	private WebView mWebView; // 웹뷰 선언
	/**
	 * Runs the bridge's field writes on the thread that built the activity, because
	 * JavascriptInterface calls arrive on a WebView background thread.
	 */
	private final Handler handler = new Handler();
	public static String m_lat;
	public static String m_lng;
	public static String m_lat1;
	public static String m_lng1;
	/**
	 * Written by order_save on the background thread and read afterwards by CheckTypeTask1end; an
	 * empty string means no usable reply.
	 */
	private String jsonString1 = "";
	private boolean isStop = false;
	/**
	 * The same code is used to schedule and to remove the refresh message, so both calls must keep
	 * using it.
	 */
	private int what = 0;
	SoundPool pool;
	int ddok;

	private final mHandler1 mHandler1 = new mHandler1(this);
	/**
	 * Holds the activity weakly so a delayed message cannot keep a destroyed activity alive; each
	 * message only calls Init_detail, which queues the next one.
	 */
	private static class mHandler1 extends Handler {
		private final WeakReference<Mymapmain> mActivity; 
			
		public mHandler1(Mymapmain activity) {
			mActivity = new WeakReference<Mymapmain>(activity);
		}
			
		@Override
		public void handleMessage(Message msg) { 
			Mymapmain activity = mActivity.get();
			if (activity != null) {
				activity.Init_detail();
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.mymapmain);
		// mapopen uses mWebView, so setLayout must run before it.
		setLayout();

		mapopen();
		
		AActivity = this;

    	final MyApp aArea = (MyApp) this.getApplicationContext();
    	// Marks the sequence being viewed; the close button clears it again.
    	MyActivity.OrdYnseq = aArea.get_v_seq();   
		   
		pool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		ddok = pool.load(this, R.raw.beep11, 1);
		   
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		Button btn1 = (Button) findViewById(R.id.mapclose); 
		btn1.setOnClickListener(this); 
	
	    Button btn2 = (Button) findViewById(R.id.cmd1); 
	    btn2.setOnClickListener(this); 
	
	    Button btn3 = (Button) findViewById(R.id.cmd2); 
	    btn3.setOnClickListener(this); 
	
	    Button btn4 = (Button) findViewById(R.id.cmd3); 
	    btn4.setOnClickListener(this); 
	    
	    Button btn5 = (Button) findViewById(R.id.cmd4); 
	    btn5.setOnClickListener(this); 
	    
	    // The take-order button shows only when v_gbn is "1"; Save_Success sets it to "2".
	    if (!aArea.get_v_gbn().equals("1")) {
	    	btn2.setVisibility(View.GONE);
		}
		
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.addJavascriptInterface(new AndroidBridge(), "HybridApp");
	} 
	
	@Override
	protected void onResume() {
		isStop = false;
		// Starts a fresh refresh chain on each resume, since onPause removed the previous one.
		Init_detail();
		super.onResume();
	}

	@Override
	protected void onPause() {
		isStop = true;
		// Removes the queued refresh; isStop also stops a message already being handled from
		// re-arming the loop.
		mHandler1.removeMessages(what);
		super.onPause();
	}
		
    @Override
	public void onClick(View v) {

    	final MyApp aArea = (MyApp)this.getApplicationContext();
    	
		switch (v.getId()) { 
	    case R.id.mapclose:
	    	
	    	MyActivity.OrdYnseq = "";
	    	finish();
	    	
	    	break;
	    	
		case R.id.cmd1:
			
			if (isOnline()) {
				aArea.set_v_gbn("1");
				aArea.set_v_pressgbn("1");
				
				CheckTypesTask1 checkTypesTask1 = new CheckTypesTask1();
				if (checkTypesTask1.getStatus() == AsyncTask.Status.RUNNING) {
					return;
				}
				// The two strings reach doInBackground as urls[0] and urls[1] and become the f_seq
				// and f_gbn query values.
				checkTypesTask1.execute(new String[] { aArea.get_v_seq(), "2" });
			}
		break;
	    
		case R.id.cmd2:

			// The mode is stored as well as sent, so later refreshes in Init_detail keep passing
			// the chosen mode to the page.
			aArea.set_info_gbn("1");
	   		mWebView.loadUrl("javascript:setMessage('1')");
		break;
		
		case R.id.cmd3:

			aArea.set_info_gbn("2");
	   		mWebView.loadUrl("javascript:setMessage('2')");
		break;
		
		case R.id.cmd4:

			aArea.set_info_gbn("3");
	   		mWebView.loadUrl("javascript:setMessage('3')");
		break;
			
	    } 
	}
	
    /**
     * Treats a signal value below -130 as offline before checking networks, then accepts Wi-Fi and
     * falls back to mobile, counting CONNECTING as online. A missing network entry or a null
     * AActivity throws NullPointerException, which gives false.
     */
    private static boolean isOnline() {
    
    	if (MyActivity.v_rsrp < -130) {
    		return false;
    	}
    	
        try {
        	ConnectivityManager conMgr = (ConnectivityManager) AActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
            
        	State wifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
        	if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {
            	return true;
            } else {
                State mobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
            	
                if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {
                	return true;
                } else {
                	return false;
                }
            }
	} catch (NullPointerException e) {
		return false;
	}
}
    
    private void order_save(String m_Seq, String m_gbn) {
    	
    	if (isOnline()) {
    		// Cleared first so that any failure below leaves it empty.
    		jsonString1 = "";

    		TelephonyManager telManager = (TelephonyManager) Mymapmain.this.getSystemService(Context.TELEPHONY_SERVICE);
    		
    		// f_hpno is "0" followed by the last 10 characters of text_KEY_ID; for the ID
    		// "ABCDEFGHIJKL" the value is "0CDEFGHIJKL".
    		String myUrl = "https://www.dispatch-server.example/admin/metro/delvsave1_0616.asp?f_seq=" + m_Seq
						   + "&f_gbn=" + m_gbn + "&f_hpno=" + 0 + MyActivity.text_KEY_ID.substring((MyActivity.text_KEY_ID.length() - 10), MyActivity.text_KEY_ID.length());
    		
    		StringBuilder json = new StringBuilder();
    		
    		final MyApp aArea = (MyApp)this.getApplicationContext();
    		
    		try {
    			URL url = new URL(myUrl + "&my_seq=" + aArea.get_my_seq() + "&my_kisa_jobgb=" + aArea.get_my_kisa_jobgb() + "&status=" + aArea.get_m_Status() + "&callcd=" + aArea.get_m_kisa_CALLCENTERCD() + "&jfee=" + aArea.get_m_kisa_jfee());
	            HttpURLConnection con = (HttpURLConnection)url.openConnection();
	            if (con != null) {
	            	con.setConnectTimeout(10000);
	            	con.setUseCaches(false);
	            	// Only a 200 reply is read; any other code leaves the builder empty, so
	            	// jsonString1 ends as "".
	            	if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
	            		BufferedReader br = new BufferedReader(new InputStreamReader(con.getInputStream()));
	            		for (;;) {
	            			String line = br.readLine();
		            		if (line == null) break;
		            			json.append(line);
		            	}
	            	br.close();
	            	}
	            	con.disconnect();
	            }
    		}
    		catch(Exception e) {
    			// Returns with jsonString1 still empty, which CheckTypeTask1end reports as a
    			// communication error.
    			return;
    		}
    	
    		jsonString1 = json.toString();
    	}
    }
    
    /**
     * Expects a JSON array of objects with a "gbn" key and keeps the value from the last element,
     * so [{"gbn":"Y"}] counts as success. Parse errors are swallowed and leave sValue empty, so a
     * reply that is not empty but cannot be parsed goes to Save_Fail.
     */
    private void CheckTypeTask1end() {

  		String sValue = "";

		try {
			final JSONArray jsonMainNode = new JSONArray(jsonString1);

			for (int i = 0; i < jsonMainNode.length(); i++) {
				JSONObject jsonChildNode = jsonMainNode.getJSONObject(i);
				
				//result
				sValue = String.valueOf(jsonChildNode.getString("gbn"));
			}
		}
		catch (Exception e) {
		}
		// Checked after parsing because parsing an empty reply just throws into the empty catch.
		if (jsonString1.equals("")) {
			Toast.makeText(this, "통신오류", Toast.LENGTH_SHORT).show();
			return;
		}

		if (sValue.equals("Y")) {
     		pool.play(ddok, 1.0f, 1.0f, 0, 0, 1.0f);
     		
			Save_Success();

		} else {
			
			Save_Fail();
		}
	}
    
	/**
	 * Records the taken order in the shared state, then opens OrdDetail with CLEAR_TOP and
	 * SINGLE_TOP so an existing instance is reused and the activities above it are closed.
	 */
	private void Save_Success() {

    	final MyApp aArea = (MyApp)this.getApplicationContext();
    	aArea.set_v_gbn("2");
		aArea.set_vorder_gbn("Y");
		
		Intent i = new Intent(this , OrdDetail.class );
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(i);
		finish();
	}
	
	private void Save_Fail() {

		// The dialog cannot be cancelled, and its only button finishes the activity, so a failed
		// take always leaves the map.
		AlertDialog.Builder builder = new AlertDialog.Builder(Mymapmain.this);
		builder.setMessage("이미 배차된 오더입니다.")
		.setCancelable(false)
		.setPositiveButton("확인",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						finish();
					}
				});

		AlertDialog alert = builder.create();
		alert.setTitle("배차안내");
		alert.show();
		
	}
	
	/**
	 * The page update is skipped while offline, but the 1500 ms message is always queued again
	 * while not stopped, so updates resume by themselves once a connection returns.
	 */
	private void Init_detail() {

		final MyApp aArea = (MyApp)this.getApplicationContext();
		
		if (!isStop) {
			if (isOnline()) {
				mWebView.loadUrl("javascript:setMessage1('" + aArea.get_my_lat() + "','" + aArea.get_my_lng() + "','" + aArea.get_info_gbn() + "')");
			}
		  	mHandler1.sendEmptyMessageDelayed(what, 1500);
		}
	
	}
	
	private void mapopen() {
	  final MyApp aArea = (MyApp)this.getApplicationContext();

	  mWebView.loadUrl("http://map-server.example/admin/mobile/mapnew0602mainb.asp?f_lat=" + aArea.get_my_lat() + "&f_lng=" + aArea.get_my_lng() + "&f_zoom=" + aArea.get_m_zoom() + "&seq=" + aArea.get_v_seq() + "&myseq=" + aArea.get_my_seq());
      // Routes link clicks to WebViewClientClass so pages open inside this WebView.
      mWebView.setWebViewClient(new WebViewClientClass());  // 새창열기 없이 웹뷰 내에서 다시 열기
	}
   	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Back first walks the WebView history and leaves the activity only when there is none.
	    if ((keyCode == KeyEvent.KEYCODE_BACK)&&mWebView.canGoBack()) {
	        mWebView.goBack();
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}

	private class WebViewClientClass extends WebViewClient {
	      @Override
	      public boolean shouldOverrideUrlLoading(WebView view, String url) {
	          // Loading the URL here and returning true keeps all navigation inside this WebView.
	          view.loadUrl(url);
	          return true;
	      }
	}
	   	
	private void setLayout()
	{
	    mWebView = (WebView)findViewById(R.id.webview);
	}
		
	  private final static Runnable sRunnable = new Runnable() {
		  @Override
		  public void run() {
		  }
	  };
    
    @Override
	public void onDestroy()
	{
	  // Stops Init_detail from queuing more messages if one is still pending.
	  isStop = true;
	  m_lat = null;
	  m_lng = null;
	  
	  m_lat1 = null;
	  m_lng1 = null;

      mWebView.removeAllViews();
      mWebView.destroy();

      AActivity = null;
      
      RecursiveUtils.recursiveRecycle(getWindow().getDecorView());
	  super.onDestroy();
	}
    
    /**
     * Exposed to the page as HybridApp; setMessage hands the four coordinates to the main thread,
     * where they are stored in the static fields.
     */
    private class AndroidBridge {
	  @JavascriptInterface
      public void setMessage(final String lat, final String lng, final String lat1, final String lng1) {
        handler.post(new Runnable() {
            @Override
            public void run() {
            	m_lat = lat;
            	m_lng = lng;
            	m_lat1 = lat1;
            	m_lng1 = lng1;
        		}
            });
         }
    }

	private class CheckTypesTask1 extends AsyncTask<String, Integer, Double> {

		/**
		 * Created with the task, and its parent is this activity.
		 */
		ProgressDialog asyncDialog1 = new ProgressDialog(Mymapmain.this);

		@Override
		protected void onPreExecute() {
			asyncDialog1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			asyncDialog1.setMessage("처리중입니다...");
			asyncDialog1.show();
	
			super.onPreExecute();
		}

		@Override
		protected Double doInBackground(String... urls) {
			order_save(urls[0], urls[1]); 
			// The Double result is never used; the outcome travels through jsonString1 instead.
			return null;
		}

		@Override
		protected void onPostExecute(Double result) {
			asyncDialog1.dismiss();
			// The dialog is dismissed first so the toast, sound or next screen is not hidden
			// behind the spinner.
			CheckTypeTask1end();
			super.onPostExecute(result);
		}
	}

}

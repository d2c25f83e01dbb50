/*
 * Shows one incoming delivery order so the driver can accept or reject it, next to a map page and
 * an optional countdown. onCreate fetches the order synchronously through order_search, which
 * copies each JSON field into the shared MyApp state and then runs order_searchend to apply
 * dispatch limits, fill the text views and possibly auto-accept. Accepting runs CheckTypesTask1,
 * which calls order_save off the main thread and hands the reply in jsonString1 to
 * CheckTypeTask1end, ending in Save_Success or Save_Fail. Rejecting, by button or Back, sends
 * order_savec through CheckTypesTask1c without reading its reply. The field s_gbn is shared state:
 * once it is "1" the countdown stops rescheduling and no second auto-accept starts.
 */
package com.jalsaro.baegopa;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener; onCreate registers it on eight views, and onClick
 * branches on the view id.
 */
public class OrdYn extends Activity implements View.OnClickListener
{
	Button button;
	TextView textview;
	/**
	 * Static so the static isOnline can reach a Context; onCreate sets it before the first network
	 * check and onDestroy clears it, after which isOnline's null access is caught and reported as
	 * offline.
	 */
	private static Activity AActivity;
	private WebView	 mWebView;
	/**
	 * Reply body of the last save request; order_save and order_savec reset it to "" before
	 * connecting, so a non-200 reply or an exception leaves it empty, and the end handlers treat
	 * empty as a communication error. It is written in doInBackground and read in onPostExecute,
	 * an order AsyncTask guarantees.
	 */
	private String jsonString1 ="";
	/**
	 * Current hour sent by the server, parsed as a whole number and compared with the configured
	 * dispatch windows in order_searchend.
	 */
	private String s_curhh = "";
	/**
	 * Empty while the order is undecided; set to "1" when a limit hits, a countdown tick throws,
	 * or an auto-accept starts. Both countdown loops stop rescheduling once it is non-empty, and
	 * the auto-accept only fires while it is empty.
	 */
	private String s_gbn = "";
	/**
	 * Balance figure from the reply; when the driver amount check is on, a value below 1 on an
	 * order from another branch closes the screen.
	 */
	private String s_branamt = "";
	/**
	 * Free text from the order reply, shown after the payment type in f_foodamt.
	 */
	private String s_content  = "";
	protected void onCreate(Bundle savedInstanceState) {
		// order_search near the end of onCreate runs its HTTP request on the main thread;
		// permitting everything in the thread policy keeps StrictMode from rejecting that network
		// access.
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}	 
		super.onCreate(savedInstanceState);
        setContentView(R.layout.orderyn);
		MyApp myApp = (MyApp) this.getApplicationContext();
		// Setting option10 to "2" here turns off everything below that needs option10 "1": the
		// removeMessages guards and the auto-accept in order_searchend.
		if(myApp.get_m_KISA_TCH().equals("2")){
			myApp.set_m_KEY_option10("2");
		}
		// setLayout must run before mapopen, which loads the page into mWebView.
		setLayout();
		mapopen();
		// Must be assigned before order_search below, because isOnline reads it to get the
		// connectivity service.
		AActivity= this;
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        FrameLayout f = (FrameLayout) findViewById(R.id.YN1);
        FrameLayout f1 = (FrameLayout) findViewById(R.id.YN2);
        // Two alternative layouts hold the yes/no buttons (ordyes/ordno and ordyes1/ordno1); only
        // the one chosen by v_kisa_ynyn is made visible.
        if(MyActivity.v_kisa_ynyn.equals("Y")){
        	f.setVisibility(View.VISIBLE);
        } else {
        	f1.setVisibility(View.VISIBLE);
        }
        // Marks an order screen as open; the reject paths, Back and the success handlers set it
        // back to "Y".
        myApp.set_vorder_gbn("N");
        // Records which order is on screen; the reject paths and Back clear it to "".
        MyActivity.OrdYnseq = myApp.get_v_seq();
        ((Button) this.findViewById(R.id.btndeparture)).setOnClickListener(this);
        ((TextView) this.findViewById(R.id.txtdeparture)).setOnClickListener(this);
        ((Button) this.findViewById(R.id.btnarrive)).setOnClickListener(this);
        ((TextView) this.findViewById(R.id.txtarrive)).setOnClickListener(this);
        ((Button) this.findViewById(R.id.ordno)).setOnClickListener(this);
        ((Button) this.findViewById(R.id.ordyes)).setOnClickListener(this);
        ((Button) this.findViewById(R.id.ordno1)).setOnClickListener(this);
        ((Button) this.findViewById(R.id.ordyes1)).setOnClickListener(this);
        FrameLayout f2 = (FrameLayout) findViewById(R.id.frmsecond);
        f2.setVisibility(View.GONE);
	    // Runs before the sound pool and the countdown handlers exist, so any removeMessages it
	    // calls reaches the default handler. An accept task it starts reaches pool.play only in
	    // onPostExecute, which runs after onCreate has returned.
	    order_search(myApp.get_v_seq());
	    // A SoundPool that plays one stream at a time; ddok keeps the id of the sound used by the
	    // countdown, Save_Success and CheckTypeTask1endcc. The default beep is loaded first and
	    // stays in ddok if no setting below matches.
	    ddok = (pool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0)).load(this, R.raw.beep11, 1);
	    // Each line compares the voice setting with one fixed string and on a match loads that raw
	    // sound, replacing the id in ddok; earlier loads stay in the pool.
	    if (myApp.get_my_voice2().equals("\ubca8")) ddok = pool.load(this, R.raw.bell, 1);
	    if (myApp.get_my_voice2().equals("\ubca81")) ddok = pool.load(this, R.raw.bell1, 1);
	    if (myApp.get_my_voice2().equals("\ubca82")) ddok = pool.load(this, R.raw.bell2, 1);
	    if (myApp.get_my_voice2().equals("\ubca83")) ddok = pool.load(this, R.raw.bell3, 1);
	    if (myApp.get_my_voice2().equals("\ubca84")) ddok = pool.load(this, R.raw.bell4, 1);
	    if (myApp.get_my_voice2().equals("\ubca85")) ddok = pool.load(this, R.raw.bell5, 1);
	    if (myApp.get_my_voice2().equals("\ubca86")) ddok = pool.load(this, R.raw.bell6, 1);
	    if (myApp.get_my_voice2().equals("\ubca87")) ddok = pool.load(this, R.raw.bell7, 1);
	    if (myApp.get_my_voice2().equals("\ubca88")) ddok = pool.load(this, R.raw.bell8, 1);
	    if (myApp.get_my_voice2().equals("\ubca89")) ddok = pool.load(this, R.raw.bell9, 1);
	    // The map page calls setMessage on the object registered as HybridApp, which works only
	    // with JavaScript enabled.
	    mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.addJavascriptInterface(new AndroidBridge(), "HybridApp");
		
		
        // Countdown on the accept buttons; the screen closes when it runs out
        if (!myApp.get_m_KISA_TCH().equals("2") && myApp.get_m_f_second1().equals("0")){
        	// val1 starts at the configured seconds and is shown on both accept buttons. Each tick
        	// is delayed bsecond*100 ms, so with "10" ticks come every 1000 ms: ticks 1 to 10
        	// reschedule (shown 9 down to 0), tick 11 makes val 11 and finishes, about 10 s in
        	// all. Beeps sound only while val1 is above 1.
        	val1 = Integer.parseInt(myApp.get_m_kisa_bsecond());
            handler =new Handler() {
	            public void handleMessage(Message msg) {
	            	val++;
                	val1 = val1 - 1;
                	Button bluser = (Button) findViewById(R.id.ordyes);
                	Button bluser1 = (Button) findViewById(R.id.ordyes1);
                	// If a lookup or the beep throws, for example pool.play after onDestroy has
                	// set pool to null, s_gbn becomes "1" and the loop ends without rescheduling.
                	try{
	                	bluser.setText("\uc608 = " + val1);
	                	bluser1.setText("\uc608 = " + val1);
                		if ( val1 > 1) pool.play(ddok, 1.0f, 1.0f, 0, 0, 1.0f);
            		}catch (Exception e){ s_gbn = "1"; return; }	            	
                	// Reschedules only while no decision has been made, so any path that sets
                	// s_gbn stops the loop without finishing the screen.
                	if (s_gbn.equals("")){
	                	MyApp myApp = (MyApp) getApplicationContext();
	                	// The setting is read again on each tick, and it sets both the tick limit
	                	// and the next delay.
	                	if ( val <= Integer.parseInt(myApp.get_m_kisa_bsecond())){
		                	MyApp myApp1 = (MyApp) getApplicationContext();
		                    handler.sendEmptyMessageDelayed(0,Integer.parseInt(myApp1.get_m_kisa_bsecond())*100);
	                	} else {
	                		finish();	
	                	} 
                	}
	            }
            };
            // The first tick runs at once on the main looper; the rest follow by delayed messages
            // of what 0.
            handler.sendEmptyMessage(0);
        }
        // Countdown that keeps the accept buttons disabled until it runs out
        if (!myApp.get_m_f_second1().equals("0") && !MyActivity.v_jikgbn.equals("Y") ){
        	// With f_second1 "5", ticks come every 500 ms; ticks 1 to 5 reschedule and keep both
        	// accept buttons disabled, and tick 6 re-enables them instead of finishing. This guard
        	// needs f_second1 other than "0" and the first countdown's needs "0", so at most one
        	// of them starts.
        	val1 = Integer.parseInt(myApp.get_m_f_second1());
            handler =new Handler() {
	            public void handleMessage(Message msg) {
	            	val++;
                	val1 = val1 - 1;
                	Button bluser = (Button) findViewById(R.id.ordyes);
                	Button bluser1 = (Button) findViewById(R.id.ordyes1);
                	try{
	                	bluser.setText("\uc608 = " + val1);
	                	bluser1.setText("\uc608 = " + val1);
	                	bluser.setEnabled(false);
	                	bluser1.setEnabled(false);
                		if ( val1 > 1) pool.play(ddok, 1.0f, 1.0f, 0, 0, 1.0f);
            		}catch (Exception e){ s_gbn = "1"; return; }	            	
                	// A non-empty s_gbn stops this loop too, leaving both accept buttons disabled,
                	// since each tick disables them before this check.
                	if (s_gbn.equals("")){
		            	MyApp myApp = (MyApp) getApplicationContext();
	                	if ( val <= Integer.parseInt(myApp.get_m_f_second1())){
		                	MyApp myApp1 = (MyApp) getApplicationContext();
		                    handler.sendEmptyMessageDelayed(0,Integer.parseInt(myApp1.get_m_f_second1())*100);
	                	} else {
	                		bluser.setEnabled(true);	
	                		bluser1.setEnabled(true);	
	                	}
	                	
                	}
	              }
            };
            handler.sendEmptyMessage(0);
        }
	}
	// Made here so that the calls that stop the countdown (and the map page's bridge) find it
	// even when no countdown was started; a countdown replaces it.
	Handler handler = new Handler();
    /**
     * Tick counter shared by whichever countdown runs; it only increases.
     */
    int val = 0;
    /**
     * val1 is the number shown on the accept buttons; ddok is the SoundPool sound id.
     */
    int val1 = 0,ddok;
    /**
     * Four coordinate strings reported by the map page through the bridge; being static, they
     * outlive this activity instance.
     */
    public static String  m_lat , m_lng , m_lat1  , m_lng1 ;
    /**
     * Handed to the WebView; its method is called from the WebView's JavaScript thread, not the
     * main thread.
     */
    private class AndroidBridge {
    	@JavascriptInterface
    	public void setMessage( final String arg ,final String arg1 ,final String arg2 ,final String arg3) {
    		// Posting to handler, which was created on the main thread, moves the four writes onto
    		// that thread.
    		handler.post (new Runnable() {
    			public void run () {
    				m_lat= arg ;
    				m_lng = arg1;
    				m_lat1= arg2 ;
    				m_lng1 = arg3;
    			}
    		});
    	}
    }    
	/**
	 * Loads the map page with the driver's position, zoom, order seq, driver seq and info_gbn as
	 * query parameters; onClick sets info_gbn to "1" or "2" before opening a map screen.
	 */
	private void mapopen() {
		MyApp myApp = (MyApp) this.getApplicationContext();
		mWebView.loadUrl("http://maps.example/admin/mobile/mapnew0602mainc.asp?f_lat="+myApp.get_my_lat()+"&f_lng="+myApp.get_my_lng()+"&f_zoom="+myApp.get_m_zoom()+"&seq="+myApp.get_v_seq()+"&myseq="+myApp.get_my_seq()+"&gbn="+myApp.get_info_gbn());
		mWebView.setWebViewClient(new WebViewClientClass());  
	}
	private void setLayout() {
		mWebView = (WebView)findViewById(R.id.webview);
	}	
	
	/**
	 * Loading the URL itself and returning true keeps every link the map page follows inside this
	 * WebView.
	 */
	private class WebViewClientClass extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
	 
	@Override
    protected void onStart() {
        super.onStart(); 
    }   
    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * Reports offline first when MyActivity.v_rsrp is below -130; otherwise online when Wi-Fi or
     * mobile is connected or connecting.
     */
    private static boolean isOnline() {
    	if ( MyActivity.v_rsrp< -130 ) return false;
    	
        try {
            ConnectivityManager connMgr = (ConnectivityManager) AActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo.State wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
            if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) return true;
            NetworkInfo.State mobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
            return mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING;
        } catch (NullPointerException e) {
            // A NullPointerException, from a network type with no info or from AActivity after
            // onDestroy, counts as offline.
            return false;
        }
    }        
	
	/**
	 * Fetches one order and copies it into MyApp. Offline returns with nothing loaded and no
	 * message. A network exception shows a toast and finishes, but parsing still runs on the empty
	 * buffer; new JSONArray("") throws JSONException, which finishes again. A non-200 reply also
	 * leaves the buffer empty and ends the same way.
	 */
	private void order_search(String seq) {
		if (!isOnline()) {
			return;
		}			

		StringBuilder jsonHtml = new StringBuilder();
		MyApp myApp = (MyApp) getApplicationContext();
		try {
            URL url = new URL("https://www.orders.example/admin/metro/seqsearch0728.asp?f_seq="+seq+"&my_seq="+myApp.get_my_seq());
		    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		    
		    if (conn != null) {
		        // One-second connect timeout; the read blocks whichever thread calls this, the
		        // main thread when called from onCreate.
		        conn.setConnectTimeout(1000);
		        conn.setUseCaches(false);
		        if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
		        	BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
		            while (true) {
		                String line = br.readLine();
		                if (line == null)
		                    break;
		                // A newline is kept between lines; JSON parsing ignores it.
		                jsonHtml.append(line + "\n");
		            }
		            br.close();
		        }
		        conn.disconnect();
		    }
		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(), "\ud1b5\uc2e0\uc624\ub958",Toast.LENGTH_SHORT).show();
			finish();
		}		
		String  test = jsonHtml.toString();
		try {	            
            JSONArray arrays = new JSONArray(test);
            
            // Each element overwrites the same MyApp fields and reruns the checks and
            // order_searchend, so with several elements the last one's values remain.
            for (int i = 0; i < arrays.length(); i++) {
                JSONObject jsonObj = arrays.getJSONObject(i);
            	myApp.set_m_f_addrn(jsonObj.getString("f_addrn").toString());
            	myApp.set_m_Status(jsonObj.getString("F_STATUS").toString());
            	myApp.set_m_food_amt(jsonObj.getString("F_FOOD_AMT").toString());
            	myApp.set_m_ETC4(jsonObj.getString("F_ETC4").toString());
            	myApp.set_m_KISA_FEE(jsonObj.getString("F_KISA_FEE").toString());
            	myApp.set_m_ETC1(jsonObj.getString("F_ETC1").toString());
            	myApp.set_m_ETC2(jsonObj.getString("F_ETC2").toString());
            	myApp.set_m_ETC3(jsonObj.getString("F_ETC3").toString());
            	myApp.set_m_BRANNM(jsonObj.getString("F_BRAN_CD").toString());
                myApp.set_m_cust_addr1(String.valueOf(jsonObj.getString("F_CUST_ADDR1")));
            	myApp.set_m_cust_addr2(jsonObj.getString("F_CUST_ADDR2").toString());
            	myApp.set_m_ORDER_BIGO(jsonObj.getString("F_ORDER_BIGO").toString());
            	
            	myApp.set_m_CUST_COMPNM1(jsonObj.getString("F_CUST_COMPNM1").toString());
            	myApp.set_m_CUST_PRS1(jsonObj.getString("F_CUST_PRS1").toString());
            	myApp.set_m_CUST_DEPT1(jsonObj.getString("F_CUST_DEPT1").toString());
            	myApp.set_m_CUST_TELNO1(jsonObj.getString("F_CUST_TELNO1").toString());
            	myApp.set_m_CUST_HPNO1(jsonObj.getString("F_CUST_HPNO1").toString());
            	
            	myApp.set_m_CUST_COMPNM2(jsonObj.getString("F_CUST_COMPNM2").toString());
            	myApp.set_m_CUST_PRS2(jsonObj.getString("F_CUST_PRS2").toString());
            	myApp.set_m_CUST_DEPT2(jsonObj.getString("F_CUST_DEPT2").toString());
            	myApp.set_m_CUST_TELNO2(jsonObj.getString("F_CUST_TELNO2").toString());
            	myApp.set_m_CUST_HPNO2(jsonObj.getString("F_CUST_HPNO2").toString());

            	myApp.set_m_CUST_COMPNM(jsonObj.getString("F_CUST_COMPNM").toString());
            	myApp.set_m_CUST_PRS(jsonObj.getString("F_CUST_PRS").toString());
            	myApp.set_m_CUST_DEPT(jsonObj.getString("F_CUST_DEPT").toString());
            	myApp.set_m_CUST_TELNO(jsonObj.getString("F_CUST_TELNO").toString());
            	myApp.set_m_CUST_HPNO(jsonObj.getString("F_CUST_HPNO").toString());
            	
            	myApp.set_m_CUST_YAKDO(jsonObj.getString("F_CUST_YAKDO").toString());
            	myApp.set_m_CUST_YAKDO1(jsonObj.getString("F_CUST_YAKDO1").toString());
            	myApp.set_m_CUST_YAKDO2(jsonObj.getString("F_CUST_YAKDO2").toString());
            	
            	// The order number is F_ORDER_DTE and F_DAY_SEQ joined by "-".
            	myApp.set_m_orderno(jsonObj.getString("F_ORDER_DTE")+ "-"+ jsonObj.getString("F_DAY_SEQ"));

            	myApp.set_m_cust_addr(jsonObj.getString("F_CUST_ADDR").toString());
            	myApp.set_m_cust_addr_detail(jsonObj.getString("F_CUST_ADDR_DETAIL").toString());
            	myApp.set_m_cust_addr1_detail(jsonObj.getString("F_CUST_ADDR1_DETAIL").toString());
            	
            	myApp.set_m_ORDER_TFEE(jsonObj.getString("F_ORDER_TFEE").toString());
            	myApp.set_m_ORDER_ADDFEE(jsonObj.getString("F_ORDER_ADDFEE").toString());
            	
            	myApp.set_m_cust_addr2_detail(jsonObj.getString("F_CUST_ADDR2_DETAIL").toString());
            	myApp.set_m_ORDER_RATE(jsonObj.getString("F_ORDER_RATE").toString());
            	myApp.set_m_ORDER_MILE(jsonObj.getString("F_CUST_MILEAGE").toString());
            	myApp.set_m_order_totfee(jsonObj.getString("F_ORDER_TOTFEE").toString());
            	myApp.set_p_cust_addr2(jsonObj.getString("p1_ADDR").toString());
            	s_content= jsonObj.getString("f_content").toString();
            	
            	myApp.set_m_CUST_ADDRDONGNM1(jsonObj.getString("F_CUST_ADDRDONGNM1").toString());
            	myApp.set_m_CUST_ADDRDONGNM2(jsonObj.getString("F_CUST_ADDRDONGNM2").toString());

            	myApp.set_s_lat(jsonObj.getString("F_LAT").toString());
            	myApp.set_s_lng(jsonObj.getString("F_LNG").toString());
            	myApp.set_g_lat(jsonObj.getString("g_LAT").toString());
            	myApp.set_g_lng(jsonObj.getString("g_LNG").toString());
            	myApp.set_m_s_f_orderyn(jsonObj.getString("F_ORDERYN").toString());
            	// Stored statically; order_searchend compares it with the driver's dispatch
            	// limits.
            	MyActivity.v_baechcnt= jsonObj.getString("KISA_bcnt").toString();
            	s_sale_method= jsonObj.getString("R_SALE_METHOD").toString();
            	s_curhh = jsonObj.getString("curhh").toString();
            	s_branamt = jsonObj.getString("branamt").toString();
            	TextView t = (TextView)this.findViewById(R.id.txtsecond);
            	// txtsecond shows the two time values from the reply separated by "/".
            	t.setText("\uc694\uccad\uc2dc\uac04 \uacbd\uacfc\uc2dc\uac04 : "+jsonObj.getString("F_REQ_TIMENM").toString()+"/"+jsonObj.getString("f_durtime").toString()  );

				// An unassigned order already taken by another driver
				if(jsonObj.getString("F_STATUS").toString().equals("") ) {
					// An assigned driver seq that is neither empty nor "0" nor this driver's means
					// the order is taken; Save_Fail's dialog finishes on confirm, but this method
					// keeps processing the element meanwhile.
					if(!jsonObj.getString("F_KISA_SEQ").toString().equals("") && !jsonObj.getString("F_KISA_SEQ").toString().equals("0")
							&& !jsonObj.getString("F_KISA_SEQ").toString().equals(myApp.get_my_seq())) {
						Save_Fail();
					}		
				}
				// Only when the driver amount check is on: a balance below 1 on an order whose
				// branch differs from the driver's closes the screen, e.g. branamt "0" with driver
				// branch A and order branch B.
				if(	myApp.get_m_KISA_AMTYN().equals("Y")) {	
					if(Integer.parseInt(s_branamt)  < 1 ) {
						if(!myApp.get_m_kisa_brancd().toString().equals(jsonObj.getString("F_BRAN_CD").toString())){
							// This guard has no braces, so it covers only removeMessages; the
							// toast and finish below run whenever the two checks above hold.
							if (!myApp.get_m_kisa_bsecond().equals("") && !myApp.get_m_kisa_bsecond().equals("0") &&  myApp.get_m_KEY_option10().equals("1") && !myApp.get_m_KISA_TCH().equals("2"))
							handler.removeMessages(0);
                            Toast.makeText(getApplicationContext(),"\ud68c\uc6d0\uc0ac \uae08\uc561\uc774 \ubd80\uc871\ud569\ub2c8\ub2e4 ",Toast.LENGTH_SHORT).show();
                            finish();  
						}
					}	
				}
				// order_searchend looks up MyApp on its own, so clearing this local reference does
				// not affect it.
				myApp =null;
				try {
				    // Pauses the calling thread 100 ms before order_searchend, the main thread
				    // when called from onCreate.
				    Thread.sleep(100);											
					order_searchend();
				}catch (InterruptedException e) {
		    		if (!myApp.get_m_kisa_bsecond().equals("") && !myApp.get_m_kisa_bsecond().equals("0") &&  myApp.get_m_KEY_option10().equals("1") && !myApp.get_m_KISA_TCH().equals("2"))
		    		handler.removeMessages(0);
					finish();		}
            }	
        } catch (JSONException e) {
    		// Reached on any malformed or empty reply; the screen closes, stopping the countdown
    		// first only when these settings allow it.
    		if (!myApp.get_m_kisa_bsecond().equals("") && !myApp.get_m_kisa_bsecond().equals("0") &&  myApp.get_m_KEY_option10().equals("1") && !myApp.get_m_KISA_TCH().equals("2"))
    		handler.removeMessages(0);
        	finish();
        }  	
	}
	
    /**
     * Sale method from the reply; "2" turns on the driver balance check in order_searchend.
     */
    private String s_sale_method;
	/**
	 * Applies dispatch limits to the fetched order, fills the text views and may auto-accept. A
	 * hit limit sets s_gbn to "1" and calls finish, yet the method goes on; finish only takes
	 * effect after control returns to the looper.
	 */
	private void order_searchend() {
		MyApp myApp = (MyApp) getApplicationContext();
		// Time-window limits are skipped when v_jikgbn is "Y".
		if(!MyActivity.v_jikgbn.equals("Y")){
			// Window 1 applies only when start, end and count are all set. Example: stime1 "11",
			// etime1 "14", cnt1 "3": at curhh "12" with v_baechcnt "3", 3 <= 3 so the limit hits;
			// at curhh "14" it does not, since the end hour is exclusive.
			if(!myApp.get_v_f_stime1().equals("") && !myApp.get_v_f_etime1().equals("") && !myApp.get_v_f_cnt1().equals("")) {
				if( Integer.parseInt(s_curhh) >= Integer.parseInt(myApp.get_v_f_stime1().toString())
					&& (  Integer.parseInt(myApp.get_v_f_etime1().toString()) ) > Integer.parseInt(s_curhh))	
		     	if (Integer.parseInt(myApp.get_v_f_cnt1().toString()) <= Integer.parseInt(MyActivity.v_baechcnt) ){
		     		s_gbn = "1";
					Toast.makeText(getApplicationContext(),"\uc624\ub354\ubc30\ucc28 \ucd08\uacfc\uc0c1\ud0dc\uc785\ub2c8\ub2e4 "+ myApp.get_v_f_cnt1().toString()+ "\uac74 \uc81c\ud55c",Toast.LENGTH_SHORT).show();
					finish();  
		     	}
			}
				
			// Same rule for the second window; both windows can hit for the same order, each
			// showing its own toast.
			if(!myApp.get_v_f_stime2().equals("") && !myApp.get_v_f_etime2().equals("") && !myApp.get_v_f_cnt2().equals("")) {
				if( Integer.parseInt(s_curhh) >= Integer.parseInt(myApp.get_v_f_stime2().toString())
					&& (  Integer.parseInt(myApp.get_v_f_etime2().toString()) ) > Integer.parseInt(s_curhh))	
		     	if (Integer.parseInt(myApp.get_v_f_cnt2().toString()) <= Integer.parseInt(MyActivity.v_baechcnt) ){
		     		s_gbn = "1";
					Toast.makeText(getApplicationContext(),"\uc624\ub354\ubc30\ucc28 \ucd08\uacfc\uc0c1\ud0dc\uc785\ub2c8\ub2e4 "+ myApp.get_v_f_cnt2().toString()+ "\uac74 \uc81c\ud55c",Toast.LENGTH_SHORT).show();
					finish();  
		     	}
			}
		}	
		if(s_sale_method.equals("2") ) {
			try {
				// Empty amounts are written back to MyApp as "0" so the comparison below can parse
				// them.
				if(myApp.get_m_kisa_amt().toString().equals("")) myApp.set_m_kisa_amt("0");
				if(myApp.get_m_limit_amt().toString().equals("")) myApp.set_m_limit_amt("0");
		      	// Example: kisa_amt "5000", limit_amt "10000" and ETC4 equal to either fixed
		      	// payment string: s_gbn becomes "1", the balance dialog shows and the method
		      	// returns before the text views are filled. A non-numeric amount throws, and the
		      	// empty catch skips the check.
		      	if( Integer.parseInt( myApp.get_m_kisa_amt().toString()) < Integer.parseInt( myApp.get_m_limit_amt().toString())
	     		  && (myApp.get_m_ETC4().equals("\ud604\uae08") || myApp.get_m_ETC4().equals("\ucc29\ubd88"))){
		      		s_gbn = "1";
		      		amt_cancel();
				  	return;
		      	}
			}catch (Exception e) {}
		}
		try{
			// A non-numeric amount makes makeStringComma throw; the catch shows the exception text
			// in a toast and closes the screen.
			textview=(TextView)findViewById(R.id.f_orderfee);textview.setText(" \ucf5c\uc694\uae08"+makeStringComma(myApp.get_m_order_totfee())+"  \uc74c\uc2dd\uae08\uc561:"+makeStringComma(myApp.get_m_food_amt()));
			textview=(TextView)findViewById(R.id.f_foodamt);textview.setText(" "+myApp.get_m_ETC4()+" "+s_content );
			textview=(TextView)findViewById(R.id.txtstore);textview.setText(myApp.get_m_CUST_COMPNM());textview.setTextColor(Color.rgb(255,255,54));
			textview=(TextView)findViewById(R.id.txtdeparture);textview.setText(myApp.get_m_cust_addr1() + "\n" +myApp.get_m_cust_addr1_detail() );
			textview=(TextView)findViewById(R.id.txtarrive);
			// With v_kisa_dongyn "Y" the arrival text starts with the arrival dong name.
			if(MyActivity.v_kisa_dongyn.equals("Y")){
				textview.setText(myApp.get_m_CUST_ADDRDONGNM2() + "\n" + myApp.get_m_cust_addr2() + "\n" + myApp.get_m_cust_addr2_detail());
			} else {	
				textview.setText(myApp.get_m_cust_addr2() + "\n" + myApp.get_m_cust_addr2_detail());
			}
			textview = null;
		}catch (Exception e) { 
			Toast.makeText(this, "\ub124\ud2b8\uc6cc\ud06c\ubbf8\uc811\uc18d"+ e.toString(), Toast.LENGTH_SHORT).show();
			finish();
		}
	  	try{
	      	// A jcnt of 0 or less disables this limit; otherwise it hits once v_baechcnt reaches
	      	// jcnt, e.g. jcnt "5" with v_baechcnt "5".
	      	if(Integer.parseInt(myApp.get_m_kisa_jcnt()) <= Integer.parseInt(MyActivity.v_baechcnt) && Integer.parseInt(myApp.get_m_kisa_jcnt()) > 0){
	      		s_gbn = "1";
				Toast.makeText(getApplicationContext(),"\uc624\ub354 \ubc30\ucc28\uc81c\ud55c"+myApp.get_m_kisa_jcnt()+"\uac74\uae4c\uc9c0 \ubc30\ucc28\uac00\ub2a5\ud569\ub2c8\ub2e4",Toast.LENGTH_SHORT).show();
	      		finish();
	      		// With myApp null, the next condition throws NullPointerException and the empty
	      		// catch ends the method, so the later checks and the auto-accept are skipped.
	      		myApp = null;
	      	}
	      	// An orderclose other than "0" together with F_ORDERYN "Y" closes the screen.
	      	if(!myApp.get_m_orderclose().equals("0") && myApp.get_m_s_f_orderyn().equals("Y")){
	      		s_gbn = "1";
				Toast.makeText(getApplicationContext(),"\uc624\ub354\uc7a0\uae08 \uc0c1\ud0dc\uc785\ub2c8\ub2e4",Toast.LENGTH_SHORT).show();
	      		finish();
	      		myApp = null;
	      	}
	      	// Auto-accept needs option10 "1" and TCH "1"; setting s_gbn first stops the countdown
	      	// loop and keeps a later element from starting a second request.
	      	if(myApp.get_m_KEY_option10().equals("1") && myApp.get_m_KISA_TCH().equals("1") ){
	      		if (s_gbn.equals("")){
            		myApp.set_v_gbn("1");
            		myApp.set_v_pressgbn("1");
        			s_gbn = "1";
	                CheckTypesTask1 task = new CheckTypesTask1();
	                // A newly created task is always PENDING, so this status check always lets it
	                // run.
	                if (task.getStatus() != AsyncTask.Status.RUNNING) {task.execute(myApp.get_v_seq(),"2");}
	      		}		      		
	      	}
	      }catch (Exception e) {
	      }
	}
	/**
	 * Non-cancelable dialog; its confirm button is the only way out, and it closes the screen.
	 */
	private void amt_cancel() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		AlertDialog alert;
		builder.setMessage("\uae30\uc0ac\uc801\ub9bd\uae08\uc774 \ubd80\uc871\ud569\ub2c8\ub2e4").setCancelable(false).setPositiveButton("\ud655\uc778", new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int id) {
				MyApp myApp1 = (MyApp) getApplicationContext();
	    		if (!myApp1.get_m_kisa_bsecond().equals("") && !myApp1.get_m_kisa_bsecond().equals("0") &&  myApp1.get_m_KEY_option10().equals("1") && !myApp1.get_m_KISA_TCH().equals("2"))
	    		handler.removeMessages(0);
            	finish();		    		   
	        }});
		alert = builder.create();
		alert.setTitle("\uae30\uc0ac\uc801\ub9bd\uae08 \ubd80\uc871");
		alert.show();  		
	}	
	
	/**
	 * Formats a whole number with grouping commas, e.g. "1234567" gives "1,234,567"; an empty
	 * string gives "". Non-numeric text throws NumberFormatException, which the callers in
	 * order_searchend catch.
	 */
	protected String makeStringComma(String str) { 
		if (str.length() == 0) 
		return ""; 
		long value = Long.parseLong(str); 
		DecimalFormat format = new DecimalFormat("###,###"); 
		return format.format(value); 
		}
	
	
	
	/**
	 * Back rejects the order: it sends the reject through order_savec, updates the shared flags,
	 * lowers the pending count, saves the counts and finishes.
	 */
	@Override  
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{ 
		MyApp myApp = (MyApp) getApplicationContext();
		if (keyCode == KeyEvent.KEYCODE_BACK) 
		{
			// goBack on the map page runs before the reject, though finish follows anyway.
			mWebView.goBack();
    		// gbn "2" is sent when the countdown settings are active and "1" otherwise; both
    		// reject buttons in onClick make the same choice.
    		if (!myApp.get_m_kisa_bsecond().equals("") && !myApp.get_m_kisa_bsecond().equals("0") &&  myApp.get_m_KEY_option10().equals("1")){	
                CheckTypesTask1c taskc = new CheckTypesTask1c();
                if (taskc.getStatus() != AsyncTask.Status.RUNNING) {taskc.execute(myApp.get_v_seq(),"2");}    	
		    }else {
                CheckTypesTask1c taskc = new CheckTypesTask1c();
                if (taskc.getStatus() != AsyncTask.Status.RUNNING) {taskc.execute(myApp.get_v_seq(),"1");}
		    }		    
		    myApp.set_vorder_gbn("Y");			  
		    myApp.set_v_gbn("1");	
		    MyActivity.OrdYnseq = "";
		    // A dong name starting with "@" counts against kcnt, otherwise jcnt; e.g. jcnt "3"
		    // becomes "2". A non-numeric count throws NumberFormatException here.
		    if(myApp.get_m_CUST_ADDRDONGNM1().startsWith("@")){
		    	myApp.set_m_order_kcnt(Integer.toString(Integer.parseInt(myApp.get_m_order_kcnt())-1));	
		    }else {
		    	myApp.set_m_order_jcnt(Integer.toString(Integer.parseInt(myApp.get_m_order_jcnt())-1));    
		    }
			// Back also writes both counts to preferences with commit, which writes synchronously;
			// the reject buttons in onClick do not.
			SharedPreferences pref5 = getSharedPreferences("PreSet16",MODE_PRIVATE);
			SharedPreferences.Editor editor5 = pref5.edit();
			editor5.putString(MyActivity.KEY_cacbun1, myApp.get_m_order_kcnt());
			editor5.commit();
			SharedPreferences pref6 = getSharedPreferences("PreSet17",MODE_PRIVATE);
			SharedPreferences.Editor editor6 = pref6.edit();
			editor6.putString(MyActivity.KEY_cacbun2, myApp.get_m_order_jcnt());
			editor6.commit();			


			finish(); 
			
		}	 
		return super.onKeyDown(keyCode, event); 
	}	
    /**
     * Every click first stops the countdown when the settings allow it, so a map click or an
     * accept refused for its status also ends the countdown.
     */
    public void onClick(View v) {
    	MyApp myApp = (MyApp) getApplicationContext();
		if (!myApp.get_m_kisa_bsecond().equals("") && !myApp.get_m_kisa_bsecond().equals("0") &&  myApp.get_m_KEY_option10().equals("1") && !myApp.get_m_KISA_TCH().equals("2"))
		handler.removeMessages(0);
	    switch (v.getId()) {
	    // Map links: each case picks the departure (info_gbn "1") or arrival (info_gbn "2")
	    // address; a map opens only if the joined address is non-empty and KISA_MAP is "1", "2" or
	    // "3", and the screen finishes either way.
	    case R.id.txtdeparture:
	    	s_addr = myApp.get_m_cust_addr1()+myApp.get_m_cust_addr1_detail();
	    	myApp.set_info_gbn("1");
	    	if (!s_addr.equals("")) {	
		    	myApp.set_m_map_gbn("Y");
		    if (myApp.get_m_KISA_MAP().equals("1") ) startActivity(new Intent( this, Mymap.class));
		    if (myApp.get_m_KISA_MAP().equals("2") ) startActivity(new Intent( this, Mymap3.class));
		    // Map type "3" also sets the zoom to 12 before opening.
		    if (myApp.get_m_KISA_MAP().equals("3") ) {
		    	myApp.set_m_zoom("12");
		    	startActivity(new Intent( this, Mymapn.class));
		    }
	    	}	
    		finish();
			break;    	
	    case R.id.txtarrive:
	    	s_addr = myApp.get_m_cust_addr2()+myApp.get_m_cust_addr2_detail();
	    	myApp.set_info_gbn("2");
	    	if (!s_addr.equals("")) {	
		    	myApp.set_m_map_gbn("Y");
		    if (myApp.get_m_KISA_MAP().equals("1") )  startActivity(new Intent( this, Mymap.class));
		    if (myApp.get_m_KISA_MAP().equals("2") )  startActivity(new Intent( this, Mymap3.class));
		    if (myApp.get_m_KISA_MAP().equals("3") ) {
		    	myApp.set_m_zoom("12");
		    	startActivity(new Intent( this, Mymapn.class));
		    }
	    	}	
    		finish();
			break;    	
	    case R.id.btndeparture:
	    	s_addr = myApp.get_m_cust_addr1()+myApp.get_m_cust_addr1_detail();
	    	myApp.set_info_gbn("1");
	    	if (!s_addr.equals("")) {	
		    	myApp.set_m_map_gbn("Y");
		    if (myApp.get_m_KISA_MAP().equals("1") ) startActivity(new Intent( this, Mymap.class));
		    if (myApp.get_m_KISA_MAP().equals("2") ) startActivity(new Intent( this, Mymap3.class));
		    if (myApp.get_m_KISA_MAP().equals("3") ) {
		    	myApp.set_m_zoom("12");
		    	startActivity(new Intent( this, Mymapn.class));
		    }
	    	}	
    		finish();
			break;
	    case R.id.btnarrive:	
	    	s_addr = myApp.get_m_cust_addr2()+myApp.get_m_cust_addr2_detail();
	    	myApp.set_info_gbn("2");
	    	if (!s_addr.equals("")) {	
		    	myApp.set_m_map_gbn("Y");
		    if (myApp.get_m_KISA_MAP().equals("1") ) startActivity(new Intent( this, Mymap.class));
		    if (myApp.get_m_KISA_MAP().equals("2") ) startActivity(new Intent( this, Mymap3.class));
		    if (myApp.get_m_KISA_MAP().equals("3") ) {
		    	myApp.set_m_zoom("12");
		    	startActivity(new Intent( this, Mymapn.class));
		    }
	    	}	
    		finish();
			break;
	    case R.id.ordyes:
	    	// An empty status refuses the accept with a toast; the countdown stopped above does
	    	// not restart.
	    	if(myApp.get_m_Status().equals("") ) {
	    		Toast.makeText(this, "\uc624\ub354\ubc30\ucc28\uc0c1\ud0dc\uc785\ub2c8\ub2e4", Toast.LENGTH_SHORT).show();
	        	return;
	    	}
			Button btn = (Button) findViewById(R.id.ordyes);
			// Disabling the accept button before starting the task blocks a second tap while the
			// request is in flight.
			btn.setEnabled(false);
 		    myApp.set_v_gbn("1");
 		    myApp.set_v_pressgbn("1");
	        // The reply to this request is judged in CheckTypeTask1end, which leads to
	        // Save_Success or Save_Fail.
	        CheckTypesTask1 task1 = new CheckTypesTask1();
            if (task1.getStatus() != AsyncTask.Status.RUNNING) {task1.execute(myApp.get_v_seq(),"2");}
			break;
	    // Reject button: the same steps as Back, without the WebView goBack and the preference
	    // writes.
	    case R.id.ordno:
	    	if (!myApp.get_m_kisa_bsecond().equals("") && !myApp.get_m_kisa_bsecond().equals("0") &&  myApp.get_m_KEY_option10().equals("1")){	
                CheckTypesTask1c taskc = new CheckTypesTask1c();
                if (taskc.getStatus() != AsyncTask.Status.RUNNING) {taskc.execute(myApp.get_v_seq(),"2");}    	
		    }else {
                CheckTypesTask1c taskc = new CheckTypesTask1c();
                if (taskc.getStatus() != AsyncTask.Status.RUNNING) {taskc.execute(myApp.get_v_seq(),"1");}
		    }
		    myApp.set_vorder_gbn("Y");			  
		    myApp.set_v_gbn("1");
		    MyActivity.OrdYnseq = "";
		    if(myApp.get_m_CUST_ADDRDONGNM1().startsWith("@")){
		    	myApp.set_m_order_kcnt(Integer.toString(Integer.parseInt(myApp.get_m_order_kcnt())-1));	
		    }else {
		    	myApp.set_m_order_jcnt(Integer.toString(Integer.parseInt(myApp.get_m_order_jcnt())-1));    
		    }
		    finish();
			break;
	    // Reject button of the other layout; identical to ordno.
	    case R.id.ordno1:
	    	if (!myApp.get_m_kisa_bsecond().equals("") && !myApp.get_m_kisa_bsecond().equals("0") &&  myApp.get_m_KEY_option10().equals("1")){	
                CheckTypesTask1c taskc = new CheckTypesTask1c();
                if (taskc.getStatus() != AsyncTask.Status.RUNNING) {taskc.execute(myApp.get_v_seq(),"2");}    	
		    }else {
                CheckTypesTask1c taskc = new CheckTypesTask1c();
                if (taskc.getStatus() != AsyncTask.Status.RUNNING) {taskc.execute(myApp.get_v_seq(),"1");}
		    }
		    myApp.set_vorder_gbn("Y");			  
		    myApp.set_v_gbn("1");
		    MyActivity.OrdYnseq = "";
		    if(myApp.get_m_CUST_ADDRDONGNM1().startsWith("@")){
		    	myApp.set_m_order_kcnt(Integer.toString(Integer.parseInt(myApp.get_m_order_kcnt())-1));	
		    }else {
		    	myApp.set_m_order_jcnt(Integer.toString(Integer.parseInt(myApp.get_m_order_jcnt())-1));    
		    }
		    finish();
			break;
	    // Accept button of the other layout; follows the ordyes path.
	    case R.id.ordyes1:
	    	if(myApp.get_m_Status().equals("") ) {
	    		Toast.makeText(this, "\uc624\ub354\ubc30\ucc28\uc0c1\ud0dc\uc785\ub2c8\ub2e4", Toast.LENGTH_SHORT).show();
	        	return;
	    	}
			Button btn1 = (Button) findViewById(R.id.ordyes);
			btn1.setEnabled(false);
 		    myApp.set_v_gbn("1");
 		    myApp.set_v_pressgbn("1");
	        CheckTypesTask1 task2 = new CheckTypesTask1();
            if (task2.getStatus() != AsyncTask.Status.RUNNING) {task2.execute(myApp.get_v_seq(),"2");}
			break;
       default:
            break;
        }    	
    }
    
    /**
     * Created in onCreate after order_search and set to null in onDestroy.
     */
    SoundPool pool;
	/**
	 * Sends the accept request from CheckTypesTask1 or CheckTypesTask1cc in the background.
	 * Offline returns before clearing jsonString1, so it keeps its previous value; a non-200 reply
	 * or an exception leaves it empty for the end handler.
	 */
	private void order_save(String seq,String gbn) {
		if (!isOnline()) {
			Net_Fail1();
			return;
		}			
		jsonString1 ="";
        String text_KEY_ID = MyActivity.text_KEY_ID;
        StringBuilder jsonHtml = new StringBuilder();
		MyApp myApp = (MyApp) getApplicationContext();
		try {
            URL url = new URL("https://www.orders.example/admin/metro/delvsave1_0616.asp?f_seq="+seq+"&f_gbn="+gbn+"&f_hpno="+text_KEY_ID+"&my_seq="+myApp.get_my_seq()+"&my_kisa_jobgb="+myApp.get_my_kisa_jobgb()+"&status="+myApp.get_m_Status()+"&callcd="+myApp.get_m_kisa_CALLCENTERCD()+"&jfee="+myApp.get_m_kisa_jfee());
		    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		    
		    if (conn != null) {
		        // Ten-second connect timeout, against one second for the order fetch.
		        conn.setConnectTimeout(10000);
		        conn.setUseCaches(false);
		        if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
		        	BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
		            while (true) {
		                String line = br.readLine();
		                if (line == null)
		                    break;
		                // Lines are joined with no separator.
		                jsonHtml.append(line);
		            }
		            br.close();
		        }
		        conn.disconnect();
		    }
		} catch (Exception ex) {
			return;
		}		
		jsonString1 = jsonHtml.toString();
	}

	/**
	 * Same request as order_save to another endpoint with a one-second connect timeout;
	 * CheckTypesTask1b, its only caller, ends in the empty CheckTypeTask1bend.
	 */
	private void order_saveb(String seq,String gbn) {
		if (!isOnline()) {
			Net_Fail1();
			return;
		}			
		jsonString1 ="";
        String text_KEY_ID;
        try {
           	text_KEY_ID = MyActivity.text_KEY_ID;
        } catch (Exception e) {
        	text_KEY_ID = MyActivity.text_KEY_ID;
        } 
        StringBuilder jsonHtml = new StringBuilder();
		MyApp myApp = (MyApp) getApplicationContext();
		try {
            URL url = new URL("https://www.orders.example/admin/metro/delvsave1_0628.asp?f_seq="+seq+"&f_gbn="+gbn+"&f_hpno="+text_KEY_ID+"&my_seq="+myApp.get_my_seq()+"&my_kisa_jobgb="+myApp.get_my_kisa_jobgb()+"&status="+myApp.get_m_Status()+"&callcd="+myApp.get_m_kisa_CALLCENTERCD()+"&jfee="+myApp.get_m_kisa_jfee());
		    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		    
		    if (conn != null) {
		        conn.setConnectTimeout(1000);
		        conn.setUseCaches(false);
		        if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
		        	BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
		            while (true) {
		                String line = br.readLine();
		                if (line == null)
		                    break;
		                jsonHtml.append(line);
		            }
		            br.close();
		        }
		        conn.disconnect();
		    }
		} catch (Exception ex) {
			return;
		}		
		jsonString1 = jsonHtml.toString();
	}	
	    

	/**
	 * Judges the accept reply: the last element's gbn decides, "Y" leading to Save_Success and
	 * anything else, including a missing key, to Save_Fail. Parse errors are swallowed; an empty
	 * reply shows an error toast and leaves the screen open.
	 */
	private  void CheckTypeTask1end() {
		String gbn = "";
		try{
	            JSONArray arrays = new JSONArray(jsonString1);
	            for (int i = 0; i < arrays.length(); i++) {
	                JSONObject jsonObj = arrays.getJSONObject(i);
	                gbn = String.valueOf(jsonObj.getString("gbn")); 
	            }
		}catch(Exception e){}
		if (jsonString1.equals("")) {
			Toast.makeText(this, "통신오류", Toast.LENGTH_SHORT).show();
			return;
		}
		if(gbn.equals("Y"))
			Save_Success();
		else 
			Save_Fail();
		return;
	}	

	
	
	private  void CheckTypeTask1bend() {
		
	}	
	/**
	 * Same judgment for CheckTypesTask1cc; on "Y" it plays the sound and reruns order_search on
	 * the main thread, which reloads the order and reapplies order_searchend.
	 */
	private  void CheckTypeTask1endcc() {
		String gbn = "";
		MyApp myApp = (MyApp) this.getApplicationContext();
		try{
	            JSONArray arrays = new JSONArray(jsonString1);
	            for (int i = 0; i < arrays.length(); i++) {
	                JSONObject jsonObj = arrays.getJSONObject(i);
	                gbn = String.valueOf(jsonObj.getString("gbn")); 
	            }
		}catch(Exception e){}
		if (jsonString1.equals("")) {
			Toast.makeText(this, "통신오류", Toast.LENGTH_SHORT).show();
			return;
		}
		
		if(gbn.equals("Y")) {
			pool.play(ddok, 1.0f, 1.0f, 0, 0, 1.0f);
			order_search(myApp.get_v_seq());
		}	else  {
			Save_Fail();
		}	
		return;
	}
	/**
	 * Closes after a successful action without opening the detail screen, pausing the main thread
	 * 500 ms first.
	 */
	private  void Save_Successcc() {
		MyApp myApp = (MyApp) this.getApplicationContext();
		myApp.set_v_gbn("1");
		myApp.set_vorder_gbn("Y");
		try {
		    Thread.sleep(500);
		} catch (InterruptedException e) {
		        e.printStackTrace();
		}
		if (!myApp.get_m_kisa_bsecond().equals("") && !myApp.get_m_kisa_bsecond().equals("0") &&  myApp.get_m_KEY_option10().equals("1") && !myApp.get_m_KISA_TCH().equals("2"))
			handler.removeMessages(0);
    	finish();

	}
	
	/**
	 * With chkinfo "2" it only sets v_gbn "1" and pauses 500 ms; otherwise it sets v_gbn "2" and
	 * OrdDetailYn and opens OrdDetail, CLEAR_TOP with SINGLE_TOP reusing an existing instance.
	 * Then the countdown stops when allowed, the sound plays and the screen closes.
	 */
	private  void Save_Success() {
		MyApp myApp = (MyApp) this.getApplicationContext();
		if (myApp.get_m_chkinfo().equals("2")) {
			myApp.set_v_gbn("1");
			myApp.set_vorder_gbn("Y");
			try {
			    Thread.sleep(500);
			} catch (InterruptedException e) {
			        e.printStackTrace();
			}
		} else {
			myApp.set_v_gbn("2");
			myApp.set_vorder_gbn("Y");
			MyActivity.OrdDetailYn = "Y";
			Intent intent = new Intent(this, OrdDetail.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		}
		if (!myApp.get_m_kisa_bsecond().equals("") && !myApp.get_m_kisa_bsecond().equals("0") &&  myApp.get_m_KEY_option10().equals("1") && !myApp.get_m_KISA_TCH().equals("2"))
			handler.removeMessages(0);
		pool.play(ddok, 1.0f, 1.0f, 0, 0, 1.0f);
    	finish();
	}	
	
	/**
	 * Non-cancelable dialog; confirm closes the screen.
	 */
	private  void Save_Fail() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		AlertDialog alert;
		builder.setMessage("\uc774\ubbf8 \ubc30\ucc28\ub41c \uc624\ub354\uc785\ub2c8\ub2e4.").setCancelable(false).setPositiveButton("\ud655\uc778", new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int id) {
	            finish();         
	        }});
		alert = builder.create();
		alert.setTitle("\ubc30\ucc28\uc548\ub0b4");
		alert.show();  
		
	}
	
	/**
	 * Dialog whose confirm only dismisses it; the screen stays open.
	 */
	private  void Net_Fail1() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		AlertDialog alert;
		builder.setMessage("\ub124\ud2b8\uc6cc\ud06c\ubbf8\uc811\uc18d.").setCancelable(false).setPositiveButton("\ud655\uc778", new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int id) {
	         
	        }});
		alert = builder.create();
		alert.setTitle("\ub124\ud2b8\uc6cc\ud06c\ubbf8\uc811\uc18d");
		alert.show();  
	}
	
	/**
	 * Accept task: a spinner shows while order_save runs in the background, then CheckTypeTask1end
	 * runs on the main thread; doInBackground always returns null.
	 */
	private class CheckTypesTask1 extends AsyncTask< String, Integer, Double>{
		/**
		 * The dialog is built when the task object is constructed, on the thread that creates it.
		 */
		ProgressDialog	asyncDialog = new ProgressDialog( OrdYn.this);
		protected void onPreExecute() { 
			asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); 
			asyncDialog.setMessage("\ucc98\ub9ac\uc911\uc785\ub2c8\ub2e4...");
		    asyncDialog.show();
		      super.onPreExecute();  
		}
		@SuppressLint("NewApi")
		@Override  
		protected Double doInBackground(String... params) {
			order_save(params[0],params[1]);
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
	 * Runs order_saveb in the background with no dialog; its end handler does nothing.
	 */
	private class CheckTypesTask1b extends AsyncTask< String, Integer, Double>{
		protected void onPreExecute() { 
		      super.onPreExecute();  
		}
		@SuppressLint("NewApi")
		@Override  
		protected Double doInBackground(String... params) {
			order_saveb(params[0],params[1]);
			return null;	
		}
		
		@Override
		protected void onPostExecute(Double result) { 
			CheckTypeTask1bend();
		    super.onPostExecute(result);
		}
	}
	/**
	 * Shows a transparent, undimmed dialog at the bottom while order_search runs in the
	 * background; order_search already calls order_searchend for each element, so onPostExecute
	 * runs it once more.
	 */
	private class CheckTypesTask3 extends AsyncTask< String, Integer, Double>{
		ProgressDialog	asyncDialog = new ProgressDialog( OrdYn.this);
		protected void onPreExecute() { 
		    asyncDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);            
		    asyncDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		    asyncDialog.getWindow().setGravity(Gravity.BOTTOM);
			asyncDialog.setMessage("\uc870\ud68c\uc911\uc785\ub2c8\ub2e4...");
		    asyncDialog.show();
		      super.onPreExecute();  
		}
		@SuppressLint("NewApi")
		@Override  
		protected Double doInBackground(String... params) {
			order_search(params[0]);
			return null;	
		}
		
		@Override
		protected void onPostExecute(Double result) { 
			asyncDialog.dismiss();
			order_searchend();
		    super.onPostExecute(result);
		}
	}
	/**
	 * Like CheckTypesTask1, but ends in CheckTypeTask1endcc.
	 */
	private class CheckTypesTask1cc extends AsyncTask< String, Integer, Double>{
		ProgressDialog	asyncDialog = new ProgressDialog( OrdYn.this);
		protected void onPreExecute() { 
			asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); 
			asyncDialog.setMessage("\ucc98\ub9ac\uc911\uc785\ub2c8\ub2e4...");
		    asyncDialog.show();
		      super.onPreExecute();  
		}
		@SuppressLint("NewApi")
		@Override  
		protected Double doInBackground(String... params) {
			order_save(params[0],params[1]);
			return null;	
		}
		
		@Override
		protected void onPostExecute(Double result) { 
			asyncDialog.dismiss();
			CheckTypeTask1endcc();
		    super.onPostExecute(result);
		}
	}
	
	/**
	 * Reject task: order_savec runs in the background and onPostExecute does not read jsonString1,
	 * so the screen never learns the outcome.
	 */
	private class CheckTypesTask1c extends AsyncTask< String, Integer, Double>{
		protected void onPreExecute() { 
		      super.onPreExecute();  
		}
		@SuppressLint("NewApi")
		@Override  
		protected Double doInBackground(String... params) {
			order_savec(params[0],params[1]);
			return null;	
		}
		
		@Override
		protected void onPostExecute(Double result) { 
		    super.onPostExecute(result);
		}
	}
	/**
	 * Sends the reject request; offline returns silently without clearing jsonString1.
	 */
	private  void order_savec(String seq,String gbn) {
		if (!isOnline()) {
			return;
		}
		
		jsonString1 ="";
		
		String hpno;
		try {
			TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE); 
			// Example: a 12-character id "120123456789" keeps its last ten characters "0123456789"
			// and becomes "00123456789".
			String text_KEY_ID = MyActivity.text_KEY_ID;
			// Last ten digits of the phone number with a leading zero
			hpno ="0"+ text_KEY_ID.substring( text_KEY_ID.length()-10, text_KEY_ID.length());
		} catch (Exception e) {
			// A null id or one shorter than ten characters throws above, and the id is sent
			// unchanged.
			hpno = MyActivity.text_KEY_ID;
		}
		
	
        StringBuilder jsonHtml = new StringBuilder();
		MyApp myApp = (MyApp) getApplicationContext();

		try {
            URL url = new URL("https://www.orders.example/admin/metro/delvsave1_0628c.asp?f_seq="+seq+"&f_gbn="+gbn+"&f_hpno="+hpno+"&my_seq="+myApp.get_my_seq()+"&my_kisa_jobgb="+myApp.get_my_kisa_jobgb()+"&status="+myApp.get_m_Status()+"&callcd="+myApp.get_m_kisa_CALLCENTERCD()+"&jfee="+myApp.get_m_kisa_jfee());
		    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		    
		    if (conn != null) {
		        // Ten-second connect timeout, as in order_save.
		        conn.setConnectTimeout(10000);
		        conn.setUseCaches(false);
		        if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
		        	BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
		            while (true) {
		                String line = br.readLine();
		                if (line == null)
		                    break;
		                jsonHtml.append(line);
		            }
		            br.close();
		        }
		        conn.disconnect();
		    }
		} catch (Exception ex) {
			return;
		}		
		jsonString1 = jsonHtml.toString();
	}
	
    @Override
    public void onDestroy() { 
        super.onDestroy();
        button = null;
        textview = null;
        // After this, isOnline called by a task still running catches the NullPointerException and
        // reports offline.
        AActivity = null;
        s_addr = null;
        pool = null;
        // The WebView is emptied and destroyed before the whole view tree, from the decor view
        // down, goes to RecursiveUtils.recursiveRecycle.
        mWebView.removeAllViews();
        mWebView.destroy();
        RecursiveUtils.recursiveRecycle(getWindow().getDecorView());
    }
    /**
     * Joined address of the last map link clicked; only its emptiness is checked.
     */
    private String s_addr;
}

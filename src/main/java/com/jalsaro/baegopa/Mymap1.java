/*
 * Map screen with the same layout as Mymap, showing pages built from two customer addresses held
 * in MyApp, with no position loop and no order request. Its four buttons reload the page, open a
 * road page, close the screen, or start a car-route intent. That route runs between the two
 * coordinates the page pushes through the HybridApp bridge.
 */
package com.jalsaro.baegopa;

import android.app.Activity;
import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

public class Mymap1 extends Activity implements View.OnClickListener 
{
	/**
	 * Set in onCreate and cleared in onDestroy; isOnline reads it to reach the
	 * ConnectivityManager.
	 */
	private static Activity AActivity;
    private WebView mWebView;
    private final Handler handler = new Handler();
	/**
	 * Only the bridge writes these, so they stay null until the page calls setMessage; being
	 * static, every instance shares them.
	 */
	public static String m_lat;
	public static String m_lng;
	public static String m_lat1;
	public static String m_lng1;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mymap);
		// Assigned before mapopen because isOnline reads it; otherwise the caught
		// NullPointerException would make the first mapopen load nothing.
		AActivity = this;
		setLayout();
		mapopen();
		
		//화면 자동 꺼짐 방지
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		Button btn = (Button) findViewById(R.id.mapclose);
		btn.setOnClickListener(this);
		btn = (Button) findViewById(R.id.maproad);
		btn.setOnClickListener(this);
		btn = (Button) findViewById(R.id.mapopen);
		btn.setOnClickListener(this);
		btn = (Button) findViewById(R.id.mapsubway);
		btn.setOnClickListener(this);	
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.addJavascriptInterface(new AndroidBridge(), "HybridApp");
	} 
	
	@Override
	public void onClick(View v) 
	{
		switch (v.getId()) 
		{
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
			   Intent m = new Intent(); 
			   m.setAction(Intent.ACTION_VIEW); //보는게 할일.
			   // Always a car route from the first point to the second, whatever page is showing.
			   m.setData(Uri.parse("daummaps://route?sp=" + m_lat + "," + m_lng + "&ep=" + m_lat1 + "," + m_lng1 + "&by=CAR")); // 자동차길찾기
			   try { startActivity(m); } catch (ActivityNotFoundException e) { Toast.makeText(this, "길찾기 앱이 설치되어 있지 않습니다", Toast.LENGTH_SHORT).show(); }
			break;
		default:
			break;
		}
	}  
	
	/**
	 * True when Wi-Fi or mobile data is connected or connecting; a NullPointerException, from a
	 * null AActivity or missing network info, yields false.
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
	    	return false;
		}
		return false;
	}
	
	/**
     * 링크를 이 WebView 안에서 열도록 하는 WebViewClient
     */
	private class WebViewClientClass extends WebViewClient{
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading keeps links inside this WebView.
            view.loadUrl(url);
            return true;
        }
    }
	
	/**
	 * Unlike mapopen, this loads without checking the connection first.
	 */
	private void maproad()
	{
		MyApp appState = ((MyApp)getApplicationContext());
		mWebView.loadUrl("http://map-server.example/admin/mobile/maproadarrive.asp?s_addr="
				+ appState.get_m_cust_addr1() + "&e_addr="
				+ appState.get_m_cust_addr2());
		mWebView.setWebViewClient(new WebViewClientClass());
	}
		
	private void mapopen()
	{
		// When offline nothing is loaded, but the WebViewClient is still installed below.
		if (isOnline())
		{
			MyApp appState = ((MyApp)getApplicationContext());
			mWebView.loadUrl("http://map-server.example/admin/mobile/maparrive.asp?s_addr="
					+ appState.get_m_cust_addr1() + "&e_addr="
					+ appState.get_m_cust_addr2());
		}
		mWebView.setWebViewClient(new WebViewClientClass());
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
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
		 // Clearing the static reference means any later isOnline call ends in the caught
		 // NullPointerException and returns false.
		 AActivity = null; 
		 mWebView.removeAllViews();
		 mWebView.destroy();
		 RecursiveUtils.recursiveRecycle(getWindow().getDecorView());
		 super.onDestroy();
	 }
	
	private class AndroidBridge 
	{
        @JavascriptInterface   // For API 17+
        public void setMessage(final String arg0, final String arg1, final String arg2, final String arg3) 
        { // must be final
        	// The page calls in on a WebView background thread, so the coordinate writes are
        	// posted to the main-thread handler where onClick reads them.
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

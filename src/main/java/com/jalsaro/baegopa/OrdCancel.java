/*
 * Shows one order's fee line and its departure and arrival names. The confirm button sends a
 * cancel request for the order and closes the screen whatever the result. makeStringComma formats
 * the fee with thousands separators for the first text line.
 */
package com.jalsaro.baegopa;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;

public class OrdCancel extends Activity implements View.OnClickListener {

	Button button;
	TextView textview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ordercancel);

		final MyApp MyApp = (MyApp) getApplicationContext();
		((Button) findViewById(R.id.btndeparture)).setOnClickListener(this);
		((Button) findViewById(R.id.btnarrive)).setOnClickListener(this);
		((Button) findViewById(R.id.ordyes)).setOnClickListener(this);

		textview = (TextView) findViewById(R.id.f_orderfee);
		// The fee text is followed by the two ETC fields, separated by "/".
		textview.setText(" " + "" + makeStringComma(MyApp.get_c_order_totfee())+ "/"+ MyApp.get_c_ETC2()+ "/"+ MyApp.get_c_ETC1());

		textview = (TextView) findViewById(R.id.txtdeparture);
		textview.setText(MyApp.get_c_CUST_ADDRDONGNM1());
		
		textview = (TextView) findViewById(R.id.txtarrive);
		textview.setText(MyApp.get_c_CUST_ADDRDONGNM2());

		
	}

	/**
	 * Returns "" for an empty string; otherwise "12500" becomes "12,500". Text that is not a whole
	 * number makes parseLong throw NumberFormatException.
	 */
	protected String makeStringComma(String str) {
		if (str.length() == 0) return "";
		long value = Long.parseLong(str);
		DecimalFormat format = new DecimalFormat("###,###");
		return format.format(value);
	}

	public void Audio() {

		AudioManager audio = (AudioManager)getSystemService(Context.AUDIO_SERVICE); 
		audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL); 
		audio.setStreamVolume(AudioManager.STREAM_RING, audio.getStreamMaxVolume(AudioManager.STREAM_RING) , AudioManager.FLAG_PLAY_SOUND);
	}

	@Override
	public void onClick(View v) {
		final MyApp MyApp = (MyApp) getApplicationContext();
		
		// Only the confirm button acts; the screen closes right after the request, whether or not
		// it succeeded.
		if(v.getId() == R.id.ordyes){
			order_save();				
			finish();	
		}
	}	

	/**
	 * Sends the order and driver sequences as a GET. On a 200 reply the body is read to the end
	 * and discarded, and any exception shows a communication-error toast.
	 */
	public void order_save(){
	   final MyApp MyApp = (MyApp)getApplicationContext();
	   HttpURLConnection conn = null; 
		try {
			 String odValue = "https://www.dispatch-server.example/admin/metro/delvsave_cancel.asp?f_seq="+MyApp.get_c_seq()+"&my_seq="+MyApp.get_my_seq()+"";
			 URL url = new URL(odValue) ;
			 conn = (HttpURLConnection)url.openConnection();
			 if (conn != null) { 
			    conn.setConnectTimeout(10000); 
			    conn.setUseCaches(false); 
			    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) { 
			         BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));  
			         for(;;) { 
			            String line = br.readLine(); 
			            if (line == null) 
			               break; 
			         } 
			         br.close(); 
			     } 
			     conn.disconnect();
			 } 			   
		} catch (Exception ex) {	    	
			Toast.makeText(this, "통신오류", Toast.LENGTH_SHORT).show();
		}  	 		
	}	   
	
	@Override
	public void onDestroy() {
		button = null;
		textview = null;
		RecursiveUtils.recursiveRecycle(getWindow().getDecorView()); 
		super.onDestroy();
	}	   	
   
	
	
	
}

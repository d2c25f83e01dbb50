package com.jalsaro.baegopa;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;

public class MyActivity<DbselectActivity> extends Activity implements View.OnClickListener, View.OnLongClickListener,TextToSpeech.OnInitListener,View.OnTouchListener   {
	public static double v_rsrp = 0;
	public static boolean isStop;
	public static String text_KEY_ID = "";
	private final mHandler mHandler = new mHandler(this);
	private String jsonString2 = "";
	private boolean isStop1 = false;
	private String v_F_SEC_KISA = "";
	private String v_F_SEC_KISACNT = "";
	/**
	 * The message code used for every send to and removal from mHandler.
	 */
	private int what = 0;
	int val = 0;
	private static Activity AActivity;
	TextView textview;
	Button bt6,bt12;
	/**
	 * The three keys share one name. They stay distinct because each is read from its own
	 * preference file: PreSet6, PreSet7 or PreSet8.
	 */
	public static String KEY_option4 = "my_preference";
	public static String KEY_option5 = "my_preference";
	public static String KEY_option6 = "my_preference";
	public String text_KEY_option4 = "";
	public String text_KEY_option5 = "";
	public String text_KEY_option6 = "";
	/**
	 * Shows the second and third tables. addr2 is hidden only when option4 is "2" and the mode is
	 * "1". f_addr2 shows when option6 is "1", which is also its default when unset. The values
	 * read are copied into MyApp.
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
	 * Shows the first table. txttime shows only when option5 is "1" and the mode is not "5". addr2
	 * hides whenever option4 is "2", whatever the mode. option4 to option6 are copied into MyApp.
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
	/**
	 * The handler holds the activity only weakly, so delayed messages do not keep it alive. A
	 * message arriving after the activity is gone is dropped; otherwise it runs Init.
	 */
	private final static class mHandler extends Handler{
		
		private final WeakReference<MyActivity> mActivity;
		public mHandler(MyActivity mActivity){
			this.mActivity = new WeakReference<MyActivity>(mActivity);
		}
		@Override
		public void handleMessage(Message msg) {
			final MyActivity mActivity = this.mActivity.get();
			if ( mActivity != null){
				mActivity.Init();
			}
		}
		
	}
	//네트워크 접속 상태 검사
	private static boolean isOnline() {
		// A v_rsrp below -130 counts as offline before the connectivity service is asked.
		// Otherwise online means Wi-Fi or mobile is CONNECTED.
		if( v_rsrp < -130  )
		{
			return false;
		}
		// A NullPointerException during the lookup falls through to false. One example is a null
		// NetworkInfo for a network type the device lacks.
		try {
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
		if (str.length() == 0)
			return "";
		long value = Long.parseLong(str);
		DecimalFormat format = new DecimalFormat("###,###");
		return format.format(value);
	}
	//---------------------------------------
	//km log,lat 거리계산
	public static double Calc(double Latitude1, double Longitude1, double Latitude2, double Longitude2) {

		final double DEGREES_TO_RADIANS = 0.017453292519943295;

		double tanLatRad1 = Latitude1 * DEGREES_TO_RADIANS;

		double tanLatRad2 = Latitude2 * DEGREES_TO_RADIANS;
		double sinDeltaLatDiv2 = Math.sin((tanLatRad2 - tanLatRad1) / 2);
		double sinDeltaLatDivDiv = Math.pow(sinDeltaLatDiv2, 2);

		double deltaLongRad = Longitude2 * DEGREES_TO_RADIANS - Longitude1 * DEGREES_TO_RADIANS;
		double sinDeltaLongDiv2 = Math.sin(deltaLongRad / 2);

		double sinDeltaLongDivDiv = Math.pow(sinDeltaLongDiv2, 2);
		// a lies in 0..1 for valid coordinates, and b is the central angle in radians.
		double a = sinDeltaLatDivDiv	+ Math.cos(tanLatRad1)* Math.cos(tanLatRad2)* sinDeltaLongDivDiv;
		double b = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
		return b * 6376.5;
	}
	//------------------------------

	// service running check
	public boolean isServiceRunning() {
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
		// This check runs before the switch, so every button needs a network, including cmdfare,
		// distance and confirm.
		if (!isOnline()) {
			Net_Fail();
			return;
		}
		MyApp myApplication = (MyApp) getApplicationContext();
		switch (v.getId()) {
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
				// Removing pending messages stops the repeating handler before the mode "4"
				// request starts.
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
	    case R.id.cmdInq:
			try {
				ScrollView v_ScrollView = (ScrollView) findViewById(R.id.ScrollV);
				v_ScrollView.setVisibility(View.VISIBLE);
				v_ScrollView = (ScrollView) findViewById(R.id.ScrollV2);
				v_ScrollView.setVisibility(View.GONE);
				v_ScrollView = (ScrollView) findViewById(R.id.ScrollV3);
				v_ScrollView.setVisibility(View.GONE);
				// Press limit. It passes when both v_F_SEC_KISA and v_F_SEC_KISACNT are "0".
				// Otherwise val is incremented, only then because of short-circuiting, and
				// compared with the count. With a count of "3" the first three presses pass and
				// the fourth shows the toast. A non-numeric count throws and ends in the catch
				// toast.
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
	    	// The fare screen opens only when bt12's label does not start with "적". An empty label
	    	// throws here.
	    	if( !bt12.getText().subSequence(0, 1).equals("적") )
			{
				Intent intent = new Intent(MyActivity.this,Myfare.class);		
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
			}
			break;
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
				
					// Passes the mode just set, "5", as the request code.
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
	    case R.id.confirm:
	    	// The label records the current lock state. screen() sets option8 to "1" and the label
	    	// to "화면잠금", while screen1() sets "2" and "화면풀림", so each press offers the opposite.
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
		switch (keyCode) {
		// Back is always consumed. In mode "1" it asks to end the work day. In any other mode it
		// returns to the mode "1" panel, with the same press limit as cmdInq.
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
		AlertDialog.Builder warning=new AlertDialog.Builder(this);
		warning.setMessage("퇴근하시겠습니까?").setCancelable(false).setPositiveButton("예", 
				new DialogInterface.OnClickListener() {
	        @Override
			public void onClick(DialogInterface dialog, int id) {
				// work_end runs before finish. It may also finish the activity itself when the
				// server returns a non-empty array.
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
			return;
		}
		try {
			// 응답을 JSONArray로 파싱한다.
			String jsonString = jsonHtml.toString();
	
			JSONArray jarray = new JSONArray(jsonString);
			// A non-empty JSON array is the only result that closes the screen.
			if (jarray.length() > 0) {
				finish();
			}
		} catch (JSONException e) {
			
		}
	}		
	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}
}

/*
 * Shows one delivery order's detail screen for a rider, keeps it refreshed from the server, and
 * drives the order's status changes, cancellation and card payment. order_search fetches the order
 * text on an AsyncTask worker thread. order_searchend then parses it into the shared MyApp
 * application object and this activity's fields, and renders the views from MyApp, so most other
 * methods read MyApp getters instead of the JSON. Clicks in onClick either change status through
 * the save tasks or launch an external card app chosen by get_m_BRAN_CARDGB(). That app's reply
 * comes back in onActivityResult, or in onResume's intent URI, and CheckTypesTask4 posts it to the
 * server. isStop and mHandler1 together gate the 20-second refresh loop, and s_ok_num, s_amount
 * and s_vat carry payment state between the refresh, the click handler and the launchers.
 */
package com.jalsaro.baegopa;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kr.joypos.cb20.appToapp.pub.CB2AppToAppApi;
import kr.joypos.cb20.appToapp.pub.dao.data.DAOApprovalInfo;
import kr.joypos.cb20.appToapp.pub.dao.data.DAOBizInfo;
import kr.joypos.cb20.appToapp.pub.dao.data.DAOPriceInfo;
import kr.joypos.cb20.appToapp.pub.dao.req.DAOReqCardPay;
import kr.joypos.cb20.appToapp.pub.dao.req.DAOReqCardPayCancel;
import kr.joypos.cb20.appToapp.pub.dao.res.DAOResCardPay;
import kr.joypos.cb20.appToapp.pub.dao.res.DAOResCardPayCancel;
import kr.joypos.cb20.appToapp.pub.dao.types.DAOServerMode;
import kr.joypos.cb20.appToapp.pub.dao.types.DAOVanType;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener: every view registered in onCreate routes to onClick, which
 * dispatches on the clicked view's id.
 */
public class OrdDetail extends Activity implements View.OnClickListener {

	/**
	 * Static handle the static isOnline() uses to reach getSystemService; onCreate sets it to the
	 * current instance.
	 */
	private static Activity AActivity;
	Button button;
	TextView textview;
	/**
	 * Set to true whenever the screen is left or handed off; Init_detail checks it before
	 * re-arming the refresh message, so once it is true the periodic refresh stops.
	 */
	private boolean isStop = false;
	/**
	 * Message code used by every mHandler1 send and removeMessages call in this class; it stays 0,
	 * so removeMessages(what) drops all pending refresh ticks.
	 */
	private int what = 0;
	/**
	 * One-stream sound pool; ddok holds the id of the beep loaded in onCreate and is played when
	 * pickup or completion is confirmed.
	 */
	SoundPool pool;
	int ddok;
	/**
	 * Order values filled by order_searchend: s_saup_no is the business number with dashes
	 * removed, s_ok_num the stored approval number (empty means no approval yet), and s_authDate
	 * and s_pay8023 the stored approval date and amount that the cancel launchers send.
	 */
	private String jsonString1, jsonString2, s_addr, s_saup_no, s_str8022,
			s_authDate, s_ok_num = "", s_pay8023, s_foodmon, s_saveend = "";
	public static ActivityManager activityManager;
	public static final String EXTERNAL_CALL_FLAG = "mode";
	public static final String EXTERNAL_CALL_DONGLETYPE = "dongletype";
	public static final String EXTERNAL_CALL_RECEIPTMODE = "receiptmode";
	public static final String EXTERNAL_CALL_TRANTYPE = "trantype";
	public static final String EXTERNAL_CALL_TRANNO = "tranno";
	public static final String EXTERNAL_CALL_SURTAX = "surtax";
	public static final String EXTERNAL_CALL_CATID = "catid";
	public static final String EXTERNAL_CALL_BIZNO = "businessno";
	public static final String EXTERNAL_CALL_AMOUNT = "amount";
	public static final String EXTERNAL_CALL_TOTALAMOUNT = "totalamount";
	public static final String EXTERNAL_CALL_RETURNURL = "retrnurl";
	public static final String EXTERNAL_CALL_DONGLECMD = "donglecmd";
	public static final String EXTERNAL_CALL_SERVICETIP = "servicetip";
	public static final String EXTERNAL_CALL_INST = "installment";
	public static final String EXTERNAL_CALL_AUTHED_NO = "authedno";
	public static final String EXTERNAL_CALL_AUTHED_DATE = "autheddate";
	public static final String EXTERNAL_CALL_PERSONID = "personid";
	public static final String EXTERNAL_CALL_CASHID = "cashid";
	public static final String EXTERNAL_CALL_CASHTYPE = "cashtype";

	private String mstrDongleType = null;
	private static final Runnable sRunnable = new Runnable() {
		public void run() {

		}
	};
	/**
	 * Supply amount and tax, split from the food amount in onClick just before a payment launch
	 * (see the division by 1.1 there) and passed to the card apps.
	 */
	Integer s_amount = 0;
	Integer s_vat = 0;
	public static Context mContext;
	/**
	 * Set to "1" by the cmdcard1 button and to "" by cmdcard; CheckTypesTask4 uses it to choose
	 * cardresult_addsave over cardresult_save.
	 */
	private String s_cardpay = "";
	/**
	 * Card result values taken from a payment app's reply and handed to CheckTypesTask4 and the
	 * result dialogs; onActivityResult clears them on entry.
	 */
	private String str8022 = "";
	private String pay8023 = "";
	private String card_name = "";
	private String ok_num = "";
	private String apprdte = "";
	/**
	 * Snapshot of the food amount field without commas, retaken at the start of every click.
	 */
	private String ss_amt = "0";
	/**
	 * Transaction number built in onCreate from the minute and second; sent to the card apps as
	 * tranno or order_no.
	 */
	private String strtranno = "";
	private String cancel_yn = "N";
	/**
	 * CARD_PAYMENT 0 marks approvals; CARD_PAYMENT_CANCEL 2 is the type "1" cancel and
	 * CARD_PAYMENT_CANCELK 1 the other cancels; they double as request codes that onActivityResult
	 * compares for types "1" and "2".
	 */
	private int CARD_PAYMENT = 0;
	private int CARD_PAYMENT_CANCEL = 2;
	private int CARD_PAYMENT_CANCELK = 1;
	private int installment = 0;
	private String transno = "";
	/**
	 * Daily cancel limit and count, then three time-band limit/count pairs, parsed from the order
	 * JSON and checked in the orddetailcancel branch of onClick.
	 */
	private int cancelcnt = 0;
	private int cancelcntr = 0;
	private int sF_CANCEL_CNT = 0;
	private int sF_CANCEL_CNT1 = 0;
	private int sF_CANCEL_CNT2 = 0;
	private int sF_CANCEL_SCNT = 0;
	private int sF_CANCEL_SCNT1 = 0;
	private int sF_CANCEL_SCNT2 = 0;
	/**
	 * Request codes for the DOWPAY launches; both are 1, so onActivityResult tells a type "11"
	 * approval from a cancel by whether s_ok_num is empty.
	 */
	private final int reqCardPayment = 1;
	private final int reqCardPayCancel = 1;
	/**
	 * Original approval number read from ok_numdow in the order JSON and passed in DOWPAY's cancel
	 * request.
	 */
	private String v_sORG_APPROVAL_NUMorg = "";
	/**
	 * Original approval number returned by a type "11" approval, sent as dapprnum by the
	 * card-result saves; onClick clears it on every click.
	 */
	private String v_sApprovalNumOrg = "";
	/**
	 * The handler keeps only a weak reference to this activity, so pending refresh messages do not
	 * keep a finished screen in memory.
	 */
	private final mHandler1 mHandler1 = new mHandler1(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.orddetail);
		//Set Log Show
		CB2AppToAppApi.getInstance().setLog(true);

		// One stream is enough for the single beep; load returns an id right away while the sound
		// itself loads in the background.
		pool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		ddok = pool.load(this, R.raw.beep11, 1);
		// isOnline reads AActivity, so it must be set before any connectivity check runs.
		AActivity = this;
		mContext = this;
		// Keeps the display on while the order screen is open.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		MyApp CC = (MyApp) getApplicationContext();
		// Sets the shared order flag to "N" while this screen is active; exits that go back set it
		// to "Y" again.
		CC.set_vorder_gbn("N");

		FrameLayout mainLayout = (FrameLayout) findViewById(R.id.msgLayout);
		
		FrameLayout orderFrameLayout11 = (FrameLayout) findViewById(R.id.orderFrameLayout11);
		// Both panels start hidden; the status checks below show the message panel again for
		// statuses "3" and "4".
		orderFrameLayout11.setVisibility(android.view.View.GONE);
		mainLayout.setVisibility(android.view.View.GONE);
		

		final ImageView btnphone2 = (ImageView) findViewById(R.id.btnphone2);
		btnphone2.setOnClickListener(this);
		final Button btnmsg2 = (Button) findViewById(R.id.cmdmsg2);
		btnmsg2.setOnClickListener(this);
		final Button btnmsg1 = (Button) findViewById(R.id.cmdmsg1);
		btnmsg1.setOnClickListener(this);
		
		final Button btnphone3 = (Button) findViewById(R.id.btnphone3);
		btnphone3.setOnClickListener(this);
		final Button btnphone4 = (Button) findViewById(R.id.btnphone4);
		btnphone4.setOnClickListener(this);
		final Button cmdcard = (Button)  findViewById(R.id.cmdcard);
		cmdcard.setOnClickListener(this);
		final Button btncardsign = (Button)  findViewById(R.id.cmdcard1);
		btncardsign.setOnClickListener(this);
		final Button storeamt = (Button)  findViewById(R.id.storeamt);
		storeamt.setOnClickListener(this);
		final Button btndeparture = (Button)  findViewById(R.id.btndeparture);
		btndeparture.setOnClickListener(this);
		final Button btnarrive = (Button)  findViewById(R.id.btnarrive);
		btnarrive.setOnClickListener(this);
		final Button btnfirst = (Button)  findViewById(R.id.btnfirst);
		btnfirst.setOnClickListener(this);
		final Button btnarrivesign = (Button)  findViewById(R.id.btnarrivesign);
		btnarrivesign.setOnClickListener(this);
		final Button btnfide1 = (Button)  findViewById(R.id.ordfind);
		btnfide1.setOnClickListener(this);
		final Button btnbigo = (Button)  findViewById(R.id.btnbigo);
		btnbigo.setOnClickListener(this);
		final Button cmdfoodamt = (Button)  findViewById(R.id.cmdfoodamt);
		cmdfoodamt.setOnClickListener(this);
		final Button ordmap = (Button)  findViewById(R.id.ordmap);
		ordmap.setOnClickListener(this);
		final Button ordkogi = (Button)  findViewById(R.id.storekogi);
		ordkogi.setOnClickListener(this);
		final Button btntrans = (Button)  findViewById(R.id.btntrans);
		btntrans.setOnClickListener(this);
		final Button orddetailcancel = (Button)  findViewById(R.id.orddetailcancel);
		orddetailcancel.setOnClickListener(this);
		
		final Button orddetailpickup = (Button)  findViewById(R.id.orddetailpickup);
		orddetailpickup.setOnClickListener(this);
		
		final Button ordclose = (Button)  findViewById(R.id.ordclose);
		ordclose.setOnClickListener(this);
		final Button ordtime = (Button)  findViewById(R.id.ordtime);
		ordtime.setOnClickListener(this);
		final Button btndeparture1 = (Button)  findViewById(R.id.btndeparture1);
		btndeparture1.setOnClickListener(this);
		final Button btnarrive1 = (Button)  findViewById(R.id.btnarrive1);
		btnarrive1.setOnClickListener(this);
		
		final TextView txtfirst = (TextView)  findViewById(R.id.txtfirst);
		txtfirst.setOnClickListener(this);
		
		final TextView f_etc4 = (TextView)  findViewById(R.id.f_etc4);
		f_etc4.setOnClickListener(this);
		
		final EditText f_foodamt = (EditText)  findViewById(R.id.f_foodamt);
		f_foodamt.setOnClickListener(this);
		
		// get_v_gbn() picks the button captions and which controls appear: "2" hides both card
		// buttons, "3" and "4" show the message panel, and "5" hides pickup, cancel and transfer,
		// leaving only close.
		MyApp CC1 = (MyApp) getApplicationContext();
		if (CC1.get_v_gbn().equals("1")) {
			orddetailpickup.setText("확인");
			ordclose.setText("닫기");
		}
		if (CC1.get_v_gbn().equals("2")) {
			orddetailpickup.setText("픽업");
			ordclose.setText("닫기");
			cmdcard.setVisibility(android.view.View.GONE);
			btncardsign.setVisibility(android.view.View.GONE);
			mainLayout.setVisibility(android.view.View.GONE);
		}
		if (CC1.get_v_gbn().equals("3")) {
			orddetailpickup.setText("완료");
			ordclose.setText("닫기");
			mainLayout.setVisibility(android.view.View.VISIBLE);
		}
		
		if (CC1.get_v_gbn().equals("4")) {
			orddetailpickup.setText("완료");
			ordclose.setText("닫기");
			mainLayout.setVisibility(android.view.View.VISIBLE);
		}
		
		if (CC1.get_v_gbn().equals("5")) {
			orddetailpickup.setVisibility(android.view.View.GONE);
			mainLayout.setVisibility(android.view.View.GONE);
			orddetailcancel.setVisibility(android.view.View.GONE);
			ordclose.setText("닫기");
			mainLayout.setVisibility(android.view.View.GONE);
			btntrans.setVisibility(android.view.View.GONE);
		}
		
		// A rider cancel setting of "1" hides the cancel button whatever the status.
		if (CC1.get_m_kisa_cancelyn().equals("1")) {
			orddetailcancel.setVisibility(android.view.View.GONE);
		}
		
		Calendar cal = Calendar.getInstance();		
		// Minute and second are joined without padding, so minute 5, second 7 gives "57" and
		// minute 34, second 12 gives "3412".
		strtranno = String.valueOf(cal.get(Calendar.MINUTE)) + String.valueOf(cal.get(Calendar.SECOND));

		// Flag on MyActivity that stays "Y" while this screen exists; onDestroy resets it to an
		// empty string.
		MyActivity.OrdDetailYn = "Y";
		
		//Set Release
		CB2AppToAppApi.getInstance().setServerMode(DAOServerMode.REAL_SERVER);
	}

	// 메시지를 받으면 주문 상세를 다시 조회하는 핸들러
	private static class mHandler1 extends Handler {
		private final WeakReference<OrdDetail> mActivity;

		public mHandler1(OrdDetail activity) { // constructor
			mActivity = new WeakReference<OrdDetail>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			// Does nothing once the activity has been collected; otherwise runs Init_detail, which
			// schedules the next tick.
			OrdDetail activity = mActivity.get();
			if (activity != null) {
				activity.Init_detail();
			}
		}
	}

	/**
	 * One refresh tick. When the device is online and the loop is not stopped, it starts
	 * CheckTypesTask33, which only updates the food amount fields, and posts the next tick 20000
	 * ms later, so ticks repeat every 20 seconds until isStop is set or the messages are removed.
	 */
	private void Init_detail() {
		 
		if (isOnline()) {
			MyApp CC = (MyApp) getApplicationContext();
			//여기서 해당 가맹점의 상세 정보를 읽어들인다...

			if (isStop == false) {

				if (isOnline()) {
					CheckTypesTask4 task4 = new CheckTypesTask4();
					if (task4.getStatus() != AsyncTask.Status.RUNNING) {
						CheckTypesTask33 task33 = new CheckTypesTask33();
						task33.execute(CC.get_v_seq());
					}
				}
				// The next tick is posted only inside the online, not-stopped branch, so a tick
				// that finds the device offline ends the loop.
				mHandler1.sendEmptyMessageDelayed(what, 20000);
			}
		}

	}
	

	/**
	 * Decides connectivity from the stored signal reading, then from the Wi-Fi and mobile network
	 * states.
	 */
	private static boolean isOnline() {
		double rsrp = MyActivity.v_rsrp;
		// A stored signal value below -130 (for example -135) counts as offline before any network
		// is checked.
		if(rsrp < -130)
			return false;
		try {
			ConnectivityManager cm = (ConnectivityManager) AActivity
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo.State wifi = cm.getNetworkInfo(
					ConnectivityManager.TYPE_WIFI).getState(); // wifi
			// CONNECTING counts as online as well as CONNECTED, for both Wi-Fi and mobile.
			if (wifi == NetworkInfo.State.CONNECTED
					|| wifi == NetworkInfo.State.CONNECTING) {
				return true;
			}
			// 모바일 데이터
			NetworkInfo.State mobile = cm.getNetworkInfo(
					ConnectivityManager.TYPE_MOBILE).getState();
			if (mobile == NetworkInfo.State.CONNECTED
					|| mobile == NetworkInfo.State.CONNECTING) {
				return true;
			}
		} catch (NullPointerException e) {
			// getNetworkInfo returns null for a network type the device lacks, and AActivity may
			// be unset; either one shows up as a NullPointerException and is treated as offline.
			return false;
		}
		return false;
	}

	/**
	 * Runs on an AsyncTask worker thread. It fetches the order by sequence and rider id and leaves
	 * the raw response text in jsonString2 for the onPostExecute step to parse.
	 */
	private void order_search(String vseq) {
		// Cleared first, so a failed or offline fetch leaves an empty string and the later JSON
		// parse fails without touching MyApp.
		jsonString2 = "";
		if (isOnline()) {
			cancel_yn = "N";
			StringBuilder jsonHtml = new StringBuilder();
			MyApp CC = (MyApp) getApplicationContext();
			try {
				URL url = new URL(
						"http://orders.example/admin/metro/seqsearchnew1n.asp?f_seq="
								+ vseq + "&my_seq=" + CC.get_my_seq());
				;

				// 연결
				HttpURLConnection conn = (HttpURLConnection) url
						.openConnection();
				if (conn != null) {
					// 10-second connect limit, with caching off so each tick gets the server's
					// current order state.
					conn.setConnectTimeout(10000);
					conn.setUseCaches(false);
					// 연결되었으면.
					if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
						// 데이터 읽기
						BufferedReader br = new BufferedReader(
								new InputStreamReader(conn.getInputStream()));
						// Only a 200 response is read; any other status leaves jsonHtml empty, and
						// the connection is still closed below.
						for (;;) {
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
				// The failure handler runs on the worker thread, so the Toast is posted to the UI
				// thread; finish() then closes the screen.
				runOnUiThread(new Runnable() { public void run() {
				Toast.makeText(getApplicationContext(), "통신오류",
						Toast.LENGTH_SHORT).show();
				} });
				finish();
			}
		
			// Lines are rejoined with "\n", which the JSON parser treats as whitespace.
			jsonString2 = jsonHtml.toString();
			cancel_yn = null;
	
		}	
	}

	/**
	 * UI-thread step after CheckTypesTask3. It parses jsonString2, copies each row's fields into
	 * MyApp and this activity's fields, then renders the whole screen from MyApp.
	 */
	private void order_searchend() {
		// A cancel_yn of "Y" skips parsing and goes straight to the withdrawn-order notice.
		if (cancel_yn == "Y") {
			order_fail();
			return;
		}
		
		MyApp CC = (MyApp) getApplicationContext();
		String strbj = "";
		try {
			JSONArray jsonArray = new JSONArray(jsonString2);
			int nCount = jsonArray.length();
			
			// An empty array is read as the order having been withdrawn: the not-cancelable notice
			// from order_fail is shown and rendering is skipped.
			if (jsonArray.length() < 1) {
				cancel_yn = "Y";
				order_fail();
				return;
			}			

			// When several rows arrive, each one overwrites the same MyApp values, so the last
			// row's values are the ones shown.
			for (int i = 0; i < nCount; i++) {
				JSONObject jsonObj = jsonArray.getJSONObject(i);
				strbj = jsonObj.getString("F_STATUS").toString();
				// Server status "03" sets screen status "2" and "04" sets "3"; other server
				// statuses leave get_v_gbn() unchanged, and that value decides what the pickup
				// button does.
				if (strbj.equals("03"))
					CC.set_v_gbn("2");
				if (strbj.equals("04"))
					CC.set_v_gbn("3");
				
				// These limits and counts feed the cancel checks in the orddetailcancel branch of
				// onClick.
				cancelcnt = Integer.parseInt(jsonObj.getString("F_DAY_CANCELCNT").toString());
				cancelcntr= Integer.parseInt(jsonObj.getString("F_DAY_CANCELCNTR").toString());
				sF_CANCEL_CNT = Integer.parseInt(jsonObj.getString("F_CANCEL_CNT").toString());
				sF_CANCEL_CNT1 = Integer.parseInt(jsonObj.getString("F_CANCEL_CNT1").toString());
				sF_CANCEL_CNT2 = Integer.parseInt(jsonObj.getString("F_CANCEL_CNT2").toString());
				sF_CANCEL_SCNT = Integer.parseInt(jsonObj.getString("F_CANCEL_SCNT").toString());
				sF_CANCEL_SCNT1 = Integer.parseInt(jsonObj.getString("F_CANCEL_SCNT1").toString());
				sF_CANCEL_SCNT2 = Integer.parseInt(jsonObj.getString("F_CANCEL_SCNT2").toString());
				// Branch code followed by the day sequence, so "A1" and "17" give "A117".
				transno = "" + jsonObj.getString("F_BRAN_CD") + jsonObj.getString("F_DAY_SEQ");
				CC.set_m_f_addrn(jsonObj.getString("f_addrn").toString());
				CC.set_m_tid(jsonObj.getString("F_TID").toString());
				CC.set_m_cust_class(jsonObj.getString("f_cust_class").toString());
				CC.set_m_bran_telno(jsonObj.getString("bran_telno").toString());
				CC.set_m_ETC4(jsonObj.getString("F_ETC4").toString());
				CC.set_m_KISA_FEE(jsonObj.getString("F_KISA_FEE").toString());					
				CC.set_m_ETC1(jsonObj.getString("F_ETC1").toString());
				CC.set_m_ETC2(jsonObj.getString("F_ETC2").toString());
				CC.set_m_ETC3(jsonObj.getString("F_ETC3").toString());
				CC.set_m_BRANNM(jsonObj.getString("F_BRAN_CD").toString());
				CC.set_m_SIGN(jsonObj.getString("F_SIGNTEST").toString());
				CC.set_m_cust_addr1(String.valueOf(jsonObj.getString("F_CUST_ADDR1")));
				CC.set_m_cust_addr2(jsonObj.getString("F_CUST_ADDR2").toString());
				CC.set_m_ORDER_BIGO(jsonObj.getString("F_ORDER_BIGO").toString());
				CC.set_m_CUST_COMPNM1(jsonObj.getString("F_CUST_COMPNM1").toString());
				CC.set_m_CUST_PRS1(jsonObj.getString("F_CUST_PRS1").toString());
				CC.set_m_CUST_DEPT1(jsonObj.getString("F_CUST_DEPT1").toString());
				CC.set_m_CUST_TELNO1(jsonObj.getString("F_CUST_TELNO1").toString());
				CC.set_m_CUST_HPNO1(jsonObj.getString("F_CUST_HPNO1").toString());
				CC.set_m_CUST_COMPNM2(jsonObj.getString("F_CUST_COMPNM2").toString());
				CC.set_m_CUST_PRS2(jsonObj.getString("F_CUST_PRS2").toString());
				CC.set_m_CUST_DEPT2(jsonObj.getString("F_CUST_DEPT2").toString());
				CC.set_m_CUST_TELNO2(jsonObj.getString("F_CUST_TELNO2").toString());
				CC.set_m_CUST_HPNO2(jsonObj.getString("F_CUST_HPNO2").toString());
				CC.set_m_CUST_COMPNM(jsonObj.getString("F_CUST_COMPNM").toString());
				CC.set_m_CUST_PRS(jsonObj.getString("F_CUST_PRS").toString());
				CC.set_m_CUST_DEPT(jsonObj.getString("F_CUST_DEPT").toString());
				CC.set_m_CUST_TELNO(jsonObj.getString("F_CUST_TELNO").toString());
				CC.set_m_CUST_HPNO(jsonObj.getString("F_CUST_HPNO").toString());
				CC.set_m_CUST_YAKDO(jsonObj.getString("F_CUST_YAKDO").toString());
				CC.set_m_CUST_YAKDO1(jsonObj.getString("F_CUST_YAKDO1").toString());
				CC.set_m_CUST_YAKDO2(jsonObj.getString("F_CUST_YAKDO2").toString());
				// Order number is the order date and the day sequence joined by "-".
				CC.set_m_orderno(jsonObj.getString("F_ORDER_DTE") + "-" + jsonObj.getString("F_DAY_SEQ"));
				CC.set_m_cust_addr(jsonObj.getString("F_CUST_ADDR").toString());
				CC.set_m_cust_addr_detail(jsonObj.getString("F_CUST_ADDR_DETAIL").toString());
				CC.set_m_cust_addr1_detail(jsonObj.getString("F_CUST_ADDR1_DETAIL").toString());
				CC.set_m_ORDER_TFEE(jsonObj.getString("F_ORDER_TFEE").toString());
				CC.set_m_ORDER_ADDFEE(jsonObj.getString("F_ORDER_ADDFEE").toString());
				CC.set_m_cust_addr2_detail(jsonObj.getString("F_CUST_ADDR2_DETAIL").toString());
				CC.set_m_ORDER_RATE(jsonObj.getString("F_ORDER_RATE").toString());
				CC.set_m_ORDER_MILE(jsonObj.getString("F_CUST_MILEAGE").toString());
				CC.set_m_order_totfee(jsonObj.getString("F_ORDER_TOTFEE").toString());
				CC.set_m_BRAN_YAKDO(jsonObj.getString("F_BRAN_YAKDO").toString());
				CC.set_m_BRAN_BIGO(jsonObj.getString("F_BRAN_BIGO").toString());
				CC.set_m_BRAN_YAKDO1(jsonObj.getString("F_BRAN_YAKDO1").toString());
				CC.set_m_BRAN_BIGO1(jsonObj.getString("F_BRAN_BIGO1").toString());
				CC.set_m_BRAN_YAKDO2(jsonObj.getString("F_BRAN_YAKDO2").toString());
				CC.set_m_BRAN_BIGO2(jsonObj.getString("F_BRAN_BIGO2").toString());
				CC.set_m_order_time(jsonObj.getString("F_ORDER_TIME").toString());
				CC.set_m_pick_time(jsonObj.getString("F_PICK_TIME").toString());
				CC.set_m_end_time(jsonObj.getString("F_END_TIME").toString());
				CC.set_m_select_time(jsonObj.getString("F_SELECT_TIME").toString());
				CC.set_m_CUST_ADDRDONGNM2(jsonObj.getString("F_CUST_ADDRDONGNM2").toString());
				CC.set_m_CUST_ADDRDONGNM1(jsonObj.getString("F_CUST_ADDRDONGNM1").toString());
				CC.set_m_min(jsonObj.getString("f_min").toString());
				// Thousands separators are removed so later Integer.parseInt and Long.parseLong
				// calls get plain digits; "12,500" is stored as "12500".
				CC.set_m_food_amt(jsonObj.getString("F_FOOD_AMT").toString().replace(",", ""));
				CC.set_c_ETC2(jsonObj.getString("F_ETC2").toString());
				CC.set_m_REQ_TIME(jsonObj.getString("F_REQ_TIME").toString());
				CC.set_p_cust_addr2(jsonObj.getString("p1_ADDR").toString());
				CC.set_s_lat(jsonObj.getString("F_LAT").toString());
				CC.set_s_lng(jsonObj.getString("F_LNG").toString());
				CC.set_g_lat(jsonObj.getString("g_LAT").toString());
				CC.set_g_lng(jsonObj.getString("g_LNG").toString());

				// An empty business number after dash removal blocks payment types "4", "5", "11",
				// "12" and "14" in onClick.
				s_saup_no = jsonObj.getString("F_CUST_SAUPNO").toString().replace("-", "");
				s_str8022 = jsonObj.getString("str8022").toString();
				s_authDate = jsonObj.getString("authDate").toString();
				// A non-empty ok_num marks the order as already approved: the card button turns
				// into a cancel button, and onClick launches cancel requests instead of approvals.
				s_ok_num = jsonObj.getString("ok_num").toString();
				s_pay8023 = jsonObj.getString("pay8023").toString();
				s_foodmon = jsonObj.getString("f_mon").toString();
				v_sORG_APPROVAL_NUMorg = jsonObj.getString("ok_numdow").toString();
				
			}
		} catch (JSONException e) {
		}

		// Rendering reads MyApp, so after a failed parse the screen shows whatever the last
		// successful refresh stored.
		try {
			TextView txtdetail11;
			txtdetail11 = (TextView) findViewById(R.id.txtdetail11);
			txtdetail11.setText(" " + CC.get_m_BRANNM() + " ["
					+ CC.get_m_bran_telno() + "] ");

			TextView f_etc1;
			f_etc1 = (TextView) findViewById(R.id.f_etc1);
			f_etc1.setText(CC.get_m_ETC1());

			TextView f_etc2;
			f_etc2 = (TextView) findViewById(R.id.f_etc2);
			f_etc2.setText(CC.get_m_ETC2());

			TextView f_etc3;
			f_etc3 = (TextView) findViewById(R.id.f_etc3);
			f_etc3.setText(CC.get_m_ETC3());

			TextView f_etc4;
			f_etc4 = (TextView) findViewById(R.id.f_etc4);
			f_etc4.setText(CC.get_m_ETC4());

			
			// f_kisa_amt =실차주기사 수수료
			TextView f_kisa_amt;
			f_kisa_amt = (TextView) findViewById(R.id.f_kisa_amt);

			// f_orderfee =쩜오 요금
			TextView f_orderfee;
			f_orderfee = (TextView) findViewById(R.id.f_orderfee);
			
			f_orderfee = (TextView) findViewById(R.id.f_orderfee);
			// makeStringComma groups digits, so "35000" is shown as " 35,000" and an empty value
			// as a single space.
			f_orderfee.setText(" " + makeStringComma(CC.get_m_order_totfee())); // 쩜오요금
			
			f_kisa_amt = (TextView) findViewById(R.id.f_kisa_amt);
			f_kisa_amt.setText(" " + makeStringComma(CC.get_m_KISA_FEE())); // 실차주기사 수수료

			f_orderfee = (TextView) findViewById(R.id.f_addorderfee);
			// The extra fee is shown only for the two payment types compared here; every other
			// type shows 0.
			if(CC.get_m_ETC4().equals("선불") || CC.get_m_ETC4().equals("착불")) {
				f_orderfee.setText(" " + makeStringComma(CC.get_m_ORDER_ADDFEE()));
			}else {
				f_orderfee.setText(" " + "0");
			}
			
			f_orderfee = (TextView) findViewById(R.id.f_torderfee);
			f_orderfee.setText(" " + makeStringComma(CC.get_m_ORDER_TFEE())); // 합계수수료

			f_orderfee = (TextView) findViewById(R.id.f_ORDER_RATE);
			f_orderfee.setText(" " + makeStringComma(CC.get_m_ORDER_RATE())); // 할증수수료

			f_orderfee = (TextView) findViewById(R.id.f_milefee);
			f_orderfee.setText(" " + makeStringComma(CC.get_m_ORDER_MILE())); // 주행수수료

			TextView txtdelv;
			txtdelv = (TextView) findViewById(R.id.txtdelv);
			txtdelv.setText(CC.get_m_ORDER_BIGO());

			TextView txtstore;
			txtstore = (TextView) findViewById(R.id.txtstore);
			txtstore.setText(CC.get_m_CUST_COMPNM1());

			TextView txtdeparture;
			txtdeparture = (TextView) findViewById(R.id.txtdeparture);
			// Text size follows the shared size setting on MyActivity.
			txtdeparture.setTextSize(MyActivity.g_textsize);
			
			// When MyActivity.v_kisa_dongyn is "Y", the district name goes on its own first line
			// above the address and detail.
			if(MyActivity.v_kisa_dongyn.equals("Y")) {
				txtdeparture.setText(CC.get_m_CUST_ADDRDONGNM1() + "\n" + CC.get_m_cust_addr1() + "\n"	+ CC.get_m_cust_addr1_detail() + " " + CC.get_m_CUST_HPNO());
			}else {
				txtdeparture.setText(CC.get_m_cust_addr1() + "\n"
				+ CC.get_m_cust_addr1_detail() + " "
				+ CC.get_m_CUST_HPNO());
			}
			
			

			TextView txtarrive;
			txtarrive = (TextView) findViewById(R.id.txtarrive);
			txtarrive.setTextSize(MyActivity.g_textsize);
			if(MyActivity.v_kisa_dongyn.equals("Y")) {
				txtarrive.setText(CC.get_m_CUST_ADDRDONGNM2() + "\n" + CC.get_m_cust_addr2() + "\n"
							+ CC.get_m_cust_addr2_detail() + " " + CC.get_m_CUST_HPNO2());
			}else {
				txtarrive.setText(CC.get_m_cust_addr2() + "\n"
						+ CC.get_m_cust_addr2_detail() + " "
						+ CC.get_m_CUST_HPNO2());
			}	

			TextView txtarrivet;
			txtarrivet = (TextView) findViewById(R.id.txtarrivet);
			txtarrivet.setTextSize(MyActivity.g_textsize);
			txtarrivet.setText(CC.get_m_CUST_HPNO2());
			
			TextView txtfirst;
			txtfirst = (TextView) findViewById(R.id.txtfirst);
			txtfirst.setText(CC.get_m_CUST_COMPNM());

			EditText f_foodamt;
			f_foodamt = (EditText) findViewById(R.id.f_foodamt);
			// A zero food amount leaves the field blank for a new entry; the payment branches in
			// onClick treat a blank field as zero.
			if(CC.get_m_food_amt().equals("0")){
				f_foodamt.setText("");
			}else{
				f_foodamt.setText(" " + makeStringComma(CC.get_m_food_amt()));
			}

			TextView f_time;
			f_time = (TextView) findViewById(R.id.f_time);
			// Request time and minutes are shown as "time/minutes", with the minutes digit-grouped
			// by makeStringComma.
			f_time.setText(" " + CC.get_m_REQ_TIME().trim() + "/" + makeStringComma(CC.get_m_min()));
			
			if(!s_ok_num.equals(""))
			{
				Button btncard;
				btncard = (Button) findViewById(R.id.cmdcard);
				// paymentForPayNShop later compares this button's caption with 카드결제 to decide
				// whether to add ReCheck=1.
				btncard.setText("결제취소");
			}
			
			// The installment field is refilled from f_mon; the payment launchers read this field
			// as the installment count.
			f_foodamt = (EditText) findViewById(R.id.f_foodmon);
			f_foodamt.setText(s_foodmon);
			
		} catch (Exception e) {

		}

		
	}

	/**
	 * Lighter UI step for the periodic refresh: it rewrites only the food amount and installment
	 * fields. The text fetched by order_search is not parsed here, so the values are those stored
	 * by the last order_searchend.
	 */
	private void order_searchend3() {
		if (cancel_yn == "Y") {
			order_fail();
			return;
		}
		
		try {
			MyApp CC = (MyApp) getApplicationContext();

			
			EditText f_foodamt;
			f_foodamt = (EditText) findViewById(R.id.f_foodamt);
			// Unlike order_searchend, a zero amount is shown here as " 0" rather than a blank
			// field.
			f_foodamt.setText(" " + makeStringComma(CC.get_m_food_amt()));

			f_foodamt = (EditText) findViewById(R.id.f_foodmon);
			f_foodamt.setText(s_foodmon);

		} catch (Exception e) {

		}

		
	}

	/**
	 * Shows a non-cancelable summary of the withdrawn order from MyApp; its only button reports
	 * the cancellation to the server, stops the refresh loop, flags the list and closes the
	 * screen.
	 */
	private void order_fail() {
		final MyApp CC = (MyApp) getApplicationContext();
		final AlertDialog.Builder alert_confirm = new AlertDialog.Builder(
				OrdDetail.this);
		alert_confirm
				.setMessage(
						"츨빌지: " + CC.get_m_CUST_ADDRDONGNM1() +"\n"
								+ "도착지: " + CC.get_m_CUST_ADDRDONGNM2() + "\n" 
								+ "요금: "+ makeStringComma(CC.get_m_order_totfee()) + "/"+ CC.get_m_ETC2() + "/" + CC.get_m_ETC1()
								+ "\n\n" + "접수점: " + CC.get_m_BRANNM() + "\n"
								+ "접수점전화: " + CC.get_m_bran_telno()).setCancelable(false)
				.setPositiveButton("확인",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// order_cancel runs first, then the pending ticks are removed and
								// isStop is set so no new tick can start before finish().
								order_cancel();
								mHandler1.removeMessages(what);
								isStop = true;
								MyApp CC = (MyApp) getApplicationContext();
								CC.set_vorder_gbn("Y");
								finish();

							}
						});

		// 다이얼로그 생성
		final AlertDialog alert = alert_confirm.create();
		// 다이얼로그 보여주기
		alert.setTitle("오더가 취소되었습니다");
		alert.show();

	}

	/**
	 * Tells the server about the cancellation for the current order and rider; the response is
	 * read and then discarded, and any exception is ignored.
	 */
	private void order_cancel() {
		if (isOnline()) {
			StringBuilder jsonHtml2 = new StringBuilder();
			MyApp CC = (MyApp) getApplicationContext();
			try {
				URL url = new URL(
						"https://www.delivery.example/admin/metro/delvsave_cancel.asp?f_seq="
								+ CC.get_v_seq() + "&my_seq="
								+ CC.get_my_seq());
				;

				// 연결
				HttpURLConnection conn = (HttpURLConnection) url
						.openConnection();
				if (conn != null) {
					conn.setConnectTimeout(10000);
					conn.setUseCaches(false);
					// 연결되었으면.
					if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
						// 데이터 읽기
						BufferedReader br = new BufferedReader(
								new InputStreamReader(conn.getInputStream()));
						for (;;) {
							// 웹상에 보여지는 텍스트를 라인단위로 읽어 저장.
							String line = br.readLine();
							if (line == null)
								break;
							// 저장된 텍스트 라인을 jsonHtml에 붙여넣음
							jsonHtml2.append(line + "\n");
						}
						br.close();
					}
					conn.disconnect();
				}
			} catch (Exception ex) {

			}

		}

	}

	/**
	 * Groups digits by thousands, so "1234567" becomes "1,234,567" and "0" stays "0"; empty input
	 * gives "". Callers must pass plain digits, because text with commas or letters throws
	 * NumberFormatException.
	 */
	protected String makeStringComma(String str) {
		if (str.length() == 0)
			return "";
		long value = Long.parseLong(str);
		DecimalFormat format = new DecimalFormat("###,###");
		return format.format(value);
	}

	/**
	 * Shows a spinner while order_savemsg runs on the worker thread, and removes it when the call
	 * returns.
	 */
	public class CheckTypesTask123 extends AsyncTask<String, Integer, Double> {
		ProgressDialog asyncDialog = new ProgressDialog(OrdDetail.this);

		@Override
		protected void onPreExecute() {
			asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			asyncDialog.setMessage("처리중입니다...");
			asyncDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Double doInBackground(String... params) {
			order_savemsg();
			return null;
		}

		// 메모리 사용이 끝난 후.
		@Override
		protected void onPostExecute(Double result) {
			asyncDialog.dismiss();
			super.onPostExecute(result);
		}
	}

	/**
	 * Sends the f_msg text, URL-encoded as UTF-8, to the server as F_AMT together with the rider
	 * and order sequence; the response is read and discarded.
	 */
	public void order_savemsg() {
		if (isOnline()) {
			EditText msg = (EditText) findViewById(R.id.f_msg);
			String text_msg = String.valueOf(msg.getText());

			String enc_msg = "";
			try {
				enc_msg = URLEncoder.encode(text_msg, "utf-8");
			} catch (UnsupportedEncodingException e) {

			}
			// If encoding fails, enc_msg stays empty and an empty F_AMT is sent.
			StringBuilder jsonHtml = new StringBuilder();
			MyApp CC = (MyApp) getApplicationContext();
			try {
				URL url = new URL(
						"https://www.delivery.example/admin/metro/delvsave_store1.asp?F_AMT="
								+ enc_msg + "&F_KISA_SEQ=" + CC.get_my_seq()+ "&F_SEQ=" + CC.get_v_seq());
				;

				// 연결
				HttpURLConnection conn = (HttpURLConnection) url
						.openConnection();
				if (conn != null) {
					conn.setConnectTimeout(10000);
					conn.setUseCaches(false);
					// 연결되었으면.
					if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
						// 데이터 읽기
						BufferedReader br = new BufferedReader(
								new InputStreamReader(conn.getInputStream()));
						for (;;) {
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

			}

		} else {
			Toast.makeText(getApplicationContext(), "네트워크 미접속 ",
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Single click handler: it needs connectivity, snapshots the food amount and message fields,
	 * then dispatches on the clicked view's id.
	 */
	@Override
	public void onClick(View arg0) {

		// An offline click only shows a toast; none of the branches below runs.
		if (isOnline()) {

		}  else {
			Toast.makeText(getApplicationContext(), "네트워크 미접속 ",
					Toast.LENGTH_LONG).show();
			return;
		}	
	
		Button btnremove = (Button) findViewById(R.id.cmdcard);
		btnremove.requestFocus();
		TextView txtdelv = (TextView) findViewById(R.id.txtdelv);
		String str_delv = txtdelv.getText().toString();
		
		EditText f_amt;
		
		f_amt = (EditText) findViewById(R.id.f_foodamt);
		// ss_amt keeps the food amount without commas; the f_foodamt branch uses it to clear a
		// zero entry.
		ss_amt = f_amt.getText().toString().replace(",", "");
		
	
		f_amt = (EditText) findViewById(R.id.f_msg);
		// ss_msg is the f_msg text without commas, used as the minutes in the cmdmsg1 SMS.
		String ss_msg = f_amt.getText().toString().replace(",", "");
		// Cleared on every click, so only a type "11" approval result from this payment round can
		// set dapprnum.
		v_sApprovalNumOrg = "";	
		
		MyApp CC = (MyApp) getApplicationContext();
		Intent intent;
		
		switch (arg0.getId()) {
		
		// Calls the branch number directly with ACTION_CALL, which needs the CALL_PHONE
		// permission; the next two cases do the same for the pickup and arrival phones.
		case R.id.btnphone2:
			MyApp CC1 = (MyApp) getApplicationContext();
			String text_msg = CC1.get_m_bran_telno();
			if (text_msg != "")
				startActivity(new Intent(Intent.ACTION_CALL, Uri
						.parse("tel:" + text_msg)));
			break;
		case R.id.btnphone3:
			CC1 = (MyApp) getApplicationContext();
			text_msg = CC1.get_m_CUST_HPNO1();
			if (text_msg != "")
				startActivity(new Intent(Intent.ACTION_CALL, Uri
						.parse("tel:" + text_msg)));
			break;
		case R.id.btnphone4:
			CC1 = (MyApp) getApplicationContext();
			text_msg = CC1.get_m_CUST_HPNO2();
			if (text_msg != "")
				startActivity(new Intent(Intent.ACTION_CALL, Uri
						.parse("tel:" + text_msg)));
			break;
			
		// Opens the map for the arrival address. info_gbn "2" is set first, and get_m_KISA_MAP()
		// values "1", "2" and "3" pick Mymap, Mymap3 or Mymapn (the last at zoom 15); any other
		// value opens nothing.
		case R.id.btnarrive1:
			if (isOnline()) {
				MyApp CC2 = (MyApp) getApplicationContext();
				s_addr =  CC2.get_m_cust_addr2() +  CC2.get_m_cust_addr2_detail();
				CC2.set_info_gbn("2");
				if (s_addr != "") {	
					if (CC2.get_m_KISA_MAP().equals("1")) {
						intent = new Intent(this, Mymap.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(intent);
					}
					if (CC2.get_m_KISA_MAP().equals("2")) {
						intent = new Intent(this, Mymap3.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(intent);
					}	
					
					if (CC2.get_m_KISA_MAP().equals("3")) 	{
						CC2.set_m_zoom("15");						
						intent = new Intent(this, Mymapn.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(intent);
	
					}
				}
			}
			break;
			
		// Hands off to the signature screen: it stops the refresh loop, starts SignActivity, sets
		// the order flag to "Y" and closes this screen.
		case R.id.btnarrivesign:
			if (isOnline()) {
				mHandler1.removeMessages(what);
				isStop = true;
				intent = new Intent(this, SignActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				MyApp CC3 = (MyApp) getApplicationContext();
				CC3.set_vorder_gbn("Y");
				finish();

			}
			break;
			
		// Passes the title and the delivery note text to OrdDetailinfo through its static fields
		// before starting it.
		case R.id.btnbigo:
			if (isOnline()) {
				OrdDetailinfo.s_title = "적요";
				OrdDetailinfo.s_content = str_delv;
				intent = new Intent(this, OrdDetailinfo.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);

			}
			break;

		// Same map dispatch as btnarrive1, but for the departure address with info_gbn "1".
		case R.id.btndeparture1:
			if (isOnline()) {

				
				MyApp CC2 = (MyApp) getApplicationContext();
				

				s_addr = CC2.get_m_cust_addr1() + CC2.get_m_cust_addr1_detail();
				CC2.set_info_gbn("1");
				if (s_addr != "") {
					if (CC2.get_m_KISA_MAP().equals("1")) {
						intent = new Intent(this, Mymap.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(intent);
					}

					if (CC2.get_m_KISA_MAP().equals("2")) {
						intent = new Intent(this, Mymap3.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(intent);
					}	
					if (CC2.get_m_KISA_MAP().equals("3")) 	{
						CC2.set_m_zoom("15");
						intent = new Intent(this, Mymapn.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(intent);

					}
				}

			}
			break;

		// Stops the refresh, sets info_gbn "3" and the order flag "Y", opens OrdDetailinfo and
		// closes this screen.
		case R.id.btnfirst:
			if (isOnline()) {
				mHandler1.removeMessages(what);
				isStop = true;
				CC1 = (MyApp) getApplicationContext();
				CC1.set_info_gbn("3");
				CC1.set_vorder_gbn("Y");
				intent = new Intent(this, OrdDetailinfo.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				finish();
			}
			break;
			
		// Card payment or cancel for the order. It runs only when the payment type is 카드, and
		// get_m_BRAN_CARDGB() then selects the external card app; in every branch an empty
		// s_ok_num starts an approval and a stored one starts a cancel.
		case R.id.cmdcard:
			s_cardpay = "";
			MyApp CC4 = (MyApp) getApplicationContext();
			if (!CC4.get_m_ETC4().equals("카드"))
				return;

			// Types "1" and "2" do no local checks before their launcher, which builds the request
			// from the business number and MyApp's food amount.
			if (CC4.get_m_BRAN_CARDGB().equals("1")) {

				if (s_ok_num.equals("")) {
					paymentForPayNShop(CARD_PAYMENT);
				} else {
					paymentForPayNShop(CARD_PAYMENT_CANCEL);
				}
			}		
			if (CC4.get_m_BRAN_CARDGB().equals("2")) {

				if (s_ok_num.equals("")) {
					KICCPAAY(CARD_PAYMENT);
				} else {
					KICCPAAY(CARD_PAYMENT_CANCELK);
				}
			}
			// Type "4" needs a TID, a business number and a non-zero entered amount before SM4 is
			// called.
			if (CC4.get_m_BRAN_CARDGB().equals("4")) {
				if (CC4.get_m_tid().equals("")) {
					Toast.makeText(this, "TID번호가 없습니다.", Toast.LENGTH_SHORT).show();
					return;
				}
				if (s_saup_no.equals("")) {
					Toast.makeText(this, "사업자번호가 없습니다.",
							Toast.LENGTH_SHORT).show();
					return;
				}	
				EditText f_foodamt;
				f_foodamt = (EditText) findViewById(R.id.f_foodamt);
				String strfoodamt = f_foodamt.getText().toString()
						.replace(",", "");
				
				// After commas are removed, only the exact text "0" (spaces ignored) is refused
				// here.
				if (strfoodamt.trim().equals("0")) {
					Toast.makeText(getApplicationContext(), "음식금액을 입력하세요",
							Toast.LENGTH_LONG).show();
					return;

				}
			    // Splits MyApp's stored food amount, not the field text, into supply and tax by
			    // dividing by 1.1 and truncating: 15000 / 1.1 = 13636.36, so s_amount = 13636 and
			    // s_vat = 15000 - 13636 = 1364.
			    double dd = Integer.parseInt(CC4.get_m_food_amt().replace(",",
			    ""));
			    dd = dd / 1.1;
			    s_amount = (int) (double) (dd);
			    s_vat = Integer.parseInt(CC4.get_m_food_amt().replace(",", ""))- s_amount;
			    
				if (s_ok_num.equals("")) {
					SM4("card");
				} else {
					SM4("card_cancel");
				}
			}

			// Types "5", "11", "12" and "14" also require the owner name, address and phone;
			// KICCPAAY5 sends these as shop details.
			if (CC4.get_m_BRAN_CARDGB().equals("5")) {
				if (CC4.get_m_CUST_PRS().equals("")) {
					Toast.makeText(this, "대표자가 없습니다.", Toast.LENGTH_SHORT).show();
					return;
				}
				if (CC4.get_m_cust_addr().equals("")) {
					Toast.makeText(this, "주소가 없습니다.", Toast.LENGTH_SHORT).show();
					return;
				}
				if (CC4.get_m_CUST_TELNO().equals("")) {
					Toast.makeText(this, "전화번호가 없습니다.", Toast.LENGTH_SHORT).show();
					return;
				}							
				if (CC4.get_m_tid().equals("")) {
					Toast.makeText(this, "TID번호가 없습니다.", Toast.LENGTH_SHORT).show();
					return;
				}
				if (s_saup_no.equals("")) {
					Toast.makeText(this, "사업자번호가 없습니다.",
							Toast.LENGTH_SHORT).show();
					return;
				}

				EditText f_foodamt = (EditText) findViewById(R.id.f_foodamt);
				String strfoodamt = f_foodamt.getText().toString();
				// A blank field becomes "0", so the next check refuses it.
				if (strfoodamt.equals(""))
					strfoodamt = "0";

				if (strfoodamt.trim().equals("0")) {
					Toast.makeText(getApplicationContext(), "음식금액을 입력하세요",
							Toast.LENGTH_LONG).show();
					return;

				}
			    double dd = Integer.parseInt(CC4.get_m_food_amt().replace(",",
			    ""));
			    dd = dd / 1.1;
			    s_amount = (int) (double) (dd);
			    s_vat = Integer.parseInt(CC4.get_m_food_amt().replace(",", ""))- s_amount;
			    

				if (s_ok_num.equals("")) {
					KICCPAAY5(CARD_PAYMENT);
				} else {
					KICCPAAY5(CARD_PAYMENT_CANCELK);
				}

			}
			
			
			
			// Type "11" goes through the app-to-app library in DOWPAY, which uses s_amount and
			// s_vat from the split below.
			if (CC4.get_m_BRAN_CARDGB().equals("11")) {

				if (CC4.get_m_CUST_PRS().equals("")) {
					Toast.makeText(this, "대표자가 없습니다.", Toast.LENGTH_SHORT).show();
					return;
				}
				if (CC4.get_m_cust_addr().equals("")) {
					Toast.makeText(this, "주소가 없습니다.", Toast.LENGTH_SHORT).show();
					return;
				}
				if (CC4.get_m_CUST_TELNO().equals("")) {
					Toast.makeText(this, "전화번호가 없습니다.", Toast.LENGTH_SHORT).show();
					return;
				}							
				if (CC4.get_m_tid().equals("")) {
					Toast.makeText(this, "TID번호가 없습니다.", Toast.LENGTH_SHORT).show();
					return;
				}
				if (s_saup_no.equals("")) {
					Toast.makeText(this, "사업자번호가 없습니다.",
							Toast.LENGTH_SHORT).show();
					return;
				}

				EditText f_foodamt = (EditText) findViewById(R.id.f_foodamt);
				String strfoodamt = f_foodamt.getText().toString();
				if (strfoodamt.equals(""))
					strfoodamt = "0";

				if (strfoodamt.trim().equals("0")) {
					Toast.makeText(getApplicationContext(), "음식금액을 입력하세요",
							Toast.LENGTH_LONG).show();
					return;

				}
			    double dd = Integer.parseInt(CC4.get_m_food_amt().replace(",",
			    ""));
			    dd = dd / 1.1;
			    s_amount = (int) (double) (dd);
			    s_vat = Integer.parseInt(CC4.get_m_food_amt().replace(",", ""))- s_amount;
			    

				if (s_ok_num.equals("")) {
					DOWPAY(CARD_PAYMENT);
				} else {
					DOWPAY(CARD_PAYMENT_CANCELK);
				}

			}
			
			// Type "12" launches through KSNET with the same checks and split.
			if (CC4.get_m_BRAN_CARDGB().equals("12")) {

				if (CC4.get_m_CUST_PRS().equals("")) {
					Toast.makeText(this, "대표자가 없습니다.", Toast.LENGTH_SHORT).show();
					return;
				}
				if (CC4.get_m_cust_addr().equals("")) {
					Toast.makeText(this, "주소가 없습니다.", Toast.LENGTH_SHORT).show();
					return;
				}
				if (CC4.get_m_CUST_TELNO().equals("")) {
					Toast.makeText(this, "전화번호가 없습니다.", Toast.LENGTH_SHORT).show();
					return;
				}							
				if (CC4.get_m_tid().equals("")) {
					Toast.makeText(this, "TID번호가 없습니다.", Toast.LENGTH_SHORT).show();
					return;
				}
				if (s_saup_no.equals("")) {
					Toast.makeText(this, "사업자번호가 없습니다.",
							Toast.LENGTH_SHORT).show();
					return;
				}

				EditText f_foodamt = (EditText) findViewById(R.id.f_foodamt);
				String strfoodamt = f_foodamt.getText().toString();
				if (strfoodamt.equals(""))
					strfoodamt = "0";

				if (strfoodamt.trim().equals("0")) {
					Toast.makeText(getApplicationContext(), "음식금액을 입력하세요",
							Toast.LENGTH_LONG).show();
					return;

				}
			    double dd = Integer.parseInt(CC4.get_m_food_amt().replace(",",
			    ""));
			    dd = dd / 1.1;
			    s_amount = (int) (double) (dd);
			    s_vat = Integer.parseInt(CC4.get_m_food_amt().replace(",", ""))- s_amount;
			    

				if (s_ok_num.equals("")) {
					KSNET(CARD_PAYMENT);
				} else {
					KSNET(CARD_PAYMENT_CANCELK);
				}

			}
			
			// Type "14" passes "1" to FDATA for an approval and "0" for a cancel.
			if (CC4.get_m_BRAN_CARDGB().equals("14")) {

				if (CC4.get_m_CUST_PRS().equals("")) {
					Toast.makeText(this, "대표자가 없습니다.", Toast.LENGTH_SHORT).show();
					return;
				}
				if (CC4.get_m_cust_addr().equals("")) {
					Toast.makeText(this, "주소가 없습니다.", Toast.LENGTH_SHORT).show();
					return;
				}
				if (CC4.get_m_CUST_TELNO().equals("")) {
					Toast.makeText(this, "전화번호가 없습니다.", Toast.LENGTH_SHORT).show();
					return;
				}							
				if (CC4.get_m_tid().equals("")) {
					Toast.makeText(this, "TID번호가 없습니다.", Toast.LENGTH_SHORT).show();
					return;
				}
				if (s_saup_no.equals("")) {
					Toast.makeText(this, "사업자번호가 없습니다.",
							Toast.LENGTH_SHORT).show();
					return;
				}

				EditText f_foodamt = (EditText) findViewById(R.id.f_foodamt);
				String strfoodamt = f_foodamt.getText().toString();
				if (strfoodamt.equals(""))
					strfoodamt = "0";

				if (strfoodamt.trim().equals("0")) {
					Toast.makeText(getApplicationContext(), "음식금액을 입력하세요",
							Toast.LENGTH_LONG).show();
					return;

				}
			    double dd = Integer.parseInt(CC4.get_m_food_amt().replace(",",
			    ""));
			    dd = dd / 1.1;
			    s_amount = (int) (double) (dd);
			    s_vat = Integer.parseInt(CC4.get_m_food_amt().replace(",", ""))- s_amount;
			    

				if (s_ok_num.equals("")) {
					FDATA("1");
				} else {
					FDATA("0");
				}

			}
			
			break;
		// Additional payment. s_cardpay "1" makes CheckTypesTask4 save through cardresult_addsave.
		// Because s_ok_num is cleared first, each branch here takes its approval call, and the
		// screen treats the order as unapproved until the next full refresh reloads the number.
		case R.id.cmdcard1:
			s_cardpay = "1";
			s_ok_num = "";

			CC4 = (MyApp) getApplicationContext();
			if (!CC4.get_m_ETC4().equals("카드"))
				return;

			if (CC4.get_m_BRAN_CARDGB().equals("1")) {

				if (s_ok_num.equals("")) {
					paymentForPayNShop(CARD_PAYMENT);
				} else {
					paymentForPayNShop(CARD_PAYMENT_CANCEL);
				}
			}		
			if (CC4.get_m_BRAN_CARDGB().equals("2")) {

				if (s_ok_num.equals("")) {
					KICCPAAY(CARD_PAYMENT);
				} else {
					KICCPAAY(CARD_PAYMENT_CANCELK);
				}
			}
			if (CC4.get_m_BRAN_CARDGB().equals("4")) {
				
				if (CC4.get_m_tid().equals("")) {
					Toast.makeText(this, "TID번호가 없습니다.", Toast.LENGTH_SHORT).show();
					return;
				}
				if (s_saup_no.equals("")) {
					Toast.makeText(this, "사업자번호가 없습니다.",
							Toast.LENGTH_SHORT).show();
					return;
				}	
				EditText f_foodamt;
				f_foodamt = (EditText) findViewById(R.id.f_foodamt);
				String strfoodamt = f_foodamt.getText().toString().replace(",", "");
				if (strfoodamt.trim().equals("0")) {
					Toast.makeText(getApplicationContext(), "음식금액을 입력하세요",
							Toast.LENGTH_LONG).show();
					return;

				}

				if (s_ok_num.equals("")) {
					SM4("card");
				} else {
					SM4("card_cancel");
				}

			}

			else if (CC4.get_m_BRAN_CARDGB().equals("5")) {
				if (CC4.get_m_CUST_PRS().equals("")) {
					Toast.makeText(this, "대표자가 없습니다.", Toast.LENGTH_SHORT).show();
					return;
				}
				if (CC4.get_m_cust_addr().equals("")) {
					Toast.makeText(this, "주소가 없습니다.", Toast.LENGTH_SHORT).show();
					return;
				}
				if (CC4.get_m_CUST_TELNO().equals("")) {
					Toast.makeText(this, "전화번호가 없습니다.", Toast.LENGTH_SHORT).show();
					return;
				}							
				if (CC4.get_m_tid().equals("")) {
					Toast.makeText(this, "TID번호가 없습니다.", Toast.LENGTH_SHORT).show();
					return;
				}
				if (s_saup_no.equals("")) {
					Toast.makeText(this, "사업자번호가 없습니다.",
							Toast.LENGTH_SHORT).show();
					return;
				}
				

				EditText f_foodamt;
				f_foodamt = (EditText) findViewById(R.id.f_foodamt);
				String strfoodamt = f_foodamt.getText().toString().replace(",", "");
				if(strfoodamt.equals(""))
					strfoodamt = "0";
				if (strfoodamt.trim().equals("0")) {
					Toast.makeText(getApplicationContext(), "음식금액을 입력하세요",
							Toast.LENGTH_LONG).show();
					return;

				}

			    
				if (s_ok_num.equals("")) {
					KICCPAAY5(CARD_PAYMENT);
				} else {
					KICCPAAY5(CARD_PAYMENT_CANCELK);
				}

			}
			
			if (CC4.get_m_BRAN_CARDGB().equals("11")) {
				if (CC4.get_m_CUST_PRS().equals("")) {
					Toast.makeText(this, "대표자가 없습니다.", Toast.LENGTH_SHORT).show();
					return;
				}
				if (CC4.get_m_cust_addr().equals("")) {
					Toast.makeText(this, "주소가 없습니다.", Toast.LENGTH_SHORT).show();
					return;
				}
				if (CC4.get_m_CUST_TELNO().equals("")) {
					Toast.makeText(this, "전화번호가 없습니다.", Toast.LENGTH_SHORT).show();
					return;
				}							
				if (CC4.get_m_tid().equals("")) {
					Toast.makeText(this, "TID번호가 없습니다.", Toast.LENGTH_SHORT).show();
					return;
				}
				if (s_saup_no.equals("")) {
					Toast.makeText(this, "사업자번호가 없습니다.",
							Toast.LENGTH_SHORT).show();
					return;
				}
				
				EditText f_foodamt = (EditText) findViewById(R.id.f_foodamt);
				String strfoodamt = f_foodamt.getText().toString();
				if (strfoodamt.equals(""))
					strfoodamt = "0";

				if (strfoodamt.trim().equals("0")) {
					Toast.makeText(getApplicationContext(), "음식금액을 입력하세요",
							Toast.LENGTH_LONG).show();
					return;

				}
			    double dd = Integer.parseInt(CC4.get_m_food_amt().replace(",",
			    ""));
			    dd = dd / 1.1;
			    s_amount = (int) (double) (dd);
			    s_vat = Integer.parseInt(CC4.get_m_food_amt().replace(",", ""))- s_amount;
			    

				if (s_ok_num.equals("")) {
					DOWPAY(CARD_PAYMENT);
				} else {
					DOWPAY(CARD_PAYMENT_CANCELK);
				}

			}
			
			else if (CC4.get_m_BRAN_CARDGB().equals("12")) {
				if (CC4.get_m_CUST_PRS().equals("")) {
					Toast.makeText(this, "대표자가 없습니다.", Toast.LENGTH_SHORT).show();
					return;
				}
				if (CC4.get_m_cust_addr().equals("")) {
					Toast.makeText(this, "주소가 없습니다.", Toast.LENGTH_SHORT).show();
					return;
				}
				if (CC4.get_m_CUST_TELNO().equals("")) {
					Toast.makeText(this, "전화번호가 없습니다.", Toast.LENGTH_SHORT).show();
					return;
				}							
				if (CC4.get_m_tid().equals("")) {
					Toast.makeText(this, "TID번호가 없습니다.", Toast.LENGTH_SHORT).show();
					return;
				}
				if (s_saup_no.equals("")) {
					Toast.makeText(this, "사업자번호가 없습니다.",
							Toast.LENGTH_SHORT).show();
					return;
				}
				
				
				EditText f_foodamt = (EditText) findViewById(R.id.f_foodamt);
				String strfoodamt = f_foodamt.getText().toString();
				if (strfoodamt.equals(""))
					strfoodamt = "0";

				if (strfoodamt.trim().equals("0")) {
					Toast.makeText(getApplicationContext(), "음식금액을 입력하세요",
							Toast.LENGTH_LONG).show();
					return;

				}
			    double dd = Integer.parseInt(CC4.get_m_food_amt().replace(",",
			    ""));
			    dd = dd / 1.1;
			    s_amount = (int) (double) (dd);
			    s_vat = Integer.parseInt(CC4.get_m_food_amt().replace(",", ""))- s_amount;
			    

				if (s_ok_num.equals("")) {
					KSNET(CARD_PAYMENT);
				} else {
					KSNET(CARD_PAYMENT_CANCELK);
				}

			}
			if (CC4.get_m_BRAN_CARDGB().equals("14")) {

				if (CC4.get_m_CUST_PRS().equals("")) {
					Toast.makeText(this, "대표자가 없습니다.", Toast.LENGTH_SHORT).show();
					return;
				}
				if (CC4.get_m_cust_addr().equals("")) {
					Toast.makeText(this, "주소가 없습니다.", Toast.LENGTH_SHORT).show();
					return;
				}
				if (CC4.get_m_CUST_TELNO().equals("")) {
					Toast.makeText(this, "전화번호가 없습니다.", Toast.LENGTH_SHORT).show();
					return;
				}							
				if (CC4.get_m_tid().equals("")) {
					Toast.makeText(this, "TID번호가 없습니다.", Toast.LENGTH_SHORT).show();
					return;
				}
				if (s_saup_no.equals("")) {
					Toast.makeText(this, "사업자번호가 없습니다.",
							Toast.LENGTH_SHORT).show();
					return;
				}

				EditText f_foodamt = (EditText) findViewById(R.id.f_foodamt);
				String strfoodamt = f_foodamt.getText().toString();
				if (strfoodamt.equals(""))
					strfoodamt = "0";

				if (strfoodamt.trim().equals("0")) {
					Toast.makeText(getApplicationContext(), "음식금액을 입력하세요",
							Toast.LENGTH_LONG).show();
					return;

				}
			    double dd = Integer.parseInt(CC4.get_m_food_amt().replace(",",
			    ""));
			    dd = dd / 1.1;
			    s_amount = (int) (double) (dd);
			    s_vat = Integer.parseInt(CC4.get_m_food_amt().replace(",", ""))- s_amount;
			    

				if (s_ok_num.equals("")) {
					FDATA("1");
				} else {
					FDATA("0");
				}

			}
			
			break;

		// The food amount can't be edited when get_m_F_FOOD_UPNO() is "1"; otherwise a confirm
		// dialog sends the new amount through CheckTypesTask22.
		case R.id.cmdfoodamt:
			if (CC.get_m_F_FOOD_UPNO().equals("1")) {
				Toast.makeText(getApplicationContext(), "음식금액을 수정할 수 없습니다",
						Toast.LENGTH_LONG).show();
				return;
			}
			AlertDialog.Builder alert_confirm = new AlertDialog.Builder(
					OrdDetail.this);
			alert_confirm.setMessage("음식금액을 수정하시겠습니까?").setCancelable(false)
					.setPositiveButton("예",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									((EditText) findViewById(R.id.f_foodmon)).getText().toString()
											.replace(",", "").equals("");
									// A blank entry becomes "0" and is refused; a non-zero amount
									// is posted by order_save2 along with the installment field.
									String vamt = ((EditText) findViewById(R.id.f_foodamt)).getText()
											.toString().replace(",", "");
									if (vamt.equals(""))
										vamt = "0";
									if (vamt.equals("0")) {
										Toast.makeText(getApplicationContext(), "음식금액을 입력하세요",
												Toast.LENGTH_LONG).show();
									} else {
										CheckTypesTask22 task22 = new CheckTypesTask22();
										if (task22.getStatus() != AsyncTask.Status.RUNNING) {
											task22.execute(vamt);
										}
									}
								}
							}).setNegativeButton("취소",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {

								}
							});

			// 다이얼로그 생성
			AlertDialog alert = alert_confirm.create();
			// 다이얼로그 보여주기
			alert.setTitle("음식금액수정");
			alert.show();
			break;
			
		// Tapping the amount field clears it when the snapshot taken at the top of onClick was
		// "0", so the user types into an empty field.
		case R.id.f_foodamt:
			
			if (ss_amt.equals("0")) {
				EditText f_amt1 = (EditText) findViewById(R.id.f_foodamt);
				f_amt1.setText("");
			}
			
			break;
			
		// Sets MyActivity.v_kisa_trans to "Y", opens the Mykisa screen and closes this one.
		case R.id.btntrans:
			MyActivity.v_kisa_trans = "Y";
			intent = new Intent(this, Mykisa.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
			break;
			
		// Advances the order from its current screen status: "2" saves with f_gbn "3" through
		// CheckTypesTask1 and moves the screen to "4", while "3" and "4" save with f_gbn "5"
		// through CheckTypesTask.
		case R.id.orddetailpickup:
			
			CheckTypesTask3 task3456 = new CheckTypesTask3();
			if (task3456.getStatus() == AsyncTask.Status.RUNNING) {
                task3456.cancel(true);
                return;
			}

			CC4 = (MyApp) getApplicationContext();
			// Pickup plays the beep and stops the refresh before the save; order_saveendend then
			// closes the screen if the server replied.
			if (CC4.get_v_gbn().equals("2")) {
				mHandler1.removeMessages(what);
				isStop = true;
				pool.play(ddok, 1, 1, 0, 0, 1);

				CC4.set_v_gbn("4");
				CC4.set_vorder_gbn("Y");
				CheckTypesTask1 task50 = new CheckTypesTask1(); // 인스턴스 생성.
				if (task50.getStatus() == AsyncTask.Status.RUNNING) {
					return;
				}
				task50.execute(CC4.get_v_seq(), "3");
				break;

			} else if (CC4.get_v_gbn().equals("3")) {
				CC4.set_vorder_gbn("Y");
				String ss_cardpay = ((TextView) findViewById(R.id.f_etc4)).getText().toString();
				// Completion is refused with 카드승인정보가 없습니다 when the order is 배달대행, the rider's card
				// setting is "1", no approval number is stored and the payment-type label reads
				// 카드.
				if(CC4.get_m_ETC2().equals("배달대행") && CC4.get_m_kisa_cardyn().equals("1") && s_ok_num.equals("") && ss_cardpay.equals("카드")) {
					Toast.makeText(getApplicationContext(), "카드승인정보가 없습니다",
							Toast.LENGTH_LONG).show();;
				}else {
					mHandler1.removeMessages(what);
					isStop = true;
					pool.play(ddok, 1, 1, 0, 0, 1);

					CheckTypesTask task50 = new CheckTypesTask(); // 인스턴스 생성.
					if (task50.getStatus() == AsyncTask.Status.RUNNING) {
						return;
					}
					task50.execute(CC4.get_v_seq(), "5");
				}
				break;

			} else if (CC4.get_v_gbn().equals("4")) {
				CC4.set_vorder_gbn("Y");
				String ss_cardpay = ((TextView) findViewById(R.id.f_etc4)).getText().toString();
				// Same refusal as for status "3" but without the rider card setting, and the beep
				// is not played.
				if(CC4.get_m_ETC2().equals("배달대행") && s_ok_num.equals("") && ss_cardpay.equals("카드")) {
					Toast.makeText(getApplicationContext(), "카드승인정보가 없습니다",
							Toast.LENGTH_LONG).show();;
				}else {
					mHandler1.removeMessages(what);
					isStop = true;

					CheckTypesTask task50 = new CheckTypesTask(); // 인스턴스 생성.
					if (task50.getStatus() == AsyncTask.Status.RUNNING) {
						return;
					}
					task50.execute(CC4.get_v_seq(), "5");
				}
				break;
				
			}
			// 그 밖의 상태에서는 취소 처리로 이어진다
			case R.id.orddetailcancel:
				
				// A daily limit of 0 turns the daily check off; otherwise a cancel is blocked once
				// today's count reaches the limit, so limit 3 with count 3 is refused.
				if (cancelcnt > 0) {					
					if (cancelcntr >= cancelcnt) {
						Toast.makeText(getApplicationContext(), "일 취소제한 건수를 초과하였습니다",
								Toast.LENGTH_LONG).show();;
						return;
					}
				}
				
				// Each time band blocks only when its count is greater than its limit: limit 2
				// with count 3 is refused, count 2 passes.
				if (sF_CANCEL_SCNT > sF_CANCEL_CNT) {
					Toast.makeText(getApplicationContext(), "시간대별 취소제한 건수를 초과하였습니다",
							Toast.LENGTH_LONG).show();;
					return;
				}
		
				if (sF_CANCEL_SCNT1 > sF_CANCEL_CNT1) {
					Toast.makeText(getApplicationContext(), "시간대별 취소제한 건수를 초과하였습니다",
							Toast.LENGTH_LONG).show();;
					return;
				}
				
				if (sF_CANCEL_SCNT2 > sF_CANCEL_CNT2) {
					Toast.makeText(getApplicationContext(), "시간대별 취소제한 건수를 초과하였습니다",
							Toast.LENGTH_LONG).show();;
					return;
				}
				
				// Stops the refresh, then asks the server whether cancelling is still allowed;
				// CheckTypesTaskcan shows either the refusal or the confirm dialog.
				mHandler1.removeMessages(what);
				isStop = true;
				CC4 = (MyApp) getApplicationContext();
				CheckTypesTaskcan task4can = new CheckTypesTaskcan();
				if (task4can.getStatus() != AsyncTask.Status.RUNNING) {
					task4can.execute(CC4.get_v_seq());
				}	
								
				break;
				

			// Closes the screen when online; a pressgbn of "1" first resets the screen status to
			// "1".
			case R.id.ordclose:
				
				
				if (isOnline()) {
					mHandler1.removeMessages(what);
					isStop = true;
					CC4 = (MyApp) getApplicationContext();
					CC4.set_vorder_gbn("Y");
					if (CC4.get_v_pressgbn().equals("1"))
						CC4.set_v_gbn("1");
					finish(); 

				}
				break;
			
			// The same button shows the time summary when its caption is 배송시간 and opens the
			// arrival map for any other caption.
			case R.id.ordtime:
				CC4 = (MyApp) getApplicationContext();
				Button btnordtime;
				btnordtime = (Button) findViewById(R.id.ordtime);
				if (btnordtime.getText().equals("배송시간")) {
					order_time(CC4.get_my_seq());
				} else {

					s_addr = CC.get_m_cust_addr2() + CC.get_m_cust_addr2_detail();
					CC.set_info_gbn("2");
					if (s_addr != "") {

						if (CC.get_m_KISA_MAP().equals("1")) {
							intent = new Intent(this, Mymap.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
							startActivity(intent);
						}

						if (CC.get_m_KISA_MAP().equals("2")) {
							intent = new Intent(this, Mymap3.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
							startActivity(intent);
						}

						if (CC.get_m_KISA_MAP().equals("3")) {
							CC.set_m_zoom("15");
							intent = new Intent(this, Mymapn.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
							startActivity(intent);

						}
					}

				}
				break;
			case R.id.storeamt:
				
				intent = new Intent(this, Storeamt.class);
				startActivity(intent);
				
				break;	
				
			// For 배달대행 orders the payment-type label stops the refresh and opens PopupActivity;
			// this screen stays open, so onResume runs a full refresh when the user returns.
			case R.id.f_etc4:

				if (isOnline() == true) {
					CC4 = (MyApp) getApplicationContext();
					TextView f_etc2;
					f_etc2 = (TextView) findViewById(R.id.f_etc2);
					if (f_etc2.getText().toString().toString().equals("배달대행")) {
						mHandler1.removeMessages(what);
						isStop = true;
						Intent popupActivityIntent = new Intent(this, PopupActivity.class);
						startActivity(popupActivityIntent);
					}
				} else {
					return;
				}
				break;
			// Arrival map like btnarrive1, except that Mymapn opens at zoom 9.
			case R.id.ordmap:
				s_addr = CC.get_m_cust_addr2() + CC.get_m_cust_addr2_detail();
				CC.set_info_gbn("2");
				if (s_addr != "") {
					if (CC.get_m_KISA_MAP().equals("1")) {
						intent = new Intent(this, Mymap.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(intent);
					}
					if (CC.get_m_KISA_MAP().equals("2")) {
						intent = new Intent(this, Mymap3.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(intent);
					}
					if (CC.get_m_KISA_MAP().equals("3")) {
						CC.set_m_zoom("9");
						intent = new Intent(this, Mymapn.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(intent);
					}

				}
				break;
			
			// Opens a map app route by car, from the stored device position (get_my_lat,
			// get_my_lng) to g_lat and g_lng.
			case R.id.ordfind:
				if (isOnline()) {
	                     
		             intent = new android.content.Intent();
		             intent.setAction(android.content.Intent.ACTION_VIEW);
		             if(CC.get_info_gbn().equals("1")) {
		            	 intent.setData(android.net.Uri.parse("daummaps://route?sp="+CC.get_my_lat() +","+ CC.get_my_lng() +"&ep="+CC.get_g_lat()+","+CC.get_g_lng()+"&by=CAR"));
		             }else {
		            	 intent.setData(android.net.Uri.parse("daummaps://route?sp="+CC.get_my_lat() +","+ CC.get_my_lng() +"&ep="+CC.get_g_lat()+","+CC.get_g_lng()+"&by=CAR"));
		             }
		             
		             
		             startActivity(intent);
				}
	             break;
				

			// Opens the map for the customer's own address with info_gbn "3".
			case R.id.txtfirst:
				if (isOnline()) {

					s_addr = CC.get_m_cust_addr() + CC.get_m_cust_addr_detail();
					CC.set_info_gbn("3");
					if (s_addr != "") {

						if (CC.get_m_KISA_MAP().equals("1")) {
							intent = new Intent(this, Mymap.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
							startActivity(intent);
						}
						if (CC.get_m_KISA_MAP().equals("2")) {
							intent = new Intent(this, Mymap3.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
							startActivity(intent);
						}
						if (CC.get_m_KISA_MAP().equals("3")) {
							CC.set_m_zoom("15");
							intent = new Intent(this, Mymapn.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
							startActivity(intent);

						}
					}
					
				}
				break;
				
				case R.id.storekogi:
					intent = new Intent(this, StorereplyN.class);
					startActivity(intent);

					break;
				// Opens the SMS composer to the arrival phone with the store name and the minutes
				// typed in f_msg, so "10" gives a message ending in 10분 후에 도착 예정입니다.
				case R.id.cmdmsg1:
					String strhpno;
					String strkey;
					try {

						MyApp my = (MyApp) this.getApplicationContext();
						strhpno =my.get_m_CUST_HPNO2();

						Uri uri = Uri.parse("sms:" + strhpno);
						Intent it = new Intent(android.content.Intent.ACTION_SENDTO, uri);
						it.putExtra("sms_body", my.get_m_CUST_COMPNM()+ "에서 배달 " + ss_msg +"분 후에 도착 예정입니다");

						startActivity(it);

					} catch (Exception e) {
						e.printStackTrace();
					}
				break;
					
				// The preset text 문앞배송 gets a fixed message; any other msg1 text is sent in
				// parentheses after the store name.
				case R.id.cmdmsg2:
					try {
						MyApp my = (MyApp) this.getApplicationContext();
						strhpno =my.get_m_CUST_HPNO2();
						EditText testEdit = (EditText) findViewById(R.id.msg1);
						strkey = testEdit.getText().toString();

						Uri uri = Uri.parse("sms:" + strhpno);
						Intent it = new Intent(android.content.Intent.ACTION_SENDTO, uri);

						if (strkey.equals("문앞배송")) {
							it.putExtra("sms_body", my.get_m_CUST_COMPNM()+ "에서 배달  문앞에 놓고갑니다");
						} else {
							it.putExtra("sms_body", my.get_m_CUST_COMPNM()+ "에서 배달 (" + strkey + ")");
						}

						startActivity(it);

					} catch (Exception e) {
						e.printStackTrace();
					}
				break;
					
			default:
				break;
		}
				
	}

	/**
	 * Runs on the worker thread and asks the server whether the order may still be cancelled. An
	 * online call starts from an empty jsonString1 and stores the raw reply there; a network
	 * exception returns with it still empty.
	 */
	private void order_canlcelchk(String vseq) {
		if (isOnline()) {
			jsonString1 = "";

			StringBuilder jsonHtml2 = new StringBuilder();
			String content_url2 = "";
			final MyApp CC = (MyApp) getApplicationContext();
			try {
				URL url = new URL(
						"https://www.delivery.example/admin/metro/delvcancel_chk.asp?f_seq="
								+ vseq);
				;

				// 연결
				HttpURLConnection conn = (HttpURLConnection) url
						.openConnection();
				if (conn != null) {
					conn.setConnectTimeout(10000);
					conn.setUseCaches(false);
					// 연결되었으면.
					if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
						// 데이터 읽기
						BufferedReader br = new BufferedReader(
								new InputStreamReader(conn.getInputStream()));
						for (;;) {
							// 웹상에 보여지는 텍스트를 라인단위로 읽어 저장.
							String line = br.readLine();
							if (line == null)
								break;
							// 저장된 텍스트 라인을 jsonHtml에 붙여넣음
							jsonHtml2.append(line + "\n");
						}
						br.close();
					}
					conn.disconnect();
				}
				content_url2 += jsonHtml2.toString();
			} catch (Exception ex) {
				return;
			}
			
			jsonString1 += content_url2;

		}

	}

	/**
	 * Runs the cancel check behind a transparent, undimmed message at the bottom of the screen,
	 * then decides in order_canlcelchkend.
	 */
	private class CheckTypesTaskcan extends AsyncTask<String, Integer, Double> {

		ProgressDialog asyncDialog = new ProgressDialog(OrdDetail.this);

		@Override
		protected void onPreExecute() {

			asyncDialog.getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			asyncDialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(android.graphics.Color.TRANSPARENT));
			asyncDialog.getWindow().setGravity(Gravity.BOTTOM);
			asyncDialog.setMessage("체크중입니다..."); // 프로그레스 다이얼로그 메시지 설정.
			asyncDialog.show(); // 프로그레스 다이얼로그 보이기

			super.onPreExecute();
		}

		// 쓰레드가 일을 시작하면
		@Override
		protected Double doInBackground(String... params) {
			order_canlcelchk(params[0]);
			return null;
		}

		// 메모리 사용이 끝난 후.
		@Override
		protected void onPostExecute(Double result) {
			asyncDialog.dismiss(); // 프로그레스 다이얼로그 숨김.
			super.onPostExecute(result);
			// The decision runs on the UI thread after the message is dismissed, because it may
			// open a dialog.
			order_canlcelchkend();
		}

	}

	/**
	 * A non-empty array leads to the refusal, unless get_m_kisa_cancelyn1() is non-empty, which
	 * sends it down the "N" path; a reply that does not parse as an array shows nothing.
	 */
	private void order_canlcelchkend() {
		MyApp CC2 = (MyApp) getApplicationContext();
		try {
			JSONArray jsonArray = new JSONArray(jsonString1);
			if (jsonArray.length() > 0 && CC2.get_m_kisa_cancelyn1().equals("")) {
				order_cancelchk1("Y");
			} else {
				order_cancelchk1("N");
			}
		} catch (Exception e) {
		}

	}

	/**
	 * "Y" shows the refusal notice. "N" asks for confirmation only when the screen status is "2",
	 * and on 예 saves f_gbn "1" through CheckTypesTask2.
	 */
	private void order_cancelchk1(String strcncel) {
		if(strcncel.toString().equals("Y")) {
			final android.app.AlertDialog.Builder alert_confirm = new android.app.AlertDialog.Builder(OrdDetail.this);
			alert_confirm.setMessage("배차하고 1분이 지나면 취소가 안됩니다 \n사무실로 문의바랍니다").setCancelable(false).setPositiveButton("확인",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

						}
					});

			// 다이얼로그 생성
			final android.app.AlertDialog alert = alert_confirm.create();
			// 다이얼로그 보여주기
			alert.setTitle("오더취소실패");
			alert.show();
			return;
		}else {
			MyApp CC = (MyApp) getApplicationContext();
			final String status = CC.get_v_gbn();
			if(status.equals("2")) {
				final android.app.AlertDialog.Builder alert_confirm = new android.app.AlertDialog.Builder(OrdDetail.this);
				alert_confirm.setMessage("취소하시겠습니까?").setCancelable(false).setPositiveButton("예",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								MyApp CC4 = (MyApp) getApplicationContext();
								CheckTypesTask2 task100235 = new CheckTypesTask2();
								if (task100235.getStatus() != AsyncTask.Status.RUNNING) {
									task100235.execute(CC4.get_v_seq());
								}	

							}
						}).setNegativeButton("취소",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {


							}
						});

				// 다이얼로그 생성
				final android.app.AlertDialog alert = alert_confirm.create();
				// 다이얼로그 보여주기
				alert.setTitle("오더취소");
				alert.show();
			}
			return;
		}	
		
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();

	}

	/**
	 * Leaving the screen drops the pending ticks and sets isStop, so Init_detail will not schedule
	 * any more.
	 */
	@Override
	protected void onStop() {
		mHandler1.removeMessages(what);
		isStop = true;
		super.onStop();
	}

	/**
	 * Each resume starts a full refresh. If the activity was opened with a data URI, its query
	 * parameters are read as a card app's result and handled the way onActivityResult handles one.
	 */
	@Override
	protected void onResume() {
		MyApp CC = (MyApp) getApplicationContext();
		CheckTypesTask3 task3666 = new CheckTypesTask3();
		task3666.execute(CC.get_v_seq());

		Intent intent = getIntent();
		Uri uri = intent.getData();
		if (uri != null) {
			CheckTypesTask4 task4 = new CheckTypesTask4();
			try {
				String cardNo = uri.getQueryParameter("cardNo");
				String purchase = uri.getQueryParameter("puchasCmpnyNm");
				String amount = CC.get_m_food_amt().toString();

				String setleSuccesAt = uri.getQueryParameter("setleSuccesAt");
				String setleMssage = uri.getQueryParameter("setleMssage");
				String confmNo = uri.getQueryParameter("confmNo");
				String confmDe = uri.getQueryParameter("confmDe");
				// The returned date gets "20" prepended before it is saved and shown.
				confmDe = "20" + confmDe;

				String delngSe = uri.getQueryParameter("delngSe");
				if (s_ok_num == null)
					s_ok_num = "";

				// delngSe "1" is an approval: CheckTypesTask4 saves it and CardR3 shows it. Any
				// other value goes to CardR4, whose 확인 button does the save. A missing delngSe
				// throws, and the catch below shows the exception text.
				if (delngSe.equals("1")) {
					// get_v_ddos() "1" URL-encodes the card name and approval number, "2" keeps
					// them raw, and any other value leaves card_name and ok_num as they were.
					if (CC.get_v_ddos().equals("1")) {
						try {
							card_name = URLEncoder.encode(purchase, "utf-8");
							ok_num = URLEncoder.encode(confmNo, "utf-8");
						} catch (UnsupportedEncodingException e) {
							card_name = "";
							ok_num = "";
						}
					}

					if (CC.get_v_ddos().equals("2")) {
						card_name = purchase;
						ok_num = confmNo;
					}
					str8022 = "010";
					apprdte = confmDe;
					pay8023 = amount;
					// The amount saved is MyApp's food amount, not a value from the URI.
					task4.execute(new String[] { str8022, amount, card_name,
							ok_num, confmDe });
					CardR3(purchase);
				} else {
					str8022 = "020";
					CardR4(confmNo, confmDe, amount);
				}

			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
			}

		}

		super.onResume();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	@Override
	public void onPause() {
		// Same stop as onStop, so the refresh also halts when another activity, such as a card
		// app, covers this screen.
		mHandler1.removeMessages(what);
		isStop = true;
		super.onPause();

	}

	@Override
	public void onDestroy() {
		// Tears the screen down: it ends the card app process if it is running, stops the refresh,
		// releases the sound pool, drops references, recycles the view tree and empties the cache
		// directory.
		super.onDestroy();
				
		activityManager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);

		List<ActivityManager.RunningAppProcessInfo> list = activityManager.getRunningAppProcesses();

		// The package name compared here is the one KICCPAAY5 launches; killBackgroundProcesses
		// only ends a background process and needs the KILL_BACKGROUND_PROCESSES permission.
		for (int i = 0; i < list.size(); i++) {
			if ("kr.co.kicc.ecm".equals(list.get(i).processName))
				((ActivityManager) getSystemService(ACTIVITY_SERVICE)).killBackgroundProcesses("kr.co.kicc.ecm");
		}		
		
		MyActivity.OrdDetailYn = "";
		mHandler1.removeMessages(what);
		isStop = true;
		// Frees the loaded beep before the pool reference is dropped.
		pool.release();
		pool = null;
		button = null;
		textview = null;
		pool = null;
		s_addr = null;
		s_saup_no = null;
		s_str8022 = null;
		s_authDate = null;
		s_ok_num = null;
		s_pay8023 = null;
		cancel_yn = null;
		mContext = null;
		jsonString1 = null;
		jsonString2 = null;

		// Hands the whole view tree to RecursiveUtils.recursiveRecycle, then empties the app cache
		// directory.
		RecursiveUtils.recursiveRecycle(getWindow().getDecorView());
		clearApplicationCache(null);
		

	}

	// 캐시 디렉터리 아래의 파일을 재귀적으로 삭제
	private void clearApplicationCache(File dir) {
		// A null argument starts at the app cache directory. The recursion deletes files at every
		// depth but leaves the directories in place.
		if (dir == null)
			dir = getCacheDir();
		if (dir == null)
			return;

		// listFiles returns null for an unreadable or non-directory path; the NullPointerException
		// on children.length is then caught and ignored.
		File[] children = dir.listFiles();
		try {
			for (int i = 0; i < children.length; i++) {
				if (children[i].isDirectory())
					clearApplicationCache(children[i]);
				else
					children[i].delete();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Pickup save: shows a spinner, calls order_save on the worker thread with the sequence and
	 * f_gbn, then order_saveendend closes the screen if the server replied.
	 */
	private class CheckTypesTask1 extends AsyncTask<String, Integer, Double> {
		
		ProgressDialog asyncDialog = new ProgressDialog(OrdDetail.this);

		@Override
		protected void onPreExecute() {
			asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); // 원형 스타일로 설정
			asyncDialog.setMessage("처리중입니다..."); // 프로그레스 다이얼로그 메시지 설정.
			asyncDialog.show(); // 프로그레스 다이얼로그 보이기

			super.onPreExecute();
		}

		// 쓰레드가 일을 시작하면
		@Override
		protected Double doInBackground(String... params) {
			order_save(params[0], params[1]);
			return null;
		}

		// 메모리 사용이 끝난 후.
		@Override
		protected void onPostExecute(Double result) {
			asyncDialog.dismiss(); // 프로그레스 다이얼로그 숨김.
			order_saveendend();
			super.onPostExecute(result);
		}
	}

	/**
	 * Periodic quick refresh. Its ProgressDialog is never shown, so dismiss has no effect. It
	 * fetches the order, then updates only the food amount fields through order_searchend3.
	 */
	private class CheckTypesTask33 extends AsyncTask<String, Integer, Double> {
			
			ProgressDialog asyncDialog = new ProgressDialog(OrdDetail.this);
			
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}

			// 쓰레드가 일을 시작하면
			@Override
			protected Double doInBackground(String... params) {
				order_search(params[0]);
				return null;
			}

			// 메모리 사용이 끝난 후.
			@Override
			protected void onPostExecute(Double result) {
				asyncDialog.dismiss(); // 프로그레스 다이얼로그 숨김.
				super.onPostExecute(result);
				order_searchend3();
			}
	}

	/**
	 * Full refresh, started from onResume, cardresult_saveend and CheckTypeTask22end;
	 * order_searchend re-parses the reply and re-renders every field.
	 */
	private class CheckTypesTask3 extends AsyncTask<String, Integer, Double> {
			
			ProgressDialog asyncDialog = new ProgressDialog(OrdDetail.this);
			
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}

			// 쓰레드가 일을 시작하면
			@Override
			protected Double doInBackground(String... params) {
				order_search(params[0]);
				return null;
			}

			// 메모리 사용이 끝난 후.
			@Override
			protected void onPostExecute(Double result) {
				asyncDialog.dismiss(); // 프로그레스 다이얼로그 숨김.
				super.onPostExecute(result);
				order_searchend();
			}
	}

	/**
	 * Completion save through order_saveend, followed by order_saveendend on the UI thread.
	 */
	private class CheckTypesTask extends AsyncTask<String, Integer, Double> {
		ProgressDialog asyncDialog = new ProgressDialog(OrdDetail.this);

		@Override
		protected void onPreExecute() {
			asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			asyncDialog.setMessage("처리중입니다...");
			asyncDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Double doInBackground(String... params) {
			order_saveend(params[0], params[1]);
			return null;
		}

		// 메모리 사용이 끝난 후.
		@Override
		protected void onPostExecute(Double result) {
			asyncDialog.dismiss();
			super.onPostExecute(result);
			order_saveendend();
		}
	}

	/**
	 * Cancel save: order_save with f_gbn "1", then CheckTypeTask2end lowers a pending counter and
	 * closes the screen.
	 */
	private class CheckTypesTask2 extends AsyncTask<String, Integer, Double> {
		ProgressDialog asyncDialog = new ProgressDialog(OrdDetail.this);

		@Override
		protected void onPreExecute() {
			asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			asyncDialog.setMessage("처리중입니다...");
			asyncDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Double doInBackground(String... params) {
			order_save(params[0], "1");
			return null;
		}

		// 메모리 사용이 끝난 후.
		@Override
		protected void onPostExecute(Double result) {
			asyncDialog.dismiss();
			// CheckTypeTask2end runs whether or not the save got a reply.
			CheckTypeTask2end();
			super.onPostExecute(result);
		}
	}

	/**
	 * Posts the edited food amount through order_save2, then CheckTypeTask22end refreshes the
	 * screen and confirms.
	 */
	private class CheckTypesTask22 extends AsyncTask<String, Integer, Double> {
		ProgressDialog asyncDialog = new ProgressDialog(OrdDetail.this);

		@Override
		protected void onPreExecute() {
			asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			asyncDialog.setMessage("처리중입니다...");
			asyncDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Double doInBackground(String... params) {
			order_save2(params[0]);
			return null;
		}

		// 메모리 사용이 끝난 후.
		@Override
		protected void onPostExecute(Double result) {
			asyncDialog.dismiss();
			CheckTypeTask22end();
			super.onPostExecute(result);
		}
	}

	/**
	 * Posts one card result, given as five values in the order str8022, amount, card name,
	 * approval number, date; cardresult_saveend then closes or refreshes the screen.
	 */
	private class CheckTypesTask4 extends AsyncTask<String, Integer, Double> {
		ProgressDialog asyncDialog = new ProgressDialog(OrdDetail.this);

		@Override
		protected void onPreExecute() {
			asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); // 원형 스타일로 설정
			asyncDialog.setMessage("처리중입니다..."); // 프로그레스 다이얼로그 메시지 설정.
			asyncDialog.show(); // 프로그레스 다이얼로그 보이기

			super.onPreExecute();
		}

		// 쓰레드가 일을 시작하면
		@Override
		protected Double doInBackground(String... params) {

			// The additional-payment save is used only after a cmdcard1 click, which sets
			// s_cardpay to "1".
			if (s_cardpay.equals("1")) {
				cardresult_addsave(params[0], params[1], params[2], params[3],
						params[4]);
			} else {
				cardresult_save(params[0], params[1], params[2], params[3],
						params[4]);
			}

			return null;
		}

		// 메모리 사용이 끝난 후.
		@Override
		protected void onPostExecute(Double result) {
			asyncDialog.dismiss(); // 프로그레스 다이얼로그 숨김.
			super.onPostExecute(result);
			cardresult_saveend();
		}
	}


	/**
	 * Completion save on the worker thread, sending the sequence, f_gbn, device key and rider
	 * fields. s_saveend is cleared first and holds the reply only when the request finishes
	 * without an exception; a non-200 reply also leaves it empty. order_saveendend uses it as the
	 * success signal.
	 */
	public void order_saveend(String vseq, String vFgbn) {
		String str_Hpno = MyActivity.text_KEY_ID;

		StringBuilder jsonHtml = new StringBuilder();
		String content_url = "";
		s_saveend = "";
		MyApp CC = (MyApp) getApplicationContext();
		try {
			URL url = new URL(
					"https://www.delivery.example/admin/metro/delvsave.asp?f_seq="
							+ vseq + "&f_gbn=" + vFgbn + "&f_hpno=" + str_Hpno
							+ "&my_seq=" + CC.get_my_seq() + "&my_kisa_jobgb="
							+ CC.get_my_kisa_jobgb());
			;

			// 연결
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			if (conn != null) {
				conn.setConnectTimeout(10000);
				conn.setUseCaches(false);
				// 연결되었으면.
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					// 데이터 읽기
					BufferedReader br = new BufferedReader(
							new InputStreamReader(conn.getInputStream()));
					for (;;) {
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
			content_url += jsonHtml.toString();
			s_saveend = content_url;

		} catch (Exception ex) {

		}

	}
	
	/**
	 * Shows the receipt, dispatch, pickup and completion times stored in MyApp in a dialog that
	 * closes on 확인.
	 */
	private void order_time(String vseq) {

		MyApp CC = (MyApp) getApplicationContext();

		final android.app.AlertDialog.Builder alert_confirm = new android.app.AlertDialog.Builder(
				OrdDetail.this);
		alert_confirm.setMessage(
				"접수시간 " + CC.get_m_order_time() +"\n"
						+ "배차시간 " + CC.get_m_select_time() +"\n"
						+ "픽업시간 " + CC.get_m_pick_time() +"\n"
						+ "완료시간 "  + CC.get_m_end_time())
		.setCancelable(false)
				.setPositiveButton("확인",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								
							}
						});

		// 다이얼로그 생성
		final android.app.AlertDialog alert = alert_confirm.create();
		// 다이얼로그 보여주기
		alert.setTitle("배송시간");
		alert.show();

	}

	/**
	 * UI-thread step after a save. An empty s_saveend shows 통신오류 and keeps the screen open;
	 * otherwise it sets pressgbn and the screen status to "1" and the order flag to "Y", then
	 * finishes.
	 */
	private void order_saveendend() {
		try {
			Thread.sleep(100);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		if (s_saveend.equals("")) {
			Toast.makeText(this, "통신오류", Toast.LENGTH_SHORT).show();
			return;
		}
		MyApp CC2 = (MyApp) getApplicationContext();
		// An empty rider count on MyActivity is set to "0".
		if (MyActivity.v_F_KISA_CNT.equals(""))
			MyActivity.v_F_KISA_CNT = "0";
		CC2.set_v_pressgbn("1");
		CC2.set_v_gbn("1");
		CC2.set_vorder_gbn("Y");
		finish();

	}

	/**
	 * After a card result is saved, 배달대행 orders close the screen; other orders stay and get a full
	 * refresh, so the new approval shows and the card button turns into a cancel.
	 */
	private void cardresult_saveend() {
		MyApp CC2 = (MyApp) getApplicationContext();
		if (CC2.get_m_ETC2().equals("배달대행") ) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			if (MyActivity.v_F_KISA_CNT.equals(""))
				MyActivity.v_F_KISA_CNT = "0";
			CC2.set_v_pressgbn("1");
			CC2.set_v_gbn("1");
			CC2.set_vorder_gbn("Y");
			finish();
		} else {
			CheckTypesTask3 task30 = new CheckTypesTask3();
			task30.execute(CC2.get_v_seq());
		}

	}

	/**
	 * Sets the screen status to "4", waits 100 ms and finishes.
	 */
	private void CheckTypeTask1end() {
		 try {

			MyApp CC = (MyApp) getApplicationContext();

			CC.set_v_gbn("4");
			
			Thread.sleep(100);
			finish();
		 }catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Resets the status to "1" and lowers one MyApp order counter by one: get_m_order_kcnt when
	 * the departure district name starts with "@", get_m_order_jcnt otherwise, so "5" becomes "4".
	 */
	private void CheckTypeTask2end() {

		MyApp CC = (MyApp) getApplicationContext();

		CC.set_v_gbn("1");
		if (CC.get_m_CUST_ADDRDONGNM1().startsWith("@"))
			CC.set_m_order_kcnt(Integer.toString(Integer.parseInt(CC.get_m_order_kcnt()) - 1));
		else
			CC.set_m_order_jcnt(Integer.toString(Integer.parseInt(CC.get_m_order_jcnt()) - 1));	
		finish();
	}

	/**
	 * The refresh started first delivers its result only after this method returns, so the amount
	 * stored below is then replaced by the server's value.
	 */
	private void CheckTypeTask22end() {
		MyApp CC = (MyApp) getApplicationContext();
		CheckTypesTask3 task30 = new CheckTypesTask3();
		task30.execute(CC.get_v_seq());

		EditText f_foodamt = (EditText) findViewById(R.id.f_foodamt);
		CC.set_m_food_amt(f_foodamt.getText().toString().replace(",", ""));

		Toast toast = Toast.makeText(getApplicationContext(), "음식금액이 수정되었습니다",
				Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 100);
		toast.show();
	}
	
	/**
	 * Status save on the worker thread, used for pickup (f_gbn "3") and cancel (f_gbn "1"). It
	 * sends the device key, rider fields and the cac setting, and stores the reply in s_saveend,
	 * which stays empty when offline or on failure.
	 */
	private void order_save(String vseq, String vFgbn) {
		s_saveend = "";
		if (isOnline()) {
			String str_Hpno = MyActivity.text_KEY_ID;

			StringBuilder jsonHtml = new StringBuilder();
			String content_url = "";
			MyApp CC = (MyApp) getApplicationContext();
			try {
				URL url = new URL(
						"https://www.delivery.example/admin/metro/delvsave_new.asp?f_seq="
								+ vseq + "&f_gbn=" + vFgbn + "&f_hpno="
								+ str_Hpno + "&my_seq=" + CC.get_my_seq()
								+ "&my_kisa_jobgb=" + CC.get_my_kisa_jobgb() + "&cac=" + CC.get_m_cac_gbn());
				;

				// 연결
				HttpURLConnection conn = (HttpURLConnection) url
						.openConnection();
				if (conn != null) {
					conn.setConnectTimeout(10000);
					conn.setUseCaches(false);
					// 연결되었으면.
					if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
						// 데이터 읽기
						BufferedReader br = new BufferedReader(
								new InputStreamReader(conn.getInputStream()));
						for (;;) {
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
				
				content_url += jsonHtml.toString();
				s_saveend = content_url;
			} catch (Exception ex) {

			}

		} else {

		}
	}

	/**
	 * Posts the new food amount, the installment months and the order sequence as a UTF-8 form,
	 * with 5-second connect and socket timeouts; the response and any errors are ignored.
	 */
	private void order_save2(String vamt) {
		MyApp CC = (MyApp) this.getApplicationContext();
		String vf_mon = "";

		EditText amt = (EditText) findViewById(R.id.f_foodmon);
		vf_mon = amt.getText().toString().replace(",", "");
		// A blank installment field is sent as "0".
		if (vf_mon.equals(""))
			vf_mon = "0";

		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs
				.add(new BasicNameValuePair("seq", CC.get_v_seq()));
		nameValuePairs.add(new BasicNameValuePair("f_amt1", vamt));
		nameValuePairs.add(new BasicNameValuePair("f_mon", vf_mon));

		HttpClient httpClient = new DefaultHttpClient();

		// 요청 시간 지정
		HttpParams params = httpClient.getParams();
		HttpConnectionParams.setConnectionTimeout(params, 5000);
		HttpConnectionParams.setSoTimeout(params, 5000);

		HttpPost httpPost = new HttpPost(
				"https://www.delivery.example/admin/metro/delvsave_foodn.asp");
		String response = null;
		try {

			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
					"UTF-8"));
			ResponseHandler<String> responseHandler = new BasicResponseHandler();
			response = httpClient.execute(httpPost, responseHandler);

		} catch (ClientProtocolException e) {

		} catch (IOException e) {
		}

	}

	
	/**
	 * Launches the type "1" card app through a custom-scheme link. An approval carries the
	 * business number, food amount and PayType 0; a cancel (tranNo 2) also carries the stored
	 * approval number, six characters of the approval date and the installment count.
	 */
	private void paymentForPayNShop(int tranNo) {
		// Keeps the refresh loop from re-arming while the card app is in front.
		isStop = true;

		String browser_Uri = "";
		
		MyApp CC = (MyApp) getApplicationContext();
		try {
		
		CheckTypesTask3 task456 = new CheckTypesTask3();
		if (task456.getStatus() == AsyncTask.Status.RUNNING) {
            task456.cancel(true);
            return;
		}	else {	
		
			
			if (tranNo == 0) { // 승인요청
				// A "0" amount is replaced by an empty string in MyApp before it goes into the
				// link.
				if (CC.get_m_food_amt().equals("0"))
					CC.set_m_food_amt("");
				
				browser_Uri = "paynshop2://paynshop2bd_scheme?" 
					+ "BusinessNo=" + s_saup_no
					+ "&TotalAmount="	+ CC.get_m_food_amt()
					+ "&PayType=" + CARD_PAYMENT;
							
			
			} else if (tranNo == 2) { // 취소요청
				// A cancel needs at least 8 characters in s_authDate so that substring(2, 8) is in
				// range; shorter values return without launching. For "ABCDEFGH" the link gets
				// "CDEFGH".
				if (s_authDate.length() < 8)
					return;
				browser_Uri = "paynshop2://paynshop2bd_scheme?" 
					+ "BusinessNo=" + s_saup_no
					+ "&TotalAmount="	+ s_pay8023
					+ "&PayType=" + CARD_PAYMENT_CANCEL;
			
				// ReCheck=1 is added unless the card button reads 카드결제.
				if (((Button) findViewById(R.id.cmdcard)).getText().toString().equals("카드결제"))
					browser_Uri = browser_Uri 
						+ "&AuthNo=" + s_ok_num
						+ "&AuthDate=" + s_authDate.substring(2, 8)
						+ "&Installment=" + String.valueOf(installment);
				else
					browser_Uri = browser_Uri 
						+ "&AuthNo=" + s_ok_num
						+ "&AuthDate=" + s_authDate.substring(2, 8)
						+ "&Installment=" + String.valueOf(installment)
						+ "&ReCheck=1";
			} 
		
			Intent in = new Intent("android.intent.action.VIEW", Uri.parse(browser_Uri));

			in.addCategory(Intent.CATEGORY_BROWSABLE);
			in.addCategory(Intent.CATEGORY_DEFAULT);
			// The request code is tranNo, so onActivityResult sees 0 for an approval and 2 for a
			// cancel.
			startActivityForResult(in, tranNo);	
			
		}
		
		
		} catch (Exception e) {
			// 앱이 설치되어 있지 않으면 마켓으로 이동
			Intent intent1 = new Intent(Intent.ACTION_VIEW);
			intent1.addCategory(Intent.CATEGORY_DEFAULT);
			intent1.setData(Uri.parse("market://details?id=com.apers.developer.animir.paynshop2bd.forsmartro"));
			startActivity(intent1);
		}	
	}
	
	

	/**
	 * Type "2" launcher: TranNo 0 for an approval, or TranNo 1 with AppRovalNum and the full
	 * AppRovalDate for a cancel. The request code is tranNo, matching onActivityResult's checks
	 * for 0 and CARD_PAYMENT_CANCELK.
	 */
	private void KICCPAAY(int tranNo) {
		isStop = true;

		String browser_Uri = "";

		MyApp CC = (MyApp) getApplicationContext();
		try {

			CheckTypesTask3 task45 = new CheckTypesTask3();
			if (task45.getStatus() == AsyncTask.Status.RUNNING) {
	            task45.cancel(true);
	            return;
			}	else {	
				if (tranNo == 0) { // 승인요청
					if (CC.get_m_food_amt().equals("0"))
						CC.set_m_food_amt("");
					browser_Uri = "paynshop2Kicc://paynshop2bd_scheme?" 
							+ "BusinessNo=" + s_saup_no
							+ "&TotalAmount=" + CC.get_m_food_amt() 
							+ "&TranNo=" + CARD_PAYMENT;
				} else if (tranNo == 1) { // 취소요청
					// A cancel needs an approval date of at least 8 characters; a shorter one
					// returns without launching.
					if (s_authDate.length() < 8)
						return;
					browser_Uri = "paynshop2Kicc://paynshop2bd_scheme?" 
							+ "BusinessNo=" + s_saup_no
							+ "&TotalAmount=" + s_pay8023 
							+ "&TranNo=" + CARD_PAYMENT_CANCELK;
							browser_Uri = browser_Uri +
					 		"&AppRovalNum=" + s_ok_num +
							  "&AppRovalDate=" + s_authDate;
				
				}
				
				Intent in = new Intent("android.intent.action.VIEW",
						Uri.parse(browser_Uri));
				in.addCategory(Intent.CATEGORY_BROWSABLE);
				in.addCategory(Intent.CATEGORY_DEFAULT);
				startActivityForResult(in, tranNo);
			}

		} catch (Exception e) {
			// Any exception while building or starting the link opens the store page of the
			// expected app.
			Intent intent1 = new Intent(Intent.ACTION_VIEW);
			intent1.addCategory(Intent.CATEGORY_DEFAULT);
			intent1.setData(Uri.parse("market://details?id=com.apers.developer.animir.kiccpaynshop2bd"));
			startActivity(intent1);
		}

	}

	/**
	 * Builds the type "4" card app link as one query string and starts it with request code 1;
	 * "card" starts an approval, and "card_cancel" starts a cancel that carries the stored
	 * approval number and date.
	 */
	private void SM4(String Dtype) {

		try {
			Intent intent = new Intent("android.intent.action.VIEW");
			String strLinkMode = "";
			String strDongleModel = EXTERNAL_CALL_DONGLETYPE + "=";

			EditText testEdit = (EditText) findViewById(R.id.f_foodmon);
			String strInst = testEdit.getText().toString().replace(",", "");
			// A blank installment field counts as 0, which also leaves the installment parameter
			// out below.
			if (strInst.equals(""))
				strInst = "0";

			MyApp CC = (MyApp) getApplicationContext();

			// dongletype gets the digit only for settings "1" to "7"; any other setting sends it
			// with an empty value.
			if (CC.get_m_dongle().equals("1"))
				strDongleModel += "1";
			if (CC.get_m_dongle().equals("2"))
				strDongleModel += "2";
			if (CC.get_m_dongle().equals("3"))
				strDongleModel += "3";
			if (CC.get_m_dongle().equals("4"))
				strDongleModel += "4";
			if (CC.get_m_dongle().equals("5"))
				strDongleModel += "5";
			if (CC.get_m_dongle().equals("6"))
				strDongleModel += "6";
			if (CC.get_m_dongle().equals("7"))
				strDongleModel += "7";

			String strReceiptMode = EXTERNAL_CALL_RECEIPTMODE + "=" + "1";

			strLinkMode = EXTERNAL_CALL_FLAG + "=" + "normal";

			CC = (MyApp) getApplicationContext();
			isStop = true;
			String strTotalAmount = EXTERNAL_CALL_TOTALAMOUNT + "="
					+ CC.get_m_food_amt();

			String strAmount = EXTERNAL_CALL_AMOUNT + "=" + s_amount;
			String strVat = EXTERNAL_CALL_SURTAX + "=" + s_vat;
			String strApproveNo = EXTERNAL_CALL_AUTHED_NO + "=" + s_ok_num;
			String strApproveDate = EXTERNAL_CALL_AUTHED_DATE + "=" + s_authDate;

			if (Dtype.equals("card")) {
				String strTranType = EXTERNAL_CALL_TRANTYPE + "=" + "card";
				String strInstallment = EXTERNAL_CALL_INST + "=" + strInst;

				// With installment 0 the link holds mode, amount and trantype; with a non-zero
				// count such as 3, installment=3 is appended.
				if (strInst.equals("0"))
					strLinkMode = "smartroapp://freepaylink?" + strLinkMode
							+ "&" + strAmount + "&" + strTranType;
				else
					strLinkMode = "smartroapp://freepaylink?" + strLinkMode
							+ "&" + strAmount + "&" + strTranType + "&"
							+ strInstallment;
			} else if (Dtype.equals("card_cancel")) {
				String strTranType = EXTERNAL_CALL_TRANTYPE + "="
						+ "card_cancel";
				String strInstallment = EXTERNAL_CALL_INST + "=" + strInst;

				if (strInst.equals("0"))
					strLinkMode = "smartroapp://freepaylink?" + strLinkMode
							+ "&" + strAmount + "&" + strTranType + "&"
							+ strApproveNo + "&" + strApproveDate;
				else
					strLinkMode = "smartroapp://freepaylink?" + strLinkMode
							+ "&" + strAmount + "&" + strTranType + "&"
							+ strApproveNo + "&" + strApproveDate + "&"
							+ strInstallment;
			} else {
				strLinkMode = null;
			}

			// Common tail for both types: supply, tax and total amounts, then tranno, business
			// number, TID, receipt mode 1 and dongle type.
			strLinkMode += "&" + strAmount + "&" + strVat + "&"
					+ strTotalAmount;
			String strTranNo = EXTERNAL_CALL_TRANNO + "=" + strtranno;
			String strCatId = EXTERNAL_CALL_CATID + "=" + CC.get_m_tid();
			String strBizNo = EXTERNAL_CALL_BIZNO + "=" + s_saup_no;

			strLinkMode += "&" + strTranNo + "&" + strBizNo + "&" + strCatId;

			strLinkMode += "&" + strReceiptMode;
			strLinkMode += "&" + strDongleModel;

			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			intent.addCategory(Intent.CATEGORY_DEFAULT);

			intent.setData(Uri.parse(strLinkMode));
			startActivityForResult(intent, 1);

		} catch (Exception e) {
			// Any exception opens the store page of the expected app.
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			intent.setData(Uri.parse("market://details?id=com.smartro.secapps.freepay"));
			startActivity(intent);
		}

	}

	/**
	 * Type "14" launcher. It builds a custom-scheme link with CARD, delngSe, supply amount, VAT,
	 * zero tax-exempt and zero installment, and starts it with startActivity, so onActivityResult
	 * does not receive its result.
	 */
	private void FDATA(String Dtype) {

		try {
			MyApp CC = (MyApp) getApplicationContext();

			String catid = CC.get_m_tid();
			EditText testEdit = (EditText) findViewById(R.id.f_foodmon);
			String strInst = testEdit.getText().toString().replace(",", "");
			isStop = true;
			// Supply is the food amount minus the s_vat computed in onClick, so 15000 - 1364 =
			// 13636.
			String szSplpc = String.valueOf(Integer.parseInt(CC.get_m_food_amt().replace(",", "")) - s_vat);
			String szVat = String.valueOf(s_vat);

			String strApproveNo = "" + s_ok_num;
			String strApproveDate = "" + s_authDate;
			String  szPrintUrl = null ;
			String  strPFDel = "&uscMuf=";
			if (Dtype.equals("1")) {
				// An approval ("1") adds the TID as aditinfo and strtranno as order_no.
				szPrintUrl = "fpispfdk://default?"+ "cardCashSe=CARD"+ "&delngSe=" + Dtype + "&splpc=" + szSplpc +  "&vat=" + szVat + "&taxxpt=0&instlmtMonth=0&callbackAppUrl=example://default"+"&aditinfo=" + catid+"&order_no="+strtranno+strPFDel;
				Log.e("M100",szPrintUrl);
			} else if (Dtype.equals("0")) {
				// A cancel ("0") leaves aditinfo and order_no empty and passes the stored approval
				// number and characters 2 to 7 of the approval date; a date shorter than 8
				// characters throws, and the catch then opens the store page.
				szPrintUrl = "fpispfdk://default?"+ "cardCashSe=CARD&delngSe=" + Dtype+ "&splpc=" + szSplpc +  "&vat=" + szVat + "&taxxpt=0&instlmtMonth=0&callbackAppUrl=example://default"+"&aditinfo="+"&order_no="+"&srcConfmNo=" + strApproveNo+"&srcConfmDe=" +  strApproveDate.substring(2, 8)+strPFDel;
				Log.e("M150",szPrintUrl);
			}

			Uri viewUri = Uri.parse(szPrintUrl);
			Intent intent = new Intent(Intent.ACTION_VIEW, viewUri);
			
			startActivity(intent);
		} catch (Exception e) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			intent.setData(Uri.parse("market://details?id=com.firstdata.finpay"));
			startActivity(intent);
		}

	}
	
	/**
	 * Handles card app replies by the branch's get_m_BRAN_CARDGB() value. Approvals are saved at
	 * once through CheckTypesTask4 and shown by CardR1 or CardR3; cancels are shown by CardR2 or
	 * CardR4 and saved when their dialog is confirmed.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Result fields are cleared first, so a cancel saved from CardR2 or CardR4 sends str8022
		// "020" with an empty amount, card name, number and date.
		str8022 = "";
		pay8023 = "";
		card_name = "";
		ok_num = "";
		apprdte = "";

		MyApp CC = (MyApp) getApplicationContext();
		
		CheckTypesTask4 task4 = new CheckTypesTask4();
		
		// Type "1" needs data; a resultval of "5" ends without saving or showing anything.
		if (CC.get_m_BRAN_CARDGB().equals("1") && data != null) {
			if (requestCode == CARD_PAYMENT) { // 승인
				String STATUS = data.getStringExtra("resultval");
				String MESSAGE = data.getStringExtra("outmessage");
				String AuthNumber = data.getStringExtra("approvalno");
				String Amount = data.getStringExtra("approvaldate");
				String Amount1 = data.getStringExtra("totalamount");
				String Card_Name = data.getStringExtra("acquiername");

				if (STATUS.equals("5")) {
					return;
				} else {
					str8022 = "010";
					// v_ddos "1" stores URL-encoded values, "2" stores them raw, and any other
					// setting leaves them empty from the reset above.
					if(CC.get_v_ddos().equals("1")) {
						try {
							card_name = URLEncoder.encode(Card_Name,"utf-8");
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						try {
							ok_num = URLEncoder.encode(AuthNumber,"utf-8");
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
					}
				
					if(CC.get_v_ddos().equals("2")) {
						card_name = Card_Name;
						ok_num = AuthNumber;
					}
					
					apprdte = Amount;
					pay8023 = Amount1;
				
					// An empty card name stops before the save and the dialog.
					if (Card_Name .equals(""))
						return;
					task4.execute(new String[] {str8022,pay8023,card_name,ok_num,apprdte });
					CardR1(Card_Name);
				}

			} else if (requestCode == CARD_PAYMENT_CANCEL) { // 취소
				String STATUS = data.getStringExtra("resultval");
				String AuthNumber = data.getStringExtra("approvalno");
				String Amount = data.getStringExtra("approvaldate");
				String Amount1 = data.getStringExtra("totalamount");
				String Card_Name = data.getStringExtra("acquiername");

				if (STATUS.equals("5")) {
					return;
				} else {
					str8022 = "020";
					if (AuthNumber == null || AuthNumber.equals(""))
						return;
					CardR2(AuthNumber, Amount, Amount1);
				}
			}
		}
		// Type "2" uses RESULT_CODE and upper-case extras; request code 0 is the approval and 1
		// the cancel.
		if (CC.get_m_BRAN_CARDGB().equals("2") && data != null) {
			if (requestCode == 0) { // 승인
				String STATUS = data.getStringExtra("RESULT_CODE");
				String AuthNumber = data.getStringExtra("APPROVAL_NUM");
				String Amount = data.getStringExtra("APPROVAL_DATE");
				String Amount1 = data.getStringExtra("TOTAL_AMOUNT");
				String Card_Name = data.getStringExtra("CARD_NAME");

				if (STATUS.equals("5")) {
					return;
				} else {
					str8022 = "010";
					if(CC.get_v_ddos().equals("1")) {
						try {
							card_name = URLEncoder.encode(Card_Name,"utf-8");
							ok_num = URLEncoder.encode(AuthNumber,"utf-8");
						} catch (UnsupportedEncodingException e) {
							card_name="";
							ok_num="" ;
						}
					}
				
					if(CC.get_v_ddos().equals("2")) {
						card_name = Card_Name;
						ok_num = AuthNumber;
					}
					
					apprdte = Amount;
					pay8023 = Amount1;
				
					if (Card_Name .equals(""))
						return;
					task4.execute(new String[] {str8022,pay8023,card_name,ok_num,apprdte });
					CardR3(Card_Name);
				}

			} else if (requestCode == CARD_PAYMENT_CANCELK) { // 취소
				String STATUS = data.getStringExtra("RESULT_CODE");
				String AuthNumber = data.getStringExtra("APPROVAL_NUM");
				String Amount = data.getStringExtra("APPROVAL_DATE");
				String Amount1 = data.getStringExtra("TOTAL_AMOUNT");
				String Card_Name = data.getStringExtra("CARD_NAME");

				if (STATUS.equals("5")) {
					return;
				} else {
					str8022 = "020";
					if (AuthNumber.equals(""))
						return;
					if (AuthNumber.equals("") || AuthNumber == null)
						return;
					CardR4(AuthNumber, Amount, Amount1);
				}
			}
		}
		
		// Type "4" does not check resultCode. When data is present, an empty s_ok_num makes the
		// reply an approval, with the amount taken from MyApp, and a stored number makes it a
		// cancel; without data it shows 결과 수신 실패.
		if (CC.get_m_BRAN_CARDGB().equals("4")) {
			try {
				if (data != null) {
					String CARD_NO = data.getStringExtra("cardno");
					String Card_Name2 = data.getStringExtra("acquiername");
					String honeyAmount = CC.get_m_food_amt().toString();
					String resultval = data.getStringExtra("resultval");
					String message = data.getStringExtra("outmessage");
					String approvalno = data.getStringExtra("approvalno");
					String approvaldate = data.getStringExtra("approvaldate");
					if (s_ok_num.equals("")) {
						
						if(CC.get_v_ddos().equals("1")) {
								try {
									card_name = URLEncoder.encode(Card_Name2,"utf-8");
									ok_num = URLEncoder.encode(approvalno,"utf-8");
								} catch (UnsupportedEncodingException e) {
									card_name="";
									ok_num="" ;
								}
						}
					
						if(CC.get_v_ddos().equals("2")) {
							card_name = Card_Name2;
							ok_num = approvalno;
						}
						str8022 = "010";		
						pay8023 = honeyAmount;
						apprdte = approvaldate;			
						task4.execute(new String[] {"010",honeyAmount,card_name,ok_num,approvaldate });						
						CardR3(Card_Name2);
					} else {
						str8022 = "020";
						CardR4(approvalno, approvaldate, honeyAmount);
					}
				} else {
					Toast.makeText(this, "결과 수신 실패", Toast.LENGTH_SHORT)
							.show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// Type "5" handles only RESULT_OK: a RESULT_CODE of "0000" with TRAN_TYPE credit is an
		// approval, and credit_cancel is a cancel shown with the original approval number.
		if (CC.get_m_BRAN_CARDGB().equals("5") && resultCode == RESULT_OK) {
			if (data != null) {
				String TR_TYPE = data.getStringExtra("TRAN_TYPE");
				String CARD_NUM = data.getStringExtra("CARD_NUM");
				String CARD_NAME = data.getStringExtra("CARD_NAME");
				String TOTAL_AMOUNT = data.getStringExtra("TOTAL_AMOUNT");
				String RESULT_CODE = data.getStringExtra("RESULT_CODE");
				String RESULT_MSG = data.getStringExtra("RESULT_MSG");
				String APPROVAL_NUM = data.getStringExtra("APPROVAL_NUM");
				String ORG_APPROVAL_NUM = data
						.getStringExtra("ORG_APPROVAL_NUM");
				String APPROVAL_DATE = data.getStringExtra("APPROVAL_DATE");
				
				if (RESULT_CODE.equals("0000")) {
					if (TR_TYPE.equals("credit")) {
													
						if(CC.get_v_ddos().equals("1")) {
							try {
								card_name = URLEncoder.encode(CARD_NAME,"utf-8");
								ok_num = URLEncoder.encode(APPROVAL_NUM,"utf-8");
							} catch (UnsupportedEncodingException e) {
								card_name = "";
								ok_num = "";
							}
						}
									
						if(CC.get_v_ddos().equals("2")) {
							card_name = CARD_NAME;
							ok_num = APPROVAL_NUM;
						}							
						str8022 = "010";
						apprdte = APPROVAL_DATE;
						pay8023 = TOTAL_AMOUNT;
						
						task4.execute(new String[] { "010", TOTAL_AMOUNT,
								card_name, ok_num, APPROVAL_DATE });
						CardR3(data.getStringExtra("CARD_NAME"));

					}

					if (TR_TYPE.equals("credit_cancel")) {
						str8022 = "020";
						CardR4(ORG_APPROVAL_NUM, APPROVAL_DATE,
								TOTAL_AMOUNT);
					}
				}
			} else if (resultCode == RESULT_CANCELED) {
				String RESULT_CODE = data.getStringExtra("RESULT_CODE");
				Toast.makeText(this, RESULT_CODE, Toast.LENGTH_SHORT).show();
			}
		}

		// Type "11" reads the library's JSON reply from the DATA extra with Gson. Both requests
		// use code 1, so s_ok_num decides: a stored number means the reply is a cancel, an empty
		// one means an approval.
		if (CC.get_m_BRAN_CARDGB().equals("11")) {
			if (resultCode == RESULT_CANCELED) {
				Toast.makeText(this, "취소되었습니다", Toast.LENGTH_SHORT).show();
			} else if (resultCode == RESULT_OK  && !s_ok_num.equals("")) { // 취소
				
				String resultData = data.getStringExtra("DATA");
				DAOResCardPayCancel resCardPayCancel = new Gson()
						.fromJson(resultData, DAOResCardPayCancel.class);
				String resCardNum = resCardPayCancel.getCardNum();
				String resCardCompany = resCardPayCancel.getCardCompany();
				String resApproValNum = resCardPayCancel.getApproValNum();
				String resApprovalDate = resCardPayCancel.getApprovalDate();
				String resTotalValue = String.valueOf(resCardPayCancel
						.getTotalValue());
				
				str8022 = "020";
				CardR4(resApproValNum, resApprovalDate, resTotalValue);
				
			}else if (resultCode == RESULT_OK  && s_ok_num.equals("")) { // 승인
					
				String resultData = data.getStringExtra("DATA");

				DAOResCardPay resCardPay = new Gson().fromJson(resultData,
						DAOResCardPay.class);
				String resCardNum = resCardPay.getCardNum();
				String resCardCompany = resCardPay.getCardCompany();
				String resApproValNum = resCardPay.getApproValNum();
				String resApprovalDate = resCardPay.getApprovalDate();
				String resTotalValue = String.valueOf(resCardPay
						.getTotalValue());									
				
				// The approval's original number is kept so the save started below sends it as
				// dapprnum.
				v_sApprovalNumOrg = resCardPay.getApprovalNumOrg();

				if (CC.get_v_ddos().equals("1")) {
					try {
						card_name = URLEncoder.encode(resCardCompany, "utf-8");
						ok_num = URLEncoder.encode(resApproValNum, "utf-8");
					} catch (UnsupportedEncodingException e) {
						card_name = "";
						ok_num = "";
					}
				}

				if (CC.get_v_ddos().equals("2")) {
					card_name = resCardCompany;
					ok_num = resApproValNum;
				}
				str8022 = "010";
				apprdte = resApprovalDate;
				pay8023 = resTotalValue;

				task4.execute(new String[] { "010", resTotalValue,
						card_name, ok_num, resApprovalDate });
				CardR3(data.getStringExtra("CARD_NAME"));
								
			}
		}		
		// Type "12" treats RESULT_CODE "0" as success and handles credit and credit_cancel like
		// type "5", but shows a cancel with APPROVAL_NUM.
		if (CC.get_m_BRAN_CARDGB().equals("12") && resultCode == RESULT_OK) {
			if (data != null) {
				String TR_TYPE = data.getStringExtra("TR_TYPE");
				String CARD_NUM = data.getStringExtra("CARD_NUM");
				String CARD_NAME = data.getStringExtra("CARD_NAME");
				String TOTAL_AMOUNT = data.getStringExtra("TOTAL_AMOUNT");
				String RESULT_CODE = data.getStringExtra("RESULT_CODE");
				String RESULT_MSG = data.getStringExtra("RESULT_MSG");
				String APPROVAL_NUM = data.getStringExtra("APPROVAL_NUM");
				String SIGN_BM = data.getStringExtra("SIGN_BM");
				String APPROVAL_DATE = data.getStringExtra("APPROVAL_DATE");
				
				if (RESULT_CODE.equals("0")) {
					if (TR_TYPE.equals("credit")) {
													
						if(CC.get_v_ddos().equals("1")) {
							try {
								card_name = URLEncoder.encode(CARD_NAME,"utf-8");
								ok_num = URLEncoder.encode(APPROVAL_NUM,"utf-8");
							} catch (UnsupportedEncodingException e) {
								card_name="";
								ok_num="" ;
							}
						}
									
						if(CC.get_v_ddos().equals("2")) {
							card_name = CARD_NAME;
							ok_num = APPROVAL_NUM;
						}							
						str8022 = "010";
						apprdte = APPROVAL_DATE;
						pay8023 = TOTAL_AMOUNT;
						
						task4.execute(new String[] { "010", TOTAL_AMOUNT,
								card_name, ok_num, APPROVAL_DATE });
						CardR3(data.getStringExtra("CARD_NAME"));

					}

					if (TR_TYPE.equals("credit_cancel")) {
						str8022 = "020";
						CardR4(APPROVAL_NUM, APPROVAL_DATE,
								TOTAL_AMOUNT);
					}
				}
			} else if (resultCode == RESULT_CANCELED) {
				String RESULT_CODE = data.getStringExtra("RESULT_CODE");
				Toast.makeText(this, RESULT_CODE, Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Cancel result dialog. Nothing is saved until 확인 is tapped, which starts CheckTypesTask4 with
	 * the current field values; a null or empty approval number shows nothing at all.
	 */
	private void CardR4(String AuthNumber, String Amount, String Amount1) {
		if (AuthNumber == null || AuthNumber.equals(""))
			return;

		AlertDialog.Builder alert_confirm = new AlertDialog.Builder(
				OrdDetail.this);
		alert_confirm.setMessage(
				"승인번호: " + AuthNumber + "\n승인일자: " + Amount + "\n\n금액: "
						+ Amount1).setCancelable(false).setPositiveButton("확인",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {

								CheckTypesTask4 task4 = new CheckTypesTask4();
								task4.execute(new String[] { str8022,
										pay8023, card_name, ok_num, apprdte });
							}
						});

		// 다이얼로그 생성
		AlertDialog alert = alert_confirm.create();
		// 다이얼로그 보여주기
		alert.setTitle("승인 취소되었습니다");
		alert.show();
		
	
	}

	/**
	 * Approval result dialog built from ok_num, apprdte and pay8023; the save has already started,
	 * so 확인 only closes it.
	 */
	private void CardR3(String name) {

		AlertDialog.Builder alert_confirm = new AlertDialog.Builder(
				OrdDetail.this);
		alert_confirm.setMessage(
				"카드사: " + name + "\n승인번호: " + ok_num + "\n승인일자: " + apprdte
						+ "\n금액: " + pay8023).setCancelable(false).setPositiveButton("확인",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {

							}
						});

		// 다이얼로그 생성
		AlertDialog alert = alert_confirm.create();
		// 다이얼로그 보여주기
		alert.setTitle("승인되었습니다");
		alert.show();
		
	
		
	}

	/**
	 * Same behaviour as CardR4, used for type "1" cancels.
	 */
	private void CardR2(String AuthNumber, String Amount, String Amount1) {
		if (AuthNumber == null || AuthNumber.equals(""))
			return;

		AlertDialog.Builder alert_confirm = new AlertDialog.Builder(
				OrdDetail.this);
		alert_confirm.setMessage(
				"승인번호: " + AuthNumber + "\n승인일자: " + Amount + "\n\n금액: "
						+ Amount1).setCancelable(false).setPositiveButton("확인",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {

								CheckTypesTask4 task4 = new CheckTypesTask4();
								task4.execute(new String[] { str8022,
										pay8023, card_name, ok_num, apprdte });
							}
						});

		// 다이얼로그 생성
		AlertDialog alert = alert_confirm.create();
		// 다이얼로그 보여주기
		alert.setTitle("승인 취소되었습니다");
		alert.show();
		
		
	}

	/**
	 * Same behaviour as CardR3, used for type "1" approvals.
	 */
	private void CardR1(String name) {
		

		AlertDialog.Builder alert_confirm = new AlertDialog.Builder(
				OrdDetail.this);
		alert_confirm.setMessage(
				"카드사: " + name + "\n승인번호: " + ok_num + "\n승인일자: " + apprdte
						+ "\n금액: " + pay8023).setCancelable(false).setPositiveButton("확인",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {

							}
						});

		// 다이얼로그 생성
		AlertDialog alert = alert_confirm.create();
		// 다이얼로그 보여주기
		alert.setTitle("승인되었습니다");
		alert.show();
		
		
	}

	/**
	 * Sends the card result for the current order to the server from the worker thread, with
	 * v_sApprovalNumOrg as dapprnum. The values are appended exactly as given, so their encoding
	 * follows the v_ddos choice made when they were stored; the response is discarded.
	 */
	private void cardresult_save(String str8, String pay8, String card,String num, String dte) {
		
		if (isOnline()) {
			StringBuilder jsonHtml = new StringBuilder();
			String content_url = "";
			MyApp CC = (MyApp) getApplicationContext();
			try {
				URL url = new URL(
						"https://www.delivery.example/admin/metro/delvsave_cardpayn.asp?f_seq="
								+ CC.get_v_seq() + "&str8=" + str8 + "&pay8="
								+ pay8 + "&card=" + card + "&num=" + num
								+ "&dte=" + dte + "&dapprnum=" + v_sApprovalNumOrg);;
				// 연결
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				if (conn != null) {
					conn.setConnectTimeout(10000);
					conn.setUseCaches(false);
					// 연결되었으면.
					if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
						// 데이터 읽기
						BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
						for (;;) {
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
				content_url += jsonHtml.toString();

			} catch (Exception ex) {

			}

		} else {

		}

	}

	/**
	 * Same request as cardresult_save, sent to the additional-payment script; it is chosen when
	 * s_cardpay is "1".
	 */
	private void cardresult_addsave(String str8, String pay8, String card,	String num, String dte) {
		if (isOnline()) {
			StringBuilder jsonHtml = new StringBuilder();
			String content_url = "";
			MyApp CC = (MyApp) getApplicationContext();
			try {
				URL url = new URL(
						"https://www.delivery.example/admin/metro/delvsave_cardpayaddn.asp?f_seq="
								+ CC.get_v_seq() + "&str8=" + str8 + "&pay8="
								+ pay8 + "&card=" + card + "&num=" + num
								+ "&dte=" + dte + "&dapprnum=" + v_sApprovalNumOrg);;
				// 연결
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				if (conn != null) {
					conn.setConnectTimeout(10000);
					conn.setUseCaches(false);
					// 연결되었으면.
					if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
						// 데이터 읽기
						BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
						for (;;) {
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
				content_url += jsonHtml.toString();

			} catch (Exception ex) {

			}

		} else {

		}

	}

	/**
	 * Type "11" launcher using CB2AppToAppApi intents. An approval builds DAOReqCardPay from VAN
	 * business info (business number, TID) and the price split s_amount, s_vat, zero, total; a
	 * cancel adds the installment count and a DAOApprovalInfo with the stored approval number,
	 * date and original number.
	 */
	private void DOWPAY(int tranNo) {
	String strInst = ((EditText) findViewById(R.id.f_foodmon)).getText().toString()
				.replace(",", "");
		if (strInst.equals(""))
			strInst = "0";

		MyApp CC = (MyApp) getApplicationContext();
		
		try {
			if (tranNo == CARD_PAYMENT) { // 승인
				
				try {
					// Integer.parseInt needs MyApp's food amount as plain digits; on failure the
					// approval path shows the exception text, while the cancel path falls to the
					// outer catch and opens the store page.
					DAOReqCardPay mCardPayInfo = new DAOReqCardPay(
							new DAOBizInfo(DAOVanType.VAN, s_saup_no, CC.get_m_tid()),
							new DAOPriceInfo(s_amount, s_vat, 0L, Integer
									.parseInt(CC.get_m_food_amt())), 0);
					
					Intent i = CB2AppToAppApi.getInstance().getReqCardPayIntent(
							getApplication(), mCardPayInfo, null);
					// Request code 1 for both approval and cancel; onActivityResult's type "11"
					// branch tells them apart.
					startActivityForResult(i, reqCardPayment);
					
				} catch (Exception e) {
					Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
				}	

			} else { // 취소요청
				DAOReqCardPayCancel mCancelPayInfo = new DAOReqCardPayCancel(new DAOBizInfo(
						DAOVanType.VAN, s_saup_no, CC.get_m_tid()),
						new DAOPriceInfo(s_amount, s_vat, 0L, Integer
								.parseInt(CC.get_m_food_amt())), Integer
								.parseInt(strInst), new DAOApprovalInfo(
								s_ok_num, s_authDate, v_sORG_APPROVAL_NUMorg));
				Intent i = CB2AppToAppApi
						.getInstance()
						.getReqCardPayCancelIntent(getApplication(),
								mCancelPayInfo, null);
				startActivityForResult(i, reqCardPayCancel);

			}
			
		} catch (Exception e) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			intent.setData(Uri.parse("market://details?id=kr.joypos.cb20AppToApp"));
			startActivity(intent);
		}

	}

	/**
	 * Type "5" launcher: starts a fixed component of the external card app with ACTION_MAIN and
	 * string extras. An approval sends credit with the signature and key-in flags set to Y; a
	 * cancel sends credit_cancel with the flags set to N plus the stored approval number and date.
	 */
	private void KICCPAAY5(int tranNo) {
		String strInst = ((EditText) findViewById(R.id.f_foodmon)).getText().toString()
				.replace(",", "");
		if (strInst.equals(""))
			strInst = "0";

		MyApp CC = (MyApp) getApplicationContext();

		// The store-page fallback covers only the approval launch.
		if (tranNo == CARD_PAYMENT) { // 승인

			try {
						
				ComponentName cpName = new ComponentName("kr.co.kicc.ecm", "kr.co.kicc.ecm.SmartCcmsMain");
				
				Intent intent = new Intent(Intent.ACTION_MAIN);
				
				// 연동 정보 셋팅

				intent.putExtra("TRAN_NO", "1"); // 거래번호*
				
				intent.putExtra("TRAN_TYPE", "credit"); // 거래유형*
				intent.putExtra("TOTAL_AMOUNT", CC.get_m_food_amt()); // 거래금액*
				intent.putExtra("TAX", String.valueOf(s_vat)); // 부가세*
				intent.putExtra("TIP", "0"); // 봉사료*
				intent.putExtra("SHOP_TID", CC.get_m_tid());
				intent.putExtra("SHOP_BIZ_NUM", s_saup_no); // 가맹점 사업자번호*
				intent.putExtra("SHOP_NAME", CC.get_m_CUST_COMPNM()); // 가맹점 이름*
				intent.putExtra("SHOP_OWNER", CC.get_m_CUST_PRS()); // 가맹점 대표자명*
				intent.putExtra("SHOP_ADDRESS", CC.get_m_cust_addr()); // 가맹점 주소*
				intent.putExtra("SHOP_TEL", CC.get_m_CUST_TELNO()); // 가맹점 전화번호*
				intent.putExtra("RECEIPT_EMAIL", "");
				intent.putExtra("RECEIPT_SMS", "");
				intent.putExtra("INSTALLMENT", strInst);

				intent.putExtra("SIGN_FLAG", "Y");
				intent.putExtra("KEYIN_FLAG", "Y");

				intent.addCategory("android.intent.category.LAUNCHER");
				intent.setComponent(cpName);
				startActivityForResult(intent, 1);

			} catch (Exception e) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.addCategory(Intent.CATEGORY_DEFAULT);
				intent.setData(Uri.parse("market://details?id=kr.co.kicc.ecm"));
				startActivity(intent);
			}

		} else { // 취소요청
						
			ComponentName cpName = new ComponentName("kr.co.kicc.ecm", "kr.co.kicc.ecm.SmartCcmsMain");
			
			Intent intent = new Intent(Intent.ACTION_MAIN);
			
			// 연동 정보 셋팅

			intent.putExtra("TRAN_NO", "1"); // 거래번호*
			
			intent.putExtra("TRAN_TYPE", "credit_cancel"); // 거래유형*
			intent.putExtra("TOTAL_AMOUNT", CC.get_m_food_amt()); // 거래금액*
			intent.putExtra("TAX", String.valueOf(s_vat)); // 부가세*
			intent.putExtra("TIP", "0"); // 봉사료*
			intent.putExtra("SHOP_TID", CC.get_m_tid());
			intent.putExtra("SHOP_BIZ_NUM", s_saup_no); // 가맹점 사업자번호*
			intent.putExtra("SHOP_NAME", CC.get_m_CUST_COMPNM()); // 가맹점 이름*
			intent.putExtra("SHOP_OWNER", CC.get_m_CUST_PRS()); // 가맹점 대표자명*
			intent.putExtra("SHOP_ADDRESS", CC.get_m_cust_addr()); // 가맹점 주소*
			intent.putExtra("SHOP_TEL", CC.get_m_CUST_TELNO()); // 가맹점 전화번호*
			intent.putExtra("RECEIPT_EMAIL", "");
			intent.putExtra("RECEIPT_SMS", "");
			intent.putExtra("INSTALLMENT", strInst);

			intent.putExtra("SIGN_FLAG", "N");
			intent.putExtra("KEYIN_FLAG", "N");
			
			intent.putExtra("APPROVAL_NUM", s_ok_num);	
		    intent.putExtra("APPROVAL_DATE", s_authDate);  				  

			intent.addCategory("android.intent.category.LAUNCHER");
			intent.setComponent(cpName);
			startActivityForResult(intent, 1);
		}

	}

	/**
	 * Type "12" launcher: sends a custom action to another fixed component with TID, amount, tax
	 * and installment, and a cancel adds the stored approval number and date. The requester phone
	 * comes from MyActivity.text_KEY_ID.
	 */
	private void KSNET(int tranNo) {
		
		String strInst = ((EditText) findViewById(R.id.f_foodmon)).getText().toString()
				.replace(",", "");
		if (strInst.equals(""))
			strInst = "0";

		String mKEY_ID;
		try {
			TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);

			// Returns without launching only when all three phone permissions are missing; if any
			// one is granted, it continues.
			if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED &&
						ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED &&
						ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED ) {
					return;
				}

			 mKEY_ID = MyActivity.text_KEY_ID;

		}catch(Exception e){
				mKEY_ID = MyActivity.text_KEY_ID;
			}
		
		MyApp CC = (MyApp) getApplicationContext();
		if (tranNo == CARD_PAYMENT) { // 승인

			try {
				//클래스 네임 패키지 설정
				ComponentName cpName = new ComponentName("com.bluecheck.ksnet", "com.bluecheck.ksnet.SharedActivity");

				Intent  intent = new Intent("BLUE_CHECK_APP");
				// 연동 정보 셋팅

				intent.putExtra("TR_TYPE", "credit"); 			//거래구분*
				intent.putExtra("TID", CC.get_m_tid());
				intent.putExtra("TOTAL_AMOUNT", CC.get_m_food_amt());   //승인금액*
				intent.putExtra("TAX", String.valueOf(s_vat));
				intent.putExtra("TIP", "0");

				intent.putExtra("INSTALLMENT", strInst);	 	//할부개월

				intent.putExtra("APPROVAL_NUM", "");		    //거래승인번호
				intent.putExtra("APPROVAL_DATE", "");			//거래승인일시

				intent.putExtra("TR_REQ_PHONE", mKEY_ID);
				
				intent.addCategory("android.intent.category.LAUNCHER");
				intent.setComponent(cpName);
				// Request code 1, like the other launchers; onActivityResult handles this reply in
				// its type "12" branch.
				startActivityForResult(intent, 1);

			} catch (Exception e) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.addCategory(Intent.CATEGORY_DEFAULT);
				intent.setData(Uri.parse("market://details?id=com.bluecheck.ksnet"));
				startActivity(intent);
			}

		} else { // 취소요청
			
			
			//클래스 네임 패키지 설정
			ComponentName cpName = new ComponentName("com.bluecheck.ksnet", "com.bluecheck.ksnet.SharedActivity");

		
			Intent  intent = new Intent("BLUE_CHECK_APP");

				// 연동 정보 셋팅
			
			intent.putExtra("TR_TYPE", "credit_cancel");		//거래구분*
			intent.putExtra("TID", CC.get_m_tid());
			intent.putExtra("TOTAL_AMOUNT", CC.get_m_food_amt());   //취소금액*

			intent.putExtra("TAX", String.valueOf(s_vat));
			intent.putExtra("TIP", "0");

			intent.putExtra("INSTALLMENT", strInst);	 	//할부개월

			intent.putExtra("APPROVAL_NUM",s_ok_num);		    //거래승인번호 *
			intent.putExtra("APPROVAL_DATE", s_authDate);	//거래승인일자 *
			
			intent.putExtra("TR_REQ_PHONE", mKEY_ID);
			
			intent.addCategory("android.intent.category.LAUNCHER");
			intent.setComponent(cpName);
			startActivityForResult(intent, 1);
			
		}

	}


}

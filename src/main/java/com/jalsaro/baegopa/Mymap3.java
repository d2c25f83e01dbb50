/*
 * Shows one delivery order on a Google map: a departure and an arrival marker from the MyApp
 * application object, joined by a red line, plus a current-location marker that a handler redraws
 * every second. When option13 is "1", a background task first fetches other orders from the
 * server, and each one is drawn as its own departure and arrival pair. Buttons set info_gbn to a
 * departure, arrival or current-location view, open two other map screens, or send a save request
 * whose JSON "gbn" reply leads to either OrdDetail or a closing dialog. Network work runs in
 * AsyncTask.doInBackground and leaves its text in jsonString or jsonString1, which onPostExecute
 * then reads on the main thread. mapopen, mapopen1 and mapopenextra swallow any exception, so a
 * null map or an unparsable coordinate silently skips whatever is left of that drawing.
 */
package com.jalsaro.baegopa;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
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
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Mymap3 extends Activity  implements View.OnClickListener,
		GoogleMap.OnCameraMoveStartedListener,
		GoogleMap.OnCameraMoveListener,
		GoogleMap.OnCameraMoveCanceledListener,
		GoogleMap.OnCameraIdleListener,
		OnMapReadyCallback {

	/**
	 * Null until onMapReady runs; drawing calls made before then throw inside their try blocks and
	 * draw nothing.
	 */
	private GoogleMap map;
	Geocoder geocoder;
	Address AddrAddress;
	SoundPool pool;
	int ddok;
	List<Address> listAddress;
	/**
	 * Static so that the static isOnline can reach the connectivity service; while it is still
	 * null, isOnline catches the resulting NullPointerException and reports offline.
	 */
	private static Activity AActivity = null;

	double lat1 = 0.0;
	double lng1 = 0.0;
	double lat2 = 0.0;
	double lng3 = 0.0;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mymap3);

		AActivity = this;

		// A single-stream pool; ddok is the id of the beep that is played after a successful save.
		pool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		ddok = pool.load(this, R.raw.beep11, 1);

        // Keeps the display awake for as long as this map screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		MapFragment mapFragment =  (MapFragment) getFragmentManager().findFragmentById(R.id.map);
		// onMapReady is called later on the main thread, so map stays null for the rest of
		// onCreate.
		mapFragment.getMapAsync(this);

		((Button) findViewById(R.id.mapclose)).setOnClickListener(this);
		((Button) findViewById(R.id.cmd1)).setOnClickListener(this);
		((Button) findViewById(R.id.cmd2)).setOnClickListener(this);
		((Button) findViewById(R.id.cmd3)).setOnClickListener(this);
		((Button) findViewById(R.id.cmd4)).setOnClickListener(this);

		MyApp m_global = ((MyApp)getApplicationContext());
		((TextView) findViewById(R.id.txt2)).setText(m_global.get_m_cust_addr2());
		((TextView) findViewById(R.id.txt3)).setText(m_global.get_m_f_addrn());
		((Button) findViewById(R.id.mapopen)).setOnClickListener(this);
		((Button) findViewById(R.id.navermapopen)).setOnClickListener(this);

		// With option13 set to "1", the server route is fetched first and mapopen runs after it.
		// Otherwise mapopen runs at once from the values held in MyApp, and again from onMapReady
		// once the map exists.
		if(m_global.get_m_KEY_option13().equals("1")) {
			CheckTypesTask3 task3 = new CheckTypesTask3();
			task3.execute(m_global.get_v_seq());
		}
		else{
			mapopen();
		}

		// Starts the self-reposting refresh loop of mHandler1; onDestroy removes message 0 to stop
		// it.
		mHandler1.sendEmptyMessage(0);

	}
	@SuppressWarnings("deprecation")
	@Override
	public void onMapReady(GoogleMap googleMap) {

		try {
			map = googleMap;
			// Once we have the map, we zoom to Seoul.
			LatLng seoul = new LatLng(37.56, 126.97);
			map.addMarker(new MarkerOptions().position(seoul).title("서울"));
			map.moveCamera(CameraUpdateFactory.newLatLng(seoul));
			// The route drawn before the map was ready was lost: draw it now, with the server's
			// other orders when option13 fetched them already (otherwise their task draws all).
			MyApp m_global = ((MyApp)getApplicationContext());
			if (!m_global.get_m_KEY_option13().equals("1")) {
				mapopen();
			} else if (jsonString != null) {
				order_searchend();
				mapopen();
			}

		} catch (Exception ignored) {}
	}

	@Override
	public void onCameraIdle() {
		LatLng cameraPos = map.getCameraPosition().target;
	}

	@Override
	public void onCameraMoveStarted(int reason) {

	}

	@Override
	public void onCameraMove() {

	}

	@Override
	public void onCameraMoveCanceled() {

	}


	/**
	 * Written by order_search on the worker thread and read by order_searchend on the main thread.
	 * It stays null when offline or when the request throws, and becomes "" on a non-200 reply.
	 */
	private String jsonString;

	private void order_search() {
		// When offline, jsonString keeps its previous value (null on first use), so onMapReady
		// will not draw the extra orders.
		if (!isOnline()) return;

		StringBuilder jsonHtml = new StringBuilder();
		MyApp m_global = ((MyApp)getApplicationContext());
		try {
			// v_seq and my_seq are appended to the query without encoding.
			String urlAddr = "https://www.delivery-service.example/admin/metro/mymap.asp?f_seq="+m_global.get_v_seq()+"&my_seq="+m_global.get_my_seq();

			URL url = new URL(urlAddr);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			if(conn != null){
				conn.setConnectTimeout(10000);
				conn.setUseCaches(false);
				// On any status but 200 nothing is read, so jsonString becomes "" and JSONArray
				// rejects it in order_searchend.
				if(conn.getResponseCode() == HttpURLConnection.HTTP_OK){
					BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
					for(;;){
						String line = br.readLine();
						if(line == null) break;
						jsonHtml.append(line + "\n");
					}
					br.close();
				}
				conn.disconnect();
			}
		} catch(Exception ex){
			return;
		}

		jsonString = jsonHtml.toString();
	}

	/**
	 * These six fields hold one server row at a time; order_searchend overwrites them for each
	 * element before calling mapopenextra.
	 */
	private String v_s_lat;
	private String v_s_lng;
	private String v_g_lat;
	private String v_g_lng;
	private String v_m_CUST_COMPNM;
	private String v_m_CUST_ADDR2;

	private void order_searchend()		{
		try {
			// The reply must be a top-level JSON array; anything else throws and the empty catch
			// draws no extra orders.
			JSONArray jsonArray = new JSONArray(jsonString);
			int count = jsonArray.length();
			if (jsonArray.length() < 1) return;
			for(int i = 0; i < count; i++){
				JSONObject jsonObject = jsonArray.getJSONObject(i);

				// getString throws when a key is missing, and the catch then ends the whole loop,
				// so later rows are not drawn either.
				v_s_lat = jsonObject.getString("F_LAT").toString();
				v_s_lng = jsonObject.getString("F_LNG").toString();
				v_g_lat = jsonObject.getString("g_LAT").toString();
				v_g_lng = jsonObject.getString("g_LNG").toString();
				v_m_CUST_COMPNM = jsonObject.getString("F_CUST_COMPNM").toString();
				v_m_CUST_ADDR2 = jsonObject.getString("F_CUST_ADDR2").toString();


				mapopenextra();

			}
		} catch	(Exception e) {

		}
	}

	/**
	 * Draws the route held in the v_ fields. It does not move the camera and keeps no reference to
	 * its markers, so they stay on the map.
	 */
	private void mapopenextra() {
		try {
			MyApp m_global = ((MyApp)getApplicationContext());

			// A non-numeric coordinate throws here, and only this row is skipped.
			LatLng seoul = new LatLng(Double.parseDouble(v_s_lat), Double.parseDouble(v_s_lng) );
			map.addMarker(new MarkerOptions().position(seoul).title(v_m_CUST_COMPNM).icon(BitmapDescriptorFactory.fromResource(R.drawable.departure)));

			LatLng kyoungbuk = new LatLng(Double.parseDouble(v_g_lat), Double.parseDouble(v_g_lng) );
			map.addMarker(new MarkerOptions().position(kyoungbuk).title(v_m_CUST_ADDR2).icon(BitmapDescriptorFactory.fromResource(R.drawable.arrive)));

			if (m_global.get_info_gbn().equals("1")) {
			}
			else if(m_global.get_info_gbn().equals("2")){
			}
			else if(m_global.get_info_gbn().equals("3")){
			}

			map.addPolyline(new PolylineOptions()
					.add(seoul, kyoungbuk)
					.width(5)
					.color(Color.RED));

		} catch (Exception ignored) {}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Without this the handler would keep calling mapopen1 every second after the activity is
		// gone.
		mHandler1.removeMessages(0);
		super.onDestroy();
	}

	/**
	 * Redraws the current location first, then the order's two points from MyApp; each call adds
	 * new, untracked markers and a new line.
	 */
	private void mapopen() {
		try {
			MyApp m_global = ((MyApp)getApplicationContext());

			mapopen1();

			LatLng seoul = new LatLng(Double.parseDouble(m_global.get_s_lat()), Double.parseDouble(m_global.get_s_lng()) );
			TextView txtadr1= (TextView) findViewById(R.id.txt1);
			// In the arrival view ("2") the label shows the company name; in every other view it
			// shows address 1.
			if(m_global.get_info_gbn().equals("2")){
				txtadr1.setText(m_global.get_m_CUST_COMPNM());
			}else {
				txtadr1.setText(m_global.get_m_cust_addr1());
			}

			map.addMarker(new MarkerOptions().position(seoul).title(m_global.get_m_CUST_COMPNM()).icon(BitmapDescriptorFactory.fromResource(R.drawable.departure)));

			LatLng kyoungbuk = new LatLng(Double.parseDouble(m_global.get_g_lat()), Double.parseDouble(m_global.get_g_lng()) );
			((TextView) findViewById(R.id.txt3)).setText(m_global.get_m_f_addrn());

			map.addMarker(new MarkerOptions().position(kyoungbuk).title(m_global.get_m_cust_addr2()).icon(BitmapDescriptorFactory.fromResource(R.drawable.arrive)));

			// "1" centres the departure and "2" the arrival, both at zoom 15; for "3" or any other
			// value the camera stays where mapopen1 left it.
			if (m_global.get_info_gbn().equals("1")) {
				map.moveCamera(CameraUpdateFactory.newLatLngZoom(seoul, 15.0f));
			}
			else if(m_global.get_info_gbn().equals("2")){
				map.moveCamera(CameraUpdateFactory.newLatLngZoom(kyoungbuk, 15.0f));
			}
			else if(m_global.get_info_gbn().equals("3")){
			}

			map.addPolyline(new PolylineOptions()
					.add(seoul, kyoungbuk)
					.width(5)
					.color(Color.RED));

		} catch (Exception ignored) {}
	}

	/**
	 * curloc and line are the only map objects that get replaced rather than added, because
	 * mapopen1 removes both of them first.
	 */
	private Marker curloc;
	private Polyline line;


	private void mapopen1(){
		try{
			MyApp m_global = ((MyApp)getApplicationContext());

			// Removing the previous marker and line leaves exactly one of each after every
			// one-second refresh.
			if(curloc != null){ curloc.remove();	}
			if(line != null){	line.remove();	}

			// Keeps whatever zoom the user has chosen; a reported zoom of 0 is replaced with 15.
			float CurPosition = map.getCameraPosition().zoom;
			if(CurPosition==0){
				CurPosition = 15.0f;
			}

			// Reads the driver position from MyApp; if a value does not parse, the catch skips the
			// marker and the camera move for this tick.
			LatLng curLatLng = new LatLng(Double.parseDouble(m_global.get_my_lat()), Double.parseDouble(m_global.get_my_lng()));
			curloc = map.addMarker(new MarkerOptions().position(curLatLng).title("현위치"));


			// Only in view "3" does the camera follow the driver on every tick, with a line from
			// departure to the current position; in other views the line removed above is not
			// redrawn.
			if (m_global.get_info_gbn().equals("3")) {

				LatLng dep = new LatLng(Double.parseDouble(m_global.get_s_lat()), Double.parseDouble(m_global.get_s_lng()));

				map.moveCamera(CameraUpdateFactory.newLatLngZoom(curLatLng, CurPosition));
				line = map.addPolyline(new PolylineOptions()
						.add(dep, curLatLng)
						.width(5)
						.color(Color.RED));
			}

		}catch(Exception e){

		}
	}

	// Refreshes the current-location marker every second
	Handler mHandler1 = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			// Runs on the main thread because the handler was created during activity
			// construction.
			mapopen1();

			// Re-posting message 0 after 1000 ms keeps the loop going until onDestroy removes it.
			mHandler1.sendEmptyMessageDelayed(0, 1000);

		}
	};


	MarkerOptions markerOptions1 = new MarkerOptions();


	@Override
	public void onClick(View src) {
		MyApp m_global = ((MyApp)getApplicationContext());
		TextView txtadr1= (TextView) findViewById(R.id.txt1);

		switch (src.getId()) {
			case R.id.mapclose:

				finish();
				break;
			case R.id.cmd1:

				// Offline, the press does nothing; online, v_gbn and v_pressgbn are set to "1"
				// before the request is sent with v_seq and gbn "2".
				if (!isOnline()) break;
				m_global.set_v_gbn("1");
				m_global.set_v_pressgbn("1");

				CheckTypesTask1 task1 = new CheckTypesTask1();
				if(task1.getStatus() == AsyncTask.Status.RUNNING) break;
				task1.execute(m_global.get_v_seq(),"2");

				break;

			case R.id.cmd2:		//출발지 보기
				// mapopen1 runs while the old view is still set, so coming from view "3" it
				// recentres on the driver before the camera jumps to the departure.
				mapopen1();

				m_global.set_info_gbn("1");
				txtadr1.setText(m_global.get_m_cust_addr1());

				// Before the map is ready, only the label and the view mode change.
				if (map == null) break;
				float CurPosition1 = map.getCameraPosition().zoom;
				LatLng dep = new LatLng(Double.parseDouble(m_global.get_s_lat()), Double.parseDouble(m_global.get_s_lng()) );
				Marker marker = map.addMarker(new MarkerOptions().position(dep).icon(BitmapDescriptorFactory.fromResource(R.drawable.departure)));
				// Reuses the current zoom instead of a fixed one; the marker added here is not
				// tracked and stays on the map.
				map.moveCamera(CameraUpdateFactory.newLatLngZoom(dep, CurPosition1));
				marker.showInfoWindow();

				break;
			case R.id.cmd3:		//도착지 보기
				mapopen1();

				m_global.set_info_gbn("2");
				txtadr1.setText(m_global.get_m_CUST_COMPNM());

				if (map == null) break;
				float CurPosition2 = map.getCameraPosition().zoom;
				LatLng gyung = new LatLng(Double.parseDouble(m_global.get_g_lat()), Double.parseDouble(m_global.get_g_lng()) );
				Marker marker2 = map.addMarker(new MarkerOptions().position(gyung).icon(BitmapDescriptorFactory.fromResource(R.drawable.arrive)));
				map.moveCamera(CameraUpdateFactory.newLatLngZoom(gyung, CurPosition2));
				marker2.showInfoWindow();
				break;

			case R.id.cmd4:		//현위치 보기
				txtadr1.setText(m_global.get_m_cust_addr1());

				// The view is set to "3" before mapopen1, so the camera centres on the driver
				// immediately and again on every tick.
				m_global.set_info_gbn("3");
				mapopen1();
				break;

			case R.id.navermapopen:
				if (!isOnline()) break;
				Intent intentn = new Intent(this,Mymapn.class);
				// With CLEAR_TOP and SINGLE_TOP, an existing instance of the target in the task is
				// brought forward and gets the intent, rather than a new one being stacked.
				intentn.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intentn.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intentn);
				break;

			case R.id.mapopen:
				if (!isOnline()) break;
				Intent intent = new Intent(this,Mymap.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				break;
		}

	}

	/**
	 * Runs on the worker thread. jsonString1 is reset to "" first, so offline, an exception or a
	 * non-200 reply all reach CheckTypeTask1end as an empty reply.
	 */
	private void order_save(String vv_seq,String vv_gbn) {

		if (!isOnline()) return;
		jsonString1 = "";

		String tel_number="";		//tel number
		try{
			TelephonyManager systemService = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			tel_number = MyActivity.text_KEY_ID;
			// Keeps the last ten characters and adds a leading 0, e.g. "821012345678" gives
			// "1012345678" and then "01012345678". An ID shorter than ten characters throws and is
			// sent as it is.
			tel_number = "0"+tel_number.substring(tel_number.length()-10,tel_number.length());
		}catch(Exception e){
			tel_number = MyActivity.text_KEY_ID;
		}


		StringBuilder jsonHtml = new StringBuilder();
		MyApp m_global = ((MyApp)getApplicationContext());
		try {
			String urlAddr = "https://www.delivery-service.example/admin/metro/delvsave1_0616.asp?f_seq="+vv_seq+"&f_gbn="+vv_gbn+"&f_hpno="+tel_number+"&my_seq="+m_global.get_my_seq()+"&my_kisa_jobgb="+m_global.get_my_kisa_jobgb()+"&status="+m_global.get_m_Status()+"&callcd="+m_global.get_m_kisa_CALLCENTERCD()+"&jfee="+m_global.get_m_kisa_jfee();

			URL url = new URL(urlAddr);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			if(conn != null){
				conn.setConnectTimeout(10000);
				conn.setUseCaches(false);
				if(conn.getResponseCode() == HttpURLConnection.HTTP_OK){
					BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
					for(;;){
						String line = br.readLine();
						if(line == null) break;
						// Unlike order_search, lines are joined here without newlines.
						jsonHtml.append(line);
					}
					br.close();
				}
				conn.disconnect();
			}
		} catch(Exception ex){
			return;
		}

		jsonString1 = jsonHtml.toString();
	}

	/**
	 * Runs on the main thread after the save; when the array has several elements, the last one's
	 * gbn wins, e.g. [{"gbn":"N"},{"gbn":"Y"}] counts as success.
	 */
	private void CheckTypeTask1end() {
		String gbn = "";
		try {
			JSONArray jsonArray = new JSONArray(jsonString1);
			for(int i = 0; i < jsonArray.length(); i++){
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				gbn = String.valueOf(jsonObject.getString("gbn"));
			}
		} catch(Exception ignored) {}
		if (jsonString1.equals("")) {
			Toast.makeText(this, "통신오류", Toast.LENGTH_SHORT).show();
			return;
		}

		// Only the exact value "Y" counts as success. Any other reply, including one that does
		// not parse, ends in Save_Fail; no reply at all only shows the error.
		if(gbn.equals("Y")) {

			// Plays the beep at full volume on both channels, priority 0, no loop, normal rate.
			pool.play(ddok,1,1,0,0,1);
			Save_Success();
		}else{
			Save_Fail();
		}
	}

	/**
	 * Sends order_save off the main thread behind a modal spinner; its two parameters are the
	 * order sequence and the gbn code.
	 */
	private class CheckTypesTask1 extends AsyncTask<String, Integer, Double> {

		ProgressDialog asyncDialog = new ProgressDialog(Mymap3.this);

		@Override
		protected void onPreExecute() {
			asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			asyncDialog.setMessage("처리중입니다...");

			asyncDialog.show();

			super.onPreExecute();
		}

		@Override
		protected Double doInBackground(String... f_gbn) {
			order_save(f_gbn[0],f_gbn[1]);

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
	 * Marks the order as taken (v_gbn "2", vorder_gbn "Y"), opens OrdDetail and closes this
	 * screen.
	 */
	private void Save_Success() {
		MyApp m_global = ((MyApp) getApplicationContext());
		m_global.set_v_gbn("2");    //배차이니까 Next
		m_global.set_vorder_gbn("Y");
		Intent intent1 = new Intent(Mymap3.this, OrdDetail.class);
		intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent1);
		finish();
	}
	/**
	 * A dialog that cannot be cancelled; closing it with its only button also closes this screen.
	 */
	private void Save_Fail() {
		new AlertDialog.Builder(Mymap3.this)
				.setMessage("이미 배차된 오더입니다.")
				.setCancelable(false)
				.setPositiveButton("확인", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						finish();
					}
				})

				.setTitle("배차안내")
				.show();
	}


	private Handler mHandler;
	private String jsonString1 = "";

	/**
	 * Its dialog is undimmed, transparent and placed at the bottom so the map stays visible while
	 * other orders load.
	 */
	public class CheckTypesTask3 extends AsyncTask<String, Integer, Double> {
		ProgressDialog asyncDialog = new ProgressDialog(Mymap3.this);

		@Override
		protected void onPreExecute() {
			asyncDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			asyncDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			asyncDialog.getWindow().setGravity(Gravity.BOTTOM);
			asyncDialog.setMessage("조회중입니다...");
			asyncDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Double doInBackground(String... f_gbn) {
			order_search();
			return null;
		}

		@Override
		protected void onPostExecute(Double result) {
			asyncDialog.dismiss();


			super.onPostExecute(result);
			// If the map is still null, both calls draw nothing; onMapReady then draws everything,
			// since jsonString is no longer null.
			order_searchend();
			mapopen();
		}
	}
	/**
	 * Checks the signal level first, then Wi-Fi, then mobile data; a connecting network counts as
	 * online.
	 */
	private static boolean isOnline() {
		try {

			// A weak signal overrides everything else, e.g. v_rsrp -135 returns false even when
			// Wi-Fi is connected.
			if(MyActivity.v_rsrp<-130.0)
			{
				return false;
			}

			ConnectivityManager cm = (ConnectivityManager) AActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			State nis = ni.getState();
			if (nis == State.CONNECTED || nis == State.CONNECTING) return true;
			ni = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			nis = ni.getState();
			if (nis == State.CONNECTED || nis == State.CONNECTING) return true;
		} catch (NullPointerException e) { // 인터넷이 되지 않을때 예외처리
			return false;
		}
		return false;
	}
	private String currentLocationAddress = "";

	/**
	 * Looks up an address for the arrival point and keeps the text after the fourth colon, up to
	 * the next comma, with quotes removed.
	 */
	private void addr_search(){			//주소검색

		if (!isOnline()) {
			Toast.makeText(getApplicationContext(), "네트워크 미접속 ",Toast.LENGTH_LONG).show();
			return;
		}
		MyApp m_global = ((MyApp)getApplicationContext());
		StringBuilder jsonHtml = new StringBuilder();

		try{
		// Sends the arrival longitude as x and its latitude as y, in WGS84.
		URL url = new URL("https://dapi.kakao.com/v2/local/geo/coord2address.json?apikey=YOUR_KAKAO_API_KEY&"+
				"x="+m_global.get_g_lng()+"&"+
				"y="+m_global.get_g_lat()+"&"+
				"input_coord=WGS84");

			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			if(conn != null){
				conn.setConnectTimeout(10000);
				conn.setUseCaches(false);
				if(conn.getResponseCode() == HttpURLConnection.HTTP_OK){
					BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
					for(;;){
						String line = br.readLine();
						if(line == null) break;
						jsonHtml.append(line + "\n");
					}
					br.close();
				}
				conn.disconnect();
			}
		}catch(Exception ex){
			Toast.makeText(Mymap3.this, ex.toString(),Toast.LENGTH_SHORT).show();
			return;
		}

		currentLocationAddress = jsonHtml.toString();

		// Example: a:b:c:d:"Main St",x gives piece 4 as "Main St",x, then "Main St", then Main St.
		// With fewer than five pieces the raw reply is kept.
		String Ex[]=currentLocationAddress.split(":");

		for(int i=0 ;i<Ex.length; i++){
			if(i==4){
				try{
					Toast.makeText(getApplicationContext(), Ex[i].substring(0,Ex[i].indexOf(",")), Toast.LENGTH_LONG).show();
					// With no comma in piece 4, indexOf returns -1 and substring throws, so the
					// address is cleared.
					currentLocationAddress = Ex[i].substring(0,Ex[i].indexOf(",")).replace("\"","");
				}catch(Exception ex){
					Toast.makeText(Mymap3.this, ex.toString(),Toast.LENGTH_SHORT).show();
					currentLocationAddress = "";
					return;
				}
			}
		}
	}

}

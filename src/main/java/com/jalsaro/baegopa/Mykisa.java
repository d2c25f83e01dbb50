/*
 * A popup activity that fetches a filtered list of drivers from a server and shows it as a table.
 * A background search task reads the search box and status spinner, downloads JSON into a shared
 * string, and then rebuilds the table rows on the UI thread. Tapping a row stores that driver's
 * sequence and name in static fields. It then either asks to confirm a dispatch transfer, which is
 * POSTed by a second background task, or opens the amount-sending screen. Every network action is
 * gated by isOnline, which needs the static activity reference set in onCreate.
 */
package com.jalsaro.baegopa;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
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

public class Mykisa extends Activity implements View.OnClickListener {
	/**
	 * Public and static so other screens can read the driver chosen by the last row tap; set from
	 * row column 0 (s_kisa) and column 1 (s_kisanm).
	 */
	public static String s_kisa = "";
	public static String s_kisanm = "";
	TextView textview;
	/**
	 * jsonString1 carries the raw search response from the background thread to
	 * order_asyncsearchend; s_transreply carries the transfer POST body to CheckTypeTask22end,
	 * where empty means failure.
	 */
	private String jsonString1 = "", s_transreply = "";
	private CheckTypesTask1 searchTask;
	ArrayList<String> arraylist;
	Intent intent;
	Bundle extraBundle;
	/**
	 * Holds the phone cell's tag, "phone^bun-name", until call() splits it and keeps only the
	 * phone part.
	 */
	private String s_callbun ="";
	/**
	 * Static so the static isOnline can reach a Context for the connectivity service.
	 */
	private static Activity AActivity;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Lifting StrictMode restrictions lets network calls run on the calling thread without a
		// policy exception.
		if (android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		// Dims the screen behind this window by 70%, so the activity appears as a popup over the
		// previous screen.
		layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		layoutParams.dimAmount = 0.7f;
		getWindow().setAttributes(layoutParams);

		setContentView(R.layout.mykisa);
		// Must run before the first isOnline call below, or that call hits a null reference,
		// catches it and reports offline.
		AActivity = this;
		Button   cmdSave0 = (Button) findViewById(R.id.mcdmsearch);
		cmdSave0.setOnClickListener(this);

		cmdSave0 = (Button) findViewById(R.id.cmdpopupclose);
		cmdSave0.setOnClickListener(this);

		cmdSave0 = (Button) findViewById(R.id.mcmdkisa);
		cmdSave0.setOnClickListener(this);
		// In transfer mode the action button gets a transfer label, matching the row-tap branch
		// that calls trans() instead of opening Kisaamtsend.
		if (MyActivity.v_kisa_trans.equals("Y") )  cmdSave0.setText("배차이관");
		arraylist = new ArrayList<String>();
		arraylist.add("전체");
		arraylist.add("미출근");
		arraylist.add("출근");
		arraylist.add("퇴근");
		arraylist.add("조퇴");
		arraylist.add("강제퇴근");

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(Mykisa.this,
				android.R.layout.simple_spinner_dropdown_item,
				arraylist);

		Spinner spin = (Spinner) findViewById(R.id.mcmdinfo);
		spin.setPrompt("근무상황");
		spin.setAdapter(adapter);
		// Index 2 is preselected, so the first search sends status code "2".
		spin.setSelection(2);
		if (isOnline()) {
			order_search();
		}

	}
	public void onDestroy() {
		// Cancelling routes the task to onCancelled, which dismisses its progress dialog instead
		// of running onPostExecute.
		if (searchTask != null) searchTask.cancel(true);
		textview = null;
		super.onDestroy();
	}

	public void onClick(View v) {
		MyApp appState = ((MyApp) getApplicationContext());

		switch (v.getId()) {
			case R.id.mcdmsearch:
				if (isOnline()) {
					order_search();

				}
				break;
			case R.id.cmdpopupclose:
				finish();
				break;
		}
	}


	/**
	 * Each call starts a new CheckTypesTask1 and replaces the reference that onDestroy cancels.
	 */
	private void order_search() {
		if (isOnline()) {
			(searchTask = new CheckTypesTask1()).execute();
		}
	}

	private void order_asyncsearch() {
		String msg1 = "";
		if (isOnline()) {
			// Cleared first, so any failure below (exception or non-200 reply) leaves it empty and
			// the table-rebuild step becomes a no-op.
			jsonString1 = "";
			EditText txtsearch1 = (EditText) findViewById(R.id.txtsearch1);
			msg1 = txtsearch1.getText().toString();
			try {
				// Percent-encodes the free-text search term so it can sit in the query string; if
				// encoding throws, the raw text is used.
				msg1 = URLEncoder.encode(msg1,"UTF-8");
			} catch (Exception e) {

			}

			Spinner spinner = (Spinner) findViewById(R.id.mcmdinfo);

			// Maps the spinner label to the server status code by position in the list built in
			// onCreate: item 0 becomes "", items 1 to 5 become "1" to "5"; e.g. selection 3 sends
			// str=3.
			String v_str = spinner.getSelectedItem().toString();
			if (v_str.equals("전체")) v_str = "";
			if (v_str.equals("미출근")) v_str = "1";
			if (v_str.equals("출근")) v_str = "2";
			if (v_str.equals("퇴근")) v_str = "3";
			if (v_str.equals("조퇴"))v_str = "4";
			if (v_str.equals("강제퇴근"))v_str = "5";
			if (v_str.equals("사고"))v_str = "6";
			if (v_str.equals("휴직"))v_str = "7";
			if (v_str.equals("퇴사")) v_str = "8";
			MyApp appState = ((MyApp) getApplicationContext());
			StringBuilder jsonHtml1 = new StringBuilder();
			try {
				// Query carries the encoded search term (s1), the status code (str) and the user's
				// own sequence from MyApp (seq).
				URL url1 = new URL("https://www.dispatch-admin.example/admin/metro/kisalist.asp?s1=" + msg1 + "&str=" + v_str+ "&seq="+ appState.get_my_seq());
				HttpURLConnection conn1 = (HttpURLConnection) url1.openConnection();
				if (conn1 != null) {
					conn1.setConnectTimeout(10000);
					conn1.setUseCaches(false);
					// The body is read only on HTTP 200; any other status leaves the builder
					// empty, so jsonString1 ends up "".
					if (conn1.getResponseCode() == HttpURLConnection.HTTP_OK) {

						BufferedReader br1 = new BufferedReader(new InputStreamReader(conn1.getInputStream()));
						for (; ; ) {
							String line1 = br1.readLine();
							if (line1 == null) break;
							jsonHtml1.append(line1 + "\n");
						}
						br1.close();
					}
					conn1.disconnect();
				}
			} catch (Exception ex) {
				// Returning here skips the assignment below, so jsonString1 stays empty from the
				// reset above.
				return;
			}
			jsonString1 = jsonHtml1.toString();
		}
	}

	private void order_asyncsearchend()
	{

		// An empty response leaves the previous table rows in place rather than clearing them.
		if (jsonString1.equals("")) return;

		// Clear the result table
		TableLayout l = (TableLayout) findViewById(R.id.TableLayout1);
		// All old rows are removed before the new JSON array is parsed; if parsing then throws a
		// JSONException, the table stays empty or partly filled.
		l.removeViews(0, l.getChildCount());
        try {
            JSONArray jsonArray1 = new JSONArray(jsonString1);
            // Each array element becomes one row with four cells in a fixed order: F_SEQ,
            // F_KISA_NM, F_KISA_HPNO, then F_KISA_AMT; the row click handler depends on the first
            // two positions.
            final int cnt = jsonArray1.length();
            for (int i = 0; i < cnt; i++ ) {
                JSONObject jsonObject1 = jsonArray1.getJSONObject(i);
                // Create a new row to be added.
                TableRow C1Row = new TableRow(this);
                C1Row.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                        TableRow.LayoutParams.WRAP_CONTENT, 1f));
				C1Row.setClickable(true);
                // Add a TextView to the left column

                TextView b = new TextView(this);

				b.setText(jsonObject1.getString("F_SEQ"));
				b.setBackgroundResource(R.drawable.border);
				b.setTextAppearance(this,  R.style.HeaderText);
				b.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.0f));
                C1Row.addView(b);

                TextView b1 = new TextView(this);
                b1.setText(String.valueOf(jsonObject1.getString("F_KISA_NM")));
				b1.setBackgroundResource(R.drawable.border);
				b1.setTextAppearance(this,  R.style.HeaderText);
				b1.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.1f));
				b1.setTextSize(20);b1.setTextColor(Color.WHITE);
				b1.setSingleLine();    b1.setGravity(Gravity.CENTER_VERTICAL);
                C1Row.addView(b1);
				TextView b2 = new TextView(this);
				// The tag packs phone, bun and name as "phone^bun-name"; e.g. phone P, bun 12 and
				// name N give "P^12-N", which call() later splits on the caret.
				b2.setText(String.valueOf(jsonObject1.getString("F_KISA_HPNO")));
				// Tag format: phone^bun-name
				b2.setTag(jsonObject1.getString("F_KISA_HPNO") +"^" +jsonObject1.getString("F_KISA_BUN")+"-"+jsonObject1.getString("F_KISA_NM"));
				b2.setBackgroundResource(R.drawable.border);
				b2.setTextAppearance(this,  R.style.HeaderText);     b2.setGravity(Gravity.CENTER_VERTICAL);
				b2.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.0f));
				b2.setTextSize(20);  b2.setSingleLine();
				C1Row.addView(b2);
				b1 = new TextView(this);
				// The amount is shown with thousands separators; e.g. "1500000" is shown as
				// "1,500,000".
				b1.setText(makeStringComma(String.valueOf(jsonObject1.getString("F_KISA_AMT"))));
				b1.setBackgroundResource(R.drawable.border);  b1.setTextAppearance(this,  R.style.HeaderText);
				b1.setGravity(Gravity.CENTER_VERTICAL);
				b1.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.0f));
				b1.setTextColor(Color.RED);b1.setSingleLine();
				C1Row.addView(b1);
				// Add row to TableLayout.
				l.addView(C1Row);
				b2.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v){
						// Tapping only the phone cell stores its tag and opens the call
						// confirmation.
						s_callbun = v.getTag().toString();
					call();
				   }
				});

                C1Row.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v){
                        if (new CheckTypesTask1().getStatus() == AsyncTask.Status.RUNNING) {
							return;
						}

                        TextView textview;
						TableRow row = (TableRow) v;
                        MyApp appState = ((MyApp) getApplicationContext());
						if (!isOnline()){
                            Net_Fail();
                            return;
                        }
						// Column 1 holds the driver name and column 0 the sequence, as added in
						// order_asyncsearchend.
						textview = (TextView) row.getChildAt(1);

						s_kisanm = textview.getText().toString();
						textview = (TextView) row.getChildAt(0);

						s_kisa =textview.getText().toString();
						// Transfer mode asks for confirmation and POSTs; otherwise Kisaamtsend
						// opens and can read s_kisa and s_kisanm from the static fields.
						if (MyActivity.v_kisa_trans.equals("Y")) {
							trans();
						}else {
							Intent intent = new Intent(Mykisa   .this, Kisaamtsend.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(intent);
						}
                    }
                });
            }

        } catch (JSONException e) {

        }

    }

private void trans() {

	// The confirmation message starts with the selected driver name from s_kisanm; only Yes starts
	// the POST.
	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	builder.setMessage(s_kisanm +" 배차이관 하시겠습니까 ?")
			.setCancelable(false)
			.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					// An AsyncTask instance can run only once, so each Yes creates a new one.
					CheckTypesTask22 CheckTypesTask22 = new CheckTypesTask22();
					if (CheckTypesTask22.getStatus() != AsyncTask.Status.RUNNING) {
						CheckTypesTask22.execute();
					}
				}
			})
			.setNegativeButton("No", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					dialog.cancel();
				}
			});
	AlertDialog alert = builder.create();
	alert.setTitle("배차이관");
	alert.show();

}

private void CheckTypeTask22end() {
	// An empty reply covers both I/O failure and an empty server body; either case shows the error
	// toast instead of the success toast.
	if (s_transreply.equals("")) {
		Toast.makeText(getApplicationContext(), "통신오류", Toast.LENGTH_LONG).show();
		return;
	}
	Toast.makeText(getApplicationContext(), "배차이관되었습니다", Toast.LENGTH_LONG).show();
}

    private class CheckTypesTask22 extends AsyncTask< String, Integer, Double > {

        /**
         * Created with the task, so each transfer has its own spinner dialog, shown in
         * onPreExecute and dismissed in onPostExecute.
         */
        ProgressDialog asyncDialog = new ProgressDialog(Mykisa.this);

        @Override
        protected void onPreExecute() {
            asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

            asyncDialog.setMessage("처리중입니다...");

            // show dialog
            asyncDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Double doInBackground( final String... args ) {
			// order_save2 returns nothing and swallows I/O errors; the reply it keeps tells
			// onPostExecute which toast to show.
			order_save2();
            return null;
        }

        @Override
        protected void onPostExecute( final Double result ) {
            // dismiss dialog
            asyncDialog.dismiss();
            CheckTypeTask22end();
            super.onPostExecute(result);
        }
    }

 private void order_save2() {
		MyApp appState = ((MyApp) getApplicationContext());
        // The form fields are seq (from get_v_seq), my_seq (from get_my_seq) and s_kisa, the
        // driver picked by the last row tap.
        ArrayList nameValuePairs = new ArrayList();

        nameValuePairs.add(new BasicNameValuePair("seq", appState.get_v_seq()));
		nameValuePairs.add(new BasicNameValuePair("my_seq", appState.get_my_seq()));
		nameValuePairs.add(new BasicNameValuePair("s_kisa", s_kisa));

		HttpClient httpclient = new DefaultHttpClient();

		HttpParams httpParams = httpclient.getParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, 5000);
		HttpConnectionParams.setSoTimeout(httpParams, 5000);
        HttpPost httppost = new HttpPost("https://www.dispatch-admin.example/admin/metro/delvsave_kisachg.asp");
        s_transreply = "";
        try {
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            // BasicResponseHandler returns the body only for status below 300; other statuses
            // throw, which leaves s_transreply empty.
            String response = httpclient.execute(httppost, new BasicResponseHandler());
            s_transreply = response;
        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        }
    }
 private void call() {
		// Splitting "P^12-N" gives ss[0] = "P" and ss[1] = "12-N"; the second part goes into the
		// prompt and s_callbun keeps only the phone.
		String[] ss = s_callbun.split("\\^");
		 String ss_1 = ss[1];
		 s_callbun =ss[0];
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(ss_1+" 전화 하시겠습니까 ?")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
		alert.setTitle("전화걸기");
		alert.show();

}


 /**
  * Static, so it depends on AActivity being set, and it reads signal strength from
  * MyActivity.v_rsrp.
  */
 private static boolean isOnline() {
	 // A very weak signal counts as offline
	 if (MyActivity.v_rsrp < -130) return false;
	 ConnectivityManager cm;
	 try {
		 cm = (ConnectivityManager) AActivity.getSystemService(AActivity.CONNECTIVITY_SERVICE);

	 // Wi-Fi counts as online while CONNECTED or CONNECTING; only when Wi-Fi is neither is mobile
	 // data checked the same way.
	 NetworkInfo.State wifi = cm.getNetworkInfo(cm.TYPE_WIFI).getState();
	 if (wifi != NetworkInfo.State.CONNECTED && wifi != NetworkInfo.State.CONNECTING) {
		 NetworkInfo.State gprs = cm.getNetworkInfo(cm.TYPE_MOBILE).getState();
		 if (gprs != NetworkInfo.State.CONNECTED && gprs != NetworkInfo.State.CONNECTING) {

			 return false;}
		 else {return true;}
	 } else {
		 return true;
	 }
	 }catch(NullPointerException e) {
		 // Any null along the way, such as an unset AActivity or no NetworkInfo for a type, is
		 // treated as offline.
		 return false;
	 }
 }

	 private void Net_Fail() {
		 AlertDialog.Builder builder0 = new AlertDialog.Builder(Mykisa.this);
		 builder0.setMessage("네트워크 미접속 상태입니다")
				 .setCancelable(false)
				 .setPositiveButton("확인", new DialogInterface.OnClickListener() {
					 public void onClick(DialogInterface dialog, int id) {

					 }
				 });
		 AlertDialog alert0 = builder0.create();
		 alert0.setTitle("네트워크 접속상태");
		 alert0.show();
	 }
	/**
	 * Expects an empty string or a decimal integer within the long range; empty input returns ""
	 * without parsing.
	 */
	protected String makeStringComma(String str) {
		if (str.length() == 0)
			return "";
		long value = Long.parseLong(str);
		DecimalFormat format = new DecimalFormat("###,###");
		return format.format(value);
	}
	/**
	 * Runs the search: the HTTP fetch runs in doInBackground and the table rebuild runs in
	 * onPostExecute on the UI thread, so they never overlap for one task.
	 */
	private class CheckTypesTask1 extends AsyncTask< String, Integer, Double > {

		ProgressDialog asyncDialog = new ProgressDialog(Mykisa.this);

		@Override
		protected void onPreExecute() {
			// Unlike the transfer dialog, the search dialog is transparent, not dimmed, and placed
			// at the bottom, so the list stays visible while loading.
			asyncDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			asyncDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			asyncDialog.getWindow().setGravity(Gravity.BOTTOM);

			asyncDialog.setMessage("조회중입니다...");

			// show dialog
			asyncDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Double doInBackground( final String... args ) {
			order_asyncsearch();
			return null;
		}

		@Override
		protected void onPostExecute( final Double result ) {
			// dismiss dialog
			asyncDialog.dismiss();

			order_asyncsearchend();
			super.onPostExecute(result);
		}
		@Override
		protected void onCancelled() {
			// After cancellation onPostExecute does not run, so the table is not rebuilt.
			asyncDialog.dismiss();
			super.onCancelled();
		}
	}
}

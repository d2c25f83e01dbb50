/*
 * Shows a withdrawal screen for an accumulated balance and sends a withdrawal request to a server.
 * onCreate fills the account and balance fields from the shared MyApp state and installs a watcher
 * that adds commas to the amount field. onResume then refreshes the balance through amt_search,
 * which also stores the branch amount in c_bran_amt. Pressing btnout disables the button and asks
 * for confirmation; on yes, order_search checks the request status and balance limits, and
 * nordersave validates the amount again before posting it to an endpoint chosen by the company
 * type. Failure dialogs re-enable the button from their OK handler, and success finishes the
 * activity.
 */
package com.jalsaro.baegopa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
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

public class Cashinfo extends Activity  implements View.OnClickListener {
	
	  /**
	   * Last formatted text written into amt2; the watcher compares against it so that its own
	   * setText call does not trigger another reformat. onDestroy sets it to null.
	   */
	  String strAmount="";
	  /**
	   * Static reference set in onCreate; the static isOnline uses it to reach getSystemService,
	   * so isOnline depends on onCreate having run.
	   */
	  private static Activity AActivity;

	 
	  /**
	   * Branch amount string from the server, set by amt_search and order_search and read by the
	   * branch check in nordersave; commas are stripped before Double parsing.
	   */
	  private String  c_bran_amt="";
	  /**
	   * Filled from "bonsacd" in amt_search and shown in a toast there; no other code here reads
	   * it.
	   */
	  private String  c_bonsacd = "";
	  @Override
	    protected void onCreate(Bundle savedInstanceState) {
		   // permitAll lifts the thread policy so the blocking HttpURLConnection and HttpClient
		   // calls made from onResume and the click handlers can run on the main thread.
		   if (Build.VERSION.SDK_INT > 9) {
		   StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		   StrictMode.setThreadPolicy(policy);
		  }
	      super.onCreate(savedInstanceState);
	      setContentView(R.layout.cashinfo);
	      AActivity = this;
	      Button submit = (Button) findViewById(R.id.cmdexit);
	      submit.setOnClickListener(this);
	      
	      MyApp AppState = ((MyApp) this.getApplicationContext());
	      
	      EditText myEditText033 =  (EditText) findViewById(R.id.EditText033);
	      // The fee note is 500 when the company type is "4" and 300 otherwise; amt_search later
	      // overwrites this field with a longer message that follows the same rule.
	      if(AppState.get_m_f_comp_gbn().equals("4")) {
	    	  myEditText033.setText("출금 수수료 500원 차감후 입금됩니다");
	      }else {myEditText033.setText("출금 수수료 300원 차감후 입금됩니다");}
	     
	      EditText myEditText0333 =  (EditText) findViewById(R.id.EditText0333);
	      myEditText0333.setText("출금요청시 즉시 출금되며 공휴일및 주말은 출금이 않될수도 있습니다 오후11시~오전7시까지 은행점검 시간으로 출금이 않됩니다");
	      
	  	  EditText t_depno = (EditText)findViewById(R.id.t_depno);
		  // Cached MyApp values are shown at once; amt1 is refreshed from the server in
		  // amt_search.
		  t_depno.setText(" "+AppState.get_m_kisa_kdepno());
		  EditText amt1 = (EditText)findViewById(R.id.amt1);
		  amt1.setText( makeStringComma(AppState.get_m_kisa_amt()));
		  EditText t_depnm = (EditText)findViewById(R.id.t_depnm);
		  t_depnm.setText(AppState.get_m_kisa_depnonm());
		  EditText t_bank = (EditText)findViewById(R.id.t_bank);
		  t_bank.setText(AppState.get_m_kisa_banknm());	     
	    
	      Button btnout = (Button) findViewById(R.id.btnout);
	      btnout.setOnClickListener(this);
	           
	         final EditText amt2 = (EditText) findViewById(R.id.amt2);
	         
	         // Reformat the typed amount with thousands separators
	         amt2.addTextChangedListener(new TextWatcher() { 
	                 @Override 
	                 public void onTextChanged(CharSequence s, int start, int before, int count) { 
	                 // Example: after "123" is typed, strAmount is "123"; typing "4" fires with
	                 // "1234", which becomes "1,234". The setText fires again with "1,234", which
	                 // equals strAmount, so the recursion stops.
	                 if(!s.toString().equals(strAmount)){ 
	                 strAmount = makeStringComma(s.toString().replace(",", "")); 
	                 amt2.setText(strAmount); 
	                 Editable e = amt2.getText(); 
	                 amt2.setText(e); 

	                 // setText resets the cursor, so it is moved back to the end of the formatted
	                 // text.
	                 amt2.setSelection(strAmount.length()); 
	                 } 
	                 } 

	                 public void afterTextChanged(Editable s) { 

	                 } 
	                 @Override 
	                 public void beforeTextChanged(CharSequence s, int start, int count, int after) { 
	                 } 
	                 }); 
	         
	         
	    }                    
	    	  
	@Override
	protected void onResume() {
	  // Runs before super.onResume, so the balance is fetched again every time the screen returns,
	  // blocking until a response arrives or the 10-second connect timeout expires.
	  amt_search();	 
	  super.onResume();
	}
	    
    private void amt_search() {
	 // When offline it returns silently, and the fields keep their cached values.
	 if(isOnline()) {
	    MyApp AppState = ((MyApp) this.getApplicationContext());
	    StringBuilder sb = new StringBuilder();
        try {
           URL url = new URL("https://www.app-server.example/admin/metro/kisaamt.asp?my_seq="+AppState.get_my_seq());
			
			 HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				if (conn != null) {
					conn.setConnectTimeout(10000);
					conn.setUseCaches(false);
					// A non-200 response leaves sb empty; new JSONArray("") then throws
					// JSONException, which is caught below, so nothing is updated.
					if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
						BufferedReader br = new BufferedReader(
								new InputStreamReader(conn.getInputStream()));
						while (true) {
							String line = br.readLine();
							if (line == null)
								break;

							sb.append(line + "\n");
						}
						br.close();
					}
					conn.disconnect();
				}
			} catch (Exception ex) {
				// Any network exception aborts the refresh without a message.
				return;
		}  	
		String output = sb.toString();
			try {
				JSONArray jsonArray = new JSONArray(output);
			    if(jsonArray.length() > 0) { 
				for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);		
				// Only the first array element is used.
				if(i==0)	{
						    EditText amt1 = (EditText) findViewById(R.id.amt1);
						    amt1.setText( makeStringComma(jsonObject.getString("f_kisa_amt").toString()));
				            ((MyApp) this.getApplicationContext()).set_m_kisa_amt(jsonObject.getString("f_kisa_amt").toString());
				            
				            c_bonsacd = jsonObject.getString("bonsacd").toString();
					        Toast.makeText( Cashinfo.this, c_bonsacd,Toast.LENGTH_SHORT).show();		
				            c_bran_amt = (jsonObject.getString("f_bran_amt").toString());
				    	    final EditText myEditText033 =  (EditText) findViewById(R.id.EditText033);
				    	  	// Combines the server minimum F_KISA_LIMITAMT with the same 500/300
				    	  	// fee rule used in onCreate.
				    	  	String  amt = "출금요청 가능한 적립금 금액은 "+makeStringComma(jsonObject.getString("F_KISA_LIMITAMT").toString())+"원"+" 이상입니다. \n 출금수수료 "+(((MyApp) getApplicationContext()).get_m_f_comp_gbn().equals("4") ? "500" : "300")+"원이 차감됩니다.";
				    	    myEditText033.setText(amt);
								}
			           } 
			         }   
		 	     } catch (JSONException e) {
				 
			     }	    
	   }
	 }
    /**
     * Returns "" for empty input; otherwise parses the text as a long and groups the digits, so
     * "1234567" becomes "1,234,567" and "500" stays "500". Input must be digits only, or
     * Long.parseLong throws NumberFormatException.
     */
    protected String makeStringComma(String str) { 
   	 if (str.length() == 0) 
   	 return ""; 
   	 long value = Long.parseLong(str); 
   	 DecimalFormat format = new DecimalFormat("###,###"); 
   	 return format.format(value); 
   	 } 

	@Override
	public void onClick(View v) {
		 AlertDialog.Builder db = new AlertDialog.Builder(Cashinfo.this);
	        switch (v.getId()) {
		    case R.id.btnout : 
		    	
		  if(isOnline()) {  	
		    final EditText amt2 = (EditText) findViewById(R.id.amt2);

		    // The button is disabled before the dialog so that repeated taps cannot start a second
		    // request; Cancel enables it again.
		    truefalse("false");
			    db.setMessage("출금요청하시겠습니까?").setCancelable(false)
				   .setPositiveButton("예",new DialogInterface.OnClickListener() 
			    	{public void onClick(DialogInterface dialog,int id){ 	    
			    	 String  p_amt = amt2.getText().toString().replace(",","");
			    	  if ( p_amt.equals(""))	   
			    	  {
			    	  p_amt  = "0";
				      } 
		                       // Runs on the UI thread from the dialog callback and performs the
		                       // status check and the save.
		                       order_search();  	                    		   
			    }})
			    .setNegativeButton("취소",
			    new DialogInterface.OnClickListener() {public void onClick(
			    DialogInterface dialog, int id) {
					truefalse("true");
			    }});
			
			AlertDialog msg = db.create();
			msg.setTitle("출금요청");
			msg.show();	
			
		    }
		    break;			
	        case R.id.cmdexit: 
		     if(isOnline()) {	
		      // Leaves for Admin only when online; while offline the tap does nothing.
		      Intent Login = new Intent(this, Admin.class);
		      startActivity(Login);
		      finish();	
		     }
		      break;         
           }
    }
    
 private void order_search() {
	if(isOnline()) {
    StringBuilder sb = new StringBuilder();
    MyApp AppState = ((MyApp) this.getApplicationContext());
    try {
        
		// The response is a JSON array whose elements carry F_KISA_OUTREQ, f_bran_amt and
		// F_KISA_LIMITAMT.
		URL url = new URL( "https://www.app-server.example/admin/metro/cashcheck.asp?f_seq="+AppState.get_my_seq());
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			if (conn != null) {
				conn.setConnectTimeout(10000);
				conn.setUseCaches(false);
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					BufferedReader br = new BufferedReader(
							new InputStreamReader(conn.getInputStream()));
					while (true) {
						String line = br.readLine();
						if (line == null)
							break;

						sb.append(line + "\n");
					}
					br.close();
				}
				conn.disconnect();
			}
		} catch (Exception ex) {
			// On a network error, a toast is shown and the button is re-enabled before returning.
			Toast.makeText(this, "통신오류", Toast.LENGTH_SHORT).show();
			truefalse("true");
			return;
	}  	
	String output = sb.toString();
		try {
			JSONArray jsonArray = new JSONArray(output);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);

				// "1" allows a withdrawal; any other value shows the outreq suspension dialog.
				if(jsonObject.getString("F_KISA_OUTREQ").toString().equals("1")) {
		    	  c_bran_amt =  (jsonObject.getString("f_bran_amt").toString());
		    	  EditText amt2 = (EditText) findViewById(R.id.amt2);
		    	  String  p_amt = amt2.getText().toString().replace(",","");  
		    	  if (p_amt.equals("")) {p_amt="0";}
		    	  
		    	  MyApp MyAppState = ((MyApp) this.getApplicationContext());
		    	  
		    	  // With "N", the personal balance must stay at or above F_KISA_LIMITAMT: 50,000
		    	  // balance, 45,000 requested and a 10,000 limit leaves 5,000, which triggers
		    	  // compamtshortk. Otherwise the branch amount minus the request must reach
		    	  // 100,001: 150,000 minus 60,000 leaves 90,000, which triggers compamtshort.
		    	  if(MyAppState.get_m_KISA_AMTYN().equals("N")) {
		    		  
		    	  if((Double.valueOf(MyAppState.get_m_kisa_amt().replace(",",""))-Double.valueOf(p_amt.replace(",","")))  < Double.valueOf(jsonObject.getString("F_KISA_LIMITAMT").toString())) {
		    	    compamtshortk();
		    	    return;
		    	  } else { nordersave();	 }
		    	  }
		    	  else { if((Double.valueOf(c_bran_amt.replace(",",""))-Double.valueOf(p_amt.replace(",","")))  < 100001) { 	
		    	    compamtshort();
		    	    return; 
		    	  } else { nordersave();	 }
		    	  }
		    	  }
				else {
		    	    outreq();
		    	  }
			  }
		}catch (JSONException e) {
			 
		}
		// Re-enables the button after the loop, and also after an empty array or a JSON error. The
		// early returns above skip this line and rely on their dialog's OK handler instead.
		truefalse("true");
	}
 }        

  /**
   * Shows a non-cancelable suspension dialog that includes the branch phone number from MyApp; OK
   * re-enables the button.
   */
  private void outreq() {
   MyApp AppState = ((MyApp) this.getApplicationContext());
	  
   final AlertDialog.Builder errmaseg = new AlertDialog.Builder(this);
   errmaseg.setMessage("출금요청 중지상태입니다 사무실로 문의하세요 "+AppState.get_m_bran_telno()).setCancelable(false)
   .setPositiveButton("확인",new DialogInterface.OnClickListener() 
    {public void onClick(DialogInterface dialog,int id){
    	truefalse("true");
    	}});
    AlertDialog alert = errmaseg.create();
    alert.setTitle("출금요청 중지");
    alert.show();
 }  
 /**
  * The dialog is non-cancelable, so it closes only through OK, which re-enables the button; the
  * compamtshort variants below follow the same pattern.
  */
 private void compamtshortk() {
	 final AlertDialog.Builder errmaseg = new AlertDialog.Builder(this);
	 errmaseg.setMessage("기사 적립금이 부족합니다"+"\n"+"사무실로 문의하시기 바람니다.").setCancelable(false)
	 .setPositiveButton("확인",new DialogInterface.OnClickListener() 
	  {public void onClick(DialogInterface dialog,int id){
	  	truefalse("true");
	  	}});
	  AlertDialog alert = errmaseg.create();
	  alert.setTitle("기사적립금부족");
	  alert.show();
 }  
 
 private void compamtshort() {
  final AlertDialog.Builder errmaseg = new AlertDialog.Builder(this);
  errmaseg.setMessage("소속회사 적립금이 부족합니다"+"\n"+"사무실로 문의하시기 바람니다").setCancelable(false)
  .setPositiveButton("확인",new DialogInterface.OnClickListener() 
   {public void onClick(DialogInterface dialog,int id){
   	truefalse("true");
   	}});
    AlertDialog alert = errmaseg.create();
    alert.setTitle("회사적립금부족");
    alert.show();
 }  
 private void compamtshort0() {
  final AlertDialog.Builder errmaseg = new AlertDialog.Builder(this);
  errmaseg.setMessage("요청금액을 입력하세요").setCancelable(false)
  .setPositiveButton("확인",new DialogInterface.OnClickListener() 
   {public void onClick(DialogInterface dialog,int id){
   	truefalse("true");
   	}});
    AlertDialog alert = errmaseg.create();
    alert.setTitle("요청금액오류");
    alert.show();
 }  
 private void compamtshort1() {
	 final AlertDialog.Builder errmaseg = new AlertDialog.Builder(this);
	 errmaseg.setMessage("한도초과되었습니다 캐쉬가 30,000원 이상 있어야됩니다").setCancelable(false)
	 .setPositiveButton("확인",new DialogInterface.OnClickListener() 
	  {public void onClick(DialogInterface dialog,int id){
	  	truefalse("true");
	  	}});
	  AlertDialog alert = errmaseg.create();
	  alert.setTitle("적립금부족");
	  alert.show();
}  
private void compamtshort2() {
	 final AlertDialog.Builder errmaseg = new AlertDialog.Builder(this);
	 errmaseg.setMessage("1000원 이하는 출금할 수 없습니다").setCancelable(false)
	 .setPositiveButton("확인",new DialogInterface.OnClickListener() 
	  {public void onClick(DialogInterface dialog,int id){
	  	truefalse("true");
	  	}});
	  AlertDialog alert = errmaseg.create();
	  alert.setTitle("출금금액제한");
	  alert.show();
}  
 /**
  * Checks run in this order: empty or "0" amount, remaining personal balance, minimum amount, then
  * the branch balance; the first failure shows its dialog and returns.
  */
 private void nordersave() {
	if(isOnline()) {
	    MyApp AppState = ((MyApp) this.getApplicationContext());
	    EditText amt2 = (EditText) findViewById(R.id.amt2);
	    String  s_amt = amt2.getText().toString().replace(",","");
	    if (s_amt.equals("")) { compamtshort0(); return;}
	    if (s_amt.equals("0")) {compamtshort0(); return;}
	    // Example: 40,000 balance minus 20,000 requested leaves 20,000, which is below an
	    // m_save_kisaamt of 30,000, so compamtshort1 is shown.
	    if((Double.valueOf(AppState.get_m_kisa_amt().replace(",","")) - Double.valueOf(s_amt.replace(",","")))  < Double.valueOf(AppState.get_m_save_kisaamt())) {
	    	compamtshort1();
	    	return;
	    }
	    // The comparison is < 1001, so 1,000 is rejected and 1,001 passes.
	    if(Double.valueOf(s_amt.replace(",",""))  < 1001) {
	    	compamtshort2();
	    	return;
	    }
  	  // Repeats the 100,001 branch-balance rule from order_search, using c_bran_amt.
  	  if(!AppState.get_m_KISA_AMTYN().equals("N")) {
	    if((Double.valueOf(c_bran_amt.replace(",","")) - Double.valueOf(s_amt.replace(",","")))  < 100001) {
	      	compamtshort();
	      	return;
		    }
      }

	   if (s_amt == null || s_amt.length()==0 ) { 
	    Toast.makeText(this, "출금액을 입력하세요", Toast.LENGTH_SHORT).show();
	    amt2.requestFocus(); 
	    truefalse("true");
	    return; 
	    } 
		// Form fields are the sequence id and the amount with commas removed, sent UTF-8 encoded.
		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("s_seq", AppState.get_my_seq()));
		nameValuePairs.add(new BasicNameValuePair("s_amt", s_amt));
		
		HttpClient httpclient = new DefaultHttpClient();
		HttpParams httpParameters = httpclient.getParams();
		// Both the connect and socket timeouts are 10 seconds.
		int timeoutConnection = 10000;
		HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
		int timeoutSocket = 10000;
		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

		// The default endpoint applies unless the company type is "1" through "4", each of which
		// replaces it; any other value keeps the default.
		HttpPost httppost = new HttpPost("https://www.app-server.example/admin/easypay_bankbook_asp/web/easypay_kisareq.asp");
		if(AppState.get_m_f_comp_gbn().equals("1"))	{
				httppost = new HttpPost("https://transfer-server.example/admin/metro/cactransmitschdow.asp");
		}
		if(AppState.get_m_f_comp_gbn().equals("2"))	{
				   httppost = new HttpPost("https://www.app-server.example/admin/metro/cashout.asp");
			   }
		if(AppState.get_m_f_comp_gbn().equals("3"))	{
			   httppost = new HttpPost("https://www.app-server.example/admin/easypay_bankbook_asp/web/easypay_kisareq1.asp");
		   }    
		if(AppState.get_m_f_comp_gbn().equals("4"))	{
				   httppost = new HttpPost("https://transfer-server.example/admin/metro/cactransmitschnew.asp");
			   }
		
		try {
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));

		    String res	= httpclient.execute(httppost,new BasicResponseHandler());			
		    // Any "X" anywhere in the body counts as a failure and only shows a toast;
		    // order_search re-enables the button afterwards.
		    int errInt  = res.indexOf("X");
		    if (errInt > -1){
		    Toast.makeText(getApplicationContext(), "출금요청에러",Toast.LENGTH_SHORT).show();
			} else { 
			 save_ok();
		   }
			} catch (ClientProtocolException e) {	truefalse("true");     }
			  catch (IOException e) {              	truefalse("true"); }
			}
 }
	  /**
	   * The non-cancelable confirmation finishes the activity when OK is pressed.
	   */
	  public void save_ok() {
			final AlertDialog.Builder errmaseg = new AlertDialog.Builder(this);
			errmaseg.setMessage("출금요청이 처리되었습니다").setCancelable(false)
			.setPositiveButton("확인",new DialogInterface.OnClickListener() 
		    {public void onClick(DialogInterface dialog,int id){ 
		    Cashinfo.this.finish();
			}});
			AlertDialog alert = errmaseg.create();
			alert.setTitle("출금요청처리");
			alert.show();
	 }
	  /**
	   * Only the exact string "false" disables btnout; any other string enables it.
	   */
	  public void truefalse(String tf) {
    	  Button btn =  (Button) findViewById(R.id.btnout);
    	  if(tf.equals("false")) {
    	     btn.setEnabled(false);
    	  }	else {
    		 btn.setEnabled(true); 
    	    }
      }
	  /**
	   * Clears the string fields and passes the window's decor view to
	   * RecursiveUtils.recursiveRecycle before calling super.
	   */
	  @Override
		public void onDestroy() {
			strAmount=null;
			c_bran_amt=null;
			View rootView = getWindow().getDecorView();
			RecursiveUtils.recursiveRecycle(rootView);
			super.onDestroy();
		}
	  
		private static boolean  isOnline()
		{  
    	  // Below -130.0, this returns false without querying connectivity.
    	  if(MyActivity.v_rsrp  < -130.0) {
    	  return  false;
    	} else {
    	  boolean isAvailable = false;
    	  try {
		    ConnectivityManager cm = (ConnectivityManager) AActivity.getSystemService(CONNECTIVITY_SERVICE); 
		    // Wi-Fi that is connected or connecting counts as online and is checked before mobile
		    // data.
		    if( cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED
		    || cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING) {
		        isAvailable = true;
		    } else if( cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
		    || cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING) {
		        isAvailable = true;
		    } else { 
		       isAvailable = false;
		    }  
		} catch (NullPointerException e) {
			return false;
		 }	
    	 return isAvailable;
		}		
	  }
}

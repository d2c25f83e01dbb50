package com.jalsaro.baegopa;

import android.app.Activity;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyActivity<DbselectActivity> extends Activity implements
		View.OnClickListener, View.OnLongClickListener,
		TextToSpeech.OnInitListener, View.OnTouchListener {
	public static String text_KEY_ID = "";
	public static String v_F_TIMEREQ_GBN = "";
	public static String v_kisa_ynyn = "";
	public static String v_kisa_dongyn = "";

	public static String v_baechcnt = "";

	public static String v_screenyn = "N";

	Button bt12;
	Button bt9;

	public String v_f_orderyncnt = "0";
	public String v_puchgbn = "1";
	private String PhoneNumber = "";

	private String v_f_commp1 = "";
	private String v_f_commp2 = "";
	private String v_f_commp3 = "";
	private String v_f_commp4 = "";
	private String v_f_commp5 = "";
	private String v_f_commp6 = "";
	private String v_f_commp7 = "";
	private String v_f_commp8 = "";
	private String v_f_commp9 = "";
	private String v_f_commp10 = "";
	private String v_f_commp11 = "";
	private String v_f_commp12 = "";
	private String v_f_commp13 = "";
	private String v_f_commp14 = "";
	private String v_f_commp15 = "";
	private String v_f_commp16 = "";
	private String v_f_commp17 = "";
	private String v_f_commp18 = "";
	private String v_f_commp19 = "";
	private String v_f_commp20 = "";
	private String v_F_KISA_BAECHAYN = "";
	private String v_F_KISACONFIG_YN = "";
	private String v_F_SEC_KISA = "";
	private String v_F_SEC_KISACNT = "";

	private String v_titleyn="";
	public void query2() {
		PhoneNumber = text_KEY_ID;

		v_puchgbn = "1";
		try {
			Class.forName("net.sourceforge.jtds.jdbc.Driver").newInstance();
			Connection conn = DriverManager.getConnection(
					"jdbc:jtds:sqlserver://203.0.113.10/DELV", "sa",
					"DB_PASSWORD");

			PreparedStatement stmt = conn
					.prepareStatement("select a.f_gbn,(select [dbo].[FN_CALLCENTERCD](a.F_BRAN_CD) from n_kisa a with(nolock) where a.F_KISA_HPNO=?"
							+ ") as callcd,(select a.F_BRAN_CD from n_kisa a with(nolock) where a.F_KISA_HPNO=?"
							+ ") as F_BRAN_CD,(select b.F_PUSHGBN from " +
							"n_kisa a with(nolock) join n_company_manage b with(nolock) on a.f_bran_cd = b.f_bran_cd where a.F_KISA_HPNO=?"
							+ ") as F_PUSHGBN from n_ddos a");
			stmt.setString(1, PhoneNumber);
			stmt.setString(2, PhoneNumber);
			stmt.setString(3, PhoneNumber);
			ResultSet rset = stmt.executeQuery();

			while (rset.next()) {
				MyApp myapp = (MyApp) getApplicationContext();
				myapp.set_v_ddos(rset.getString(1));
				myapp.set_m_kisa_CALLCENTERCD(rset.getString(2));
				myapp.set_m_kisa_brancd(rset.getString(3));
				v_puchgbn=rset.getString(4);
			}
			conn.close();
		} catch (Exception e) {
			Log.w("Error connection", "" + e.getMessage());

		}

	}

		private void cert_chk() {

		if (isOnline() == false) {
			Toast.makeText(getApplicationContext(), "네트워크 미접속 ",
					Toast.LENGTH_LONG).show();
			Net_Fail();
			return;

		}

		if (text_KEY_ID.equals("")) {
			Toast.makeText(getApplicationContext(), "전화번호 등록하세요 ",
					Toast.LENGTH_LONG).show();
			return;
		}

		StringBuilder json = new StringBuilder();
		PhoneNumber = text_KEY_ID;
		MyApp myapp = (MyApp) getApplicationContext();
		try {
			URL oURL = new URL(
					"https://www.delivery.example/admin/metro/cericheck.asp?PhoneNumber="
							+ URLEncoder.encode(PhoneNumber, "UTF-8"));
			HttpURLConnection urlConnection = (HttpURLConnection) oURL
					.openConnection();
			if (urlConnection != null) {
				urlConnection.setConnectTimeout(5000);
				urlConnection.setUseCaches(false);
				if (urlConnection.getResponseCode() == 200) // 연결 성공시 실행
				{
					BufferedReader br = new BufferedReader(
							new InputStreamReader(
									urlConnection.getInputStream()));
					while (true) {

						String strLine = br.readLine();

						if (strLine == null)
							break;

						json.append(strLine + "\n");
					}
					br.close();
				} else {
					Toast.makeText(this, "http_not", Toast.LENGTH_SHORT).show();
				}

				urlConnection.disconnect();
			}

		} catch (Exception e) {
			Toast.makeText(this, String.valueOf(PhoneNumber), Toast.LENGTH_SHORT)
					.show();
			Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();

			finish();
			return;

		}

	
		
		String jsonPage = json.toString(); // json형태로 된 것을 actoin에서 보냈기
											// 때문에 json에서 에서 값을 추출 하기위해
											// 아래와 같은 작업을 한다

		if (jsonPage.equals(""))
			User_N(PhoneNumber);

		try {
			JSONArray ja = new JSONArray(jsonPage);

			int number_count = ja.length();
			if (number_count > 0) {

				for (int i = 0; i < number_count; i++) {
					JSONObject order = ja.getJSONObject(i);

					if (i == 0) {

						v_screenyn = String.valueOf(order.getString("F_SCREEN_YN"));
						v_F_SEC_KISA = String.valueOf(order
								.getString("F_SEC_KISA"));
						
						v_F_SEC_KISACNT = String.valueOf(order
								.getString("F_SEC_KISACNT"));

						if (order.getString("F_KISA_STATUS").toString()
								.equals("5")) {
							RetireVersion();
							return;

						}

						if (order.getString("f_kisa_certi").toString()
								.equals("N")) {

							User_N(PhoneNumber);
							return;

						} else {
							v_kisa_dongyn = String.valueOf(order
									.getString("F_KISA_DONGYN"));
							v_kisa_ynyn = String.valueOf(order
									.getString("F_KISA_YNYN"));

						    v_F_KISACONFIG_YN = String.valueOf(order
									.getString("F_KISACONFIG_YN"));
						    myapp.set_m_kisa_sendyn(order
									.getString("F_KISA_SENDYN"));
							
							v_F_KISA_BAECHAYN = String.valueOf(order
									.getString("F_KISA_BAECHAYN"));

							v_f_commp1 = String
									.valueOf(order.getString("f_comp1"));
							v_f_commp2 = String
									.valueOf(order.getString("f_comp2"));
							v_f_commp3 = String
									.valueOf(order.getString("f_comp3"));
							v_f_commp4 = String
									.valueOf(order.getString("f_comp4"));
							v_f_commp5 = String
									.valueOf(order.getString("f_comp5"));
							v_f_commp6 = String
									.valueOf(order.getString("f_comp6"));
							v_f_commp7 = String
									.valueOf(order.getString("f_comp7"));
							v_f_commp8 = String
									.valueOf(order.getString("f_comp8"));
							v_f_commp9 = String
									.valueOf(order.getString("f_comp9"));
							v_f_commp10 = String.valueOf(order
									.getString("f_comp10"));
							v_f_commp11 = String.valueOf(order
									.getString("f_comp11"));
							v_f_commp12 = String.valueOf(order
									.getString("f_comp12"));
							v_f_commp13 = String.valueOf(order
									.getString("f_comp13"));
							v_f_commp14 = String.valueOf(order
									.getString("f_comp14"));
							v_f_commp15 = String.valueOf(order
									.getString("f_comp15"));
							v_f_commp16 = String.valueOf(order
									.getString("f_comp16"));
							v_f_commp17 = String.valueOf(order
									.getString("f_comp17"));
							v_f_commp18 = String.valueOf(order
									.getString("f_comp18"));
							v_f_commp19 = String.valueOf(order
									.getString("f_comp19"));
							v_f_commp20 = String.valueOf(order
									.getString("f_comp20"));
							v_F_TIMEREQ_GBN = String.valueOf(order
									.getString("F_TIMEREQ_GBN"));

							myapp.set_m_f_second1(String.valueOf(order
									.getString("F_SECOND1")));
							myapp.set_m_F_FOOD_UPNO(String.valueOf(order
									.getString("F_FOOD_UPNO")));

							myapp.set_m_f_comp_gbn(String.valueOf(order
									.getString("F_COMP_GBN")));
							myapp.set_m_bonsacd(String.valueOf(order
									.getString("BONSACD")));

				         	myapp.set_m_kisa_bsecond(String.valueOf(order
								.getString("F_KISA_BSECOND")));

				         	myapp.set_m_kisa_brancd(String.valueOf(order
								.getString("f_bran_cd")));

							myapp.set_m_kisa_gongyn(String.valueOf(order
									.getString("F_KISA_KONGYN")));

							myapp.set_m_s_f_orderyn(String.valueOf(order
									.getString("F_ORDERYN")));

							//활성화되어 있는 배차 count
							myapp.set_m_baecha_cnt(String.valueOf(order
											.getString("v_f_baechacnt")));

							v_baechcnt = String.valueOf(order
									.getString("v_f_baechacnt")); // 다중배차
							v_f_orderyncnt = String.valueOf(order
									.getString("f_orderyncnt"));
							//카드 결제여부
							myapp.set_m_BRAN_CARDGB(order.getString("F_BRAN_CARDGB").toString());
							//현금저축여부
							myapp.set_m_save_kisaamt(order.getString("F_SAVE_KISAAMT").toString());
							//기사 급수 
							myapp.set_m_kisa_degree(order.getString("F_KISA_DEGREE").toString());

							//일련번호
							myapp.set_my_seq(order
									.getString("f_seq").toString());
							//업체명
							myapp.set_my_brannm(order
									.getString("f_bran_compnm").toString());
							//주소코드
							myapp.set_my_addrcode(order
									.getString("f_addr_code_1").toString());

							//job 구분
							myapp.set_my_kisa_jobgb(order
									.getString("f_kisa_jobgb").toString());

							myapp.set_m_kisa_kmin(order
									.getString("F_KISA_KMIN").toString());
							myapp.set_m_kisa_jmin(order
									.getString("F_KISA_JMIN").toString());
							myapp.set_m_kisa_kcnt(order
									.getString("F_KISA_KCNT").toString());
							myapp.set_m_kisa_jcnt(order
									.getString("F_KISA_JCNT").toString());
							myapp.set_m_kisa_jminyn(order
									.getString("F_KISA_JMINYN").toString());
							myapp.set_m_bran_telno(order
									.getString("bran_telno").toString());
							myapp.set_m_kisa_kdepno(order
									.getString("f_kisa_kdepno").toString());
							myapp.set_m_kisa_amt(order
									.getString("f_kisa_amt").toString());
							myapp.set_m_kisa_depnonm(order
									.getString("f_kisa_depnonm").toString());
							myapp.set_m_kisa_banknm(order
									.getString("f_kisa_banknm").toString());

							myapp.set_m_kisa_CALLCENTERCD(order
									.getString("CALLCENTERCD").toString());
							myapp.set_m_KISA_ORDER1(order
									.getString("F_KISA_ORDER1").toString());
							myapp.set_m_KISA_ORDER2(order
									.getString("F_KISA_ORDER2").toString());
							myapp.set_m_KISA_ORDER3(order
									.getString("F_KISA_ORDER3").toString());
							myapp.set_m_KISA_ORDER4(order
									.getString("F_KISA_ORDER4").toString());
							myapp.set_m_KISA_ORDER5(order
									.getString("F_KISA_ORDER5").toString());
							myapp.set_m_KISA_ORDER6(order
									.getString("F_KISA_ORDER6").toString());
							myapp.set_m_KISA_ORDER7(order
									.getString("F_KISA_ORDER7").toString());
							myapp.set_m_KISA_ORDER8(order
									.getString("F_KISA_ORDER8").toString());
							myapp.set_m_KISA_ORDER9(order
									.getString("F_KISA_ORDER9").toString());
							myapp.set_m_KISA_ORDER10(order
									.getString("F_KISA_ORDER10").toString());

							myapp.set_m_KISA_CARGB(order
									.getString("F_KISA_CARGB").toString());

							//업무 구분
							myapp.set_m_KISA_ORDERYN(order
									.getString("F_KISA_ORDERYN").toString());	

							myapp.set_v_version(order
									.getString("f_version").toString());
							myapp.set_my_status(order
									.getString("F_KISA_STATUS").toString());
							myapp.set_m_limit_amt(order.getString("F_LIMIT_AMT").toString()); //제한금액
							myapp.set_m_kisa_resultcds1(order.getString("F_KISA_RESULTCDS1").toString());
							myapp.set_m_kisa_resultcds2(order.getString("F_KISA_RESULTCDS2").toString());
							myapp.set_m_kisa_resultcds3(order.getString("F_KISA_RESULTCDS3").toString());
							myapp.set_m_kisa_resultcds4(order.getString("F_KISA_RESULTCDS4").toString());
							myapp.set_m_kisa_resultcde1(order.getString("F_KISA_RESULTCDE1").toString());
							myapp.set_m_kisa_resultcde2(order.getString("F_KISA_RESULTCDE2").toString());
							myapp.set_m_kisa_resultcde3(order.getString("F_KISA_RESULTCDE3").toString());
							myapp.set_m_kisa_resultcde4(order.getString("F_KISA_RESULTCDE4").toString());

							myapp.set_m_kisa_resultcdsnm1(order.getString("F_KISA_RESULTCDSNM1").toString());
							myapp.set_m_kisa_resultcdsnm2(order.getString("F_KISA_RESULTCDSNM2").toString());
							myapp.set_m_kisa_resultcdsnm3(order.getString("F_KISA_RESULTCDSNM3").toString());
							myapp.set_m_kisa_resultcdsnm4(order.getString("F_KISA_RESULTCDSNM4").toString());

							myapp.set_m_kisa_resultcdenm1(order.getString("F_KISA_RESULTCDENM1").toString());
							myapp.set_m_kisa_resultcdenm2(order.getString("F_KISA_RESULTCDENM2").toString());
							myapp.set_m_kisa_resultcdenm3(order.getString("F_KISA_RESULTCDENM3").toString());
							myapp.set_m_kisa_resultcdenm4(order.getString("F_KISA_RESULTCDENM4").toString());

							myapp.set_m_kisa_jfee(order
									.getString("F_KISA_JFEE").toString());

							myapp.set_m_cac_gbn(order
									.getString("F_CAC_GBN").toString());

							myapp.set_m_kisa_cancelyn(order
									.getString("F_KISA_CANCELYN").toString());
							
							
							myapp.set_m_kisa_cancelyn1(order
									.getString("F_KISA_CANCELYN1").toString());
							
							myapp.set_m_kisa_cardyn(order
									.getString("F_KISA_CARDYN").toString());

							myapp.set_m_INQ_BUN(order
									.getString("F_INQ_BUN").toString());

							myapp.set_m_KISA_TCH(order
									.getString("F_KISA_TCH").toString());
							
							myapp.set_m_kisa_distance(order
									.getString("F_KISA_DISTANCE").toString());
							myapp.set_m_KISA_MAP(order
									.getString("F_KISA_MAP").toString());
							
							myapp.set_m_KISA_AMTYN(order
									.getString("F_KISA_AMTYN").toString());
							
							myapp.set_m_KISAORDERVIEW_YN(order
									.getString("F_KISAORDERVIEW_YN").toString());
							
							
							myapp.set_v_f_stime1(order
									.getString("f_stime1").toString());
							
							myapp.set_v_f_stime2(order
									.getString("f_stime2").toString());
							myapp.set_v_f_etime1(order
									.getString("f_etime1").toString());
							myapp.set_v_f_etime2(order
									.getString("f_etime2").toString());
							
							myapp.set_v_f_cnt1(order
									.getString("f_cnt1").toString());
							myapp.set_v_f_cnt2(order
									.getString("f_cnt2").toString());
							
							v_titleyn=order
									.getString("F_KISA_TITLEYN").toString();
							
							if (v_titleyn.equals("N"))							
							{
							TableLayout TableLayout1view = (TableLayout) findViewById(R.id.TableLayout1view);
							TableLayout1view.setVisibility(View.GONE);
							TableLayout TableLayout2view = (TableLayout) findViewById(R.id.TableLayout2view);
							TableLayout2view.setVisibility(View.GONE);
							TableLayout TableLayout3view = (TableLayout) findViewById(R.id.TableLayout3view);
							TableLayout3view.setVisibility(View.GONE);							
										
						}	
							
							
							//저축 운행 구분
							myapp.set_m_kisa_fare(order
									.getString("F_KISA_FARE").toString());
						
							//운행유무
							if (myapp.get_m_kisa_distance().equals("Y")==false)
				         	{
				         		bt9.setVisibility(View.GONE);
				         	  
				         	}
							
							if (myapp.get_m_kisa_fare().equals("Y")==false)
							{
							 try{bt12.setText("적립금: "+makeStringComma(myapp.get_m_kisa_amt()));}catch (NullPointerException e) {
							}
							}
							//등급 1 급수
							if (myapp.get_m_kisa_degree().equals("1"))
							{
								myapp.set_m_kisa_second(order
										.getString("F_GP_SECOND1").toString());
							}
						   //	등급 2 급수
							if (myapp.get_m_kisa_degree().equals("2"))
							{
								myapp.set_m_kisa_second(order
										.getString("F_GP_SECOND2").toString());
							}
							//등급 3 급수
							if (myapp.get_m_kisa_degree().equals("3"))
							{
								myapp.set_m_kisa_second(order
										.getString("F_GP_SECOND3").toString());
							}
							
							
						  if(myapp.get_m_kisa_depnonm().equals("")) 
						  {
							  myapp.set_m_kisa_depnonm("");
							  
							  
						  }
						  if(myapp.get_m_kisa_banknm().equals("")) 
						  {
							  myapp.set_m_kisa_banknm("");
							  
						  }
								

							myapp = null;
							
							//기사 상태 방어 로직
					        if ((order.getString("F_KISA_STATUS").toString()
									.equals("6") || order.getString("F_KISA_STATUS").toString()
									.equals("7")|| order.getString("F_KISA_STATUS").toString()
									.equals("8"))) {
						
								Toast.makeText(this,
										"사고,휴직,퇴사상태입니다 회사에 문의하세요",
										Toast.LENGTH_SHORT).show();
								finish();

							}
						}
					}

				}
			} else {
				User_N(PhoneNumber);
			}
		} catch (JSONException e) {
			Toast.makeText(this, ""+e.toString(), Toast.LENGTH_SHORT).show();
		}

	}

}

package com.jalsaro.baegopa;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.speech.tts.TextToSpeech;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TableRow.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the order list as a table and handles taps on it. Each order takes two consecutive
 * TableRows, and the click handlers read hidden columns by child index. Any change to the order of
 * addView calls must be matched in those handlers.
 */
public class MyActivity<DbselectActivity> extends Activity implements
		View.OnClickListener, View.OnLongClickListener, TextToSpeech.OnInitListener, View.OnTouchListener {
 /**
  * All three keys hold the same name but are read from different preference files ("PreSet14",
  * "PreSet15" and "PreSet8"), so their values do not collide.
  */
 public static String KEY_cac1 = "my_preference";
 public static String KEY_cac2 = "my_preference";
 public static String KEY_option6 = "my_preference";
 /**
  * Base size for address text: the first row uses g_textsize + 2 and the second row g_textsize -
  * 4.
  */
 public static int g_textsize;
 public static String v_F_KISA_CNT = "";
 public static String v_baechcnt="";
 public static String v_jikgbn="";
 /**
  * "Y" turns on the tap lock. After more than 3 taps on the empty list, row and map taps are
  * ignored until a CheckTask resets t_cnt.
  */
 public static String v_screenyn = "N";

      Button bt12, bt6, bt9, btcmdInq, btcmdend;

	int ddok,ddok1;
 private TextToSpeech myTTS;
	SoundPool pool;
 TextView textview;
 public String v_lastseq = "";
 public String v_f_orderyncnt = "0";
 public String text_KEY_option6 = "";
 private String s_tts = "";
 private String jsonString1 = "";
 private String ssmsg = "";
 private String vvf_addr="";
 public String v_delaytime="";
 private String myText1 = "";
 private String myText2 = ""; 
 /**
  * Index of "/" inside f_min, used to split it into v_front and v_back.
  */
 private  int  v_standcnt = 0;
 private  String  v_front="";	
 private  String  v_back="";
 private  String  v_F_KISA_BAECHAYN = "";
 /**
  * Element count from the previous refresh, used to detect added orders.
  */
 private  int s_cnt = 0;
 /**
  * Taps counted on the empty list. Once above 3, the click handlers return early.
  */
 private  int t_cnt = 0;
 private  String v_bellgbn = "";

 /**
  * Shows a spinner for about 2.5 seconds, then clears t_cnt so taps work again.
  */
 private  class CheckTask extends AsyncTask<Void, Void, Void> {
     
     /**
      * Each CheckTask builds its own dialog, tied to this activity.
      */
     ProgressDialog asyncDialog = new ProgressDialog(    	 MyActivity.this); 
     
     @Override
     protected void onPreExecute() {
      asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
      // 로딩창 만들기
      asyncDialog.setMessage("2초제한..");
      // 창 보여주기
      asyncDialog.show();
      super.onPreExecute();
     }
     
     @Override
     protected Void doInBackground(Void... params) {
         int i = 0;
         try {

             // Five sleeps of 500 ms give the 2.5 seconds. An interrupt ends the wait early, but
             // onPostExecute still runs because the method returns normally.
             while (i < 5) {
                 Thread.sleep(500);
                 i = i + 1;
             }
         } catch (InterruptedException e) {
             e.printStackTrace();
         }
          return null;
     }
     @Override
     protected void onPostExecute(Void result) {
         asyncDialog.dismiss();
         // Clearing t_cnt lifts the "t_cnt > 3" guard in every click handler.
         t_cnt = 0;
         super.onPostExecute(result);
     }

 }


    /**
     * Rebuilds the order table from jsonString1 (two rows per order) and
     * announces new orders by voice and sound.
     */
    private void order_asyncsearchend2view() {
        // No network: the table is left unchanged and only the failure is shown.
        if (!isOnline()) {
            Net_Fail();
            Toast toast = Toast.makeText(getApplicationContext(),"네트워크 미접속 ",Toast.LENGTH_LONG);
            toast.show();
            return;
        }
        // An empty reply returns before the table is cleared, so the previous rows stay on screen.
        if (jsonString1.equals("[]")) {
            new CheckTypesTask1().cancel(true);
            return;
        }
        if (jsonString1.equals("")) {
            new CheckTypesTask1().cancel(true);
            return;
        }
            MyApp apps = (MyApp) getApplicationContext();

           try {
                   v_baechcnt = apps.get_m_baecha_cnt();
                   TableLayout tableLayout = ((TableLayout) findViewById(R.id.TableLayout1));
                   // Clears all rows, two per order, before the list is rebuilt from jsonString1.
                   tableLayout.removeViews(0, tableLayout.getChildCount());
                   // Both flags are recomputed from scratch on every rebuild.
                   v_bellgbn = "";
                   v_jikgbn = "";
                   JSONArray ja_dd = new JSONArray(jsonString1);
                   int rows = ja_dd.length();
                   if (apps.get_v_gbn().equals("1") && String.valueOf(ja_dd.length()).equals("0")) {
                       s_cnt = 0;
                   }

                    SharedPreferences sharef8 = getSharedPreferences("PreSet8", 0);
                    text_KEY_option6 =sharef8.getString(KEY_option6, "1");
                    // Option 6 "1" labels the column for the full address (F_CUST_ADDR2). Any
                    // other value shows F_CUST_ADDRDONGNM2.
                    if (text_KEY_option6.equals("1"))   { textview = (TextView) findViewById(R.id.f_addr3);  textview.setText("도착지주소");}
                    else                                { textview = (TextView) findViewById(R.id.f_addr3); textview.setText("도착지");}



                    textview = null;
					new TableRow(getApplicationContext());

					if (rows == 0) {
						inqbot();
						ScrollView mScrollView = (ScrollView) findViewById(R.id.ScrollV);
						mScrollView.setOnTouchListener(new View.OnTouchListener() {
							@Override
							public boolean onTouch(View v, MotionEvent event) {
								// Taps are counted on ACTION_DOWN only, and only when v_gbn is "1"
								// and v_screenyn is "Y". From the fourth tap on, every further
								// press starts a CheckTask. Returning false leaves scrolling to
								// the ScrollView.
								switch (event.getAction()) {
									case MotionEvent.ACTION_DOWN:
										if (!apps.get_v_gbn().equals("1")) {
											break;
										}
										if (v_screenyn.equals("Y")) {
											t_cnt += 1;
											if (t_cnt > 3 && v_screenyn.equals("Y")) {
												new CheckTask().execute();
											}
										}

										break;
									case MotionEvent.ACTION_UP:
										break;
									case MotionEvent.ACTION_MOVE:
										break;
								}
								return false;
							}
						});
					}

		           for (int i = 0; i < rows; i++) {
                         JSONObject oj_dd = ja_dd.getJSONObject(i);
			             // Speech is decided only at the last element. s_tts holds the last f_seq
			             // from the previous pass. It is empty on the first load, which keeps that
			             // load silent.
			             if (i == ja_dd.length() - 1) {
				         if (!s_tts.equals(String.valueOf(oj_dd.getString("f_seq"))) && !s_tts.equals("") && rows > s_cnt) {
				            if (apps.get_m_ttl().equals("1")) {
								myText1 = String.valueOf(oj_dd.getString("F_CUST_ADDRDONGNM1"));
					            if (text_KEY_option6.equals("1")) {
								  myText2 = String.valueOf(oj_dd.getString("F_CUST_ADDR2"));
								}
                                else {
								  myText2 = String.valueOf(oj_dd.getString("F_CUST_ADDRDONGNM2"));
								}
								// QUEUE_FLUSH drops any speech still pending, and QUEUE_ADD then
								// queues the second part behind the first, so both parts are
								// spoken in order.
								myTTS.speak(myText1, TextToSpeech.QUEUE_FLUSH, null);
								myTTS.speak(myText2, TextToSpeech.QUEUE_ADD, null);
							}
				         }
				         s_tts = String.valueOf(oj_dd.getString("f_seq"));
                      }
                       // Missing keys are ignored, so these fields keep the last value that
                       // parsed. After the loop v_baechcnt holds the last row's value.
                       try {
						   vvf_addr= oj_dd.getString("f_addr");
						   v_baechcnt = String.valueOf(oj_dd.getString("v_f_baechacnt"));
						   v_delaytime = String.valueOf(oj_dd.getString("v_f_delaytime"));
						   v_F_KISA_CNT = String.valueOf(oj_dd.getString("v_F_KISA_CNT1"));
						   apps.set_m_s_f_orderyn(String.valueOf(oj_dd.getString("F_ORDERYN")));
						   apps.set_m_kisa_jminyn(String.valueOf(oj_dd.getString("F_KISA_JMINYN")));
						   apps.set_m_baecha_cnt(v_baechcnt);
						} catch (Exception e) {	}

                       // The first element sets the button counts. The bell is armed when the list
                       // is longer than at the previous refresh.
                       if (i == 0) {
                          	btcmdInq.setText("접수:" + String.valueOf(ja_dd.length()));
							  if (v_baechcnt != null) {
								  try {
									  btcmdend.setText("배차:" + v_baechcnt);
								  } catch (NullPointerException e) {
									  Toast.makeText(getApplicationContext(), "배차", Toast.LENGTH_LONG).show();
								  }
							  }
								  if (ja_dd.length() > s_cnt)     {
				                      v_bellgbn = "Y";
                                   }
		     			}

				    TableRow row = new TableRow(this);
				    TableRow.LayoutParams llp = new TableRow.LayoutParams(
				                                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,1.00f);
				    row.setLayoutParams(llp);
				    row.setClickable(true);

                   try {
					       // Parse failures here are swallowed, so v_front and v_back can keep the
					       // previous row's values.
					       v_standcnt = String.valueOf(oj_dd.getString("f_min")).indexOf("/");
					       v_f_orderyncnt = String.valueOf(oj_dd.getString("f_orderyncnt"));
					      if (v_standcnt > 0) {
							  v_front   = "0";
							  v_back    = "0";
							}
							else {
							  v_front   = String.valueOf(oj_dd.getString("f_min")).substring(0, v_standcnt);
							  v_back    = String.valueOf(oj_dd.getString("f_min")).substring(v_standcnt + 1, String.valueOf(oj_dd.getString("f_min")).length());
							}
					    } catch (Exception e) { }
                         // Blank values and "즉시" become "0" so that the integer comparison further
                         // down can parse them.
                         if (v_front.equals("") || v_front.equals("즉시")) {  v_front   = "0";}
					     if (v_back.equals(""))  {  v_back    = "0"; }
                         TextView text = new TextView(getApplicationContext());
                         text.setText( String.valueOf(String.valueOf(
                            (String) oj_dd.getString("F_DIS"))));
                          if (apps.get_m_KEY_option9().equals("1")) {
                             text.setTextColor(Color.WHITE);                  }
                          else{
                             text.setTextColor(Color.BLACK);
                          }

                         LayoutParams params1 = new TableRow.LayoutParams(
                                                        0,LayoutParams.MATCH_PARENT);
                           params1.weight = 0.16f;
                           text.setLayoutParams(params1);
                           text.setTextSize(19.0f);
                           text.setGravity(Gravity.CENTER);
                           text.setSingleLine();
                           row.addView(text);

                        TextView K_ORDER_CNT = new TextView(getApplicationContext());
						String scr = String.valueOf(oj_dd.getString("F_ETC4"));
						    // The first character of F_ETC4 picks the cell colour: "현" red, "카"
						    // light blue, "선" green.
						    K_ORDER_CNT.setText(scr.substring(0, 1));

						    if (apps.get_m_KEY_option9().equals("1")) {
						       K_ORDER_CNT.setTextColor(Color.WHITE);
						    }
						    else {
						       K_ORDER_CNT.setTextColor(Color.BLACK);
						    }
						     if ( String.valueOf(oj_dd.getString("F_ETC4")).substring(0, 1).equals("현") )   {
		            	       K_ORDER_CNT.setBackgroundColor(Color.rgb(255, 0, 0)); }
		                     if ( String.valueOf(oj_dd.getString("F_ETC4")).substring(0, 1).equals("카") )   {
		            	       K_ORDER_CNT.setBackgroundColor(Color.rgb(0, 198, 255)); }
		                     if ( String.valueOf(oj_dd.getString("F_ETC4")).substring(0, 1).equals("선") )   {
		            	       K_ORDER_CNT.setBackgroundColor(Color.rgb(29, 219, 22)); }
			                 LayoutParams params6 = new TableRow.LayoutParams(
						                    0,LayoutParams.MATCH_PARENT);
					             params6.weight = 0.05f;
					             K_ORDER_CNT.setLayoutParams(params6);
					             K_ORDER_CNT.setTextSize(16.0f);
					             K_ORDER_CNT.setGravity(Gravity.CENTER);
			                     K_ORDER_CNT.setSingleLine();
			                     row.addView(K_ORDER_CNT);

                         TextView  textf_min1 = new TextView(getApplicationContext());
					     textf_min1.setText(String.valueOf(oj_dd.getString("f_min1")));	
					     if (apps.get_m_KEY_option9().equals("1")) {
                           textf_min1.setTextColor(Color.WHITE);
				         }
				         else {
					       textf_min1.setTextColor(Color.BLACK);
				         }
					      LayoutParams params7  = new TableRow.LayoutParams(
						                    0,LayoutParams.MATCH_PARENT);
					     // Columns with weight 0 and text size 1 are hidden. They carry f_min1,
					     // f_seq and the index for the click handlers.
					     params7.weight =0.00f;
					     textf_min1.setLayoutParams(params7);
						 textf_min1.setTextSize(1.0f);
					     textf_min1.setGravity(Gravity.CENTER_VERTICAL);
					     textf_min1.setSingleLine();
					     row.addView(textf_min1);

                         TextView cust  = new TextView(getApplicationContext());
                         if (String.valueOf(oj_dd.getString("F_BRAN_GBN")).equals("0")) {
                              // The "@" prefix marks orders with F_BRAN_GBN other than "0". The
                              // click handlers read this prefix to pick the kcnt or the jcnt
                              // counter.
                              cust.setText("" + (String) oj_dd.getString("F_CUST_ADDRDONGNM1"));
						    }
                         else {
                              cust.setText("@" + (String) oj_dd.getString("F_CUST_ADDRDONGNM1"));
				     }
					     if (apps.get_m_KEY_option9().equals("1")) {
                           cust.setTextColor(Color.WHITE);
				     }
				     else {
			    	       cust.setTextColor(Color.BLACK);
				     }
					cust.setSingleLine();
                LayoutParams params4 = new TableRow.LayoutParams(
                                    0,LayoutParams.MATCH_PARENT);
                params4.weight = 0.70f;
                cust.setLayoutParams(params4);
                cust.setTextSize(g_textsize + 2);
                cust.setGravity(Gravity.CENTER_VERTICAL);
                row.addView(cust);

			    TextView textf_min2  = new TextView(getApplicationContext());
				textf_min2.setText(""); 
				if (apps.get_m_KEY_option9().equals("1")) {
                  textf_min2.setTextColor(Color.WHITE);
				}
				else {
					  textf_min2.setTextColor(Color.BLACK);
				}
				 textf_min2.setTextSize(1.0f);
				 textf_min2.setSingleLine();
				 LayoutParams params33  = new TableRow.LayoutParams(
						                    0,LayoutParams.MATCH_PARENT);
				   params33.weight = 0.01f;
				   textf_min2.setLayoutParams(params33);
				   textf_min2.setGravity(Gravity.CENTER);
				   row.addView(textf_min2);


				 // Shortens the fee for display. For "배달대행" or "백화점", the last two characters are
				 // dropped, so "350000" becomes "3500". Otherwise every "000" is removed when the
				 // fee is longer than 4 characters ("35000" becomes "35"), and every "0" is
				 // removed when it is shorter ("2500" becomes "25").
				 String convert = String.valueOf(oj_dd.getString("F_ORDER_TOTFEE"));
                 if (String.valueOf(oj_dd.getString("F_ETC2").trim()).equals("배달대행") || String.valueOf(oj_dd.getString("F_ETC2")).equals("백화점")) {
					 if (convert.length() > 2)  {
						 convert = convert.substring(0,convert.length() - 2);
					 }
				 }
				 else {
					 if (convert.length() > 4)  {
						 convert = convert.replace("000","");
					 }
					 else {
						 convert = convert.replace("0",""); }
				 }

                 TextView featured  = new TextView(getApplicationContext());
                 featured.setText(convert);
                 // The tag carries f_seq so the map handler does not need to look at the row.
                 featured.setTag(String.valueOf(oj_dd.getString("f_seq")));
                 if (apps.get_m_KEY_option9().equals("1")) {
                     featured.setTextColor(Color.WHITE);
                 }
                 else {
                     featured.setTextColor(Color.BLACK);
				   }

				  featured.setTextSize(19.0f);
				  featured.setSingleLine();
				  LayoutParams params2  = new TableRow.LayoutParams(
						                    0,LayoutParams.MATCH_PARENT);
				  params2.weight = 0.11f;
				  featured.setLayoutParams(params2);
				  featured.setGravity(Gravity.CENTER);
				  row.addView(featured);

				  TextView seq  = new TextView(getApplicationContext());
				  seq.setText(String.valueOf(oj_dd.getString("f_seq")));
				  if (apps.get_m_KEY_option9().equals("1")) {
                      seq.setTextColor(Color.WHITE);

				  }
				  else {
					  seq.setTextColor(Color.BLACK);
				  }
				  seq.setSingleLine();
				  LayoutParams params3  = new TableRow.LayoutParams(
						                    0,LayoutParams.MATCH_PARENT);
				  params3.weight = 0.00f;
				  seq.setLayoutParams(params3);
				  seq.setTextSize(1.0f);
				  row.addView(seq);

				  TextView aa  = new TextView(getApplicationContext());
				  aa.setText(String.valueOf(i));
				  aa.setSingleLine();
				  aa.setTextSize(1.0f);
				  LayoutParams params5  = new TableRow.LayoutParams(
						                    0,LayoutParams.MATCH_PARENT);
				  params5.weight = 0.00f;
				  aa.setLayoutParams(params5);
				  row.addView(aa);

				   // An order with status "01" and order_gbn "N" is drawn red. It sets both flags:
				   // v_jikgbn stops the bell sound below and makes the loop end early.
				   if (String.valueOf(oj_dd.getString("F_STATUS")).equals("01") && 
					   String.valueOf(oj_dd.getString("order_gbn")).equals("N")) {
					    text.setTextColor(Color.RED);
					    textf_min1.setTextColor(Color.RED);
					    cust.setTextColor(Color.RED);
					    featured.setTextColor(Color.RED);
					    v_bellgbn = "Y";
					   	v_jikgbn = "Y";
				  }

				  // These colour steps run in order and later ones win. Yellow replaces red here,
				  // the f_min highlight then sets black, and the two grey shades override both,
				  // with F_MANY_DELVYN applied last.
				  if (apps.get_m_KEY_option9().equals("1")) {
					  cust.setTextColor(Color.YELLOW);
				  }

				  // The address is highlighted when the part after "/" is larger than the part
				  // before it and the part before it is not "0".
				  if (Integer.parseInt(v_back) > Integer.parseInt(v_front) && !v_front.equals("0")) {
					          cust.setBackgroundColor(Color.rgb(255, 196, 235));
			          	      cust.setTextColor(Color.BLACK);
			     } 

				   try {
				    if (String.valueOf(oj_dd.getString("f_baecha")).equals("1") && apps.get_v_gbn().equals("1")) {
                        text.setBackgroundColor(Color.rgb(189, 189, 189));
                        textf_min1.setBackgroundColor(Color.rgb(189, 189, 189));
                        cust.setBackgroundColor(Color.rgb(189, 189, 189));
                        featured.setBackgroundColor(Color.rgb(189, 189, 189));
                        textf_min2.setBackgroundColor(Color.rgb(189, 189, 189));
                        text.setTextColor(Color.BLACK);
                        textf_min1.setTextColor(Color.BLACK);
                        cust.setTextColor(Color.BLACK);
                        featured.setTextColor(Color.BLACK);
                    }
                    if (String.valueOf(oj_dd.getString("F_MANY_DELVYN")).equals("Y") && apps.get_v_gbn().equals("1")) {
                        text.setBackgroundColor(Color.rgb(140, 140, 140));
                        textf_min1.setBackgroundColor(Color.rgb(140, 140, 140));
                        cust.setBackgroundColor(Color.rgb(140, 140, 140));
                        featured.setBackgroundColor(Color.rgb(140, 140, 140));
                        textf_min2.setBackgroundColor(Color.rgb(140, 140, 140));
                        text.setTextColor(Color.BLACK);
                        textf_min1.setTextColor(Color.BLACK);
                        cust.setTextColor(Color.BLACK);
                        featured.setTextColor(Color.BLACK);

                    }
                } catch (Exception e) {	}

	          tableLayout.addView(row);
	          // v_lastseq is taken from the first element.
	          if (i == 0) { v_lastseq =  String.valueOf(oj_dd.getString("f_seq")); }

			    // Only rows with gbn "2" are copied into the c_ fields. When several match, the
			    // last one wins.
			    if (String.valueOf(oj_dd.getString("gbn")).equals("2")) {
		            apps.set_c_seq(String.valueOf(oj_dd.getString("f_seq")));
		            apps.set_c_ETC1(String.valueOf(oj_dd.getString("F_BRAN_CD")));
		            apps.set_c_ETC2(String.valueOf(oj_dd.getString("F_ETC2")));
		            apps.set_c_ETC3(String.valueOf(oj_dd.getString("k_seq")));
		            apps.set_c_ETC4(String.valueOf(oj_dd.getString("order_gbn")));
		            apps.set_c_CUST_ADDRDONGNM1(String.valueOf(oj_dd.getString("F_CUST_ADDRDONGNM1")));
		            apps.set_c_CUST_ADDRDONGNM2(String.valueOf(oj_dd.getString("F_CUST_ADDRDONGNM2")));
		            apps.set_c_order_totfee(String.valueOf(oj_dd.getString("F_ORDER_TOTFEE")));
			    }

			   // "X" keeps the amount set before.
			   if (!String.valueOf(oj_dd.getString("f_kisa_amt")).equals("X")) {
                   apps.set_m_kisa_amt(String.valueOf(oj_dd.getString("f_kisa_amt")));
               }

               // The bell rings on the last element when any row set v_bellgbn. The sound plays
               // only if no row set v_jikgbn, which by this point covers every row.
               if (v_bellgbn.equals("Y") && i == ja_dd.length() - 1) {
                   if (!v_jikgbn.equals("Y")) {
                     if (apps.get_m_ttl().equals("1")) {
                         myText1 =  String.valueOf(oj_dd.getString("F_CUST_ADDRDONGNM1"));
                         if (text_KEY_option6.equals("1")) {
                               myText2 =  String.valueOf(oj_dd.getString("F_CUST_ADDR2"));
                         }
                         else {

                               myText2 =  String.valueOf(oj_dd.getString("F_CUST_ADDRDONGNM2"));
                         }

                         myTTS.speak(myText1, TextToSpeech.QUEUE_FLUSH, null);
                         myTTS.speak(myText2, TextToSpeech.QUEUE_ADD, null);
                     }
                     pool.play(ddok, 1, 1, 0, 0, 1);
                   }
               }

               // For each v_jikgbn row the order seq is stored. The last such row wins.
               if (v_jikgbn.equals("Y")) {
                   if (v_F_KISA_BAECHAYN.equals("Y")) {
                       apps.set_v_seq(String.valueOf(oj_dd.getString("f_seq")));
                   }
               }


       featured.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {

                       if (!isOnline()) {
                           Net_Fail();
                           return;
                       }
                       // Ignored while the tap lock is active, just as in the row handlers.
                       if (t_cnt > 3 && v_screenyn.equals("Y")) {
                           return;
                       }
                       MyApp apps = (MyApp) getApplicationContext();
                       apps.set_info_gbn("2");
                       apps.set_v_seq(String.valueOf(((TextView) v).getTag().toString()));
                       apps.set_m_zoom("15");
                       Intent intent=new Intent(MyActivity.this, Mymapmain.class);
                       intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                       intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                       startActivity(intent);
                   }
               });

                row.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       if (t_cnt > 3 && v_screenyn.equals("Y")) {
                           return;
                       }
                       if (!isOnline()) {
                           Net_Fail();
                           return;
                       }
                       MyApp apps = (MyApp) getApplicationContext();

                       if (apps.get_m_cac_cnt().equals("")) {
                           apps.set_m_cac_cnt("0");
                       }

                       SharedPreferences cac_pres1 = getSharedPreferences("PreSet14", 0);
                       String text_cac1 =cac_pres1.getString(KEY_cac1, "");
                       SharedPreferences cac_pres2 = getSharedPreferences("PreSet15", 0);
                       String text_cac2 =cac_pres2.getString(KEY_cac2, "");


                       // The time is formatted as "yyyy-MM-dd HH:mm:ss" because Timestamp.valueOf
                       // only accepts that layout.
                       long mNow = System.currentTimeMillis();
                       java.util.Date mReDate = new Date(mNow);
                       SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                       Calendar cal = Calendar.getInstance();
                       cal.setTime(mReDate);
                       String input = mFormat.format(cal.getTime());


                       // While bt6 reads "화면잠금", every row tap is refused.
                       if (bt6.getText().equals("화면잠금")) {
                           Toast.makeText(getApplicationContext(),"화면잠금상태입니다",Toast.LENGTH_SHORT).show();
                           return;
                       }

               // Children of the first row are 0 F_DIS, 1 payment letter, 2 f_min1, 3 address, 4
               // spacer, 5 fee, 6 f_seq and 7 the loop index. Changing that addView order breaks
               // these lookups.
               TableRow aa = ((TableRow) v);
               // Child 7 holds the row index, child 6 the order seq, child 3 the address
               TextView tv = (TextView) aa.getChildAt(7);
               String sc = ((TextView) aa.getChildAt(6)).getText().toString();
               apps.set_v_seq(sc);
               sc = ((TextView) aa.getChildAt(3)).getText().toString();
               apps.set_m_CUST_ADDRDONGNM1(sc);
               Integer ležn_num = Integer.parseInt(tv.getText().toString());


               // Here ležn_num is the zero-based loop index, so +1 is the order's position in the
               // list. With v_f_orderyncnt "3" and F_ORDERYN "Y", positions 1 to 3 open and the
               // fourth is refused. v_f_orderyncnt holds the value from the last row that parsed.
               if (ležn_num + 1 > Integer.parseInt(v_f_orderyncnt) && apps.get_m_s_f_orderyn().equals("Y")) {
                   Toast.makeText(getApplicationContext(),"오더잠금상태입니다",Toast.LENGTH_SHORT).show();
                   return;
               }

				if (!v_jikgbn.equals("Y")) {		   
		
                             // The first character of the address text chooses the counter. An "@"
                             // prefix, added for F_BRAN_GBN other than "0", counts toward kcnt,
                             // and anything else counts toward jcnt. The counter goes up before
                             // the limit checks, so refused taps are counted too.
                             String temp = apps.get_m_CUST_ADDRDONGNM1().substring(0,1);
					       if ( temp.equals("@")){
						         apps.set_m_order_kcnt(Integer.toString(Integer.parseInt( apps.get_m_order_kcnt()) + 1));
                           }
                       else {
						         apps.set_m_order_jcnt(Integer.toString(Integer.parseInt( apps.get_m_order_jcnt()) + 1));
                          }
  					         Timestamp timestamp = Timestamp.valueOf(input);
							// The check applies only when kmin > 0 and a cutoff is already stored.
							// Once the count exceeds kcnt, taps before the cutoff are refused. The
							// first tap after the cutoff resets the counter to "0" and still
							// returns, so the order opens only on a later tap. A cutoff that fails
							// to parse skips the check.
							if (Integer.parseInt(apps.get_m_kisa_kmin()) > 0 && !text_cac1.equals(""))  {
								try {
									Timestamp timestampcac1 = Timestamp.valueOf(text_cac1);
									if (Integer.parseInt(apps.get_m_kisa_kcnt()) < Integer.parseInt(apps.get_m_order_kcnt()) && timestamp.after(timestampcac1) == false) {
										Toast.makeText(getApplicationContext(),"공유오더 접수제한 " + apps.get_m_kisa_kmin() + "분",Toast.LENGTH_SHORT).show();
										return;
									}
									else if (Integer.parseInt(apps.get_m_kisa_kcnt()) < Integer.parseInt(apps.get_m_order_kcnt()) && timestamp.after(timestampcac1) == true) {
										  apps.set_m_order_kcnt( "0");
										  return;
									}
								} catch (Exception e) {

								}
					}						

						if (Integer.parseInt(apps.get_m_kisa_jmin()) > 0 && apps.get_m_kisa_jminyn().equals("Y") && !text_cac2.equals(""))  {
								try {

									Timestamp timestampcac2 = Timestamp.valueOf(text_cac2);
									if (Integer.parseInt(apps.get_m_kisa_jcnt()) < Integer.parseInt(apps.get_m_order_jcnt()) && timestamp.after(timestampcac2) == false) {
										Toast.makeText(getApplicationContext(),"자사오더 접수제한" + apps.get_m_kisa_jmin() + "분" ,Toast.LENGTH_SHORT).show();
										return;
									}
									else if (Integer.parseInt(apps.get_m_kisa_jcnt()) < Integer.parseInt(apps.get_m_order_jcnt()) && timestamp.after(timestampcac2) == true) {
										  apps.set_m_order_jcnt( "0");
										  return;
									}
								} catch (Exception e) {

								}
                        	 }			     

                         // The cutoff is set when the count reaches exactly kcnt. For example,
                         // kcnt 3 and kmin 10 with the third tap at 12:00:00 stores 12:10:00. It
                         // uses the same text format as `input` so Timestamp.valueOf can read it
                         // back.
                         if (Integer.parseInt(apps.get_m_kisa_kcnt()) == Integer.parseInt(apps.get_m_order_kcnt())) {
	                        cal.add(Calendar.MINUTE, Integer.parseInt(apps.get_m_kisa_kmin()));
                            String  update = mFormat.format(cal.getTime());

					        SharedPreferences pat = getSharedPreferences("PreSet14", 0);
                            SharedPreferences.Editor editor = pat.edit();
                            editor.putString(KEY_cac1, update);
                            editor.commit();
                      }


                        // cal is shared with the kcnt block above. When both counts hit their
                        // limits in one tap, this cutoff also includes the kmin minutes.
                        if (Integer.parseInt(apps.get_m_kisa_jcnt()) == Integer.parseInt(apps.get_m_order_jcnt())) {
                            cal.add(Calendar.MINUTE, Integer.parseInt(apps.get_m_kisa_jmin()));
                            String  update = mFormat.format(cal.getTime());

					        SharedPreferences pat = getSharedPreferences("PreSet15", 0);
                            SharedPreferences.Editor editor = pat.edit();
                            editor.putString(KEY_cac2, update);
                            editor.commit();
                     }

				}


    		           try {
				            // Refuses the order when jminyn is "Y" and jcnt lies between 1 and
				            // v_baechcnt inclusive. A non-numeric value skips this check instead
				            // of refusing.
				            if (!v_jikgbn.equals("Y") && apps.get_m_kisa_jminyn().equals("Y") && (Integer.parseInt(apps.get_m_kisa_jcnt()) <= Integer.parseInt(v_baechcnt) && Integer.parseInt(apps.get_m_kisa_jcnt()) > 0)) {
                           Toast.makeText(getApplicationContext(),"오더 배차제한" + apps.get_m_kisa_jcnt()+"건까지 배차가능합니다",Toast.LENGTH_SHORT).show();
		                   return;
                       }
				} catch (Exception e) {

                  }


				// Stores the loop index of the tapped order.
				apps.set_m_orderclose(tv.getText().toString());

				 Intent intent=new Intent(MyActivity.this, OrdYn.class);
                 intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                 intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                 startActivity(intent); 
               }
           });

       // Second row of the same order: f_min1, destination, the map icon and hidden data.
       TableRow row1  = new TableRow(this);	
       row1.setClickable(true);

       TextView K_ORDER_CNT1 = new TextView(getApplicationContext());  //textf_min1
       K_ORDER_CNT1.setText(String.valueOf(oj_dd.getString("f_min1")));	
       if (apps.get_m_KEY_option9().equals("1")) {
         K_ORDER_CNT1.setTextColor(Color.WHITE);
         K_ORDER_CNT1.setBackgroundResource(R.drawable.border4);
       }
       else {
         K_ORDER_CNT1.setTextColor(Color.BLACK);
         K_ORDER_CNT1.setBackgroundResource(R.drawable.border4w);
       }
       LayoutParams params78  = new TableRow.LayoutParams(
		                  0,LayoutParams.MATCH_PARENT);
       params78.weight = (float) 0.15;
       K_ORDER_CNT1.setLayoutParams(params78);
       K_ORDER_CNT1.setTextSize(17.0f);
       K_ORDER_CNT1.setGravity(Gravity.CENTER);

       // addrmore "2" keeps f_min1 on one line. Any other value allows up to 3 lines.
       if (apps.get_m_addrmore().equals("2")) {
           K_ORDER_CNT1.setSingleLine();
       }
       else {
           K_ORDER_CNT1.setMaxLines(3);
       }
       row1.addView(K_ORDER_CNT1);

       TextView  textf_min2_1 = new TextView(getApplicationContext());  //textf_min2
		textf_min2_1.setText("");
        if (apps.get_m_KEY_option9().equals("1")) {
            textf_min2_1.setTextColor(Color.WHITE);
            textf_min2_1.setBackgroundResource(R.drawable.border4);
        }
        else {
            textf_min2_1.setTextColor(Color.BLACK);
            textf_min2_1.setBackgroundResource(R.drawable.border4w);
        }
        textf_min2_1.setTextSize(1.0f);
		LayoutParams params11  = new TableRow.LayoutParams(
				                    0,LayoutParams.MATCH_PARENT);
				   params11.weight = 0.02f;
				   textf_min2_1.setLayoutParams(params11);
				   textf_min2_1.setGravity(Gravity.CENTER);
				   row1.addView(textf_min2_1);	


      TextView cust1  = new TextView(getApplicationContext());  // CUST
      if (text_KEY_option6.equals("1")) {
		  cust1.setText(String.valueOf(oj_dd.getString("F_CUST_ADDR2")));
      } else {
		  cust1.setText( String.valueOf(oj_dd.getString("F_CUST_ADDRDONGNM2")));
      }
                           if (apps.get_m_KEY_option9().equals("1")) {
                                cust1.setTextColor(Color.WHITE);
                                cust1.setBackgroundResource(R.drawable.border4);
						   } else {
							    cust1.setTextColor(Color.BLACK);
                                cust1.setBackgroundResource(R.drawable.border4w);

                           }

                                   cust1.setSingleLine(false);
                                   LayoutParams params12  = new TableRow.LayoutParams(
                                                0,LayoutParams.MATCH_PARENT);
                                   params12.weight = 0.80f;
                                   cust1.setLayoutParams(params12);

                                    cust1.setTextSize(g_textsize-4);
									cust1.setGravity(Gravity.CENTER_VERTICAL);
                                   row1.addView(cust1);	


				    TextView textf_min2_4  = new TextView(getApplicationContext());
					textf_min2_4.setText("");
                                   if (apps.get_m_KEY_option9().equals("1")) {
                                       textf_min2_4.setTextColor(Color.WHITE);
                                       textf_min2_4.setBackgroundResource(R.drawable.border4);
                                   }
                                   else {
                                       textf_min2_4.setTextColor(Color.BLACK);
                                       textf_min2_4.setBackgroundResource(R.drawable.border4w);
                                   }
                                    textf_min2_4.setTextSize(1.0f);
					                LayoutParams params44 = new TableRow.LayoutParams(
						                            0,LayoutParams.MATCH_PARENT);
					                params44.weight = 0.03f;
					                textf_min2_4.setLayoutParams(params44);
					                textf_min2_4.setGravity(Gravity.CENTER);
					                row1.addView(textf_min2_4);

                          TextView textf_min2_5  = new TextView(getApplicationContext());
						  textf_min2_5.setText("");
						  textf_min2_5.setTag(String.valueOf(oj_dd.getString("f_seq")));
                          if (apps.get_m_KEY_option9().equals("1")) {
                            textf_min2_5.setTextColor(Color.WHITE);
                            textf_min2_5.setBackgroundResource(R.drawable.border4);
                            // This cell shows only an icon. Its tag carries f_seq for the map.
                            textf_min2_5.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mm1, 0, 0, 0);
                          }
					              else {
					                 textf_min2_5.setTextColor(Color.BLACK);
                                     textf_min2_5.setBackgroundResource(R.drawable.border4w);
									 textf_min2_5.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mm1, 0, 0, 0);
                              }


						          textf_min2_5.setTextSize(1.0f);
					              LayoutParams params55 = new TableRow.LayoutParams(
						                    0,LayoutParams.MATCH_PARENT);
					              params55.weight = 0.10f;
					             textf_min2_5.setLayoutParams(params55);
					             textf_min2_5.setGravity(Gravity.CENTER);
					             row1.addView(textf_min2_5);	

                              TextView seq1  = new TextView(getApplicationContext());  // SEQ
				              seq1.setText(String.valueOf(oj_dd.getString("f_seq")));
				              if (apps.get_m_KEY_option9().equals("1")) {
                                  seq1.setTextColor(Color.WHITE);
                                  seq1.setBackgroundResource(R.drawable.border4);
                              }
                              else {
                                  seq1.setTextColor(Color.BLACK);
                                  seq1.setBackgroundResource(R.drawable.border4w);
                              }
				             seq1.setTextSize(1.0f);
                             LayoutParams params13  = new TableRow.LayoutParams(
						                        0,LayoutParams.MATCH_PARENT);
				              params13.weight = 0.00f;
				              seq1.setLayoutParams(params13);
				             row1.addView(seq1);

                             TextView cust1_1  = new TextView(getApplicationContext());
                             cust1_1.setText(String.valueOf(oj_dd.getString("F_CUST_ADDRDONGNM1")));
                             if (apps.get_m_KEY_option9().equals("1")) {
                                  cust1_1.setTextColor(Color.WHITE);
                                  cust1_1.setBackgroundResource(R.drawable.border4);
                             }
                             else {
                                 cust1_1.setTextColor(Color.BLACK);
                                 cust1_1.setBackgroundResource(R.drawable.border4w);
                             }

                             cust1_1.setTextSize(1.0f);
                             LayoutParams params14  = new TableRow.LayoutParams(
                                                                       0,LayoutParams.MATCH_PARENT);
                             params14.weight = 0.00f;
                             cust1_1.setLayoutParams(params14);
							 cust1_1.setSingleLine();
							 cust1_1.setGravity(Gravity.CENTER_VERTICAL);
                             row1.addView(cust1_1);


                             TextView aa1  = new TextView(getApplicationContext());
                                     aa1.setText(String.valueOf(i));
                                     aa1.setSingleLine();
                                     LayoutParams params51  = new TableRow.LayoutParams(
                                                                0,LayoutParams.MATCH_PARENT);
                                     params51.weight = 0.00f;
                                        aa1.setLayoutParams(params51);
                                     row1.addView(aa1);
                            // Added right after the first row, so each order fills two adjacent
                            // rows.
                            tableLayout.addView(row1);

                     if (String.valueOf(oj_dd.getString("F_STATUS")).equals("01") && String.valueOf(oj_dd.getString("order_gbn")).equals("N"))
                     {
                           K_ORDER_CNT1.setTextColor(Color.RED);
                           cust1.setTextColor(Color.RED);
                           textf_min2_5.setTextColor(Color.RED);

                     }

                    if (Integer.parseInt(v_back) > Integer.parseInt(v_front) && !v_front.equals("0")) {
                            cust1.setBackgroundResource(R.drawable.border4b);
			                cust1.setTextColor(Color.BLACK);
			    }
				
                try {
                        if (String.valueOf(oj_dd.getString("f_baecha")).equals("1") && apps.get_v_gbn().equals("1")) {
                            K_ORDER_CNT1.setBackgroundColor(Color.rgb(189, 189, 189));
                            textf_min2_4.setBackgroundColor(Color.rgb(189, 189, 189));
                            textf_min2_1.setBackgroundColor(Color.rgb(189, 189, 189));
                            cust1.setBackgroundColor(Color.rgb(189, 189, 189));
                            textf_min2_5.setBackgroundColor(Color.rgb(189, 189, 189));
                            seq1.setBackgroundColor(Color.rgb(189, 189, 189));
                            K_ORDER_CNT1.setTextColor(Color.BLACK);
                            cust1.setTextColor(Color.BLACK);
                            textf_min2_5.setTextColor(Color.BLACK);
                        }
                    if (String.valueOf(oj_dd.getString("F_MANY_DELVYN")).equals("Y") && apps.get_v_gbn().equals("1")) {
                        K_ORDER_CNT1.setBackgroundColor(Color.rgb(140, 140, 140));
                        textf_min2_4.setBackgroundColor(Color.rgb(140, 140, 140));
                        textf_min2_1.setBackgroundColor(Color.rgb(140, 140, 140));
                        cust1.setBackgroundColor(Color.rgb(140, 140, 140));
                        textf_min2_5.setBackgroundColor(Color.rgb(140, 140, 140));
                        seq1.setBackgroundColor(Color.rgb(140, 140, 140));
                        K_ORDER_CNT1.setTextColor(Color.BLACK);
                        cust1.setTextColor(Color.BLACK);
                        textf_min2_5.setTextColor(Color.BLACK);

                    }
				} catch (Exception e) {	}

				textf_min2_5.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {

                       if (!isOnline()) {
                           Net_Fail();
                           return;
                       }
                       if (t_cnt > 3 && v_screenyn.equals("Y")) {
                           return;
                       }

                       MyApp apps = (MyApp) getApplicationContext();
                       apps.set_info_gbn("2");

                       apps.set_v_seq(String.valueOf(((TextView) v).getTag().toString()));
                       apps.set_m_zoom("15");
                       Intent intent=new Intent(MyActivity.this, Mymapmain.class);
                       intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                       intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                       startActivity(intent);
                   }
               });
				
			row1.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
				       if (t_cnt > 3 && v_screenyn.equals("Y")) {
						   return;
					   }

                    if (!isOnline()) {
                           Net_Fail();
                           return;
                       }

				    MyApp apps = (MyApp) getApplicationContext();
					
				    if (apps.get_m_cac_cnt().equals("")) {
				            apps.set_m_cac_cnt("0");
				    }

                    SharedPreferences cac_pres1 = getSharedPreferences("PreSet14", 0);
                    String text_cac1 =cac_pres1.getString(KEY_cac1, "");
                    SharedPreferences cac_pres2 = getSharedPreferences("PreSet15", 0);
                    String text_cac2 =cac_pres2.getString(KEY_cac2, "");

                    long mNow = System.currentTimeMillis();
                    java.util.Date mReDate = new Date(mNow);
                    SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(mReDate);
                    String input = mFormat.format(cal.getTime());

                       if (bt6.getText().equals("화면잠금")) {
                           Toast.makeText(getApplicationContext(),"화면잠금상태입니다",Toast.LENGTH_SHORT).show();
                           return;
                       }

                    // Children of the second row are 0 f_min1, 1 spacer, 2 destination, 3 spacer,
                    // 4 map icon, 5 f_seq, 6 address and 7 the loop index.
                    TableRow aa = ((TableRow) v);
                    // Child 7 holds the row index, child 5 the order seq, child 6 the address
					TextView tv1 = (TextView) aa.getChildAt(7);

					String sc = ((TextView) aa.getChildAt(5)).getText().toString();
                    apps.set_v_seq(sc);
                    apps.set_m_CUST_ADDRDONGNM1(((TextView) aa.getChildAt(6)).getText().toString());

                        if (!v_jikgbn.equals("Y")) {		   

		
                             String temp = apps.get_m_CUST_ADDRDONGNM1().substring(0,1);
					         if ( temp.equals("@")){
						         apps.set_m_order_kcnt(Integer.toString(Integer.parseInt( apps.get_m_order_kcnt()) + 1));
                             }
                             else {
						         apps.set_m_order_jcnt(Integer.toString(Integer.parseInt( apps.get_m_order_jcnt()) + 1));
                             }

			                    Timestamp timestamp = Timestamp.valueOf(input);

							if (Integer.parseInt(apps.get_m_kisa_kmin()) > 0 && !text_cac1.equals(""))  {
								try {
									Timestamp timestampcac1 = Timestamp.valueOf(text_cac1);
									if (Integer.parseInt(apps.get_m_kisa_kcnt()) < Integer.parseInt(apps.get_m_order_kcnt()) && timestamp.after(timestampcac1) == false) {
										Toast.makeText(getApplicationContext(),"공유오더 접수제한 " + apps.get_m_kisa_kmin() + "분",Toast.LENGTH_SHORT).show();
										return;
									}
									else if (Integer.parseInt(apps.get_m_kisa_kcnt()) < Integer.parseInt(apps.get_m_order_kcnt()) && timestamp.after(timestampcac1) == true) {
										  apps.set_m_order_kcnt( "0");
										  return;
									}
								} catch (Exception e) {

								}
					}						

						if (Integer.parseInt(apps.get_m_kisa_jmin()) > 0 && apps.get_m_kisa_jminyn().equals("Y") && !text_cac2.equals(""))  {
								try {
									Timestamp timestampcac2 = Timestamp.valueOf(text_cac2);
									if (Integer.parseInt(apps.get_m_kisa_jcnt()) < Integer.parseInt(apps.get_m_order_jcnt()) && timestamp.after(timestampcac2) == false) {
										Toast.makeText(getApplicationContext(),"자사오더 접수제한" + apps.get_m_kisa_jmin() + "분" ,Toast.LENGTH_SHORT).show();
										return;
									}
									else if (Integer.parseInt(apps.get_m_kisa_jcnt()) < Integer.parseInt(apps.get_m_order_jcnt()) && timestamp.after(timestampcac2) == true) {
										  apps.set_m_order_jcnt( "0");
										  return;
									}
								} catch (Exception e) {

								}
                        	 }			     

                         if (Integer.parseInt(apps.get_m_kisa_kcnt()) == Integer.parseInt(apps.get_m_order_kcnt())) {
	                        cal.add(Calendar.MINUTE, Integer.parseInt(apps.get_m_kisa_kmin()));
                            String  update = mFormat.format(cal.getTime());

					        SharedPreferences pat = getSharedPreferences("PreSet14", 0);
                            SharedPreferences.Editor editor = pat.edit();
                            editor.putString(KEY_cac1, update);
                            editor.commit();
                      }


                        if (Integer.parseInt(apps.get_m_kisa_jcnt()) == Integer.parseInt(apps.get_m_order_jcnt())) {
                            cal.add(Calendar.MINUTE, Integer.parseInt(apps.get_m_kisa_jmin()));
                            String  update = mFormat.format(cal.getTime());

					        SharedPreferences pat = getSharedPreferences("PreSet15", 0);
                            SharedPreferences.Editor editor = pat.edit();
                            editor.putString(KEY_cac2, update);
                            editor.commit();
                     }

			}


    		           try {
				            if (!v_jikgbn.equals("Y") && apps.get_m_kisa_jminyn().equals("Y") && (Integer.parseInt(apps.get_m_kisa_jcnt()) <= Integer.parseInt(v_baechcnt) && Integer.parseInt(apps.get_m_kisa_jcnt()) > 0)) {
                           Toast.makeText(getApplicationContext(),"오더 배차제한" + apps.get_m_kisa_jcnt()+"건까지 배차가능합니다",Toast.LENGTH_SHORT).show();
		                   return;
                       }
				} catch (Exception e) {

                  }


				apps.set_m_orderclose(tv1.getText().toString());

				// In this handler the lock check comes after the counters were raised and
				// m_orderclose was set. The first-row handler runs it before both.
				if (Integer.parseInt(tv1.getText().toString()) + 1 > Integer.parseInt(v_f_orderyncnt) && apps.get_m_s_f_orderyn().equals("Y")) {
                  Toast.makeText(getApplicationContext(),"오더잠금상태입니다",Toast.LENGTH_SHORT).show();
                  return;
                }
			    // This OrdYn start adds none of the CLEAR_TOP or NEW_TASK flags that the first-row
			    // handler sets.
			    Intent intent=new Intent(MyActivity.this, OrdYn.class);

                 startActivity(intent); 
              }                        
           });
            // This runs once per element, so s_cnt already holds the full element count after the
            // first element. The next refresh compares its count against this value to decide
            // whether orders were added.
            rows = ja_dd.length();
            s_cnt = rows;
			// This check sits inside the loop. Once any row has set v_jikgbn, the remaining orders
			// are not added, and the bottom text, bt9 and bt12 are not updated on this pass.
			if (v_jikgbn.equals("Y")) {
               Toast.makeText(this, "지정배차", Toast.LENGTH_SHORT).show();
               pool.play(ddok1, 1, 1, 0, 0, 1);

               // With F_KISA_BAECHAYN "Y", OrdYn opens straight away, using the v_seq stored for
               // the last v_jikgbn row.
               if (v_F_KISA_BAECHAYN.equals("Y")) {
                     Intent intent=new Intent(MyActivity.this, OrdYn.class);
                     intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                     intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                     startActivity(intent);
               }
		       return;
			}


		}

            ((Button) findViewById(R.id.bottomtxt)).setText(ssmsg);
            // Reached only when no row set v_jikgbn.
            bt9.setText(apps.get_m_KEY_distance());
            if (apps.get_m_kisa_fare().equals("N")) {
                try {
                    // The balance is shown only when kisa_fare is "N". A null value leaves the old
                    // text.
                    bt12.setText("적립금: " + makeStringComma(apps.get_m_kisa_amt()));
                } catch (NullPointerException e) {
                }
            }

	} catch (JSONException e) {
		// On a parse error, the rows added before the error stay in the table.
		Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();

	}
}

}

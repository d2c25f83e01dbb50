package com.jalsaro.baegopa;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.speech.tts.TextToSpeech;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyActivity<DbselectActivity> extends Activity implements View.OnClickListener, View.OnLongClickListener, TextToSpeech.OnInitListener,View.OnTouchListener {

	public static String KEY_option6 = "my_preference";

	TextView textview;
	public String text_KEY_option6 ="";

	public static int g_textsize;
	private boolean isStop1=false;
    private String jsonString2="";
    private String ssmsg="";
    public static String v_jikgbn = "";
	public static String v_baechcnt ="";
    public String v_delaytime ="";
    private int v_standcnt = 0;
    private String v_front = "";
    private String v_back ="";
	public static String v_F_KISA_CNT="";
	public static String OrdDetailYn="";
	private String v_bellgbn="";

	public void order_asyncsearchend3view(){


		// When offline, the method returns before touching the table, so the previous rows stay
		// visible.
		if(!(isOnline())) return;

        MyApp global1 = (MyApp) getApplicationContext();
         
        
        try {   
         
       	      	    
        // These are static fields, so they are cleared here on every rebuild.
        v_bellgbn="";
        v_jikgbn = "";
	   	TableLayout tabletmp = (TableLayout) findViewById(R.id.Table2);   
	   	 
	   	// The table is emptied first because every call rebuilds it from jsonString2. Each JSON
	   	// element then adds two rows, the summary row and the detail row row1.
	   	tabletmp.removeViews(0, tabletmp.getChildCount());    
	   	
	   	// Any missing key or malformed element throws JSONException and ends the whole loop. Rows
	   	// already added stay on screen, and the bottom button text is not updated.
	   	JSONArray jArray = new JSONArray(jsonString2);
	
		int len=jArray.length();
		
		SharedPreferences  appStatus_KEY_option6 = getSharedPreferences("PreSet8", Activity.MODE_PRIVATE);
		// The preference defaults to "1" when unset. "1" shows the full address (F_CUST_ADDR2)
		// under the header label 도착지주소, and any other value shows the dong name under 도착지.
		text_KEY_option6 = appStatus_KEY_option6.getString(KEY_option6, "1");
	
		String ordStatus ="";
		
	 	if(text_KEY_option6.equals("1")) {
    	   textview = (TextView) findViewById(R.id.f_addr3);
    	   textview.setText("도착지주소");
    	   
    	} else {
    		
    	   textview = (TextView) findViewById(R.id.f_addr3);
    	   textview.setText("도착지");
    	}	
			
         new TableRow(getApplicationContext());
     
		for (int i = 0; i < len; i++) {
            
			final JSONObject json = jArray.getJSONObject(i);
			
			// 테이블에 행을 추가한다.
			final TableRow row = new TableRow(this);
		    row.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT,
		              TableRow.LayoutParams.WRAP_CONTENT, 1));
			row.setClickable(true);
	
			
					try {

						
                     
					v_F_KISA_CNT = String.valueOf(json.getString("F_KISA_CNT1"));
				    v_baechcnt = String.valueOf(json.getString("v_f_baechacnt"));
				    v_delaytime = String.valueOf(json.getString("v_f_delaytime"));	
				    
				    // This is overwritten for every element, so the value from the last element is
				    // the one that remains.
				    global1.set_m_baecha_cnt(v_baechcnt);
				       				     
                    // f_min is split at its first "/". For example, "10/25" gives index 2, front
                    // "10" and back "25". A missing slash (-1) or a slash at index 0 makes both
                    // sides "0".
                    v_standcnt = String.valueOf(json.getString("f_min")).indexOf("/");

				    if(v_standcnt>0){
                       v_front= String.valueOf(json.getString("f_min")).substring(0,v_standcnt);
                       v_back= String.valueOf(json.getString("f_min")).substring(v_standcnt + 1 ,String.valueOf(json.getString("f_min")).length());
                    } else {
                       v_front="0";
                       v_back ="0";
                    }
                    
					} catch(NullPointerException e) {		        	  
					}
					
					if (v_front.equals("")) {	
						v_front = "0";		        		
					}

					// "즉" is treated the same as a zero front value. That keeps the number parsing
					// below from seeing it, and keeps the row from being highlighted.
					if(v_front.equals("즉")){
						v_front="0";
					}
					if (v_back.equals("")) {	
						v_back = "0";		        		
					}
	                 

				
	 				TextView textView50 = new TextView(getApplicationContext());
	 				textView50.setText("");
					// get_m_KEY_option9() equal to "1" selects white or yellow text with the
					// border4 background. Any other value selects black text with border4w. Every
					// cell below repeats this choice.
					if(global1.get_m_KEY_option9().equals("1")) {				
						textView50.setTextColor(Color.WHITE);
					}else{		
						textView50.setTextColor(Color.BLACK);
	                }							
					textView50.setPaintFlags(textView50.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
					textView50.setTypeface(Typeface.MONOSPACE);
					TableRow.LayoutParams lp1 = new TableRow.LayoutParams(
							0, TableRow.LayoutParams.FILL_PARENT);
					lp1.weight = (float) 0.12;
					textView50.setLayoutParams(lp1);
					textView50.setTextSize(1);
					textView50.setGravity(Gravity.BOTTOM);
					textView50.setSingleLine();
					row.addView(textView50);
				

				    
					
					if(String.valueOf(json.getString("F_STATUS")).equals("01") && String.valueOf(json.getString("f_kisa_seq")).equals(global1.get_my_seq().toString())){
						String.valueOf(json.getString("F_STATUS"));	
					}
							 
					// F_STATUS maps "03" to 배, "04" to 픽, "14" to 확인 and "16" to 완료. Any other
					// code leaves ordStatus empty because of the reset in the else branch. The
					// click handlers later turn these labels back into v_gbn.
					if((String.valueOf(json.getString("F_STATUS")).equals("03"))) { 
	                    ordStatus = "배";													
					} else {
						ordStatus = "";
					}
					if((String.valueOf(json.getString("F_STATUS")).equals("04"))) { 
						ordStatus = "픽";													
					} 
					if((String.valueOf(json.getString("F_STATUS")).equals("14"))) { 
						ordStatus = "확인";													
					} 
                   
					if((String.valueOf(json.getString("F_STATUS")).equals("16"))) { 
					   
						ordStatus = "완료";													
					} 					
					
					// 데이터를 출력할 텍스트 뷰를 만든다.
					TextView textView = new TextView(getApplicationContext());
					textView.setText("");
					if(global1.get_m_KEY_option9().equals("1")) {				
						textView.setTextColor(Color.WHITE);
					}else{		
						textView.setTextColor(Color.BLACK);
	                }						
					
					textView.setPaintFlags(textView.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
					
					textView.setTypeface(Typeface.MONOSPACE);
					TableRow.LayoutParams lp = new TableRow.LayoutParams(
							0, TableRow.LayoutParams.FILL_PARENT);
					lp.weight = (float) 0.011;
					textView.setLayoutParams(lp);
					textView.setTextSize(1);
					textView.setGravity(Gravity.CENTER_VERTICAL);
					textView.setSingleLine();
		
					row.addView(textView);
					
		
					TextView textView51 = new TextView(getApplicationContext());
					
					  // F_ETC4 must be non-empty, because substring(0,1) throws on an empty value
					  // and that exception is not caught here. The first character picks the cell
					  // colour: 현 red, 카 light blue, 선 green, anything else no background.
					  textView51.setText(String.valueOf(json.getString("F_ETC4")).substring(0,1));
					  
					  if(global1.get_m_KEY_option9().equals("1")) {				
							textView51.setTextColor(Color.WHITE);
						}else{		
							textView51.setTextColor(Color.BLACK);
		                }							
					 if(String.valueOf(json.getString("F_ETC4")).substring(0,1).equals("현")) {						
						   textView51.setBackgroundColor(Color.rgb(255, 0, 0));		        	
					  }
					  
					  if(String.valueOf(json.getString("F_ETC4")).substring(0,1).equals("카")) {						
						   textView51.setBackgroundColor(Color.rgb(0,198, 255));		        	
					  }
					  
					  if(String.valueOf(json.getString("F_ETC4")).substring(0,1).equals("선")) {						
						   textView51.setBackgroundColor(Color.rgb(29,219, 22));		        	
					  }
		
	                textView51.setSingleLine();
					TableRow.LayoutParams lp51 = new TableRow.LayoutParams(
							0, TableRow.LayoutParams.FILL_PARENT);
					lp51.weight = (float) 0.050;
					textView51.setLayoutParams(lp51);
					textView51.setGravity(Gravity.CENTER_VERTICAL);
					textView51.setTextSize(15);
					row.addView(textView51);
		           

					
					
					// 데이터를 출력할 텍스트 뷰를 만든다.
					TextView textView_tmpadd1 = new TextView(getApplicationContext());
					
			        // A non-"0" F_BRAN_GBN prefixes the dong name with "@". The row click copies
			        // this cell's text, prefix included, into m_CUST_ADDRDONGNM1.
			        if(String.valueOf(json.getString("F_BRAN_GBN")).equals("0")){
			            textView_tmpadd1.setText(String.valueOf(json.getString("F_CUST_ADDRDONGNM1")));
			        } else {
						textView_tmpadd1.setText("@" + json.getString("F_CUST_ADDRDONGNM1"));
			        }
					      
					
					if(global1.get_m_KEY_option9().equals("1")) {				
						textView_tmpadd1.setTextColor(Color.YELLOW);
					}else{		
						textView_tmpadd1.setTextColor(Color.BLACK);
	                }
					textView_tmpadd1.setPaintFlags(textView_tmpadd1.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
					textView_tmpadd1.setTypeface(Typeface.MONOSPACE);
		
					textView_tmpadd1.setSingleLine();
					
		
		          
					TableRow.LayoutParams lp7d = new TableRow.LayoutParams(
							0, TableRow.LayoutParams.FILL_PARENT);
					
					
					lp7d.weight = (float) 0.8;
					textView_tmpadd1.setLayoutParams(lp7d);
					textView_tmpadd1.setTextSize(g_textsize+2);
					textView_tmpadd1.setGravity(Gravity.CENTER_VERTICAL);
					row.addView(textView_tmpadd1);
		
					TextView textView7d = new TextView(getApplicationContext());
					
					textView7d.setText("");				
					if(global1.get_m_KEY_option9().equals("1")) {				
						textView7d.setTextColor(Color.WHITE);
					}else{		
						textView7d.setTextColor(Color.BLACK);
	                }	
					textView7d.setSingleLine();
		
					TableRow.LayoutParams lp7d1 = new TableRow.LayoutParams(
							0, TableRow.LayoutParams.FILL_PARENT);
					lp7d1.weight = (float) 0.02;
					textView7d.setLayoutParams(lp7d1);
					row.addView(textView7d);
		
					 

					TextView textView2 = new TextView(getApplicationContext());
					if(global1.get_m_KEY_option9().equals("1")) {				
						textView2.setTextColor(Color.WHITE);
					}else{		
						textView2.setTextColor(Color.BLACK);
	                }	
					
					textView2.setTextSize(19);				
		
					// For 배달대행 or 백화점, the last two characters of the fee are dropped, so "3500"
					// shows "35". For other orders, fees longer than four characters lose every
					// "000" ("15000" becomes "15"), and shorter ones lose every "0" ("3500"
					// becomes "35").
					if(String.valueOf(json.getString("F_ETC2").trim()).equals("배달대행") || String.valueOf(json.getString("F_ETC2")).equals("백화점")) {
						if(String.valueOf(json.getString("F_ORDER_TOTFEE")).length()>2) {
							textView2.setText(String.valueOf(json.getString("F_ORDER_TOTFEE")).substring(0,String.valueOf(json.getString("F_ORDER_TOTFEE")).length()-2));
						}else{		
							textView2.setText(String.valueOf(json.getString("F_ORDER_TOTFEE")));
		                }		    
					} else {

						if(String.valueOf(json.getString("F_ORDER_TOTFEE")).length()>4) {
						    textView2.setText(String.valueOf(json.getString("F_ORDER_TOTFEE")).replace("000",""));
						}else{		
						    textView2.setText(String.valueOf(json.getString("F_ORDER_TOTFEE")).replace("0",""));
		                }

					}
					
					// The tag carries f_seq so the map click can read the order number from the
					// clicked view alone.
					textView2.setTag(String.valueOf(json.getString("f_seq")));				
					textView2.setSingleLine();
					TableRow.LayoutParams lp8e = new TableRow.LayoutParams(
							0, TableRow.LayoutParams.FILL_PARENT);
					lp8e.weight = (float) 0.11;
					textView2.setLayoutParams(lp8e);
					textView2.setGravity(Gravity.CENTER);
					row.addView(textView2);
		
		
					// 행 클릭 시 읽어 들이는 숨김 열 (주문번호)
					TextView textView7e = new TextView(getApplicationContext());
	                textView7e.setText(String.valueOf(json.getString("f_seq")));	
					
					if(global1.get_m_KEY_option9().equals("1")) {				
						textView7e.setTextColor(Color.WHITE);
					}else{		
						textView7e.setTextColor(Color.BLACK);
	                }	
					textView7e.setSingleLine();
					textView7e.setTextSize(1);
					TableRow.LayoutParams lp7e = new TableRow.LayoutParams(
							0, TableRow.LayoutParams.FILL_PARENT);
					// A zero weight and 1-sized text keep this column invisible. It exists only so
					// the row click can read the order number at child 6.
					lp7e.weight = (float) 0.00;
					textView7e.setLayoutParams(lp7e);
					textView7e.setTextSize(1);
					row.addView(textView7e);
		
					 
					// 행 클릭 시 읽어 들이는 숨김 열 (상태)
					TextView textView3 = new TextView(getApplicationContext());
	                textView3.setText(ordStatus);				
					if(global1.get_m_KEY_option9().equals("1")) {				
						textView3.setTextColor(Color.WHITE);
					}else{		
						textView3.setTextColor(Color.BLACK);
	                }	
					  
					textView3.setTextSize(1);
					
					TableRow.LayoutParams lp3 = new TableRow.LayoutParams(
							0, TableRow.LayoutParams.FILL_PARENT);
					// This is the hidden status column read at child 7. Its text size is set three
					// times, and the last call, setTextSize(1), is the one that takes effect.
					lp3.weight = (float) 0;
					textView3.setLayoutParams(lp3);
					textView3.setTextSize(g_textsize);
					textView3.setGravity(Gravity.CENTER_VERTICAL);
					textView3.setSingleLine();
					textView3.setTextSize(1);
					row.addView(textView3);
					
					TableLayout tabletmp2 = (TableLayout) findViewById(R.id.Table2);
					
					tabletmp2.addView(row);
					
					
					// Only an element with gbn "2" is stored as the current order in MyApp. If
					// several elements match, the last one in the array wins.
					if (json.getString("gbn").equals("2")) {

						global1.set_c_seq(json.getString("f_seq"));
						global1.set_c_ETC1(json.getString("F_BRAN_CD"));
						global1.set_c_ETC2(json.getString("F_ETC2"));
						global1.set_c_ETC3(json.getString("k_seq"));
						global1.set_c_ETC4(json.getString("order_gbn"));					
						global1.set_c_CUST_ADDRDONGNM1(json.getString("F_CUST_ADDRDONGNM1"));
						global1.set_c_CUST_ADDRDONGNM2(json.getString("F_CUST_ADDRDONGNM2"));
						global1.set_c_order_totfee(json.getString("F_ORDER_TOTFEE"));	
					
					}
					
					// "X" means no amount, and the previously stored kisa amount is kept.
					if(!((json.getString("f_kisa_amt")).equals("X"))) {
					
					    global1.set_m_kisa_amt(json.getString("f_kisa_amt"));
					}
								
					// The status marker strip on the left is red for 픽 and blue for 배. Other
					// statuses leave it without a background.
					if(ordStatus.equals("픽")) {		
						
						textView50.setBackgroundColor(Color.RED);
						
					}
					
					if(ordStatus.equals("배")) {		
						
						textView50.setBackgroundColor(Color.BLUE);
					}

					try {
						// The address cell is highlighted only when back is greater than front and
						// front is not "0". For example, "10/25" is highlighted, but "0/25" and
						// "25/10" are not. v_front and v_back are fields, so a row whose f_min was
						// not parsed reuses the previous row's values.
						if(Integer.parseInt(v_back) > Integer.parseInt(v_front)){
							if(!v_front.equals("0")){   					
								textView_tmpadd1.setBackgroundColor(Color.rgb(255, 196, 235));
								textView_tmpadd1.setTextColor(Color.BLACK);
							}					
						}
					} catch(NullPointerException e) {		        	  
					}
					
					
					// 클릭 이벤트를 적용한다.
					textView2.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							
				      	    if(!(isOnline())) {
			        		       Net_Fail();
			        		       return;		                
							}
							MyApp global1 = (MyApp) getApplicationContext();				
					         
							// The map screen reads info_gbn, v_seq and m_zoom from MyApp, so they
							// must be set before startActivity.
							global1.set_info_gbn("2");	
							global1.set_v_seq(String.valueOf(v.getTag().toString()));																	  												 							
							global1.set_m_zoom("15");


							Intent intent = new Intent(MyActivity.this, Mymapmain.class);
							// Together, CLEAR_TOP and SINGLE_TOP reuse an instance of the target
							// activity that is already in the task. Activities above it are
							// finished, and it receives the intent through onNewIntent instead of
							// being recreated.
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
							startActivity(intent);
	
							
						}
					});

					
		             
		     
					// 클릭 이벤트를 적용한다.
					row.setOnClickListener(new View.OnClickListener() { 
						public void onClick(View v) {
				

				      	    if(!(isOnline())) {
				        		       	
			        		       return;		                
							}
							
				            
							CheckTypesTask1 task1 = new CheckTypesTask1();
							
							if(task1.getStatus() == AsyncTask.Status.RUNNING) {
								task1.cancel(true);
								return;
								
							}else{ 
							 
							   MyApp global1 = (MyApp) getApplicationContext();				 
							   TableRow clickedRow = (TableRow) v;							      		
							   TextView orderSeqView;
			                   // The row's children are read back by position, so they must stay
			                   // in the order they are added: 0 spacer, 1 spacer, 2 payment, 3
			                   // address, 4 spacer, 5 fee, 6 order number, 7 status. Adding,
			                   // removing or reordering an addView above shifts these indices.
			                   orderSeqView =(TextView) clickedRow.getChildAt(7);
							   global1.set_m_Status(orderSeqView.getText().toString());
				               orderSeqView =(TextView) clickedRow.getChildAt(6);		
							   global1.set_v_seq(orderSeqView.getText().toString());  
							   orderSeqView =(TextView) clickedRow.getChildAt(3);		
							   global1.set_m_CUST_ADDRDONGNM1(orderSeqView.getText().toString());
											   
							   // The status label is mapped to v_gbn: 배 gives "2", 픽 gives "3" and
							   // 완료 gives "5". For 확인 or an empty status, v_gbn keeps whatever
							   // value it had before.
							   global1.set_v_pressgbn("4");
							   
							   if(global1.get_m_Status().equals("배")) {
								  global1.set_v_gbn("2");	
							   }
							   
							   if(global1.get_m_Status().equals("픽")) {
							      global1.set_v_gbn("3");	
							   }
							   
							   if(global1.get_m_Status().equals("완료")) {
								  global1.set_v_gbn("5");	
							   }
							   
							   
							   // This static flag is set before the detail screen starts, so it is
							   // already "Y" when OrdDetail opens.
							   OrdDetailYn="Y";
	           
							   Intent intent = new Intent(MyActivity.this, OrdDetail.class);
							   intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							   intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
							   startActivity(intent);
	
							}
						}
					});
							
			
					// 테이블에 행을 추가한다.
					TableRow row1 = new TableRow(this);
					row1.setClickable(true);	 
					
					if(String.valueOf(json.getString("F_STATUS")).equals("01") && String.valueOf(json.getString("f_kisa_seq")).equals(global1.get_my_seq().toString())){
						String.valueOf(json.getString("F_STATUS"));
					}
					
					// There is no reset here, but ordStatus was already set from the same F_STATUS
					// for the first row, so both rows carry the same label.
					if((String.valueOf(json.getString("F_STATUS")).equals("03"))) { 
	                    ordStatus = "배";													
					}
					if((String.valueOf(json.getString("F_STATUS")).equals("04"))) { 
						ordStatus = "픽";													
					}					
						
					if((String.valueOf(json.getString("F_STATUS")).equals("14"))) { 
						ordStatus = "확인";													
					} 
					
					if((String.valueOf(json.getString("F_STATUS")).equals("16"))) { 
						ordStatus = "완료";													
					}					
	
					
					// 데이터를 출력할 텍스트 뷰를 만든다.
					TextView textView7j = new TextView(getApplicationContext());
	                textView7j.setText(" " + ordStatus);	
	                
					if(global1.get_m_KEY_option9().equals("1")) {				
						textView7j.setTextColor(Color.WHITE);
						textView7j.setBackgroundResource(R.drawable.border4); 
					}else{		
						textView7j.setTextColor(Color.BLACK);
						textView7j.setBackgroundResource(R.drawable.border4w); 
	                  	
	                }	
					
					TableRow.LayoutParams lp6j = new TableRow.LayoutParams(
							0, TableRow.LayoutParams.FILL_PARENT);
					lp6j.weight = (float) 0.11;
					textView7j.setLayoutParams(lp6j);
					textView7j.setTextSize(g_textsize);
					textView7j.setGravity(Gravity.TOP);
					row1.addView(textView7j);
		
		
					TextView textView29j = new TextView(getApplicationContext());
					textView29j.setText("");
					
					if(global1.get_m_KEY_option9().equals("1")) {				
						textView29j.setTextColor(Color.WHITE);
						textView29j.setBackgroundResource(R.drawable.border4); 	
					}else{		
						textView29j.setTextColor(Color.BLACK);
						textView29j.setBackgroundResource(R.drawable.border4w); 
	                  	
	                }							
					
					TableRow.LayoutParams lp29j = new TableRow.LayoutParams(
							0, TableRow.LayoutParams.FILL_PARENT);
					lp29j.weight = (float) 0.01;
					textView29j.setLayoutParams(lp29j);
					row1.addView(textView29j);
		 	
		        
					
					
					// 데이터를 출력할 텍스트 뷰를 만든다.
					TextView textView8j = new TextView(getApplicationContext());
					if(text_KEY_option6.equals("1")) {
	                   textView8j.setText(String.valueOf(json.getString("F_CUST_ADDR2")));	
					} else {
						textView8j.setText(String.valueOf(json.getString("F_CUST_ADDRDONGNM2")));	
					}
					
					if(global1.get_m_KEY_option9().equals("1")) {				
						textView8j.setTextColor(Color.WHITE);
						textView8j.setBackgroundResource(R.drawable.border4); 	
					}else{		
						textView8j.setTextColor(Color.BLACK);
						textView8j.setBackgroundResource(R.drawable.border4w); 
	                  	
	                }								
					// Unlike the other cells, the detail address is allowed to wrap across lines.
					textView8j.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
					textView8j.setSingleLine(false);
		
					TableRow.LayoutParams lp8j = new TableRow.LayoutParams(
							0, TableRow.LayoutParams.FILL_PARENT);
					lp8j.weight = (float) 0.8;
					textView8j.setLayoutParams(lp8j);
					textView8j.setTextSize(g_textsize-3);
					textView8j.setGravity(Gravity.CENTER_VERTICAL);
					row1.addView(textView8j);
		
					// 데이터를 출력할 텍스트 뷰를 만든다.
					TextView textView28j = new TextView(getApplicationContext());
					textView28j.setText("");
								
					if(global1.get_m_KEY_option9().equals("1")) {				
						textView28j.setTextColor(Color.WHITE);
						textView28j.setBackgroundResource(R.drawable.border4); 	
					}else{		
						textView28j.setTextColor(Color.BLACK);
						textView28j.setBackgroundResource(R.drawable.border4w); 
	                  	
	                }								
					
					TableRow.LayoutParams lp28j = new TableRow.LayoutParams(
							0, TableRow.LayoutParams.FILL_PARENT);
					lp28j.weight = (float) 0.02;
					textView28j.setLayoutParams(lp28j);
					row1.addView(textView28j);
		
					// 데이터를 출력할 텍스트 뷰를 만든다.
					TextView textView38j = new TextView(getApplicationContext());
					textView38j.setText("");
								
					if(global1.get_m_KEY_option9().equals("1")) {				
						textView38j.setTextColor(Color.WHITE);
						textView38j.setBackgroundResource(R.drawable.border4); 	
					}else{		
						textView38j.setTextColor(Color.BLACK);
						textView38j.setBackgroundResource(R.drawable.border4w); 
	                  	
	                }								
					
				    
					textView38j.setTextSize(1);		
					
					textView38j.setTag(String.valueOf(json.getString("f_seq")));
					
					
					TableRow.LayoutParams lp38j = new TableRow.LayoutParams(
							0, TableRow.LayoutParams.FILL_PARENT);
					// This LayoutParams object is shared by textView38j, textView39j and
					// textView40j, so changing it changes all three hidden columns.
					lp38j.weight = (float) 0.00;
		
					textView38j.setLayoutParams(lp38j);
					textView38j.setGravity(Gravity.CENTER);
					row1.addView(textView38j);
		
		        
					TextView textView39j = new TextView(getApplicationContext());
					textView39j.setText(String.valueOf(json.getString("f_seq")));
					if(global1.get_m_KEY_option9().equals("1")) {				
						textView39j.setTextColor(Color.WHITE);
						textView39j.setBackgroundResource(R.drawable.border4); 	
					}else{		
						textView39j.setTextColor(Color.BLACK);
						textView39j.setBackgroundResource(R.drawable.border4w); 
	                  	
	                }								
					
					textView39j.setLayoutParams(lp38j);
					textView39j.setTextSize(1);	
					row1.addView(textView39j);
					
					TextView textView40j = new TextView(getApplicationContext());
					textView40j.setText("");
					
					if(global1.get_m_KEY_option9().equals("1")) {				
						textView40j.setTextColor(Color.WHITE);
						textView40j.setBackgroundResource(R.drawable.border4); 	
					}else{		
						textView40j.setTextColor(Color.BLACK);
						textView40j.setBackgroundResource(R.drawable.border4w); 
	                  	
	                }								
					
					
					textView40j.setLayoutParams(lp38j);
					textView40j.setGravity(Gravity.CENTER_VERTICAL);					
					textView40j.setTextSize(1);	
					row1.addView(textView40j);
					
		            
					TextView textView41j = new TextView(getApplicationContext());
					
					if(String.valueOf(json.getString("F_STATUS")).equals("01") && String.valueOf(json.getString("f_kisa_seq")).equals(global1.get_my_seq().toString())){
						String.valueOf(json.getString("F_STATUS"));
					 }
					
					textView41j.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mm1,0,0, 0);
	                
					if(global1.get_m_KEY_option9().equals("1")) {					
						textView41j.setBackgroundResource(R.drawable.border4); 	
					}
					else{	
						textView41j.setBackgroundResource(R.drawable.border4w); 
	                  	
	                }									
					
					textView41j.setTag(String.valueOf(json.getString("f_seq")));
					
					TableRow.LayoutParams lp41j = new TableRow.LayoutParams(
							0, TableRow.LayoutParams.FILL_PARENT);
					lp41j.weight = (float) 0.10;
		
					textView41j.setLayoutParams(lp41j);
					row1.addView(textView41j);		
					
					 
					// The status cell of the detail row gets the same red/blue coding as the
					// marker in the first row, and its text is forced to white so it stays
					// readable on either theme.
					if((ordStatus.equals("픽"))){
						textView7j.setBackgroundColor(Color.RED);	
						textView7j.setTextColor(Color.WHITE);					
					}
					
					if((ordStatus.equals("배"))) { 
						textView7j.setTextColor(Color.WHITE);
						textView7j.setBackgroundColor(Color.BLUE);
					}
		
					row1.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {

				      	    if(!(isOnline())) {
				        		       	
			        		       return;		                
							}
							
							CheckTypesTask1 task1 = new CheckTypesTask1();
							
							if(task1.getStatus() == AsyncTask.Status.RUNNING) {
								task1.cancel(true);
								return;
								
							}else{
						      
							   MyApp global1 = (MyApp) getApplicationContext();				 
							   TableRow clickedRow = (TableRow) v;							      		
							   TextView orderSeqView;
							   // Child 5 of the second row is textView39j, which holds f_seq.
							   // Child 0 is textView7j, whose text has a leading space, so it is
							   // trimmed before being compared with the status labels.
							   orderSeqView =(TextView) clickedRow.getChildAt(5);
							   global1.set_v_seq(orderSeqView.getText().toString());
							   orderSeqView =(TextView) clickedRow.getChildAt(6);
							   global1.set_m_CUST_ADDRDONGNM1(orderSeqView.getText().toString());							
							   orderSeqView =(TextView) clickedRow.getChildAt(0);
							   global1.set_m_Status(orderSeqView.getText().toString().trim());
							   
							   global1.set_v_pressgbn("4");
							   
							   if(global1.get_m_Status().equals("배")) {
								  global1.set_v_gbn("2");	
							   }
							   
							   if(global1.get_m_Status().equals("픽")) {
							      global1.set_v_gbn("3");	
							   }
							   
							   if(global1.get_m_Status().equals("완료")) {
								  global1.set_v_gbn("5");	
							   }
							   
							   
							   
							   OrdDetailYn="Y";
	           
							   Intent intent = new Intent(MyActivity.this, OrdDetail.class);
							   intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							   intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
							   startActivity(intent);
	
							}
							 
						}
					});

					tabletmp2.addView(row1);
					
					try {
						// This uses the same highlight rule as the first row, but here it is
						// applied as the border4b background on the detail address.
						if(Integer.parseInt(v_back) > Integer.parseInt(v_front)) {
							if(!v_front.equals("0")){   					
								textView8j.setBackgroundResource(R.drawable.border4b); 				
								textView8j.setTextColor(Color.BLACK);
							}					
						}
						
					} catch(NullPointerException e) {		        	  
					}
				    
				    textView41j.setOnClickListener(new View.OnClickListener() {
				    	public void onClick(View v) {
				    		
				      	    if(!(isOnline())) {
				        		       Net_Fail();
				        		       return;		                
							}
							MyApp global1 = (MyApp) getApplicationContext();				
					         
							global1.set_info_gbn("2");	
							global1.set_v_seq(String.valueOf(v.getTag().toString()));																	  												 							
							global1.set_m_zoom("15");


							Intent intent = new Intent(MyActivity.this, Mymapmain.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
							startActivity(intent);
				    	}
				    	
				    });
				    
				}                                                 
				    
				    ((Button) findViewById(R.id.bottomtxt)).setText(ssmsg);	

		          } catch (JSONException e) {
		        	  isStop1 = false;
		         }
		   
		         // isStop1 is cleared on both the success and the JSONException path, so a failed
		         // rebuild does not leave it set.
		         isStop1 = false;
		         		

	}	             

	
}

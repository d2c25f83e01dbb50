/*
 * Reads many small SharedPreferences files and copies their values into the MyApp application
 * object and into static fields of MyActivity, where other screens read them. onCreateView does
 * the one-time work: it caches display settings, loads two notification sounds into a SoundPool,
 * and builds the three-item filter spinner. That spinner lives in the activity's layout, and it
 * writes each choice back to MyApp and to the PreSetinqgbn file. onResume runs on every return to
 * the fragment. It refreshes more settings, restores the spinner choice, picks the one-line or
 * two-line header through title_chg or title_chg2view, and colors the header cells for the black
 * or white theme chosen by option 9. Apart from the inflated fragment layout, every view is looked
 * up through getActivity(), so the activity's content view must already contain those ids when
 * these callbacks run.
 */
package com.jalsaro.baegopa;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * This fragment copies display, sound and filter preferences into the shared MyApp and
 * MyActivity fields. It also restyles the order-list header views of the hosting activity on
 * every resume.
 */
public class Tab1 extends Fragment {
	/**
	 * Each text_KEY_ field caches the last value read from its preferences file, and the same
	 * value is pushed into MyApp, which is the copy other code reads; title_chg and title_chg2view
	 * read some of them again and overwrite them on every header rebuild.
	 */
	public String text_KEY_option1 = "";
	public String text_KEY_option2 = "";
	public String text_KEY_option3 = "";
	public String text_KEY_option4 = "";
	public String text_KEY_option5 = "";
	public String text_KEY_option6 = "";
	public String text_KEY_option7 = "";
	public String text_KEY_option8 = "";
	public String text_KEY_option9 = "";
	public String text_KEY_option10 = "";
	public String text_KEY_option13 = "";
	public String text_KEY_voice1 = "";
	public String text_KEY_voice2 = "";
	public String text_KEY_voice3 = "";
	public String text_KEY_ttl = "";
	/**
	 * Scratch reference shared by the header methods; they set it back to null after each use, so
	 * it holds no view between calls.
	 */
	TextView textview;
	/**
	 * Sound ids returned by SoundPool.load for the voice 1 and voice 3 settings; they stay 0 until
	 * onCreateView has run.
	 */
	int ddok = 0;
	int ddok1 = 0;
	/**
	 * Created in onCreateView with a limit of one stream, so at most one of its sounds plays at a
	 * time.
	 */
	SoundPool pool;
	Context mContext;
	/**
	 * Items of the filter spinner; their order fixes the indexes 0, 1 and 2 that the selection
	 * code maps the saved choice to.
	 */
	ArrayList<String> arraylist;
	/**
	 * When the system recreates the fragment it calls the no-arg constructor instead, so mContext
	 * is null in that case; the methods here use getActivity() for every context they need.
	 */
	public Tab1(Context context) {
		mContext = context;
	}

	/** Used when the system recreates the fragment. */
	public Tab1() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false, so the layout is returned unattached and the fragment manager
		// adds it to container; the spinner, scroll view and bottom frame used below come from the
		// activity, not from v.
		View v = inflater.inflate(R.layout.fragment_fragment1, container, false);
		// The cast holds only while the manifest declares MyApp as the Application class; any
		// other class makes it throw ClassCastException.
		MyApp myApp = (MyApp) getActivity().getApplicationContext();
		Button confirm = (Button) v.findViewById(R.id.confirm);
		Button distance = (Button) v.findViewById(R.id.distance);
		Button cmdfare = (Button) v.findViewById(R.id.cmdfare);

		// Both counts are kept as strings, and a missing key yields "0", which is stored in MyApp
		// unchanged.
		SharedPreferences pref161 = getActivity().getSharedPreferences("PreSet16", Activity.MODE_PRIVATE);
		String s_cacbun11 = pref161.getString(MyActivity.KEY_cacbun1, "0");
		
		myApp.set_m_order_kcnt(s_cacbun11);
		SharedPreferences pref171 = getActivity().getSharedPreferences("PreSet17", Activity.MODE_PRIVATE);
		String s_cacbun22 = pref171.getString(MyActivity.KEY_cacbun2, "0");
		
		myApp.set_m_order_jcnt(s_cacbun22);

		// Option 9 selects the theme: "1", which is also the default when nothing was saved, means
		// black backgrounds, and any other value means white.
		SharedPreferences pref311 = getActivity().getSharedPreferences("PreSet11", Activity.MODE_PRIVATE);
		text_KEY_option9 = pref311.getString(MyActivity.KEY_option9, "1");

		SharedPreferences prefaddrmore = getActivity().getSharedPreferences("PreSetaddrmore", Activity.MODE_PRIVATE);
		myApp.set_m_addrmore(prefaddrmore.getString(MyActivity.KEY_addrmore, "2"));

		SharedPreferences prefchkinfo = getActivity().getSharedPreferences("PreSetchkinfo", Activity.MODE_PRIVATE);
		myApp.set_m_chkinfo(prefchkinfo.getString(MyActivity.KEY_chkinfo, "1"));

		// findViewById on the activity returns null if totalLayout is not in its current layout,
		// and setBackgroundColor would then throw.
		LinearLayout totlayout = (LinearLayout)getActivity().findViewById(R.id.totalLayout);
		if (text_KEY_option9.equals("1")) {
			totlayout.setBackgroundColor(Color.BLACK);
		} else {
			totlayout.setBackgroundColor(Color.WHITE);
		}
		// Stored after the background is set; the scroll view below and the header coloring in
		// onResume both read this MyApp copy rather than the field.
		myApp.set_m_KEY_option9(text_KEY_option9);
		
		// Options 4 and 6 only seed MyApp here; title_chg and title_chg2view read the same files
		// again when they rebuild the header.
		SharedPreferences pref = getActivity().getSharedPreferences("PreSet6", Activity.MODE_PRIVATE);
		text_KEY_option4 = pref.getString(MyActivity.KEY_option4, "");
		myApp.set_m_KEY_option4(text_KEY_option4);

		SharedPreferences prefor6 = getActivity().getSharedPreferences("PreSet8", Activity.MODE_PRIVATE);
		text_KEY_option6 = prefor6.getString(MyActivity.KEY_option6, "1");
		myApp.set_m_KEY_option6(text_KEY_option6);
		//----------------------------------------------------------------------------------------------
				
		SharedPreferences pref1 = getActivity().getSharedPreferences("PreSetvoice1", Activity.MODE_PRIVATE);
		// Voice names fall back to "벨6", "벨9" and "벨5" when never saved; only voice 1 and voice 3
		// select a sound below, while voice 2 is only stored in MyApp.
		text_KEY_voice1 = pref1.getString(MyActivity.KEY_voice1, "벨6");
		myApp.set_my_voice1(text_KEY_voice1);
		
		SharedPreferences pref2 = getActivity().getSharedPreferences("PreSetvoice2", Activity.MODE_PRIVATE);
		text_KEY_voice2 = pref2.getString(MyActivity.KEY_voice2, "벨9");
		myApp.set_my_voice2(text_KEY_voice2);
		
		SharedPreferences pref3 = getActivity().getSharedPreferences("PreSetvoice3", Activity.MODE_PRIVATE);
		text_KEY_voice3 = pref3.getString(MyActivity.KEY_voice3, "벨5");
		myApp.set_my_voice3(text_KEY_voice3);
		
		// Arguments are the maximum stream count, the music audio stream, and a sample-rate
		// quality of 0.
		pool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        // Default samples are loaded first, so ddok and ddok1 hold a usable id even when the saved
        // name matches none of the ten names below; a match loads a second sample and replaces the
        // id. Example: voice1 "벨6" loads bell, then bell6, and ddok ends as bell6's id.
        ddok = pool.load(this.getActivity(), R.raw.bell, 1);
        ddok1 = pool.load(this.getActivity(), R.raw.bell5, 1);
                
		// These are independent ifs, but the compared names are all distinct, so at most one
		// branch runs for a given name.
		if (text_KEY_voice1.equals("벨")) {
			ddok = pool.load(this.getActivity(), R.raw.bell, 1);
		}
		if (text_KEY_voice1.equals("벨1")) {
			ddok = pool.load(this.getActivity(), R.raw.bell1, 1);
		}
		if (text_KEY_voice1.equals("벨2")) {
			ddok = pool.load(this.getActivity(), R.raw.bell2, 1);
		}
		if (text_KEY_voice1.equals("벨3")) {
			ddok = pool.load(this.getActivity(), R.raw.bell3, 1);
		}
		if (text_KEY_voice1.equals("벨4")) {
			ddok = pool.load(this.getActivity(), R.raw.bell4, 1);
		}
		if (text_KEY_voice1.equals("벨5")) {
			ddok = pool.load(this.getActivity(), R.raw.bell5, 1);
		}
		if (text_KEY_voice1.equals("벨6")) {
			ddok = pool.load(this.getActivity(), R.raw.bell6, 1);
		}
		if (text_KEY_voice1.equals("벨7")) {
			ddok = pool.load(this.getActivity(), R.raw.bell7, 1);
		}
		if (text_KEY_voice1.equals("벨8")) {
			ddok = pool.load(this.getActivity(), R.raw.bell8, 1);
		}
		if (text_KEY_voice1.equals("벨9")) {
			ddok = pool.load(this.getActivity(), R.raw.bell9, 1);
		}
		
		// Same mapping for voice 3 into ddok1; with the default "벨5" the final id is the bell5
		// sample's.
		if (text_KEY_voice3.equals("벨")) {
			ddok1 = pool.load(this.getActivity(), R.raw.bell, 1);
		}
		if (text_KEY_voice3.equals("벨1")) {
			ddok1 = pool.load(this.getActivity(), R.raw.bell1, 1);
		}
		if (text_KEY_voice3.equals("벨2")) {
			ddok1 = pool.load(this.getActivity(), R.raw.bell2, 1);
		}
		if (text_KEY_voice3.equals("벨3")) {
			ddok1 = pool.load(this.getActivity(), R.raw.bell3, 1);
		}
		if (text_KEY_voice3.equals("벨4")) {
			ddok1 = pool.load(this.getActivity(), R.raw.bell4, 1);
		}
		if (text_KEY_voice3.equals("벨5")) {
			ddok1 = pool.load(this.getActivity(), R.raw.bell5, 1);
		}
		if (text_KEY_voice3.equals("벨6")) {
			ddok1 = pool.load(this.getActivity(), R.raw.bell6, 1);
		}
		if (text_KEY_voice3.equals("벨7")) {
			ddok1 = pool.load(this.getActivity(), R.raw.bell7, 1);
		}
		if (text_KEY_voice3.equals("벨8")) {
			ddok1 = pool.load(this.getActivity(), R.raw.bell8, 1);
		}
		if (text_KEY_voice3.equals("벨9")) {
			ddok1 = pool.load(this.getActivity(), R.raw.bell9, 1);
		}
		
		// Positions 0, 1 and 2 of this list must match the setSelection numbers used in this
		// method and in onResume.
		arraylist = new ArrayList<String>();
		arraylist.add("전체");	arraylist.add("자사");	arraylist.add("타사");
		
 	   // This constructor uses simple_spinner_dropdown_item for both the closed spinner and its
 	   // dropdown rows.
 	   ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
 	     android.R.layout.simple_spinner_dropdown_item, arraylist );
 	   Spinner spinner = (Spinner)getActivity().findViewById(R.id.orderinqgbn);
 	   spinner.setPrompt("조회구분"); //스피너 타이틀 지정 
 	   spinner.setAdapter( adapter );
 	   // When kisa_gongyn is "Y", the first item is forced and the spinner is hidden further down.
 	   // Otherwise the saved string picks the index, and a value matching none of the three items
 	   // leaves the new adapter's default selection, index 0.
 	   if (myApp.get_m_kisa_gongyn().equals("Y")) {
 		   spinner.setSelection(0);   
 	   } else {
 		   if ( myApp.get_m_orderinqgbn().equals("전체")) {
 			   spinner.setSelection(0);   
 		   }
 		   if ( myApp.get_m_orderinqgbn().equals("자사")) {
 			   spinner.setSelection(1);
 		   }
 		   if ( myApp.get_m_orderinqgbn().equals("타사")) {
 			   spinner.setSelection(2);  
 		   }
 	   }
 	   // The listener keeps MyApp and the PreSetinqgbn file in step, so the choice persists until
 	   // onResume reads it back.
 	   spinner.setOnItemSelectedListener (new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
                // 선택되었을때 실행된다.
				MyApp myApp = (MyApp) getActivity().getApplicationContext();
				Spinner spinner = (Spinner)getActivity().findViewById(R.id.orderinqgbn);
				// getSelectedItem returns the string at the chosen position of arraylist, so only
				// the three item texts can be written.
				String orderinqgbn = spinner.getSelectedItem().toString();
				
				myApp.set_m_orderinqgbn(orderinqgbn); 

				SharedPreferences.Editor editor;
				// onResume reads this file back with MyActivity.KEY_orderinqgbn. The saved
				// choice is restored only while that constant and MyActivity.KEY_orderinqgbn name
				// the same key.
				SharedPreferences pref1 = getActivity().getSharedPreferences("PreSetinqgbn", Activity.MODE_PRIVATE);
				editor = pref1.edit();
				editor.putString(MyActivity.KEY_orderinqgbn, orderinqgbn);
				// commit writes synchronously and returns whether the write succeeded; its result
				// is ignored here.
				editor.commit();
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			// 선택하지 않았을때 실행된다.
		}
 	   });
 	   
 	   // Reads the MyApp copy of option 9 stored above, so the scroll view gets the same color as
 	   // totalLayout.
 	   ScrollView scrollV = (ScrollView)getActivity().findViewById(R.id.ScrollV);
  	   if (myApp.get_m_KEY_option9().equals("1")) {
 		   scrollV.setBackgroundColor(Color.BLACK);           
 	   } else {
		   scrollV.setBackgroundColor(Color.WHITE);           
	   }
 	   
 	   // The bottom frame stays visible only for KISA_CARGB "19" or "20"; any other value, empty
 	   // included, hides it with GONE.
 	   if (!myApp.get_m_KISA_CARGB().equals("19") && !myApp.get_m_KISA_CARGB().equals("20")) {
 		  FrameLayout fbottom = (FrameLayout)getActivity().findViewById(R.id.fbottomtxt);
 		  fbottom.setVisibility(View.GONE);
 		  
 	   }
 	   // With kisa_gongyn "Y", the filter is pinned at index 0 and removed from the layout; GONE
 	   // also frees the space it took.
 	   if (myApp.get_m_kisa_gongyn().equals("Y")) {
  		   Spinner sp_orderinqgbn = (Spinner) this.getActivity().findViewById(R.id.orderinqgbn);  
  		   sp_orderinqgbn.setSelection(0);
  		   sp_orderinqgbn.setVisibility(View.GONE);
  	    }
		return v;
	}
	
	
	   /**
	    * Logs the lifecycle step under the class's simple name and then defers to the superclass;
	    * the other logging overrides below follow the same pattern.
	    */
	   @Override
	   public void onCreate(Bundle savedInstanceState) {
	      Log.d(getClass().getSimpleName(), "onCreate()");
	      super.onCreate(savedInstanceState);
	   }

	   @Override
	   public void onViewCreated(final View view, Bundle savedInstanceState) {
	      Log.d(getClass().getSimpleName(), "onViewCreated()");
	      super.onViewCreated(view, savedInstanceState);
	   }
	   
	   @Override
	   public void onActivityCreated(Bundle savedInstanceState) {
	      Log.d(getClass().getSimpleName(), "onActivityCreated()");
	      super.onActivityCreated(savedInstanceState);
	   }
	   
	   @Override
	   public void onStart() {
	      Log.d(getClass().getSimpleName(), "onStart()");
	      super.onStart();
	   }
	   
	   @Override
	   public void onResume() {
	       // Runs on every return to the foreground, after onStart, so settings saved elsewhere
	       // while the fragment was paused are picked up here.
	       MyApp myApp = (MyApp) getActivity().getApplicationContext();
	       
		   // Both files are read with the same key, KEY_myset; an empty or missing value falls
		   // back to "3" for the map setting and "1" for the dongle setting.
		   SharedPreferences pq1 = getActivity().getSharedPreferences("PreSetmapset", Activity.MODE_PRIVATE);
		   String myset1 = pq1.getString(MyActivity.KEY_myset, "");
		   if (myset1.equals("")) { myset1 = "3"; }
		   myApp.set_m_KISA_MAP(myset1);

		   pq1 = getActivity().getSharedPreferences("PreSettextspdong", Activity.MODE_PRIVATE);
		   myset1 = pq1.getString(MyActivity.KEY_myset, "");
		   if (myset1.equals("")) { myset1 = "1"; }
		   myApp.set_m_dongle(myset1);

			SharedPreferences pref5 = getActivity().getSharedPreferences("PreSetinqgbn", Activity.MODE_PRIVATE); 
			// The default "" matches none of the three items, so when nothing was saved the
			// spinner keeps its current position, yet MyApp's orderinqgbn is still overwritten
			// with "".
			String inqgbn1 = pref5.getString(MyActivity.KEY_orderinqgbn, "");
			myApp.set_m_orderinqgbn(inqgbn1);
			Spinner sp_orderinqgbn = (Spinner) getActivity().findViewById(R.id.orderinqgbn); 	   
			if (myApp.get_m_kisa_gongyn().equals("Y")) {
				   sp_orderinqgbn.setSelection(0);   
			} else {
	 		   if ( myApp.get_m_orderinqgbn().equals("전체")) {
	 			   sp_orderinqgbn.setSelection(0);   
	 		   }
	 		   if ( myApp.get_m_orderinqgbn().equals("자사")) {
	 			   sp_orderinqgbn.setSelection(1);
	 		   }
	 		   if ( myApp.get_m_orderinqgbn().equals("타사")) {
	 			   sp_orderinqgbn.setSelection(2);  
	 		   }	 		   
			}

		   // The header is rebuilt only when v_titleyn is "Y". The order mode checked here is
		   // MyApp's current value, and PreSet13 is read into it further down in this method, so a
		   // newly saved mode reaches this check only after that read has run.
		   if (MyActivity.v_titleyn.equals("Y")) {
		   	// Only the exact string "오더1줄보기" selects the one-line header; anything else, including
		   	// the default "오더2줄보기", selects the two-line layout.
		   	if (myApp.get_m_KEY_order().equals("오더1줄보기")) {
		   		title_chg();
		   	} else { //2줄보기 
		   		title_chg2view();
		   		
		   	}
		   }

		   SharedPreferences preferences161 = getActivity().getSharedPreferences("PreSet16", Activity.MODE_PRIVATE); 
 		   String cacbun1 = preferences161.getString(MyActivity.KEY_volsize1, "7");
		   if (cacbun1.equals("")) { cacbun1 = "7"; }
		   
		   SharedPreferences prefs = getActivity().getSharedPreferences("PreSet", Activity.MODE_PRIVATE);           
		   // An empty value falls back to "18", giving a text size of 18; a stored non-numeric
		   // value would make parseInt throw NumberFormatException.
		   String ssepri = prefs.getString(MyActivity.KEY_fontsize, "18");
		   if (ssepri.equals("")) { ssepri = "18"; }
		   MyActivity.g_textsize = Integer.parseInt(ssepri);
		   myApp.set_m_KEY_fontsize(ssepri);
		   
		   SharedPreferences pref_dist = getActivity().getSharedPreferences("PreSet4", Activity.MODE_PRIVATE);
		   // The distance and fare filters both fall back to "전체", whether the key is missing or
		   // stored empty.
		   String speed1 = pref_dist.getString(MyActivity.KEY_distance, "전체");
		   if (speed1.equals("")) { speed1 = "전체"; }
		   myApp.set_m_KEY_distance(speed1);

		   SharedPreferences pref_fare = getActivity().getSharedPreferences("PreSet5", Activity.MODE_PRIVATE); 
		   String speed2 = pref_fare.getString(MyActivity.KEY_fare, "전체");
		   if (speed2.equals("")) { speed2 = "전체"; }
		   myApp.set_m_KEY_fare(speed2);

		   SharedPreferences pref_role = getActivity().getSharedPreferences("PreSet12", Activity.MODE_PRIVATE); 
		   // Option 10 has no fallback; an absent key yields "", which is passed to MyApp as is.
		   String role1 = pref_role.getString(MyActivity.KEY_option10, "");
			myApp.set_m_KEY_option10(role1);
			 
		   SharedPreferences pref_order = getActivity().getSharedPreferences("PreSet13", Activity.MODE_PRIVATE);
		   String order1 = pref_order.getString(MyActivity.KEY_order, "오더2줄보기");
		   myApp.set_m_KEY_order(order1);
		   
		   SharedPreferences prefo13 = getActivity().getSharedPreferences("prefsorder13", Activity.MODE_PRIVATE);
		   // Option 13 and ttl are set and then repaired, so a stored empty string becomes "1",
		   // the same value as the missing-key default.
		   myApp.set_m_KEY_option13(prefo13.getString(MyActivity.KEY_option13, "1"));
		   if (myApp.get_m_KEY_option13().equals("")) { myApp.set_m_KEY_option13("1"); }
		   
		   SharedPreferences prefsttl = getActivity().getSharedPreferences("prefsorderttl", Activity.MODE_PRIVATE);
		   myApp.set_m_ttl(prefsttl.getString(MyActivity.KEY_ttl, "1"));
		   if (myApp.get_m_ttl().equals("")) { myApp.set_m_ttl("1"); }

		   TextView stxt = (TextView) getActivity().findViewById(R.id.txtdistance);
		   // Each cell in this group gets white text on border4 when option 9 is "1", or black
		   // text on border4w otherwise, matching the backgrounds set in onCreateView.
		   if (myApp.get_m_KEY_option9().equals("1")) {
			   stxt.setTextColor(Color.WHITE);          
		   	   stxt.setBackgroundResource(R.drawable.border4);
		   } else {
			   stxt.setTextColor(Color.BLACK);          
			   stxt.setBackgroundResource(R.drawable.border4w);
		   }
		   
		   stxt = (TextView) getActivity().findViewById(R.id.txttime);
		   if (myApp.get_m_KEY_option9().equals("1")) {
			   stxt.setTextColor(Color.WHITE);          
		   	   stxt.setBackgroundResource(R.drawable.border4);
		   } else {
			   stxt.setTextColor(Color.BLACK);          
			   stxt.setBackgroundResource(R.drawable.border4w);
		   }
		   
		   stxt = (TextView) getActivity().findViewById(R.id.addr1);
		   if (myApp.get_m_KEY_option9().equals("1")) {
			   stxt.setTextColor(Color.WHITE);          
		   	   stxt.setBackgroundResource(R.drawable.border4);
		   } else {
			   stxt.setTextColor(Color.BLACK);          
			   stxt.setBackgroundResource(R.drawable.border4w);
		   }
		   
		   stxt = (TextView) getActivity().findViewById(R.id.addr2);
		   if (myApp.get_m_KEY_option9().equals("1")) {
			   stxt.setTextColor(Color.WHITE);          
		   	   stxt.setBackgroundResource(R.drawable.border4);
		   } else {
			   stxt.setTextColor(Color.BLACK);          
			   stxt.setBackgroundResource(R.drawable.border4w);
		   }

		   stxt = (TextView) getActivity().findViewById(R.id.f_addr2);
		   if (myApp.get_m_KEY_option9().equals("1")) {
			   stxt.setTextColor(Color.WHITE);          
		   	   stxt.setBackgroundResource(R.drawable.border4);
		   } else {
			   stxt.setTextColor(Color.BLACK);          
			   stxt.setBackgroundResource(R.drawable.border4w);
		   }
		   
		   stxt = (TextView) getActivity().findViewById(R.id.txtfare);
		   if (myApp.get_m_KEY_option9().equals("1")) {
			   stxt.setTextColor(Color.WHITE);          
		   	   stxt.setBackgroundResource(R.drawable.border4);
		   } else {
			   stxt.setTextColor(Color.BLACK);          
			   stxt.setBackgroundResource(R.drawable.border4w);
		   }
		   
		   stxt = (TextView) getActivity().findViewById(R.id.txtcarclass);
		   if (myApp.get_m_KEY_option9().equals("1")) {
			   stxt.setTextColor(Color.WHITE);          
		   	   stxt.setBackgroundResource(R.drawable.border4);
		   } else {
			   stxt.setTextColor(Color.BLACK);          
			   stxt.setBackgroundResource(R.drawable.border4w);
		   }
		   
		   stxt = (TextView) getActivity().findViewById(R.id.f_etc4);
		   if (myApp.get_m_KEY_option9().equals("1")) {
			   stxt.setTextColor(Color.WHITE);          
		   	   stxt.setBackgroundResource(R.drawable.border4);
		   } else {
			   stxt.setTextColor(Color.BLACK);          
			   stxt.setBackgroundResource(R.drawable.border4w);
		   }
		   // ------------------------------------------------------
		   
		   stxt = (TextView) getActivity().findViewById(R.id.txtdistance1);
		   // These four cells (txtdistance1, f_etc41, addr11, txtcarclass1) only get a text color;
		   // their backgrounds stay as the layout defines them.
		   if (myApp.get_m_KEY_option9().equals("1")) {
			   stxt.setTextColor(Color.WHITE);          
		   } else {
			   stxt.setTextColor(Color.BLACK);          
		   }
		   
		   stxt = (TextView) getActivity().findViewById(R.id.f_etc41);
		   if (myApp.get_m_KEY_option9().equals("1")) {
			   stxt.setTextColor(Color.WHITE);          
		   } else {
			   stxt.setTextColor(Color.BLACK);          
		   }
		   
		   stxt = (TextView) getActivity().findViewById(R.id.addr11);
		   if (myApp.get_m_KEY_option9().equals("1")) {
			   stxt.setTextColor(Color.WHITE);          
		   } else {
			   stxt.setTextColor(Color.BLACK);          
		   }
		   
		   stxt = (TextView) getActivity().findViewById(R.id.txtcarclass1);
		   if (myApp.get_m_KEY_option9().equals("1")) {
			   stxt.setTextColor(Color.WHITE);          
		   } else {
			   stxt.setTextColor(Color.BLACK);          
		   }
		   
		   stxt = (TextView) getActivity().findViewById(R.id.txttime1);
		   // From here the cells get a background drawable again, the same as the first group.
		   if (myApp.get_m_KEY_option9().equals("1")) {
			   stxt.setTextColor(Color.WHITE);
		   	   stxt.setBackgroundResource(R.drawable.border4);
		   } else {
			   stxt.setTextColor(Color.BLACK);          
			   stxt.setBackgroundResource(R.drawable.border4w);
		   }
		   
		   stxt = (TextView) getActivity().findViewById(R.id.f_addr3);
		   if (myApp.get_m_KEY_option9().equals("1")) {
			   stxt.setTextColor(Color.WHITE);          
		   	   stxt.setBackgroundResource(R.drawable.border4);
		   } else {
			   stxt.setTextColor(Color.BLACK);          
			   stxt.setBackgroundResource(R.drawable.border4w);
		   }
		   
		   stxt = (TextView) getActivity().findViewById(R.id.txtfare1);
		   if (myApp.get_m_KEY_option9().equals("1")) {
			   stxt.setTextColor(Color.WHITE);          
		   	   stxt.setBackgroundResource(R.drawable.border4);
		   } else {
			   stxt.setTextColor(Color.BLACK);          
			   stxt.setBackgroundResource(R.drawable.border4w);
		   }
		   
   	   	   // Copies the count kept in MyApp into MyActivity's static field, so activity code sees
   	   	   // the value current at this resume.
   	   	   MyActivity.v_baechcnt = myApp.get_m_baecha_cnt(); //배차완료
		   
		   // Must stay after the map setting above: when v_ddos is "2", the map value taken from
		   // PreSetmapset is replaced with "2".
		   if (myApp.get_v_ddos().equals("2")) {
				myApp.set_m_KISA_MAP("2");
	        }
			
	      // The framework requires this call to the superclass; it is placed after all the refresh
	      // work.
	      super.onResume();
	   }
	   
	   private void title_chg2view() {
		   Toast.makeText(getActivity(), "title_chg2view", Toast.LENGTH_SHORT).show();
		   MyApp myApp = (MyApp) getActivity().getApplicationContext();
		   // Switches to the two-line header by hiding TableLayout1view and showing tables 2 and
		   // 3.
		   TableLayout fview = (TableLayout)getActivity().findViewById(R.id.TableLayout1view); 
		   fview.setVisibility(View.GONE);
		   
		   TableLayout s2tlayout = (TableLayout)getActivity().findViewById(R.id.TableLayout2view);
		   s2tlayout.setVisibility(View.VISIBLE);
		   
		   TableLayout s3tlayout = (TableLayout)getActivity().findViewById(R.id.TableLayout3view);
		   s3tlayout.setVisibility(View.VISIBLE);
		   
		   SharedPreferences pref = getActivity().getSharedPreferences("PreSet6", Activity.MODE_PRIVATE); 
		   text_KEY_option4 = pref.getString(MyActivity.KEY_option4, "");
		   // addr2 is hidden only when option 4 is "2" and v_gbn is "1"; every other combination
		   // shows it. For example, option 4 "2" with v_gbn "4" leaves it visible.
		   if (text_KEY_option4.equals("2")) {
				if (myApp.get_v_gbn().equals("1")) {
					textview = (TextView)getActivity().findViewById(R.id.addr2); //오는 주소
					textview.setVisibility(View.GONE);					
					textview =null;
				} else {
					textview = (TextView)getActivity().findViewById(R.id.addr2); //오는 주소
					textview.setVisibility(View.VISIBLE);					
					textview =null;
				}
			} else {
				textview = (TextView)getActivity().findViewById(R.id.addr2); //오는 주소
				textview.setVisibility(View.VISIBLE);					
				textview =null;
			}
		   //----------------------------------------------------------------------------
			SharedPreferences prefor6 = getActivity().getSharedPreferences("PreSet8", Activity.MODE_PRIVATE);
			// Option 6 falls back to "1", so the f_addr2 cell shows unless some other value was
			// saved.
			text_KEY_option6 = prefor6.getString(MyActivity.KEY_option6, "1");
			if (text_KEY_option6.equals("1")) {
				textview = (TextView)getActivity().findViewById(R.id.f_addr2); //즐겨찾기 번호
				textview.setVisibility(View.VISIBLE);					
				textview =null;
			} else {
				textview = (TextView)getActivity().findViewById(R.id.f_addr2); //즐겨찾기 번호
				textview.setVisibility(View.GONE);					
				textview =null;
			}
			// Pushes the values just read to MyApp, so they agree with what the header now shows.
			myApp.set_m_KEY_option4(text_KEY_option4);
			myApp.set_m_KEY_option6(text_KEY_option6);
		}
	   
	   private void title_chg1() {
			Toast.makeText(getActivity(), "title_chg1", Toast.LENGTH_SHORT).show();
			TableLayout fview = (TableLayout)getActivity().findViewById(R.id.TableLayout1view);
			fview.setVisibility(View.VISIBLE);
			
			TableLayout s2tlayout = (TableLayout)getActivity().findViewById(R.id.TableLayout2view);
			s2tlayout.setVisibility(View.GONE);
			
			TableLayout s3tlayout = (TableLayout)getActivity().findViewById(R.id.TableLayout3view);
			s3tlayout.setVisibility(View.GONE);

			MyApp myApp = (MyApp) getActivity().getApplicationContext();
			SharedPreferences pref = getActivity().getSharedPreferences("PreSet1", Activity.MODE_PRIVATE);
			text_KEY_option1 = pref.getString(MyActivity.KEY_option1, "");
			if (text_KEY_option1.equals("2")){
				if (myApp.get_v_gbn().equals("1")) {
					textview = (TextView)getActivity().findViewById(R.id.txtdistance); //상태
					textview.setVisibility(View.GONE);					
					textview =null;
				} else {
					textview = (TextView)getActivity().findViewById(R.id.txtdistance); //상태
					textview.setVisibility(View.VISIBLE);
					if (myApp.get_v_gbn().equals("1")){
						textview.setText("거리");
					} else {
						textview.setText("상태");
					}
					textview =null;
				}
			} else {
				textview = (TextView)getActivity().findViewById(R.id.txtdistance); //상태
				textview.setVisibility(View.VISIBLE);
				if (myApp.get_v_gbn().equals("1")){
					textview.setText("거리");
				} else {
					textview.setText("상태");
				}
				textview =null;
			}
			
			SharedPreferences pref_fare = getActivity().getSharedPreferences("PreSet2", Activity.MODE_PRIVATE);
			text_KEY_option2 = pref_fare.getString(MyActivity.KEY_option2, "");
			if (text_KEY_option2.equals("2")) {
				if (myApp.get_v_gbn().equals("1")) {
					textview = (TextView)getActivity().findViewById(R.id.txtfare); //요금
					textview.setVisibility(View.GONE);					
					textview =null;
				} else {
					textview = (TextView)getActivity().findViewById(R.id.txtfare); //요금
					textview.setVisibility(View.VISIBLE);					
					textview =null;
				}
			} else {
				textview = (TextView)getActivity().findViewById(R.id.txtfare); //요금
				textview.setVisibility(View.VISIBLE);					
				textview =null;
			}
			
			SharedPreferences pref31 = getActivity().getSharedPreferences("PreSet3", Activity.MODE_PRIVATE);
			text_KEY_option3 = pref31.getString(MyActivity.KEY_option3, "");
			if (text_KEY_option3.equals("2")) {
				if (myApp.get_v_gbn().equals("1")) {
					textview = (TextView)getActivity().findViewById(R.id.txtcarclass); //자동차
					textview.setVisibility(View.GONE);					
					textview =null;
				} else {
					textview = (TextView)getActivity().findViewById(R.id.txtcarclass); //자동차
					textview.setVisibility(View.VISIBLE);					
					textview =null;
				}
			} else {
				textview = (TextView)getActivity().findViewById(R.id.txtcarclass); //자동차
				textview.setVisibility(View.VISIBLE);					
				textview =null;
			}
			
			SharedPreferences pref6 = getActivity().getSharedPreferences("PreSet6", Activity.MODE_PRIVATE); 
			text_KEY_option4 = pref6.getString(MyActivity.KEY_option4, "");
			if (text_KEY_option4.equals("2")) {
				if (myApp.get_v_gbn().equals("1")) {
					textview = (TextView)getActivity().findViewById(R.id.addr2); //오는 주소
					textview.setVisibility(View.GONE);					
					textview =null;
				} else {
					textview = (TextView)getActivity().findViewById(R.id.addr2); //오는 주소
					textview.setVisibility(View.VISIBLE);					
					textview =null;
				}
			} else {
				textview = (TextView)getActivity().findViewById(R.id.addr2); //오는 주소
				textview.setVisibility(View.VISIBLE);					
				textview =null;
			}
			
			SharedPreferences pref7 = getActivity().getSharedPreferences("PreSet7", Activity.MODE_PRIVATE);
			text_KEY_option5 = pref7.getString(MyActivity.KEY_option5, "");
			
		    if ((!text_KEY_option5.equals("1") && myApp.get_v_gbn().equals("1"))
		    		|| myApp.get_v_gbn().equals("4") || myApp.get_v_gbn().equals("5")) {
	    		if (MyActivity.v_F_TIMEREQ_GBN.equals("Y")) {
	    			textview = (TextView)getActivity().findViewById(R.id.txttime); //상태1
	    			textview.setVisibility(View.VISIBLE);					
	    			textview =null;
	    		} else {
	    			textview = (TextView)getActivity().findViewById(R.id.txttime); //상태1
	    			textview.setVisibility(View.GONE);					
	    			textview =null;
	    		}
			} else {
				textview = (TextView)getActivity().findViewById(R.id.txttime); //상태1
				textview.setVisibility(View.VISIBLE);					
				textview =null;
			}
			
			SharedPreferences pref8 = getActivity().getSharedPreferences("PreSet8", Activity.MODE_PRIVATE);
			text_KEY_option6 = pref8.getString(MyActivity.KEY_option6, "1");
			if (text_KEY_option6.equals("1")) {
				textview = (TextView)getActivity().findViewById(R.id.f_addr2); //즐겨찾기 번호
				textview.setVisibility(View.VISIBLE);					
				textview =null;
			} else {
				textview = (TextView)getActivity().findViewById(R.id.f_addr2); //즐겨찾기 번호
				textview.setVisibility(View.GONE);					
				textview =null;
			}
			
			SharedPreferences pref9 = getActivity().getSharedPreferences("PreSet9", Activity.MODE_PRIVATE);
			text_KEY_option7 = pref9.getString(MyActivity.KEY_option7, "");
			if (text_KEY_option7.equals("1")){
				textview = (TextView)getActivity().findViewById(R.id.f_etc4); //비용 
				textview.setVisibility(View.VISIBLE);					
				textview =null;
			} else {
				textview = (TextView)getActivity().findViewById(R.id.f_etc4); //비용 
				textview.setVisibility(View.GONE);					
				textview =null;
			}
			
			SharedPreferences pref10 = getActivity().getSharedPreferences("PreSet10", Activity.MODE_PRIVATE);
			text_KEY_option8 = pref10.getString(MyActivity.KEY_option8, "");
			
			SharedPreferences pref11 = getActivity().getSharedPreferences("PreSet11", Activity.MODE_PRIVATE);
			text_KEY_option9 = pref11.getString(MyActivity.KEY_option9, "");
			
			SharedPreferences pref12 = getActivity().getSharedPreferences("PreSet12", Activity.MODE_PRIVATE);
			text_KEY_option10 = pref12.getString(MyActivity.KEY_option10, "");
			
			myApp.set_m_KEY_option1(text_KEY_option1);
			myApp.set_m_KEY_option2(text_KEY_option2);
			myApp.set_m_KEY_option3(text_KEY_option3);
			myApp.set_m_KEY_option4(text_KEY_option4);
			myApp.set_m_KEY_option5(text_KEY_option5);
			myApp.set_m_KEY_option6(text_KEY_option6);
			myApp.set_m_KEY_option7(text_KEY_option7);
			myApp.set_m_KEY_option8(text_KEY_option8);
			myApp.set_m_KEY_option9(text_KEY_option9);
			myApp.set_m_KEY_option10(text_KEY_option10);
		}
	   
	   private void title_chg() {
		    Toast.makeText(getActivity(), "title_chg", Toast.LENGTH_SHORT).show();
			// Builds the one-line header: table 1 visible, tables 2 and 3 hidden, and fixed label
			// texts written into txtdistance, addr1, txtfare and txtcarclass.
			TableLayout fview = (TableLayout)getActivity().findViewById(R.id.TableLayout1view);
			fview.setVisibility(View.VISIBLE);
			
			TableLayout s2tlayout = (TableLayout)getActivity().findViewById(R.id.TableLayout2view);
			s2tlayout.setVisibility(View.GONE);
			
			TableLayout s3tlayout = (TableLayout)getActivity().findViewById(R.id.TableLayout3view);
			s3tlayout.setVisibility(View.GONE);

			MyApp myApp = (MyApp) getActivity().getApplicationContext();

			textview = (TextView)getActivity().findViewById(R.id.txtdistance); //상태
			textview.setVisibility(View.VISIBLE);
			textview.setText("상태");
			textview =null;

			SharedPreferences pref7 = getActivity().getSharedPreferences("PreSet7", Activity.MODE_PRIVATE);
			text_KEY_option5 = pref7.getString(MyActivity.KEY_option5, "");
			// txttime shows only when option 5 is "1" and v_gbn is not "5"; an unset option 5
			// reads as "" and hides it.
			if (text_KEY_option5.equals("1")) {
				textview = (TextView)getActivity().findViewById(R.id.txttime); //상태1
				if (myApp.get_v_gbn().equals("5")) {
					textview.setVisibility(View.GONE);
					textview =null;
				} else {
					textview.setVisibility(View.VISIBLE);					
					textview =null;
				}
			} else {
				textview = (TextView)getActivity().findViewById(R.id.txttime); //상태1
				textview.setVisibility(View.GONE);
				textview =null;
			}
			
			textview = (TextView)getActivity().findViewById(R.id.addr1); //시작 주소
			textview.setVisibility(View.VISIBLE);
			textview.setText("픽업지");
			textview =null;
			
			SharedPreferences pref = getActivity().getSharedPreferences("PreSet6", Activity.MODE_PRIVATE); 
			text_KEY_option4 = pref.getString(MyActivity.KEY_option4, "");
			// Unlike the two-line header, option 4 "2" hides addr2 here whatever v_gbn holds.
			if (text_KEY_option4.equals("2")) {
				textview = (TextView)getActivity().findViewById(R.id.addr2); //오는 주소
				textview.setVisibility(View.GONE);
				textview =null;
			} else {
				textview = (TextView)getActivity().findViewById(R.id.addr2); //오는 주소
				textview.setVisibility(View.VISIBLE);
				textview =null;
			}
			
			SharedPreferences pref8 = getActivity().getSharedPreferences("PreSet8", Activity.MODE_PRIVATE);
			// The same "1" default as in title_chg2view, so f_addr2 shows unless another value was
			// saved.
			text_KEY_option6 = pref8.getString(MyActivity.KEY_option6, "1");
			if (text_KEY_option6.equals("1")) {
				textview = (TextView)getActivity().findViewById(R.id.f_addr2); //즐겨찾기 번호
				textview.setVisibility(View.VISIBLE);					
				textview =null;
			} else {
				textview = (TextView)getActivity().findViewById(R.id.f_addr2); //즐겨찾기 번호
				textview.setVisibility(View.GONE);
				textview =null;
			}
			// 요금, 결제로 바꾸기
			textview = (TextView)getActivity().findViewById(R.id.txtfare); //요금
			textview.setVisibility(View.VISIBLE);
			textview.setText("요금");
			textview =null;
			
			textview = (TextView)getActivity().findViewById(R.id.txtcarclass); //자동차
			textview.setVisibility(View.VISIBLE);
			textview.setText("결제");
			textview =null;
			
			// f_etc4 is hidden in this layout without checking option 7.
			textview = (TextView)getActivity().findViewById(R.id.f_etc4); //비용 
			textview.setVisibility(View.GONE);
			textview =null;

			// Only options 4, 5 and 6 are read in this method, so only those three are refreshed
			// in MyApp.
			myApp.set_m_KEY_option4(text_KEY_option4);
			myApp.set_m_KEY_option5(text_KEY_option5);
			myApp.set_m_KEY_option6(text_KEY_option6);
		}
	   
	   @Override
	   public void onPause() {
	      Log.d(getClass().getSimpleName(), "onPause()");
	      super.onPause();
	   }
	   
	   @Override
	   public void onStop() {
	      Log.d(getClass().getSimpleName(), "onStop()");
	      super.onStop();
	   }
	   @Override
	    public void onDestroyView() {
	      Log.d(getClass().getSimpleName(), "onDestroyView()");
	      super.onDestroyView();
	    }
	    @Override
	    public void onDestroy() {
	      Log.d(getClass().getSimpleName(), "onDestroy()");
	      super.onDestroy();
	    }
	    @Override
	    public void onDetach() {
	      Log.d(getClass().getSimpleName(), "onDetach()");
	      super.onDetach();
	    }
		
	   /**
	    * Nothing is added to outState; the settings live in SharedPreferences and MyApp and are
	    * read again by onCreateView and onResume.
	    */
	   @Override
	   public void onSaveInstanceState(Bundle outState) {
	      Log.d(getClass().getSimpleName(), "onSaveInstanceState()");
	      super.onSaveInstanceState(outState);
	   }
}

package com.jalsaro.baegopa;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Shows one text of the order: s_title over s_content, which the caller sets before starting it
 * (OrdDetail's memo button) and which are taken once. Without a title (OrdDetail's order info
 * button) it shows the order that OrdDetail put into MyApp. The screens that show another text
 * of the order or a notice extend it and give their own title() and content().
 */
public class OrdDetailinfo extends Activity implements View.OnClickListener {
	public static String s_title = "";
	public static String s_content = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		String head = title();
		String body = content();
		s_title = "";
		s_content = "";
		TextView title = new TextView(this);
		title.setText(head);
		title.setTextSize(22);
		layout.addView(title);
		ScrollView scroll = new ScrollView(this);
		TextView content = new TextView(this);
		content.setText(body);
		content.setTextSize(MyActivity.g_textsize > 0 ? MyActivity.g_textsize : 18);
		scroll.addView(content);
		layout.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		Button close = new Button(this);
		close.setText("닫기");
		close.setOnClickListener(this);
		layout.addView(close);
		setContentView(layout);
	}

	protected String title() {
		return s_title.equals("") ? "오더정보" : s_title;
	}

	protected String content() {
		if (!s_title.equals(""))
			return s_content;
		MyApp my = (MyApp) getApplicationContext();
		return "오더번호: " + my.get_v_seq() + "\n상점: " + my.get_m_CUST_COMPNM1()
				+ "\n출발: " + my.get_m_cust_addr1() + " " + my.get_m_cust_addr1_detail()
				+ "\n도착: " + my.get_m_cust_addr2() + " " + my.get_m_cust_addr2_detail()
				+ "\n결제: " + my.get_m_ETC4() + "\n적요: " + my.get_m_ORDER_BIGO();
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}

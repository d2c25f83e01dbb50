package com.jalsaro.baegopa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The admin screen of the main list's admin button: the way to the savings withdrawal (Cashinfo). */
public class Admin extends Activity implements View.OnClickListener {
	Button cash;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(this);
		title.setText("관리");
		title.setTextSize(22);
		layout.addView(title);
		cash = new Button(this);
		cash.setText("적립금 출금요청");
		cash.setOnClickListener(this);
		layout.addView(cash);
		Button close = new Button(this);
		close.setText("닫기");
		close.setOnClickListener(this);
		layout.addView(close);
		setContentView(layout);
	}

	@Override
	public void onClick(View v) {
		// Cashinfo's exit starts this screen again, so this one closes in both cases.
		if (v == cash) startActivity(new Intent(this, Cashinfo.class));
		finish();
	}
}

package com.jalsaro.baegopa;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The fare filter of the open-order list (PreSet5): the lowest fee to show, sent to the server as
 * the search's "b" ("전체" shows all). A tap stores the choice and closes; MyActivity and Tab1 read
 * it on their next resume.
 */
public class Myfare extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String current = getSharedPreferences(file(), 0).getString(key(), "전체");
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(this);
		title.setText(title());
		title.setTextSize(22);
		layout.addView(title);
		for (String choice : choices()) {
			Button button = new Button(this);
			button.setText(choice);
			button.setSelected(choice.equals(current));
			button.setOnClickListener(this);
			layout.addView(button);
		}
		setContentView(layout);
	}

	protected String title() {
		return "요금 선택";
	}

	protected String file() {
		return "PreSet5";
	}

	protected String key() {
		return MyActivity.KEY_fare;
	}

	protected String[] choices() {
		return new String[] {"전체", "3000", "4000", "5000", "6000"};
	}

	@Override
	public void onClick(View v) {
		SharedPreferences.Editor editor = getSharedPreferences(file(), 0).edit();
		editor.putString(key(), ((Button) v).getText().toString());
		editor.commit();
		finish();
	}
}

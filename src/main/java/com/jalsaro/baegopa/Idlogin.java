/*
 * Shows a phone-type field and a register button. On a tap, it normalises the input, rejects an
 * empty result with a toast and stays open, then stores the number with commit. It then brings
 * MyActivity back to the front and closes itself.
 */
package com.jalsaro.baegopa;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Asks for the rider's phone number when none is stored. The number goes where MyActivity reads
 * it (PreSetID, MyActivity.KEY_ID), and MyActivity is started again so that certification runs.
 */
public class Idlogin extends Activity implements View.OnClickListener {
	EditText phone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(this);
		title.setText("기사 전화번호를 입력하세요");
		title.setTextSize(20);
		layout.addView(title);
		phone = new EditText(this);
		phone.setInputType(InputType.TYPE_CLASS_PHONE);
		phone.setHint("01012345678");
		layout.addView(phone);
		Button save = new Button(this);
		save.setText("등록");
		save.setOnClickListener(this);
		layout.addView(save);
		setContentView(layout);
	}

	@Override
	public void onClick(View v) {
		// Hyphens are removed first, then only leading and trailing whitespace. For example, "
		// 010-1234-5678 " becomes "01012345678", while inner spaces such as "010 1234" stay as
		// they are. No other check on digits or length is made.
		String number = phone.getText().toString().replace("-", "").trim();
		if (number.equals("")) {
			Toast.makeText(this, "전화번호를 입력하세요", Toast.LENGTH_SHORT).show();
			return;
		}
		SharedPreferences.Editor editor = getSharedPreferences("PreSetID", 0).edit();
		editor.putString(MyActivity.KEY_ID, number);
		editor.commit();
		Intent intent = new Intent(this, MyActivity.class);
		// CLEAR_TOP removes any screens above an existing MyActivity in this task, so MyActivity
		// is on top again. The finish() that follows closes this screen even when no such instance
		// existed.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}
}

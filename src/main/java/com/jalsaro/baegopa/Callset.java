/*
 * Builds a scrolling column with one button per SETTINGS row, then a close button. Each row button
 * carries its row index as its tag, and the close button has no tag. onCreate labels each button
 * from the stored value. A tap finds that value among the row's pairs, moves to the next pair and
 * wraps at the end. It then commits the new value and relabels the button in place, so the screen
 * never needs rebuilding.
 */
package com.jalsaro.baegopa;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * The call settings that MyActivity and Tab1 read on resume: one button per setting, showing its
 * current choice; a tap stores the next choice. Each row is the preference file, its key, the
 * title, the default, then value and label pairs.
 */
public class Callset extends Activity implements View.OnClickListener {
	/**
	 * Each row must have an even length of at least 6, because the loops step two entries from
	 * index 4 and read the entry after each value as its label. The default at index 3 goes back
	 * to the caller as is, even when it matches no value. Both KEY_myset rows name different
	 * preference files, so they keep separate values under the same key.
	 */
	static final String[][] SETTINGS = {
		{"PreSet13", MyActivity.KEY_order, "오더보기", "오더2줄보기", "오더1줄보기", "오더1줄보기", "오더2줄보기", "오더2줄보기"},
		{"PreSet1", MyActivity.KEY_option1, "거리", "1", "1", "보임", "2", "숨김"},
		{"PreSet2", MyActivity.KEY_option2, "운임", "1", "1", "보임", "2", "숨김"},
		{"PreSet3", MyActivity.KEY_option3, "차량종류", "1", "1", "보임", "2", "숨김"},
		{"PreSet6", MyActivity.KEY_option4, "도착지명", "1", "1", "보임", "2", "숨김"},
		{"PreSet7", MyActivity.KEY_option5, "배차시간", "1", "1", "보임", "2", "숨김"},
		{"PreSet8", MyActivity.KEY_option6, "도착지주소", "1", "1", "보임", "2", "숨김"},
		{"PreSet9", MyActivity.KEY_option7, "결제구분", "2", "1", "보임", "2", "숨김"},
		{"PreSet10", MyActivity.KEY_option8, "화면잠금", "2", "1", "잠금", "2", "풀림"},
		{"PreSet11", MyActivity.KEY_option9, "화면색", "1", "1", "검정", "2", "흰색"},
		{"PreSet12", MyActivity.KEY_option10, "자동배차", "2", "1", "사용", "2", "사용안함"},
		{"prefsorder13", MyActivity.KEY_option13, "지도에 다른 오더", "1", "1", "보임", "2", "숨김"},
		{"prefsorderttl", MyActivity.KEY_ttl, "음성안내", "1", "1", "사용", "2", "사용안함"},
		{"PreSetmapset", MyActivity.KEY_myset, "지도", "3", "1", "웹지도", "2", "구글지도", "3", "지도N"},
		{"PreSettextspdong", MyActivity.KEY_myset, "동이름", "1", "1", "사용", "2", "사용안함"},
		{"PreSet", MyActivity.KEY_fontsize, "글자크기", "18", "14", "14", "16", "16", "18", "18", "20", "20", "22", "22", "25", "25"},
		{"PreSetvoice1", MyActivity.KEY_voice1, "신규오더벨", "벨6", "벨", "벨", "벨1", "벨1", "벨2", "벨2", "벨3", "벨3", "벨4", "벨4",
				"벨5", "벨5", "벨6", "벨6", "벨7", "벨7", "벨8", "벨8", "벨9", "벨9"},
		{"PreSetvoice2", MyActivity.KEY_voice2, "배차대기벨", "벨9", "벨", "벨", "벨1", "벨1", "벨2", "벨2", "벨3", "벨3", "벨4", "벨4",
				"벨5", "벨5", "벨6", "벨6", "벨7", "벨7", "벨8", "벨8", "벨9", "벨9"},
		{"PreSetvoice3", MyActivity.KEY_voice3, "지정오더벨", "벨5", "벨", "벨", "벨1", "벨1", "벨2", "벨2", "벨3", "벨3", "벨4", "벨4",
				"벨5", "벨5", "벨6", "벨6", "벨7", "벨7", "벨8", "벨8", "벨9", "벨9"},
		{"PreSetaddrmore", MyActivity.KEY_addrmore, "주소 더보기", "2", "1", "사용", "2", "사용안함"},
		{"PreSetchkinfo", MyActivity.KEY_chkinfo, "배차후 상세보기", "1", "1", "사용", "2", "사용안함"},
		{"prefstrchkbotvisible", MyActivity.KEY_botvisible, "하단번호", "2", "1", "숨김", "2", "보임"},
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		// The tag is the row index autoboxed to Integer. show and onClick cast it back to find the
		// row, and onClick uses a missing tag to recognise the close button.
		for (int i = 0; i < SETTINGS.length; i++) {
			Button button = new Button(this);
			button.setTag(i);
			button.setOnClickListener(this);
			show(button, value(SETTINGS[i]));
			layout.addView(button);
		}
		Button close = new Button(this);
		close.setText("닫기");
		close.setOnClickListener(this);
		layout.addView(close);
		ScrollView scroll = new ScrollView(this);
		scroll.addView(layout);
		setContentView(scroll);
	}

	/**
	 * Mode 0 is MODE_PRIVATE. Before any tap has been stored, the default at index 3 is returned.
	 */
	private String value(String[] setting) {
		return getSharedPreferences(setting[0], 0).getString(setting[1], setting[3]);
	}

	/** Index of the stored value among the pairs (from 4 on, two entries each), the first when unknown. */
	private static int position(String[] setting, String value) {
		// Only value slots (4, 6, 8, …) are compared, so a label that equals a value cannot match
		// by mistake. For the font size row, "18" is found at 8, while an unknown "17" falls back
		// to 4 and shows the label "14".
		for (int p = 4; p < setting.length; p += 2) {
			if (setting[p].equals(value)) return p;
		}
		return 4;
	}

	private void show(Button button, String value) {
		// The label is the entry right after the matched value. For example, "PreSet9" with its
		// default "2" shows "결제구분: 숨김".
		String[] setting = SETTINGS[(Integer) button.getTag()];
		button.setText(setting[2] + ": " + setting[position(setting, value) + 1]);
	}

	@Override
	public void onClick(View v) {
		// Only the close button has no tag, so it is the only path that ends the screen here.
		if (v.getTag() == null) {
			finish();
			return;
		}
		String[] setting = SETTINGS[(Integer) v.getTag()];
		// This is the step to the next value slot, wrapping to the first one. With a font size of
		// "25" at index 14, next becomes 16, which is at least the row length of 16, so it becomes
		// 4 and stores "14". An unknown stored value counts as slot 4, so its first tap stores the
		// second value.
		int next = position(setting, value(setting)) + 2;
		if (next >= setting.length) next = 4;
		SharedPreferences.Editor editor = getSharedPreferences(setting[0], 0).edit();
		editor.putString(setting[1], setting[next]);
		// commit writes synchronously before the label changes. Its boolean result is ignored, so
		// the button shows the new value even if the write failed.
		editor.commit();
		show((Button) v, setting[next]);
	}
}

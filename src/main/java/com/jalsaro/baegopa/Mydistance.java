package com.jalsaro.baegopa;

/** The distance filter of the open-order list (PreSet4), sent to the server as the search's "a". */
public class Mydistance extends Myfare {
	@Override
	protected String title() {
		return "거리 선택";
	}

	@Override
	protected String file() {
		return "PreSet4";
	}

	@Override
	protected String key() {
		return MyActivity.KEY_distance;
	}

	@Override
	protected String[] choices() {
		return new String[] {"전체", "1km", "2km", "3km", "5km", "10km"};
	}
}

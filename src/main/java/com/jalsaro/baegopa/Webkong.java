package com.jalsaro.baegopa;

/** A notice that ServiceClass's poll found (kongInq: f_seq and f_bigo). */
public class Webkong extends OrdDetailinfo {
	@Override
	protected String title() {
		return "공지알림";
	}

	@Override
	protected String content() {
		MyApp my = (MyApp) getApplicationContext();
		return my.get_kong_bigo();
	}
}

package com.jalsaro.baegopa;

/** A store notice that ServiceClass's poll found (kongInqs: f_seq, f_content and the balance). */
public class Storekong extends OrdDetailinfo {
	@Override
	protected String title() {
		return "상점알림";
	}

	@Override
	protected String content() {
		MyApp my = (MyApp) getApplicationContext();
		return my.get_kong_content() + "\n적립금: " + my.get_m_kisa_amt();
	}
}

package com.jalsaro.baegopa;

/** What is settled with the store for the order on screen: the store and its food amount. */
public class Storeamt extends OrdDetailinfo {
	@Override
	protected String title() {
		return "상점금액";
	}

	@Override
	protected String content() {
		MyApp my = (MyApp) getApplicationContext();
		return my.get_m_CUST_COMPNM1() + "\n음식금액: " + my.get_m_food_amt() + " (" + my.get_m_ETC4() + ")";
	}
}

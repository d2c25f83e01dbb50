package com.jalsaro.baegopa;

/** The store of the order on screen: how to reach it and the branch's notes on it. */
public class StorereplyN extends OrdDetailinfo {
	@Override
	protected String title() {
		return "상점정보";
	}

	@Override
	protected String content() {
		MyApp my = (MyApp) getApplicationContext();
		return my.get_m_CUST_COMPNM1() + " " + my.get_m_CUST_PRS1() + "\n" + my.get_m_CUST_TELNO1() + " " + my.get_m_CUST_HPNO1()
				+ "\n" + my.get_m_BRAN_BIGO1();
	}
}

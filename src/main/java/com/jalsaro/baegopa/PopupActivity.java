package com.jalsaro.baegopa;

/** The payment of the order on screen (OrdDetail, a tap on the payment type of a 배달대행 order). */
public class PopupActivity extends OrdDetailinfo {
	@Override
	protected String title() {
		return "결제정보";
	}

	@Override
	protected String content() {
		MyApp my = (MyApp) getApplicationContext();
		return "결제: " + my.get_m_ETC4() + "\n음식금액: " + my.get_m_food_amt() + "\n요금: " + my.get_m_order_totfee();
	}
}

/* Stand-in for the JoyPos app-to-app API (see CB2AppToAppApi): a card payment request. */
package kr.joypos.cb20.appToapp.pub.dao.req;

import kr.joypos.cb20.appToapp.pub.dao.data.DAOBizInfo;
import kr.joypos.cb20.appToapp.pub.dao.data.DAOPriceInfo;

public class DAOReqCardPay {
	private final DAOBizInfo bizInfo;
	private final DAOPriceInfo priceInfo;
	private final int installment;

	public DAOReqCardPay(DAOBizInfo bizInfo, DAOPriceInfo priceInfo, int installment) {
		this.bizInfo = bizInfo;
		this.priceInfo = priceInfo;
		this.installment = installment;
	}
}

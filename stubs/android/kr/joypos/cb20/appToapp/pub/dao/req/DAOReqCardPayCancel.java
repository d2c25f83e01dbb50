/* Stand-in for the JoyPos app-to-app API (see CB2AppToAppApi): a request to cancel an approval. */
package kr.joypos.cb20.appToapp.pub.dao.req;

import kr.joypos.cb20.appToapp.pub.dao.data.DAOApprovalInfo;
import kr.joypos.cb20.appToapp.pub.dao.data.DAOBizInfo;
import kr.joypos.cb20.appToapp.pub.dao.data.DAOPriceInfo;

public class DAOReqCardPayCancel {
	private final DAOBizInfo bizInfo;
	private final DAOPriceInfo priceInfo;
	private final int installment;
	private final DAOApprovalInfo approvalInfo;

	public DAOReqCardPayCancel(DAOBizInfo bizInfo, DAOPriceInfo priceInfo, int installment, DAOApprovalInfo approvalInfo) {
		this.bizInfo = bizInfo;
		this.priceInfo = priceInfo;
		this.installment = installment;
		this.approvalInfo = approvalInfo;
	}
}

/* Stand-in for the JoyPos app-to-app API (see CB2AppToAppApi): the approval a cancel refers to. */
package kr.joypos.cb20.appToapp.pub.dao.data;

public class DAOApprovalInfo {
	private final String approvalNum;
	private final String approvalDate;
	private final String approvalNumOrg;

	public DAOApprovalInfo(String approvalNum, String approvalDate, String approvalNumOrg) {
		this.approvalNum = approvalNum;
		this.approvalDate = approvalDate;
		this.approvalNumOrg = approvalNumOrg;
	}
}

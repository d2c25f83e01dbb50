/* Stand-in for the JoyPos app-to-app API (see CB2AppToAppApi): the card app's approval, read with Gson. */
package kr.joypos.cb20.appToapp.pub.dao.res;

public class DAOResCardPay {
	private String cardNum;
	private String cardCompany;
	private String approValNum;
	private String approvalDate;
	private long totalValue;
	private String approvalNumOrg;

	public String getCardNum() { return cardNum; }
	public String getCardCompany() { return cardCompany; }
	public String getApproValNum() { return approValNum; }
	public String getApprovalDate() { return approvalDate; }
	public long getTotalValue() { return totalValue; }
	public String getApprovalNumOrg() { return approvalNumOrg; }
}

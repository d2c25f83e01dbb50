/* Stand-in for the JoyPos app-to-app API (see CB2AppToAppApi): the card app's cancel result, read with Gson. */
package kr.joypos.cb20.appToapp.pub.dao.res;

public class DAOResCardPayCancel {
	private String cardNum;
	private String cardCompany;
	private String approValNum;
	private String approvalDate;
	private long totalValue;

	public String getCardNum() { return cardNum; }
	public String getCardCompany() { return cardCompany; }
	public String getApproValNum() { return approValNum; }
	public String getApprovalDate() { return approvalDate; }
	public long getTotalValue() { return totalValue; }
}

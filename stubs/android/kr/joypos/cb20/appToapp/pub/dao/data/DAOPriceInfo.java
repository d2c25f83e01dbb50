/* Stand-in for the JoyPos app-to-app API (see CB2AppToAppApi): the amounts of a payment. */
package kr.joypos.cb20.appToapp.pub.dao.data;

public class DAOPriceInfo {
	private final long supplyValue;
	private final long vat;
	private final long serviceCharge;
	private final long totalValue;

	public DAOPriceInfo(long supplyValue, long vat, long serviceCharge, long totalValue) {
		this.supplyValue = supplyValue;
		this.vat = vat;
		this.serviceCharge = serviceCharge;
		this.totalValue = totalValue;
	}
}

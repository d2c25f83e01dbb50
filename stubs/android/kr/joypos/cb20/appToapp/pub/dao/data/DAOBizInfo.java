/* Stand-in for the JoyPos app-to-app API (see CB2AppToAppApi): the merchant a payment is for. */
package kr.joypos.cb20.appToapp.pub.dao.data;

import kr.joypos.cb20.appToapp.pub.dao.types.DAOVanType;

public class DAOBizInfo {
	private final DAOVanType vanType;
	private final String bizNum;
	private final String tid;

	public DAOBizInfo(DAOVanType vanType, String bizNum, String tid) {
		this.vanType = vanType;
		this.bizNum = bizNum;
		this.tid = tid;
	}
}

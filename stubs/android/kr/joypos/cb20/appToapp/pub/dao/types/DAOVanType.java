/* Stand-in for the JoyPos app-to-app API (see CB2AppToAppApi): how the card app routes a payment. */
package kr.joypos.cb20.appToapp.pub.dao.types;

public enum DAOVanType {
	VAN, PG
}

/* Stand-in for the JoyPos app-to-app API (see CB2AppToAppApi): which card server the card app uses. */
package kr.joypos.cb20.appToapp.pub.dao.types;

public enum DAOServerMode {
	REAL_SERVER, TEST_SERVER
}

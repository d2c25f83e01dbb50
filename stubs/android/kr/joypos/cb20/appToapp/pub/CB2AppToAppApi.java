/*
 * Stand-in for the JoyPos card app's app-to-app API (a payment device/app that cannot be had here).
 * It builds the request intents the way the app hands them to the card app; nothing here approves
 * a payment: the card app's reply is whatever result intent comes back to the caller.
 */
package kr.joypos.cb20.appToapp.pub;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;

import kr.joypos.cb20.appToapp.pub.dao.req.DAOReqCardPay;
import kr.joypos.cb20.appToapp.pub.dao.req.DAOReqCardPayCancel;
import kr.joypos.cb20.appToapp.pub.dao.types.DAOServerMode;

public class CB2AppToAppApi {
	public static final String ACTION_CARD_PAY = "kr.joypos.cb20.appToapp.CARD_PAY";
	public static final String ACTION_CARD_PAY_CANCEL = "kr.joypos.cb20.appToapp.CARD_PAY_CANCEL";
	public static final String CARD_APP_PACKAGE = "kr.joypos.cb20AppToApp";

	private static final CB2AppToAppApi INSTANCE = new CB2AppToAppApi();
	private boolean log;
	private DAOServerMode serverMode = DAOServerMode.REAL_SERVER;

	public static CB2AppToAppApi getInstance() {
		return INSTANCE;
	}

	public void setLog(boolean log) {
		this.log = log;
	}

	public void setServerMode(DAOServerMode serverMode) {
		this.serverMode = serverMode;
	}

	public Intent getReqCardPayIntent(Context context, DAOReqCardPay request, Bundle extras) {
		return request(ACTION_CARD_PAY, new Gson().toJson(request), extras);
	}

	public Intent getReqCardPayCancelIntent(Context context, DAOReqCardPayCancel request, Bundle extras) {
		return request(ACTION_CARD_PAY_CANCEL, new Gson().toJson(request), extras);
	}

	private Intent request(String action, String data, Bundle extras) {
		Intent intent = new Intent(action);
		intent.setPackage(CARD_APP_PACKAGE);
		intent.putExtra("DATA", data);
		intent.putExtra("SERVER_MODE", serverMode.name());
		intent.putExtra("LOG", log);
		if (extras != null) intent.putExtras(extras);
		return intent;
	}
}

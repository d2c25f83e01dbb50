/*
 * Drives card payment from the detail screen of order 1004 and checks what reaches the server.
 * Each test builds a new AppRun through cardOrder, presses a card button and takes the request the
 * app sent outward from run.outside. It then feeds back the reply a card app would give: as an
 * activity result through cardAppReplies or, for card app 14, as a new intent that starts the app.
 * Assertions read the order's fields on the server, the dialog showing last and the toasts.
 */
package com.jalsaro.baegopa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import kr.joypos.cb20.appToapp.pub.CB2AppToAppApi;

/**
 * Card payment on OrdDetail of a picked-up card order (1004): each card app gets its request, and
 * its reply (the result intent that app would send) is saved with the order.
 */
@RunWith(RobolectricTestRunner.class)
public class CardTest {

	@After
	public void close() {
		AppRun.closeAll();
	}

	/** Rider 101 with this card app, on the detail of order 1004, picked up already (and these fields). */
	private static AppRun cardOrder(String cardApp, String... fields) throws Exception {
		// A new AppRun resets the server, so every field a test needs has to be passed in here,
		// including an earlier approval.
		AppRun run = new AppRun();
		run.server.rider("101").put("F_BRAN_CARDGB", cardApp);
		run.server.order("1004").put("F_STATUS", "04");
		// The fields are name/value pairs; an odd count throws ArrayIndexOutOfBoundsException on
		// fields[i + 1].
		for (int i = 0; i < fields.length; i += 2) run.server.order("1004").put(fields[i], fields[i + 1]);
		run.phone("01011112222").launch();
		// Order 1004 is among the rider's own orders, so the cmdend tab has to be opened before
		// its row can be tapped.
		run.click(R.id.cmdend);
		run.tapRow(R.id.Table2, "1004");
		// Fails at once if the row tap did not open OrdDetail, so later failures point at the
		// payment itself.
		run.top(OrdDetail.class);
		return run;
	}

	/** The card app answers the request the app sent it last. */
	private static void cardAppReplies(AppRun run, int result, Intent reply) throws Exception {
		// The request is the last outward intent, and receiveResult answers it as the result of
		// that start. The settle call lets the save reach the server before the test reads it.
		Intent request = run.outside.get(run.outside.size() - 1);
		shadowOf(run.top()).receiveResult(request, result, reply);
		run.settle();
	}

	@Test
	public void joyPosApprovalIsSavedThenCancelled() throws Exception {
		AppRun run = cardOrder("11");
		run.click(R.id.cmdcard);
		Intent request = run.outside.get(run.outside.size() - 1);
		assertEquals(CB2AppToAppApi.ACTION_CARD_PAY, request.getAction());
		// The message argument prints the whole DATA payload when the total is missing from it.
		assertTrue(request.getStringExtra("DATA"), request.getStringExtra("DATA").contains("\"totalValue\":22000"));
		cardAppReplies(run, Activity.RESULT_OK, new Intent().putExtra("DATA",
				"{\"cardNum\":\"9410****\",\"cardCompany\":\"신한\",\"approValNum\":\"30001234\",\"approvalDate\":\"20261217\","
						+ "\"totalValue\":22000,\"approvalNumOrg\":\"A77\"}"));
		assertTrue(AppRun.dialog(), AppRun.dialog().contains("승인번호: 30001234"));
		// approValNum is kept as ok_num and approvalNumOrg as ok_numdow.
		assertEquals("30001234", run.server.order("1004").get("ok_num"));
		assertEquals("A77", run.server.order("1004").get("ok_numdow"));
		// Closing here lets the cancel half start from a new launch, with the approval already on
		// the order.
		AppRun.closeAll();

		run = cardOrder("11", "ok_num", "30001234", "authDate", "20261217");
		// With ok_num set, the same button is labelled 결제취소 and sends the cancel action instead of
		// a payment.
		assertEquals("결제취소", run.text(R.id.cmdcard));
		run.click(R.id.cmdcard);
		assertEquals(CB2AppToAppApi.ACTION_CARD_PAY_CANCEL, run.outside.get(run.outside.size() - 1).getAction());
		cardAppReplies(run, Activity.RESULT_OK, new Intent().putExtra("DATA",
				"{\"approValNum\":\"30001234\",\"approvalDate\":\"20261217\",\"totalValue\":22000}"));
		assertTrue(AppRun.dialog(), AppRun.dialog().contains("승인번호: 30001234"));
		// The server is checked only after the dialog's positive button is pressed; str8022 "020"
		// is the value the cancel leaves on the order.
		run.answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("", run.server.order("1004").get("ok_num"));
		assertEquals("020", run.server.order("1004").get("str8022"));
	}

	@Test
	public void cardAppThatGivesUpShowsCancelled() throws Exception {
		AppRun run = cardOrder("11");
		run.click(R.id.cmdcard);
		// A cancelled result comes with no reply intent at all, so the null reply has to be
		// handled; the toast appears and ok_num stays empty.
		cardAppReplies(run, Activity.RESULT_CANCELED, null);
		assertTrue(ShadowToast.showedToast("취소되었습니다"));
		assertEquals("", run.server.order("1004").get("ok_num"));
	}

	@Test
	public void extraPaymentIsSavedApart() throws Exception {
		AppRun run = cardOrder("11");
		// cmdcard1 takes a second payment, which lands as one entry of extraPayments with
		// approValNum as num and leaves the order's own ok_num empty.
		run.click(R.id.cmdcard1);
		cardAppReplies(run, Activity.RESULT_OK, new Intent().putExtra("DATA",
				"{\"cardCompany\":\"국민\",\"approValNum\":\"55\",\"approvalDate\":\"20261217\",\"totalValue\":22000}"));
		assertEquals(1, run.server.extraPayments.size());
		assertEquals("55", run.server.extraPayments.get(0).get("num"));
		assertEquals("", run.server.order("1004").get("ok_num"));
	}

	@Test
	public void otherCardAppsApprove() throws Exception {
		// Each reply uses the extra names of its own card app, and replies[i] belongs to apps[i],
		// so both arrays must keep the same order. The reply for code 4 carries no result code and
		// is still expected to be saved.
		Intent[] replies = {
			new Intent().putExtra("resultval", "0").putExtra("approvalno", "101").putExtra("approvaldate", "20261217")
					.putExtra("totalamount", "22000").putExtra("acquiername", "신한"),
			new Intent().putExtra("RESULT_CODE", "0").putExtra("APPROVAL_NUM", "102").putExtra("APPROVAL_DATE", "20261217")
					.putExtra("TOTAL_AMOUNT", "22000").putExtra("CARD_NAME", "신한"),
			new Intent().putExtra("acquiername", "신한").putExtra("approvalno", "104").putExtra("approvaldate", "20261217"),
			new Intent().putExtra("TRAN_TYPE", "credit").putExtra("RESULT_CODE", "0000").putExtra("APPROVAL_NUM", "105")
					.putExtra("APPROVAL_DATE", "20261217").putExtra("TOTAL_AMOUNT", "22000").putExtra("CARD_NAME", "신한"),
			new Intent().putExtra("TR_TYPE", "credit").putExtra("RESULT_CODE", "0").putExtra("APPROVAL_NUM", "112")
					.putExtra("APPROVAL_DATE", "20261217").putExtra("TOTAL_AMOUNT", "22000").putExtra("CARD_NAME", "신한"),
		};
		String[] apps = {"1", "2", "4", "5", "12"};
		for (int i = 0; i < apps.length; i++) {
			AppRun run = cardOrder(apps[i]);
			run.click(R.id.cmdcard);
			cardAppReplies(run, Activity.RESULT_OK, replies[i]);
			// Reads the approval number from whichever of the two keys this reply carries.
			String num = replies[i].getStringExtra(replies[i].hasExtra("approvalno") ? "approvalno" : "APPROVAL_NUM");
			assertEquals("card app " + apps[i], num, run.server.order("1004").get("ok_num"));
			assertTrue(AppRun.dialog(), AppRun.dialog().contains("승인번호: " + num));
			// Each code needs its own launch, and closing before the next AppRun keeps the
			// previous screens from staying open.
			AppRun.closeAll();
		}
	}

	@Test
	public void finPayAnswersThroughItsCallbackAddress() throws Exception {
		AppRun run = cardOrder("14");
		run.click(R.id.cmdcard);
		Intent request = run.outside.get(run.outside.size() - 1);
		// This card app is asked through a URI in the request's data rather than through extras.
		assertTrue(request.getDataString(), request.getDataString().startsWith("fpispfdk://default?cardCashSe=CARD&delngSe=1"));
		// The answer arrives as a VIEW intent started from the application context, which needs
		// FLAG_ACTIVITY_NEW_TASK. Having no component, the intent is resolved by followStarts
		// through the package manager to one of the app's activities.
		AppRun.app().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
				"example://default?delngSe=1&confmNo=114&confmDe=261217&puchasCmpnyNm=BC&cardNo=9410"))
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		run.settle();
		assertEquals("114", run.server.order("1004").get("ok_num"));
		// The six-digit confmDe comes back as the eight-digit authDate.
		assertEquals("20261217", run.server.order("1004").get("authDate"));
	}

	@Test
	public void cardChecksComeFirst() throws Exception {
		// An empty F_TID stops the payment with a toast before any card app is asked.
		AppRun run = cardOrder("11", "F_TID", "");
		run.click(R.id.cmdcard);
		assertTrue(ShadowToast.showedToast("TID번호가 없습니다."));
		AppRun.closeAll();
		// A zero food amount is refused the same way; outside belongs to this second run, so its
		// emptiness shows that no request left the app.
		run = cardOrder("11", "F_FOOD_AMT", "0");
		run.click(R.id.cmdcard);
		assertTrue(ShadowToast.showedToast("음식금액을 입력하세요"));
		assertTrue(run.outside.isEmpty());
	}
}

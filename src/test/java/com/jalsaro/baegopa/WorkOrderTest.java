/*
 * Follows a taken order on OrdDetail. The rider either opens one of their own orders from the 배차
 * list with openMine() or takes an open one from the 접수 list with take(), and each test presses
 * buttons on that screen. It then checks the server's order and rider records, toasts and dialogs,
 * or the intents the app sent to other apps through run.outside. Server failures come from
 * run.server.down, and an office-side change is made by editing the server's order, then pausing
 * and resuming the top screen so it loads again.
 */
package com.jalsaro.baegopa;

import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Working a taken order on OrdDetail, and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderTest {

	@After
	public void close() {
		AppRun.closeAll();
	}

	/** The rider opens one of their orders from the 배차 list. */
	private static AppRun openMine(String phone, String seq) throws Exception {
		AppRun run = new AppRun().phone(phone).launch();
		// cmdend switches the main screen to the rider's own list, Table2, before the row is
		// tapped.
		run.click(R.id.cmdend);
		run.tapRow(R.id.Table2, seq);
		run.top(OrdDetail.class);
		return run;
	}

	/** The rider takes an open order from the 접수 list; OrdDetail opens on it. */
	private static AppRun take(String phone, String seq) throws Exception {
		AppRun run = new AppRun().phone(phone).launch();
		run.tapRow(R.id.TableLayout1, seq);
		run.click(R.id.ordyes);
		run.top(OrdDetail.class);
		return run;
	}

	@Test
	public void detailShowsTheOrderAndItsButtons() throws Exception {
		AppRun run = openMine("01011112222", "1004");
		assertEquals("피자나라", run.text(R.id.txtfirst));
		assertEquals("카드", run.text(R.id.f_etc4));
		// The food amount is shown with a leading space and a separator.
		assertEquals(" 22,000", run.text(R.id.f_foodamt));
		assertEquals("픽업", run.text(R.id.orddetailpickup));
		// The card button is hidden on this card order.
		assertEquals(View.GONE, run.top().findViewById(R.id.cmdcard).getVisibility());
		run.click(R.id.ordclose);
		run.top(MyActivity.class);
	}

	@Test
	public void pickupThenCompleteMoveTheOrder() throws Exception {
		AppRun run = openMine("01011112222", "1006");
		assertEquals("완료", run.text(R.id.orddetailpickup));
		// Order 1006 is already picked up, so this button completes it: status 16, and the rider's
		// savings go from 150000 to 149700, 300 less.
		run.click(R.id.orddetailpickup);
		run.top(MyActivity.class);
		assertEquals("16", run.server.order("1006").get("F_STATUS"));
		assertEquals("149700", run.server.rider("101").get("f_kisa_amt"));

		run = openMine("01011112222", "1004");
		// On 1004 the same button is a pickup, moving the order to 04.
		run.click(R.id.orddetailpickup);
		run.top(MyActivity.class);
		assertEquals("04", run.server.order("1004").get("F_STATUS"));
	}

	@Test
	public void savesLostOnTheNetworkAreReported() throws Exception {
		AppRun run = openMine("01011112222", "1006");
		// With delvsave.asp down the completion fails, the screen stays and the status stays 04;
		// the transfer through delvsave_kisachg.asp then fails too, with no success toast and
		// rider 101 kept.
		run.server.down.add("delvsave.asp");
		run.click(R.id.orddetailpickup);
		assertTrue(ShadowToast.showedToast("통신오류"));
		run.top(OrdDetail.class);
		assertEquals("04", run.server.order("1006").get("F_STATUS"));
		run.click(R.id.btntrans);
		run.server.down.add("delvsave_kisachg.asp");
		run.tapRow(R.id.TableLayout1, "102");
		run.answer(DialogInterface.BUTTON_POSITIVE);
		assertFalse(ShadowToast.showedToast("배차이관되었습니다"));
		assertEquals("101", run.server.order("1006").get("F_KISA_SEQ"));
	}

	@Test
	public void orderTheOfficeCancelledIsAnnounced() throws Exception {
		AppRun run = openMine("01011112222", "1004");
		// The office cancels 1004 on the server; pausing and resuming makes OrdDetail load it
		// again and announce the cancellation.
		run.server.order("1004").put("F_STATUS", "99");
		run.stack.get(run.stack.size() - 1).pause().resume();
		run.settle();
		assertTrue(AppRun.dialog(), AppRun.dialog().contains("오더가 취소되었습니다"));
		run.answer(DialogInterface.BUTTON_POSITIVE);
		run.top(MyActivity.class);
	}

	@Test
	public void detailLostOnTheNetworkIsReportedAndClosed() throws Exception {
		AppRun run = openMine("01011112222", "1004");
		OrdDetail detail = run.top(OrdDetail.class);
		// If that load itself fails, OrdDetail shows the error and finishes.
		run.server.down.add("seqsearchnew1n.asp");
		run.stack.get(run.stack.size() - 1).pause().resume();
		run.settle();
		assertTrue(ShadowToast.showedToast("통신오류"));
		assertTrue(detail.isFinishing() || detail.isDestroyed());
	}

	@Test
	public void cardOrderWithoutApprovalIsNotCompleted() throws Exception {
		AppRun run = openMine("01011112222", "1004");
		// The pickup returns to the main screen; reopening 1004 and pressing complete is refused
		// for lack of card approval, so it stays at 04 on OrdDetail.
		run.click(R.id.orddetailpickup);
		run.click(R.id.cmdend);
		run.tapRow(R.id.Table2, "1004");
		run.click(R.id.orddetailpickup);
		assertTrue(ShadowToast.showedToast("카드승인정보가 없습니다"));
		assertEquals("04", run.server.order("1004").get("F_STATUS"));
		run.top(OrdDetail.class);
	}

	@Test
	public void cancelWithinAMinuteFreesTheOrder() throws Exception {
		// A freshly taken order can be cancelled: it returns to 01 with no rider and the rider's
		// daily cancel count becomes 1.
		AppRun run = take("01011112222", "1001");
		run.click(R.id.orddetailcancel);
		assertTrue(AppRun.dialog(), AppRun.dialog().contains("취소하시겠습니까?"));
		run.answer(DialogInterface.BUTTON_POSITIVE);
		run.top(MyActivity.class);
		assertEquals("01", run.server.order("1001").get("F_STATUS"));
		assertEquals("", run.server.order("1001").get("F_KISA_SEQ"));
		assertEquals("1", run.server.rider("101").get("F_DAY_CANCELCNTR"));
	}

	@Test
	public void cancelIsRefusedOverTheDayLimitOrLate() throws Exception {
		// For rider 01033334444 the cancel is refused by toast over the daily limit; order 1004,
		// taken more than a minute ago, is refused by dialog instead.
		AppRun run = take("01033334444", "1001");
		run.click(R.id.orddetailcancel);
		assertTrue(ShadowToast.showedToast("일 취소제한 건수를 초과하였습니다"));
		assertEquals("03", run.server.order("1001").get("F_STATUS"));
		AppRun.closeAll();

		run = openMine("01011112222", "1004");
		run.click(R.id.orddetailcancel);
		assertTrue(AppRun.dialog(), AppRun.dialog().contains("배차하고 1분이 지나면 취소가 안됩니다"));
		assertEquals("03", run.server.order("1004").get("F_STATUS"));
	}

	@Test
	public void foodAmountIsChangedUnlessZero() throws Exception {
		AppRun run = openMine("01011112222", "1004");
		EditText amount = run.top().findViewById(R.id.f_foodamt);
		// 0 is rejected with a prompt for the amount; 25,000 is then saved with the separator
		// dropped, as 25000.
		amount.setText("0");
		run.click(R.id.cmdfoodamt).answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(ShadowToast.showedToast("음식금액을 입력하세요"));
		amount.setText("25,000");
		run.click(R.id.cmdfoodamt).answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(ShadowToast.showedToast("음식금액이 수정되었습니다"));
		assertEquals("25000", run.server.order("1004").get("F_FOOD_AMT"));
	}

	@Test
	public void timesCallsMessagesAndRoute() throws Exception {
		AppRun run = openMine("01011112222", "1006");
		run.click(R.id.ordtime);
		assertTrue(AppRun.dialog(), AppRun.dialog().contains("접수시간"));
		run.answer(DialogInterface.BUTTON_POSITIVE);
		run.click(R.id.btnphone3);
		assertEquals("tel:01012121212", last(run).getDataString());
		((EditText) run.top().findViewById(R.id.f_msg)).setText("10");
		run.click(R.id.cmdmsg1);
		assertEquals(Intent.ACTION_SENDTO, last(run).getAction());
		assertEquals("김밥천국에서 배달 10분 후에 도착 예정입니다", last(run).getStringExtra("sms_body"));
		run.click(R.id.ordfind);
		// The route button hands off to a daummaps route URI.
		assertTrue(last(run).getDataString(), last(run).getDataString().startsWith("daummaps://route?"));
	}

	/**
	 * The newest intent the app sent out, as collected in run.outside.
	 */
	private static Intent last(AppRun run) {
		return run.outside.get(run.outside.size() - 1);
	}

	@Test
	public void memoStoreAndPaymentScreens() throws Exception {
		AppRun run = openMine("01011112222", "1004");
		// Each button opens a small detail screen; back returns to OrdDetail before the next is
		// tried.
		run.click(R.id.btnbigo);
		assertTrue(run.screen(), run.screen().contains("적요") && run.screen().contains("문앞에 두세요"));
		run.back();
		run.click(R.id.storeamt);
		assertTrue(run.screen(), run.screen().contains("음식금액: 22000"));
		run.back();
		run.click(R.id.storekogi);
		assertTrue(run.screen(), run.screen().contains("0211112222"));
		run.back();
		run.click(R.id.f_etc4);
		assertTrue(run.screen(), run.screen().contains("결제: 카드"));
		run.back();
		run.click(R.id.btnfirst);
		run.top(OrdDetailinfo.class);
		String info = run.screen();
		assertTrue(info, info.startsWith("오더정보 | 오더번호: 1004") && info.contains("상점: 피자나라")
				&& info.contains("출발: 서울 강남구 역삼동 123") && info.contains("도착: 서울 강남구 신사동 8"));
	}

	@Test
	public void signatureIsUploadedWithTheOrder() throws Exception {
		AppRun run = openMine("01011112222", "1006");
		run.click(R.id.btnarrivesign);
		SignActivity sign = run.top(SignActivity.class);
		// SignActivity's views are found by numeric id: the pad is the first child of view 4, and
		// clicking view 1 sends the signature.
		View pad = ((android.view.ViewGroup) sign.findViewById(4)).getChildAt(0);
		long t = SystemClock.uptimeMillis();
		// A down, move and up stroke draws a line so there is something to upload.
		pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
		pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 120, 80, 0));
		pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 120, 80, 0));
		run.click(1);
		assertTrue(run.server.signatures.containsKey("1006"));
		assertEquals("Y", run.server.order("1006").get("F_SIGNTEST"));
		assertTrue(sign.isFinishing() || sign.isDestroyed());
	}

	@Test
	public void transferHandsTheOrderToAnotherRider() throws Exception {
		AppRun run = openMine("01011112222", "1004");
		// The rider list opens in transfer mode, listing 이배달 but not 정배달; choosing rider 102 and
		// confirming reassigns the order.
		run.click(R.id.btntrans);
		run.top(Mykisa.class);
		assertEquals("배차이관", run.text(R.id.mcmdkisa));
		String riders = run.screen();
		assertTrue(riders, riders.contains("이배달") && !riders.contains("정배달"));
		run.tapRow(R.id.TableLayout1, "102");
		assertTrue(AppRun.dialog(), AppRun.dialog().contains("이배달 배차이관 하시겠습니까 ?"));
		run.answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(ShadowToast.showedToast("배차이관되었습니다"));
		assertEquals("102", run.server.order("1004").get("F_KISA_SEQ"));
	}

	@Test
	public void riderListOtherwiseOpensTheMoneyTransfer() throws Exception {
		AppRun run = new AppRun().phone("01011112222").launch();
		// Mykisa opened directly, not from an order, leads to the money transfer screen; the
		// spinner's first entry with the search text 정 finds rider 107.
		run.stack.add(org.robolectric.Robolectric.buildActivity(Mykisa.class).setup());
		run.settle();
		((android.widget.Spinner) run.top().findViewById(R.id.mcmdinfo)).setSelection(0);
		((EditText) run.top().findViewById(R.id.txtsearch1)).setText("정");
		run.click(R.id.mcdmsearch);
		run.tapRow(R.id.TableLayout1, "107");
		assertTrue(run.screen(), run.screen().contains("정배달 (107)"));
	}
}

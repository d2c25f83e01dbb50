/*
 * Drives the savings withdrawal flow end to end: each test launches the app as the rider with
 * phone 01011112222, goes from the main screen through Admin to Cashinfo, and checks both the
 * screen and the records kept by run.server. cashinfo() is the shared entry path.
 * requestWithdrawal() types an amount, presses the withdraw button and confirms, so the test can
 * then assert on whatever dialog or toast follows. close() ends every opened screen after each
 * test.
 */
package com.jalsaro.baegopa;

import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The admin screen and the savings withdrawal (Cashinfo). */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

	@After
	public void close() {
		// Runs after every test, pass or fail, so screens left open by one test are not carried
		// into the next.
		AppRun.closeAll();
	}

	/**
	 * Each run.top(X.class) acts as a checkpoint that the expected screen is in front, so a wrong
	 * navigation fails at the step where it happened.
	 */
	private static AppRun cashinfo() throws Exception {
		AppRun run = new AppRun().phone("01011112222").launch();
		run.click(R.id.admin);
		run.top(Admin.class);
		run.button("적립금 출금요청").performClick();
		run.settle();
		run.top(Cashinfo.class);
		return run;
	}

	private static void requestWithdrawal(AppRun run, String amount) throws Exception {
		((EditText) run.top().findViewById(R.id.amt2)).setText(amount);
		run.click(R.id.btnout);
		// The confirmation must appear before it is answered; the dialog text is passed as the
		// assertion message so a failure shows what was actually asked.
		assertTrue(AppRun.dialog(), AppRun.dialog().contains("출금요청하시겠습니까?"));
		run.answer(DialogInterface.BUTTON_POSITIVE);
	}

	@Test
	public void adminLeadsToTheBalanceAndBack() throws Exception {
		AppRun run = cashinfo();
		// The rider's balance starts at 150,000, shown with a thousands separator; the other tests
		// work from this figure.
		assertEquals("150,000", run.text(R.id.amt1));
		assertEquals("신한은행", run.text(R.id.t_bank));
		assertTrue(run.text(R.id.EditText033), run.text(R.id.EditText033).contains("30,000원 이상"));
		run.click(R.id.cmdexit);
		run.top(Admin.class);
	}

	@Test
	public void withdrawalLowersTheBalance() throws Exception {
		AppRun run = cashinfo();
		requestWithdrawal(run, "50000");
		// After the request the amount field shows the value reformatted with a separator.
		assertEquals("50,000", run.text(R.id.amt2));
		assertTrue(AppRun.dialog(), AppRun.dialog().contains("출금요청이 처리되었습니다"));
		// 150000 minus 50000 leaves 100000 on the server record, stored without separators.
		assertEquals("100000", run.server.rider("101").get("f_kisa_amt"));
		assertEquals("cashout.asp", run.server.withdrawals.get(0).get("via"));
		// Dismissing the success dialog returns past Admin to the main screen.
		run.answer(DialogInterface.BUTTON_POSITIVE);
		run.top(MyActivity.class);
	}

	@Test
	public void feeNoticeOfTheCompanyAndAFailedCheck() throws Exception {
		AppRun run = new AppRun();
		// F_COMP_GBN is set before launch so the company type is already on the server when
		// Cashinfo builds its notice; with 4 the notice names a 500 won fee.
		run.server.rider("101").put("F_COMP_GBN", "4");
		run.phone("01011112222").launch();
		run.click(R.id.admin).button("적립금 출금요청").performClick();
		run.settle();
		assertTrue(run.text(R.id.EditText033), run.text(R.id.EditText033).contains("출금수수료 500원"));
		// With cashcheck.asp down the check fails: a network-error toast shows, the withdraw
		// button stays enabled for a retry, and no withdrawal is recorded.
		run.server.down.add("cashcheck.asp");
		requestWithdrawal(run, "5000");
		assertTrue(ShadowToast.showedToast("통신오류"));
		assertTrue(run.top().findViewById(R.id.btnout).isEnabled());
		assertTrue(run.server.withdrawals.isEmpty());
	}

	@Test
	public void withdrawalsTheCodeRefuses() throws Exception {
		AppRun run = cashinfo();
		// 130000 is refused as more than the savings allow even though the balance shown is
		// 150000; each refusal is dismissed before the next request.
		requestWithdrawal(run, "130000");
		assertTrue(AppRun.dialog(), AppRun.dialog().contains("기사 적립금이 부족합니다"));
		run.answer(DialogInterface.BUTTON_POSITIVE);
		// 900 is under the 1000 won minimum.
		requestWithdrawal(run, "900");
		assertTrue(AppRun.dialog(), AppRun.dialog().contains("1000원 이하는 출금할 수 없습니다"));
		run.answer(DialogInterface.BUTTON_POSITIVE);
		// F_KISA_OUTREQ 0 suspends withdrawals, and the next request picks it up without
		// relaunching.
		run.server.rider("101").put("F_KISA_OUTREQ", "0");
		requestWithdrawal(run, "5000");
		assertTrue(AppRun.dialog(), AppRun.dialog().contains("출금요청 중지상태입니다"));
		// None of the three refusals changed the balance or added a withdrawal.
		assertEquals("150000", run.server.rider("101").get("f_kisa_amt"));
		assertTrue(run.server.withdrawals.isEmpty());
	}
}

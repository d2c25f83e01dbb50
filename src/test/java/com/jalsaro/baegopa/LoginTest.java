/*
 * Covers the start of the app up to the open-order list: number entry on Idlogin, the server's
 * answer for riders in different states, and a phone with no network. Each case picks its rider by
 * the stored phone number and reads the outcome from the stack, the dialog showing last or the
 * toasts.
 */
package com.jalsaro.baegopa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Idlogin and certification (cericheck) as the app starts. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	@After
	public void close() {
		AppRun.closeAll();
	}


	private static void enter(AppRun run, String number) throws Exception {
		// Types straight into Idlogin's phone field and presses its 등록 button, then lets the login
		// work run until it rests.
		run.top(Idlogin.class).phone.setText(number);
		run.button("등록").performClick();
		run.settle();
	}

	@Test
	public void riderEntersNumberAndReachesOpenOrders() throws Exception {
		AppRun run = new AppRun().launch();
		run.top(Idlogin.class);
		// An empty number only raises a toast, and Idlogin stays on top.
		enter(run, "");
		assertEquals("전화번호를 입력하세요", ShadowToast.getTextOfLatestToast());
		run.top(Idlogin.class);

		enter(run, "010-1111-2222");
		// The dashes are dropped before the number is stored.
		assertEquals("01011112222", AppRun.app().getSharedPreferences("PreSetID", 0).getString(MyActivity.KEY_ID, ""));
		run.top(MyActivity.class);
		// Idlogin has finished and been dropped, leaving the main screen alone on the stack.
		assertEquals(1, run.stack.size());
		String screen = run.screen();
		assertTrue(screen, screen.contains("역삼동") && screen.contains("@서초동") && screen.contains("종로1가"));
		assertFalse("the designated order of another rider", screen.contains("1005"));
		assertEquals("접수:3", run.text(R.id.cmdInq));
		assertEquals("배차:2", run.text(R.id.cmdend));
	}

	@Test
	public void forcedOffDutyRiderIsSentHome() throws Exception {
		AppRun run = new AppRun().phone("01055556666").launch();
		assertTrue(AppRun.dialog(), AppRun.dialog().contains("강제퇴근"));
		run.answer(DialogInterface.BUTTON_POSITIVE);
		// Either outcome counts: the main screen already gone, or finishing but not yet dropped.
		assertTrue(run.stack.isEmpty() || run.top().isFinishing());
	}

	@Test
	public void unknownOrUncertifiedRiderIsRefused() throws Exception {
		// One number unknown to the server and one not certified; both get the same refusal and
		// leave no screen open.
		for (String phone : new String[] {"01000000000", "01077778888"}) {
			AppRun run = new AppRun().phone(phone).launch();
			assertTrue(phone + ": " + AppRun.dialog(), AppRun.dialog().contains("인증된 사용자가 아닙니다"));
			run.answer(DialogInterface.BUTTON_POSITIVE);
			assertTrue(run.stack.isEmpty());
		}
	}

	@Test
	public void riderOnLeaveIsToldAndClosed() throws Exception {
		AppRun run = new AppRun().phone("01099990000").launch();
		assertTrue(ShadowToast.showedToast("사고,휴직,퇴사상태입니다 회사에 문의하세요"));
		assertTrue(run.stack.isEmpty());
	}

	@Test
	public void offlinePhoneGetsNetworkDialog() throws Exception {
		ConnectivityManager cm = AppRun.app().getSystemService(ConnectivityManager.class);
		for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
			// Both network types are marked disconnected before the app starts.
			shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
					NetworkInfo.State.DISCONNECTED));
		}
		AppRun run = new AppRun().phone("01011112222").launch();
		assertTrue(AppRun.dialog(), AppRun.dialog().contains("네트워크 미접속 상태입니다"));
		// The reception counter stays bare, with no count filled in from the server.
		assertEquals("", run.text(R.id.cmdInq).replace("접수", ""));
	}
}

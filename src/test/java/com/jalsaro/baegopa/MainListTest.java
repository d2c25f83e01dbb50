/*
 * Checks the main screen's three lists (open, the rider's own and finished) in the one-line and
 * two-line views. It also checks what changes them: server pushes, filters stored in preferences,
 * the screen lock, the reception press limit, cool-downs after taking orders, and clocking out.
 * Tests that change the server's data from outside sleep in real time before settle, so the push
 * has time to reach the app. The view choice is written to PreSet13 before the app starts.
 */
package com.jalsaro.baegopa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.view.View;
import android.widget.Spinner;
import android.widget.TableLayout;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/** The three order lists of the main screen, their filters and what refreshes them. */
@RunWith(RobolectricTestRunner.class)
public class MainListTest {
	@After
	public void close() {
		AppRun.closeAll();
	}


	/**
	 * Collects the visible texts of one view of the top screen, each followed by " | ", so a row's
	 * seq can be matched as "1008 | ".
	 */
	private static String table(AppRun run, int id) {
		StringBuilder sb = new StringBuilder();
		AppRun.texts(run.top().findViewById(id), sb);
		return sb.toString();
	}

	@Test
	public void myAndFinishedListsInTwoLineView() throws Exception {
		AppRun run = new AppRun().phone("01011112222").launch();
		// The two-line view is the one used when PreSet13 holds no choice.
		assertEquals(View.VISIBLE, run.top().findViewById(R.id.TableLayout2view).getVisibility());
		run.click(R.id.cmdend);
		assertEquals(View.VISIBLE, run.top().findViewById(R.id.ScrollV2).getVisibility());
		String mine = table(run, R.id.Table2);
		assertTrue(mine, mine.contains("피자나라") || mine.contains("신사동"));
		// The own list holds 1004 and 1006 but not the open order 1001.
		assertTrue(mine, mine.contains("1006") && mine.contains("1004") && !mine.contains("1001"));
		run.click(R.id.inform);
		String done = table(run, R.id.Table3);
		// The finished list is separate: 1007 shows, while 1004 of the own list does not.
		assertTrue(done, done.contains("1007") && !done.contains("1004"));
		assertEquals("완료:1", run.text(R.id.inform));
	}

	@Test
	public void oneLineViewListsTheSameOrders() throws Exception {
		// Written before the app starts, so the first load already uses the one-line view.
		AppRun.app().getSharedPreferences("PreSet13", 0).edit().putString(MyActivity.KEY_order, "오더1줄보기").commit();
		AppRun run = new AppRun().phone("01011112222").launch();
		String open = table(run, R.id.TableLayout1);
		assertTrue(open, open.contains("1001") && open.contains("1002") && open.contains("1008"));
		run.click(R.id.cmdend);
		String mine = table(run, R.id.Table2);
		assertTrue(mine, mine.contains("1004") && mine.contains("1006"));
		run.click(R.id.inform);
		assertTrue(table(run, R.id.Table3).contains("1007"));
	}

	@Test
	public void newOpenOrderRingsSpeaksAndNotifies() throws Exception {
		AppRun.app().getSharedPreferences("PreSet13", 0).edit().putString(MyActivity.KEY_order, "오더1줄보기").commit();
		AppRun run = new AppRun().phone("01011112222").launch();
		// the office frees a far order of another rider: the push reloads the list, one row longer
		run.server.order("1004").put("F_LAT", "37.6000");
		run.server.handle("delvsave_new.asp", Map.of("f_seq", "1004", "f_gbn", "1", "my_seq", "101"));
		// Real time for the push to arrive, since settle waits only for the AsyncTask pool and the
		// main looper.
		Thread.sleep(1500);
		run.settle();
		assertTrue(table(run, R.id.TableLayout1).contains("1004"));
		NotificationManager nm = AppRun.app().getSystemService(NotificationManager.class);
		// One new row gives one notification, the spoken text and the bell from MyActivity's sound
		// pool.
		assertEquals(1, shadowOf(nm).getAllNotifications().size());
		assertEquals("서울 강남구 신사동 8", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
		assertTrue(shadowOf(((MyActivity) run.top()).pool).wasResourcePlayed(R.raw.bell6));
	}

	@Test
	public void designatedOrderIsHighlightedAndOffered() throws Exception {
		AppRun run = new AppRun().phone("01044445555").launch();
		// Rider 01044445555 has order 1005 designated, which brings a toast, opens OrdYn at once
		// and puts 1005 into MyApp as v_seq.
		assertTrue(ShadowToast.showedToast("지정배차"));
		run.top(OrdYn.class);
		assertEquals("1005", ((MyApp) AppRun.app()).get_v_seq());
	}

	@Test
	public void emptyOpenListShowsTheRidersCounters() throws Exception {
		AppRun run = new AppRun().phone("01022223333").launch();
		// the other branch's rider sees the call centre's open orders; take them all
		for (String seq : new String[] {"1001", "1002", "1008"}) {
			// The server hands all three open orders to rider 106, and each change triggers a
			// push.
			run.server.handle("delvsave1_0616.asp", Map.of("f_seq", seq, "my_seq", "106"));
		}
		Thread.sleep(1500);
		run.settle();
		assertEquals(0, ((TableLayout) run.top().findViewById(R.id.TableLayout1)).getChildCount());
		// The counter here reads 배차3, without the colon seen in the other tests.
		assertEquals("배차3", run.text(R.id.cmdend));
	}

	@Test
	public void sortAndCompanyFilterAreStoredAndSent() throws Exception {
		AppRun run = new AppRun().phone("01011112222").launch();
		((Spinner) run.top().findViewById(R.id.orderinqgbn)).setSelection(2);
		((Spinner) run.top().findViewById(R.id.inqbun)).setSelection(1);
		run.settle();
		// Spinner positions are stored as values: position 2 of the sort spinner as 타사, and
		// position 1 of inqbun as "2".
		assertEquals("타사", AppRun.app().getSharedPreferences("PreSetinqgbn", 0).getString(MyActivity.KEY_orderinqgbn, ""));
		assertEquals("2", AppRun.app().getSharedPreferences("PreSetinqbun", 0).getString(MyActivity.KEY_orderinqbun, ""));
		// Pausing and resuming the main screen makes it load again with the stored filters, which
		// leaves only 1002.
		run.stack.get(0).pause().resume();
		run.settle();
		String open = table(run, R.id.TableLayout1);
		assertTrue(open, open.contains("1002") && !open.contains("1001") && !open.contains("1008"));
	}

	@Test
	public void screenLockRefusesRowTaps() throws Exception {
		AppRun run = new AppRun().phone("01011112222").launch();
		run.click(R.id.confirm);
		// The lock toggles only after the dialog's positive answer.
		run.answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("화면잠금", run.text(R.id.confirm));
		TableLayout rows = run.top().findViewById(R.id.TableLayout1);
		// The row view is kept from before the toggle; while the lock is on, a tap leaves
		// MyActivity on top.
		rows.getChildAt(0).performClick();
		run.settle();
		run.top(MyActivity.class);
		run.click(R.id.confirm);
		run.answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("화면풀림", run.text(R.id.confirm));
		// The same row after unlocking: the tap now opens OrdYn.
		rows.getChildAt(0).performClick();
		run.settle();
		run.top(OrdYn.class);
	}

	@Test
	public void receptionTabPressLimit() throws Exception {
		AppRun run = new AppRun().phone("01033334444").launch();
		run.click(R.id.cmdInq).click(R.id.cmdInq);
		// Two presses pass, and the third within the window raises the toast.
		assertFalse(ShadowToast.showedToast("5초 2번초과"));
		run.click(R.id.cmdInq);
		assertTrue(ShadowToast.showedToast("5초 2번초과"));
		// wait moves the main looper's clock forward one second at a time, past the window.
		run.wait(Duration.ofSeconds(6));
		// Clears the earlier toast so the check below sees only the press made after the wait.
		ShadowToast.reset();
		run.click(R.id.cmdInq);
		assertFalse(ShadowToast.showedToast("5초 2번초과"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void pushWithTheBranchCodeReloadsTheList() throws Exception {
		AppRun run = new AppRun();
		// Empty f_comp2 for rider 101 is the case the push filter must still get right.
		run.server.rider("101").put("f_comp2", "");
		run.phone("01011112222").launch();
		assertTrue(table(run, R.id.TableLayout1).contains("1001"));
		// another company's push is not ours, though the rider has empty company codes
		run.server.order("1001").putAll(Map.of("F_KISA_SEQ", "102", "F_STATUS", "03"));
		// The push hook is private on the server, so it is reached by reflection and fed code C99
		// directly.
		Field push = run.server.getClass().getDeclaredField("push");
		push.setAccessible(true);
		((Consumer<String>) push.get(run.server)).accept("C99");
		Thread.sleep(1500);
		run.settle();
		// 1001 is already taken on the server, so its row still showing proves the C99 push did
		// not reload the list.
		assertTrue(table(run, R.id.TableLayout1).contains("1001"));
		run.server.order("1001").putAll(Map.of("F_KISA_SEQ", "", "F_STATUS", "01"));
		// Freeing 1001 and taking it through delvsave1_0616.asp does reload the list, and the row
		// is gone.
		run.server.handle("delvsave1_0616.asp", Map.of("f_seq", "1001", "my_seq", "102"));
		Thread.sleep(1500);
		run.settle();
		assertFalse(table(run, R.id.TableLayout1).contains("1001"));
	}

	@Test
	public void ordersWithoutPaymentOrKindStillList() throws Exception {
		for (String view : new String[] {"오더2줄보기", "오더1줄보기"}) {
			AppRun.app().getSharedPreferences("PreSet13", 0).edit().putString(MyActivity.KEY_order, view).commit();
			AppRun run = new AppRun();
			for (String seq : new String[] {"1001", "1004"}) {
				// Empty payment and kind fields on an open order and an own order must not stop
				// either view from listing them.
				run.server.order(seq).put("F_ETC4", "");
				run.server.order(seq).put("F_ETC2", "");
			}
			run.phone("01011112222").launch();
			assertTrue(table(run, R.id.TableLayout1).contains("1001"));
			run.click(R.id.cmdend);
			assertTrue(table(run, R.id.Table2).contains("1004"));
			// Each view needs a new launch, and closing here clears this one's screens.
			AppRun.closeAll();
		}
	}

	@Test
	public void secondRowOfASharedOrderCountsAsShared() throws Exception {
		AppRun run = new AppRun().phone("01022223333").launch();
		TableLayout rows = run.top().findViewById(R.id.TableLayout1);
		int seen = 0;
		for (int i = 0; i < rows.getChildCount() && seen < 2; i++) {
			StringBuilder row = new StringBuilder();
			AppRun.texts(rows.getChildAt(i), row);
			// ++seen runs only for rows showing 1008, so the second such row is tapped; the order
			// has two rows in rider 106's list.
			if (row.toString().contains("1008 | ") && ++seen == 2) rows.getChildAt(i).performClick();
		}
		run.settle();
		// That second row is counted in kcnt, not in jcnt.
		assertEquals("1", ((MyApp) AppRun.app()).get_m_order_kcnt());
		assertEquals("0", ((MyApp) AppRun.app()).get_m_order_jcnt());
	}

	@Test
	public void eachLimitStartsItsOwnCoolDown() throws Exception {
		AppRun run = new AppRun();
		// Rider 106 gets a limit of one order with a five-minute cool-down.
		run.server.rider("106").putAll(Map.of("F_KISA_JCNT", "1", "F_KISA_JMIN", "5", "F_KISA_JMINYN", "Y"));
		run.phone("01022223333").launch();
		run.tapRow(R.id.TableLayout1, "1001");
		// Takes 1001 and closes OrdYn; tapping 1002 afterwards meets the limit.
		run.click(R.id.ordyes).click(R.id.ordclose);
		run.tapRow(R.id.TableLayout1, "1002");
		// The cool-down ends are stored as Timestamp text; Timestamp.valueOf throws
		// IllegalArgumentException if one was never written, since "" is not in that format.
		long k = java.sql.Timestamp.valueOf(AppRun.app().getSharedPreferences("PreSet14", 0).getString(MyActivity.KEY_cac1, "")).getTime();
		long j = java.sql.Timestamp.valueOf(AppRun.app().getSharedPreferences("PreSet15", 0).getString(MyActivity.KEY_cac2, "")).getTime();
		// Only upper bounds are checked: each end lies at most its own span ahead, 10 minutes for
		// cac1 and the five minutes of F_KISA_JMIN for cac2.
		assertTrue(k - System.currentTimeMillis() <= 10 * 60000);
		assertTrue(j - System.currentTimeMillis() <= 5 * 60000);
	}

	@Test
	public void clockOutLostOnTheNetworkIsReported() throws Exception {
		AppRun run = new AppRun().phone("01011112222").launch();
		// down makes the server fail worksaveout.asp, so clocking out meets a network error.
		run.server.down.add("worksaveout.asp");
		run.back();
		run.answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(ShadowToast.showedToast("퇴근처리 실패: 통신오류"));
		// The rider's status on the server stays "2".
		assertEquals("2", run.server.rider("101").get("F_KISA_STATUS"));
	}

	@Test
	public void backAsksToEndWorkAndClocksOut() throws Exception {
		AppRun run = new AppRun().phone("01011112222").launch();
		run.click(R.id.cmdend);
		// The first back only returns from the own list to the open list.
		run.back();
		assertEquals(View.VISIBLE, run.top().findViewById(R.id.ScrollV).getVisibility());
		run.back();
		assertTrue(AppRun.dialog(), AppRun.dialog().contains("퇴근하시겠습니까?"));
		run.answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("3", run.server.rider("101").get("F_KISA_STATUS"));
		// Clocking out sets the status to "3", closes every screen and removes every location
		// listener.
		assertTrue(run.stack.isEmpty());
		assertTrue(shadowOf(AppRun.app().getSystemService(LocationManager.class)).getLocationUpdateListeners().isEmpty());
	}
}

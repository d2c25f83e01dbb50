/*
 * Starts ServiceClass the way Android would after MyActivity asks for it, then checks what its
 * periodic poll does at chosen times of day. clockAt() shifts the default time zone so local time
 * reads the wanted hour and minute without touching the clock itself, and close() restores the
 * original zone after each test. start() launches the app, takes the service intent MyActivity
 * sent and builds the service from it. Each test then advances time with run.wait and checks
 * screens, preferences or the server record.
 */
package com.jalsaro.baegopa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.time.Duration;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** ServiceClass, started by MyActivity: its poll, the notice screens, the night reset and 05:01. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {
	/**
	 * Captured when the class loads, before any test changes the default zone.
	 */
	private static final TimeZone zone = TimeZone.getDefault();

	@After
	public void close() {
		AppRun.closeAll();
		TimeZone.setDefault(zone);
	}

	/** Sets the phone's clock to this time of day (the half minute). */
	private static void clockAt(int hour, int minute) {
		// Milliseconds since midnight UTC right now; the offset is how far the wanted local time
		// lies from it.
		long now = System.currentTimeMillis() % 86400000L;
		// Half a minute past the minute leaves margin for the waits that follow; 14:00 gives
		// 14*60*60000 + 30000 = 50430000.
		long wanted = (hour * 60L + minute) * 60000L + 30000L;
		long offset = wanted - now;
		// Folding into plus or minus 12 hours keeps the shift short: wanting 01:00 at 23:00 UTC
		// gives about +2 hours, not -22.
		if (offset > 43200000L) offset -= 86400000L;
		if (offset < -43200000L) offset += 86400000L;
		TimeZone.setDefault(new SimpleTimeZone((int) offset, "phone"));
	}

	/** The rider starts the app; the service MyActivity asks for is started as Android would. */
	private static ServiceController<ServiceClass> start(AppRun run) throws Exception {
		run.phone("01011112222").launch();
		// Robolectric only records the intent from startService, so the test starts the service by
		// hand with that same intent.
		Intent started = shadowOf(AppRun.app()).getNextStartedService();
		assertEquals(ServiceClass.class.getName(), started.getComponent().getClassName());
		// Flags 0 and start id 1, the first start.
		return Robolectric.buildService(ServiceClass.class, started).create().startCommand(0, 1);
	}

	@Test
	public void pollOpensTheNoticesOnceInTheForeground() throws Exception {
		clockAt(14, 0);
		AppRun run = new AppRun();
		ServiceController<ServiceClass> service = start(run);
		// The service runs in the foreground with a notification from its first start.
		assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
		// After 11 seconds the poll has opened two notice screens, Storekong over Webkong; once
		// both are closed, another 10 seconds must not open them again.
		run.wait(Duration.ofSeconds(11));
		run.top(Storekong.class);
		assertTrue(run.screen(), run.screen().contains("주문하신 포장이 준비되었습니다") && run.screen().contains("적립금: 150000"));
		run.back();
		run.top(Webkong.class);
		assertTrue(run.screen(), run.screen().contains("오늘은 비가 옵니다. 안전운행하세요."));
		run.back();
		run.wait(Duration.ofSeconds(10));
		run.top(MyActivity.class);
	}

	@Test
	public void morningResetsTheCounter() throws Exception {
		clockAt(8, 30);
		AppRun run = new AppRun();
		// With the clock at 08:30 a stored counter time later that morning is reset by the poll:
		// both MyApp's counter and the stored time become 0.
		AppRun.app().getSharedPreferences("PreSet14", 0).edit().putString(MyActivity.KEY_cacbun, "2026-12-17 08:40:00").commit();
		start(run);
		run.wait(Duration.ofSeconds(11));
		assertEquals("0", ((MyApp) AppRun.app()).get_m_cac_cnt());
		assertEquals("0", AppRun.app().getSharedPreferences("PreSet14", 0).getString(MyActivity.KEY_cacbun, ""));
	}

	@Test
	public void fiveOhOneAsksToEndWork() throws Exception {
		// At 05:01 the poll asks the rider whether to end work while the main screen stays in
		// front.
		clockAt(5, 1);
		AppRun run = new AppRun();
		start(run);
		run.wait(Duration.ofSeconds(11));
		assertTrue(AppRun.dialog(), AppRun.dialog().contains("퇴근하시겠습니까?"));
		run.top(MyActivity.class);
	}

	@Test
	public void serviceStopsWithTheMainScreen() throws Exception {
		clockAt(14, 0);
		AppRun run = new AppRun();
		ServiceController<ServiceClass> service = start(run);
		// started a second time, as Android does when the main screen comes back
		service.startCommand(0, 2);
		AppRun.closeAll();
		assertNotNull(shadowOf(AppRun.app()).getNextStoppedService());
		service.destroy();
		// After destroy, moving the phone and waiting 30 seconds must leave the rider's server
		// latitude at its starting 37.4979.
		run.at(37.6, 127.1).wait(Duration.ofSeconds(30));
		assertEquals("no poll after the stop", "37.4979", run.server.rider("101").get("lat"));
	}
}

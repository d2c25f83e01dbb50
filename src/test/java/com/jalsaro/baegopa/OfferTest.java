/*
 * Covers taking an open order: tapping a row opens the offer screen OrdYn, accepting moves to
 * OrdDetail and writes the rider and status onto the server's order, while declining or letting
 * the countdown run out leaves it open. The departure and arrival buttons lead to the web maps and
 * to the Google map Mymap3, each of which can also take the order. Helpers reach private fields by
 * reflection: pageSays() calls the WebView's HybridApp bridge as the page would, lastPage() reads
 * the last URL loaded, and pollsOnlyWhileShown() checks the mHandler1 poll. Network failures come
 * from adding script names to run.server.down.
 */
package com.jalsaro.baegopa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.google.android.gms.maps.GoogleMap;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Taking an open order: the offer screen OrdYn and the map screens. */
@RunWith(RobolectricTestRunner.class)
public class OfferTest {

	@After
	public void close() {
		AppRun.closeAll();
	}

	private static void tapOrder(AppRun run, String seq) throws Exception {
		// Rows are picked by order number, not by position in the list.
		run.tapRow(R.id.TableLayout1, seq);
	}

	/** The page's JavaScript bridge (HybridApp.setMessage), called as the map page would. */
	private static void pageSays(AppRun run, String lat, String lng, String lat1, String lng1) throws Exception {
		// mWebView is read by name from whichever screen is on top; a screen without that field
		// makes this throw NoSuchFieldException.
		Field f = run.top().getClass().getDeclaredField("mWebView");
		f.setAccessible(true);
		Object bridge = shadowOf((WebView) f.get(run.top())).getJavascriptInterface("HybridApp");
		// The four strings are passed in the order lat, lng, lat1, lng1; settle() then lets the
		// work the call queued run.
		Method m = bridge.getClass().getMethod("setMessage", String.class, String.class, String.class, String.class);
		m.setAccessible(true);
		m.invoke(bridge, lat, lng, lat1, lng1);
		run.settle();
	}

	private static String lastPage(AppRun run) throws Exception {
		Field f = run.top().getClass().getDeclaredField("mWebView");
		f.setAccessible(true);
		// The last loaded URL includes javascript: URLs, which is how pushes to the page are
		// observed.
		return shadowOf((WebView) f.get(run.top())).getLastLoadedUrl();
	}

	@Test
	public void offerShowsTheOrderAndClosesWhenTheCountdownEnds() throws Exception {
		AppRun run = new AppRun().phone("01011112222").launch();
		tapOrder(run, "1001");
		OrdYn offer = run.top(OrdYn.class);
		assertEquals("맛있는치킨", run.text(R.id.txtstore));
		assertEquals(View.VISIBLE, offer.findViewById(R.id.YN1).getVisibility());
		assertTrue(run.text(R.id.ordyes), run.text(R.id.ordyes).startsWith("예 = "));
		// 95 seconds outlasts the offer's countdown: the screen finishes on its own and the order
		// stays at status 01, untaken.
		run.wait(Duration.ofSeconds(95));
		assertTrue(offer.isFinishing() || offer.isDestroyed());
		assertEquals("01", run.server.order("1001").get("F_STATUS"));
	}

	@Test
	public void acceptTakesTheOrderAndOpensIt() throws Exception {
		AppRun run = new AppRun().phone("01011112222").launch();
		tapOrder(run, "1001");
		assertEquals("1", ((MyApp) AppRun.app()).get_m_order_jcnt());
		run.click(R.id.ordyes);
		run.top(OrdDetail.class);
		// Accepting writes rider 101, the rider behind phone 01011112222, and status 03 onto the
		// order.
		assertEquals("101", run.server.order("1001").get("F_KISA_SEQ"));
		assertEquals("03", run.server.order("1001").get("F_STATUS"));
	}

	@Test
	public void declineFreesAHeldOrder() throws Exception {
		AppRun run = new AppRun();
		// This is set before launch, and the launch itself lands on OrdYn holding order 1005 for
		// this rider; declining clears F_KISA_SEQ and sets v_gbn to 1.
		run.server.order("1005").put("F_CUST_ADDRDONGNM1", "");
		run.phone("01044445555").launch();
		run.top(OrdYn.class);
		run.click(R.id.ordno);
		assertEquals("", run.server.order("1005").get("F_KISA_SEQ"));
		run.top(MyActivity.class);
		assertEquals("1", ((MyApp) AppRun.app()).get_v_gbn());
	}

	@Test
	public void designatedOfferWithoutCountdownIsTaken() throws Exception {
		// Option 10 set to 1 and F_SECOND1 5 for rider 107 give a designated offer without the
		// countdown; accepting still moves order 1005 to 03.
		AppRun.app().getSharedPreferences("PreSet12", 0).edit().putString(MyActivity.KEY_option10, "1").commit();
		AppRun run = new AppRun();
		run.server.rider("107").put("F_SECOND1", "5");
		run.phone("01044445555").launch();
		run.top(OrdYn.class);
		run.click(R.id.ordyes);
		run.top(OrdDetail.class);
		assertEquals("03", run.server.order("1005").get("F_STATUS"));
	}

	@Test
	public void acceptLostOnTheNetworkKeepsTheOfferAndTheMaps() throws Exception {
		AppRun run = new AppRun().phone("01011112222").launch();
		tapOrder(run, "1001");
		// Both save scripts are down, so the accept fails whichever one the app calls; the app
		// must report a network error, not claim the order is already taken, and stay on OrdYn.
		run.server.down.add("delvsave1_0616.asp");
		run.server.down.add("delvsave1_0628.asp");
		run.click(R.id.ordyes);
		assertTrue(ShadowToast.showedToast("통신오류"));
		assertFalse(AppRun.dialog(), AppRun.dialog().contains("이미 배차된 오더입니다."));
		run.top(OrdYn.class);
		run.click(R.id.btndeparture);
		// Each map is visited in turn: its take button cmd1 fails with the same toast and leaves
		// that map in front, then gmap or mapopen opens the next; nothing is clicked after Mymap.
		for (Class<?> map : new Class<?>[] {Mymapn.class, Mymap3.class, Mymap.class}) {
			ShadowToast.reset();
			run.click(R.id.cmd1);
			assertTrue(map.getSimpleName(), ShadowToast.showedToast("통신오류"));
			assertSame(map, run.top().getClass());
			if (map != Mymap.class) run.click(map == Mymapn.class ? R.id.gmap : R.id.mapopen);
		}
		// After every failed attempt the order is still open.
		assertEquals("01", run.server.order("1001").get("F_STATUS"));
	}

	@Test
	public void orderTakenMeanwhileIsRefused() throws Exception {
		AppRun run = new AppRun().phone("01011112222").launch();
		tapOrder(run, "1002");
		// Rider 106 takes order 1002 on the server between opening the offer and accepting, so the
		// accept finds the order already assigned and it keeps rider 106.
		run.server.handle("delvsave1_0616.asp", Map.of("f_seq", "1002", "my_seq", "106"));
		run.click(R.id.ordyes);
		assertTrue(AppRun.dialog(), AppRun.dialog().contains("이미 배차된 오더입니다."));
		run.answer(DialogInterface.BUTTON_POSITIVE);
		run.top(MyActivity.class);
		assertEquals("106", run.server.order("1002").get("F_KISA_SEQ"));
	}

	@Test
	public void sharedOrdersCoolDownAfterTheLimit() throws Exception {
		// Rider 01022223333 reaches the shared-order limit after one take: tapping order 1008
		// afterwards shows a 10 minute cooldown toast and no offer opens.
		AppRun run = new AppRun().phone("01022223333").launch();
		tapOrder(run, "1001");
		run.click(R.id.ordyes);
		run.top(OrdDetail.class);
		run.click(R.id.ordclose);
		run.top(MyActivity.class);
		tapOrder(run, "1008");
		assertTrue(ShadowToast.showedToast("공유오더 접수제한 10분"));
		run.top(MyActivity.class);
	}

	/** The page is polled only while the map shows, by one chain. */
	private static void pollsOnlyWhileShown(AppRun run) throws Exception {
		// While the screen is resumed mHandler1 must hold a message with what 0, and none while
		// paused, so pausing stops the poll.
		Field poll = run.top().getClass().getDeclaredField("mHandler1");
		poll.setAccessible(true);
		android.os.Handler handler = (android.os.Handler) poll.get(run.top());
		// The last controller in run.stack belongs to the screen on top; pausing and resuming it
		// drives the same lifecycle the phone would.
		run.stack.get(run.stack.size() - 1).pause();
		assertFalse(handler.hasMessages(0));
		run.stack.get(run.stack.size() - 1).resume();
		assertTrue(handler.hasMessages(0));
	}

	@Test
	public void mapOfAnOpenOrderTakesIt() throws Exception {
		AppRun run = new AppRun().phone("01011112222").launch();
		TableLayout rows = run.top().findViewById(R.id.TableLayout1);
		((TableRow) rows.getChildAt(0)).getChildAt(5).performClick();
		run.settle();
		run.top(Mymapmain.class);
		String seq = ((MyApp) AppRun.app()).get_v_seq();
		// Placing the phone at 37.4979,127.0276 and waiting 2 seconds makes the page receive
		// setMessage1 with those coordinates.
		run.at(37.4979, 127.0276).wait(Duration.ofSeconds(2));
		assertEquals("javascript:setMessage1('37.4979','127.0276','2')", lastPage(run));
		pollsOnlyWhileShown(run);
		// The first take fails on the network and the second, with the script back, succeeds, so a
		// failed attempt must leave the button usable.
		run.server.down.add("delvsave1_0616.asp");
		run.click(R.id.cmd1);
		assertTrue(ShadowToast.showedToast("통신오류"));
		run.server.down.clear();
		run.click(R.id.cmd1);
		run.top(OrdDetail.class);
		assertEquals("101", run.server.order(seq).get("F_KISA_SEQ"));
	}

	@Test
	public void webMapsRouteWithThePagesCoordinatesAndSwitch() throws Exception {
		AppRun run = new AppRun().phone("01011112222").launch();
		tapOrder(run, "1001");
		run.click(R.id.btndeparture);
		run.top(Mymapn.class);
		assertEquals(View.VISIBLE, run.top().findViewById(R.id.cmd1).getVisibility());
		// The page reports coordinates through the bridge; the route intent then carries the first
		// pair as ep and asks for a car route.
		pageSays(run, "37.5005", "127.0360", "37.5112", "127.0290");
		run.click(R.id.mapsubway);
		Intent route = run.outside.get(run.outside.size() - 1);
		assertTrue(route.getDataString(), route.getDataString().contains("&ep=37.5005,127.0360&by=CAR"));
		// a phone without the route app
		shadowOf(AppRun.app()).checkActivities(true);
		run.click(R.id.mapsubway);
		assertTrue(ShadowToast.showedToast("길찾기 앱이 설치되어 있지 않습니다"));
		shadowOf(AppRun.app()).checkActivities(false);
		run.click(R.id.gmap);
		run.top(Mymap3.class);
		run.click(R.id.mapopen);
		run.top(Mymap.class);
		pollsOnlyWhileShown(run);
		run.click(R.id.cmd1);
		run.top(OrdDetail.class);
		assertEquals("03", run.server.order("1001").get("F_STATUS"));
	}

	private static GoogleMap googleMap(AppRun run) throws Exception {
		// Mymap3 keeps its GoogleMap in a private field named map; its markers and polylines are
		// read directly.
		Field f = Mymap3.class.getDeclaredField("map");
		f.setAccessible(true);
		return (GoogleMap) f.get(run.top(Mymap3.class));
	}

	@Test
	public void googleMapDrawsTheRouteAndTheRidersOtherOrders() throws Exception {
		// Map setting 2 makes btnarrive open the Google map; option 13 decides whether the rider's
		// other orders are drawn, 2 drawing only this order and 1 adding them.
		AppRun.app().getSharedPreferences("PreSetmapset", 0).edit().putString(MyActivity.KEY_myset, "2").commit();
		AppRun.app().getSharedPreferences("prefsorder13", 0).edit().putString(MyActivity.KEY_option13, "2").commit();
		AppRun run = new AppRun().phone("01011112222").launch();
		tapOrder(run, "1001");
		run.click(R.id.btnarrive);
		// Seoul, then this order's departure and arrival joined by a line
		assertEquals(3, googleMap(run).markers.size());
		assertEquals(1, googleMap(run).polylines.size());
		assertEquals(37.5112, googleMap(run).getCameraPosition().target.latitude, 1e-9);
		// Preferences survive closeAll, so only option 13 is changed before the second launch.
		AppRun.closeAll();

		AppRun.app().getSharedPreferences("prefsorder13", 0).edit().putString(MyActivity.KEY_option13, "1").commit();
		run = new AppRun().phone("01011112222").launch();
		tapOrder(run, "1001");
		run.click(R.id.btnarrive);
		// and the rider's two orders (1004, 1006) from the server, a pair of markers and a line each
		assertEquals(3 + 2 * 2, googleMap(run).markers.size());
		assertEquals(3, googleMap(run).polylines.size());
		Mymap3 map = run.top(Mymap3.class);
		run.click(R.id.cmd1);
		run.top(OrdDetail.class);
		// the location loop ends with the screen
		assertFalse(map.mHandler1.hasMessages(0));
		AppRun.closeAll();

		// the other orders are not had: the route is still drawn
		run = new AppRun().phone("01011112222").launch();
		// mymap.asp is taken down after launch but before the map opens, so only the other orders
		// are missing and the map still shows its own 3 markers.
		run.server.down.add("mymap.asp");
		tapOrder(run, "1001");
		run.click(R.id.btnarrive);
		assertEquals(3, googleMap(run).markers.size());
	}

}

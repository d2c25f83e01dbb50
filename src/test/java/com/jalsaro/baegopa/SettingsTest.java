/*
 * Checks that the main screen's tab1 fragment and the settings screens it opens store preferences
 * that later screens act on. Each test either seeds SharedPreferences before launch and checks
 * what MyActivity and MyApp picked up, or chooses an option on Myfare, Mydistance or Callset and
 * then checks the open-order list or the stored value. choose() clicks a labelled button and
 * settles; openList() collects the texts of the open-order table so a filter can be judged by
 * which order numbers appear.
 */
package com.jalsaro.baegopa;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Tab1 and the settings screens the main screen opens: Myfare, Mydistance, Callset. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@After
	public void close() {
		AppRun.closeAll();
	}

	private static void choose(AppRun run, String label) throws Exception {
		run.button(label).performClick();
		run.settle();
	}

	private static String openList(AppRun run) {
		StringBuilder sb = new StringBuilder();
		AppRun.texts(run.top().findViewById(R.id.TableLayout1), sb);
		return sb.toString();
	}

	@Test
	public void tab1CopiesSettingsAndRestylesHeaders() throws Exception {
		// Seeded before launch because they are read when the main screen starts: option9 ends up
		// in MyApp and font size 22 in the static MyActivity.g_textsize.
		AppRun.app().getSharedPreferences("PreSet11", 0).edit().putString(MyActivity.KEY_option9, "2").commit();
		AppRun.app().getSharedPreferences("PreSet", 0).edit().putString(MyActivity.KEY_fontsize, "22").commit();
		AppRun run = new AppRun().phone("01011112222").launch();
		MyActivity main = run.top(MyActivity.class);
		assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab1").isResumed());
		MyApp app = (MyApp) AppRun.app();
		assertEquals("2", app.get_m_KEY_option9());
		assertEquals(22, MyActivity.g_textsize);
		// With these settings the fare header is drawn black.
		assertEquals(Color.BLACK, ((TextView) main.findViewById(R.id.txtfare1)).getCurrentTextColor());
	}

	@Test
	public void recreatedMainScreenKeepsTab1AndTheBottomSetting() throws Exception {
		// Bottom visibility 1 hides the bottom frame, and this must survive a recreate along with
		// tab1 being restored by tag.
		AppRun.app().getSharedPreferences("prefstrchkbotvisible", 0).edit().putString(MyActivity.KEY_botvisible, "1").commit();
		AppRun run = new AppRun().phone("01011112222").launch();
		assertEquals(View.GONE, run.top().findViewById(R.id.Frmbot1).getVisibility());
		// stack.get(0) is the main screen's controller; recreate() rebuilds the activity as a
		// configuration change would.
		run.stack.get(0).recreate();
		run.settle();
		MyActivity main = run.top(MyActivity.class);
		assertEquals(View.GONE, main.findViewById(R.id.Frmbot1).getVisibility());
		assertNotNull(main.getSupportFragmentManager().findFragmentByTag("tab1"));
	}

	@Test
	public void fareFilterIsChosenAndSent() throws Exception {
		AppRun run = new AppRun().phone("01011112222").launch();
		run.click(R.id.cmdfare);
		run.top(Myfare.class);
		// Choosing 5000 returns to the main screen with the list filtered: 1008 shows, 1001 and
		// 1002 do not.
		choose(run, "5000");
		run.top(MyActivity.class);
		String open = openList(run);
		assertTrue(open, open.contains("1008") && !open.contains("1001") && !open.contains("1002"));
	}

	@Test
	public void distanceFilterIsChosenAndSent() throws Exception {
		AppRun run = new AppRun().phone("01011112222").launch();
		run.click(R.id.distance);
		// 3km keeps 1001 and 1002 and drops 1008, and the distance button shows the chosen label.
		choose(run, "3km");
		run.top(MyActivity.class);
		assertEquals("3km", run.text(R.id.distance));
		String open = openList(run);
		assertTrue(open, open.contains("1001") && open.contains("1002") && !open.contains("1008"));
	}

	@Test
	public void callSettingsAreStoredForTheLists() throws Exception {
		AppRun run = new AppRun();
		// Callset is built directly, without the main screen, so it is the only screen and closing
		// it empties the stack.
		run.stack.add(Robolectric.buildActivity(Callset.class).setup());
		// The value stored after the tap differs from the label that was tapped.
		choose(run, "오더보기: 오더2줄보기");
		assertEquals("오더1줄보기", AppRun.app().getSharedPreferences("PreSet13", 0).getString(MyActivity.KEY_order, ""));
		// Map N stores 1 under the map setting.
		choose(run, "지도: 지도N");
		assertEquals("1", AppRun.app().getSharedPreferences("PreSetmapset", 0).getString(MyActivity.KEY_myset, ""));
		choose(run, "닫기");
		assertTrue(run.stack.isEmpty());
		// The next launch reads both: the one-line table view is visible and MyApp's map setting
		// is 1.
		run.phone("01011112222").launch();
		assertEquals(View.VISIBLE, run.top().findViewById(R.id.TableLayout1view).getVisibility());
		assertEquals("1", ((MyApp) AppRun.app()).get_m_KISA_MAP());
	}
}

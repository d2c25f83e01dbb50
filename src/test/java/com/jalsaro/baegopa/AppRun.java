package com.jalsaro.baegopa;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.Backend;
import standin.StandInServer;

/**
 * Runs the app the way a phone would: starts it from the launcher against the stand-in server,
 * lets its background work and messages finish, and starts each activity the app asks for,
 * keeping a back stack (FLAG_ACTIVITY_CLEAR_TOP closes what lies above an earlier instance).
 */
public class AppRun {
	public final Backend server;
	public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

	private static AppRun last;
	private static final Map<Field, Object> fresh = new HashMap<>();

	public AppRun() throws Exception {
		last = this;
		freshProcess();
		server = StandInServer.start().backend;
		server.reset();
		// a phone where the rider allowed the phone state the app asks for
		shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		// a phone with location on: GPS and network positioning both allowed
		LocationManager location = app().getSystemService(LocationManager.class);
		shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
	}

	/** Closes what the last run left open (its activities, with their socket); for @After. */
	public static void closeAll() {
		if (last == null) return;
		while (!last.stack.isEmpty()) close(last.stack.remove(last.stack.size() - 1));
		last = null;
	}

	/**
	 * Each test is a new start of the app: its classes' static fields get back the values they
	 * had when first loaded, as in a new process.
	 */
	private static void freshProcess() throws Exception {
		if (fresh.isEmpty()) {
			File dir = new File("target/classes/com/jalsaro/baegopa");
			for (String file : dir.list()) {
				if (!file.endsWith(".class") || file.startsWith("R.") || file.startsWith("R$")) continue;
				Class<?> type = Class.forName("com.jalsaro.baegopa." + file.replace(".class", ""));
				for (Field f : type.getDeclaredFields()) {
					if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
						f.setAccessible(true);
						fresh.put(f, f.get(null));
					}
				}
			}
		}
		for (Map.Entry<Field, Object> e : fresh.entrySet()) e.getKey().set(null, e.getValue());
	}

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Stores the rider's phone number, as Idlogin does. */
	public AppRun phone(String number) {
		app().getSharedPreferences("PreSetID", 0).edit().putString(MyActivity.KEY_ID, number).commit();
		return this;
	}

	/** Starts the app as the launcher does and follows it until it rests. */
	public AppRun launch() throws Exception {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName(app(), MyActivity.class.getName());
		app().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		return settle();
	}

	public Activity top() {
		return stack.get(stack.size() - 1).get();
	}

	@SuppressWarnings("unchecked")
	public <T extends Activity> T top(Class<T> type) {
		Activity a = top();
		if (!type.isInstance(a)) throw new AssertionError("on top: " + a.getClass().getSimpleName() + ", not " + type.getSimpleName());
		return (T) a;
	}

	/** Runs what is due on the main thread, waits for background tasks, starts and closes activities. */
	public AppRun settle() throws Exception {
		int quiet = 0;
		for (int i = 0; i < 400 && quiet < 4; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			boolean moved = followStarts();
			ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
			boolean busy = pool.getActiveCount() > 0 || !pool.getQueue().isEmpty() || !shadowOf(Looper.getMainLooper()).isIdle();
			// as on a phone, a finished screen goes away a little later, after the work it started
			if (!busy && quiet > 0) moved |= dropFinished();
			quiet = moved || busy ? 0 : quiet + 1;
			Thread.sleep(busy ? 20 : 10);
		}
		return this;
	}

	/** A GPS fix at this place, as the phone's location service reports it. */
	public AppRun at(double lat, double lng) throws Exception {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(lat);
		fix.setLongitude(lng);
		fix.setTime(System.currentTimeMillis());
		shadowOf(app().getSystemService(LocationManager.class)).simulateLocation(fix);
		return settle();
	}

	/** Lets the clock run on, as time passes on the phone. */
	public AppRun wait(Duration time) throws Exception {
		for (long s = 0; s < time.getSeconds(); s++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			settle();
		}
		return this;
	}

	public AppRun click(int id) throws Exception {
		View v = top().findViewById(id);
		if (v == null) throw new AssertionError("no view " + id + " on " + top().getClass().getSimpleName());
		v.performClick();
		return settle();
	}

	/** The phone's Back key, pressed and let go. */
	public AppRun back() throws Exception {
		top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		return settle();
	}

	/** Taps the row of a list (a TableLayout of the top screen) that shows this order seq. */
	public AppRun tapRow(int table, String seq) throws Exception {
		ViewGroup rows = top().findViewById(table);
		for (int i = 0; i < rows.getChildCount(); i++) {
			ViewGroup row = (ViewGroup) rows.getChildAt(i);
			if (!row.hasOnClickListeners()) continue;
			for (int c = 0; c < row.getChildCount(); c++) {
				View cell = row.getChildAt(c);
				if (cell instanceof TextView && ((TextView) cell).getText().toString().equals(seq)) {
					row.performClick();
					return settle();
				}
			}
		}
		throw new AssertionError("no row of order " + seq);
	}

	/** The button of the top screen that shows this label. */
	public Button button(String label) {
		ArrayList<View> found = new ArrayList<>();
		top().getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
		for (View v : found) {
			if (v instanceof Button && ((Button) v).getText().toString().equals(label)) return (Button) v;
		}
		throw new AssertionError("no button " + label + " on " + top().getClass().getSimpleName());
	}

	public String text(int id) {
		return ((TextView) top().findViewById(id)).getText().toString();
	}

	/** Every visible text of the top activity, in screen order. */
	public String screen() {
		StringBuilder sb = new StringBuilder();
		texts(top().getWindow().getDecorView(), sb);
		return sb.toString();
	}

	public static void texts(View v, StringBuilder sb) {
		if (v.getVisibility() != View.VISIBLE) return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append(" | ");
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
		}
	}

	/** The message of the dialog showing last, or "" when none shows. */
	public static String dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		if (d == null || !d.isShowing()) return "";
		StringBuilder sb = new StringBuilder();
		texts(d.getWindow().getDecorView(), sb);
		return sb.toString();
	}

	/** Presses a button of the alert dialog showing last. */
	public AppRun answer(int which) throws Exception {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
		return settle();
	}

	private boolean followStarts() {
		boolean moved = false;
		Intent next;
		while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
			ResolveInfo target = next.getComponent() == null ? app().getPackageManager().resolveActivity(next, 0) : null;
			String name = next.getComponent() != null ? next.getComponent().getClassName()
					: target == null ? null : target.activityInfo.name;
			Class<? extends Activity> type = activityClass(name);
			if (type == null) {
				outside.add(next);
				continue;
			}
			if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
				for (int i = 0; i < stack.size(); i++) {
					if (stack.get(i).get().getClass() == type) {
						while (stack.size() > i + 1) close(stack.remove(stack.size() - 1));
						if ((next.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
							stack.get(i).newIntent(next).resume();
							type = null;
						} else {
							close(stack.remove(i));
						}
						break;
					}
				}
			}
			if (type != null) {
				if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
				stack.add(Robolectric.buildActivity(type, next).setup());
			}
			moved = true;
		}
		return moved;
	}

	/** Intents the app sent to other apps (dialer, SMS, maps, card apps). */
	public final List<Intent> outside = new ArrayList<>();

	private boolean dropFinished() {
		boolean moved = false;
		for (int i = stack.size() - 1; i >= 0; i--) {
			if (stack.get(i).get().isFinishing()) {
				boolean wasTop = i == stack.size() - 1;
				close(stack.remove(i));
				if (wasTop && !stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
				moved = true;
			}
		}
		return moved;
	}

	private static void close(ActivityController<? extends Activity> c) {
		try {
			c.pause().stop().destroy();
		} catch (IllegalStateException | NullPointerException alreadyGone) {
			// an activity that never got far enough to be paused
		}
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> activityClass(String name) {
		if (name == null || !name.startsWith("com.jalsaro.baegopa.")) return null;
		try {
			return (Class<? extends Activity>) Class.forName(name);
		} catch (ClassNotFoundException e) {
			return null;
		}
	}
}

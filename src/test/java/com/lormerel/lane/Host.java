/*
 * Keeps its own back stack of ActivityControllers, with maps from each pushed activity to its
 * caller, its intent and its request code. Results can then go back the way Android sends them.
 * settle() moves the main looper's clock by 100 ms steps, and follow() turns the services and
 * activities the app started, and the activities it finished, into changes to that stack. Finger
 * methods find a view by its id name, in a shown popup, then a shown dialog, then the top screen.
 * They dispatch real touch or key events there. screen() dumps the visible texts for failure
 * messages. A test must start a screen (start, startApp or login) before anything that reads
 * top(), which is null until then.
 */
package com.lormerel.lane;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lormerel.lane.activity.EntryActivity;
import com.lormerel.lane.activity.LoginActivity;
import com.lormerel.lane.activity.MainActivtiy;
import com.lormerel.lane.net.RequestUrl;
import com.lormerel.lane.util.CUtil;
import com.lormerel.lane.util.SharedPreferencesUtil;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ContentHandler;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import lane.server.LaneServer;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * Plays the Android host for the tests and the start: starts the server stand-in once per JVM and
 * points the app at it, starts the activities and services that the app's own code asks for, hands
 * results back, lets the main looper and the clock run, and plays the user's fingers (on what shows only)
 * and the outside apps and system that the app asks (camera, album, crop, notifications).
 */
public class Host {

	/**
	 * One server for the whole JVM, shared by every Host, so data posted by one test is seen by
	 * later ones.
	 */
	private static LaneServer server;

	/** Starts the server stand-in (once per JVM) and sets lane.server to it. */
	public static synchronized String server() {
		// The method is synchronized, so two first callers still start only one server.
		if (server == null) {
			// as on Android, URL.getContent() of a picture is its stream (the JVM would decode it)
			try {
				// Java allows this factory to be set only once per JVM, and any later call throws
				// an Error.
				URLConnection.setContentHandlerFactory(type -> new ContentHandler() {
					@Override
					public Object getContent(URLConnection c) throws IOException {
						return c.getInputStream();
					}
				});
			} catch (Error alreadySet) {
				// set by an earlier sandbox of this JVM
			}
			// Port 0 lets the system pick a free port, and url() carries it.
			server = LaneServer.start(0);
			System.setProperty("lane.server", server.url());
		}
		return server.url();
	}

	/** Runs the steps while the server stand-in holds its answers: the requests they make stay under way. */
	public static void held(Runnable steps) {
		// Every Host constructor has called server() before, so server is not null here. The lock
		// is held on the test thread while the steps run, and is released when they return.
		synchronized (server) {
			steps.run();
		}
	}

	/** Points the app at a server that takes requests and never answers; once it is closed they fail. */
	public static ServerSocket mute() throws IOException {
		// The socket accepts connections into its backlog but never reads them, so requests
		// connect and then wait. The caller closes it, usually with try-with-resources, and must
		// restore RequestUrl.ip itself.
		ServerSocket s = new ServerSocket(0);
		RequestUrl.ip = "http://127.0.0.1:" + s.getLocalPort();
		return s;
	}

	/** Posts a form to the server stand-in, as another client would: an app action (e.g. "userEntry_login") or a path. */
	public static JSONObject post(String action, Object... kv) throws Exception {
		StringBuilder form = new StringBuilder();
		// kv holds names and values in turn, and only the values are URL-encoded. ("phone", "138",
		// "password", "123456") gives phone=138&password=123456. An odd count throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < kv.length; i += 2) {
			form.append(i > 0 ? "&" : "").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1] + "", "UTF-8"));
		}
		// An action starting with "/" is taken as a whole path on the server. Any other action
		// goes under /CreatorWorkshop/mobile/.
		HttpURLConnection c = (HttpURLConnection) new URL(server() + (action.startsWith("/") ? action : "/CreatorWorkshop/mobile/" + action)).openConnection();
		// Writing a body makes HttpURLConnection send a POST.
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(form.toString().getBytes(StandardCharsets.UTF_8));
		}
		// The reply must be a JSON object. An HTTP error status makes getInputStream throw.
		try (InputStream in = c.getInputStream()) {
			return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	/** The code that the SMS stand-in last sent to this phone (to any phone when null), read from its log line as
	 *  the user reads it on the phone; null when none was sent. */
	public static String sms(String phone) {
		String code = null;
		// A null phone leaves the prefix "verification code for ", which every such line starts
		// with.
		String line = "verification code for " + (phone == null ? "" : phone + ":");
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SMSSDK")) {
			if (item.msg.startsWith(line)) {
				// The code is the last word of the line. The loop keeps going, so the newest
				// matching line wins.
				code = item.msg.substring(item.msg.lastIndexOf(' ') + 1);
			}
		}
		return code;
	}

	/**
	 * The activity at the last index is the top screen.
	 */
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	/**
	 * Only activities pushed by launch() have a caller and a request code. Those from start() have
	 * just their intent.
	 */
	private final Map<Activity, Activity> callers = new HashMap<>();
	private final Map<Activity, Intent> startIntents = new HashMap<>();
	private final Map<Activity, Integer> requestCodes = new HashMap<>();
	/** Intents the app sent outside itself (camera, album, browser...). */
	public final List<Intent> outside = new ArrayList<>();
	/**
	 * Counts the outside intents that screen() has already reported, so each is printed once.
	 */
	private int outsideShown;
	/**
	 * The toast count at creation is the baseline, so screen() reports only toasts shown after it.
	 */
	private int toasts = ShadowToast.shownToastCount();
	/** Told of each screen as soon as the app has made it (the start prints it). */
	public Consumer<Host> onScreen;

	/** Set when the app ended its process (System.exit): the host runs no more of it. */
	public boolean ended;

	public Host() {
		server();
		// Registering MediaScan under the media store's authority lets the app's camera code
		// resolve a file Uri.
		Robolectric.setupContentProvider(MediaScan.class, MediaStore.AUTHORITY);
		// the host plays the system: the app's call to end its process ends the app, not the JVM
		Thread app = Thread.currentThread();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				// Only an exit from the thread that made the Host is stopped and marked as ended.
				// An exit on any other thread goes ahead.
				if (Thread.currentThread() == app) {
					ended = true;
					throw new SecurityException("the app ended its process (" + status + ")");
				}
			}

			// Empty checks let every other action go through, so the manager only affects exits.
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkPermission(Permission perm, Object context) {
			}
		});
	}

	/** Starts an activity the way the launcher does, then lets the app run. */
	public <T extends Activity> T start(Class<T> cls, Intent intent) {
		// setup() runs create, start, postCreate, resume and makes the activity visible.
		ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
		stack.add(c);
		startIntents.put(c.get(), intent);
		shown();
		settle(5);
		return c.get();
	}

	/** A later start of the app (the first one has been seen): splash, then the screen it routes to. */
	public Activity startApp() {
		// firstApp set to true marks the first run as already seen, so the splash routes the way a
		// later start does.
		new SharedPreferencesUtil(RuntimeEnvironment.getApplication()).saveBoolean("firstApp", true);
		start(EntryActivity.class, new Intent(Intent.ACTION_MAIN));
		waitFor("the splash to route on", () -> !(top() instanceof EntryActivity));
		return top();
	}

	/** Starts the app and logs in on its login screen; returns the main screen. */
	public MainActivtiy login(String phone, String password) {
		startApp();
		waitFor(LoginActivity.class);
		type("lg_admin", phone).type("lg_pwd", password).click("lg_bt");
		return waitFor(MainActivtiy.class);
	}

	public Activity top() {
		// The stack is empty before any start, and top() then gives null.
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	/** Lets the clock run by steps of 100 ms while following what the app starts. */
	public void settle(int steps) {
		// Once the app has ended its process, no more steps run.
		for (int i = 0; i < steps && !ended; i++) {
			// idleFor moves the main looper's clock forward by 100 ms and runs every message that
			// falls due.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			follow();
			if (top() != null) {
				frame(top().getWindow().getDecorView());
			}
			// The 10 ms of real sleep let request threads and the server move on between steps of
			// the app's clock.
			pause(10);
		}
	}

	/** What a device's frame does besides its pixels: a view that scrolls by itself (the banner turning to its next
	 *  page) moves on. The host draws no frames, so such a scroll would stay half done and catch the next finger. */
	private static void frame(View v) {
		// computeScroll advances a Scroller-driven scroll, one step per call.
		v.computeScroll();
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				frame(((ViewGroup) v).getChildAt(i));
			}
		}
	}

	/** Lets the app run until what the screen shows has stayed the same for 3 s of its clock with no request
	 *  under way, or for at most 30 s of real time. */
	public void settleUntilStill() {
		// still counts the steps in a row where the screen was unchanged and no AsyncTask was
		// running or queued. Thirty steps of 100 ms make the 3 s.
		long end = System.currentTimeMillis() + 30000;
		String shown = null;
		int still = 0;
		ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		while (!ended && still < 30 && System.currentTimeMillis() < end) {
			settle(1);
			// Reading without news leaves the toast and outside counters alone. It also adds the
			// stack size and the counts, so a new screen, toast or outside intent counts as a
			// change.
			String now = shows(false);
			// Only AsyncTask's shared pool is watched, so requests on other threads do not count
			// as busy.
			boolean busy = tasks.getActiveCount() > 0 || !tasks.getQueue().isEmpty();
			still = now.equals(shown) && !busy ? still + 1 : 0;
			shown = now;
		}
	}

	/** Runs the app until the condition holds; fails after 15 s of real time. */
	public void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		// The condition is tested before any step, so a condition that already holds returns
		// without running the app.
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what + "\n" + screen());
			}
			settle(1);
		}
	}

	public <T extends Activity> T waitFor(Class<T> cls) {
		waitFor(cls.getSimpleName(), () -> cls.isInstance(top()));
		return cls.cast(top());
	}

	private void follow() {
		// The loop repeats until a whole pass changes nothing, because a newly built activity may
		// start services or other activities during its setup.
		boolean again = true;
		while (again) {
			again = false;
			Intent service;
			while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
				runService(service);
				again = true;
			}
			// the started intents are one list for the whole app: the screen on top asked for them
			Activity caller = top();
			ShadowActivity.IntentForResult next;
			// Only the top screen's started intents are read, and each goes onto the stack above
			// it.
			while (caller != null && (next = shadowOf(caller).getNextStartedActivityForResult()) != null) {
				launch(caller, next.intent, next.requestCode);
				again = true;
			}
			// The scan runs from the top down, so removing entry i leaves the indexes below it
			// valid.
			for (int i = stack.size() - 1; i >= 0; i--) {
				Activity a = stack.get(i).get();
				if (a.isFinishing()) {
					finish(i);
					again = true;
				}
			}
		}
	}

	@SuppressWarnings("unchecked")
	private void launch(Activity caller, Intent intent, int requestCode) {
		Class<? extends Activity> cls;
		try {
			// The class comes from the intent's explicit component. An implicit intent has no
			// component, and the NullPointerException, like an unknown class, sends it to outside.
			cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (Exception e) {
			outside.add(intent);
			return;
		}
		ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
		// A screen below that is already finishing is left to finish(), which pauses and stops it
		// itself.
		if (!below.get().isFinishing()) {
			below.pause().stop();
		}
		ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
		stack.add(c);
		callers.put(c.get(), caller);
		startIntents.put(c.get(), intent);
		// -1, as passed by notification(), means no result is expected.
		requestCodes.put(c.get(), requestCode);
		shown();
	}

	private void shown() {
		if (onScreen != null) {
			onScreen.accept(this);
		}
	}

	private void finish(int index) {
		ActivityController<? extends Activity> c = stack.remove(index);
		Activity a = c.get();
		Activity caller = callers.remove(a);
		Integer code = requestCodes.remove(a);
		// A result is sent only to a known caller that started this screen with a request code of
		// 0 or more. The copy of the starting intent is how receiveResult finds the matching
		// request.
		if (caller != null && code != null && code >= 0) {
			Intent asked = new Intent(startIntents.get(a));
			shadowOf(caller).receiveResult(asked, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
		}
		// Only removing the top screen pauses it and brings the new top back through restart and
		// resume. A screen removed from below is just destroyed.
		if (index == stack.size()) {
			c.pause().stop();
			if (!stack.isEmpty() && !top().isFinishing()) {
				stack.get(stack.size() - 1).restart().resume();
			}
		}
		c.destroy();
	}

	@SuppressWarnings("unchecked")
	private void runService(Intent intent) {
		try {
			Class<?> cls = Class.forName(intent.getComponent().getClassName());
			// An IntentService handles its intent at once and is destroyed. Any other service gets
			// one startCommand with start id 1 and stays created.
			if (IntentService.class.isAssignableFrom(cls)) {
				Robolectric.buildIntentService((Class<? extends IntentService>) cls, intent).create().handleIntent().destroy();
			} else {
				Robolectric.buildService((Class<? extends Service>) cls, intent).create().startCommand(0, 1);
			}
		} catch (ClassNotFoundException e) {
			outside.add(intent);
		}
	}

	private static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	// ---- the user's fingers -------------------------------------------------------------------

	/** The shown dialog, if any. */
	public Dialog dialog() {
		// Only the latest dialog is considered, and only while it shows.
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() ? d : null;
	}

	/** Finds a view by its id name in the shown dialog, else in the top screen. */
	public View view(String idName) {
		// getIdentifier gives 0 when there is no such id, and then the platform's own ids are
		// tried, e.g. "list".
		int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", "com.lormerel.lane");
		if (id == 0) {
			id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", "android");
		}
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// The first match wins, in the order popup, dialog, top screen, so an id in a shown popup
		// hides the same id on the screen.
		View v = popup != null && popup.isShowing() ? popup.getContentView().findViewById(id) : null;
		if (v == null && dialog() != null) {
			v = dialog().findViewById(id);
		}
		if (v == null) {
			v = top().getWindow().getDecorView().findViewById(id);
		}
		if (v == null) {
			throw new AssertionError("no view " + idName + " on\n" + screen());
		}
		return v;
	}

	/** The view, as a finger can touch it: shown on the screen (scrolled to when below it) and enabled. */
	public View touchable(String idName) {
		laidOut();
		View v = view(idName);
		// A view with no window token is not attached, such as a header or footer scrolled out of
		// its list. It gets at most two tries, scrolling the lists to their end first and then to
		// their start.
		for (int end = 1; end >= -1 && v.getWindowToken() == null; end -= 2) {
			// a list's footer or header out of what the list shows: the finger scrolls the lists to that end
			toEnd(top().getWindow().getDecorView(), end);
			settle(1);
		}
		// Passing true asks the parents to scroll at once, without animation.
		v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
		// The view must be shown along with all its parents, and some part of it must be on
		// screen.
		if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) {
			throw new AssertionError(idName + " is not shown on\n" + screen());
		}
		if (!v.isEnabled()) {
			throw new AssertionError(idName + " is not enabled on\n" + screen());
		}
		return v;
	}

	/** Scrolls each list in the view to its end (1) or its start (-1). */
	private static void toEnd(View v, int end) {
		if (v instanceof ListView) {
			ListView list = (ListView) v;
			// Each pass scrolls half a list height, and after 50 passes it stops even if the end
			// has not been reached.
			for (int i = 0; i < 50 && (end > 0 ? list.getLastVisiblePosition() < list.getCount() - 1
					: list.getFirstVisiblePosition() > 0); i++) {
				list.scrollListBy(end * list.getHeight() / 2);
			}
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				toEnd(((ViewGroup) v).getChildAt(i), end);
			}
		}
	}

	/** The window on top: a shown popup, else a shown dialog, else the top screen. */
	private View window() {
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		return popup != null && popup.isShowing() ? popup.getContentView().getRootView()
				: dialog() != null ? dialog().getWindow().getDecorView() : top().getWindow().getDecorView();
	}

	/** Lets the app lay out what has changed (a new page of a list, say), so that a finger finds the screen as it
	 *  shows, not as it stood before: the tap would land on a view that is about to move away. */
	private void laidOut() {
		// At most ten steps are spent waiting for a pending layout.
		for (int i = 0; i < 10 && window().isLayoutRequested(); i++) {
			settle(1);
		}
	}

	/** Taps the screen at (x, y) with a finger, through the window on top. */
	public Host tap(float x, float y) {
		laidOut();
		View root = window();
		int[] at = new int[2];
		// x and y are screen coordinates. Taking away the root's own position gives the
		// coordinates inside it.
		root.getLocationOnScreen(at);
		touch(root, x - at[0], y - at[1], 0, 0);
		settle(5);
		return this;
	}

	/** Taps the view with a finger: the window takes the touch where the view shows. */
	public Host click(String idName) {
		View v = touchable(idName);
		Rect shown = new Rect();
		// The global visible rect is in the root's coordinates, so its centre is where the root
		// takes the touch.
		v.getGlobalVisibleRect(shown);
		touch(v.getRootView(), shown.exactCenterX(), shown.exactCenterY(), 0, 0);
		settle(5);
		return this;
	}

	/**
	 * The text is set directly, with no key events. touchable still requires the field to be shown
	 * and enabled.
	 */
	public Host type(String idName, String text) {
		((EditText) touchable(idName)).setText(text);
		settle(1);
		return this;
	}

	/** Taps row n of a list, counting the rows as the list shows them (headers included); on a pager, shows
	 *  page n and taps it. */
	public Host item(String idName, int n) {
		View v = touchable(idName);
		if (v instanceof ViewPager) {
			// a pager that turns by itself may have turned on meanwhile: the finger taps page n while it stands there
			for (int tries = 0; ((ViewPager) v).getCurrentItem() != n || tries == 0; tries++) {
				// The loop body runs at least once (tries == 0) and repeats while the pager stands
				// elsewhere. Example: a banner that turns from page 2 to page 3 during settle(1)
				// is set back, and the third failure throws.
				if (tries == 3) {
					throw new AssertionError(idName + " does not stay at page " + n + " on\n" + screen());
				}
				((ViewPager) v).setCurrentItem(n, false);
				settle(1);
			}
			// The pager's centre is tapped, so the pager's own click handling runs.
			touch(v, v.getWidth() / 2f, v.getHeight() / 2f, 0, 0);
		} else {
			AdapterView<?> list = (AdapterView<?>) v;
			// Each row is built fresh and clicked through performItemClick. For a ListView with
			// headers, n counts them, because its adapter wraps them.
			View row = list.getAdapter().getView(n, null, list);
			list.performItemClick(row, n, list.getAdapter().getItemId(n));
		}
		settle(5);
		return this;
	}

	/** Presses row n of a list long. */
	public Host longItem(String idName, int n) {
		AdapterView<?> list = (AdapterView<?>) touchable(idName);
		// The long-click listener is called directly, and a list without one throws
		// NullPointerException.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(n, null, list), n,
				list.getAdapter().getItemId(n));
		settle(2);
		return this;
	}

	/** Swipes a pager to its next page. */
	public Host swipe(String idName) {
		ViewPager pager = (ViewPager) touchable(idName);
		// Setting the item without smooth scrolling moves the pager at once. No touch event is
		// sent.
		pager.setCurrentItem(pager.getCurrentItem() + 1, false);
		settle(5);
		return this;
	}

	/** Slides row n of the list (as it shows it) left by dx pixels, as a finger does, and lifts the finger. */
	public View swipe(String idName, int n, int dx) {
		ListView list = (ListView) touchable(idName);
		// n is an adapter position, and the row must be on screen or getChildAt gives null.
		View row = list.getChildAt(n - list.getFirstVisiblePosition());
		// The finger goes down 10 px inside the row's right edge, at mid-height, and moves left.
		touch(list, row.getWidth() - 10, row.getTop() + row.getHeight() / 2f, -dx, 0);
		settle(1);
		return row;
	}

	/** A finger put down at (x, y) of the view, moved by (dx, dy) and lifted. */
	public static void touch(View v, float x, float y, float dx, float dy) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// With any movement, ten MOVE events, 10 ms apart, each cover a tenth of the way. dy = 400
		// gives moves at 40, 80, ... 400. With none, the condition i < 1 is false at once, so only
		// DOWN and UP are sent.
		for (int i = 1; dx != 0 || dy != 0 ? i <= 10 : i < 1; i++) {
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 10f, y + dy * i / 10f, 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
	}

	/** The Back key, as Android delivers it: pressed and released on the window on top (the app's popups all take
	 *  keys). */
	public Host back() {
		// The key goes to the popup or dialog first, when one shows, so Back closes it before the
		// screen.
		View root = window();
		long t = SystemClock.uptimeMillis();
		root.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
		root.dispatchKeyEvent(new KeyEvent(t, t + 100, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
		settle(5);
		return this;
	}

	/** Taps the newest notification: its intent goes to the screen of its class on the stack (those above it
	 *  close), or to a new one. */
	public Host notification() {
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		Notification newest = null;
		for (Notification n : shadowOf(nm).getAllNotifications()) {
			// >= lets a later notification in the list win a tie on when.
			if (newest == null || n.when >= newest.when) {
				newest = n;
			}
		}
		if (newest == null) {
			throw new AssertionError("no notification on\n" + screen());
		}
		// The saved intent is what the PendingIntent would start.
		Intent intent = shadowOf(newest.contentIntent).getSavedIntent();
		for (int i = stack.size() - 1; i >= 0; i--) {
			if (stack.get(i).get().getClass().getName().equals(intent.getComponent().getClassName())) {
				// Screens above the match are finished. follow() removes them, so the match is the
				// top screen when it gets the new intent.
				for (int j = stack.size() - 1; j > i; j--) {
					stack.get(j).get().finish();
				}
				follow();
				stack.get(i).newIntent(intent);
				settle(5);
				return this;
			}
		}
		// When no screen of that class is on the stack, a new one is pushed with no result
		// expected.
		launch(top(), intent, -1);
		settle(5);
		return this;
	}

	/** The newest request of this kind (an action) that the app sent outside itself. */
	public Intent outside(String action) {
		Intent asked = null;
		// The last match in the list is the newest request.
		for (Intent i : outside) {
			if (action.equals(i.getAction())) {
				asked = i;
			}
		}
		return asked;
	}

	/** Answers a request that went outside the app as the system would. */
	public Host answer(Intent asked, int result, Intent data) {
		// The result goes to the top screen, and receiveResult pairs it with that screen's pending
		// request for the same intent.
		shadowOf(top()).receiveResult(asked, result, data);
		settle(5);
		return this;
	}

	/** Answers the newest request that went outside the app with a picture made for it: the album hands back its
	 *  file, the camera writes the file it was given or hands back the bitmap, the crop hands back what it got. */
	public Host answerWithPicture() throws Exception {
		if (outside.isEmpty()) {
			throw new AssertionError("no request has left the app on\n" + screen());
		}
		// Only the newest outside request is answered.
		Intent asked = outside.get(outside.size() - 1);
		Intent data = null;
		int result = Activity.RESULT_OK;
		if (Intent.ACTION_PICK.equals(asked.getAction())) {
			// The album answers with a 96-pixel PNG written to the external cache, as data's Uri.
			data = new Intent().setData(picture(new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "album.png"), 96));
		} else if (MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.getAction())) {
			Uri file = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
			// A camera given EXTRA_OUTPUT writes the picture there and returns no data. Without
			// it, a bitmap comes back under "data".
			if (file != null) {
				picture(new File(file.getPath()), 96);
			} else {
				Bitmap shot = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
				shot.eraseColor(0xff3f7fbf);
				data = new Intent().putExtra("data", shot);
			}
		} else if (CUtil.ACTION_CROP_IMAGE.equals(asked.getAction())) {
			// The crop hands back the Uri it was given, under the app's own result key.
			data = new Intent().putExtra(CUtil.CROP_IMAGE_URI, (Uri) asked.getParcelableExtra(CUtil.IMAGE_URI));
		} else {
			// Any other request is answered as cancelled.
			result = Activity.RESULT_CANCELED;
		}
		return answer(asked, result, data);
	}

	/** A square PNG of one colour, size pixels wide, written to the file. */
	public static Uri picture(File f, int size) throws IOException {
		// Missing parent folders are made first, so ImageIO can create the file.
		f.getParentFile().mkdirs();
		BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(new Color(0x3f7fbf));
		g.fillRect(0, 0, size, size);
		g.dispose();
		ImageIO.write(image, "png", f);
		return Uri.fromFile(f);
	}

	/** The text that view shows the user; fails when the view is not there. */
	public String text(String idName) {
		return ((TextView) view(idName)).getText().toString();
	}

	// ---- what the screen shows ----------------------------------------------------------------

	/** The top screen: its activity, the new toast and the new requests that went outside the app if any, and
	 *  every visible text (a web view: what it was given) with its view id. */
	public String screen() {
		return shows(true);
	}

	private String shows(boolean news) {
		// The first line names the top screen, or "(none)" before any start.
		StringBuilder sb = new StringBuilder("== " + (top() == null ? "(none)" : top().getClass().getSimpleName()) + "\n");
		if (!news) {
			// Without news, the counts are listed instead, so they change the string but reading
			// does not move the counters.
			sb.append(stack.size()).append(' ').append(ShadowToast.shownToastCount()).append(' ').append(outside.size()).append('\n');
		} else {
			// With news, each new toast and each new outside intent is printed once, and the
			// counters advance past them.
			if (ShadowToast.shownToastCount() != toasts) {
				toasts = ShadowToast.shownToastCount();
				sb.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
			}
			for (; outsideShown < outside.size(); outsideShown++) {
				sb.append("outside: ").append(outside.get(outsideShown)).append('\n');
			}
		}
		if (top() != null) {
			texts(top().getWindow().getDecorView(), sb);
		}
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		if (popup != null && popup.isShowing()) {
			sb.append("-- popup\n");
			texts(popup.getContentView(), sb);
		}
		if (dialog() != null) {
			sb.append("-- dialog\n");
			texts(dialog().getWindow().getDecorView(), sb);
		}
		return sb.toString();
	}

	private static void texts(View v, StringBuilder sb) {
		// A view that is not VISIBLE is skipped together with everything inside it.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		CharSequence t = "";
		if (v instanceof TextView) {
			t = ((TextView) v).getText();
		} else if (v instanceof WebView) {
			ShadowWebView web = shadowOf((WebView) v);
			// A web view shows the data from loadDataWithBaseURL, else from loadData, else the url
			// it last loaded.
			t = web.getLastLoadDataWithBaseURL() != null ? web.getLastLoadDataWithBaseURL().data
					: web.getLastLoadData() != null ? web.getLastLoadData().data : web.getLastLoadedUrl();
			t = t == null ? "" : "(web) " + t;
		}
		if (t.length() > 0) {
			// Ids above 0x00ffffff carry a package byte and so have resource names. Generated ids
			// show as "-".
			String id = v.getId() > 0x00ffffff ? v.getResources().getResourceEntryName(v.getId()) : "-";
			// Newlines become spaces, so each view takes exactly one line.
			sb.append(id).append(": ").append(t.toString().replace('\n', ' ')).append('\n');
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				texts(g.getChildAt(i), sb);
			}
		}
	}

	/** Draws the top screen (and its dialog) into a PNG file. */
	public void png(File file) throws Exception {
		file.getParentFile().mkdirs();
		View root = dialog() != null ? dialog().getWindow().getDecorView() : top().getWindow().getDecorView();
		// The root is measured and laid out at a fixed 480x800, which also lays out the live
		// screen at that size.
		int w = 480;
		int h = 800;
		root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, w, h);
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** The system's media store, as far as a camera asked to write into a file needs it: the file keeps its Uri. */
	public static class MediaScan extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			// The file path in arg comes back as a file Uri under EXTRA_STREAM, with no scan made.
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}

		@Override
		public boolean onCreate() {
			// Returning true marks the provider as loaded.
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Queries and all other operations do nothing and return null or 0.
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}

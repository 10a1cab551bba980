package com.lormerel.lane;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.IntentService;
import android.app.Service;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lormerel.lane.activity.EntryActivity;
import com.lormerel.lane.activity.LoginActivity;
import com.lormerel.lane.activity.MainActivtiy;
import com.lormerel.lane.util.SharedPreferencesUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ContentHandler;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import lane.server.LaneServer;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays the Android host for the tests and the start: starts the server stand-in once per JVM and
 * points the app at it, starts the activities and services that the app's own code asks for, hands
 * results back, lets the main looper and the clock run, and plays the user's fingers.
 */
public class Host {

	private static LaneServer server;

	/** Starts the server stand-in (once per JVM) and sets lane.server to it. */
	public static synchronized String server() {
		if (server == null) {
			// as on Android, URL.getContent() of a picture is its stream (the JVM would decode it)
			try {
				URLConnection.setContentHandlerFactory(type -> new ContentHandler() {
					@Override
					public Object getContent(URLConnection c) throws IOException {
						return c.getInputStream();
					}
				});
			} catch (Error alreadySet) {
				// set by an earlier sandbox of this JVM
			}
			server = LaneServer.start(0);
			System.setProperty("lane.server", server.url());
		}
		return server.url();
	}

	/** Posts a form to the server stand-in, as another client would: an app action (e.g. "userEntry_login") or a path. */
	public static JSONObject post(String action, Object... kv) throws Exception {
		StringBuilder form = new StringBuilder();
		for (int i = 0; i < kv.length; i += 2) {
			form.append(i > 0 ? "&" : "").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1] + "", "UTF-8"));
		}
		HttpURLConnection c = (HttpURLConnection) new URL(server() + (action.startsWith("/") ? action : "/CreatorWorkshop/mobile/" + action)).openConnection();
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(form.toString().getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = c.getInputStream()) {
			return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	private final Map<Activity, Activity> callers = new HashMap<>();
	private final Map<Activity, Intent> startIntents = new HashMap<>();
	private final Map<Activity, Integer> requestCodes = new HashMap<>();
	/** Intents the app sent outside itself (camera, album, browser...). */
	public final List<Intent> outside = new ArrayList<>();
	private int toasts = ShadowToast.shownToastCount();
	/** Told of each screen as soon as the app has made it (the start prints it). */
	public Consumer<Host> onScreen;

	public Host() {
		server();
		Robolectric.setupContentProvider(MediaScan.class, MediaStore.AUTHORITY);
	}

	/** Starts an activity the way the launcher does, then lets the app run. */
	public <T extends Activity> T start(Class<T> cls, Intent intent) {
		ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
		stack.add(c);
		startIntents.put(c.get(), intent);
		shown();
		settle(5);
		return c.get();
	}

	/** A later start of the app (the first one has been seen): splash, then the screen it routes to. */
	public Activity startApp() {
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
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	/** Lets the clock run by steps of 100 ms while following what the app starts. */
	public void settle(int steps) {
		for (int i = 0; i < steps; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			follow();
			pause(10);
		}
	}

	/** Runs the app until the condition holds; fails after 15 s of real time. */
	public void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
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
			while (caller != null && (next = shadowOf(caller).getNextStartedActivityForResult()) != null) {
				launch(caller, next.intent, next.requestCode);
				again = true;
			}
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
			cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (Exception e) {
			outside.add(intent);
			return;
		}
		ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
		if (!below.get().isFinishing()) {
			below.pause().stop();
		}
		ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
		stack.add(c);
		callers.put(c.get(), caller);
		startIntents.put(c.get(), intent);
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
		if (caller != null && code != null && code >= 0) {
			Intent asked = new Intent(startIntents.get(a));
			shadowOf(caller).receiveResult(asked, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
		}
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
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() ? d : null;
	}

	/** Finds a view by its id name in the shown dialog, else in the top screen. */
	public View view(String idName) {
		int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", "com.lormerel.lane");
		if (id == 0) {
			id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", "android");
		}
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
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

	public Host click(String idName) {
		view(idName).performClick();
		settle(5);
		return this;
	}

	public Host type(String idName, String text) {
		((EditText) view(idName)).setText(text);
		settle(1);
		return this;
	}

	/** Taps row n of a list, counting the rows as the list shows them (headers included). */
	public Host item(String idName, int n) {
		AdapterView<?> list = (AdapterView<?>) view(idName);
		View row = list.getAdapter().getView(n, null, list);
		list.performItemClick(row, n, list.getAdapter().getItemId(n));
		settle(5);
		return this;
	}

	public Host back() {
		top().onBackPressed();
		settle(5);
		return this;
	}

	/** The texts the user can read, or "" when that view is not there. */
	public String text(String idName) {
		return ((TextView) view(idName)).getText().toString();
	}

	// ---- what the screen shows ----------------------------------------------------------------

	/** The top screen: its activity, the new toast if any, and every visible text with its view id. */
	public String screen() {
		StringBuilder sb = new StringBuilder("== " + (top() == null ? "(none)" : top().getClass().getSimpleName()) + "\n");
		if (ShadowToast.shownToastCount() != toasts) {
			toasts = ShadowToast.shownToastCount();
			sb.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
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
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView) {
			CharSequence t = ((TextView) v).getText();
			if (t.length() > 0) {
				String id = v.getId() > 0x00ffffff ? v.getResources().getResourceEntryName(v.getId()) : "-";
				sb.append(id).append(": ").append(t.toString().replace('\n', ' ')).append('\n');
			}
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
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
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

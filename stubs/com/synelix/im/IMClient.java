// Stand-in for the IM cloud SDK (the RongLian/Cloopen instant-messaging cloud that the chat module of
// com.synelix.example was built on), which can't be had. This small client logs in with the voip account
// and password, sends a message of a kind (text, friend request, system notice) to an account and receives
// what is sent to the logged-in account, with its sender's name, over the relay of the app's server stand-in:
// POST {server}/im/login (account, password), /im/send (from, to, kind, body), /im/fetch (account).
// While logged in, a background thread fetches every second and hands each message to the listener on
// the main looper; logout() stops it.
package com.synelix.im;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class IMClient {
	public static final String KIND_TEXT = "text";
	public static final String KIND_FRIEND = "friend";
	public static final String KIND_SYSTEM = "system";

	private static final String TAG = "IMClient";
	private static final long POLL_MILLIS = 1000;

	public interface OnReceiveListener {
		void onReceive(IMMessage message);
	}

	public static class IMMessage {
		public String from;
		public String name;
		public String kind;
		public String body;
		public String time;
	}

	private static volatile Session session;

	/** Logs in on a background thread and, once the relay accepts the account, receives until logout(). */
	public static synchronized void login(String server, String account, String password, OnReceiveListener listener) {
		logout();
		session = new Session(server, account, password, listener);
		session.start();
	}

	public static synchronized void logout() {
		if (session != null) {
			session.running = false;
			session.interrupt();
			session = null;
		}
	}

	public static String getAccount() {
		Session s = session;
		return s == null ? null : s.account;
	}

	/** Sends on a background thread from the logged-in account; false when nobody is logged in. */
	public static boolean send(final String to, final String kind, final String body) {
		final Session s = session;
		if (s == null) {
			return false;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					post(s.server + "/im/send", "from", s.account, "to", to, "kind", kind, "body", body);
				} catch (Exception e) {
					Log.e(TAG, "send failed: " + e);
				}
			}
		}).start();
		return true;
	}

	private static class Session extends Thread {
		final String server;
		final String account;
		final String password;
		final OnReceiveListener listener;
		final Handler handler = new Handler(Looper.getMainLooper());
		volatile boolean running = true;

		Session(String server, String account, String password, OnReceiveListener listener) {
			super("IMClient-" + account);
			setDaemon(true);
			this.server = server;
			this.account = account;
			this.password = password;
			this.listener = listener;
		}

		@Override
		public void run() {
			try {
				JSONObject jo = post(server + "/im/login", "account", account, "password", password);
				if (!jo.optBoolean("FLAG")) {
					Log.e(TAG, "login refused for " + account);
					return;
				}
			} catch (Exception e) {
				Log.e(TAG, "login failed: " + e);
				return;
			}
			while (running) {
				try {
					JSONArray messages = post(server + "/im/fetch", "account", account).optJSONArray("messages");
					for (int i = 0; messages != null && i < messages.length(); i++) {
						JSONObject m = messages.getJSONObject(i);
						final IMMessage message = new IMMessage();
						message.from = m.optString("from");
						message.name = m.optString("name");
						message.kind = m.optString("kind");
						message.body = m.optString("body");
						message.time = m.optString("time");
						handler.post(new Runnable() {
							@Override
							public void run() {
								if (session == Session.this && listener != null) {
									listener.onReceive(message);
								}
							}
						});
					}
				} catch (Exception e) {
					if (running) {
						Log.e(TAG, "fetch failed: " + e);
					}
				}
				try {
					Thread.sleep(POLL_MILLIS);
				} catch (InterruptedException e) {
					// logout
				}
			}
		}
	}

	/** A form POST (name, value, name, value...) answering JSON. */
	private static JSONObject post(String url, String... params) throws Exception {
		StringBuilder form = new StringBuilder();
		for (int i = 0; i + 1 < params.length; i += 2) {
			if (form.length() > 0) {
				form.append('&');
			}
			form.append(URLEncoder.encode(params[i], "UTF-8")).append('=')
					.append(URLEncoder.encode(params[i + 1] == null ? "" : params[i + 1], "UTF-8"));
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			for (int n; (n = in.read(b)) > 0;) {
				buf.write(b, 0, n);
			}
			in.close();
			return new JSONObject(new String(buf.toByteArray(), "UTF-8"));
		} finally {
			conn.disconnect();
		}
	}
}

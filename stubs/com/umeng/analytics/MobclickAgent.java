/*
 * Stand-in for com.umeng.analytics.MobclickAgent (Umeng analytics SDK): there is no analytics
 * service, so these calls do nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	/**
	 * Records nothing; Umeng starts a session here.
	 */
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onPageStart(String page) {
	}

	public static void onPageEnd(String page) {
	}
}

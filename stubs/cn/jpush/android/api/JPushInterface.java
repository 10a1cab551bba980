/*
 * Stand-in for cn.jpush.android.api.JPushInterface (JPush push SDK, which no package registry
 * serves): there is no push service, so these calls do nothing.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}

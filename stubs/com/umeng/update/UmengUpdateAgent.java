/*
 * Stand-in for com.umeng.update.UmengUpdateAgent (Umeng auto-update SDK, which no package registry
 * serves). There is no update server: every check tells the update listener, when one is set,
 * status 1 (no update); nothing is ever downloaded, so the download listener is never called.
 */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

	private static final int NO_UPDATE = 1;

	private static UmengUpdateListener updateListener;

	public static void setDefault() {
	}

	public static void setUpdateListener(UmengUpdateListener listener) {
		updateListener = listener;
	}

	public static void setDownloadListener(UmengDownloadListener listener) {
	}

	/**
	 * Answers at once, unlike Umeng's network check.
	 */
	public static void update(Context context) {
		if (updateListener != null) {
			updateListener.onUpdateReturned(NO_UPDATE, null);
		}
	}

	public static void forceUpdate(Context context) {
		update(context);
	}

	/**
	 * Shows no dialog, unlike Umeng.
	 */
	public static void showUpdateDialog(Context context, UpdateResponse response) {
	}
}

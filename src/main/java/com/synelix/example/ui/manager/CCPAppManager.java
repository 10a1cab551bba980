/*
 * Holds the chat module's Context in a static field. ChatDBHelper.getDB reads it, so setContext
 * should run before any chat database call.
 */
package com.synelix.example.ui.manager;

import android.content.Context;

/**
 * 聊天模块的上下文
 */
public class CCPAppManager {
	private static Context mContext;

	public static void setContext(Context context) {
		mContext = context;
	}

	public static Context getContext() {
		return mContext;
	}
}

/*
 * Keeps the chat's local lists as plain strings in a preferences file whose name ends with the
 * current RongLian account, so each voip account reads and writes only its own lists. getStringSet
 * splits a stored value on # to get its records.
 */
package com.synelix.example.lormerel.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.synelix.example.lormerel.app.RongLian;

/**
 * 聊天的本地列表（好友申请 request_friends、系统通知 systemMsg）：每个列表是一个字符串，记录之间用 # 分隔；
 * 每个登录的voip账号一份
 */
public class S {
	private static final String NAME = "lane_chat";

	private static SharedPreferences sp(Context context) {
		return context.getSharedPreferences(NAME + "_" + RongLian.getAccount(), Context.MODE_PRIVATE);
	}

	public static String get(Context context, String key) {
		return sp(context).getString(key, "");
	}

	public static void put(Context context, String key, String value) {
		// commit writes to disk before returning, so the value is stored by the time put returns.
		sp(context).edit().putString(key, value).commit();
	}

	/** 按 # 拆开的记录；空列表没有记录 */
	public static String[] getStringSet(Context context, String key) {
		String value = get(context, key);
		// Without the length check, splitting an empty string would give one empty record instead
		// of none.
		return value.length() == 0 ? new String[0] : value.split("#");
	}
}

package com.lormerel.lane.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 共享首选项：整个应用共用一个文件 "lane"
 */
public class SharedPreferencesUtil {

	public static final String NAME = "lane";

	private SharedPreferences sp;

	public SharedPreferencesUtil(Context context) {
		sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static SharedPreferencesUtil newInstance(Context context) {
		return new SharedPreferencesUtil(context);
	}

	public String getString(String key) {
		return getString(key, "");
	}

	/**
	 * 以文本读出保存的值（用 saveInt 保存的值也读成文本），没有时返回 defValue
	 */
	public String getString(String key, String defValue) {
		Object value = sp.getAll().get(key);
		return value == null ? defValue : value.toString();
	}

	public int getInt(String key, int defValue) {
		return sp.getInt(key, defValue);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return sp.getBoolean(key, defValue);
	}

	public void saveString(String key, String value) {
		sp.edit().putString(key, value).commit();
	}

	public void saveInt(String key, int value) {
		sp.edit().putInt(key, value).commit();
	}

	public void saveBoolean(String key, boolean value) {
		sp.edit().putBoolean(key, value).commit();
	}
}

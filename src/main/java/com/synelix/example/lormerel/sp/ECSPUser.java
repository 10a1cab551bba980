/*
 * Reads the logged-in user's p_id and loginP_type integers from application preferences and
 * returns them as decimal strings, passing 0 as the default for an unset key.
 */
package com.synelix.example.lormerel.sp;

import com.lormerel.lane.util.SharedPreferencesUtil;
import com.synelix.example.ECApplication;

/**
 * 当前登录用户的 p_id 和 p_type（应用登录时保存）
 */
public class ECSPUser {

	public static String getPid() {
		return new SharedPreferencesUtil(ECApplication.getInstance()).getInt("p_id", 0) + "";
	}

	public static String getPtype() {
		return new SharedPreferencesUtil(ECApplication.getInstance()).getInt("loginP_type", 0) + "";
	}
}

/*
 * Lazily created singleton with no state of its own; its getter and setter pass straight through
 * to the static field, so callers need no Application reference.
 */
package com.lormerel.lane.application;

import com.lormerel.lane.entity.Login;

/**
 * 当前登录用户的数据，保存在 LaneApplication.mLogin 中，所有页面看到同一个登录用户
 */
public class AppData {

	private static AppData instance;

	public static AppData getInstance() {
		if (instance == null) {
			instance = new AppData();
		}
		return instance;
	}

	private AppData() {
	}

	public Login getLogin() {
		return LaneApplication.mLogin;
	}

	public void setLogin(Login login) {
		LaneApplication.mLogin = login;
	}
}

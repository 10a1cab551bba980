/*
 * Stand-in for com.umeng.socialize.sso.QZoneSsoHandler (Umeng social SDK for share and third-party sign-in, which no package registry serves):
 * the QQ Zone handler (see UMSsoHandler).
 */
package com.umeng.socialize.sso;

import android.app.Activity;

public class QZoneSsoHandler extends UMSsoHandler {

	/**
	 * Ignores both keys, which Umeng uses.
	 */
	public QZoneSsoHandler(Activity activity, String appId, String appKey) {
	}
}

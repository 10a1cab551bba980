/*
 * Stand-in for com.umeng.socialize.sso.UMQQSsoHandler (Umeng social SDK for share and third-party sign-in, which no package registry serves):
 * the QQ handler (see UMSsoHandler).
 */
package com.umeng.socialize.sso;

import android.app.Activity;

public class UMQQSsoHandler extends UMSsoHandler {

	/**
	 * Ignores both keys, which Umeng uses.
	 */
	public UMQQSsoHandler(Activity activity, String appId, String appKey) {
	}
}

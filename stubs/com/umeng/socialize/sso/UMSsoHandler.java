/*
 * Stand-in for com.umeng.socialize.sso.UMSsoHandler (Umeng social SDK for share and third-party sign-in, which no package registry serves):
 * a platform's single-sign-on handler. Nothing is registered anywhere: adding it only logs.
 */
package com.umeng.socialize.sso;

import android.content.Intent;
import android.util.Log;

public class UMSsoHandler {

	/**
	 * Ignored; Umeng finishes the sign-in from this result.
	 */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}

	public void addToSocialSDK() {
		Log.i("UMSocial", "added " + getClass().getSimpleName());
	}
}

/*
 * Stand-in for com.umeng.socialize.weixin.controller.UMWXHandler (Umeng social SDK for share and third-party sign-in, which no package registry serves):
 * the WeChat handler, for friends or for moments (see UMSsoHandler).
 */
package com.umeng.socialize.weixin.controller;

import android.content.Context;
import android.util.Log;

import com.umeng.socialize.sso.UMSsoHandler;

public class UMWXHandler extends UMSsoHandler {

	public UMWXHandler(Context context, String appId, String appSecret) {
	}

	/**
	 * Only logs; Umeng then shares to moments, not chats.
	 */
	public void setToCircle(boolean toCircle) {
		Log.i("UMSocial", "WeChat handler to moments: " + toCircle);
	}
}

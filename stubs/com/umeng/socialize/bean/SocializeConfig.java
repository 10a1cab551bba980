/*
 * Stand-in for com.umeng.socialize.bean.SocializeConfig (Umeng social SDK for share and third-party sign-in, which no package registry serves):
 * the share service's settings. No SSO runs here, so it keeps nothing and has no SSO handler to give.
 */
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {

	public void removePlatform(SHARE_MEDIA... platforms) {
	}

	public void setSsoHandler(UMSsoHandler handler) {
	}

	public void setSinaCallbackUrl(String url) {
	}

	/**
	 * Always null; Umeng gives the handler for that code.
	 */
	public UMSsoHandler getSsoHandler(int requestCode) {
		return null;
	}
}

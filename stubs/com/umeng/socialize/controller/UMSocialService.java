/*
 * Stand-in for com.umeng.socialize.controller.UMSocialService (Umeng social SDK for share and third-party sign-in, which no package registry serves).
 * Sharing only logs. A sign-in always succeeds, for an account made from the platform's name: its
 * uid is "<platform>_user" (e.g. "weixin_user"), its nickname "<PLATFORM>用户", its picture
 * "<lane.server>/CreatorWorkshop/resource/avatar/<uid>.png" (a placeholder the server stand-in has). The callbacks run at once, on the
 * caller's (main) thread.
 */
package com.umeng.socialize.controller;

import java.util.HashMap;
import java.util.Map;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;

public class UMSocialService {

	private static final String TAG = "UMSocial";

	private final SocializeConfig config = new SocializeConfig();

	public SocializeConfig getConfig() {
		return config;
	}

	public void setShareContent(String content) {
		Log.i(TAG, "share content: " + content);
	}

	public void setShareMedia(UMImage image) {
		Log.i(TAG, "share media: " + image);
	}

	/**
	 * Shows nothing, unlike Umeng, which opens its share panel.
	 */
	public void openShare(Activity activity, boolean forceLogin) {
		Log.i(TAG, "share opened by " + activity.getClass().getSimpleName());
	}

	private static String uid(SHARE_MEDIA platform) {
		return platform.name().toLowerCase() + "_user";
	}

	/**
	 * No sign-in screen opens and onError or onCancel never run, unlike Umeng, which waits on the
	 * platform's own sign-in.
	 */
	public void doOauthVerify(Context context, SHARE_MEDIA platform, SocializeListeners.UMAuthListener listener) {
		listener.onStart(platform);
		Bundle value = new Bundle();
		value.putString("uid", uid(platform));
		value.putString("access_token", uid(platform) + "_token");
		listener.onComplete(value, platform);
	}

	public void getPlatformInfo(Context context, SHARE_MEDIA platform, SocializeListeners.UMDataListener listener) {
		listener.onStart();
		String uid = uid(platform);
		String name = platform.name() + "用户";
		String picture = System.getProperty("lane.server", "http://127.0.0.1")
				+ "/CreatorWorkshop/resource/avatar/" + uid + ".png";
		Map<String, Object> info = new HashMap<String, Object>();
		info.put("uid", uid);
		info.put("openid", uid);
		info.put("unionid", uid);
		info.put("access_token", uid + "_token");
		info.put("screen_name", name);
		info.put("nickname", name);
		info.put("profile_image_url", picture);
		info.put("headimgurl", picture);
		listener.onComplete(200, info);
	}

	/**
	 * Revokes nothing, unlike Umeng, which drops the stored authorization.
	 */
	public void deleteOauth(Context context, SHARE_MEDIA platform,
			SocializeListeners.SocializeClientListener listener) {
		listener.onStart();
		listener.onComplete(200, null);
	}
}

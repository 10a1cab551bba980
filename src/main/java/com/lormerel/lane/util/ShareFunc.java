package com.lormerel.lane.util;

import android.app.Activity;

import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;

/**
 * 分享：打开分享面板
 */
public class ShareFunc {

	private static ShareFunc instance;

	public static ShareFunc getInstance() {
		if (instance == null) {
			instance = new ShareFunc();
		}
		return instance;
	}

	/**
	 * @param content 分享的内容
	 * @param title 标题
	 * @param url 分享的链接
	 */
	public void openShare(Activity activity, UMImage image, String content, String title, String url) {
		Utils.initShare(activity);
		UMSocialService mController = Utils.mController;
		// 设置分享内容
		mController.setShareContent(title + "\n" + content + "\n" + url);
		// 设置分享图片
		mController.setShareMedia(image);
		// 打开分享面板
		mController.openShare(activity, false);
	}
}

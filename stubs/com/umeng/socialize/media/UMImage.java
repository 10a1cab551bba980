/*
 * Stand-in for com.umeng.socialize.media.UMImage (Umeng social SDK for share and third-party sign-in, which no package registry serves):
 * the picture of a share, given by its URL.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

	private final String url;

	public UMImage(Context context, String url) {
		this.url = url;
	}

	@Override
	public String toString() {
		return "UMImage[" + url + "]";
	}
}

/*
 * Stand-in for com.umeng.socialize.bean.SHARE_MEDIA (Umeng social SDK for share and third-party sign-in, which no package registry serves):
 * the platforms the app names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	WEIXIN, QQ, SINA, TENCENT
}

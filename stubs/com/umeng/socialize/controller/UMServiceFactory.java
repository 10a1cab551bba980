/*
 * Stand-in for com.umeng.socialize.controller.UMServiceFactory (Umeng social SDK for share and third-party sign-in, which no package registry serves):
 * hands out the share and sign-in service.
 */
package com.umeng.socialize.controller;

import com.umeng.socialize.bean.RequestType;

public class UMServiceFactory {

	/**
	 * New each call; Umeng shares one per descriptor.
	 */
	public static UMSocialService getUMSocialService(String descriptor) {
		return new UMSocialService();
	}

	public static UMSocialService getUMSocialService(String descriptor, RequestType type) {
		return new UMSocialService();
	}
}

/*
 * Stand-in for com.umeng.socialize.bean.RequestType (Umeng social SDK for share and third-party sign-in, which no package registry serves):
 * the kind of service asked of UMServiceFactory.
 */
package com.umeng.socialize.bean;

public enum RequestType {
	SOCIAL
}

/*
 * Stand-in for com.umeng.socialize.sso.SinaSsoHandler (Umeng social SDK for share and third-party sign-in, which no package registry serves):
 * the Sina Weibo handler (see UMSsoHandler).
 */
package com.umeng.socialize.sso;

public class SinaSsoHandler extends UMSsoHandler {
}

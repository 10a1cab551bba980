/*
 * Stand-in for com.umeng.socialize.weixin.view.WXCallbackActivity (Umeng social SDK for share and third-party sign-in, which no package registry serves):
 * the screen WeChat calls back; here a plain activity.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}

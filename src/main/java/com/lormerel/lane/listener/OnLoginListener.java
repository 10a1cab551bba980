/*
 * Declares the two login callbacks, each returning a boolean to its caller.
 */
package com.lormerel.lane.listener;

import com.tencent.connect.UserInfo;

import java.util.HashMap;

public interface OnLoginListener {
	boolean onSignUp(UserInfo info);
	boolean onSignin(String dialog, HashMap<String,Object> hashMap);
}

/*
 * Stand-in for com.tencent.connect.UserInfo (Tencent QQ open SDK, which no package registry
 * serves): the app only names it as a parameter type.
 */
package com.tencent.connect;

public class UserInfo {
}

/*
 * Stand-in for com.umeng.socialize.bean.SocializeEntity (Umeng social SDK for share and third-party sign-in, which no package registry serves):
 * an opaque result object (the stand-in passes null).
 */
package com.umeng.socialize.bean;

public class SocializeEntity {
}

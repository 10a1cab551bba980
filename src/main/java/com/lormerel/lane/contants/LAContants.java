/*
 * Share links are made by appending an item id to one of these prefixes, all built on
 * RequestUrl.ip; e.g. cxgfShareUrl followed by 7 ends in workshop?id=7.
 */
package com.lormerel.lane.contants;

import com.lormerel.lane.net.RequestUrl;

/**
 * 常量：分享链接（后接id）和分享平台的 id/key
 */
public class LAContants {

	/** 广告 */
	public static final String GGADShareUrl = RequestUrl.ip + "/CreatorWorkshop/share/ad?id=";
	/** 创新工坊 */
	public static final String cxgfShareUrl = RequestUrl.ip + "/CreatorWorkshop/share/workshop?id=";
	/** 基地 */
	public static final String jdShareUrl = RequestUrl.ip + "/CreatorWorkshop/share/baseLocation?id=";
	/** 项目 */
	public static final String projectShareUrl = RequestUrl.ip + "/CreatorWorkshop/share/project?id=";
	/** 大赛项目 */
	public static final String shareUrl = RequestUrl.ip + "/CreatorWorkshop/share/match?id=";
	/** 活动 */
	public static final String sportShareUrl = RequestUrl.ip + "/CreatorWorkshop/share/activity?id=";

	public static final String qq_id = "qq_app_id";
	public static final String qq_key = "qq_app_key";
	public static final String wx_id = "wx_app_id";
	public static final String wx_key = "wx_app_secret";
}

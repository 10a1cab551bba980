/*
 * Builds image folder URLs on the server. Each method appends one folder name and a trailing slash
 * to a shared base, so callers add only the file name.
 */
package com.lormerel.lane.net;

public class ImageUrl {
	/**
	 * Copied from RequestUrl.ip when this object is created, so a later change to ip affects only
	 * ImageUrl objects made afterwards. For example, investorUrl yields ip +
	 * "/CreatorWorkshop/resource/investor/".
	 */
	private String ip=RequestUrl.ip+"/CreatorWorkshop/resource/";
	/**
	 * 创客图片路径
	 * @return
	 */
	public String entreUrl(){
		return ip+"entrepreneur/";
	}
	/**
	 * 投资人图片路径
	 * @return
	 */
	public String investorUrl(){
		return ip+"investor/";
	}
	/**
	 * 广告的图片路径
	 * @return
	 */
	public String adUrl(){
		return ip+"ad/";
	}
	/**
	 * Symbio创客的图片路径
	 * @return
	 */
	public String creatorUrl(){
		return ip+"creator/";
	}
	/**
	 * Symbio活动的图片路径
	 * @return
	 */
	public String activityUrl(){
		return ip+"activity/";
	}
	/**
	 * 线下活动的图片路径
	 * @return
	 */
	public String outlineActivityUrl(){
		return ip+"outlineActivity/";
	}
	/**
	 * 基地的图片路径
	 * @return
	 */
	public String baseLocationUrl(){
		return ip+"baseLocation/";
	}
	/**
	 * 企业展播的图片路径
	 * @return
	 */
	public String enterpriseShowUrl(){
		return ip+"enterpriseShow/";
	}
	/**
	 * 项目的图片路径
	 * @return
	 */
	public String projectUrl(){
		return ip+"project/";
	}
	/**
	 * 创新需求的图片路径
	 * @return
	 */
	public String innovateDemandUrl(){
		return ip+"innovateDemand/";
	}
	/**
	 * 导师的图片路径
	 * @return
	 */
	public String tutorUrl(){
		return ip+"tutor/";
	}
	/**
	 * 投资圈的图片路径
	 * @return
	 */
	public String invstorCircleUrl(){
		return ip+"investorCircle/";
	}
	

}

package com.lormerel.lane.util;

/**
 * 数据校验
 */
public class DataTools {

	/**
	 * 是否为手机号码：1开头的11位数字
	 */
	public static boolean isMobileNumber(String mobiles) {
		return mobiles != null && mobiles.matches("1\\d{10}");
	}
}

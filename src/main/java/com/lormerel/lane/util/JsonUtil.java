package com.lormerel.lane.util;

/**
 * json工具类
 * 
 */
public class JsonUtil {

}

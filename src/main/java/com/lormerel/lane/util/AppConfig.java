/*
 * Groups fixed settings into nested holder classes: request keys and Volley retry values,
 * preference names, and storage paths. The path values are computed once, when ConfigPath is first
 * loaded, from the external storage directory at that moment.
 */
package com.lormerel.lane.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppConfig {

	/**
	 * 和请求相关的配置
	 */
	public static class ConfigInterface {
		public static final String MODEL = "model";
		public static final String ACTION = "action";
		public static final String USERNAME = "username";
		public static final String PASSWORD = "password";
		/** 自定义UA */
		public static final String USERAGENT = "User-Agent";
		public static final String USERAGENT_VALUE = "oneword-appstore";

		/** 超时时长：ms */
		public static final int VOLLEY_TIMEOUT_MS = 15000;
		/** 最大重试次数 */
		public static final int VOLLEY_MAX_NUM_RETRIES = 1;
		public static final float VOLLEY_BACKOFF_MULTIPLIER = 1f;
	}

	/**
	 * 和SharedPreferences（轻量级存储）相关的配置
	 */
	public static class ConfigSharedPreferences {
		/**
		 * These two keys are not final, so any code can reassign them at runtime, unlike the other
		 * constants here.
		 */
		public static String MODEL = "youtebao";
		public static String MODEL_KEY = "model_key";
		public static final String LOAD_IMAGE = "load_image";
		public static final String SETTING_LOAD_IMAGE = "setting_load_image";
	}

	/**
	 * 和图片相关的配置
	 */
	public static class ConfigImage {
	}

	/**
	 * 和路径相关的配置
	 */
	public static class ConfigPath {
		public static final String baseUrl = "";
		public static final String baseImageUrl = "";
		public static final String DEFAULT_SDCARD = Environment
				.getExternalStorageDirectory().getAbsolutePath();// 默认SD卡路径
		/**
		 * Ends with a separator so a file name can be appended directly, giving for example
		 * DEFAULT_SDCARD + "/YouTeBao/Cache/Icon/" + name.
		 */
		public static final String ICON_CACHE_PATH = DEFAULT_SDCARD
				+ File.separator + "YouTeBao" + File.separator + "Cache"
				+ File.separator + "Icon" + File.separator;// 缓存图标路径
		public static final String EXCEPTION_PATH = DEFAULT_SDCARD
				+ File.separator + "Android" + File.separator + "data"
				+ File.separator + "com.youtebao" + File.separator
				+ "Exception" + File.separator; // 应用程序异常信息路径

		/**
		 * A static, mutable list shared across the process; bitmaps added here stay referenced
		 * until they are removed.
		 */
		public static List<Bitmap> bitmapList = new ArrayList<Bitmap>();
	}

}

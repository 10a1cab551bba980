package com.lormerel.lane.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 工具方法：尺寸换算、时间、文本、输入法
 */
public class ToolsUtil {

	/**
	 * dp 转 px
	 */
	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 当前时间，格式 yyyy:MM:dd:HH:mm
	 */
	public static String getTime() {
		return new SimpleDateFormat("yyyy:MM:dd:HH:mm").format(new Date());
	}

	/**
	 * 服务器返回的 null、"null" 转为 ""，其他原样返回
	 */
	public static String to(String str) {
		if (str == null || str.equals("null")) {
			return "";
		}
		return str;
	}

	/**
	 * 关闭输入框的软键盘
	 */
	public static void closeInputMethod(Context context, EditText editText) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

	/**
	 * 隐藏当前页面的软键盘
	 */
	public static void hideInput(Context context) {
		View view = ((Activity) context).getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
}

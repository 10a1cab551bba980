package com.lormerel.lane.util;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lormerel.lane.net.RequestUrl;

/**
 * 在WebView中显示服务器返回的HTML内容
 */
public class WebUtil {

	public void initWebView(Activity activity, WebView webView, String html) {
		initWebView(activity, webView, html, 0);
	}

	/**
	 * fit 为 1 时页面缩放到WebView的宽度
	 */
	public void initWebView(Activity activity, WebView webView, String html, int fit) {
		WebSettings settings = webView.getSettings();
		settings.setDefaultTextEncodingName("utf-8");
		if (fit == 1) {
			settings.setUseWideViewPort(true);
			settings.setLoadWithOverviewMode(true);
		}
		// 相对路径的图片从服务器取
		webView.loadDataWithBaseURL(RequestUrl.ip, html, "text/html", "utf-8", null);
	}
}

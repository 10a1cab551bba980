/*
 * Opens the url extra in an in-app WebView with JavaScript on. A progress bar hides at 100, and
 * the title bar follows each page's title. Callers start the screen through show, which puts the
 * URL into the intent.
 */
package zovl.zhongguanhua.showimage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import zovl.zhongguanhua.showimage.R;

/**
 * <h1> 内容:在应用里打开一个网页 </h1>
 */
public class WebActivity extends Activity {

	/**
	 * 打开网页
	 * 
	 * @param v
	 *            触发者,一般是this.Activity
	 * @param url
	 *            网页的地址
	 */
	public static void show(Activity v, String url) {
		Intent intent = new Intent(v, WebActivity.class);
		intent.putExtra("url", url);
		v.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.showimage_web);

		// Declared final so the anonymous WebChromeClient below can capture it.
		final TextView title = (TextView) findViewById(R.id.showimage_actionbar_title);
		findViewById(R.id.showimage_actionbar_goback).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		final ProgressBar progress = (ProgressBar) findViewById(R.id.showimage_web_progress);
		WebView webView = (WebView) findViewById(R.id.showimage_web_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		// 链接在本页面里打开
		webView.setWebViewClient(new WebViewClient());
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// The bar is shown for any value below 100 and hidden at 100, so each new
				// navigation shows it again.
				progress.setProgress(newProgress);
				progress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
			}

			@Override
			public void onReceivedTitle(WebView view, String t) {
				// Called for each loaded page, so following a link also updates the title bar.
				title.setText(t);
			}
		});
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}

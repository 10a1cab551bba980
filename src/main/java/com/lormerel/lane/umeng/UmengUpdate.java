/*
 * Hooks the app into the Umeng update service, with toast feedback that starts with the given app
 * name. init applies default settings, starts an update check and registers a download listener.
 * force registers a result listener that opens the update dialog or reports that the app is
 * current. It then forces a check and registers an identical download listener.
 */
package com.lormerel.lane.umeng;

import android.content.Context;

import com.umeng.update.UmengDownloadListener;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import zovl.zhongguanhua.customtoast.To;

public class UmengUpdate {

	/**
	 * 自动检查更新，设置自动更新的监听
	 */
	public static void init(final Context context, final String appName) {
		UmengUpdateAgent.setDefault();

		// check for updates
		UmengUpdateAgent.update(context.getApplicationContext());

		// 自定义的监听器
		// the listener of download
		UmengDownloadListener downloadListener = new UmengDownloadListener() {
			@Override
			public void OnDownloadStart() {
				To.s(appName + "开始下载");
			}

			// Progress values are ignored, so no progress is shown while downloading.
			@Override
			public void OnDownloadUpdate(int progress) {
			}

			@Override
			public void OnDownloadEnd(int result, String file) {

				// Only results 0 and 1 produce a toast; any other value is ignored.
				switch (result) {
				case 0: // download fail
					To.s(appName + "下载失败");
					break;
				case 1: // download complete
					To.s(appName + "下载完成，请开始安装...");
					break;
				}

			}
		};

		// 设置
		// set the listener
		UmengUpdateAgent.setDownloadListener(downloadListener);
	}

	/**
	 * 强制更新，打开应用直接提示是否需要更新
	 * */
	public static void force(final Context context, final String appName) {
		UmengUpdateListener listener = new UmengUpdateListener() {

			@Override
			public void onUpdateReturned(int updateStatus,
					UpdateResponse updateInfo) {
				// Status 0 opens the update dialog and 1 shows a toast; any other status does
				// nothing.
				switch (updateStatus) {
				case 0:
					// has update
					UmengUpdateAgent.showUpdateDialog(
							context.getApplicationContext(), updateInfo);
					break;
				case 1:
					// has no update
					To.s(appName + "已经是最新版本了！");
					break;
				}
			}
		};
		// The result listener is set before forceUpdate starts the check, so it is already in
		// place when the result comes back.
		UmengUpdateAgent.setUpdateListener(listener);
		UmengUpdateAgent.forceUpdate(context.getApplicationContext());

		// 自定义的监听器
		// the listener of download
		UmengDownloadListener downloadListener = new UmengDownloadListener() {
			@Override
			public void OnDownloadStart() {
				To.s(appName + "开始下载");
			}

			@Override
			public void OnDownloadUpdate(int progress) {
			}

			@Override
			public void OnDownloadEnd(int result, String file) {

				switch (result) {
				case 0: // download fail
					To.s(appName + "下载失败");
					break;
				case 1: // download complete
					To.s(appName + "下载完成，请开始安装...");
					break;
				}

			}
		};

		// 设置
		// set the listener
		UmengUpdateAgent.setDownloadListener(downloadListener);
	}
}

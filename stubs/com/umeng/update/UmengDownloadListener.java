/*
 * Stand-in for com.umeng.update.UmengDownloadListener (Umeng auto-update SDK, which no package
 * registry serves): told the progress of an update download.
 */
package com.umeng.update;

public interface UmengDownloadListener {

	void OnDownloadStart();

	void OnDownloadUpdate(int progress);

	void OnDownloadEnd(int result, String file);
}

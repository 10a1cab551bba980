/*
 * Stand-in for com.umeng.update.UmengUpdateListener (Umeng auto-update SDK, which no package
 * registry serves): told the result of an update check (0 has update, 1 no update).
 */
package com.umeng.update;

public interface UmengUpdateListener {

	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}

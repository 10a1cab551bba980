/*
 * Lazily created singleton that records activities in the shared static list and finishes them one
 * at a time, by class, or all at once.
 */
package com.lormerel.lane.application;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Activity栈管理，栈保存在 LaneApplication.activi_list 中
 */
public class AppManager {

	private static AppManager instance;

	public static AppManager getInstance() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	private AppManager() {
	}

	/**
	 * 添加Activity到栈
	 */
	public void addActivity(Activity activity) {
		LaneApplication.activi_list.add(activity);
	}

	/**
	 * 结束指定的Activity并移出栈
	 */
	public void finishActivity(Activity activity) {
		if (activity != null) {
			LaneApplication.activi_list.remove(activity);
			// An activity that is already finishing is not finished again, but it is still removed
			// from the list.
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}

	/**
	 * 结束指定类名的Activity
	 */
	public void finishActivity(Class<?> cls) {
		// Iterates over a copy because finishActivity(Activity) removes entries from the live
		// list, which would otherwise break the loop.
		for (Activity activity : new ArrayList<Activity>(LaneApplication.activi_list)) {
			if (activity.getClass().equals(cls)) {
				finishActivity(activity);
			}
		}
	}

	/**
	 * 结束所有Activity
	 */
	public void finishAllActivity() {
		for (Activity activity : new ArrayList<Activity>(LaneApplication.activi_list)) {
			activity.finish();
		}
		LaneApplication.activi_list.clear();
	}
}

/*
 * Application subclass that sets up shared static state when the process starts: a list of tracked
 * activities, a shared request map, a screen wake lock and the global ImageLoader configuration.
 * Other classes reach the instance through getArtApplication and the public static fields.
 * onCreate always installs a fresh reqMap, while getMap creates one lazily if none exists yet.
 * Activities registered with addActivity can all be finished at once with removeAllAct.
 */
package com.lormerel.lane.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.PowerManager;

import com.synelix.example.lormerel.app.RongLian;
import com.lormerel.lane.activity.MainActivtiy;
import com.lormerel.lane.entity.Login;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zovl.application.ZLApplication;

public class LaneApplication extends Application {
	/**
	 * Created in onCreate, so addActivity and removeAllAct must not run before the application has
	 * been created.
	 */
	public static List<Activity> activi_list;
	public static Map<String, Object> reqMap;
	private static LaneApplication la_Application;
	private static LaneApplication instance;
	public static PowerManager.WakeLock mWakelock;
	public static Login mLogin;

	public static Map<String, Object> getMap() {
		if (reqMap == null) {
			reqMap = new HashMap<String,Object>();
		}
		return reqMap;
	}

	/**
	 * 添加Activity实例
	 * 
	 * @param act
	 *            Activity实例
	 */
	public void addActivity(Activity act) {
		activi_list.add(act);
	}

	/**
	 * 移除所有Activity实例
	 */
	public void removeAllAct() {
		// Finishes every tracked activity, then empties the list, so later calls start from an
		// empty list.
		if (activi_list.size() > 0) {
			for (Activity act : activi_list) {
				act.finish();
			}
		}
		activi_list.clear();
	}

	@Override
	public void onCreate() {
		activi_list = new ArrayList<Activity>();
		
		try	{
			//Init RongLian
			RongLian.init(this, MainActivtiy.class);
		} catch(Exception e)	{
		}

		try {
			PowerManager pm = ((PowerManager) getSystemService(Context.POWER_SERVICE));
			// The lock is only built here and is not acquired. Once acquired, it keeps the screen
			// on but dimmed, and turns the screen on if it was off.
			mWakelock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK
	                | PowerManager.ACQUIRE_CAUSES_WAKEUP, "SimpleTimer");
		}catch (Exception e){
			e.printStackTrace();	
		}
		
		

		try {
			super.onCreate();
			la_Application = this;
			// Replaces any map that getMap created earlier with an empty one.
			reqMap = new HashMap<String, Object>();

			initImageLoader(getApplicationContext());
		} catch (Exception e) {
			e.printStackTrace();
		}
		ZLApplication.setInstance(la_Application);		
	}

	public static LaneApplication getArtApplication() {
		return la_Application;
	}

	/**
	 * Five loader threads run two priority levels below normal. The disk cache holds 50 * 1024 *
	 * 1024 = 52,428,800 bytes under MD5-hashed file names, and the memory cache uses weak
	 * references. Tasks run last-in-first-out, so the most recently requested image loads first,
	 * and only one size of each image is kept in memory.
	 */
	public static void initImageLoader(Context context) {
		// This configuration tuning is custom.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context).threadPriority(Thread.NORM_PRIORITY - 2)
				.threadPoolSize(5)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.diskCacheSize(50 * 1024 * 1024)
				.memoryCache(new WeakMemoryCache())
				.tasksProcessingOrder(QueueProcessingType.LIFO).build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
	}
}

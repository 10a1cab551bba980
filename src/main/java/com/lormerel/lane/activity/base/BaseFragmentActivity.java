/*
 * Base for the app's fragment activities. Each instance registers with AppManager in onCreate and
 * is removed in onDestroy, and resume and pause are forwarded to JPush and Umeng analytics. It
 * keeps one progress dialog that is only touched inside Runnables posted to a main-looper Handler,
 * so show, dismiss and text updates may be called from any thread and run in the order they were
 * posted. It also creates the SharedPreferences and image-loading helpers that subclasses use.
 */
package com.lormerel.lane.activity.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;

import cn.jpush.android.api.JPushInterface;

import com.lormerel.lane.R;
import com.lormerel.lane.application.AppManager;
import com.lormerel.lane.util.ImageLoaderUtil;
import com.lormerel.lane.util.SharedPreferencesUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import zovl.utility.Pd;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragmentActivity extends FragmentActivity
{
	/** UI线程handler，线程安全 */
	protected static Handler uHandler = new Handler(Looper.getMainLooper());
	/** 进度对话框 */
	private Pd pd;
	/**
	 * Created in onCreate, so subclasses may read it only after super.onCreate has run.
	 */
	public SharedPreferencesUtil spUtil;
	private ImageLoaderUtil mImageLoaderUtil;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		spUtil = SharedPreferencesUtil
				.newInstance(getApplicationContext());

		mImageLoaderUtil = new ImageLoaderUtil();
		AppManager.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		AppManager.getInstance().finishActivity(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		JPushInterface.onResume(this);
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		JPushInterface.onPause(this);
		MobclickAgent.onPause(this);
	}

	public void doBack(View v)
	{
		// The View is ignored. The signature matches a view click handler, so a layout's back
		// button can be routed here.
		onBackPressed();
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);
		// After the slide animation is set, the activity is also finished explicitly.
		finish();
	}

	/**
	 * 描述：由子类实现的任务入口.
	 */
	protected abstract void doTask(final Object... objects);

	/**
	 * 描述：显示等待Dialog.
	 */
	public void showDialog()
	{
		uHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				// 只允许显示一个进度对话框
				if (pd != null)
				{
					if (pd.isShowing())
					{
						pd.dismiss();
					}
					pd = null;
				}
				// A new dialog is built on every call, so text set on an earlier dialog is not
				// carried over.
				pd = new Pd(BaseFragmentActivity.this, null);
				pd.show();
			}
		});
	}

	/**
	 * 描述：关闭等待Dialog.
	 */
	protected final void dismissDialog()
	{
		uHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				// The reference is kept after dismissal; the next showDialog discards it.
				if (pd != null && pd.isShowing())
				{
					pd.dismiss();
				}
			}
		});
	}

	/**
	 * 描述：设置Dialog内容.
	 */
	protected final void setPressText(final CharSequence text)
	{
		uHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				if (pd != null)
				{
					// This runs behind any earlier posted showDialog, so text set right after
					// showDialog reaches the new dialog.
					pd.setPressText(text);
				}
			}
		});
	}

	protected DisplayImageOptions getOptions(int loading, int empty, int fail)
	{
		return mImageLoaderUtil.getOptions(loading, empty, fail);
	}

	protected DisplayImageOptions getDefaultOptions()
	{
		// Each preset passes one drawable for the loading, empty-URL and failure states.
		return getOptions(R.drawable.default_gb, R.drawable.default_gb,
				R.drawable.default_gb);
	}

	protected DisplayImageOptions getManOptions()
	{
		return getOptions(R.drawable.qy_man, R.drawable.qy_man,
				R.drawable.qy_man);
	}

	protected DisplayImageOptions getManOptions2()
	{
		return getOptions(R.drawable.tz_man, R.drawable.tz_man,
				R.drawable.tz_man);
	}

	protected DisplayImageOptions getLogoOptions()
	{
		return getOptions(R.drawable.logo, R.drawable.logo, R.drawable.logo);
	}

	protected ImageLoadingListener getListener()
	{
		return mImageLoaderUtil.getListener();
	}
}

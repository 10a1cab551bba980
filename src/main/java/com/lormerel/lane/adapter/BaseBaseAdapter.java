/*
 * Base adapter that gives each list adapter its own ImageLoaderUtil and the same image presets as
 * the base activity. In each preset one drawable serves as the loading, empty and failure image.
 * Subclasses pass these options and getListener to ImageLoader.displayImage.
 */
package com.lormerel.lane.adapter;

import android.widget.BaseAdapter;

import com.lormerel.lane.R;
import com.lormerel.lane.util.ImageLoaderUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public abstract class BaseBaseAdapter extends BaseAdapter
{
	private ImageLoaderUtil mImageLoaderUtil;
	
	/**
	 * The helper is created per adapter instance, before any subclass constructor body runs.
	 */
	public BaseBaseAdapter()
	{
		mImageLoaderUtil = new ImageLoaderUtil();
	}
	
	protected DisplayImageOptions getOptions(int loading, int empty, int fail)
	{
		return mImageLoaderUtil.getOptions(loading, empty, fail);
	}
	
	protected DisplayImageOptions getDefaultOptions()
	{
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

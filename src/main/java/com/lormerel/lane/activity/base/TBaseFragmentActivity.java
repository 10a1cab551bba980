/*
 * Adds an optional back-swipe gesture and a simple request cycle on top of the base activity. The
 * gesture detector sees touches only after setNeedBackGesture(true). doTask resets reqMap when no
 * request is in flight and a network is available. The callback from getRefreshInter clears
 * isAccessNet and passes non-empty text to getResult, which subclasses override.
 */
package com.lormerel.lane.activity.base;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.lormerel.lane.listener.BackGestureListener;
import com.lormerel.lane.net.RefreshInter;
import com.lormerel.lane.net.RequestTask;
import com.lormerel.lane.util.MyMethod;

import java.util.HashMap;
import java.util.Map;

public abstract class TBaseFragmentActivity extends BaseFragmentActivity
{
	private GestureDetector mGestureDetector;
	private boolean mNeedBackGesture = false;

	/** 后台访问 */
	protected RequestTask task;
	/** 是否访问服务器 */
	protected boolean isAccessNet = false;
	/** 请求数据 */
	protected Map<String, Object> reqMap;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		 initGestureDetector();
	}
	
    private void initGestureDetector()
    {
        if (mGestureDetector == null)
        {
        	mGestureDetector = new GestureDetector(getApplicationContext(), new BackGestureListener(this));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // When the detector consumes the event, normal dispatch to the views is skipped; otherwise
        // the event continues as usual.
        return mNeedBackGesture ? (mGestureDetector.onTouchEvent(ev) ||
                super.dispatchTouchEvent(ev)) : super.dispatchTouchEvent(ev);
    }

    public void setNeedBackGesture(boolean mNeedBackGesture)
    {
        this.mNeedBackGesture = mNeedBackGesture;
    }
	
	/**
	 * 描述：未在访问服务器且有网络时，清空请求数据.
	 */
	@Override
	protected void doTask(final Object... objects)
	{
		if (!isAccessNet && MyMethod.hasInternet(this))
		{
			// The map is created on first use and then reused. It is cleared only when both checks
			// pass; otherwise the previous request data stays.
			if (reqMap == null)
				reqMap = new HashMap<String, Object>();
			reqMap.clear();
		}
	}
	
	protected RefreshInter getRefreshInter()
	{
		return new RefreshInter()
		{
			@Override
			public void callback(Object object)
			{
				// getClass() here returns the anonymous callback's class.
				MyMethod.LOGCAT(getClass(), String.valueOf(object));

				isAccessNet = false;
				// A null or empty result only clears isAccessNet; getResult is not called.
				if(object != null && object.toString() != null && !object.toString().equals("")){
					getResult(object.toString());
				}
			}
		};
	}
	
	protected void getResult(String result)
	{
		
	}
}

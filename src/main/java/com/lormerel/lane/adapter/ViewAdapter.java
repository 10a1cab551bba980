/*
 * PagerAdapter over a fixed list of prebuilt views: each page object is the view itself, added to
 * the container when the page is created and removed when it is destroyed.
 */
package com.lormerel.lane.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * ViewPager的适配器，每一页是列表里的一个View
 */
public class ViewAdapter extends PagerAdapter {
	private Context context;
	private List<View> views;

	public ViewAdapter(Context context, List<View> views) {
		this.context = context;
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(views.get(position), 0);
		// Returning the view itself is what makes the identity check in isViewFromObject match it.
		return views.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(views.get(position));
	}
}

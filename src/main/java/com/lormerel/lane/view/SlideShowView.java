package com.lormerel.lane.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lormerel.lane.R;
import com.lormerel.lane.adapter.ViewAdapter;
import com.lormerel.lane.entity.GGAD;
import com.lormerel.lane.util.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页广告轮播：每个广告一页图片，定时翻到下一页，点击图片回调对应的广告
 */
public class SlideShowView extends FrameLayout {

	/** 翻页间隔 */
	private static final int TIME_INTERVAL = 4000;

	private ViewPager viewPager;
	private LinearLayout points;
	private List<GGAD> ads = new ArrayList<GGAD>();
	private List<ImageView> dots = new ArrayList<ImageView>();
	private CallBack callBack;

	public interface CallBack {
		void callBack(GGAD model);
	}

	private Runnable slideTask = new Runnable() {
		@Override
		public void run() {
			if (ads.size() > 1) {
				viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % ads.size(), true);
			}
			postDelayed(this, TIME_INTERVAL);
		}
	};

	public SlideShowView(Context context) {
		this(context, null);
	}

	public SlideShowView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SlideShowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(R.layout.banner, this, true);
		viewPager = (ViewPager) findViewById(R.id.banner_pager);
		points = (LinearLayout) findViewById(R.id.banner_points);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				for (int i = 0; i < dots.size(); i++) {
					dots.get(i).setBackgroundResource(i == position ? R.drawable.round_selector_checked
							: R.drawable.round_selector_normal);
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}

	public void setCallBack(CallBack callBack) {
		this.callBack = callBack;
	}

	/**
	 * 显示这些广告的图片（GGAD.getPicture()是完整的图片地址），从第一页开始轮播
	 */
	public void setImageUris(List<GGAD> list) {
		removeCallbacks(slideTask);
		ads = new ArrayList<GGAD>(list);
		List<View> views = new ArrayList<View>();
		dots.clear();
		points.removeAllViews();
		int size = (int) (8 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < ads.size(); i++) {
			final GGAD ad = ads.get(i);
			ImageView iv = new ImageView(getContext());
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			iv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (callBack != null) {
						callBack.callBack(ad);
					}
				}
			});
			ImageLoaderUtil.getInstance().displayImage(ad.getPicture(), iv);
			views.add(iv);

			ImageView dot = new ImageView(getContext());
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
			lp.leftMargin = size / 2;
			lp.rightMargin = size / 2;
			dot.setLayoutParams(lp);
			dot.setBackgroundResource(i == 0 ? R.drawable.round_selector_checked
					: R.drawable.round_selector_normal);
			dots.add(dot);
			points.addView(dot);
		}
		viewPager.setAdapter(new ViewAdapter(getContext(), views));
		postDelayed(slideTask, TIME_INTERVAL);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		removeCallbacks(slideTask);
		postDelayed(slideTask, TIME_INTERVAL);
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(slideTask);
		super.onDetachedFromWindow();
	}
}

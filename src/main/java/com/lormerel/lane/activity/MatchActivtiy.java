/*
 * Shows match projects in two groups, growing and startup, each as a MatchFragment page in a
 * ViewPager. initFragment builds the two pages with their group name as an argument, and Adapter
 * feeds that list to the pager. Tapping a tab button or swiping changes the page, and
 * PageChangeListener then moves the indicator under the tabs and shows the matching group label in
 * the action bar. A second path, changeMenu with switchContent or changeFragment, shows fragments
 * in R.id.ie_match_container by hiding and adding them.
 */
package com.lormerel.lane.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lormerel.lane.R;
import com.lormerel.lane.activity.base.TBaseFragmentActivity;
import com.lormerel.lane.fragment.MatchFragment;
import com.lormerel.lane.net.RefreshInter;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
@SuppressLint("SimpleDateFormat")
public class MatchActivtiy extends TBaseFragmentActivity {

	// 获取当前类的名字
	public static final String TAG = MatchActivtiy.class.getName();
	private Fragment mContent;
	private FragmentManager manager;
	private ViewPager mViewPager;
	private ImageView iv1;
	private ImageView iv2;
	private TextView tv1;
	private TextView tv2;
	/**
	 * Action-bar group labels. switchTab keeps exactly one of them visible to match the current
	 * page.
	 */
	public TextView growing4;
	public TextView startup4;
	/**
	 * This screen's own pages. onDestroy sets it to null.
	 */
	private List<Fragment> list = new ArrayList<Fragment>();

	/**
	 * Starts this screen from any Context, with no extras.
	 */
	public static void show(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, MatchActivtiy.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ie_match);
		initActionBar();
		// initFragment must fill the list before initViewPager sets the adapter, which reads
		// list.size() and list.get().
		initFragment();
		initViewPager();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The list is set to null after destruction. initFragment creates it again if it finds
		// null.
		list.clear();
		list = null;
	}

	private void initActionBar() {
		TextView ab_tittle = (TextView) this.findViewById(R.id.actionbar_tittle);

		ab_tittle.setText("大赛项目");

		RelativeLayout ab_pager = (RelativeLayout) this
				.findViewById(R.id.actionbar_pager);
		growing4 = (TextView) this
				.findViewById(R.id.actionbar_pager_growing);
		startup4 = (TextView) this
				.findViewById(R.id.actionbar_pager_startup);

		// Starts with the growing label, which matches page 0.
		growing4.setVisibility(View.VISIBLE);
		startup4.setVisibility(View.GONE);
		ab_pager.setVisibility(View.VISIBLE);

		growing4.setText(GroupName.growing.getValue());
		startup4.setText(GroupName.startup.getValue());
	}

	/**
	 * 0 shows the growing label and 1 shows the startup label. Any other index leaves both as they
	 * are.
	 */
	private void switchTab(int i) {
		if (i == 0) {

			startup4.setVisibility(View.GONE);
			growing4.setVisibility(View.VISIBLE);
		} else if (i == 1) {

			growing4.setVisibility(View.GONE);
			startup4.setVisibility(View.VISIBLE);
		}
	}

	private void initFragment() {

		if (list == null) {
			list = new ArrayList<Fragment>();
		}
		// Cleared first, so calling this again rebuilds the two pages instead of adding
		// duplicates.
		list.clear();
		if (manager == null) {
			manager = this.getSupportFragmentManager();
		}

		MatchFragment growing = new MatchFragment();
		Bundle b0 = new Bundle();
		b0.putString("groupName", GroupName.growing.getValue());
		growing.setArguments(b0);

		MatchFragment startup = new MatchFragment();
		Bundle b1 = new Bundle();
		b1.putString("groupName", GroupName.startup.getValue());
		startup.setArguments(b1);

		list.add(growing);
		list.add(startup);
	}

	private void initViewPager() {

		iv1 = (ImageView) findViewById(R.id.ie_match_menu_aa_iv);
		iv2 = (ImageView) findViewById(R.id.ie_match_menu_bb_iv);

		// Indicator starts on tab 0 to match the first page.
		iv1.setBackgroundResource(R.color.cpn_ds_selec);
		iv2.setBackgroundResource(R.color.cpn_ds);

		mViewPager = (ViewPager) findViewById(R.id.ie_match_pager);
		Adapter adapter = new Adapter(this.getSupportFragmentManager());
		mViewPager.setAdapter(adapter);
		PageChangeListener listener = new PageChangeListener();
		mViewPager.setOnPageChangeListener(listener);
		mViewPager.setCurrentItem(0);
		// With only two pages, a limit of 2 keeps both alive, so swiping never destroys one.
		mViewPager.setOffscreenPageLimit(2);

		// Buttons only move the pager. The indicator and label update through onPageSelected,
		// which does not fire when the current page is tapped again.
		findViewById(R.id.ie_match_menu_aa_btn).setOnClickListener(
				new ClickListener(0));
		findViewById(R.id.ie_match_menu_bb_btn).setOnClickListener(
				new ClickListener(1));
	}

	/**
	 * Moves the indicator and shows page 0 or 1 through switchContent. Other indexes do nothing.
	 */
	private void changeMenu(int index) {
		switch (index) {
		case 0:

			iv1.setBackgroundResource(R.color.cpn_ds_selec);
			iv2.setBackgroundResource(R.color.cpn_ds);
			switchContent(mContent, list.get(0));
			break;
		case 1:
			iv1.setBackgroundResource(R.color.cpn_ds);
			iv2.setBackgroundResource(R.color.cpn_ds_selec);
			switchContent(mContent, list.get(1));
			break;
		default:
			break;
		}
	}

	/**
	 * Same as the index version, but chooses the page by the tapped button's id.
	 */
	private void changeMenu(View v) {
		switch (v.getId()) {
		case R.id.ie_match_menu_aa_btn:
			iv1.setBackgroundResource(R.color.cpn_ds_selec);
			iv2.setBackgroundResource(R.color.cpn_ds);
			switchContent(mContent, list.get(0));
			break;
		case R.id.ie_match_menu_bb_btn:
			iv1.setBackgroundResource(R.color.cpn_ds);
			iv2.setBackgroundResource(R.color.cpn_ds_selec);
			switchContent(mContent, list.get(1));
			break;

		default:
			break;
		}
	}

	/**
	 * Replaces whatever is in ie_match_container with the target, under the tag "fragment".
	 */
	private void changeFragment(Fragment targetFragment) {

		getSupportFragmentManager().beginTransaction()
				.replace(R.id.ie_match_container, targetFragment, "fragment")
				.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
				.commit();

	}

	/**
	 * Skips the work when the target is already current, compared by identity. Otherwise it hides
	 * the old page and adds the new one on first use or shows it later, with fade animations.
	 */
	public void switchContent(Fragment from, Fragment to) {
		if (mContent != to) {
			mContent = to;

			FragmentTransaction transaction = manager.beginTransaction()
					.setCustomAnimations(android.R.anim.fade_in,
							android.R.anim.fade_out);
			if (!to.isAdded()) {
				// 先判断是否被add过
				// 隐藏当前的fragment，add下一个到Activity中
				transaction.hide(from).add(R.id.ie_match_container, to)
						.commit();
			} else {
				// 隐藏当前的fragment，显示下一个
				transaction.hide(from).show(to).commit();
			}
		}
	}

	// 切换选项卡下方的指示背景
	private void changeButton(final int index) {
		switch (index) {
		case 0:
			iv1.setBackgroundResource(R.color.cpn_ds_selec);
			iv2.setBackgroundResource(R.color.cpn_ds);
			break;
		case 1:
			iv1.setBackgroundResource(R.color.cpn_ds);
			iv2.setBackgroundResource(R.color.cpn_ds_selec);
			break;
		}
	}

	/**
	 * FragmentPagerAdapter keeps created pages attached, and getItem is asked only for positions
	 * below getCount.
	 */
	public class Adapter extends FragmentPagerAdapter {
		public Adapter(FragmentManager fragmentManager) {
			super(fragmentManager);
		}

		@Override
		public Fragment getItem(final int index) {
			// Pages come straight from the list. Index 0 is growing and index 1 is startup,
			// matching ClickListener and changeButton.
			return list.get(index);
		}

		@Override
		public int getCount() {
			return list.size();
		}

	}

	public class PageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(final int state) {
		}

		@Override
		public void onPageScrolled(final int position, final float positionOffset,
				final int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(final int index) {
			// Runs for both swipes and button taps, so the indicator and label follow the pager
			// however the page changed.
			changeButton(index);
			switchTab(index);

		}
	}

	public enum GroupName {
		growing("成长组"), startup("初创组");

		private final String value;

		GroupName(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}

	public enum Order {
		/**
		 * Each constant's value is the same text as its name.
		 */
		orderNum("orderNum"), votes("votes");

		private final String value;

		Order(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}

	public class ClickListener implements View.OnClickListener {
		/**
		 * Page this button selects: 0 for growing, 1 for startup.
		 */
		private int index;

		public ClickListener(int index) {
			this.index = index;
		}

		@Override
		public void onClick(View v) {
			mViewPager.setCurrentItem(index);

		}

	}

	/**
	 * Does nothing on this screen.
	 */
	@Override
	public void doTask(Object... objects) {

	}

	@Override
	public RefreshInter getRefreshInter() {
		// Returns no callback because this screen sends no request through doTask.
		return null;
	}
}

/*
 * Shows a full-screen, three-page welcome pager. Its only exit is a button that appears on the
 * last page. Pressing the button stores isWelcomeFirst as false through the inherited spUtil,
 * opens LoginActivity with a slide transition and finishes, so this screen does not stay on the
 * back stack.
 */
package com.lormerel.lane.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.lormerel.lane.R;
import com.lormerel.lane.activity.base.TBaseFragmentActivity;
import com.lormerel.lane.adapter.ViewAdapter;
import com.lormerel.lane.net.RefreshInter;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends TBaseFragmentActivity
{
	private ViewPager pv;
	private List<View> lv;
	private ViewAdapter va;

	private Button wel_btn;
	/**
	 * One-based number of the selected page. It starts at 1 to match the pager's initial page,
	 * index 0.
	 */
	private int curr = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The base onCreate has already asked for no title. Full screen must be set here, before
		// setContentView, after which window features can no longer be requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.welcome);

		pv = (ViewPager) findViewById(R.id.wel_viewpager);
		lv = new ArrayList<View>();

		wel_btn = (Button) findViewById(R.id.wel_btn);
		wel_btn.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// spUtil is ready here because the base onCreate, reached through super.onCreate,
				// creates it.
				spUtil.saveBoolean("isWelcomeFirst", false);
				
				startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
				// The transition applies to the start just made.
				overridePendingTransition(R.anim.slide_in_left,
						R.anim.slide_out_right);
				finish();
			}
		});

		View v1 = LayoutInflater.from(this).inflate(R.layout.view1, null);
		View v2 = LayoutInflater.from(this).inflate(R.layout.view2, null);
		View v3 = LayoutInflater.from(this).inflate(R.layout.view3, null);

		lv.add(v1);
		lv.add(v2);
		lv.add(v3);

		va = new ViewAdapter(this, lv);
		pv.setAdapter(va);

		pv.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{

			@Override
			public void onPageSelected(int arg0)
			{
				// Converts the zero-based index: selecting index 2 gives curr 3, the last of the
				// three views. That is the only case that shows the button.
				curr = arg0 + 1;
				if (curr == 3)
				{
					wel_btn.setVisibility(View.VISIBLE);
				}
				else
				{
					wel_btn.setVisibility(View.GONE);
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2)
			{

			}

			@Override
			public void onPageScrollStateChanged(int arg0)
			{

			}
		});
	}

	@Override
	public void doTask(Object... params)
	{

	}

	@Override
	public RefreshInter getRefreshInter()
	{
		// Returns null in place of the base class's callback, so this screen has no network result
		// handling.
		return null;
	}

}

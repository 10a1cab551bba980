/*
 * Picker that shows either the project-category list or the team-size list, chosen by the "name"
 * extra. It writes the tapped entry into the matching static view of ProjectAplActivtiy, returns
 * it as "content" with RESULT_OK and closes, so those static views must exist before this screen
 * is used.
 */
package com.lormerel.lane.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lormerel.lane.R;
import com.lormerel.lane.activity.base.TBaseFragmentActivity;

/**
 * 选择项目类别或团队规模
 */
public class TeamGMActivity extends TBaseFragmentActivity implements AdapterView.OnItemClickListener {

	/**
	 * Request code for this picker.
	 */
	public static int RESULT = 13;//返回码
	/**
	 * True only when the extra is exactly 项目类别; any other value, null included, selects the
	 * team-size list and the team-size field.
	 */
	private boolean isLb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The "name" extra picks the list: 项目类别 the categories, 团队规模 the team sizes.
		String name = getIntent().getStringExtra("name");
		isLb = "项目类别".equals(name);
		setContentView(isLb ? R.layout.selector_lb_gr : R.layout.td);
		TextView ab_tittle = (TextView) findViewById(R.id.actionbar_tittle);
		ab_tittle.setText(name);
		ListView listView = (ListView) findViewById(R.id.listView);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		String value = arg0.getItemAtPosition(arg2).toString();
		// Written into the matching static field of ProjectAplActivtiy, as MyProEditActivity does.
		if (isLb) {
			ProjectAplActivtiy.gr_edit_teamlb.setText(value);
		} else {
			ProjectAplActivtiy.gr_edit_teamgm.setText(value);
		}
		Intent intent = new Intent();
		intent.putExtra("content", value);
		setResult(RESULT_OK, intent);
		finish();
	}
}

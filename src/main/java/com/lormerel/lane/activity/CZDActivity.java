/*
 * Picker screen that shows a fixed list chosen by the "name" extra and hands the tapped entry back
 * two ways: it writes the text straight into the static target TextView, and it returns it as the
 * "content" extra with RESULT_OK before closing. The caller must set target before starting this
 * screen, because the tap handler uses it without a check.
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
 * 选择所属阶段、所在城市或常驻地
 */
public class CZDActivity extends TBaseFragmentActivity implements AdapterView.OnItemClickListener {

	/**
	 * Request code for this picker.
	 */
	public static int RESULT = 12;//返回码
	/**
	 * The TextView the caller hands over before starting this screen; the choice is written into it.
	 */
	public static TextView target;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The "name" extra picks the list: 所属阶段 the phases, 所在城市 and 常驻地 the cities.
		String name = getIntent().getStringExtra("name");
		// Any name other than 所属阶段, including a missing extra, falls to the city list.
		setContentView("所属阶段".equals(name) ? R.layout.jd_td : R.layout.selector_city_gr);
		TextView ab_tittle = (TextView) findViewById(R.id.actionbar_tittle);
		ab_tittle.setText(name);
		ListView listView = (ListView) findViewById(R.id.listView);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		String value = arg0.getItemAtPosition(arg2).toString();
		target.setText(value);
		Intent intent = new Intent();
		intent.putExtra("content", value);
		setResult(RESULT_OK, intent);
		finish();
	}
}

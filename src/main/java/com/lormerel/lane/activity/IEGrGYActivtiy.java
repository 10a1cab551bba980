/*
 * About screen that shows its title and the installed package's versionName, read from the
 * PackageManager.
 */
package com.lormerel.lane.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.lormerel.lane.R;
import com.lormerel.lane.activity.base.TBaseFragmentActivity;

/**
 * 关于
 */
public class IEGrGYActivtiy extends TBaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gy);
		TextView ab_tittle = (TextView) findViewById(R.id.actionbar_tittle);
		ab_tittle.setText("关于");
		TextView version = (TextView) findViewById(R.id.version);
		// If the lookup throws NameNotFoundException, the version view keeps whatever text the
		// layout gives it.
		try {
			version.setText("当前版本：" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
}

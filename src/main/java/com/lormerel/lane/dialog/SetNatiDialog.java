/*
 * Reuses the makefriend layout as a yes/no dialog whose text and callback depend on type: type 10
 * signals ProjectAplActivtiy through its static refre, and any other type signals IEMyProActivtiy.
 * Cancel only dismisses.
 */
package com.lormerel.lane.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lormerel.lane.R;
import com.lormerel.lane.activity.IEMyProActivtiy;
import com.lormerel.lane.activity.ProjectAplActivtiy;

import zovl.utility.BaseDialog;

/**
 * 确认对话框。不带类型：我的项目里删除一个项目，确定时回调"11"；
 * 类型10：项目申报还没保存就返回，确定时回调"22"（直接退出）。
 */
public class SetNatiDialog extends BaseDialog implements View.OnClickListener {
	private int type;

	public SetNatiDialog(Activity activity) {
		// The one-argument form uses type 0, so any value other than 10, not only 0, selects the
		// delete case.
		this(activity, 0);
	}

	public SetNatiDialog(Activity activity, int type) {
		super(activity);
		this.type = type;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_makefriend);
		((TextView) findViewById(R.id.dialog_makefriend_content))
				.setText(type == 10 ? "项目还没有保存，确定退出吗？" : "确定删除这个项目吗？");
		findViewById(R.id.dialog_makefriend_sure).setOnClickListener(this);
		findViewById(R.id.dialog_makefriend_cacel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		dismiss();
		if (v.getId() == R.id.dialog_makefriend_sure) {
			if (type == 10) {
				// The target activity's static refre must be set by the time confirm is pressed.
				ProjectAplActivtiy.refre.callback("22");
			} else {
				IEMyProActivtiy.refre.callback("11");
			}
		}
	}
}

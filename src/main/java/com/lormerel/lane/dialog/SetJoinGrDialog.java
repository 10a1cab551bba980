/*
 * Reuses the makefriend dialog layout with a sign-up prompt. Either button dismisses it; only
 * confirm calls the supplied RefreshInter with "yes" and leaves the follow-up to the caller, while
 * cancel produces no callback.
 */
package com.lormerel.lane.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lormerel.lane.R;
import com.lormerel.lane.net.RefreshInter;

import zovl.utility.BaseDialog;

/**
 * 报名前还没有填手机号：询问是否先去完善个人资料，确定时回调"yes"
 */
public class SetJoinGrDialog extends BaseDialog implements View.OnClickListener {
	/**
	 * Must be non-null, because confirm calls it without a check.
	 */
	private RefreshInter refre;

	public SetJoinGrDialog(Activity activity, RefreshInter refre) {
		super(activity);
		this.refre = refre;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_makefriend);
		((TextView) findViewById(R.id.dialog_makefriend_content)).setText("报名需要您的手机号码，是否先去完善个人资料？");
		findViewById(R.id.dialog_makefriend_sure).setOnClickListener(this);
		findViewById(R.id.dialog_makefriend_cacel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		dismiss();
		if (v.getId() == R.id.dialog_makefriend_sure) {
			refre.callback("yes");
		}
	}
}

/*
 * Confirmation dialog on the shared makefriend layout whose question names the person. Both
 * buttons dismiss it; only the confirm button then opens ChattingActivity, with the voip account
 * as "recipients" and the name as "contact_user".
 */
package com.lormerel.lane.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lormerel.lane.R;
import com.synelix.example.ui.chatting.ChattingActivity;

import zovl.utility.BaseDialog;

/**
 * 询问是否与名片上的人发起聊天，确定就打开聊天界面
 */
public class MakeFriendDialog extends BaseDialog implements View.OnClickListener {
	private Activity activity;
	private String name;
	private String voipAccount;

	public MakeFriendDialog(Activity activity, String name, String voipAccount) {
		super(activity);
		this.activity = activity;
		this.name = name;
		this.voipAccount = voipAccount;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_makefriend);
		((TextView) findViewById(R.id.dialog_makefriend_content)).setText("是否与" + name + "发起聊天？");
		findViewById(R.id.dialog_makefriend_sure).setOnClickListener(this);
		findViewById(R.id.dialog_makefriend_cacel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Dismissed first, so the dialog closes whichever button was pressed.
		dismiss();
		if (v.getId() == R.id.dialog_makefriend_sure) {
			Intent intent = new Intent(activity, ChattingActivity.class);
			intent.putExtra("recipients", voipAccount);
			intent.putExtra("contact_user", name);
			activity.startActivity(intent);
		}
	}
}

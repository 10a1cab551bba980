/*
 * Two-choice picker dialog that writes its answer text into the given TextView and dismisses on
 * any click; type picks the layout and therefore which pair of buttons exists.
 */
package com.lormerel.lane.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lormerel.lane.R;

import zovl.utility.BaseDialog;

/**
 * 选一个值写进TextView。不带类型：性别（男/女）；类型2：是否需要投资（是/否）。
 */
public class SetValueDialog extends BaseDialog implements View.OnClickListener {
	private TextView textView;
	private int type;

	public SetValueDialog(Activity activity, TextView textView) {
		// The default type is 1, and any value other than 2 shows the sex layout.
		this(activity, textView, 1);
	}

	public SetValueDialog(Activity activity, TextView textView, int type) {
		super(activity);
		this.textView = textView;
		this.type = type;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (type == 2) {
			setContentView(R.layout.selector_select);
			findViewById(R.id.select).setOnClickListener(this);
			findViewById(R.id.select_sf).setOnClickListener(this);
		} else {
			setContentView(R.layout.selector_sex);
			findViewById(R.id.man).setOnClickListener(this);
			findViewById(R.id.women).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		// Ids from both layouts share one switch, but only the pair in the inflated layout can
		// fire; e.g. with type 2, a tap on select writes 是.
		switch (v.getId()) {
		case R.id.man:
			textView.setText("男");
			break;
		case R.id.women:
			textView.setText("女");
			break;
		case R.id.select:
			textView.setText("是");
			break;
		case R.id.select_sf:
			textView.setText("否");
			break;
		default:
			break;
		}
		dismiss();
	}
}

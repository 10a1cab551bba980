/*
 * Sets up the feedback screen. onCreate inflates the layout, sets the action bar title to feedback
 * and its text button to submit, and keeps a reference to the input field. The submit click
 * handler and doTask have empty bodies.
 */
package com.lormerel.lane.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lormerel.lane.R;
import com.lormerel.lane.activity.base.TBaseFragmentActivity;

public class CommendsActivity extends TBaseFragmentActivity {
	private EditText fk_et;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fk);
		initActionBar();
		fk_et = (EditText) findViewById(R.id.fk_et);
	}

	/**
	 * Must run after setContentView, because it looks up views in the inflated layout.
	 */
	private void initActionBar() {
		TextView ab_tittle = (TextView) findViewById(R.id.actionbar_tittle);
		RelativeLayout ab_text = (RelativeLayout) findViewById(R.id.actionbar_text);
		TextView ab_text_text = (TextView) findViewById(R.id.actionbar_text_text);

		ab_tittle.setText("意见反馈");
		ab_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
			}
		});
		ab_text_text.setText("提交");
	}

	@Override
	public void doTask(Object... objparams) {
		
	}

}

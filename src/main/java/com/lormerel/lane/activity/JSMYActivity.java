/*
 * Lets the user edit a self-introduction passed in through the "introduction" extra. Submitting
 * writes the trimmed text straight into the static introduction4 view of IEGrEditActivity and
 * finishes with RESULT_OK. No request is made, so doTask and getRefreshInter do nothing.
 */
package com.lormerel.lane.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lormerel.lane.R;
import com.lormerel.lane.activity.base.TBaseFragmentActivity;
import com.lormerel.lane.net.RefreshInter;

public class JSMYActivity extends TBaseFragmentActivity {

	private EditText fk_et;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.fk);
		initActionBar();
		// getExtras() is dereferenced directly, so callers must start this activity with extras.
		String introduction = getIntent().getExtras().getString(
				"introduction");
		fk_et = (EditText) findViewById(R.id.fk_et);
		fk_et.setText(introduction);
		fk_et.setHint("自我介绍");

	}

	private void initActionBar() {
		TextView ab_tittle = (TextView) findViewById(R.id.actionbar_tittle);
		RelativeLayout ab_text = (RelativeLayout) findViewById(R.id.actionbar_text);
		ab_text.setVisibility(View.VISIBLE);
		TextView ab_text_text = (TextView) findViewById(R.id.actionbar_text_text);
		ab_tittle.setText("自我介绍");
		ab_text.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Writes to a static view owned by another activity, so that activity must have
				// set it before this screen is submitted.
				IEGrEditActivity.introduction4.setText(fk_et.getText().toString()
						.trim());
				JSMYActivity.this.setResult(RESULT_OK);
				JSMYActivity.this.finish();

			}
		});
		ab_text_text.setText("提交");

	}

	@Override
	public void doTask(Object... params) {

	}

	@Override
	public RefreshInter getRefreshInter() {
		return null;
	}

}

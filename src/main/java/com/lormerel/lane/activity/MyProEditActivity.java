/*
 * Edits one text field of a project. The "id" extra, 1 to 6, chooses the field and the input box,
 * and the "name" and "content" extras set the title, hint and starting text. On back, the typed
 * text is written straight into the matching static view of ProjectAplActivtiy, with no result
 * intent.
 */
package com.lormerel.lane.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lormerel.lane.R;
import com.lormerel.lane.activity.base.TBaseFragmentActivity;
import com.lormerel.lane.net.RefreshInter;

/**
 * 编辑项目信息页面
 */
public class MyProEditActivity extends TBaseFragmentActivity {

	/**
	 * Request code for this editor.
	 */
	public static int RESULT = 9;//返回码

	private EditText small_edit,big_edit;
	private TextView top_title;
	private int id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myproedit);

		small_edit = (EditText) findViewById(R.id.small_edit);//项目一个字数
		big_edit = (EditText) findViewById(R.id.big_edit);//项目多个字数
		top_title = (TextView) findViewById(R.id.top_title);//顶部标题
		// getExtras() must be non-null here; "name" serves as both the title and the hint.
		String top_str = getIntent().getExtras().getString("name");
		top_title.setText(top_str);
		id = getIntent().getExtras().getInt("id");
		String edit_hint = getIntent().getExtras().getString("content");
		// Ids 1 and 5 use small_edit and the others use big_edit. Case 5 also fills big_edit,
		// which onBackPressed ignores for that id.
		switch (id) {
		case 1://项目名称
			small_edit.setVisibility(View.VISIBLE);
			small_edit.setText(edit_hint);
			small_edit.setHint(top_str);
			break;
		case 2://项目介绍
			big_edit.setVisibility(View.VISIBLE);
			big_edit.setText(edit_hint);
			big_edit.setHint(top_str);
			break;
		case 3://项目详情
			big_edit.setVisibility(View.VISIBLE);
			big_edit.setText(edit_hint);
			big_edit.setHint(top_str);
			break;
		case 4://团队详情
			big_edit.setVisibility(View.VISIBLE);
			big_edit.setText(edit_hint);
			big_edit.setHint(top_str);
			break;
		case 5://联系电话
			small_edit.setVisibility(View.VISIBLE);
			big_edit.setText(edit_hint);
			small_edit.setText(edit_hint);
			small_edit.setHint(top_str);
			break;
		case 6://联系地址
			big_edit.setVisibility(View.VISIBLE);
			big_edit.setHint(top_str);
			big_edit.setText(edit_hint);
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		switch (id) {
		case 1:
			ProjectAplActivtiy.gr_edit_proname.setText(small_edit.getText().toString());
			break;
		case 2:
			ProjectAplActivtiy.gr_edit_projj.setText(big_edit.getText().toString());
			break;
		case 3:
			ProjectAplActivtiy.gr_edit_prodetail.setText(big_edit.getText().toString());
			break;
		case 4:
			ProjectAplActivtiy.gr_edit_teamdetail.setText(big_edit.getText().toString());
			break;
		case 5:
			ProjectAplActivtiy.gr_edit_teamtel.setText(small_edit.getText().toString());
			break;
		case 6:
			ProjectAplActivtiy.gr_edit_teamaddr.setText(big_edit.getText().toString());
			break;

		default:
			break;
		}
	}

	@Override
	public void doTask(Object... objects) {
		
	}

	@Override
	public RefreshInter getRefreshInter() {
		return null;
	}
}

/*
 * Collects an app name and phone number from a form and posts them in one request, then locks the
 * submit button once the server reports success. A click on submit checks that the name is filled,
 * plays a short animation and calls doTask(1). doTask builds the parameter map and starts a
 * RequestTask whose callback comes from getRefreshInter(1). That callback clears the static
 * isAccessNet flag and hands the response to jsonData, which shows a thank-you toast and disables
 * the button.
 */
package com.lormerel.lane.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lormerel.lane.R;
import com.lormerel.lane.activity.base.TBaseFragmentActivity;
import com.lormerel.lane.application.LaneApplication;
import com.lormerel.lane.net.RefreshInter;
import com.lormerel.lane.net.RequestTask;
import com.lormerel.lane.net.RequestUrl;
import com.lormerel.lane.util.ToolsUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import zovl.utility.HttpUtil;
import zovl.utility.Lo;
import zovl.zhongguanhua.customtoast.To;

@SuppressLint({ "SimpleDateFormat", "CutPasteId" }) @TargetApi(Build.VERSION_CODES.GINGERBREAD) public class IESolicitationNameActivity extends TBaseFragmentActivity{
	
	/**Log*/
	private static final String TAG = IESolicitationNameActivity.class.getSimpleName();
	/**是否请求网络*/
	private static boolean isAccessNet = false;
	// 请求集合
	private Map<String, Object> params;
	private RequestTask task;
	private TextView name4;
	private TextView phone4;
	private TextView submit;
	
	// Starts this screen from any Context without extras.
	public static void show(Context c) {
		Intent intent = new Intent();
		intent.setClass(c, IESolicitationNameActivity.class);
		c.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ie_solicitationname);
		// Keeps the soft keyboard closed when the form first appears.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		initActionBar();
		initContentView();
	}
	
	private void initActionBar() {
		TextView title = (TextView) this.findViewById(R.id.actionbar_tittle);
		title.setText("征名活动");
	}
	
	private void initContentView() {
		name4 = (TextView) findViewById(R.id.ie_solicitationname_name);
		phone4 = (TextView) findViewById(R.id.ie_solicitationname_phone);
		submit = (TextView) findViewById(R.id.ie_solicitationname_submit);
		submit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only the name is required; an empty phone field is sent as an empty string.
				if(name4.getText().toString().trim().isEmpty()) {
					To.s("请填写APP名称");
					return;
				} else {
					// 动画
					YoYo.with(Techniques.RubberBand).duration(160).playOn(v);
				}
				doTask(1);
			}
		});		
	}
	
	public void doTask(int index) {
		
		// A click while a request is pending or while offline does nothing and shows no message.
		if(!isAccessNet && HttpUtil.isConnect()) {
			if (params == null)
				params = new HashMap<String, Object>();
			params.clear();
			// Index 1 is the only handled case; any other index just clears the map and sends
			// nothing.
			if(index == 1) {
				isAccessNet = true;
				params.put("name", name4.getText().toString().trim());
				params.put("phone", phone4.getText().toString().trim());
				Lo.e(TAG, "[params]" + params);
				// Any previous task that is still running is cancelled before the reference is
				// replaced.
				if (task != null
						&& task.getStatus() == AsyncTask.Status.RUNNING)
					task.cancel(true);
				task = new RequestTask(params, "POST", getRefreshInter(index), RequestUrl.getUrl().solicitationName_add());
				task.execute();
			}
		}
	}
	
	public RefreshInter getRefreshInter(final int index) {
		return new RefreshInter() {
			@Override
			public void callback(Object json) {
				// The flag is cleared before parsing, so a parse failure still allows another
				// submit.
				isAccessNet = false;
				String result = json.toString().trim();
				Lo.e(TAG, "[result]" + result);
				if (!TextUtils.isEmpty(result)) {
					try {
						jsonData(index, result);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		};
	}

	public void jsonData(int index, String result) throws Exception{
		
		if(index == 1) {
			JSONObject object = new JSONObject(result);
			// A missing status reads as "", which is treated as failure and shows no message.
			if(object.optString("status", "").equals("success")) {
				// The toast sits at the top of the screen, 180dp down, with dp converted to pixels
				// for the current display.
				To.x("感谢您宝贵的建议！请继续关注我们的 证名活动！", Toast.LENGTH_LONG, Gravity.TOP, 0, ToolsUtil.dip2px(LaneApplication.getArtApplication(), 180.0F));
				try{
					submit.setBackgroundResource(R.drawable.cpn_ds_press);
					submit.setEnabled(false);
					submit.setClickable(false);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	// These base-class overrides are empty; the activity uses its own overloads that take an int
	// index.
	@Override
	public RefreshInter getRefreshInter() {
		return null;
	}

	@Override
	public void doTask(Object... params) {
		
	}
}

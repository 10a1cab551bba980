/*
 * Recovers a password in three steps: the phone number is checked locally and an SMS code is
 * requested through SMSSDK, the finish button submits that code to SMSSDK, and the main-looper
 * handler calls doTask only when a submission completes. doTask posts the phone and new password
 * to modifyPassword, and the RefreshInter callback reads FLAG; on 1 it returns to LoginActivity
 * with the phone filled in. SMSSDK is set up on the first code request, and onDestroy unregisters
 * its handlers only if that happened.
 */
package com.lormerel.lane.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.lormerel.lane.R;
import com.lormerel.lane.activity.base.TBaseFragmentActivity;
import com.lormerel.lane.net.RefreshInter;
import com.lormerel.lane.net.RequestTask;
import com.lormerel.lane.net.RequestUrl;
import com.lormerel.lane.util.DataTools;
import com.lormerel.lane.util.MyMethod;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 找回密码：手机号、短信验证码、新密码
 */
public class GetPwdActivity extends TBaseFragmentActivity implements View.OnClickListener {

	private EditText tel_et_reg, tel_et_yzm, tel_et_pwd, tel_et_cumpwd;// 手机号 验证码 新密码 重复密码
	private TextView tel_tv_yzm_get;// 获取验证码
	private Button tel_bt_wc;// 完成
	private boolean ready = false;// SMS控件
	private TimeCount time;// 定时器

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.regiest_update);
		TextView ab_tittle = (TextView) findViewById(R.id.actionbar_tittle);
		ab_tittle.setText("找回密码");
		tel_et_reg = (EditText) findViewById(R.id.tel_et_reg);
		tel_et_yzm = (EditText) findViewById(R.id.tel_et_yzm);
		tel_et_pwd = (EditText) findViewById(R.id.tel_et_pwd);
		tel_et_cumpwd = (EditText) findViewById(R.id.tel_et_cumpwd);
		tel_tv_yzm_get = (TextView) findViewById(R.id.tel_tv_yzm_get);
		tel_bt_wc = (Button) findViewById(R.id.tel_bt_wc);
		tel_tv_yzm_get.setOnClickListener(this);
		tel_bt_wc.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Disabled while this click is handled and re-enabled at the end on every branch,
		// validation failures included.
		v.setEnabled(false);
		switch (v.getId()) {
		case R.id.tel_tv_yzm_get:
			if (tel_et_reg.getText().toString().trim().length() == 0) {
				MyMethod.showToast(this, "输入不能为空");
			} else if (!DataTools.isMobileNumber(tel_et_reg.getText().toString().trim())) {
				MyMethod.showToast(this, "手机号码格式不正确");
			} else {
				initSMSSDK();
			}
			break;
		case R.id.tel_bt_wc:
			// All four fields must be non-empty and the two passwords must match exactly; on a
			// mismatch only the repeat field is cleared.
			if (TextUtils.isEmpty(tel_et_pwd.getText().toString())
					|| TextUtils.isEmpty(tel_et_cumpwd.getText().toString())
					|| TextUtils.isEmpty(tel_et_reg.getText().toString())
					|| TextUtils.isEmpty(tel_et_yzm.getText().toString())) {
				MyMethod.showToast(this, "输入不能为空");
			} else if (!tel_et_pwd.getText().toString().equals(tel_et_cumpwd.getText().toString())) {
				MyMethod.showToast(this, "重复输入密码出错");
				tel_et_cumpwd.setText("");
			} else {
				// 验证通过后由handler发出修改密码的请求
				SMSSDK.submitVerificationCode("86", tel_et_reg.getText().toString(),
						tel_et_yzm.getText().toString());
			}
			break;
		default:
			break;
		}
		v.setEnabled(true);
	}

	@Override
	public void doTask(Object... objects) {
		// Sends only when no request is in flight and a network is available; otherwise it shows
		// the network toast, even when the only obstacle is a request in flight.
		if (!isAccessNet && MyMethod.hasInternet(this)) {
			if (reqMap == null) {
				reqMap = new HashMap<String, Object>();
			}
			reqMap.clear();
			reqMap.put("phone", tel_et_reg.getText().toString().trim());
			reqMap.put("password", tel_et_pwd.getText().toString().trim());
			task = new RequestTask(reqMap, "POST", getRefreshInter(), RequestUrl.getUrl().modifyPassword());
			// Set before execute and cleared in the callback, so a second call before the reply
			// arrives sends nothing.
			isAccessNet = true;
			showDialog();
			task.execute();
		} else {
			MyMethod.showToastNet(this);
		}
	}

	@Override
	public RefreshInter getRefreshInter() {
		return new RefreshInter() {

			@Override
			public void callback(Object result) {
				dismissDialog();
				isAccessNet = false;
				MyMethod.LOGCAT(getClass(), result.toString());
				// A blank reply counts as a connection failure and nothing is parsed.
				if (result.toString().trim().equals("")) {
					MyMethod.showToast(GetPwdActivity.this, "连接失败");
					return;
				}
				try {
					// Going through toString accepts FLAG as a number or a string, e.g. 1 and "1"
					// both give 1; a missing FLAG or a non-JSON reply throws into the catch, which
					// only logs.
					int FLAG = Integer.valueOf(new JSONObject(result.toString()).get("FLAG").toString());
					if (FLAG == 1) {
						MyMethod.showToast(GetPwdActivity.this, "密码修改成功");
						// Back to the login screen (the one below is replaced), with the phone filled in.
						overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
						Intent intent = new Intent(GetPwdActivity.this, LoginActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.putExtra("loginacc", tel_et_reg.getText().toString().trim());
						intent.putExtra("identity", getIntent().getIntExtra("identity", 1));
						startActivity(intent);
						finish();
					} else if (FLAG == 0) {
						MyMethod.showToast(GetPwdActivity.this, "该手机号未注册");
					} else {
						MyMethod.showToast(GetPwdActivity.this, "密码修改失败");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
	}

	public void initSMSSDK() {
		// 启动短信验证sdk
		SMSSDK.initSDK(this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
		ready = true;
		// 60000 ms in 1000 ms ticks, so the label counts down once a second, e.g. 45000 ms left
		// shows 重新发送(45).
		time = new TimeCount(60000, 1000);
		EventHandler eventHandler = new EventHandler() {
			@Override
			public void afterEvent(int event, int result, Object data) {
				Message msg = new Message();
				msg.arg1 = event;
				msg.arg2 = result;
				msg.obj = data;
				// Event, result and data travel in arg1, arg2 and obj so that handleMessage can
				// act on them on the main looper.
				handler.sendMessage(msg);
			}
		};
		time.start();
		// 注册回调接口
		SMSSDK.registerEventHandler(eventHandler);
		SMSSDK.getVerificationCode("86", tel_et_reg.getText().toString());
	}

	/**
	 * 验证码获取等待反馈控件
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {
			tel_tv_yzm_get.setClickable(true);
			tel_tv_yzm_get.setText("获取验证码");
		}

		@Override
		public void onTick(long millisUntilFinished) {
			tel_tv_yzm_get.setText("重新发送(" + millisUntilFinished / 1000 + ")");
			tel_tv_yzm_get.setClickable(false);
		}
	}

	/**
	 * 初始化SMS控件Handler
	 */
	private Handler handler = new Handler(Looper.getMainLooper()) {
		public void handleMessage(Message msg) {
			// Any non-complete result, for the code request or the submission, shows the
			// wrong-code toast; a completed code request does nothing here.
			if (msg.arg2 == SMSSDK.RESULT_COMPLETE) {
				if (msg.arg1 == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
					// 验证通过
					doTask();
				}
			} else {
				MyMethod.showToast(GetPwdActivity.this, "验证码错误");
			}
		}
	};

	@Override
	protected void onDestroy() {
		if (ready) {
			SMSSDK.unregisterAllEventHandler();
		}
		super.onDestroy();
	}
}

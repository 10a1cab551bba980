/*
 * Verifies a phone number by SMS code through SMSSDK and returns the verified number to the
 * calling screen. Tapping the get-code text checks the number, then initSMSSDK registers an event
 * handler, starts a 60-second countdown that locks the text, and requests a code for country code
 * 86. Tapping the bundle button submits the typed code. SDK events are relayed to a main-looper
 * handler, which calls doTask after a completed submit; doTask sets RESULT_OK with the trimmed
 * number and finishes. onDestroy cancels the timer and unregisters the handlers.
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
import android.widget.Toast;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.lormerel.lane.R;
import com.lormerel.lane.activity.base.TBaseFragmentActivity;
import com.lormerel.lane.net.RefreshInter;
import com.lormerel.lane.util.DataTools;
import com.lormerel.lane.util.MyMethod;

public class PhoneBundleActivity extends TBaseFragmentActivity {

	private TextView actionbar_tittle;
	private EditText tel_et_reg;
	private EditText tel_et_yzm;
	private Button bundle_bt;
	/**
	 * A new timer is made for each code request; onDestroy cancels only the latest.
	 */
	private TimeCount time;
	/**
	 * Becomes true once initSMSSDK has run, so onDestroy unregisters handlers only after one has
	 * been registered.
	 */
	private boolean ready = false;
	private TextView get_yzm_textview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phonebundle);
		actionbar_tittle = (TextView) findViewById(R.id.actionbar_tittle);
		get_yzm_textview = (TextView) findViewById(R.id.get_yzm_textview);
		tel_et_reg = (EditText) findViewById(R.id.tel_et_reg);
		tel_et_yzm = (EditText) findViewById(R.id.tel_et_yzm);
		bundle_bt = (Button) findViewById(R.id.bundle_bt);
		get_yzm_textview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (tel_et_reg.getText() == null
						|| tel_et_reg.getText().toString().trim().length() == 0) {
					MyMethod.showToast(PhoneBundleActivity.this, "输入不能为空");
				} else {
					// 判断是否为手机
					if (!DataTools.isMobileNumber(tel_et_reg.getText()
							.toString().trim())) {
						MyMethod.showToast(PhoneBundleActivity.this, "手机号码格式不正确");
					} else {
						initSMSSDK();
					}
				}
			}

		});
		try {
			// Prefills the number from the caller's "phone" extra.
			tel_et_reg.setText(getIntent().getStringExtra("phone"));
		} catch (Exception e) {
			e.printStackTrace();
		}

		bundle_bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Only emptiness is checked here; the mobile-format check applies only when a code
				// is requested.
				if (TextUtils.isEmpty((tel_et_reg.getText().toString()))
						|| TextUtils.isEmpty((tel_et_yzm.getText().toString()))) {
					Toast.makeText(PhoneBundleActivity.this, "输入不能为空", Toast.LENGTH_SHORT).show();
				} else {
					try {
						// The outcome arrives later through the registered event handler, not
						// through this call.
						SMSSDK.submitVerificationCode("86", tel_et_reg
								.getText().toString(), tel_et_yzm.getText()
								.toString());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	@Override
	public void doTask(Object... objects) {
		// Reached only from the handler, after the SDK reports a completed code submission.
		Intent intent = new Intent();
		intent.putExtra("phone", tel_et_reg.getText().toString().trim());
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public RefreshInter getRefreshInter() {
		// This screen sends no RequestTask, so it has no refresh callback.
		return null;
	}

	/**
	 * Runs on every tap of the get-code text. Each call initialises the SDK and registers its event
	 * handler in place of the earlier one.
	 */
	public void initSMSSDK() {
		SMSSDK.initSDK(this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
		ready = true;
		// 开启计时器
		time = new TimeCount(60000, 1000);
		EventHandler eh = new EventHandler() {
			@Override
			public void afterEvent(int event, int result, Object data) {
				// Copies the event, result and data into a Message so the handler bound to the
				// main looper can show toasts and finish the activity on the UI thread.
				Message msg = new Message();
				msg.arg1 = event;
				msg.arg2 = result;
				msg.obj = data;
				handler.sendMessage(msg);
			}
		};
		time.start();
		// The handler of an earlier request goes first, so each event is handled once.
		SMSSDK.unregisterAllEventHandler();
		SMSSDK.registerEventHandler(eh);
		ready = true;
		// 获取验证码
		SMSSDK.getVerificationCode("86", tel_et_reg.getText().toString());
	}

	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			// Unlocks the get-code text once the countdown ends so a new code can be requested.
			get_yzm_textview.setFocusable(true);
			get_yzm_textview.setClickable(true);
			get_yzm_textview.setText("获取验证码");
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			get_yzm_textview.setText("重新发送(" + millisUntilFinished / 1000 + ")");
			// Locking on every tick keeps the text untappable for the whole countdown.
			get_yzm_textview.setFocusable(false);
			get_yzm_textview.setClickable(false);
		}
	}

	private Handler handler = new Handler(Looper.getMainLooper()) {

		public void handleMessage(android.os.Message msg) {
			int event = msg.arg1;
			int result = msg.arg2;
			Object data = msg.obj;
			MyMethod.LOGCAT(getClass(), "+++" + result);
			// Completed results for other events, such as a successful code request, are ignored.
			if (result == SMSSDK.RESULT_COMPLETE) {
				if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
					// 验证成功
					doTask();
				}
			} else {
				((Throwable) data).printStackTrace();
				// Any other result carries a Throwable in data and is reported as a wrong code.
				Toast.makeText(PhoneBundleActivity.this, "验证码错误", Toast.LENGTH_SHORT).show();
			}
		};
	};

	@Override
	protected void onDestroy() {
		if (time != null) {
			// Stops pending ticks from updating the view after the activity is gone.
			time.cancel();
		}
		// Unregistering keeps the SDK from calling back into this destroyed activity's handler.
		if (ready) {
			// 销毁回调监听接口
			SMSSDK.unregisterAllEventHandler();
		}
		super.onDestroy();
	}

}

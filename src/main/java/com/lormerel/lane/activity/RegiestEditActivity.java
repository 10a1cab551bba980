/*
 * Runs the registration screen. The user picks an identity from a drop-down popup, requests an SMS
 * code for a phone number, and then submits the form. SMSSDK checks the code first, and only a
 * completed submit-verification event reaches doTask, which posts phone, password, location and
 * identity to the sign URL. The RefreshInter callback parses the reply; on success it stores the
 * account and identity through spUtil and opens LoginMainActivity. The shared state is identity
 * (set by popup clicks), isAccessNet (blocks a second request while one is pending) and pd (the
 * progress dialog shown for the request).
 */
package com.lormerel.lane.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;
import cn.smssdk.gui.CommonDialog;

import com.lormerel.lane.R;
import com.lormerel.lane.activity.base.TBaseFragmentActivity;
import com.lormerel.lane.application.LaneApplication;
import com.lormerel.lane.net.RefreshInter;
import com.lormerel.lane.net.RequestTask;
import com.lormerel.lane.net.RequestUrl;
import com.lormerel.lane.util.DataTools;
import com.lormerel.lane.util.MyMethod;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RegiestEditActivity extends TBaseFragmentActivity implements View.OnClickListener {

	private TextView tel_tv_addr, get_yzm_textview;
	private EditText tel_et_reg, tel_et_yzm, tel_et_reg_pwd,
			tel_et_reg_cumpwd;// 手机号 验证码 密码 重复密码
	private Button regiest_build;// 注册
	private Dialog pd;
	private ImageView regiest_iv;// 注册页面的下拉箭头
	private PopupWindow popupWindow;// 用来显示下拉框
	private RelativeLayout select_sf;
	private TextView tv1, tv2, tv3;
	private boolean ready = false;// SMS控件
	private TimeCount time;// 定时器
	/**
	 * 0 means no identity chosen yet; the popup items set 1, 2 or 3, and doTask refuses to send
	 * while this is still 0.
	 */
	private int identity = 0;
	/**
	 * Set to true just before a request starts and cleared only in the callback, so while it is
	 * true doTask shows the network toast instead of sending again.
	 */
	private boolean isAccessNet = false;

	/**
	 * Dismissing the old dialog before creating a new one keeps only one progress dialog on
	 * screen.
	 */
	public void showDialog() {
		if (pd != null && pd.isShowing())
			pd.dismiss();

		pd = CommonDialog.ProgressDialog(this);
		pd.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.regiest_edit);
		initUI();
		initPop();
	}

	private void initActionBar() {
		RelativeLayout ab_goback = (RelativeLayout) findViewById(R.id.actionbar_top);
		ab_goback.setOnClickListener(this);

	}

	public void initPop() {
		View view = getLayoutInflater().inflate(R.layout.selector_identy, null);
		tv1 = (TextView) view.findViewById(R.id.tv1);
		tv2 = (TextView) view.findViewById(R.id.tv2);
		tv3 = (TextView) view.findViewById(R.id.tv3);
		tv1.setOnClickListener(this);
		tv2.setOnClickListener(this);
		tv3.setOnClickListener(this);
		popupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);// 设置PopupWindow可获得焦点
		// A background drawable is what lets a touch outside the popup close it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());// 这样就可以实现点击其他区域是隐藏
		// Restores the down arrow however the popup closes, whether by an item click or an outside
		// tap.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				regiest_iv.setBackgroundResource(R.drawable.n_j_down);

			}
		});

	}

	private Map<String, Object> reqMap;
	private RequestTask task;

	@Override
	public void doTask(Object... taskName) {
		// The map comes from LaneApplication once and is reused; clearing it on each call stops
		// keys from an earlier attempt, such as identity, from lingering.
		if (reqMap == null) {
			reqMap = LaneApplication.getMap();
		}
		if (MyMethod.hasInternet(this) && !isAccessNet) {
			if (reqMap == null)
				reqMap = new HashMap<String, Object>();
			reqMap.clear();

			try {
				reqMap.put("phone", tel_et_reg.getText().toString().trim());
				reqMap.put("password", tel_et_reg_pwd.getText().toString()
						.trim());
				reqMap.put("location", "广州");
				// This check runs after the map is filled, so with no identity chosen nothing is
				// sent and isAccessNet stays false.
				if (identity == 0) {
					MyMethod.showToast(this, "请选择身份");
				} else {

					reqMap.put("identity", identity);

					// A still-running task is cancelled before its field is overwritten, so at
					// most one request stays active.
					if (task != null
							&& task.getStatus() == AsyncTask.Status.RUNNING) {
						task.cancel(true);
					}
					task = new RequestTask(reqMap, "POST",
							getRefreshInter(), RequestUrl.getUrl().sign());
					isAccessNet = true;
					task.execute();
					showDialog();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			MyMethod.showToastNet(this);
		}
	}

	/**
	 * 初始化UI
	 */
	public void initUI() {
		get_yzm_textview = (TextView) findViewById(R.id.get_yzm_textview);// 验证码
		tel_tv_addr = (TextView) findViewById(R.id.tel_tv_addr);// 身份
		tel_et_reg = (EditText) findViewById(R.id.tel_et_reg);// 注册号码
		regiest_build = (Button) findViewById(R.id.regiest_build);// 注册创建的按钮
		tel_et_yzm = (EditText) findViewById(R.id.tel_et_yzm);// 验证码输入
		tel_et_reg_pwd = (EditText) findViewById(R.id.tel_et_pwd);
		tel_et_reg_cumpwd = (EditText) findViewById(R.id.tel_et_reg_cumpwd);
		// 注册页面的下拉箭头的图片
		regiest_iv = (ImageView) findViewById(R.id.regiest_iv);
		select_sf = (RelativeLayout) findViewById(R.id.select_sf);
		regiest_build.setOnClickListener(this);
		get_yzm_textview.setOnClickListener(this);
		select_sf.setOnClickListener(this);
	}

	@Override
	public RefreshInter getRefreshInter() {
		return new RefreshInter() {

			@Override
			public void callback(Object json) {
				// Cleared first, whatever the reply, so the user can retry after any outcome.
				isAccessNet = false;
				if (pd != null && pd.isShowing())
					pd.dismiss();
				MyMethod.LOGCAT(getClass(), json.toString());
				// An empty reply counts as a connection failure and is never parsed.
				if (json.toString().trim().equals("")) {
					MyMethod.showToast(RegiestEditActivity.this, "连接失败");
				} else {
					try {
						JSONObject jsonObject = new JSONObject(json.toString());
						// FLAG 0 means the account already exists and 1 means success; any other
						// value shows nothing, and a missing or non-numeric FLAG is caught below.
						int STATE = Integer.valueOf(jsonObject.get("FLAG")
								.toString());
						if (STATE == 0) {
							MyMethod
									.showToast(RegiestEditActivity.this, "该账号已注册过");
						} else if (STATE == 1) {

							MyMethod.showToast(RegiestEditActivity.this, "注册成功");
							overridePendingTransition(R.anim.slide_in_left,
									R.anim.slide_out_right);
							Intent intent = new Intent(
									RegiestEditActivity.this,
									LoginMainActivity.class);
							// The account and identity are both saved and sent as extras, so the
							// login screen receives them either way.
							spUtil.saveString("loginacc", tel_et_reg.getText()
									.toString().trim());
							spUtil.saveInt("loginIdentity", identity);
							intent.putExtra("loginacc", tel_et_reg.getText()
									.toString().trim());
							intent.putExtra("identity", identity);
							startActivity(intent);
							finish();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}
		};
	}

	@Override
	public void onClick(View v) {
		// The clicked view is disabled while its case runs and re-enabled at the end.
		v.setEnabled(false);
		switch (v.getId()) {
		case R.id.actionbar_top:
			finish();
			break;
		// The code is requested only for a non-empty number that passes DataTools.isMobileNumber.
		case R.id.get_yzm_textview:
			if (tel_et_reg.getText() == null
					|| tel_et_reg.getText().toString().trim().length() == 0) {
				MyMethod.showToast(this, "输入不能为空");
			} else if (!DataTools.isMobileNumber(tel_et_reg.getText()
					.toString().trim())) {
				MyMethod.showToast(this, "手机号码格式不正确");
			} else {
				initSMSSDK();
			}
			break;
		case R.id.select_sf:// 选择注册的身份
			popupWindow.showAsDropDown(select_sf);
			regiest_iv.setBackgroundResource(R.drawable.n_j_up);
			break;
		case R.id.regiest_build:// 注册
			// The checks run in order: password, repeat and identity label must be filled; the
			// passwords must match (the repeat field is cleared if not); then phone and code must
			// be filled. Only after that is the code submitted, and registration waits for the
			// handler.
			if (TextUtils.isEmpty(tel_et_reg_pwd.getText().toString())
					|| TextUtils.isEmpty(tel_et_reg_cumpwd.getText().toString())
					|| TextUtils.isEmpty(tel_tv_addr.getText().toString())) {
				Toast.makeText(this, "输入不能为空", Toast.LENGTH_SHORT).show();
			} else if (!tel_et_reg_pwd.getText().toString()
					.equals(tel_et_reg_cumpwd.getText().toString())) {
				Toast.makeText(this, "重复输入密码出错", Toast.LENGTH_SHORT).show();
				tel_et_reg_cumpwd.setText("");
			} else if (TextUtils.isEmpty(tel_et_reg.getText().toString())
					|| TextUtils.isEmpty(tel_et_yzm.getText().toString())) {
				Toast.makeText(this, "输入不能为空", Toast.LENGTH_SHORT).show();
			} else {
				try {
					// Uses the same country code, 86, as the code request in initSMSSDK.
					SMSSDK.submitVerificationCode("86", tel_et_reg.getText()
							.toString(), tel_et_yzm.getText().toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case R.id.tv1:

			// Each popup item stores its identity number and label, then closes the popup, which
			// also resets the arrow.
			identity = 1;
			tel_tv_addr.setText("企业家");
			popupWindow.dismiss();
			break;
		case R.id.tv2:
			identity = 2;
			tel_tv_addr.setText("投资人");
			popupWindow.dismiss();
			break;
		case R.id.tv3:
			identity = 3;
			tel_tv_addr.setText("创业者");
			popupWindow.dismiss();
			break;
		}
		v.setEnabled(true);
	}

	public void initSMSSDK() {
		// 启动短信验证sdk
		SMSSDK.initSDK(this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
		ready = true;
		// 60000 ms total with 1000 ms ticks; onTick shows whole seconds by integer division, so
		// 45500 ms left shows 45.
		time = new TimeCount(60000, 1000);
		// The event, result and data are packed into a Message, so the handler below does the UI
		// work on the main looper.
		EventHandler eventHandler = new EventHandler() {
			@Override
			public void afterEvent(int event, int result, Object data) {
				Message msg = new Message();
				msg.arg1 = event;
				msg.arg2 = result;
				msg.obj = data;
				handler.sendMessage(msg);
			}
		};
		// The countdown starts before the code is requested, so the button is locked even if the
		// request fails.
		time.start();
		// The handler of an earlier request goes first, so each event is handled once.
		SMSSDK.unregisterAllEventHandler();
		// 注册回调接口
		SMSSDK.registerEventHandler(eventHandler);
		ready = true;
		// Only the request is sent here; the reply arrives later as an event for the handler.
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
			get_yzm_textview.setFocusable(true);
			get_yzm_textview.setClickable(true);
			get_yzm_textview.setText("获取验证码");
		}

		@Override
		public void onTick(long millisUntilFinished) {

			// While ticking, the view cannot be clicked; onFinish restores its click, focus and
			// text.
			get_yzm_textview.setText("重新发送(" + millisUntilFinished / 1000 + ")");
			get_yzm_textview.setFocusable(false);
			get_yzm_textview.setClickable(false);
		}
	}

	/**
	 * 初始化SMS控件Handler
	 */
	private Handler handler = new Handler(Looper.getMainLooper()) {
		public void handleMessage(android.os.Message msg) {
			int event = msg.arg1;
			int result = msg.arg2;
			Object data = msg.obj;
			MyMethod.LOGCAT(getClass(), "+++" + result);
			// Only a completed submit-verification event starts registration; a completed get-code
			// event is ignored, and any other result is logged as a Throwable and shown as a
			// wrong-code toast.
			if (result == SMSSDK.RESULT_COMPLETE) {
				if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
					// 验证通过
					doTask();
				}
			} else {
				((Throwable) data).printStackTrace();
				Toast.makeText(RegiestEditActivity.this, "验证码错误", Toast.LENGTH_SHORT)
						.show();
			}
		};
	};

	@Override
	protected void onDestroy() {
		// The timer is cancelled so no tick updates the views after the activity is destroyed;
		// handlers are unregistered only if the SDK was started.
		if (time != null) {
			time.cancel();
		}
		if (ready) {

			SMSSDK.unregisterAllEventHandler();
		}
		super.onDestroy();
	}
}

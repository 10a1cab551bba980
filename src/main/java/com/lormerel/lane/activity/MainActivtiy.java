/*
 * Runs the app's main screen: three bottom tabs (home, chat, personal center) each show one of
 * three fragments inside R.id.viewPager_small. onCreate logs the chat account in with an ECUser
 * built from the saved login and preferences, then shows the first tab. doTask sends a version
 * check, and its callback compares the server's version with the installed one and offers an
 * update dialog. A second back press within 2.1 seconds ends the process, and onNewIntent opens a
 * chat with the sender named in the intent.
 */
package com.lormerel.lane.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.lormerel.lane.R;
import com.lormerel.lane.activity.base.TBaseFragmentActivity;
import com.lormerel.lane.application.AppData;
import com.lormerel.lane.application.AppManager;
import com.lormerel.lane.application.LaneApplication;
import com.lormerel.lane.fragment.CenterFragment;
import com.lormerel.lane.fragment.MainFragment;
import com.lormerel.lane.net.RefreshInter;
import com.lormerel.lane.net.RequestTask;
import com.lormerel.lane.net.RequestUrl;
import com.lormerel.lane.umeng.UmengUpdate;
import com.lormerel.lane.util.MyMethod;
import com.lormerel.lane.util.SharedPreferencesUtil;
import com.synelix.example.lormerel.app.ECUser;
import com.synelix.example.lormerel.app.RongLian;
import com.synelix.example.storage.ContactSqlManager;
import com.synelix.example.ui.ConversationListFragment;
import com.synelix.example.ui.ECLauncherUI;
import com.synelix.example.ui.chatting.ChattingActivity;
import com.synelix.example.ui.contact.ECContacts;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("NewApi")
public class MainActivtiy extends TBaseFragmentActivity implements View.OnClickListener,
		ConversationListFragment.OnUpdateMsgUnreadCountsListener {
	private RelativeLayout v1_rel;
	private RelativeLayout v2_rel;
	private RelativeLayout v3_rel;
	private ImageView v1;
	private ImageView v2;
	private ImageView v3;
	/**
	 * Static, so it outlives this activity. It starts at 0, so the first back press always shows
	 * the toast because the current time minus 0 is far above 2100.
	 */
	private static long mExitTime;
	private TextView ab_tittle;

	private FragmentManager m_manager;
	private TextView ie_main;
	private TextView ie_im;
	private TextView ie_mycenter;
	/**
	 * Fragment now visible. switchContent compares it by identity, so tapping the current tab
	 * changes nothing.
	 */
	private Fragment mContent;

	/**
	 * Last version-check request. doTask cancels it if it is still running, so at most one check
	 * is in flight.
	 */
	private RequestTask task;
	/**
	 * True from the moment doTask starts a request until its callback runs.
	 */
	private boolean isAccessNet = false;
	/**
	 * Holds the same map object as LaneApplication.reqMap. doTask clears it before each request,
	 * which also empties it for any other code holding that reference.
	 */
	private Map<String, Object> reqMap;
	private Drawable main_01;
	private Drawable main_02;
	private Drawable im_01;
	private Drawable im_02;
	private Drawable mycenter_01;
	private Drawable mycenter_02;
	private SharedPreferencesUtil spUtil;

	/**
	 * Index 0 is MainFragment, 1 is ECLauncherUI and 2 is CenterFragment. onClick picks the tab's
	 * page by these indexes.
	 */
	private List<Fragment> fra_list = new ArrayList<Fragment>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		reqMap = LaneApplication.reqMap;
		m_manager = getSupportFragmentManager();
		spUtil = new SharedPreferencesUtil(this);

		// requestWindowFeature must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ie_main);

		// Runs after setContentView because it looks up views in the inflated layout.
		initActionBar();

		AppManager.getInstance().finishActivity(LoginActivity.class);

		ie_main = (TextView) this.findViewById(R.id.menubar_aa_tv);
		ie_im = (TextView) this.findViewById(R.id.menubar_bb_tv);
		ie_mycenter = (TextView) this.findViewById(R.id.menubar_cc_tv);

		// 找自定义控件所属布局的id
		v1_rel = (RelativeLayout) this.findViewById(R.id.menubar_aa);
		v2_rel = (RelativeLayout) this.findViewById(R.id.menubar_bb);
		v3_rel = (RelativeLayout) this.findViewById(R.id.menubar_cc);

		v1 = (ImageView) this.findViewById(R.id.menubar_aa_iv);
		v2 = (ImageView) this.findViewById(R.id.menubar_bb_iv);
		v3 = (ImageView) this.findViewById(R.id.menubar_cc_iv);

		v1_rel.setOnClickListener(this);
		v2_rel.setOnClickListener(this);
		v3_rel.setOnClickListener(this);

		// 初始化账号
		try {
			// If getECUser or initAccount throws, for example with no saved login, the error is
			// logged and the screen still opens.
			RongLian.initAccount(getECUser());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		 // Starts with the home tab highlighted, which matches the fragment that changeFragment
		 // shows below.
		 v1.setBackgroundResource(R.drawable.home_red);
		 v2.setBackgroundResource(R.drawable.mes);
		 v3.setBackgroundResource(R.drawable.my);
		 ie_main.setTextColor(Color.RED);
		 ie_im.setTextColor(0xff787878);
		 ie_mycenter.setTextColor(0xff787878);

		MainFragment iem = new MainFragment();
		ECLauncherUI iecem = new ECLauncherUI();
		CenterFragment icem = new CenterFragment();
		fra_list.add(iem);
		fra_list.add(iecem);
		fra_list.add(icem);
		// mContent must point at the first page before it is shown, so the first switchContent
		// hides it. The other two pages are added on their first switch.
		mContent = fra_list.get(0);
		changeFragment(fra_list.get(0));
		
		UmengUpdate.init(getApplicationContext(),"创业坊");
	}

	private void initActionBar() {
		ab_tittle = (TextView) this.findViewById(R.id.actionbar_tittle);
		RelativeLayout ab_goback = (RelativeLayout) this
				.findViewById(R.id.actionbar_goback);

		ab_tittle.setText("创业服务");
		ab_goback.setVisibility(View.GONE);
	}

	@Override
	public void doTask(Object... objects) {
		if (reqMap == null) {
			reqMap = new HashMap<String, Object>();
		}
		// Read before the map is cleared and sent as the request parameter.
		String version = getVersionNum(MainActivtiy.this);
		reqMap.clear();
		// Only a call with exactly two arguments sends the request. Any other count just leaves
		// the map cleared.
		if (objects.length == 2) {
			reqMap.put("versionNumber", version);
			/*
			 * RequestUrl.getUrl().userEntry_getVersionNumber() 是网络请求地址 POST是请求类型
			 */
			if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
				task.cancel(true);
			}
			task = new RequestTask(reqMap, "POST", getRefreshInter(),
					RequestUrl.getUrl().userEntry_getVersionNumber());
			task.execute();
			isAccessNet = true;
		}
	}

	@Override
	public RefreshInter getRefreshInter() {
		return new RefreshInter() {

			@Override
			public void callback(Object t) {
				isAccessNet = false;
				// A null or empty response is ignored and no dialog is shown.
				if (t != null && t.toString() != null
						&& !t.toString().equals("")) {
					try {
						JSONObject jo = new JSONObject(t.toString());
						// get().toString() accepts the version as either a JSON number or a
						// string. getString throws if url or msg is missing, and the catch then
						// suppresses the dialog.
						String versionNumber = jo.get("version").toString();
						String url = jo.getString("url");
						String msg = jo.getString("msg");
						MyMethod.LOGCAT(getClass(), t.toString());
						// Versions are compared part by part, so 1.0.10 is older than 1.1; a
						// missing part counts as 0. If getVersionNum returns "" or a name holds
						// non-digits, Integer.valueOf throws, the catch below logs it, and no
						// dialog is shown.
						String[] mine = getVersionNum(MainActivtiy.this).split("\\.");
						String[] theirs = versionNumber.split("\\.");
						int newer = 0;
						// Stops at the first part that differs. For example, installed 2.0.1
						// against server 2.0 gives compare(0, 1) = -1 at i = 2, so no dialog
						// appears.
						for (int i = 0; newer == 0 && i < Math.max(mine.length, theirs.length); i++) {
							newer = Integer.compare(i < theirs.length ? Integer.valueOf(theirs[i]) : 0,
									i < mine.length ? Integer.valueOf(mine[i]) : 0);
						}
						// Used only in the dialog title, with the dots removed. For example,
						// "1.2.3" becomes 123. It is parsed before the check, so a version with
						// non-digits ends in the catch.
						int versio = Integer.valueOf(versionNumber.replace(".",
								""));
						if (newer > 0) {// 需要更新
							showDialog(url, versio + "", msg);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}
		};
	}

	/**
	 * Hides the old page instead of replacing it, so every page keeps its state. A page is added
	 * the first time it is shown and only shown after that. The animations must be set before
	 * hide, add and show to apply to them.
	 */
	public void switchContent(Fragment from, Fragment to) {
		if (mContent != to) {
			mContent = to;

			FragmentTransaction transaction = m_manager.beginTransaction()
					.setCustomAnimations(android.R.anim.fade_in,
							R.anim.slide_out);
			if (!to.isAdded()) {
				// 先判断是否被add过
				// 隐藏当前的fragment，add下一个到Activity中
				transaction.hide(from).add(R.id.viewPager_small, to).commit();
			} else {
				// 隐藏当前的fragment，显示下一个
				transaction.hide(from).show(to).commit();
			}
		}
	}

	@Override
	public void onClick(View v) {
		v.setEnabled(false);
		switch (v.getId()) {

		// Each case paints the chosen tab red and the other two gray (0xff787878), sets the title,
		// then switches the page.
		case R.id.menubar_aa:
			v1.setBackgroundResource(R.drawable.home_red);
			v2.setBackgroundResource(R.drawable.mes);
			v3.setBackgroundResource(R.drawable.my);
			ie_main.setTextColor(Color.RED);
			ie_im.setTextColor(0xff787878);
			ie_mycenter.setTextColor(0xff787878);
			switchContent(mContent, fra_list.get(0));
			ab_tittle.setText("创业服务");
			break;
		case R.id.menubar_bb:
			v1.setBackgroundResource(R.drawable.home);
			v2.setBackgroundResource(R.drawable.mes_red);
			v3.setBackgroundResource(R.drawable.my);
			ie_main.setTextColor(0xff787878);
			ie_im.setTextColor(Color.RED);
			ie_mycenter.setTextColor(0xff787878);
			ab_tittle.setText("聊天");
			switchContent(mContent, fra_list.get(1));
			break;
		case R.id.menubar_cc:
			v1.setBackgroundResource(R.drawable.home);
			v2.setBackgroundResource(R.drawable.mes);
			v3.setBackgroundResource(R.drawable.my_red);
			ie_main.setTextColor(0xff787878);
			ie_im.setTextColor(0xff787878);
			ie_mycenter.setTextColor(Color.RED);
			ab_tittle.setText("个人中心");
			switchContent(mContent, fra_list.get(2));
			break;
		default:
			break;
		}
		v.setEnabled(true);
	}

	/**
	 * Used only for the first page in onCreate. replace() removes whatever is already in the
	 * container.
	 */
	private void changeFragment(Fragment targetFragment) {

		getSupportFragmentManager().beginTransaction()
				.replace(R.id.viewPager_small, targetFragment, "fragment")
				.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
				.commit();

	}

	/**
	 * The first back press shows a toast and stores the time. A press within 2100 ms of it
	 * finishes the activity and exits the process, for example a second press at +1500 ms. One at
	 * +3000 ms just shows the toast again. The menu key is consumed by returning true.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bool = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if ((System.currentTimeMillis() - mExitTime) > 2100) {
				Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
				mExitTime = System.currentTimeMillis();
				bool = true;
			} else {
				try {
					this.finish();
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					System.exit(0);
				} catch (Exception e) {
					e.printStackTrace();
				}
				bool = super.onKeyDown(keyCode, event);
			}
			break;
		case KeyEvent.KEYCODE_MENU:
			break;
		default:
			bool = super.onKeyDown(keyCode, event);
			break;
		}
		return bool;
	}

	protected void onResume() {
		super.onResume();
		// JPush and Umeng analytics are told when the screen resumes here and when it pauses in
		// onPause.
		JPushInterface.onResume(this);
		MobclickAgent.onResume(this);
	}

	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
		MobclickAgent.onPause(this);
	}

	/**
	 * The title shows the version string as passed in, and the message body sits in a padded
	 * TextView. "Later" only closes the dialog. The other button opens appurl with ACTION_VIEW. If
	 * that throws, for example when no app can handle the URL, the error is logged and the dialog
	 * is still dismissed in finally.
	 */
	public void showDialog(final String appurl, String version, String content) {
		AlertDialog.Builder dlg = new AlertDialog.Builder(this);
		dlg.setTitle("当前最新版本为：" + version);

		// 设置自定义样式
		TextView tv = new TextView(this);
		tv.setPadding(20, 15, 20, 15);
		tv.setLineSpacing(0, (float) 1.3);
		tv.setTextSize((float) 14.5);
		tv.setText(content);
		dlg.setView(tv);

		dlg.setNegativeButton("稍后再说", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		dlg.setPositiveButton("进入更新", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				try {
					updownApp(appurl);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					dialog.dismiss();
				}
			}

			private void updownApp(String appurl) {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				Uri content_url = Uri.parse(appurl);
				intent.setData(content_url);
				MainActivtiy.this.startActivity(intent);
			}
		});
		dlg.create().show();
	}

	/**
	 * Returns the installed versionName, or "" if the package lookup throws.
	 */
	public static String getVersionNum(Context context) {

		String version = "";
		try {
			version = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return version;
	}

	/**
	 * A missing name or picture becomes "". The four chat credentials are read from
	 * SharedPreferences and fall back to "0" when they were never saved.
	 */
	private ECUser getECUser() {
		ECUser user = new ECUser();

		user.setName(AppData.getInstance().getLogin().getName() == null ? ""
				: AppData.getInstance().getLogin().getName());
		user.setPicture(AppData.getInstance().getLogin().getPic() == null ? ""
				: AppData.getInstance().getLogin().getPic());
		user.setIntroduce("");
		user.setP_id(AppData.getInstance().getLogin().getP_id() + "");
		user.setP_type(AppData.getInstance().getLogin().getP_type() + "");
		user.setSubAccountSid(spUtil.getString("subAccountSid", "0"));
		user.setSubToken(spUtil.getString("subToken", "0"));
		user.setVoipAccount(spUtil.getString("voipAccount", "0"));
		user.setVoipPwd(spUtil.getString("voipPwd", "0"));
		return user;
	}

	/**
	 * Unread-count updates from the conversation list are ignored here.
	 */
	@Override
	public void OnUpdateMsgUnreadCounts() {

	}

	/**
	 * Opens a chat when the activity is re-delivered with sender extras. If a stored contact
	 * matches the user name, its id and nickname are used. Otherwise the raw VoIP account and user
	 * name from the intent are passed instead.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		String fromUserName = intent.getStringExtra("Main_FromUserName");
		String fromVoipAccount = intent.getStringExtra("Main_FromVoipAccount");
		ECContacts contact = ContactSqlManager
				.getContactLikeUsername(fromUserName);
		if (contact != null) {
			Intent intent1 = new Intent(this, ChattingActivity.class);
			intent1.putExtra("recipients", contact.getContactid());
			intent1.putExtra("contact_user", contact.getNickname());
			startActivity(intent1);
		} else {
			Intent intent1 = new Intent(this, ChattingActivity.class);
			intent1.putExtra("recipients", fromVoipAccount);
			intent1.putExtra("contact_user", fromUserName);
			startActivity(intent1);
		}

		
	}
}

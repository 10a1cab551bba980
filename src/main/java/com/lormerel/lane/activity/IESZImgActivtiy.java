/*
 * Settings screen with four entries: log out, open CommendsActivity, force an update check through
 * UmengUpdate, and open IEGrGYActivtiy. Logging out clears AppData's login and the stored account
 * keys and disconnects RongLian. It also revokes the WeChat authorization when that was the
 * sign-in route, then closes the tracked activities through AppManager. doTask can post the
 * installed version name to the version endpoint; its callback compares the server version with
 * the local one and offers an update dialog that opens the download link in another app.
 */
package com.lormerel.lane.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lormerel.lane.R;
import com.lormerel.lane.activity.base.TBaseFragmentActivity;
import com.lormerel.lane.application.AppData;
import com.lormerel.lane.application.AppManager;
import com.lormerel.lane.net.RefreshInter;
import com.lormerel.lane.net.RequestTask;
import com.lormerel.lane.net.RequestUrl;
import com.lormerel.lane.umeng.UmengUpdate;
import com.lormerel.lane.util.MyMethod;
import com.lormerel.lane.util.Utils;
import com.synelix.example.lormerel.app.RongLian;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.sso.UMQQSsoHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 设置中心
 * 
 */
public class IESZImgActivtiy extends TBaseFragmentActivity implements
		View.OnClickListener {

	private RelativeLayout ie_mycenter_gr;
	private Button ie_mycenter_sz;
	private RequestTask task;
	private RelativeLayout ie_mycenter_mypro;
	private RelativeLayout ie_gy_sz;
	/**
	 * Umeng social service that logout uses to revoke a platform's authorization.
	 */
	private UMSocialService mController = UMServiceFactory
			.getUMSocialService("com.umeng.share");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mycenter_sz);
		// Share setup runs before any view is wired.
		Utils.initShare(this);// 初始化分享
		initActionBar();
		ie_mycenter_sz = (Button) findViewById(R.id.ie_mycenter_sz);
		ie_mycenter_gr = (RelativeLayout) findViewById(R.id.ie_mycenter_gr);
		ie_mycenter_mypro = (RelativeLayout) findViewById(R.id.ie_mycenter_mypro);
		ie_gy_sz = (RelativeLayout) findViewById(R.id.ie_gy_sz);

		ie_mycenter_sz.setOnClickListener(this);
		ie_mycenter_gr.setOnClickListener(this);
		ie_mycenter_mypro.setOnClickListener(this);
		ie_gy_sz.setOnClickListener(this);
	}

	private void initActionBar() {
		((TextView) findViewById(R.id.actionbar_tittle)).setText("设置");
	}

	@Override
	public void doTask(Object... objects) {
		// Always null at this point, so every call builds a new map.
		Map<String, Object> reqMap = null;
		if (reqMap == null) {
			reqMap = new HashMap<String, Object>();
		}

		String version = getVersionNum(this);

		reqMap.clear();

		// Only a call with exactly two arguments sends a request; their values are never read.
		if (objects.length == 2) {
			reqMap.put("versionNumber", version);
			if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
				task.cancel(true);
			}
			task = new RequestTask(reqMap, "POST", getRefreshInter(),
					RequestUrl.getUrl().userEntry_getVersionNumber());
			task.execute();
		}
	}

	@Override
	public RefreshInter getRefreshInter() {
		return new RefreshInter() {

			@Override
			public void callback(Object resultJson) {
				// Null or empty replies are ignored without a message.
				if (resultJson != null
						&& resultJson.toString() != null
						&& !resultJson.toString().equals("")) {
					try {
						JSONObject jo = new JSONObject(resultJson.toString());
						String versionNumber = jo.get("version").toString();
						String url = jo.getString("url");
						String msg = jo.getString("msg");
						MyMethod.LOGCAT(getClass(), resultJson.toString());
						// -----------检查版本号-----------------------
						String version = getVersionNum(IESZImgActivtiy.this);
						// Versions are compared as integers after the dots are removed: local
						// "1.2.3" gives 123, server "1.3.0" gives 130, and because 130 > 123 the
						// dialog appears, while equal or lower shows a toast. An empty local
						// version or a non-numeric part throws NumberFormatException, which is
						// caught below.
						int ver = Integer.valueOf(version.replace(".", ""));

						int versio = Integer.valueOf(versionNumber.replace(".", ""));

						if (versio > ver) {// 后台的版本号大于当前版本
							showDialog(url, versionNumber, msg);

						} else {
							MyMethod.showToast(IESZImgActivtiy.this, "当前为最新版本");
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

			}
		};
	}

	/**
	 * Returns the manifest versionName, or "" if the package lookup throws.
	 */
	public static String getVersionNum(Context context) {
		String version = "";
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packInfo = packageManager.getPackageInfo(
					context.getPackageName(), 0);
			version = packInfo.versionName;
		} catch (Exception e) {
		}
		return version;
	}

	@Override
	public void onClick(View v) {
		// The view is disabled while its case runs and re-enabled at the end, even after the
		// logout case has finished this screen.
		v.setEnabled(false);
		switch (v.getId()) {
		case R.id.ie_mycenter_sz:// 退出
			Intent intent = new Intent(IESZImgActivtiy.this,
					LoginActivity.class);
			startActivity(intent);
			finish();

			// -------------- 重新初始化数据
			AppData.getInstance().setLogin(null);
			// These two values are read before their keys are blanked below.
			String accounSid = spUtil.getString("loginGUUID");
			String acc = spUtil.getString("loginAcc");
			spUtil.saveString("loginGUUID", "");
			spUtil.saveString("loginAcc", "");
			spUtil.saveString("subAccountSid", "");
			spUtil.saveString("subToken", "");
			spUtil.saveString("voipAccount", "");
			spUtil.saveString("voipPwd", "");

			// 断开连接
			RongLian.logout();

			spUtil.saveInt("login_temp", 0);
			spUtil.saveString("accountphonetel", "");

			// "1" is the default when no third-party sign-in was stored; only "wx" leads to
			// revoking an authorization, and the sina and qq branches do nothing.
			if (spUtil.getString("otherlogin", "1").equals("sina")) {

			} else if (spUtil.getString("otherlogin", "1").equals("qq")) {
			} else if (spUtil.getString("otherlogin", "1").equals("wx")) {
				logout(SHARE_MEDIA.WEIXIN);
			}
			// Runs last, after all stored login state has been cleared.
			AppManager.getInstance().finishAllActivity();

			break;
		case R.id.ie_mycenter_gr:
			Intent intent1 = new Intent(IESZImgActivtiy.this,
					CommendsActivity.class);
			startActivity(intent1);

			break;

		case R.id.ie_mycenter_mypro:// 更新
			UmengUpdate.force(IESZImgActivtiy.this, "创业坊");
			break;
		case R.id.ie_gy_sz:
			Intent i = new Intent(IESZImgActivtiy.this, IEGrGYActivtiy.class);
			startActivity(i);

			break;
		default:
			break;
		}
		v.setEnabled(true);
	}

	/**
	 * Builds an update prompt titled with the server version and showing msg as its body; the
	 * "later" button only closes it.
	 */
	public void showDialog(final String appurl, String version, String content) {
		AlertDialog.Builder dlg = new AlertDialog.Builder(this);
		dlg.setTitle("当前最新版本为：" + version);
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
					// A URL that no installed app can open throws; the exception is printed and
					// the dialog is still dismissed in finally.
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
				startActivity(intent);

			}
		});
		dlg.create().show();
	}

	private void logout(final SHARE_MEDIA platform) {
		mController.deleteOauth(IESZImgActivtiy.this, platform,
				new SocializeListeners.SocializeClientListener() {
					@Override
					public void onStart() {
					}

					@Override
					public void onComplete(int status, SocializeEntity entity) {
						// Status 200 counts as success; any other status appears in brackets in
						// the toast, for example "[500]".
						String showText = "解除" + platform.toString() + "平台授权成功";
						if (status != 200) {

							showText = "解除" + platform.toString() + "平台授权失败["
									+ status + "]";

						}
						Toast.makeText(IESZImgActivtiy.this, showText,
								Toast.LENGTH_SHORT).show();

						UMQQSsoHandler qqSsoHandler = (UMQQSsoHandler) mController
								.getConfig().getSsoHandler(5658);

					}
				});
	}
}

/*
 * Shows the entry screen full-screen and fades it in over two seconds. When the fade ends,
 * redirectTo picks the next screen from saved preferences. A first launch goes to the welcome
 * page. A saved account and GUUID rebuild the Login into AppData and open the main screen.
 * Otherwise the login page opens. The entry screen then finishes, so back does not return to it.
 */
package com.lormerel.lane.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.lormerel.lane.R;
import com.lormerel.lane.activity.base.TBaseFragmentActivity;
import com.lormerel.lane.application.AppData;
import com.lormerel.lane.entity.Login;
import com.lormerel.lane.net.RefreshInter;

public class EntryActivity extends TBaseFragmentActivity {

	private View mView;
	private AlphaAnimation mAlphaAnimation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN); // 设置全屏
		mView = View.inflate(this, R.layout.activity_entry, null);

		setContentView(mView);
		initData();
	}
	
	private void initData() {
		// Fades from 20% to full opacity over 2000 ms.
		mAlphaAnimation = new AlphaAnimation(0.2f, 1.0f);
		mAlphaAnimation.setDuration(2000); // 设置动画播放时长
		mView.startAnimation(mAlphaAnimation);

		// The listener still gets onAnimationEnd although it is attached after startAnimation,
		// since the animation only runs once the view is next drawn.
		mAlphaAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				redirectTo();
			}
		});
	}

	/**
	 * 设置动画页面的跳转：首次启动跳转到欢迎页；若用户已经登陆过，直接跳转到首页，否则跳转到登录页面
	 */
	private void redirectTo() {
		// "firstApp" becomes true after the first launch; it defaults to false, so a fresh install
		// takes the welcome branch.
		boolean isNotFirst = spUtil.getBoolean("firstApp", false);
		if (isNotFirst) {
			String guuid = spUtil.getString("loginGUUID");
			String acc = spUtil.getString("loginAcc");
			// Stored defaults apply when nothing was saved: p_id 1, and loginP_type 3.
			int p_id = spUtil.getInt("p_id",1);
			String loginAcc_name = spUtil.getString("loginAcc_name");
			String p_picture = "";
			try {
				p_picture = spUtil.getString("p_picture");
			} catch (Exception e) {
				e.printStackTrace();
			}
			int p_type = spUtil.getInt("loginP_type",3);
			// A null or blank GUUID or a null or blank account both send the user to the login
			// page.
			if (guuid == null || guuid.trim().equals("") || acc == null || acc.trim().equals("")) {
				overridePendingTransition(R.anim.slide_in_left,
						R.anim.slide_out_right);
				startActivity(new Intent(this, LoginActivity.class));
			} else {
				Login login = new Login();
				login.setGUUID(guuid);
				login.setName(loginAcc_name);
				login.setPic(p_picture);
				login.setP_id(p_id);
				login.setP_type(p_type);
				AppData.getInstance().setLogin(login);
				overridePendingTransition(R.anim.slide_in_left,
						R.anim.slide_out_right);
				Intent intent = new Intent(this, MainActivtiy.class);
				startActivity(intent);
			}
		} else {
			// The flag is saved before leaving, so the next launch skips the welcome page.
			spUtil.saveBoolean("firstApp", true);
			overridePendingTransition(R.anim.slide_in_left,
					R.anim.slide_out_right);
			startActivity(new Intent(this, WelcomeActivity.class));
		}
		// Runs after every branch, so this page leaves the back stack whichever screen opens.
		finish(); // 关闭当前Entry页面
	}	
	
	@Override
	public void doTask(Object... objparams) {
	}

	/**
	 * Returns null, since this screen makes no request.
	 */
	@Override
	public RefreshInter getRefreshInter() {
		return null;
	}
}

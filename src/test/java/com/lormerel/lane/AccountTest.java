/*
 * Robolectric tests that drive the start, login, sign-up and password-reset screens through the
 * Host helper. They check what the user sees (toasts, screens, visible views) and what the app
 * stores in shared preferences. Some tests also call Host.post with endpoint names such as
 * userEntry_sign, userEntry_login and userManagement_detailOfAccount. They use these calls to set
 * up accounts or confirm results from the returned JSON, such as FLAG or creator. SMS codes for a
 * phone come from Host.sms.
 */
package com.lormerel.lane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.smssdk.SMSSDK;

import com.lormerel.lane.activity.EntryActivity;
import com.lormerel.lane.activity.GetPwdActivity;
import com.lormerel.lane.activity.LoginActivity;
import com.lormerel.lane.activity.LoginMainActivity;
import com.lormerel.lane.activity.MainActivtiy;
import com.lormerel.lane.activity.RegiestEditActivity;
import com.lormerel.lane.activity.WelcomeActivity;
import com.lormerel.lane.application.AppData;
import com.lormerel.lane.util.SharedPreferencesUtil;
import com.synelix.example.lormerel.app.RongLian;


import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The start and the account tasks: splash, welcome, log in (phone, WeChat/Weibo/QQ), sign up, password reset. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	/**
	 * JUnit creates a new test instance for each test method, so every test gets its own Host.
	 */
	private final Host host = new Host();
	/**
	 * Starting value for phone(): microseconds modulo 90,000,000. Each run is likely to start at a
	 * different number, and the value always fits in eight digits.
	 */
	private static long fresh = System.nanoTime() / 1000 % 90000000L;

	@After
	public void tearDown() {
		// @After runs after every test, failing ones included, so a session or SMS handler does
		// not carry over into the next test.
		RongLian.logout();
		SMSSDK.unregisterAllEventHandler();
	}

	// ---- the user's tasks ---------------------------------------------------------------------

	@Test
	public void firstStartShowsSplashThenThreeWelcomePagesThenLogin() {
		// An ACTION_MAIN intent, as the launcher sends it.
		host.start(EntryActivity.class, new Intent(Intent.ACTION_MAIN));
		WelcomeActivity welcome = host.waitFor(WelcomeActivity.class);
		ViewPager pages = (ViewPager) host.view("wel_viewpager");
		assertEquals(3, pages.getAdapter().getCount());
		assertEquals(View.GONE, host.view("wel_btn").getVisibility());
		// Pages are visited out of order to show that the button depends only on the current page.
		// It is visible on page 2, the last, and gone on pages 0 and 1, including after moving
		// back from 2.
		for (int page : new int[] {1, 2, 1, 0, 2}) {
			pages.setCurrentItem(page);
			host.settle(1);
			assertEquals("page " + page, page == 2 ? View.VISIBLE : View.GONE, host.view("wel_btn").getVisibility());
		}
		host.click("wel_btn");
		host.waitFor(LoginActivity.class);
		// The welcome screen finishes itself, so going back from login does not return to it.
		assertTrue(welcome.isFinishing());
		// a later start (no session saved) goes to the login screen
		host.start(EntryActivity.class, new Intent(Intent.ACTION_MAIN));
		// Waits until the splash screen has left the top before checking where it went.
		host.waitFor("the splash to route on", () -> !(host.top() instanceof EntryActivity));
		assertTrue(host.top() instanceof LoginActivity);
	}

	@Test
	public void logInWithPhoneKeepsTheSessionAndOpensTheThreeTabs() {
		// Logs in with a seeded account. The asserts at the end expect p_id 1 and p_type 3 for
		// this account.
		host.login("13800000001", "123456");
		assertEquals("创业服务", host.text("actionbar_tittle"));
		View home = host.view("ie_project");
		assertTrue(shown(home));
		host.click("menubar_bb");
		assertEquals("聊天", host.text("actionbar_tittle"));
		assertTrue(shown(host.view("contact_container")));
		assertFalse(shown(home));
		host.click("menubar_cc");
		assertEquals("个人中心", host.text("actionbar_tittle"));
		assertTrue(shown(host.view("ie_mycenter_gr")));
		assertFalse(shown(host.view("contact_container")));
		host.click("menubar_aa");
		// assertSame shows that the home tab's view is kept, not rebuilt, when switching back to
		// it.
		assertSame(home, host.view("ie_project"));
		assertTrue(shown(home));
		assertFalse(shown(host.view("ie_mycenter_gr")));
		// the next start goes straight to the main screen, with the saved user
		AppData.getInstance().setLogin(null);
		// With the in-memory login cleared, startApp must rebuild the user from what was saved.
		assertTrue(host.startApp() instanceof MainActivtiy);
		assertEquals(1, AppData.getInstance().getLogin().getP_id());
		assertEquals(3, AppData.getInstance().getLogin().getP_type());
		assertEquals("张创", AppData.getInstance().getLogin().getName());
	}

	@Test
	public void backTwiceOnTheMainScreenLeavesTheApp() {
		MainActivtiy main = host.login("13800000001", "123456");
		// The first back press only shows a toast. The second, pressed next, finishes the main
		// screen, and host.ended turns true.
		host.back();
		assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing() || host.ended);
		host.back();
		assertTrue(main.isFinishing() && host.ended);
	}

	@Test
	public void logInThroughWeChatOpensTheMainScreenForThePlatformAccount() throws Exception {
		host.startApp();
		host.click("wx_bg");
		host.waitFor(MainActivtiy.class);
		// otherlogin records which platform was used, wx in this case.
		SharedPreferencesUtil sp = sp();
		assertEquals("wx", sp.getString("otherlogin"));
		// The account is read back from the server with identity 3 to check the name built from
		// the platform.
		JSONObject account = account(AppData.getInstance().getLogin().getP_id(), 3);
		assertEquals("WEIXIN用户", account.getString("name"));
	}

	@Test
	public void registerWithSmsCodeThenLogIn() throws Exception {
		host.startApp();
		host.click("lg_regiest");
		host.waitFor(RegiestEditActivity.class);
		// A new phone number each time, so the sign-up never collides with an account from an
		// earlier run.
		String phone = phone();
		host.type("tel_et_reg", phone).click("get_yzm_textview");
		host.type("tel_et_yzm", Host.sms(phone)).type("tel_et_pwd", "abc123").type("tel_et_reg_cumpwd", "abc123");
		host.click("select_sf");
		// The tv3 choice shows this label and gives p_type 3 after login.
		popupClick("tv3");
		assertEquals("创业者", host.text("tel_tv_addr"));
		host.click("regiest_build");
		host.waitFor(LoginMainActivity.class);
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		// The login screen comes up filled in with the phone just registered.
		assertEquals(phone, host.text("lg_admin"));
		host.type("lg_pwd", "abc123").click("lg_bt");
		host.waitFor(MainActivtiy.class);
		assertEquals(3, AppData.getInstance().getLogin().getP_type());
	}

	@Test
	public void resetForgottenPasswordThenLogInWithTheNewOne() throws Exception {
		// signUp creates the account on the server directly with password pw0000, so only the
		// reset flow goes through the screens.
		String phone = signUp();
		host.startApp();
		host.click("get_pwd");
		host.waitFor(GetPwdActivity.class);
		host.type("tel_et_reg", phone).click("tel_tv_yzm_get");
		host.type("tel_et_yzm", Host.sms(phone)).type("tel_et_pwd", "new789").type("tel_et_cumpwd", "new789");
		host.click("tel_bt_wc");
		host.waitFor(LoginActivity.class);
		assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
		assertEquals(phone, host.text("lg_admin"));
		host.type("lg_pwd", "new789").click("lg_bt");
		host.waitFor(MainActivtiy.class);
		// loginAcc holds the account of the last successful login.
		assertEquals(phone, sp().getString("loginAcc"));
	}

	// ---- the rules they rest on ---------------------------------------------------------------

	@Test
	public void loginScreensRefuseEmptyFieldsWrongPasswordAndUnknownPhone() {
		// Runs the same checks on both login screens.
		for (Class<? extends Activity> screen : new Class[] {LoginActivity.class, LoginMainActivity.class}) {
			host.start(screen, new Intent());
			// With the password left empty, a toast appears and no dialog opens.
			host.type("lg_admin", "13800000002").click("lg_bt");
			assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
			assertEquals(null, host.dialog());
			host.type("lg_pwd", "654321").click("lg_bt");
			// A wrong password for a known phone. The answer arrives asynchronously, so the test
			// waits for the toast.
			host.waitFor("密码错误", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
			host.type("lg_admin", "13000000009").type("lg_pwd", "123456").click("lg_bt");
			host.waitFor("未注册", () -> "未注册".equals(ShadowToast.getTextOfLatestToast()));
			assertTrue(screen.isInstance(host.top()));
			// None of the failed attempts leaves a session token saved.
			assertEquals("", sp().getString("loginGUUID"));
		}
	}

	@Test
	public void aLoginKeepsNoPasswordWhenRememberingIsOff() {
		for (Class<? extends Activity> screen : new Class[] {LoginActivity.class, LoginMainActivity.class}) {
			host.start(screen, new Intent());
			host.type("lg_admin", "13800000001").type("lg_pwd", "123456").click("lg_bt");
			host.waitFor(MainActivtiy.class);
			// With remembering off, the saved password stays empty after a successful login.
			assertEquals("", sp().getString("loginPwd"));
		}
	}

	@Test
	public void splashNeedsBothSavedTokenAndAccountForTheMainScreen() {
		SharedPreferencesUtil sp = sp();
		// A token with an account of only spaces does not count as a saved session.
		sp.saveString("loginGUUID", "g-1");
		sp.saveString("loginAcc", "  ");
		assertTrue(host.startApp() instanceof LoginActivity);
		// the login screen drops the saved session
		assertEquals("", sp.getString("loginGUUID"));
	}

	@Test
	public void weiboAndQqSignInsSendTheirOwnPlatformData() throws Exception {
		// Each case holds the button id, the saved otherlogin value and the name prefix the server
		// gives. The avatar path uses the prefix in lower case, so SINA gives
		// /avatar/sina_user.png.
		String[][] cases = {{"sinawb_bg", "sina", "SINA"}, {"qq_bg", "qq", "QQ"}};
		for (String[] c : cases) {
			host.start(LoginActivity.class, new Intent());
			host.click(c[0]);
			host.waitFor(MainActivtiy.class);
			assertEquals(c[1], sp().getString("otherlogin"));
			int id = AppData.getInstance().getLogin().getP_id();
			assertEquals(c[2] + "用户", account(id, 3).getString("name"));
			assertTrue(AppData.getInstance().getLogin().getPic().endsWith("/avatar/" + c[2].toLowerCase() + "_user.png"));
			// Logging out between cases keeps the second case from starting with the first case's
			// session.
			RongLian.logout();
		}
	}

	@Test
	public void signUpFormChecksPhoneCodePasswordsAndIdentity() {
		host.start(RegiestEditActivity.class, new Intent());
		// Each step corrects one field, so each toast comes from the next rule: empty phone, phone
		// format, missing identity, mismatched passwords, then wrong code.
		host.click("get_yzm_textview");
		assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
		// Ten digits starting with 2 fail the format check.
		host.type("tel_et_reg", "2380000000").click("get_yzm_textview");
		assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
		String phone = phone();
		host.type("tel_et_reg", phone).click("get_yzm_textview");
		assertNotNull(Host.sms(phone));
		host.type("tel_et_yzm", Host.sms(phone)).type("tel_et_pwd", "abc123").type("tel_et_reg_cumpwd", "abc124");
		host.click("regiest_build");
		assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast()); // no identity yet
		host.click("select_sf");
		popupClick("tv1");
		assertEquals("企业家", host.text("tel_tv_addr"));
		host.click("regiest_build");
		assertEquals("重复输入密码出错", ShadowToast.getTextOfLatestToast());
		// A password mismatch clears the confirm field.
		assertEquals("", host.text("tel_et_reg_cumpwd"));
		// The confirm field is corrected and the code made deliberately wrong, so only the code
		// check can fail.
		host.type("tel_et_reg_cumpwd", "abc123").type("tel_et_yzm", wrong(Host.sms(phone))).click("regiest_build");
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		assertTrue(host.top() instanceof RegiestEditActivity);
		host.type("tel_et_yzm", Host.sms(phone)).click("regiest_build");
		host.waitFor(LoginMainActivity.class);
		// The tv1 choice saves identity 1 locally.
		assertEquals(1, sp().getInt("loginIdentity", 0));
	}

	@Test
	public void signUpRefusesATakenPhone() {
		host.start(RegiestEditActivity.class, new Intent());
		// 13800000002 is already registered; the login test uses the same phone for its
		// wrong-password case.
		host.type("tel_et_reg", "13800000002").click("get_yzm_textview");
		host.type("tel_et_yzm", Host.sms("13800000002")).type("tel_et_pwd", "x1").type("tel_et_reg_cumpwd", "x1");
		host.click("select_sf");
		popupClick("tv2");
		host.click("regiest_build");
		host.waitFor("该账号已注册过", () -> "该账号已注册过".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(host.top() instanceof RegiestEditActivity);
	}

	@Test
	public void passwordResetRefusesWrongCodeMismatchAndUnknownPhone() throws Exception {
		String phone = signUp();
		host.start(GetPwdActivity.class, new Intent());
		host.type("tel_et_reg", phone).click("tel_tv_yzm_get");
		host.type("tel_et_yzm", Host.sms(phone)).type("tel_et_pwd", "n1").type("tel_et_cumpwd", "n2").click("tel_bt_wc");
		assertEquals("重复输入密码出错", ShadowToast.getTextOfLatestToast());
		host.type("tel_et_cumpwd", "n1").type("tel_et_yzm", wrong(Host.sms(phone))).click("tel_bt_wc");
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		// The failed reset left the password unchanged: the server still accepts pw0000 and
		// returns FLAG 1.
		assertEquals(1, login(phone, "pw0000").getInt("FLAG"));
		String unknown = phone();
		// back() returns the host, which lets the start call be chained.
		host.back().start(GetPwdActivity.class, new Intent());
		host.type("tel_et_reg", unknown).click("tel_tv_yzm_get");
		host.type("tel_et_yzm", Host.sms(unknown)).type("tel_et_pwd", "n1").type("tel_et_cumpwd", "n1").click("tel_bt_wc");
		host.waitFor("该手机号未注册", () -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
		// FLAG 0 shows that the reset attempt did not create an account for the unknown phone.
		assertEquals(0, login(unknown, "n1").getInt("FLAG"));
	}

	// ---- helpers ------------------------------------------------------------------------------

	private static synchronized String phone() {
		// Returns 139 followed by eight digits, so fresh = 12345 gives 13900012345. The method is
		// synchronized, so callers on different threads never get the same number.
		return String.format("139%08d", fresh++);
	}

	/** The view and all its parents are visible. */
	private static boolean shown(View v) {
		// Walks up the parents while they are Views. The root's parent is not a View, and reaching
		// it ends the loop.
		for (; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
			if (v.getVisibility() != View.VISIBLE) {
				return false;
			}
		}
		return true;
	}

	private static String wrong(String code) {
		// Returns a code different from the real one. 0000 is swapped for 1111, so the result
		// never equals the input.
		return code.equals("0000") ? "1111" : "0000";
	}

	private SharedPreferencesUtil sp() {
		return new SharedPreferencesUtil(RuntimeEnvironment.getApplication());
	}

	/** Taps a choice in the popup the screen shows (a PopupWindow, outside the screen's views). */
	private void popupClick(String idName) {
		// The popup's views are not reached through host.view, so the id is looked up by name in
		// the app package.
		int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", "com.lormerel.lane");
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
		// Gives the work that follows the click time to run before the next check.
		host.settle(5);
	}

	/** A fresh account made on the server, password pw0000; returns its phone. */
	private static String signUp() throws Exception {
		String phone = phone();
		// Creates the account with identity 3. FLAG 1 means the server accepted it.
		assertEquals(1, Host.post("userEntry_sign", "phone", phone, "password", "pw0000", "identity", 3, "location", "广州").getInt("FLAG"));
		return phone;
	}

	private static JSONObject login(String phone, String password) throws Exception {
		return Host.post("userEntry_login", "phone", phone, "password", password);
	}

	private static JSONObject account(int id, int identity) throws Exception {
		// Returns the creator object from the account details.
		return Host.post("userManagement_detailOfAccount", "id", id, "identity", identity).getJSONObject("creator");
	}
}

/*
 * Drives the app's personal-centre screens under Robolectric through a Host helper and checks each
 * task both on screen and in the server's records, which are fetched with Host.post. Each test
 * makes its own account with account(): a fresh phone number from nextPhone, a sign-up, a login to
 * learn the id, then a profile fill. The test then logs in through the UI and moves between
 * screens by view id names. Setup data such as projects and pictures is written straight to the
 * server, so only the step under test goes through the UI. Helpers such as edit(), openToEdit()
 * and myProjects() wait for each screen's own load before the test acts.
 */
package com.lormerel.lane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import cn.smssdk.SMSSDK;

import com.lormerel.lane.activity.CZDActivity;
import com.lormerel.lane.activity.CommendsActivity;
import com.lormerel.lane.activity.IEGrActivtiy;
import com.lormerel.lane.activity.IEGrEditActivity;
import com.lormerel.lane.activity.IEGrGYActivtiy;
import com.lormerel.lane.activity.IEMyProActivtiy;
import com.lormerel.lane.activity.IESZImgActivtiy;
import com.lormerel.lane.activity.JSMYActivity;
import com.lormerel.lane.activity.LoginActivity;
import com.lormerel.lane.activity.MainActivtiy;
import com.lormerel.lane.activity.MyProEditActivity;
import com.lormerel.lane.activity.PhoneBundleActivity;
import com.lormerel.lane.activity.ProjectAplActivtiy;
import com.lormerel.lane.activity.ProjectDetailActivity;
import com.lormerel.lane.application.AppData;
import com.lormerel.lane.net.ImageUrl;
import com.lormerel.lane.util.CUtil;
import com.lormerel.lane.util.SharedPreferencesUtil;
import com.lormerel.lane.view.SwipeListView;
import com.synelix.im.IMClient;
import com.synelix.example.lormerel.app.RongLian;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.multipart.FilePart;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.methods.multipart.StringPart;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The personal centre: profile, edit, picture, phone binding, declaring a project, my projects, settings. */
@RunWith(RobolectricTestRunner.class)
public class CentreTest {
	/**
	 * Seeds the phone counter from the clock: microseconds modulo 9,000,000 gives a start in
	 * 0..8,999,999, so a new run against the same server doesn't reuse earlier numbers. It is
	 * static, so every test instance in the run shares one counter even though JUnit makes a new
	 * instance per test.
	 */
	private static long fresh = System.nanoTime() / 1000 % 9000000L;
	private final Host host = new Host();
	/**
	 * Base address for the multipart request in upload(), which builds its own HTTP call because
	 * it sends a file.
	 */
	private final String mobile = Host.server() + "/CreatorWorkshop/mobile/";
	/** This test's own account (the server stand-in keeps its state for the whole run). */
	private String phone;
	/**
	 * The account's p_id from the login response, set by account() and sent as "id" or "c_id" in
	 * server calls. It stays 0 until account() runs, so server(), projects(), project() and
	 * upload() must come after it.
	 */
	private int id;

	/**
	 * Runs after every test, failing ones too, so the messaging client's static login and the
	 * registered SMS handlers don't carry into the next test.
	 */
	@After
	public void tearDown() {
		RongLian.logout();
		SMSSDK.unregisterAllEventHandler();
	}

	// ---- the user's tasks ---------------------------------------------------------------------

	@Test
	public void myProfileShowsMyAccountAndATapEnlargesThePicture() throws Exception {
		account();
		// The upload needs the id from account(), and the UI login comes after it so the profile
		// screen loads a record that already has this 10-pixel picture.
		String picture = upload(png("me.png", 10));
		host.login(phone, "123456");
		profile();
		// account() stores sex as false; this label is how the screen shows it, while the edit
		// test saves the other choice as true.
		assertEquals("女", host.text("gr_sex4"));
		assertEquals(phone, host.text("gr_phone4"));
		assertEquals("zx@example.com 湖南大学 长沙 做农业物联网", host.text("gr_email4") + " " + host.text("gr_school4") + " "
				+ host.text("gr_location4") + " " + host.text("gr_introduction4"));
		host.click("gr_picture4");
		// Tapping the picture opens a viewer whose "url" extra must be entreUrl() followed by the
		// uploaded name.
		Activity big = host.waitFor(zovl.zhongguanhua.showimage.activity.ShowImageActivity.class);
		assertEquals(new ImageUrl().entreUrl() + picture, big.getIntent().getStringExtra("url"));
		// The failure view is checked only once loading has ended, since it could still turn
		// visible while the progress view shows.
		host.waitFor("the picture", () -> host.view("showimage_loading_progress").getVisibility() == View.GONE);
		assertEquals(View.GONE, host.view("showimage_failed").getVisibility());
	}

	@Test
	public void editMyProfileSavesItAndShowsItOnReturn() throws Exception {
		login();
		edit();
		host.type("gr_edit_name4", "周改").type("gr_edit_email4", "zg@example.com").type("gr_edit_school4", "中南大学");
		host.click("gr_edit_sex8").click("man");
		host.click("gr_edit_location8");
		host.waitFor(CZDActivity.class);
		assertEquals("常驻地", host.text("actionbar_tittle"));
		// Row 3 of the list is the place the assertions below expect as the new location.
		host.item("listView", 3);
		host.click("gr_edit_introduction8");
		host.waitFor(JSMYActivity.class);
		// The editor opens holding the current introduction from account().
		assertEquals("做农业物联网", host.text("fk_et"));
		// The trailing space is typed on purpose: both the screen and the server record are
		// expected to hold the text without it.
		host.type("fk_et", "智慧农业 ").click("actionbar_text");
		host.waitFor(IEGrEditActivity.class);
		// Saving the edit form returns to the profile screen, which must show the new values
		// without a fresh start.
		host.click("actionbar_text");
		host.waitFor(IEGrActivtiy.class);
		assertEquals("周改 男 杭州 智慧农业 zg@example.com 中南大学", shownProfile());
		JSONObject a = server();
		// The server stores the male choice as sex true.
		assertEquals("周改 true 杭州 智慧农业 zg@example.com 中南大学", a.getString("name") + " " + a.getBoolean("sex") + " "
				+ a.getString("location") + " " + a.getString("introduction") + " " + a.getString("email") + " " + a.getString("school"));
	}

	@Test
	public void changeMyPictureFromTheAlbumUploadsItAndShowsIt() throws Exception {
		login();
		edit();
		host.click("gr_edit_picture4").click("photoalbum");
		// The pick is answered with a 12-pixel PNG; nothing is saved on the form, so the server's
		// picture name proves the upload happens right after the pick.
		host.answer(host.outside(Intent.ACTION_PICK), Activity.RESULT_OK, new Intent().setData(png("album.png", 12)));
		String picture = server().getString("picture");
		assertFalse(picture.isEmpty());
		// The logged-in user's picture becomes the full address, entreUrl() plus the stored name.
		assertEquals(new ImageUrl().entreUrl() + picture, AppData.getInstance().getLogin().getPic());
		// A width of 12 shows the drawn bitmap is the picked file and not a default image.
		assertEquals(12, shownWidth("gr_edit_picture4"));
		host.back();
		host.waitFor(IEGrActivtiy.class);
		assertEquals(12, shownWidth("gr_picture4"));
	}

	@Test
	public void bindAPhoneWithTheSmsCode() throws Exception {
		login();
		edit();
		host.click("bd_bt");
		host.waitFor(PhoneBundleActivity.class);
		// The binding screen opens filled with the account's current number.
		assertEquals(phone, host.text("tel_et_reg"));
		String other = nextPhone();
		host.type("tel_et_reg", other).click("get_yzm_textview");
		// Host.sms(other) gives the code sent to that number, so the right code is entered.
		host.type("tel_et_yzm", Host.sms(other)).click("bundle_bt");
		host.waitFor(IEGrEditActivity.class);
		assertEquals(other, host.text("gr_edit_phone"));
		host.click("actionbar_text");
		host.waitFor(IEGrActivtiy.class);
		// The server's phone is checked only after the edit form has been saved.
		assertEquals(other, server().getString("phone"));
	}

	@Test
	public void declareAProjectAndFindItInMyProjects() throws Exception {
		login();
		host.click("menubar_cc").click("ie_mycenter_sz");
		host.waitFor(ProjectAplActivtiy.class);
		assertEquals("项目详情", host.text("actionbar_tittle"));
		// The name carries the account id, so it differs from projects declared by earlier tests
		// in the run.
		field("gr_edit_proname_line", "small_edit", "农田传感" + id);
		field("gr_edit_projj_line", "big_edit", "田间传感网");
		field("gr_edit_prodetail_line", "big_edit", "监测土壤墒情");
		field("gr_edit_teamdetail_line", "big_edit", "五名工程师");
		field("gr_edit_teamtel_line", "small_edit", phone);
		field("gr_edit_teamaddr_line", "big_edit", "岳麓区");
		// Picker rows 0, 5, 11 and 0 are the phase, city, category and team size that the server
		// check below expects, in that order.
		pick("gr_edit_projd_line", 0);
		pick("gr_edit_teamcity_line", 5);
		pick("gr_edit_teamlb_line", 11);
		pick("gr_edit_teamgm_line", 0);
		// Choosing "select" here is what the server later reports as isNeed true.
		host.click("gr_edit_teamtz_line").click("select");
		host.click("updown_icon").click("photoalbum");
		Uri pic = png("project.png", 16);
		host.answer(host.outside(Intent.ACTION_PICK), Activity.RESULT_OK, new Intent().setData(pic));
		// The app first asks to pick and then to crop; the crop answer hands back the same file.
		host.answer(host.outside(CUtil.ACTION_CROP_IMAGE), Activity.RESULT_OK, new Intent().putExtra(CUtil.CROP_IMAGE_URI, pic));
		// The large image view shows only once a cropped picture is set.
		assertEquals(View.VISIBLE, host.view("iv_big").getVisibility());
		host.click("actionbar_text");
		host.waitFor(MainActivtiy.class);
		assertEquals("申请项目成功", ShadowToast.getTextOfLatestToast());
		host.click("ie_mycenter_mypro");
		ListView list = myProjects(1);
		assertEquals("农田传感" + id, ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.ie_pro_item_title)).getText().toString());
		// Reads the full record through the id of the first listed project, since the list row
		// shows only the name.
		JSONObject p = Host.post("project_detailOfProject", "p_id", projects().getJSONObject(0).getInt("id")).getJSONObject("project");
		assertEquals("田间传感网 监测土壤墒情 创意阶段 长沙 农业 1-10人 true 五名工程师 " + phone + " 岳麓区 周新",
				p.getString("introduction") + " " + p.getString("description") + " " + p.getString("phase") + " "
						+ p.getString("location") + " " + p.getString("category") + " " + p.getString("teamScale") + " "
						+ p.getString("isNeed") + " " + p.getString("teamDescription") + " " + p.getString("teamPhone") + " "
						+ p.getString("teamLocation") + " " + p.getString("publisher"));
		assertFalse(p.getString("picture").isEmpty());
	}

	@Test
	public void myProjectsOpenOneToEditItAndSwipeToDeleteAnother() throws Exception {
		account();
		project("甲项目");
		project("乙项目");
		host.login(phone, "123456");
		// Row 0 is the first project added; the check at the end expects that one to survive with
		// its new name.
		openToEdit(2);
		field("gr_edit_proname_line", "small_edit", "甲项目改");
		host.click("actionbar_text");
		host.waitFor(ProjectDetailActivity.class);
		assertEquals("修改项目成功", ShadowToast.getTextOfLatestToast());
		host.back();
		ListView list = myProjects(2);
		// A 70-pixel swipe on row 1 opens it fully, so its scroll equals the list's right view
		// width, revealing the delete button.
		View row = host.swipe("listview", 1, 70);
		assertEquals(((SwipeListView) list).getRightViewWidth(), row.getScrollX());
		row.findViewById(R.id.item_right).performClick();
		// Nothing changes screen here, so a fixed settle gives the confirm dialog time to show.
		host.settle(2);
		assertEquals("确定删除这个项目吗？", host.text("dialog_makefriend_content"));
		host.click("dialog_makefriend_sure");
		// Deleting row 1 removes the second project and leaves the edited one.
		host.waitFor("the row to go", () -> list.getAdapter().getCount() == 1);
		JSONArray left = projects();
		assertEquals(1, left.length());
		assertEquals("甲项目改", left.getJSONObject(0).getString("name"));
	}

	@Test
	public void settingsCheckUpdatesShowFeedbackAndAboutAndLogOut() throws Exception {
		MainActivtiy main = login();
		// On the settings screen the ids are reused: mypro checks for updates, gr opens feedback,
		// ie_gy_sz the about page and sz logs out.
		host.click("menubar_cc").click("ie_mycenter_gy");
		host.waitFor(IESZImgActivtiy.class);
		host.click("ie_mycenter_mypro");
		assertEquals("创业坊已经是最新版本了！", ShadowToast.getTextOfLatestToast());
		host.click("ie_mycenter_gr");
		host.waitFor(CommendsActivity.class);
		assertEquals("意见反馈", host.text("actionbar_tittle"));
		host.back().click("ie_gy_sz");
		host.waitFor(IEGrGYActivtiy.class);
		assertEquals("当前版本：1.0", host.text("version"));
		host.back().click("ie_mycenter_sz");
		host.waitFor(LoginActivity.class);
		// Logging out finishes the main screen, clears the stored login and the messaging account;
		// the restart below shows the logout outlasts the process state.
		assertTrue(main.isFinishing());
		assertNull(AppData.getInstance().getLogin());
		assertNull(IMClient.getAccount());
		assertTrue(host.startApp() instanceof LoginActivity);
	}

	// ---- the rules and branches they rest on --------------------------------------------------

	@Test
	public void aSaveIsRefusedWhenThePhoneBelongsToAnotherAccount() throws Exception {
		login();
		edit();
		// The test relies on this number being registered to another account, so the server must
		// refuse the save.
		host.type("gr_edit_name4", "别人").type("gr_edit_phone", "13800000002").click("actionbar_text");
		// A refused save stays on the form, so there is no screen to wait for and a fixed settle
		// is used.
		host.settle(10);
		assertEquals("编辑资料失败", ShadowToast.getTextOfLatestToast());
		assertTrue(host.top() instanceof IEGrEditActivity);
		// The server record still holds the name and phone from account().
		assertEquals("周新 " + phone, server().getString("name") + " " + server().getString("phone"));
	}

	@Test
	public void theEditFormShowsTheProfileAsTheServerHasItNow() throws Exception {
		login();
		profile();
		// The name is changed on the server after the profile screen has loaded, so the form must
		// load the record again rather than copy the screen.
		Host.post("userManagement_modifyAccountByIdType", "id", id, "identity", 1, "name", "周另");
		host.click("actionbar_text");
		host.waitFor(IEGrEditActivity.class);
		host.waitFor("the form", () -> host.text("gr_edit_name4").equals("周另"));
	}

	@Test
	public void bindingRefusesAnEmptyOrMalformedNumberAndAWrongCode() throws Exception {
		login();
		edit();
		host.click("bd_bt");
		host.waitFor(PhoneBundleActivity.class);
		// A single space counts as empty input.
		host.type("tel_et_reg", " ").click("get_yzm_textview");
		assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
		// Ten digits starting with 2 fail the number check, and no SMS code is sent for them.
		host.type("tel_et_reg", "2380000000").click("get_yzm_textview");
		assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
		assertNull(Host.sms("2380000000"));
		String other = nextPhone();
		host.type("tel_et_reg", other).click("get_yzm_textview");
		// Asking for a code without typing one gives the empty-input message.
		host.click("bundle_bt");
		assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
		// The code typed always differs from the one sent: if 1000 was sent, 1001 is typed,
		// otherwise 1000.
		host.type("tel_et_yzm", Host.sms(other).equals("1000") ? "1001" : "1000").click("bundle_bt");
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		assertTrue(host.top() instanceof PhoneBundleActivity);
		host.back();
		// Backing out of binding leaves the form's phone unchanged.
		assertEquals(phone, host.text("gr_edit_phone"));
	}

	@Test
	public void aCameraShotIsUploadedWhileACancelledOrNonPicturePickChangesNothing() throws Exception {
		login();
		edit();
		host.click("gr_edit_picture4").click("photoalbum");
		// A cancelled pick returns null data and must not upload anything.
		host.answer(host.outside(Intent.ACTION_PICK), Activity.RESULT_CANCELED, null);
		host.click("gr_edit_picture4").click("photoalbum");
		File text = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "notes.txt");
		try (FileWriter w = new FileWriter(text)) {
			w.write("不是图片");
		}
		// A text file returned as the pick must not upload either; the picture stays empty as
		// account() left it.
		host.answer(host.outside(Intent.ACTION_PICK), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(text)));
		assertEquals("", server().getString("picture"));
		host.click("gr_edit_picture4").click("camera");
		// The camera answer carries a 9-by-9 bitmap in the "data" extra instead of a file.
		host.answer(host.outside(MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(9, 9, Bitmap.Config.ARGB_8888)));
		assertFalse(server().getString("picture").isEmpty());
		assertEquals(9, shownWidth("gr_edit_picture4"));
	}

	@Test
	public void anIncompleteProjectIsRefusedAndLeavingUnsavedAsksFirst() throws Exception {
		login();
		host.click("menubar_cc").click("ie_mycenter_sz");
		host.waitFor(ProjectAplActivtiy.class);
		// Backing out of a form no field has touched closes it at once without asking.
		host.back();
		assertTrue("an untouched form closes at once", host.top() instanceof MainActivtiy);
		host.click("ie_mycenter_sz");
		host.waitFor(ProjectAplActivtiy.class);
		field("gr_edit_proname_line", "small_edit", "半截项目");
		host.back();
		assertEquals("项目还没有保存，确定退出吗？", host.text("dialog_makefriend_content"));
		host.click("dialog_makefriend_cacel");
		assertTrue(host.top() instanceof ProjectAplActivtiy);
		// Saving with only the name filled is refused with the incomplete-form message.
		host.click("actionbar_text");
		assertEquals("项目申报未填写完整", ShadowToast.getTextOfLatestToast());
		field("gr_edit_projj_line", "big_edit", "只写了简介");
		// Confirming the dialog discards the form, so the account still has no projects.
		host.back().click("dialog_makefriend_sure");
		assertTrue(host.top() instanceof MainActivtiy);
		assertEquals(0, projects().length());
	}

	@Test
	public void aCameraShotForMyProjectIsCroppedAndUploadedAtOnce() throws Exception {
		account();
		int p = project("丙项目");
		host.login(phone, "123456");
		openToEdit(1);
		assertEquals("项目修改", host.text("actionbar_tittle"));
		assertEquals(View.VISIBLE, host.view("iv_big").getVisibility());
		host.click("iv_big").click("camera");
		// Reads the file the app asked the camera to write, then writes a 14-pixel picture there
		// in place of a real shot.
		Uri shot = host.outside(MediaStore.ACTION_IMAGE_CAPTURE).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		Host.picture(new File(shot.getPath()), 14);
		// The answer has no data, so the app must use the file it named.
		host.answer(host.outside(MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_OK, null);
		// The crop request must carry that same file.
		assertEquals(shot, host.outside(CUtil.ACTION_CROP_IMAGE).getParcelableExtra(CUtil.IMAGE_URI));
		host.answer(host.outside(CUtil.ACTION_CROP_IMAGE), Activity.RESULT_OK, new Intent().putExtra(CUtil.CROP_IMAGE_URI, shot));
		// The project's picture is uploaded as soon as the crop returns, without saving the form;
		// its name starts with "p", the project id and an underscore.
		String picture = Host.post("project_detailOfProject", "p_id", p).getJSONObject("project").getString("picture");
		assertTrue(picture.startsWith("p" + p + "_"));
		// The same name is also kept in shared preferences under "picture".
		assertEquals(picture, new SharedPreferencesUtil(RuntimeEnvironment.getApplication()).getString("picture"));
	}

	@Test
	public void anAlbumPictureTurnedByItsExifIsCroppedUprightAndItsFilesLetGo() throws Exception {
		login();
		host.click("menubar_cc").click("ie_mycenter_sz");
		host.waitFor(ProjectAplActivtiy.class);
		File jpg = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "turned.jpg");
		// A 20-by-10 picture whose EXIF orientation 6 means it is shown turned by 90 degrees.
		ImageIO.write(new BufferedImage(20, 10, BufferedImage.TYPE_INT_RGB), "jpg", jpg);
		ExifInterface exif = new ExifInterface(jpg.getPath());
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
		exif.saveAttributes();
		// the album's row of the picture, as a media store gives it (the path is not the second column)
		RoboCursor row = new RoboCursor();
		// The path is the third column, so the app must look it up by name, not by position.
		row.setColumnNames(Arrays.asList("_id", "_display_name", "_data"));
		row.setResults(new Object[][] {{1, "turned.jpg", jpg.getPath()}});
		Uri pick = Uri.parse("content://album/1");
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(pick, row);
		host.click("updown_icon").click("photoalbum");
		host.answer(host.outside(Intent.ACTION_PICK), Activity.RESULT_OK, new Intent().setData(pick));
		// The app must close the cursor it read the path from.
		assertTrue(row.getCloseWasCalled());
		// Orientation 1 shows the app rewrote the file upright, and a shown width of 10 shows the
		// 20-by-10 pixels were turned.
		assertEquals(1, new ExifInterface(jpg.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0));
		host.answer(host.outside(CUtil.ACTION_CROP_IMAGE), Activity.RESULT_OK, new Intent().putExtra(CUtil.CROP_IMAGE_URI, Uri.fromFile(jpg)));
		assertEquals(10, shownWidth("iv_big"));
		// No open file descriptor of the process may still point into the photo folder, so the
		// files the app wrote must be closed.
		for (File fd : new File("/proc/self/fd").listFiles()) {
			assertFalse(fd.getCanonicalPath().contains("/lane/photo/"));
		}
	}

	@Test
	public void anEditTheServerRefusesIsReportedAsFailed() throws Exception {
		account();
		int p = project("戊项目");
		host.login(phone, "123456");
		openToEdit(1);
		// Deleting the project on the server before saving makes the edit fail; the form then
		// stays open.
		Host.post("project_deleteProject", "p_id", p);
		host.click("actionbar_text");
		host.waitFor("the answer", () -> "修改项目失败".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(host.top() instanceof ProjectAplActivtiy);
	}

	@Test
	public void loggingOutOfAWeChatLoginRevokesItsAuthorization() {
		host.startApp();
		host.waitFor(LoginActivity.class);
		// Logs in through the wx_bg button instead of a phone number and password.
		host.click("wx_bg");
		host.waitFor(MainActivtiy.class);
		host.click("menubar_cc").click("ie_mycenter_gy");
		host.waitFor(IESZImgActivtiy.class);
		host.click("ie_mycenter_sz");
		// Logging out of that login reports the authorization as released and returns to the login
		// screen.
		assertEquals("解除WEIXIN平台授权成功", ShadowToast.getTextOfLatestToast());
		assertTrue(host.top() instanceof LoginActivity);
	}

	@Test
	public void aShortSwipeSpringsBackAndACancelledDeleteKeepsTheProject() throws Exception {
		account();
		project("丁项目");
		host.login(phone, "123456");
		host.click("menubar_cc").click("ie_mycenter_mypro");
		ListView list = myProjects(1);
		// A 30-pixel swipe is too short and the row springs back to 0; the 70-pixel one opens it.
		assertEquals(0, host.swipe("listview", 0, 30).getScrollX());
		host.swipe("listview", 0, 70);
		host.click("item_right");
		host.settle(2);
		host.click("dialog_makefriend_cacel");
		assertEquals(1, list.getAdapter().getCount());
		// Cancelling the delete keeps the row and the server record.
		assertEquals(1, projects().length());
	}

	// ---- helpers ------------------------------------------------------------------------------

	/** A new phone number, for an account of this test's own. */
	private static String nextPhone() {
		// Builds "1370" plus seven zero-padded digits; with fresh at 1,234,566 it returns
		// 13701234567. The modulo only wraps after millions of numbers.
		return String.format("1370%07d", ++fresh % 10000000L);
	}

	/** A new entrepreneur with a filled profile and no picture. */
	private void account() throws Exception {
		phone = nextPhone();
		// Signs up with identity 1, the entrepreneur kind that server() reads back.
		Host.post("userEntry_sign", "phone", phone, "password", "123456", "identity", 1, "location", "长沙");
		// The login response gives the account id that every later server call uses.
		id = Host.post("userEntry_login", "phone", phone, "password", "123456").getInt("p_id");
		// Fills the profile the UI tests expect; sex is false and no picture is set.
		Host.post("userManagement_modifyAccountByIdType", "id", id, "identity", 1, "phone", phone, "name", "周新", "sex", false,
				"email", "zx@example.com", "school", "湖南大学", "location", "长沙", "introduction", "做农业物联网");
	}

	private MainActivtiy login() throws Exception {
		account();
		return host.login(phone, "123456");
	}

	private JSONObject server() throws Exception {
		// Entrepreneur records (identity 1) come back under "entrepreneur".
		return Host.post("userManagement_detailOfAccount", "id", id, "identity", 1).getJSONObject("entrepreneur");
	}

	private JSONArray projects() throws Exception {
		return Host.post("project_listByCreator", "c_id", id).getJSONArray("projects");
	}

	/** A full project of this account, made on the server; returns its id. */
	private int project(String name) throws Exception {
		// Writes a complete project so the UI can open and edit it without filling the form.
		Host.post("project_addProject", "c_id", id, "name", name, "phase", "产品研发", "introduction", name + "简介", "category", "教育",
				"location", "长沙", "description", name + "详情", "publisher", "周新", "state", "0", "teamScale", "11-50人",
				"teamDescription", "三人", "teamPhone", phone, "teamLocation", "长沙", "isNeed", "false");
		JSONArray all = projects();
		// Takes the last listed project as the new one, which relies on the list keeping the order
		// of adding.
		return all.getJSONObject(all.length() - 1).getInt("id");
	}

	/** Uploads a picture for this account as the app's upload service does; returns its name. */
	private String upload(Uri png) throws Exception {
		PostMethod post = new PostMethod(mobile + "picture_uploadPicture");
		// Sends the account id, type "1" and the file as "photo", the fields the upload expects;
		// the answer names the stored picture.
		Part[] parts = {new StringPart("id", "" + id), new StringPart("type", "1"), new FilePart("photo", new File(png.getPath()))};
		post.setRequestEntity(new MultipartRequestEntity(parts, post.getParams()));
		new HttpClient().executeMethod(post);
		return new JSONObject(post.getResponseBodyAsString()).getString("picture_name");
	}

	/** A small PNG on the "SD card", as the album hands it back. */
	private static Uri png(String name, int size) throws Exception {
		// Writes the picture into the app's external cache dir and returns its address, as an
		// album would.
		return Host.picture(new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), name), size);
	}

	private void profile() {
		host.click("menubar_cc").click("ie_mycenter_gr");
		host.waitFor(IEGrActivtiy.class);
		// A non-empty name is the sign that the profile's load has finished.
		host.waitFor("the profile", () -> host.text("gr_name4").length() > 0);
	}

	private void edit() {
		profile();
		host.click("actionbar_text");
		host.waitFor(IEGrEditActivity.class);
		// Waits until the form's static isAccessNet flag is false, so the test types only after
		// the form's own load has filled the fields.
		host.waitFor("the form's own load", () -> !(boolean) ReflectionHelpers.getStaticField(IEGrEditActivity.class, "isAccessNet"));
	}

	private String shownProfile() {
		// Gives the returning profile screen time to redraw before the fields are read.
		host.settle(5);
		return host.text("gr_name4") + " " + host.text("gr_sex4") + " " + host.text("gr_location4") + " "
				+ host.text("gr_introduction4") + " " + host.text("gr_email4") + " " + host.text("gr_school4");
	}

	private int shownWidth(String idName) {
		// Fails with a ClassCastException if the view holds no bitmap drawable.
		return ((BitmapDrawable) ((ImageView) host.view(idName)).getDrawable()).getBitmap().getWidth();
	}

	/** Types one field of the project form in its editor and goes back to the form. */
	private void field(String line, String box, String text) {
		// Each project field opens its own editor; going back returns its text to the form.
		host.click(line);
		host.waitFor(MyProEditActivity.class);
		host.type(box, text).back();
		host.waitFor(ProjectAplActivtiy.class);
	}

	/** Picks row n in the picker a row of the project form opens. */
	private void pick(String line, int n) {
		// Each picker closes itself once a row is chosen, so the form is waited for again.
		host.click(line).item("listView", n);
		host.waitFor(ProjectAplActivtiy.class);
	}

	private ListView myProjects(int rows) {
		host.waitFor(IEMyProActivtiy.class);
		ListView list = (ListView) host.view("listview");
		// Waits for both the adapter count and the laid-out children, since rows are read and
		// swiped through getChildAt.
		host.waitFor("my projects", () -> list.getAdapter().getCount() == rows && list.getChildCount() == rows);
		return list;
	}

	/** Opens the first of my projects, then its edit form. */
	private void openToEdit(int rows) {
		host.click("menubar_cc").click("ie_mycenter_mypro");
		myProjects(rows);
		// Opens the first row, waits for its details to load, then opens the edit form.
		host.item("listview", 0);
		host.waitFor(ProjectDetailActivity.class);
		host.waitFor("the project", () -> host.text("pro_name").length() > 0);
		host.click("actionbar_update_pro");
		host.waitFor(ProjectAplActivtiy.class);
	}
}

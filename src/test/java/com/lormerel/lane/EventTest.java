/*
 * Exercises the incubation base, offline event, workshop and enterprise show screens under
 * Robolectric against Host's server: their lists, detail fields, comments, sharing and sign-up.
 * Rows are read through adapter views at positions that skip the list's header and footer,
 * comments from the adapter's Commend items, and shares from the UMSocial log lines. Loading is
 * awaited by reading a screen's isAccessNet field through reflection. Some tests point
 * RequestUrl.ip elsewhere to make requests hang or be refused; tearDown restores it and logs out,
 * so every test starts on the real server address with no session.
 */
package com.lormerel.lane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Environment;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lormerel.lane.activity.IECXGFActivity;
import com.lormerel.lane.activity.IECXGFDetailActivity;
import com.lormerel.lane.activity.IEGrActivtiy;
import com.lormerel.lane.activity.IEGrEditActivity;
import com.lormerel.lane.activity.IEJidiDetailActivity;
import com.lormerel.lane.activity.IESportActivtiy;
import com.lormerel.lane.activity.IESportDetailActivity;
import com.lormerel.lane.activity.IETeachDetailActivity;
import com.lormerel.lane.activity.JidiActivtiy;
import com.lormerel.lane.activity.JidiDetailActivity;
import com.lormerel.lane.activity.LoginActivity;
import com.lormerel.lane.activity.MainActivtiy;
import com.lormerel.lane.adapter.IECXGFAdapter;
import com.lormerel.lane.adapter.IESportAdapter;
import com.lormerel.lane.entity.Commend;
import com.lormerel.lane.entity.Tangsq;
import com.lormerel.lane.net.RequestUrl;
import com.lormerel.lane.util.SharedPreferencesUtil;
import com.synelix.example.lormerel.app.RongLian;

import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import zovl.zhongguanhua.showimage.activity.ShowImageActivity;

/** Incubation bases, offline events, innovation workshops, the enterprise show: lists, details, sign-up. */
@RunWith(RobolectricTestRunner.class)
public class EventTest {

	private final Host host = new Host();
	/**
	 * Microseconds modulo 9*10^7 stay under eight digits, so freshUser's padded phone numbers and
	 * comment suffixes differ across runs, and the static counter keeps growing across tests.
	 */
	private static long fresh = System.nanoTime() / 1000 % 90000000L;

	@After
	public void tearDown() {
		RongLian.logout();
		// Several tests point RequestUrl.ip elsewhere, and it must not leak into the next test.
		RequestUrl.ip = Host.server();
	}

	// ---- the user's tasks ---------------------------------------------------------------------

	/** The bases from the home tab; a base's fields, picture, comments (a new one too), share. */
	@Test
	public void browseBasesAndOpenOne() throws Exception {
		host.login("13800000001", "123456");
		host.click("ie_findjd");
		host.waitFor(JidiActivtiy.class);
		assertEquals("孵化基地", host.text("actionbar_tittle"));
		// rows() reads only data positions, skipping the header at 0 and the footer at the end.
		assertEquals(Arrays.asList("天河创业基地", "中关村众创空间", "南山孵化园"), rows("ie_jidi_lv", R.id.ie_jd_item_title));
		// Position 2 is the second base, since position 0 is the list header.
		assertEquals("众创空间", rowText("ie_jidi_lv", 2, R.id.ie_jd_item_lb));
		// Position 1 is the first base.
		host.item("ie_jidi_lv", 1);
		host.waitFor(JidiDetailActivity.class);
		host.waitFor("the base", () -> host.text("cxgfdetail_title").equals("天河创业基地"));
		assertEquals("孵化器", host.text("jd_lb"));
		assertEquals("广州", host.text("jd_dd"));
		host.waitFor("the comments", () -> comments().contains("基地环境不错。"));
		// Waiting for loading to finish first keeps the comment send from mixing with the screen's
		// own requests.
		idle();
		String text = "基地真不错" + (fresh++);
		host.type("commend_bar_edit", text).click("commend_bar_send");
		host.waitFor("my comment", () -> comments().contains(text));
		// The server must hold the comment under commentType 3 for base 1.
		assertTrue(Host.post("comment_listComments", "commentType", "3", "commentTypeId", "1").toString().contains(text));
		host.click("actionbar_share");
		// The share text is title, description and link, one per line.
		assertEquals("天河创业基地\n天河创业基地，提供工位与创业服务\n" + Host.server() + "/CreatorWorkshop/share/baseLocation?id=1",
				lastShare());
		host.click("contact_img");
		Activity image = host.waitFor(ShowImageActivity.class);
		// Tapping the picture opens the full image with the base's picture URL.
		assertEquals(Host.server() + "/CreatorWorkshop/resource/baseLocation/b1.png", image.getIntent().getStringExtra("url"));
	}

	/** The offline events with their badges; an event and its share; signing up counts on the list. */
	@Test
	public void signUpForOfflineEvent() throws Exception {
		// A freshly registered user has no earlier sign-up, so the button starts in its sign-up
		// state.
		host.login(freshUser(), "123456");
		host.click("ie_find_sport");
		host.waitFor(IESportActivtiy.class);
		assertEquals(Arrays.asList("创业者沙龙", "项目路演日", "投资人见面会"), rows("ie_sport_lv", R.id.ie_sport_item_title));
		// Positions 1 and 3 are the first and third events, after the header.
		assertEquals(R.drawable.new_p, badge(row("ie_sport_lv", 1).findViewById(R.id.ie_sport_item_temp)));
		assertEquals(R.drawable.end, badge(row("ie_sport_lv", 3).findViewById(R.id.ie_sport_item_temp)));
		// The count is read before signing up so the later refresh can expect exactly one more.
		int before = count("ie_sport_lv", 2);
		host.item("ie_sport_lv", 2);
		host.waitFor(IESportDetailActivity.class);
		host.waitFor("the event", () -> host.text("cxgfdetail_title").equals("项目路演日"));
		idle();
		assertEquals("上海", host.text("cxgfdetail_location"));
		assertEquals("2030-07-20 09:30:00", host.text("cxgfdetail_time"));
		host.click("actionbar_share");
		assertTrue(lastShare().startsWith("项目路演日\n"));
		assertEquals("活动报名", host.text("join_bt"));
		host.click("join_bt");
		host.waitFor("the sign-up", () -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("已申请线下活动", host.text("join_bt"));
		// After a sign-up the button both changes its text and is disabled.
		assertFalse(host.view("join_bt").isEnabled());
		host.back();
		host.waitFor(IESportActivtiy.class);
		// Clicking the header text reloads the list from the server, which is where the new count
		// shows.
		host.click("drop_down_list_header_default_text_layout");
		host.waitFor("the new count", () -> count("ie_sport_lv", 2) == before + 1);
	}

	/** The workshop events; one of them; applying once the profile has given the phone. */
	@Test
	public void applyToWorkshop() throws Exception {
		host.login(freshUser(), "123456");
		host.click("ie_main_cxgf");
		host.waitFor(IECXGFActivity.class);
		assertEquals("创新工坊", host.text("actionbar_tittle"));
		assertEquals(Arrays.asList("商业计划书写作", "产品原型工作坊", "融资入门", "创业法律常识"),
				rows("ie_sport_lv", R.id.ie_sport_item_title));
		// Position 1 is the first workshop.
		int before = count("ie_sport_lv", 1);
		host.item("ie_sport_lv", 1);
		host.waitFor(IECXGFDetailActivity.class);
		host.waitFor("the workshop", () -> host.text("cxgfdetail_title").equals("商业计划书写作"));
		assertEquals("课程", host.text("cxgfdetail_carary"));
		host.waitFor("the comments", () -> comments().contains("课程很实用。"));
		idle();
		// no phone known yet: the dialog sends the user to the profile, which stores it
		host.click("join_bt");
		assertNotNull(host.dialog());
		host.click("dialog_makefriend_sure");
		host.waitFor(IEGrActivtiy.class);
		// The profile screen stores the phone in the accountphonetel preference; waiting for it
		// ensures the second tap finds a phone.
		host.waitFor("the profile", () -> !sp().getString("accountphonetel").isEmpty());
		host.back();
		host.waitFor(IECXGFDetailActivity.class);
		host.click("join_bt");
		host.waitFor("the application", () -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("已申请本课程", host.text("join_bt"));
		// The server's first listed activity must count one more applicant than the row showed
		// before.
		assertEquals(before + 1, Host.post("activity_listActivities").getJSONArray("activities")
				.getJSONObject(0).getInt("totalNumber"));
		idle();
		// the comments are still shown once each
		List<Integer> ids = new ArrayList<>();
		for (int i = 0; i < ((ListView) host.view("pl_lv")).getAdapter().getCount(); i++) {
			ids.add(((Commend) ((ListView) host.view("pl_lv")).getAdapter().getItem(i)).getId());
		}
		// The comments are read by id after returning from the profile; a set of the same size
		// means no comment was added twice.
		assertEquals(new HashSet<>(ids).size(), ids.size());
	}

	/** The enterprise show started with its id: fields, description, its own comments, share. */
	@Test
	public void enterpriseShowWithItsComments() throws Exception {
		host.login("13800000001", "123456");
		String text = "名企参观收获大" + (fresh++);
		// The show is started directly, with no list screen involved.
		teach();
		assertEquals("2024-04-01 09:00:00", host.text("cxgfdetail_time"));
		assertTrue(host.text("webview_content").contains("走进科技公司简介。"));
		// The count is taken before sending, so the check below expects exactly one comment more.
		int shown = comments().size();
		host.type("commend_bar_edit", text).click("commend_bar_send");
		host.waitFor("the sent comment", () -> comments().contains(text));
		idle();
		assertEquals(shown + 1, comments().size());
		// A comment that was sent empties the input box.
		assertTrue(host.text("commend_bar_edit").isEmpty());
		host.click("actionbar_share");
		// For the show, the share text begins with the description's HTML.
		assertTrue(lastShare().startsWith("<p>走进科技公司简介。</p>"));
		host.back();
		// Opening the show again reloads its comments from the server.
		teach();
		host.waitFor("the comments", () -> comments().contains(text));
		// a workshop's comment with the same id is not the show's
		assertFalse(comments().contains("课程很实用。"));
	}

	/** The show's picture takes its own size in the text once it has come. */
	@Test
	public void showPictureTakesItsPlaceInTheText() {
		teach();
		// Waits until nothing more is pending, so the picture has downloaded and been laid out.
		host.settleUntilStill();
		// The picture's drawable must take the height it came with, 64.
		assertEquals(64, shownPicture().height());
		Layout text = ((TextView) host.view("webview_content")).getLayout();
		int line = text.getLineForOffset(text.getText().toString().indexOf('\uFFFC'));
		// That line must be at least as tall as the picture, so the text was laid out again after
		// the picture came.
		assertTrue(text.getLineBottom(line) - text.getLineTop(line) >= 64);
	}

	/** A picture the server lacks shows nothing (not the last show's picture) and leaves no cache file behind. */
	@Test
	public void missingShowPictureShowsNothingAndLeavesNoFile() {
		teach();
		host.settleUntilStill();
		// Show 3's picture is missing on the server; it is opened right after show 1, whose
		// picture has loaded.
		host.start(IETeachDetailActivity.class, new Intent().putExtra("id", 3));
		host.settleUntilStill();
		// Empty bounds mean show 1's picture was not reused and nothing was drawn.
		assertTrue(shownPicture().isEmpty());
		// No file may stay behind for the missing picture, neither in the app's cache directory
		// nor in external storage.
		File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lane/tag/e3d.png");
		assertFalse(cache.exists() || new File(Environment.getExternalStorageDirectory(), "lane/tag/e3d.png").exists());
	}

	// ---- rules and branches -------------------------------------------------------------------

	/** The badge tells today / later / past apart; the sign-up count shows only when there is one. */
	@Test
	public void eventRowsShowStateBadgeAndCount() {
		Context c = RuntimeEnvironment.getApplication();
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long day = 24L * 3600 * 1000;
		// Today at 00:00:01 has already begun, 2099 is still to come, and exactly one day ago is
		// past; these map in order to the ing, new_p and end badges.
		String[] times = {f.format(new Date()).substring(0, 10) + " 00:00:01", "2099-01-02 10:00:00", f.format(new Date(System.currentTimeMillis() - day))};
		int[] badges = {R.drawable.ing, R.drawable.new_p, R.drawable.end};
		List<Tangsq> data = new ArrayList<>();
		for (int i = 0; i < 3; i++) {
			Tangsq t = new Tangsq();
			t.setName("活动" + i);
			t.setTime(times[i]);
			// Counts of 0, 2 and 4: zero must hide the count view, the others must show it.
			t.setTotalNumber(i * 2);
			data.add(t);
		}
		// Both adapters must render the same data the same way.
		for (BaseAdapter a : new BaseAdapter[] {new IESportAdapter(data, c), new IECXGFAdapter(data, c)}) {
			for (int i = 0; i < 3; i++) {
				View row = a.getView(i, null, null);
				assertEquals(badges[i], badge(row.findViewById(R.id.ie_sport_item_temp)));
				TextView n = (TextView) row.findViewById(R.id.ie_sport_item_totalNumber);
				assertEquals(i == 0 ? View.GONE : View.VISIBLE, n.getVisibility());
				// Characters 5 to 10 of the time are its month-day part, which the month field
				// shows.
				assertEquals(times[i].substring(5, 10), ((TextView) row.findViewById(R.id.ie_sport_item_mounth)).getText().toString());
			}
			// The second row's count is shown as its plain number.
			assertEquals("2", ((TextView) a.getView(1, null, null).findViewById(R.id.ie_sport_item_totalNumber)).getText().toString());
		}
	}

	/** Each list loads more at the bottom until an empty page, then says so; a refresh replaces the rows. */
	@Test
	public void listsPageToTheEndAndRefreshWithoutDoubles() {
		// Each entry holds the screen, its list id, the row title view, and the number of rows on
		// its first page.
		Object[][] lists = {{JidiActivtiy.class, "ie_jidi_lv", R.id.ie_jd_item_title, 3},
				{IESportActivtiy.class, "ie_sport_lv", R.id.ie_sport_item_title, 3},
				{IECXGFActivity.class, "ie_sport_lv", R.id.ie_sport_item_title, 4}};
		for (Object[] l : lists) {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> cls = (Class<? extends Activity>) l[0];
			host.start(cls, new Intent());
			String id = (String) l[1];
			int n = (Integer) l[3];
			assertEquals(n, rows(id, (Integer) l[2]).size());
			// The first footer click loads the next page, which adds no rows.
			host.click("drop_down_list_footer_button");
			idle();
			// Clearing toasts ensures the check below sees only the second click's toast.
			ShadowToast.reset();
			host.click("drop_down_list_footer_button");
			assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
			host.click("drop_down_list_header_default_text_layout");
			idle();
			// A refresh brings back exactly the first page, with no rows doubled by the paging.
			assertEquals(n, rows(id, (Integer) l[2]).size());
			host.back();
		}
	}

	/** After a third-party sign-in with no phone, signing up asks first: cancel stays, yes opens the profile edit. */
	@Test
	public void thirdPartyUserIsAskedForPhoneBeforeSigningUp() {
		host.start(LoginActivity.class, new Intent());
		// Signs in through the third-party button, which leaves no phone stored.
		host.click("qq_bg");
		host.waitFor(MainActivtiy.class);
		IESportDetailActivity d = event(1);
		host.click("join_bt");
		assertNotNull(host.dialog());
		host.click("dialog_makefriend_cacel");
		assertNull(host.dialog());
		assertEquals("活动报名", host.text("join_bt"));
		// Cancelling leaves the same detail screen instance on top, not a new one.
		assertEquals(d, host.top());
		host.click("join_bt");
		host.click("dialog_makefriend_sure");
		host.waitFor(IEGrEditActivity.class);
		host.back();
		host.waitFor(IESportDetailActivity.class);
		// with a stored phone the same user signs up at once
		sp().saveString("accountphonetel", "13900000000");
		host.click("join_bt");
		host.waitFor("the sign-up", () -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** A sign-up is remembered for its event when the screen opens again; a refused one says so. */
	@Test
	public void signUpIsRememberedAndRefusalReported() throws Exception {
		host.login(freshUser(), "123456");
		event(1);
		host.click("join_bt");
		host.waitFor("the sign-up", () -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
		host.back();
		event(1);
		// Reopening event 1 shows it as accepted and disabled, so the sign-up is remembered.
		assertEquals("报名以受理", host.text("join_bt"));
		assertFalse(host.view("join_bt").isEnabled());
		host.back();
		event(3);
		// Event 3 was never signed up for, so the memory is kept per event.
		assertTrue(host.view("join_bt").isEnabled());
		host.back();
		// Event 99's sign-up is refused by the server, and the button stays enabled so the user
		// can retry.
		event(99);
		host.click("join_bt");
		host.waitFor("the refusal", () -> "申请失败".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(host.view("join_bt").isEnabled());
	}

	/** A detail left while it loads: the one opened next loads its own (bases, events, workshops, the show). */
	@Test
	public void detailOpenedWhileTheLastOneLoadsLoads() throws Exception {
		host.login("13800000001", "123456");
		for (Class<? extends Activity> c : Arrays.asList(IEJidiDetailActivity.class, JidiDetailActivity.class,
				IESportDetailActivity.class, IECXGFDetailActivity.class, IETeachDetailActivity.class)) {
			// While the socket from mute is open, the first screen's requests get no answer; it is
			// closed when the try ends.
			try (ServerSocket mute = Host.mute()) {
				host.start(c, new Intent().putExtra("id", 2));
				host.back();
				// The address is set back to the server before the second start, so only the first
				// screen's requests stay unanswered.
				RequestUrl.ip = Host.server();
				host.start(c, new Intent().putExtra("id", 1));
			}
			// The second screen must load its own data although the first one's load never ended.
			host.waitFor(c.getSimpleName(), () -> !host.text("cxgfdetail_title").isEmpty());
			host.back();
		}
	}

	/** A blank comment is not sent. */
	@Test
	public void blankCommentIsNotSent() throws Exception {
		host.login("13800000001", "123456");
		// The server's comment list for event 3, taken as text before the attempt, must be the
		// same after it.
		String before = Host.post("comment_listComments", "commentType", "2", "commentTypeId", "3").toString();
		event(3);
		int shown = comments().size();
		host.type("commend_bar_edit", "   ").click("commend_bar_send");
		idle();
		assertEquals(before, Host.post("comment_listComments", "commentType", "2", "commentTypeId", "3").toString());
		assertEquals(shown, comments().size());
	}

	/** A comment the server refuses stays in the box, and the user is told. */
	@Test
	public void refusedCommentKeepsItsText() throws Exception {
		host.login("13800000001", "123456");
		host.start(JidiDetailActivity.class, new Intent().putExtra("id", 1));
		host.waitFor("the base", () -> host.text("cxgfdetail_title").equals("天河创业基地"));
		idle();
		// an action the server stand-in does not know: it answers {"FLAG":false}
		RequestUrl.ip = Host.server() + "/CreatorWorkshop/mobile/refuse?";
		host.type("commend_bar_edit", "基地问题").click("commend_bar_send");
		host.waitFor("the refusal", () -> "评论失败".equals(ShadowToast.getTextOfLatestToast()));
		// A refused comment stays in the input box.
		assertEquals("基地问题", host.text("commend_bar_edit"));
		// the enterprise show likewise
		RequestUrl.ip = Host.server();
		teach();
		// Clearing toasts keeps the earlier refusal from satisfying the next wait.
		ShadowToast.reset();
		RequestUrl.ip = Host.server() + "/CreatorWorkshop/mobile/refuse?";
		host.type("commend_bar_edit", "参观问题").click("commend_bar_send");
		host.waitFor("the refusal", () -> "评论失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("参观问题", host.text("commend_bar_edit"));
	}

	// ---- helpers -------------------------------------------------------------------------------

	private IESportDetailActivity event(int id) {
		// The id goes in as an int extra.
		host.start(IESportDetailActivity.class, new Intent().putExtra("id", id));
		idle();
		// Returns the screen that is now on top, so callers can compare it with later screens.
		return (IESportDetailActivity) host.top();
	}

	/** Enterprise show 1, started with its id as nothing in the app starts it. */
	private void teach() {
		// The id goes in as an int extra; the title is awaited as the sign of loaded data.
		host.start(IETeachDetailActivity.class, new Intent().putExtra("id", 1));
		host.waitFor("the show", () -> host.text("cxgfdetail_title").equals("走进科技公司"));
		idle();
	}

	/** Waits until the top screen has its answers (its isAccessNet is down). */
	private void idle() {
		host.waitFor("the screen's requests", () -> {
			// Walks up the class hierarchy because the flag may be declared in a superclass; the
			// first class that declares it decides.
			for (Class<?> c = host.top().getClass(); c != null; c = c.getSuperclass()) {
				try {
					Field f = c.getDeclaredField("isAccessNet");
					f.setAccessible(true);
					return !f.getBoolean(host.top());
				} catch (ReflectiveOperationException e) {
					// not declared here
				}
			}
			// A screen with no such field never blocks the wait.
			return true;
		});
	}

	/** Where the show's text lays out its picture. */
	private Rect shownPicture() {
		Spanned text = (Spanned) ((TextView) host.view("webview_content")).getText();
		// Uses the first ImageSpan's drawable; the call throws if the text has no picture.
		return text.getSpans(0, text.length(), ImageSpan.class)[0].getDrawable().getBounds();
	}

	private static SharedPreferencesUtil sp() {
		return new SharedPreferencesUtil(RuntimeEnvironment.getApplication());
	}

	/** Registers a new user on the server with a phone of its own. */
	private static String freshUser() throws Exception {
		// %08d pads the counter to eight digits; a counter of 1234567 gives "13901234567".
		String phone = "139" + String.format("%08d", fresh++);
		// FLAG must be 1, meaning the server accepted the registration.
		assertTrue(Host.post("userEntry_sign", "phone", phone, "password", "123456", "identity", "3", "location", "广州").getInt("FLAG") == 1);
		return phone;
	}

	private List<String> comments() {
		ListView list = (ListView) host.view("pl_lv");
		List<String> l = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Reads the comment text from each Commend item, not from the row views.
			l.add(((Commend) list.getAdapter().getItem(i)).getComment_content());
		}
		return l;
	}

	private List<String> rows(String listId, int textId) {
		ListView list = (ListView) host.view(listId);
		// More than two entries means at least one data row besides the header and the footer.
		host.waitFor("the list", () -> list.getCount() > 2);
		List<String> l = new ArrayList<>();
		// Positions 1 to count - 2 are the data rows between the header and the footer.
		for (int i = 1; i < list.getCount() - 1; i++) {
			l.add(rowText(listId, i, textId));
		}
		return l;
	}

	private View row(String listId, int n) {
		ListView list = (ListView) host.view(listId);
		// A fresh row view from the adapter, independent of what is on screen.
		return list.getAdapter().getView(n, null, list);
	}

	private String rowText(String listId, int n, int id) {
		return ((TextView) row(listId, n).findViewById(id)).getText().toString();
	}

	/** The sign-up count a row shows (0 when hidden). */
	private int count(String listId, int n) {
		TextView t = (TextView) row(listId, n).findViewById(R.id.ie_sport_item_totalNumber);
		// A hidden count reads as 0, like an event with no sign-ups.
		return t.getVisibility() == View.VISIBLE ? Integer.parseInt(t.getText().toString()) : 0;
	}

	private static int badge(View v) {
		Context c = RuntimeEnvironment.getApplication();
		for (int id : new int[] {R.drawable.ing, R.drawable.new_p, R.drawable.end}) {
			// Compares the background's constant state with each badge drawable's; a view with no
			// background or another background gives 0.
			if (v.getBackground() != null && v.getBackground().getConstantState() == c.getDrawable(id).getConstantState()) {
				return id;
			}
		}
		return 0;
	}

	private static String lastShare() {
		String last = null;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UMSocial")) {
			// Keeps the last matching line, so the latest share wins; null when there is no share
			// line.
			if (item.msg.startsWith("share content: ")) {
				last = item.msg.substring("share content: ".length());
			}
		}
		return last;
	}
}

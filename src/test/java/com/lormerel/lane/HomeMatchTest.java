/*
 * Drives the app through a Host from its start and login to the home tab's ad banner and six
 * entries, the ad detail, the name-suggestion form, and the competition's two pages and project
 * detail. Every check is made against what the user would see: screens, texts, toasts and log
 * lines. Each test makes a new Host, which points RequestUrl.ip at the local server. Tests that
 * move RequestUrl.ip restore it, and logout() resets it after every test. Server data lasts for
 * the whole JVM, so tests that must not meet earlier data draw phones, names and comments from the
 * shared counter fresh.
 */
package com.lormerel.lane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lormerel.lane.activity.BannerDetailActivity;
import com.lormerel.lane.activity.IECXGFActivity;
import com.lormerel.lane.activity.IEDaosiActivtiy;
import com.lormerel.lane.activity.IEMatchDetailActivity;
import com.lormerel.lane.activity.IEMpActivtiy;
import com.lormerel.lane.activity.IESolicitationNameActivity;
import com.lormerel.lane.activity.IESportActivtiy;
import com.lormerel.lane.activity.IETZRActivtiy;
import com.lormerel.lane.activity.JidiActivtiy;
import com.lormerel.lane.activity.MainActivtiy;
import com.lormerel.lane.activity.MatchActivtiy;
import com.lormerel.lane.activity.MatchDetailActivity;
import com.lormerel.lane.activity.ProjectActivtiy;
import com.lormerel.lane.contants.LAContants;
import com.lormerel.lane.entity.Commend;
import com.lormerel.lane.entity.IEPro;
import com.lormerel.lane.net.RequestUrl;
import com.lormerel.lane.util.SharedPreferencesUtil;
import com.synelix.example.lormerel.app.RongLian;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import zovl.zhongguanhua.showimage.activity.ShowImageActivity;
import zovl.zhongguanhua.showimage.activity.WebActivity;

/** The home tab (banner, entries, ad detail, name suggestion) and the competition, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class HomeMatchTest {
	/**
	 * A new Host per test: its constructor starts or reuses the one server of the JVM and installs
	 * the exit catch on this test's thread.
	 */
	private final Host host = new Host();
	/**
	 * Seed of the unique values: nanoTime modulo one million. freshUser pre-increments it and pads
	 * it to seven digits, so 4521 yields the phone 13610004522. It is static, so every test of the
	 * class draws from one sequence.
	 */
	private static int fresh = (int) (System.nanoTime() % 1000000);

	@After
	public void logout() {
		// Runs after every test, so the next test starts logged out and aimed at the live server
		// even when this one left RequestUrl.ip on a dead address or on the refuse path.
		RongLian.logout();
		RequestUrl.ip = Host.server();
	}

	// ---- the user's tasks -------------------------------------------------------------------

	@Test
	public void homeShowsTheCachedAdBannerAndItsSixEntries() throws Exception {
		// login runs the splash and the login screen and returns once MainActivtiy is on top, so
		// the banner may still be loading here.
		host.login("13800000001", "123456");
		host.waitFor("the banner", () -> banner().getAdapter() != null && banner().getAdapter().getCount() == 4);
		// The fetched ad list is kept in shared preferences under "ggad_cacle". The fourth ad's
		// title in it proves the banner's data was cached.
		assertTrue(new SharedPreferencesUtil(RuntimeEnvironment.getApplication()).getString("ggad_cacle", "")
				.contains("基地招募"));
		// ids and screens are paired by index. Going back after each one returns to the home tab,
		// so the next click finds its entry there.
		String[] ids = {"ie_project", "ie_findjj", "ie_findteach", "ie_findjd", "ie_find_sport", "ie_main_cxgf"};
		Class<?>[] screens = {ProjectActivtiy.class, IETZRActivtiy.class, IEDaosiActivtiy.class, JidiActivtiy.class,
				IESportActivtiy.class, IECXGFActivity.class};
		for (int i = 0; i < ids.length; i++) {
			host.click(ids[i]);
			assertEquals(screens[i], host.top().getClass());
			host.back();
		}
	}

	@Test
	public void bannerTapGoesByTheAdsCodeAndTheDetailEnlargesAndShares() throws Exception {
		host.login("13800000001", "123456");
		// tapAd picks a page by its position in the banner, and the app picks the screen by that
		// ad's code. Here, page 0 opens the competition, page 1 the name form, page 2 a web page
		// and page 3 the ad detail.
		tapAd(0);
		assertEquals(MatchActivtiy.class, host.top().getClass());
		host.back();
		tapAd(1);
		assertEquals(IESolicitationNameActivity.class, host.top().getClass());
		host.back();
		tapAd(2);
		assertEquals(WebActivity.class, host.top().getClass());
		// The expected url is built from Host.server(), so the check holds whatever port the
		// server took.
		assertEquals(Host.server() + "/CreatorWorkshop/resource/ad/week.html", host.top().getIntent().getStringExtra("url"));
		host.back();
		tapAd(3);
		// The detail fills its fields from a request, so the test waits for the title before
		// reading the time.
		host.waitFor("the ad detail", () -> host.top() instanceof BannerDetailActivity && host.text("detail_title").equals("基地招募"));
		assertEquals("2024-03-04 09:00:00", host.text("detail_time"));
		host.click("detail_iv");
		assertEquals(ShowImageActivity.class, host.top().getClass());
		assertEquals(Host.server() + "/CreatorWorkshop/resource/ad/ad4.png", host.top().getIntent().getStringExtra("url"));
		host.back();
		// Clearing the log first means logged() can only match the share line written by this tap.
		ShadowLog.clear();
		host.click("actionbar_share");
		assertTrue(logged("share content: 基地招募\n基地招募\n" + Host.server() + "/CreatorWorkshop/share/ad?id=4"));
	}

	@Test
	public void nameSuggestionIsSent() throws Exception {
		host.login("13800000001", "123456");
		tapAd(1);
		// The name carries fresh, so each run sends a name unlike earlier runs.
		host.type("ie_solicitationname_name", "创客汇" + fresh).type("ie_solicitationname_phone", "13900000000");
		host.click("ie_solicitationname_submit");
		host.waitFor("the thanks", () -> "感谢您宝贵的建议！请继续关注我们的 证名活动！".equals(ShadowToast.getTextOfLatestToast()));
		// After the thanks the submit button is disabled, so a second suggestion needs a new form.
		assertFalse(host.view("ie_solicitationname_submit").isEnabled());
	}

	@Test
	public void competitionShowsTwoGroupsOrdersPagesAndRefreshes() throws Exception {
		host.login("13800000001", "123456");
		tapAd(0);
		host.waitFor("the growing group", () -> rows(0).size() == 3);
		// Only number and title are compared. The votes after the last '|' change as other tests
		// vote.
		assertEquals("1|智慧课堂", rows(0).get(0).substring(0, rows(0).get(0).lastIndexOf('|')));
		assertEquals("按序号排", host.text("actionbar_pager_growing"));
		host.click("actionbar_pager_growing");
		assertEquals("按票数排", host.text("actionbar_pager_growing"));
		// The wait ends once the list has been redrawn by votes: either row one is no longer
		// project 1, or it leads the second row. The next line then checks that the whole page is
		// in descending order.
		host.waitFor("the order by votes", () -> !rows(0).get(0).startsWith("1|") || votes(rows(0).get(0)) > votes(rows(0).get(1)));
		assertTrue(rows(0).toString(), votes(rows(0).get(0)) >= votes(rows(0).get(1)) && votes(rows(0).get(1)) >= votes(rows(0).get(2)));
		// Page 1 brings its own order toggle into the action bar and hides page 0's toggle.
		host.click("ie_match_menu_bb_btn");
		assertEquals(View.VISIBLE, host.view("actionbar_pager_startup").getVisibility());
		assertEquals(View.GONE, host.view("actionbar_pager_growing").getVisibility());
		host.waitFor("the startup group", () -> rows(1).size() == 2);
		assertTrue(rows(1).get(0).startsWith("1|非遗手作|") && rows(1).get(1).startsWith("2|智能花盆|"));
		// Pulling up from the bottom asks for the next page. With only two projects in the group,
		// the app toasts that there is no more and the row count stays at 2.
		pull(list(1), true);
		host.waitFor("the end of the list", () -> "没有更多了！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(2, rows(1).size());
		int before = votes(rows(1).get(0));
		// Project 4 gets a vote from another fresh user's session, outside the app. This is the
		// project the check expects in the group's first row, and a pull down must refresh the
		// list to show before + 1.
		vote(session(freshUser()), 4);
		pull(list(1), false);
		host.waitFor("the refreshed votes", () -> votes(rows(1).get(0)) == before + 1);
	}

	@Test
	public void competitionDetailShowsCommentsVotesOnceAndOpensThePublisher() throws Exception {
		// A fresh user has not voted yet, so the first tap on the vote button is accepted.
		host.login(freshUser(), "123456");
		tapAd(0);
		host.waitFor("the growing group", () -> rows(0).size() == 3);
		// openRow counts the list's header as row 0, so row 3 is the third project of the growing
		// group.
		openRow(0, 3);
		host.waitFor("the detail", () -> host.text("ie_match_detail_pro_name").equals("城市骑行"));
		assertEquals("城市骑行", host.text("actionbar_tittle"));
		assertEquals("城市骑行：一句话介绍", host.text("ie_match_detail_pro_js"));
		assertEquals("王企\n连续创业的企业家", host.text("ie_match_detail_fzr_name"));
		// The label text is stripped to leave the bare count, e.g. "已获票数：7" gives 7.
		int votes = Integer.parseInt(host.text("ie_match_detail_votes").replace("已获票数：", ""));
		String text = "评论" + fresh;
		host.type("commend_bar_edit", text).click("commend_bar_send");
		host.waitFor("the comment on top", () -> comments().startsWith(text + "|"));
		// A sent comment clears the edit box.
		assertEquals("", host.text("commend_bar_edit"));
		host.click("ie_match_detail_votes_btn");
		host.waitFor("the thanks", () -> "感谢你投下宝贵的一票！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("已获票数：" + (votes + 1), host.text("ie_match_detail_votes"));
		// settle(10) lets a whole second of the app's clock pass. An unchanged toast count shows
		// the second tap made no request.
		int toasts = ShadowToast.shownToastCount();
		host.click("ie_match_detail_votes_btn").settle(10);
		assertEquals("a second tap sends nothing", toasts, ShadowToast.shownToastCount());
		host.back();
		// Reopening loads the project from the server. The raised count and the comment must come
		// back from there, and the server now refuses a second vote.
		openRow(0, 3);
		host.waitFor("the detail again", () -> host.text("ie_match_detail_votes").equals("已获票数：" + (votes + 1)));
		host.waitFor("the comment from the server", () -> comments().startsWith(text + "|"));
		host.click("ie_match_detail_votes_btn");
		host.waitFor("the refusal", () -> "已经投过了!".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("已获票数：" + (votes + 1), host.text("ie_match_detail_votes"));
		// The detail activity is held here because peekNextStartedActivity reads the intents that
		// this activity started, even after another screen is on top.
		Activity detail = host.top();
		host.view("ie_match_detail_publisher").performClick();
		Intent card = shadowOf(detail).peekNextStartedActivity();
		assertEquals(IEMpActivtiy.class.getName(), card.getComponent().getClassName());
		assertEquals("3", card.getStringExtra("id"));
		// The id goes as a String extra and the identity as an int extra, so each is read with its
		// own getter.
		assertEquals(3, card.getIntExtra("identity", 0));
		// settle lets Host follow the started intent, so the card becomes the top screen.
		host.settle(5);
		assertEquals(IEMpActivtiy.class, host.top().getClass());
	}

	// ---- rules and branches -------------------------------------------------------------------

	@Test
	public void laterStartShowsTheKeptBannerWhenTheServerGivesNothing() throws Exception {
		host.login("13800000001", "123456");
		host.waitFor("the banner", () -> banner().getAdapter() != null && banner().getAdapter().getCount() == 4);
		// This is the cached copy that a later start must show, and must not overwrite, when its
		// own fetch fails.
		String kept = new SharedPreferencesUtil(RuntimeEnvironment.getApplication()).getString("ggad_cacle", "");
		String ip = RequestUrl.ip;
		// the share links are made from the address once: make them before it changes
		assertTrue(LAContants.GGADShareUrl.startsWith(ip));
		// Nothing answers on port 1 of this machine, so the banner request of the new start fails.
		RequestUrl.ip = "http://127.0.0.1:1";
		try {
			// The new MainActivtiy is pushed on top of the old one, and banner() then reads it
			// through host.top().
			host.start(MainActivtiy.class, new Intent());
			host.settle(10);
			assertEquals(4, banner().getAdapter().getCount());
			assertEquals(kept, new SharedPreferencesUtil(RuntimeEnvironment.getApplication()).getString("ggad_cacle", ""));
		} finally {
			// The address is restored even when an assertion fails. logout() would reset it too,
			// but only after the test.
			RequestUrl.ip = ip;
		}
	}

	@Test
	public void keptAdWithAShortCodeOpensItsDetail() throws Exception {
		host.login("13800000001", "123456");
		String ip = RequestUrl.ip;
		assertTrue(LAContants.GGADShareUrl.startsWith(ip));
		// The cache is replaced by a single ad whose code is just "ad", and the ad must still open
		// the ad detail.
		new SharedPreferencesUtil(RuntimeEnvironment.getApplication()).saveString("ggad_cacle", "{\"ads\": [{\"id\": 9, \"picture\": \"/x.png\", "
				+ "\"description\": \"\", \"addTime\": \"2024-03-09 09:00:00\", \"title\": \"短码\", \"code\": \"ad\", \"state\": 0}]}");
		RequestUrl.ip = "http://127.0.0.1:1";
		try {
			host.start(MainActivtiy.class, new Intent());
			tapAd(0);
			assertEquals(BannerDetailActivity.class, host.top().getClass());
		} finally {
			RequestUrl.ip = ip;
		}
	}

	@Test
	public void blankNameIsRefused() throws Exception {
		// The form is opened directly, without a login, because the check happens before any
		// request.
		host.start(IESolicitationNameActivity.class, new Intent());
		// A name of spaces alone counts as empty.
		host.type("ie_solicitationname_name", "  ").type("ie_solicitationname_phone", "13900000000");
		host.click("ie_solicitationname_submit");
		assertEquals("请填写APP名称", ShadowToast.getTextOfLatestToast());
		// A refused name leaves the button enabled, unlike a sent one.
		assertTrue(host.view("ie_solicitationname_submit").isEnabled());
	}

	@Test
	public void indicatorFollowsThePageAndTheOrderToggleFlipsBack() throws Exception {
		host.start(MatchActivtiy.class, new Intent());
		// The selected page's indicator has the colour cpn_ds_selec and the other has cpn_ds.
		assertEquals(color(R.color.cpn_ds_selec), indicator("ie_match_menu_aa_iv"));
		assertEquals(color(R.color.cpn_ds), indicator("ie_match_menu_bb_iv"));
		((ViewPager) host.view("ie_match_pager")).setCurrentItem(1);
		// Moving the pager from code must move the indicators as well, since the change reaches
		// the screen through the pager's page change.
		host.settle(5);
		assertEquals(color(R.color.cpn_ds), indicator("ie_match_menu_aa_iv"));
		assertEquals(color(R.color.cpn_ds_selec), indicator("ie_match_menu_bb_iv"));
		// Tapping the first tab brings the pager back to page 0 and shows page 0's order toggle
		// again.
		host.click("ie_match_menu_aa_btn");
		assertEquals(0, ((ViewPager) host.view("ie_match_pager")).getCurrentItem());
		assertEquals(View.VISIBLE, host.view("actionbar_pager_growing").getVisibility());
		host.waitFor("the growing group", () -> rows(0).size() == 3);
		host.click("actionbar_pager_growing");
		// The pause lets the order-by-votes request start before the second tap turns the order
		// back to numbers.
		host.settle(6);
		host.click("actionbar_pager_growing");
		assertEquals("按序号排", host.text("actionbar_pager_growing"));
		host.waitFor("the order by number", () -> rows(0).get(0).startsWith("1|") && rows(0).get(2).startsWith("3|"));
	}

	@Test
	public void orderTappedWhileTheFirstPageLoadsIsFetched() throws Exception {
		host.login("13800000001", "123456");
		host.waitFor("the banner", () -> banner().getAdapter() != null && banner().getAdapter().getCount() == 4);
		// the server is slow: it answers once the user has tapped
		Host.held(() -> host.item("banner_pager", 0).click("actionbar_pager_growing"));
		// Host.held keeps the server's answers back while the ad is opened and the order toggled,
		// so the toggle arrives before the first page. Once released, the list must still end up
		// ordered by votes.
		assertEquals("按票数排", host.text("actionbar_pager_growing"));
		host.waitFor("the order by votes", () -> rows(0).size() == 3 && votes(rows(0).get(0)) >= votes(rows(0).get(1))
				&& votes(rows(0).get(1)) >= votes(rows(0).get(2)));
	}

	@Test
	public void rowTappedAsTheNewOrderArrivesOpensTheProjectItShows() throws Exception {
		host.login("13800000001", "123456");
		tapAd(0);
		host.waitFor("the growing group", () -> rows(0).size() == 3);
		// The toggle is tapped while the server holds back, and the reorder arrives during the
		// waits below.
		Host.held(() -> host.click("actionbar_pager_growing"));
		ListView lv = list(0).getRefreshableView();
		// The adapter here still wraps the header, so item 1 is the first project. An id other
		// than 1 means the votes order has arrived.
		host.waitFor("the order by votes", () -> ((IEPro) lv.getAdapter().getItem(1)).getId() != 1);
		// Children are counted from the first visible position, so 1 - first gives the child that
		// shows adapter item 1.
		View row = lv.getChildAt(1 - lv.getFirstVisiblePosition());
		String shown = text(row, R.id.ie_match_item_title);
		int[] at = new int[2];
		row.getLocationOnScreen(at);
		// A real finger tap at the row's centre, in screen coordinates, goes through the list's
		// own touch handling, unlike performItemClick.
		host.tap(at[0] + row.getWidth() / 2f, at[1] + row.getHeight() / 2f);
		host.waitFor("the detail", () -> host.top() instanceof MatchDetailActivity && host.text("ie_match_detail_pro_name").length() > 0);
		assertEquals(shown, host.text("ie_match_detail_pro_name"));
	}

	@Test
	public void anEarlierCompetitionScreenKeepsItsPagesWhenALaterOneCloses() throws Exception {
		host.start(MatchActivtiy.class, new Intent());
		// A second competition screen over the first makes two sets of page fragments under the
		// same tags. Closing the top one must leave the earlier one able to load page 1.
		host.start(MatchActivtiy.class, new Intent());
		host.back();
		host.click("ie_match_menu_bb_btn");
		host.waitFor("the startup group", () -> rows(1).size() == 2);
		host.back();
	}

	@Test
	public void detailPictureEnlargesAndShareCarriesTheProjectLink() throws Exception {
		host.start(MatchDetailActivity.class, new Intent().putExtra("id", 2));
		host.waitFor("the detail", () -> host.text("ie_match_detail_pro_name").equals("社区健康助手"));
		// Loading is done either when the list has rows or when its container is hidden for having
		// none.
		host.waitFor("the comments", () -> comments().length() > 0 || !host.view("comment_list_container").isShown());
		host.click("ie_match_detail_pic");
		assertEquals(ShowImageActivity.class, host.top().getClass());
		assertEquals(Host.server() + "/CreatorWorkshop/resource/project/p2.png", host.top().getIntent().getStringExtra("url"));
		host.back();
		ShadowLog.clear();
		host.click("actionbar_share");
		assertTrue(logged("share content: 社区健康助手\n社区健康助手：一句话介绍\n" + Host.server() + "/CreatorWorkshop/share/match?id=2"));
	}

	@Test
	public void detailOpenedWhileTheLastOneLoadsLoads() throws Exception {
		for (Class<? extends Activity> c : Arrays.asList(MatchDetailActivity.class, IEMatchDetailActivity.class)) {
			// While mute is open, the request for project 1 never gets an answer. The second
			// screen, started after the address is restored, must still load. The first request
			// only fails when the socket closes at the end of the try.
			try (ServerSocket mute = Host.mute()) {
				// The id goes as an int extra, unlike the String id that the card gets.
				host.start(c, new Intent().putExtra("id", 1));
				host.back();
				RequestUrl.ip = Host.server();
				host.start(c, new Intent().putExtra("id", 2));
			}
			host.waitFor(c.getSimpleName(), () -> host.text("ie_match_detail_pro_name").equals("社区健康助手"));
			host.back();
		}
	}

	@Test
	public void commentsHideWhenNoneSkipBlankTextKeepRefusedTextAndPageAfterARefresh() throws Exception {
		// A fresh user with a fresh project means the detail starts with no comments.
		String phone = freshUser();
		int project = freshProject(phone);
		host.login(phone, "123456");
		host.start(MatchDetailActivity.class, new Intent().putExtra("id", project));
		host.waitFor("the detail", () -> host.text("ie_match_detail_pro_name").equals("项目" + fresh));
		host.waitFor("the empty comments hidden", () -> !host.view("comment_list_container").isShown());
		host.type("commend_bar_edit", "   ").click("commend_bar_send");
		// A comment of blank text is never sent, so the empty list stays hidden.
		assertEquals(View.GONE, host.view("comment_list_container").getVisibility());
		// an action the server stand-in does not know: it answers {"FLAG":false}
		RequestUrl.ip = Host.server() + "/CreatorWorkshop/mobile/refuse?";
		host.type("commend_bar_edit", "比赛问题").click("commend_bar_send");
		host.waitFor("the refusal", () -> "评论失败".equals(ShadowToast.getTextOfLatestToast()));
		// A refused comment leaves its text in the box, so the user can send it again.
		assertEquals("比赛问题", host.text("commend_bar_edit"));
		RequestUrl.ip = Host.server();
		// p_id is the user's id on the server, and the comments below are posted as that user.
		int me = login(phone).getInt("p_id");
		for (int i = 1; i <= 12; i++) {
			// Twelve comments, posted straight to the server, are more than the ten that the
			// detail loads per page.
			Host.post("comment_addComment", "p_id", "" + me, "p_type", "1", "description", "第" + i + "条", "time", "2024:05:01:10:00",
					"type", "5", "c_id", "" + project);
		}
		PullToRefreshBase<?> scroll = (PullToRefreshBase<?>) host.view("ie_match_detail_scroll");
		// A pull down refreshes from the first page: ten comments, newest first.
		pull(scroll, false);
		host.waitFor("page one", () -> comments().split("\n").length == 10);
		assertEquals(View.VISIBLE, host.view("comment_list_container").getVisibility());
		assertTrue(comments().startsWith("第12条|"));
		// The wait gives the refresh animation time to finish, so the next pull is not taken by
		// it.
		host.settle(30);
		ScrollView sv = (ScrollView) scroll.getRefreshableView();
		// The inner scroll view goes to its bottom, so the finger's pull up reaches the end and
		// asks for the next page.
		sv.scrollTo(0, sv.getChildAt(0).getHeight() - sv.getHeight());
		pull(scroll, true);
		host.waitFor("page two", () -> comments().split("\n").length == 12);
		// The second page appends the two oldest comments at the end.
		assertTrue(comments().endsWith("第1条|\n"));
	}

	// ---- helpers ----------------------------------------------------------------------------

	private ViewPager banner() {
		return (ViewPager) host.view("banner_pager");
	}

	/** Taps the banner page of ad n (in the order the banner shows them). */
	private void tapAd(int n) {
		// The wait needs more than n pages, because Host.item turns the pager to page n before
		// tapping it.
		host.waitFor("the banner", () -> banner().getAdapter() != null && banner().getAdapter().getCount() > n);
		host.item("banner_pager", n);
	}

	private static boolean logged(String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			// Log items may carry no message, and those are skipped.
			if (item.msg != null && item.msg.contains(text)) {
				return true;
			}
		}
		return false;
	}

	/** The pull-to-refresh list of page n (0 成长组, 1 初创组) of the competition. */
	private PullToRefreshListView list(int n) {
		MatchActivtiy match = (MatchActivtiy) host.top();
		// FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>". This
		// only works while a MatchActivtiy is on top and page n's fragment has been made.
		Fragment f = match.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.ie_match_pager + ":" + n);
		return (PullToRefreshListView) f.getView().findViewById(R.id.ie_match_list);
	}

	/** The rows of page n as the user reads them: number|title|votes. */
	private List<String> rows(int n) {
		// PullToRefreshListView wraps its adapter to add a header. Unwrapping makes index 0 the
		// first project.
		ListAdapter a = ((HeaderViewListAdapter) list(n).getRefreshableView().getAdapter()).getWrappedAdapter();
		List<String> out = new ArrayList<>();
		for (int i = 0; i < a.getCount(); i++) {
			// A row view is built for each item, so rows below the visible part are read too.
			View row = a.getView(i, null, list(n).getRefreshableView());
			out.add(text(row, R.id.ie_match_item_code) + "|" + text(row, R.id.ie_match_item_title) + "|"
					+ text(row, R.id.ie_match_item_vates));
		}
		return out;
	}

	private static int votes(String row) {
		// The count is read after the last '|' with "票" dropped, e.g. "2|智能花盆|15票" gives 15.
		return Integer.parseInt(row.substring(row.lastIndexOf('|') + 1).replace("票", ""));
	}

	/** Taps row n of page p of the competition (the list's header is row 0). */
	private void openRow(int p, int n) {
		// This uses the list's own adapter, header included, so n here counts the header, unlike
		// rows().
		ListView lv = list(p).getRefreshableView();
		lv.performItemClick(lv.getAdapter().getView(n, null, lv), n, lv.getAdapter().getItemId(n));
		host.settle(5);
	}

	/** The comments of the detail screen, newest first: text|name per line. */
	private String comments() {
		ListAdapter a = ((ListView) host.view("comment_list_list")).getAdapter();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < a.getCount(); i++) {
			// The detail's comment list holds Commend items, so its adapter yields them directly.
			Commend c = (Commend) a.getItem(i);
			sb.append(c.getComment_content()).append('|').append(c.getCommend_name()).append('\n');
		}
		return sb.toString();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Pulls a pull-to-refresh view with a finger: down from the top, or up from the bottom. */
	private void pull(PullToRefreshBase<?> v, boolean up) {
		// The finger drags 400 px from the view's centre. A negative dy moves it up, as a pull
		// from the bottom, and a positive dy moves it down, as a pull from the top.
		Host.touch(v, v.getWidth() / 2f, v.getHeight() / 2f, 0, up ? -400 : 400);
		host.settle(5);
	}

	/** A new user, registered on the server; returns the phone (password 123456). */
	private static String freshUser() throws Exception {
		// Pre-incrementing makes each call a new phone, and %07d keeps it at eleven digits.
		String phone = "1361" + String.format("%07d", ++fresh);
		// A FLAG of 1 is the server's acceptance of the sign-up.
		assertEquals(1, Host.post("userEntry_sign", "phone", phone, "password", "123456", "location", "广州", "identity", "1")
				.getInt("FLAG"));
		return phone;
	}

	private static JSONObject login(String phone) throws Exception {
		return Host.post("userEntry_login", "phone", phone, "password", "123456");
	}

	private static String session(String phone) throws Exception {
		return login(phone).getString("GUUID");
	}

	/** A new project of that user, made on the server; returns its id. */
	private static int freshProject(String phone) throws Exception {
		// The project is filed under the user's p_id as c_id.
		int me = login(phone).getInt("p_id");
		Host.post("project_addProject", "c_id", "" + me, "name", "项目" + fresh, "introduction", "简介", "description", "介绍",
				"category", "教育", "phase", "创意阶段", "location", "广州", "publisher", "", "state", "0", "teamScale", "1-10人",
				"teamDescription", "团队", "teamPhone", "13900000000", "teamLocation", "广州", "isNeed", "true");
		// A fresh user has only this project, so the first one in the creator's list is the one
		// just made.
		return Host.post("project_listByCreator", "c_id", "" + me).getJSONArray("projects").getJSONObject(0).getInt("id");
	}

	private int indicator(String id) {
		// The indicator's background must be a ColorDrawable for its colour to be read, and any
		// other kind fails the cast.
		return ((ColorDrawable) host.view(id).getBackground()).getColor();
	}

	private static int color(int id) {
		return RuntimeEnvironment.getApplication().getResources().getColor(id);
	}

	private static void vote(String guuid, int project) throws Exception {
		// The vote is sent under the given session's GUUID, and the reply's status must be
		// "success".
		assertEquals("success", Host.post("vote_addVote", "eventId", "" + project, "eventType", "5", "GUUID", guuid).getString("status"));
	}
}

/*
 * Robolectric tests drive the investor and tutor screens through one Host, which logs in, taps
 * views by id name and waits on conditions, and then check both what the screens show and, by
 * reflection, what the server's store holds. Each test logs in itself. The @After method logs out
 * and points RequestUrl.ip back at Host.server(), so the next test always starts with a working
 * address. The list helpers read rows through the adapter's getView rather than the laid-out
 * children, so rows off screen count too. rows() skips the first and last positions, which hold
 * the header and footer.
 */
package com.lormerel.lane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lormerel.lane.activity.IEDaosiActivtiy;
import com.lormerel.lane.activity.IEDaosiDetailActivtiy;
import com.lormerel.lane.activity.IETZRActivtiy;
import com.lormerel.lane.activity.IETZRDetailActivtiy;
import com.lormerel.lane.activity.MyProSelectActivity;
import com.lormerel.lane.activity.ProjectAplActivtiy;
import com.lormerel.lane.net.RequestUrl;
import com.synelix.example.lormerel.app.RongLian;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import zovl.zhongguanhua.showimage.activity.ShowImageActivity;

/** Investors and tutors: the lists with their city filter, the cards, submitting my project. */
@RunWith(RobolectricTestRunner.class)
public class InvestorTutorTest {

	/**
	 * JUnit makes a new instance for each test method, so every test gets a fresh Host.
	 */
	private final Host host = new Host();

	@After
	public void logout() {
		RongLian.logout();
		// A test that failed while requests pointed at a Host.mute() socket would otherwise leave
		// the next test aimed at that socket.
		RequestUrl.ip = Host.server();
	}

	/** The investor list from the home tab, its paging and its city filter. */
	@Test
	public void browseInvestorsByCity() {
		host.login("13800000001", "123456");
		host.click("ie_findjj");
		host.waitFor(IETZRActivtiy.class);
		assertEquals("投资人圈子", host.text("actionbar_tittle"));
		// rows() waits until exactly these four names sit between the header and footer, in this
		// order.
		rows("ie_tzr_lv", "陈资本", "刘天使", "周风投", "吴基金");
		// Position 1 is the first investor, because position 0 is the header.
		assertEquals("投资案例：智慧课堂", row("ie_tzr_lv", 1, R.id.ie_tzr_item_tz));
		more();
		more();
		// The toast text is compared character for character after the second page request.
		assertEquals("沒有更多数据", ShadowToast.getTextOfLatestToast());
		// In the popup, tv5 picks 深圳, as the selector text checked next shows.
		city(R.id.tv5);
		assertEquals("深圳", host.text("actionbar_selector_text"));
		rows("ie_tzr_lv", "周风投");
		assertEquals("地点：深圳", row("ie_tzr_lv", 1, R.id.ie_tzr_item_place));
	}

	/** An investor's card: its fields, its picture enlarged, its comments read and posted. */
	@Test
	public void investorCard() {
		openInvestor(R.id.tv1, "陈资本");
		assertEquals("投资人名片", host.text("actionbar_tittle"));
		assertEquals("北京 启明资本 合伙人 500万 互联网、教育 可提供办公场地与导师资源 智慧课堂",
				String.join(" ", host.text("ctlm_city"), host.text("ctlm_cpn"), host.text("ctlm_zw"),
						host.text("ctlm_tzed"), host.text("ctlm_gzly"), host.text("ctlm_othersour"), host.text("ctlm_tzbook")));
		// This comment already exists in the store, so the card must load the stored comments
		// without any posting.
		waitComment("希望能约投资人聊聊。");

		host.click("ie_tzr_detail_pic");
		ShowImageActivity big = host.waitFor(ShowImageActivity.class);
		assertTrue(big.getIntent().getStringExtra("url").endsWith("/CreatorWorkshop/resource/investorCircle/i1.png"));
		host.back();

		// nanoTime makes the question unique, so waitComment cannot match one left by an earlier
		// run.
		String q = "投资人问题" + System.nanoTime();
		host.type("commend_bar_edit", q).click("commend_bar_send");
		waitComment(q);
		// After sending, the edit box must be empty.
		assertEquals("", host.text("commend_bar_edit"));
		// the card opened again lists it from the server, under the investor's comments
		host.back();
		// Reopening the card makes it fetch the comments again, so finding q proves the server
		// kept it and not just the local list.
		host.item("ie_tzr_lv", 1);
		host.waitFor(IETZRDetailActivtiy.class);
		waitComment(q);
	}

	/** Submitting one of my projects to an investor from the card. */
	@Test
	public void submitMyProject() throws Exception {
		openInvestor(R.id.tv2, "刘天使");
		assertEquals("向他投递我的项目", host.text("join_bt"));
		host.click("join_bt");
		host.waitFor(MyProSelectActivity.class);
		// The action bar reads 提交 once the user's projects are listed, and 创建 when there are none.
		host.waitFor("提交", () -> host.text("actionbar_text_text").equals("提交"));
		assertTrue(titles().containsAll(Arrays.asList("智慧课堂", "社区健康助手", "非遗手作", "湘味到家")));
		choose("社区健康助手");
		host.click("actionbar_text_text");
		host.waitFor(IETZRDetailActivtiy.class);
		assertEquals("项目投递以受理", host.text("join_bt"));
		assertFalse(host.view("join_bt").isEnabled());
		// Checks the store, not the screen, for a contact linking investor id 2 with project id 2.
		assertTrue(contacted(2, 2));
	}

	/** Submitting with no project of mine: "创建" opens the project form. */
	@Test
	public void noProjectOffersCreate() throws Exception {
		// For a non-negative nanoTime the remainder is below 100000000, so adding 100000000 gives
		// nine digits. For example, 123456789012 leaves 56789012, which becomes 156789012, so the
		// number is fresh on every run.
		String phone = "139" + (System.nanoTime() % 100000000L + 100000000L);
		// Registers the new account straight with the server, so it owns no project.
		Host.post("userEntry_sign", "phone", phone, "password", "123456", "identity", "3", "location", "广州");
		openInvestorAs(phone, R.id.tv3, "吴基金");
		host.click("join_bt");
		host.waitFor(MyProSelectActivity.class);
		host.waitFor("创建", () -> host.text("actionbar_text_text").equals("创建"));
		// This list has no header or footer, so a count of 0 means no rows at all.
		assertEquals(0, ((ListView) host.view("listview_01")).getCount());
		host.click("actionbar_text_text");
		host.waitFor(ProjectAplActivtiy.class);
	}

	/** My projects to submit, left before they came, then opened again, are listed. */
	@Test
	public void myProjectsOpenedAgainBeforeTheFirstAnswerAreListed() throws Exception {
		host.login("13800000001", "123456");
		// Opens the card directly by i_id and skips the list.
		host.start(IETZRDetailActivtiy.class, new Intent().putExtra("i_id", 1));
		// Both opens run inside Host.held. Afterwards the second MyProSelectActivity must still
		// reach 提交, whatever answer the first, already left screen gets.
		Host.held(() -> {
			host.click("join_bt");
			host.waitFor(MyProSelectActivity.class);
			host.back().click("join_bt");
			host.waitFor(MyProSelectActivity.class);
		});
		host.waitFor("提交", () -> host.text("actionbar_text_text").equals("提交"));
	}

	/** The tutor list with paging and a city filter, and a tutor's card with its comments. */
	@Test
	public void browseTutorsAndCard() {
		host.login("13800000001", "123456");
		host.click("ie_findteach");
		host.waitFor(IEDaosiActivtiy.class);
		assertEquals("导师", host.text("actionbar_tittle"));
		rows("ie_tzr_lv", "孙导师", "钱导师", "郑导师", "冯导师");
		assertEquals("导师寄语：孙导师，创业导师", row("ie_tzr_lv", 1, R.id.ie_tzr_item_tz));
		more();
		more();
		assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
		city(R.id.tv1);
		rows("ie_tzr_lv", "孙导师");
		host.item("ie_tzr_lv", 1);
		host.waitFor(IEDaosiDetailActivtiy.class);
		host.waitFor("the card", () -> host.text("ctlm_name").equals("孙导师"));
		assertEquals("导师名片 北京 创新工场 硕士 孙导师，创业导师", String.join(" ", host.text("actionbar_tittle"),
				host.text("ctlm_city"), host.text("ctlm_cpn"), host.text("ctlm_tzed"), host.text("ctlm_tzbook")));
		waitComment("导师讲得很透彻。");
		String q = "导师问题" + System.nanoTime();
		host.type("commend_bar_edit", q).click("commend_bar_send");
		waitComment(q);
		// the card scrolls down to the new comment: a finger on a page that still moves only stops it
		host.settleUntilStill();
		host.click("ie_ds_detail_pic");
		assertTrue(host.waitFor(ShowImageActivity.class).getIntent().getStringExtra("url").endsWith("/tutor/t1.png"));
	}

	/** Both lists: a refresh replaces the rows, a city without entries shows none, 其它 shows all again. */
	@Test
	public void listRefreshAndCities() {
		host.login("13800000001", "123456");
		// Each array holds the home button's id and then the four names expected; copyOfRange(l,
		// 1, 5) takes indices 1 to 4.
		for (String[] l : new String[][] {{"ie_findjj", "陈资本", "刘天使", "周风投", "吴基金"},
				{"ie_findteach", "孙导师", "钱导师", "郑导师", "冯导师"}}) {
			host.click(l[0]);
			String[] all = Arrays.copyOfRange(l, 1, 5);
			rows("ie_tzr_lv", all);
			// Tapping the header starts a refresh. The wait ends when the header reads 点击刷新 again.
			host.click("drop_down_list_header_default_text_layout");
			host.waitFor("the refresh", () -> host.text("drop_down_list_header_default_text").equals("点击刷新"));
			rows("ie_tzr_lv", all);
			// The cities chosen here give an empty list: tv4 for investors, tv3 for tutors. Called
			// with no names, rows() then expects zero data rows.
			city(l[0].equals("ie_findjj") ? R.id.tv4 : R.id.tv3);
			rows("ie_tzr_lv");
			// tv7 clears the filter, and the selector shows 城市 again.
			city(R.id.tv7);
			assertEquals("城市", host.text("actionbar_selector_text"));
			rows("ie_tzr_lv", all);
			host.back();
		}
	}

	/** Both lists: a city without entries shows no row any more; tapping the header or footer row opens nothing. */
	@Test
	public void emptyCityShowsNoRowsAndEndRowsOpenNothing() {
		host.login("13800000001", "123456");
		for (String l : new String[] {"ie_findjj", "ie_findteach"}) {
			host.click(l);
			// The list's own class is kept, so that after the taps below the top activity can be
			// compared with it.
			Class<?> list = host.top().getClass();
			// More than 2 means at least one data row besides the header and footer.
			host.waitFor("the list", () -> ((ListView) host.view("ie_tzr_lv")).getCount() > 2);
			city(l.equals("ie_findjj") ? R.id.tv4 : R.id.tv3);
			rows("ie_tzr_lv");
			assertFalse(host.screen().contains("ie_tzr_item_name"));
			// With no data rows, positions 0 and 1 are the header and footer.
			host.item("ie_tzr_lv", 0).item("ie_tzr_lv", 1);
			assertEquals(list, host.top().getClass());
			host.back();
		}
	}

	/** Both lists while a request hangs: opened again, a list loads its own rows; a city chosen while a page
	 *  loads lists that city's entries. */
	@Test
	public void listsLoadWhatIsAskedWhileAnEarlierRequestHangs() throws Exception {
		host.login("13800000001", "123456");
		for (String[] l : new String[][] {{"ie_findjj", "周风投"}, {"ie_findteach", "孙导师"}}) {
			// The socket from Host.mute() is closed when the block ends. Inside it, the first
			// open's request hangs. RequestUrl.ip is set back before the second open, so only that
			// open's request gets an answer.
			try (ServerSocket mute = Host.mute()) {
				host.click(l[0]);
				host.back();
				RequestUrl.ip = Host.server();
				host.click(l[0]);
			}
			// A count of 6 is the header plus four rows plus the footer.
			host.waitFor("the list", () -> ((ListView) host.view("ie_tzr_lv")).getCount() == 6);
			try (ServerSocket mute = Host.mute()) {
				// The page request hangs while a city is chosen. The list must then hold only that
				// city's entry, and the hung page must add nothing.
				host.click("drop_down_list_footer_button");
				RequestUrl.ip = Host.server();
				city(l[0].equals("ie_findjj") ? R.id.tv5 : R.id.tv1);
			}
			rows("ie_tzr_lv", l[1]);
			host.back();
		}
	}

	/** 提交 with no choice submits the first project; the card then shows the submission as done,
	 *  for that investor only, also when opened again. */
	@Test
	public void submitFirstProjectAndMarkPerInvestor() throws Exception {
		openInvestor(R.id.tv3, "吴基金");
		host.click("join_bt");
		host.waitFor(MyProSelectActivity.class);
		host.waitFor("提交", () -> host.text("actionbar_text_text").equals("提交"));
		// Clicking 提交 without choosing should submit this first title, and projectId maps that
		// title to its id in the store.
		String first = titles().get(0);
		host.click("actionbar_text_text");
		host.waitFor(IETZRDetailActivtiy.class);
		assertTrue(contacted(4, projectId(first)));
		host.back();
		// Another investor, reached through 深圳, must still offer submitting. Going back through
		// tv3 to 吴基金 must show the submission as done.
		city(R.id.tv5);
		rows("ie_tzr_lv", "周风投");
		host.item("ie_tzr_lv", 1);
		host.waitFor(IETZRDetailActivtiy.class);
		assertEquals("向他投递我的项目", host.text("join_bt"));
		host.back();
		city(R.id.tv3);
		rows("ie_tzr_lv", "吴基金");
		host.item("ie_tzr_lv", 1);
		host.waitFor(IETZRDetailActivtiy.class);
		assertEquals("项目投递以受理", host.text("join_bt"));
		assertFalse(host.view("join_bt").isEnabled());
	}

	/** A refused submission stays on the choice with 投递失败; going back leaves the card offering it. */
	@Test
	public void refusedSubmissionKeepsButton() {
		host.login("13800000001", "123456");
		// The card is opened with i_id 99, and the test expects the toast 投递失败 when submitting.
		host.start(IETZRDetailActivtiy.class, new Intent().putExtra("i_id", 99));
		host.click("join_bt");
		host.waitFor(MyProSelectActivity.class);
		host.waitFor("提交", () -> host.text("actionbar_text_text").equals("提交"));
		host.click("actionbar_text_text");
		host.waitFor("投递失败", () -> "投递失败".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(host.top() instanceof MyProSelectActivity);
		host.back();
		host.waitFor(IETZRDetailActivtiy.class);
		assertEquals("向他投递我的项目", host.text("join_bt"));
		assertTrue(host.view("join_bt").isEnabled());
	}

	/** A blank question is not sent, on either card. */
	@Test
	public void blankQuestionNotSent() throws Exception {
		host.login("13800000001", "123456");
		// Counts the stored comments before the blank sends, to compare at the end.
		int before = table("comments").size();
		host.start(IETZRDetailActivtiy.class, new Intent().putExtra("i_id", 3));
		host.waitFor("the card", () -> host.text("ctlm_name").equals("周风投"));
		// Three spaces: a question that is blank once whitespace is ignored.
		host.type("commend_bar_edit", "   ").click("commend_bar_send");
		host.start(IEDaosiDetailActivtiy.class, new Intent().putExtra("i_id", 2));
		host.waitFor("the card", () -> host.text("ctlm_name").equals("钱导师"));
		host.type("commend_bar_edit", "   ").click("commend_bar_send");
		// Gives any request the sends might have made time to arrive before the count is compared.
		host.settle(10);
		assertEquals(before, table("comments").size());
	}

	// ---- helpers -------------------------------------------------------------------------------

	private void openInvestor(int tv, String name) {
		openInvestorAs("13800000001", tv, name);
	}

	/**
	 * Logs in, waits for all four investors, then filters by the city of tv so that only name
	 * remains in row 1.
	 */
	private void openInvestorAs(String phone, int tv, String name) {
		host.login(phone, "123456");
		host.click("ie_findjj");
		host.waitFor(IETZRActivtiy.class);
		rows("ie_tzr_lv", "陈资本", "刘天使", "周风投", "吴基金");
		city(tv);
		rows("ie_tzr_lv", name);
		host.item("ie_tzr_lv", 1);
		host.waitFor(IETZRDetailActivtiy.class);
		host.waitFor("the card", () -> host.text("ctlm_name").equals(name));
	}

	/** Taps the city selector, then a city of its popup. */
	private void city(int tv) {
		host.click("actionbar_selector");
		// Robolectric's shadow of the application hands back the popup shown last, which the
		// selector tap opened.
		PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(p.isShowing());
		// The city views live in the popup's content view, not the activity, so they are found
		// there.
		p.getContentView().findViewById(tv).performClick();
		host.settle(5);
	}

	/** Taps "load more" under the list and waits for the answer. */
	private void more() {
		host.click("drop_down_list_footer_button");
		// The footer reads 加载更多 again once the page request has been answered.
		host.waitFor("the page", () -> host.text("drop_down_list_footer_button").equals("加载更多"));
	}

	/** Waits until the list rows (header and footer left out) show these names. */
	private void rows(String list, String... names) {
		ListView l = (ListView) host.view(list);
		List<String> want = Arrays.asList(names);
		host.waitFor("rows " + want, () -> {
			List<String> got = new ArrayList<>();
			// Runs from 1 to getCount() - 2, skipping the header (0) and footer (count - 1). With
			// a count of 6, i takes the values 1 to 4.
			for (int i = 1; i < l.getCount() - 1; i++) {
				got.add(row(list, i, R.id.ie_tzr_item_name));
			}
			return got.equals(want);
		});
	}

	private String row(String list, int n, int id) {
		ListView l = (ListView) host.view(list);
		// A null convertView makes the adapter build a new row, so any position can be read, laid
		// out or not.
		View row = l.getAdapter().getView(n, null, l);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private void waitComment(String text) {
		ListView l = (ListView) host.view("pl_lv");
		host.waitFor("comment " + text, () -> {
			// The comment list has no header or footer, so every position from 0 is a comment.
			for (int i = 0; i < l.getCount(); i++) {
				View row = l.getAdapter().getView(i, null, l);
				if (text.equals(((TextView) row.findViewById(R.id.commend_item_content)).getText().toString())) {
					return true;
				}
			}
			return false;
		});
	}

	private List<String> titles() {
		ListView l = (ListView) host.view("listview_01");
		List<String> t = new ArrayList<>();
		for (int i = 0; i < l.getCount(); i++) {
			t.add(((TextView) l.getAdapter().getView(i, null, l).findViewById(R.id.ie_pro_item_title)).getText().toString());
		}
		return t;
	}

	/** Taps the radio button of the shown row with this title. */
	private void choose(String title) {
		ListView l = (ListView) host.view("listview_01");
		// getChildAt covers only the laid-out rows, so a title scrolled out of view ends in the
		// AssertionError below.
		for (int i = 0; i < l.getChildCount(); i++) {
			View row = l.getChildAt(i);
			if (title.equals(((TextView) row.findViewById(R.id.ie_pro_item_title)).getText().toString())) {
				// The radio button's id is the row's adapter position. For example, with first
				// visible position 2, child 1 is looked up by id 3.
				row.findViewById(l.getFirstVisiblePosition() + i).performClick();
				host.settle(1);
				return;
			}
		}
		throw new AssertionError("no row " + title + " shown");
	}

	/** The server holds a contact of this investor with this project. */
	private static boolean contacted(int investorId, int projectId) throws Exception {
		for (Map<String, Object> c : table("contacts")) {
			// Integer.equals matches only Integer values, so an id stored as a Long would not
			// count as a contact.
			if (Integer.valueOf(investorId).equals(c.get("investorId")) && Integer.valueOf(projectId).equals(c.get("projectId"))) {
				return true;
			}
		}
		return false;
	}

	private static int projectId(String name) throws Exception {
		for (Map<String, Object> p : table("projects")) {
			if (name.equals(p.get("name"))) {
				// Casting to Number accepts the id whatever numeric type the store holds.
				return ((Number) p.get("id")).intValue();
			}
		}
		throw new AssertionError("no project " + name);
	}

	/** A table of the server stand-in's store, read as it is now. */
	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> table(String name) throws Exception {
		// f.get(null) reads Host's static field server, and the field db of that object holds the
		// tables by name.
		Field f = Host.class.getDeclaredField("server");
		f.setAccessible(true);
		Object server = f.get(null);
		Field db = server.getClass().getDeclaredField("db");
		db.setAccessible(true);
		// The copy is taken while holding the server object's monitor, so later writes do not
		// change the returned list. A missing table name gives null from get, and the ArrayList
		// constructor then throws NullPointerException.
		synchronized (server) {
			return new ArrayList<>(((Map<String, List<Map<String, Object>>>) db.get(server)).get(name));
		}
	}
}

/*
 * Drives the project screens the way a user does and checks them against what the in-JVM server
 * holds. Each test logs in through the Host, opens the list from the home tab, and compares rows,
 * detail fields, comments and cards with the server. Fresh projects are posted to the server
 * before the list opens, so their names and ids are known. Server tables are read back through
 * reflection under the server's own lock. Host.held wraps steps that must run before the answers
 * to their requests arrive, to test a screen changed before its answer comes.
 */
package com.lormerel.lane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lormerel.lane.activity.IEMpActivtiy;
import com.lormerel.lane.activity.ProjectActivtiy;
import com.lormerel.lane.activity.ProjectDetailActivity;
import com.lormerel.lane.net.ImageUrl;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.synelix.example.lormerel.app.RongLian;
import com.synelix.example.ui.chatting.ChattingActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import zovl.zhongguanhua.showimage.activity.ShowImageActivity;

/** Projects: the list with its filters and paging, the detail, its comments and likes, a person's card. */
@RunWith(RobolectricTestRunner.class)
public class ProjectTest {

	/**
	 * One Host per test instance; JUnit makes a new instance for every test, so each test starts
	 * its own app.
	 */
	private final Host host = new Host();
	/** My fresh projects are all in 杭州 / 农业 / 扩张阶段 (no seed project is). */
	private static final int CITY = R.id.tv4, CATEGORY = R.id.lb_tv12, PHASE = R.id.jd_tv5;

	@Before
	public void requestFlagsDown() {
		// the card's "request in flight" flag is static; a request of an earlier test whose
		// answer the host dropped would leave it up
		ReflectionHelpers.setStaticField(IEMpActivtiy.class, "isAccessNet", false);
	}

	@After
	public void logout() {
		// logout is called on the class rather than on the host, and an After method runs even
		// when the test fails, so no test starts logged in.
		RongLian.logout();
	}

	/** The list from the home tab, more at the bottom, refresh on pull, the three filters. */
	@Test
	public void browseProjects() throws Exception {
		// Three fresh projects are added before the list opens; all holds the server's order,
		// which the list must show, and subList(0, 10) needs at least ten projects.
		String name = project();
		project();
		project();
		List<String> all = names(Host.post("project_listProjects").getJSONArray("projects"));
		openList();
		waitRows(all.subList(0, 10));
		more();
		// Math.min keeps the check valid with fewer than twenty projects; for example 13 projects
		// expect rows 0 to 12 after the second page.
		waitRows(all.subList(0, Math.min(20, all.size())));
		// Tapping the header refreshes, which brings the list back to the first page alone.
		host.click("drop_down_list_header_default_text_layout");
		waitRows(all.subList(0, 10));
		filter("dq", CITY);
		filter("lb", CATEGORY);
		filter("jd", PHASE);
		assertEquals("杭州 农业 扩张阶段", host.text("dq") + " " + host.text("lb") + " " + host.text("jd"));
		// Filter answers come later than the tap, so the rows are polled until the fresh project
		// shows, before every row is checked.
		host.waitFor("my project", () -> rows().contains(name));
		assertOnly("杭州", "农业", "扩张阶段");
	}

	/** A project's detail: its fields, its picture enlarged, share. */
	@Test
	public void projectDetail() throws Exception {
		openList();
		// Item 1 below is the first row, because position 0 of the ListView is the header.
		host.waitFor("the list", () -> rows().size() > 0 && rows().get(0).equals("智慧课堂"));
		host.item("ie_pro_lv", 1);
		host.waitFor(ProjectDetailActivity.class);
		host.waitFor("the detail", () -> host.text("pro_name").equals("智慧课堂"));
		// The ids follow the order of the expected string below; each text is trimmed and followed
		// by |.
		String[] ids = {"pro_js", "fzr_name", "fzr_introduce", "xmjs_tv", "team_carary", "team_jd", "team_city",
				"teamScale_tv", "team_detail", "team_lx", "team_lxaddr"};
		StringBuilder shown = new StringBuilder();
		for (String id : ids) {
			shown.append(host.text(id).trim()).append('|');
		}
		assertEquals("智慧课堂：一句话介绍|张创|专注教育科技的创业者|智慧课堂的详细介绍。|教育|产品研发|广州|1-10人|核心成员来自知名高校|13800000001|广州|",
				shown.toString());
		// The picture is checked through the image loader's memory cache, so the detail must have
		// loaded this exact url.
		String picture = new ImageUrl().projectUrl() + "p1.png";
		host.waitFor("the picture", () -> loaded(picture));
		host.click("actionbar_share");
		// shared() reads the share text from the log: title, introduction and link, each on its
		// own line.
		assertEquals("智慧课堂\n智慧课堂：一句话介绍\n" + Host.server() + "/CreatorWorkshop/share/project?id=1", shared());
		host.click("t_rela");
		assertEquals(picture, host.waitFor(ShowImageActivity.class).getIntent().getStringExtra("url"));
	}

	/** The comments of a project; an empty one is not sent, a new one is listed; a like counts. */
	@Test
	public void commentsAndLikes() throws Exception {
		String name = project();
		int id = idOf(name);
		// nanoTime makes the text unique to this run, so a comment left by an earlier test cannot
		// match.
		String other = "李投的看法" + System.nanoTime();
		// The other user's comment is posted straight to the server, so at first it is the
		// detail's only comment.
		Host.post("comment_addComment", "p_id", 2, "p_type", 2, "description", other, "time", "2024:03:07:10:00", "type", 5, "c_id", id);
		openProject(name);
		host.waitFor("the comment", () -> comments().equals(List.of(other)));
		// A blank comment must not be sent: the server count checked below is two, the other
		// comment and mine.
		host.type("commend_bar_edit", "   ").click("commend_bar_send");
		String mine = "我的评论" + System.nanoTime();
		host.type("commend_bar_edit", mine).click("commend_bar_send");
		host.waitFor("my comment on top", () -> comments().equals(List.of(mine, other)));
		assertEquals("", host.text("commend_bar_edit"));
		assertEquals(2, serverComments(id).size());
		// Index 1 is mine, because serverComments lists oldest first while the detail shows the
		// newest on top.
		assertEquals(mine, serverComments(id).get(1).get("description"));
		assertEquals(1, serverComments(id).get(1).get("p_id"));
		// row returns the View shown on screen, not a fresh adapter View, so the like button
		// clicked is the one the user sees.
		View row = row(other);
		row.findViewById(R.id.right).performClick();
		host.settle(5);
		assertEquals("1", ((TextView) row.findViewById(R.id.commend_item_count)).getText().toString());
		// After one like the count reads 1, the button is disabled, and the server holds great 1
		// on the older comment, index 0.
		assertFalse(row.findViewById(R.id.right).isEnabled());
		assertEquals(1, serverComments(id).get(0).get("great"));
	}

	/** A like stays with its comment: the row that a new comment takes over on top can be liked. */
	@Test
	public void rowOfALikedCommentTakenOverCanBeLiked() throws Exception {
		String name = project();
		Host.post("comment_addComment", "p_id", 2, "p_type", 2, "description", "看法", "time", "2024:03:07:10:00", "type", 5, "c_id", idOf(name));
		openProject(name);
		host.waitFor("the comment", () -> comments().size() == 1);
		// Likes the only comment, which is in the top row at this point.
		host.click("right");
		host.type("commend_bar_edit", "我的评论").click("commend_bar_send");
		host.waitFor("my comment on top", () -> comments().equals(List.of("我的评论", "看法")));
		// the detail scrolls down to the new comment: a finger on a page that still moves only stops it
		host.settleUntilStill();
		// The same top-row button is clicked again. It now belongs to my comment, so it must not
		// stay disabled from the like given to the comment that held the row before.
		host.click("right");
		assertEquals("2", ((TextView) row("我的评论").findViewById(R.id.commend_item_count)).getText().toString());
	}

	/** A commenter's card: name, picture, intro; a friend request; a chat through the dialog. */
	@Test
	public void personsCard() throws Exception {
		openList();
		host.waitFor("the list", () -> rows().size() > 0);
		host.item("ie_pro_lv", 1);
		host.waitFor(ProjectDetailActivity.class);
		// The wait lasts until the seed comment whose head opens the card is listed.
		host.waitFor("the comments", () -> comments().contains("项目很有前景，期待交流。"));
		row("项目很有前景，期待交流。").findViewById(R.id.commend_item_head).performClick();
		host.waitFor(IEMpActivtiy.class);
		host.waitFor("the card", () -> host.text("mp_nick").equals("李投"));
		assertEquals("个人名片 女 北京大学 北京 关注早期项目的天使投资人", String.join(" ", host.text("actionbar_tittle"),
				host.text("mp_sex"), host.text("mp_scoll"), host.text("mp_addr"), host.text("mp_js")));
		host.waitFor("the picture", () -> loaded(new ImageUrl().investorUrl() + "u2.png"));
		// Counted before the tap, so requests already on the shared server from earlier tests do
		// not break the check.
		int sent = friendRequests(1, 2);
		host.click("mp_join_friend");
		host.waitFor("the answer", () -> "添加好友已发送".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(sent + 1, friendRequests(1, 2));
		host.click("mp_talk");
		assertEquals("是否与李投发起聊天？", host.text("dialog_makefriend_content"));
		// Cancel closes the dialog and keeps the card on top; only sure opens the chat.
		host.click("dialog_makefriend_cacel");
		assertEquals(IEMpActivtiy.class, host.top().getClass());
		host.click("mp_talk").click("dialog_makefriend_sure");
		ChattingActivity chat = host.waitFor(ChattingActivity.class);
		assertEquals("80000002", chat.getIntent().getStringExtra("recipients"));
		assertEquals("李投", host.text("lane_chat_actionbar_tittle"));
	}

	// ---- the rules the user's tasks rest on ----

	/** A single filter sends only its own key; 其它 puts the head back and lifts it; no match, no rows. */
	@Test
	public void filtersSendOnlyRealChoices() throws Exception {
		String name = project();
		openList();
		host.waitFor("the list", () -> rows().size() > 0);
		filter("lb", CATEGORY);
		host.waitFor("my project", () -> rows().contains(name));
		assertOnly(null, "农业", null);
		// lb_tv14 is the 其它 choice, so the list goes back to the plain first page of ten, read
		// straight from the server.
		filter("lb", R.id.lb_tv14);
		assertEquals("类别", host.text("lb"));
		List<String> first = names(Host.post("project_listProjects", "pageNum", 1, "pageSize", 10).getJSONArray("projects"));
		waitRows(first);
		// A city from tv1 together with the phase matches no project, so an empty list is
		// expected.
		filter("dq", R.id.tv1);
		filter("jd", PHASE);
		// An empty list gives nothing to wait on, so the list activity's request flag is read by
		// reflection; the check below runs only once the answer is in.
		host.waitFor("the answer", () -> !(boolean) ReflectionHelpers.getField(host.top(), "isAccessNet"));
		assertEquals(List.of(), rows());
		// tv7 lifts the city filter, as 其它 did for the category, and leaves the phase on.
		filter("dq", R.id.tv7);
		assertEquals("城市", host.text("dq"));
		host.waitFor("my project", () -> rows().contains(name));
		assertOnly(null, null, "扩张阶段");
	}

	/** A filter picked while the next page is still coming lists that filter's first page alone. */
	@Test
	public void aFilterPickedWhileAPageIsComingListsThatFilterOnly() throws Exception {
		project();
		// The expected rows are the server's first page for 农业 alone, asked before the list opens.
		List<String> want = names(Host.post("project_listByClassify", "pageNum", 1, "pageSize", 10, "p_category", "农业").getJSONArray("projects"));
		openList();
		host.waitFor("the list", () -> rows().size() > 0);
		// Both taps happen while answers are held, so the next page's answer and the filter's
		// answer both land after the filter is chosen.
		Host.held(() -> {
			host.click("drop_down_list_footer_button");
			filter("lb", CATEGORY);
		});
		waitRows(want);
	}

	/** The list left before its first page came, then opened again, lists its page. */
	@Test
	public void theListOpenedAgainBeforeTheFirstAnswerLoads() {
		// Logs in without openList, because the list must first be opened inside held.
		host.login("13800000001", "123456");
		Host.held(() -> {
			host.click("ie_project");
			host.waitFor(ProjectActivtiy.class);
			// back returns the host, so the tap on ie_project follows in the same chain.
			host.back().click("ie_project");
			host.waitFor(ProjectActivtiy.class);
		});
		host.waitFor("the list", () -> rows().size() > 0);
	}

	/** A detail left before it came does not keep the next one from loading. */
	@Test
	public void aDetailLeftBeforeItsAnswerLetsTheNextLoad() {
		openList();
		host.waitFor("the list", () -> rows().size() > 1);
		// The second row's title; item 2 below opens it, because position 0 is the header.
		String second = rows().get(1);
		Host.held(() -> {
			host.item("ie_pro_lv", 1);
			host.waitFor(ProjectDetailActivity.class);
			host.back().item("ie_pro_lv", 2);
			host.waitFor(ProjectDetailActivity.class);
		});
		host.waitFor("the detail", () -> host.text("pro_name").equals(second));
	}

	/** Past the last page "没有更多数据" shows once; a tapped row opens its own project. */
	@Test
	public void lastPageAndRowTaps() throws Exception {
		project();
		List<String> all = names(Host.post("project_listProjects").getJSONArray("projects"));
		openList();
		waitRows(all.subList(0, 10));
		// Loads pages until every server project is listed; each more() waits for the footer to
		// read 加载更多 again.
		while (rows().size() < all.size()) {
			more();
		}
		more();
		more();
		assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
		// The count taken now must not grow on a further tap, so the message shows once rather
		// than on every tap past the end.
		int toasts = ShadowToast.shownToastCount();
		more();
		assertEquals(toasts, ShadowToast.shownToastCount());
		waitRows(all);
		// Item 3 is the third project, all.get(2), because position 0 is the header.
		host.item("ie_pro_lv", 3);
		host.waitFor(ProjectDetailActivity.class);
		host.waitFor("the detail", () -> host.text("pro_name").equals(all.get(2)));
	}

	/** The publisher's card is a creator's; an unknown commenter gives a blank card, a refused request, no chat. */
	@Test
	public void publisherAndUnknownPersonCards() throws Exception {
		String name = project();
		Host.post("comment_addComment", "p_id", 999, "p_type", 2, "description", "来自已注销的用户", "time", "2024:03:07:10:00",
				"type", 5, "c_id", idOf(name));
		openProject(name);
		host.click("ie_pro_detail_publisher");
		host.waitFor(IEMpActivtiy.class);
		host.waitFor("the card", () -> host.text("mp_nick").equals("赵企"));
		assertEquals("男 深圳", host.text("mp_sex") + " " + host.text("mp_addr"));
		host.back();
		host.waitFor("the comment", () -> comments().contains("来自已注销的用户"));
		row("来自已注销的用户").findViewById(R.id.commend_item_head).performClick();
		host.waitFor(IEMpActivtiy.class);
		// No name ever comes for this card, so there is nothing to wait on: settle(10) gives its
		// request time to answer before the blank name is checked.
		host.settle(10);
		assertEquals("", host.text("mp_nick"));
		host.click("mp_join_friend");
		host.waitFor("the answer", () -> "申请添加好友失败".equals(ShadowToast.getTextOfLatestToast()));
		host.click("mp_talk");
		// No dialog opens for the unknown person, and the card stays on top.
		assertNull(host.dialog());
		assertEquals(IEMpActivtiy.class, host.top().getClass());
	}

	// ---- helpers ----

	private void openList() {
		// Every list test logs in with this phone and password first; ie_project is tapped on the
		// screen reached after login.
		host.login("13800000001", "123456");
		host.click("ie_project");
		host.waitFor(ProjectActivtiy.class);
	}

	/** Opens one of my fresh projects from the list, through the three filters. */
	private void openProject(String name) {
		openList();
		host.waitFor("the list", () -> rows().size() > 0);
		filter("dq", CITY);
		filter("lb", CATEGORY);
		filter("jd", PHASE);
		host.waitFor("my project", () -> rows().contains(name));
		// indexOf counts rows from 0, so +1 steps past the header; for example the third row is
		// item 3.
		host.item("ie_pro_lv", rows().indexOf(name) + 1);
		host.waitFor(ProjectDetailActivity.class);
		host.waitFor("the detail", () -> host.text("pro_name").equals(name));
	}

	/** Taps a filter head, then a choice of its popup. */
	private void filter(String head, int choice) {
		host.click(head);
		// The popup is taken as the application's latest one, so each call must open its own popup
		// before its choice is clicked.
		PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(p.isShowing());
		p.getContentView().findViewById(choice).performClick();
		// Lets the click's work run; the filter's answer may still be coming, which is why callers
		// wait on rows.
		host.settle(5);
	}

	private void more() {
		host.click("drop_down_list_footer_button");
		// The footer reads 加载更多 again only when the page has come, so this wait ends with the
		// load.
		host.waitFor("the page", () -> host.text("drop_down_list_footer_button").equals("加载更多"));
	}

	/** The titles of the list's rows (header and footer left out). */
	private List<String> rows() {
		ListView l = (ListView) host.view("ie_pro_lv");
		List<String> got = new ArrayList<>();
		// Positions 0 and getCount() - 1 are the header and the footer, so only 1 to count - 2 are
		// read; for example 12 items give 10 titles.
		for (int i = 1; i < l.getCount() - 1; i++) {
			got.add(field(l, i, R.id.ie_pro_item_title));
		}
		return got;
	}

	private static String field(ListView l, int n, int id) {
		// Builds a fresh row View from the adapter with no recycled view, so rows off screen are
		// read too.
		return ((TextView) l.getAdapter().getView(n, null, l).findViewById(id)).getText().toString();
	}

	private void waitRows(List<String> want) {
		host.waitFor("rows " + want, () -> rows().equals(want));
	}

	/** Every row shows these city / category / phase (null: any). */
	private void assertOnly(String city, String category, String phase) {
		ListView l = (ListView) host.view("ie_pro_lv");
		for (int i = 1; i < l.getCount() - 1; i++) {
			assertTrue(city == null || city.equals(field(l, i, R.id.ie_pro_item_dq)));
			assertTrue(category == null || category.equals(field(l, i, R.id.ie_pro_item_lb)));
			assertTrue(phase == null || phase.equals(field(l, i, R.id.ie_pro_item_jd)));
		}
	}

	/** The comment texts as the detail lists them. */
	private List<String> comments() {
		ListView l = (ListView) host.view("pl_lv");
		List<String> got = new ArrayList<>();
		// Unlike the project list, every position of pl_lv is a comment, so reading runs from 0 to
		// getCount() - 1.
		for (int i = 0; i < l.getCount(); i++) {
			got.add(field(l, i, R.id.commend_item_content));
		}
		return got;
	}

	/** The shown row of the comment with this text. */
	private View row(String text) {
		ListView l = (ListView) host.view("pl_lv");
		// Waits until every comment has a child View, so a comment below the first rows still has
		// a row to return.
		host.waitFor("the row of " + text, () -> l.getChildCount() == l.getCount());
		for (int i = 0; i < l.getChildCount(); i++) {
			View v = l.getChildAt(i);
			if (text.equals(((TextView) v.findViewById(R.id.commend_item_content)).getText().toString())) {
				return v;
			}
		}
		throw new AssertionError("no row " + text);
	}

	private static boolean loaded(String url) {
		// True once the image loader holds any bitmap cached in memory for this url.
		return !MemoryCacheUtils.findCachedBitmapsForImageUri(url, ImageLoader.getInstance().getMemoryCache()).isEmpty();
	}

	private static String shared() {
		// The last share line logged under UMSocial wins; the result is null if none was logged.
		String last = null;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UMSocial")) {
			if (item.msg.startsWith("share content: ")) {
				last = item.msg.substring("share content: ".length());
			}
		}
		return last;
	}

	/** A fresh project of user 5 (赵企) in 杭州 / 农业 / 扩张阶段; returns its name. */
	private static String project() throws Exception {
		// The remainder keeps the name short, at most six digits after 测试项目.
		String name = "测试项目" + System.nanoTime() % 1000000;
		// Posted under c_id 5 with the city, category and phase that the filter constants pick.
		Host.post("project_addProject", "c_id", 5, "name", name, "phase", "扩张阶段", "introduction", name + "简介", "category", "农业",
				"location", "杭州", "description", name + "详情", "publisher", "赵企", "state", "0", "teamScale", "1-10人",
				"teamDescription", "两人", "teamPhone", "13800000005", "teamLocation", "杭州", "isNeed", "true");
		return name;
	}

	private static int idOf(String name) throws Exception {
		// Searches the server's full list by name; a name not found fails the test.
		JSONArray all = Host.post("project_listProjects").getJSONArray("projects");
		for (int i = 0; i < all.length(); i++) {
			if (all.getJSONObject(i).getString("name").equals(name)) {
				return all.getJSONObject(i).getInt("id");
			}
		}
		throw new AssertionError(name);
	}

	private static List<String> names(JSONArray projects) throws Exception {
		List<String> n = new ArrayList<>();
		for (int i = 0; i < projects.length(); i++) {
			n.add(projects.getJSONObject(i).getString("name"));
		}
		return n;
	}

	/** The server's comments on project id, oldest first. */
	private static List<Map<String, Object>> serverComments(int id) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> c : table("comments")) {
			// Keeps rows with type 5 and c_id id, the same pair the comment_addComment posts above
			// carry.
			if (c.get("type").equals(5) && c.get("c_id").equals(id)) {
				out.add(c);
			}
		}
		return out;
	}

	private static int friendRequests(int from, int to) {
		int n = 0;
		for (Map<String, Object> f : table("friendRequests")) {
			// Counts only requests from the first user to the second, not the other way.
			n += f.get("p_id").equals(from) && f.get("f_id").equals(to) ? 1 : 0;
		}
		return n;
	}

	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> table(String name) {
		// The server is reached through Host's static field and its db map. Its lock is held while
		// the table is copied, so callers work on a copy.
		Object server = ReflectionHelpers.getStaticField(Host.class, "server");
		synchronized (server) {
			return new ArrayList<>(((Map<String, List<Map<String, Object>>>) ReflectionHelpers.getField(server, "db")).get(name));
		}
	}
}

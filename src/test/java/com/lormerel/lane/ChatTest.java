/*
 * Drives the app's chat screens under Robolectric against the server reached through Host, posting
 * messages to the relay's /im/send as another client would and reading what the app sent back
 * through /im/fetch. Each test logs in, feeds messages, then checks list rows flattened to text by
 * rows and texts, notifications from the shadow NotificationManager, and values the app stored,
 * read through S.get. Senders come from account(), whose counter grows on every call, so messages
 * left on the relay by earlier tests don't match later checks. The @After logout ends the chat
 * session so the next test's login starts a new one.
 */
package com.lormerel.lane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lormerel.lane.activity.IEMpActivtiy;
import com.lormerel.lane.activity.LoginActivity;
import com.lormerel.lane.activity.MainActivtiy;
import com.synelix.example.lormerel.app.RongLian;
import com.synelix.example.lormerel.sp.S;
import com.synelix.example.lormerel.ui.SystemListActivity;
import com.synelix.example.ui.chatting.ChattingActivity;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The chat (com.synelix.example) from the app's start, over the IM relay of the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
	/**
	 * JUnit builds a new instance for each test method, so every test gets its own Host.
	 */
	private final Host host = new Host();
	/**
	 * Static, so the counter keeps growing across all tests in the class; seeding it from nanoTime
	 * makes a rerun unlikely to reuse account names still held by the relay.
	 */
	private static int fresh = (int) (System.nanoTime() % 100000);

	@After
	public void logout() {
		// Runs after every test, even a failed one, so no chat session carries into the next
		// test's login.
		RongLian.logout();
	}

	@Test
	public void chatTabListsConversationsWithLastMessageAndUnreadCount() throws Exception {
		host.login("13800000001", "123456");
		String from = account();
		send(from, "80000001", "text", "明天路演");
		send(from, "80000001", "text", "带上计划书");
		host.click("menubar_bb");
		// a row: time|name|unread count|last message
		host.waitFor("the conversation", () -> rows("main_chatting_lv").contains("带上计划书"));
		// Only the first row is checked, and the wait above already saw the second message
		// somewhere in the list.
		String row = rows("main_chatting_lv").split("\n")[0];
		// The sender has no known name here, so its account id is the shown name; the count is 2
		// because two text messages arrived unread.
		assertTrue(row, row.endsWith("|" + from + "|2|带上计划书"));
	}

	@Test
	public void notificationOfAMessageOpensTheChatWithTheSender() throws Exception {
		host.login("13800000001", "123456");
		// The sender is a server user with a name, so the checks below expect that name, not the
		// account id.
		send("80000002", "80000001", "text", "有空聊聊吗");
		host.waitFor("the notification", () -> notifications().size() > 0);
		Notification n = notifications().get(0);
		assertEquals("李投", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("有空聊聊吗", n.extras.getString(Notification.EXTRA_TEXT));
		// Opening the notification must start the chat with the sender, who is passed as the
		// recipients extra.
		host.notification();
		host.waitFor(ChattingActivity.class);
		assertEquals("李投", host.text("lane_chat_actionbar_tittle"));
		assertEquals("80000002", host.top().getIntent().getStringExtra("recipients"));
		assertTrue(rows("chatting_history_lv").contains("|有空聊聊吗"));
		// After back, the chat tab is opened again to see the conversation the notification
		// created.
		host.back().click("menubar_bb");
		String[] conversations = rows("main_chatting_lv").split("\n");
		assertEquals(1, conversations.length);
		// The row ends with name then message and has no count between them, because reading the
		// chat cleared it and texts() drops the hidden count view.
		assertTrue(conversations[0], conversations[0].endsWith("|李投|有空聊聊吗"));
	}

	@Test
	public void sentTextReachesTheOtherAccountAndShowsInTheHistory() throws Exception {
		host.login("13800000001", "123456");
		String other = account();
		send(other, "80000001", "text", "在吗");
		host.click("menubar_bb");
		host.waitFor("the conversation", () -> rows("main_chatting_lv").contains(other));
		host.item("main_chatting_lv", 0);
		host.waitFor(ChattingActivity.class);
		// The text is padded with spaces on both sides.
		host.type("chatting_content_et", "  在，下午见  ").click("chatting_send_btn");
		StringBuilder got = new StringBuilder();
		// fetch takes messages off the relay, so each poll's answer is appended to got; a message
		// returned by an earlier poll would otherwise be lost before the check.
		host.waitFor("the relay", () -> got.append(fetch(other)).indexOf("在，下午见") >= 0);
		assertTrue(got.toString(), got.toString().contains("\"from\":\"80000001\""));
		// endsWith on the bare text fails if the trailing spaces were kept, so the history must
		// show the message without its trailing padding.
		assertTrue(rows("chatting_history_lv").endsWith("|在，下午见"));
		assertEquals("", host.text("chatting_content_et"));
	}

	@Test
	public void cardChatOpensTheChatThroughTheDialog() throws Exception {
		host.login("13800000001", "123456");
		// Opens the card of user 2 with identity 2.
		card(2, 2);
		host.waitFor("the card", () -> host.text("mp_nick").equals("李投"));
		host.click("mp_talk");
		// Tapping talk must first show a confirmation dialog that names the card's owner.
		assertEquals("是否与李投发起聊天？", host.text("dialog_makefriend_content"));
		host.click("dialog_makefriend_sure");
		host.waitFor(ChattingActivity.class);
		assertEquals("李投", host.text("lane_chat_actionbar_tittle"));
		assertEquals("80000002", host.top().getIntent().getStringExtra("recipients"));
	}

	@Test
	public void friendRequestFromACardIsAgreedInTheNewFriendsList() throws Exception {
		String phone = newUser();
		// The new user's server id is needed both for its card and to find the request in the
		// server's data.
		int id = idOf(phone);
		host.login("13800000001", "123456");
		card(id, 3);
		// A non-empty sex field is taken as the sign that the card's data has arrived.
		host.waitFor("the card", () -> host.text("mp_sex").length() > 0);
		host.click("mp_join_friend");
		host.waitFor("the answer", () -> "添加好友已发送".equals(ShadowToast.getTextOfLatestToast()));
		host.back();
		// The request is answered by the new user, so the test logs out of user 1 and into that
		// account through the app's own screens.
		switchTo(phone);
		host.waitFor("the request", () -> S.get(app(), "request_friends").length() > 0);
		host.click("menubar_bb").click("contact_container");
		// The row is name, message, a timestamp of digits, dashes, colons and spaces, then the
		// unhandled state.
		assertTrue(rows("list"), rows("list").matches("张创\\|在项目中看到你加下吧\\|[-0-9: ]+\\|未处理"));
		host.item("list", 0);
		((AlertDialog) host.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Agreement must reach the server, where the latest request from user 1 to the new user is
		// read directly.
		host.waitFor("the server", () -> "agreed".equals(friendRequest(1, id).get("state")));
		// Reopening the contacts list shows the row again, now in the handled state.
		host.back().click("contact_container");
		assertTrue(rows("list"), rows("list").endsWith("|已处理"));
	}

	@Test
	public void systemNoticesListAndDelete() throws Exception {
		host.login("13800000001", "123456");
		// The account suffix makes the notice text unique, so a notice from an earlier run cannot
		// satisfy the contains checks.
		String a = "路演报名开始" + account();
		send("admin", "80000001", "system", a);
		// System messages are kept in the app's stored value systemMsg, which this waits on.
		host.waitFor("the notice", () -> S.get(app(), "systemMsg").contains(a));
		host.click("menubar_bb").click("notice_container");
		host.waitFor(SystemListActivity.class);
		assertTrue(rows("list"), rows("list").matches(a + "\\|[-0-9: ]+"));
		// A long press offers deletion; the positive button confirms it.
		host.longItem("list", 0);
		((AlertDialog) host.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		host.settle(2);
		assertEquals("", rows("list"));
		// Deleting the only notice must also clear the stored value, not just the list.
		assertEquals("", S.get(app(), "systemMsg"));
	}

	// ---- the rules the user's tasks rest on ----

	@Test
	public void readingAConversationClearsItsCountAndSilencesItsSender() throws Exception {
		host.login("13800000001", "123456");
		String x = account(), y = account();
		send(x, "80000001", "text", "第一条");
		host.click("menubar_bb");
		host.waitFor("x's message", () -> rows("main_chatting_lv").contains("第一条"));
		host.item("main_chatting_lv", 0);
		host.waitFor(ChattingActivity.class);
		// Opening the conversation must remove its notification.
		assertTrue("opening the chat takes its notification away", notifications().isEmpty());
		// A text of spaces only is sent, to check that blank input is dropped.
		host.type("chatting_content_et", "   ").click("chatting_send_btn");
		// A friend-kind body is comma-separated, and its first field becomes the sender's shown
		// name, as the title and row checks below rely on.
		send(y, "80000001", "friend", "孙投,9,2,看好你的项目");
		send(y, "80000001", "text", "打扰了");
		send(x, "80000001", "text", "第二条");
		host.waitFor("the messages", () -> rows("chatting_history_lv").contains("第二条") && notifications().size() > 0);
		// Two history rows, the first and second messages, prove the blank text added nothing.
		assertEquals("a blank text is not sent", 2, rows("chatting_history_lv").split("\n").length);
		// The relay holds nothing for x, so the blank text never left the app.
		assertEquals("[]", fetch(x));
		// Only y's text notifies; x's second message arrived while its chat was open and must not
		// notify.
		assertEquals(1, notifications().size());
		assertEquals("孙投", notifications().get(0).extras.getString(Notification.EXTRA_TITLE));
		host.back();
		String[] rows = rows("main_chatting_lv").split("\n");
		// x's row has no count because its chat was open when the message came.
		assertTrue(rows[0], rows[0].endsWith("|" + x + "|第二条"));
		// y sent a friend message and a text but the count is 1, so only the text counts as
		// unread.
		assertTrue(rows[1], rows[1].endsWith("|孙投|1|打扰了"));
	}

	@Test
	public void refusedFriendRequestReachesTheServerAndStaysDone() throws Exception {
		String phone = newUser();
		int id = idOf(phone);
		// A friend request from user 1 to the new user is made directly on the server.
		Host.post("contacts_applyFriend", "p_id", "1", "p_type", "3", "f_id", id + "", "f_type", "3", "message", "想和你聊聊项目");
		host.login("13800000001", "123456");
		String x = account();
		send(x, "80000001", "text", "给张创的消息");
		send(x, "80000001", "friend", "周创,9,3,给张创的申请");
		// The test waits for user 1's session to store the incoming request before logging out, so
		// it arrives under user 1.
		host.waitFor("user 1's chat", () -> S.get(app(), "request_friends").length() > 0);
		switchTo(phone);
		host.waitFor("the request", () -> S.get(app(), "request_friends").length() > 0);
		host.click("menubar_bb");
		// After the switch, user 1's conversations must not show in the new account's chat tab.
		assertEquals("the other account's chat stays its own", "", rows("main_chatting_lv"));
		host.click("contact_container");
		// The row shows the request made on the server above, with its message.
		assertTrue(rows("list"), rows("list").matches("张创\\|想和你聊聊项目\\|[-0-9: ]+\\|未处理"));
		host.item("list", 0);
		assertEquals("张创请求添加你为好友？", shadowOf((AlertDialog) host.dialog()).getTitle().toString());
		((AlertDialog) host.dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The refusal must reach the server as the state refused.
		host.waitFor("the refusal", () -> "refused".equals(friendRequest(1, id).get("state")));
		host.back().click("contact_container");
		assertTrue(rows("list"), rows("list").endsWith("|已处理"));
		host.item("list", 0);
		// Tapping a handled request only shows a toast; no dialog opens.
		assertEquals("已处理", ShadowToast.getTextOfLatestToast());
		assertEquals(null, host.dialog());
	}

	@Test
	public void friendRequestDismissedWithoutAnswerStaysOpen() throws Exception {
		host.login("13800000001", "123456");
		send(account(), "80000001", "friend", "孙投,9,2,看好你的项目");
		host.waitFor("the request", () -> S.get(app(), "request_friends").length() > 0);
		host.click("menubar_bb").click("contact_container");
		host.item("list", 0);
		// The first back closes the dialog unanswered, the second leaves the contacts list, and
		// the list is then opened again.
		host.back().back().click("contact_container");
		assertTrue(rows("list"), rows("list").endsWith("|未处理"));
		host.item("list", 0);
		// An unanswered request still opens its dialog when tapped again.
		assertEquals("孙投请求添加你为好友？", shadowOf((AlertDialog) host.dialog()).getTitle().toString());
	}

	@Test
	public void deletingANoticeKeepsTheOthersInPlace() throws Exception {
		host.login("13800000001", "123456");
		// Each notice gets a unique suffix, so older notices left on the list cannot match.
		String[] notes = {"一号通知" + account(), "二号通知" + account(), "三号通知" + account()};
		for (String n : notes) {
			send("admin", "80000001", "system", n);
		}
		// Waiting for the last notice assumes the three are stored in the order sent.
		host.waitFor("the notices", () -> S.get(app(), "systemMsg").contains(notes[2]));
		host.click("menubar_bb").click("notice_container");
		// The list shows older notices first, so the three sent here are its last three rows; with
		// k older rows they sit at k, k+1 and k+2, and length - 2 is k+1, the middle one.
		host.longItem("list", rows("list").split("\n").length - 2);
		((AlertDialog) host.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		host.settle(2);
		String[] left = rows("list").split("\n");
		// The first and third notices must now be adjacent at the end, in their original order.
		assertTrue(left[left.length - 2].startsWith(notes[0]) && left[left.length - 1].startsWith(notes[2]));
		host.item("list", left.length - 1);
		// Tapping a notice opens a dialog titled with its full text.
		assertEquals(notes[2], shadowOf((AlertDialog) host.dialog()).getTitle().toString());
		host.back().back().click("notice_container");
		// Reopening the list must show the same rows in the same order.
		assertEquals(String.join("\n", left), rows("list"));
	}

	// ---- helpers ----

	private static String account() {
		// The counter plus a random 0 to 999 gives a numeric string starting with 9; for example a
		// counter of 41236 and a random 57 give "94123657".
		return "9" + (++fresh) + "" + (int) (Math.random() * 1000);
	}

	private static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	private List<Notification> notifications() {
		// Reads every notification posted so far from Robolectric's shadow of the notification
		// service.
		return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	/** Each row of a list as the user reads it: its visible texts joined by '|', one row a line. */
	private String rows(String listId) {
		// Each row is built through the adapter's getView with no view to reuse, so every row is
		// read, not just those on screen.
		ListView lv = (ListView) host.view(listId);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			sb.append(i > 0 ? "\n" : "").append(texts(lv.getAdapter().getView(i, null, lv)));
		}
		return sb.toString();
	}

	private static String texts(View v) {
		// A hidden view gives nothing, and neither do its children, so a hidden unread count
		// leaves no field in the row.
		if (v.getVisibility() != View.VISIBLE) {
			return "";
		}
		// A TextView's own text comes first, followed by its children's texts depth first.
		String s = v instanceof TextView ? ((TextView) v).getText().toString() : "";
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				String t = texts(((ViewGroup) v).getChildAt(i));
				// A separator goes only between two non-empty pieces, so empty views never leave
				// double or leading '|'.
				s += s.isEmpty() || t.isEmpty() ? t : "|" + t;
			}
		}
		return s;
	}

	/** A message of a kind (text, friend, system) through the IM relay, as another client sends it. */
	private static void send(String from, String to, String kind, String body) throws Exception {
		Host.post("/im/send", "from", from, "to", to, "kind", kind, "body", body);
	}

	/** What waits on the relay for an account (taken off it). */
	private static String fetch(String account) {
		try {
			JSONArray messages = Host.post("/im/fetch", "account", account).getJSONArray("messages");
			return messages.toString();
		} catch (Exception e) {
			// Wrapped unchecked so fetch can be called inside a waitFor condition, which cannot
			// throw checked exceptions.
			throw new RuntimeException(e);
		}
	}

	/** A new user (identity 3) on the server; returns its phone (password 123456). */
	private static String newUser() throws Exception {
		// "139" plus the microsecond clock modulo 10^8 gives up to eight more digits, fresh for
		// each call.
		String phone = "139" + (System.nanoTime() / 1000 % 100000000);
		// Identity 3 is the identity card() is later started with for this user.
		Host.post("userEntry_sign", "phone", phone, "password", "123456", "identity", "3", "location", "广州");
		return phone;
	}

	/** Logs out through the settings screen and logs in again with another account. */
	private void switchTo(String phone) {
		// Goes through the profile tab and its settings screen to log out, the way a user would.
		host.click("menubar_cc").click("ie_mycenter_gy").click("ie_mycenter_sz");
		host.waitFor(LoginActivity.class);
		host.type("lg_admin", phone).type("lg_pwd", "123456").click("lg_bt");
		host.waitFor(MainActivtiy.class);
	}

	private static int idOf(String phone) throws Exception {
		// Logs in on the server directly just to read the user's p_id.
		return Host.post("userEntry_login", "phone", phone, "password", "123456").getInt("p_id");
	}

	/** Someone's card, started with its extras as the detail screens start it. */
	private void card(int id, int identity) {
		// The id goes in as a String extra and the identity as an int, the types the card screen
		// is started with.
		host.start(IEMpActivtiy.class, new Intent().putExtra("id", id + "").putExtra("identity", identity));
	}

	/** The server's friend request from user p_id to user f_id (the latest one). */
	@SuppressWarnings("unchecked")
	private static Map<String, Object> friendRequest(int from, int to) {
		// Reads Host's static server object and its db map by reflection, as no other access to
		// them is used here.
		Object server = ReflectionHelpers.getStaticField(Host.class, "server");
		// Holds the server object's monitor while iterating, so code that changes db under that
		// same monitor cannot run mid-loop.
		synchronized (server) {
			Map<String, Object> found = null;
			for (Map<String, Object> f : ((Map<String, List<Map<String, Object>>>) ReflectionHelpers.getField(server, "db")).get("friendRequests")) {
				// Ids are compared as boxed ints; the loop keeps the last match, so the latest
				// request wins, and null comes back when there is none.
				if (f.get("p_id").equals(from) && f.get("f_id").equals(to)) {
					found = f;
				}
			}
			return found;
		}
	}
}

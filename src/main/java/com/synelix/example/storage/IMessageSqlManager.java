/*
 * Stores and reads chat messages in the im_message table, with one conversation per peer
 * sessionId. insertMessage adds a row with its booleans stored as 0 or 1. getMessages rebuilds a
 * session's history in insertion order, and setRead clears that session's unread flags.
 * getConversations builds the summary list by joining each session's newest row with the contacts
 * table. Every call goes through ChatDBHelper.getDB, so it acts on whichever account is logged in
 * at that moment.
 */
package com.synelix.example.storage;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地会话：每个对方（voip账号）的消息和已读状态
 */
public class IMessageSqlManager {

	/**
	 * One row of a session's history. send is true when the row's isSend column is 1, meaning this
	 * user sent the message.
	 */
	public static class Message {
		public String sessionId;
		public boolean send;
		public String content;
		public String time;
	}

	/**
	 * One line of the conversation list: the session's newest message, the peer's nickname (or the
	 * sessionId when no contact row exists) and the number of its rows with isRead = 0.
	 */
	public static class Conversation {
		public String sessionId;
		public String nickname;
		public String content;
		public String time;
		public int unreadCount;
	}

	public static void insertMessage(String sessionId, boolean send, String content, String time, boolean read) {
		ContentValues values = new ContentValues();
		values.put("sessionId", sessionId);
		values.put("isSend", send ? 1 : 0);
		values.put("content", content);
		values.put("time", time);
		values.put("isRead", read ? 1 : 0);
		ChatDBHelper.getDB().insert("im_message", null, values);
	}

	/** 和 sessionId 的全部消息，先发的在前 */
	public static List<Message> getMessages(String sessionId) {
		List<Message> list = new ArrayList<Message>();
		// Ordering by the autoincrement _id keeps insertion order, which does not depend on the
		// format of the time text.
		Cursor c = ChatDBHelper.getDB().query("im_message", new String[] { "sessionId", "isSend", "content", "time" },
				"sessionId = ?", new String[] { sessionId }, null, null, "_id");
		try {
			while (c.moveToNext()) {
				Message m = new Message();
				m.sessionId = c.getString(0);
				m.send = c.getInt(1) == 1;
				m.content = c.getString(2);
				m.time = c.getString(3);
				list.add(m);
			}
		} finally {
			c.close();
		}
		return list;
	}

	public static void setRead(String sessionId) {
		ContentValues values = new ContentValues();
		values.put("isRead", 1);
		// Only rows that are still unread are updated, so a repeated call changes nothing.
		ChatDBHelper.getDB().update("im_message", values, "sessionId = ? AND isRead = 0", new String[] { sessionId });
	}

	/** 每个会话的最后一条消息、对方昵称和未读数，最近的在前 */
	public static List<Conversation> getConversations() {
		List<Conversation> list = new ArrayList<Conversation>();
		// The newest row per session is the one with the largest _id. Example: rows 3 and 7 for A
		// and row 5 for B give rows 7 and 5, listed 7 first. The inner COUNT counts that session's
		// rows with isRead = 0. The LEFT JOIN keeps sessions that have no contacts row.
		Cursor c = ChatDBHelper.getDB().rawQuery("SELECT m.sessionId, c.nickname, m.content, m.time,"
				+ " (SELECT COUNT(*) FROM im_message u WHERE u.sessionId = m.sessionId AND u.isRead = 0)"
				+ " FROM im_message m LEFT JOIN contacts c ON c.contactid = m.sessionId"
				+ " WHERE m._id IN (SELECT MAX(_id) FROM im_message GROUP BY sessionId) ORDER BY m._id DESC", null);
		try {
			while (c.moveToNext()) {
				Conversation conv = new Conversation();
				conv.sessionId = c.getString(0);
				// With no matching contact the joined nickname is NULL, so the sessionId is shown
				// instead.
				conv.nickname = c.isNull(1) ? conv.sessionId : c.getString(1);
				conv.content = c.getString(2);
				conv.time = c.getString(3);
				conv.unreadCount = c.getInt(4);
				list.add(conv);
			}
		} finally {
			c.close();
		}
		return list;
	}
}

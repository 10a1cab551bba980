/*
 * Reads and writes rows of the contacts table in the current account's chat database, mapping each
 * row to an ECContacts. Both lookups go through query, which asks for at most one row and closes
 * the cursor on every path. Both writes go through insert and differ only in the conflict rule
 * applied to the contactid primary key.
 */
package com.synelix.example.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.synelix.example.ui.contact.ECContacts;

/**
 * 聊天中遇到的联系人（voip账号和昵称）
 */
public class ContactSqlManager {

	/** 昵称匹配 username 的联系人，没有时为 null */
	public static ECContacts getContactLikeUsername(String username) {
		if (username == null) {
			return null;
		}
		// The argument goes to SQLite LIKE, which matches ASCII letters without regard to case.
		// Any % or _ characters inside username act as wildcards.
		return query("nickname LIKE ?", username);
	}

	public static ECContacts getContact(String contactid) {
		return query("contactid = ?", contactid);
	}

	/** 保存联系人；已有时换成新昵称 */
	public static void saveContact(String contactid, String nickname) {
		insert(contactid, nickname, SQLiteDatabase.CONFLICT_REPLACE);
	}

	/** 没有这个联系人时才保存 */
	public static void addContact(String contactid, String nickname) {
		insert(contactid, nickname, SQLiteDatabase.CONFLICT_IGNORE);
	}

	private static void insert(String contactid, String nickname, int conflict) {
		ContentValues values = new ContentValues();
		values.put("contactid", contactid);
		values.put("nickname", nickname);
		ChatDBHelper.getDB().insertWithOnConflict("contacts", null, values, conflict);
	}

	private static ECContacts query(String where, String arg) {
		// The limit "1" returns only the first match. moveToFirst is false when no row matches,
		// and then the method returns null.
		Cursor c = ChatDBHelper.getDB().query("contacts", new String[] { "contactid", "nickname" }, where,
				new String[] { arg }, null, null, null, "1");
		try {
			return c.moveToFirst() ? new ECContacts(c.getString(0), c.getString(1)) : null;
		} finally {
			c.close();
		}
	}
}

/*
 * Opens the per-account chat database, which has two tables: contacts keyed by contactid, and
 * im_message rows tagged with the peer's sessionId. getDB caches one helper and rebuilds it
 * whenever the chat context or the current account's database name changes. Because of this,
 * callers always get a handle for the account that is logged in now. The method is synchronized,
 * so only one thread at a time can check or replace the cached helper.
 */
package com.synelix.example.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.synelix.example.lormerel.app.RongLian;
import com.synelix.example.ui.manager.CCPAppManager;

/**
 * 聊天的本地数据库：联系人 contacts，消息 im_message（按对方的voip账号 sessionId 分会话）；每个登录的voip账号一个库
 */
public class ChatDBHelper extends SQLiteOpenHelper {
	private static final int DB_VERSION = 1;

	private static ChatDBHelper instance;
	private static Context instanceContext;

	private ChatDBHelper(Context context, String name) {
		super(context, name, null, DB_VERSION);
	}

	/** 聊天模块上下文（CCPAppManager）里当前账号（RongLian）的数据库 */
	static synchronized SQLiteDatabase getDB() {
		Context context = CCPAppManager.getContext();
		String name = "lane_chat_" + RongLian.getAccount() + ".db";
		// Example: after a switch from account A to account B, the name changes from
		// lane_chat_A.db to lane_chat_B.db, so a new helper is made for B's file.
		if (instance == null || instanceContext != context || !name.equals(instance.getDatabaseName())) {
			instance = new ChatDBHelper(context, name);
			instanceContext = context;
		}
		return instance.getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only when the file does not yet exist. onUpgrade is empty, so raising DB_VERSION
		// would not change tables that already exist.
		db.execSQL("CREATE TABLE contacts (contactid TEXT PRIMARY KEY, nickname TEXT)");
		db.execSQL("CREATE TABLE im_message (_id INTEGER PRIMARY KEY AUTOINCREMENT, sessionId TEXT, isSend INTEGER, content TEXT, time TEXT, isRead INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}

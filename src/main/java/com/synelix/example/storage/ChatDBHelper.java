package com.synelix.example.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.synelix.example.ui.manager.CCPAppManager;

/**
 * 聊天的本地数据库：联系人 contacts，消息 im_message（按对方的voip账号 sessionId 分会话）
 */
public class ChatDBHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "lane_chat.db";
	private static final int DB_VERSION = 1;

	private static ChatDBHelper instance;
	private static Context instanceContext;

	private ChatDBHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	/** 聊天模块上下文（CCPAppManager）的数据库 */
	static synchronized SQLiteDatabase getDB() {
		Context context = CCPAppManager.getContext();
		if (instance == null || instanceContext != context) {
			instance = new ChatDBHelper(context);
			instanceContext = context;
		}
		return instance.getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE contacts (contactid TEXT PRIMARY KEY, nickname TEXT)");
		db.execSQL("CREATE TABLE im_message (_id INTEGER PRIMARY KEY AUTOINCREMENT, sessionId TEXT, isSend INTEGER, content TEXT, time TEXT, isRead INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}

/*
 * Shows the history with one peer and sends new text through RongLian. The peer's account comes
 * from the recipients extra and the title from contact_user, which falls back to the account when
 * the nickname is empty. While resumed, the activity tells RongLian which session is open and
 * listens for messages. Each refresh marks that session read, reloads all its rows and scrolls to
 * the last one. The list is reloaded only on resume or on a message callback for this session,
 * never directly by the send button.
 */
package com.synelix.example.ui.chatting;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.synelix.example.R;
import com.synelix.example.lormerel.app.RongLian;
import com.synelix.example.storage.IMessageSqlManager;
import com.synelix.example.storage.IMessageSqlManager.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天：extras recipients（对方voip账号）、contact_user（对方昵称）；聊天记录、输入框和发送
 */
public class ChattingActivity extends Activity implements RongLian.OnMessageListener {
	/**
	 * The peer's voip account, used as the sessionId for every database call and as the target of
	 * sendText.
	 */
	private String recipients;
	private String contactUser;
	private ListView mListView;
	private EditText mEditText;
	private List<Message> mList = new ArrayList<Message>();
	private ChattingAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chatting_activity);
		recipients = getIntent().getStringExtra("recipients");
		contactUser = getIntent().getStringExtra("contact_user");
		// isEmpty covers both a missing extra (null) and an empty one.
		if (TextUtils.isEmpty(contactUser)) {
			contactUser = recipients;
		}

		findViewById(R.id.lane_chat_actionbar_goback).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		((TextView) findViewById(R.id.lane_chat_actionbar_tittle)).setText(contactUser);

		mListView = (ListView) findViewById(R.id.chatting_history_lv);
		mAdapter = new ChattingAdapter();
		mListView.setAdapter(mAdapter);
		mEditText = (EditText) findViewById(R.id.chatting_content_et);
		findViewById(R.id.chatting_send_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The text is trimmed first, so input of only whitespace sends nothing and leaves
				// the box as it is.
				String text = mEditText.getText().toString().trim();
				if (text.length() == 0) {
					return;
				}
				mEditText.setText("");
				RongLian.sendText(recipients, contactUser, text);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The session is set before refresh and cleared in onPause, so RongLian is told this
		// session is open only while the screen is in front.
		RongLian.setChattingWith(recipients);
		RongLian.addOnMessageListener(this);
		refresh();
	}

	@Override
	protected void onPause() {
		super.onPause();
		RongLian.setChattingWith(null);
		RongLian.removeOnMessageListener(this);
	}

	@Override
	public void onMessage(String sessionId) {
		// Messages for other sessions are ignored here. Their unread rows stay for the
		// conversation list to count.
		if (recipients.equals(sessionId)) {
			refresh();
		}
	}

	/** 打开即已读 */
	private void refresh() {
		// Rows are marked read before they are loaded, so an open chat never leaves unread rows
		// behind. The conversation list's badge for this peer shows 0 on its next refresh.
		IMessageSqlManager.setRead(recipients);
		mList = IMessageSqlManager.getMessages(recipients);
		mAdapter.notifyDataSetChanged();
		// Moves to the newest message, which is the last one by _id.
		mListView.setSelection(mList.size() - 1);
	}

	private class ChattingAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getViewTypeCount() {
			// Two view types keep recycled rows within one layout: type 1 is a sent message
			// (chatting_item_to) and type 0 a received one (chatting_item_from).
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			return mList.get(position).send ? 1 : 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Message m = mList.get(position);
			if (convertView == null) {
				// The layout is chosen only when inflating. getItemViewType makes sure any
				// recycled convertView already has the layout for the same direction.
				convertView = LayoutInflater.from(parent.getContext()).inflate(
						m.send ? R.layout.chatting_item_to : R.layout.chatting_item_from, parent, false);
			}
			((TextView) convertView.findViewById(R.id.chatting_time_tv)).setText(m.time);
			((TextView) convertView.findViewById(R.id.chatting_content_itv)).setText(m.content);
			return convertView;
		}
	}
}

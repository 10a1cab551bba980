/*
 * Shows one row per chat session, newest first, with the nickname, last message, time and an
 * unread badge, and opens ChattingActivity for the tapped row. refresh rereads the whole list from
 * the database. It runs on every resume and on every RongLian message callback. The listener is
 * registered only between onResume and onPause, so messages that arrive while paused are picked up
 * by the next resume. After each refresh, the host activity is told to update its own count if it
 * implements OnUpdateMsgUnreadCountsListener.
 */
package com.synelix.example.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.synelix.example.R;
import com.synelix.example.lormerel.app.RongLian;
import com.synelix.example.storage.IMessageSqlManager;
import com.synelix.example.storage.IMessageSqlManager.Conversation;
import com.synelix.example.ui.chatting.ChattingActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表：对方昵称、最后一条消息、时间和未读数；点一行进入聊天
 */
public class ConversationListFragment extends Fragment implements RongLian.OnMessageListener {

	/** 未读数变化时通知宿主 */
	public interface OnUpdateMsgUnreadCountsListener {
		/**
		 * Called after every refresh, whether or not any count actually changed.
		 */
		void OnUpdateMsgUnreadCounts();
	}

	/**
	 * refresh replaces this list rather than changing it. The adapter and the click handler read
	 * the field on each call, so they always use the latest list.
	 */
	private List<Conversation> mList = new ArrayList<Conversation>();
	private ConversationAdapter mAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.conversation, container, false);
		ListView listView = (ListView) view.findViewById(R.id.main_chatting_lv);
		listView.setEmptyView(view.findViewById(R.id.empty_conversation_tv));
		mAdapter = new ConversationAdapter();
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// The position indexes mList directly, the same way the adapter serves rows.
				Conversation conv = mList.get(position);
				Intent intent = new Intent(getActivity(), ChattingActivity.class);
				// These are the extras ChattingActivity reads: the peer's voip account, and the
				// nickname used as its title.
				intent.putExtra("recipients", conv.sessionId);
				intent.putExtra("contact_user", conv.nickname);
				startActivity(intent);
			}
		});
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		RongLian.addOnMessageListener(this);
		refresh();
	}

	@Override
	public void onPause() {
		super.onPause();
		RongLian.removeOnMessageListener(this);
	}

	@Override
	public void onMessage(String sessionId) {
		refresh();
	}

	private void refresh() {
		// getConversations returns a new list, so notifyDataSetChanged must follow for the
		// ListView to read the new counts and rows.
		mList = IMessageSqlManager.getConversations();
		mAdapter.notifyDataSetChanged();
		if (getActivity() instanceof OnUpdateMsgUnreadCountsListener) {
			((OnUpdateMsgUnreadCountsListener) getActivity()).OnUpdateMsgUnreadCounts();
		}
	}

	private class ConversationAdapter extends BaseAdapter {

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
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_item, parent, false);
			}
			Conversation conv = mList.get(position);
			((TextView) convertView.findViewById(R.id.nickname_tv)).setText(conv.nickname);
			((TextView) convertView.findViewById(R.id.last_msg_tv)).setText(conv.content);
			((TextView) convertView.findViewById(R.id.update_time_tv)).setText(conv.time);
			TextView tipcnt = (TextView) convertView.findViewById(R.id.tipcnt_tv);
			// Rows are recycled, so both the text and the visibility are set on every call. A
			// count of 0 hides the badge.
			tipcnt.setText(conv.unreadCount + "");
			tipcnt.setVisibility(conv.unreadCount > 0 ? View.VISIBLE : View.GONE);
			return convertView;
		}
	}
}

/*
 * Builds the chat tab: two fixed rows that open the friend-request list and the system-notice
 * list, and a container that hosts a ConversationListFragment. The child fragment is added in
 * onActivityCreated, after this fragment's view exists, so the container can be found when the
 * transaction runs.
 */
package com.synelix.example.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.synelix.example.R;
import com.synelix.example.lormerel.ui.AddfriendListActivity;
import com.synelix.example.lormerel.ui.SystemListActivity;

/**
 * 聊天页：新的朋友、系统通知两行和会话列表
 */
public class ECLauncherUI extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_eclauncher_ui, container, false);
		view.findViewById(R.id.contact_container).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), AddfriendListActivity.class));
			}
		});
		view.findViewById(R.id.notice_container).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), SystemListActivity.class));
			}
		});
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// 会话列表放在本页的 ccp_content_fl 里
		if (getFragmentManager().findFragmentById(R.id.ccp_content_fl) == null) {
			// The add happens only while no fragment is registered for the container. When the
			// fragment manager restores the list after the activity is recreated, a second copy is
			// not added.
			getFragmentManager().beginTransaction().add(R.id.ccp_content_fl, new ConversationListFragment()).commit();
		}
	}
}

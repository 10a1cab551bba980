/*
 * Sends a vote request for a project on a background worker and hands the raw server reply to the
 * match detail screen. Callers use start, which puts the project id into the "a_id" extra.
 * onHandleIntent reads it back, builds the body with the logged-in user's GUUID and posts it. It
 * then delivers the reply as message 0 through the static handler.
 */
package com.lormerel.lane.service;

import android.app.Activity;
import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;

import com.lormerel.lane.activity.MatchDetailActivity;
import com.lormerel.lane.application.AppData;
import com.lormerel.lane.net.RequestNet;
import com.lormerel.lane.net.RequestUrl;
import com.lormerel.lane.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

public class AddVoteService extends IntentService {
	private static final String TAG = AddVoteService.class.getSimpleName();
	private SharedPreferencesUtil spUtil;

	/** 发送拉票请求，参数项目ID */
	public static void start(Activity activity, int a_id) {
		Intent intent = new Intent(activity, AddVoteService.class);
		intent.putExtra("a_id", a_id);
		activity.startService(intent);
	}

	public AddVoteService() {
		super("AddVoteService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		spUtil = new SharedPreferencesUtil(AddVoteService.this);
		int a_id = intent.getExtras().getInt("a_id");//get the params
		Map<String, Object> bodyMap = new HashMap<String, Object>();
		bodyMap.put("eventId", a_id);
		bodyMap.put("eventType", 5);
		bodyMap.put("GUUID", AppData.getInstance().getLogin().getGUUID());
		RequestNet rNet = new RequestNet();
		String result = rNet.postAddCareHttp_join(RequestUrl.getUrl().vote_addVote(), bodyMap);
		Handler handler = MatchDetailActivity.getHandler();
		// When the static handler is null, the server reply is dropped without notice.
		if (handler!=null) {
			handler.obtainMessage(0, result).sendToTarget();
		}
		
	}
}

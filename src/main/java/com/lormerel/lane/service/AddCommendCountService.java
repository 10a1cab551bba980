package com.lormerel.lane.service;

import android.app.IntentService;
import android.content.Intent;

import com.lormerel.lane.application.AppData;
import com.lormerel.lane.net.RequestNet;
import com.lormerel.lane.net.RequestUrl;
import com.lormerel.lane.util.MyMethod;
import com.lormerel.lane.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 评论点赞计数。
 * IntentService runs each intent on one worker thread, one at a time, so the blocking request
 * below stays off the main thread.
 */
public class AddCommendCountService extends IntentService {
	private SharedPreferencesUtil spUtil;
	public AddCommendCountService() {
		super("AddCommendCountService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		spUtil = new SharedPreferencesUtil(AddCommendCountService.this);
		// getInt gives 0 when "c_id" is absent; getExtras() is null when the intent carries no
		// extras at all.
		int	c_id = intent.getExtras().getInt("c_id");//get the params

		Map<String, Object> bodyMap = new HashMap<String, Object>();
		bodyMap.put("c_id", c_id);
		bodyMap.put("p_id", AppData.getInstance().getLogin().getP_id());
		bodyMap.put("type", AppData.getInstance().getLogin().getP_type());
		RequestNet rNet = new RequestNet();
		String result = rNet.postAddCareHttp(RequestUrl.getUrl()
				.addGreat(), bodyMap);
		// The response is only logged; nothing is passed back to the caller.
		MyMethod.LOGCAT(getClass(), result);
	}
}

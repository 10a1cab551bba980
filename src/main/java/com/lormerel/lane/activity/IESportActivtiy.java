/*
 * Configures the shared paged list for 线下活动: the constructor passes the layout, list view id,
 * title, the JSON array key "outlineActivities" and IESportDetailActivity, and the overrides
 * supply the endpoint, the picture prefix and the adapter.
 */
package com.lormerel.lane.activity;

import java.util.List;

import com.lormerel.lane.R;
import com.lormerel.lane.activity.base.TangsqListActivity;
import com.lormerel.lane.adapter.BaseBaseAdapter;
import com.lormerel.lane.adapter.IESportAdapter;
import com.lormerel.lane.entity.Tangsq;
import com.lormerel.lane.net.ImageUrl;
import com.lormerel.lane.net.RequestUrl;

/**
 * 线下活动
 */
public class IESportActivtiy extends TangsqListActivity {

	public IESportActivtiy() {
		super(R.layout.ie_sport, R.id.ie_sport_lv, "线下活动", "outlineActivities", IESportDetailActivity.class);
	}

	@Override
	protected String listUrl() {
		return RequestUrl.getUrl().outlineActivity_listOutlineActivities();
	}

	@Override
	protected String pictureUrl() {
		return new ImageUrl().outlineActivityUrl();
	}

	@Override
	protected BaseBaseAdapter adapter(List<Tangsq> data) {
		return new IESportAdapter(data, this);
	}
}

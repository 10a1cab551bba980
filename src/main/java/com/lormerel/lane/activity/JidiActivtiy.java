/*
 * Configures the shared paged list for 孵化基地 with its own layout and list id, the JSON array key
 * "baseLocations" and JidiDetailActivity; the overrides supply the endpoint, the picture prefix
 * and the adapter.
 */
package com.lormerel.lane.activity;

import java.util.List;

import com.lormerel.lane.R;
import com.lormerel.lane.activity.base.TangsqListActivity;
import com.lormerel.lane.adapter.BaseBaseAdapter;
import com.lormerel.lane.adapter.IEJidiAdapter;
import com.lormerel.lane.entity.Tangsq;
import com.lormerel.lane.net.ImageUrl;
import com.lormerel.lane.net.RequestUrl;

/**
 * 孵化基地
 */
public class JidiActivtiy extends TangsqListActivity {

	public JidiActivtiy() {
		super(R.layout.ie_jd, R.id.ie_jidi_lv, "孵化基地", "baseLocations", JidiDetailActivity.class);
	}

	@Override
	protected String listUrl() {
		return RequestUrl.getUrl().baseLocation_listBaseLocations();
	}

	@Override
	protected String pictureUrl() {
		return new ImageUrl().baseLocationUrl();
	}

	@Override
	protected BaseBaseAdapter adapter(List<Tangsq> data) {
		return new IEJidiAdapter(data, this);
	}
}

/*
 * Configures the shared paged list for 创新工坊: the constructor passes the layout, list view id,
 * title, the JSON array key "activities" and the detail screen, and the three overrides supply the
 * list endpoint, the picture directory prefix and the row adapter.
 */
package com.lormerel.lane.activity;

import java.util.List;

import com.lormerel.lane.R;
import com.lormerel.lane.activity.base.TangsqListActivity;
import com.lormerel.lane.adapter.BaseBaseAdapter;
import com.lormerel.lane.adapter.IECXGFAdapter;
import com.lormerel.lane.entity.Tangsq;
import com.lormerel.lane.net.ImageUrl;
import com.lormerel.lane.net.RequestUrl;

/**
 * 创新工坊
 */
public class IECXGFActivity extends TangsqListActivity {

	public IECXGFActivity() {
		super(R.layout.ie_sport, R.id.ie_sport_lv, "创新工坊", "activities", IECXGFDetailActivity.class);
	}

	@Override
	protected String listUrl() {
		return RequestUrl.getUrl().activity_listActivities();
	}

	@Override
	protected String pictureUrl() {
		return new ImageUrl().activityUrl();
	}

	@Override
	protected BaseBaseAdapter adapter(List<Tangsq> data) {
		return new IECXGFAdapter(data, this);
	}
}

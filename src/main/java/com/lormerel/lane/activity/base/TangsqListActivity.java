/*
 * Shared base for the paged lists: subclasses pass the layout, list id, title, JSON array key and
 * detail screen, and they supply the endpoint, picture prefix and adapter. A pull-down runs
 * doNetTop, which restarts at page 1 and replaces the rows; the bottom button runs doTask for the
 * next page and appends. The callback clears the rows on refresh, jsonData parses rows into the
 * shared list and notifies the adapter, and the isOnTop or isOnBottom flag ends its animation.
 * isAccessNet keeps at most one request in flight.
 */
package com.lormerel.lane.activity.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.trinea.android.common.view.DropDownListView;

import com.lormerel.lane.R;
import com.lormerel.lane.adapter.BaseBaseAdapter;
import com.lormerel.lane.entity.Tangsq;
import com.lormerel.lane.net.RefreshInter;
import com.lormerel.lane.net.RequestTask;
import com.lormerel.lane.util.MyMethod;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 孵化基地、线下活动、创新工坊的列表：分页拉取，下拉刷新，点击进入详情
 */
@SuppressLint("SimpleDateFormat")
public abstract class TangsqListActivity extends TBaseFragmentActivity implements
		AdapterView.OnItemClickListener, DropDownListView.OnDropDownListener {

	private final int layout;
	private final int listId;
	private final String title;
	/**
	 * Name of the JSON array in the reply that holds the rows.
	 */
	private final String listKey;
	/**
	 * Activity started with the tapped row's id.
	 */
	private final Class<?> detail;

	//	列表控件
	private DropDownListView m_ListView;
	private BaseBaseAdapter tangsqAdapter;
	/**
	 * The same list instance is handed to the adapter in onCreate and is only cleared and
	 * appended, never replaced, so the adapter sees every change once notified.
	 */
	List<Tangsq> tangsq_data;

	// 当前页默认为第一页，默认显示列表数量为10条
	private int currPage = 1;
	private int pagesize = 10;

	//	是否最后一页
	private boolean isLast = false;
	//	标记 是否从底部拉取数据-翻页标记
	private boolean isOnBottom = false;
	//	标记 是否从顶部拉取数据-刷新标记
	private boolean isOnTop = false;

	protected TangsqListActivity(int layout, int listId, String title, String listKey, Class<?> detail) {
		this.layout = layout;
		this.listId = listId;
		this.title = title;
		this.listKey = listKey;
		this.detail = detail;
	}

	/** 列表的请求地址 */
	protected abstract String listUrl();

	/** 图片所在的目录地址 */
	protected abstract String pictureUrl();

	protected abstract BaseBaseAdapter adapter(List<Tangsq> data);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout);

		TextView ab_tittle = (TextView) findViewById(R.id.actionbar_tittle);
		ab_tittle.setText(title);

		m_ListView = (DropDownListView) findViewById(listId);
		tangsq_data = new ArrayList<Tangsq>();
		tangsqAdapter = adapter(tangsq_data);
		m_ListView.setAdapter(tangsqAdapter);
		m_ListView.setOnItemClickListener(this);
		m_ListView.setOnDropDownListener(this);
		m_ListView.setOnBottomListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The next page is requested only with a network, no request running and not at
				// the end; otherwise the footer is reset at once, and at the end a toast says
				// there is no more data.
				if (MyMethod.hasInternet(TangsqListActivity.this) && !isAccessNet && !isLast) {
					isOnBottom = true;
					doTask();
				} else {
					m_ListView.onBottomComplete();
					if (isLast) {
						MyMethod.showToast(TangsqListActivity.this, "没有更多数据");
					}
				}
			}
		});
		m_ListView.setOnScrollListener(new PauseOnScrollListener(
				ImageLoader.getInstance(), true, true));

		doNetTop();// 进行原始数据获取
	}

	public void doNetTop() {
		// currPage is reset so a refresh always starts at page 1; if a request is already running,
		// the pull-down animation is simply ended.
		if (MyMethod.hasInternet(this) && !isAccessNet) {
			isOnTop = true;
			currPage = 1;
			doTask();
		} else {
			dropDownComplete();
			if (!MyMethod.hasInternet(this)) {
				MyMethod.showToastNet(this);
			}
		}
	}

	private void dropDownComplete() {
		SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss");
		m_ListView.onDropDownComplete("更新时间：" + format.format(new Date()));
	}

	@Override
	public void doTask(Object... objects) {
		if (!isAccessNet && MyMethod.hasInternet(this)) {
			isAccessNet = true;
			if (reqMap == null) {
				reqMap = new HashMap<String, Object>();
			}
			reqMap.clear();
			// Example: the first refresh sends pageNum 1 and pageSize 10 and leaves currPage at 2,
			// so the next bottom load sends page 2.
			reqMap.put("pageNum", currPage);
			reqMap.put("pageSize", pagesize);
			task = new RequestTask(reqMap, "POST", getRefreshInter(),
					listUrl());
			task.execute();
			// currPage holds the next page to ask for.
			currPage++;
		}
	}

	//	任务进行结束处理接口实现
	@Override
	public RefreshInter getRefreshInter() {
		return new RefreshInter() {

			@Override
			public void callback(Object resultJson) {
				// Cleared first so the next pull or bottom load can start even when this reply was
				// blank.
				isAccessNet = false;
				MyMethod.LOGCAT(getClass(), resultJson.toString());
				if (resultJson.toString().trim().equals("")) {
					MyMethod.showToast(TangsqListActivity.this, "连接失败");
				} else {
					// A refresh replaces the list; a bottom load appends the next page.
					if (isOnTop) {
						tangsq_data.clear();
					}
					jsonData(resultJson.toString());
				}
				// Both flags are reset and their animations ended whether or not the reply had
				// data, so the header or footer never stays spinning.
				if (isOnTop) {
					isOnTop = false;
					dropDownComplete();
				}
				if (isOnBottom) {
					isOnBottom = false;
					m_ListView.onBottomComplete();
				}
			}
		};
	}

	public void jsonData(String result) {
		try {
			JSONObject job = new JSONObject(result);
			// A reply without the listKey array throws here into the catch, leaving isLast
			// unchanged.
			JSONArray ja = job.getJSONArray(listKey);
			// An empty page marks the end of the data.
			isLast = ja.length() == 0;
			for (int i = 0; i < ja.length(); i++) {
				JSONObject jo = ja.getJSONObject(i);
				Tangsq tangsq = new Tangsq();
				tangsq.setId(jo.getInt("id"));
				tangsq.setName(jo.get("name").toString());
				tangsq.setIntroduction(jo.get("introduction").toString());
				tangsq.setCategory(jo.get("category").toString());
				tangsq.setLocation(jo.get("location").toString());
				tangsq.setTime(jo.get("time").toString());
				tangsq.setTotalNumber(jo.getInt("totalNumber"));
				// The full picture URL is the subclass prefix plus the file name from the row.
				tangsq.setPicture(pictureUrl() + jo.get("picture").toString());
				tangsq_data.add(tangsq);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs after success and after a parse failure alike, so a list cleared by a refresh is
		// shown even if parsing failed.
		tangsqAdapter.notifyDataSetChanged();
	}

	@Override
	public void onDropDown() {
		doNetTop();
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// getItemAtPosition skips the drop-down header; the header and footer give no Tangsq.
		Object item = arg0.getItemAtPosition(arg2);
		if (item instanceof Tangsq) {
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			Intent intent = new Intent(this, detail);
			intent.putExtra("id", ((Tangsq) item).getId());
			startActivity(intent);
		}
	}
}

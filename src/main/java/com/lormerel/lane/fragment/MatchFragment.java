/*
 * A fragment that lists match projects for one group in a pull-to-refresh list, fetching them from
 * the server page by page with POST requests. onCreate reads groupName from the arguments.
 * onActivityCreated builds the list and adapter, wires the sort toggle in the action bar, then
 * requests page 1. doTask builds the request from the shared fields order, groupName, pagesize and
 * pageNum. The RefreshInter callback hands the reply to jsonData, which fills the shared data list
 * that the adapter displays. initList and initPager must run before the first doTask, because the
 * callback writes into data and the adapter, and the request sends order.
 */
package com.lormerel.lane.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lormerel.lane.R;
import com.lormerel.lane.activity.MatchActivtiy;
import com.lormerel.lane.activity.MatchDetailActivity;
import com.lormerel.lane.adapter.IEMatchAdapter;
import com.lormerel.lane.entity.IEPro;
import com.lormerel.lane.net.ImageUrl;
import com.lormerel.lane.net.RefreshInter;
import com.lormerel.lane.net.RequestTask;
import com.lormerel.lane.net.RequestUrl;
import com.lormerel.lane.util.ToolsUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import zovl.utility.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import zovl.zhongguanhua.customtoast.To;

@SuppressLint("SimpleDateFormat")
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class MatchFragment extends Fragment {
	private PullToRefreshListView mListView;
	/**
	 * The adapter holds this same list, so jsonData changes it in place and update only needs to
	 * notify the adapter.
	 */
	private List<IEPro> data;
	private RequestTask task;
	private Map<String, Object> params;
	/**
	 * True while a request is in flight; doTask returns early while it is set.
	 */
	private boolean isAccessNet = false;

	/**
	 * Next page to request: doTask(1) resets it to 1 and jsonData increments it after each
	 * non-empty page.
	 */
	private int pageNum = 1;
	private int pagesize = 20;
	/**
	 * Set true when the server returns an empty projects array, false otherwise.
	 */
	private boolean isNoMore = false;

	private IEMatchAdapter adapter;

	private String groupName;
	/**
	 * Sort key sent as the "order" parameter; initPager sets it and each sort tap toggles it.
	 */
	private String order;

	public static final String TAG = MatchFragment.class.getName(); // 标注log
	/**
	 * Labels shown on the sort toggle for each order.
	 */
	private String orderNum = "按序号排";
	private String votes = "按票数排";

	@Override
	public void onCreate(Bundle savedInstateState) {
		super.onCreate(savedInstateState);
		try {
			// If reading the arguments throws, the exception is printed and groupName stays unset.
			Bundle args = getArguments();
			groupName = args.getString("groupName");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.ie_match_list, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Must come before doTask, since the callback fills data and refreshes the adapter created
		// here.
		initList();

		// Sets order before the first request so page 1 is fetched in serial-number order.
		initPager();

		doTask(1);

	}

	private void initPager() {
		TextView tv;
		// Only the growing and startup groups get a toggle; for any other group order stays null
		// and is sent as null.
		if (groupName.equals(MatchActivtiy.GroupName.growing.getValue())) {
			tv = (TextView) (getActivity()
					.findViewById(R.id.actionbar_pager_growing));
			order = MatchActivtiy.Order.orderNum.getValue();
			tv.setText(orderNum);
			tv.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (handler != null) {
						handler.sendEmptyMessage(0);
					}
					TextView tv = (TextView) v;
					// Disables the toggle for 500 ms so that a double tap counts once.
					delay(tv);
					// The toggle flips votes to orderNum and orderNum to votes; any other value
					// falls back to orderNum, e.g. a tap while sorted by serial number switches to
					// votes and shows "按票数排".
					if (order.equals(MatchActivtiy.Order.votes.getValue())) {
						order = MatchActivtiy.Order.orderNum.getValue();
						tv.setText(orderNum);
					} else if (order.equals(MatchActivtiy.Order.orderNum.getValue())) {
						order = MatchActivtiy.Order.votes.getValue();
						tv.setText(votes);
					} else {
						order = MatchActivtiy.Order.orderNum.getValue();
						tv.setText(orderNum);
					}
					YoYo.with(Techniques.ZoomIn).duration(500).playOn(tv);
					adapter.setRefreshCount(0);
					// the new order replaces a request still running (doTask cancels it)
					isAccessNet = false;
					doTask(1);
				}
			});
		} else if (groupName.equals(MatchActivtiy.GroupName.startup.getValue())) {
			// Same toggle for the startup group, on its own action bar view.
			tv = (TextView) (getActivity()
					.findViewById(R.id.actionbar_pager_startup));

			order = MatchActivtiy.Order.orderNum.getValue();
			tv.setText(orderNum);
			tv.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (handler != null) {
						handler.sendEmptyMessage(0);
					}
					TextView tv = (TextView) v;
					delay(tv);
					if (order.equals(MatchActivtiy.Order.votes.getValue())) {
						order = MatchActivtiy.Order.orderNum.getValue();
						tv.setText(orderNum);
					} else if (order.equals(MatchActivtiy.Order.orderNum.getValue())) {
						order = MatchActivtiy.Order.votes.getValue();
						tv.setText(votes);
					} else {
						order = MatchActivtiy.Order.orderNum.getValue();
						tv.setText(orderNum);
					}
					YoYo.with(Techniques.ZoomIn).duration(500).playOn(tv);
					adapter.setRefreshCount(0);
					isAccessNet = false;
					doTask(1);
				}
			});
		}

	}

	private Handler handler = new Handler(Looper.getMainLooper()) {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};

	private void initList() {
		mListView = (PullToRefreshListView) (getView()
				.findViewById(R.id.ie_match_list));
		data = new ArrayList<IEPro>();

		adapter = new IEMatchAdapter(data, getActivity());
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				getActivity().overridePendingTransition(
						R.anim.slide_in_left, R.anim.slide_out_right);
				Intent i = new Intent(getActivity(),
						MatchDetailActivity.class);
				// the list's header takes position 0
				i.putExtra("id", data.get(position - 1).getId());
				getActivity().startActivity(i);
			}
		});

		// BOTH enables pull-down, which reloads page 1, and pull-up, which appends the next page.
		mListView.setMode(PullToRefreshBase.Mode.BOTH);
		mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
						ToolsUtil.getTime());
				doTask(1);
				// Closes the indicator after 3 s even if no callback has arrived by then.
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						finishRefreshing();
					}
				}, 3000);

			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// Pull-up appends page pageNum without resetting it.
				doTask(2);
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						finishLoading();
					}
				}, 3000);

			}

		});

		// Pauses image loading while the list scrolls and while it flings.
		mListView.setOnScrollListener(new PauseOnScrollListener(
				ImageLoader.getInstance(), true, true));
	}

	/**
	 * index 1 reloads from page 1 and replaces data; index 2 appends the page held in pageNum.
	 * Only one request runs at a time: isAccessNet stays true until the callback clears it, or a
	 * sort tap clears it so that its request replaces the running one.
	 */
	private void doTask(int index) {

		// While a request runs, further pulls only close their indicators and send nothing.
		if (isAccessNet == true) {
			finishRefreshing();
			finishLoading();
			return;
		}
		// Offline: the indicators close, nothing is sent and isAccessNet stays false.
		if (!HttpUtil.isConnect()) {
			finishRefreshing();
			finishLoading();
			return;
		}

		isAccessNet = true;

		if (params == null) {
			params = new HashMap<String, Object>();
		}
		// The map is reused for each request, so it is cleared to drop the previous values.
		params.clear();
		if (index == 1) {
			pageNum = 1;
		}
		params.put("matchCode", "matchCode");
		params.put("order", order);
		params.put("groupName", groupName);
		params.put("pageSize", pagesize);
		params.put("pageNum", pageNum);
		// Only reachable while a task runs after a sort tap has cleared isAccessNet, e.g. a tap
		// during a page 2 load cancels that load.
		if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
			task.cancel(true);
		}
		task = new RequestTask(params, "POST", getRefreshInter(index),
				RequestUrl.getUrl().project_getMatchProject());
		task.execute();
	}

	private RefreshInter getRefreshInter(final int index) {
		return new RefreshInter() {

			@Override
			public void callback(Object json) {
				// Cleared first, so every response, whether empty, valid or unparseable, allows
				// the next request.
				isAccessNet = false;
				String content = json.toString().trim();
				if (TextUtils.isEmpty(content)) {
					finishRefreshing();
					finishLoading();
				} else {

					// A parse error is printed and swallowed; items added before it stay in data
					// and pageNum is not advanced.
					try {
						jsonData(content, index);
					} catch (Exception e) {
						e.printStackTrace();
					}
					finishRefreshing();
					finishLoading();
				}
			}
		};
	}

	private void jsonData(String json, int index) throws Exception {
		JSONObject js = new JSONObject(json.toString());
		JSONArray array = js.getJSONArray("projects");
		// An empty page shows a toast and returns before data is cleared or pageNum advanced, so a
		// reload that comes back empty keeps the old list.
		if (array.length() != 0) {
			isNoMore = false;
		} else {
			isNoMore = true;
			To.s("没有更多了！");
			return;
		}
		// Data is cleared only on a reload, and only once a non-empty page has arrived.
		if (index == 1) {
			data.clear();
		}
		for (int i = 0; i < array.length(); i++) {
			JSONObject jsonProject = array.getJSONObject(i);
			String category = jsonProject.get("category").toString();
			// A JSON null turns into the text "null" through toString, so it is mapped to an empty
			// string here and for the following text fields.
			if (category == null || category.equals(null)
					|| category.equals("null")) {
				category = "";
			}
			String desc = jsonProject.get("description").toString();
			if (desc == null || desc.equals(null) || desc.equals("null")) {
				desc = "";
			}
			int id = jsonProject.getInt("id");
			String introduction = jsonProject.get("introduction").toString();
			if (introduction == null || introduction.equals(null)
					|| introduction.equals("null")) {
				introduction = "";
			}
			String jd = jsonProject.get("location").toString();
			if (jd == null || jd.equals(null) || jd.equals("null")) {
				jd = "";
			}
			String title = jsonProject.get("name").toString();
			if (title == null || title.equals(null) || title.equals("null")) {
				title = "";
			}
			String lb = jsonProject.get("phase").toString();
			if (lb == null || lb.equals(null) || lb.equals("null")) {
				lb = "";
			}
			String iv = jsonProject.get("picture").toString();
			if (iv == null || iv.equals(null) || iv.equals("null")) {
				iv = "";
			}
			// Prefixed with the project image base even when the picture is empty.
			iv = new ImageUrl().projectUrl() + iv;
			String publisher = jsonProject.get("publisher").toString();
			if (publisher == null || publisher.equals(null)
					|| publisher.equals("null")) {
				publisher = "";
			}
			// This local shadows the groupName field, which keeps the fragment's own group.
			String groupName = jsonProject.get("groupName").toString();
			groupName = ToolsUtil.to(groupName);

			String votes = jsonProject.get("votes").toString();

			votes = IEPro.toVotes(votes);

			String orderNum = jsonProject.get("orderNum").toString();
			orderNum = ToolsUtil.to(orderNum);
			IEPro pro = new IEPro();
			pro.setId(id);
			pro.setIntroduction(introduction);
			pro.setDescription(desc);
			// The description fills both description and content; location goes to dq, phase to
			// jd, category to lb.
			pro.setIe_pro_content(desc);
			pro.setIe_pro_dq(jd);
			pro.setIe_pro_jd(lb);
			pro.setIe_pro_lb(category);
			pro.setIe_pro_title(title);
			pro.setIv(iv);

			pro.setPublisher(publisher);
			pro.setGroupName(groupName);
			pro.setVotes(votes);
			pro.setOrderNum(orderNum);

			data.add(pro);
		}
		// Traced: a reload sets pageNum to 1 and fetches page 1, which leaves 2; a pull-up then
		// fetches page 2 and leaves 3.
		pageNum++;
		update();
	}

	private void delay(final View v) {
		// The view is both disabled and made non-clickable, and both are restored 500 ms later.
		v.setEnabled(false);
		v.setClickable(false);
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				v.setEnabled(true);
				v.setClickable(true);
			}
		}, 500);
	}

	/**
	 * Refreshes the list at once, in the same pass that changed data. The adapter is rebuilt only
	 * if it is null.
	 */
	private void update() {
		// The adapter is created in initList, so normally only the notify branch runs.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		} else {
			adapter = new IEMatchAdapter(data, getActivity());
			mListView.setAdapter(adapter);
		}
	}

	/**
	 * The callback and the 3 s timer both call this, so onRefreshComplete can run twice per pull;
	 * each call posts it 250 ms later on the main looper.
	 */
	private void finishRefreshing() {
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				mListView.onRefreshComplete();
			}
		}, 250);

	}

	/**
	 * Does the same as finishRefreshing; the single onRefreshComplete call ends whichever
	 * indicator is showing.
	 */
	private void finishLoading() {
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				mListView.onRefreshComplete();
			}
		}, 250);
	}
}

/*
 * Shows one match group's projects as a paged list that can be pulled down to reload and pulled up
 * to load more, fetched by POST and parsed from JSON. onActivityCreated builds the list and
 * adapter, wires the sort toggle, then asks for page 1. doTask skips the request while one is in
 * flight or offline, builds the parameters and starts a RequestTask. Its callback clears the busy
 * flag, and jsonData turns the "projects" array into IEPro rows in the data list the adapter
 * shares. Each sort tap flips order and reloads page 1.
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
import com.lormerel.lane.activity.IEMatchDetailActivity;
import com.lormerel.lane.adapter.IEMatchAdapter;
import com.lormerel.lane.entity.IEPro;
import com.lormerel.lane.net.ImageUrl;
import com.lormerel.lane.net.RefreshInter;
import com.lormerel.lane.net.RequestTask;
import com.lormerel.lane.net.RequestUrl;
import com.lormerel.lane.util.ToolsUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import zovl.utility.HttpUtil;
import zovl.utility.Lo;
import zovl.zhongguanhua.customtoast.To;

/**
 * 赛事项目列表Fragment
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
@SuppressLint("SimpleDateFormat")
public class IEMatchFragment extends Fragment {

	private PullToRefreshListView mListView;
	private IEMatchAdapter adapter;
	/**
	 * The same list object the adapter was built with; jsonData changes it in place and update()
	 * notifies the adapter.
	 */
	private List<IEPro> data;
	//请求任务
	private RequestTask task;
	//网络请求参数
	private Map<String, Object> params;
	//是否正在访问网络
	private boolean isAccessNet = false;
	//当前页数
	private int pageNum = 1;
	//每页条数
	private int pagesize = 20;
	//是否没有更多了
	private boolean isNoMore = false;

	/**
	 * Read from the arguments in onCreate; initPager compares it against the MatchActivtiy group
	 * names to choose which toggle view to wire.
	 */
	private String groupName;

	/**
	 * Sort value sent as the "order" parameter; initPager sets it to the orderNum value and each
	 * tap flips it, and it stays null for a group that matches neither branch.
	 */
	private String order;
	/**
	 * Display labels for the toggle, separate from the order values sent to the server; jsonData
	 * declares locals with these same names.
	 */
	private String orderNum = "按序号排";
	private String votes = "按票数排";

	public static final String TAG = IEMatchFragment.class.getName();

	/**
	 * Runs the delayed runnables for re-enabling the toggle and closing the refresh indicator on
	 * the main thread; handleMessage only defers to the base class.
	 */
	private Handler handler = new Handler(Looper.getMainLooper()) {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			// Any exception here, such as having no arguments bundle, is printed and groupName
			// stays null.
			groupName = getArguments().getString("groupName");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is not attached here; initList finds the list later through getView().
		return inflater.inflate(R.layout.ie_match_list, container,
				false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Order matters: initList creates data and adapter before initPager's listeners can use
		// the adapter, and initPager sets order before doTask(1) puts it in the parameters.
		initList();
		initPager();
		doTask(1);
	}

	/*
	 * 初始化排序切换按钮
	 */
	private void initPager() {

		// The toggle views are looked up in the host activity, not in this fragment's layout, and
		// only the growing and startup groups get one.
		if (groupName.equals(MatchActivtiy.GroupName.growing.getValue())) {
			final TextView mTextView = (TextView) getActivity().findViewById(
					R.id.actionbar_pager_growing);
			order = MatchActivtiy.Order.orderNum.getValue();
			mTextView.setText(orderNum);

			mTextView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					Lo.e(TAG, "[growing][onClick]" + groupName);

					if (handler != null) {
						handler.sendEmptyMessage(0);
					}

					final TextView t = (TextView) v;
					// Blocks further taps on the toggle for 500 ms through delay().
					delay(t);

					// Clicking toggles votes and orderNum. Any other value falls back to orderNum.
					if (order.equals(MatchActivtiy.Order.votes.getValue())) {
						order = MatchActivtiy.Order.orderNum.getValue();
						t.setText(orderNum);
					} else if (order.equals(MatchActivtiy.Order.orderNum.getValue())) {
						order = MatchActivtiy.Order.votes.getValue();
						t.setText(votes);
					} else {
						order = MatchActivtiy.Order.orderNum.getValue();
						t.setText(orderNum);
					}

					Lo.e(TAG, "[growing][onClick]" + order + t.getText());
					YoYo.with(Techniques.ZoomIn).duration(500).playOn(t);
					adapter.setRefreshCount(0);
					// the new order replaces a request still running (doTask cancels it)
					isAccessNet = false;

					doTask(1);
				}
			});
		} else if (groupName.equals(MatchActivtiy.GroupName.startup
				.getValue())) {
			final TextView mTextView = (TextView) getActivity().findViewById(
					R.id.actionbar_pager_startup);
			order = MatchActivtiy.Order.orderNum.getValue();
			mTextView.setText(orderNum);

			mTextView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					Lo.e(TAG, "[startup][onClick]" + groupName);

					if (handler != null) {
						handler.sendEmptyMessage(0);
					}

					final TextView t = (TextView) v;
					delay(t);

					if (order.equals(MatchActivtiy.Order.votes.getValue())) {
						order = MatchActivtiy.Order.orderNum.getValue();
						t.setText(orderNum);
					} else if (order.equals(MatchActivtiy.Order.orderNum.getValue())) {
						order = MatchActivtiy.Order.votes.getValue();
						t.setText(votes);
					} else {
						order = MatchActivtiy.Order.orderNum.getValue();
						t.setText(orderNum);
					}

					Lo.e(TAG, "[startup][onClick]" + order + t.getText());

					YoYo.with(Techniques.ZoomIn).duration(500).playOn(t);
					adapter.setRefreshCount(0);
					isAccessNet = false;
					doTask(1);
				}
			});
		}
	}

	/**
	 * 初始化下拉上拉刷新
	 */
	private void initList() {
		// getView() returns the view from onCreateView, which is why this runs from
		// onActivityCreated.
		mListView = (PullToRefreshListView) getView().findViewById(
				R.id.ie_match_list);

		data = new ArrayList<IEPro>();

		adapter = new IEMatchAdapter(data, getActivity());
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				getActivity().overridePendingTransition(R.anim.slide_in_left,
						R.anim.slide_out_right);
				Intent intent = new Intent(getActivity(),
						IEMatchDetailActivity.class);
				// The clicked position is one higher than the data index, so position 1 opens
				// data.get(0).
				intent.putExtra("id", data.get(position - 1).getId());
				getActivity().startActivity(intent);
			}
		});

		// Pull-down reloads page 1 and pull-up requests the next page.
		mListView.setMode(PullToRefreshBase.Mode.BOTH);

		mListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
								ToolsUtil.getTime());
						Lo.e(TAG, "[ListView][refreshing]");
						doTask(1);
						// After 3 s the indicator is closed even if the request never answers; the
						// callback also closes it.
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
						Lo.e(TAG, "[ListView][loading]");
						doTask(2);
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								finishLoading();
							}
						}, 3000);
					}
				});
		// Pauses image loading from ImageLoader while the list scrolls and while it flings.
		mListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader
				.getInstance(), true, true));
	}

	/**
	 * 刷新,加载
	 * 
	 * @param which
	 *            :1:刷新,2:加载
	 */
	private void doTask(int which) {

		//是否正在访问网络
		if (isAccessNet) {
			// A request is already in flight, so this one is dropped and only the indicators are
			// closed.
			finishRefreshing();
			finishLoading();
			return;
		}

		//是否网络可用
		if (!HttpUtil.isConnect()) {
			// Offline: nothing is sent and the indicators are closed.
			finishRefreshing();
			finishLoading();
			return;
		}

		//标记正在访问网络
		isAccessNet = true;

		//请求参数清空
		if (params == null) {
			params = new HashMap<String, Object>();
		}
		// The map is reused, so it is cleared to drop keys from the last call.
		params.clear();

		//从第一页开始请求
		if (which == 1) {
			// A load more keeps the page that the last parsed page advanced to: after pages 1 and
			// 2 have loaded, pageNum is 3.
			pageNum = 1;
		}

		params.put("matchCode", "matchCode");//赛事代码
		params.put("order", order);//排序方式
		params.put("groupName", groupName);//比赛组别
		params.put("pageSize", pagesize);//每页条数
		params.put("pageNum", pageNum);//当前页数

		Lo.e(TAG, "[params]" + params);

		//执行请求
		if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
			// Reached only when a sort tap has cleared isAccessNet first, because otherwise the
			// busy check above returns before this point.
			task.cancel(true);
		}
		// The callback is bound to which, so the response knows whether to replace the list or add
		// to it.
		task = new RequestTask(params, "POST", getRefreshInter(which),
				RequestUrl.getUrl().project_getMatchProject());
		task.execute();
	}

	/**
	 * 获取刷新返回回来的结果接口实现
	 */
	private RefreshInter getRefreshInter(final int i) {
		return new RefreshInter() {
			@Override
			public void callback(Object result) {
				// Cleared before parsing, so a bad response still lets later requests run.
				isAccessNet = false;
				String s = result.toString().trim();
				Lo.e(TAG, "[result]" + s);
				// An empty body leaves data and pageNum unchanged.
				if (TextUtils.isEmpty(s)) {
					finishRefreshing();
					finishLoading();
				} else {
					try {
						// Parse exceptions are printed and swallowed, and the indicators are still
						// closed below.
						jsonData(s, i);
					} catch (Exception e) {
						e.printStackTrace();
					}
					finishRefreshing();
					finishLoading();
				}
			}
		};
	}

	//解析请求的数据
	private void jsonData(String result, int which) throws Exception {
		// getJSONArray throws if "projects" is missing; the callback catches that.
		JSONObject jsonObject = new JSONObject(result.toString());
		final JSONArray arr = jsonObject.getJSONArray("projects");
		// An empty array sets isNoMore and shows a toast, leaving data and pageNum as they were.
		if (arr.length() != 0) {
			isNoMore = false;
			if (which == 1) {
				// Only a reload clears the list, so page 1 replaces the rows and later pages are
				// added after them.
				data.clear();
			}
			for (int i = 0; i < arr.length(); i++) {
				JSONObject obj = arr.getJSONObject(i);
				// get() throws if the key is absent; a JSON null prints as "null", which the check
				// below turns into "".
				String ie_pro_lb = obj.get("category").toString();
				if (ie_pro_lb == null || ie_pro_lb.equals(null) || ie_pro_lb.equals("null")) {
					ie_pro_lb = "";
				}
				String ie_pro_content = obj.get("description").toString();
				if (ie_pro_content == null || ie_pro_content.equals(null) || ie_pro_content.equals("null")) {
					ie_pro_content = "";
				}
				int id = obj.getInt("id");
				String introduction = obj.get("introduction").toString();
				if (introduction == null || introduction.equals(null) || introduction.equals("null")) {
					introduction = "";
				}
				String ie_pro_dq = obj.get("location").toString();
				if (ie_pro_dq == null || ie_pro_dq.equals(null) || ie_pro_dq.equals("null")) {
					ie_pro_dq = "";
				}
				String ie_pro_title = obj.get("name").toString();
				if (ie_pro_title == null || ie_pro_title.equals(null) || ie_pro_title.equals("null")) {
					ie_pro_title = "";
				}
				String ie_pro_jd = obj.get("phase").toString();
				if (ie_pro_jd == null || ie_pro_jd.equals(null) || ie_pro_jd.equals("null")) {
					ie_pro_jd = "";
				}
				String iv = obj.get("picture").toString();
				if (iv == null || iv.equals(null) || iv.equals("null")) {
					iv = "";
				}
				// The picture path is appended to the projectUrl base, so an empty picture leaves
				// only the base.
				iv = new ImageUrl().projectUrl() + iv;
				String publisher = obj.get("publisher").toString();
				if (publisher == null || publisher.equals(null) || publisher.equals("null")) {
					publisher = "";
				}
				// These locals hide the fields of the same names; the raw values pass through
				// ToolsUtil.to and IEPro.toVotes.
				String groupName = obj.get("groupName").toString();
				groupName = ToolsUtil.to(groupName);
				String votes = obj.get("votes").toString();
				votes = IEPro.toVotes(votes);
				String orderNum = obj.get("orderNum").toString();
				orderNum = ToolsUtil.to(orderNum);
				IEPro ieproject = new IEPro();
				ieproject.setId(id);
				ieproject.setIntroduction(introduction);
				ieproject.setDescription(ie_pro_content);
				// The description text is stored through both setDescription and
				// setIe_pro_content.
				ieproject.setIe_pro_content(ie_pro_content);
				ieproject.setIe_pro_dq(ie_pro_dq);
				ieproject.setIe_pro_jd(ie_pro_jd);
				ieproject.setIe_pro_lb(ie_pro_lb);
				ieproject.setIe_pro_title(ie_pro_title);
				ieproject.setIv(iv);
				ieproject.setPublisher(publisher);
				ieproject.setGroupName(groupName);
				ieproject.setVotes(votes);
				ieproject.setOrderNum(orderNum);
				data.add(ieproject);
			}
			// Advances once per non-empty page, not per row.
			pageNum++;
			update();
		} else {
			isNoMore = true;
			To.s("没有更多了！");
		}
	}

	/**
	 * Disables the view and makes it unclickable, then restores both through handler after 500 ms.
	 */
	private void delay(final View v) {
		final long delay = 500;
		v.setEnabled(false);
		v.setClickable(false);
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				v.setEnabled(true);
				v.setClickable(true);
			}
		}, delay);
	}

	/**
	 * The adapter exists once initList has run, so the else branch only covers a missing adapter.
	 */
	private void update() {
		// The list is told at once, in the same pass that changed data.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		} else {
			adapter = new IEMatchAdapter(data, getActivity());
			mListView.setAdapter(adapter);
		}
	}

	/**
	 * finishRefreshing and finishLoading each post onRefreshComplete 250 ms later on handler.
	 */
	private void finishRefreshing() {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				mListView.onRefreshComplete();
			}
		}, 250);
	}

	private void finishLoading() {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				mListView.onRefreshComplete();
			}
		}, 250);
	}
}

/*
 * Shows a paged list of investor circle entries that the user refreshes by pulling down, extends
 * by reaching the bottom, and filters by city through a popup. Each load goes from doNetTop or the
 * bottom listener into doTask, which builds a POST request with the page number and, unless the
 * selector reads "城市", the chosen city. The reply comes back through the callback from
 * getRefreshInter, which parses it with jsonDsData into tangsq_data and redraws the adapter. These
 * methods share the flags isAccessNet, isOnTop and isOnBottom: doTask starts a request only while
 * none is marked in flight, and isOnTop decides whether the reply replaces the list or is appended
 * to it.
 */
package com.lormerel.lane.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.trinea.android.common.view.DropDownListView;

import com.lormerel.lane.R;
import com.lormerel.lane.activity.base.TBaseFragmentActivity;
import com.lormerel.lane.adapter.IETZRAdapter;
import com.lormerel.lane.entity.CTLM;
import com.lormerel.lane.net.ImageUrl;
import com.lormerel.lane.net.RefreshInter;
import com.lormerel.lane.net.RequestTask;
import com.lormerel.lane.net.RequestUrl;
import com.lormerel.lane.util.MyMethod;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 投资人圈子
 * 
 */
@SuppressLint("SimpleDateFormat")
public class IETZRActivtiy extends TBaseFragmentActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, DropDownListView.OnDropDownListener {

	//	页面当前内容-（投资人圈子）列表控件
	private DropDownListView m_ListView;
	//列表Adapter
	private IETZRAdapter tangsqAdapter;
	//	ListView 初始化时数据
	List<CTLM> tangsq_data;

	// 当前页默认为第一页，默认显示列表数量为10条
	private int currPage = 1;
	private int pagesize = 10;

	private RelativeLayout ab_selector;
	private TextView ab_selector_text;

	//	是否最后一页
	private boolean isLast = false;
	/**
	 * Set once the "no more data" toast has been shown, so it shows once until a non-empty page
	 * resets it.
	 */
	private boolean isL = false;

	private PopupWindow popupWindow;
	private TextView tv1;
	private TextView tv2;
	private TextView tv3;
	private TextView tv4;
	private TextView tv5;
	private TextView tv6;
	private TextView tv7;

	/**
	 * Starts a refresh from page one. Without a network it only closes the pull-down header with
	 * the current time, so the header does not stay open, and it sets no flag.
	 */
	public void doNetTop() {
		//如果没网直接跳转结束当前请求
		if (MyMethod.hasInternet(this)) {
			// A request still running (a page of the city shown before) is dropped, and the list
			// starts again.
			if (isAccessNet) {
				task.cancel(true);
				isAccessNet = false;
				// The page load that was cut off is closed too, so its footer stops showing
				// progress.
				isOnBottom = false;
				m_ListView.onBottomComplete();
			}
			// Set before doTask so the request asks for page 1 and the callback replaces the list
			// rather than appending to it.
			isOnTop = true;
			doTask();

		} else {
			SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss");
			m_ListView.onDropDownComplete("更新时间：" + format.format(new Date()));
			//没网提示
			MyMethod.showToastNet(this);
		}
	}

	//	标记是否有访问网络的请求在发送中
	private boolean isAccessNet = false;
	//	标记 是否从底部拉取数据-翻页标记
	private boolean isOnBottom = false;
	//	标记 是否从顶部拉取数据-刷新标记
	private boolean isOnTop = false;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ie_tzr);

		// initActionBar must run before initUI, which uses ab_selector and reads the selector text
		// through doNetTop; initPop can come last, as the popup is only needed on a click.
		initActionBar();
		initUI();
		initPop();
	}

	private void initActionBar() {
		TextView ab_tittle = (TextView) findViewById(R.id.actionbar_tittle);
		ab_selector = (RelativeLayout) findViewById(R.id.actionbar_selector);
		ab_selector_text = (TextView) findViewById(R.id.actionbar_selector_text);

		ab_tittle.setText("投资人圈子");
		ab_selector.setVisibility(View.VISIBLE);
		ab_selector.setOnClickListener(this);
		ab_selector_text.setText("其它");
	}

	
	public void initUI() {
		m_ListView = (DropDownListView) findViewById(R.id.ie_tzr_lv);

		tangsq_data = new ArrayList<CTLM>();
		tangsqAdapter = new IETZRAdapter(tangsq_data, this);
		m_ListView.setAdapter(tangsqAdapter);

		ab_selector.setOnClickListener(this);
		// Overrides the "其它" set in initActionBar; doTask treats "城市" as no city filter, so the
		// first load lists all cities.
		ab_selector_text.setText("城市");

		initList();// 设置监听
		doNetTop();// 进行原始数据获取
	}

	public void initList() {
		m_ListView.setOnItemClickListener(this);

		m_ListView.setOnDropDownListener(this);
		// Runs when the list reaches its footer. A load starts only with a network, no request in
		// flight, pages left and no page load already marked; every other path just closes the
		// footer.
		m_ListView.setOnBottomListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (MyMethod.hasInternet(IETZRActivtiy.this) && !isAccessNet) {

					if (!isLast) {

						if (!isOnBottom) {
							isOnBottom = true;
							doTask();
						} else {
							m_ListView.onBottomComplete();
						}
					} else {
						m_ListView.onBottomComplete();

						if (!isL) {
							isL = true;
							MyMethod.showToast(IETZRActivtiy.this, "沒有更多数据");
							m_ListView.setAutoLoadOnBottom(false);
						}
					}

				} else {
					// Without a network or while a request runs, automatic loading at the bottom
					// is switched off.
					m_ListView.onBottomComplete();
					m_ListView.setAutoLoadOnBottom(false);
				}
			}
		});

		m_ListView.setOnScrollListener(new PauseOnScrollListener(
				ImageLoader.getInstance(), true, true));
	}



	//	任务进行结束处理接口实现
	@Override
	public RefreshInter getRefreshInter() {
		return new RefreshInter() {

			@Override
			public void callback(Object resultJson) {

				// Cleared first, so the next refresh or page load can start even if handling this
				// response fails.
				isAccessNet = false;

				MyMethod.LOGCAT(getClass(), resultJson.toString());

				// An empty reply is taken as a failed connection: the data and currPage stay as
				// they were, and only the header or footer that started the request is closed.
				if (resultJson.toString().trim().equals("")) {
					MyMethod.showToast(IETZRActivtiy.this, "连接失败");
					if (isOnTop) {
						isOnTop = false;
						SimpleDateFormat format = new SimpleDateFormat(
								"MM-dd HH:mm:ss");
						m_ListView.onDropDownComplete("更新时间："
								+ format.format(new Date()));
					}
					if (isOnBottom) {
						isOnBottom = false;
						m_ListView.onBottomComplete();
					}
				} else {

					// A refresh reply replaces the list: currPage is reset to 1 here and the
					// increment below makes it 2, so the next bottom load asks for page 2.
					if (isOnTop) {
						isOnTop = false;
						currPage = 1;
						tangsq_data.clear();
						jsonDsData(resultJson.toString());
						SimpleDateFormat format = new SimpleDateFormat(
								"MM-dd HH:mm:ss");
						m_ListView.onDropDownComplete("更新时间："
								+ format.format(new Date()));
					} else {
						// Any reply that is not a refresh is treated as a page load and appended.
						isOnBottom = false;
						jsonDsData(resultJson.toString());
						m_ListView.onBottomComplete();
					}
					// Also when the page was empty or broke off: the list may have been cleared above.
					tangsqAdapter.notifyDataSetChanged();
					// currPage holds the next page to ask for. It moves on only with a reply, so a
					// failed page is asked again and a failed refresh leaves the pages shown.
					currPage++;
				}

			}
		};
	}

	private RequestTask task;
	/**
	 * Reused and cleared for each request, so an i_city from an earlier city request is not sent
	 * with an all-cities request.
	 */
	private Map<String, Object> reqMap;

	@Override
	public void doTask(Object... objects) {
		if (!isAccessNet && MyMethod.hasInternet(this)) {

			isAccessNet = true;

			if (reqMap == null) {
				reqMap = new HashMap<String, Object>();
			}
			reqMap.clear();
			// On a refresh pageNum is 1 whatever currPage holds. For example, after a refresh and
			// two page loads currPage is 4, so the next load asks for page 4.
			reqMap.put("pageNum", isOnTop ? 1 : currPage);
			reqMap.put("pageSize", pagesize);

			// A task still in RUNNING status is cancelled before the field is replaced, so the old
			// request is stopped before a new one takes its place.
			if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
				task.cancel(true);
			}

			// The selector text picks the endpoint: "城市" means no filter, and any other text is
			// sent as i_city.
			if (ab_selector_text.getText().toString().trim().equals("城市")) {
				task = new RequestTask(reqMap, "POST", getRefreshInter(),
						RequestUrl.getUrl().investorCircle_listInvestorCircles());
			} else {
				reqMap.put("i_city", ab_selector_text.getText().toString()
						.trim());
				task = new RequestTask(reqMap, "POST", getRefreshInter(),
						RequestUrl.getUrl().investorCircle_listByCity());
			}

			task.execute();
		}
	}

	/**
	 * Appends one CTLM per element of the "investorCircles" array, reading each field as a string
	 * and prefixing picture with the image base URL. An empty array marks the last page, while a
	 * non-empty one clears both end flags. Any parse error, such as a missing key, is only
	 * printed, and entries read before it stay in the list.
	 */
	public void jsonDsData(String result) {

		try {

			JSONObject job = new JSONObject(result.toString());
			JSONArray ja = job.getJSONArray("investorCircles");

			if (ja.length() != 0) {

				isLast = false;
				isL = false;
				for (int i = 0; i < ja.length(); i++) {
					JSONObject jo = ja.getJSONObject(i);
					String city = jo.get("city").toString();
					String company = jo.get("company").toString();
					String description = jo.get("description").toString();
					String field = jo.get("field").toString();
					String maxInvest = jo.get("maxInvest").toString();
					String name = jo.get("name").toString();
					String otherResource = jo.get("otherResource").toString();
					String picture = jo.get("picture").toString();
					String position = jo.get("position").toString();
					String representativeInvest = jo.get(
							"representativeInvest").toString();

					picture = new ImageUrl().invstorCircleUrl() + picture;
					int id = jo.getInt("id");

					CTLM ctlm = new CTLM();
					ctlm.setCity(city);
					ctlm.setCompany(company);
					ctlm.setDescription(description);
					ctlm.setField(field);
					ctlm.setId(id);
					ctlm.setMaxInvest(maxInvest);
					ctlm.setName(name);
					ctlm.setOtherResource(otherResource);
					ctlm.setPicture(picture);
					ctlm.setPosition(position);
					ctlm.setRepresentativeInvest(representativeInvest);

					tangsq_data.add(ctlm);
				}

				// initUI already creates the adapter, so normally only a redraw is needed here.
				if (tangsqAdapter != null) {
					tangsqAdapter.notifyDataSetChanged();
				} else {

					tangsqAdapter = new IETZRAdapter(tangsq_data, this);
					m_ListView.setAdapter(tangsqAdapter);
				}

			} else {
				isLast = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View arg0) {
		// The clicked view is disabled while the click is handled and enabled again at the end.
		arg0.setEnabled(false);
		switch (arg0.getId()) {
		case R.id.actionbar_selector:
			popupWindow.showAsDropDown(ab_selector);
			break;
		// Each city option closes the popup, writes its city into the selector and refreshes from
		// page 1; tv7 writes "城市" back, which removes the filter.
		case R.id.tv4:
			popupWindow.dismiss();
			ab_selector_text.setText("杭州");
			doNetTop();
			break;
		case R.id.tv1:
			popupWindow.dismiss();
			ab_selector_text.setText("北京");
			doNetTop();
			break;
		case R.id.tv2:
			popupWindow.dismiss();
			ab_selector_text.setText("上海");
			doNetTop();
			break;
		case R.id.tv3:
			popupWindow.dismiss();
			ab_selector_text.setText("广州");
			doNetTop();
			break;
		case R.id.tv5:
			popupWindow.dismiss();
			ab_selector_text.setText("深圳");
			doNetTop();
			break;
		case R.id.tv6:
			popupWindow.dismiss();
			ab_selector_text.setText("长沙");
			doNetTop();
			break;
		case R.id.tv7:
			popupWindow.dismiss();
			ab_selector_text.setText("城市");
			doNetTop();
			break;
		default:
			break;
		}
		arg0.setEnabled(true);
	}

	public void initPop() {
		View v = this.getLayoutInflater().inflate(R.layout.selector_city, null);

		tv1 = (TextView) v.findViewById(R.id.tv1);
		tv2 = (TextView) v.findViewById(R.id.tv2);
		tv3 = (TextView) v.findViewById(R.id.tv3);
		tv4 = (TextView) v.findViewById(R.id.tv4);
		tv5 = (TextView) v.findViewById(R.id.tv5);
		tv6 = (TextView) v.findViewById(R.id.tv6);
		tv7 = (TextView) v.findViewById(R.id.tv7);

		tv1.setOnClickListener(this);
		tv2.setOnClickListener(this);
		tv3.setOnClickListener(this);
		tv4.setOnClickListener(this);
		tv5.setOnClickListener(this);
		tv6.setOnClickListener(this);
		tv7.setOnClickListener(this);

		popupWindow = new PopupWindow(v, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		// With focus and a background drawable, the popup takes key input and can be closed with
		// back or a touch outside.
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
			}
		});
	}

	@Override
	public void onDropDown() {
		doNetTop();
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		Intent intent = new Intent(this, IETZRDetailActivtiy.class);
		// The check and the offset of one treat position 0 as a row that is not an entry: position
		// 1 opens tangsq_data.get(0), and positions outside 1 to the list size start nothing.
		if (arg2 < 1 || arg2 > tangsq_data.size()) return;
		intent.putExtra("i_id", tangsq_data.get(arg2 - 1).getId());
		startActivity(intent);
	}
}

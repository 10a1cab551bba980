/*
 * Shows a paged list of tutors that can be filtered by city, loading pages by POST requests into a
 * drop-down list. Pulling the list down or choosing a city runs doNetTop, which asks for page 1
 * with isOnTop set, while the list's bottom listener asks for currPage with isOnBottom set. Both
 * go through doTask, which starts a RequestTask whose getRefreshInter callback parses the reply
 * with jsonDsData into tangsq_data and ends the matching list indicator. The flags isAccessNet,
 * isOnTop, isOnBottom, isLast and isL are shared by these steps and decide which request may start
 * and how its reply is used.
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
import com.lormerel.lane.adapter.IEDaoshiAdapter;
import com.lormerel.lane.entity.Daoshi;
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

@SuppressLint("SimpleDateFormat") 
public class IEDaosiActivtiy extends TBaseFragmentActivity
		implements
		View.OnClickListener,AdapterView.OnItemClickListener,DropDownListView.OnDropDownListener 
		{
	
	private RelativeLayout ab_selector;
	/**
	 * Its text is also the city filter sent with requests; the default text 城市 means no city
	 * filter.
	 */
	private TextView ab_selector_text;
	private PopupWindow popupWindow;
	private TextView tv1,tv2,tv3,tv4,tv5,tv6,tv7;
	
	private DropDownListView m_ListView;
	private IEDaoshiAdapter tangsqAdapter;
	List<Daoshi> tangsq_data;

	/**
	 * Reused for every request and cleared first, so a t_city left from an earlier city request is
	 * not sent again.
	 */
	private Map<String, Object> reqMap;
	private RequestTask task;
	/**
	 * The next page to ask for on a bottom load; a successful refresh sets it to 1 and then moves
	 * it on to 2.
	 */
	private int currPage=1;
	private int pagesize=10;
	private boolean isAccessNet=false;
	/**
	 * Set when a page comes back with an empty tutors array; the bottom listener then stops asking
	 * and shows the end-of-data toast.
	 */
	private boolean isLast=false;
	
	/**
	 * Marks the running request as a refresh from page 1, whose reply replaces the whole list.
	 */
	private boolean isOnTop=false;
	private boolean isOnBottom=false;
	/**
	 * Keeps the "没有更多数据" toast to one showing per end of list; jsonDsData clears it when a
	 * non-empty page arrives.
	 */
	private boolean isL=false;
	public void doNetTop(){
		if(MyMethod.hasInternet(this)){
			// A request still running (a page of the city shown before) is dropped, and the list
			// starts again.
			if (isAccessNet) {
				task.cancel(true);
				isAccessNet=false;
				isOnBottom=false;
				m_ListView.onBottomComplete();
			}
			isOnTop=true;
			doTask();
		}
		else{
			// Offline, the drop-down indicator is still ended with a time stamp, so the
			// pull-to-refresh header does not stay in its loading state.
			SimpleDateFormat   dateFormat   =   new   SimpleDateFormat("MM-dd HH:mm:ss");
	        m_ListView.onDropDownComplete("更新时间："+dateFormat.format(new   Date()));
			MyMethod.showToastNet(this);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ie_tzr);
		initActionBar();
		initUI();
		initPop();
	}
	
	/**
	 * 初始化Actionbar
	 */
	private void initActionBar(){
		TextView ab_tittle=(TextView)this.findViewById(R.id.actionbar_tittle);
		ab_selector=(RelativeLayout)this.findViewById(R.id.actionbar_selector);
		ab_selector_text=(TextView)this.findViewById(R.id.actionbar_selector_text);
		ab_tittle.setText("导师");
		ab_selector.setVisibility(View.VISIBLE);
		ab_selector.setOnClickListener(this);
		ab_selector_text.setText("城市");
	}
	
	public void initUI(){
		m_ListView=(DropDownListView)this.findViewById(R.id.ie_tzr_lv);
		tangsq_data=new ArrayList<Daoshi>();
		tangsqAdapter=new IEDaoshiAdapter(tangsq_data, this);
		m_ListView.setAdapter(tangsqAdapter);
		initList();
		doNetTop();
	}
	public void initList(){
		m_ListView.setOnItemClickListener(this);
		m_ListView.setOnDropDownListener(this);
		m_ListView.setOnBottomListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A bottom load starts only with a network, no request running, more pages
				// expected and no bottom load already pending; every other case just ends the
				// footer's loading state.
				if ((MyMethod.hasInternet(IEDaosiActivtiy.this))&&(!isAccessNet)) {
					if (!isLast) {
						if ((!isOnBottom)) {
							isOnBottom=true;
							doTask();
						}
						else{
							m_ListView.onBottomComplete();
						}
					}
					else{
						m_ListView.onBottomComplete();
						if (!isL) {
							isL=true;
							MyMethod.showToast(IEDaosiActivtiy.this, "没有更多数据");
							// Once the end is reached, reaching the bottom no longer triggers
							// loads by itself.
							m_ListView.setAutoLoadOnBottom(false);
						}
					}
				}
				else{
					m_ListView.onBottomComplete();
					// Without a network or while a request runs, automatic bottom loading is
					// switched off.
					m_ListView.setAutoLoadOnBottom(false);
				}
			}
		});
		
		// Image loading pauses while the list scrolls or flings, which keeps scrolling smooth.
		m_ListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));	
	}
	
	@Override
	public void doTask(Object... args) {
		// While isAccessNet is set, no second request starts, and it is cleared only in the
		// callback.
		if (isAccessNet) {
			return ;
		}
		if (MyMethod.hasInternet(this)) {
			if (reqMap == null) {
				reqMap = new HashMap<String, Object>();
			}
			reqMap.clear();
			// A refresh always asks for page 1; otherwise currPage is used, e.g. after one refresh
			// and one bottom load the next request asks for page 3.
			reqMap.put("pageNum", isOnTop ? 1 : currPage);
			reqMap.put("pageSize", pagesize);
			if (task != null
					&& task.getStatus() == AsyncTask.Status.RUNNING) {
				task.cancel(true);
			}

			// The default label means all cities and uses the unfiltered list; any chosen city is
			// sent as t_city to the by-city list.
			if (ab_selector_text.getText().toString().trim().equals("城市")) {
				task = new RequestTask(reqMap, "POST",
						getRefreshInter(), RequestUrl.getUrl()
								.tutor_listTutors());
			} else {
				reqMap.put("t_city", ab_selector_text.getText()
						.toString().trim());
				task = new RequestTask(reqMap, "POST",
						getRefreshInter(), RequestUrl.getUrl()
								.tutor_listByCity());
			}
			isAccessNet = true;
			task.execute();
		}  
	}

	@Override
	public RefreshInter getRefreshInter() {
		return new RefreshInter() {
			public void callback(Object json) {
				isAccessNet=false;
				// An empty reply counts as a failed connection: the running indicator is ended and
				// currPage stays, so the same page is asked again.
				if (((json.toString().trim())).equals("")) {
					MyMethod.showToast(IEDaosiActivtiy.this, "连接失败");
					if (isOnTop) {
						isOnTop=false;
						SimpleDateFormat   dateFormat   =   new   SimpleDateFormat("MM-dd HH:mm:ss");
				        m_ListView.onDropDownComplete("更新时间："+dateFormat.format(new   Date()));
					}
					if (isOnBottom) {
						isOnBottom=false;
						m_ListView.onBottomComplete();
					}
				}
				else {
					if (isOnTop) {
						isOnTop=false;
						currPage=1;
						// Cleared just before parsing, so rows of the previous city or list are
						// replaced by the new page 1.
						tangsq_data.clear();
						jsonDsData(json.toString());
						SimpleDateFormat   dateFormat   =   new   SimpleDateFormat("MM-dd HH:mm:ss");
				        m_ListView.onDropDownComplete("更新时间："+dateFormat.format(new   Date()));
					}
					else{
						jsonDsData(json.toString());
						isOnBottom=false;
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
	
	public void jsonDsData(String json){
		try {
			JSONObject job = new JSONObject(json.toString());
			JSONArray ja = job.getJSONArray("tutors");
			if (ja.length() != 0) {
				isLast = false;
				isL=false;
				for (int i = 0; i < ja.length(); i++) {
					JSONObject jo = ja.getJSONObject(i);
					String background=jo.get("background").toString();
					String city = jo.get("city").toString();//城市
					String company = jo.get("company").toString();//所在公司
					String description = jo.get("description").toString();//一句话描述
					String field = jo.get("field").toString();//领域
					String education = jo.get("education").toString();//学历
					String name = jo.get("name").toString();//姓名
					
					String school = jo.get("school").toString();//学校
					String picture = jo.get("picture").toString();//图片
					// The reply holds only a file name, joined here to the tutor image base.
					picture=new ImageUrl().tutorUrl()+picture;
					String position = jo.get("position").toString();//职位
					String introduction = jo.get("introduction").toString();//介绍
					// A missing field throws and is caught below. Rows parsed before the failure
					// stay in the list.
					int id=jo.getInt("id");
					Daoshi ctlm = new Daoshi();
					ctlm.setCity(city);
					ctlm.setIntroduction(introduction);
					ctlm.setCompany(company);
					ctlm.setDescription(description);
					ctlm.setField(field);
					ctlm.setId(id);
					ctlm.setEducation(education);
					ctlm.setName(name);
					ctlm.setSchool(school);
					ctlm.setPicture(picture);
					ctlm.setPosition(position);
					ctlm.setBackground(background);
					tangsq_data.add(ctlm);
				}
				// initUI sets the adapter before any request, so normally only the refresh branch
				// runs; the other branch builds and attaches one if it is missing.
				if (tangsqAdapter!=null) {
					tangsqAdapter.notifyDataSetChanged();
				}
				else{
					tangsqAdapter=new IEDaoshiAdapter(tangsq_data, this);
					m_ListView.setAdapter(tangsqAdapter);
				}
			}
			else{
				// An empty array marks the end; rows already shown stay.
				isLast=true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}	
	
	public void onClick(View v) {
		// The view is disabled while its click is handled and enabled again at the end.
		v.setEnabled(false);
		switch (v.getId()) {
		case R.id.actionbar_selector:
			// The city picker opens just below the action bar selector.
			popupWindow.showAsDropDown(ab_selector);
			break;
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
			// Choosing this entry returns to the unfiltered list by restoring the default label
			// that doTask checks.
			ab_selector_text.setText("城市");
			doNetTop();
			break;
		}
		v.setEnabled(true);
	}
	
	public void initPop(){
		
	
		
		
		View view = this.getLayoutInflater().inflate(R.layout.selector_city, null);
		tv1 = (TextView)view.findViewById(R.id.tv1);
		tv2 = (TextView)view.findViewById(R.id.tv2);  
		tv3 = (TextView)view.findViewById(R.id.tv3);   
		tv4 = (TextView)view.findViewById(R.id.tv4); 
		tv5 = (TextView)view.findViewById(R.id.tv5); 
		tv6 = (TextView)view.findViewById(R.id.tv6); 
		tv7 = (TextView)view.findViewById(R.id.tv7); 
		tv1.setOnClickListener(this);	
		tv2.setOnClickListener(this);
		tv3.setOnClickListener(this);
		tv4.setOnClickListener(this);
		tv5.setOnClickListener(this);
		tv6.setOnClickListener(this);
		tv7.setOnClickListener(this);
		popupWindow = new PopupWindow(view,LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
 
		popupWindow.setFocusable(true);
		// With focus and a background set, the popup can be dismissed by touching outside it or
		// pressing back.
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

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		Intent intent = new Intent(IEDaosiActivtiy.this, IEDaosiDetailActivtiy.class);
		// Data rows sit at positions 1 through tangsq_data.size(), so position 1 opens
		// tangsq_data.get(0); any other position starts nothing.
		if (position < 1 || position > tangsq_data.size()) return;
		intent.putExtra("i_id", tangsq_data.get(position-1).getId());
		this.startActivity(intent);
	}
	
}

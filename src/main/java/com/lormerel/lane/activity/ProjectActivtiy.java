/*
 * Shows a paged list of projects that can be filtered by city, category and phase, each picked
 * from a drop-down popup. doNetTop starts a refresh from page one, and the list's bottom listener
 * loads the next page; both go through doTask, which builds the POST parameters from the three
 * header labels and starts a RequestTask. The callback from getRefreshInter uses isOnTop and
 * isOnBottom to decide whether to replace or append, then hands the JSON to jsonDsData, which
 * fills tangsq_data, the list the adapter shows. isAccessNet keeps requests from overlapping, and
 * isLast and isL stop paging once a page comes back empty.
 */
package com.lormerel.lane.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.trinea.android.common.view.DropDownListView;

import com.lormerel.lane.R;
import com.lormerel.lane.activity.base.TBaseFragmentActivity;
import com.lormerel.lane.adapter.IEProAdapter;
import com.lormerel.lane.entity.IEPro;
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
 * Acts as its own click, item-click and drop-down listener, so one onClick handles the three
 * header labels and every popup option row.
 */
public class ProjectActivtiy extends TBaseFragmentActivity implements AdapterView.OnItemClickListener,View.OnClickListener, DropDownListView.OnDropDownListener{

	private ListView ie_pro_lv;
	//请求服务器的值
	private Map<String, Object> reqMap;
	private RequestTask task;
	private IEProAdapter tangsqAdapter;
	/**
	 * Backing list shared with the adapter; it is only assigned in onCreate and afterwards changed
	 * in place, so the adapter keeps seeing the same list.
	 */
	List<IEPro> tangsq_data;
	private DropDownListView m_ListView;
	
	/**
	 * Set when a page comes back with no projects, which makes the bottom listener stop requesting
	 * more; a non-empty page clears it.
	 */
	private boolean isLast = false;
    /**
     * Makes the no-more-data toast show once, until a non-empty page clears it again.
     */
    private boolean isL = false;
	/**
	 * Each instance of this activity has its own. isAccessNet stays true from doTask until the
	 * request callback clears it, and no second request can start in between.
	 */
	private boolean isAccessNet = false;
	/**
	 * Set for a refresh from page one; the callback clears it and uses it to replace the list and
	 * close the pull-down header.
	 */
	private boolean isOnTop = false;
	/**
	 * Set for a next-page load; the callback clears it and uses it to append to the list and close
	 * the footer.
	 */
	private boolean isOnBottom = false;
	
	/**
	 * Header labels; their current text is the active filter, and the placeholder text means no
	 * filter on that field.
	 */
	private TextView dq;
	private TextView lb;
	private TextView jd;
	
	/**
	 * Option rows of the city popup, routed through onClick to netAccess.
	 */
	private TextView tv1;
	private TextView tv2;
	private TextView tv3;
	private TextView tv4;
	private TextView tv5;
	private TextView tv6;
	private TextView tv7;
	
	/**
	 * Option rows of the category popup, routed through onClick to netAccess_lb.
	 */
	private TextView lb_tv1;
	private TextView lb_tv2;
	private TextView lb_tv3;
	private TextView lb_tv4;
	private TextView lb_tv5;
	private TextView lb_tv6;
	private TextView lb_tv7;
	private TextView lb_tv8;
	private TextView lb_tv9;
	private TextView lb_tv10;
	private TextView lb_tv11;
	private TextView lb_tv12;
	private TextView lb_tv13;
	private TextView lb_tv14;
	
	/**
	 * Option rows of the phase popup, routed through onClick to netAccess_jd.
	 */
	private TextView jd_tv1;
	private TextView jd_tv2;
	private TextView jd_tv3;
	private TextView jd_tv4;
	private TextView jd_tv5;
	private TextView jd_tv6;
	
	private PopupWindow popupWindow_dq;
	private PopupWindow popupWindow_lb;
	private PopupWindow popupWindow_jd;
	
	/**
	 * Page number sent with the next request; doTask sends it and then advances it, so after a
	 * refresh sends page 1 the next bottom load asks for page 2. pagesize is the number of rows
	 * asked for per page.
	 */
	private int currPage = 1;
    private int pagesize = 10;
    
    
    
    /**
     * Starts a refresh from page one when online and idle; otherwise it only ends the pull-down
     * with a timestamp so the header does not stay in its loading state.
     */
    public void doNetTop() {
        if (MyMethod.hasInternet(this)) {
            if (!isAccessNet) {
                isOnTop = true;
                currPage = 1;
                doTask();
            } else {
                SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss"); 
                this.m_ListView.onDropDownComplete("更新时间："+mDateFormat.format(new Date()));
            }
        } else {
            SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss"); 
            this.m_ListView.onDropDownComplete("更新时间："+mDateFormat.format(new Date()));
        }
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ie_pro);
		
		initActionBar();
		
		initPop();
		initPop_lb();
		initPop_jd();
		
		dq = (TextView) findViewById(R.id.dq);
		lb = (TextView) findViewById(R.id.lb);
		jd = (TextView) findViewById(R.id.jd);
		
		m_ListView = (DropDownListView) this.findViewById(R.id.ie_pro_lv);
		 tangsq_data = new ArrayList<IEPro>();

        tangsqAdapter = new IEProAdapter(tangsq_data, this);
        m_ListView.setAdapter(tangsqAdapter);
        
        dq.setOnClickListener(this);
        lb.setOnClickListener(this);
        jd.setOnClickListener(this);
        
        initList();
        doNetTop();
	}
	
	private void initActionBar() {
        TextView tv = (TextView) this.findViewById(R.id.actionbar_tittle);
        tv.setText("项目");
    }

    /**
     * Registers item clicks, pull-down refresh and the bottom-load handler; the scroll listener
     * pauses ImageLoader while the list scrolls or flings.
     */
    public void initList() {
        this.m_ListView.setOnItemClickListener( this);
        m_ListView.setOnDropDownListener(this);
        m_ListView.setOnBottomListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A page load only starts when online and no request is marked in flight;
                // otherwise the footer is closed and automatic bottom loading is turned off.
                if (MyMethod.hasInternet(ProjectActivtiy.this) && !isAccessNet) {
                    if (!isLast) {
                        // isOnBottom keeps a second bottom load from starting before the callback
                        // clears it.
                        if (!isOnBottom) {
                            isOnBottom = true;
                            doTask();
                        } else {
                            m_ListView.onBottomComplete();
                        }
                    } else {
                       
                        // After an empty last page the toast is shown only once; later bottom
                        // events just close the footer.
                        if (!isL) {
                            isL = true;
                            MyMethod.showToast(ProjectActivtiy.this, "没有更多数据");
                            m_ListView.onBottomComplete();
                            m_ListView.setAutoLoadOnBottom(false);
                        } else {
                            m_ListView.onBottomComplete();
                        }
                    }
                } else {
                    m_ListView.onBottomComplete();
                    m_ListView.setAutoLoadOnBottom(false);
                }
            }
        });
        m_ListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
    }
	
	@Override
	public void doTask(Object... params) {

		if (isAccessNet || !MyMethod.hasInternet(this))
            return;
        isAccessNet = true;
        if (reqMap == null) {
            reqMap = new HashMap<String, Object>();
        }
        // reqMap is reused across requests, so it is cleared to drop the filter keys a previous
        // request added.
        reqMap.clear();         
        reqMap.put("pageNum", this.currPage);
        reqMap.put("pageSize", this.pagesize);
        
        if (this.task != null && this.task.getStatus() == AsyncTask.Status.RUNNING) {
            this.task.cancel(true); // 如果Task还在运行，则先取消它
        }
        
        // When every label is its placeholder, "其它" or, for category, "全部", no filter is active
        // and the plain list endpoint gets only pageNum and pageSize. For example city "城市",
        // category "全部" and phase "阶段" take this branch.
        if ((dq.getText().toString().trim().equals("城市")
				|| dq.getText().toString().trim().equals("其它")
				|| dq.getText().toString().trim().equals("其它"))
				&& (lb.getText().toString().trim().equals("类别")
				|| lb.getText().toString().trim().equals("其它")
				|| lb.getText().toString().trim().equals("全部"))
				&& (jd.getText().toString().trim().equals("阶段")
				|| jd.getText().toString().trim().equals("其它"))) {
        	this.task = new RequestTask(reqMap, "POST", getRefreshInter(), RequestUrl.getUrl()
                    .project_listProjects());
		}else {
			// Otherwise each label that is not a placeholder adds its own key, so picking only a
			// category sends p_category with the paging keys to the classify endpoint.
			if (!dq.getText().toString().equals("城市") 
					&& !dq.getText().toString().equals("其它")) {
				reqMap.put("p_location", dq.getText().toString().trim());
			}
			if (!lb.getText().toString().equals("类别") 
					&& !lb.getText().toString().equals("其它")
					&& !lb.getText().toString().equals("全部")) {
				reqMap.put("p_category", lb.getText().toString().trim());
			}
			if (!jd.getText().toString().equals("阶段")
					&& !jd.getText().toString().equals("其它")) {
				reqMap.put("p_phase", jd.getText().toString().trim());
			}
			this.task = new RequestTask(reqMap, "POST", getRefreshInter(), RequestUrl.getUrl()
					.listByClassify());
		}
        
        this.task.execute();
        // The page moves on as soon as the request starts, whatever its outcome.
        this.currPage++;
	}

	@Override
	public RefreshInter getRefreshInter() {
		 return new RefreshInter() {
	            @Override
	            public void callback(Object resultJson) {
	                isAccessNet = false;
	                MyMethod.LOGCAT(this.getClass(), resultJson.toString());
	                if (resultJson.toString().trim().equals("")) {
	                    MyMethod.showToast(ProjectActivtiy.this,  "连接失败");
	                    if (isOnTop) {
	                        isOnTop = false;
	                        SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss"); 
	                        m_ListView.onDropDownComplete("更新时间："+mDateFormat.format(new Date()));
	                    }
	                    if (isOnBottom) {
	                        isOnBottom = false;
	                        m_ListView.onBottomComplete();
	                    }
	                } else {
	                    // A refresh clears the list before parsing so page one replaces what was
	                    // shown; a bottom load parses straight into the list so the new page is
	                    // appended.
	                    if (isOnTop) {
	                        isOnTop = false;
	                        tangsq_data.clear();
	                        jsonDsData(resultJson.toString());
	                        SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss"); 
	                        m_ListView.onDropDownComplete("更新时间："+mDateFormat.format(new Date()));
	                    }
	                    if (isOnBottom) {
	                        jsonDsData(resultJson.toString());
	                        isOnBottom = false;
	                        m_ListView.onBottomComplete();
	                    }
	                }
	            }
				
	        };
	}

	/**
	 * Reads the projects array and appends one IEPro per element to tangsq_data. An empty array
	 * marks the end of the data; a JSON error, including a missing key, which makes get throw,
	 * stops parsing at the catch and is only logged.
	 */
	public void jsonDsData(String result) {
		try {
			JSONObject jb = new JSONObject(result);
			JSONArray jn = jb.getJSONArray("projects");
			if (jn.length() ==0 ) {
                isLast = true;
                // A refresh has emptied the list before this.
                tangsqAdapter.notifyDataSetChanged();
            } else {
            	isLast = false;
                isL = false;
			for (int i = 0; i < jn.length(); i++) {
				JSONObject jo = jn.getJSONObject(i);
				// A JSON null becomes the text "null" through toString, so it is replaced by an
				// empty string; each text field below gets the same treatment.
				String category = jo.get("category").toString();
				
				if (category == null || category.equals(null)
						|| category.equals("null")) category = "";
				
				String description = jo.get("description").toString();
				if (description == null || description.equals(null)
						|| description.equals("null")) description = "";
				
				int id = jo.getInt("id");
				
				String introduction = jo.get("introduction").toString();
				if (introduction == null || introduction.equals(null)
						|| introduction.equals("null")) introduction = "";
				
				String location = jo.get("location").toString();
				if (location == null || location.equals(null)
						|| location.equals("null")) location = "";
				
				String name = jo.get("name").toString();
				if (name == null || name.equals(null)
						|| name.equals("null")) name = "";
				
				String phase = jo.get("phase").toString();
				if (phase == null || phase.equals(null)
						|| phase.equals("null")) phase = "";
				
				String picture = jo.get("picture").toString();
				if (picture == null || picture.equals(null)
						|| picture.equals("null")) picture = "";
				// The image base from ImageUrl is put in front of the value, also when the value
				// is empty.
				picture = new ImageUrl().projectUrl() + picture;
				
				String publisher = jo.get("publisher").toString();
				if (publisher == null || publisher.equals(null)
						|| publisher.equals("null")) publisher = "";
				
				IEPro iepro = new IEPro();
				
				iepro.setId(id);
				iepro.setIntroduction(introduction);
				iepro.setDescription(description);
				// The description fills both the description and the content text shown in the
				// list.
				iepro.setIe_pro_content(description);
				iepro.setIe_pro_dq(location);
				iepro.setIe_pro_jd(phase);
				iepro.setIe_pro_lb(category);
				iepro.setIe_pro_title(name);
				iepro.setIv(picture);
				iepro.setPublisher(publisher);

				tangsq_data.add(iepro);
			}
			// tangsqAdapter is created in onCreate, so the else branch only runs if it was never
			// set there.
			if (tangsqAdapter != null) {
				 tangsqAdapter.notifyDataSetChanged();
			}else {
				tangsqAdapter = new IEProAdapter(tangsq_data, this);
		        m_ListView.setAdapter(tangsqAdapter);
			}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Applies a city choice: "其它" sets the label back to the placeholder "城市", which doTask reads
	 * as no city filter. isAccessNet and isOnBottom are reset so doNetTop can start the new
	 * refresh at once.
	 */
	public void netAccess(TextView tv) {
		popupWindow_dq.dismiss();
		dq.setText(tv.getText().toString().equals("其它")?"城市":tv.getText().toString());
		// The list is emptied before reloading so items from the old filter are not shown while
		// the new request runs. A load still under way is for the old filter: it is let go, and
		// doTask cancels it.
		tangsq_data.clear();
		tangsqAdapter.notifyDataSetChanged();
		isAccessNet = isOnBottom = false;
		m_ListView.onBottomComplete();
		doNetTop();
	}
	
	/**
	 * Same as netAccess for the category label, with "其它" mapping back to "类别".
	 */
	public void netAccess_lb(TextView tv) {
		popupWindow_lb.dismiss();
		lb.setText(tv.getText().toString().equals("其它")?"类别":tv.getText().toString());
		tangsq_data.clear();
		tangsqAdapter.notifyDataSetChanged();
		isAccessNet = isOnBottom = false;
		m_ListView.onBottomComplete();
		doNetTop();
	}
	
	/**
	 * Same as netAccess for the phase label, with "其它" mapping back to "阶段".
	 */
	public void netAccess_jd(TextView tv) {
		popupWindow_jd.dismiss();
		jd.setText(tv.getText().toString().equals("其它")?"阶段":tv.getText().toString());
		tangsq_data.clear();
		tangsqAdapter.notifyDataSetChanged();
		isAccessNet = isOnBottom = false;
		m_ListView.onBottomComplete();
		doNetTop();
	}
	
	
	@Override
	public void onClick(View v) {
		v.setEnabled(false);
		switch (v.getId()) {
		case R.id.tv4:
			netAccess(tv4);
			break;
		case R.id.jd:
			//phase
			popupWindow_jd.showAsDropDown(jd);
			break;
		case R.id.dq:
			//city
			popupWindow_dq.showAsDropDown(dq);
			break;
		case R.id.lb:
			//classification
			popupWindow_lb.showAsDropDown(lb);
			break;
		case R.id.tv1:
			netAccess(tv1);
			break;
		case R.id.tv2:
			netAccess(tv2);
			break;
		case R.id.tv3:
			netAccess(tv3);
			break;
		case R.id.tv5:
			netAccess(tv5);
			break;
		case R.id.tv6:
			netAccess(tv6);
			break;
		case R.id.tv7:
			netAccess(tv7);
			break;
		case R.id.lb_tv1:
			netAccess_lb(lb_tv1);
			break;
		case R.id.lb_tv2:
			netAccess_lb(lb_tv2);
			break;
		case R.id.lb_tv3:
			netAccess_lb(lb_tv3);
			break;
		case R.id.lb_tv4:
			netAccess_lb(lb_tv4);
			break;
		case R.id.lb_tv5:
			netAccess_lb(lb_tv5);
			break;
		case R.id.lb_tv6:
			netAccess_lb(lb_tv6);
			break;
		case R.id.lb_tv7:
			netAccess_lb(lb_tv7);
			break;
		case R.id.lb_tv8:
			netAccess_lb(lb_tv8);
			break;
		case R.id.lb_tv9:
			netAccess_lb(lb_tv9);
			break;
		case R.id.lb_tv10:
			netAccess_lb(lb_tv10);
			break;
		case R.id.lb_tv11:
			netAccess_lb(lb_tv11);
			break;
		case R.id.lb_tv12:
			netAccess_lb(lb_tv12);
			break;
		case R.id.lb_tv13:
			netAccess_lb(lb_tv13);
			break;
		case R.id.lb_tv14:
			netAccess_lb(lb_tv14);
			break;
		case R.id.jd_tv1:
			netAccess_jd(jd_tv1);
			break;
		case R.id.jd_tv2:
			netAccess_jd(jd_tv2);
			break;
		case R.id.jd_tv3:
			netAccess_jd(jd_tv3);
			break;
		case R.id.jd_tv4:
			netAccess_jd(jd_tv4);
			break;
		case R.id.jd_tv5:
			netAccess_jd(jd_tv5);
			break;
		case R.id.jd_tv6:
			netAccess_jd(jd_tv6);
			break;
		default:
			break;
		}
		
		v.setEnabled(true);
	}

	@Override
	public void onDropDown() {
		doNetTop();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position counts the list's first row, which is not a project here, so one is subtracted
		// to index tangsq_data; the project id goes to the detail screen as the "id" extra.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		Intent intent = new Intent(this,ProjectDetailActivity.class);
		intent.putExtra("id", tangsq_data.get(position-1).getId());
	    this.startActivity(intent);		
	}
	
	/**
	 * Builds the city popup from its layout and keeps the option rows as fields so onClick can
	 * match them by id. It spans the screen width and its dismiss listener does nothing.
	 */
	public void initPop() {
		View view = getLayoutInflater().inflate(R.layout.selector_city, null);
		tv1 = (TextView) view.findViewById(R.id.tv1);
		tv2 = (TextView) view.findViewById(R.id.tv2);
		tv3 = (TextView) view.findViewById(R.id.tv3);
		tv4 = (TextView) view.findViewById(R.id.tv4);
		tv5 = (TextView) view.findViewById(R.id.tv5);
		tv6 = (TextView) view.findViewById(R.id.tv6);
		tv7 = (TextView) view.findViewById(R.id.tv7);
		
		tv1.setOnClickListener(this);
		tv2.setOnClickListener(this);
		tv3.setOnClickListener(this);
		tv4.setOnClickListener(this);
		tv5.setOnClickListener(this);
		tv6.setOnClickListener(this);
		tv7.setOnClickListener(this);
		
		popupWindow_dq = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Being focusable with a background set lets the popup close when touched outside it.
		popupWindow_dq.setFocusable(true);
		// 设置背景透明
		popupWindow_dq.setBackgroundDrawable(new BitmapDrawable());
		
		popupWindow_dq.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				
			}
		});

	}
	/**
	 * Builds the category popup the same way as initPop, with fourteen option rows.
	 */
	public void initPop_lb() {
		View view = getLayoutInflater().inflate(R.layout.selector_category_pro, null);
		lb_tv1 = (TextView) view.findViewById(R.id.lb_tv1);
		lb_tv2 = (TextView) view.findViewById(R.id.lb_tv2);
		lb_tv3 = (TextView) view.findViewById(R.id.lb_tv3);
		lb_tv4 = (TextView) view.findViewById(R.id.lb_tv4);
		lb_tv5 = (TextView) view.findViewById(R.id.lb_tv5);
		lb_tv6 = (TextView) view.findViewById(R.id.lb_tv6);
		lb_tv7 = (TextView) view.findViewById(R.id.lb_tv7);
		lb_tv8 = (TextView) view.findViewById(R.id.lb_tv8);
		lb_tv9 = (TextView) view.findViewById(R.id.lb_tv9);
		lb_tv10 = (TextView) view.findViewById(R.id.lb_tv10);
		lb_tv11 = (TextView) view.findViewById(R.id.lb_tv11);
		lb_tv12 = (TextView) view.findViewById(R.id.lb_tv12);
		lb_tv13 = (TextView) view.findViewById(R.id.lb_tv13);
		lb_tv14 = (TextView) view.findViewById(R.id.lb_tv14);
		
		lb_tv1.setOnClickListener(this);
		lb_tv2.setOnClickListener(this);
		lb_tv3.setOnClickListener(this);
		lb_tv4.setOnClickListener(this);
		lb_tv5.setOnClickListener(this);
		lb_tv6.setOnClickListener(this);
		lb_tv7.setOnClickListener(this);
		lb_tv8.setOnClickListener(this);
		lb_tv9.setOnClickListener(this);
		lb_tv10.setOnClickListener(this);
		lb_tv11.setOnClickListener(this);
		lb_tv12.setOnClickListener(this);
		lb_tv13.setOnClickListener(this);
		lb_tv14.setOnClickListener(this);
		
		popupWindow_lb = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow_lb.setFocusable(true);
		// 设置背景透明
		popupWindow_lb.setBackgroundDrawable(new BitmapDrawable());
		
		popupWindow_lb.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				
			}
		});
	}
	/**
	 * Builds the phase popup the same way as initPop, with six option rows.
	 */
	public void initPop_jd() {
		View view = getLayoutInflater().inflate(R.layout.selector_phase, null);
		jd_tv1 = (TextView) view.findViewById(R.id.jd_tv1);
		jd_tv2 = (TextView) view.findViewById(R.id.jd_tv2);
		jd_tv3 = (TextView) view.findViewById(R.id.jd_tv3);
		jd_tv4 = (TextView) view.findViewById(R.id.jd_tv4);
		jd_tv5 = (TextView) view.findViewById(R.id.jd_tv5);
		jd_tv6 = (TextView) view.findViewById(R.id.jd_tv6);
		
		jd_tv1.setOnClickListener(this);
		jd_tv2.setOnClickListener(this);
		jd_tv3.setOnClickListener(this);
		jd_tv4.setOnClickListener(this);
		jd_tv5.setOnClickListener(this);
		jd_tv6.setOnClickListener(this);
		
		popupWindow_jd = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow_jd.setFocusable(true);
		// 设置背景透明
		popupWindow_jd.setBackgroundDrawable(new BitmapDrawable());
		
		popupWindow_jd.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				
			}
		});
	}
	
}

/*
 * Shows a tutor's card with its question-and-comment thread, and posts new questions to it. doTask
 * picks the request by how many arguments it gets: none loads the tutor detail, one loads a page
 * of comments, and two posts the text in the input bar. A single callback tells the replies apart
 * through the isAddCommend and isCommend flags. isAccessNet blocks any new request until the
 * previous callback has run. onCreate starts with the detail request, and its callback then asks
 * for the comment list, so the comments load after the card.
 */
package com.lormerel.lane.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lormerel.lane.R;
import com.lormerel.lane.activity.base.TBaseFragmentActivity;
import com.lormerel.lane.adapter.CommentAdapter;
import com.lormerel.lane.application.AppData;
import com.lormerel.lane.entity.Commend;
import com.lormerel.lane.net.ImageUrl;
import com.lormerel.lane.net.RefreshInter;
import com.lormerel.lane.net.RequestTask;
import com.lormerel.lane.net.RequestUrl;
import com.lormerel.lane.util.MyMethod;
import com.lormerel.lane.util.WebUtil;
import com.lormerel.lane.view.RoundImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import zovl.zhongguanhua.httphelper.RemoteImageHelper;
import zovl.zhongguanhua.showimage.activity.ShowImageActivity;

public class IEDaosiDetailActivtiy extends TBaseFragmentActivity implements
		View.OnClickListener {
	private WebView ctlm_tzbook_jj;
	private TextView ctlm_tzbook, ctlm_name, ctlm_city, ctlm_cpn, ctlm_zw,
			ctlm_tzed, ctlm_gzly;
	private RemoteImageHelper remoteImageHelper = new RemoteImageHelper();
	private RoundImageView contact_header;
	private int a_id;// 导师的id
	/**
	 * Backing list shared with gfAdapter; parsing and posting append to it in place, so the
	 * adapter only needs notifyDataSetChanged.
	 */
	private List<Commend> commend_data = new ArrayList<Commend>();;
	private ListView pl_lv;
	private EditText cb_edit;

	/**
	 * Set when a request starts and cleared at the top of the callback; while it is true, doTask
	 * ignores every call, including send taps.
	 */
	private boolean isAccessNet = false;
	/**
	 * Marks that the pending reply is a comment page; cleared as soon as the callback consumes it.
	 */
	private boolean isCommend = false;
	private boolean isAddCommend = false;

	/**
	 * The single in-flight request; each branch of doTask cancels it if it is still running before
	 * replacing it.
	 */
	private RequestTask task;
	/**
	 * Created only by the detail branch and reused without clearing by the list and post branches,
	 * so those rely on the detail request having run first.
	 */
	private Map<String, Object> reqMap;
	private CommentAdapter gfAdapter;
	/**
	 * pageNum stays 1 in this file, so the list request asks for the first ten comments.
	 */
	private int pageSize = 10;
	private int pageNum = 1;
	private ScrollView scrollview;
	private SimpleDateFormat format;
	/**
	 * Full avatar URL of the tutor, set once the detail reply is parsed; until then it is empty
	 * and tapping the header does nothing.
	 */
	private String picture;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ie_ds_detail);
		format=new SimpleDateFormat("yyyy:MM:dd:HH:mm");
		initActionBar();
		// Defaults to 1 when the extra is missing; the detail branch reads the same extra again
		// instead of this field.
		a_id = getIntent().getIntExtra("i_id", 1);
		initUI();
		doTask();
	}

	private void initActionBar() {
		TextView ab_tittle = (TextView) this.findViewById(R.id.actionbar_tittle);
		ab_tittle.setText("导师名片");
	}

	public void initUI() {
		contact_header = (RoundImageView) this.findViewById(R.id.ie_ds_detail_pic);
		scrollview = (ScrollView) this.findViewById(R.id.ie_scroll);
		ctlm_tzbook_jj = (WebView) this.findViewById(R.id.ctlm_tzbook_jj);
		ctlm_tzbook = (TextView) this.findViewById(R.id.ctlm_tzbook);
		ctlm_name = (TextView) this.findViewById(R.id.ctlm_name);
		ctlm_city = (TextView) this.findViewById(R.id.ctlm_city);
		ctlm_cpn = (TextView) this.findViewById(R.id.ctlm_cpn);
		ctlm_zw = (TextView) this.findViewById(R.id.ctlm_zw);
		ctlm_tzed = (TextView) this.findViewById(R.id.ctlm_tzed);
		ctlm_gzly = (TextView) this.findViewById(R.id.ctlm_gzly);
		pl_lv = (ListView) this.findViewById(R.id.pl_lv);
		cb_edit = (EditText) this.findViewById(R.id.commend_bar_edit);
		cb_edit.setHint("在线提问");
		TextView cb_send = (TextView) this.findViewById(R.id.commend_bar_send);
		cb_send.setOnClickListener(this);
		gfAdapter = new CommentAdapter(commend_data, this);
		pl_lv.setAdapter(gfAdapter);
		contact_header.setOnClickListener(this);
	}

	@Override
	public void doTask(Object... objects) {
		if (!isAccessNet && MyMethod.hasInternet(this)) {
			// Two arguments: post the trimmed input as a type 7 comment on this tutor.
			if (objects.length == 2) {// 添加评论
				isAddCommend = true;
				reqMap.put("p_id", spUtil.getInt("p_id", 0));
				reqMap.put("p_type", spUtil.getInt("loginP_type", 0));
				reqMap.put("description", cb_edit.getText().toString().trim());
				reqMap.put("time",format.format(new Date()));
				reqMap.put("type", "7");
				reqMap.put("c_id", String.valueOf(a_id));
				isAccessNet = true;
				if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
					task.cancel(true);
				}
				task = new RequestTask(reqMap, "POST",
						getRefreshInter(), RequestUrl.getUrl()
								.comment_addComment());
				task.execute();
			} else if (objects.length == 1) {// 评论列表
				// One argument: ask for the type 7 comments attached to this tutor id.
				reqMap.put("commentTypeId", a_id);
				reqMap.put("commentType", 7);
				reqMap.put("pageNum", pageNum);
				reqMap.put("pageSize", pageSize);
				isAccessNet = true;
				if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
					task.cancel(true);
				}
				// Set before execute so the callback parses the reply as a comment page.
				isCommend = true;
				task = new RequestTask(reqMap, "POST",
						getRefreshInter(), RequestUrl.getUrl()
								.comment_listComment());
				task.execute();
			} else {// 导师名片
				isAccessNet = true;
				// The first call creates the map; later calls clear it so only t_id is sent.
				if (reqMap == null) {
					reqMap = new HashMap<String, Object>();
				}
				reqMap.clear();
				reqMap.put("t_id", getIntent().getIntExtra("i_id", 1));

				if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
					task.cancel(true);
				}
				task = new RequestTask(reqMap, "POST",
						getRefreshInter(), RequestUrl.getUrl()
								.tutor_detailOfTutor());
				task.execute();
			}
		}
	}

	@Override
	public RefreshInter getRefreshInter() {
		return new RefreshInter() {

			@Override
			public void callback(Object resultJson) {
				// Cleared first so that the doTask(1) issued further down is not blocked by the
				// guard.
				isAccessNet = false;
				MyMethod.LOGCAT(getClass(), resultJson.toString());
				// An empty reply only shows a toast; processing goes on, and the JSON parsing
				// below falls into its catch.
				if (resultJson.toString().trim().equals("")) {
					MyMethod.showToast(IEDaosiDetailActivtiy.this, "连接失败");
				}
				// The post flag is checked before the list flag; only one is set at a time because
				// isAccessNet allows a single request.
				if (isAddCommend) {
					isAddCommend = false;
					try {
						String flag = new JSONObject(resultJson.toString())
								.get("FLAG").toString();
						// Accepts FLAG only when its string form is "true"; any other value or a
						// missing key shows the failure toast.
						if (flag.equals("true") || flag.equals(true)) {
							// Builds the new entry locally from the logged-in user instead of
							// reloading the list; its icon is the login's cached picture, which
							// IEGrActivtiy sets.
							Commend c = new Commend();
							c.setCommend_name(AppData.getInstance().getLogin()
									.getName());
							c.setComment_icon(AppData.getInstance().getLogin()
									.getPic());
							c.setCommend_time(new SimpleDateFormat(
									"yyyy-MM-dd HH:mm:ss").format(new Date()));
							c.setComment_content(cb_edit.getText().toString());
							c.setCommend_count(1);
							c.setP_id(AppData.getInstance().getLogin().getP_id());
							c.setP_type(AppData.getInstance().getLogin()
									.getP_type());
							commend_data.add(c);
							gfAdapter.notifyDataSetChanged();
							MyMethod.setListViewHeightBasedOnChildren(pl_lv);
							pl_lv.setSelection(commend_data.size());
							// Posted so the scroll runs after the new list height has been laid
							// out; scrolling at once could stop short of the new row.
							new Handler().post(new Runnable() {
								@Override
								public void run() {
									scrollview.fullScroll(ScrollView.FOCUS_DOWN);
								}
							});
							// Cleared only after the new entry has copied its text.
							cb_edit.setText("");
						} else {
							MyMethod.showToast(IEDaosiDetailActivtiy.this, "评论失败");
						}
					} catch (Exception ex) {
						MyMethod.showToast(IEDaosiDetailActivtiy.this, "评论失败");
					}
					((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
							.toggleSoftInput(0,
									InputMethodManager.HIDE_NOT_ALWAYS);
				} else if (isCommend) {
					isCommend = false;
					jsonCommendData(resultJson.toString());
				} else {
					// With neither flag set, this is the tutor-detail reply; the comment list is
					// requested afterwards whether or not parsing succeeded.
					jsoData(resultJson);
					doTask(1);
				}
			}

			/**
			 * 分析json数据
			 * 
			 * @param resultJson
			 */
			private void jsoData(Object resultJson) {
				// Each field is read with get, which throws when a key is absent, so one missing
				// key leaves the whole card blank and only prints the exception.
				try {
					JSONObject jo = new JSONObject(resultJson.toString())
							.getJSONObject("tutor");
					String city = jo.get("city").toString();
					String company = jo.get("company").toString();
					String description = jo.get("description").toString();
					String field = jo.get("field").toString();
					String education = jo.get("education").toString();
					String name = jo.get("name").toString();
					picture = jo.get("picture").toString();
					String position = jo.get("position").toString();
					String introduction = jo.get("introduction")
							.toString();
					jo.getInt("id");

					// 显示到界面
					ctlm_name.setText(name);
					ctlm_cpn.setText(company);
					ctlm_zw.setText(position);
					ctlm_city.setText(city);
					ctlm_tzed.setText(education);
					ctlm_gzly.setText(field);
					ctlm_tzbook.setText(introduction);
					new WebUtil().initWebView(IEDaosiDetailActivtiy.this, ctlm_tzbook_jj,
							description);
					// Stored with the tutor image base prefix so onClick opens the same full URL
					// the header loads.
					picture=new ImageUrl().tutorUrl()+picture;
					remoteImageHelper.loadImage(contact_header, picture);// 显示头像
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		};
	}

	@Override
	public void onClick(View v) {
		// Disabled while the click is handled and re-enabled at the end.
		v.setEnabled(false);
		switch (v.getId()) {
		case R.id.commend_bar_send:
			// Whitespace-only input sends nothing; the arguments 1, 2 matter only by their count,
			// which selects the post branch.
			if (!cb_edit.getText().toString().trim().equals("")) {
				doTask(1, 2);
			}
			break;
		case R.id.ie_ds_detail_pic:
			if(!TextUtils.isEmpty(picture)){
				ShowImageActivity.show(this, picture);
			}
			break;
		default:
			break;
		}
		v.setEnabled(true);
	}

	/**
	 * Appends each entry of the comments array to commend_data; an empty array changes nothing,
	 * and a failure partway keeps the entries added so far without refreshing the adapter.
	 */
	public void jsonCommendData(String str) {
		try {
			JSONArray ja = new JSONObject(str.toString())
					.getJSONArray("comments");
			if (ja.length() > 0) {
				for (int i = 0; i < ja.length(); i++) {
					JSONObject jobb = ja.getJSONObject(i);
					Commend c = new Commend();
					c.setCommend_count(jobb.getInt("great"));
					String name = jobb.get("name").toString();
					// A JSON null reads back as the string "null", so it becomes empty text; the
					// same check repeats for the fields below.
					if (name == null || name.equals(null)
							|| name.equals("null")) {
						name = "";
					}
					// 评论者头像，不覆盖导师头像
					String picture = jobb.get("picture").toString();
					if (picture==null||picture.equals(null)||picture.equals("null")) {
						picture="";
					}
					String time = jobb.get("addTime").toString();
					if (time==null||time.equals(null)||time.equals("null")) {
						time="";
					}
					String description = jobb.get("description").toString();
					if (description==null||description.equals(null)||description.equals("null")) {
						description="";
					}
					c.setId(jobb.getInt("id"));
					c.setP_id(jobb.getInt("p_id"));
					c.setP_type(jobb.getInt("p_type"));
					// The server address is prefixed even to an empty picture, so such an entry
					// gets just the address as its icon.
					picture=RequestUrl.ip+picture;
					c.setCommend_name(name);
					c.setComment_icon(picture);
					c.setCommend_time(time);
					c.setComment_content(description);
					commend_data.add(c);
				}
				// initUI always sets the adapter, so this normally takes the else branch and only
				// refreshes and re-measures the list.
				if (gfAdapter == null) {
					gfAdapter = new CommentAdapter(commend_data,
							IEDaosiDetailActivtiy.this);
					pl_lv.setAdapter(gfAdapter);
					MyMethod.setListViewHeightBasedOnChildren(pl_lv);
				} else {
					gfAdapter.notifyDataSetChanged();
					MyMethod.setListViewHeightBasedOnChildren(pl_lv);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}

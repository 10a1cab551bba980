/*
 * Displays one base location's details, fetched for the id in the intent's "id" extra, with its
 * comment list, and lets the user post a comment, open the picture full screen or share the entry.
 * onCreate binds the views and calls doTask with no arguments. The number of arguments picks which
 * POST request is sent, and every reply comes back through the RefreshInter callback. That
 * callback routes each reply by the isAddCommend and isCommend flags; the detail reply fills the
 * views and then starts the comment list request with doTask(1). The isAccessNet flag blocks new
 * requests until the pending reply arrives. URLDrawable, getOptionsCache and getDefaultImageBounds
 * supply a placeholder drawable, image loader options and screen-based bounds.
 */
package com.lormerel.lane.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lormerel.lane.R;
import com.lormerel.lane.activity.base.TBaseFragmentActivity;
import com.lormerel.lane.adapter.CommentAdapter;
import com.lormerel.lane.application.AppData;
import com.lormerel.lane.contants.LAContants;
import com.lormerel.lane.entity.Commend;
import com.lormerel.lane.net.ImageUrl;
import com.lormerel.lane.net.RefreshInter;
import com.lormerel.lane.net.RequestTask;
import com.lormerel.lane.net.RequestUrl;
import com.lormerel.lane.util.MyMethod;
import com.lormerel.lane.util.ShareFunc;
import com.lormerel.lane.util.Utils;
import com.lormerel.lane.util.WebUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMSsoHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import zovl.zhongguanhua.showimage.activity.ShowImageActivity;

public class JidiDetailActivity extends TBaseFragmentActivity implements View.OnClickListener
{
	private TextView cxgfdetail_title, cxgfdetail_time;
	private WebView  cxgfdetail_content;
	private EditText cb_edit;
	private ImageView contact_iv;
	/**
	 * While it is true, doTask does nothing, and only the response callback sets it back to
	 * false.
	 */
	private boolean isAccessNet = false;
	private List<Commend> commend_data;
	/**
	 * Set by both the comment list and the add-comment requests and never cleared here, so after
	 * the first comment request every later reply that is not an add-comment reply is parsed as a
	 * comment list.
	 */
	private boolean isCommend = false;
	/**
	 * True from sending a comment until its reply is handled; the callback checks it before
	 * isCommend, so that reply is read as a FLAG result.
	 */
	private boolean isAddCommend = false;
	private boolean isApplyJoin = false;
	private RequestTask task;
	/**
	 * Sent with the comment list request; nothing here changes it, so only page 1 of at most
	 * pageSize (10) comments is requested.
	 */
	private int pageNum = 1;
	private int pageSize = 10;
	private SimpleDateFormat format;
	private Map<String, Object> reqMap;
	private ListView pl_lv;
	private TextView jd_lb,jd_dd;
	private CommentAdapter gfAdapter;
	private ScrollView scrollview;
	private RelativeLayout iecxgf_detail_share;
	private UMSocialService mController;
	/**
	 * Id of the shown entry, with 1 as the default when the extra is absent; it is sent as b_id,
	 * commentTypeId, c_id or a_id depending on the request.
	 */
	private int a_id;
	/**
	 * Null until the detail reply is parsed, then the full image URL; the image and share clicks
	 * test it, so they do nothing before that.
	 */
	String picture;
	private String introduction;
	private String name;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		/** 使用SSO授权必须添加如下代码 */
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
		if (ssoHandler != null)
		{
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ie_jd_detail);
		initActionBar();
		mController=Utils.mController;
		// Pattern for the "time" field sent with a new comment; the locally shown comment uses a
		// separate dash-separated pattern.
		format = new SimpleDateFormat("yyyy:MM:dd:HH:mm");
		iecxgf_detail_share = (RelativeLayout) findViewById(R.id.actionbar_share);
		a_id = getIntent().getIntExtra("id", 1);
		// initUI must run before initAdapter, which needs pl_lv and the commend_data list created
		// here.
		initUI();
		initAdapter();
		// No arguments selects the detail request branch.
		doTask();
	}

	/**
	 * 初始化actionBar
	 */
	private void initActionBar()
	{
		TextView ab_tittle = (TextView) findViewById(R.id.actionbar_tittle);
		RelativeLayout ab_share = (RelativeLayout) findViewById(R.id.actionbar_share);
		// The scroll view is looked up here, and the callback later uses it to scroll to the
		// newest comment.
		scrollview = (ScrollView) findViewById(R.id.jd_scrollview);
		ab_tittle.setText("孵化基地详情");
		ab_share.setVisibility(View.VISIBLE);
		ab_share.setOnClickListener(this);
		initCommentBar();
	}

	/**
	 * 初始化评论框
	 */
	private void initCommentBar()
	{
		cb_edit = (EditText) findViewById(R.id.commend_bar_edit);
		TextView cb_send = (TextView) findViewById(R.id.commend_bar_send);
		cb_send.setOnClickListener(this);
	}

	public void initAdapter()
	{
		// The adapter wraps the same commend_data list that the callback and jsonCommendData
		// append to, so notifyDataSetChanged is enough to show new rows.
		gfAdapter = new CommentAdapter(commend_data,this);
		pl_lv.setAdapter(gfAdapter);
	}

	/**
	 * 初始化UI
	 * 
	 * @uiThread
	 */
	public void initUI()
	{
		commend_data = new ArrayList<Commend>();
		iecxgf_detail_share = (RelativeLayout) findViewById(R.id.actionbar_share);
		cxgfdetail_title = (TextView) findViewById(R.id.cxgfdetail_title);
		cxgfdetail_time = (TextView) findViewById(R.id.cxgfdetail_time);
		contact_iv = (ImageView) findViewById(R.id.contact_img);
		cxgfdetail_content = (WebView) findViewById(R.id.webview_content);
		pl_lv = (ListView) findViewById(R.id.pl_lv);
		jd_dd = (TextView) findViewById(R.id.jd_dd);
		jd_lb = (TextView) findViewById(R.id.jd_lb);
		iecxgf_detail_share.setOnClickListener(this);
		contact_iv.setOnClickListener(this);
	}

	/**
	 * The argument count selects the request, not the argument values: three sends an
	 * apply-to-join request, two posts the text in cb_edit, one lists comments, and none loads the
	 * base detail. For example, onClick calls doTask(1, 2), which has length 2 and so posts the
	 * comment. Each branch clears the shared reqMap, sets isAccessNet and starts a new
	 * RequestTask. Nothing happens while a request is pending or when MyMethod.hasInternet reports
	 * no network.
	 */
	@Override
	public void doTask(Object... values)
	{
		// 先判断是否有网络
		if (!isAccessNet && MyMethod.hasInternet(this))
		{
			if (reqMap == null)
			{
				reqMap = new HashMap<String, Object>();
			}
			reqMap.clear();
			if (values.length == 3)
			{
				// 申请加入
				isApplyJoin = true;
				reqMap.put("p_id", spUtil.getInt("p_id", 0));
				reqMap.put("p_type", spUtil.getInt("loginP_type", 0));
				reqMap.put("a_id", String.valueOf(a_id));
				isAccessNet = true;
				// A still-running earlier task is cancelled before its reference is replaced.
				if (task != null && task.getStatus() == AsyncTask.Status.RUNNING)
				{
					task.cancel(true);
				}
				task = new RequestTask(reqMap, "POST", getRefreshInter(), RequestUrl.getUrl().applyJoinActivity());
				task.execute();
			} else if (values.length == 2)
			{
				isAddCommend = true;
				reqMap.put("p_id", spUtil.getInt("p_id", 0));
				reqMap.put("p_type", spUtil.getInt("loginP_type", 0));
				// onClick only gets here when the trimmed text is not empty.
				reqMap.put("description", cb_edit.getText().toString().trim());
				reqMap.put("time", format.format(new Date()));
				// The add request sends this as the string "3", while the list request below sends
				// commentType as the integer 3.
				reqMap.put("type", "3");
				reqMap.put("c_id", String.valueOf(a_id));
				// 设置为正在访问网络
				isAccessNet = true;
				if (task != null && task.getStatus() == AsyncTask.Status.RUNNING)
				{
					task.cancel(true);
				}
				isCommend = true;
				task = new RequestTask(reqMap, "POST", getRefreshInter(), RequestUrl.getUrl().comment_addComment());
				task.execute();
			} else if (values.length == 1)
			{
				reqMap.put("commentTypeId", a_id);
				reqMap.put("commentType", 3);
				reqMap.put("pageNum", pageNum);
				reqMap.put("pageSize", pageSize);
				// 设置为正在访问网络
				isAccessNet = true;
				if (task != null && task.getStatus() == AsyncTask.Status.RUNNING)
				{
					task.cancel(true);
				}
				isCommend = true;
				task = new RequestTask(reqMap, "POST", getRefreshInter(), RequestUrl.getUrl().listComment());
				task.execute();
			} else
			{
				// The detail request is keyed by b_id.
				reqMap.put("b_id", a_id);
				// 设置为正在访问网络
				isAccessNet = true;
				if (task != null && task.getStatus() == AsyncTask.Status.RUNNING)
				{
					task.cancel(true);
				}
				task = new RequestTask(reqMap, "POST", getRefreshInter(), RequestUrl.getUrl().baseLocation_detailOfBaseLocation());
				task.execute();
			}
		}
	}

	@Override
	public RefreshInter getRefreshInter()
	{
		// A new callback object is created per request, but all of them share the activity's
		// flags, so the branch is picked by flag state when the reply arrives, not by which
		// request was sent.
		return new RefreshInter()
		{
			@Override
			public void callback(Object resultJson)
			{
				// Cleared first so that doTask(1) further down can start the comment request.
				isAccessNet = false;
				MyMethod.LOGCAT(getClass(), resultJson.toString());
				// 如果网络有错
				if (resultJson.toString().trim().equals(""))
				{
					MyMethod.showToast(JidiDetailActivity.this, "连接失败");
				} else
				{
					if (isAddCommend)
					{
						isAddCommend = false;

						// 获取JSON对象FLAG
						try
						{
							// get().toString() turns a JSON boolean true into "true", so the
							// string comparison matches FLAG whether it was sent as a boolean or a
							// string.
							String flag = new JSONObject(resultJson.toString()).get("FLAG").toString();
							if (flag.equals("true") || flag.equals(true))
							{
								// On success the comment is built locally from the logged-in
								// user's data instead of reloading the list from the server.
								Commend c = new Commend();
								c.setCommend_name(AppData.getInstance().getLogin().getName());
								c.setComment_icon(AppData.getInstance().getLogin().getPic());
								c.setCommend_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
								// The text is read from the box when the reply arrives, not when
								// Send was pressed, and it is cleared once the comment is shown.
								c.setComment_content(cb_edit.getText().toString());
								c.setCommend_count(1);
								c.setP_id(AppData.getInstance().getLogin().getP_id());
								c.setP_type(AppData.getInstance().getLogin().getP_type());
								commend_data.add(c);
								gfAdapter.notifyDataSetChanged();
								MyMethod.setListViewHeightBasedOnChildren(pl_lv);
								// 将listview的焦点移到最下方
								pl_lv.setSelection(commend_data.size());
								// Posting the scroll defers it until this callback has finished
								// and the list changes above have been applied.
								new Handler().post(new Runnable()
								{
									public void run()
									{
										scrollview.fullScroll(View.FOCUS_DOWN);
									}
								});
								cb_edit.setText("");
							} else
							{
								MyMethod.showToast(JidiDetailActivity.this, "评论失败");
							}
						} catch (Exception e)
						{
							MyMethod.showToast(JidiDetailActivity.this, "评论失败");
						}

						// 切换键盘显示状态
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
					} else if (isCommend)
					{
						jsonCommendData(resultJson.toString());
					} else
					{
						jsonDsData(resultJson.toString());
						// 加载资源结束后加载评论数据
						doTask(1);
					}
				}
			}
		};
	}

	/**
	 * 解析json数据，为commendlist赋值
	 * 
	 * @param json
	 *            json数据
	 */
	public void jsonCommendData(String json)
	{

		// Rows are appended to commend_data rather than replacing it, so each list reply adds
		// after the existing rows. Each get call throws on a missing key, so a malformed row ends
		// parsing in the catch block, leaving rows already added in the list without notifying the
		// adapter.
		JSONArray array;
		try
		{
			array = new JSONObject(json.toString()).getJSONArray("comments");
			// 对象不为空再进行操作
			if (null != array && array.length() > 0)
			{
				for (int i = 0; i < array.length(); i++)
				{
					JSONObject obb = array.getJSONObject(i);
					Commend c = new Commend();
					c.setCommend_count(obb.getInt("great"));
					String name = obb.get("name").toString();
					// For a JSON null, JSONObject.get returns JSONObject.NULL, whose toString is
					// "null"; this check and the three after it map that text to an empty string.
					if (name == null || name.equals(null) || name.equals("null"))
					{
						name = "";
					}
					
					String pictrue = obb.get("picture").toString();
					if (pictrue == null || pictrue.equals(null) || pictrue.equals("null"))
					{
						pictrue = "";
					}
					
					String time = obb.get("addTime").toString();
					if (time == null || time.equals(null) || time.equals("null"))
					{
						time = "";
					}
					
					String description = obb.get("description").toString();
					if (description == null || description.equals(null) || description.equals("null"))
					{
						description = "";
					}
					
					c.setId(obb.getInt("id"));
					c.setP_id(obb.getInt("p_id"));
					c.setP_type(obb.getInt("p_type"));
					
					// The server supplies a path; the host prefix is added even when the path is
					// empty.
					pictrue = RequestUrl.ip + pictrue;
					c.setCommend_name(name);
					c.setComment_icon(pictrue);
					c.setCommend_time(time);
					c.setComment_content(description);
					commend_data.add(c);
				}
				// 第一次加载评论数据，或刷新其他数据
				if (gfAdapter == null)
				{
					gfAdapter = new CommentAdapter(commend_data,JidiDetailActivity.this);
					pl_lv.setAdapter(gfAdapter);
					MyMethod.setListViewHeightBasedOnChildren(pl_lv);
				}
				// 获取评论数据
				else
				{
					gfAdapter.notifyDataSetChanged();
					MyMethod.setListViewHeightBasedOnChildren(pl_lv);
				}
			}
			// array为空则不做后续操作
			else
			{
				return;
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 解析json数据，为基地详情赋值
	 * 
	 * @param json
	 *            json数据
	 */
	public void jsonDsData(String json)
	{
		JSONObject object;
		try
		{
			// Fills category, location and title, stores introduction and name for sharing, loads
			// the picture and passes the description to WebUtil for the web view; any parse
			// failure is only printed, leaving later fields unset.
			object = new JSONObject(json.toString()).getJSONObject("baseLocation");
			jd_lb.setText(object.getString("category"));
			jd_dd.setText(object.getString("location"));
			String description = object.get("description").toString();
			if(description == null || description.equals(null) || description.equals("null"))
			{
				description = "";
			}
			
			object.getInt("id");
			
			introduction = object.get("introduction").toString();
			if (introduction == null || introduction.equals(null) || introduction.equals("null"))
			{
				introduction = "";
			}
			
			name = object.get("name").toString();
			if (name == null || name.equals(null) || name.equals("null"))
			{
				name = "";
			}
			
			picture = object.get("picture").toString();
			if (picture == null || picture.equals(null) || picture.equals("null"))
			{
				picture = "";
			}
			// After this, picture is never empty, even when the server sent null: the "null" text
			// becomes "" and the base URL is still prepended. That unlocks the image and share
			// clicks.
			picture = new ImageUrl().baseLocationUrl() +picture;
			ImageLoader.getInstance().displayImage(picture, contact_iv, getDefaultOptions(), getListener());
			cxgfdetail_title.setText(name);
			try {
				new WebUtil().initWebView(this, cxgfdetail_content,description);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v)
	{
		// 处理期间禁用按钮，防止多次点击
		v.setEnabled(false);
		switch (v.getId())
		{
		case R.id.commend_bar_send:
			if (!cb_edit.getText().toString().trim().equals(""))
			{
				// 发评论
				doTask(1, 2);
			}
			break;
		case R.id.contact_img:
			if (!TextUtils.isEmpty(picture)) {
				// picture holds the full URL built in jsonDsData.
				ShowImageActivity.show(this, picture);
			}
			break;
		case R.id.actionbar_share:
			// Likewise nothing is shared before the detail reply has been parsed.
			if (!TextUtils.isEmpty(picture)) {
				// The share link is LAContants.jdShareUrl followed by the numeric id, so id 12
				// appends "12".
				ShareFunc.getInstance().openShare(JidiDetailActivity.this,new UMImage(JidiDetailActivity.this, picture), introduction,name, LAContants.jdShareUrl+a_id);
			}
			break;
		default:
			break;
		}
		// The view is enabled again as soon as onClick returns, before any reply, since doTask
		// only starts an asynchronous task; repeated requests are held back by isAccessNet
		// instead.
		v.setEnabled(true);
	}

				/**
				 * A BitmapDrawable sized to the box from getDefaultImageBounds that draws only its
				 * wrapped drawable, initially the launcher icon as a placeholder. As a non-static
				 * inner class it needs an activity instance. Exceptions while drawing are
				 * swallowed, so a failing drawable draws nothing.
				 */
				public class URLDrawable extends BitmapDrawable {
					// the drawable that you need to set, you could set the initial drawing
					// with the loading image if you need to
					protected Drawable drawable;

					public URLDrawable(Context context) {
						// The context must be an Activity because getDefaultImageBounds casts it
						// to one.
						setBounds(getDefaultImageBounds(context));
						//加载占位图
						try {
							drawable = context.getResources().getDrawable(R.drawable.ic_launcher);
							drawable.setBounds(getDefaultImageBounds(context));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					
					@Override
					public void draw(Canvas canvas) {
						try {
							if(drawable != null)
							{
								drawable.draw(canvas);						
							}
						} catch (Exception e) {
						}
					}
				}
				
				/**
				 * 加载URL里的图片的显示配置
				 */
				public static DisplayImageOptions getOptionsCache(int id) {
					DisplayImageOptions options;

					// An id of -1 means no placeholder, with memory and disk caching. Any other
					// value is used as the drawable shown while loading, for an empty URI and on
					// failure, with memory caching off. Both variants stretch to the exact size
					// and use RGB_565, which stores 2 bytes per pixel instead of the 4 used by
					// ARGB_8888 and has no alpha.
					if (id == -1) 
					{
						options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
								.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
								.bitmapConfig(Bitmap.Config.RGB_565).build();
					} else
					{

						options = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(true)
								.showImageOnLoading(id).showImageForEmptyUri(id).showImageOnFail(id)
								.imageScaleType(ImageScaleType.EXACTLY_STRETCHED).bitmapConfig(Bitmap.Config.RGB_565)
								.build();
					}

					return options;

				}

				
				
				public Rect getDefaultImageBounds(Context context)
				{
					Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
					int width = display.getWidth();
					// Height is 70% of the width in integer math, so width 1080 gives 756 and
					// width 720 gives 504.
					int height = width * 7 / 10;
					Rect bounds = new Rect(0, 0, width, height);
					return bounds;
				}

			
}

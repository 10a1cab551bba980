/*
 * Shows one offline activity: its title, time, place, category, picture and HTML description, a
 * comment list, a comment bar, a join button and sharing through the Umeng service. onCreate binds
 * the views and then calls doTask with no arguments to fetch the detail. Requests made here go
 * through doTask, where the number of arguments picks the endpoint, and every response comes back
 * to the RefreshInter built by getRefreshInter. That callback reads the flags isApplyJoin,
 * isAddCommend and isCommend to tell which request answered. The detail response goes to
 * jsonDsData and then starts a comment-list request; later responses go to jsonCommendData or to
 * the join and add-comment handlers.
 */
package com.lormerel.lane.activity;

import android.annotation.SuppressLint;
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
import android.widget.Button;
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
import com.lormerel.lane.dialog.SetJoinGrDialog;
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

/**
 * Suppresses lint's SimpleDateFormat warning for the two pattern-only formatters created below,
 * which use the device default locale.
 */
@SuppressLint("SimpleDateFormat")
public class IESportDetailActivity extends TBaseFragmentActivity implements
	View.OnClickListener {
    /**
     * 对控件进行声明，对变量进行声明
     */

    private WebView cxgfdetail_content;
    private TextView cxgfdetail_title;
    private TextView cxgfdetail_time;
    private TextView cxgfdetail_location;
    private TextView cxgfdetail_carary;
    private ImageView sport_iv;
    private CommentAdapter gfAdapter;
    private EditText cb_edit;
    private boolean isFirst = false;
    /**
     * Set when a comment-list or add-comment request starts and never reset in this class; after
     * that, any response that is not a join or add-comment result is parsed as a comment list.
     */
    private boolean isCommend = false;
    /**
     * Marks that the pending request posts a new comment; the callback clears it when it handles
     * that response.
     */
    private boolean isAddCommend = false;
    /**
     * Marks that the pending request is a join request; the callback clears it before parsing.
     */
    private boolean isApplyJoin = false;

    private ListView pl_lv;
    /**
     * Backing list shared with gfAdapter; comment pages and newly posted comments are only
     * appended to it.
     */
    private List<Commend> commend_data;
    /**
     * Colon-separated pattern used only for the time field sent with a new comment; the comment
     * time shown locally uses a separate dash-and-space pattern.
     */
    private SimpleDateFormat format;
    /**
     * Activity id from the launching Intent's "id" extra, or 1 when the extra is absent; used as
     * o_id, a_id or c_id in requests, in the share link and in the applied-state key.
     */
    private int a_id;

    private ScrollView scrollview;
    /**
     * True while a request is outstanding; set just before each task starts and cleared first
     * thing in the callback.
     */
    private boolean isAccessNet = false;
    private UMSocialService mController;
    /**
     * Filled by jsonDsData and passed to the share panel together with name; both stay empty until
     * the detail response arrives.
     */
    private String introduction = "";
    private String name = "";
    private Button join_bt;
    /**
     * Full image URL once jsonDsData adds the base URL to the server path; null before that, which
     * the image click checks with TextUtils.isEmpty.
     */
    private String picture_sp;
    /**
     * Reused for every request and cleared at the start of each doTask call, so a request carries
     * only the keys of its own branch.
     */
    private Map<String, Object> reqMap;
    private RequestTask task;
    /**
     * Neither value changes in this class, so the comment-list request asks for page 1 with 10
     * entries.
     */
    private int pageSize = 10;
    private int pageNum = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	// Passes the result to the Umeng SSO handler registered for this request code, so an
	// authorization started from the share panel can finish; codes with no handler are ignored.
	UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(
		requestCode);
	if (ssoHandler != null) {
	    ssoHandler.authorizeCallBack(requestCode, resultCode, data);
	}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);

	setContentView(R.layout.ie_sport_detail);

	initActionBar();

	// Umeng controller held statically in Utils; onActivityResult dereferences it.
	mController = Utils.mController;

	format = new SimpleDateFormat("yyyy:MM:dd:HH:mm");
	// 线下
	a_id = getIntent().getIntExtra("id", 1);

	// initUI must run before initAdapter: it creates commend_data and finds pl_lv, which
	// initAdapter hands to the adapter and the list.
	initUI();

	initAdapter();

	// No arguments selects the detail request; its response then starts the comment-list load.
	doTask();
    }

    private void initActionBar() {
	TextView ab_tittle = (TextView) findViewById(R.id.actionbar_tittle);
	scrollview = (ScrollView) findViewById(R.id.sport_scrollview);
	ab_tittle.setText("线下活动详情");

	RelativeLayout ab_share = (RelativeLayout) findViewById(R.id.actionbar_share);
	ab_share.setVisibility(View.VISIBLE);
	ab_share.setOnClickListener(this);

	initCommentBar();
    }

    private void initCommentBar() {
	cb_edit = (EditText) findViewById(R.id.commend_bar_edit);
	TextView cb_send = (TextView) findViewById(R.id.commend_bar_send);
	cb_send.setOnClickListener(this);
    }

    public void initAdapter() {
	gfAdapter = new CommentAdapter(commend_data, this);
	pl_lv.setAdapter(gfAdapter);
    }

    public void initUI() {
	commend_data = new ArrayList<Commend>();

	sport_iv = (ImageView) findViewById(R.id.sport_iv);
	cxgfdetail_title = (TextView) findViewById(R.id.cxgfdetail_title);
	cxgfdetail_time = (TextView) findViewById(R.id.cxgfdetail_time);
	cxgfdetail_location = (TextView) findViewById(R.id.cxgfdetail_location);
	cxgfdetail_carary = (TextView) findViewById(R.id.cxgfdetail_carary);
	cxgfdetail_content = (WebView) findViewById(R.id.webview_content);

	cb_edit = (EditText) findViewById(R.id.commend_bar_edit);

	pl_lv = (ListView) findViewById(R.id.pl_lv);
	
	join_bt = (Button) findViewById(R.id.join_bt);
	join_bt.setOnClickListener(this);
	
	// The joined state is stored per activity and user under "FLAGSPORTDETAIL" plus a_id plus the
	// login p_id, so a_id 12 with p_id 7 gives the key FLAGSPORTDETAIL127; the callback writes the
	// same key after a successful join.
	boolean isApplied = spUtil
		.getBoolean(
				"FLAGSPORTDETAIL" + a_id
						+ AppData.getInstance().getLogin().getP_id(),
				false);
	if (isApplied) {
	    join_bt.setText("报名以受理");
	    join_bt.setEnabled(false);
	    join_bt.setBackgroundResource(R.drawable.n_join_bg_select);
	} else {
	    join_bt.setText("活动报名");
	    join_bt.setEnabled(true);
	    join_bt.setOnClickListener(this);
	}
	
	sport_iv.setOnClickListener(this);
    }

    /**
     * 根据参数个数执行不同的请求
     * 0个	活动详情
     * 1个	评论列表
     * 2个	发表评论
     * 3个	活动报名（applyJoinActivity）
     * 4个	线下活动报名（applyJoinOutlineActivity）
     */
    @Override
    public void doTask(Object... params) {
	// While one request is pending, any further doTask call does nothing and gives no message.
	// The callback clears isAccessNet.
	if (!isAccessNet) {
	    // With no connection the call is dropped without a message and isAccessNet stays false.
	    if (MyMethod.hasInternet(this)) {
		if (reqMap == null) {
		    reqMap = new HashMap<String, Object>();
		}
		reqMap.clear();

		// Four arguments come from the join button; o_id is sent as a string here, while the
		// detail request sends it as an int.
		if (params.length == 4) {
		    isApplyJoin = true;
		    // p_id and p_type come from shared preferences and are 0 when no login was stored.
		    reqMap.put("p_id", spUtil.getInt("p_id", 0));
		    reqMap.put("p_type", spUtil.getInt("loginP_type", 0));

		    reqMap.put("o_id", String.valueOf(a_id));

		    isAccessNet = true;
		    // Cancels a still-running earlier task before the field is pointed at the new one.
		    if (task != null
			    && task.getStatus() == AsyncTask.Status.RUNNING) {
			task.cancel(true);
		    }
		    task = new RequestTask(reqMap, "POST", getRefreshInter(),
			    RequestUrl.getUrl()
				    .joinOutlineActivity_applyJoinOutlineActivity());
		    task.execute();
		}else if (params.length == 3) {
		    /**
		     * 活动报名
		     */
		    isApplyJoin = true;

		    reqMap.put("p_id", spUtil.getInt("p_id", 0));
		    reqMap.put("p_type", spUtil.getInt("loginP_type", 0));

		    // Sends a_id instead of o_id and posts to the general activity join endpoint; the
		    // click handler in this class passes four arguments, not three.
		    reqMap.put("a_id", String.valueOf(a_id));

		    isAccessNet = true;
		    if (task != null
			    && task.getStatus() == AsyncTask.Status.RUNNING) {
			task.cancel(true);
		    }
		    task = new RequestTask(reqMap, "POST", getRefreshInter(),
			    RequestUrl.getUrl().applyJoinActivity());
		    task.execute();
		}else if (params.length == 2) {
		    isAddCommend = true;
		    reqMap.put("p_id", spUtil.getInt("p_id", 0));
		    reqMap.put("p_type", spUtil.getInt("loginP_type", 0));

		    // The trimmed text is sent, while the callback later shows the untrimmed text of
		    // cb_edit in the local entry.
		    reqMap.put("description", cb_edit.getText().toString().trim());
		    reqMap.put("time", format.format(new Date()));
		    // Type "2" with c_id ties the comment to this activity; the list request pairs
		    // commentType 2 with commentTypeId in the same way.
		    reqMap.put("type", "2");
		    reqMap.put("c_id", String.valueOf(a_id));
		    isAccessNet = true;

		    if (task != null
			    && task.getStatus() == AsyncTask.Status.RUNNING) {
			task.cancel(true);
		    }
		    // Set here as well, so once the add-comment result is handled, later responses without
		    // a flag go to jsonCommendData.
		    isCommend = true;
		    task = new RequestTask(reqMap, "POST", getRefreshInter(),
			    RequestUrl.getUrl().comment_addComment());
		    task.execute();

		} else if (params.length == 1) {
		    reqMap.put("commentTypeId", a_id);
		    reqMap.put("commentType", 2);
		    reqMap.put("pageNum", pageNum);
		    reqMap.put("pageSize", pageSize);

		    isAccessNet = true;

		    if (task != null
			    && task.getStatus() == AsyncTask.Status.RUNNING) {
			task.cancel(true);
		    }
		    isCommend = true;
		    task = new RequestTask(reqMap, "POST", getRefreshInter(),
			    RequestUrl.getUrl().comment_listComment());
		    task.execute();
		} else {
		    // The detail request sends only o_id, as an int.
		    reqMap.put("o_id", a_id);
		    isAccessNet = true;

		    if (task != null
			    && task.getStatus() == AsyncTask.Status.RUNNING) {
			task.cancel(true);
		    }
		    task = new RequestTask(reqMap, "POST", getRefreshInter(),
			    RequestUrl.getUrl()
				    .outlineActivity_detailOfOutlineActivity());
		    task.execute();
		}
	    }
	}
    }

    @Override
    public RefreshInter getRefreshInter() {
	return new RefreshInter() {

	    @Override
	    public void callback(Object resultJson) {
		// Cleared before parsing so a follow-up request started from here, such as the comment
		// list, can get past doTask's guard.
		isAccessNet = false;

		// A blank result is shown as a connection failure, and the request flags are left as they
		// were.
		if (resultJson.toString().trim().equals("")) {
		    MyMethod.showToast(IESportDetailActivity.this, "连接失败");
		} else {
		    // A result that is exactly "yes" opens IEGrEditActivity; the SetJoinGrDialog opened
		    // from the join button is given this same callback.
		    if (resultJson.toString().equals("yes")) {
			Intent intent = new Intent(IESportDetailActivity.this,
				IEGrEditActivity.class);
			startActivity(intent);
		    }

		    // This block does not return, so the same response then reaches the add-comment,
		    // comment-list and detail chain below.
		    if (isApplyJoin) {
			isApplyJoin = false;

			try {
			    JSONObject json = new JSONObject(
				    resultJson.toString());
			    // FLAG is compared as text, so a JSON boolean true and the string "true" both
			    // count as success.
			    if (json.get("FLAG").toString().equals(
				    "true")) {
				join_bt.setText("已申请线下活动");
				MyMethod.showToast(IESportDetailActivity.this,
					"申请成功");
				join_bt.setBackgroundResource(R.drawable.n_join_bg_select);
				// Writes the key that initUI reads, so the button stays disabled on later visits.
				spUtil.saveBoolean(
					"FLAGSPORTDETAIL"
						+ a_id
						+ AppData.getInstance()
							.getLogin().getP_id(),
					true);
				join_bt.setEnabled(false);
			    } else {
				MyMethod.showToast(IESportDetailActivity.this,
					"申请失败");
			    }
			} catch (Exception ex) {
			    ex.printStackTrace();
			    MyMethod.showToast(IESportDetailActivity.this,
				    "申请失败");
			}
		    }

		    if (isAddCommend) {
			isAddCommend = false;
			try {
			    JSONObject json = new JSONObject(
				    resultJson.toString());
			    String res = json.get("FLAG").toString();

			    if (res.equals("true") || res.equals(true)) {
				// Builds the new entry from the login data instead of reloading the list; its
				// count is set to 1, while listed entries take theirs from the "great" field.
				Commend c = new Commend();
				c.setCommend_name(AppData.getInstance()
					.getLogin().getName());
				c.setComment_icon(AppData.getInstance()
					.getLogin().getPic());
				c.setCommend_time(new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss").format(new Date()));
				// The text is read from cb_edit before it is cleared at the end of this block;
				// changing the order would add an empty comment.
				c.setComment_content(cb_edit.getText()
					.toString());
				c.setCommend_count(1);
				c.setP_id(AppData.getInstance().getLogin()
					.getP_id());
				c.setP_type(AppData.getInstance().getLogin()
					.getP_type());
				commend_data.add(c);
				gfAdapter.notifyDataSetChanged();
				MyMethod.setListViewHeightBasedOnChildren(pl_lv);
				pl_lv.setSelection(commend_data.size());
				// Posted so the scroll runs after this callback returns instead of at once.
				new Handler().post(new Runnable() {
				    @Override
				    public void run() {
					scrollview
						.fullScroll(ScrollView.FOCUS_DOWN);
				    }
				});
				cb_edit.setText("");
			    } else {
				MyMethod.showToast(IESportDetailActivity.this, "评论失败");
			    }
			} catch (Exception e) {
			    MyMethod.showToast(IESportDetailActivity.this, "评论失败");
			}
			// Runs after both success and failure and toggles the soft keyboard with the
			// HIDE_NOT_ALWAYS flag.
			InputMethodManager imm = (InputMethodManager) IESportDetailActivity.this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.toggleSoftInput(0,
				InputMethodManager.HIDE_NOT_ALWAYS);
		    }else if (isCommend) {
			jsonCommendData(resultJson.toString());
		    } else {
			// With no flag set, the response is the detail; the comment list is requested only
			// after parsing, which works because isAccessNet was cleared above.
			jsonDsData(resultJson.toString());
			doTask(1);
		    }
		}
	    }
	};
    }
    
    /**
     * Parses the "comments" array and appends each entry to commend_data without clearing it. A
     * missing key or a non-integer id stops parsing at that entry; the entries already added stay
     * in the list, but the refresh below is skipped. Text fields equal to "null" become empty.
     * RequestUrl.ip is put in front of every picture, so "u/3.png" becomes RequestUrl.ip +
     * "u/3.png", and an empty picture becomes the ip alone.
     */
    public void jsonCommendData(String resultJson) {
	try {
	    JSONObject json = new JSONObject(resultJson.toString());
	    JSONArray ja = json.getJSONArray("comments");

	    if (ja.length() > 0) {
		for (int i = 0; i < ja.length(); i++) {

		    JSONObject jobb = ja.getJSONObject(i);

		    Commend c = new Commend();

		    c.setCommend_count(jobb.getInt("great"));
		    String name = jobb.get("name").toString();
		    if (name == null || name.equals(null)
			    || name.equals("null")) {
			name = "";
		    }
		    String picture = jobb.get("picture").toString();
		    if (picture == null || picture.equals(null)
			    || picture.equals("null")) {
			picture = "";
		    }
		    String time = jobb.get("addTime").toString();
		    if (time == null || time.equals(null)
			    || time.equals("null")) {
			time = "";
		    }
		    String description = jobb.get("description").toString();
		    if (description == null || description.equals(null)
			    || description.equals("null")) {
			description = "";
		    }
		    
		    c.setId(jobb.getInt("id"));
		    c.setP_id(jobb.getInt("p_id"));
		    c.setP_type(jobb.getInt("p_type"));

		    picture = RequestUrl.ip + picture;
		    c.setCommend_name(name);
		    c.setComment_icon(picture);
		    c.setCommend_time(time);
		    c.setComment_content(description);
		    commend_data.add(c);
		}
		if (gfAdapter == null) {
		    gfAdapter = new CommentAdapter(commend_data,
			    IESportDetailActivity.this);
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

    /**
     * Fills the header from the "outlineActivity" object. name and introduction are stored in
     * fields for sharing. Text fields equal to "null" are blanked, except introduction, which
     * keeps the text. Any parse failure is swallowed and leaves the header views as they were.
     */
    public void jsonDsData(String resultJson) {
	try {
	    JSONObject json = new JSONObject(resultJson.toString());
	    JSONObject jna = json.getJSONObject("outlineActivity");

	    String category = jna.get("category").toString();
	    String description = jna.get("description").toString();
	    introduction = jna.get("introduction").toString();
	    String location = jna.get("location").toString();
	    name = jna.get("name").toString();
	    picture_sp = jna.get("picture").toString();
	    String time = jna.get("time").toString();
	    if (time == null || time.equals("null") || time.equals(null)) {
		time = "";
	    }
	    if (name == null || name.equals("null") || name.equals(null)) {
		name = "";
	    }
	    if (location == null || location.equals("null")
		    || location.equals(null)) {
		location = "";
	    }
	    if (category == null || category.equals("null")
		    || category.equals(null)) {
		category = "";
	    }
	    if (description == null || description.equals("null")
		    || description.equals(null)) {
		description = "";
	    }
	    cxgfdetail_time.setText(time);
	    cxgfdetail_title.setText(name);
	    cxgfdetail_location.setText(location);
	    cxgfdetail_carary.setText(category);

	    // picture_sp becomes the base URL for offline-activity images plus the server path; the
	    // image click and the share panel both use this full value.
	    picture_sp = new ImageUrl().outlineActivityUrl() + picture_sp;

	    ImageLoader.getInstance().displayImage(picture_sp,
		    sport_iv, getDefaultOptions(), getListener());

	    // The WebView step has its own catch, so a failure there is only printed and the header
	    // text already set remains.
	    try {
		new WebUtil().initWebView(this, cxgfdetail_content, description);
	    } catch (Exception e) {
		e.printStackTrace();
	    }
	} catch (Exception ex) {
	}
    }

    @Override
    public void onClick(View v) {
	// The clicked view is disabled while its case runs and enabled again at the end; requests run
	// asynchronously, so this covers only the synchronous part.
	v.setEnabled(false);
	switch (v.getId()) {
	case R.id.actionbar_share:
	    // Shares the image URL, introduction and name from the detail response, plus a link ending
	    // in a_id; before that response they are empty and picture_sp is null.
	    ShareFunc.getInstance().openShare(
		    IESportDetailActivity.this,
		    new UMImage(IESportDetailActivity.this, picture_sp), introduction, name,
		    LAContants.sportShareUrl + a_id); 
	    break;
	case R.id.commend_bar_send:
	    // Blank or whitespace-only text sends nothing; two arguments select the add-comment
	    // request.
	    if (!cb_edit.getText().toString().trim().equals("")) {
		doTask(1,2);
	    }
	    break;
	case R.id.sport_iv:
	    if (!TextUtils.isEmpty(picture_sp)) {
		ShowImageActivity.show(IESportDetailActivity.this,
			picture_sp);
	    }
	    break;
	case R.id.join_bt:
	    // A nonzero login_temp with no stored phone number opens SetJoinGrDialog instead of
	    // joining; otherwise four arguments select the offline join request.
	    if (spUtil.getInt("login_temp",0) != 0 ) {
        	if (spUtil.getString("accountphonetel", "").equals("")) {
        	    new SetJoinGrDialog(IESportDetailActivity.this, getRefreshInter()).show();
        	} else {
        	    doTask(1,2,3,4);
		}
	    }else {
		doTask(1,2,3,4);
	    }
	    break;
	default:
	    break;
	}
	v.setEnabled(true);
    }
    
    /**
     * 根据需求实例化异步网络访问图片的DisplayImageOptions
     * @param resId 加载中、空地址和加载失败时显示的图片，-1时不设置且缓存到内存
     * @return DisplayImageOptions 加载器显示的style
     */
    public static DisplayImageOptions getOptionsCache(int resId) {
	DisplayImageOptions options;
	// Both variants cache on disk and decode as RGB_565 stretched to the target; only the -1
	// variant also caches in memory, and only the other one sets placeholder images.
	if (resId == -1) {
	    options = new DisplayImageOptions.Builder()
		    .cacheInMemory(true)
		    .cacheOnDisk(true)
		    .imageScaleType(
			    ImageScaleType.EXACTLY_STRETCHED)
		    .bitmapConfig(Bitmap.Config.RGB_565).build();
	} else {
	    options = new DisplayImageOptions.Builder()
		    .cacheInMemory(false)
		    .cacheOnDisk(true)
		    .showImageOnLoading(resId)
		    .showImageForEmptyUri(resId)
		    .showImageOnFail(resId)
		    .imageScaleType(
			    ImageScaleType.EXACTLY_STRETCHED)
		    .bitmapConfig(Bitmap.Config.RGB_565).build();
	}
	return options;
    }
    
    /**
     * Get the default image bounds: full display width, height 7/10 of the width.
     * 
     * @param context an Activity
     * @return the bounds
     */
    public Rect getDefaultImageBounds(Context context) {
	Rect bounds;
	// The context is cast to Activity, so any other Context throws ClassCastException.
	Display display = ((Activity) context).getWindowManager()
		.getDefaultDisplay();
	int width = display.getWidth();
	// A 1080-pixel-wide display gives 1080 by 756; integer division truncates, so a width of 1079
	// gives a height of 755.
	int height = width * 7 / 10;
	bounds = new Rect(0, 0, width, height);

	return bounds;
    }

    // 显示默认图片的Drawable
    public class URLDrawable extends BitmapDrawable {

	/**
	 * Inner drawable that draw delegates to; it stays null if loading the launcher icon fails.
	 */
	protected Drawable drawable;

	@SuppressWarnings("deprecation")
	public URLDrawable(Context context) {
	    // This drawable and the inner one get the same display-wide bounds.
	    setBounds(getDefaultImageBounds(context));
	    try {
		drawable = context.getResources().getDrawable(
			R.drawable.ic_launcher);
		drawable.setBounds(getDefaultImageBounds(context));
	    } catch (Exception ex) {
		ex.printStackTrace();
	    }
	}

	/**
	 * Draw the drawable onto the canvas
	 */
	@Override
	public void draw(Canvas canvas) {
	    // Drawing errors are swallowed, and a null inner drawable draws nothing.
	    try {
		if (drawable != null) {
		    drawable.draw(canvas);
		}
	    } catch (Exception ex) {
	    }
	}
    }
}

/*
 * Shows one enterprise showcase entry, chosen by the "id" intent extra, together with its
 * comments, and lets the user post a comment or share the description. Every server call goes
 * through doTask, where the argument count picks the endpoint. Every reply lands in the single
 * callback from getRefreshInter, which routes it using the isAddCommend and isCommend flags.
 * Opening the screen loads the detail, and that reply fills the header and HTML body and then
 * requests the comment list. The comment list refills the list shared with the adapter.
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
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lormerel.lane.R;
import com.lormerel.lane.activity.base.TBaseFragmentActivity;
import com.lormerel.lane.adapter.CommentAdapter;
import com.lormerel.lane.entity.Commend;
import com.lormerel.lane.logic.URLImageGetter;
import com.lormerel.lane.net.RefreshInter;
import com.lormerel.lane.net.RequestTask;
import com.lormerel.lane.net.RequestUrl;
import com.lormerel.lane.util.MyMethod;
import com.lormerel.lane.util.Utils;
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

public class IETeachDetailActivity extends TBaseFragmentActivity implements
		View.OnClickListener {
	/**
	 * One in-flight request blocks doTask on this screen. It is cleared only in the callback, so a
	 * request that never calls back keeps later calls returning early.
	 */
	private boolean isAccessNet = false;
	private List<Commend> commend_data;

	private ImageView contact_iv;

	/**
	 * Once a comment request sets this, it stays true, so every later reply other than a comment
	 * post is parsed as a comment list.
	 */
	private boolean isCommend = false;
	/**
	 * True only while a comment post is in flight; the callback checks it before anything else and
	 * clears it.
	 */
	private boolean isAddCommend = false;
	private RequestTask task;
	private Map<String, Object> reqMap;
	private EditText cb_edit;

	private RelativeLayout iecxgf_detail_share;
	/**
	 * HTML text of the entry, filled by jsonDsData; it stays null until the detail reply has been
	 * parsed.
	 */
	private String description;

	// 分享控制器
	private UMSocialService mController;// 分享插件

	/**
	 * Sets the text and an image on the controller taken from Utils, then opens its share panel,
	 * so mController must already be assigned in onCreate.
	 */
	public void sendShare(String content) {

		// 设置分享内容
		mController.setShareContent(content);
		// 设置分享图片, 参数2为图片的url地址
		mController.setShareMedia(new UMImage(this, ""));
		// 打开分享面板
		mController.openShare(this, false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		/** SSO授权回调 */
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(
				requestCode);
		// Only request codes that the share SDK registered for single sign-on yield a handler;
		// other results pass through untouched.
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ie_teach_detail);
		initActionBar();
		// 分享
		Utils.initShare(this);
		// The controller is read from Utils after initShare has been called with this activity.
		mController = Utils.mController;
		// Comment timestamps are sent as colon-separated year, month, day, hour and minute.
		format = new SimpleDateFormat("yyyy:MM:dd:HH:mm");
		iecxgf_detail_share = (RelativeLayout) findViewById(R.id.actionbar_share);

		// Without an "id" extra, the entry with id 1 is loaded.
		a_id = getIntent().getIntExtra("id", 1);
		// initUI must run before initAdapter, because it creates commend_data, the list object
		// that the adapter keeps and that jsonCommendData refills in place.
		initUI();
		initAdapter();

		// With no arguments, doTask takes the detail branch, and that reply then triggers the
		// comment list.
		doTask();

	}

	public void initAdapter() {
		gfAdapter = new CommentAdapter(commend_data, this);
		pl_lv.setAdapter(gfAdapter);
	}

	private void initActionBar() {
		TextView ab_tittle = (TextView) findViewById(R.id.actionbar_tittle);
		RelativeLayout ab_share = (RelativeLayout) findViewById(R.id.actionbar_share);

		ab_tittle.setText("名企巡礼详情");
		ab_share.setVisibility(View.VISIBLE);
		ab_share.setOnClickListener(this);

		initCommentBar();
	}

	private void initCommentBar() {
		cb_edit = (EditText) findViewById(R.id.commend_bar_edit);
		TextView cb_send = (TextView) findViewById(R.id.commend_bar_send);
		cb_send.setOnClickListener(this);
	}

	private TextView cxgfdetail_title, cxgfdetail_time, cxgfdetail_content;

	public void initUI() {

		commend_data = new ArrayList<Commend>();
		iecxgf_detail_share = (RelativeLayout) findViewById(R.id.actionbar_share);
		cxgfdetail_title = (TextView) findViewById(R.id.cxgfdetail_title);
		cxgfdetail_time = (TextView) findViewById(R.id.cxgfdetail_time);
		contact_iv = (ImageView) findViewById(R.id.contact_img);
		cxgfdetail_content = (TextView) findViewById(R.id.webview_content);
		pl_lv = (ListView) findViewById(R.id.pl_lv);
		iecxgf_detail_share.setOnClickListener(this);
	}

	private CommentAdapter gfAdapter;

	private boolean isApplyJoin = false;
	private int a_id;
	private ListView pl_lv;
	private SimpleDateFormat format;

	// 参数个数决定请求：3 报名, 2 发表评论, 1 评论列表, 0 详情
	@Override
	public void doTask(Object... params) {

		// Both guards return silently, so a tap while offline or while a request is pending does
		// nothing.
		if (isAccessNet) {
			return;
		}

		if (!MyMethod.hasInternet(this)) {
			return;
		}

		if (reqMap == null) {
			reqMap = new HashMap<String, Object>();
		}

		// The map is reused for every request, so it is emptied before each branch fills in only
		// its own keys.
		reqMap.clear();
		if (params.length == 3) {
			isApplyJoin = true;
			reqMap.put("p_id", spUtil.getString("p_id", ""));
			reqMap.put("p_type", spUtil.getString("loginP_type", ""));
			reqMap.put("a_id", String.valueOf(a_id));
			isAccessNet = true;
			// Any task still running is cancelled before the field is replaced by the new one.
			if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
				task.cancel(true);
			}

			task = new RequestTask(reqMap, "POST", getRefreshInter(),
					RequestUrl.getUrl().applyJoinActivity());
			task.execute();
		} else if (params.length == 2) {
			isAddCommend = true;
			reqMap.put("p_id", spUtil.getString("p_id", ""));
			reqMap.put("p_type", spUtil.getString("loginP_type", ""));
			reqMap.put("description", cb_edit.getText().toString().trim());
			reqMap.put("time", format.format(new Date()));
			// Type 4 matches the commentType sent by the list request, and the entry id goes as
			// c_id here and as commentTypeId there.
			reqMap.put("type", "4");
			reqMap.put("c_id", String.valueOf(a_id));
			isAccessNet = true;
			if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
				task.cancel(true);
			}
			isCommend = true;
			task = new RequestTask(reqMap, "POST", getRefreshInter(),
					RequestUrl.getUrl().comment_addComment());
			task.execute();

		} else if (params.length == 1) {
			reqMap.put("commentTypeId", a_id);
			reqMap.put("commentType", 4);
			isAccessNet = true;
			if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
				task.cancel(true);
			}
			isCommend = true;
			task = new RequestTask(reqMap, "POST", getRefreshInter(),
					RequestUrl.getUrl().comment_listComment());
			task.execute();
		} else {
			// The detail request needs only the entry id, sent as e_id.
			reqMap.put("e_id", a_id);
			isAccessNet = true;
			if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
				task.cancel(true);
			}

			task = new RequestTask(reqMap, "POST", getRefreshInter(),
					RequestUrl.getUrl().enterpriseShow_detailOfEnterpriseShow());
			task.execute();
		}

	}

	@Override
	public RefreshInter getRefreshInter() {
		return new RefreshInter() {

			@Override
			public void callback(Object result) {
				// The flag is cleared first so that the follow-up doTask(1) calls below are not
				// blocked by the request that just finished.
				isAccessNet = false;
				MyMethod.LOGCAT(this.getClass(), result.toString());
				// An empty or blank reply only shows a connection-failure toast.
				if (result.toString().trim().equals("")) {
					MyMethod.showToast(IETeachDetailActivity.this, "连接失败");
				} else {
					// 回复成功
					if (isAddCommend) {
						isAddCommend = false;
						String FLAG = "";
						try {
							// Any parse error is swallowed, which leaves FLAG empty.
							FLAG = new JSONObject(result.toString()).get("FLAG").toString();
						} catch (Exception e) {
						}
						// An accepted comment is shown by listing the comments again; a refused or
						// unreadable reply keeps the typed text.
						if (FLAG.equals("true")) {
							cb_edit.setText("");
							doTask(1);
						} else {
							MyMethod.showToast(IETeachDetailActivity.this, "评论失败");
						}
						((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
								.toggleSoftInput(0,
										InputMethodManager.HIDE_NOT_ALWAYS);
					} else if (!isCommend) {
						// The detail response is parsed first. Afterwards one argument requests
						// the comment list.
						jsonDsData(result.toString());
						doTask(1);
					} else {
						jsonCommendData(result.toString());
					}
				}
			}
		};
	}

	/**
	 * Reads the enterpriseShow object. A field holding JSON null arrives as the text "null" and is
	 * shown as empty. Any exception, such as a missing key, stops the rest of the update.
	 */
	public void jsonDsData(String result) {
		try {
			JSONObject json = new JSONObject(
					result.toString()).getJSONObject("enterpriseShow");

			// Kept in the field, which sendShare reads.
			description = json.get("description").toString();
			if ((description == null) || description.equals(null)
					|| description.equals("null"))
				description = "";
			json.getInt("id");

			String introduction = json.get("introduction").toString();

			if ((introduction != null) && !introduction.equals(null)
					&& introduction.equals("null")) {
			}
			String name = json.get("name").toString();
			if ((name == null) || name.equals(null) || name.equals("null")) {
				name = "";
			}
			String picture = json.get("picture").toString();
			if ((picture == null) || picture.equals(null)
					|| picture.equals("null")) {
				picture = "";
			}
			String time = json.get("time").toString();
			if ((time == null) || time.equals(null) || time.equals("null")) {
				time = "";
			}
			// The picture URL is passed on unchanged, unlike comment icons, which get
			// RequestUrl.ip prepended.
			ImageLoader.getInstance().displayImage(picture, contact_iv,
					getDefaultOptions(), getListener());
			cxgfdetail_title.setText(name);
			cxgfdetail_time.setText(time);

			try {
				// Images embedded in the HTML are loaded through URLImageGetter into this same
				// TextView.
				URLImageGetter ReviewImgGetter = new URLImageGetter(this,
						cxgfdetail_content);
				cxgfdetail_content.setMovementMethod(LinkMovementMethod
						.getInstance());
				cxgfdetail_content
						.setMovementMethod(ScrollingMovementMethod.getInstance());
				cxgfdetail_content.setText(Html.fromHtml(description,
						ReviewImgGetter, null));

			} catch (Exception e) {
				e.printStackTrace();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds commend_data in place, so the adapter holding that list sees the new rows once
	 * notified. A parse error partway through leaves the rows read so far, and the notify is
	 * skipped.
	 */
	public void jsonCommendData(String result) {
		try {
			JSONArray ja = new JSONObject(result).getJSONArray("comments");
			commend_data.clear();
			for (int i = 0; i < ja.length(); i++) {
				JSONObject jo = ja.getJSONObject(i);
				Commend c = new Commend();
				c.setCommend_count(jo.getInt("great"));
				c.setId(jo.getInt("id"));
				c.setP_id(jo.getInt("p_id"));
				c.setP_type(jo.getInt("p_type"));
				c.setCommend_name(jo.get("name").toString());
				// The server address from RequestUrl.ip is prepended to each picture path.
				c.setComment_icon(RequestUrl.ip + jo.get("picture").toString());
				c.setCommend_time(jo.get("addTime").toString());
				c.setComment_content(jo.get("description").toString());
				commend_data.add(c);
			}
			gfAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View view) {
		// The view is disabled only while this method runs; the request itself runs
		// asynchronously, so the view is enabled again right after the request starts.
		view.setEnabled(false);
		switch (view.getId()) {
		case R.id.actionbar_share:
			sendShare(description);
			break;
		case R.id.commend_bar_send:
			// Two arguments select the comment-post branch of doTask; the argument values
			// themselves are never read.
			doTask(1, 2);
			break;
		default:
			break;
		}
		view.setEnabled(true);
	}

	/**
	 * With -1, images are cached in memory and on disk and no placeholder is shown. Any other
	 * value is a drawable id shown while loading, for an empty URI and on failure, with memory
	 * caching off. Both cases decode to RGB_565, stretched exactly.
	 */
	public static DisplayImageOptions getOptionsCache(int defaultID) {

		return defaultID == -1 ? new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.bitmapConfig(Bitmap.Config.RGB_565).build()
				: new DisplayImageOptions.Builder().cacheInMemory(false)
						.cacheOnDisk(true).showImageOnLoading(defaultID)
						.showImageForEmptyUri(defaultID)
						.showImageOnFail(defaultID)
						.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
						.bitmapConfig(Bitmap.Config.RGB_565).build();

	}

	/**
	 * Returns the full display width by 70 percent of that width in height; a width of 1080 gives
	 * 1080 * 7 / 10 = 756 with integer math. The context is cast, so it must be an Activity.
	 */
	public Rect getDefaultImageBounds(Context content) {

		Display display = ((Activity) content).getWindowManager()
				.getDefaultDisplay();
		int width = display.getWidth();

		int height = (width * 7 / 10);

		Rect rect = new Rect(0, 0, width, height);
		return rect;
	}

	/**
	 * Placeholder drawable sized by getDefaultImageBounds that draws the launcher icon; as an
	 * inner class, it needs an instance of this activity.
	 */
	public class URLDrawable extends BitmapDrawable {
		protected Drawable drawable;

		public URLDrawable(Context con) {
			setBounds(IETeachDetailActivity.this.getDefaultImageBounds(con));
			try {
				drawable = con.getResources()
						.getDrawable(R.drawable.ic_launcher);
				drawable.setBounds(IETeachDetailActivity.this
						.getDefaultImageBounds(con));
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		public void draw(Canvas canvas) {
			try {
				// drawable stays null if loading the icon threw, and then nothing is drawn.
				if (drawable != null) {
					drawable.draw(canvas);
				}
			} catch (Exception e) {
			}

		}
	}
}

/*
 * Shows one course's detail page, posts comments on it and sends the join request. onCreate reads
 * the course id from the intent, binds views and calls doTask with no arguments. Every request
 * sent by doTask shares one RequestTask field and the single callback from getRefreshInter, which
 * tells replies apart by the flags isApplyJoin, isAddCommend and isCommend set before sending. The
 * detail reply is parsed by jsonDsData and then triggers the first comment page, whose reply goes
 * to jsonCommendData. A successful join is stored in spUtil under a key built from the course id
 * and user id, so reopening the page shows the button as already applied.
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

/*
 * 创新工坊详情页
 */
public class IECXGFDetailActivity extends TBaseFragmentActivity implements View.OnClickListener {

	/**
	 * Stamps the time field of a posted comment with colons between every part; the comment shown
	 * locally uses a separate dash-and-space pattern.
	 */
	private SimpleDateFormat format;
	private RequestTask task;
	/**
	 * Set before each request and cleared first thing in the callback; while set, doTask ignores
	 * calls, so a second tap during a request is dropped.
	 */
	private boolean isAccessNet = false;
	private UMSocialService mController;

	private TextView cxgfdetail_title;
	private ImageView sport_iv;
	private String name;
	private String picture;

	private TextView cxgfdetail_time;
	private TextView cxgfdetail_location;
	private TextView cxgfdetail_carary;
	private WebView webView;
	private String introduction;

	// 数据相关
	private Map<String, Object> reqMap;
	/**
	 * Course id from the intent extra "id", 1 if absent; sent as a_id, commentTypeId or c_id, and
	 * used in the applied key and the share link.
	 */
	private int a_id;

	// 评论相关
	private EditText cb_edit;
	private ListView pl_lv;
	private CommentAdapter commentAdapter;
	/**
	 * Grows only by appending: each comment page and each accepted post adds to it and nothing
	 * clears it; the adapter is built on this same list.
	 */
	private List<Commend> commend_data;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		/** 使用SSO授权必须添加如下代码 */
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
		// Hands the result to the share controller's SSO handler for this request code so a
		// sign-in started by sharing can finish; codes without a handler are ignored.
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ie_sport_detail);
		initActionBar();
		// Kept as a field because onActivityResult needs the same controller.
		mController = Utils.mController;

		format = new SimpleDateFormat("yyyy:MM:dd:HH:mm");
		// a_id must be read before initUI, which builds the applied key from it, and initUI must
		// run before initAdapter, which needs pl_lv and commend_data created there; doTask comes
		// last so the callback finds every view bound.
		a_id = getIntent().getIntExtra("id", 1);
		initUI();
		initAdapter();
		doTask();
	}

	private void initActionBar() {
		TextView ab_tittle = (TextView) findViewById(R.id.actionbar_tittle);
		RelativeLayout ab_share = (RelativeLayout) findViewById(R.id.actionbar_share);
		ab_tittle.setText("创新工坊详情");
		// scrollview is bound here rather than in initUI; the add-comment callback scrolls it to
		// the bottom.
		scrollview = (ScrollView) findViewById(R.id.sport_scrollview);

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
		commentAdapter = new CommentAdapter(commend_data, this);
		pl_lv.setAdapter(commentAdapter);

	}

	public void initUI() {
		commend_data = new ArrayList<Commend>();
		cxgfdetail_title = (TextView) findViewById(R.id.cxgfdetail_title);
		sport_iv = (ImageView) findViewById(R.id.sport_iv);
		cxgfdetail_time = (TextView) findViewById(R.id.cxgfdetail_time);
		cxgfdetail_location = (TextView) findViewById(R.id.cxgfdetail_location);
		cxgfdetail_carary = (TextView) findViewById(R.id.cxgfdetail_carary);
		webView = (WebView) findViewById(R.id.webview_content);
		join_bt = (Button) findViewById(R.id.join_bt);

		// Key example: course 12 and user 5 give "FLAGCXGFDETAIL125". When set, the button is
		// disabled and gets no click listener.
		boolean isApplied = spUtil.getBoolean("FLAGCXGFDETAIL" + a_id + spUtil.getInt("p_id", 0), false);
		if (isApplied) {
			join_bt.setText("已申请本课程");
			join_bt.setEnabled(false);
			join_bt.setBackgroundResource(R.drawable.n_join_bg_select);
		} else {
			join_bt.setText("申请本课程");
			join_bt.setEnabled(true);
			join_bt.setOnClickListener(this);
		}
		pl_lv = (ListView) findViewById(R.id.pl_lv);
		sport_iv.setOnClickListener(this);

	}

	private boolean isFirst = false;
	private boolean isCommend = false;
	private boolean isAddCommend = false;
	private int pageSize = 10;
	private int pageNum = 1;
	private Button join_bt;
	private boolean isApplyJoin = false;
	private ScrollView scrollview;

	/**
	 * The number of arguments picks the request: none loads the course detail, 1 loads a comment
	 * page, 2 posts the comment in cb_edit, 3 and 4 send the two kinds of join request. Only the
	 * count matters, never the values. While isAccessNet is true, every call does nothing until a
	 * response arrives.
	 */
	@Override
	public void doTask(Object... params) {
		if (!isAccessNet && MyMethod.hasInternet(this)) {
			if (reqMap == null) reqMap = new HashMap<String, Object>();
			// The map is reused, so it is cleared to keep keys from the previous request out of
			// this one.
			reqMap.clear();
			if (params.length == 4) {
				isApplyJoin = true;
				reqMap.put("p_id", spUtil.getInt("p_id", 0));
				reqMap.put("p_type", spUtil.getInt("loginP_type", 0));
				reqMap.put("a_id", String.valueOf(a_id));
				isAccessNet = true;
				if (task != null) {

					// A running task is cancelled with interruption before the new one replaces
					// the field.
					if (task.getStatus() == AsyncTask.Status.RUNNING) task.cancel(true);
				}
				task = new RequestTask(reqMap, "POST", getRefreshInter(), RequestUrl.getUrl()
						.joinActivity_applyJoinActivity());
				task.execute();
			} else if (params.length == 3) {
				isApplyJoin = true;
				reqMap.put("p_id", spUtil.getInt("p_id", 0));
				reqMap.put("p_type", spUtil.getInt("loginP_type", 0));
				reqMap.put("a_id", String.valueOf(a_id));
				isAccessNet = true;
				if (task != null) {
					if (task.getStatus() == AsyncTask.Status.RUNNING) task.cancel(true);
				}
				task = new RequestTask(reqMap, "POST", getRefreshInter(), RequestUrl.getUrl()
						.applyJoinActivity());
				task.execute();
			} else if (params.length == 2) {
				isAddCommend = true;
				reqMap.put("p_id", spUtil.getInt("p_id", 0));
				reqMap.put("p_type", spUtil.getInt("loginP_type", 0));
				// The trimmed text is sent; onClick already refused blank text.
				reqMap.put("description", cb_edit.getText().toString().trim());
				reqMap.put("time", format.format(new Date()));
				reqMap.put("type", "1");
				reqMap.put("c_id", a_id + "");
				isAccessNet = true;
				if (task != null) {
					if (task.getStatus() == AsyncTask.Status.RUNNING) task.cancel(true);
				}
				isCommend = true;
				task = new RequestTask(reqMap, "POST", getRefreshInter(), RequestUrl.getUrl()
						.comment_addComment());
				task.execute();
			} else if (params.length == 1) {
				reqMap.put("commentTypeId", a_id);
				reqMap.put("commentType", 1);
				reqMap.put("pageSize", pageSize);
				reqMap.put("pageNum", pageNum);
				isAccessNet = true;
				if (task != null) {

					if (task.getStatus() == AsyncTask.Status.RUNNING) task.cancel(true);
				}
				isCommend = true;
				task = new RequestTask(reqMap, "POST", getRefreshInter(), RequestUrl.getUrl()
						.comment_listComment());
				task.execute();
			} else {
				// No arguments: fetch the course detail by id.
				reqMap.put("a_id", a_id);
				isAccessNet = true;
				if (task != null) if (task.getStatus() == AsyncTask.Status.RUNNING) task.cancel(true);
				task = new RequestTask(reqMap, "POST", getRefreshInter(), RequestUrl.getUrl()
						.activity_detailOfActivity());
				task.execute();
			}
		}
	}

	@Override
	public RefreshInter getRefreshInter() {
		return new RefreshInter() {
			@Override
			public void callback(Object response) {
				// Cleared before anything else so the doTask(1) below is not blocked by the
				// request that just finished.
				isAccessNet = false;
				// An empty reply is treated as a failed connection: only a toast, and no flag is
				// reset, so isApplyJoin or isAddCommend stay set for the next reply.
				if (response.toString().trim().equals("")) {
					MyMethod.showToast(IECXGFDetailActivity.this, "连接失败");
				} else {
					// A reply of exactly "yes" opens IEGrActivtiy and still runs through the
					// checks below.
					if (response.toString().equals("yes")) {
						Intent intent = new Intent(IECXGFDetailActivity.this, IEGrActivtiy.class);
						startActivity(intent);
					}

					if (isApplyJoin) {
						isApplyJoin = false;
						try {
							JSONObject jsonObject = new JSONObject(response.toString());
							String FLAG = jsonObject.get("FLAG").toString();
							// Only the string "true" counts; on success the key read in initUI is
							// saved so the applied state survives restarts.
							if (FLAG.equals("true")) {
								MyMethod.showToast(IECXGFDetailActivity.this, "申请成功");
								join_bt.setText("已申请本课程");
								join_bt.setBackgroundResource(R.drawable.n_join_bg_select);
								spUtil.saveBoolean("FLAGCXGFDETAIL" + a_id + spUtil.getInt("p_id", 0), true);
								join_bt.setEnabled(false);

							} else {
								MyMethod.showToast(IECXGFDetailActivity.this, "申请失败");
							}
						} catch (Exception e) {
							e.printStackTrace();
							MyMethod.showToast(IECXGFDetailActivity.this, "申请失败");
						}
					}

					if (isAddCommend) {
						isAddCommend = false;
						try {
							JSONObject json = new JSONObject(response.toString());
							String FLAG = json.get("FLAG").toString();
							// The text is taken from cb_edit again here, untrimmed, so the field
							// must not be cleared before this point. It is cleared once the
							// comment is shown; a refused post keeps it.
							if (FLAG.equals("true") || FLAG.equals(true)) {
								Commend c = new Commend();
								// The new comment is built locally from the login data instead of
								// reloading the list, with a count of 1 and the current time.
								c.setCommend_name(AppData.getInstance().getLogin().getName());
								c.setComment_icon(AppData.getInstance().getLogin().getPic());
								c.setCommend_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
								c.setComment_content(cb_edit.getText().toString());
								c.setCommend_count(1);
								c.setP_id(AppData.getInstance().getLogin().getP_id());
								c.setP_type(AppData.getInstance().getLogin().getP_type());
								commend_data.add(c);
								commentAdapter.notifyDataSetChanged();
								// The list height is recomputed after every data change;
								// setSelection then points at the last row.
								MyMethod.setListViewHeightBasedOnChildren(pl_lv);
								pl_lv.setSelection(commend_data.size());

								// Posted so the scroll runs after this callback returns, once the
								// new list height can be laid out; scrolling right away would use
								// the old height.
								new Handler().post(new Runnable() {
									@Override
									public void run() {
										scrollview.fullScroll(View.FOCUS_DOWN);
									}
								});
								cb_edit.setText("");
							} else {
								MyMethod.showToast(IECXGFDetailActivity.this, "评论失败");
							}
						} catch (Exception e) {
							MyMethod.showToast(IECXGFDetailActivity.this, "评论失败");
						}
						// The keyboard is toggled after every add-comment reply, accepted or not.
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
					}

					// Only the comment list and add-comment requests set isCommend, and it stays set,
					// so only the detail reply goes through jsonDsData and the comment load.
					if (isCommend) {
						// With isCommend set, a join or add-comment reply also lands in
						// jsonCommendData; if it has no comments array, getJSONArray throws and
						// the catch there drops it.
						jsonCommendData(response.toString());
					} else {
						jsonDsData(response.toString());
						doTask(1);
					}
				}
			}
		};
	}

	/**
	 * Appends each entry of the comments array to commend_data and refreshes the list; an empty
	 * array returns without touching the adapter.
	 */
	public void jsonCommendData(String json) {
		try {
			JSONObject jo = new JSONObject(json.toString());
			JSONObject jobb = null;
			JSONArray ja = jo.getJSONArray("comments");
			if (ja.length() > 0) {
				for (int i = 0; i < ja.length(); i++) {
					jobb = ja.getJSONObject(i);
					Commend c = new Commend();
					c.setCommend_count(jobb.getInt("great"));
					String name = jobb.get("name").toString();
					// A JSON null comes back from toString as the text "null"; it is shown as an
					// empty string instead.
					if (name == null || name.equals(null) || name.equals("null")) name = "";
					String pictrue = jobb.get("picture").toString();
					if (pictrue == null || pictrue.equals(null) || pictrue.equals("null")) pictrue = "";
					String time = jobb.get("addTime").toString();
					if (time == null || time.equals(null) || time.equals("null")) time = "";
					String description = jobb.get("description").toString();
					if (description == null || description.equals(null) || description.equals("null")) description = "";
					// getInt throws on a missing or non-numeric field; entries already added stay
					// in commend_data but the adapter is not notified.
					c.setP_id(jobb.getInt("p_id"));
					c.setP_type(jobb.getInt("p_type"));
					c.setId(jobb.getInt("id"));
					// The icon URL is RequestUrl.ip followed by the returned path, so an empty
					// path leaves just the prefix.
					pictrue = RequestUrl.ip + pictrue;
					c.setCommend_name(name);
					c.setComment_icon(pictrue);
					c.setCommend_time(time);
					c.setComment_content(description);

					commend_data.add(c);

				}
			} else return;
			// initAdapter already created the adapter in onCreate, so normally only the
			// notify-and-resize branch runs.
			if (commentAdapter == null) {
				commentAdapter = new CommentAdapter(commend_data, IECXGFDetailActivity.this);
				pl_lv.setAdapter(commentAdapter);
				MyMethod.setListViewHeightBasedOnChildren(pl_lv);

			} else {
				commentAdapter.notifyDataSetChanged();
				MyMethod.setListViewHeightBasedOnChildren(pl_lv);
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	/**
	 * Reads the activity object, shows its fields and keeps name, picture and introduction in
	 * fields for sharing and the image viewer.
	 */
	public void jsonDsData(String json) {
		try {
			JSONObject jo = new JSONObject(json.toString());

			JSONObject jna = jo.getJSONObject("activity");

			String category = jna.getString("category");
			String description = jna.getString("description");
			introduction = jna.getString("introduction");
			String location = jna.getString("location");
			name = jna.getString("name");
			picture = jna.getString("picture");
			String time = jna.getString("time");

			// Literal "null" from a JSON null becomes empty; introduction and picture are not
			// normalized this way.
			if (time == null || time.equals("null") || time.equals(null)) time = "";
			if (name == null || name.equals("null") || name.equals(null)) name = "";
			if (location == null || location.equals("null") || location.equals(null)) location = "";
			if (category == null || category.equals("null") || category.equals(null)) category = "";
			if (description == null || description.equals("null") || description.equals(null)) description = "";

			// picture now holds the full image URL that onClick passes to the viewer and the share
			// image.
			picture = new ImageUrl().activityUrl() + picture;

			ImageLoader.getInstance().displayImage(picture, sport_iv, getDefaultOptions(), getListener());
			cxgfdetail_time.setText(time);
			cxgfdetail_title.setText(name);
			cxgfdetail_location.setText(location);
			cxgfdetail_carary.setText(category);
			// The WebView is filled last and in its own try, so a failure there leaves the text
			// views already set; an earlier parse error is dropped by the outer catch and the
			// views stay empty.
			try {
			new WebUtil().initWebView(this, webView, description);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
		}

	}

	@Override
	public void onClick(View v) {
		// The view is disabled while the click is handled and re-enabled at the end; since
		// handling only starts work, the button is usable again right away.
		v.setEnabled(false);
		switch (v.getId()) {
		case R.id.actionbar_share:
			// name, picture and introduction come from jsonDsData and are null until the detail
			// reply has been parsed.
			ShareFunc.getInstance().openShare(this, new UMImage(this, picture), introduction, name,
					LAContants.cxgfShareUrl + a_id);

			break;
		case R.id.commend_bar_send:
			if (!cb_edit.getText().toString().trim().equals("")) {
				// Two arguments select the post-comment request in doTask; the values themselves
				// are ignored.
				doTask(1, 2);
			}
			break;
		case R.id.sport_iv:
			if (!TextUtils.isEmpty(picture)) {
				ShowImageActivity.show(IECXGFDetailActivity.this, picture);
			}
			break;
		case R.id.join_bt:
			// Without a stored phone number a dialog is shown with this activity's callback;
			// otherwise four arguments send the join request.
			if (spUtil.getString("accountphonetel", "").equals("")) {
				new SetJoinGrDialog(this, getRefreshInter()).show();
			} else doTask(1, 2, 3, 4);
		default:
			break;
		}
		v.setEnabled(true);
	}

	/**
	 * resId -1 means no placeholder and memory caching on; any other id is shown while loading,
	 * for an empty URI and on failure, with memory caching off. Both keep a disk copy and decode
	 * to RGB_565, 2 bytes per pixel against 4 for ARGB_8888.
	 */
	public static DisplayImageOptions getOptionsCache(int resId) {
		DisplayImageOptions options = null;
		if (resId == -1) options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED).bitmapConfig(Bitmap.Config.RGB_565).build();
		else options = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(true)
				.showImageOnLoading(resId).showImageForEmptyUri(resId).showImageOnFail(resId)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED).bitmapConfig(Bitmap.Config.RGB_565).build();
		return options;
	}

	/**
	 * Drawable that paints the launcher icon stretched to the default image bounds; both it and
	 * the inner drawable take those bounds.
	 */
	public class URLDrawable extends BitmapDrawable {
		protected Drawable drawable;

		@SuppressWarnings("deprecation")
		public URLDrawable(Context context) {
			setBounds(getDefaultImageBounds(context));
			try {
				drawable = context.getResources().getDrawable(R.drawable.ic_launcher);
				drawable.setBounds(getDefaultImageBounds(context));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void draw(Canvas canvas) {
			// Draw errors are swallowed, so a broken drawable paints nothing.
			try {
				if (drawable != null) {
					drawable.draw(canvas);
				}
			} catch (Exception e) {
			}
		}
	}

	public Rect getDefaultImageBounds(Context context) {
		// context must be an Activity or the cast throws. Height is 70% of the screen width: 1080
		// px wide gives 1080 * 7 / 10 = 756 px.
		Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = width * 7 / 10;
		Rect bounds = new Rect(0, 0, width, height);
		return bounds;
	}
}

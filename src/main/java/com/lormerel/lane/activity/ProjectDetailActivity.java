/*
 * Shows one project's detail page and its comments. onCreate requests the project details through
 * doTask(); the shared callback fills the views from that JSON and then calls doTask(1) for the
 * first page of comments. Sending from the comment bar calls doTask(1, 2), and on success the new
 * comment is added to the top of the list without reloading. A single task field and the flags
 * isAccessNet, isAddCommend and isCommend tell the shared callback which reply it is handling. The
 * action bar and the page's views open sharing, the edit screen, the full-size image or the
 * publisher's profile.
 */
package com.lormerel.lane.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lormerel.lane.entity.IEPro;
import com.lormerel.lane.net.ImageUrl;
import com.lormerel.lane.net.RefreshInter;
import com.lormerel.lane.net.RequestTask;
import com.lormerel.lane.net.RequestUrl;
import com.lormerel.lane.util.MyMethod;
import com.lormerel.lane.util.ShareFunc;
import com.lormerel.lane.util.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMSsoHandler;

import de.hdodenhof.circleimageview.CircleImageView;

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

@SuppressLint("SimpleDateFormat")
public class ProjectDetailActivity extends TBaseFragmentActivity implements
		View.OnClickListener {

	private RelativeLayout actionbar_update_pro;
	private UMSocialService mController;
	/**
	 * The callback checks isAddCommend first, then isCommend, and treats any other reply as
	 * project details. Each flag is cleared by the branch that handles it.
	 */
	private boolean isCommend = false,// 是否是获取评论
			isAddCommend = false;// 是否是添加评论
	/**
	 * Project id from the intent extra "id", or 1 when the extra is absent. It keys the details
	 * request, the comment list and add requests, and the share link.
	 */
	private int a_id;
	/**
	 * One for each instance of this screen. While it is true, doTask starts nothing, and only the
	 * response callback sets it back to false.
	 */
	private boolean isAccessNet = false;

	private int pageSize = 10;// 一次查询的个数
	private int pageNum = 1;// 第几个查询

	private TextView pro_name, pro_js,// 项目图片下面的名字和介绍
			xmjs_tv,// 项目介绍
			teamScale_tv,// 团队规模
			team_detail,// 详细介绍
			team_lx,// 联系方式
			team_jd,// 所属阶段
			team_city,// 所在城市
			team_lxaddr, fzr_introduce;// 联系地址
	private TextView fzr_name;
	private TextView team_carary;// 项目分类

	private ListView pl_lv;

	private ScrollView scrollview;
	private EditText cb_edit;
	private CommentAdapter gfAdapter;
	private CircleImageView fzr_iv;// 负责人图片
	private Map<String, Object> reqMap;
	/**
	 * Filled from the creator object in jsonDsData. Until then it is null, and the publisher row
	 * does nothing when clicked.
	 */
	String creator_id;
	/**
	 * Starts empty so the image click guard holds before details load. After a successful parse it
	 * always carries the project image URL prefix.
	 */
	String picture = "";
	private ImageView t_rela;
	private RequestTask task;
	private List<Commend> commend_data;

	/**
	 * Filled by jsonDsData and read again by the share action in onClick.
	 */
	private JSONObject creator;
	private String description;
	private String introduction;
	private String name;
	/**
	 * Colon-separated time sent to the server with a new comment. The local copy shown in the list
	 * uses "yyyy-MM-dd HH:mm:ss" instead.
	 */
	private SimpleDateFormat format;
	private LinearLayout ie_pro_detail_publisher;

	/**
	 * Passes results to the social SDK's SSO handler for this request code, if it has one, so
	 * third-party login can finish during sharing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		/** SSO授权回调 */
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(
				requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ie_pro_detail);
		// Must run before initUI: it sets cb_edit through initCommentBar, and closeInputMethod
		// needs that field for its window token.
		initActionBar();
		mController = Utils.mController;
		format = new SimpleDateFormat("yyyy:MM:dd:HH:mm");
		// initUI must run before initAdapter, because it creates commend_data and finds pl_lv. The
		// argument-less doTask() then asks for the project details.
		a_id = getIntent().getIntExtra("id", 1);
		initUI();
		initAdapter();
		doTask();

	}

	private void initActionBar() {
		TextView ab_tittle = (TextView) findViewById(R.id.actionbar_tittle);
		RelativeLayout ab_share = (RelativeLayout) findViewById(R.id.actionbar_share);

		ab_tittle.setText("项目详情");
		ab_share.setVisibility(View.VISIBLE);
		ab_share.setOnClickListener(this);

		initCommentBar();
		closeInputMethod();
	}

	/**
	 * isActive() with no view is true when any view has input focus. The keyboard is then hidden
	 * through the comment box's window token.
	 */
	private void closeInputMethod() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		boolean isOpen = imm.isActive();
		if (isOpen) { // 隐藏软键盘
			imm.hideSoftInputFromWindow(cb_edit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	private void initCommentBar() {
		cb_edit = (EditText) findViewById(R.id.commend_bar_edit);
		TextView cb_send = (TextView) findViewById(R.id.commend_bar_send);
		cb_send.setOnClickListener(this);

	}

	/**
	 * The adapter holds the same commend_data list, so later adds only need notifyDataSetChanged.
	 * The list height is re-measured through MyMethod after every change.
	 */
	public void initAdapter() {
		gfAdapter = new CommentAdapter(commend_data, this);
		pl_lv.setAdapter(gfAdapter);
		MyMethod.setListViewHeightBasedOnChildren(pl_lv);

	}

	/**
	 * When the "myproject" extra is present, the page belongs to the user: the publisher row is
	 * hidden and the edit button is shown. If the intent has no extras, getExtras() returns null
	 * and the exception is caught, leaving the default layout.
	 */
	public void initUI() {
		commend_data = new ArrayList<Commend>();

		scrollview = (ScrollView) findViewById(R.id.scrollview);
		teamScale_tv = (TextView) findViewById(R.id.teamScale_tv);
		pl_lv = (ListView) findViewById(R.id.pl_lv);
		pro_name = (TextView) findViewById(R.id.pro_name);
		pro_js = (TextView) findViewById(R.id.pro_js);
		fzr_iv = (CircleImageView) findViewById(R.id.ie_pro_detail_pic);
		fzr_name = (TextView) findViewById(R.id.fzr_name);
		fzr_introduce = (TextView) findViewById(R.id.fzr_introduce);
		xmjs_tv = (TextView) findViewById(R.id.xmjs_tv);
		team_detail = (TextView) findViewById(R.id.team_detail);
		team_lx = (TextView) findViewById(R.id.team_lx);
		team_jd = (TextView) findViewById(R.id.team_jd);
		team_city = (TextView) findViewById(R.id.team_city);
		team_lxaddr = (TextView) findViewById(R.id.team_lxaddr);
		team_carary = (TextView) findViewById(R.id.team_carary);
		t_rela = (ImageView) findViewById(R.id.t_rela);
		actionbar_update_pro = (RelativeLayout) findViewById(R.id.actionbar_update_pro);
		ie_pro_detail_publisher = (LinearLayout) findViewById(R.id.ie_pro_detail_publisher);
		ie_pro_detail_publisher.setOnClickListener(this);
		try {
			String myproject = getIntent().getExtras().getString("myproject");
			if (myproject != null) {
				ie_pro_detail_publisher.setVisibility(View.GONE);
				actionbar_update_pro.setVisibility(View.VISIBLE);
				actionbar_update_pro.setOnClickListener(this);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		t_rela.setOnClickListener(this);

	}

	/**
	 * Filled by jsonDsData and sent serialized to the edit screen. Before details arrive it is a
	 * fresh, empty IEPro.
	 */
	private IEPro pro = new IEPro();

	/**
	 * Picks the request by argument count and ignores the values: two (onClick's doTask(1, 2))
	 * adds a comment, one (the callback's doTask(1)) lists comments, and none (onCreate) fetches
	 * the details.
	 */
	@Override
	public void doTask(Object... objects) {

		// With no connection it returns before any flag is set, so nothing waits for a callback.
		if (isAccessNet || !MyMethod.hasInternet(this)) {
			return;
		}
		if (reqMap == null)
			reqMap = new HashMap<String, Object>();
		// One map is reused for every request, so it is cleared to keep earlier keys out of the
		// next request.
		reqMap.clear();
		if (objects.length == 2) {// 添加评论
			isAddCommend = true;
			// Poster id and type come from stored preferences, not from the in-memory login used
			// for the local copy.
			reqMap.put("p_id", spUtil.getInt("p_id", 0));
			reqMap.put("p_type", spUtil.getInt("loginP_type", 0));
			reqMap.put("description", cb_edit.getText().toString().trim());
			reqMap.put("time", format.format(new Date()));
			reqMap.put("type", "5");
			reqMap.put("c_id", String.valueOf(a_id));
			isAccessNet = true;
			// Cancels a previous task still running before the field is replaced, so only the
			// newest task stays referenced.
			if (task != null && task.getStatus() == AsyncTask.Status.RUNNING)
				task.cancel(true);
			task = new RequestTask(reqMap, "POST", getRefreshInter(),
					RequestUrl.getUrl().comment_addComment());
			task.execute();
		} else if (objects.length == 1) {// 获取项目评论
			reqMap.put("commentTypeId", a_id);
			reqMap.put("commentType", 5);
			reqMap.put("pageNum", pageNum);
			reqMap.put("pageSize", pageSize);

			isAccessNet = true;
			if (task != null && task.getStatus() == AsyncTask.Status.RUNNING)
				task.cancel(true);
			// Tells the callback to parse this reply as a comment list, not as details.
			isCommend = true;
			task = new RequestTask(reqMap, "POST", getRefreshInter(),
					RequestUrl.getUrl().comment_listComment());
			task.execute();
		} else {// 获取项目详情
			reqMap.put("p_id", a_id);
			isAccessNet = true;
			if (task != null && task.getStatus() == AsyncTask.Status.RUNNING)
				task.cancel(true);
			task = new RequestTask(reqMap, "POST", getRefreshInter(),
					RequestUrl.getUrl().detailOfProject());
			task.execute();
		}

	}

	/**
	 * Each request gets a new callback, but all of them read and reset the activity's shared
	 * flags.
	 */
	@Override
	public RefreshInter getRefreshInter() {
		return new RefreshInter() {
			@Override
			public void callback(Object resultJson) {
				// Cleared first so the doTask(1) call in the details branch is not blocked by the
				// guard in doTask.
				isAccessNet = false;
				MyMethod.LOGCAT(getClass(), "+++" + resultJson.toString());
				// An empty reply is reported as a connection failure, and no parsing is attempted.
				if (resultJson.toString().trim().equals("")) {
					MyMethod.showToast(ProjectDetailActivity.this, "连接失败");
				} else {
					if (isAddCommend) {
						isAddCommend = false;
						try {
							String flag = new JSONObject(
									resultJson.toString()).get("FLAG")
									.toString();
							// The reply counts as success only when its "FLAG" value reads as the
							// string "true". A missing key or bad JSON falls into the catch.
							if (flag.equals("true") || flag.equals(true)) {
								Commend c = new Commend();
								// Builds the new comment from the logged-in user, so it shows at
								// once without reloading the list.
								c.setCommend_name(AppData.getInstance()
										.getLogin().getName() == null ? ""
										: AppData.getInstance().getLogin()
												.getName());

								String pic = AppData.getInstance().getLogin()
										.getPic();

								c.setComment_icon(pic);
								c.setP_id(AppData.getInstance().getLogin()
										.getP_id());
								c.setP_type(AppData.getInstance().getLogin()
										.getP_type());
								c.setCommend_time(new SimpleDateFormat(
										"yyyy-MM-dd HH:mm:ss")
										.format(new Date()));
								// Reads the box at callback time, then clears it further down once
								// the comment is shown.
								c.setComment_content(cb_edit.getText()
										.toString());
								c.setCommend_count(1);
								// Index 0 puts the new comment at the top of the list.
								commend_data.add(0, c);
								gfAdapter.notifyDataSetChanged();
								MyMethod.setListViewHeightBasedOnChildren(pl_lv);
								pl_lv.setSelection(commend_data.size());
								// Posted so the scroll runs after the list height has been
								// re-measured and laid out.
								new Handler().post(new Runnable() {

									@Override
									public void run() {

										scrollview
												.fullScroll(ScrollView.FOCUS_DOWN);
									}
								});
								cb_edit.setText("");
							} else {
								MyMethod.showToast(ProjectDetailActivity.this, "评论失败");
							}

						} catch (Exception e) {
							MyMethod.showToast(ProjectDetailActivity.this, "评论失败");
						}
						// The box is cleared once the comment is shown; the keyboard is hidden
						// either way.
						InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
						imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
					} else if (isCommend) {
						isCommend = false;
						jsonCommendData(resultJson.toString());
					} else {
						jsonDsData(resultJson.toString());
						// Once details are shown, the first page of comments is requested.
						doTask(1);
					}
				}

			}
		};
	}

	/**
	 * Adds every item of "comments" to commend_data without clearing it first. If the key is
	 * missing, the exception leaves the list as it was.
	 */
	public void jsonCommendData(String str) {

		try {
			JSONObject job = new JSONObject(str);
			JSONArray ja = job.getJSONArray("comments");

			if (ja.length() > 0) {
				for (int i = 0; i < ja.length(); i++) {
					JSONObject jobb = ja.getJSONObject(i);
					Commend c = new Commend();
					c.setCommend_count(jobb.getInt("great"));
					// A JSON null turns into the text "null" through toString, so that text is
					// replaced by an empty string.
					String name = jobb.get("name").toString();
					if (name == null || name.equals(null)
							|| name.equals("null"))
						name = "";
					String pictrue = jobb.get("picture").toString();
					if (pictrue == null || pictrue.equals(null)
							|| pictrue.equals("null"))
						pictrue = "";
					String time = jobb.get("addTime").toString();
					if (time == null || time.equals(null) || time.equals("null"))
						time = "";
					String description = jobb.get("description").toString();
					if (description == null || description.equals(null)
							|| description.equals("null"))
						description = "";
					c.setId(jobb.getInt("id"));
					// The server address is always prepended, so an empty picture becomes the bare
					// address.
					pictrue = RequestUrl.ip + pictrue;
					c.setP_id(jobb.getInt("p_id"));
					c.setP_type(jobb.getInt("p_type"));
					c.setCommend_name(name);
					c.setComment_icon(pictrue);
					c.setCommend_time(time);
					c.setComment_content(description);
					commend_data.add(c);

				}
			}

			// Normally the adapter already exists from initAdapter. This branch only covers the
			// case where it does not.
			if (gfAdapter == null) {
				gfAdapter = new CommentAdapter(commend_data, this);
				pl_lv.setAdapter(gfAdapter);
				MyMethod.setListViewHeightBasedOnChildren(pl_lv);
			} else {
				gfAdapter.notifyDataSetChanged();
				MyMethod.setListViewHeightBasedOnChildren(pl_lv);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Fills the views and pro from the "project" object. Any required key that is missing throws
	 * and stops the rest. For example, with no "creator" object, no text view is set at all,
	 * because the setText calls come after the creator fields are read.
	 */
	public void jsonDsData(String resultJson) {

		try {

			JSONObject job = new JSONObject(resultJson);
			JSONObject jo = job.getJSONObject("project");

			String teamScale = jo.get("teamScale").toString();
			if (teamScale == null || teamScale.equals(null)
					|| teamScale.equals("null"))
				teamScale = "";

			String isNeed = jo.get("isNeed").toString();
			// A missing or null isNeed defaults to "true".
			if (isNeed == null || isNeed.equals(null) || isNeed.equals("null"))
				isNeed = "true";

			String category = jo.get("category").toString();
			if (category == null || category.equals(null)
					|| category.equals("null"))
				category = "";

			description = jo.get("description").toString();
			if (description == null || description.equals(null)
					|| description.equals("null"))
				description = "";

			int id = jo.getInt("id");

			introduction = jo.get("introduction").toString();
			if (introduction == null || introduction.equals(null)
					|| introduction.equals("null"))
				introduction = "";
			String location = jo.get("location").toString();
			if (location == null || location.equals(null)
					|| location.equals("null"))
				location = "";
			name = jo.get("name").toString();
			if (name == null || name.equals(null) || name.equals("null"))
				name = "";
			String phase = jo.get("phase").toString();
			if (phase == null || phase.equals(null) || phase.equals("null"))
				phase = "";
			picture = jo.get("picture").toString();
			if (picture == null || picture.equals(null) || picture.equals("null"))
				picture = "";
			// Relative path joined to the project image base URL.
			picture = new ImageUrl().projectUrl() + picture;

			String publisher = jo.get("publisher").toString();
			if (publisher == null || publisher.equals(null)
					|| publisher.equals("null"))
				publisher = "";

			creator = jo.getJSONObject("creator");
			creator_id = creator.get("id").toString();
			String publish_name;
			// Only the literal "null" is mapped to empty here. A missing key throws instead.
			if (creator.get("name").toString().equals("null"))
				publish_name = "";
			else
				publish_name = creator.get("name").toString();

			String publish_pic;// 项目负责人头像
			if (creator.get("picture").toString().equals("null"))
				publish_pic = "";
			else
				publish_pic = creator.get("picture").toString();

			String publish_introduce;
			if (creator.getString("introduction").equals("null"))
				publish_introduce = "";
			else
				publish_introduce = creator.getString("introduction");
			fzr_name.setText(publish_name);
			fzr_introduce.setText(publish_introduce);

			// Backslashes are removed before the server address is prepended, so "a\/b.png"
			// becomes "a/b.png".
			publish_pic = RequestUrl.ip
					+ publish_pic.replace("\\", "");
			pro_name.setText(name);
			pro_js.setText(introduction);
			// Description, team description and team location are rendered as HTML. The other
			// fields are plain text.
			xmjs_tv.setText(Html.fromHtml(description));
			team_carary.setText(category);
			team_jd.setText(phase);
			team_city.setText(location);
			teamScale_tv.setText(teamScale);

			// optString makes these three fields optional: if absent, they are empty instead of
			// throwing.
			String teamDescription = jo.optString("teamDescription", "");
			if (teamDescription == null || teamDescription.equals(null)
					|| teamDescription.equals("null"))
				teamDescription = "";

			String teamPhone = jo.optString("teamPhone", "");
			if (teamPhone == null || teamPhone.equals(null)
					|| teamPhone.equals("null"))
				teamPhone = "";

			String teamLocation = jo.optString("teamLocation", "");
			if (teamLocation == null || teamLocation.equals(null)
					|| teamLocation.equals("null"))
				teamLocation = "";

			team_lxaddr.setText(Html.fromHtml(teamLocation));
			team_detail.setText(Html.fromHtml(teamDescription));
			team_lx.setText(teamPhone);

			// The project image goes through ImageLoader with logo options, and the avatar through
			// RemoteImageHelper.
			ImageLoader.getInstance().displayImage(picture, t_rela,
					getLogoOptions(), getListener());
			remoteImageHelper.loadImage(fzr_iv, publish_pic);
			// Creator is an inner class of IEPro, so it is created from the pro instance.
			IEPro.Creator crea = pro.new Creator();
			crea.setName(publish_name);
			crea.setInstr(publish_introduce);

			crea.setPic(publish_pic);
			pro.setDescription(teamDescription);
			pro.setId(id);
			pro.setIe_pro_content(description);
			pro.setIe_pro_dq(location);
			pro.setIe_pro_jd(phase);
			pro.setIe_pro_lb(category);
			pro.setIe_pro_title(name);
			pro.setIntroduction(introduction);
			pro.setIv(picture);
			pro.setPublisher(publisher);
			pro.setTeamDescription(teamDescription);
			pro.setTeamLocation(teamLocation);
			pro.setTeamPhone(teamPhone);
			pro.setTeamScale(teamScale);
			pro.setIsNeed(isNeed);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private RemoteImageHelper remoteImageHelper = new RemoteImageHelper();

	/**
	 * The view is disabled only for the length of this call. Repeated sends are held back by
	 * doTask's isAccessNet guard instead.
	 */
	@Override
	public void onClick(View view) {
		view.setEnabled(false);
		switch (view.getId()) {
		case R.id.commend_bar_send:
			// Blank or whitespace-only text sends nothing.
			if (!cb_edit.getText().toString().trim().equals(""))
				doTask(1, 2);// 发表评论
			break;
		case R.id.actionbar_share:
			// Shares the image URL, introduction and name saved by jsonDsData, plus a link made of
			// LAContants.projectShareUrl followed by the project id.
			ShareFunc.getInstance().openShare(
					this,
					new UMImage(this, picture),
					introduction,
					name,
					(LAContants.projectShareUrl + a_id));

			break;
		case R.id.actionbar_update_pro:// 修改项目
			Intent intent = new Intent(this, ProjectAplActivtiy.class);
			Bundle bundle = new Bundle();
			// The edit screen gets whatever pro holds at this moment, which is empty if details
			// have not loaded.
			bundle.putSerializable("pro", pro);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.t_rela:
			if (!TextUtils.isEmpty(picture) && !picture.equals("")) {
				ShowImageActivity.show(this, picture);
			}
			break;
		case R.id.ie_pro_detail_publisher:
			if (!TextUtils.isEmpty(creator_id)) {
				intent = new Intent(this, IEMpActivtiy.class);
				intent.putExtra("id", creator_id);
				// Opens the publisher's profile using the creator id and identity 3.
				intent.putExtra("identity", 3);
				startActivity(intent);
			}
			break;
		}
		view.setEnabled(true);
	}

	/**
	 * 计算图片的大小
	 */
	public Rect getDefaultImageBounds(Context context) {
		Display display = ((Activity) context).getWindowManager()
				.getDefaultDisplay();
		int width = display.getWidth();
		int height = width * 7 / 10;
		return new Rect(0, 0, width, height);
	}

	/**
	 * 显示默认占位图片的Drawable
	 */
	public class URLDrawable extends BitmapDrawable {
		protected Drawable drawable;

		public URLDrawable(Context context) {
			this.setBounds(getDefaultImageBounds(context));

			try {
				drawable = context.getResources().getDrawable(
						R.drawable.ic_launcher);
				drawable.setBounds(getDefaultImageBounds(context));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void draw(Canvas canvas) {
			try {
				if (drawable != null) {
					drawable.draw(canvas);
				}
			} catch (Exception e) {
			}
		}
	}
}

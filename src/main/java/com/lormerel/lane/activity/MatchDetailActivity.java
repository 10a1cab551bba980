/*
 * Shows one contest project's details, lets the user share it, vote on it, open its publisher or
 * full-size picture, and, when opened as the user's own project, edit it. onCreate reads the
 * intent, builds the action bar and views, then calls doTask(1), which POSTs the project id. The
 * RequestTask callback from getRefreshInter feeds jsonData, which fills the views and the pro
 * snapshot. The static main-thread handler serves two purposes: it updates the vote count from
 * JSON status messages sent to it through getHandler(), and it carries the runnables that stop the
 * pull-to-refresh indicator. Pull-down reloads the detail and the comment list, while pull-up
 * loads only comments.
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
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lormerel.lane.R;
import com.lormerel.lane.activity.base.TBaseFragmentActivity;
import com.lormerel.lane.application.LaneApplication;
import com.lormerel.lane.contants.LAContants;
import com.lormerel.lane.entity.IEPro;
import com.lormerel.lane.net.ImageUrl;
import com.lormerel.lane.net.RefreshInter;
import com.lormerel.lane.net.RequestTask;
import com.lormerel.lane.net.RequestUrl;
import com.lormerel.lane.service.AddVoteService;
import com.lormerel.lane.util.CommendUtil;
import com.lormerel.lane.util.ImageLoaderUtil;
import com.lormerel.lane.util.ShareFunc;
import com.lormerel.lane.util.ToolsUtil;
import com.lormerel.lane.util.Utils;
import zovl.utility.HttpUtil;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMSsoHandler;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import zovl.zhongguanhua.customtoast.To;
import zovl.zhongguanhua.httphelper.RemoteImageHelper;
import zovl.zhongguanhua.showimage.activity.ShowImageActivity;

@SuppressLint("SimpleDateFormat")
public class MatchDetailActivity extends TBaseFragmentActivity implements
		OnClickListener {
	private static final String TAG = MatchDetailActivity.class.getSimpleName();
	/**
	 * Project id from the "id" extra, defaulting to 1; it is sent as p_id, appended to the share
	 * URL and passed to AddVoteService.
	 */
	private int a_id;
	private UMSocialService mController;
	private String share_title;
	/**
	 * Non-null only when the opener passed "myproject"; this shows the edit button and hides the
	 * publisher row.
	 */
	private String myproject;
	// for ActionBar
	private TextView ab_tittle;
	private RelativeLayout ab_update;
	// for Contents
	private TextView teamScale_tv, pro_name, pro_js, fzr_name, fzr_introduce,
			xmjs_tv, team_detail, team_lx, team_jd, team_city, team_lxaddr,
			team_carary, vote_btn;
	/**
	 * Static so the static handler can reach it; each onCreate overwrites it with the newest
	 * instance's view.
	 */
	private static TextView votes4;
	private CircleImageView fzr_iv;
	/**
	 * Vote count string from the last parse, already passed through IEPro.toVotes; the handler
	 * parses it as an int.
	 */
	private static String votes;
	private ImageView pic;
	private PullToRefreshScrollView mScrollView;
	private LinearLayout publisher;
	private String introduction, picture;
	private RemoteImageHelper remoteImageHelper = new RemoteImageHelper();
	/**
	 * Main-looper handler, so vote messages and completion runnables always run on the UI thread.
	 */
	private static final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {

			// msg.obj must be a String; if it is not valid JSON, success stays null and neither
			// toast is shown.
			String str = (String) msg.obj;

			String success = null;
			try {
				success = new JSONObject(str).optString("status", "");
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// On "success" the shown count is the parsed count plus one, e.g. votes "12" displays
			// 13. votes itself is not changed, and a non-numeric votes leaves the label unchanged.
			if("success".equals(success)){
				To.x("感谢你投下宝贵的一票！", Toast.LENGTH_LONG,
						Gravity.TOP,0,ToolsUtil.dip2px(LaneApplication.getArtApplication(), 180.0f));
				try {
					int count = Integer.valueOf(votes);
					count += 1;
					votes4.setText("已获票数：" + count);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}else if("failed".equals(success)){
				To.x("已经投过了!", Toast.LENGTH_LONG,
						Gravity.TOP,0,ToolsUtil.dip2px(LaneApplication.getArtApplication(), 180.0f));
			}
			
			super.handleMessage(msg);
		}
	};

	/**
	 * It stays true while a detail request is in flight and is cleared at the start of the
	 * callback.
	 */
	private boolean isAccessNet = false;
	/**
	 * Current detail request; a still-running one is cancelled before a new one starts.
	 */
	private RequestTask task;
	/**
	 * Reused across requests and cleared each time, so only p_id is sent.
	 */
	private Map<String, Object> params;
	private JSONObject creator;
	/**
	 * Empty until a detail response is parsed; the publisher click does nothing until then.
	 */
	private String creator_id;
	/**
	 * Snapshot of the parsed fields, passed as a Serializable to ProjectAplActivtiy by the edit
	 * button.
	 */
	private IEPro pro = new IEPro();
	private CommendUtil commendUtil;
	
	public static Handler getHandler() {
		return handler;
	};

	/**
	 * Uses picture and introduction from the last parse; before any parse they are null.
	 */
	public void sendShare(String content) {
		ShareFunc.getInstance().openShare(this,
				new UMImage(this, picture), introduction, content,
				LAContants.shareUrl + a_id);
	}

	/** 根据requestCode获取对应的SsoHandler */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards the result to the Umeng SSO handler for this requestCode, if one is registered,
		// so a share login can finish.
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(
				requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ie_match_detail);
		//获取myproject的值，如果是null说明是其它人来查看项目，不显示修改按钮
		try {
			// getExtras() can be null when the intent has no extras; the exception is caught and
			// myproject stays null.
			myproject = getIntent().getExtras().getString("myproject");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Must come after myproject is read, since initActionBar and initContentView both branch
		// on it.
		initActionBar();
		mController = Utils.mController;
		a_id = getIntent().getIntExtra("id", 1);
		// Views, the scroll view and commendUtil are set up before doTask(1), whose callback and
		// completion runnables use them.
		initContentView();
		initScrollView();
		initCommendUtil();
		doTask(1);
	}

	private void initActionBar() {
		ab_tittle = (TextView) findViewById(R.id.actionbar_tittle);
		RelativeLayout ab_share = (RelativeLayout) findViewById(R.id.actionbar_share);
		ab_update = (RelativeLayout) findViewById(R.id.actionbar_update_pro);
		ab_tittle.setText("赛事详情");
		ab_share.setVisibility(View.VISIBLE);
		ab_share.setOnClickListener(this);
		//如果myproject是null说明是其它人来查看项目，不显示修改按钮
		if (myproject != null) {
			ab_update.setVisibility(View.VISIBLE);
			ab_update.setOnClickListener(this);
		}
	}

	public void initContentView() {
		teamScale_tv = (TextView) findViewById(R.id.ie_match_detail_teamScale_tv);
		pro_name = (TextView) findViewById(R.id.ie_match_detail_pro_name);
		pro_js = (TextView) findViewById(R.id.ie_match_detail_pro_js);
		fzr_iv = (CircleImageView) findViewById(R.id.ie_match_detail_fzr_iv);
		fzr_name = (TextView) findViewById(R.id.ie_match_detail_fzr_name);
		fzr_introduce = (TextView) findViewById(R.id.ie_match_detail_fzr_introduce);
		xmjs_tv = (TextView) findViewById(R.id.ie_match_detail_xmjs_tv);
		team_detail = (TextView) findViewById(R.id.ie_match_detail_team_detail);
		team_lx = (TextView) findViewById(R.id.ie_match_detail_team_lx);
		team_jd = (TextView) findViewById(R.id.ie_match_detail_team_jd);
		team_city = (TextView) findViewById(R.id.ie_match_detail_team_city);
		team_lxaddr = (TextView) findViewById(R.id.ie_match_detail_team_lxaddr);
		team_carary = (TextView) findViewById(R.id.ie_match_detail_team_carary);
		pic = (ImageView) findViewById(R.id.ie_match_detail_pic);
		publisher = (LinearLayout) findViewById(R.id.ie_match_detail_publisher);
		votes4 = (TextView) findViewById(R.id.ie_match_detail_votes);
		vote_btn=(TextView) findViewById(R.id.ie_match_detail_votes_btn);
		publisher.setOnClickListener(this);
		if(myproject != null){
			publisher.setVisibility(View.GONE);
		}
		pic.setOnClickListener(this);
		vote_btn.setOnClickListener(this);
	}

	/**
	 * CommendUtil's completion events stop the pull indicator, whichever direction started it.
	 */
	private void initCommendUtil() {
		commendUtil = new CommendUtil(this);
		commendUtil
				.setOnCompleteListener(new CommendUtil.OnCompleteListener() {
					@Override
					public void onRefreshed() {
						finishRefreshing();
					}

					@Override
					public void onLoaded() {
						finishLoading();
					}
				});
	}

	private void initScrollView() {
		mScrollView = (PullToRefreshScrollView) findViewById(R.id.ie_match_detail_scroll);
		mScrollView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ScrollView> refreshView) {
						refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
								ToolsUtil.getTime());
						doTask(1);
						commendUtil.refreshing();
						// Fallback: the indicator is closed after 3000 ms even if neither request
						// reports back.
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								finishLoading();
							}
						}, 3000);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ScrollView> refreshView) {
						refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
								ToolsUtil.getTime());
						commendUtil.loadinging();
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								finishLoading();
							}
						}, 3000);
					}

				});
	}

	/**
	 * Only index 1 sends a request. A request is skipped while one is in flight or when offline,
	 * and the indicators are closed. If connected with any other index, params is cleared and
	 * nothing else happens.
	 */
	public void doTask(int index) {

		if (!isAccessNet && HttpUtil.isConnect()) {
			if (params == null) {
				params = new HashMap<String, Object>();
			}
			params.clear();
			if (index == 1) {
				isAccessNet = true;
				params.put("p_id", a_id);

				if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
					task.cancel(true);
				}
				task = new RequestTask(params, "POST",
						getRefreshInter(index),
						RequestUrl.getUrl().detailOfProject());
				task.execute();
			}
		} else {
			finishRefreshing();
			finishLoading();
		}
	}

	public RefreshInter getRefreshInter(final int index) {
		return new RefreshInter() {
			@Override
			public void callback(Object json) {
				// Cleared first, so a later pull can start a new request even if parsing below
				// throws.
				isAccessNet = false;
				String str = json.toString().trim();
				// An empty or blank body means the request failed; it closes the indicators and
				// shows a connection-failure toast.
				if (TextUtils.isEmpty(str)) {
					finishRefreshing();
					finishLoading();
					To.s("连接失败");
					return;
				}
				try {
					jsonData(index, str);
				} catch (Exception e) {
					e.printStackTrace();
					// A parse failure leaves the views as they were, but still closes the
					// indicator.
					finishLoading();
				}
				if (index == 1) {
					// The comment list gets the project id even when parsing failed.
					commendUtil.setA_id(a_id);
				}
			}
		};
	}

	/**
	 * Parses the "project" object into the views and pro. get() throws if a key is missing, so
	 * teamScale, isNeed, category, description, id, introduction, location, name, phase, picture,
	 * publisher, creator, groupName, votes and orderNum are required. The exception reaches the
	 * callback's catch.
	 */
	public void jsonData(int index, String json) throws Exception{
		if (index == 1) {
			JSONObject jsonObj = new JSONObject(json.toString());
			JSONObject project_jobj = jsonObj.getJSONObject("project");
			String teamScale = project_jobj.get("teamScale").toString();
			// get().toString() never yields null; the check that matters is the literal "null"
			// that JSONObject.NULL prints as, which becomes "". isNeed instead defaults to "true".
			if (teamScale == null || teamScale.equals(null)
					|| teamScale.equals("null")) {
				teamScale = "";
			}
			String isNeed = project_jobj.get("isNeed").toString();
			if (isNeed == null || isNeed.equals(null)
					|| isNeed.equals("null")) {
				isNeed = "true";
			}
			String category = project_jobj.get("category").toString();
			if (category == null || category.equals(null)
					|| category.equals("null")) {
				category = "";
			}
			String description = project_jobj.get("description").toString();
			if (description == null || description.equals(null)
					|| description.equals("null")) {
				description = "";
			}
			int id = project_jobj.getInt("id");
			introduction = project_jobj.get("introduction").toString();
			if (introduction == null || introduction.equals(null)
					|| introduction.equals("null")) {
				introduction = "";
			}
			String location = project_jobj.get("location").toString();
			if (location == null || location.equals(null)
					|| location.equals("null")) {
				location = "";
			}

			String name = project_jobj.get("name").toString();
			if (name == null || name.equals(null) || name.equals("null")) {
				name = "";
			}
			String phase = project_jobj.get("phase").toString();
			if (phase == null || phase.equals(null) || phase.equals("null")) {
				phase = "";
			}
			picture = project_jobj.get("picture").toString();
			if (picture == null || picture.equals(null)
					|| picture.equals("null")) {
				picture = "";
			}
			// The base prefix is added even when the field was null, so picture is not empty after
			// a parse.
			picture = new ImageUrl().projectUrl() + picture;
			String publisher = project_jobj.get("publisher").toString();
			if (publisher == null || publisher.equals(null)
					|| publisher.equals("null")) {
				publisher = "";
			}
			// Throws if creator is missing or JSON null; its name, picture and introduction also
			// map "null" to "".
			creator = project_jobj.getJSONObject("creator");
			creator_id  = creator.get("id").toString();
			String publish_name;
			if (creator.get("name").toString().equals("null")) {
				publish_name = "";
			} else {
				publish_name = creator.get("name").toString();
			}

			String publish_pic;
			if (creator.get("picture").toString().equals("null")) {
				publish_pic = "";
			} else {
				publish_pic = creator.get("picture").toString();
			}

			String creatorIntroduction;
			if (creator.getString("introduction").toString().equals("null")) {
				creatorIntroduction = "";
			} else {
				creatorIntroduction = creator.getString("introduction")
						.toString();
			}

			// The name row shows the name and introduction on two lines; the introduction is also
			// set on its own view.
			fzr_name.setText(publish_name + "\n" + creatorIntroduction);
			fzr_introduce.setText(creatorIntroduction);

			// Every backslash is removed from the creator picture path before the server address
			// is prefixed.
			publish_pic = RequestUrl.getUrl().ip + publish_pic.replace("\\", "");
			pro_name.setText(name);
			ab_tittle.setText(name);
			share_title = name;
			pro_js.setText(introduction);
			// Description and team description may hold HTML and are rendered through
			// Html.fromHtml.
			xmjs_tv.setText(Html.fromHtml(description));
			team_carary.setText(category);
			team_jd.setText(phase);
			team_city.setText(location);
			teamScale_tv.setText(teamScale);
			// The team fields use optString, so they may be absent and default to "".
			String teamDescription = project_jobj.optString("teamDescription",
					"");
			if (teamDescription == null || teamDescription.equals(null)
					|| teamDescription.equals("null")) {
				teamDescription = "";
			}
			String teamPhone = project_jobj.optString("teamPhone", "");
			if (teamPhone == null || teamPhone.equals(null)
					|| teamPhone.equals("null")) {
				teamPhone = "";
			}
			String teamLocation = project_jobj.optString("teamLocation", "");
			if (teamLocation == null || teamLocation.equals(null)
					|| teamLocation.equals("null")) {
				teamLocation = "";
			}
			String groupName = project_jobj.get("groupName").toString();
			ToolsUtil.to(groupName);
			votes = project_jobj.get("votes").toString();
			votes = IEPro.toVotes(votes);
			String orderNum = project_jobj.get("orderNum").toString();
			ToolsUtil.to(orderNum);

			votes4.setText("已获票数：" + votes);
			team_lxaddr.setText(teamLocation);
			team_detail.setText(Html.fromHtml(teamDescription));
			team_lx.setText(teamPhone);

			// The project image goes through ImageLoaderUtil, and the round avatar through
			// RemoteImageHelper.
			ImageLoaderUtil.getInstance().displayImage(picture, pic);
			remoteImageHelper.loadImage(fzr_iv, publish_pic);

			IEPro.Creator crea = this.pro.new Creator();
			crea.setName(publish_name);
			crea.setInstr(creatorIntroduction);
			crea.setPic(publish_pic);
			this.pro.setDescription(teamDescription);
			this.pro.setId(id);
			this.pro.setIe_pro_content(description);
			this.pro.setIe_pro_dq(location);
			this.pro.setIe_pro_jd(phase);
			this.pro.setIe_pro_lb(category);
			this.pro.setIe_pro_title(name);
			this.pro.setIntroduction(introduction);
			this.pro.setIv(picture);
			this.pro.setPublisher(publisher);
			this.pro.setTeamDescription(teamDescription);
			this.pro.setTeamLocation(teamLocation);
			this.pro.setTeamPhone(teamPhone);
			this.pro.setTeamScale(teamScale);
			this.pro.setIsNeed(isNeed);
		}
		// Runs for every index, so the indicator closes once parsing finishes.
		finishRefreshing();
		finishLoading();
	}

	/**
	 * Base-class hooks; this activity uses doTask(int) and getRefreshInter(int) instead.
	 */
	@Override
	public void doTask(Object... objects) {
	}

	@Override
	public RefreshInter getRefreshInter() {
		return null;
	}

	@Override
	public void onClick(View v) {
		// The view is disabled while its action is handled and re-enabled at the end. This also
		// re-enables vote_btn, which stays non-clickable through setClickable(false).
		v.setEnabled(false);
		Intent i = null;
		switch (v.getId()) {
		case R.id.actionbar_share:
			sendShare(share_title);
			break;
		case R.id.actionbar_update_pro:
			i = new Intent(this, ProjectAplActivtiy.class);
			Bundle b = new Bundle();
			b.putSerializable("pro", pro);
			i.putExtras(b);
			startActivity(i);
			break;
		case R.id.ie_match_detail_pic:
			// picture is empty only before a detail parse has set it; the view is re-enabled
			// before the early return.
			if (TextUtils.isEmpty(picture) || picture.equals("")) {
				v.setEnabled(true);
				return;
			}
			ShowImageActivity.show(this, picture);
			break;
		case R.id.ie_match_detail_publisher://点击头像
			if (!TextUtils.isEmpty(creator_id)) {
				i = new Intent(this, IEMpActivtiy.class);
				i.putExtra("id", creator_id);
				// Opens the publisher's profile with identity 3 and the creator id as a String.
				i.putExtra("identity", 3);
				startActivity(i);
			}
			break;
		case R.id.ie_match_detail_votes_btn://投票按钮
			// The pressed background stays and clicks stay blocked for the life of this screen;
			// the result arrives later through the static handler.
			vote_btn.setBackgroundResource(R.drawable.cpn_ds_press);
			vote_btn.setEnabled(false);
			vote_btn.setClickable(false);
			AddVoteService.start(this, a_id);
			break;

		default:
			break;
		}
		v.setEnabled(true);
	}

	/**
	 * Full display width and 70% of it as height, with integer division, e.g. width 1080 gives
	 * 1080*7/10 = 756.
	 */
	public Rect getDefaultImageBounds(Context context) {
		Display display = ((Activity) context).getWindowManager()
				.getDefaultDisplay();
		int width = display.getWidth();
		int height = width * 7 / 10;
		Rect rect = new Rect(0, 0, width, height);
		return rect;
	}

	/**
	 * Posts to the main handler, so it can be called from any thread. It is the same action as
	 * finishLoading.
	 */
	private void finishRefreshing() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				mScrollView.onRefreshComplete();
			}
		});
	}

	private void finishLoading() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				mScrollView.onRefreshComplete();
			}
		});
	}

	/**
	 * Placeholder drawable sized to getDefaultImageBounds that draws the launcher icon.
	 */
	public class URLDrawable extends BitmapDrawable {

		protected Drawable drawable;

		@SuppressWarnings("deprecation")
		public URLDrawable(Context context) {
			this.setBounds(getDefaultImageBounds(context));
			try {
				// If the icon can't be loaded, drawable stays null and draw() paints nothing.
				drawable = context.getResources().getDrawable(
						R.drawable.ic_launcher);
				drawable.setBounds(getDefaultImageBounds(context));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void draw(Canvas canvas) {
			// Drawing errors are swallowed, so a failing inner drawable leaves the area blank.
			try {
				if (drawable != null) {
					drawable.draw(canvas);
				}
			} catch (Exception e) {
			}

		}
	}
}

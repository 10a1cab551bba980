/*
 * Shows one competition project, fetched by the id in the launching intent, and lets the user
 * share it, view its picture, open the publisher, vote for it or edit it. onCreate reads the
 * extras, binds the views, the pull-to-refresh scroll view and CommendUtil, then calls doTask(1).
 * The RequestTask callback from getRefreshInter passes the reply to jsonData, which fills the
 * views and the IEPro later handed to the edit screen. Vote replies are handled by the static
 * main-looper handler, which reads the static votes string and writes the static votes4 view.
 * Every end-of-refresh call is posted through that same handler.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import zovl.zhongguanhua.showimage.activity.ShowImageActivity;
import zovl.http.RemoteImageHelper;
import zovl.utility.HttpUtil;
import zovl.utility.Lo;
import zovl.zhongguanhua.customtoast.To;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * @name ie_match_detail
 * @action 赛事详情
 */
@SuppressLint("SimpleDateFormat")
public class IEMatchDetailActivity extends TBaseFragmentActivity implements View.OnClickListener {
	private TextView ab_tittle; // 标题
	private RelativeLayout ab_update;// 跟新项目按钮
	private TextView teamScale_tv;// 团队规模
	private TextView pro_name;// 项目名称
	private TextView pro_js;// 项目介绍
	private CircleImageView fzr_iv;// 发布人头像
	private TextView fzr_name;// 发布人名字
	private TextView fzr_introduce;// 发布人介绍
	private TextView xmjs_tv;// 项目介绍
	private TextView team_detail;// 团队介绍
	private TextView team_lx;// 团队联系
	private TextView team_jd;// 项目阶段
	private TextView team_city;// 城市

	private TextView team_lxaddr;// 联系地址
	private TextView team_carary;// 项目类型
	private ImageView pic;// 图片
	private LinearLayout publisher;// 发布人
	/**
	 * Taken from the creator object's id in jsonData; while it is empty, as before the first load,
	 * tapping the publisher row does nothing.
	 */
	private String creator_id;// 发布人id
	/**
	 * Static so the static handler can update it; it points at the view of the last created
	 * instance.
	 */
	private static TextView votes4;// 得票
	private TextView vote_btn;// 投票按钮
	/**
	 * Project id from the "id" extra, defaulting to 1; sent as p_id, appended to the share URL and
	 * passed to AddVoteService.
	 */
	private int a_id;

	private static final String TAG = IEMatchDetailActivity.class
			.getSimpleName();
	// 刷新
	private PullToRefreshScrollView mScrollView;

	// 判断网络是否正在访问
	private boolean isAccessNet = false;

	private RequestTask task;
	private Map<String, Object> params;
	private JSONObject creator;
	// list刷新
	private CommendUtil commendUtil;
	private UMSocialService mController;
	/**
	 * Full image URL once jsonData has run; used as the share image and for the full-screen view.
	 */
	private String picture;
	private String introduction;
	private String share_title;
	/**
	 * Non-null only when the intent carries a "myproject" extra; it then shows the update button
	 * and hides the publisher row.
	 */
	private String myproject;
	/**
	 * Filled by jsonData and sent as the Serializable "pro" extra to ProjectAplActivtiy.
	 */
	private IEPro pro = new IEPro();
	private RemoteImageHelper remoteImageHelper=new RemoteImageHelper();

	/**
	 * Vote count as formatted by IEPro.toVotes; the handler adds one to it on a successful vote.
	 */
	private static String votes;

	/**
	 * Bound to the main looper, so both its messages and the runnables posted to it run on the UI
	 * thread; static so getHandler() can hand it out without an activity instance.
	 */
	private static final Handler handler = new Handler(Looper.getMainLooper()) {
		public void handleMessage(Message msg) {
			String result = (String) msg.obj;
			Lo.e(TAG, "[vote_addVote]" + result);
			String status = null;
			try {
				// If the reply is not a JSON object, the exception is caught, status stays null
				// and neither branch below shows a toast.
				status = new JSONObject(result).optString("status", "");
			} catch (Exception e) {
				e.printStackTrace();
			}
			if ("success".equals(status)) {
				To.x("感谢你投下宝贵的一票！",
						Toast.LENGTH_LONG,
						Gravity.TOP,
						0,
						ToolsUtil.dip2px(LaneApplication.getArtApplication(),
								180.0F));
				try {
					// With votes "12" the label becomes "已获票数：13"; a non-numeric or null votes
					// throws NumberFormatException and leaves the label unchanged.
					int count = Integer.valueOf(votes);
					count = count + 1;
					votes4.setText("已获票数：" + count);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			} else if ("failed".equals(status)) {
				To.x("已经投过了!",
						Toast.LENGTH_LONG,
						Gravity.TOP,
						0,
						ToolsUtil.dip2px(LaneApplication.getArtApplication(),
								180.0F));
			}
			super.handleMessage(msg);
		};
	};

	public static Handler getHandler() {
		return handler;
	}

	/**
	 * The link is LAContants.shareUrl followed by a_id, so id 42 shares shareUrl + "42"; picture
	 * and introduction are null until the first load finishes.
	 */
	public void sendShare(String title) {
		ShareFunc.getInstance().openShare(this, new UMImage(this,picture), introduction,
				title, LAContants.shareUrl + a_id);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		/** 使用SSO授权必须添加如下代码 */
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
		// getExtras() returns null when the intent has no extras; the exception is caught and
		// myproject stays null. This must run before initActionBar and initContentView, which both
		// read myproject.
		try {
			myproject = getIntent().getExtras().getString("myproject");
		} catch (Exception e) {
			e.printStackTrace();
		}
		initActionBar();
		mController = Utils.mController;
		a_id = this.getIntent().getIntExtra("id", 1);
		
		initContentView();
		initScrollView();
		initCommendUtil();
		doTask(1);
	}

	/**
	 * 初始化头部
	 */
	private void initActionBar() {
		ab_tittle = (TextView) findViewById(R.id.actionbar_tittle);
		RelativeLayout ab_share = (RelativeLayout) findViewById(R.id.actionbar_share);
		ab_update = (RelativeLayout) findViewById(R.id.actionbar_update_pro);

		ab_tittle.setText("赛事详情");
		ab_share.setVisibility(View.VISIBLE);
		ab_share.setOnClickListener(this);
		if (myproject != null) {
			ab_update.setVisibility(View.VISIBLE);
			ab_update.setOnClickListener(this);
		}
	}

	/**
	 * 初始化
	 */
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
		vote_btn = (TextView) findViewById(R.id.ie_match_detail_votes_btn);
		publisher.setOnClickListener(this);
		if (myproject != null) {
			publisher.setVisibility(View.GONE);
		}
		pic.setOnClickListener(this);
		vote_btn.setOnClickListener(this);
	}

	/**
	 * CommendUtil's completion callbacks stop the scroll view's refresh indicator.
	 */
	private void initCommendUtil() {
		commendUtil = new CommendUtil(this);
		commendUtil.setOnCompleteListener(new CommendUtil.OnCompleteListener() {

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
		mScrollView = (PullToRefreshScrollView) this
				.findViewById(R.id.ie_match_detail_scroll);
		// OnRefreshListener2 gives separate callbacks for pulling down and pulling up.
		mScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase refreshView) {
				refreshView.getLoadingLayoutProxy()
						.setLastUpdatedLabel(ToolsUtil.getTime());
				// Pulling down reloads both the project and CommendUtil; the delayed finishLoading
				// stops the indicator after 3 s even if no callback arrives.
				doTask(1);
				commendUtil.refreshing();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						finishLoading();
					}
				}, 3000);
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase refreshView) {
				refreshView.getLoadingLayoutProxy()
						.setLastUpdatedLabel(ToolsUtil.getTime());
				// Pulling up only asks CommendUtil for more; the project itself is not refetched.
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
	 * 请求网络
	 */
	public void doTask(int mode) {

		// 正在访问或没有网络时直接结束刷新
		if (!isAccessNet && HttpUtil.isConnect()) {
			// Only reached when no request is in flight and HttpUtil reports a connection; the map
			// is reused across calls and cleared so that earlier keys are dropped.
			if (params == null) {
				params = new HashMap<String, Object>();
			}
			params.clear();
			if (mode == 1) {
				// Stays true until the callback clears it, which blocks overlapping requests from
				// repeated pulls.
				isAccessNet = true;
				params.put("p_id", a_id);
				Lo.e(TAG, "[params]" + params);
				// Cancels a still-running earlier task before replacing the field with a new one.
				if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
					task.cancel(true);
				}
				task = new RequestTask(params, "POST",
						getRefreshInter(mode), RequestUrl.getUrl()
								.detailOfProject());
				task.execute();
			}
		} else {
			// When a request is already running or there is no connection, the pull indicator is
			// stopped at once.
			finishRefreshing();
			finishLoading();
		}
	}

	/**
	 * The callback clears isAccessNet first so the next pull can fetch again. An empty reply shows
	 * the "连接失败" toast. A parse error only stops the indicator, and in mode 1 CommendUtil receives
	 * a_id whether parsing succeeded or not.
	 */
	public RefreshInter getRefreshInter(final int mode) {
		return new RefreshInter() {
			@Override
			public void callback(Object result) {
				isAccessNet = false;
				String json = result.toString().trim();
				Lo.e(TAG, "[result]" + json);
				if (TextUtils.isEmpty(json)) {
					finishRefreshing();
					finishLoading();
					To.s("连接失败");
				} else {
					try {
						jsonData(mode, json);
					} catch (Exception e) {
						e.printStackTrace();
						finishLoading();
					}
					if (mode == 1) {
						commendUtil.setA_id(a_id);
					}
				}
			}
		};
	}

	/**
	 * Expects a "project" object; get() throws JSONException for any missing key, which aborts the
	 * rest of the method and is caught in the callback. JSON nulls come back as the text "null"
	 * and are swapped for "" (isNeed for "true").
	 */
	public void jsonData(int mode, String result) throws Exception {
		if(mode==1){
			JSONObject jb = new JSONObject(result.toString());
			JSONObject project=jb.getJSONObject("project");
			String teamScale=project.get("teamScale").toString();
			if (teamScale == null || teamScale.equals(null)|| teamScale.equals("null")) {
				teamScale = "";
			}
			String isNeed=project.get("isNeed").toString();
			if (isNeed == null || isNeed.equals(null)|| isNeed.equals("null")) {
				isNeed = "true";
			}
			String category=project.get("category").toString();
			if (category == null || category.equals(null)|| category.equals("null")) {
				category = "";
			}
			String description=project.get("description").toString();
			if (description == null || description.equals(null)|| description.equals("null")) {
				description = "";
			}
			int id=project.getInt("id");
			
			introduction=project.get("introduction").toString();
			if (introduction == null || introduction.equals(null)|| introduction.equals("null")) {
				introduction = "";
			}
			String location=project.get("location").toString();
			if (location == null || location.equals(null)|| location.equals("null")) {
				location = "";
			}
			String name=project.get("name").toString();
			if (name == null || name.equals(null)|| name.equals("null")) {
				name = "";
			}
			String phase=project.get("phase").toString();
			if (phase == null || phase.equals(null)|| phase.equals("null")) {
				phase = "";
			}
			picture=project.get("picture").toString();
			if (picture == null || picture.equals(null)|| picture.equals("null")) {
				picture = "";
			}
			// The prefix is added even when the value was empty, so picture is never empty after a
			// successful parse.
			picture=new ImageUrl().projectUrl()+picture;
			String publisher=project.get("publisher").toString();
			if (publisher == null || publisher.equals(null)|| publisher.equals("null")) {
				publisher = "";
			}
			// Throws when "creator" is absent or not an object, so the views below are never
			// filled.
			creator=project.getJSONObject("creator");
			creator_id=creator.get("id").toString();
			String publish_name="";
			if(creator.get("name").toString().equals("null")){
				publish_name="";
			}else{
				publish_name=creator.get("name").toString();
			}
			String publish_pic="";
			if(creator.get("picture").toString().equals("null")){
				publish_pic="";
			}else{
				publish_pic=creator.get("picture").toString();
			}
			String creatorIntro="";
			if(creator.getString("introduction").toString().equals("null")){
				creatorIntro="";
			}else{
				creatorIntro=creator.getString("introduction").toString();
			}
			// The name and the creator's introduction share one view on two lines; the
			// introduction is also shown on its own below.
			fzr_name.setText(publish_name+"\n"+creatorIntro);
			fzr_introduce.setText(creatorIntro);
			// The avatar URL is the server ip plus the path with every backslash removed, so
			// "a\b.png" becomes "ab.png".
			publish_pic = RequestUrl.getUrl().ip + publish_pic.replace("\\", "");
			pro_name.setText(name);
			ab_tittle.setText(name);
			share_title = name;
			pro_js.setText(introduction);
			// The project and team descriptions are rendered as HTML, while the other fields are
			// plain text.
			xmjs_tv.setText(Html.fromHtml(description));
			team_carary.setText(category);
			team_jd.setText(phase);
			team_city.setText(location);
			teamScale_tv.setText(teamScale);
			// optString with a default means the three team fields may be missing without aborting
			// the parse.
			String teamDescription=project.optString("teamDescription","");
			if (teamDescription == null || teamDescription.equals(null)|| teamDescription.equals("null")) {
				teamDescription = "";
			}
			String teamPhone=project.optString("teamPhone","");
			if (teamPhone == null || teamPhone.equals(null)|| teamPhone.equals("null")) {
				teamPhone = "";
			}
			String teamLocation=project.optString("teamLocation","");
			if (teamLocation == null || teamLocation.equals(null)|| teamLocation.equals("null")) {
				teamLocation = "";
			}
			// groupName and orderNum use get(), so either key missing throws here.
			String groupName=project.get("groupName").toString();
			ToolsUtil.to(groupName);
			// Stored in the static field so the vote handler can add one to it.
			votes=project.get("votes").toString();
			votes=IEPro.toVotes(votes);
			String orderNum=project.get("orderNum").toString();
			ToolsUtil.to(orderNum);
			votes4.setText("已获票数：" + votes);
			team_lxaddr.setText(teamLocation);
			team_detail.setText(Html.fromHtml(teamDescription));
			team_lx.setText(teamPhone);
			ImageLoaderUtil.getInstance().displayImage(picture, pic);
			remoteImageHelper.loadImage(fzr_iv, publish_pic);
			IEPro.Creator crea = pro.new Creator();
			crea.setName(publish_name);
			crea.setInstr(creatorIntro);
			crea.setPic(publish_pic);
			// Copies the parsed values into pro for the edit screen.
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
		}
		// Reached only when parsing did not throw; both calls post to the UI thread.
		finishRefreshing();
		finishLoading();
	}

	@Override
	public void onClick(View v) {
		// The tapped view is disabled while its case runs and enabled again at the end.
		v.setEnabled(false);
		Intent intent;
		switch (v.getId()) {
		case R.id.actionbar_share:
			sendShare(share_title);
			break;
		case R.id.ie_match_detail_pic:
			// picture is null until the first successful load, so the image cannot be opened
			// before then.
			if (!TextUtils.isEmpty(picture) && !picture.equals("")) {
				ShowImageActivity.show(IEMatchDetailActivity.this, picture);
			}
			break;
		case R.id.ie_match_detail_publisher:
			if (TextUtils.isEmpty(creator_id))
				break;
			intent = new Intent(IEMatchDetailActivity.this,
					IEMpActivtiy.class);
			intent.putExtra("id", creator_id);
			// Sends the creator id as a string together with identity 3 to IEMpActivtiy.
			intent.putExtra("identity", 3);
			startActivity(intent);
			break;
		case R.id.ie_match_detail_votes_btn:
			// The button is marked pressed and made non-clickable; the closing setEnabled(true)
			// re-enables it, but clickable stays false, so it takes no further taps on this
			// screen.
			vote_btn.setBackgroundResource(R.drawable.cpn_ds_press);
			vote_btn.setEnabled(false);
			vote_btn.setClickable(false);
			// The vote reply is handled by the static handler, not by this method.
			AddVoteService.start(IEMatchDetailActivity.this, a_id);
			break;
		case R.id.actionbar_update_pro:
			intent = new Intent(this, ProjectAplActivtiy.class);
			Bundle b = new Bundle();
			// pro holds only what jsonData filled in; before a load it is an empty IEPro.
			b.putSerializable("pro", pro);
			intent.putExtras(b);
			startActivity(intent);
			break;
		}
		v.setEnabled(true);
	}

	/**
	 * Full display width and 70% of it as height, so a 1080-pixel-wide display gives 1080 by 756.
	 * The cast requires context to be an Activity.
	 */
	public Rect getDefaultImageBounds(Context context) {
		Display currentDisplay = ((Activity) context).getWindowManager()
				.getDefaultDisplay();
		int dw = currentDisplay.getWidth();
		int dh = dw * 7 / 10;
		Rect bounds = new Rect(0, 0, dw, dh);
		return bounds;
	}

	/**
	 * Placeholder drawable that paints ic_launcher within the default bounds. Being an inner
	 * class, it needs an activity instance for getDefaultImageBounds.
	 */
	public class URLDrawable extends BitmapDrawable {

		protected Drawable drawable;

		@SuppressWarnings("deprecation")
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
					// Nothing is drawn when loading the resource failed, and drawing errors are
					// swallowed.
					drawable.draw(canvas);
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Overrides the BaseFragmentActivity form and does nothing; requests go through doTask(int)
	 * and getRefreshInter(int).
	 */
	@Override
	public void doTask(Object... params) {

	}

	@Override
	public RefreshInter getRefreshInter() {
		// The no-argument form returns null; this screen builds its callbacks with
		// getRefreshInter(int).
		return null;
	}

	/**
	 * Posted through the main-looper handler, so it can be called from any thread while the view
	 * call runs on the UI thread.
	 */
	private void finishRefreshing() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				mScrollView.onRefreshComplete();
			}
		});
	}

	/**
	 * Same body as finishRefreshing; both simply end the pull-to-refresh state.
	 */
	private void finishLoading() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				mScrollView.onRefreshComplete();
			}
		});
	}
}

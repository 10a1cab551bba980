/*
 * Shows one base-location record, identified by the id in the launching intent, together with its
 * comments. It also lets the user post a comment and share the record. onCreate binds the views
 * and calls doTask with no arguments, which requests the detail. doTask picks a request by how
 * many arguments it receives. Every reply comes back through the callback from getRefreshInter,
 * which routes it by the isAddCommend and isCommend flags. A detail reply is parsed and then
 * chains the comment-list request, and a list reply fills commend_data.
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
import com.lormerel.lane.application.LaneApplication;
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
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMSsoHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import zovl.zhongguanhua.showimage.activity.ShowImageActivity;

public class IEJidiDetailActivity extends TBaseFragmentActivity implements View.OnClickListener{
	/**
	 * Record id from the intent extra "id", defaulting to 1. It is sent as a_id, c_id,
	 * commentTypeId or b_id depending on the request, and appended to the share URL.
	 */
	private int a_id;
	private String name;
	private TextView cxgfdetail_title;
	private TextView cxgfdetail_time;
	private WebView cxgfdetail_content;
	private ImageView contact_iv;
	private DisplayImageOptions options;
	/**
	 * The post and list requests both set this, and nothing here clears it. Once either has run,
	 * any later reply not caught by isAddCommend goes to jsonCommendData.
	 */
	private boolean isCommend=false;
	/**
	 * True from sending a comment until its reply is handled. The callback checks it first so a
	 * post reply is not parsed as a comment list.
	 */
	private boolean isAddCommend=false;
	private boolean isApplyJoin = false;
	private TextView jd_lb,jd_dd;
	private void initActionBar() {
		TextView ab_tittle = (TextView) findViewById(R.id.actionbar_tittle);
		RelativeLayout ab_share = (RelativeLayout) findViewById(R.id.actionbar_share);
		// scrollview is assigned here rather than in initUI. The callback scrolls it to the bottom
		// after a comment is posted.
		scrollview = (ScrollView) findViewById(R.id.jd_scrollview);
		ab_tittle.setText("孵化基地详情");
		ab_share.setVisibility(View.VISIBLE);
		ab_share.setOnClickListener(this);
		initCommentBar();
	}
	private EditText cb_edit;
	private void initCommentBar() {
		// cb_edit is read both when the request is built and when its reply arrives. Text typed in
		// between ends up in the locally shown comment.
		this.cb_edit = (EditText) findViewById(R.id.commend_bar_edit);
		TextView cb_send = (TextView) findViewById(R.id.commend_bar_send);
		cb_send.setOnClickListener(this);
	}
	@SuppressWarnings("deprecation")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		
		/**使用SSO授权必须添加如下代码 */
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode) ;
		// A request code with no SSO handler is passed only to the superclass.
		if(ssoHandler != null){
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
	private UMSocialService mController;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ie_jd_detail);
		initActionBar();
		// The share service comes from Utils and must be set before onActivityResult runs.
		mController = Utils.mController;
		
		// Minute-precision, colon-separated stamp used only for the time field of a posted
		// comment. The locally shown comment uses a different dash-and-space pattern.
		format = new SimpleDateFormat("yyyy:MM:dd:HH:mm");
		
		iecxgf_detail_share = (RelativeLayout) findViewById(R.id.actionbar_share);
		
		a_id = getIntent().getIntExtra("id", 1);
		// default_gb covers loading, empty-URI and failed loads of the header image. RGB_565 uses
		// two bytes per pixel instead of four.
		options=new DisplayImageOptions.Builder()
				.showImageOnLoading( R.drawable.default_gb ) 
				.showImageForEmptyUri(R.drawable.default_gb ) 
				.showImageOnFail( R.drawable.default_gb ) 
				.cacheInMemory(true) 
				.cacheOnDisk(true) 
				.considerExifParams(true) 
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build(); 
		// The fade-in bookkeeping behind this listener is static, so it is shared by every
		// instance.
		animateFirstListener=new LoadingListener();
		
		// initUI must run before initAdapter because it creates commend_data and finds pl_lv.
		// doTask comes last so the request starts only after all views are bound.
		initUI();
		initAdapter();
		doTask();
	}

	private List<Commend> commend_data;// 评论API数据
	private CommentAdapter gfAdapter;
	private ListView pl_lv;
	private ScrollView scrollview;
	public void initAdapter() {
		gfAdapter = new CommentAdapter(commend_data, this);
		pl_lv.setAdapter(gfAdapter);
	}
	private RelativeLayout iecxgf_detail_share;
	public void initUI(){
		commend_data = new ArrayList<Commend>();
		iecxgf_detail_share = (RelativeLayout) findViewById(R.id.actionbar_share);
		cxgfdetail_title = (TextView) findViewById(R.id.cxgfdetail_title);
		cxgfdetail_time = (TextView) findViewById(R.id.cxgfdetail_time);
		contact_iv = (ImageView) findViewById(R.id.contact_img);
		cxgfdetail_content = (WebView) findViewById(R.id.webview_content);
		
		pl_lv=(ListView) findViewById(R.id.pl_lv);
		jd_dd = (TextView) findViewById(R.id.jd_dd);
		jd_lb=	(TextView) findViewById(R.id.jd_lb);
		
		iecxgf_detail_share.setOnClickListener(this);
		contact_iv.setOnClickListener(this);
	}
	private SimpleDateFormat format;
	private RequestTask task;
	private Map<String, Object> reqMap;
	/**
	 * Comments are requested as one page of pageSize rows; pageNum stays 1 in this code.
	 */
	private int pageNum = 1;
	private int pageSize = 10;
	/**
	 * One request at a time on this screen: doTask drops any call while it is true, and only the
	 * response callback clears it.
	 */
	private boolean isAccessNet=false;
	@Override
	public void doTask(Object... params) {
		if(!isAccessNet&&MyMethod.hasInternet(IEJidiDetailActivity.this)){
		  // reqMap is reused and cleared each time, so keys from an earlier request type are not
		  // sent with the next one.
		  if (reqMap == null) {
			reqMap = new HashMap<String, Object>();
		}
		  reqMap.clear();
		if (params.length == 3) {
			isApplyJoin = true;
			 // User id and type come from spUtil, with 0 when nothing is stored.
			 reqMap.put("p_id", spUtil.getInt("p_id", 0));
			  reqMap.put("p_type", spUtil.getInt("loginP_type", 0));
			reqMap.put("a_id", String.valueOf(a_id));
			isAccessNet=true;
			// A still-running task is cancelled before the reference is replaced, so only the
			// newest task is kept.
			if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
				task.cancel(true);
			}
			task = new RequestTask(reqMap, "POST", getRefreshInter(), RequestUrl
					.getUrl().applyJoinActivity());
			task.execute();
		} else if (params.length ==2) {
			isAddCommend =true;
			 reqMap.put("p_id", spUtil.getInt("p_id", 0));
			  reqMap.put("p_type", spUtil.getInt("loginP_type", 0));
			reqMap.put("description", cb_edit.getText().toString().trim());
			// The send time is stamped on the client when the request is built.
			reqMap.put("time", format.format(new Date()));
			// The same value 3 is sent as commentType when listing, so posted and listed comments
			// use one category.
			reqMap.put("type", "3");
			reqMap.put("c_id", String.valueOf(a_id));
			isAccessNet=true;
			if(task!=null&&task.getStatus()== AsyncTask.Status.RUNNING){
	    			task.cancel(true);
	    		}
			isCommend=true;
			task = new RequestTask(reqMap, "POST", getRefreshInter(), RequestUrl.getUrl().comment_addComment());
			task.execute();
		}
		else if(params.length ==1){
			reqMap.put("commentTypeId", a_id);
			reqMap.put("commentType", 3);
			reqMap.put("pageNum", pageNum);
			reqMap.put("pageSize", pageSize);
			isAccessNet=true;
			if(task!=null&&task.getStatus()== AsyncTask.Status.RUNNING){
	    			task.cancel(true);
	    		}
			isCommend=true;
			task = new RequestTask(reqMap, "POST", getRefreshInter(), RequestUrl.getUrl().listComment());
			task.execute();
		}else{
			// Detail request keyed by b_id. Its reply sets no flag, so the callback passes it to
			// jsonDsData.
			reqMap.put("b_id", a_id);
			isAccessNet=true;
			if(task!=null&&task.getStatus()== AsyncTask.Status.RUNNING){
	    			task.cancel(true);
	    		}
			task = new RequestTask(reqMap, "POST", getRefreshInter(), RequestUrl.getUrl().baseLocation_detailOfBaseLocation());
			task.execute();
		}
	  }
	}

	@Override
	public RefreshInter getRefreshInter() {
		// A new callback object is made for each request; all of them share this activity's
		// fields.
		return new RefreshInter(){
			@Override
			public void callback(Object resultJson) {
				// Cleared before any parsing so the chained doTask(1) below is not dropped by the
				// in-flight check.
				isAccessNet=false;
				MyMethod.LOGCAT(this.getClass(), resultJson.toString());
				 // A blank reply is treated as a connection failure, and every flag is left as it
				 // was.
				 if(resultJson.toString().trim().equals("")){
                     	MyMethod.showToast(IEJidiDetailActivity.this, "连接失败");
                  }  else if (isAddCommend) {
                	isAddCommend =false;
                	try {
                		JSONObject object;
  						object = new JSONObject(resultJson.toString());
  						// Success is read from FLAG as text. Anything other than "true", a missing
  						// field or bad JSON shows the failure toast.
  						String res = object.get("FLAG").toString();
  						if (res.equals("true") || res.equals(true)) {
  							// On success the comment is built locally from the logged-in user with
  							// count 1 and the current time, not reloaded from the server.
  							Commend c = new Commend();
  							c.setCommend_name(LaneApplication.getArtApplication().mLogin.getName());
  							c.setComment_icon(LaneApplication.getArtApplication().mLogin.getPic());
  							c.setCommend_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
  							c.setComment_content(cb_edit.getText().toString());
  							c.setCommend_count(1);
  							c.setP_id(LaneApplication.mLogin.getP_id());
  							c.setP_type(LaneApplication.mLogin.getP_type());
  							commend_data.add(c);
  							gfAdapter.notifyDataSetChanged();
  							MyMethod.setListViewHeightBasedOnChildren(pl_lv);
  							// Posting the scroll defers it past the current message, giving the
  							// re-measured list a chance to take its new height before the
  							// ScrollView moves.
  							pl_lv.setSelection(commend_data.size());
  							new Handler().post(new Runnable() {
  								@Override
  								public void run() {
  									scrollview.fullScroll(ScrollView.FOCUS_DOWN);
  								}
  							});
  							cb_edit.setText("");
  						} else {
  							MyMethod.showToast(IEJidiDetailActivity.this, "评论失败");
  						}
  					} catch (Exception e) {
  						MyMethod.showToast(IEJidiDetailActivity.this, "评论失败");
  					}
                	// The input is cleared only once the comment is shown; the keyboard is toggled
                	// either way.
          	InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
  				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
         }
                  else if (isCommend) {
				jsonCommendData(resultJson.toString());
			}  else {
				// Anything else is the detail reply. The comment list is requested only after it,
				// so the header fills first.
				jsonDsData(resultJson.toString());
				  doTask(1);
			}
			}
			
		};
	}
	/**
	 * Appends each entry of "comments" to commend_data without clearing it, so a repeated call
	 * adds to what is already listed. An empty array changes nothing. A parse error stops at that
	 * entry, keeping rows added before it.
	 */
	public void jsonCommendData(String json) {
		try {
			JSONObject jsonObject = new JSONObject(json.toString());
			JSONArray ja = jsonObject.getJSONArray("comments");
			if (ja.length() > 0) {
				for (int i = 0; i < ja.length(); i++) {
					JSONObject jobb = ja.getJSONObject(i);
					Commend c = new Commend();
					c.setCommend_count(jobb.getInt("great"));

					String name = jobb.get("name").toString();
					// A JSON null converts to the text "null"; it is mapped to an empty string
					// here and in the fields below.
					if (name == null || name.equals(null) || name.equals("null")) {
						name = "";
					}
					String pictrue = jobb.get("picture").toString();
					if (pictrue == null || pictrue.equals(null)
							|| pictrue.equals("null")) {
						pictrue = "";
					}
					String time = jobb.get("addTime").toString();
					if (time == null || time.equals(null) || time.equals("null")) {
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
					
					  // RequestUrl.ip is prefixed even to an empty path.
					  pictrue = RequestUrl.ip+pictrue;
					c.setCommend_name(name);
					c.setComment_icon(pictrue);
					c.setCommend_time(time);
					c.setComment_content(description);
					commend_data.add(c);
				}
				// gfAdapter is normally set in onCreate by initAdapter; this branch covers a null
				// adapter.
				if (gfAdapter == null) {
					gfAdapter = new CommentAdapter(commend_data, this);
					pl_lv.setAdapter(gfAdapter);
					// The list height is recomputed after every change to its rows.
					MyMethod.setListViewHeightBasedOnChildren(pl_lv);
				} else {
					gfAdapter.notifyDataSetChanged();
					MyMethod.setListViewHeightBasedOnChildren(pl_lv);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private String introduction;
	String picture;
	/**
	 * Fills the header from "baseLocation": category and location into their text views, name as
	 * the title, picture into contact_iv and description into the WebView. name, picture and
	 * introduction stay in fields for the share and image-tap handlers. A missing field stops
	 * parsing there, leaving later views unset.
	 */
	public void jsonDsData(String str){
 		try {
			JSONObject jsonObject = new JSONObject(str.toString());
			JSONObject jo=jsonObject.getJSONObject("baseLocation");
			jd_lb.setText(jo.getString("category"));
			jd_dd.setText(jo.getString("location"));
			
			String description = jo.get("description").toString();
			if (description == null || description.equals(null)
					|| description.equals("null")) {
				description = "";
			}
				jo.getInt("id");
			introduction = jo.get("introduction").toString();
			if (introduction == null || introduction.equals(null)
					|| introduction.equals("null")) {
				introduction = "";
			}
			name = jo.get("name").toString();
			if (name == null || name.equals(null)
					|| name.equals("null")) {
				name = "";
			}
			picture = jo.get("picture").toString();
			if (picture == null || picture.equals(null)
					|| picture.equals("null")) {
				picture = "";
			}
				// The image prefix is added to whatever path came back, empty included.
				picture = new ImageUrl().baseLocationUrl()+picture;
				ImageLoader.getInstance().displayImage(picture, contact_iv, options,animateFirstListener); 
				
				cxgfdetail_title.setText(name);
 			// The WebView setup has its own try, so a failure there is only logged, and the title
 			// and image set above stay.
 			try {
				new WebUtil().initWebView(this,cxgfdetail_content, description);
			} catch (Exception e) {
				 e.printStackTrace();
			}
		} catch (Exception e) {
			 e.printStackTrace();
		}
	} 
	
	@Override
	public void onClick(View v) {
		// The clicked view is disabled during handling and re-enabled at the end. The handling is
		// synchronous.
		v.setEnabled(false);
		switch (v.getId()) {
		case R.id.actionbar_share:
			// 分享
			ShareFunc.getInstance().openShare(this, new UMImage(IEJidiDetailActivity.this, picture), introduction, name,LAContants.jdShareUrl+a_id);
			break;
	
		case R.id.commend_bar_send:
			// Blank or whitespace-only text is not sent. The two arguments exist only to select
			// the post-comment branch of doTask.
			if (!cb_edit.getText().toString().trim().equals("")) {
				doTask(1,2);
			}
			break;
     	case R.id.contact_img:
			// Before the detail reply, picture is null and the tap is ignored.
			if (!TextUtils.isEmpty(picture)) {
				ShowImageActivity.show(this, picture);
			}
			break;
		}
		v.setEnabled(true);
	}
	
	/**
	 * resourceId -1 means no placeholder, with memory and disk caching. Any other id is shown
	 * while loading, for an empty URI and on failure, with memory caching off. Both variants
	 * stretch to the view and use RGB_565.
	 */
	public static DisplayImageOptions getOptionsCache( int resourceId) {
		return resourceId == -1 ? new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build() :
		new DisplayImageOptions.Builder()
		.cacheInMemory(false)
		.cacheOnDisk(true)
		.showImageOnLoading( resourceId )
		.showImageForEmptyUri(resourceId )
		.showImageOnFail( resourceId )
		.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
		}
	private ImageLoadingListener animateFirstListener;
	private static class LoadingListener extends SimpleImageLoadingListener {
		/**
		 * Being static, the URIs are remembered for the whole process, across all listener
		 * instances and activities.
		 */
		private static List<String> displayedImages = Collections
				.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingStarted(String imageUri, View view) {
			super.onLoadingStarted(imageUri, view);
		}

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				// A URI fades in over 500 ms only the first time it loads; later loads of the same
				// URI show without the animation.
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}
	/**
	 * 默认图片的大小
	 */
	public Rect getDefaultImageBounds(Context context) {
		// Gives the full display width by 70% of it, truncated. For example, 1080 px wide gives
		// 0,0 to 1080,756. The context must be an Activity for the cast.
		Display display = ((Activity) context).getWindowManager()
				.getDefaultDisplay();
		int w = display.getWidth();
		int h = w * 7 / 10;
		Rect rect = new Rect(0, 0, w, h);
		return rect;
	}

	/**
	 * A BitmapDrawable whose draw paints only its inner drawable, ic_launcher by default.
	 */
	public class URLDrawable extends BitmapDrawable {
		protected Drawable drawable;
		
		@SuppressWarnings("deprecation")
		public URLDrawable(Context context) {
			// The wrapper and the inner drawable get the same default bounds so the inner one
			// fills the area the wrapper reports.
			this.setBounds(getDefaultImageBounds(context));
			try {
				drawable =context.getResources().getDrawable(
						R.drawable.ic_launcher); 
				drawable.setBounds(getDefaultImageBounds(context));
			} catch (Exception e) {
				 e.printStackTrace();
			}
		}

		@Override
		public void draw(Canvas canvas) {
			// A missing inner drawable or an error while drawing leaves nothing drawn instead of
			// throwing.
			try {
				if (drawable != null) {
					drawable.draw(canvas);
				}
			} catch (Exception e) {
			}
		}
	}
}

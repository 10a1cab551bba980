/*
 * Shows the detail page of one promoted item. The static show method starts it with the picture
 * path and the item id as extras. onCreate reads them, wires the share button and the image tap,
 * and then calls doTask, which posts the id to the server. The server's JSON reply comes back
 * through getResult into initGGAD. initGGAD fills the title, the web-rendered description and the
 * time, and loads the picture. Until that reply arrives, the image tap is disabled and sharing
 * uses an empty title.
 */
package com.lormerel.lane.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lormerel.lane.R;
import com.lormerel.lane.activity.base.TBaseFragmentActivity;
import com.lormerel.lane.contants.LAContants;
import com.lormerel.lane.entity.GGAD;
import com.lormerel.lane.net.RequestTask;
import com.lormerel.lane.net.RequestUrl;
import com.lormerel.lane.util.ShareFunc;
import com.lormerel.lane.util.Utils;
import com.lormerel.lane.util.WebUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMSsoHandler;

import org.json.JSONObject;

import zovl.zhongguanhua.showimage.activity.ShowImageActivity;

public class BannerDetailActivity extends TBaseFragmentActivity {

	private ImageView detail_iv;
	private TextView detail_title;
	private WebView detail_content;
	private TextView detail_time;
	private TextView actionbar_tittle;

	/**
	 * Starts empty rather than null, so sharing before the reply arrives passes an empty title.
	 */
	private String title = "";
	private String description;

	private String iv_path;

	private UMSocialService mController;

	/**
	 * The item id from the "id" extra; it is sent as the request parameter and appended to the
	 * share URL.
	 */
	private int a_id;
	
	/**
	 * Both extras must be set here, because onCreate reads them back by these exact keys.
	 */
	public static void show(Context context, GGAD ggad) {
		Intent intent = new Intent();
		intent.setClass(context, BannerDetailActivity.class);
		intent.putExtra("detail_iv", ggad.getPicture());
		intent.putExtra("id", ggad.getId());
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ggad_detail);

		mController = Utils.mController;

		// getInt returns 0 when the extra is absent, so a missing id requests item 0.
		a_id  = getIntent().getExtras().getInt("id");

		detail_iv = (ImageView) findViewById(R.id.detail_iv);
		detail_title = (TextView) findViewById(R.id.detail_title);
		detail_content = (WebView) findViewById(R.id.detail_content);
		detail_time = (TextView) findViewById(R.id.detail_time);
		actionbar_tittle = (TextView) findViewById(R.id.actionbar_tittle);
		RelativeLayout ab_share = (RelativeLayout) findViewById(R.id.actionbar_share);
		ab_share.setVisibility(View.VISIBLE);
		ab_share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ShareFunc.getInstance().openShare(BannerDetailActivity.this, 
						new UMImage(BannerDetailActivity.this, iv_path), 
						title, title, LAContants.GGADShareUrl+a_id);
			}
		});
		actionbar_tittle.setText("今日推荐");
		iv_path = getIntent().getExtras().getString("detail_iv");
		// The tap stays disabled until initGGAD runs, so tapping before the reply does nothing.
		detail_iv.setEnabled(false);
		detail_iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!TextUtils.isEmpty(iv_path)) {
					ShowImageActivity.show(BannerDetailActivity.this, iv_path);
				}
			}
		});
		doTask();
	}

	@Override
	public void doTask(Object... objparams) {
		super.doTask(objparams);
		
		// reqMap comes from the base class; the id must be in it before the task is built, so the
		// request carries it.
		reqMap.put("a_id", a_id);
		// A request that is still running is cancelled first, so only one request is outstanding
		// at a time.
		if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
			task.cancel(true);
		}
		task = new RequestTask(reqMap, "POST", getRefreshInter(),
				RequestUrl.getUrl().ad_detailOfAd());
		
		task.execute();
		isAccessNet = true;
	}

	@Override
	public void getResult(String result) {
		initGGAD(result);
	}

	private void initGGAD(Object result) {
		try {
			// Enabled before parsing, so the picture from the intent becomes tappable even if the
			// JSON below fails.
			detail_iv.setEnabled(true);
			JSONObject json = new JSONObject(result.toString());
			JSONObject jobb = json.getJSONObject("ad");
			GGAD gg = new GGAD();
			String addTime = jobb.get("addTime").toString();
			// A JSON null prints as the text "null"; mapping it to empty keeps the web view from
			// showing that word.
			description = jobb.get("description").toString().equals(
					"null") ? "" : jobb.get("description").toString();
			int id = jobb.getInt("id");
			title = jobb.get("title").toString();
			int state = jobb.getInt("state");
			gg.setId(id);
			gg.setAddTime(addTime);
			gg.setDescription(description);
			gg.setPicture(iv_path);
			gg.setState(state);
			gg.setTitle(title);
			detail_title.setText(title);
			// The inner try lets the time and the picture still be set if rendering the
			// description throws.
			try {
				new WebUtil().initWebView(this, detail_content, description, 1);
			} catch (Exception e) {
				e.printStackTrace();
			}
			detail_time.setText(addTime);
			// The picture comes from the intent path, not from the server reply.
			ImageLoader.getInstance().displayImage(iv_path, detail_iv,
					getDefaultOptions(), getListener());

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Results are forwarded to the share SDK's sign-in handler for this request code, so a
		// login started while sharing can complete; for codes it does not own, the handler is
		// null.
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
		if(ssoHandler != null){
			ssoHandler.authorizeCallBack(requestCode, resultCode, intent);
		}
	}
}

/*
 * Home-screen fragment that shows a banner carousel of ads and six navigation buttons. When the
 * view is created, it first shows the ad JSON cached in shared preferences, if any is non-empty,
 * then requests the first page of ads from the server. The reply is saved under the same key and
 * parsed into the carousel, so the banner can appear from the cache before the network answers.
 * Tapping a banner routes by the ad's code to one of two screens or to a detail screen. Each
 * button opens its own activity.
 */
package com.lormerel.lane.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lormerel.lane.R;
import com.lormerel.lane.activity.BannerDetailActivity;
import com.lormerel.lane.activity.IECXGFActivity;
import com.lormerel.lane.activity.IEDaosiActivtiy;
import com.lormerel.lane.activity.JidiActivtiy;
import com.lormerel.lane.activity.MatchActivtiy;
import com.lormerel.lane.activity.ProjectActivtiy;
import com.lormerel.lane.activity.IESolicitationNameActivity;
import com.lormerel.lane.activity.IESportActivtiy;
import com.lormerel.lane.activity.IETZRActivtiy;
import com.lormerel.lane.adapter.ViewAdapter;
import com.lormerel.lane.application.LaneApplication;
import com.lormerel.lane.entity.GGAD;
import com.lormerel.lane.net.RefreshInter;
import com.lormerel.lane.net.RequestTask;
import com.lormerel.lane.net.RequestUrl;
import com.lormerel.lane.util.SharedPreferencesUtil;
import com.lormerel.lane.view.SlideShowView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class IEMainFragment extends Fragment implements View.OnClickListener {

	private DisplayImageOptions options;
	private ImageLoadingListener animateFirstListener;
	private RequestTask task;
	/**
	 * Holds only ads whose state is 0. It is cleared at the start of each parse and refilled.
	 */
	private List<GGAD> ad_list = new ArrayList<GGAD>();
	private SlideShowView slideShowView;
	private Map<String, Object> reqMap;
	/**
	 * True from the moment doTask starts a request until the reply callback runs.
	 */
	private boolean isAccessNet = false;
	private ViewAdapter va;
	private SharedPreferencesUtil spUtil;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		spUtil = new SharedPreferencesUtil(getActivity());// 共享首选项

	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.ie_main_fra, null);
		initUI(view);

		slideShowView = (SlideShowView) view
				.findViewById(R.id.main_cdc_fram);
		// Only state-0 ads react to taps. Two codes open dedicated screens, and any other code
		// opens the detail screen with the ad itself.
		slideShowView.setCallBack(new SlideShowView.CallBack() {//点击广告跳转地方，通过code
			@Override
			public void callBack(GGAD model) {
				if (model != null) {
					int state = model.getState();
					String code = model.getCode();
					if (state == 0) {
						if(code.equals(GGAD.Code.lianjuMatch.getValue()))	{
							MatchActivtiy.show(getActivity());
						}else if(code.equals(GGAD.Code.solicitationName.getValue()))	{
							IESolicitationNameActivity.show(getActivity());
						}	else	{
							BannerDetailActivity.show(getActivity(), model);
						}
					}
				}
			}
		});
		// Same map object as the application's, so the clear in doTask also empties
		// LaneApplication.reqMap.
		reqMap = LaneApplication.reqMap;
		init();
		String re = "";
		// If reading the cache throws, re stays empty and the cached banner is skipped.
		try {
			re = spUtil.getString("ggad_cacle", "");
		} catch (Exception e) {

		}
		if (!re.equals("")) {
			initGGAD(re);
		}
		doTask();
		return view;
	}
	@Override
	public void onResume()	{
		super.onResume();
		MobclickAgent.onPageStart("Main");
	}
	
	public void onPause()	{
		super.onPause();
		MobclickAgent.onPageEnd("Main");
	}

	/**
	 * The arguments are ignored; every request asks for page 1 with a page size of 10.
	 */
	public void doTask(Object... objects) {//net
		if (reqMap == null) {
			reqMap = new HashMap<String, Object>();
		}
		reqMap.clear();

		reqMap.put("pageNum", 1);
		reqMap.put("pageSize", 10);
		if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
			task.cancel(true);
		}
		task = new RequestTask(reqMap, "POST", getRefreshInter(),
				RequestUrl.getUrl().ad_listAds());
		task.execute();
		isAccessNet = true;
	}

	public RefreshInter getRefreshInter() {
		return new RefreshInter() {
			@Override
			public void callback(Object resultJson) {
				isAccessNet = false;
				// Null or empty replies are ignored and the cached banner stays. A non-empty reply
				// overwrites the cache before it is parsed, even if parsing then fails.
				if (resultJson != null && resultJson.toString() != null
						&& !resultJson.toString().equals("")) {
					spUtil.saveString("ggad_cacle", resultJson.toString());
					initGGAD(resultJson);
				}
			}
		};
	}

	private void initGGAD(Object resultJson) {
		try {

			// The reply must be an object with an "ads" array. A missing field throws, which is
			// printed and stops the parse, so ad_list is left partly filled and the carousel is
			// not updated.
			JSONObject object = new JSONObject(resultJson.toString());
			JSONArray job = object.getJSONArray("ads");// 得到ads下的所有对象数据
			ad_list.clear();
			for (int i = 0; i < job.length(); i++) {
				JSONObject jobb = job.getJSONObject(i);

				GGAD ad = new GGAD();
				String addTime = jobb.getString("addTime");
				// A JSON null description reads back as the text "null" and is stored as an empty
				// string.
				String s = jobb.get("description").toString()
						.equals("null") ? "" : jobb.get(
						"description").toString();
				int id = jobb.getInt("id");
				String picture = jobb
						.getString("picture");
				// Pictures come as paths relative to the server, so a picture of "/a.jpg" becomes
				// the ip value followed by "/a.jpg".
				picture = RequestUrl.getUrl().ip + picture;
				String title = jobb.getString("title");
				String code = jobb.getString("code");
				int state = jobb.getInt("state");

				ad.setId(id);
				ad.setCode(code);// add for guanggao
				ad.setAddTime(addTime);
				ad.setDescription(s);
				ad.setPicture(picture);
				ad.setState(state);
				ad.setTitle(title);
				if (state == 0)
					ad_list.add(ad);
			}

			slideShowView.setImageUris(ad_list);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows the default drawable while loading, for an empty URI and on failure. Images are cached
	 * in memory and on disk, and RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888.
	 */
	public void init() {
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_gb)
				.showImageForEmptyUri(R.drawable.default_gb)
				.showImageOnFail(R.drawable.default_gb)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		animateFirstListener = new LoadingListener();
	}

	public void initUI(View view) {
		view.findViewById(R.id.ie_project).setOnClickListener(this);
		view.findViewById(R.id.ie_findjj).setOnClickListener(this);
		view.findViewById(R.id.ie_findteach).setOnClickListener(this);
		view.findViewById(R.id.ie_findjd).setOnClickListener(this);
		view.findViewById(R.id.ie_find_sport).setOnClickListener(this);
		view.findViewById(R.id.ie_main_cxgf).setOnClickListener(this);	
	}

	/**
	 * The displayed-URI list is static, so it is shared by every instance and lasts as long as the
	 * class is loaded.
	 */
	private static class LoadingListener extends SimpleImageLoadingListener {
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
				// The first completed load of a URI fades in over 500 ms and records the URI,
				// while later loads of the same URI appear without animation. The list grows by
				// one entry per distinct URI and is never trimmed here.
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}

	}

	@Override
	public void onClick(View view) {
		// Each button id maps to one activity, and ids not listed here are ignored.
		switch (view.getId()) {
		// 项目
		case R.id.ie_project:
			Intent intent = new Intent(getActivity(), ProjectActivtiy.class);
			startActivity(intent);
			break;
		// 查询机构
		case R.id.ie_findjj:
			Intent intent2 = new Intent(getActivity(), IETZRActivtiy.class);
			startActivity(intent2);
			break;
		// 查询教育机构
		case R.id.ie_findjd:
			Intent intent3 = new Intent(getActivity(),
					JidiActivtiy.class);
			startActivity(intent3);
			break;
		// 搜索体育场馆
		case R.id.ie_find_sport:
			Intent intent4 = new Intent(getActivity(),
					IESportActivtiy.class);
			startActivity(intent4);
			break;
		// 查询导师
		case R.id.ie_findteach:
			Intent intent5 = new Intent(getActivity(),
					IEDaosiActivtiy.class);
			startActivity(intent5);
			break;
			
		case R.id.ie_main_cxgf:		
			Intent intent6 = new Intent(getActivity(),IECXGFActivity.class);
			startActivity(intent6);
			break;
		}

	}

}

/*
 * Home screen with a banner slideshow of ads and six navigation entries. In onCreateView the
 * fragment first parses any ad JSON cached in SharedPreferences under "ggad_cacle", then always
 * issues a POST request for page 1 of the ads. The response callback overwrites that cache and
 * parses the JSON again through initGGAD. initGGAD rebuilds the shared data list with only state-0
 * ads and passes it to SlideShowView. When a banner is tapped, its code decides where to go: the
 * match screen, the naming screen, a web page for codes with the web prefix, or otherwise the
 * banner detail screen. Page visits are reported to Umeng as "Main".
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
import com.lormerel.lane.activity.IESportActivtiy;
import com.lormerel.lane.activity.IETZRActivtiy;
import com.lormerel.lane.activity.JidiActivtiy;
import com.lormerel.lane.activity.MatchActivtiy;
import com.lormerel.lane.activity.ProjectActivtiy;
import com.lormerel.lane.activity.IESolicitationNameActivity;
import com.lormerel.lane.adapter.ViewAdapter;
import com.lormerel.lane.application.LaneApplication;
import com.lormerel.lane.entity.GGAD;
import com.lormerel.lane.net.RefreshInter;
import com.lormerel.lane.net.RequestTask;
import com.lormerel.lane.net.RequestUrl;
import com.lormerel.lane.util.MyMethod;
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

import zovl.zhongguanhua.showimage.activity.WebActivity;

public class MainFragment extends Fragment implements View.OnClickListener {

    private SlideShowView mSlideShowView;
    private Map<String, Object> reqMap;

    private ViewAdapter mViewAdapter;
    private RequestTask task;
    /**
     * Holds only ads whose state is 0. It is cleared and refilled on every parse, from both the
     * cache and the network, and the same list object is handed to the slideshow each time.
     */
    private List<GGAD> data = new ArrayList<GGAD>();

    private DisplayImageOptions options;
    private ImageLoadingListener animateFirstListener;
    private SharedPreferencesUtil spUtil;

    /**
     * Set to true when doTask starts a request and back to false when the response callback runs.
     */
    private boolean isAccessNet = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here because onCreate always runs before onCreateView, which reads the cache
        // through spUtil.
        spUtil = new SharedPreferencesUtil(getActivity());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.ie_main_fra, null);

        initUI(view);

        mSlideShowView = (SlideShowView) view.findViewById(R.id.main_cdc_fram);
        mSlideShowView.setCallBack(new SlideShowView.CallBack() {
            @Override
            public void callBack(GGAD model) {

                if (model != null) {

                    int state = model.getState();
                    String code = model.getCode();
                    // Only ads with state 0 trigger navigation; any other state does nothing,
                    // which matches initGGAD keeping only state-0 ads.
                    if (state == 0) {

                        // 比赛
                        if (code.equals(GGAD.Code.lianjuMatch.getValue())) {
                            MatchActivtiy.show(getActivity());
                        } else if (code.equals(GGAD.Code.solicitationName.getValue())) {

                            // 征名
                            IESolicitationNameActivity.show(getActivity());
                        } else {

                            // 链接
                            if (code != null && code.length() > 3) {

                                // For a code longer than 3 characters, the first three are
                                // compared, after trimming, with the web code value. For example,
                                // with "abc:xyz", head is "abc", and if that matches, the address
                                // is taken from index 4 onward.
                                StringBuffer sb = new StringBuffer(code);
                                String head = sb.substring(0, 3);

                                // 表示网址
                                if (head.trim().equals(GGAD.Code.web.getValue())) {

                                    // Skips the three-character head plus one separator character.
                                    // Because length > 3, index 4 is at most the length, so a
                                    // 4-character code yields an empty address instead of an
                                    // exception.
                                    String remnant = sb.substring(4);

                                    WebActivity.show(getActivity(), remnant.trim());
                                    // Returns so the banner detail screen is not also opened for a
                                    // web link.
                                    return;
                                }
                            }

                            // 广告详情
                            BannerDetailActivity.show(getActivity(), model);
                        }
                    }
                }
            }
        });

        // This is the same map object held by LaneApplication. doTask clears it, so entries other
        // code put in it are lost.
        reqMap = LaneApplication.reqMap;

        init();

        // Starts as "" so that a failure reading the cache skips cached parsing instead of passing
        // null on.
        String re = "";
        try{

            re = spUtil.getString("ggad_cacle", "");
        }catch(Exception e){

        }

        // On a first launch with no cache, the slideshow stays empty until the network response
        // arrives.
        if (!re.equals("")) {

            initGGAD(re);
        }

        // Runs even when cached ads were shown, so the slideshow can be filled twice: once from
        // the cache and once from the network.
        doTask();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onPageStart("Main");
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("Main");
    }

    /**
     * Resets the request map to page 1 with 10 items, cancels an earlier request that is still
     * running, and starts a new RequestTask against the ad list URL.
     */
    public void doTask(Object... params) {
        // A map created here is kept only in this fragment and is not stored back into
        // LaneApplication.
        if (reqMap == null) {

            reqMap = new HashMap<String, Object>();
        }

        reqMap.clear();

        reqMap.put("pageNum", 1);
        reqMap.put("pageSize", 10);

        // Only a task in the RUNNING state is cancelled (with interruption) before a new one is
        // created.
        if (task != null
                && task.getStatus() == AsyncTask.Status.RUNNING) {
            task.cancel(true);
        }

        // A new task is built on every call because an AsyncTask instance can be executed only
        // once.
        task= new RequestTask(
                reqMap, "POST",
                getRefreshInter(), RequestUrl.getUrl().ad_listAds());

        task.execute();

        isAccessNet = true;
    }

    public RefreshInter getRefreshInter() {

        // A new callback object is created on each call, so every request gets its own listener.
        return new RefreshInter() {

            @Override
            public void callback(Object resultJson) {

                // getClass() here is the anonymous RefreshInter class, so the log shows that inner
                // class rather than MainFragment.
                MyMethod.LOGCAT(getClass(), String.valueOf(resultJson));

                isAccessNet = false;

                // A null or empty result leaves both the cached JSON and the current slideshow
                // untouched.
                if (resultJson != null
                        && resultJson.toString() != null &&
                        !resultJson.toString().equals("")) {

                    // The response is cached before it is parsed, so a response that fails to
                    // parse still replaces the cache and will fail the same way, silently, on the
                    // next launch.
                    spUtil.saveString("ggad_cacle", resultJson.toString());

                    initGGAD(resultJson);
                }
            }
        };
    }

    /**
     * Parses the "ads" array from result.toString() into GGAD objects. If any expected key is
     * missing, a JSONException is caught and printed; by then data may hold a partial list, and
     * setImageUris is skipped, so the slideshow keeps its previous images.
     */
    private void initGGAD(Object result) {

        try {

            JSONObject jsonObject = new JSONObject(result.toString());

            //数组
            JSONArray jsonArray = jsonObject.getJSONArray("ads");
            // 缓存和网络结果都会走到这里，先清掉旧的广告
            data.clear();
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject obj = jsonArray.getJSONObject(i);

                GGAD ggad = new GGAD();

                int id = obj.getInt("id");
                String picture = obj.getString("picture");
                // The relative path is joined directly to the base ip with no separator added, so
                // the slashes must already line up between the two.
                picture = RequestUrl.getUrl().ip + picture;
                // Read with get().toString(), so non-string values are accepted (a JSON null
                // becomes "null"), and the result is trimmed.
                String description = obj.get("description").toString().trim();

                String addTime = obj.getString("addTime");
                String title = obj.getString("title");
                String code = obj.getString("code");
                int state = obj.getInt("state");

                ggad.setId(id);
                ggad.setCode(code);
                ggad.setAddTime(addTime);
                ggad.setDescription(description);
                ggad.setPicture(picture);
                ggad.setState(state);
                ggad.setTitle(title);
                if (state == 0) {

                    data.add(ggad);
                }
            }

            // Called with the full rebuilt list even when it is empty.
            mSlideShowView.setImageUris(data);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds image options that show default_gb while loading, for an empty URI and on failure.
     * Images are cached in memory and on disk, EXIF orientation is honoured, and RGB_565 is used
     * at 2 bytes per pixel.
     */
    public void init(){

        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_gb)
                .showImageForEmptyUri(R.drawable.default_gb)
                .showImageOnFail(R.drawable.default_gb)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        animateFirstListener = new LoadingListener();
    }

    /**
     * Fades an image in over 500 ms only the first time its URI loads successfully; later loads of
     * the same URI appear without animation.
     */
    private static class LoadingListener extends SimpleImageLoadingListener {

        /**
         * Static, so it is shared by all instances and outlives fragment recreation; it grows by
         * one entry for each distinct URI shown.
         */
        private static List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingStarted(String imageUri, View view) {
            super.onLoadingStarted(imageUri, view);
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (loadedImage != null) {
                // The cast assumes the loader was given an ImageView; any other view type would
                // throw here.
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }

    /**
     * Registers this fragment as the click listener for the six entries. Each id must exist in
     * ie_main_fra, or findViewById returns null and this method throws.
     */
    public void initUI(View view) {

        view.findViewById(R.id.ie_project).setOnClickListener(this);
        view.findViewById(R.id.ie_findjj).setOnClickListener(this);
        view.findViewById(R.id.ie_findteach).setOnClickListener(this);
        view.findViewById(R.id.ie_findjd).setOnClickListener(this);
        view.findViewById(R.id.ie_find_sport).setOnClickListener(this);
        view.findViewById(R.id.ie_main_cxgf).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case starts one activity; unlike the banner callback, nothing here depends on
        // fetched ad data.
        switch (v.getId()) {
            case R.id.ie_project:// 项目

                Intent intent2 = new Intent(getActivity(), ProjectActivtiy.class);
                startActivity(intent2);
                break;
            case R.id.ie_findjj:

                Intent intent = new Intent(getActivity(), IETZRActivtiy.class);
                startActivity(intent);
                break;
            case R.id.ie_findjd:// 基地
                Intent intent3 = new Intent(getActivity(), JidiActivtiy.class);
                startActivity(intent3);
                break;
            case R.id.ie_find_sport:// 比赛

                Intent intent5 = new Intent(getActivity(), IESportActivtiy.class);
                startActivity(intent5);
                break;
            case R.id.ie_findteach:// 导师
                Intent intent4 = new Intent(getActivity(), IEDaosiActivtiy.class);
                startActivity(intent4);
                break;
            case R.id.ie_main_cxgf:// 促销供方
                Intent intent6 = new Intent(getActivity(), IECXGFActivity.class);
                startActivity(intent6);
                break;
            default:
                break;
        }
    }
}

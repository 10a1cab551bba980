/*
 * Binds an activity's comment input bar and comment list to a server for one commented item, whose
 * id is set through setA_id. The constructor finds the views through the context, which must be an
 * Activity, and hands the shared data list to the adapter. setA_id loads page one and unlocks
 * refreshing and loadinging. doTask posts a list or add-comment request whose callback feeds
 * jsonData, which changes the list. onComplete then tells the listener, and reset redraws the list
 * and shows or hides its container. Every instance shares the static isAccessNet flag, so while
 * any instance has a request out, further calls send nothing and only report completion.
 */
package com.lormerel.lane.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lormerel.lane.R;
import com.lormerel.lane.adapter.CommentAdapter;
import com.lormerel.lane.application.AppData;
import com.lormerel.lane.entity.Commend;
import com.lormerel.lane.net.RefreshInter;
import com.lormerel.lane.net.RequestTask;
import com.lormerel.lane.net.RequestUrl;
import zovl.utility.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评论
 * 
 */
@SuppressLint("SimpleDateFormat")
public class CommendUtil {
	private static final String TAG = CommendUtil.class.getSimpleName();

	/**
	 * Static, so all instances share it. doTask sets it before starting a request, and the
	 * callback clears it as its first step. While it is set, doTask skips the network and calls
	 * onComplete straight away.
	 */
	private static boolean isAccessNet = false;
	//当前第几页，每页十条
	private int pageSize = 10, pageNum = 1;
	//是否初始化
	private boolean first = false, second = false;
	//当前页有无数据
	private boolean isLast = false;

	private Context context;

	// comment list
	private CommentAdapter adapter;
	/**
	 * The adapter holds this same list, and it is only ever changed in place with clear and add.
	 * That lets notifyDataSetChanged show the changes.
	 */
	private List<Commend> data;
	private EditText cb_edit;
	private ListView mListView;
	private LinearLayout container;

	//请求参数
	private Map<String, Object> params;
	/**
	 * Holds the latest request; a new list or post request cancels it first if it is still
	 * running.
	 */
	private RequestTask task;
	//评论对象id
	private int a_id;

	private OnCompleteListener onCompleteListener;

	/**
	 * View lookup and adapter binding happen here; loading waits for setA_id.
	 */
	public CommendUtil(Context context) {
		this.context = context;
		initCommentBar(context);
		initContentView(context);
		first = true;
	}

	/**
	 * first is already true after the constructor, so each call goes back to page 1 and reloads.
	 * Setting second is what lets refreshing and loadinging start requests; before this call they
	 * do nothing.
	 */
	public void setA_id(int a_id) {
		this.a_id = a_id;
		if (first) {
			pageNum = 1;
			doTask(1);
			second = true;
		}
	}

	public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
		this.onCompleteListener = onCompleteListener;
	}

	private void initCommentBar(Context context) {
		cb_edit = (EditText) ((Activity)context).findViewById(R.id.commend_bar_edit);
		TextView cb_send = (TextView) ((Activity)context).findViewById(R.id.commend_bar_send);
		cb_send.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String content = cb_edit.getText().toString().trim();
				if (!TextUtils.isEmpty(content)) {
					// Text that is blank or only whitespace sends nothing; doTask reads the box
					// again itself.
					doTask(3);
				}
			}
		});
		ToolsUtil.closeInputMethod(context, cb_edit);
	}

	private void initContentView(Context context) {
		container = (LinearLayout) ((Activity)context).findViewById(R.id.comment_list_container);
		mListView = (ListView) ((Activity)context).findViewById(R.id.comment_list_list);
		
		if (data == null) {
			data = new ArrayList<Commend>();
		}
		if (adapter == null) {
			adapter = new CommentAdapter(data, context);
		}
		mListView.setAdapter(adapter);
	}

	/**
	 * Example: after pages 1 and 2 have loaded, pageNum is 3. Refreshing sets it to 1, and a
	 * non-empty reply replaces the list and leaves pageNum at 2.
	 */
	public void refreshing() {
		if (first && second) {
			pageNum = 1;
			doTask(1);
		}
	}

	/**
	 * Asks for the page in pageNum, which jsonData advances only when a page brings items.
	 */
	public void loadinging() {
		if (first && second) {
			doTask(2);
		}
	}

	/**
	 * 联网请求评论
	 * index: 1 刷新，2 加载下一页，3 发表评论
	 */
	private void doTask(final int index) {
		// The else branch also covers having no connection, so the listener still hears back and
		// can end its refresh or load state.
		if (!isAccessNet && HttpUtil.isConnect()) {
			
			if (params == null) { 
				params = new HashMap<String, Object>();
			}
			// The map is reused across request types, so it is cleared to drop the previous
			// request's keys.
			params.clear();
			
			if (index == 1 || index == 2) {
				isAccessNet = true;
				params.put("commentTypeId", a_id);
				params.put("commentType", 5);
				params.put("pageNum", pageNum);
				params.put("pageSize", pageSize);
				if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
					task.cancel(true);
				}
				task = new RequestTask(params, "POST", getRefreshInter(index), RequestUrl.getUrl().comment_listComment());
				task.execute();
			} else if (index == 3) {
				isAccessNet = true;
				params.put("p_id", AppData.getInstance().getLogin().getP_id());
				params.put("p_type", AppData.getInstance().getLogin().getP_type());
				params.put("description", cb_edit.getText().toString().trim());
				params.put("time", ToolsUtil.getTime());
				params.put("type", "5");
				params.put("c_id", String.valueOf(a_id));
				if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
					task.cancel(true);
				}
				task = new RequestTask(params, "POST", getRefreshInter(index), RequestUrl.getUrl().comment_addComment());
				task.execute();
			}
		} else {
			onComplete(index);
		}
	}

	/**
	 * index is captured so the callback knows which request it answers. An empty body or a
	 * JSONException reports completion but skips reset, so the list stays untouched; only a failed
	 * post shows a toast.
	 */
	private RefreshInter getRefreshInter(final int index){
		return new RefreshInter() {
			@Override
			public void callback(Object json) {
				// Cleared before parsing, so a failed parse does not block later requests.
				isAccessNet = false;
				String result = json.toString().trim();
				if(TextUtils.isEmpty(result)){
					onComplete(index);
				}else{
					try{
						jsonData(result,index);
					}catch(JSONException e){
						e.printStackTrace();
						if(index==3){
							MyMethod.showToast(context, "评论失败");
						}
						onComplete(index);
					}
				}
			}
		};
	}
	
	/**
	 * json解析数据
	 * @param result
	 * @param index
	 * @throws JSONException
	 */
	private void jsonData(String result,int index)throws JSONException{
		// Index 1 replaces the list. Example: a reply with 10 comments clears the old items, adds
		// the 10 and moves pageNum from 1 to 2.
		if(index==1){
			JSONObject json = new JSONObject(result);
			JSONArray arr = json.getJSONArray("comments");
			// On an empty page the current list is kept, isLast is set and pageNum stays the same. A
			// page with items clears isLast, so loading more works again after a refresh.
			if(arr.length()!=0){//加载到数据
				isLast = false;
				data.clear();
				for(int i=0;i<arr.length();i++){
					JSONObject item = arr.getJSONObject(i);
					Commend commend = new Commend();
					commend.setCommend_count(item.getInt("great"));
					String name = ToolsUtil.to(item.get("name").toString());
					String pictrue = ToolsUtil.to(item.get("picture").toString());
					// The server sends a path, and the image URL is built by putting RequestUrl.ip
					// in front of it.
					pictrue = RequestUrl.ip+pictrue;
					String time =  ToolsUtil.to(item.get("addTime").toString());
					String description = ToolsUtil.to(item.get("description").toString());
					commend.setId(item.getInt("id"));
					commend.setP_id(item.getInt("p_id"));
					commend.setP_type(item.getInt("p_type"));
					commend.setCommend_name(name);
					commend.setComment_icon(pictrue);
					commend.setCommend_time(time);
					commend.setComment_content(description);
					data.add(commend);
				}
				pageNum++;
			}else{//未加载到数据
				isLast = true;
			}
		}else if(index==2){
			// While isLast is set, load-more responses are not parsed and the list stays as it is.
			if(isLast){//判断当前请求是否有数据
				// isLast stays set until a refresh returns items, so load-more does nothing
				// visible until then.
				isLast = true;
			}else{
				JSONObject json = new JSONObject(result);
				JSONArray arr = json.getJSONArray("comments");
				// Example: with pageNum 2, a reply of 3 comments appends them and makes pageNum 3;
				// a following empty reply sets isLast.
				if(arr.length()!=0){// 加载到数据
					for(int i=0;i<arr.length();i++){
						JSONObject item = arr.getJSONObject(i);
						Commend commend = new Commend();
						commend.setCommend_count(item.getInt("great"));
						String name = ToolsUtil.to(item.get("name").toString());
						String pictrue = ToolsUtil.to(item.get("picture").toString());
						pictrue = RequestUrl.ip+pictrue;
						String time =  ToolsUtil.to(item.get("addTime").toString());
						String description = ToolsUtil.to(item.get("description").toString());
						commend.setId(item.getInt("id"));
						commend.setP_id(item.getInt("p_id"));
						commend.setP_type(item.getInt("p_type"));
						commend.setCommend_name(name);
						commend.setComment_icon(pictrue);
						commend.setCommend_time(time);
						commend.setComment_content(description);
						data.add(commend);
					}
					pageNum++;
				}else{//当前请求未加载到数据
					isLast = true;
				}
			}
		}else if(index==3){
			JSONObject json = new JSONObject(result);
			String flag = json.get("FLAG").toString();
			if(flag.equals("true") || flag.equals(true)){//服务后台返回成功提示信息
				//将评论显示在顶部
				Commend commend = new Commend();
				// A null login name becomes an empty string.
				commend.setCommend_name(AppData.getInstance().getLogin().getName()==null?"":AppData.getInstance().getLogin().getName());
				String pic = AppData.getInstance().getLogin().getPic();
				commend.setComment_icon(pic);
				commend.setP_id(AppData.getInstance().getLogin().getP_id());
				commend.setP_type(AppData.getInstance().getLogin().getP_type());
				commend.setCommend_time(ToolsUtil.getTime());
				// The text is read before the edit box is cleared below, so this order must stay.
				commend.setComment_content(cb_edit.getText().toString());
				commend.setCommend_count(1);
				commend.setComment_icon(AppData.getInstance().getLogin().getPic());
				//添加发表的评论到头部
				data.add(0,commend);
				//刷新评论列表 adapter
				adapter.notifyDataSetChanged();
				//移动到最后一条评论
				mListView.setSelection(data.size());
				//重置cb
				cb_edit.setText("");
			}else{
				MyMethod.showToast(context, "评论失败");
			}
			ToolsUtil.hideInput(context);
		}
		// Runs after every parsed reply. For index 3, onComplete notifies no one, but reset still
		// redraws the list and makes the container visible.
		onComplete(index);
		reset();
	}
	
	/**
	 * Only refresh (1) and load-more (2) reach the listener; posting a comment does not.
	 */
	private void onComplete(int index) {
		if (index == 1) {
			if (onCompleteListener != null) {
				onCompleteListener.onRefreshed();
			}
		} else if (index == 2) {
			if (onCompleteListener != null) {
				onCompleteListener.onLoaded();
			}
		}
	}

	/**
	 * The adapter is made in initContentView, so this normally just notifies it. An empty list
	 * hides the whole container.
	 */
	private void reset() {
		if (adapter == null) {
			adapter = new CommentAdapter(data, context);
			mListView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		if (data == null || data.size() == 0) {
			container.setVisibility(View.GONE);
		} else {
			container.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Each callback fires once per refresh or load-more attempt, whether the reply parsed, came
	 * back empty, failed to parse or was skipped.
	 */
	public interface OnCompleteListener {
		void onRefreshed();

		void onLoaded();
	}
}

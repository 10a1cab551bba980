/*
 * Shows the signed-in user's projects in a swipeable list and lets a row be deleted. onCreate
 * binds an adapter to tangsq_data, then doTask with no arguments posts the user's id to the list
 * endpoint. The static refre callback parses the "projects" reply in jsonDsData and appends rows.
 * Tapping a row's right-side view stores its index in position and opens SetNatiDialog. A "11"
 * delivered through refre runs delete, which drops the row locally and calls doTask with the
 * project id to post the deletion. The static isAccessNet flag lets only one request start at a
 * time and is reset in each callback.
 */
package com.lormerel.lane.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lormerel.lane.R;
import com.lormerel.lane.activity.base.TBaseFragmentActivity;
import com.lormerel.lane.adapter.IEMyProAdapter;
import com.lormerel.lane.application.AppData;
import com.lormerel.lane.dialog.SetNatiDialog;
import com.lormerel.lane.entity.IEPro;
import com.lormerel.lane.net.ImageUrl;
import com.lormerel.lane.net.RefreshInter;
import com.lormerel.lane.net.RequestTask;
import com.lormerel.lane.net.RequestUrl;
import com.lormerel.lane.util.MyMethod;
import com.lormerel.lane.view.SwipeListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的项目
 * 
 */
public class IEMyProActivtiy extends TBaseFragmentActivity implements
		AdapterView.OnItemClickListener {

	/**
	 * Static, so every instance shares it: set when a request starts and cleared by either
	 * callback; while it is true, doTask does nothing.
	 */
	private static boolean isAccessNet = false;
	private RequestTask task;
	private Map<String, Object> reqMap;
	private SwipeListView m_ListView;
	private RelativeLayout rela_fb;
	private IEMyProAdapter tangsqAdapter;
	/**
	 * Backing list shared with the adapter; jsonDsData appends to it and delete removes from it,
	 * and each is followed by notifyDataSetChanged.
	 */
	List<IEPro> tangsq_data;
	/**
	 * Static callback assigned by initRefre in onCreate; getRefreshInter hands this same object to
	 * the list request.
	 */
	public static RefreshInter refre;
	/**
	 * Index of the row whose right-side view was tapped last; delete reads it.
	 */
	public int position;

	/**
	 * Relies on the index stored by the right-item listener, so it must run after a row's right
	 * view was tapped; an index past the list end throws IndexOutOfBoundsException.
	 */
	public void delete() {// 删除逻辑
		int p_id = tangsq_data.get(position).getId();
		m_ListView.deleteItem(m_ListView.getChildAt(position));// 调用ListView的删除函数删除
		// 先记下要删除的项目id，再从列表中移除
		tangsq_data.remove(position);
		tangsqAdapter.notifyDataSetChanged();
		// One argument selects the deletion branch of doTask; if a request is still marked in
		// flight or there is no network, the row has already left the list but no deletion is
		// posted.
		doTask(p_id);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ie_mypro);
		initActionBar();
		initRefre();

		m_ListView = (SwipeListView) findViewById(R.id.listview);

		tangsq_data = new ArrayList<IEPro>();

		tangsqAdapter = new IEMyProAdapter(tangsq_data, this,
				m_ListView.getRightViewWidth());

		tangsqAdapter
				.setOnRightItemClickListener(new IEMyProAdapter.onRightItemClickListener() {

					@Override
					public void onRightItemClick(View v, int position) {
						// The parameter shadows the field, hence the qualified assignment.
						IEMyProActivtiy.this.position = position;
						SetNatiDialog dialog = new SetNatiDialog(
								IEMyProActivtiy.this);
						dialog.show();

					}
				});
		m_ListView.setAdapter(tangsqAdapter);
		initList();
		doTask();// 请求网络
	}

	private void initActionBar() {
		((TextView) findViewById(R.id.actionbar_tittle)).setText("我的项目");
	}

	public void initRefre() {
		refre = new RefreshInter() {

			@Override
			public void callback(Object resultJson) {
				// Cleared first, so the delete call below can start its own request.
				isAccessNet = false;

				MyMethod.LOGCAT(getClass(), resultJson.toString());
				// A blank reply is treated as a connection failure and nothing is parsed.
				if (resultJson.toString().trim().equals("")) {
					MyMethod.showToast(IEMyProActivtiy.this, "连接失败");
				} else {
					try {
						// "11" comes from the delete dialog and deletes the selected row. It is
						// still passed to jsonDsData below, where it does not parse as an object
						// and the exception is caught there.
						if (resultJson.toString().equals("11")) {
							delete();
						}
					} catch (Exception e) {
					}
					jsonDsData(resultJson.toString());
				}

			}
		};

	}

	public void initList() {

		m_ListView.setOnItemClickListener(this);
	}

	@Override
	public void doTask(Object... objects) {
		if (!isAccessNet && MyMethod.hasInternet(this)) {// 没有正在访问网络且网络可用

			isAccessNet = true;

			// The map is reused across calls and cleared, so keys from the other branch never
			// reach this request.
			if (reqMap == null) {
				reqMap = new HashMap<String, Object>();
			}
			reqMap.clear();

			// Example: delete passes one project id and lands here, while onCreate's doTask() has
			// zero arguments and takes the list branch.
			if (objects.length == 1) {// 删除项目
				reqMap.put("p_id", objects[0]);

				if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
					task.cancel(true);
				}
				// The reply has a callback of its own: a reply of "11" must not be taken for the
				// dialog's confirmation, which would delete the next row too.
				task = new RequestTask(reqMap, "POST", new RefreshInter() {

					@Override
					public void callback(Object resultJson) {
						isAccessNet = false;
						if (resultJson.toString().trim().equals("")) {
							MyMethod.showToast(IEMyProActivtiy.this, "连接失败");
						}
					}
				}, RequestUrl.getUrl().project_deleteProject());
			} else {

				// The logged-in user's p_id is sent as c_id, so a login must already be stored in
				// AppData.
				reqMap.put("c_id", AppData.getInstance().getLogin().getP_id());

				if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
					task.cancel(true);
				}
				task = new RequestTask(reqMap, "POST", getRefreshInter(),
						RequestUrl.getUrl().project_listByPerson());
			}

			task.execute();
		}
	}

	@Override
	public RefreshInter getRefreshInter() {
		return refre;
	}

	public void jsonDsData(String result) {
		try {
			// A reply that is not a JSON object or lacks "projects" throws and is caught below,
			// leaving the list unchanged.
			JSONObject jb = new JSONObject(result);
			JSONArray jn = jb.getJSONArray("projects");
			for (int i = 0; i < jn.length(); i++) {
				JSONObject jo = jn.getJSONObject(i);
				// A JSON null value turns into the text "null", which each check here replaces
				// with ""; a missing key makes get throw, which ends the loop but keeps rows
				// already added.
				String category = jo.get("category").toString();
				if (category == null || category.equals(null)
						|| category.equals("null")) {
					category = "";
				}
				String description = jo.get("description").toString();
				if (description == null || description.equals(null)
						|| description.equals("null")) {
					description = "";
				}
				int id = jo.getInt("id");
				String introduction = jo.get("introduction").toString();
				if (introduction == null || introduction.equals(null)
						|| introduction.equals("null")) {
					introduction = "";
				}
				String location = jo.get("location").toString();
				if (location == null || location.equals(null)
						|| location.equals("null")) {
					location = "";
				}
				String name = jo.get("name").toString();
				if (name == null || name.equals(null) || name.equals("null")) {
					name = "";
				}
				String phase = jo.get("phase").toString();
				if (phase == null || phase.equals(null) || phase.equals("null")) {
					phase = "";
				}
				String picture = jo.get("picture").toString();
				if (picture == null || picture.equals(null)
						|| picture.equals("null")) {
					picture = "";
				}
				String publisher = jo.get("publisher").toString();
				if (publisher == null || publisher.equals(null)
						|| publisher.equals("null")) {
					publisher = "";
				}

				// Example: picture "a.jpg" becomes projectUrl() followed by "a.jpg"; an empty
				// picture yields just the prefix.
				picture = new ImageUrl().projectUrl() + picture;

				IEPro iepro = new IEPro();
				iepro.setId(id);
				iepro.setDescription(description);
				iepro.setIe_pro_content(introduction);
				iepro.setIe_pro_dq(location);
				iepro.setIe_pro_jd(phase);
				iepro.setIe_pro_lb(category);
				iepro.setIe_pro_title(name);
				iepro.setIv(picture);
				iepro.setPublisher(publisher);

				// Rows are appended without clearing first, so each parsed reply adds to what is
				// already shown.
				tangsq_data.add(iepro);
			}

			// The adapter is created in onCreate, so the else branch only runs if parsing happens
			// before that.
			if (tangsqAdapter != null) {
				tangsqAdapter.notifyDataSetChanged();
			} else {
				tangsqAdapter = new IEMyProAdapter(tangsq_data, this,
						m_ListView.getRightViewWidth());

				m_ListView.setAdapter(tangsqAdapter);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		Intent intent = new Intent(IEMyProActivtiy.this,
				ProjectDetailActivity.class);
		// The detail screen receives the project id and a "myproject" marker.
		intent.putExtra("id", tangsq_data.get(position).getId());
		intent.putExtra("myproject", "myproject");
		startActivity(intent);
	}

}

/*
 * Lists the signed-in user's projects from the server and lets the user submit the chosen one to
 * the investor whose id comes in the launching intent. doTask picks the request by argument count:
 * none loads the list, one deletes a project by id, two posts the join. All three share reqMap,
 * the single task slot and the static refre callback. The callback clears the busy flag, then
 * either reads the join reply, finishing with RESULT_OK on success, or parses a project list into
 * tangsq_data. The action-bar label becomes submit or create depending on whether any projects
 * came back.
 */
package com.lormerel.lane.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lormerel.lane.R;
import com.lormerel.lane.activity.base.TBaseFragmentActivity;
import com.lormerel.lane.adapter.IEMySelectProAdapter;
import com.lormerel.lane.application.AppData;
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
import org.json.JSONException;
import org.json.JSONObject;

public class MyProSelectActivity extends TBaseFragmentActivity implements
		AdapterView.OnItemClickListener {

	private SwipeListView swipeListView;
	private ListView m_ListView;
	private IEMySelectProAdapter tangsqAdapter;
	/**
	 * Backs the adapter; jsonDsData appends to it, and the join request reads the entry at
	 * IEMySelectProAdapter.temp.
	 */
	List<IEPro> tangsq_data;
	private RelativeLayout rela_fb;
	private RequestTask task;
	/**
	 * Blocks a second request of this screen until a callback clears it.
	 */
	private boolean isAccessNet = false;
	private Map<String, Object> reqMap;

	/**
	 * Static, so each new instance's initRefre replaces the callback; getRefreshInter hands it to
	 * every RequestTask.
	 */
	public static RefreshInter refre;

	/**
	 * Read from the "id" extra in onCreate; getExtras() there must not be null, so the launching
	 * intent has to carry extras.
	 */
	private int investorId;

	/**
	 * Set only by the two-argument doTask so that the next reply is read as the join result rather
	 * than as a project list.
	 */
	private boolean isApplyJoin = false;
	private int selected_id;
	private RelativeLayout actionbar_text;

	private TextView actionbar_text_text;

	public int position;

	public static int RESULT = 78;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Resets the adapter's static index, which doTask reads as the chosen project, so a later
		// screen does not start with this one's value.
		IEMySelectProAdapter.temp = 0;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ie_myselectpro);
		initActionBar();
		// Must run before doTask below, because getRefreshInter returns refre and a request built
		// while it is null would have no callback.
		initRefre();
		investorId = getIntent().getExtras().getInt("id");
		m_ListView = (ListView) findViewById(R.id.listview_01);
		actionbar_text = (RelativeLayout) findViewById(R.id.actionbar_text);
		actionbar_text.setVisibility(View.VISIBLE);
		actionbar_text_text = (TextView) findViewById(R.id.actionbar_text_text);
		// Starts empty, so a tap does nothing until jsonDsData sets the label.
		actionbar_text_text.setText("");
		actionbar_text_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The label set by jsonDsData selects the action: submit when at least one project
				// loaded, create when the list was empty.
				if (actionbar_text_text.getText().toString().equals("提交")) {
					// Only the argument count matters; two arguments select the join branch, and
					// the values are not read.
					doTask(1, 2);
				} else if (actionbar_text_text.getText().toString().equals("创建")) {
					startActivity(new Intent(MyProSelectActivity.this,
							ProjectAplActivtiy.class));
				}
			}
		});
		tangsq_data = new ArrayList<IEPro>();
		tangsqAdapter = new IEMySelectProAdapter(tangsq_data, this);
		m_ListView.setAdapter(tangsqAdapter);
		m_ListView.setOnItemClickListener(this);
		initList();
		doTask();
	}

	private void initActionBar() {
		TextView tittle = (TextView) findViewById(R.id.actionbar_tittle);
		tittle.setText("我的项目");
	}

	public void initRefre() {
		refre = new RefreshInter() {

			@Override
			public void callback(Object resultJson) {
				isAccessNet = false;
				MyMethod.LOGCAT(getClass(), resultJson.toString());
				// An empty reply body is treated as a connection failure.
				if (resultJson.toString().trim().equals("")) {
					MyMethod.showToast(MyProSelectActivity.this, "连接失败");
				} else {
					if (isApplyJoin) {
						isApplyJoin = false;
						try {
							JSONObject jss = new JSONObject(
									resultJson.toString());
							// A reply without "status" throws here and is reported as a failed
							// submission by the catch below.
							if (jss.getString("status").equals("success")) {
								Intent intent = new Intent();
								intent.putExtra("data","notnull");
								setResult(RESULT_OK,intent);
								finish();
							} else {
								MyMethod.showToast(MyProSelectActivity.this,
										"投递失败");
							}
						} catch (JSONException e) {
							e.printStackTrace();
							MyMethod.showToast(MyProSelectActivity.this, "投递失败");
						}
					} else {
						jsonDsData(resultJson.toString());
					}
				}
			}

		};
	}

	@Override
	public RefreshInter getRefreshInter() {
		return refre;
	}

	public void initList() {
		m_ListView.setOnItemClickListener(this);
	}

	@Override
	public void doTask(Object... objects) {
		// A request made while another is pending, or without network, is dropped with no message.
		if (!isAccessNet && MyMethod.hasInternet(this)) {
			isAccessNet = true;
			if (reqMap == null) {
				reqMap = new HashMap<String, Object>();
			}
			reqMap.clear();
			if (objects.length == 2) {
				isApplyJoin = true;
				reqMap.put("investorId", investorId);
				reqMap.put("projectId", tangsq_data
						.get(IEMySelectProAdapter.temp).getId());
				isAccessNet = true;
				if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
					task.cancel(true);
				}
				task = new RequestTask(reqMap, "JOIN", getRefreshInter(),
						RequestUrl.getUrl().contactInvestor_addContactInvestor());
				task.execute();
			} else if (objects.length == 1) {
				// A delete reply takes the non-join path of the callback, since isApplyJoin stays
				// false.
				reqMap.put("p_id", objects[0]);
				if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
					task.cancel(true);
				}
				task = new RequestTask(reqMap, "POST",
						getRefreshInter(), RequestUrl.getUrl()
								.project_deleteProject());
				task.execute();
			} else {
				// The no-argument call loads the projects belonging to the logged-in user's p_id.
				reqMap.put("c_id", AppData.getInstance().getLogin().getP_id());
				if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
					task.cancel(true);
				}
				task = new RequestTask(reqMap, "POST",
						getRefreshInter(), RequestUrl.getUrl()
								.project_listByPerson());
				task.execute();
			}
		}
	}

	public void jsonDsData(String result) {
		try {
			JSONObject jb = new JSONObject(result);
			// A reply without a "projects" array throws, is caught below and leaves the list and
			// label unchanged.
			JSONArray jn = jb.getJSONArray("projects");
			if (jn.length() > 0) {
				actionbar_text_text.setText("提交");
				for (int i = 0; i < jn.length(); i++) {
					JSONObject jo = jn.getJSONObject(i);
					// A JSON null comes back from get as JSONObject.NULL, whose toString is
					// "null", so each field compares against that string and maps it to empty.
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
					// A missing or non-integer id throws and stops parsing; projects already added
					// stay in the list.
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
					if (name == null || name.equals(null)
							|| name.equals("null")) {
						name = "";
					}
					String phase = jo.get("phase").toString();
					if (phase == null || phase.equals(null)
							|| phase.equals("null")) {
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
					// The base project URL is prefixed even when picture is empty, leaving just
					// the base URL.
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

					// Items are appended, so entries already in tangsq_data are kept.
					tangsq_data.add(iepro);
				}
			} else {
				actionbar_text_text.setText("创建");
			}
			// The adapter already exists from onCreate, so the normal path only notifies it of the
			// new rows.
			if (tangsqAdapter != null) {
				tangsqAdapter.notifyDataSetChanged();
			} else {
				tangsqAdapter = new IEMySelectProAdapter(tangsq_data, this);
				m_ListView.setAdapter(tangsqAdapter);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

	}

}

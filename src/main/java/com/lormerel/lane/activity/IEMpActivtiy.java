/*
 * Shows another account's profile card and lets the viewer send a friend request or open a chat.
 * onCreate reads the target id and identity from the intent, then calls doTask with no arguments
 * to fetch the profile; the friend button calls it with one argument. Both requests share
 * getRefreshInter, which tells their replies apart by the isaddFriend flag. jsonScm fills the
 * views and keeps voipAccount and name for makeTalking. A static isAccessNet flag, shared by every
 * instance, blocks new requests until the pending reply arrives.
 */
package com.lormerel.lane.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lormerel.lane.R;
import com.lormerel.lane.activity.base.TBaseFragmentActivity;
import com.lormerel.lane.application.AppData;
import com.lormerel.lane.dialog.MakeFriendDialog;
import com.lormerel.lane.net.ImageUrl;
import com.lormerel.lane.net.RefreshInter;
import com.lormerel.lane.net.RequestTask;
import com.lormerel.lane.net.RequestUrl;
import com.lormerel.lane.util.MyMethod;
import com.lormerel.lane.util.SharedPreferencesUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import zovl.zhongguanhua.httphelper.RemoteImageHelper;

/**
 * 名片(加好友)
 */
public class IEMpActivtiy extends TBaseFragmentActivity implements
		View.OnClickListener {

	private CircleImageView picture4;// 图片
	private TextView sex4;
	private TextView location4;
	private TextView name4;
	private TextView school4;
	private TextView introduction4;
	private RequestTask task;
	private Button join_friend;
	private Button talk;
	private static boolean isAccessNet = false;
	private SharedPreferencesUtil spUtil;

	/**
	 * Set when a friend request is sent and never cleared, so every reply after that is read as a
	 * friend-request reply.
	 */
	private boolean isaddFriend = false;

	/**
	 * Filled by jsonScm and null until the profile reply arrives, so the talk button does nothing
	 * before then.
	 */
	private String voipAccount;
	private Map<String, Object> reqMap;
	private String name;
	//头像随机样式
    int[] drab={R.drawable.cy_man,R.drawable.female01,R.drawable.female02,R.drawable.female03
			,R.drawable.female04,R.drawable.male01,R.drawable.male02,R.drawable.male03
			,R.drawable.male04,R.drawable.qy_man,R.drawable.tz_man
	};
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mp);
		spUtil = new SharedPreferencesUtil(IEMpActivtiy.this);
		initActionBar();
		initContentView();
		try {
			// If the intent has no extras, the exception is caught with id still null and identity
			// 0, and doTask then sends nothing. A missing identity key defaults to 3.
			id = this.getIntent().getExtras().getString("id");
			identity = this.getIntent().getExtras().getInt("identity", 3);
		} catch (Exception e) {
			e.printStackTrace();
		}
		doTask();
	}

	private void initActionBar() {
		((TextView) findViewById(R.id.actionbar_tittle)).setText("个人名片");
	}

	private void initContentView() {
		join_friend = (Button) findViewById(R.id.mp_join_friend);
		talk = (Button) findViewById(R.id.mp_talk);
		join_friend.setOnClickListener(this);
		talk.setOnClickListener(this);

		picture4 = (CircleImageView) findViewById(R.id.mp_head);
		sex4 = (TextView) findViewById(R.id.mp_sex);
		name4 = (TextView) findViewById(R.id.mp_nick);
		school4 = (TextView) findViewById(R.id.mp_scoll);
		location4 = (TextView) findViewById(R.id.mp_addr);
		introduction4 = (TextView) findViewById(R.id.mp_js);
	}

	/**
	 * Field initializers run before onCreate even though they are written after it.
	 */
	private String id = null;
	private int identity = 0;
	private RemoteImageHelper remoteImageHelper = new RemoteImageHelper();

	@Override
	public void doTask(Object... objects) {
		// Both an id and a non-zero identity are required, along with a network and no pending
		// request.
		if (!TextUtils.isEmpty(id) && identity != 0 && !isAccessNet
				&& MyMethod.hasInternet(this)) {
			if (reqMap == null) {
				reqMap = new HashMap<String, Object>();
			}
			reqMap.clear();
			// 加好友
			if (objects.length == 1) {
				reqMap.put("p_id", AppData.getInstance().getLogin().getP_id());
				reqMap.put("p_type", AppData.getInstance().getLogin().getP_type());
				reqMap.put("f_id", id);
				reqMap.put("f_type", identity);
				reqMap.put("message", "在项目中看到你加下吧");
				isAccessNet = true;
				if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
					task.cancel(true);
				}
				isaddFriend = true;
				task = new RequestTask(reqMap, "POST", getRefreshInter(),
						RequestUrl.getUrl().contacts_applyFriend());
				task.execute();
			} else {
				// 个人名片资料
				reqMap.put("id", id);
				reqMap.put("identity", identity);
				isAccessNet = true;
				if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
					task.cancel(true);
				}
				task = new RequestTask(reqMap, "POST", getRefreshInter(),
						RequestUrl.getUrl().userManagement_detailOfAccount());
				task.execute();
			}
		}
	}

	@Override
	public RefreshInter getRefreshInter() {
		return new RefreshInter() {
			@Override
			public void callback(Object resultJson) {
				isAccessNet = false;
				String result = resultJson.toString();
				MyMethod.LOGCAT(getClass(), result);
				if (result.trim().equals("")) {
					MyMethod.showToast(IEMpActivtiy.this, "连接失败");
				} else {
					if (isaddFriend) {
						try {
							JSONObject js = new JSONObject(resultJson.toString());
							// FLAG is compared as text, and only "false" counts as a failure; any
							// other value shows the sent toast.
							String flag = js.get("FLAG").toString();
							if (flag.equals("false")) {
								MyMethod.showToast(IEMpActivtiy.this, "申请添加好友失败");
							} else {
								MyMethod.showToast(IEMpActivtiy.this, "添加好友已发送");
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						jsonDsData(resultJson.toString());
					}
				}
			}
		};
	}

	public void jsonDsData(String result) {
		try {
			JSONObject obj = new JSONObject(result);
			JSONObject data = null;
			String type = null;
			// identity picks the sub-object. A value outside 1 to 3 leaves type null, so
			// getJSONObject throws and the error is caught with no field filled.
			if (identity == 1) {
				type = "entrepreneur";
			} else if (identity == 2) {
				type = "investor";
			} else if (identity == 3) {
				type = "creator";
			}
			data = obj.getJSONObject(type);
			jsonScm(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jsonScm(JSONObject jo) throws JSONException {
		String email = jo.get("email").toString();
		if (email == null || email.equals(null) || email.equals("null")) {
			email = "";
		}

		String phone = jo.get("phone").toString();
		if (phone == null || phone.equals(null) || phone.equals("null")) {
			phone = "";
		}

		String introduction = jo.get("introduction").toString();
		if (introduction == null || introduction.equals(null)
				|| introduction.equals("null")) {
			introduction = "";
		}
		String school = jo.get("school").toString();
		if (school == null || school.equals(null) || school.equals("null")) {
			school = "";
		}
		String sex = jo.get("sex").toString();
		if (sex == null || sex.equals(null) || sex.equals("null")) {
			sex = "";
		}
		String picture = jo.get("picture").toString();
		if (picture == null || picture.equals(null) || picture.equals("null")) {
			picture = "";
		}

		// voipAccount and name are kept in fields for makeTalking. A JSON null becomes an empty
		// string, which leaves the chat button inactive.
		voipAccount = jo.get("voipAccount").toString();
		if (voipAccount == null || voipAccount.equals(null)
				|| voipAccount.equals("null")) {
			voipAccount = "";
		}
		name = jo.get("name").toString();
		if (name == null || name.equals(null) || name.equals("null")) {
			name = "";
		}
		String location = jo.get("location").toString();
		if (location == null || location.equals(null)
				|| location.equals("null")) {
			location = "";
		}

		if (identity == 1) {
			picture = new ImageUrl().entreUrl() + picture;
		} else if (identity == 2) {
			picture = new ImageUrl().investorUrl() + picture;
		} else if (identity == 3) {
			picture = new ImageUrl().creatorUrl() + picture;
		}
		// Unlike the edit screen, any value other than "false", including an empty one, is shown
		// as 男.
		if (sex.equals("false") || sex.equals(false)) {
			sex = "女";
		} else {
			sex = "男";
		}
		sex4.setText(sex);
		introduction4.setText(introduction);
		name4.setText(name);
		location4.setText(location);
		school4.setText(school);
		// Math.random() is below 1, so r runs from 0 to drab.length - 1. With the 11 drawables, a
		// random value of 0.95 gives (int) 10.45 = 10.
		int r = (int) (Math.random()*drab.length);
		if (r==drab.length) {
			 r=r-1;
		}
		// The same random drawable is passed for all three drawable arguments of getOptions.
		ImageLoader.getInstance().displayImage(picture, picture4,
				getOptions(drab[r], drab[r], drab[r]), getListener());
	}

	@Override
	public void onClick(View v) {
		// The button is disabled only while this handler runs synchronously; the request or dialog
		// it starts runs on after it is re-enabled.
		v.setEnabled(false);
		switch (v.getId()) {
		case R.id.mp_join_friend:
			doTask(1);
			break;
		case R.id.mp_talk:
			makeTalking();
			break;
		default:
			break;
		}
		v.setEnabled(true);
	}

	/**
	 * 发起聊天
	 */
	private void makeTalking() {
		// Does nothing until a profile reply has set a non-empty voipAccount.
		if (!TextUtils.isEmpty(voipAccount)) {
			new MakeFriendDialog(this, name, voipAccount).show();
		}
	}

}

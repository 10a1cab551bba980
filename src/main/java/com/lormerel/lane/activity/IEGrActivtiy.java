/*
 * Loads and shows the logged-in user's own profile and opens an editor for it. doTask posts the
 * stored account id and login type. The callback keeps the raw reply in result and hands it to
 * jsonDsData, which picks the profile object by login type and lets jsonScm fill the static views.
 * The avatar URL built there is also written back to the cached login in AppData. The edit action
 * passes the raw reply to IEGrEditActivity, and a RESULT_OK return requests the profile again.
 */
package com.lormerel.lane.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lormerel.lane.R;
import com.lormerel.lane.activity.base.TBaseFragmentActivity;
import com.lormerel.lane.application.AppData;
import com.lormerel.lane.net.ImageUrl;
import com.lormerel.lane.net.RefreshInter;
import com.lormerel.lane.net.RequestTask;
import com.lormerel.lane.net.RequestUrl;
import com.lormerel.lane.util.MyMethod;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import zovl.zhongguanhua.httphelper.RemoteImageHelper;
import zovl.zhongguanhua.showimage.activity.ShowImageActivity;

/**
 * 查看个人资料
 * 
 */
public class IEGrActivtiy extends TBaseFragmentActivity implements
		View.OnClickListener {
	private RequestTask task;
	/**
	 * Set when a request starts and cleared in the callback; doTask does nothing while it is set
	 * or when there is no connection.
	 */
	private boolean isAccessNet = false;
	private RemoteImageHelper remoteImageHelper = new RemoteImageHelper();
	/**
	 * Placeholder drawables; one is picked at random when the account has no picture.
	 */
	int[] drab = new int[] { R.drawable.cy_man, R.drawable.female01,
			R.drawable.female02, R.drawable.female03, R.drawable.female04,
			R.drawable.male01, R.drawable.male02, R.drawable.male03,
			R.drawable.male04, R.drawable.qy_man, R.drawable.tz_man };
	/**
	 * Static, so these hold the views of the most recently created instance of this activity.
	 */
	public static CircleImageView picture4;
	public static TextView sex4, name4, email4, phone4, school4, location4,
			introduction4;
	private RelativeLayout ab_text;
	private TextView ab_text_text;
	/**
	 * Trimmed raw reply; the edit action runs only when it is non-empty, so nothing opens before a
	 * reply arrives.
	 */
	private String result;
	/**
	 * Set once a "null" picture is seen and never reset in this class, so a later reload still
	 * takes the placeholder path.
	 */
	private boolean picisnull = false;
	private String picture;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gr);
		initActionBar();
		initContentView();
		doTask();
	}

	private void initActionBar() {
		TextView ab_tittle = (TextView) this.findViewById(R.id.actionbar_tittle);
		ab_text = (RelativeLayout) this.findViewById(R.id.actionbar_text);
		ab_text_text = (TextView) this.findViewById(R.id.actionbar_text_text);
		ab_tittle.setText("个人资料");
		ab_text.setVisibility(View.VISIBLE);
		ab_text.setOnClickListener(this);
		ab_text_text.setText("编辑");
	}

	private void initContentView() {
		picture4 = (CircleImageView) this.findViewById(R.id.gr_picture4);
		sex4 = (TextView) this.findViewById(R.id.gr_sex4);
		name4 = (TextView) this.findViewById(R.id.gr_name4);
		email4 = (TextView) this.findViewById(R.id.gr_email4);
		phone4 = (TextView) this.findViewById(R.id.gr_phone4);
		school4 = (TextView) this.findViewById(R.id.gr_school4);
		location4 = (TextView) this.findViewById(R.id.gr_location4);
		introduction4 = (TextView) this.findViewById(R.id.gr_introduction4);
	}

	@Override
	public void doTask(Object... objects) {
		if (!isAccessNet && MyMethod.hasInternet(this)) {
			Map<String, Object> reqMap = new HashMap<String, Object>();
			reqMap.put("id", spUtil.getInt("p_id", 0));
			reqMap.put("identity", spUtil.getInt("loginP_type", 0));
			isAccessNet = true;

			if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
				task.cancel(true);
			}
			task = new RequestTask(reqMap, "POST", getRefreshInter(),
					RequestUrl.getUrl().userManagement_detailOfAccount());
			task.execute();
		}
	}

	@Override
	public RefreshInter getRefreshInter() {
		return new RefreshInter() {

			@Override
			public void callback(Object resultJson) {
				isAccessNet = false;
				MyMethod.LOGCAT(getClass(), resultJson.toString());
				// Saved before the empty check, so an empty reply also disables the edit action.
				result = resultJson.toString().trim();
				if (resultJson.toString().trim().equals("")) {
					MyMethod.showToast(IEGrActivtiy.this, "连接失败");
				} else {
					jsonDsData(resultJson.toString().trim());
				}
			}
		};
	}

	public void jsonDsData(String result) {
		try {
			JSONObject job = new JSONObject(result);
			// The login type picks the key: 1 entrepreneur, 2 investor, 3 creator; any other value
			// leaves the key null, the lookup throws, and the catch only prints it, so the views
			// keep their text.
			int p_type = AppData.getInstance().getLogin().getP_type();
			String str_type = null;
			if (p_type == 1) {
				str_type = "entrepreneur";
			} else if (p_type == 2) {
				str_type = "investor";
			} else if (p_type == 3) {
				str_type = "creator";
			}
			JSONObject jo = job.getJSONObject(str_type);
			jsonScm(jo);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void jsonScm(JSONObject jo) throws JSONException {
		String email = jo.get("email").toString();
		// A JSON null reads back as "null"; each field below gets the same replacement with an
		// empty string.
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
		picture = jo.get("picture").toString();
		if (picture == null || picture.equals(null) || picture.equals("null")) {
			picture = "";
			picisnull = true;
		}
		String name = jo.get("name").toString();
		if (name == null || name.equals(null) || name.equals("null")) {
			name = "";
		}
		String location = jo.get("location").toString();
		if (location == null || location.equals(null)
				|| location.equals("null")) {
			location = "";
		}
		int type_id = AppData.getInstance().getLogin().getP_type();
		// Only values without "http:" or "https:" get the base URL for the login type. A missing
		// picture becomes just that base.
		if (!picture.contains("http:") && !picture.contains("https:")) {
			if (type_id == 1) {
				picture = new ImageUrl().entreUrl() + picture;
			} else if (type_id == 2) {
				picture = new ImageUrl().investorUrl() + picture;
			} else if (type_id == 3) {
				picture = new ImageUrl().creatorUrl() + picture;
			}
		}
		// Updated before the views are filled, so screens that read the login picture, such as new
		// comments in IEDaosiDetailActivtiy, use this URL.
		AppData.getInstance().getLogin().setPic(picture);

		// The sex field is a boolean in string form: "false" shows 女, "true" shows 男, and anything
		// else is blank.
		if (sex.equals("false") || sex.equals(false)) {
			sex = "女";
		} else if (sex.equals("true") || sex.equals(true)) {
			sex = "男";
		} else {
			sex = "";
		}

		// 详细信息中，设置电话显示与否
		try {

			// Used only as a check: the number is shown only if the whole string parses as a long,
			// so "12345" shows while "123-45" or an empty string clears the view.
			Long.valueOf(phone);
			phone4.setText(phone);
		} catch (Exception ex) {
			ex.printStackTrace();
			phone4.setText("");
		}
		int login_temp = spUtil.getInt("login_temp", 0);
		if (login_temp != 0) {// 临时登录，不显示手机信息
			phone4.setText("");
		}

		// Saved even when blanked on screen, so the stored value may be unparsed text or an empty
		// string.
		spUtil.saveString("accountphonetel", "" + phone);

		sex4.setText(sex);
		introduction4.setText(introduction);
		name4.setText(name);
		location4.setText(location);
		email4.setText(email);
		school4.setText(school);

		// Math.random() is below 1, so r falls between 0 and 10 for the 11 drawables; the check
		// keeps it in range.
		int r = (int) (Math.random() * drab.length);
		if (r == drab.length) {// 防止下标越界
			r = r - 1;
		}
		// A real picture goes through RemoteImageHelper; a missing one passes the base-only URL to
		// ImageLoader, with the random drawable given to getOptions three times.
		if (!picisnull) {
			try {
				remoteImageHelper.loadImage(picture4, picture);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} else {
			ImageLoader
					.getInstance()
					.displayImage(
							picture,
							picture4,
							getOptions(drab[r], drab[r],
									drab[r]),
							getListener());
		}
	}

	@Override
	public void onClick(View v) {
		v.setEnabled(false);
		switch (v.getId()) {
		case R.id.actionbar_text:
			if (!TextUtils.isEmpty(result)) {
				overridePendingTransition(R.anim.slide_in_left,
						R.anim.slide_out_right);
				Intent intent = new Intent(this, IEGrEditActivity.class);
				intent.putExtra("result", result);
				// Request code 11 is the one matched in onActivityResult.
				startActivityForResult(intent, 11);
			}

			break;
		case R.id.gr_picture4:
			if (!TextUtils.isEmpty(picture)) {
				ShowImageActivity.show(this, picture);
			}
			break;
		}
		v.setEnabled(true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful edit triggers a reload; a cancelled one keeps the data on screen.
		if (requestCode == 11 && resultCode == RESULT_OK) {
			doTask();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}

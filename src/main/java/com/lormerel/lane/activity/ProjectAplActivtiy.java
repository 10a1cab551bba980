/*
 * Lets the user fill in or edit a project application form and submit it together with an optional
 * picture. onCreate finds the views, builds the shared response callback and the picture picker,
 * and then fills the form from a serialized project passed in the intent; a nonzero id from that
 * project switches the title, the toasts and the request into edit mode. Tapping a row opens an
 * editor screen or dialog for that field, and the image rows open the camera or album picker,
 * whose crop result becomes photo. Saving runs doTask, which checks every value and sends the
 * values and the photo path through RequestTask, answered in refre; isAccessNet blocks a second
 * submit while one runs, and isBack decides whether back closes at once or asks first.
 */
package com.lormerel.lane.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lormerel.lane.R;
import com.lormerel.lane.activity.base.TBaseFragmentActivity;
import com.lormerel.lane.application.AppData;
import com.lormerel.lane.dialog.SetNatiDialog;
import com.lormerel.lane.dialog.SetValueDialog;
import com.lormerel.lane.entity.IEPro;
import com.lormerel.lane.net.RefreshInter;
import com.lormerel.lane.net.RequestTask;
import com.lormerel.lane.service.UploadFileService;
import com.lormerel.lane.util.CUtil;
import com.lormerel.lane.util.CameraUtil;
import com.lormerel.lane.util.MyMethod;
import com.lormerel.lane.view.BottomPopDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ProjectAplActivtiy extends TBaseFragmentActivity implements View.OnClickListener
{
	public final static int CAMERA = 0;
	public final static int ALBUM = 1;
	private ImageView iv_big;
	private RelativeLayout updown_icon;
	private LinearLayout gr_edit_proname_line;// 项目名称
	private LinearLayout gr_edit_projj_line;// 项目简介
	private LinearLayout gr_edit_prodetail_line;// 项目详情
	private LinearLayout gr_edit_teamdetail_line;// 团队详情
	private LinearLayout gr_edit_teamgm_line;// 团队规模
	private LinearLayout gr_edit_teamtel_line;// 团队联系电话
	private LinearLayout gr_edit_teamaddr_line;// 团队联系地址
	private LinearLayout gr_edit_projd_line;// 所属阶段
	private LinearLayout gr_edit_teamcity_line;// 所在城市
	private LinearLayout gr_edit_teamlb_line;// 项目类别
	private LinearLayout gr_edit_teamtz_line;// 能否投资
	/**
	 * The text fields are public static, so they can be reached through the class without an
	 * instance; every onCreate reassigns them to the newest screen's views.
	 */
	public static TextView gr_edit_proname;// 项目名称
	public static TextView gr_edit_projj;// 项目简介
	public static TextView gr_edit_prodetail;// 项目详情
	public static TextView gr_edit_teamdetail;// 团队详情
	public static TextView gr_edit_teamgm;// 团队规模
	public static TextView gr_edit_teamtel;// 团队联系电话
	public static TextView gr_edit_teamaddr;// 团队联系地址
	public static TextView gr_edit_projd;// 所属阶段
	public static TextView gr_edit_teamcity;// 所在城市
	public static TextView gr_edit_teamlb;// 项目类别
	public static TextView gr_edit_teamstatu;// 项目状态
	public static TextView gr_edit_teamtz;// 能否投资
	private CUtil cu;
	private String poto = "";
	private RequestTask task;
	private Map<String, Object> reqMap;
	/**
	 * True from the moment a request starts until the callback runs, so doTask ignores repeated
	 * save taps meanwhile.
	 */
	private boolean isAccessNet = false;
	/**
	 * Stays 0 for a new project and holds the loaded project's id when editing; only a nonzero id
	 * is sent to the server.
	 */
	private int id;
	/**
	 * True only when initData loaded a project without error; it makes a new crop upload
	 * immediately.
	 */
	private boolean isTemp = false;
	/**
	 * Assigned in initRefre; each new screen replaces it, and doTask hands it to the request.
	 */
	public static RefreshInter refre;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		cu = new CUtil(this);
		setContentView(R.layout.ie_mypro_apl);
		// The camera writes to this fixed file and the camera result in onActivityResult reads it
		// back from the same path, so both must keep using filePath.
		filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/lane/" + "aplcontacts.png";
		// initData needs the views found by initUI, and initActionBar runs last because its title
		// depends on the id set by initData.
		initUI();
		initRefre();
		initPickDialog();
		initData();
		initActionBar();
	}

	private void initActionBar()
	{
		TextView ab_tittle = (TextView) findViewById(R.id.actionbar_tittle);
		RelativeLayout ab_text = (RelativeLayout) findViewById(R.id.actionbar_text);
		TextView ab_text_tetx = (TextView) findViewById(R.id.actionbar_text_text);
		ab_text.setVisibility(View.VISIBLE);
		ab_text.setOnClickListener(this);
		ab_text_tetx.setText("保存");
		// For example, a passed project with id 12 gives the edit title, while no project leaves
		// id 0 and gives the other title.
		if (id != 0)
			ab_tittle.setText("项目修改");
		else
			ab_tittle.setText("项目详情");
	}

	public void initData()
	{
		try
		{
			// Without this extra the fields stay empty, the upload placeholder stays visible and
			// id stays 0.
			IEPro epro = (IEPro) getIntent().getSerializableExtra("pro");
			if (epro != null)
			{
				updown_icon.setVisibility(View.GONE);
				iv_big.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(epro.getIv(), iv_big, getLogoOptions(), getListener());
				gr_edit_proname.setText(epro.getIe_pro_title());
				gr_edit_projj.setText(epro.getIntroduction());
				gr_edit_prodetail.setText(Html.fromHtml(epro.getIe_pro_content()));
				gr_edit_teamdetail.setText(epro.getTeamDescription());
				gr_edit_teamtel.setText(epro.getTeamPhone());
				gr_edit_teamaddr.setText(epro.getTeamLocation());
				gr_edit_projd.setText(epro.getIe_pro_jd());
				gr_edit_teamcity.setText(epro.getIe_pro_dq());
				gr_edit_teamlb.setText(epro.getIe_pro_lb());
				gr_edit_teamgm.setText(epro.getTeamScale());
				// "false" shows 否 and any other value, e.g. "true", shows 是; a null value throws
				// here and is caught below.
				gr_edit_teamtz.setText(epro.getIsNeed().equals("false")?"否":"是");
				// Any exception before this point leaves id at 0 and isTemp false, so the screen
				// keeps new-project behaviour even if some fields were already filled.
				id = epro.getId();
				isTemp = true;
			}
		}
		catch (Exception ex)
		{
			isTemp = false;
		}
	}

	public void initRefre()
	{
		refre = new RefreshInter()
		{
			@Override
			public void callback(Object resultJson)
			{
				// Cleared first so the next save is allowed whatever the answer was.
				isAccessNet = false;
				// The upload answers null when it fails (no connection, a status other than 200),
				// which is a failed connection too.
				resultJson = resultJson == null ? "" : resultJson;
				MyMethod.LOGCAT(getClass(), resultJson.toString());
				// An empty answer shows the connection toast, then is not "22", so JSON parsing
				// throws and the failure toast shows as well.
				if (resultJson.toString().trim().equals(""))
				{
					MyMethod.showToast(ProjectAplActivtiy.this, "连接失败");
				}
				// "22" closes the screen without a toast; isBack is cleared so onBackPressed
				// finishes instead of opening the dialog.
				if (resultJson.toString().equals("22"))
				{
					isBack = false;
					onBackPressed();
				}
				else
				{
					try
					{
						JSONObject json = new JSONObject(resultJson.toString());
						// FLAG is compared as text, so both a JSON boolean true and the string
						// "true" count as success.
						if (json.get("FLAG").toString().equals("true"))
						{
							isBack = false;
							if (id != 0)
								MyMethod.showToast(ProjectAplActivtiy.this, "修改项目成功");
							else
								MyMethod.showToast(ProjectAplActivtiy.this, "申请项目成功");
							onBackPressed();
						}
						else if (id != 0)
							MyMethod.showToast(ProjectAplActivtiy.this, "修改项目失败");
						else
							MyMethod.showToast(ProjectAplActivtiy.this, "申请项目失败");
					}
					catch (Exception ex)
					{
						if (id != 0)
							MyMethod.showToast(ProjectAplActivtiy.this, "修改项目失败");
						else
							MyMethod.showToast(ProjectAplActivtiy.this, "申请项目失败");
					}
				}
			}
		};
	}

	private Dialog pickerDialog;// 选择图片

	/**
	 * 初始化选择图片面板
	 */
	private void initPickDialog()
	{
		View dialog = LayoutInflater.from(this).inflate(R.layout.dialog_pick_photo, null);
		dialog.findViewById(R.id.camera).setOnClickListener(this);
		dialog.findViewById(R.id.photoalbum).setOnClickListener(this);
		dialog.findViewById(R.id.dialog_cancel).setOnClickListener(this);
		pickerDialog = BottomPopDialog.getDialog(this, dialog, pickerDialog);
	}

	public void initUI()
	{
		updown_icon = (RelativeLayout) findViewById(R.id.updown_icon);
		iv_big = (ImageView) findViewById(R.id.iv_big);
		gr_edit_proname_line = (LinearLayout) findViewById(R.id.gr_edit_proname_line);// 项目名称
		gr_edit_projj_line = (LinearLayout) findViewById(R.id.gr_edit_projj_line);// 项目简介
		gr_edit_prodetail_line = (LinearLayout) findViewById(R.id.gr_edit_prodetail_line);// 项目详情
		gr_edit_teamdetail_line = (LinearLayout) findViewById(R.id.gr_edit_teamdetail_line);// 团队详情
		gr_edit_teamgm_line = (LinearLayout) findViewById(R.id.gr_edit_teamgm_line);// 团队规模
		gr_edit_teamtel_line = (LinearLayout) findViewById(R.id.gr_edit_teamtel_line);// 团队联系电话
		gr_edit_teamaddr_line = (LinearLayout) findViewById(R.id.gr_edit_teamaddr_line);// 团队联系地址
		gr_edit_projd_line = (LinearLayout) findViewById(R.id.gr_edit_projd_line);// 所属阶段
		gr_edit_teamcity_line = (LinearLayout) findViewById(R.id.gr_edit_teamcity_line);// 所在城市
		gr_edit_teamlb_line = (LinearLayout) findViewById(R.id.gr_edit_teamlb_line);// 项目类别
		gr_edit_teamtz_line = (LinearLayout) findViewById(R.id.gr_edit_teamtz_line);// 能否投资

		gr_edit_proname_line.setOnClickListener(this);
		gr_edit_projj_line.setOnClickListener(this);
		gr_edit_prodetail_line.setOnClickListener(this);
		gr_edit_teamdetail_line.setOnClickListener(this);
		gr_edit_teamgm_line.setOnClickListener(this);
		gr_edit_teamtel_line.setOnClickListener(this);
		gr_edit_teamaddr_line.setOnClickListener(this);
		gr_edit_projd_line.setOnClickListener(this);
		gr_edit_teamcity_line.setOnClickListener(this);
		gr_edit_teamlb_line.setOnClickListener(this);
		gr_edit_teamtz_line.setOnClickListener(this);

		updown_icon.setOnClickListener(this);
		iv_big.setOnClickListener(this);

		gr_edit_proname = (TextView) findViewById(R.id.gr_edit_proname);// 项目名称
		gr_edit_projj = (TextView) findViewById(R.id.gr_edit_projj);// 项目简介
		gr_edit_prodetail = (TextView) findViewById(R.id.gr_edit_prodetail);// 项目详情
		gr_edit_teamdetail = (TextView) findViewById(R.id.gr_edit_teamdetail);// 团队详情
		gr_edit_teamgm = (TextView) findViewById(R.id.gr_edit_teamgm);// 团队规模
		gr_edit_teamtel = (TextView) findViewById(R.id.gr_edit_teamtel);// 团队联系电话
		gr_edit_teamaddr = (TextView) findViewById(R.id.gr_edit_teamaddr);// 团队联系地址
		gr_edit_projd = (TextView) findViewById(R.id.gr_edit_projd);// 所属阶段
		gr_edit_teamcity = (TextView) findViewById(R.id.gr_edit_teamcity);// 所在城市
		gr_edit_teamlb = (TextView) findViewById(R.id.gr_edit_teamlb);// 项目类别
		gr_edit_teamtz = (TextView) findViewById(R.id.gr_edit_teamtz);// 能否投资
		// The placeholder is the default; initData and a finished crop swap it for the image.
		iv_big.setVisibility(View.GONE);
		updown_icon.setVisibility(View.VISIBLE);
	}

	private String filePath;
	private boolean isBack;
	private File photo;

	@Override
	public void doTask(Object... obj)
	{
		// Returns silently, with no toast, while offline or while a request is still running.
		if (isAccessNet || !MyMethod.hasInternet(this))
		{
			return;
		}
		if (reqMap == null)
			reqMap = new HashMap<>();
		// The map is reused, so it is cleared to keep an earlier id or value from leaking into
		// this request.
		reqMap.clear();
		// Prefixing "" turns each field into a String, so an empty field becomes "" and fails the
		// check below.
		reqMap.put("name", "" + gr_edit_proname.getText().toString());
		// The login values are not prefixed, so a null stays null and is caught by the check.
		reqMap.put("c_id", AppData.getInstance().getLogin().getP_id());
		reqMap.put("phase", "" + gr_edit_projd.getText().toString());
		reqMap.put("introduction", "" + gr_edit_projj.getText().toString());
		reqMap.put("category", "" + gr_edit_teamlb.getText().toString());
		reqMap.put("location", "" + gr_edit_teamcity.getText().toString());
		reqMap.put("description", "" + gr_edit_prodetail.getText().toString());
		reqMap.put("publisher", AppData.getInstance().getLogin().getName());
		reqMap.put("state", "0");
		reqMap.put("teamScale", "" + gr_edit_teamgm.getText().toString());
		reqMap.put("teamDescription", "" + gr_edit_teamdetail.getText().toString());
		reqMap.put("teamPhone", "" + gr_edit_teamtel.getText().toString());
		reqMap.put("teamLocation", "" + gr_edit_teamaddr.getText().toString());
		if (id != 0)
			reqMap.put("id", id);
		// Sent as a Boolean that is true only when the field shows 是, so an empty field sends
		// false.
		reqMap.put("isNeed", gr_edit_teamtz.getText().toString().equals("是"));

		boolean flag = false;
		// The Boolean isNeed and the Integer id are never null or "", so only the text fields and
		// login values can fail; e.g. an empty team phone gives the incomplete toast and no
		// request.
		for (Map.Entry<String, Object> en : reqMap.entrySet())
		{
			if (en.getValue() == null || en.getValue().equals(""))
			{
				flag = true;
			}
		}
		if (flag)
		{
			MyMethod.showToast(this, "项目申报未填写完整");
			isAccessNet = false;
			return;
		}
		String filephoto_path = null;
		// photo exists only after a crop; a missing or zero-length file sends a null path, so the
		// request goes without an image.
		if (photo != null&&photo.length()>0)
		{
			filephoto_path = photo.getAbsolutePath().trim();
		}
		// Any earlier request still running is cancelled before the new one starts.
		if (task != null && task.getStatus() == AsyncTask.Status.RUNNING)
			task.cancel(true);
		// getRefreshInter resets isAccessNet to false, so setting it true must come after this
		// call, as it does below.
		task = new RequestTask(reqMap, "File", getRefreshInter(), filephoto_path);
		task.execute();
		isAccessNet = true;
	}

	@Override
	public RefreshInter getRefreshInter()
	{
		isAccessNet = false;
		return refre;
	}

	@Override
	public void onClick(View v)
	{
		// The view is disabled while the click is handled and enabled again at the end.
		v.setEnabled(false);
		// Every click marks the form as touched unless the case clears it below, so a later back
		// press asks before leaving.
		isBack = true;
		switch (v.getId())
		{
			case R.id.actionbar_text:
				isBack = false;
				doTask();
				break;
			case R.id.photoalbum:
				CameraUtil.localPho(this);
				pickerDialog.dismiss();
				break;
			case R.id.camera:
				// The camera writes to filePath, which onActivityResult reads back.
				CameraUtil.whichposi(this, filePath);
				pickerDialog.dismiss();
				break;
			case R.id.dialog_cancel:
				pickerDialog.dismiss();
				break;

			case R.id.updown_icon:
				pickerDialog.show();
				isBack = false;
				break;
			case R.id.iv_big:
				pickerDialog.show();
				isBack = false;
				break;
			case R.id.gr_edit_proname_line:
			{
				// The id extra, 1 to 6, tells the editor which field it edits, and content
				// prefills it with the current text.
				Intent intent = new Intent(this, MyProEditActivity.class);
				intent.putExtra("name", "项目名称");
				intent.putExtra("id", 1);
				intent.putExtra("content", gr_edit_proname.getText().toString());
				startActivityForResult(intent, MyProEditActivity.RESULT);
			}
				break;
			case R.id.gr_edit_projj_line:
			{
				Intent intent = new Intent(this, MyProEditActivity.class);
				intent.putExtra("name", "项目简介");
				intent.putExtra("id", 2);
				intent.putExtra("content", gr_edit_projj.getText().toString());
				startActivityForResult(intent, MyProEditActivity.RESULT);
			}
				break;
			case R.id.gr_edit_projd_line:
				// CZDActivity writes through its static target, so target must be set before the
				// screen starts.
				Intent intent1 = new Intent(this, CZDActivity.class);
				intent1.putExtra("name", "所属阶段");
				CZDActivity.target = gr_edit_projd;
				startActivityForResult(intent1, CZDActivity.RESULT);
				break;
			case R.id.gr_edit_teamcity_line:
				Intent intent2 = new Intent(this, CZDActivity.class);
				CZDActivity.target = gr_edit_teamcity;
				intent2.putExtra("name", "所在城市");
				startActivityForResult(intent2, CZDActivity.RESULT);
				break;
			case R.id.gr_edit_teamlb_line:
			{
				// The same screen serves both category and team scale, told apart only by the name
				// extra.
				Intent intent = new Intent(this, TeamGMActivity.class);
				intent.putExtra("name", "项目类别");
				startActivityForResult(intent, TeamGMActivity.RESULT);
			}

				break;
			case R.id.gr_edit_teamtz_line:
			{
				// The dialog writes into the invest field; doTask treats exactly 是 as true.
				new SetValueDialog(this,gr_edit_teamtz,2).show();
			}
				break;

			case R.id.gr_edit_prodetail_line:
			{
				Intent intent = new Intent(this, MyProEditActivity.class);
				intent.putExtra("name", "项目详细介绍");
				intent.putExtra("id", 3);
				intent.putExtra("content", gr_edit_prodetail.getText().toString());
				startActivityForResult(intent, MyProEditActivity.RESULT);
			}
				break;
			case R.id.gr_edit_teamdetail_line:
			{
				Intent intent = new Intent(this, MyProEditActivity.class);
				intent.putExtra("name", "团队详情");
				intent.putExtra("id", 4);
				intent.putExtra("content", gr_edit_teamdetail.getText().toString());
				startActivityForResult(intent, MyProEditActivity.RESULT);
			}

				break;
			case R.id.gr_edit_teamgm_line:
			{
				Intent intent = new Intent(this, TeamGMActivity.class);
				intent.putExtra("name", "团队规模");
				startActivityForResult(intent, TeamGMActivity.RESULT);
			}

				break;
			case R.id.gr_edit_teamtel_line:
			{
				Intent intent = new Intent(this, MyProEditActivity.class);
				intent.putExtra("name", "团队联系电话");
				intent.putExtra("id", 5);
				intent.putExtra("content", gr_edit_teamtel.getText().toString());
				startActivityForResult(intent, MyProEditActivity.RESULT);
			}

				break;
			case R.id.gr_edit_teamaddr_line:
			{
				Intent intent = new Intent(this, MyProEditActivity.class);
				intent.putExtra("name", "团队联系地址");
				intent.putExtra("id", 6);
				intent.putExtra("content", gr_edit_teamaddr.getText().toString());
				startActivityForResult(intent, MyProEditActivity.RESULT);
			}

				break;
			default:
				break;
		}
		v.setEnabled(true);
	}

	/**
	 * An album pick needs data, a camera shot is read from filePath, and the crop gives the
	 * picture.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		try
		{
			if (requestCode == CameraUtil.REQ_CODE_ALBUM && data != null)
			{
				cu.readLocalImage(data.getData());
			}
			// No data is needed here because the shot is read from filePath.
			if (requestCode == CameraUtil.REQ_CODE_CAMERA)
			{
				File file = new File(filePath);
				cu.readLocalImage(Uri.fromFile(file));
			}
			if (requestCode == CUtil.REQ_CODE_PHOTO_CROP && data != null)
			{
				iv_big.setVisibility(View.VISIBLE);
				updown_icon.setVisibility(View.GONE);
				// The file stored here is what doTask later sends with the form.
				photo = cu.readCropImage(data, iv_big);
				// When editing a loaded project, a non-empty crop is also uploaded at once by the
				// service, keyed by id; a new project sends it only with the save.
				if (isTemp&&photo.length()>0)
				{
					Intent sIntent = new Intent(this, UploadFileService.class);
					sIntent.putExtra("headerpath", photo.getAbsolutePath().trim());
					sIntent.putExtra("p_id", id);
					sIntent.putExtra("type", 8 + "");
					startService(sIntent);
				}
			}
		}
		catch (Exception ex)
		{
			// Failures are only printed; the form keeps its previous image state.
			ex.printStackTrace();
		}
	}

	@Override
	public void onBackPressed()
	{
		// isBack is true after most taps, so back opens SetNatiDialog; save, the image rows and a
		// successful callback clear it so back finishes directly.
		if (isBack)
		{
			new SetNatiDialog(this, 10).show();
		}
		else
		{
			super.onBackPressed();
		}
	}
}

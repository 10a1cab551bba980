/*
 * Lets the signed-in user edit their own profile and submit it. On create it fills the form from a
 * "result" extra, then asks the server for the same account detail; both replies go through
 * jsonData into the views. The submit button sends every field through doTask with no arguments.
 * The modify callback then copies the values into IEGrActivtiy's static views and finishes.
 * Picking an avatar from the camera or album shows it at once, saves it to a file and starts
 * UploadFileService with that path, apart from the form submit. A static isAccessNet flag, shared
 * by every instance, blocks new requests until the pending reply's callback runs.
 */
package com.lormerel.lane.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lormerel.lane.R;
import com.lormerel.lane.activity.base.TBaseFragmentActivity;
import com.lormerel.lane.application.AppData;
import com.lormerel.lane.dialog.SetValueDialog;
import com.lormerel.lane.net.ImageUrl;
import com.lormerel.lane.net.RefreshInter;
import com.lormerel.lane.net.RequestTask;
import com.lormerel.lane.net.RequestUrl;
import com.lormerel.lane.service.UploadFileService;
import com.lormerel.lane.util.CameraUtil;
import com.lormerel.lane.util.MyMethod;
import com.lormerel.lane.util.UriUtil;
import com.lormerel.lane.view.BottomPopDialog;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import zovl.zhongguanhua.httphelper.RemoteImageHelper;
import zovl.zhongguanhua.httphelper.SaveBitmap;

/**
 * 个人资料编辑界面
 */
@SuppressLint("CutPasteId")
public class IEGrEditActivity extends TBaseFragmentActivity implements
		View.OnClickListener {
	private String poto = "";

	private CircleImageView picture4;// 图片
	private RemoteImageHelper remoteImageHelper;
	private TextView sex4;
	/**
	 * Static, so it is shared by every instance of this activity. It is set before a request
	 * starts and cleared only in that request's callback, so doTask ignores calls while a reply is
	 * pending.
	 */
	private static boolean isAccessNet = false;
	private Dialog pickerDialog;
	public static final int CAMERA = 0;
	public static final int ALBUM = 1;
	/**
	 * The saved avatar file from the last picked image. It stays null until onActivityResult saves
	 * one, and the submit callback reloads picture4 from it only when it is set.
	 */
	private File photo;
	private String filePath;
	private static boolean deletetype = false;
	private static boolean edittype = false;
	private RelativeLayout ab_text;
	
	private TextView ab_text_text;
	private RequestTask task;
	private Button bd_bt;
	/**
	 * Public static so that code outside this class can reach these views directly;
	 * initContentView reassigns them on every onCreate.
	 */
	public static TextView introduction4;
	// 个人资料（地址，简介）
	public static TextView location4;
	private EditText email4;
	private EditText phone4;
	private EditText name4;
	
	private EditText school4;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gr_edit);
		
		filePath = Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/lane/contacts.png";
		// initContentView must run before the jsonData call below, since jsonData writes into the
		// views it looks up.
		initActionBar();
		initPickDialog();
		initContentView();
		try {
			// getExtras() returns null when the intent carries no extras. The call here then
			// throws and is caught, so the form is filled only from the server reply.
			String result=getIntent().getExtras().getString("result");
			if (result!=null&&!result.equals("")) {
				jsonData(result);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Two arguments select the detail branch of doTask; their values are never read.
		doTask(1,2);
	}

	private void initActionBar() {
		TextView ab_tittle = (TextView) findViewById(R.id.actionbar_tittle);
		ab_text = (RelativeLayout) findViewById(R.id.actionbar_text);// 右上角菜单点击
		ab_text_text = (TextView) findViewById(R.id.actionbar_text_text);// 右上角按钮文字
		ab_tittle.setText("编辑");
		ab_text.setVisibility(View.VISIBLE);
		ab_text.setOnClickListener(this);
		ab_text_text.setText("提交");
	}

	private void initContentView() {
		// 头像
		picture4 = (CircleImageView) findViewById(R.id.gr_edit_picture4);
		picture4.setOnClickListener(this);

		bd_bt = (Button) findViewById(R.id.bd_bt);
		bd_bt.setOnClickListener(this);

		sex4 = (TextView) findViewById(R.id.gr_edit_sex4);
		name4 = (EditText) findViewById(R.id.gr_edit_name4);// 姓名
		email4 = (EditText) findViewById(R.id.gr_edit_email4);// 邮箱
		phone4 = (EditText) findViewById(R.id.gr_edit_phone);// 手机号

		school4 = (EditText) findViewById(R.id.gr_edit_school4);
		location4 = (TextView) findViewById(R.id.gr_edit_location4);// 常驻地
		introduction4 = (TextView) findViewById(R.id.gr_edit_introduction4);// 简介
		// 跳转修改简介
		findViewById(R.id.gr_edit_introduction8).setOnClickListener(this);
		// 跳转性别修改
		findViewById(R.id.gr_edit_sex8).setOnClickListener(this);
		// 跳转常住地
		findViewById(R.id.gr_edit_location8).setOnClickListener(this);
		remoteImageHelper = new RemoteImageHelper();

	}
	

	@Override
	public void doTask(Object... objects) {
		// Nothing is sent without a network, without a logged-in account, or while isAccessNet is
		// set.
		if (!isAccessNet && MyMethod.hasInternet(this)&&AppData.getInstance().
				getLogin()!=null) {
			Map<String, Object> reqMap = new HashMap<String, Object>();
			reqMap.clear();
			// The argument count picks the request. Exactly two loads the account detail using the
			// id and type stored in preferences. Any other count, such as none from the submit
			// button, sends the edited fields.
			if (objects.length==2) {
				reqMap.put("id",  spUtil.getInt("p_id", 0));
				reqMap.put("identity", spUtil.getInt("loginP_type", 0));
				isAccessNet = true;
				if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
					task.cancel(true);
				}
				// The detail has a callback of its own, which fills the fields; the modify callback
				// would take its reply for a saved edit.
				task = new RequestTask(reqMap, "POST", new RefreshInter() {
					@Override
					public void callback(Object resultJson) {
						isAccessNet = false;
						if (resultJson.toString().trim().equals("")) {
							MyMethod.showToast(IEGrEditActivity.this, "连接失败");
						} else {
							jsonData(resultJson.toString());
						}
					}
				}, RequestUrl.getUrl().userManagement_detailOfAccount());
				task.execute();
			}else {
				// The modify request takes the id and type from the login object rather than from
				// preferences.
				reqMap.put("id", AppData.getInstance().getLogin().getP_id());
				reqMap.put("identity", AppData.getInstance().getLogin().getP_type());
				reqMap.put("email", email4.getText().toString());
				reqMap.put("phone", phone4.getText().toString());
				reqMap.put("name", name4.getText().toString());
				reqMap.put("introduction", introduction4.getText().toString());
				reqMap.put("school", school4.getText().toString());
				// Sex is sent as a boolean that is true only when the view reads 男. An empty or
				// unset value is therefore sent as false.
				reqMap.put("sex",
						sex4.getText().toString().equals("男") ? true : false);
				reqMap.put("location", location4.getText().toString());
				isAccessNet = true;
				if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
					task.cancel(true);
				}
				task = new RequestTask(reqMap, "POST", getRefreshInter(),
						RequestUrl.getUrl().userManagement_modifyAccount());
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
					MyMethod.showToast(IEGrEditActivity.this, "连接失败");
				} else {
						try {
							JSONObject js = new JSONObject(resultJson.toString());
							// FLAG is read as an integer. A value of 1 means saved and 0 shows a
							// failure toast. Any other number does nothing visible, and a
							// non-numeric FLAG throws and is caught below.
							int flag = Integer.valueOf(js.get("FLAG")
									.toString());
							// On success the edited values are copied into IEGrActivtiy's static
							// views before the avatar reloads from the saved file, if one was picked.
							if (flag == 1) {
								// finish() only schedules the activity's teardown, so the fields
								// read below still hold the edited values.
								setResult(Activity.RESULT_OK);
								IEGrEditActivity.this.finish();
								IEGrActivtiy.email4.setText(email4.getText()
										.toString());
								IEGrActivtiy.phone4.setText(phone4.getText()
										.toString());
								IEGrActivtiy.name4.setText(name4.getText()
										.toString());
								IEGrActivtiy.introduction4
										.setText(introduction4.getText()
												.toString()); 
								IEGrActivtiy.school4.setText(school4.getText()
												.toString());
								IEGrActivtiy.sex4.setText(sex4.getText()
												.toString());
								IEGrActivtiy.location4.setText(location4.getText()
												.toString());
								if (photo != null) {
									remoteImageHelper.loadImage(picture4,"file://" + photo.getAbsolutePath());
								}
							}else if (flag == 0) {
								MyMethod.showToast(IEGrEditActivity.this, "编辑资料失败");
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					
				}
			}
		};
	}
	
	public void jsonData(String result) {
		try {
			JSONObject job = new JSONObject(result);
			JSONObject obj = null;
			// The login type picks the sub-object that holds the profile: 1, 2 and 3 map to
			// entrepreneur, investor and creator. Any other value keeps the creator default.
			String str_type = "creator";
			int p_type=AppData.getInstance().getLogin().getP_type();
			if (p_type == 1) {// 1-创业者 2-投资者 3-创客
				str_type = "entrepreneur";
			} else if (p_type == 2) {
				str_type = "investor";
			} else if (p_type == 3) {
				str_type = "creator";
			}
				obj = job.getJSONObject(str_type);

				// Each field goes through get().toString(), where a JSON null prints as "null" and
				// is then mapped to an empty string. A missing key throws instead. Because every
				// read comes before the first setText, the whole form is then left untouched.
				String email = obj.get("email").toString();
				if (email == null || email.equals(null)
						|| email.equals("null")) {
					email = "";
				}
				String introduction = obj.get("introduction").toString();
				if (introduction == null || introduction.equals(null)
						|| introduction.equals("null")) {
					introduction = "";
				}
				String school = obj.get("school").toString();
				if (school == null || school.equals(null)
						|| school.equals("null")) {
					school = "";
				}
				String sex = obj.get("sex").toString();
				if (sex == null || sex.equals(null) || sex.equals("null")) {
					sex = "";
				}
				// Only the exact strings "false" and "true" become 女 and 男. An empty or any other
				// value is shown as it stands.
				if (sex.equals("false") || sex.equals(false)) {
					sex = "女";
				} else if (sex.equals("true") || sex.equals(true)) {
					sex = "男";
				}
				String picture = obj.get("picture").toString();
				if (picture == null || picture.equals(null)
						|| picture.equals("null")) {
					picture = "";
				}
				
				String phone = obj.get("phone").toString();
				if (phone == null || phone.equals(null)
						|| phone.equals("null")) {
					phone = "";
				}
				String name = obj.get("name").toString();
				if (name == null || name.equals(null) || name.equals("null")) {
					name = "";
				}
				String location = obj.get("location").toString();
				if (location == null || location.equals(null)
						|| location.equals("null")) {
					location = "";
				}
				// The picture file name is prefixed with the image base URL for the login type.
				// For a type outside 1 to 3, the bare name is passed to the image loader.
				int type_id = AppData.getInstance().getLogin().getP_type();
				if (type_id== 1) {
					picture = new ImageUrl().entreUrl() + picture;
				} else if (type_id==2) {
					picture = new ImageUrl().investorUrl() + picture;
				} else if (type_id==3) {
					picture = new ImageUrl().creatorUrl() + picture;
				}

				try {
					// 只显示纯数字的手机号
					Long.valueOf(phone);
					phone4.setText(phone);
				} catch (Exception e) {
					e.printStackTrace();
					phone4.setText("");
				}
				// A non-zero login_temp preference clears the phone even when it parsed.
				int login_temp = spUtil.getInt("login_temp", 0);
				if (login_temp!=0) {
					phone4.setText("");
				}
				
				sex4.setText(sex);
				introduction4.setText(introduction);
				name4.setText(name);
				location4.setText(location);
				email4.setText(email);
				school4.setText(school);
				remoteImageHelper.loadImage(picture4,picture);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		// The view is disabled only for the synchronous part of this handler. Dialogs, activities
		// and requests started here keep running after it is re-enabled.
		v.setEnabled(false);
		switch (v.getId()) {
		//提交
		case R.id.actionbar_text:
				// Passing no arguments selects the modify branch of doTask.
				doTask();
			break;
		//点击图片选择拍照或相册
		case R.id.gr_edit_picture4:
			pickerDialog.show();
			break;
		case R.id.gr_edit_introduction8:
			// 编辑简介
			Intent intent=new Intent(this, JSMYActivity.class);
			intent.putExtra("introduction", introduction4.getText().toString());
			// onActivityResult does not handle request codes 1 and 2; it acts only on 19 and the
			// camera and album codes.
			startActivityForResult(intent, 1);
			break;
			case R.id.gr_edit_sex8:
				new SetValueDialog(this, sex4).show();
			break;
		case R.id.bd_bt:
			Intent intent2=new Intent(this, PhoneBundleActivity.class);
			intent2.putExtra("phone",phone4.getText().toString());
			startActivityForResult(intent2, 19);
			break;
		case R.id.gr_edit_location8:
			Intent intent3=new Intent(this,CZDActivity.class);
			// The location view is handed to CZDActivity through its static target field before
			// that activity starts.
			CZDActivity.target=location4;
			intent3.putExtra("name", "常驻地");
			startActivityForResult(intent3, 2);
			break;
		//选择拍照
		case R.id.camera:
				// The camera, album and cancel buttons belong to the picker dialog's view, and
				// initPickDialog registers them with this listener.
				CameraUtil.whichposi2(this);
				pickerDialog.dismiss();
			break;
		//选择相册
		case R.id.photoalbum:
				CameraUtil.localPho(this);
				pickerDialog.dismiss();
			break;
		//取消
		case R.id.dialog_cancel:
			pickerDialog.dismiss();
			break;
		default:
			break;
		}
		v.setEnabled(true);
	}

	private void initPickDialog() {
		//初始化dialog
		View view = LayoutInflater.from(IEGrEditActivity.this).inflate(
				R.layout.dialog_pick_photo, null);
		view.findViewById(R.id.camera).setOnClickListener(this);
		view.findViewById(R.id.photoalbum).setOnClickListener(this);
		view.findViewById(R.id.dialog_cancel).setOnClickListener(this);
		pickerDialog = BottomPopDialog.getDialog(this, view, pickerDialog);
	}

	/**
	 * 处理其他页面返回的结果（绑定手机号、相册、拍照）
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			// Only RESULT_OK is handled, so a cancelled pick leaves the avatar and photo
			// unchanged.
			if (resultCode == Activity.RESULT_OK) {
				if (requestCode==19) {
					if (data!=null) {
						String pho = data.getStringExtra("phone");
						phone4.setText(pho);
					}
				}else if (requestCode == CameraUtil.REQ_CODE_ALBUM || requestCode == CameraUtil.REQ_CODE_CAMERA) {
					if (data!=null) {
						Bitmap bitmap = null;
						// 相册
						if (requestCode == CameraUtil.REQ_CODE_ALBUM) {
							Uri uri = data.getData();
							//判断是否是图片
							if (UriUtil.isImageFile(this, data.getData())) {
								bitmap = BitmapFactory.decodeFile(UriUtil.getPath(this, uri));
							}
						}
						// 拍照
						if (requestCode == CameraUtil.REQ_CODE_CAMERA) {
							// The camera result is read from the "data" extra; without that extra,
							// bitmap stays null.
							if (data.hasExtra("data")) {
								bitmap = data.getParcelableExtra("data");
							}
						}
						if (bitmap!=null) {
							// The static avatar view in IEGrActivtiy is updated right away, before
							// any submit.
							IEGrActivtiy.picture4.setImageBitmap(bitmap);
							picture4.setImageBitmap(bitmap);	
							//保存并上传
							String name="camera.png";
							// Every pick is saved under the same name, camera.png, and its path is
							// then read back from SaveBitmap.
							SaveBitmap.saveImage(bitmap, name);
							String path=SaveBitmap.getImagePathFromSDCard(name);
							photo=new File(path);
							//上传文件
							Intent intent=new Intent(this,UploadFileService.class);
							intent.putExtra("headerpath", photo.getAbsolutePath().trim());
							startService(intent);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static Uri getUri() {
		File rootFile = null;
		try {
			rootFile = new File(
					Environment
							.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
					"lane");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (!rootFile.exists())
			rootFile.mkdirs();

		File imageFile = new File(rootFile.getPath() + File.separator
				+ "camera.jpg");
		return Uri.fromFile(imageFile);
	}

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
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}
}

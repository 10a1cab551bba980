/*
 * Login screen that accepts either a phone number and password or a third-party OAuth sign-in
 * (WeChat, Sina Weibo, QQ) through the Umeng social library. onCreate wipes the stored session and
 * pre-fills the account field from the intent. onClick sends the login button to doTask() with no
 * arguments, which gives a password request. The platform buttons set login_temp to 1, 2 or 3 and
 * call login → getUserInfo → doTask with five arguments, which gives a platform request. Both
 * paths share the getRefreshInter callback, which stores the session in LaneApplication.mLogin and
 * preferences, opens MainActivtiy and finishes. isAccessNet blocks overlapping requests, and
 * onActivityResult must forward to the SSO handler.
 */
package com.lormerel.lane.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.smssdk.gui.CommonDialog;

import com.synelix.example.lormerel.app.ECUser;
import com.lormerel.lane.R;
import com.lormerel.lane.activity.base.TBaseFragmentActivity;
import com.lormerel.lane.application.LaneApplication;
import com.lormerel.lane.entity.Login;
import com.lormerel.lane.net.ImageUrl;
import com.lormerel.lane.net.RefreshInter;
import com.lormerel.lane.net.RequestTask;
import com.lormerel.lane.net.RequestUrl;
import com.lormerel.lane.util.MyMethod;
import com.lormerel.lane.util.Utils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**登录第一界面*/
public class LoginMainActivity extends TBaseFragmentActivity implements View.OnClickListener {
	
	private RelativeLayout remeber_pwd;
	private TextView lg_tv,lg_regiest,get_pwd,tv1,tv2,tv3,tv4,tv5,tv6,tv7;
	private EditText lg_admin,lg_pwd;
	private Button lg_bt;
	private ImageView wx_bg,qq_bg,sinawb_bg,remeber_yes,remeber_no;
	public static int RESULT = 1;
	/**
	 * Read from the "identity" extra (default 1) and passed on to GetPwdActivity.
	 */
	private int identity;
	private Map<String, Object> reqMap;
	private RequestTask task;
	/**
	 * Re-read from preferences on every click; it decides whether the password is persisted after
	 * a successful login.
	 */
	private boolean remeberPwd;
	
	// 微信分享
    private UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
    // 登陆时是否是第三方登陆
    private boolean isThreeOtherLogin = false;
    // 是否请求网络
    private boolean isAccessNet = false;
    /**
     * 0 means password login, 1 WeChat, 2 Weibo, 3 QQ; it is also saved under "login_temp" so the
     * callback can check the last method used.
     */
    int login_temp = 0;
    
    /**
     * Progress dialog shown while a request is in flight and dismissed first thing in the
     * callback.
     */
    private Dialog pd;
    
    private String pic_header;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Utils.initShare(this);		// 友盟分享初始化
		setContentView(R.layout.login_main);
		// The in-memory session is dropped and the saved GUUID and account are blanked, so opening
		// this screen always logs the user out.
		LaneApplication.getArtApplication().mLogin = null;
		spUtil.getString("loginGUUID");
		spUtil.getString("loginAcc");
		spUtil.saveString("loginGUUID", "");
		spUtil.saveString("loginAcc", "");

		lg_admin = (EditText) findViewById(R.id.lg_admin);
		lg_pwd = (EditText) findViewById(R.id.lg_pwd);
		lg_bt = (Button) findViewById(R.id.lg_bt);
		lg_regiest = (TextView) findViewById(R.id.lg_regiest);
		get_pwd = (TextView) findViewById(R.id.get_pwd);
		//微信分享登录
		wx_bg = (ImageView) findViewById(R.id.wx_bg);
		//微博分享登录
		sinawb_bg = (ImageView) findViewById(R.id.sinawb_bg);
		//QQ分享登录
		qq_bg = (ImageView) findViewById(R.id.qq_bg);
		//微信
		wx_bg.setOnClickListener(this);
		//微博
		sinawb_bg.setOnClickListener(this);
		//qq
		qq_bg.setOnClickListener(this);
	
		try {
			// Missing extras fall back to identity 1; the account field is pre-filled from
			// "loginacc".
			identity = getIntent().getIntExtra("identity", 1);
			String loginacc = getIntent().getStringExtra("loginacc");
			lg_admin.setText(loginacc);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		lg_bt.setOnClickListener(this);
		lg_regiest.setOnClickListener(this);
		get_pwd.setOnClickListener(this);
	}

	/**
	 * Any dialog still showing is dismissed first, so only one progress dialog is ever on screen.
	 */
	public void showDialog(){
		if (pd !=null &&pd.isShowing()){
			pd.dismiss();
		}
		pd= CommonDialog.ProgressDialog(this);
		pd.show();
	}

	@Override
	public void doTask(Object... pame) {
		// Starts from the application's shared map and falls back to a new HashMap only if that is
		// null; in both cases the map is cleared before use.
		if (reqMap == null)
			reqMap = LaneApplication.getArtApplication().getMap();
		// The network toast is also shown when a request is already pending, not only when
		// offline.
		if (MyMethod.hasInternet(this) && !isAccessNet) {
			if (reqMap == null)
				reqMap = new HashMap<String, Object>();
			reqMap.clear();
			try {
				// Exactly five arguments select the third-party endpoint, in the order openid,
				// figureurl, access_token, nickname, platform. Any other count, including the zero
				// passed by the login button, takes the password branch. For WeChat, getUserInfo
				// puts unionid in the openid slot and openid in the access_token slot.
				if(pame.length==5){
					reqMap.put("openid", pame[0].toString());
					reqMap.put("figureurl", pame[1].toString());
					reqMap.put("access_token", pame[2].toString());
					reqMap.put("nickname", pame[3].toString());
					reqMap.put("platform",pame[4].toString());
					if (task != null && task.getStatus() == AsyncTask.Status.RUNNING)
						task.cancel(true);
					task = new RequestTask(reqMap, "POST", getRefreshInter(),
							RequestUrl.getUrl().userEntry_otherPlatformlogin());
					isAccessNet = true;
					showDialog();
					// Marks the session as third-party; the callback currently stores the avatar
					// the same way in both cases.
					isThreeOtherLogin = true;
					task.execute();
				}else{
					reqMap.put("phone", lg_admin.getText().toString().trim());
					reqMap.put("password", lg_pwd.getText().toString().trim());

					if (task != null && task.getStatus() == AsyncTask.Status.RUNNING)
						task.cancel(true);

					// Same flow as above, but through the "LOGIN" method of RequestTask and the
					// plain login endpoint.
					task = new RequestTask(reqMap, "LOGIN", getRefreshInter(),
							RequestUrl.getUrl().login());
					isAccessNet = true;
					showDialog();
					task.execute();
				}
			} catch (Exception e) {
				e.printStackTrace();
				MyMethod.showToast(this, "登录失败");
			}
		} else {
			MyMethod.showToastNet(this);
		}
	}

	/**
	 * Reads LaneApplication.mLogin, so it needs a completed login first. Its two-argument doTask
	 * call does not match the five-argument branch, so it sends a password login request built
	 * from the current form fields.
	 */
	private ECUser getECUser(String subAccountSid,String subToken, String voipAccount, String voipPwd) {
		ECUser ecuser = new ECUser();
		ecuser.setName(LaneApplication.mLogin.getName());
		ecuser.setPicture(LaneApplication.mLogin.getPic());
		ecuser.setIntroduce("");
		ecuser.setP_id(LaneApplication.mLogin.getP_id()+"");
		ecuser.setP_type(LaneApplication.mLogin.getP_type()+"");
		doTask(LaneApplication.mLogin.getP_id()+"",LaneApplication.mLogin.getP_type()+"");
		ecuser.setSubAccountSid(subAccountSid);
		ecuser.setSubToken(subToken);
		ecuser.setVoipAccount(voipAccount);
		ecuser.setVoipPwd(voipPwd);
		return ecuser;
	}

	@Override
	public RefreshInter getRefreshInter() {
		return new RefreshInter() {
			@Override
			public void callback(Object resultJson) {
				// The dialog and the busy flag are cleared before parsing, so any failure below
				// still allows a retry.
				if (pd != null && pd.isShowing())
					pd.dismiss();
				isAccessNet = false;
				if (resultJson.toString().trim().equals(""))
					MyMethod.showToast(LoginMainActivity.this, "连接失败");
				else {
					// A nonzero stored login_temp means the last attempt used a platform, and the
					// saved "accountphonetel" is blanked.
					int lt = spUtil.getInt("login_temp", login_temp);
					if(lt!=0){
						spUtil.saveString("accountphonetel", "");
					}
					try {
						JSONObject jo = new JSONObject(resultJson.toString());
						// FLAG 1 means success, 0 means not registered, and any other value is
						// reported as a wrong password. A missing or non-numeric FLAG throws and
						// lands in the catch, which shows "登录失败".
						int flag = Integer.valueOf(jo.get("FLAG").toString());
						if (flag == 1) {// 登陆成功
							int p_type = Integer.valueOf(jo.get("p_type").toString());
							Login lg = new Login();
							lg.setGUUID(jo.get("GUUID").toString());
							lg.setP_id(Integer.valueOf(jo.get("p_id").toString()));
							lg.setP_type(Integer.valueOf(jo.get("p_type").toString()));
							spUtil.saveString("loginGUUID", jo.get("GUUID").toString());
							spUtil.saveString("loginAcc", lg_admin.getText().toString());
							// The password is stored only when remember-password was on at click
							// time; otherwise an empty string replaces it.
							spUtil.saveString("loginPwd", remeberPwd ? lg_pwd.getText().toString() : "");
							String user_name = jo.get("name").toString();
							// org.json returns JSONObject.NULL for a JSON null, and its toString
							// is "null", so that literal is normalized to an empty name.
							if ("null".equals(user_name)||null==user_name||user_name.equals("null")||user_name.equals(null)||"".equals(user_name)){
								user_name = "";
							}
							spUtil.saveString("loginAcc_name", user_name);
							lg.setName(user_name);
							spUtil.saveInt("loginP_type", p_type);// 保存类型
							try {
								String pic = jo.get("picture").toString();
								if ("null".equals(pic)||null==pic||pic.equals(null)||pic.equals("null")||"".equals(pic)){
									pic = "";
								}
								//判断是否是新浪qq微信
								if (pic.contains("http:") || pic.contains("https:")){
									if (login_temp==1){
										spUtil.saveString("otherlogin", "wx");
									}else if (login_temp==2){
										spUtil.saveString("otherlogin", "sina");
									}else if (login_temp==3){
										spUtil.saveString("otherlogin", "qq");
									}
								}else {
									if (p_type==1) {
										pic=new ImageUrl().entreUrl()+pic;
									}else if (p_type==2){
										pic=new ImageUrl().investorUrl()+pic;
									}else if (p_type==3){
										pic=new ImageUrl().creatorUrl()+pic;
									}
								}
								if (isThreeOtherLogin){
									lg.setPic(pic);
									spUtil.saveString("p_picture", pic);
								}else {
									lg.setPic(pic);
									spUtil.saveString("p_picture", pic);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							spUtil.saveInt("p_id",Integer.valueOf(jo.get("p_id").toString()));
							LaneApplication.mLogin = lg;
							// The VoIP credentials are required keys; JSONObject.get throws if any
							// is absent, which sends control to the outer catch.
							String subAccountSid = jo.get("subAccountSid").toString();
							String subToken = jo.get("subToken").toString();
							String voipAccount = jo.get("voipAccount").toString();
							String voipPwd = jo.get("voipPwd").toString();
							spUtil.saveString("subAccountSid", subAccountSid);
							spUtil.saveString("subToken", subToken);
							spUtil.saveString("voipAccount", voipAccount);
							spUtil.saveString("voipPwd", voipPwd);
							
							LoginMainActivity.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
							Intent intent = new Intent(LoginMainActivity.this, MainActivtiy.class);
							startActivity(intent);
							// Finishing removes the login screen from the back stack, so Back from
							// the main screen does not return here.
							finish();
						} else if(flag == 0) {
							MyMethod.showToast(LoginMainActivity.this, "未注册");
						} else {
							MyMethod.showToast(LoginMainActivity.this, "密码错误");
						}
					} catch (Exception e) {
						e.printStackTrace();
						MyMethod.showToast(LoginMainActivity.this, "登录失败");
					}
				}
			}
		};
	}

	@Override
	public void onClick(View arg0) {
		// The view is disabled only for this synchronous handler and re-enabled at the end;
		// network and OAuth work continues asynchronously after that.
		arg0.setEnabled(false);
		
		remeberPwd = spUtil.getBoolean("remeberPwd", false);
		
		switch (arg0.getId()) {
			case R.id.lg_regiest:
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
				Intent intent = new Intent(this,RegiestEditActivity.class);
				startActivity(intent);
				break;
			case R.id.get_pwd:
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
				Intent intent2 = new Intent(this,GetPwdActivity.class);
				intent2.putExtra("identity", identity);
				startActivity(intent2);
				break;
			case R.id.lg_bt:
				// Fields are checked untrimmed, so whitespace-only input passes here and is
				// trimmed before sending.
				if (!TextUtils.isEmpty(lg_admin.getText().toString()) && !TextUtils.isEmpty(lg_pwd.getText().toString())) {
					doTask();

					// These values are saved as soon as the request starts, whether or not the
					// login later succeeds; the identity default here is 3, unlike the 1 used in
					// onCreate.
					spUtil.saveInt("loginIdentity", getIntent().getIntExtra("identity", 3));
					
					spUtil.saveString("loginacc", lg_admin.getText().toString().trim());
					if(!remeberPwd) {
						spUtil.saveString("loginpwd", "");
					} else {
						spUtil.saveString("loginpwd", lg_pwd.getText().toString().trim());
					}
				} else {
					MyMethod.showToast(this, "输入不能为空");
				}
				break;
			case R.id.wx_bg:
				// login_temp is saved before the OAuth flow starts because the profile callback
				// and response callback both branch on it.
				login_temp = 1;
				spUtil.saveInt("login_temp", login_temp);
				login(SHARE_MEDIA.WEIXIN);
				break;
			case R.id.sinawb_bg:
				login_temp = 2;
				spUtil.saveInt("login_temp", login_temp);
				login(SHARE_MEDIA.SINA);
				break;
			case R.id.qq_bg:
				login_temp = 3;
				spUtil.saveInt("login_temp", login_temp);
				login(SHARE_MEDIA.QQ);
				break;
			default:
				break;
		}
		arg0.setEnabled(true);
	}
	
	/**
	 * Runs the platform OAuth flow; a profile is fetched only when authorization returns a
	 * non-empty uid, and every other outcome ends in a toast.
	 */
	private void login(SHARE_MEDIA platform) {
		
		mController.doOauthVerify(this, platform, new SocializeListeners.UMAuthListener() {

			@Override
			public void onStart(SHARE_MEDIA platform) {
				Toast.makeText(LoginMainActivity.this, "授权开始", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onError(SocializeException e, SHARE_MEDIA platform) {
				Toast.makeText(LoginMainActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onComplete(Bundle value, SHARE_MEDIA platform) {
				String uid = value.getString("uid");
				if (!TextUtils.isEmpty(uid)) {
					getUserInfo(platform);
				} else {
					Toast.makeText(LoginMainActivity.this, "授权失败...", Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onCancel(SHARE_MEDIA platform) {
				Toast.makeText(LoginMainActivity.this, "授权取消", Toast.LENGTH_SHORT).show();
			}

		});
	}

	/**
	 * Maps each platform's profile keys onto the five-argument doTask order. Only the QQ avatar
	 * lookup is guarded, so a missing QQ image falls back to "".
	 */
	private void getUserInfo(SHARE_MEDIA platform) {
		
		mController.getPlatformInfo(this, platform, new SocializeListeners.UMDataListener() {

			@Override
			public void onStart() {
			}

			@Override
			public void onComplete(int status, Map<String, Object> info) {
				// The status code is not checked, and a null info map ends the flow silently.
				if (info != null) {
					if(login_temp==1) {
						pic_header = info.get("headimgurl").toString();
						doTask(info.get("unionid"),pic_header,info.get("openid"),info.get("nickname"),"weixin");
					}
					else if(login_temp==2){
						pic_header = info.get("profile_image_url").toString();
						doTask(info.get("uid"),info.get("profile_image_url"),info.get("access_token"),info.get("screen_name"),"weibo");
					}
					else if(login_temp==3){
						pic_header = "";
						try {
							pic_header = info.get("profile_image_url").toString();
						} catch (Exception e) {
							e.printStackTrace();
						}
						doTask(info.get("uid"),pic_header,info.get("access_token"),info.get("screen_name"),"qq");
					}
				}

			}
		});
	}
	
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /** 使用SSO授权必须添加如下代码 */
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
        	ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}

/*
 * Signs a user in on the login screen, either with phone and password or through a WeChat, Sina
 * Weibo or QQ authorization handled by the Umeng social service. Clicks are routed through
 * onClick. The third-party buttons record the platform in login_temp, authorize, fetch the profile
 * and call doTask with five values, while the login button calls doTask with none. doTask fills
 * the request map and starts a RequestTask whose reply comes back through getRefreshInter. On
 * success that callback stores the session, profile and VoIP values in spUtil and AppData, then
 * opens MainActivtiy.
 */
package com.lormerel.lane.activity;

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

import com.lormerel.lane.R;
import com.lormerel.lane.activity.base.TBaseFragmentActivity;
import com.lormerel.lane.application.AppData;
import com.lormerel.lane.application.LaneApplication;
import com.lormerel.lane.entity.Login;
import com.lormerel.lane.net.ImageUrl;
import com.lormerel.lane.net.RefreshInter;
import com.lormerel.lane.net.RequestTask;
import com.lormerel.lane.net.RequestUrl;
import com.lormerel.lane.util.MyMethod;
import com.lormerel.lane.util.Utils;
import com.synelix.example.lormerel.app.ECUser;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 登录页面
 */
public class LoginActivity extends TBaseFragmentActivity implements View.OnClickListener {
	private RelativeLayout remeber_pwd;
	private TextView get_pwd;
	private ImageView remeber_yes;
	private ImageView remeber_no;
	/**
	 * Read from the launching intent, defaulting to 1, and passed on to the password-recovery
	 * screen.
	 */
	private int identity;
	/**
	 * Reread from spUtil on every click, so it decides whether the typed password is stored for
	 * this login.
	 */
	private boolean remeberPwd;//记住密码
	public static int RESULT = 1;
	
	private EditText lg_admin;
	private EditText lg_pwd;
	private Button lg_bt;
	private TextView lg_regiest;
	private TextView lg_tv;
	
	/**
	 * Only one request is kept; a running one is cancelled before a new one replaces it.
	 */
	private RequestTask task;
	
	/**
	 * Starts as LaneApplication.reqMap when that is set, so clearing and filling it here changes
	 * that shared map as well.
	 */
	private Map<String, Object> reqMap;
	
	//三方登录接口
	private ImageView wx_bg;
	private ImageView sinawb_bg;
	private ImageView qq_bg;
	
	/**
	 * Used for OAuth authorization, for profile retrieval, and in onActivityResult to route SSO
	 * results.
	 */
	private UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
	private String pic_header;
	/**
	 * Set only when the five-value third-party request is sent and never reset, so it stays true
	 * for a later password login in the same activity.
	 */
	private boolean isThreeOtherLogin=false;//是否第三方登陆
	/**
	 * 标记是否正在获取网络数据，防止多次点击
	 */
	private boolean isAccessNet=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Utils.initShare(LoginActivity.this);
		setContentView(R.layout.login_main);
		// Clears any session held in AppData, so the app is logged out while this screen is shown.
		AppData.getInstance().setLogin(null);
		
		//将登录数据重置
		spUtil.getString("loginGUUID");
		spUtil.getString("loginAcc");
		// Blanks the stored session token and account, so an earlier login is not reused.
		spUtil.saveString("loginGUUID", "");
		spUtil.saveString("loginAcc", "");
		
		
		lg_admin=(EditText) findViewById(R.id.lg_admin);
		lg_pwd=(EditText) findViewById(R.id.lg_pwd);
		lg_bt=(Button) findViewById(R.id.lg_bt);
		lg_regiest=(TextView) findViewById(R.id.lg_regiest);
		get_pwd=(TextView) findViewById(R.id.get_pwd);
		wx_bg=(ImageView) findViewById(R.id.wx_bg);
		sinawb_bg=(ImageView) findViewById(R.id.sinawb_bg);
		qq_bg=(ImageView) findViewById(R.id.qq_bg);
		
		wx_bg.setOnClickListener(this);
		sinawb_bg.setOnClickListener(this);
		qq_bg.setOnClickListener(this);
		
		try {
			// When the launcher supplies no identity, it defaults to 1.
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
	
	@Override
	public void doTask(Object... objs) {
		// Reuses the application-wide map when one exists.
		if(reqMap==null){
			reqMap = LaneApplication.reqMap;
		}
		// Rejects the call when there is no network or when an earlier request is still waiting
		// for its callback; both cases show the same network toast.
		if(!MyMethod.hasInternet(LoginActivity.this)||isAccessNet){
			MyMethod.showToastNet(LoginActivity.this);
			return;
		}
		// This fallback is reached only when the application map is also null.
		if(reqMap==null){
			reqMap = new HashMap<String, Object>();
		}
		reqMap.clear();
		
		try {
			// Exactly five arguments mean a third-party login, in the order openid, avatar URL,
			// token, nickname, platform name, as passed by getUserInfo. Any other count, including
			// none from the login button, sends the typed phone and password instead.
			if(objs.length==5){
			reqMap.put("openid",objs[0].toString());
			reqMap.put("figureurl",objs[1].toString());
			reqMap.put("access_token", objs[2].toString());
			reqMap.put("nickname",objs[3].toString());
			reqMap.put("platform",objs[4].toString());
			if (task != null
					&& task.getStatus() == AsyncTask.Status.RUNNING) {
				task.cancel(true);
			}
			task = new RequestTask(reqMap,"POST",getRefreshInter(),RequestUrl.getUrl().userEntry_otherPlatformlogin());
			// The flag is set before execute, so a second tap during the request is turned away by
			// the check above; the callback clears it again.
			isAccessNet=true;
			showDialog();
			isThreeOtherLogin=true;
			task.execute();
			}
			else{
				reqMap.put("phone",lg_admin.getText().toString().trim() );
				reqMap.put("password",lg_pwd.getText().toString().trim());
				if(task!=null&&task.getStatus()==AsyncTask.Status.RUNNING){
					task.cancel(true);
				}
				task=new RequestTask(reqMap,"LOGIN", getRefreshInter(), RequestUrl.getUrl().login());
				isAccessNet=true;
				showDialog();
				task.execute();
			}
			} catch (Exception e) {
			e.printStackTrace();
			MyMethod.showToast(LoginActivity.this,"登录失败");
		}
		
	}

	
	/**
	 * Builds the chat user from the AppData login, which must already be set or the getLogin calls
	 * fail, plus the four VoIP values given by the caller.
	 */
	private ECUser getECUser(String SubAccountSid,String SubToken , String VoipAccount , String VoipPwd) {
		ECUser mECUser = new ECUser();
		mECUser.setName(AppData.getInstance().getLogin().getName());// 设置用户的名称
		mECUser.setPicture(AppData.getInstance().getLogin().getPic()); // 用户头像
		mECUser.setIntroduce(""); // 用户个性签名
		mECUser.setP_id(AppData.getInstance().getLogin().getP_id()+""); // 用户账号
		mECUser.setP_type(AppData.getInstance().getLogin().getP_type()+""); // 用户类型
		doTask(AppData.getInstance().getLogin().getP_id()+"",AppData.getInstance().getLogin().getP_type()+"");
		
		mECUser.setSubAccountSid(SubAccountSid);// 服务端子账户
		mECUser.setSubToken(SubToken); // 服务端子账户密码
		mECUser.setVoipAccount(VoipAccount); // 服务端子账户呼性账号
		mECUser.setVoipPwd(VoipPwd); // 服务端子账户呼叫密码
		return mECUser;
	}
	@Override
	public RefreshInter getRefreshInter() {
		// Runs when RequestTask returns; a blank result is treated as a connection failure.
		return new RefreshInter() {
			@Override
			public void callback(Object result) {
				// The dialog and the busy flag are reset before anything else, so every outcome,
				// failure included, allows another attempt.
				dismissDialog();
				isAccessNet=false;
				if(result.toString().trim().equals("")){
					MyMethod.showToast(LoginActivity.this,"连接失败");
				}else{
					// A non-zero stored login_temp means a third-party button was pressed last, so
					// the saved phone key is blanked.
					int lt=spUtil.getInt("login_temp", login_temp);
					if (lt!=0) {
						spUtil.saveString("accountphonetel", "");
					}
					
					try {
						JSONObject jo = new JSONObject(result.toString());
						// A FLAG of 1 means success, 0 means not registered, and any other value
						// is shown as a wrong password. A missing key or bad JSON falls to the
						// catch and shows a login failure.
						int FLAG = Integer.valueOf(jo.get("FLAG").toString());
						if (FLAG == 1) {
							int p_type = Integer.valueOf(jo.get("p_type")
									.toString());
							Login login = new Login();
							login.setGUUID(jo.get("GUUID").toString());
							
								login.setP_id(Integer.valueOf(jo.get("p_id")
										.toString()));
								login.setP_type(Integer.valueOf(jo.get("p_type")
										.toString()));
								
								spUtil.saveString("loginGUUID", jo.get("GUUID").toString());
								spUtil.saveString("loginAcc", lg_admin.getText().toString());
								// The password is saved only when remeberPwd is true; otherwise an
								// empty string overwrites any earlier one.
								spUtil.saveString("loginPwd", remeberPwd ? lg_pwd.getText().toString() : "");
								String nameTemp = jo.get("name").toString();
								// A JSON null converts to the text "null", which is replaced here
								// by an empty name.
								if (nameTemp==null||nameTemp.equals("null")||nameTemp.equals(null)) {
									nameTemp="";
								}
								spUtil.saveString("loginAcc_name",nameTemp);
								
								login.setName(nameTemp);
								
								spUtil.saveInt("loginP_type", p_type);
								
								// Picture handling has its own try, so a missing or bad picture
								// key does not stop the login; in that case p_picture is not
								// saved.
								try {
									String picTemp = jo.get("picture").toString();
									if (picTemp==null||picTemp.equals(null)||picTemp.equals("null")) {
										picTemp="";
									}
									// An absolute URL marks a third-party avatar, and login_temp
									// records which platform it came from. A relative path gets a
									// base URL chosen by p_type: 1 uses entreUrl, 2 uses
									// investorUrl and 3 uses creatorUrl. For example, p_type 2
									// with "a.jpg" becomes investorUrl()+"a.jpg"; any other type
									// keeps the bare path.
									if (picTemp.contains("http:") || picTemp.contains("https:")) {
										if (login_temp==1) {
											spUtil.saveString("otherlogin", "wx");
										}else if (login_temp==2) {
											spUtil.saveString("otherlogin", "sina");
										}
										else if (login_temp==3) {
											spUtil.saveString("otherlogin", "qq");
										}
										
									}else{
										if (p_type==1) {
											picTemp=new ImageUrl().entreUrl()+picTemp;
										}else if(p_type==2){
											picTemp=new ImageUrl().investorUrl()+picTemp;
										}else if(p_type==3){
											picTemp=new ImageUrl().creatorUrl()+picTemp;
										}
									}
									//判断是否是新浪等分享登陆图
									if (isThreeOtherLogin) {
										login.setPic(picTemp);
										spUtil.saveString("p_picture", picTemp);								
									}else{
										login.setPic(picTemp);
										spUtil.saveString("p_picture", picTemp);
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
								spUtil.saveInt("p_id", Integer.valueOf(jo.get("p_id").toString()));
							
							// The login is stored before the VoIP keys are read. If one of those
							// keys is missing, the catch shows the failure toast while AppData
							// keeps the login and MainActivtiy is not opened.
							AppData.getInstance().setLogin(login);
							
							String subAccountSid=jo.get("subAccountSid").toString();
							String subToken=jo.get("subToken").toString();
							String voipAccount=jo.get("voipAccount").toString();
							String voipPwd=jo.get("voipPwd").toString();
							
							
							spUtil.saveString("subAccountSid", subAccountSid);
							spUtil.saveString("subToken", subToken);
							spUtil.saveString("voipAccount", voipAccount);
							spUtil.saveString("voipPwd", voipPwd);
							
							overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
							Intent intent = new Intent(LoginActivity.this,
									MainActivtiy.class);
							startActivity(intent);
							// Finishing removes this screen, so Back from the main screen does not
							// return to it.
							finish();

						} else if (FLAG == 0) {
							MyMethod.showToast(LoginActivity.this, "未注册");
						} else {
							MyMethod.showToast(LoginActivity.this,
									"密码错误");
						}
					} catch (Exception e) {
						e.printStackTrace();
						MyMethod.showToast(LoginActivity.this,"登录失败");
					}
				}
			}
		};
	}

	

	@Override
	public void onClick(View v) {
		// Disabled only while the handler runs synchronously; doTask returns once the async
		// request starts, so isAccessNet is what guards against repeated requests.
		v.setEnabled(false);
		remeberPwd=spUtil.getBoolean("remeberPwd", false);
		switch (v.getId()) {
		case R.id.lg_regiest:
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			Intent intent = new Intent(this, RegiestEditActivity.class);
			startActivity(intent);
			break;
		case R.id.get_pwd:
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			Intent in = new Intent(this, GetPwdActivity.class);
			in.putExtra("identity", identity);
			startActivity(in);
			break;
		case R.id.lg_bt:
			// Checks the raw text, so input made only of spaces passes here and is trimmed to
			// empty in doTask.
			if(TextUtils.isEmpty(lg_admin.getText().toString())||TextUtils.isEmpty(lg_pwd.getText().toString())){
				//输入不能为空
				MyMethod.showToast(this, "输入不能为空");
			}else{
				doTask();
				// These values are saved right after doTask, even when doTask returned early or
				// the request later fails.
				spUtil.saveInt("loginIdentity", getIntent().getIntExtra("identity", 3));
				spUtil.saveString("loginacc", lg_admin.getText().toString().trim());
				if(!remeberPwd){
					spUtil.saveString("loginpwd", "");
				}else{
					spUtil.saveString("loginpwd", lg_pwd.getText().toString().trim());
				}
			}
			break;
		
		case R.id.wx_bg:
			// Each platform button stores its code (1 WeChat, 2 Sina, 3 QQ) in both the field and
			// spUtil; getUserInfo and the result callback read it to choose keys and the
			// otherlogin value.
			login_temp=1;
			spUtil.saveInt("login_temp", login_temp);
			login(SHARE_MEDIA.WEIXIN);
			break;
		case R.id.sinawb_bg:
			login_temp=2;
			spUtil.saveInt("login_temp", login_temp);
			login(SHARE_MEDIA.SINA);
			break;
		case R.id.qq_bg:
			login_temp=3;
			spUtil.saveInt("login_temp", login_temp);
			login(SHARE_MEDIA.QQ);
			break;

		default:
			break;
		}
		v.setEnabled(true);
	}
	/**
	 * Stays 0 until a third-party button is pressed on this instance.
	 */
	int login_temp=0;
	
	private void login(SHARE_MEDIA platform) {
		// A non-empty uid in the authorization result moves on to fetching the profile; anything
		// else only shows a toast.
		mController.doOauthVerify(LoginActivity.this, platform, new SocializeListeners.UMAuthListener() {
			
			@Override
			public void onStart(SHARE_MEDIA platform) {
				Toast.makeText(LoginActivity.this, "授权开始", Toast.LENGTH_SHORT).show();
			}
			
			@Override
			public void onError(SocializeException e, SHARE_MEDIA platform) {
				Toast.makeText(LoginActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
			}
			
			@Override
			public void onComplete(Bundle value, SHARE_MEDIA platform) {
				String uid = value.getString("uid");
				if (!TextUtils.isEmpty(uid) ) {
					//uid不为空，获取用户信息
					getUserInfo(platform);
				} else {
					Toast.makeText(LoginActivity.this, "授权失败...", Toast.LENGTH_LONG).show();
				}
			}
			
			@Override
			public void onCancel(SHARE_MEDIA platform) {
				Toast.makeText(LoginActivity.this, "授权取消", Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	

	/**
	 * 获取用户信息
	 * @param platform
	 */
	private void getUserInfo(SHARE_MEDIA platform) {
		mController.getPlatformInfo(LoginActivity.this, platform, new SocializeListeners.UMDataListener() {
			@Override
			public void onStart() {
			}
			
			@Override
			public void onComplete(int status, Map<String, Object> info) {
				// Each platform uses different keys. WeChat sends unionid in the openid slot and
				// openid in the token slot, while Weibo and QQ send uid and access_token. A null
				// info does nothing.
				if(info != null) {
					if (login_temp==1) {
						pic_header=info.get("headimgurl").toString();
						doTask(info.get("unionid"),pic_header,info.get("openid"),
								info.get("nickname"),"weixin");
					}else if (login_temp==2) {
						pic_header=info.get("profile_image_url").toString();
						doTask(info.get("uid"),info.get("profile_image_url"),info.get("access_token"),
								info.get("screen_name"),"weibo");
					}else if (login_temp==3) {
						pic_header="";
						try {
							// The QQ avatar is read inside a try, so a missing profile_image_url
							// leaves pic_header empty instead of stopping the login.
							pic_header=info.get("profile_image_url").toString();
						} catch (Exception e) {
							e.printStackTrace();
						}
						
						doTask(info.get("uid"),pic_header,info.get("access_token"),
								info.get("screen_name"),"qq");
					}
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    /** 使用SSO授权必须添加如下代码 */
	      UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode) ;
	      if(ssoHandler != null){
	      	ssoHandler.authorizeCallBack(requestCode, resultCode, data);
	      }
	    super.onActivityResult(requestCode, resultCode, data);
	}
}

package com.synelix.example.lormerel.app;

/**
 * 登录聊天的用户
 */
public class ECUser {
	private String name;
	private String picture;
	private String introduce;
	private String p_id;
	private String p_type;
	private String subAccountSid;
	private String subToken;
	private String voipAccount;
	private String voipPwd;

	public void setName(String name) {
		this.name = name;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public void setP_id(String p_id) {
		this.p_id = p_id;
	}

	public void setP_type(String p_type) {
		this.p_type = p_type;
	}

	public void setSubAccountSid(String subAccountSid) {
		this.subAccountSid = subAccountSid;
	}

	public void setSubToken(String subToken) {
		this.subToken = subToken;
	}

	public String getVoipAccount() {
		return voipAccount;
	}

	public void setVoipAccount(String voipAccount) {
		this.voipAccount = voipAccount;
	}

	public String getVoipPwd() {
		return voipPwd;
	}

	public void setVoipPwd(String voipPwd) {
		this.voipPwd = voipPwd;
	}
}

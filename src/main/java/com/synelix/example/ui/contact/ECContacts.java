/*
 * Read-only holder for a contact's voip account and nickname, as ContactSqlManager reads them from
 * one contacts row.
 */
package com.synelix.example.ui.contact;

/**
 * 聊天联系人：voip账号和昵称
 */
public class ECContacts {
	private String contactid;
	private String nickname;

	public ECContacts(String contactid, String nickname) {
		this.contactid = contactid;
		this.nickname = nickname;
	}

	public String getContactid() {
		return contactid;
	}

	public String getNickname() {
		return nickname;
	}
}

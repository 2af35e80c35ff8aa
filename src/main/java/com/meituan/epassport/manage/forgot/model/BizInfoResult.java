/*
 * Serializable record of one account: its id, login, login phone with international code, masked
 * login, masked mobile and email. Each getter and setter reads or writes a single public field
 * with no checks, so callers may also touch the fields directly.
 */
package com.meituan.epassport.manage.forgot.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class BizInfoResult implements Serializable {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	public String email;
	
	public int id;
	
	public String login;
	public String loginPhone;
	/**
	 * id and loginPhoneInterCode are ints, so they read as 0 when never set, while the String
	 * fields read as null.
	 */
	public int loginPhoneInterCode;
	
	public String maskLogin;
	
	public String maskMobile;
	
	static {
		 Paladin.record(4403391831529985841L);
	}
	
	public int getId() {
		return this.id;
	}
	
	public void setId(int id) {
		this.id = id;
	}
	
	public String getLogin() {
		return this.login;
	}
	
	public void setLogin(String login) {
		this.login = login;
	}
	
	public String getLoginPhone() {
		return this.loginPhone;
	}
	
	public void setLoginPhone(String loginPhone) {
		this.loginPhone = loginPhone;
	}
	
	public int getLoginPhoneInterCode() {
		return this.loginPhoneInterCode;
	}
	
	public void setLoginPhoneInterCode(int loginPhoneInterCode) {
		this.loginPhoneInterCode = loginPhoneInterCode;
	}
	
	public String getMaskLogin() {
		return this.maskLogin;
	}
	
	public void setMaskLogin(String maskLogin) {
		this.maskLogin = maskLogin;
	}
	
	public String getMaskMobile() {
		return this.maskMobile;
	}
	
	public void setMaskMobile(String maskMobile) {
		this.maskMobile = maskMobile;
	}
	
	public String getEmail() {
		return this.email;
	}
	
	public void setEmail(String email) {
		this.email = email;
	}
}

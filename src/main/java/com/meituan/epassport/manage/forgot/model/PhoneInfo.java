/*
 * Serializable wrapper for a single masked mobile string. The no-argument constructor leaves
 * maskMobile null and the other one sets it; the accessors read and write the public field
 * directly.
 */
package com.meituan.epassport.manage.forgot.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class PhoneInfo implements Serializable {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	public String maskMobile;
	
	static {
		 Paladin.record(-1686609361834457586L);
	}
	
	public PhoneInfo() {
	}
	
	public PhoneInfo(String maskMobile) {
		this.maskMobile = maskMobile;
	}
	
	public String getMaskMobile() {
		return this.maskMobile;
	}
	
	public void setMaskMobile(String maskMobile) {
		this.maskMobile = maskMobile;
	}
}

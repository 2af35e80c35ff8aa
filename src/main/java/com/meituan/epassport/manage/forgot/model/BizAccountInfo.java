/*
 * Token-bearing model (it extends TokenBaseModel) whose only field of its own, bizAccount, holds a
 * BizInfoResult. The getter and setter read and write that public field with no checks. @Keep
 * preserves the member names under code shrinking.
 */
package com.meituan.epassport.manage.forgot.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class BizAccountInfo extends TokenBaseModel implements Serializable {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	public BizInfoResult bizAccount;
	
	static {
		 Paladin.record(-1237326684094376419L);
	}
	
	public BizInfoResult getBizAccount() {
		return this.bizAccount;
	}
	
	public void setBizAccount(BizInfoResult bizAccount) {
		this.bizAccount = bizAccount;
	}
}

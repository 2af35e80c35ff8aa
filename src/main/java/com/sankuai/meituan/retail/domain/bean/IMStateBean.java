/*
 * Carries an IM busy state read by Gson from the busySwitch, autoSendContent and defaultContent
 * keys, with plain getters and setters over the public fields.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Keep
/*im状态*/
public class IMStateBean {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	
	static {
		Paladin.record(-1098098833132340446L);
	}
	
	
	/**
	 * Source-retention annotation naming two busySwitch values, 0 for online and 1 for busy. It
	 * exists only at compile time and is not applied to busySwitch, so the field accepts any int.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface State {
		int STATUS_ONLINE = 0;
		int STATUS_BUSY = 1;
	}
	
	@SerializedName("busySwitch")
	public int busySwitch;
	
	@SerializedName("autoSendContent")
	public String autoSendContent;
	
	@SerializedName("defaultContent")
	public String defaultContent;
	
	public int getBusySwitch() {
		return busySwitch;
	}
	
	public static final int SWITCH_TYPE_CHANGE = 1;
	
	public void setBusySwitch(int busySwitch) {
		this.busySwitch = busySwitch;
	}
	
	public String getAutoSendContent() {
		return autoSendContent;
	}
	
	public void setAutoSendContent(String autoSendContent) {
		this.autoSendContent = autoSendContent;
	}
	
	public String getDefaultContent() {
		return defaultContent;
	}
	
	public void setDefaultContent(String defaultContent) {
		this.defaultContent = defaultContent;
	}
}

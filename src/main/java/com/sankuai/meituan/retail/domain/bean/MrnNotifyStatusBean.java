/*
 * Serializable holder of a group's type and id plus a notification type and status, stored as
 * public ints and a long with no logic.
 */
package com.sankuai.meituan.retail.domain.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * mrn群消息转网的消息提醒bean
 */
public class MrnNotifyStatusBean implements Serializable {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	
	static {
		Paladin.record(-6356893418367684020L);
	}
	
	
	public int groupType;
	public int type;
	public int status;
	public long groupId;
}

/*
 * Serializable holder of a notification type, status, name and instruction text as public fields;
 * it only holds the values and checks none of them.
 */
package com.sankuai.meituan.retail.domain.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * 群消息通知接口
 */
public class ImGroupMsgNotifyStatusVO implements Serializable {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	
	static {
		Paladin.record(-3188778220088717639L);
	}
	
	
	public int type;
	public int status;
	public String name;
	public String instruction;
}

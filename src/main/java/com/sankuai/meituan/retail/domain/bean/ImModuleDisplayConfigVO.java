/*
 * Serializable wrapper around a single RetailImChatListFansGroup setting, which stays null until
 * assigned.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * im模块显示配置
 */
@Keep
public class ImModuleDisplayConfigVO implements Serializable {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	
	static {
		Paladin.record(-3888520678998810129L);
	}
	
	
	/**
	 * A fixed serialVersionUID keeps earlier serialized instances readable after compatible
	 * changes to the class.
	 */
	public static final long serialVersionUID = 7500761501787251874L;

	public RetailImChatListFansGroup retailImChatListFansGroup;


}

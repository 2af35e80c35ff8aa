/*
 * Plain holder of a title, a tag and an int resource id, filled together by the three-argument
 * constructor or left null and 0 by the empty one.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Im置顶消息Data
 */
@Keep
public class IMTopMsgData {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	
	static {
		Paladin.record(-937620567630526897L);
	}
	
	
	public String title;
	
	public String tag;
	
	public int resId;
	
	public IMTopMsgData() {
	}
	
	public IMTopMsgData(String title, String tag, int resId) {
		this.title = title;
		this.tag = tag;
		this.resId = resId;
	}
}

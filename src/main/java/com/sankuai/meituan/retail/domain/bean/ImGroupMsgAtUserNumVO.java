/*
 * Serializable holder of a remaining count and an instruction text, both public fields with no
 * logic.
 */
package com.sankuai.meituan.retail.domain.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * 群@用户接口返回VO
 */
public class ImGroupMsgAtUserNumVO implements Serializable {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	
	static {
		Paladin.record(7546353728336003867L);
	}
	
	
	public int remainNum;
	public String instruction;
}

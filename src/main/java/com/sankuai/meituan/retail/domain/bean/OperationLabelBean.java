/*
 * Serializable holder of a label, its content and a showType code, with no logic.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * 展示类型(1-电话点击,2-复制) 请求接口(返回)
 */
@Keep
public class OperationLabelBean implements Serializable {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	
	static {
		Paladin.record(5075128576201413642L);
	}
	
	
	/**
	 * 展示文案(电话，微信)
	 */
	public String type;
	/**
	 * 内容(电话号，微信号)
	 */
	public String content;
	
	/**
	 * Nothing here limits showType to particular codes, so any int that is assigned is kept.
	 */
	public int showType;
	

}

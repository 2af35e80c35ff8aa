/*
 * Describes one entry of a multi-view-type list through MultipleEntity: getViewType and isFullSpan
 * give the adapter its layout choice. arrayIndex and itemIndex locate the entry, while type,
 * negCount and className carry category details. Most setters return this for chaining, but
 * setType and setNegCount return void, so either one ends a chain.
 */
package com.sankuai.meituan.retail.domain.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.domain.bean.productinfoerror.ErrorType;
import com.sankuai.meituan.retail.widget.rv.infoadapter.MultipleEntity;

public class MonitorItemEntity implements MultipleEntity {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	
	static {
		Paladin.record(171205170569924000L);
	}
	
	
	/**
	 * VT_ITEM and VT_TITLE are the two view types defined here, as the distinct values 1 and 2.
	 */
	public static final int VT_ITEM = 0x00000001;
	
	public static final int VT_TITLE = 0x00000002;
	
	public int viewType;
	
	/**
	 * Starts false, and only setFullSpan changes it, so isFullSpan reports false for any entry
	 * built without that call.
	 */
	public boolean isFullSpan = false;
	
	public int arrayIndex;
	
	public int itemIndex;
	
	//用于区分ProductInfoListItemAdapter中的Category的类型，
	@ErrorType
	public int type;
	
	//用于记录每个Category对应的错误数
	public int negCount;
	
	public String className;
	
	public MonitorItemEntity setViewType(int viewType) {
		this.viewType = viewType;
		return this;
	}
	
	public int getArrayIndex() {
		return arrayIndex;
	}
	
	public MonitorItemEntity setArrayIndex(int arrayIndex) {
		this.arrayIndex = arrayIndex;
		return this;
	}
	
	public int getItemIndex() {
		return itemIndex;
	}
	
	public MonitorItemEntity setItemIndex(int itemIndex) {
		this.itemIndex = itemIndex;
		return this;
	}
	
	@Override
	public int getViewType() {
		return viewType;
	}
	
	public MonitorItemEntity setFullSpan(boolean fullSpan) {
		isFullSpan = fullSpan;
		return this;
	}
	
	@Override
	public boolean isFullSpan() {
		return isFullSpan;
	}
	
	public int getType() {
		return type;
	}
	
	public void setType(@ErrorType int type) {
		this.type = type;
	}
	
	public int getNegCount() {
		return negCount;
	}
	
	public void setNegCount(int negCount) {
		this.negCount = negCount;
	}
	
	public String getClassName() {
		return className;
	}
	
	public MonitorItemEntity setClassName(String className) {
		this.className = className;
		return this;
	}
}

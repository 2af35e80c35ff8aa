/*
 * Holds business state for a product edit page as a Serializable bean: page type and source, audit
 * settings and statuses (including the Odin ones), the category audit flag and id, SPU activity
 * info, tag data and source flags. Each instance field is public and also has a plain getter and
 * setter. These read or store the value with no checks or copies, so both access styles see the
 * same value.
 */
package com.sankuai.meituan.retail.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.util.sharepreference.model.AuditConfig;
import com.sankuai.meituan.retail.model.SpuActivityInfoValue;
import com.sankuai.meituan.retail.product.model.TagValue;

import java.io.Serializable;
import java.util.List;

public class EditPageBusinessValue implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * A fixed serialVersionUID lets Java serialization accept a stored or sent form after
	 * compatible class changes; changing this value makes earlier serialized data fail with
	 * InvalidClassException.
	 */
	public static final long serialVersionUID = -6899565715996151225L;

	/*****商品编辑页区域******/
	public int pageSourceForAndroid;
	// 页面类型
	public int pageType;
	// 审核详情info
	public AuditSysUpdateInfo auditSysUpdateInfo;
	// 审核配置开关
	public AuditConfig bizAuditFieldGrayInfo;
	/**
	 * Serializing this bean requires every non-null object field to be Serializable too, including
	 * this list and the nested audit, activity and tag objects; otherwise writeObject throws
	 * NotSerializableException.
	 */
	public List<Integer> storedAuditFieldConfig;
	public int auditType;
	public int odinAuditType;
	// 审核状态
	public int auditStatus;
	// 审核状态（Odin）
	public int odinAuditStatus;
	// 类目是否需要审核
	public boolean categoryNeedAudit;
	// 类目审核id
	public long categoryId;
	// spu活动信息
	public SpuActivityInfoValue spuActivityInfo;
	// 是否来自审核列表
	public int fromAuditList;
	public int syncType;
	// 标签信息
	public TagValue tagVo;
	// 页面来源
	public int fromType;

	static {
		Paladin.record(145648710821566192L);
	}

	public int getPageType() {
		return pageType;
	}

	public void setPageType(int pageType) {
		this.pageType = pageType;
	}

	public AuditSysUpdateInfo getAuditSysUpdateInfo() {
		return auditSysUpdateInfo;
	}

	public void setAuditSysUpdateInfo(AuditSysUpdateInfo auditSysUpdateInfo) {
		this.auditSysUpdateInfo = auditSysUpdateInfo;
	}

	public AuditConfig getBizAuditFieldGrayInfo() {
		return bizAuditFieldGrayInfo;
	}

	/**
	 * The argument is stored in bizAuditFieldGrayInfo, the field that the getter above returns.
	 */
	public void setBizAuditFieldGrayInfo(AuditConfig configuration) {
		this.bizAuditFieldGrayInfo = configuration;
	}

	/**
	 * Returns the stored list itself, not a copy, so a caller that changes it also changes this
	 * bean's state.
	 */
	public List<Integer> getStoredAuditFieldConfig() {
		return storedAuditFieldConfig;
	}

	/**
	 * Stores the caller's list by reference; null is accepted, and the getter then returns null.
	 */
	public void setStoredAuditFieldConfig(List<Integer> auditFieldConfig) {
		this.storedAuditFieldConfig = auditFieldConfig;
	}

	public int getAuditType() {
		return auditType;
	}

	public void setAuditType(int auditType) {
		this.auditType = auditType;
	}

	public int getOdinAuditType() {
		return odinAuditType;
	}

	public void setOdinAuditType(int odinAuditType) {
		this.odinAuditType = odinAuditType;
	}

	public int getAuditStatus() {
		return auditStatus;
	}

	public void setAuditStatus(int auditStatus) {
		this.auditStatus = auditStatus;
	}

	public int getOdinAuditStatus() {
		return odinAuditStatus;
	}

	public void setOdinAuditStatus(int odinAuditStatus) {
		this.odinAuditStatus = odinAuditStatus;
	}

	public boolean isCategoryNeedAudit() {
		return categoryNeedAudit;
	}

	public void setCategoryNeedAudit(boolean categoryNeedAudit) {
		this.categoryNeedAudit = categoryNeedAudit;
	}

	public long getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(long categoryId) {
		this.categoryId = categoryId;
	}

	public SpuActivityInfoValue getSpuActivityInfo() {
		return spuActivityInfo;
	}

	public void setSpuActivityInfo(SpuActivityInfoValue spuActivityInfo) {
		this.spuActivityInfo = spuActivityInfo;
	}
	
	public int getFromAuditList() {
		return fromAuditList;
	}
	
	public void setFromAuditList(int fromAuditList) {
		this.fromAuditList = fromAuditList;
	}

	public int getSyncType() {
		return syncType;
	}

	public void setSyncType(int syncType) {
		this.syncType = syncType;
	}

	public void setTagVo(TagValue tagVo) {
		this.tagVo = tagVo;
	}

	public TagValue getTagVo() {
		return tagVo;
	}

	public int getFromType() {
		return fromType;
	}

	public void setFromType(int fromType) {
		this.fromType = fromType;
	}

	public int getPageSourceForAndroid() {
		return pageSourceForAndroid;
	}

	public void setPageSourceForAndroid(int pageSourceForAndroid) {
		this.pageSourceForAndroid = pageSourceForAndroid;
	}
}

/*
 * Holds audit counts for a store's goods, as Gson fills them from JSON keys named like the fields.
 * The counts cover goods in review, passed before, newly passed, rejected, the total, needing
 * amendment, banned, in the grace period, and appeal outcomes. Every count has a getter, but only
 * auditingNum, auditBeforePassNum, auditRejectNum and totalNum have setters, although all fields
 * are public. A key missing from the JSON leaves its count at 0.
 */
package com.sankuai.meituan.retail.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class PoiAuditStatistics implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed, so Java serialization matches saved instances by this id instead of one computed from
     * the shape of the class.
     */
    public static final long serialVersionUID = -5070639976429189141L;
    /**
     * Each SerializedName pins its JSON key, so a field can be renamed without changing what Gson
     * reads.
     */
    @SerializedName("auditingNum")
    public int auditingNum;          // 审核中
    @SerializedName("auditBeforePassNum")
    public int auditBeforePassNum;   // 审核之前审核通过的数量
    @SerializedName("auditPassedNum")
    public int auditPassedNum;       // 审核新通过的数量
    @SerializedName("auditRejectNum")
    public int auditRejectNum;       // 审核驳回数
    /**
     * totalNum comes from its own key; nothing here adds the other counts into it.
     */
    @SerializedName("totalNum")
    public int totalNum;             // 审核总数

    @SerializedName("needAmendmentNum")
    public int needAmendmentNum;             //需要整改数

    @SerializedName("bannedNum")
    public int bannedNum;                  //已禁售

    @SerializedName("gracePeriodAuditCount")
    public int gracePeriodAuditCount;

    /**
     * 初次申诉成功的个数
     */
    @SerializedName("newAuditAppealSuccessNum")
    public int newAuditAppealSuccessNum;

    /**
     * 初次申诉失败的个数
     */
    @SerializedName("newAuditAppealFailNum")
    public int newAuditAppealFailNum;

    /**
     * 初次申诉部分成功的个数
     */
    @SerializedName("newAuditAppealPartFailNum")
    public int newAuditAppealPartFailNum;

    /**
     * 申诉状态为审核中的个数
     */
    @SerializedName("newAuditAppealingNum")
    public int newAuditAppealingNum;

    public int getAuditingNum() {
        return auditingNum;
    }

    public void setAuditingNum(int auditingNum) {
        this.auditingNum = auditingNum;
    }

    public int getAuditBeforePassNum() {
        return auditBeforePassNum;
    }

    public void setAuditBeforePassNum(int auditBeforePassNum) {
        this.auditBeforePassNum = auditBeforePassNum;
    }

    public int getAuditPassedNum() {
        return auditPassedNum;
    }

    public int getAuditRejectNum() {
        return auditRejectNum;
    }

    public void setAuditRejectNum(int auditRejectNum) {
        this.auditRejectNum = auditRejectNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getNeedAmendmentNum() {
        return needAmendmentNum;
    }

    public int getBannedNum() {
        return bannedNum;
    }

    public int getNewAuditAppealSuccessNum() {
        return newAuditAppealSuccessNum;
    }

    public int getNewAuditAppealFailNum() {
        return newAuditAppealFailNum;
    }

    public int getNewAuditAppealPartFailNum() {
        return newAuditAppealPartFailNum;
    }

    public int getNewAuditAppealingNum() {
        return newAuditAppealingNum;
    }

    public int getGracePeriodAuditCount() {
        return gracePeriodAuditCount;
    }

    static {
        Paladin.record(-6340111162706160967L);
    }
}

/*
 * Holds a product's audit state as an integer status code plus display strings, and turns them
 * into text for display. Private predicates each map status values to one audit state. The two
 * text builders pick a string resource by testing those predicates in turn, and when the status is
 * passed with a change count they format that count into a SpannableString partly shrunk to 12dp.
 * Each method carrying a hash key first asks PatchProxy whether a replacement is registered
 * through changeQuickRedirect and, if so, returns the dispatched result instead of running its own
 * body.
 */
package com.sankuai.meituan.retail.modules.food.foodinfo.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.text.TextResources;

public final class ProductAuditTips {
    
    /**
     * Shared by all instances and passed to every PatchProxy.isSupport and accessDispatch call
     * below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-8069822970491156782L);
    }

    /**
     * Defaults to an empty string so getters and buildTitle's concatenation start from non-null
     * text unless a caller assigns null.
     */
    public String title = "";
    public String subtitle = "";
    public String remark = "";
    /**
     * Starts null; buildTips overwrites it with the under-audit reason string.
     */
    @Deprecated
    public String auditReason;
    /**
     * Count used in the passed-state text: buildTitle uses it only when above zero, buildTips
     * whenever it is nonzero, so a negative count affects only buildTips.
     */
    public int changeCount;

    /**
     * Returns remark as stored, with no styling, unless a redirect replaces the body.
     */
    public final CharSequence getRemarkText() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f098417501aa4d993a82ec27ee3a0d8e", 4611686018427387904L)) {
            return (CharSequence) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f098417501aa4d993a82ec27ee3a0d8e");
        }
        return remark;
    }

    // 审核状态：0 未提交，1/6 审核中，2 通过，3 驳回，4 驳回后修改，5 取消
    public int status;

    /**
     * Sets only status; title, subtitle and remark stay empty, auditReason null and changeCount
     * zero until assigned.
     */
    public ProductAuditTips(int status) {
        this.status = status;
    }

    /**
     * 未提交审核的状态
     */
    private boolean isDefaultStatus() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "61d1cc2ecc33b7cd216f54e273481353", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "61d1cc2ecc33b7cd216f54e273481353")).booleanValue();
        } else if (status == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 审核中状态
     */
    private boolean isUnderAudit() {
        // Two codes, 1 and 6, both count as under audit, so state checks should go through this
        // method rather than comparing status with 1.
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "72337feb12d2e0cba73255dfaee411e0", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "72337feb12d2e0cba73255dfaee411e0")).booleanValue();
        } else if (status == 1 || status == 6) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 审核不通过状态
     */
    private boolean isRejected() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1a6a7de8de7ee9bc373bbdc434ea0e27", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1a6a7de8de7ee9bc373bbdc434ea0e27")).booleanValue();
        } else if (status == 3) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 审核通过状态
     */
    private boolean isPassed() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3f403b6aabe9362c645185ba48afde04", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3f403b6aabe9362c645185ba48afde04")).booleanValue();
        } else if (status == 2) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 审核驳回后的修改或提交新商品
     */
    private boolean isRejectedModify() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0bf176f2f239e772615e86dc03eeeca7", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0bf176f2f239e772615e86dc03eeeca7")).booleanValue();
        } else if (status == 4) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 审核取消后
     */
    private boolean isCanceled() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e1a926abbe5eea3e54dd6856e93f07b5", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e1a926abbe5eea3e54dd6856e93f07b5")).booleanValue();
        } else if (status == 5) {
            return true;
        } else {
            return false;
        }
    }

    private int getStatus() {
        return status;
    }

    private void setStatus(int i) {
        this.status = i;
    }

    private void setAuditReason(String str) {
        this.auditReason = str;
    }

    private void setChangeCount(int i) {
        this.changeCount = i;
    }

    @Deprecated
    private CharSequence buildTitle() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eec8a5fc2ae7351f26b70279c31a62a5", 4611686018427387904L)) {
            return (CharSequence) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eec8a5fc2ae7351f26b70279c31a62a5");
        }
        String title2 = title;
        // Example: title "Passed" with changeCount 3 yields "Passed" followed by the formatted
        // change text; only the appended part is resized because the span starts at
        // title2.length().
        if (isPassed() && changeCount > 0) {
            String onlineChangeTips = TextResources.getFormattedString(R.string.retail_product_audit_tips_audit_passed_change_local, changeCount);
            SpannableString spanText = new SpannableString(title2 + onlineChangeTips);
            // The true flag makes 12 a dip size, and EXCLUSIVE_EXCLUSIVE keeps text inserted at
            // either edge of the span outside it.
            spanText.setSpan(new AbsoluteSizeSpan(12, true), title2.length(), title2.length() + onlineChangeTips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spanText;
        }
        // With a count of zero or less, or any non-passed status, the plain title string is
        // returned without spans.
        return title2;
    }


    /**
     * 构建文本
     */
    @Deprecated
    private CharSequence buildTips() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "046ef6798f989a3dd60742f372e180c7", 4611686018427387904L)) {
            return (CharSequence) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "046ef6798f989a3dd60742f372e180c7");
        }
        // Stays empty when status matches no predicate, for example status 7, so the method then
        // returns an empty string.
        String auditTips = "";

        // The predicates test disjoint status values, so at most one branch below runs.
        if (isUnderAudit()) {
            auditTips = TextResources.getString(R.string.retail_product_audit_tips_under_audit);
            // Side effect: this overwrites the instance's auditReason, so getAuditReason reflects
            // the under-audit reason only after buildTips has run for that status.
            auditReason = TextResources.getString(R.string.retail_product_audit_tips_under_audit_reason);
        } else if (isPassed()) {
            // Any nonzero count, including a negative one, takes the span branch and returns
            // early, skipping the plain passed string.
            if (changeCount != 0) {
                String onlineChangeTips = TextResources.getFormattedString(R.string.retail_product_audit_tips_audit_passed_change, changeCount);
                SpannableString spanText = new SpannableString(onlineChangeTips);
                // Unlike buildTitle, the span starts at a fixed index of 10 in the formatted
                // string rather than after a title, so everything from that index to the end is
                // drawn at 12dp.
                spanText.setSpan(new AbsoluteSizeSpan(12, true), 10, onlineChangeTips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return spanText;
            } else {
                auditTips = TextResources.getString(R.string.retail_product_audit_tips_audit_passed);
            }
        } else if (isRejected()) {
            auditTips = TextResources.getString(R.string.retail_product_audit_tips_rejected);
        } else if (isRejectedModify()) {
            auditTips = TextResources.getString(R.string.retail_product_audit_tips_rejected_modify);
        } else if (isDefaultStatus()) {
            auditTips = TextResources.getString(R.string.retail_product_audit_tips_default);
        } else if (isCanceled()) {
            auditTips = TextResources.getString(R.string.retail_product_audit_tips_audit_canceled);
        }
        // Returned as a plain String, so callers get no spans in every branch except the
        // passed-with-changes case.
        return auditTips;
    }

    @Deprecated
    private String getAuditReason() {
        return auditReason;
    }

    /**
     * These private accessors mirror the public fields, which callers can also read or assign
     * directly.
     */
    private String getTitle() {
        return title;
    }

    private void setTitle(String str) {
        this.title = str;
    }

    private String getSubtitle() {
        return subtitle;
    }

    private void setSubtitle(String str) {
        this.subtitle = str;
    }

    private String getRemark() {
        return remark;
    }

    /**
     * Stores str as given; passing null here makes getRemarkText return null.
     */
    private void setRemark(String str) {
        this.remark = str;
    }
}

/*
 * Models an audit state as an integer code plus text fields, with static checks that classify a
 * state; a new instance starts at -1 rather than 0, keeping unset distinct from the valid code.
 */
package com.sankuai.wme.wmproduct.food.foodinfo.model;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.user.base.BaseBean;

public class WmAuditStatus extends BaseBean<WmAuditStatus> {
    static {
        Paladin.record(4084470319271572800L);
    }

    public static final int STATUS_FOOD_AUDIT_DEF = -1;
    public static final int STATUS_FOOD_AUDIT_VALID = 0;
    public static final int STATUS_FOOD_AUDIT_PRE = 1;//待审核
    public static final int STATUS_FOOD_AUDIT_ING = 2;//审核中
    public static final int STATUS_FOOD_AUDIT_REJECT = 3;//审核拒绝
    public static final int STATUS_FOOD_AUDIT_PASSED = 4;//审核通过

    public static final String KEY = "auditStatus";

    public int status;
    public String describe;
    public String memo;

    public WmAuditStatus() {
        status = STATUS_FOOD_AUDIT_DEF;
    }

    /**
     * Null-tolerant: a null argument yields false, and only status 1 yields true.
     */
    public static boolean isPreAuditStatus(WmAuditStatus auditStatus) {
        return auditStatus != null && auditStatus.status == STATUS_FOOD_AUDIT_PRE;
    }

    /**
     * Unlike isPreAuditStatus, this dereferences its argument, so callers must pass non-null;
     * default -1 counts as normal, so a fresh instance passes.
     */
    public static boolean isAuditStatusNormal(final WmAuditStatus auditStatus){
        int status = auditStatus.status;
        return status == STATUS_FOOD_AUDIT_DEF || status == STATUS_FOOD_AUDIT_PASSED;
    }
}

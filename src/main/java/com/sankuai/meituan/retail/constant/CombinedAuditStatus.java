package com.sankuai.meituan.retail.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 标识综合审核的整体状态
 *
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CombinedAuditStatus {

    /**
     * 审核中
     */
    int AUDIT_UNDER = 0;
    /**
     * 审核通过
     */
    int AUDIT_PASSED = 1;
    /**
     * 审核驳回
     */
    int AUDIT_REJECTED = 2;

}

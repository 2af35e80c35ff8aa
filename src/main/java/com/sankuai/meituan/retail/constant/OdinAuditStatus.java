package com.sankuai.meituan.retail.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 自动审核状态
 *
 */
@Retention(RetentionPolicy.SOURCE)
public @interface OdinAuditStatus {

    /**
     * 审核中
     */
    int ODIN_AUDIT_UNDER = 1;

    /**
     * 审核完成
     */
    int ODIN_AUDIT_PASSED = 2;

    /**
     * 审核失败
     */
    int ODIN_AUDIT_REJECTED = 3;
}

/*
 * Integer codes for a product's audit status. SOURCE retention means the annotation is dropped at
 * compile time and only the int values are used at runtime.
 */
package com.sankuai.meituan.retail.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 审核状态
 * desc:
 * 0表示待审核(重新编辑后进入待审核状态)
 * 1表示已通过
 * 2表示驳回
 * 3表示驳回，但在宽限期内
 */
@Retention(RetentionPolicy.SOURCE)
public @interface AuditStatusStatics {

    int AUDIT_UNDER = 0;
    int AUDIT_PASSED = 1;
    int AUDIT_REJECTED = 2;
    int AUDIT_REJECTED_WITH_GRACE_PERIOD = 3;

}

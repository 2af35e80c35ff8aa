/*
 * Source-retained order status filter codes from 0 for all through 3 for canceled, visible only at
 * compile time.
 */
package com.sankuai.meituan.retail.workbench2.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RetailOrderStatus {
    // 全部
    int STATUS_ALL = 0;
    // 待处理
    int STATUS_PROCESSING = 1;
    // 已完成
    int STATUS_FINISHED = 2;
    // 已取消
    int STATUS_CANCELED = 3;
}

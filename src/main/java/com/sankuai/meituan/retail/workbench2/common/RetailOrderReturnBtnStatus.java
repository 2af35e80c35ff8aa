/*
 * Source-retained integer codes, 0 to 5, for how the return or refund entry button is shown:
 * hidden, view or apply entries, and in-delivery variants including a greyed, unclickable one. The
 * annotation is discarded at compile time.
 */
package com.sankuai.meituan.retail.workbench2.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RetailOrderReturnBtnStatus {
    /**
     * 不展示
     */
    int STATUS_NOT_SHOW = 0;
    /**
     * 展示查看入口
     */
    int STATUS_RETURN_REFUND_CHECK = 1;
    /**
     * 展示申请入口
     */
    int STATUS_RETURN_REFUND_APPLY = 2;
    /**
     * 展示配送中申请入口
     */
    int STATUS_RETURN_IN_DELIVERY_APPLY = 3;
    /**
     * 展示配送中申请入口，灰色不可点击
     */
    int STATUS_RETURN_IN_DELIVERY_APPLY_GREY = 4;
    /**
     * 展示配送中查看入口
     */
    int STATUS_RETURN_IN_DELIVERY_CHECK = 5;
}

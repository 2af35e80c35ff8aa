/*
 * Source-retained codes for the after-sale scene of an order: old and new complaints, return with
 * refund, and in-delivery after-sale.
 */
package com.sankuai.meituan.retail.workbench2.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RetailOrderReturnSceneType {
    /**
     * 老客诉
     */
    int TYPE_OLD_REFUND = 0;
    /**
     * 新客诉
     */
    int TYPE_NEW_REFUND = 1;
    int TYPE_RETURN_REFUND = 2;
    /**
     * 配送中售后
     */
    int TYPE_RETURN_IN_DELIVERY = 100;
}

/*
 * Groups the integer order status codes zero to three in an annotation that is kept only in
 * source, not in compiled classes.
 */
package com.sankuai.meituan.retail.workbench.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 新零售订单状态
 */
@Retention(RetentionPolicy.SOURCE)
public @interface RetailOrderStatus {
    int STATUS_ZERO = 0;
    int STATUS_ONE = 1;
    int STATUS_TWO = 2;
    int STATUS_THREE = 3;
}

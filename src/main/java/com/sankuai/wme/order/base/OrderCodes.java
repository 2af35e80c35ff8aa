/*
 * Declares one string constant, an order error code, for shared use.
 */
package com.sankuai.wme.order.base;

public interface OrderCodes {
    String ORDER_ERROR_CODE = "70001004";
}

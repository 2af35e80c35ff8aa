/*
 * Name constants for the order view id, plus two bare type codes.
 */
package com.sankuai.wme.orderapi.bean.common;

public interface OrderColumns {

    String VIEW_ID_COLUMN = "wm_order_id_view";
    String VIEW_ID_FIELD = "wmOrderViewId";

    int TYPE_ONE = 1;
    int TYPE_TWO = 2;
}

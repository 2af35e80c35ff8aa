package com.sankuai.meituan.meituanwaimaibusiness.modules.order.model;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * Response data of the day's order count/amount statistics; dayOrderSalesDesc is the text shown
 * above the order list.
 */
@Keep
public class OrderCountAmount implements Serializable {
    public String dayOrderSalesDesc;
}

/*
 * A Gson-mapped order list. orderList is filled from the JSON key "orderList" or, through the
 * alternate, "preOrders", so one class parses both response shapes.
 */
package com.sankuai.meituan.retail.workbench.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.List;

@Keep
public class RetailOrderListResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName(alternate = {"preOrders"}, value = "orderList")
    public List<Order> orderList;

    static {
        com.meituan.android.paladin.b.a("e97f8fce95bf75cee31c44212398aefa");
    }
}

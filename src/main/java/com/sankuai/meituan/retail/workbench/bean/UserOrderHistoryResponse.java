/*
 * A Gson-mapped page of a user's order history. orders comes from the "orderList" key, and hasMore
 * and maskDivideOrderId are read from the keys of the same names.
 */
package com.sankuai.meituan.retail.workbench.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.List;

@Keep
public class UserOrderHistoryResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("maskDivideOrderId")
    public String maskDivideOrderId;
    @SerializedName("orderList")
    public List<Order> orders;
    @SerializedName("hasMore")
    public boolean hasMore;

    static {
        com.meituan.android.paladin.b.a("7238223443b688e81e6d2ec491baa275");
    }
}

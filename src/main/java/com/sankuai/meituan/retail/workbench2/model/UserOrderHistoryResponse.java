/*
 * Carries one page of a user's order history: the orders list read from the orderList key, a
 * hasMore flag, and a string from maskDivideOrderId.
 */
package com.sankuai.meituan.retail.workbench2.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.List;

@Keep
public class UserOrderHistoryResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5715360485375813685L);
    }

    @SerializedName("hasMore")
    public boolean hasMore;

    @SerializedName("maskDivideOrderId")
    public String maskDivideOrderId;

    /**
     * The Java field name orders differs from its JSON key, so the annotation is what binds them.
     */
    @SerializedName("orderList")
    public List<Order> orders;
}

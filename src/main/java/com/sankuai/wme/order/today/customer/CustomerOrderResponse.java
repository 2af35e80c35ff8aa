/*
 * Maps the customer order list response: the page of orders, whether more pages follow, and the
 * cursor for the next request. getOrders exposes the list to the base list fragment. @Keep stops
 * code shrinking from removing or renaming the class, which Gson needs for mapping.
 */
package com.sankuai.wme.order.today.customer;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.order.base.OrderListFragment;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.ArrayList;

@Keep
public class CustomerOrderResponse extends OrderListFragment.AbsOrderListResponseInfo {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("wmOrderVoList")
    public ArrayList<Order> wmOrderVoList;

    @SerializedName("hasMore")
    public boolean hasMore;

    @SerializedName("maskDivideOrderId")
    public String maskDivideOrderId;

    static {
        b.a("e8e0ba1e40c00f72e16e411f5392a693");
    }

    /**
     * Returns null when the response has no wmOrderVoList key.
     */
    @Override
    public ArrayList getOrders() {
        return wmOrderVoList;
    }

}

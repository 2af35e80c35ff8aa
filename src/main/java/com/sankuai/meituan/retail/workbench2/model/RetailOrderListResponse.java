/*
 * Wraps an order list that Gson fills from either the orderList key or the preOrders key, so two
 * payload shapes share one class.
 */
package com.sankuai.meituan.retail.workbench2.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.List;

@Keep
public class RetailOrderListResponse {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When a payload carries both keys, Gson keeps whichever one it reads last.
     */
    @SerializedName(value = "orderList", alternate = {"preOrders"})
    public List<Order> orderList;

    static {
        Paladin.record(4573853491973884931L);
    }
}

/*
 * Holds one page of orders from the orders JSON key and a hasMore flag, which Gson leaves false
 * when the key is absent.
 */
package com.sankuai.meituan.retail.workbench2.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.List;

public final class OrderListPage {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4088735931052069230L);
    }

    @SerializedName("orders")
    public List<Order> orders;
    @SerializedName("hasMore")
    public boolean hasMore;
}

/*
 * Gson model for a page of appeal orders with its page number and size. It uses the same keys as
 * AppealFragment.AppealListResponse but carries no lastId or lastOrderTime.
 */
package com.sankuai.wme.order.today.foodPrepareAppeal;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.print.network.c;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.List;

@Keep
public class AppealOrderList extends c {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("appealOrders")
    public List<Order> appealOrders;

    @SerializedName("pageNum")
    public int pageNum;
    @SerializedName("pageSize")
    public int pageSize;
    static {
        b.a("5800868156814b1a18acd6052d7f7eac");
    }
}

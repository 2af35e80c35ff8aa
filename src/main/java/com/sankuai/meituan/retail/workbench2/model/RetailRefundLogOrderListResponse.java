/*
 * Plain holder for one page of orders and a flag that tells whether another page exists; they stay
 * false and null when unset.
 */
package com.sankuai.meituan.retail.workbench2.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.List;

@Keep
public class RetailRefundLogOrderListResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5982828658429648114L);
    }

    /**
     * 有下一页
     */
    public boolean hasNextPage;
    /**
     * 订单信息
     */
    public List<Order> orderList;
}

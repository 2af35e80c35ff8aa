/*
 * Pairs a list of orders with a size limit; isBelowThreshold reports whether the list holds fewer
 * orders than threshold. For example, 3 orders with threshold 5 gives true, and 5 orders gives
 * false.
 */
package com.sankuai.meituan.retail.workbench2.common;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.ArrayList;

/**
 * 订单批次
 */
public final class OrderBatch {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6490904584227441043L);
    }

    public long threshold;
    public ArrayList<Order> orders;

    public final boolean isBelowThreshold() {
        return CollectionUtils2.getSize(orders) < threshold;
    }
}

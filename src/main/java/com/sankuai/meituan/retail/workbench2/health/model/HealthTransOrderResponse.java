/*
 * Holds one page of orders, the cursor for the next request and whether more pages follow.
 */
package com.sankuai.meituan.retail.workbench2.health.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.List;

@Keep
public class HealthTransOrderResponse {
    public String cursor;
    public boolean hasNext;
    public List<Order> tranOrders;
    static {
        Paladin.record(-5925498001558177628L);
    }

    /**
     * The presenter sets its loading state from this after each page.
     */
    public boolean hasMore() {
        return hasNext;
    }
}

/*
 * Abstract click listener that carries the order it acts on in a public field and leaves onClick
 * to subclasses.
 */
package com.sankuai.meituan.retail.card2;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.bean.Order;

public abstract class OrderClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Order order;

    private Order getOrder() {
        return this.order;
    }

    private void setOrder(Order order) {
        this.order = order;
    }
}

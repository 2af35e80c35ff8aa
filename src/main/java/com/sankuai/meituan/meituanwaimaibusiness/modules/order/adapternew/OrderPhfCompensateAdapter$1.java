/*
 * Click handler for a compensation row's status text. It passes the adapter's order to the
 * adapter's listener, and does nothing if no listener is set.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class OrderPhfCompensateAdapter$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderPhfCompensateAdapter adapter;

    public OrderPhfCompensateAdapter$1(OrderPhfCompensateAdapter orderPhfCompensateAdapter) {
        this.adapter = orderPhfCompensateAdapter;
    }

    @Override
    public final void onClick(View view) {
        // The listener and the order are read at click time, so changes to the adapter's fields
        // after binding take effect.
        if (OrderPhfCompensateAdapter.getListener(this.adapter) != null) {
            OrderPhfCompensateAdapter.getListener(this.adapter).bindOrder(OrderPhfCompensateAdapter.getOrder(this.adapter));
        }
    }
}

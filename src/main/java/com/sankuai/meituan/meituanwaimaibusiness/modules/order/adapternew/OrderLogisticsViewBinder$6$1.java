/*
 * Dialog button listener that the $6 listener passes to PhfHelper.showDialog; a press cancels
 * delivery for the outer listener's order through the binder.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;

public final class OrderLogisticsViewBinder$6$1 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderLogisticsViewBinder$6 outer;

    public OrderLogisticsViewBinder$6$1(OrderLogisticsViewBinder$6 orderLogisticsViewBinder$6) {
        this.outer = orderLogisticsViewBinder$6;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog and button index are ignored; whichever button this listener is attached to
        // triggers the cancel.
        OrderLogisticsViewBinder.cancelDelivery(this.outer.binder, this.outer.order);
    }
}

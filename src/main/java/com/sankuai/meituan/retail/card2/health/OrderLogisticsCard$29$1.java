/*
 * Completion callback for ThirdLogisticsDialog, used by OrderLogisticsCard$29 for medical stores;
 * it refreshes the card once the dialog reports completion.
 */
package com.sankuai.meituan.retail.card2.health;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.order.modules.order.logistics.ThirdLogisticsDialog;

public final class OrderLogisticsCard$29$1 implements ThirdLogisticsDialog.Callback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderLogisticsCard$29 this$1;


    public OrderLogisticsCard$29$1(OrderLogisticsCard$29 orderLogisticsCard$29) {
        this.this$1 = orderLogisticsCard$29;
    }

    @Override // com.sankuai.meituan.retail.order.modules.order.logistics.ThirdLogisticsDialog.Callback2
    public final void onComplete() {
        // The card is reached through the enclosing listener's outer field.
        this.this$1.outer.notifyDataChanged();
    }
}

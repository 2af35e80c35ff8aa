/*
 * Success listener for SelfLogisticsDialog, used by OrderLogisticsCard$29 for non-medical stores;
 * on success it refreshes the card.
 */
package com.sankuai.meituan.retail.card2.health;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.order.modules.order.logistics.SelfLogisticsDialog;

public final class OrderLogisticsCard$29$2 implements SelfLogisticsDialog.LogisticsSuccessListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderLogisticsCard$29 this$1;


    public OrderLogisticsCard$29$2(OrderLogisticsCard$29 orderLogisticsCard$29) {
        this.this$1 = orderLogisticsCard$29;
    }

    @Override // com.sankuai.meituan.retail.order.modules.order.logistics.SelfLogisticsDialog.LogisticsSuccessListener
    public final void onSuccess() {
        // This is the same refresh as OrderLogisticsCard$29$1, reached through the enclosing
        // listener's outer field.
        this.this$1.outer.notifyDataChanged();
    }
}

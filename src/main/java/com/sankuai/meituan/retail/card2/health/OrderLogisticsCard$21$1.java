/*
 * Confirm-button listener for the dialog built in OrderLogisticsCard$21: on click it starts
 * Change2LogisticsSelfUseCase for that listener's order.
 */
package com.sankuai.meituan.retail.card2.health;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.card.logistics.usecase.Change2LogisticsSelfUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;

public final class OrderLogisticsCard$21$1 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the enclosing click listener; its val$context and val$order supply the use case's
     * context and the order's view_id.
     */
    public final OrderLogisticsCard$21 this$1;

    public OrderLogisticsCard$21$1(OrderLogisticsCard$21 orderLogisticsCard$21) {
        this.this$1 = orderLogisticsCard$21;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The order is identified only by view_id wrapped in a LongRequest. No result callback is
        // passed to attach, so this listener does not refresh the card itself.
        PresenterManager.getInstance().attach(new Change2LogisticsSelfUseCase(this.this$1.val$context), new LongRequest(this.this$1.val$order.view_id));
    }
}

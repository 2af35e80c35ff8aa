/*
 * Success callback for SelfLogisticsDialog that refreshes the card held by the
 * CancelLogisticsClickListener that opened it.
 */
package com.sankuai.meituan.retail.card2.logistics;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.order.modules.order.logistics.SelfLogisticsDialog;

final class NonManagedCancelCallback implements SelfLogisticsDialog.LogisticsSuccessListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final CancelLogisticsClickListener owner;

    NonManagedCancelCallback(CancelLogisticsClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess() {
        // The owner keeps its host package-private so this callback can reach the card.
        owner.host.notifyDataChanged();
    }
}

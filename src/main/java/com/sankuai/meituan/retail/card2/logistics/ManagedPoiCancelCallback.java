/*
 * Completion callback for ThirdLogisticsDialog that refreshes the card through the listener that
 * opened the dialog.
 */
package com.sankuai.meituan.retail.card2.logistics;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.order.modules.order.logistics.ThirdLogisticsDialog;

final class ManagedPoiCancelCallback implements ThirdLogisticsDialog.Callback2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final CancelLogisticsClickListener owner;

    ManagedPoiCancelCallback(CancelLogisticsClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete() {
        // The card is reached through the owner, since this callback stores no card of its own.
        owner.host.notifyDataChanged();
    }
}

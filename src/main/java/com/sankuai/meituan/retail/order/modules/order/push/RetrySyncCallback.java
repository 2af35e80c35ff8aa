/*
 * Ties a push message to the sync callback. When OrderSyncSubscriber reports a synced summary,
 * printOrder runs for that message with the Application context, and printOrder decides whether a
 * receipt is due.
 */
package com.sankuai.meituan.retail.order.modules.order.push;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

// Prints the receipt once the order has been synced.
final class RetrySyncCallback implements RetailPushDispatcher2.SyncCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final NewRetailCommonPushMessage message;

    RetrySyncCallback(NewRetailCommonPushMessage message) {
        this.message = message;
    }

    @Override
    public void onSyncDone() {
        // When a patch answers isSupport, it replaces the print.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec322c39cc2fd6f2bf6b9fee4b221030", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ec322c39cc2fd6f2bf6b9fee4b221030");
        } else {
            RetailPushDispatcher2.printOrder(message, RetailPushDispatcher2.getContext());
        }
    }
}

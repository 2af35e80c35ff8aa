/*
 * Handles the result of the first order sync started for a common push. Each summary it receives
 * calls the given callback; with RetrySyncCallback, that callback prints the receipt. A failure
 * starts one retry through RetailPushDispatcher2.retrySyncOrder. That retry's subscriber only logs
 * a second failure, so an order is synced at most twice per push.
 */
package com.sankuai.meituan.retail.order.modules.order.push;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.order.modules.order.push.RetailPushDispatcher2.SyncCallback;
import com.sankuai.wme.orderapi.bean.common.SyncOrderSummary;
import com.sankuai.wme.utils.AppLogger;

import rx.Subscriber;

final class OrderSyncSubscriber extends Subscriber<SyncOrderSummary> {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final NewRetailCommonPushMessage message;
    private final SyncCallback callback;

    OrderSyncSubscriber(NewRetailCommonPushMessage message, SyncCallback callback) {
        this.message = message;
        this.callback = callback;
    }

    @Override
    public void onNext(SyncOrderSummary syncOrderSummary) {
        AppLogger.logInfo("NewRetailPushMessage order sync onNext.");
        // A null callback is allowed; the sync is then only logged.
        if (callback != null) {
            callback.onSyncDone();
        }
    }

    @Override
    public void onCompleted() {
        AppLogger.logInfo("NewRetailPushMessage order sync onCompleted.");

    }

    @Override
    public void onError(Throwable throwable) {
        AppLogger.logInfo("NewRetailPushMessage order sync onError.");
        // The retry gets its own callback, which prints the message captured here, instead of the
        // callback given to this subscriber.
        RetailPushDispatcher2.retrySyncOrder(message, new SyncCallback() {
            @Override
            public void onSyncDone() {
                // changeQuickRedirect here is the enclosing class's static field; when a patch
                // answers isSupport, the print is skipped.
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b4d131ede5c92f6f900afc399c7ef833", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b4d131ede5c92f6f900afc399c7ef833");
                } else {
                    RetailPushDispatcher2.printOrder(message, RetailPushDispatcher2.getContext());
                }
            }
        });
    }
}

/*
 * Handles the result of the retried order sync started by RetailPushDispatcher2.retrySyncOrder.
 * Each summary it receives calls the given callback, which in this code prints the receipt. Errors
 * and completion are only logged, so nothing follows a second failure. Each handler first hands
 * off to a registered patch through PatchProxy when isSupport answers true.
 */
package com.sankuai.meituan.retail.order.modules.order.push;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.order.modules.order.push.RetailPushDispatcher2.SyncCallback;
import com.sankuai.wme.orderapi.bean.common.SyncOrderSummary;
import com.sankuai.wme.utils.AppLogger;

import rx.Subscriber;

final class RetrySyncSubscriber extends Subscriber<SyncOrderSummary> {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final SyncCallback callback;

    RetrySyncSubscriber(SyncCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(SyncOrderSummary syncOrderSummary) {
        if (PatchProxy.isSupport(new Object[]{syncOrderSummary}, this, changeQuickRedirect, false, "133ab64cc3f7c9b8d732fe2f84c05d94", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{syncOrderSummary}, this, changeQuickRedirect, false, "133ab64cc3f7c9b8d732fe2f84c05d94");
        } else {
            AppLogger.logInfo("NewRetailPushMessage order retrySyncOrderForPush onNext.");
            // A null callback leaves the retried sync only logged.
            if (callback != null) {
                callback.onSyncDone();
            }
        }
    }

    @Override
    public void onCompleted() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2ffe4ca5f9d12b3e5a5e5f485b65de67", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2ffe4ca5f9d12b3e5a5e5f485b65de67");
        } else {
            AppLogger.logInfo("NewRetailPushMessage order retrySyncOrderForPush onCompleted.");
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "164cfe152e5790a153a70239ec1e64b7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "164cfe152e5790a153a70239ec1e64b7");
        } else {
            // Unlike OrderSyncSubscriber, no retry is started here, which limits each push to two
            // sync attempts.
            AppLogger.logInfo("NewRetailPushMessage order retrySyncOrderForPush onError.");
        }
    }
}

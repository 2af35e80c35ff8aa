/*
 * Receives the order-sync summary stream and turns each summary into an OrderSyncState sent
 * through the use case's callback. An error ends the request through that same callback. Normal
 * completion only writes a log line.
 */
package com.sankuai.meituan.retail.workbench2.usecase;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.bean.common.SyncOrderSummary;
import com.sankuai.wme.utils.AppLogger;

import rx.Subscriber;

public final class OrderSyncSubscriber extends Subscriber<SyncOrderSummary> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderSyncUseCase useCase;

    public OrderSyncSubscriber(OrderSyncUseCase orderSyncUseCase) {
        this.useCase = orderSyncUseCase;
    }

    private void onSyncResult(SyncOrderSummary syncOrderSummary) {
        AppLogger.logInfo(OrderSyncUseCase.getCallback(), "syncOrder onNext");
        // notEmpty is true only for a non-null summary whose changeCount or newCount is above
        // zero. For example, changeCount 0 with newCount 2 gives true, while both at 0, or a null
        // summary, gives false.
        this.useCase.callback.onResult(new OrderSyncUseCase.OrderSyncState(syncOrderSummary != null && (syncOrderSummary.changeCount > 0 || syncOrderSummary.newCount > 0)));
    }

    @Override
    public final void onCompleted() {
        AppLogger.logInfo(OrderSyncUseCase.getCallback(), "syncOrder complete");
    }

    @Override
    public final void onError(Throwable th) {
        AppLogger.logInfo(OrderSyncUseCase.getCallback(), "syncOrder error" + th);
        this.useCase.callback.onComplete();
    }

    @Override
    public final void onNext(SyncOrderSummary syncOrderSummary) {
        onSyncResult(syncOrderSummary);
    }
}

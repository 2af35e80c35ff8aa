/*
 * Logs a stop message under the OrderSyncUseCase tag when the sync subscription is unsubscribed.
 * OrderSyncUseCase attaches it through doOnUnsubscribe.
 */
package com.sankuai.meituan.retail.workbench2.usecase;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.AppLogger;

import rx.functions.Action0;

public final class OrderSyncStopAction implements Action0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderSyncUseCase useCase;

    public OrderSyncStopAction(OrderSyncUseCase orderSyncUseCase) {
        this.useCase = orderSyncUseCase;
    }

    @Override
    public final void call() {
        AppLogger.logInfo(OrderSyncUseCase.getCallback(), "syncOrder stopLoading");
    }
}

/*
 * Takes the result of an order reload, which OrderActionUtils requests when the order was not in
 * the repository, and passes the fetched order to OrderActionUtils.handleAction. The context and
 * action type captured at construction go with it, and the LifecycleOwner goes to
 * LifecycleCallback.
 */
package com.sankuai.meituan.retail.card2.util;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.card.logistics.usecase.ReloadOrderUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.AppLogger;

public final class FetchOrderCallback extends LifecycleCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context context;
    private final String actionType;

    public FetchOrderCallback(LifecycleOwner owner, final Context context, final String actionType) {
        super(owner);
        this.context = context;
        this.actionType = actionType;
    }

    @Override
    public final void handleResult(@NonNull Object object) {
        ReloadOrderUseCase.OrderResult response = (ReloadOrderUseCase.OrderResult) object;
        final Order order = response.order;
        // A result with no order is dropped without a log line or an action, and handleComplete
        // does nothing either.
        if (order != null) {
            AppLogger.logInfo("com.sankuai.retail.return.communication", "fetch order from net success with orderId: " + order.view_id);
            OrderActionUtils.handleAction(context, order, actionType);
        }
    }

    @Override
    public final void handleComplete() {
    }
}

/*
 * Receives logistics-reason results for the card and picks the follow-up dialog. Every result
 * first refreshes the card and calls dispatchAction. The reply's dialogType then selects either
 * the cancel-reasons view or a message, both opened through static helpers on OrderLogisticsCard.
 */
package com.sankuai.meituan.retail.card2.logistics;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.card.logistics.usecase.LogisticsReasonsUseCase.LogisticsReasonsResult;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.wme.orderapi.bean.Order;

final class DeliveryDialogCallback extends LifecycleCallback<LogisticsReasonsResult> {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context context;
    private final OrderLogisticsCard host;
    private final Order order;

    DeliveryDialogCallback(OrderLogisticsCard host, LifecycleOwner owner, Context context, Order order) {
        super(owner);
        this.host = host;
        this.context = context;
        this.order = order;
    }

    @Override
    public void handleResult(@NonNull LogisticsReasonsResult reasonsResult) {
        // Runs before the null check, so the card refreshes even when the result has no data.
        host.notifyDataChanged();
        host.dispatchAction();
        if (reasonsResult.data == null) {
            return;
        }
        // optInt falls back to 0 when dialogType is absent or not a number, so such a reply opens
        // the cancel reasons; e.g. {"dialogType":1} shows a message and {"dialogType":2} does
        // nothing.
        final int viewType = reasonsResult.data.optInt("dialogType", 0);
        switch (viewType) {
            case 0:
                OrderLogisticsCard.openCancelReasons(host, context, reasonsResult.data, order);
                break;
            case 1:
                OrderLogisticsCard.showMessage(host, context, reasonsResult.data, order);
                break;
            default:
                break;
        }
    }

    @Override
    public void handleComplete() {
        host.dispatchAction();
    }
}

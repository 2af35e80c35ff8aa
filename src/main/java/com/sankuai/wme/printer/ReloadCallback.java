/*
 * Handles the result of reloading an order after an automatic accept failed, and decides whether
 * that failure is counted and the order queued again. A reloaded status of 2 and a reload error
 * both go to AutoAcceptPrinter.retryOrAbandonAccept. Any other status only logs, and an empty
 * reply does nothing further.
 */
package com.sankuai.wme.printer;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ReloadOrderApi;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.orderapi.bean.Order;

public final class ReloadCallback extends ReloadOrderApi.OrderDetailCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final AutoAcceptPrinter printer;
    private final Order order;

    public ReloadCallback(AutoAcceptPrinter printer2, Order order2) {
        this.printer = printer2;
        this.order = order2;
    }

    @Override
    public final void onSuccess(BaseResponse<Order> baseResponse) {
        super.onSuccess(baseResponse);
        // A reply without data ends here: no failure is counted, and no retry or alert happens.
        if (baseResponse.data == null) {
            return;
        }
        // The status is read from the reloaded copy, but the original order is passed on, since
        // its autoAcceptFailCount is the one being tracked.
        if (baseResponse.data.order_status == 2) {
            AutoAcceptPrinter.retryOrAbandonAccept(this.printer, this.order);
        } else {
            PrintOrderLogger.logOrderAlreadyAccepted(this.order);
        }
    }

    @Override
    public final void handleError(@NonNull ResponseWrapper<BaseResponse<Order>> rVar) {
        super.handleError(rVar);
        PrintOrderLogger.logReloadFailure(this.order);
        // A failed reload counts as another failed accept, just like a status of 2.
        AutoAcceptPrinter.retryOrAbandonAccept(this.printer, this.order);
    }
}

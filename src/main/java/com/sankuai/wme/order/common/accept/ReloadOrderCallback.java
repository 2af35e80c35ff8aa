/*
 * Receives the reloaded order after a failed auto-accept and picks the next step. If the order is
 * still in status 2 (new), or the reload itself fails, it calls retryOrFallbackAccept, which
 * either re-enqueues the order or takes the failure path. Any other status is reported as accepted
 * by another device, and the flow for that order stops.
 */
package com.sankuai.wme.order.common.accept;

import android.support.annotation.NonNull;

import com.sankuai.meituan.meituanwaimaibusiness.net.api.ReloadOrderApi;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.order.common.monitor.AutoAcceptReporter;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.common.OrderSummary;
import com.sankuai.wme.raptor.OrderReceiveMetrics;
import com.sankuai.wme.utils.AppLogger;

public final class ReloadOrderCallback extends ReloadOrderApi.ReloadCallback {

    private final OrderSummary capturedOrder;
    private final AutoAcceptCommonOrderQueue queue;

    public ReloadOrderCallback(AutoAcceptCommonOrderQueue queue, OrderSummary order) {
        super();
        this.queue = queue;
        this.capturedOrder = order;
    }

    @Override
    public final void onSuccess(BaseResponse<Order> response) {
        super.onSuccess(response);
        Order freshOrder = response.data;
        // When the response has no data, nothing is reported and no retry happens, so the order's
        // flow ends silently.
        if (freshOrder != null) {
            AppLogger.logInfo("自动接单" + capturedOrder.getViewId(), "success:是否是新订单状态: " + (freshOrder.order_status == 2));
            if (freshOrder.order_status == 2) {
                OrderReceiveMetrics.reportCount("orderAutoNotOrder", null);
                AutoAcceptCommonOrderQueue.retryOrFallbackAccept(queue, capturedOrder);// 订单仍为新订单状态时才重试自动接单
            } else {
                // Other statuses end the flow with no further attempt.
                AutoAcceptReporter.reportOtherDeviceAccepted(capturedOrder.getViewId());
            }
        }
    }

    @Override
    public final void onError(@NonNull ResponseWrapper<BaseResponse<Order>> response) {
        super.onError(response);
        AppLogger.logInfo("自动接单" + capturedOrder.getViewId(), "重新获取订单状态error:获取订单详情失败");
        // A failed reload is handled like a still-new order, so it also uses up one of the order's
        // attempts.
        AutoAcceptCommonOrderQueue.retryOrFallbackAccept(queue, capturedOrder);
    }

}

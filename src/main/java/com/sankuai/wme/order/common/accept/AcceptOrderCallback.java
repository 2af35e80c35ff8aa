/*
 * Handles the result of one automatic accept-order request. A success response is sorted three
 * ways: code 2001 is only recorded; a preStatus of 2 counts as accepted and leads to printing or
 * deferred printing plus a sound; any other preStatus is treated as accepted on another device. On
 * an error response it asks AutoAcceptCommonOrderQueue to reload the order's status, and
 * ReloadOrderCallback then decides between another attempt and the failure path.
 */
package com.sankuai.wme.order.common.accept;

import android.content.Context;
import android.support.annotation.NonNull;

import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.order.auto.AutoAcceptHelper;
import com.sankuai.wme.order.common.monitor.AutoAcceptReporter;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.common.OrderSummary;
import com.sankuai.wme.printer.BluetoothPrinterManager;
import com.sankuai.wme.printer.task.PrintTaskUtils;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONObject;

public final class AcceptOrderCallback extends NewAcceptOrderListener {

    /**
     * Order used for every report, print and retry below; the queue passes the same object here as
     * the parent's order.
     */
    private final OrderSummary capturedOrder;
    /**
     * Handed on to ReloadOrderCallback so a retry goes back into this same queue.
     */
    private final AutoAcceptCommonOrderQueue queue;

    public AcceptOrderCallback(
            AutoAcceptCommonOrderQueue queue,
            Context context,
            OrderSummary order,
            OrderSummary capturedOrder) {
        super(context, order);
        this.queue = queue;
        this.capturedOrder = capturedOrder;
    }

    @Override
    public final void onSuccess(BaseResponse<JSONObject> response) {
        // The parent's handling runs first, before any of the branches below.
        super.onSuccess(response);
        // 接口返回code 2001 时只做记录，不再继续处理
        if (response.code == 2001) {
            SeedManager.getInstance().seedStore.savePmLog("71000005", "auto_accept_order_cancel_action", "submit");
            // Reported the same way as the other-device branch further down.
            AutoAcceptReporter.reportOtherDeviceAccepted(order.getViewId());
            JSONObject logInfo = new JSONObject();
            try {
                logInfo.put("result", "自动接单接口code码为2001");
            } catch (Exception e) {
                AppLogger.logExceptionWithTag(AutoAcceptCommonOrderQueue.TAG50, e);
            }
            String mtOrderId = "" + capturedOrder.getViewId();
            // Writes update type 40700, the same type the other-device branch writes; only the
            // result text tells the two cases apart.
            OrderApi.getOrderOperations().updateOrder(40700, mtOrderId, 0, logInfo.toString());
            AppLogger.logInfo("自动接单" + capturedOrder.getViewId(), "自动接单接口返回接口返回code：2001，具体response：" + response);
            return;
        }
        // preStatus falls back to 2 when the key is missing or not numeric, so a success body with
        // no preStatus, such as {}, is handled as a successful accept.
        int preStatus = response != null ? response.data.optInt("preStatus", 2) : 2;
        // 接单成功
        if (2 == preStatus) {
            AutoAcceptReporter.reportAutoAcceptSucceeded(
                    capturedOrder.getViewId(),
                    BluetoothPrinterManager.getInstance().isBtDeviceConnected());
            AppLogger.logInfo("自动接单" + capturedOrder.getViewId(), "自动接单接口成功");
            SeedManager.getInstance().seedStore.savePmLog("30000257", "auto_accept_order_success", "submit", String.valueOf(capturedOrder.getViewId()));
            AppLogger.logInfo(AutoAcceptCommonOrderQueue.TAG50, "自动接单接口成功，" + "蓝牙是否开启：" + AutoAcceptHelper.isPrinterEnabled() + "是否加入补打：" + !LaterPrintOrderManager.getInstance().isAutoAcceptEnabled());
            // 打印机未开启且可以补打时加入补打队列，否则直接打印
            boolean isOpenPrinter = AutoAcceptHelper.isPrinterEnabled();
            boolean shouldReprint = LaterPrintOrderManager.getInstance().isAutoAcceptEnabled();
            // Printing is deferred only when the printer is off and deferred printing is enabled.
            // With the printer off and deferred printing disabled, the order still goes straight
            // to printNewOrder.
            if (!isOpenPrinter && shouldReprint) {
                LaterPrintOrderManager manager = LaterPrintOrderManager.getInstance();
                manager.scheduleAddOrder(capturedOrder);
            } else {
                PrintTaskUtils.printNewOrder(AppEnv.getAppContext(),
                        capturedOrder.getViewId(),
                        capturedOrder.getOrderNum(),
                        capturedOrder.getOrderType(),
                        capturedOrder.getOrderTime(),
                        true,
                        capturedOrder.getBusinessType());
                AppLogger.logInfo("打印逻辑" + capturedOrder.getViewId(), "订单自动打印");
            }
            // The accept sound plays whether the order was printed now or scheduled for later.
            AutoAcceptMusicUtil.playAutoAcceptSound(capturedOrder.getViewId(), capturedOrder.getOrderNum(),
                    capturedOrder.getOrderTag(), capturedOrder.isPhfOrder());
        } else {
            // Any preStatus other than 2 ends the flow here with no retry, because the order is
            // taken to be accepted elsewhere.
            AutoAcceptReporter.reportOtherDeviceAccepted(order.getViewId());
            AppLogger.logInfo("自动接单" + capturedOrder.getViewId(), "已被其他设备接单");
            JSONObject logInfo = new JSONObject();
            try {
                logInfo.put("result", "不是新订单");
            } catch (Exception e) {
                AppLogger.logExceptionWithTag(AutoAcceptCommonOrderQueue.TAG50, e);
            }
            String mtOrderId = "" + capturedOrder.getViewId();
            OrderApi.getOrderOperations().updateOrder(40700, mtOrderId, 0, logInfo.toString());
            SeedManager.getInstance().seedStore.savePmLog("71000003", "auto_accept_order_accept_other_device_action", "submit");
        }
    }

    @Override
    public final void handleError(@NonNull ResponseWrapper<BaseResponse<JSONObject>> wrapper) {
        super.handleError(wrapper);
        // 接单失败后重新拉取订单状态，再决定是否重试
        AutoAcceptCommonOrderQueue.reloadOrderThenAccept(queue, null, capturedOrder);
        // The fail count is incremented only in retryOrFallbackAccept, which is reached from the
        // reload callback. This log therefore shows the count from before this failure, unless
        // that callback has already run.
        AppLogger.logInfo("自动接单" + capturedOrder.getViewId(), "自动接单接口失败"
                + "AutoAcceptOrderQueue onErrorResponse: "
                + ((wrapper.response != null) ? wrapper.response.msg : "") + "失败次数："
                + capturedOrder.getAutoAcceptFailCount());
    }
}

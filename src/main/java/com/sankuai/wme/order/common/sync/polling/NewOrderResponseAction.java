/*
 * Handles each raw new-order response before it reaches the listener. A cancelled or unusable
 * response makes each waiting message's onFinish run on the UI thread. A usable one is parsed by
 * NewOrderPollingHelper with a trace id taken from the response. Parse failures are logged and
 * counted rather than thrown.
 */
package com.sankuai.wme.order.common.sync.polling;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.order.common.sync.CommonSyncResponse;
import com.sankuai.wme.order.common.sync.util.TraceIdHelper;
import com.sankuai.wme.order.sync.NewOrderMessage;
import com.sankuai.wme.orderapi.bean.common.OrderGrayManager;
import com.sankuai.wme.raptor.OrderReceiveMetrics;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.List;
import java.util.Set;

import rx.functions.Action1;

class NewOrderResponseAction implements Action1<Response<BaseResponse<CommonSyncResponse>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final NewOrderPollingStrategy strategy;
    private final Set<Long> viewIds;
    /**
     * Package-private so NewOrderCallbackRunnable can walk it; it is the list copied in
     * syncNewOrders.
     */
    final List<NewOrderMessage> orders;
    /**
     * The comma-joined ids, used here only in the failure log.
     */
    private final String orderViewIds;

    NewOrderResponseAction(NewOrderPollingStrategy strategy, Set<Long> viewIds, List<NewOrderMessage> orders, String orderViewIds) {
        this.strategy = strategy;
        this.viewIds = viewIds;
        this.orders = orders;
        this.orderViewIds = orderViewIds;
    }

    @Override
    public void call(Response<BaseResponse<CommonSyncResponse>> response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "4cbbf0dfba0b3b75275c377a33030860", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "4cbbf0dfba0b3b75275c377a33030860");
            return;
        }
        // A null response returns without posting onFinish, unlike the branch below.
        if (response == null) {
            AppLogger.logError(NewOrderPollingStrategy.TAG, "getNewOrdersResponse返回的response为null");
            return;
        }
        BaseResponse<CommonSyncResponse> baseResponse = response.body();
        // Cancellation, a missing body and missing data all take the same early exit.
        if (NewOrderPollingStrategy.isSyncCancelled(strategy) || baseResponse == null || baseResponse.data == null) {
            // A body with code 999 also sets the not-degraded flag of OrderGrayManager to false.
            if (baseResponse != null && baseResponse.code == 999) {
                OrderGrayManager.getInstance().setNotDegraded(false);
            }
            // The callbacks are posted to the UI thread rather than run on the thread that
            // delivered the response.
            ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new NewOrderCallbackRunnable(this));
            return;
        }
        AppLogger.logMessage("SyncNewOrderManager parseNewOrder");
        // Parse errors are caught here. If one escaped doOnNext, the stream would error and the
        // listener's onSuccess would not run.
        try {
            // 解析请求的订单信息
            String traceId = TraceIdHelper.getTraceId(response);
            NewOrderPollingHelper.parseNewOrder(viewIds, orders, null, AppEnv.getAppContext(), baseResponse.data, traceId);
        } catch (Exception e) {
            // The toast appears only in debug builds; logging and the metric below happen in every
            // build.
            if (AppEnv.isDebugMode()) {
                ToastUtils2.showToast("新订单同步逻辑出错");
            }
            AppLogger.logInfo("新订单到达", "新订单parseNewOrder解析失败：订单列表" + orderViewIds
                    + "失败原因: " + AppLogger.describeThrowable(e));
            // Each parse failure is counted under "orderParse".
            OrderReceiveMetrics.reportEmptyCount("orderParse", null);
        }
    }
}

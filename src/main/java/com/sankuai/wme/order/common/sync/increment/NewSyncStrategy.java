/*
 * Runs one incremental order sync. The request is built from the ctime and utime timestamps stored
 * in CommonOrderSyncState plus the requested tab ids. In doOnNext the returned data goes to
 * CommonOrderSyncUtil.syncOrders, metrics are reported, and another load may be started; this all
 * happens before the stream switches to the main thread. The body is then mapped out and delivered
 * on the main thread, where each caller callback gets a summary or the error. OrderSyncManager's
 * cancelled flag is checked on entry, again when the response arrives, and in each subscriber
 * callback, so a cancellation between stages stops later work.
 */
package com.sankuai.wme.order.common.sync.increment;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.OrderUtil;
import com.sankuai.meituan.print.common.ActivityTracker;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.order.common.sync.SyncCommonOrderService;
import com.sankuai.wme.order.common.sync.CommonOrderSyncState;
import com.sankuai.wme.order.common.sync.util.TraceIdHelper;
import com.sankuai.wme.order.horn.OrderConfig;
import com.sankuai.wme.order.horn.OrderHornManager;
import com.sankuai.wme.order.sync.OrderSyncHelper;
import com.sankuai.wme.order.sync.OrderSyncManager;
import com.sankuai.wme.order.sync.strategy.increment.IncrementSyncStrategy;
import com.sankuai.wme.orderapi.OrderOperations;
import com.sankuai.wme.orderapi.bean.OrderRequest;
import com.sankuai.wme.orderapi.bean.common.CommonSyncOrderInfo;
import com.sankuai.wme.orderapi.bean.common.SyncOrderSummary;
import com.sankuai.wme.raptor.OrderReceiveMetrics;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Describe: 增量同步
 */
public final class NewSyncStrategy implements IncrementSyncStrategy {

    public static final String TAG = "NewSyncStrategy";

    /**
     * Single shared instance, handed out by getInstance.
     */
    public static NewSyncStrategy INSTANCE = new NewSyncStrategy();

    public static NewSyncStrategy getInstance() {
        return INSTANCE;
    }

    /**
     * Every outcome goes to the copied callbacks: onComplete when the body is empty or sync is
     * cancelled, onDataLoaded on success, and onError on failure. If notifySync returns early, no
     * callback is called.
     */
    @Override
    public final void notifySync(Set<Long> tabs, List<OrderOperations.ResultCallback> callbacks, boolean isInit) {
        // The ArrayList copy fixes which callbacks are notified, so later changes to the caller's
        // list do not affect this request.
        final List<OrderOperations.ResultCallback> orders = new ArrayList<>(callbacks);
        if (isSyncDisabledFor(this)) {
            return;
        }
        final OrderConfig config = OrderHornManager.getOrderConfig();
        // The background skip applies only when all of these hold: this is not the initial sync,
        // the app is not in a normal foreground activity, the config enables
        // interceptBackgroundSync, and no new orders are pending. A pending new-order count of 1
        // still lets the sync run.
        if (!isInit && !ActivityTracker.isNormalActivity() && config != null
                    && config.interceptBackgroundSync && OrderUtil.getNewOrderCount() <= 0) {
            AppLogger.logInfo("应用处于后台,跳过增量同步");
            return;
        }
        OrderReceiveMetrics.reportCount("orderSync", null);
        long ctime = CommonOrderSyncState.getInstance().getCtime();
        long utime = CommonOrderSyncState.getInstance().getUtime();
        // A zero timestamp is sent as an empty string rather than "0". For example, ctime 0 gives
        // "" and ctime 12345 gives "12345".
        final String ctimeString = ctime == 0 ? "" : String.valueOf(ctime);
        final String utimeString = utime == 0 ? "" : String.valueOf(utime);
        AppLogger.logInfo("订单同步", "调用订单同步接口cTime:" + ctimeString + " uTime:" + utimeString);
        // Tab ids are comma-joined, so the set {1, 3} becomes "1,3".
        String orderViewIds = TextUtils.join(",", tabs);
        HashMap<String, String> params = new HashMap<>();
        params.put("synCtime", ctimeString);
        params.put("synUtime", utimeString);
        params.put("orderViewId", orderViewIds);
        WMNetwork.getService(SyncCommonOrderService.class)
                .getIncrementOrdersResponse(params)
                .doOnNext(new Action1<Response<BaseResponse<CommonSyncOrderInfo>>>() {
                    @Override
                    public void call(Response<BaseResponse<CommonSyncOrderInfo>> response) {
                        processResponse(response);
                    }

                    // This runs before the map and observeOn steps, so order storage and metrics
                    // happen off the subscriber path. Its early returns do not stop the response
                    // from reaching the subscriber.
                    private void processResponse(Response<BaseResponse<CommonSyncOrderInfo>> response) {
                        if (response == null) {
                            return;
                        }
                        String traceId = TraceIdHelper.getTraceId(response);
                        final BaseResponse<CommonSyncOrderInfo> body = response.body();
                        response.headers();
                        // When sync is cancelled or there is no data, callbacks get onComplete on
                        // the UI thread and no orders are stored.
                        if (isSyncDisabledFor(NewSyncStrategy.this) || body == null || body.data == null) {
                            ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
                                @Override
                                public void run() {
                                    for (OrderOperations.ResultCallback callback : orders) {
                                        callback.onComplete();
                                    }
                                }
                            });
                            return;
                        }
                        try {
                            // If syncOrders returns false, metrics and the follow-up load are
                            // skipped. Exceptions it throws are caught below.
                            if (!CommonOrderSyncUtil.syncOrders(body.data, traceId)) {
                                return;
                            }
                            int newSize = CollectionUtil.size(body.data.news);
                            // Null changes count as 0, so the monitoring check depends only on
                            // newSize.
                            int changeSize = body.data.changes == null ? 0 : body.data.changes.length();
                            // A non-positive threshold becomes Integer.MAX_VALUE, which disables
                            // the follow-up load. For example, thresholdValue 50 with 50 new
                            // orders loads again, while thresholdValue 0 never does.
                            int threshold = body.data.thresholdValue > 0 ? body.data.thresholdValue : Integer.MAX_VALUE;
                            ChainCompleteReportInfo info = new ChainCompleteReportInfo("native侧订单逻辑",
                                    "增量同步qps", "增量同步qps预估" + (ActivityTracker.isNormalActivity() ? "前台" : "后台"), "");
                            ChainMonitorManager2.reportNormal(info);
                            AppLogger.logInfo("订单同步", "时间戳更新："
                                    + "orderSynCtime=" + body.data.orderSynCtime
                                    + "orderSynUtime=" + body.data.orderSynUtime
                                    + "新订单个数newSize：" + newSize
                                    + (" thresholdValue：" + threshold)
                                    + "(newSize >= thresholdValue需自动增量同步剩余订单)");
                            // The extra report is sent only when QPS monitoring is on and the
                            // batch contained new or changed orders.
                            if (OrderHornManager.isQpsMonitorEnabled() && (newSize > 0 || changeSize > 0)) {
                                ChainCompleteReportInfo info2 = new ChainCompleteReportInfo("native侧订单逻辑",
                                        "增量同步qps", "增量同步qps拉取到了订单", "changeSize = " + changeSize + " newSize = " + newSize);
                                ChainMonitorManager2.reportNormal(info2);
                            }
                            // Per the log text above, newSize reaching the threshold means more
                            // orders remain on the server, so another load is started.
                            if (newSize >= threshold) { //继续同步
                                AppLogger.logInfo(TAG, "自动增量同步剩余订单" + CommonOrderSyncState.getInstance().getCtime());
                                OrderRequest.create().load();
                            }
                        } catch (Exception e) {
                            // The toast appears only in debug builds. In all builds the exception
                            // is reported and logged, and callbacks are not notified from here.
                            if (AppEnv.isDebugMode()) {
                                ToastUtils2.showToast("订单同步逻辑出错");
                            }
                            MonitorManager2.getInstance().reportException(e, "订单同步");
                            AppLogger.logInfo("订单同步", "订单解析失败,异常信息：" + AppLogger.describeThrowable(e));
                        }
                    }
                })
                .map(new Func1<Response<BaseResponse<CommonSyncOrderInfo>>, BaseResponse<CommonSyncOrderInfo>>() {
                    @Override
                    public BaseResponse<CommonSyncOrderInfo> call(Response<BaseResponse<CommonSyncOrderInfo>> response) {
                        return extractBody(response);
                    }

                    // A null response maps to a null body instead of throwing.
                    private BaseResponse<CommonSyncOrderInfo> extractBody(Response<BaseResponse<CommonSyncOrderInfo>> response) {
                        return response == null ? null : response.body();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse<CommonSyncOrderInfo>>(NetworkErrorAlertType.ALERT) {

                    // Resets the polling-failure state, then gives each callback a summary built
                    // from the response data, unless sync was cancelled in the meantime.
                    @Override
                    public final void onSuccess(@NonNull BaseResponse<CommonSyncOrderInfo> body) {
                        if (isSyncDisabledFor(NewSyncStrategy.this)) {
                            return;
                        }
                        OrderSyncHelper.notifyPollingFailAndReset();
                        for (OrderOperations.ResultCallback callback : orders) {
                            callback.onDataLoaded(SyncOrderSummary.fromCommonSyncOrderInfo(body.data));
                        }
                        AppLogger.logInfo("订单同步", "订单同步流程：成功");
                    }

                    @Override
                    public final void handleError(@NonNull ResponseWrapper<BaseResponse<CommonSyncOrderInfo>> error) {
                        if (isSyncDisabledFor(NewSyncStrategy.this)) {
                            return;
                        }
                        super.handleError(error);
                        for (OrderOperations.ResultCallback callback : orders) {
                            callback.onError(error.error);
                        }
                        AppLogger.logInfo("订单同步", "订单同步流程：失败");
                    }
                });
    }

    private boolean isSyncDisabled() {
        return OrderSyncManager.getInstance().cancelled;
    }

    /**
     * The result depends only on OrderSyncManager's shared cancelled flag, which every stage of
     * notifySync reads again.
     */
    public static boolean isSyncDisabledFor(NewSyncStrategy strategy) {
        return OrderSyncManager.getInstance().cancelled;
    }
}

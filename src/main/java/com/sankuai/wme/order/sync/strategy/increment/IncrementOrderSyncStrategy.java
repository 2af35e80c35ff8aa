/*
 * Runs one incremental order sync. It reads the last sync times from SharedPreferences, builds the
 * request parameters, calls the sync-accept service, and hands the result to OrderSyncHelper and
 * to the caller's callbacks. The work happens in two stages. First, doOnNext passes the data to
 * OrderSyncHelper.syncOrders unless the stored times changed while the request was in flight.
 * Second, the subscriber runs on the main thread and delivers onDataLoaded or onError, and it may
 * start a full order load. The cancelled flag of OrderSyncManager is checked before the request
 * and in every stage, and the sync is skipped entirely when gray access is allowed.
 */
package com.sankuai.wme.order.sync.strategy.increment;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.OrderUtil;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.monitor.retail.RetailMetricReporter;
import com.sankuai.wme.order.sync.OrderSyncHelper;
import com.sankuai.wme.order.sync.OrderSyncManager;
import com.sankuai.wme.order.sync.OrderTimeReturnConfig;
import com.sankuai.wme.orderapi.OrderOperations;
import com.sankuai.wme.orderapi.bean.OrderRequest;
import com.sankuai.wme.orderapi.bean.SyncOrderInfo;
import com.sankuai.wme.orderapi.bean.common.OrderGrayManager;
import com.sankuai.wme.orderapi.bean.common.SyncOrderSummary;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public final class IncrementOrderSyncStrategy implements IncrementSyncStrategy {

    /**
     * Marker value: when the id set joins to exactly this string, the request is sent as the first
     * one after a database upgrade, with empty times and orderViewId "-1".
     */
    public static final String UNINITIALIZED_VIEW_ID = "-2";

    /**
     * isSyncCancelled reads the cancelled flag through this shared instance.
     */
    public static IncrementOrderSyncStrategy INSTANCE = new IncrementOrderSyncStrategy();

    public static IncrementOrderSyncStrategy getInstance() {
        return INSTANCE;
    }

    @Override
    public void notifySync(Set<Long> orderViewIds, List<OrderOperations.ResultCallback> callbacks, boolean byPush) {
        // Returns before any request and without calling any callback.
        if (OrderGrayManager.getInstance().isGrayAllowed()) {
            AppLogger.logInfo("retail_order_sync_time, isHealthB2C stop syncOrders");
            return;
        }
        AppLogger.logInfo("retail_order_sync_time, start syncOrders");
        // Copied so the callbacks notified later are the ones passed at call time, even if the
        // caller's list changes while the request is in flight.
        final List<OrderOperations.ResultCallback> callbackList = new ArrayList<>(callbacks);

        // A sync cancelled at this point returns without notifying any callback.
        if (isSyncCancelled(this)) {
            AppLogger.logInfo("retail_order_sync_time, start syncOrders, canceled.");
            return;
        }
        /*
         * 取出存入SharedPreferences中的Ctime和Utime，值为 0 时请求参数为空串
         */
        final long syncCtime = SpManager.getInstance().getLong("key_order_sync_ctime",0);
        final long syncUtime = SpManager.getInstance().getLong("key_order_sync_utime",0);

        // Zero means no stored time, and it is sent as an empty string: 0 becomes "", while 12345
        // becomes "12345".
        String tmpsyncCtime = syncCtime == 0 ? "" : String.valueOf(syncCtime);
        String tmpsyncUtime = syncUtime == 0 ? "" : String.valueOf(syncUtime);
        String orderViewIdParams = TextUtils.join(",", orderViewIds);//拼接多个orderviewId,逗号分隔
        // 数据库升级后第一次的网络请求参数设置
        if (UNINITIALIZED_VIEW_ID.equals(orderViewIdParams)) {
            AppLogger.logInfo("retail_order_sync_time, 开始请求数据库升级后第一次的网络请求参数设置");
            tmpsyncCtime = "";
            tmpsyncUtime = "";
            orderViewIdParams = "-1";
            AppLogger.logInfo("retail_order_sync_time, 数据库升级后第一次的网络请求参数为 cTime = " + tmpsyncCtime + "， uTime = "+ tmpsyncUtime +"， orderViewIdParams = " + orderViewIdParams);
        }
        // Captures the ctime actually sent, after the override above, so the response check can
        // tell whether a stored ctime was part of the request.
        final String ctimeParam = tmpsyncCtime;

        final HashMap<String, String> params = new HashMap<>();
        params.put("synCtime", tmpsyncCtime);
        params.put("synUtime", tmpsyncUtime);
        params.put("orderViewId", orderViewIdParams);
          WMNetwork.getService(OrderUtil.SyncAcceptOrdersService.class).request(params)
                .doOnNext(new Action1<BaseResponse<SyncOrderInfo>>() {
                    @Override
                    public void call(BaseResponse<SyncOrderInfo> response) {
                        // Runs before observeOn, so it runs on the thread that emits the response.
                        // A cancelled sync or a response without data takes the else branch, which
                        // calls onComplete on every callback on the UI thread. For null data,
                        // onSuccess still runs afterwards.
                        if (!isSyncCancelled(IncrementOrderSyncStrategy.this) && response.data != null) {
                            try {
                                AppLogger.logInfo("retail_order_sync_time, start");
                                if (OrderTimeReturnConfig.isEnableOrderTimeReturn()) {
                                    AppLogger.logInfo("retail_order_sync_time, enter, start read sync time");
                                    final long currentSyncCtime = SpManager.getInstance().getLong("key_order_sync_ctime",0);
                                    final long currentSyncUtime = SpManager.getInstance().getLong("key_order_sync_utime",0);
                                    AppLogger.logInfo("retail_order_sync_time, read sync timestamp. syncCtime is " + syncCtime + " currentSyncCtime is " + currentSyncCtime);
                                    // Drops the response when a ctime was sent and either stored
                                    // time no longer equals the value read before the request. For
                                    // example, the request sent ctime 100 but the stored value is
                                    // now 120, so syncOrders is skipped and an error metric is
                                    // counted. With an empty ctimeParam this check never fires.
                                    if (!TextUtils.isEmpty(ctimeParam) && (currentSyncCtime != syncCtime || currentSyncUtime != syncUtime)) {
                                        AppLogger.logInfo("retail_order_sync_time_error, syncCtime is " + syncCtime + " currentSyncCtime is " + currentSyncCtime);
                                        RetailMetricReporter.reportMetric("retail_order_sync_time_error", 1.0f, new HashMap<>());
                                        return;
                                    }
                                }
                                OrderSyncHelper.syncOrders(response.data);
                            } catch (Exception e) {
                                if (AppEnv.isDebugMode()) {
                                    ToastUtils2.showToast("订单同步逻辑出错");
                                }
                                // Exceptions from the check or from syncOrders are reported and
                                // swallowed, so the subscriber's onSuccess is still called.
                                ChainMonitorManager2.reportCompleteException(new ChainCompleteReportInfo("native侧订单逻辑", "module_order_parse", "parseError", AppLogger.getStackTraceString(e)));
                            }
                        } else {
                            ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
                                @Override
                                public void run() {
                                    for (OrderOperations.ResultCallback callback : callbackList) {
                                        callback.onComplete();
                                    }
                                }
                            });
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse<SyncOrderInfo>>(NetworkErrorAlertType.ALERT) {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<SyncOrderInfo> response) {
                        // Once cancelled, no callback sees the result, and no full load is
                        // started.
                        if (isSyncCancelled(IncrementOrderSyncStrategy.this)) {
                            return;
                        }
                        OrderSyncHelper.notifyPollingFailAndReset();
                        // Every callback gets a summary built from response.data, which may be
                        // null at this point.
                        for(OrderOperations.ResultCallback callback:callbackList) {
                            callback.onDataLoaded(SyncOrderSummary.fromSyncOrderInfo(response.data));
                        }

                        if (response.data != null) {
                            // A threshold of 0 or less leaves Integer.MAX_VALUE, so no full load
                            // is triggered. With a threshold of 20, 25 new orders call
                            // OrderRequest.create().load(), while 19 do not.
                            int thresholdValue = Integer.MAX_VALUE;
                            //阈值不大于 0 时取 Integer.MAX_VALUE，即不触发全量拉取
                            if (response.data.thresholdValue > 0) {
                                thresholdValue = response.data.thresholdValue;
                            }
                            if (CollectionUtil.size(response.data.news) >= thresholdValue) {
                                OrderRequest.create().load();
                            }
                        }
                    }

                    @Override
                    public void handleError(@NonNull ResponseWrapper<BaseResponse<SyncOrderInfo>> responseWrapper) {
                        if (isSyncCancelled(IncrementOrderSyncStrategy.this)) {
                            return;
                        }
                        // The base handler runs first, and then each callback gets onError with
                        // the wrapper's error.
                        super.handleError(responseWrapper);
                        for(OrderOperations.ResultCallback callback:callbackList) {
                            callback.onError(responseWrapper.error);
                        }
                    }
                });

        // Called right after subscribing, without waiting for the sync result. It is skipped only
        // by the early returns above.
        OrderUtil.requestPastOrder(null);
    }

    /**
     * The argument is not used: the result is always the cancelled flag of the OrderSyncManager
     * singleton, read through INSTANCE.
     */
    public static boolean isSyncCancelled(IncrementOrderSyncStrategy incrementOrderSyncStrategy) {
        return INSTANCE.checkCanceled();
    }

    private boolean checkCanceled() {
        return OrderSyncManager.getInstance().cancelled;
    }
}

/*
 * Records cashier SDK monitoring events by turning each call into an event name, an optional
 * one-element data list and a string dimension map, then passing them to MetricsReporter.
 * reportOpenCashier or reportCashierExtra stores the trade number and session id in
 * MetricsReporter, and both cancel counters read that trade number back, so one of them must run
 * first for cancels to be counted. Fetch-URL outcomes are sorted into error types tagged with the
 * shark flag, and each of those failure paths flushes the logger. tradeNoCounts, guarded by
 * cashierLock, counts cancels per trade number and triggers a repeat-cancel report on every third
 * one.
 */
package com.meituan.android.bizpaysdk.monitor;

import android.support.annotation.RestrictTo;
import android.text.TextUtils;

import com.meituan.android.bizpaysdk.model.CashierInfo;
import com.meituan.android.bizpaysdk.mtbizpaylogger.MTBizPayLogger;
import com.meituan.android.bizpaysdk.platform.shark.MTBizPaySharkManager;
import com.meituan.android.bizpaysdk.utils.MonitorUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Functional description: 收银台 SDK 的监控</p>
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class CashierMonitor {

    /**
     * 进入处理订单
     */
    public static final String openCashierEvent = "OpenCashier";
    /**
     * 请求收银台 url
     */
    public static final String fetchCashierUrlEvent = "FetchCashierUrl";
    /**
     * 请求收银台 url 耗时
     */
    public static final String fetchCashierUrlTimeEvent = "FetchCashierUrlTime";
    /**
     * 网络请求收银台失败
     */
    public static final String fetchCashierUrlNetFailedEvent = "FetchCashierUrlNetFailed";
    /**
     * 请求收银台 url 业务失败
     */
    public static final String fetchCashierUrlBizFailedEvent = "FetchCashierUrlBizFailed";
    /**
     * 交易成功
     */
    public static final String cashierPaySuccessEvent = "CashierPaySuccess";
    /**
     * 交易取消
     */
    public static final String cashierPayCanceledEvent = "CashierPayCanceled";
    /**
     * 交易重复取消
     */
    public static final String cashierPayRepeatCanceledEvent = "CashierPayRepeatCanceled";
    /**
     * 交易失败
     */
    public static final String cashierPayFailedEvent = "CashierPayFailed";
    /**
     * 收银台交互加载
     */
    public static final String cashierPageLoadEvent = "CashierPageLoad";
    /**
     * 收银台交互加载耗时
     */
    public static final String cashierPageLoadTimeEvent = "CashierPageLoadTime";
    /**
     * 收银台交互加载失败
     */
    public static final String cashierPageLoadFailedEvent = "CashierPageLoadFailed";
    /**
     * 收银台资源下载失败
     */
    public static final String cashierResourceLoadFailedEvent = "CashierResourceLoadFailed";

    /**
     * Serialises the read-modify-write on tradeNoCounts, a plain HashMap, across both
     * cancel-counting methods.
     */
    public static final Object cashierLock = new Object();
    /**
     * Maps a trade number to its cancel count since the last repeat report. Values here stay in
     * 0..2, and entries are reset to 0 rather than removed.
     */
    public static final Map<String, Integer> tradeNoCounts = new HashMap<>();

    /**
     * 上报进入处理订单
     *
     * @param tradeNo   订单号
     * @param sessionId session id
     */
    public static void reportOpenCashier(String tradeNo, String sessionId) {
        // The trade number is set before the OpenCashier event goes out, and the cancel counters
        // later read it back through MetricsReporter.getTradeNo.
        MetricsReporter.setTradeNo(tradeNo);
        MetricsReporter.setSessionId(sessionId);
        MetricsReporter.reportCustomMetrics(openCashierEvent, null);
    }

    /**
     * 绑定订单号和 session ID
     *
     * @param tradeNo   订单号
     * @param sessionId session id
     */
    public static void reportCashierExtra(String tradeNo, String sessionId) {
        // Binds the identifiers the same way as reportOpenCashier but sends no event.
        MetricsReporter.setTradeNo(tradeNo);
        MetricsReporter.setSessionId(sessionId);
    }

    /**
     * 上报拉取收银台 url 接口的耗时
     *
     * @param startTime 拉取开始时间
     * @param endTime   拉取结束时间
     */
    public static void reportFetchCashierUrlTime2(long startTime, long endTime) {
        // Elapsed time is end minus start, in whatever unit the caller uses. For example, start
        // 1000 and end 1350 sends 350.0, while an end earlier than the start is logged and
        // dropped.
        long consumedTime = endTime - startTime;
        if (consumedTime < 0) {
            MTBizPayLogger.error("reportFetchCashierUrlTime() error, consumedTime < 0");
            return;
        }
        // The cast to float is exact only up to 2^24, so durations above about 16.7 million units
        // are rounded.
        List<Float> data = Collections.singletonList((float) consumedTime);
        MetricsReporter.reportCustomMetrics(fetchCashierUrlTimeEvent, data);
    }

    /**
     * 上报开始请求收银台 url
     */
    public static void reportFetchCashierUrl() {
        Map<String, String> dimensions = new HashMap<>(2);
        // The useShark dimension is read from MTBizPaySharkManager at report time, not passed in
        // by the caller.
        dimensions.put("useShark", String.valueOf(MTBizPaySharkManager.INSTANCE.isUsingShark()));
        MetricsReporter.reportCustomMetricsWithTags(fetchCashierUrlEvent, null, dimensions);
    }

    /**
     * 上报拉取收银台 url 时遇到网络问题
     */
    public static void reportFetchCashierUrlNetFailed() {
        Map<String, String> dimensions = new HashMap<>(2);
        // Net failures carry the same useShark dimension, read when the failure is reported rather
        // than when the request began.
        dimensions.put("useShark", String.valueOf(MTBizPaySharkManager.INSTANCE.isUsingShark()));
        MetricsReporter.reportCustomMetricsWithTags(fetchCashierUrlNetFailedEvent, null, dimensions);
    }

    /**
     * 上报拉取收银台 url 时 token 为空
     *
     * @param isUsingShark 是否走 shark
     */
    public static void reportFetchCashierUrlBizFailed(boolean isUsingShark) {
        // The shark flag here comes from the caller rather than from the manager, and errorCode is
        // fixed because there is no response to take one from.
        Map<String, String> dimensions = new HashMap<>(4);
        dimensions.put("errorCode", "None");
        dimensions.put("errorType", "EmptyToken");
        dimensions.put("useShark", String.valueOf(isUsingShark));
        MetricsReporter.reportCustomMetricsWithTags(fetchCashierUrlBizFailedEvent, null, dimensions);
        // The logger is flushed after every fetch-URL business failure, as in each failure branch
        // of reportFetchCashierUrlResult.
        MTBizPayLogger.flush();
    }

    /**
     * 上报拉取收银台 url 结果
     *
     * @param cashierInfo 拉取收银台 url 的返回结果
     */
    public static void reportFetchCashierUrlResult(CashierInfo cashierInfo) {
        // The outcome falls into one of three failure types, or none. A null response gives
        // InvalidData; a status of "success" in any letter case with null data or an empty url
        // gives EmptyUrl; any other status gives CashierBizError. A success that has a url reports
        // nothing.
        boolean isUsingShark = MTBizPaySharkManager.INSTANCE.isUsingShark();
        if (cashierInfo == null) {
            Map<String, String> dimensions = new HashMap<>(4);
            dimensions.put("errorCode", "None");
            dimensions.put("errorType", "InvalidData");
            dimensions.put("useShark", String.valueOf(isUsingShark));
            MetricsReporter.reportCustomMetricsWithTags(fetchCashierUrlBizFailedEvent, null, dimensions);
            MTBizPayLogger.flush();
            return;
        }
        // Calling equalsIgnoreCase on the literal means a null status does not throw and falls
        // into the CashierBizError branch.
        if ("success".equalsIgnoreCase(cashierInfo.status)) {
            if (cashierInfo.data == null || TextUtils.isEmpty(cashierInfo.data.url)) {
                Map<String, String> dimensions = new HashMap<>(4);
                dimensions.put("errorCode", "None");
                dimensions.put("errorType", "EmptyUrl");
                dimensions.put("useShark", String.valueOf(isUsingShark));
                MetricsReporter.reportCustomMetricsWithTags(fetchCashierUrlBizFailedEvent, null, dimensions);
                MTBizPayLogger.flush();
            }
        } else {
            Map<String, String> dimensions = new HashMap<>(4);
            // Uses the server's error code when error is present and its code is non-empty,
            // otherwise "None". For example, status "fail" with error null reports errorCode None.
            dimensions.put("errorCode", cashierInfo.error != null && !TextUtils.isEmpty(cashierInfo.error.code) ? cashierInfo.error.code : "None");
            dimensions.put("errorType", "CashierBizError");
            dimensions.put("useShark", String.valueOf(isUsingShark));
            MetricsReporter.reportCustomMetricsWithTags(fetchCashierUrlBizFailedEvent, null, dimensions);
            MTBizPayLogger.flush();
        }
    }

    /**
     * 上报支付成功
     *
     * @param useLocal 有无离线兜底页
     */
    public static void reportCashierPaySuccess(boolean useLocal) {
        // The caller's useLocal flag is reported under the dimension key useOffline.
        Map<String, String> dimensions = new HashMap<>(2);
        dimensions.put("useOffline", String.valueOf(useLocal));
        MetricsReporter.reportCustomMetricsWithTags(cashierPaySuccessEvent, null, dimensions);
    }

    /**
     * 上报支付失败
     *
     * @param useLocal 有无离线兜底页
     */
    public static void reportCashierPayFailed(boolean useLocal) {
        Map<String, String> dimensions = new HashMap<>(2);
        dimensions.put("useOffline", String.valueOf(useLocal));
        MetricsReporter.reportCustomMetricsWithTags(cashierPayFailedEvent, null, dimensions);
    }

    /**
     * 上报支付取消
     *
     * @param useLocal      有无离线兜底页
     * @param cashierLoaded cashier web page 是否加载完毕
     */
    public static void reportCashierPayCanceled(boolean useLocal, boolean cashierLoaded) {
        Map<String, String> dimensions = new HashMap<>(2);
        dimensions.put("useOffline", String.valueOf(useLocal));
        dimensions.put("cashierLoaded", String.valueOf(cashierLoaded));
        // The cancel event is sent first and always; only the repeat counting below needs a bound
        // trade number.
        MetricsReporter.reportCustomMetricsWithTags(cashierPayCanceledEvent, null, dimensions);

        // Shares cashierLock and tradeNoCounts with reportRepeatCancelWithExtra, so cancels from
        // both methods advance one counter per trade number.
        synchronized (cashierLock) {
            String tradeNo = MetricsReporter.getTradeNo();
            if (TextUtils.isEmpty(tradeNo)) {
                MTBizPayLogger.error("reportPayCancel() error, tradeNo invalid");
                return;
            }
            // Trace: the first cancel stores 1 and the second stores 2. The third finds 2+1 not
            // below 3, so it resets to 0 and reports a repeat cancel. The next cancels then go 1,
            // 2 and report again.
            Integer cancelCountInteger = tradeNoCounts.get(tradeNo);
            if (cancelCountInteger == null) {
                tradeNoCounts.put(tradeNo, 1);
            } else if (cancelCountInteger + 1 < 3) {
                tradeNoCounts.put(tradeNo, cancelCountInteger + 1);
            } else {
                tradeNoCounts.put(tradeNo, 0);
                // The repeat-cancel report is sent while cashierLock is still held.
                reportCashierPayRepeatCanceled();
            }
        }
    }

    /**
     * 上报支付被重复取消
     */
    private static void reportCashierPayRepeatCanceled() {
        MetricsReporter.reportCustomMetrics(cashierPayRepeatCanceledEvent, null);
    }

    /**
     * 上报重复取消的情况
     *
     * @param extra 上下文
     */
    public static void reportRepeatCancelWithExtra(Object context, String transactionName, Map<String, Object> extra) {
        // Counts exactly like reportCashierPayCanceled and sends no per-cancel event. On every
        // third cancel it emits a bizpay.repeat.canceled event through MonitorUtils, with the
        // entries of extra added to the params and context and transactionName passed through.
        synchronized (cashierLock) {
            String tradeNo = MetricsReporter.getTradeNo();
            // Without a bound trade number, nothing is counted or reported.
            if (TextUtils.isEmpty(tradeNo)) {
                MTBizPayLogger.error("reportPayCancel() error, tradeNo invalid");
                return;
            }
            Integer cancelCountInteger = tradeNoCounts.get(tradeNo);
            if (cancelCountInteger == null) {
                tradeNoCounts.put(tradeNo, 1);
            } else if (cancelCountInteger + 1 < 3) {
                tradeNoCounts.put(tradeNo, cancelCountInteger + 1);
            } else {
                tradeNoCounts.put(tradeNo, 0);
                MonitorUtils.reportEvent(context, transactionName, new MonitorUtils.ParamsBuilder()
                        .put("name", "bizpay.repeat.canceled")
                        .putAll(extra)
                        .params);
            }
        }
    }

    /**
     * 上报收银台加载
     *
     * @param useLocal 有无离线兜底页
     */
    public static void reportCashierPageLoad(boolean useLocal) {
        Map<String, String> dimensions = new HashMap<>(2);
        dimensions.put("useOffline", String.valueOf(useLocal));
        MetricsReporter.reportCustomMetricsWithTags(cashierPageLoadEvent, null, dimensions);
    }

    /**
     * 上报收银台加载耗时
     *
     * @param startTime 收银台页面加载开始时间
     * @param endTime   收银台页面加载结束时间
     * @param useLocal  有无离线兜底页
     */
    public static void reportCashierPageLoadTime2(boolean useLocal, long startTime, long endTime) {
        // Same negative-duration check as reportFetchCashierUrlTime2, with useOffline added as a
        // dimension.
        long consumedTime = endTime - startTime;
        if (consumedTime < 0) {
            MTBizPayLogger.error("reportCashierPageLoadTime() error, consumedTime < 0");
            return;
        }
        List<Float> data = Collections.singletonList((float) consumedTime);
        Map<String, String> dimensions = new HashMap<>(2);
        dimensions.put("useOffline", String.valueOf(useLocal));
        MetricsReporter.reportCustomMetricsWithTags(cashierPageLoadTimeEvent, data, dimensions);
    }

    /**
     * 上报收银台加载失败
     *
     * @param useLocal 有无离线兜底页
     */
    public static void reportCashierPageLoadFailed(boolean useLocal) {
        Map<String, String> dimensions = new HashMap<>(2);
        dimensions.put("useOffline", String.valueOf(useLocal));
        MetricsReporter.reportCustomMetricsWithTags(cashierPageLoadFailedEvent, null, dimensions);
    }

    /**
     * 上报收银台资源加载失败
     *
     * @param isCore        是否是核心资源：true，核心资源；false，非核心资源
     * @param resourceUrls  失败资源链接头
     * @param usingOffline  有无离线兜底页
     */
    public static void reportCashierResourceLoadFailed2(boolean isCore, List<String> resourceUrls, boolean usingOffline) {
        // A null or empty list is logged and nothing is reported.
        if (resourceUrls == null || resourceUrls.isEmpty()) {
            MTBizPayLogger.error("reportCashierResourceLoadFailed() error, {0}", "resourceUrls empty");
            return;
        }
        // The catch sits outside the loop, so a Throwable stops the loop and any URLs after the
        // failing one are not reported.
        try {
            // Each non-empty URL becomes its own event with that URL as failedUrl, so a list
            // holding three valid URLs and one empty string sends three events.
            for (String url : resourceUrls) {
                if (TextUtils.isEmpty(url)) {
                    MTBizPayLogger.error("reportCashierResourceLoadFailed() error, {0}", "url invalid");
                    continue;
                }
                Map<String, String> dimensions = new HashMap<>(4);
                dimensions.put("isCore", String.valueOf(isCore));
                dimensions.put("failedUrl", url);
                dimensions.put("useOffline", String.valueOf(usingOffline));
                MetricsReporter.reportCustomMetricsWithTags(cashierResourceLoadFailedEvent, null, dimensions);
            }
        } catch (Throwable ex) {
            MTBizPayLogger.error("reportCashierResourceLoadFailed() error, {0}", ex);
        }
    }

}

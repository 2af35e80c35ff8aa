/*
 * Reports the pay-result black box's entry and final outcome through CashierMetricsReporter.
 * reportEnterSdk binds the trade number and session id and then sends the entry event. The
 * success, failure and cancel methods each send resultEvent with the CashierResultValue code as
 * the payResult dimension and a single data value.
 */
package com.meituan.android.bizpaysdk.monitor;

import android.support.annotation.RestrictTo;

import com.meituan.android.bizpaysdk.model.CashierResultValue;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Functional description: 结果黑匣子 SDK 的监控</p>
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class PayResultMonitor {

    /**
     * 进入结果黑匣子
     */
    public static final String enterSdkEvent = "MTBizPayEnterSDK";
    public static final String resultEvent = "MTBizPayResult";
    public static final String resultSuccessEvent = "MTBizPayResultSuccess";
    public static final String resultFailEvent = "MTBizPayResultFail";
    public static final String resultCancelEvent = "MTBizPayResultCancel";

    /**
     * 上报进入结果黑匣子
     *
     * @param tradeNo   订单号
     * @param sessionId session id
     */
    public static void reportEnterSdk(String tradeNo, String sessionId) {
        // The identifiers are set through CashierMetricsReporter, the reporter that every method
        // in this class sends through, before the entry event goes out.
        CashierMetricsReporter.setTradeNo(tradeNo);
        CashierMetricsReporter.setSessionId(sessionId);
        CashierMetricsReporter.reportCustomMetrics(enterSdkEvent, null);
    }

    /**
     * 上报支付成功
     *
     * @param useLocal 有无离线兜底页
     */
    public static void reportPaySuccess(boolean useLocal) {
        Map<String, String> dimensions = new HashMap<>(2);
        dimensions.put("useOffline", String.valueOf(useLocal));
        dimensions.put("payResult", String.valueOf(CashierResultValue
                .CASHIER_RESULT_VALUE_SUCCESS.getResultCode()));
        // Success sends 1.0 while failure and cancel send 0.0. The data value therefore separates
        // success from the other outcomes, and payResult tells failure from cancel.
        List<Float> data = Collections.singletonList(1F);
        CashierMetricsReporter.reportCustomMetricsWithTags(resultEvent, data, dimensions);
    }

    /**
     * 上报支付失败
     *
     * @param useLocal 有无离线兜底页
     */
    public static void reportPayFailed(boolean useLocal) {
        Map<String, String> dimensions = new HashMap<>(2);
        dimensions.put("useOffline", String.valueOf(useLocal));
        dimensions.put("payResult", String.valueOf(CashierResultValue
                .CASHIER_RESULT_VALUE_FAILED.getResultCode()));
        List<Float> data = Collections.singletonList(0F);
        CashierMetricsReporter.reportCustomMetricsWithTags(resultEvent, data, dimensions);
    }

    /**
     * 上报支付取消
     *
     * @param useLocal      有无离线兜底页
     * @param cashierLoaded cashier web page 是否加载完毕
     */
    public static void reportPayCanceled(boolean useLocal, boolean cashierLoaded) {
        // Cancel alone adds the cashierLoaded flag, giving it three dimensions where success and
        // failure have two.
        Map<String, String> dimensions = new HashMap<>(3);
        dimensions.put("useOffline", String.valueOf(useLocal));
        dimensions.put("payResult", String.valueOf(CashierResultValue
                .CASHIER_RESULT_VALUE_CANCELED.getResultCode()));
        dimensions.put("cashierLoaded", String.valueOf(cashierLoaded));
        List<Float> data = Collections.singletonList(0F);
        CashierMetricsReporter.reportCustomMetricsWithTags(resultEvent, data, dimensions);
    }

}

/*
 * Sends a custom metric event through MetricMonitorService, tagged with environment, device, app,
 * user and session data, and writes the tag string to the log for known failure events. Both
 * public entry points lead into reportMetricsWithPrefix. It reads the config delegate from
 * MTBizPayManagerInnerProxy and skips the report when the delegate or its application is missing
 * or the event name is empty. tradeNo and sessionId are static state shared by all callers, so
 * their setters must run before a report for the tags and the SDK-source lookup to use them.
 */
package com.meituan.android.bizpaysdk.monitor;

import android.app.Application;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RestrictTo;
import android.text.TextUtils;

import com.dianping.monitor.impl.CatConfig;
import com.dianping.monitor.impl.MetricMonitorService;
import com.meituan.android.bizpaysdk.delegate.MTBizPayConfigDelegate;
import com.meituan.android.bizpaysdk.manager.inner.MTBizPayManagerInnerProxy;
import com.meituan.android.bizpaysdk.mtbizpaylogger.MTBizPayLogger;
import com.meituan.android.bizpaysdk.utils.MTBizPayDataUtils;
import com.meituan.android.bizpaysdk.utils.CommonUtils;
import com.meituan.android.bizpaysdk.utils.PayNetworkUtils;
import com.meituan.android.paladin.Paladin;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class MetricsReporter {

    static {
        Paladin.record(-3421821962478265522L);
    }

    /**
     * Used when the value list is null, or empty after nulls are removed, giving the single value
     * 1.0.
     */
    public static final List<Float> defaultValues = Collections.singletonList(1.0f);
    // failure events whose report details are also written to the log
    public static final Set<String> reportableFailures = new HashSet<String>() {
        {
            // Membership is matched by exact, case-sensitive event name.
            add("FetchCashierUrlNetFailed");
            add("FetchCashierUrlBizFailed");
            add("CashierPayRepeatCanceled");
            add("CashierPayFailed");
            add("CashierPageLoadFailed");
            add("CashierResourceLoadFailed");
        }
    };
    /**
     * Not synchronized; every later report uses the last value set.
     */
    public static String tradeNo;
    public static String sessionId;

    /**
     * Public, unlike the session getter, so other code can read the current trade number.
     */
    public static String getTradeNo() {
        return tradeNo;
    }

    private static String getSessionId() {
        return sessionId;
    }

    public static void setTradeNo(String tradeNo) {
        MetricsReporter.tradeNo = tradeNo;
    }

    public static void setSessionId(String sessionId) {
        MetricsReporter.sessionId = sessionId;
    }

    public static void reportCustomMetrics(@NonNull String eventName, @Nullable List<Float> value) {
        reportCustomMetricsWithTags(eventName, value, null);
    }

    /**
     * An empty prefix adds nothing before the tag string.
     */
    public static void reportCustomMetricsWithTags(@NonNull String eventName, @Nullable List<Float> value, @Nullable Map<String, String> tags) {
        reportMetricsWithPrefix(eventName, value, tags, "");
    }

    private static void reportMetricsWithPrefix(
            @NonNull String eventName,
            @Nullable List<Float> value,
            @Nullable Map<String, String> tags,
            @Nullable String prefix) {
        MTBizPayConfigDelegate configDelegate = MTBizPayManagerInnerProxy.INSTANCE.getMtBizPayConfigDelegate();

        // With no delegate, no application or an empty event name, the call only logs and returns.
        if (null == configDelegate ||
                null == configDelegate.getApplication() || TextUtils.isEmpty(eventName)) {
            MTBizPayLogger.error("MTBizPayMetricsReporter reportCustomMetrics() error, params invalid");
            return;
        }

        try {
            final boolean isDebug = MTBizPayManagerInnerProxy.INSTANCE.isDebug();
            final int appId = configDelegate.getAppId();
            final String uuid = configDelegate.getUnionId();
            final Application application = configDelegate.getApplication();

            // The SDK source is read from the request parameters of the current sessionId and
            // falls back to "unknown"; a non-string value fails the cast, is caught below, and the
            // report is dropped.
            final String sdkSource = (String) CommonUtils.safeGet(MTBizPayDataUtils.INSTANCE.getRequestParams(sessionId), "pay_cashier_sdk_source", "unknown");

            Map<String, String> params = new HashMap<>(16);
            // Caller tags go in first, keeping null values but dropping empty keys, so the fixed
            // keys below replace any caller tag of the same name; for example, a tag appId=x is
            // overwritten with the configured app id.
            if (null != tags && !tags.isEmpty()) {
                for (Map.Entry<String, String> entry : tags.entrySet()) {
                    if (null != entry && !TextUtils.isEmpty(entry.getKey())) {
                        params.put(entry.getKey(), entry.getValue());
                    }
                }
            }

            params.put("env", isDebug ? "debug" : "prod");
            params.put("platform", "android");
            params.put("sysVersion", Build.VERSION.RELEASE);
            params.put("model", Build.MODEL);
            params.put("networkType", PayNetworkUtils.getNetworkName(application));
            params.put("appId", String.valueOf(appId));
            params.put("appVersion", CommonUtils.getAppVersionString(application));
            params.put("unionId", uuid);
            params.put("cityId", configDelegate.getCityId());
            params.put("bizPaySdkVersion", "android_2.3.2.86");
            params.put("tradeNo", getTradeNo());
            params.put("sessionId", getSessionId());
            params.put("pay_cashier_sdk_source", sdkSource);
            CatConfig.setIsBetaUrl(isDebug);

            MetricMonitorService service = new MetricMonitorService(appId, application, uuid);
            StringBuilder paramsSB = new StringBuilder();
            // When the prefix is non-empty, it leads the extra string.
            if (!TextUtils.isEmpty(prefix)) {
                paramsSB.append(prefix).append(",");
            }
            // Each tag is added to the service and appended as key=value with a trailing comma,
            // for example "env=prod,platform=android,". Because params is a HashMap, the key order
            // is unspecified.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (null != entry && !TextUtils.isEmpty(entry.getKey())) {
                    String paramKey = entry.getKey();
                    String paramValue = entry.getValue();
                    service.addTags(paramKey, paramValue);
                    paramsSB.append(paramKey).append("=").append(paramValue).append(",");
                }
            }
            // Nulls are removed from the caller's list in place; [null] becomes empty and is
            // replaced by defaultValues.
            if (null != value) {
                value.removeAll(Collections.singleton(null));
            }
            if (null == value || value.isEmpty()) {
                service.addValues(eventName, defaultValues);
            } else {
                service.addValues(eventName, value);
            }
            String extraStr = paramsSB.toString();
            // The same tag string is attached as the event's extra text.
            service.addExtra(extraStr);
            // Only failure names in reportableFailures also log the tag string at error level.
            if (reportableFailures.contains(eventName)) {
                MTBizPayLogger.error("[" + eventName + "] >> {0}", extraStr);
            }
            service.send();
        } catch (Throwable e) {
            MTBizPayLogger.error("MTBizPayMetricsReporter reportCustomMetrics error, {0}", e);
        }
    }
}

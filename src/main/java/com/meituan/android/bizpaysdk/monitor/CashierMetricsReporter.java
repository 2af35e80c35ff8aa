/*
 * Sends custom metric events through the monitor library's MetricMonitorService, tagging each one
 * with device and environment data. The public report methods lead into two private builders.
 * Object-valued tags go through reportMetricsWithPrefix, which sends under a fixed app id. String
 * tags go through reportMetricsWithStepInfo, which also pulls request parameters and payment step
 * info for the current session and trade numbers. Both builders read the config delegate from
 * MTBizPayManagerInnerProxy and return early when it or its application is missing or the event id
 * is empty. tradeNo and sessionId are shared static state that callers set beforehand, and the
 * step-info path reads whatever values are current.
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
import com.meituan.android.bizpaysdk.platform.horn.MTBizPayHornManager;
import com.meituan.android.bizpaysdk.utils.MTBizPayDataUtils;
import com.meituan.android.bizpaysdk.utils.CommonUtils;
import com.meituan.android.bizpaysdk.utils.PayLinkInfoUtils;
import com.meituan.android.bizpaysdk.utils.PayNetworkUtils;
import com.meituan.android.paladin.Paladin;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 业务监控数据上报
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class CashierMetricsReporter {

    static {
        Paladin.record(-8798721946269955724L);
    }

    /**
     * Stands in for the metric values when a caller passes null, or a list that is empty once
     * nulls are removed, so the event is still sent with the single value 1.0.
     */
    public static final List<Float> defaultValues = Collections.singletonList(1.0f);
    /**
     * Shared by all callers without synchronization; the step-info path uses it both as a lookup
     * key and as the tradeNo tag, so if it is never set the tag is null.
     */
    public static String tradeNo;
    /**
     * Also selects which stored request parameters and step info the step-info path reads, so it
     * has to be set to the current session before reporting.
     */
    public static String sessionId;

    public static void setTradeNo(String tradeNo) {
        CashierMetricsReporter.tradeNo = tradeNo;
    }

    public static void setSessionId(String sessionId) {
        CashierMetricsReporter.sessionId = sessionId;
    }

    private static String getTradeNo() {
        return tradeNo;
    }

    private static String getSessionId() {
        return sessionId;
    }

    /**
     * <p>
     * 记录变长自定义指标
     * </p>
     *
     * @param bid       指标id
     * @param value     指标数据，允许为空
     */
    public static void reportCustomMetrics(@NonNull String bid, @Nullable List<Float> value) {
        // Passes null tags, so only the fixed device, app and step tags are attached.
        reportCustomMetricsWithTags(bid, value, null);
    }

    /**
     * <p>
     * 记录变长自定义指标
     * </p>
     *
     * @param bid       指标id
     * @param value     指标数据，允许为空
     * @param tags      维度数据，允许为空
     */
    public static void reportCustomMetricsWithObjectTags(
            @NonNull String bid,
            @Nullable List<Float> value,
            @Nullable Map<String, Object> tags) {
        // Object tag values are stringified and sent under the fixed app id, without the network,
        // app, identity and step tags that the string-tag path adds.
        reportMetricsWithPrefix(bid, value, tags, "");
    }

    public static void reportCustomMetricsWithTags(@NonNull String bid, @Nullable List<Float> value, @Nullable Map<String, String> tags) {
        // An empty prefix adds nothing; this path also attaches step info and identity tags.
        reportMetricsWithStepInfo(bid, value, tags, "");
    }

    private static void reportMetricsWithPrefix(
            @NonNull String bid,
            @Nullable List<Float> value,
            @Nullable Map<String, Object> tags,
            @Nullable String prefix) {
        MTBizPayConfigDelegate configDelegate = MTBizPayManagerInnerProxy.INSTANCE.getMtBizPayConfigDelegate();

        // Reporting is skipped with only a log line when the SDK has no config delegate or
        // application yet, or when bid is empty; nothing is thrown to the caller.
        if (null == configDelegate || null == configDelegate.getApplication() || TextUtils.isEmpty(bid)) {
            MTBizPayLogger.error("MTBizPayMetricsReporter reportCustomMetrics() error, params invalid");
            return;
        }

        try {
            // The debug flag here comes from the config delegate, while the step-info path reads
            // it from the manager proxy.
            final boolean isDebug = configDelegate.isDebug();
            configDelegate.getUnionId();
            final Application application = configDelegate.getApplication();
            Map<String, String> params = new HashMap<>(16);
            if (null != tags && !tags.isEmpty()) {
                for (Map.Entry<String, Object> entry : tags.entrySet()) {
                    // Only entries with a non-empty key and a non-null value are copied.
                    if (null != entry && !TextUtils.isEmpty(entry.getKey()) && null != entry.getValue()) {
                        // Values are converted with toString(). Empty keys and null values are
                        // dropped, and the fixed keys below overwrite any tag with the same name.
                        params.put(entry.getKey(), entry.getValue().toString());
                    }
                }
            }
            // Written after the caller tags, so these four fixed keys replace any tag with the
            // same name; for example, a tag env=x becomes prod in a non-debug build.
            params.put("env", isDebug ? "debug" : "prod");
            params.put("platform", "android");
            params.put("sysVersion", Build.VERSION.RELEASE);
            params.put("model", Build.MODEL);
            // Set on every report from the debug flag, before the service is created.
            CatConfig.setIsBetaUrl(isDebug);
            // reported under a fixed app id, without the union id
            MetricMonitorService service = new MetricMonitorService(26, application);
            StringBuilder paramsSB = new StringBuilder();
            if (!TextUtils.isEmpty(prefix)) {
                paramsSB.append(prefix).append(",");
            }
            // Each entry becomes a service tag; empty keys were already dropped above.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (null != entry && !TextUtils.isEmpty(entry.getKey())) {
                    String paramKey = entry.getKey();
                    String paramValue = entry.getValue();
                    service.addTags(paramKey, paramValue);
                    paramsSB.append(paramKey).append("=").append(paramValue).append(",");
                }
            }
            // Nulls are removed from the caller's own list, so the caller sees the change; for
            // example, [null, 2.0] becomes [2.0] and is sent, while [null] becomes empty and falls
            // back to defaultValues.
            if (null != value) {
                value.removeAll(Collections.singleton(null));
            }
            if (null == value || value.isEmpty()) {
                service.addValues(bid, defaultValues);
            } else {
                service.addValues(bid, value);
            }
            // A new service is created and sent once per call; none is reused.
            service.send();
        } catch (Throwable e) {
            MTBizPayLogger.error("MTBizPayMetricsReporter reportCustomMetrics error, {0}", e);
        }
    }


    private static void reportMetricsWithStepInfo(
            @NonNull String bid,
            @Nullable List<Float> value,
            @Nullable Map<String, String> tags,
            @Nullable String prefix) {
        MTBizPayConfigDelegate configDelegate = MTBizPayManagerInnerProxy.INSTANCE.getMtBizPayConfigDelegate();

        // Same guard as the object-tag path: no delegate, no application or an empty bid ends the
        // call after logging.
        if (null == configDelegate || null == configDelegate.getApplication() || TextUtils.isEmpty(bid)) {
            MTBizPayLogger.error("MTBizPayMetricsReporter reportCustomMetrics() error, params invalid");
            return;
        }

        try {
            // Collects a readable key=value summary of the step data, used only for the log lines
            // below and not sent with the metric.
            StringBuilder stepInfoBuilder = new StringBuilder();
            final boolean isDebug = MTBizPayManagerInnerProxy.INSTANCE.isDebug();
            final int appId = configDelegate.getAppId();
            final String uuid = configDelegate.getUnionId();
            final Application application = configDelegate.getApplication();
            // Parameters are looked up by the current sessionId, and each value is cast to String;
            // a non-string value throws ClassCastException, which the catch below logs, and the
            // whole report is dropped.
            HashMap<String, Object> requestParams = MTBizPayDataUtils.INSTANCE.getRequestParams(sessionId);
            // Missing keys fall back to "None", which the checks below treat as absent.
            String pay_cashier_sdk_source = (String) CommonUtils.safeGet(requestParams, "pay_cashier_sdk_source", "None");
            stepInfoBuilder.append("pay_cashier_sdk_source" + "=" + pay_cashier_sdk_source + ", ");
            String biz_version = (String) CommonUtils.safeGet(requestParams, "biz_version", "None");
            stepInfoBuilder.append("bizVer" + "=" + biz_version + ", ");
            String biz_name = (String) CommonUtils.safeGet(requestParams, "biz_name", "None");
            stepInfoBuilder.append("bizName" + "=" + biz_name + ", ");
            // Step info is queried by session, trade number and a numeric step key, with "None" as
            // the default; the same String cast applies to each result.
            String paytypeValue = (String) PayLinkInfoUtils.getInstance().queryStepInfo(sessionId, tradeNo, 104, "None");
            stepInfoBuilder.append("payType" + "=" + paytypeValue + ", ");
            String lastPayResult = (String) PayLinkInfoUtils.getInstance().queryStepInfo(sessionId, tradeNo, 108, "None");
            stepInfoBuilder.append("lastCashierPayResult" + "=" + lastPayResult + ", ");
            String cashierPageVer = (String) PayLinkInfoUtils.getInstance().queryStepInfo(sessionId, tradeNo, 102, "None");
            stepInfoBuilder.append("cashierPageVer" + "=" + cashierPageVer + ", ");
            String exception_type = (String) PayLinkInfoUtils.getInstance().queryStepInfo(sessionId, tradeNo, 101, "None");
            stepInfoBuilder.append("exceptionType" + "=" + exception_type + ", ");
            String pay_step = (String) PayLinkInfoUtils.getInstance().queryStepInfo(sessionId, tradeNo, 100, "None");
            stepInfoBuilder.append("payStep" + "=" + pay_step + ", ");
            String exception_info = (String) PayLinkInfoUtils.getInstance().queryStepInfo(sessionId, tradeNo, 103, "None");
            stepInfoBuilder.append("exceptionInfo" + "=" + exception_info + ", ");
            String last_exception = (String) PayLinkInfoUtils.getInstance().queryStepInfo(sessionId, tradeNo, 105, "None");
            stepInfoBuilder.append("lastException" + "=" + last_exception + ", ");

            System.out.println(stepInfoBuilder.toString());
            // A MTBizPayResult event (compared ignoring case) with no recorded pay step is logged
            // at error level, together with the step summary and the step count.
            if ("None".equalsIgnoreCase(pay_step)
                    && bid.equalsIgnoreCase("MTBizPayResult")) {
                MTBizPayLogger.error("payStep is None,stepInfo:{0}, stepCount={1}", stepInfoBuilder.toString(), PayLinkInfoUtils.getInstance().getStepCount());
            }
            // Extra error logging for a missing business name, version or SDK source happens only
            // when MTBizPayHornManager reports isReportMoreLogcat.
            if (MTBizPayHornManager.getInstance().isReportMoreLogcat() && ("None".equalsIgnoreCase(biz_name) || "None".equalsIgnoreCase(biz_version) || "None".equalsIgnoreCase(pay_cashier_sdk_source))) {
                MTBizPayLogger.error("bizName||bizVer||pay_sdk_source = None,{0}", stepInfoBuilder.toString());
            }

            MTBizPayLogger.info("stepInfo:{0}", stepInfoBuilder.toString());
            // Unlike the object-tag path, tag values are kept as given, including null; only
            // entries with empty keys are dropped.
            Map<String, String> params = new HashMap<>(16);
            if (null != tags && !tags.isEmpty()) {
                for (Map.Entry<String, String> entry : tags.entrySet()) {
                    if (null != entry && !TextUtils.isEmpty(entry.getKey())) {
                        params.put(entry.getKey(), entry.getValue());
                    }
                }
            }
            // These fixed keys are written after the caller tags and replace any tag with the same
            // name.
            params.put("env", isDebug ? "debug" : "prod");
            params.put("platform", "android");
            params.put("sysVersion", Build.VERSION.RELEASE);
            params.put("model", Build.MODEL);
            params.put("networkType", PayNetworkUtils.getNetworkName(application));
            params.put("appId", String.valueOf(appId));
            params.put("appVersion", CommonUtils.getAppVersionString(application));
            params.put("unionId", uuid);
            params.put("cityId", configDelegate.getCityId());
            // The same version literal is also written in MetricsReporter, so the two should
            // change together.
            params.put("bizPaySdkVersion", "android_2.3.2.86");
            // Null if setTradeNo or setSessionId was never called.
            params.put("tradeNo", getTradeNo());
            params.put("sessionId", getSessionId());
            // The step values read above are also sent as tags, under names that differ from the
            // log summary labels; for example, payType in the log is pay_type here.
            params.put("pay_cashier_sdk_source", pay_cashier_sdk_source);
            params.put("biz_version", biz_version);
            params.put("biz_name", biz_name);
            params.put("cashier_page_version", cashierPageVer);
            params.put("pay_type", paytypeValue);
            params.put("exception_type", exception_type);
            params.put("pay_step", pay_step);
            params.put("exception_info", exception_info);
            params.put("last_exception", last_exception);
            params.put("last_h5_payresult", lastPayResult);
            CatConfig.setIsBetaUrl(isDebug);

            // Unlike the object-tag path, the service is built with the configured app id and
            // union id.
            MetricMonitorService service = new MetricMonitorService(appId, application, uuid);
            StringBuilder paramsSB = new StringBuilder();
            if (!TextUtils.isEmpty(prefix)) {
                paramsSB.append(prefix).append(",");
            }
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (null != entry && !TextUtils.isEmpty(entry.getKey())) {
                    String paramKey = entry.getKey();
                    String paramValue = entry.getValue();
                    service.addTags(paramKey, paramValue);
                    paramsSB.append(paramKey).append("=").append(paramValue).append(",");
                }
            }
            // The same in-place null removal and defaultValues fallback as the object-tag path.
            if (null != value) {
                value.removeAll(Collections.singleton(null));
            }
            if (null == value || value.isEmpty()) {
                service.addValues(bid, defaultValues);
            } else {
                service.addValues(bid, value);
            }
            service.send();
        } catch (Throwable e) {
            MTBizPayLogger.error("MTBizPayMetricsReporter reportCustomMetrics error, {0}", e);
        }
    }

}

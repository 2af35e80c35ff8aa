/*
 * Enriches event parameter maps with shared app, user and SDK fields, then sends each event to two
 * sinks: PayReporter by name, and CashierMetricsReporter as a custom metric tagged with the same
 * map. There are two flows. The horn-version flow also stamps bundle and config-version fields and
 * passes any non-null metric through unchanged. The plain flow turns metrics of 0 or below into 1.
 * Both return without reporting when HornCrossConfigManager.getUseNewProcess() is true. The
 * caller's map is changed in place, so the added keys stay visible to the caller afterwards.
 */
package com.meituan.android.bizpaysdk.utils;

import android.text.TextUtils;

import com.meituan.android.bizpaysdk.manager.export.MTBizPayManager;
import com.meituan.android.bizpaysdk.monitor.CashierMetricsReporter;
import com.meituan.android.bizpaysdk.platform.horn.HornCrossConfigManager;
import com.meituan.android.bizpaysdk.platform.horn.RecceConfigManager;
import com.meituan.android.bizpaysdk.report.PayReporter;
import com.meituan.android.recce.dev.RecceDevManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class MonitorUtils {
    /**
     * Uses the horn-version flow with no metric, so the metric sample defaults to 1.0.
     */
    public static void reportEvent(Object container, String eventName, Map<String, Object> params) {
        MonitorUtils.reportMonitorWithHornVersion(container, eventName, params, null);
    }

    /**
     * Uses the plain flow with no metric, so no bundle_name or bizpay_horn_version fields are
     * added.
     */
    public static void reportEventWithDefaults(Object container, String eventName, HashMap<String, Object> params) {
        MonitorUtils.reportMonitor(container, eventName, params, null);
    }

    /**
     * A null params map skips every enrichment step but is still passed to both reporters. A
     * metric of 0 or below is sent as 1.0: metricValue 0 gives [1.0], while the map's value key
     * still holds 0.
     */
    public static void reportMonitor(Object container, String eventName, Map<String, Object> params, Long metricValue) {
        if (HornCrossConfigManager.getUseNewProcess()) {
            return;
        }
        // Common params are merged after the caller's keys, so they overwrite any caller value
        // under the same key, such as container. name and isRebuild below are only defaults and
        // keep existing non-null entries.
        if (params != null) {
            params.put("event", eventName);
            params.put("isDevMode", Boolean.valueOf(RecceDevManager.getInstance().isEnabled()));
            params.putAll(MonitorUtils.getCommonParams());
        }

        if (params != null && params.get("name") == null) {
            params.put("name", eventName);
        }

        if (params != null && params.get("isRebuild") == null) {
            params.put("isRebuild", Boolean.FALSE);
        }
        if (params != null && metricValue != null) {
            params.put("value", metricValue);
        }
        PayReporter.reportByName(container, params);

        ArrayList<Float> values = new ArrayList<>();
        if (metricValue != null && metricValue > 0L) {
            values.add(Float.valueOf(metricValue));
        } else {
            values.add(1.0f);
        }
        CashierMetricsReporter.reportCustomMetricsWithObjectTags(eventName, values, params);
    }

    /**
     * Same steps as reportMonitor plus two source-driven fields. Here any non-null metric is sent
     * as given, so 0 or a negative value reaches the metric sink unchanged.
     */
    public static void reportMonitorWithHornVersion(Object container, String eventName, Map<String, Object> params, Long metricValue) {
        if (HornCrossConfigManager.getUseNewProcess()) {
            return;
        }
        if (params != null) {
            params.put("event", eventName);
            params.put("isDevMode", Boolean.valueOf(RecceDevManager.getInstance().isEnabled()));
            params.putAll(MonitorUtils.getCommonParams());
        }

        if (params != null && params.get("name") == null) {
            params.put("name", eventName);
        }

        if (params != null && params.get("isRebuild") == null) {
            params.put("isRebuild", Boolean.FALSE);
        }
        // When a pay_cashier_sdk_source is present, a missing bundle_name is filled with
        // Boolean.FALSE rather than a string.
        if (params != null && params.get("pay_cashier_sdk_source") != null && params.get("bundle_name") == null) {
            params.put("bundle_name", Boolean.FALSE);
        }
        // The source value is cast to String and used as the suffix for the config-version lookup.
        if (params != null && params.get("pay_cashier_sdk_source") != null) {
            params.put("bizpay_horn_version",
                    RecceConfigManager.getVersionBySuffix((String) params.get("pay_cashier_sdk_source")));
        }
        if (params != null && metricValue != null) {
            params.put("value", metricValue);
        }
        PayReporter.reportByName(container, params);

        ArrayList<Float> values = new ArrayList<>();
        if (metricValue != null) {
            values.add(Float.valueOf(metricValue));
        } else {
            values.add(1.0f);
        }
        CashierMetricsReporter.reportCustomMetricsWithObjectTags(eventName, values, params);
    }

    /**
     * Builds a fresh map on each call. Delegate getters that return null are dropped by
     * ParamsBuilder.put, so those keys are absent rather than null. The version entries are fixed
     * strings.
     */
    private static Map<String, Object> getCommonParams() {
        return new ParamsBuilder()
                .put("container", "bizpay")
                .put("debug", BizPayGrayUtils.isDebugMode())
                .put("flavor", MTBizPayManager.INSTANCE.getMtBizPayConfigDelegate().getAppFlavor())
                .put("channel", MTBizPayManager.INSTANCE.getMtBizPayConfigDelegate().getAppChannel())
                .put("cityId", MTBizPayManager.INSTANCE.getMtBizPayConfigDelegate().getCityId())
                .put("uuid", MTBizPayManager.INSTANCE.getMtBizPayConfigDelegate().getUnionId())
                .put("userid", MTBizPayManager.INSTANCE.getMtBizPayConfigDelegate().getUserId())
                .put("app_name", MTBizPayManager.INSTANCE.getMtBizPayConfigDelegate().getAppName())
                .put("app_version", MTBizPayManager.INSTANCE.getMtBizPayConfigDelegate().getAppVersion())
                .put("nb_app", MTBizPayManager.INSTANCE.getMtBizPayConfigDelegate().getNBApp())
                .put("bizPaySdkVersion", "2.3.2.86")
                .put("nb_platform", "android")
                .put("technology_log_version", "9.6.0")
                .put("mwallet_version", "2.0").getParams();
    }

    private static boolean isDevMode() {
        return RecceDevManager.getInstance().isEnabled();
    }

    /**
     * Queries the dev module only when RecceDevManager is enabled and casts its answer to Boolean;
     * otherwise it returns false without invoking the module.
     */
    private static boolean isHotReload(String businessURI) {
        boolean useLocal = false;
        if (RecceDevManager.getInstance().isEnabled()) {
            Object isHot = RecceDevManager.getInstance().module.invoke("isHotReload", businessURI);
            useLocal = ((Boolean) isHot).booleanValue();
        }
        return useLocal;
    }

    /**
     * Copies each version-map entry into a new JSONObject; a null or empty map yields {}.
     */
    public static JSONObject getHornJson() {
        JSONObject jsonObject = new JSONObject();

        try {
            Map<String, String> versionList = RecceConfigManager.getVersionMap();

            if (versionList != null && versionList.size() > 0) {
                for (Map.Entry<String, String> entry : versionList.entrySet()) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (Throwable throwable) {
            // ignored: an empty or partial object is returned
        }

        return jsonObject;
    }

    /**
     * Chainable map builder. Its params field is public because getParams is private and callers
     * outside this class read the field directly.
     */
    public static final class ParamsBuilder {
        public HashMap<String, Object> params = new HashMap<>();

        public ParamsBuilder() {
        }

        /**
         * Skips a null or empty key and a null value, so put("cityId", null) leaves the map
         * unchanged. A repeated key replaces the earlier value.
         */
        public final ParamsBuilder put(String key, Object value) {
            if (!TextUtils.isEmpty(key) && value != null)
                params.put(key, value);

            return this;
        }

        /**
         * Sends each entry through put, so the same filtering applies; a null map adds nothing.
         */
        public final ParamsBuilder putAll(Map<String, Object> map) {
            if (map != null)
                for (Map.Entry<String, Object> stringObjectEntry : map.entrySet()) {
                    put(stringObjectEntry.getKey(), stringObjectEntry.getValue());
                }

            return this;
        }

        private HashMap<String, Object> getParams() {
            return params;
        }
    }
}

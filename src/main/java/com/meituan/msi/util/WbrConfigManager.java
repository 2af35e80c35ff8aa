/*
 * Holds the reporting configuration that decides whether a metrics source is sampled and whether
 * an API name is kept out of reports. It starts with built-in defaults. registerHornCallback
 * subscribes to a remote key, and each successful change is passed to updateConfig. updateConfig
 * parses the payload, turns null lists into empty ones and publishes the result as a whole new
 * object. Callers fetch the object through getConfig and call its check methods directly. An empty
 * or unparsable payload leaves the previous configuration in place.
 */
package com.meituan.msi.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.metrics.MsiMetrics;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WbrConfigManager {

    /**
     * Fields absent from the JSON keep these initial values because Gson builds the object through
     * its no-arg constructor. A field given an explicit JSON null arrives as null and is replaced
     * in updateConfig.
     */
    public static class WbrConfig {
        /**
         * 采样率，0f<=sampleRate<=1f
         */
        @SerializedName("sampleRate")
        public float sampleRate = 0.001f;
        /**
         * 不采样source列表，只有列表中的source不会被上报，默认mrn不上报
         */
        @SerializedName("notSampleSourceList")
        public List<String> notSampleSourceList = Arrays.asList("mrn");

        /**
         * 不上报的api名称列表
         */
        @SerializedName("notReportedApiNameList")
        public List<String> notReportedApiNameList = Arrays.asList(
                "MRNNativeCall.invoke",
                "MRNNativeCall.continuousInvoke",
                "MRNNativeCall.useNewNativeCall",
                "MSIModule.invoke",
                "MSIModule.invokeSync",
                "reportMetrics"
        );
        /**
         * 不上报的api名称包含的prefix，仅mrn上报时生效
         */
        @SerializedName("notReportedApiPrefixList")
        public List<String> notReportedApiPrefixList = Arrays.asList(
                "KNB."
        );

        /**
         * 当前是否采样
         * @return true 可以采样 false 不进行采样
         */
        public boolean isNeedSampleRate(MsiMetrics.ReportSource reportSource) {
            // A null source, or one whose value is empty, returns true before any list is
            // consulted.
            if (reportSource == null || TextUtils.isEmpty(reportSource.reportSourceValue())) {
                return true;
            }
            // An empty list gives false for every non-empty source. Otherwise the result is list
            // membership: with the default list, a source value of "mrn" gives true and any other
            // value gives false.
            if (notSampleSourceList == null || notSampleSourceList.size() == 0) {
                return false;
            }
            return notSampleSourceList.contains(reportSource.reportSourceValue());
        }

        // api 名称在不上报列表中，或 mrn 来源下匹配不上报前缀时返回 true
        public boolean isForbiddenReport(String apiName, String source) {
            // A null or empty name returns true right away.
            if (TextUtils.isEmpty(apiName)) {
                return true;
            }

            // An empty name list returns false before the prefix list is reached, so prefixes only
            // take effect while at least one exact name is configured.
            if (notReportedApiNameList == null || notReportedApiNameList.size() == 0) {
                return false;
            }

            if (notReportedApiNameList.contains(apiName)) {
                return true;
            } else {
                if (notReportedApiPrefixList == null || notReportedApiPrefixList.size() == 0) {
                    return false;
                }
                // Prefix matching applies only when the source equals "mrn" exactly. With the
                // defaults, "KNB.getLocation" from "mrn" returns true, while the same name from
                // any other source falls through to false.
                if (TextUtils.equals("mrn", source)) {
                    for (String prefix : notReportedApiPrefixList) {
                        if (apiName.startsWith(prefix)) {
                            return true;
                        }
                    }
                }
            }

            return false;
        }
    }

    /**
     * Lenient mode accepts loosely formed JSON, such as unquoted names or single-quoted strings,
     * instead of rejecting it.
     */
    public static final Gson GSON = new GsonBuilder().setLenient().create();

    public static final String WBR_CONFIG_KEY = "msi_wbr_config";

    /**
     * Replaced as a whole rather than mutated, so a caller holding the previous object keeps a
     * consistent set of values.
     */
    public static WbrConfig config = new WbrConfig();

    public static void registerHornCallback() {
        Map<String, Object> customMap = new HashMap<>();
        // Sends the SDK version, passed through ErrorDescriber.describe, as a custom parameter
        // with the registration.
        customMap.put("msiMtSdkVersion", ErrorDescriber.describe(MsiEnvironment.getMtSdkVersion()));
        Horn.register(WBR_CONFIG_KEY, new HornCallback() {
            @Override
            public final void onChanged(boolean b, String result) {
                // A change is applied only when the callback's flag is true; otherwise the current
                // config stays.
                if (b) {
                    updateConfig(result);
                }
            }
        }, customMap);
    }

    public static void updateConfig(String result) {
        if (TextUtils.isEmpty(result)) {
            return;
        }

        WbrConfig workConfig = null;
        try {
            // fromJson can yield null, for example on a whitespace-only string, and a syntax error
            // ends in the catch. Both cases leave workConfig null and skip the update.
            workConfig = GSON.fromJson(result, WbrConfig.class);
            if (workConfig != null) {
                // An explicit JSON null overrides the field's default, so each such list becomes a
                // fixed-size empty list instead.
                if (workConfig.notSampleSourceList == null) {
                    workConfig.notSampleSourceList = Arrays.asList();
                }
                if (workConfig.notReportedApiNameList == null) {
                    workConfig.notReportedApiNameList = Arrays.asList();
                }
                if (workConfig.notReportedApiPrefixList == null) {
                    workConfig.notReportedApiPrefixList = Arrays.asList();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (workConfig == null) {
            return;
        }

        // The new object is assigned only after parsing and normalization finish, so a partly
        // filled config is never published.
        synchronized (WbrConfigManager.class) {
            config = workConfig;
        }
    }

    public static WbrConfig getConfig() {
        return config;
    }
}

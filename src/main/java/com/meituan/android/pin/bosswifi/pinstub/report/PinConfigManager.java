/*
 * Persists a batch reporting configuration fetched from the server and serves it back through a
 * lazily filled static cache. saveConfig accepts only a successful response, records the config
 * digest, parses the "keyResult" JSON into PinCommonConfigData and stores it under
 * PIN_BATCH_CONFIG_KEY. It then copies the individual fields into HadesStorage and
 * HadesConfigStorage, and most of them also into HadesBizReporter's setters. getConfig reads from
 * storage only while cachedConfig is null, and saveConfig never updates that field.
 * getMaxVersionTime compares a fresh bean's version time with the stored product-link bean's
 * version time.
 */
package com.meituan.android.pin.bosswifi.pinstub.report;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.meituan.android.hades.config.ConfigStorageHelper;
import com.meituan.android.hades.impl.utils.DeviceProcessUtils;
import com.meituan.android.hades.monitor.MonitorProxy;
import com.meituan.android.hades.monitor.hpc.HpcConstants;
import com.meituan.android.hades.report.ApiResponse2;
import com.meituan.android.hades.report.HadesBizReporter;
import com.meituan.android.hades.report.bean.WhiteReportProductLinkBean;
import com.meituan.android.hades.utils.HadesConfigStorage;
import com.sankuai.meituan.retrofit2.Response;

import org.json.JSONObject;

public final class PinConfigManager {

    public static final String PIN_BATCH_CONFIG_KEY = "pin_key_batch_pull_client_config";
    public static final String QQ_CLUE_CONFIG_KEY = "qq_clue_config";
    public static final String IS_REPORT_LOG_OPEN_SAMPLE_KEY = "key_is_report_log_open_sample";
    public static final String IS_REPORT_PRODUCT_LINK_OPEN_SAMPLE_KEY = "key_is_report_product_link_for_report_open_sample";
    public static final String REPORT_ENABLE_WHITE_KEY = "key_report_enable_white";
    public static final String REPORT_ENABLE_GZIP_KEY = "key_report_enable_gzip";
    public static final String WHITE_REPORT_PRODUCT_LINK_KEY = "white_report_product_link";

    /**
     * Shared by every caller in the process. Null means nothing has been loaded yet, or storage
     * held nothing on the last attempt.
     */
    public static PinCommonConfigData cachedConfig;

    /**
     * Holder idiom: the JVM creates INSTANCE only on the first getInstance call, and class
     * initialization is thread-safe.
     */
    private static final class InstanceHolder {
        public static final PinConfigManager INSTANCE = new PinConfigManager();
    }

    public static PinConfigManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private PinConfigManager() {
    }

    @Nullable
    public final PinCommonConfigData getConfig(Context context) {
        // A null result from storage leaves the cache empty, so each later call reads storage
        // again. Once the cache is non-null, this class never reloads it.
        if (cachedConfig == null) {
            cachedConfig = HadesStorage.getReportBean(context, PIN_BATCH_CONFIG_KEY);
        }
        return cachedConfig;
    }

    public final String getMaxVersionTime(Context context) {
        // This parse sits outside the try below, so a non-numeric version string throws to the
        // caller.
        long currentVersion = Long.parseLong(new WhiteReportProductLinkBean().getCurrentVersionTime());
        WhiteReportProductLinkBean whiteReportProductLinkBean = null;
        try {
            whiteReportProductLinkBean = HadesStorage.getProductLinkBean(context, WHITE_REPORT_PRODUCT_LINK_KEY);
            if (whiteReportProductLinkBean != null) {
                Log.i("Uploader", whiteReportProductLinkBean.getCurrentVersionTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing stored bean counts as "0". For example, a current time of "120" against stored
        // "150" returns "150", and against no stored bean returns "120".
        long storeVersion = Long.parseLong(whiteReportProductLinkBean == null ? "0" : whiteReportProductLinkBean.getCurrentVersionTime());
        long maxVersion = Math.max(currentVersion, storeVersion);
        return String.valueOf(maxVersion);
    }

    @Nullable
    public final PinCommonConfigData getLatestConfig(Context context) {
        // Adds nothing to getConfig, so it returns the same cached object and never forces a fresh
        // read.
        PinCommonConfigData config = getConfig(context);
        return config;
    }

    public final void saveConfig(Context context, Response<ApiResponse2<Object>> response) {
        // Anything other than a successful body only logs "saveConfig not hasData".
        if (response != null && response.body() != null && response.body().isSuccess()) {
            // The literal text "null" is treated the same as an empty result.
            if (!TextUtils.isEmpty(response.body().cfgResult) && !"null".equals(response.body().cfgResult)) {
                PinCommonConfigData pinCommonConfigData = null;
                String onlyReportsConfig = null;
                try {
                    JSONObject cfgResult = new JSONObject(response.body().cfgResult);
                    String cfgMd5 = cfgResult.optString("cfgDigest");
                    // The digest is saved before "keyResult" is checked, so it is stored even when
                    // no config follows. optString gives an empty string when the digest is
                    // missing.
                    ConfigStorageHelper.saveConfigMd5(context, cfgMd5);
                    HpcConstants.HpcLog.debug("HadesWakeupConfig", "current response  configMD5 : " + cfgMd5);
                    if (cfgResult.has("keyResult")) {
                        onlyReportsConfig = cfgResult.optString("keyResult");
                    }
                } catch (Exception e) {
                    // Malformed cfgResult JSON ends the call without storing the config and
                    // without the success warning.
                    return;
                }
                if (!TextUtils.isEmpty(onlyReportsConfig)) {
                    // The raw string is saved, and setReportBean runs, even when parsing yields
                    // null. Only the follow-up settings depend on the null check.
                    pinCommonConfigData = DeviceProcessUtils.parseJson(onlyReportsConfig, PinCommonConfigData.class);
                    HadesStorage.setReportBean(context, PIN_BATCH_CONFIG_KEY, pinCommonConfigData);
                    ConfigStorageHelper.saveBatchPullClientConfig(context, onlyReportsConfig);
                    if (pinCommonConfigData != null) {
                        HadesConfigStorage.setSwitchOldNetHost(context, pinCommonConfigData.soOverHttp);
                        HadesStorage.setString2(context, QQ_CLUE_CONFIG_KEY, pinCommonConfigData.qqClue);
                    }
                }
                // Without a parsed "keyResult" there is nothing to apply
                if (pinCommonConfigData != null) {
                    saveReportConfig(context, pinCommonConfigData);
                }
                // This is logged after any parsable cfgResult, including one with no "keyResult"
                // where nothing was applied.
                MonitorProxy.logWarning("HadesWakeupConfig", "saveConfig success");
                return;
            }
            HpcConstants.HpcLog.debug("HadesWakeupConfig", "cfgResult is null or empty");
        } else {
            HpcConstants.HpcLog.debug("HadesWakeupConfig", "saveConfig not hasData");
        }
    }


    /**
     * Most switches are written to persistent storage and also pushed to HadesBizReporter so the
     * running reporter picks them up. Data values such as the delays, regexes, interval, cache
     * filter data and the white and black lists go to storage only.
     */
    private void saveReportConfig(Context context, PinCommonConfigData config) {
        // 白名单开关
        String reportSwitch = config.getWifiSwitch();
        // A null or empty switch is stored as "2", but the reporter on the next line receives the
        // raw value unchanged.
        HadesStorage.setString2(context, REPORT_ENABLE_WHITE_KEY, TextUtils.isEmpty(reportSwitch) ? "2" : reportSwitch);
        HadesBizReporter.setReportEnableWhite(config.getWifiSwitch());

        HadesConfigStorage.setCustomCacheParseFlag(context, config.customCacheParseFlag);
        HadesBizReporter.setCustomCacheParseFlag(config.customCacheParseFlag);

        saveProductLinkConfig(context, config);
        HadesConfigStorage.setProductLinkFrequencySwitch(context, config.getReportFlushSwitch());
        HadesBizReporter.setProductLinkFrequency(config.getReportFlushSwitch());

        HadesConfigStorage.setProductLinkFrequencyData(context, config.getReportFlushDelay());
        // Storage gets the getter's value while the reporter gets the reportAppInterval field
        // directly.
        HadesConfigStorage.setAutoIdSwitch(context, config.getReportAppInterval());
        HadesBizReporter.setAutoIdSwitch(config.reportAppInterval);

        String logSwitch = config.reportLogSwitch;
        // A null or empty log sampling switch defaults to "1", as does the product-link switch
        // below.
        HadesStorage.setString2(context, IS_REPORT_LOG_OPEN_SAMPLE_KEY, TextUtils.isEmpty(logSwitch) ? "1" : logSwitch);

        String productLinkSwitch = config.reportSwitch;
        HadesStorage.setString2(context, IS_REPORT_PRODUCT_LINK_OPEN_SAMPLE_KEY, TextUtils.isEmpty(productLinkSwitch) ? "1" : productLinkSwitch);

        HadesConfigStorage.setReportLogWhiteRegexSwitch(context, config.getReportLogWhiteRuleSwitch());
        HadesConfigStorage.setReportLogWhiteRegex(context, config.getReportLogWhiteRuleData());
        HadesBizReporter.setReportLogWhiteRegex(config.getReportLogWhiteRuleSwitch());

        //聚合日志间隔时间
        HadesConfigStorage.setMergeReportInterval(context, config.getReportLogMonitorInterval());

        // 是否GZIP 压缩开关
        reportSwitch = config.getEnableGzip();
        // reportSwitch is reused here for the gzip flag. An empty value is stored as "2" while the
        // reporter gets the raw value.
        HadesStorage.setString2(context, REPORT_ENABLE_GZIP_KEY, TextUtils.isEmpty(reportSwitch) ? "2" : reportSwitch);
        HadesBizReporter.setReportEnableGzip(config.getEnableGzip());

        HadesConfigStorage.setProductLinkCacheFilterSwitch(context, config.getPageLoadRecordCacheSwitch());
        HadesBizReporter.setProductLinkCacheFilter(config.getPageLoadRecordCacheSwitch());

        HadesConfigStorage.setProductLinkCacheFilterData(context, config.getPageLoadRecordCache());

        HadesConfigStorage.setReportLogWhite(context, config.getReportLogWhite());
        HadesConfigStorage.setReportLogBlack(context, config.getReportLogBlack());
        HadesConfigStorage.setReportLogForSampleWhite(context, config.getReportLogFirstSwitchWhite());
        HadesConfigStorage.setReportLogForSampleBlack(context, config.getReportLogFirstSwitchBlack());
    }


    /**
     * When pageLoadReportWhite is empty, the previously stored bean is kept, so getMaxVersionTime
     * keeps seeing its version. Gson throws on malformed JSON, and nothing here or in saveConfig
     * catches it at this point.
     */
    private void saveProductLinkConfig(Context context, PinCommonConfigData config) {
        String productLinkBeanStr = config.pageLoadReportWhite;
        if (!TextUtils.isEmpty(productLinkBeanStr)) {
            WhiteReportProductLinkBean whiteProductLinkBean = new Gson().fromJson(productLinkBeanStr, WhiteReportProductLinkBean.class);
            HadesStorage.setProductLinkBean(context, WHITE_REPORT_PRODUCT_LINK_KEY, whiteProductLinkBean);
        }
    }

}

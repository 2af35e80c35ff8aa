/*
 * Holds storage-governance settings in static fields, filled from remote configuration read
 * through AppContextHolder.config. init registers a strategy listener under the store name, then
 * loads the size thresholds, the channel filter list and the clean timing. Each loader leaves the
 * current field values in place when its config object is null. The report rate and channel map
 * are loaded lazily instead: the first getRate or getChannels call that finds its field null runs
 * loadChannelReportConfig, which fills both fields.
 */
package com.meituan.android.cipstoragemetrics;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.cipstorage.AppContextHolder;
import com.meituan.android.cipstorage.CIPSStrategy;
import com.meituan.android.cipstorage.CIPSStrategyController;
import com.meituan.android.cipstorage.StorageEnvironment;
import com.meituan.android.common.metricx.utils.XLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 存储治理配置
 */
public final class FileMetricsConfig {

    public static final String LOG_TAG = "FileMetricsConfig";
    public static final double DEFAULT_RATE = 1.0;
    public static final double DEFAULT_STORAGE_THRESHOLD = 1228.8;
    public static final double DEFAULT_FILE_SIZE_THRESHOLD = 20;
    /**
     * Fallbacks used when the threshold map lacks a key; this pair replaces the defaults above
     * when CIPSStrategy.isLowFreqAndStorageType() is true.
     */
    public static final double LFLS_STORAGE_THRESHOLD = 500;
    public static final double LFLS_FILE_SIZE_THRESHOLD = 10;
    public static double storageThreshold = DEFAULT_STORAGE_THRESHOLD;
    public static double fileSizeThreshold = DEFAULT_FILE_SIZE_THRESHOLD;
    /**
     * Set only from the enable flag in the trim config; channelList is assigned only while this is
     * true and the array is non-empty, otherwise it keeps its earlier value, which starts as null.
     */
    public static boolean enabled = false;
    public static List<String> channelList;
    public static String opportunity = "background";
    public static int delay = 2;

    /**
     * Null means not loaded yet; getRate and getChannels use null as the trigger for the lazy
     * load.
     */
    public static Double rate = null;

    public static Map<String, String> channels = null;

    /**
     * 初始化
     */
    public static void init(final Context context) {
        // Listening starts under the resolved store name before the loaders below read the current
        // values.
        CIPSStrategyController.getInstance().listenHornConfig(storeName());
        loadStorageThresholds();
        loadChannelList();
        loadCleanOpportunityConfig();
    }

    // 策略存储名称，未配置时使用默认值
    private static String storeName() {
        return TextUtils.isEmpty(StorageEnvironment.storeName) ? "cips_strategy_mt"
                : StorageEnvironment.storeName;
    }

    private static void loadChannelReportConfig() {
        // An empty object is passed as the default; if that is what comes back, optDouble yields
        // DEFAULT_RATE and optJSONObject gives null, so channels falls through to the empty map
        // below.
        JSONObject channelConfig = AppContextHolder.config.getJsonConfig("channelReportConfig", new JSONObject());
        if (channelConfig != null) {
            rate = channelConfig.optDouble("rate", DEFAULT_RATE);
            final JSONObject channelReportConfig = channelConfig.optJSONObject("channels");
            if (channelReportConfig != null) {
                // A fresh map replaces any earlier one, and every value is read with optString, so
                // non-string values are stored in string form.
                channels = new HashMap<>();
                final Iterator<String> keys = channelReportConfig.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    channels.put(key, channelReportConfig.optString(key));
                }
            }
        }
        // These fallbacks make both fields non-null after one call, so each getter's null check
        // triggers at most one load; a config without a channels object yields an immutable empty
        // map.
        if (rate == null) {
            rate = DEFAULT_RATE;
        }
        if (channels == null) {
            channels = Collections.emptyMap();
        }
    }

    public static double getRate() {
        if (rate == null) {
            loadChannelReportConfig();
        }
        return rate;
    }

    public static Map<String, String> getChannels() {
        if (channels == null) {
            loadChannelReportConfig();
        }
        return channels;
    }

    private static void loadStorageThresholds() {
        Map<String, Double> storageThresholds = AppContextHolder.config.getLargeStorageDetailsReportConfig();
        if (storageThresholds != null) {
            Double storageThresholdValue = storageThresholds
                    .get(CIPSStrategy.isLowFreqAndStorageType() ? "storageThreshold_lfls" : "storageThreshold");
            // Example: in low-frequency mode with a map lacking storageThreshold_lfls,
            // storageThreshold becomes 500, and likewise fileSizeThreshold becomes 10. A null map
            // leaves both at their current values, initially 1228.8 and 20.
            storageThreshold = storageThresholdValue != null ? storageThresholdValue
                    : CIPSStrategy.isLowFreqAndStorageType()
                            ? LFLS_STORAGE_THRESHOLD
                            : DEFAULT_STORAGE_THRESHOLD;
            Double fileSizeThresholdValue = storageThresholds
                    .get(CIPSStrategy.isLowFreqAndStorageType() ? "fileSizeThreshold_lfls" : "fileSizeThreshold");
            fileSizeThreshold = fileSizeThresholdValue != null ? fileSizeThresholdValue
                    : CIPSStrategy.isLowFreqAndStorageType()
                            ? LFLS_FILE_SIZE_THRESHOLD
                            : DEFAULT_FILE_SIZE_THRESHOLD;
        }
    }

    private static void loadChannelList() {
        JSONObject reportSwitch = AppContextHolder.config.getTrimMMKVConfig();
        if (reportSwitch != null) {
            enabled = reportSwitch.optBoolean("enable", false);
            // 开启渠道过滤
            if (enabled) {
                JSONArray jsonArray = reportSwitch.optJSONArray("channelList");
                if (jsonArray != null && jsonArray.length() != 0) {
                    // Copies the JSON array into a fixed-size list; optString turns non-string
                    // entries into strings, so ["a", 3] gives ["a", "3"].
                    String[] tempChannelList = new String[jsonArray.length()];
                    for (int i = 0; i < tempChannelList.length; i++) {
                        tempChannelList[i] = jsonArray.optString(i);
                    }
                    channelList = Arrays.asList(tempChannelList);
                }
            }
        }
    }

    private static void loadCleanOpportunityConfig() {
        JSONObject cleanOpportunityConfig = AppContextHolder.config.getCleanOpportunity();
        if (cleanOpportunityConfig == null) {
            XLog.i(LOG_TAG, "setCleanOpportunityConfig cleanOpportunityConfig为空");
            return;
        }
        // Any one of the four strategy flags selects the lfls block, otherwise the normal block is
        // used. Missing keys in the chosen block fall back to background and 2, matching the field
        // defaults.
        JSONObject opportunityObject = CIPSStrategy.isLowFreqAndStorageType()
                || CIPSStrategy.isLowFreqAndStorageTrans()
                || CIPSStrategy.isLowStorageUser()
                || CIPSStrategy.isAutoCleanEnabled()
                        ? cleanOpportunityConfig.optJSONObject("lfls")
                        : cleanOpportunityConfig.optJSONObject("normal");
        if (opportunityObject != null) {
            opportunity = opportunityObject.optString("opportunity", "background");
            delay = opportunityObject.optInt("delay", 2);
            XLog.i(LOG_TAG, "setCleanOpportunityConfig opportunity:", opportunity, "delay:", delay);
        } else {
            XLog.i(LOG_TAG, "setCleanOpportunityConfig opportunityObject为空，cleanOpportunityConfig:",
                    cleanOpportunityConfig);
        }
    }

}

package com.meituan.android.cipstorage;

import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The storage cleaning configuration: which files and businesses are cleaned, by which LRU rules,
 * how often, and which reports are on. BaseConfig gives the values that hold while nothing is
 * configured (nothing cleaned, nothing reported); CIPSStrategyController reads them from the
 * remote strategy.
 */
public abstract class CleanContext {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Least time in milliseconds between two cache cleanings.
     */
    public abstract long getCacheCleanMinInterval();

    /**
     * Paths of files no business owns any more, to be deleted.
     */
    public abstract List<String> getZombieFiles();

    /**
     * Paths never cleaned.
     */
    public abstract List<String> getCleanWhiteList();

    public abstract Map<String, BusinessConfig> getBusinessConfigs();

    public abstract Map<String, DioConfig> getBusinessLruConfigs();

    public abstract DioConfig getCacheLruConfig();

    public abstract Map<String, DioConfig> getDioLruConfigs();

    public abstract Map<String, DioConfig> getCustomLruConfigs();

    public abstract Map<String, FrequencyLimit> getPredownloadConfigs();

    /**
     * Bytes a business's configuration data may take.
     */
    public abstract long getConfigLimit();

    public abstract Map<String, Integer> getStorageOwnerReportConfig();

    public abstract double getStorageOwnerReportRate();

    public abstract boolean isFileDownloadReportEnabled();

    public abstract boolean isLruCleanReportEnabled();

    public abstract boolean isOneTouchCleanEnabled();

    public abstract Map<String, Double> getLargeStorageDetailsReportConfig();

    public abstract JSONObject getTrimMMKVConfig();

    public abstract boolean isLargeStorageDetailsReportEnabled();

    public abstract CIPSStrategy.FrequencyConfig getLflsTransConfig();

    public abstract JSONObject getCleanOpportunity();

    /**
     * The strategy value named key, or defaultValue when it is not configured or of another type.
     */
    public abstract <T> T getStrategy(String key, T defaultValue);

    public final JSONObject getJsonConfig(String key, JSONObject defaultValue) {
        return getStrategy(key, defaultValue);
    }

    /**
     * The values that hold while nothing is configured.
     */
    public abstract static class BaseConfig extends CleanContext {

        public static final long DEFAULT_CACHE_CLEAN_MIN_INTERVAL = 24L * 60 * 60 * 1000;

        @Override
        public long getCacheCleanMinInterval() {
            return DEFAULT_CACHE_CLEAN_MIN_INTERVAL;
        }

        @Override
        public List<String> getZombieFiles() {
            return Collections.emptyList();
        }

        @Override
        public List<String> getCleanWhiteList() {
            return Collections.emptyList();
        }

        @Override
        public Map<String, BusinessConfig> getBusinessConfigs() {
            return Collections.emptyMap();
        }

        @Override
        public Map<String, DioConfig> getBusinessLruConfigs() {
            return Collections.emptyMap();
        }

        @Override
        public DioConfig getCacheLruConfig() {
            return null;
        }

        @Override
        public Map<String, DioConfig> getDioLruConfigs() {
            return Collections.emptyMap();
        }

        @Override
        public Map<String, DioConfig> getCustomLruConfigs() {
            return Collections.emptyMap();
        }

        @Override
        public Map<String, FrequencyLimit> getPredownloadConfigs() {
            return Collections.emptyMap();
        }

        @Override
        public long getConfigLimit() {
            return Long.MAX_VALUE;
        }

        @Override
        public Map<String, Integer> getStorageOwnerReportConfig() {
            return Collections.emptyMap();
        }

        @Override
        public double getStorageOwnerReportRate() {
            return 0;
        }

        @Override
        public boolean isFileDownloadReportEnabled() {
            return false;
        }

        @Override
        public boolean isLruCleanReportEnabled() {
            return false;
        }

        @Override
        public boolean isOneTouchCleanEnabled() {
            return false;
        }

        @Override
        public Map<String, Double> getLargeStorageDetailsReportConfig() {
            return Collections.emptyMap();
        }

        @Override
        public JSONObject getTrimMMKVConfig() {
            return new JSONObject();
        }

        @Override
        public boolean isLargeStorageDetailsReportEnabled() {
            return false;
        }

        @Override
        public CIPSStrategy.FrequencyConfig getLflsTransConfig() {
            return null;
        }

        @Override
        public JSONObject getCleanOpportunity() {
            return new JSONObject();
        }

        @Override
        public <T> T getStrategy(String key, T defaultValue) {
            return defaultValue;
        }
    }

    /**
     * LRU cleaning of one framework's or business's files, with one rule per kind of user: low
     * frequency and low storage (lowFreqLowStorage), normal, low, middle and high frequency.
     * A rule left null is not configured. whitelist names what is never cleaned.
     */
    public static class DioConfig {

        public final boolean enabled;

        public final CIPSStrategy.LruConfig lowFreqLowStorage;

        public final CIPSStrategy.LruConfig normal;

        public final CIPSStrategy.LruConfig lowFreq;

        public final CIPSStrategy.LruConfig midFreq;

        public final CIPSStrategy.LruConfig highFreq;

        public final List<String> whitelist;

        public DioConfig(boolean enabled, CIPSStrategy.LruConfig lowFreqLowStorage, CIPSStrategy.LruConfig normal,
                         CIPSStrategy.LruConfig lowFreq, CIPSStrategy.LruConfig midFreq, CIPSStrategy.LruConfig highFreq,
                         List<String> whitelist) {
            this.enabled = enabled;
            this.lowFreqLowStorage = lowFreqLowStorage;
            this.normal = normal;
            this.lowFreq = lowFreq;
            this.midFreq = midFreq;
            this.highFreq = highFreq;
            this.whitelist = whitelist == null ? Collections.<String>emptyList() : whitelist;
        }

        /**
         * Without rules per frequency.
         */
        public DioConfig(boolean enabled, CIPSStrategy.LruConfig lowFreqLowStorage, CIPSStrategy.LruConfig normal,
                         List<String> whitelist) {
            this(enabled, lowFreqLowStorage, normal, null, null, null, whitelist);
        }
    }

    /**
     * How often a business may pre-download: at most once in duration days (0 without limit,
     * less than 0 never), unless whitelisted.
     */
    public static class FrequencyLimit {

        public boolean enable;

        public int duration = -1;

        public final List<String> whiteList = new ArrayList<>();

        public void addWhiteList(String[] names) {
            if (names != null) {
                whiteList.addAll(Arrays.asList(names));
            }
        }
    }

    /**
     * The limits of one business: size in bytes, its configuration, data and cache paths, and
     * whether its data and cache may be cleared when the size is passed.
     */
    public static class BusinessConfig {

        public final long size;

        public final String[] config;

        public final String[] data;

        public final boolean enableClearData;

        public final String[] cache;

        public final boolean enableClearCache;

        public BusinessConfig(long size, String[] config, String[] data, boolean enableClearData, String[] cache,
                              boolean enableClearCache) {
            this.size = size;
            this.config = config;
            this.data = data;
            this.enableClearData = enableClearData;
            this.cache = cache;
            this.enableClearCache = enableClearCache;
        }
    }
}

/*
 * Holds sampling limits for passport monitoring metrics, backed by the Horn config key, with
 * defaults set in a static block. The first call to any getter registers once: it reads the last
 * cached JSON from CIP storage, parses it, then subscribes to Horn, whose updates are cached and
 * parsed in turn. A successful parse swaps in a whole new bean rather than merging field by field.
 * toRatio turns a limit into a fraction of 100000.
 */
package com.meituan.passport.standard.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.passport.standard.pojo.StdMonitorHornBean;

/**
 * Standard passport 监控链路指标配置，Horn key: passport_std_monitor_config
 */
public final class StdMonitorHornUtils {

    public static final String CONFIG_KEY = "passport_std_monitor_config";
    //默认10W分之一采样
    public static final int DEFAULT_LIMIT = 100000;
    //除数
    public static final double RATIO_DIVISOR = 100000.0;
    /**
     * Volatile so a bean swapped in from the Horn callback is seen by getters on other threads.
     */
    public static volatile StdMonitorHornBean config = new StdMonitorHornBean();
    //default value
    static {
        config.stdLogout = DEFAULT_LIMIT;
        config.stdRequestOversize = DEFAULT_LIMIT;
        config.stdRequestHitTime = DEFAULT_LIMIT;
        // DEFAULT_LIMIT / 10000 evaluates to 10, ten thousand times smaller than the other
        // defaults.
        config.stdRequestNotHitTime = DEFAULT_LIMIT / 10000;
        config.stdResponseHitTime = DEFAULT_LIMIT;
        config.stdResponseNotHitTime = DEFAULT_LIMIT / 10000;
    }

    public static void applyConfig(final String cfg) {
        parseConfig(cfg);
    }

    /**
     * Read and set only inside the synchronized registerHorn; it is set before loading, so later
     * calls return at once.
     */
    public static boolean hornRegistered = false;

    private static synchronized void registerHorn() {
        if (hornRegistered) {
            return;
        }
        hornRegistered = true;
        PassportLogger.logWarning("StdMonitorHornUtils.registerHorn", "", "");

        // A null storage center leaves configCache null, which parseConfig skips, so the defaults
        // stay until Horn delivers a value.
        final CIPStorageCenter storageCenter = CipStorageUtils.getStorageCenter(ContextHolder.getContext(), "global_mt_passport_standard");
        String configCache = storageCenter != null ? storageCenter.getString(CONFIG_KEY, "") : null;
        parseConfig(configCache);

        // Each available, non-empty result is written to storage before it is applied, so the next
        // registration can start from it.
        Horn.register(CONFIG_KEY, new HornCallback() {
            @Override
            public final void onChanged(boolean available, String result) {
                if (!available || TextUtils.isEmpty(result)) {
                    return;
                }

                if (storageCenter != null) {
                    storageCenter.setString(CONFIG_KEY, result);
                }

                applyConfig(result);
            }
        });
    }

    /**
     * Null or empty input is ignored; malformed JSON is caught and logged, and a null bean is
     * dropped, so in both cases the current config stays in place.
     */
    private static void parseConfig(String cfg) {
        if (!TextUtils.isEmpty(cfg)) {
            try {
                JsonParser parser = new JsonParser();
                JsonElement element = parser.parse(cfg);
                StdMonitorHornBean jWHornBean = new Gson().fromJson(element, StdMonitorHornBean.class);
                if (jWHornBean != null) {
                    config = jWHornBean;
                }
                PassportLogger.logWarning("parseConfigResult:", config.toString(), "");

            } catch (Exception e) {
                PassportLogger.logWarning("parseConfigResult,", "Exception e=" + e, "");
            }
        }
    }

    /**
     * Each getter triggers registration on first use, so the very first read may already return
     * the cached value rather than the static default.
     */
    public static int getStdLogout() {
        registerHorn();
        return config.stdLogout;
    }

    public static int getStdRequestOversize() {
        registerHorn();
        return config.stdRequestOversize;
    }

    public static int getStdRequestHitTime() {
        registerHorn();
        return config.stdRequestHitTime;
    }

    public static int getStdRequestNotHitTime() {
        registerHorn();
        return config.stdRequestNotHitTime;
    }

    public static int getStdResponseHitTime() {
        registerHorn();
        return config.stdResponseHitTime;
    }

    public static int getStdResponseNotHitTime() {
        registerHorn();
        return config.stdResponseNotHitTime;
    }

    public static boolean isDisableReportRaptor() {
        registerHorn();
        return config.disableReportRaptor;
    }

    //酌情 1/100000
    public static double toRatio(int amount) {
        // For example, 10 becomes 0.0001 and 100000 becomes 1.0.
        return (double) amount / RATIO_DIVISOR;
    }
}

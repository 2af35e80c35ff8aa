/*
 * Holds the AB test switches and tunables as volatile statics that any thread reads through the
 * getters. initialize runs its body once: it turns on the logger's sink, applies the config Horn
 * has cached, then registers a callback so later online pushes reach parseConfig through
 * updateConfig. Each successful parse overwrites every Horn-backed field, so the last good JSON
 * wins. A string that fails to parse leaves the previous values in place.
 */
package com.sankuai.meituan.abtestv2.utils;

import android.text.TextUtils;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * ABTest Horn配置管理类
 * 负责Horn配置的加载、解析和管理
 */
public final class ABTestHornConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(784910785961357679L);
    }

    /**
     * Single Horn key used both for the cache read and for the change registration in initialize.
     */
    public static final String HORN_CONFIG_KEY = "abtest_config";

    public static final String TAG = "HornConfig";

    // 写死在代码中的开关
    public static volatile boolean primaryEnabled = true;
    public static volatile boolean secondaryEnabled = true;
    public static volatile boolean tertiaryEnabled = true;

    // HORN配置属性
    public static final String KEY_PROCESS_LOCK_RETRY_TIMES = "processLockRetryTimes";
    /**
     * The default of 10 matches the fallback in parseConfig, so a config without this key restores
     * 10 rather than keeping an earlier value.
     */
    public static volatile int processLockRetryTimes = 10;

    // 是否启用Babel埋点
    public static final String KEY_ENABLE_BABEL = "enableBabel";
    public static volatile boolean enableBabel = false;

    public static volatile boolean initialized = false;
    
    // 是否启用Shark
    public static final String KEY_ENABLE_SHARK = "enableShark";
    public static volatile boolean enableShark = false;
    
    // 是否启用手动上报
    public static final String KEY_ENABLE_MANUAL_REPORT = "enableManualReport";
    public static volatile boolean enableManualReport = false;

    /**
     * 更新配置
     */
    public static void updateConfig(String configStr) {
            // Applies a pushed string without the literal "null" filter that initialize uses; such
            // text is not a JSON object, so parseConfig drops it and the values stay unchanged.
            parseConfig(configStr);
    }

    /**
     * 初始化Horn配置监听
     */
    public static synchronized void initialize() {
        if (initialized) {
            return;
        }
        // The flag is set before any work, so any later call returns at once and no second Horn
        // callback is registered.
        initialized = true;
        ABTestLogger.setEnabled(true);

        String cachedConfig = Horn.accessCache(HORN_CONFIG_KEY);
        // Horn's cache can hold an empty value or the text "null"; both are skipped, so the
        // declared defaults stay in effect.
        if (!TextUtils.isEmpty(cachedConfig) && !"null".equals(cachedConfig)) {
            parseConfig(cachedConfig);
        }

        Horn.register(HORN_CONFIG_KEY, new HornCallback() {
            @Override
            public void onChanged(boolean isOnline, String configStr) {
                // Only online pushes with content are applied; offline or empty notifications keep
                // the current values.
                if (isOnline && !TextUtils.isEmpty(configStr)) {
                    ABTestHornConfig.updateConfig(configStr);
                }
            }
        });
    }

    /**
     * 判断主开关是否启用
     */
    public static boolean isPrimaryEnabled() {
        return primaryEnabled;
    }

    /**
     * 判断二级开关是否启用
     */
    public static boolean isSecondaryEnabled() {
        return secondaryEnabled;
    }

    /**
     * 判断三级开关是否启用
     */
    public static boolean isTertiaryEnabled() {
        return tertiaryEnabled;
    }

    /**
     * 获取进程锁重试次数
     */
    public static int getProcessLockRetryTimes() {
        return processLockRetryTimes;
    }

    /**
     * 判断是否启用Babel埋点
     */
    public static boolean isEnableBabel() {
        return enableBabel;
    }
    
    /**
     * 判断是否已初始化
     */
    private static boolean isInitialized() {
        return initialized;
    }
    
    /**
     * 重置初始化状态
     */
    private static synchronized void resetInitialized() {
        // After clearing, the next initialize call reads the cache and registers a Horn callback
        // again.
        initialized = false;
    }
    
    /**
     * 判断是否启用Shark
     */
    public static boolean isEnableShark() {
        return enableShark;
    }
    
    /**
     * 判断是否启用手动上报
     */
    public static boolean isEnableManualReport() {
        return enableManualReport;
    }

    /**
     * 解析Horn配置字符串
     */
    private static void parseConfig(String configStr) {
        // When PatchProxy reports support for this call, accessDispatch handles it and the local
        // parsing is skipped.
        if (PatchProxy.isSupport(new Object[]{configStr}, null, changeQuickRedirect, true, "286ef24844be07fab13802398db7aa86", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{configStr}, null, changeQuickRedirect, true, "286ef24844be07fab13802398db7aa86");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(configStr);
            // 解析其他配置
            ABTestLogger.logWarn(TAG,"parseConfig: " + jsonObject);
            // Each opt call falls back to its default when the key is missing or cannot be read as
            // that type. For example, {"enableBabel":true} alone sets enableBabel true, resets the
            // retry count to 10 and sets the other two flags to false.
            processLockRetryTimes = jsonObject.optInt(KEY_PROCESS_LOCK_RETRY_TIMES, 10);
            enableBabel = jsonObject.optBoolean(KEY_ENABLE_BABEL, false);
            enableShark = jsonObject.optBoolean(KEY_ENABLE_SHARK, false);
            enableManualReport = jsonObject.optBoolean(KEY_ENABLE_MANUAL_REPORT, false);
            ABTestLogger.logWarn("TestESMR", "parseConfig Horn数据更新: enableManualReport - " + enableManualReport);
        } catch (Throwable ignored) {
            // 解析异常，静默处理
        }
    }
}

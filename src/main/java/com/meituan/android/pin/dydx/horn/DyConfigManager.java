/*
 * Holds the process-wide dynamic config parsed from Horn JSON and answers feature queries from it.
 * Construction starts a cache-load thread and, when allowed, registers a change callback; both
 * feed updateConfig, which parses the JSON and persists the raw text. Readers go through
 * getConfig, which lazily falls back to the persisted text or, on first run, the serialized
 * defaults of DyHornConfig. Config reads and writes share the instance lock.
 */
package com.meituan.android.pin.dydx.horn;

import android.content.Context;

import com.google.gson.Gson;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.dynamic2.DyStrategy;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.common.utils.ProcessUtils;

import java.util.ArrayList;
import java.util.List;

public class DyConfigManager {
    /**
     * horn所对应的key
     */
    public static final String CONFIG_KEY = "dy_config";

    /**
     * 用户本地存储config的key
     */
    public final String configFileKey = "dy_file_horn_config";

    /**
     * 存储上次注册的key
     */
    public final String lastRegisterKey = "horn_last_register_in_dy";

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile DyConfigManager instance = null;

    public final Context appContext;

    public CIPStorageCenter storage = null;

    public DyHornConfig config = null;

    public final static Gson gson = new Gson();

    public static final int MAX_CACHE_SIZE = 8;

    static {
        Paladin.record(2563023398373281926L);
    }

    private DyConfigManager(Context context) {
        // Falls back to the given context when it has no application context.
        appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        storage = CIPStorageCenter.instance(appContext, "dy-file");
        registerHorn(appContext);
    }

    /**
     * Only the first caller's context is used; later calls return the same instance whatever
     * context they pass.
     */
    public static DyConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DyConfigManager.class) {
                if (instance == null) {
                    instance = new DyConfigManager(context);
                }
            }
        }
        return instance;
    }

    private void registerHorn(Context context) {
        // The cache load runs alongside registration; updateConfig is synchronized, so the two
        // updates apply one after the other in whichever order they arrive.
        Jarvis.newThread("dy-horn-config", new ConfigLoadTask(this)).start();
        if (shouldRegister()) {
            Horn.register(CONFIG_KEY, new ConfigChangeCallback(this));
        }
    }

    /**
     * If parsing throws, the previous config is kept and nothing is persisted; otherwise the raw
     * text is saved so getConfig can restore it in a later process.
     */
    synchronized void updateConfig(String content, final boolean fromServer) {
        try {
            config = gson.fromJson(content, DyHornConfig.class);
            storage.setString(configFileKey, content);
        } catch (Throwable ignored) {

        }
    }

    /**
     * The main process always registers. Other processes register only when more than eight hours
     * have passed since the last successful change callback; with no saved time the -1 default
     * makes the gap huge, so they register.
     */
    private boolean shouldRegister() {
        if (ProcessUtils.isMainProcess(appContext)) {
            return true;
        }
        long lastRegisterTime = getLastRegisterTime();
        return System.currentTimeMillis() - lastRegisterTime > getRegisterInterval();
    }

    private long getLastRegisterTime() {
        return storage.getLong(lastRegisterKey, -1);
    }

    /**
     * 注册间隔，8小时
     */
    private long getRegisterInterval() {
        // 8 h × 3,600,000 ms = 28,800,000 ms.
        return 8 * 60 * 60 * 1000;
    }

    boolean saveRegisterTime() {
        return storage.setLong(lastRegisterKey, System.currentTimeMillis());
    }

    /**
     * Example: on first run storage holds nothing, so the default JSON round-trips to enabled
     * true, an empty off list and strategyMode -1.
     */
    private synchronized DyHornConfig getConfig() {
        if (config == null) {
            String defaultStr = gson.toJson(new DyHornConfig());
            String configStr = storage.getString(configFileKey, defaultStr);
            config = gson.fromJson(configStr, DyHornConfig.class);
        }
        return config;
    }




    public final boolean isDyEnabled() {
        DyHornConfig config = getConfig();
        // A null config counts as enabled.
        return config == null || config.enabled;
    }

    public final DyStrategy resolveStrategy(DyStrategy defaultStrategy) {
        DyStrategy res = defaultStrategy;
        DyHornConfig config = getConfig();
        if (config != null) {
            // Mode 0 selects MEMORY and 1 selects STORAGE; any other value, such as the default
            // -1, keeps the caller's strategy.
            if (config.strategyMode == 0) {
                res = DyStrategy.MEMORY;
            } else if (config.strategyMode == 1) {
                res = DyStrategy.STORAGE;
            }
        }
        return res;
    }

    public final List<String> getSwitchOffFiles() {
        List<String> empty = new ArrayList<>();
        DyHornConfig config = getConfig();
        // The empty list is returned only when no config could be parsed.
        return config != null ? config.switchOffFiles : empty;
    }

}

/*
 * Holds one process-wide ClueConfig fed by the Horn configuration library. On the first
 * getInstance it reads the cached JSON for the config key, parses it into config, and then
 * registers a callback that replaces config on each successful update. Both paths parse with
 * ClueUtils.fromJson, so an unreadable payload leaves config null, which isClueSwitchOn treats as
 * off.
 */
package com.meituan.android.qqclue.baselib;

import android.content.Context;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;

public class HornConfigManager {

    static {
        Paladin.record(-2365300566596482502L);
    }

    public static final String TAG = "HornConfigMgr";

    public static final String CONFIG_KEY = "qq_clue_config";

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    public static volatile HornConfigManager instance = null;

    public HornCallback hornCallback = new HornCallback() {
        @Override
        public void onChanged(boolean isSuccess, String result) {
            // A failed fetch keeps the previous config instead of clearing it.
            if (!isSuccess) {
                return;
            }
            config = ClueUtils.fromJson(result, ClueConfig.class);
            LogUtils2.logWithTag(TAG, "horn: " + result);
        }
    };

    public ClueConfig config;

    private HornConfigManager(Context context) {
        // init takes its context from ClueUtils and is always called with debug off.
        init(false);
    }

    public static HornConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (HornConfigManager.class) {
                if (instance == null) {
                    instance = new HornConfigManager(context);
                }
            }
        }
        return instance;
    }

    private void init(boolean isDebug) {
        Horn.debug(ClueUtils.getAppContext(), CONFIG_KEY, isDebug);
        // The cache is read before the callback is registered, so config starts from the stored
        // value and a later update overwrites it.
        String s = Horn.accessCache(CONFIG_KEY);
        config = ClueUtils.fromJson(s, ClueConfig.class);
        LogUtils2.logWithTag(TAG, "cache: " + s);
        Horn.register(CONFIG_KEY, hornCallback);
    }

    private String getCache(String key) {
        return Horn.accessCache(key);
    }

    private ClueConfig getConfig() {
        return config;
    }

    private boolean isClueSwitchOn() {
        return config != null && config.clueSwitch;
    }
}

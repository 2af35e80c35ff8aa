/*
 * Holds the remote configuration for dynamic native library loading. init stores the caller's
 * RecceSoContext, turns on Horn debug mode in debuggable builds and starts an asynchronous fetch
 * of the recce_so key. The result arrives through HornConfigCallback into applyConfig. Until then
 * config stays null and the getters fall back to defaults, and a config that enables dynamic
 * loading triggers MTRecceSoManager.init.
 */
package com.meituan.android.recce.so;

import android.content.Context;
import android.os.Build;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.RecceManager;
import com.meituan.android.recce.utils.HornConfigSecurity;
import com.meituan.android.recce.utils.SystemUtils;

import java.util.HashMap;
import java.util.Map;

public final class RecceSoConfigManager {

    static {
        Paladin.record(2267028232185950756L);
    }

    public static final String hornKey = "recce_so";
    public RecceSoHornConfig config;
    /**
     * Created lazily by getInstance, whose synchronization stops two threads from each creating a
     * manager.
     */
    public static RecceSoConfigManager instance;

    public RecceSoConfigManager() {
    }

    public static synchronized RecceSoConfigManager getInstance() {
        if (instance == null) {
            instance = new RecceSoConfigManager();
        }
        return instance;
    }

    void init(Context context, RecceSoContext soContext) {
        // The context is stored before the fetch starts, so buildCommonParams can read it as soon
        // as init has run.
        RecceSoContext.instance = soContext;
        if (SystemUtils.isDebuggable(context)) {
            Horn.debug(context, hornKey, true);
        }
        HornConfigSecurity.fetchConfig(
            context,
            hornKey,
            new TypeToken<RecceSoHornConfig>() {
            }, new HornConfigCallback(this));
    }

    public static void applyConfig(RecceSoConfigManager manager, RecceSoHornConfig config) {
        manager.config = config;
        // MTRecceSoManager.init is called here only when the fetched config turns dynamic loading
        // on.
        if (config.isEnableDynamicSo()) {
            MTRecceSoManager.init();
        }
    }

    private boolean isDynamicSoEnabled() {
        if (config == null) {
            return false;
        }
        return config.isEnableDynamicSo();
    }

    private boolean isDowngradeWhenNoSoCache() {
        // With no config yet, downgrading defaults to on while dynamic loading defaults to off.
        if (config == null) {
            return true;
        }
        return config.isDowngradeWhenNoSoCache();
    }

    private long getTimeoutMs() {
        if (config == null) {
            // Example: before the config arrives this returns 6000 ms; afterwards it returns the
            // fetched timeout, which is 0 if the field was missing from the payload.
            return RecceSoHornConfig.defaultTimeOut;
        }
        return config.getTimeout();
    }

    private Map<String, Object> buildCommonParams() {
        Map<String, Object> params = new HashMap<>();
        final RecceSoContext soContext = RecceSoContext.instance;
        // Without a context the map is returned empty; with one, userId and cityId may still be
        // null when no env provider exists.
        if (soContext != null) {
            params.put("app", RecceManager.getAppVersion());
            params.put("userId", soContext.getUserId());
            params.put("cityId", soContext.getCityId());
            params.put("deviceModel", Build.MODEL);
            params.put("uuid", RecceManager.getAppId());
        }
        return params;
    }


}

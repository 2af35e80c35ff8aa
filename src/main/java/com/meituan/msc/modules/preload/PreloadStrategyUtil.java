/*
 * Loads a per-app preload strategy string once from a shared-preferences JSON config and exposes
 * it through static accessors. getStrategyStr and isFStrategy call loadStrategyConfig lazily,
 * which caches the APP_ID entry's preloadStrategyStr and whether that string equals "F".
 * isPreloadAllowed skips the config and relies on an app-id check. Each accessor first lets
 * PatchProxy return a dispatched result in place of its own body.
 */
package com.meituan.msc.modules.preload;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.router.AppIdUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public final class PreloadStrategyUtil {
    public static final String TAG = "MMPStrategyUtil";
    public static final String KEY_STRATEGY_CONFIG = "key_preload_strategy_config";
    public static final String SP_FILE_NAME = "sp_msc_preload_strategy_config";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String APP_ID = "gh_84b9766b95bc";
    public static final String KEY_STRATEGY_STR = "preloadStrategyStr";
    /**
     * Volatile flag set once the config has been read and never cleared, so the stored config is
     * parsed at most once.
     */
    public static volatile boolean initialized = false;
    public static boolean fStrategy = false;
    public static String strategyStr = "";

    static {
        Paladin.record(8290307569895671817L);
    }

    /**
     * Synchronized so concurrent first callers parse only once; if the environment is not yet
     * initialized it returns without setting the flag, so a later call retries.
     */
    private static synchronized void loadStrategyConfig() {
        if (initialized || !MSCEnvHelper.isInited()) {
            return;
        }
        Context context = MSCEnvHelper.getContext();
        // Set before parsing, so an empty, malformed or app-less config keeps the default field
        // values for good.
        initialized = true;
        SharedPreferences sharedPreferences = MSCEnvHelper.getSharedPreferences(context, SP_FILE_NAME);
        String configStr = sharedPreferences.getString(KEY_STRATEGY_CONFIG, "");
        if (!TextUtils.isEmpty(configStr)) {
            try {
                JSONObject jsonObject = new JSONObject(configStr);
                // Example: {APP_ID: {"preloadStrategyStr": "F"}} yields strategyStr "F" and
                // fStrategy true; a missing preloadStrategyStr gives optString's empty result and
                // fStrategy false.
                JSONObject subJsonObject = jsonObject.optJSONObject(APP_ID);
                if (subJsonObject != null) {
                    strategyStr = subJsonObject.optString(KEY_STRATEGY_STR);
                    fStrategy = "F".equals(strategyStr);
                }
            } catch (JSONException e) {
                // Parse errors are only logged; the flag is already set, so no retry follows.
                ReporterLogger.d(TAG, e.getMessage());
            }
        }
    }

    private static String getStrategyStr() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Hotfix patch dispatch
        if (PatchProxy.isSupport(args, null, redirect, true, "f285ad3078027fd4236abab7e16fd455",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "f285ad3078027fd4236abab7e16fd455");
        }
        loadStrategyConfig();
        return strategyStr;
    }

    public static boolean isFStrategy() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "d8161d6cbc36582da24ae14544d92991",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "d8161d6cbc36582da24ae14544d92991");
        }
        loadStrategyConfig();
        return fStrategy;
    }

    public static boolean isPreloadAllowed() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "2b687f5d212f6f6392834135a70ccb7c",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "2b687f5d212f6f6392834135a70ccb7c");
        }
        return AppIdUtils.checkAppId(APP_ID);
    }
}

/*
 * Holds the process-wide Phoenix configuration as static state. init stores the application
 * context and key, then loadConfig applies the cached JSON for the config key and registers a
 * listener so later pushes take the same applyConfig path. applyConfig parses the JSON with the
 * shared Gson into the static config field and hands its d items to ConfigStore. isInWhitelist and
 * isEnabled read that field and return false until some JSON has been parsed, so init must run
 * first. createSession builds a Session2 for a named business.
 */
package com.meituan.phoenix;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.phoenix.core.Session2;
import com.meituan.phoenix.data.ConfigStore;
import com.meituan.phoenix.data.HornConfig;
import com.meituan.phoenix.util.Logger2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PhoenixConfig {

    static {
        Paladin.record(1740884252990992088L);
    }

    public static final String CONFIG_KEY = "phoenix_android_config";

    /**
     * One Gson instance, reused by every applyConfig call.
     */
    public static final Gson gson = new Gson();

    // Hot-patch hook; when a patch is loaded, calls are dispatched through PatchProxy
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String appKey;

    /**
     * Holds only the application context taken in init, never an Activity, which is why the lint
     * warning is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    /**
     * Replaced whole on each successful parse; read without locking by isInWhitelist and
     * isEnabled.
     */
    public static HornConfig config;

    /**
     * Delegates with the same string as CONFIG_KEY as the Horn config key.
     */
    private static void init(Application application, String key) {
        init(application, key, "phoenix_android_config");
    }

    public static void init(Application application, String key, String configKey) {
        Object[] args = {application, key, configKey};
        // When the patch hook accepts this call, the dispatched patch replaces the whole body, so
        // none of the fields below are set.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "b34434e8bf97ca7f2963ac988ca3923b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "b34434e8bf97ca7f2963ac988ca3923b");
            return;
        }
        appContext = application.getApplicationContext();
        appKey = key;
        loadConfig(configKey);
    }

    private static void loadConfig(String key) {
        Object[] args = {key};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "83e72acc52d2ed071c76fc62bd856a21",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "83e72acc52d2ed071c76fc62bd856a21");
            return;
        }
        // The cached value is applied before the listener is registered, so config can be usable
        // at once, before any callback has fired.
        String cache = Horn.accessCache(key);
        applyConfig(cache);

        registerHornListener(key);
    }

    private static void registerHornListener(String key) {
        Object[] args = {key};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "27fa83dbd1206219bf204c52aab870a8",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "27fa83dbd1206219bf204c52aab870a8");
            return;
        }
        // Only a callback whose flag is true and whose string is non-empty reaches updateConfig;
        // other callbacks leave config unchanged.
        Horn.register(key, new HornCallback() {
            @Override
            public void onChanged(boolean b, String s) {
                if (b && !TextUtils.isEmpty(s)) {
                    updateConfig(s);
                }
            }
        });
    }

    /**
     * Public entry that runs the same parse-and-store path as Horn updates.
     */
    public static void updateConfig(String json) {
        applyConfig(json);
    }

    private static void applyConfig(String json) {
        Object[] args = {json};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "3fd3c016bf3d6ad39126e788601723db",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "3fd3c016bf3d6ad39126e788601723db");
            return;
        }
        // A null or empty string returns early and keeps the current config.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        if (LogConfig.debugEnabled) {
            Logger2.d(LogConfig.TAG, "----> phoenix horn config: " + json);
        }
        try {
            // If fromJson throws, the assignment never happens and the previous config stays in
            // place; the exception is only printed.
            config = gson.fromJson(json, HornConfig.class);
            // Items go to ConfigStore only when d is non-empty; with a null or empty d,
            // ConfigStore keeps its earlier items even though config itself was replaced.
            if (config != null && config.d != null && config.d.size() > 0) {
                ConfigStore.getInstance().updateItems(config.d);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isInWhitelist(@Nullable String bizName) {
        Object[] args = {bizName};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "d61dce3610e3ec3c5e3eeda7774affc3",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "d61dce3610e3ec3c5e3eeda7774affc3");
        }
        try {
            if (config == null) {
                return false;
            }
            // True only when field a is true and collection b contains bizName; a null b throws,
            // and the catch turns that into false.
            return config.a && config.b.contains(bizName);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isEnabled() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "3df4d59e810e5514026fbdaa81cfc85a",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "3df4d59e810e5514026fbdaa81cfc85a");
        }
        if (config == null) {
            return false;
        }
        // Returns field c as is; before any config has been parsed the answer is false.
        return config.c;
    }

    private static void setDebug(boolean debug) {
        LogConfig.debugEnabled = debug;
    }

    private static void setVerbose(boolean verbose) {
        LogConfig.verboseEnabled = verbose;
    }

    public static boolean isDebug() {
        return LogConfig.debugEnabled;
    }

    public static Session2 createSession(String bizName) {
        Object[] args = {bizName};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "64a757c0d4c48f86b77497bb503c20af",
                4611686018427387904L)) {
            return (Session2) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "64a757c0d4c48f86b77497bb503c20af");
        }
        // Only the name is checked here: a null or empty bizName throws a RuntimeException, and
        // otherwise a new Session2 is returned on every call.
        if (TextUtils.isEmpty(bizName)) {
            throw new RuntimeException("phoenix not init");
        }
        return new Session2(bizName);
    }
}

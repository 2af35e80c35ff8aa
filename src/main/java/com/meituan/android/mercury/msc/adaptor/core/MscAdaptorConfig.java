/*
 * Process-wide holder for four boolean switches, loaded from the Horn key and updated in place
 * while the app runs. The first getInstance call builds the single instance. Its constructor
 * parses any locally cached JSON and then registers a callback, which parses every later
 * successful update through the same synchronized parseConfig. The static is…Enabled/is… accessors
 * read the current field values through getInstance, so any of them triggers that first load.
 */
package com.meituan.android.mercury.msc.adaptor.core;

import android.text.TextUtils;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class MscAdaptorConfig {
    /**
     * One key serves both the cache read in the constructor and the update registration.
     */
    public static final String HORN_CONFIG_KEY = "ddd_msc_adaptor_config_android";

    // 是否对比版本，默认关闭
    public static final String KEY_ENABLE_VERSION_CHECK = "enable_version_check";

    //PKG 的额外参数是否在缓存时使用
    public static final String KEY_ENABLE_PKG_EXTRA_PARAM_WHEN_CACHE = "enablePkgExtraParamWhenCache";

    public static final String KEY_ENABLE_LOCAL_MSC_APPS_WITH_PKG_EXTRA_PARAM = "enableLocalMscAppsWithPkgExtraParam";

    public static final String KEY_ENABLE_CHECK_AND_ADD_PKG_EXTRA_PARAM = "enableCheckAndAddPkgExtraParam";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference before
     * construction finishes.
     */
    public static volatile MscAdaptorConfig instance;

    /**
     * 是否开启版本检查
     */
    public boolean enableVersionCheck = false;

    /**
     *  PKG 的额外参数是否在缓存时使用
     */
    public boolean enablePkgExtraParamWhenCache = false;

    /**
     * Defaults to true, both here and when a received config omits the key, unlike the two flags
     * above.
     */
    public boolean enableLocalMscAppsWithPkgExtraParam = true;

    public boolean enableCheckAndAddPkgExtraParam = true;

    static {
        Paladin.record(434835878457388139L);
    }

    public static MscAdaptorConfig getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When the static redirect reports support for this method, PatchProxy handles the call
        // and its result is returned instead of the code below.
        if (PatchProxy.isSupport(args, null, redirect, true, "71aa21497ea93c5c97b871dd7de7c4ba", 4611686018427387904L)) {
            return (MscAdaptorConfig) PatchProxy.accessDispatch(args, null, redirect, true, "71aa21497ea93c5c97b871dd7de7c4ba");
        }
        // The outer check skips locking once created, and the inner check stops two threads that
        // both saw null from building two instances.
        if (instance == null) {
            synchronized (MscAdaptorConfig.class) {
                if (instance == null) {
                    instance = new MscAdaptorConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the locally cached Horn value and registers for later updates. With no cache, the
     * field initializers remain in effect until an update arrives.
     */
    public MscAdaptorConfig() {
        String cache = Horn.accessCache(HORN_CONFIG_KEY);
        if (!TextUtils.isEmpty(cache)) {
            parseConfig(cache);
        }
        // Registering after the cache parse means a value delivered through the callback is
        // applied later and replaces the cached one.
        registerConfigListener();
    }

    private void registerConfigListener() {
        Horn.register(HORN_CONFIG_KEY, new HornCallback() {
            @Override
            public void onChanged(boolean b, String s) {
                // Failed or empty updates are ignored, so the flags keep their last parsed values.
                if (b && !TextUtils.isEmpty(s)) {
                    applyConfig(MscAdaptorConfig.this, s);
                }
            }
        });
    }


    private static void applyConfig(MscAdaptorConfig config, String jsonStr) {
        config.parseConfig(jsonStr);
    }

    /**
     * Synchronized so the cache parse and callback parses never interleave their field writes.
     * Each optBoolean falls back to its default when the key is absent, so
     * {"enable_version_check":true} gives true, false, true, true. Invalid JSON throws in the
     * JSONObject constructor before any assignment, so the catch leaves all four fields unchanged.
     */
    private synchronized void parseConfig(String jsonStr) {
        try {
            JSONObject configJson = new JSONObject(jsonStr);
            enableVersionCheck = configJson.optBoolean(KEY_ENABLE_VERSION_CHECK, false);
            enablePkgExtraParamWhenCache = configJson.optBoolean(KEY_ENABLE_PKG_EXTRA_PARAM_WHEN_CACHE, false);
            enableLocalMscAppsWithPkgExtraParam = configJson.optBoolean(KEY_ENABLE_LOCAL_MSC_APPS_WITH_PKG_EXTRA_PARAM, true);
            enableCheckAndAddPkgExtraParam = configJson.optBoolean(KEY_ENABLE_CHECK_AND_ADD_PKG_EXTRA_PARAM, true);
        } catch (Throwable ignored) {
        }
    }

    public static boolean isVersionCheckEnabled(){
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "0929f3d0568f2c42d018069ff137f33e", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "0929f3d0568f2c42d018069ff137f33e");
        }
        // The read is not synchronized; it returns whatever parseConfig last wrote.
        return getInstance().enableVersionCheck;
    }

    public static boolean isPkgExtraParamWhenCache(){
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "7d7a5e5519d97b17f7dea5df6a4589e7", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "7d7a5e5519d97b17f7dea5df6a4589e7");
        }
        return getInstance().enablePkgExtraParamWhenCache;
    }

    public static boolean isLocalMscAppsWithPkgExtraParam(){
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "a3b6af5d57ccc911e2744847b8e182c1", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "a3b6af5d57ccc911e2744847b8e182c1");
        }
        return getInstance().enableLocalMscAppsWithPkgExtraParam;
    }

    public static boolean isCheckAndAddPkgExtraParam(){
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "7d968e8e33fa58b7b1b1b9161a4b2b1a", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "7d968e8e33fa58b7b1b1b9161a4b2b1a");
        }
        return getInstance().enableCheckAndAddPkgExtraParam;
    }

}

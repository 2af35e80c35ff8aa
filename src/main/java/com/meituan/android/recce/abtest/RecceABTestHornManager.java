/*
 * Keeps the experiment config as one volatile static snapshot and answers feature questions from
 * it. fetchHornConfig asks HornConfigSecurity for the config under recce_kernel_abtest.
 * HornConfigCallback then passes the result to saveHornConfig, which replaces the snapshot and
 * stores the hash and compatibility flags through StorageUtils as "1" or "0". Until a snapshot
 * exists, the two check queries fall back to those stored strings and then to true, and the other
 * queries return fixed defaults.
 */
package com.meituan.android.recce.abtest;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.utils.HornConfigSecurity;
import com.meituan.android.recce.utils.StorageUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RecceABTestHornManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "RecceABTestHornManager";
    /**
     * The config key passed to HornConfigSecurity.fetchConfig.
     */
    public static final String HORN_CONFIG_KEY = "recce_kernel_abtest";
    /**
     * Storage keys for the two check flags. saveHornConfig writes them, and the check queries read
     * them only while hornBean is null.
     */
    public static final String KEY_CHECK_OFFLINE_HASH = "key_check_recce_offline_hash";
    public static final String KEY_CHECK_OFFLINE_COMPATIBLE = "key_check_recce_offline_compatible";

    /**
     * How the flags are stored: readers treat exactly "1" as on, any other non-empty string as
     * off, and a missing or empty value as on.
     */
    public static final String VALUE_TRUE_HASH = "1";
    public static final String VALUE_FALSE_HASH = "0";
    public static final String VALUE_TRUE_COMPATIBLE = "1";
    public static final String VALUE_FALSE_COMPATIBLE = "0";

    static {
        Paladin.record(-5307496210888532252L);
    }

    public static final RecceABTestHornManager INSTANCE = new RecceABTestHornManager();
    /**
     * Null until saveHornConfig runs. It is volatile so a snapshot written on one thread is seen
     * by readers on other threads.
     */
    public static volatile RecceABTestHornBean hornBean;
    /**
     * Set as soon as fetchHornConfig has issued the request, whatever the outcome, so later calls
     * skip the fetch.
     */
    public static boolean isFetched = false;

    private static RecceABTestHornManager getInstance() {
        return INSTANCE;
    }


    /**
     * True only when a config is loaded and both its enabled and isReportEventBridgeAsync flags
     * are set; false when no config is loaded.
     */
    private static boolean isAsyncBridgeEnabled() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport reports a replacement for this method, the call goes to
        // PatchProxy.accessDispatch and its value is returned instead of running the body. Every
        // later method with this opening works the same way.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0ea54a7a4ba76a7b2074f2ae8b6a6af8", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0ea54a7a4ba76a7b2074f2ae8b6a6af8")).booleanValue();
        }
        // 事件上报桥是否异步
        return hornBean != null && hornBean.isEnabled() && hornBean.isReportEventBridgeAsync();
    }

    /**
     * Returns true when no config is loaded or the list is null or empty; otherwise returns false
     * only for bundle IDs in the list. With nonUiThreadBundles holding "a", the ID "a" gives false
     * and "b" gives true. The enabled flag is not checked.
     */
    public static boolean shouldRunOnUiThread(String bundleId) {
        Object[] objArr = {bundleId};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "db82415cd9f2091a0a0b909595209a56", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "db82415cd9f2091a0a0b909595209a56")).booleanValue();
        }
        // 默认在 UI 线程执行
        if (hornBean == null) {
            return RecceABTestHornBean.DEFAULT_HOST_UI_THREAD;
        }

        List<String> bundles = hornBean.getNonUiThreadBundles();
        if (bundles == null || bundles.size() == 0) {
            return RecceABTestHornBean.DEFAULT_HOST_UI_THREAD;
        }

        return !bundles.contains(bundleId);
    }


    public static boolean isOfflineHashCheckEnabled(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8ecc06a154536a045bcee7d72300a125", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8ecc06a154536a045bcee7d72300a125")).booleanValue();
        }
        // Without a context the stored flag cannot be read, so the check reports off.
        if (context == null) {
            Log.e(TAG, "checkRecceOfflineHash context is null");
            return false;
        }
        RecceABTestHornBean localBean = hornBean;
        if (localBean == null) {
            // No config has been fetched yet, so this falls back to the value an earlier
            // saveHornConfig stored. A stored "0" gives false; a stored "1", or nothing stored,
            // gives true.
            String contentFromLocal = StorageUtils.getString6(context, KEY_CHECK_OFFLINE_HASH);

            if (TextUtils.isEmpty(contentFromLocal)) {
                return true;
            } else {
                return TextUtils.equals(VALUE_TRUE_HASH, contentFromLocal);
            }
        } else {
            return localBean.isCheckRecceOfflineHash();
        }

    }

    /**
     * Uses the same lookup order as isOfflineHashCheckEnabled, but with the compatibility flag and
     * its storage key.
     */
    public static boolean isOfflineCompatibleCheckEnabled(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "29e5844bc0257f77efe1ce161c49d0ba", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "29e5844bc0257f77efe1ce161c49d0ba")).booleanValue();
        }
        if (context == null) {
            Log.e(TAG, "checkRecceOfflineCompatible context is null");
            return false;
        }
        RecceABTestHornBean localBean = hornBean;
        if (localBean == null) {
            String contentFromLocal = StorageUtils.getString6(context, KEY_CHECK_OFFLINE_COMPATIBLE);
            if (TextUtils.isEmpty(contentFromLocal)) {
                return true;
            } else {
                return TextUtils.equals(VALUE_TRUE_COMPATIBLE, contentFromLocal);
            }
        } else {
            return localBean.isCheckRecceOfflineCompatible();
        }
    }

    private void fetchHornConfig(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "37200799093cf48df7e7e168d7245753", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "37200799093cf48df7e7e168d7245753");
            return;
        }
        Log.d(TAG, "fetchABTestHornConfig isFetched " + isFetched);
        // Returning here leaves isFetched false, so a later call with a context can still fetch.
        if (context == null) {
            Log.e(TAG, "fetchABTestHornConfig context is null");
            return;
        }
        if (isFetched) {
            return;
        }

        // The anonymous TypeToken subclass keeps the generic type RecceABTestHornBean available at
        // runtime. The result reaches saveHornConfig through HornConfigCallback.
        HornConfigSecurity.fetchConfig(context, HORN_CONFIG_KEY, new TypeToken<RecceABTestHornBean>() {
                },
                new HornConfigCallback(context));
        // Set once the request is issued, not when a result arrives, so later calls return early
        // even if no result has come back.
        isFetched = true;
    }

    public static void saveHornConfig(Context context, final RecceABTestHornBean result) {
        Object[] objArr = {context, result};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d2cd525806d9b2e311ab3edee10f51af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d2cd525806d9b2e311ab3edee10f51af");
            return;
        }

        // The snapshot is replaced first, so every reader switches to the new config. The stored
        // copies below are used only by calls made while hornBean is null.
        hornBean = result;
        StorageUtils.setString4(context, KEY_CHECK_OFFLINE_HASH, result.isCheckRecceOfflineHash() ? VALUE_TRUE_HASH : VALUE_FALSE_HASH);

        StorageUtils.setString4(context, KEY_CHECK_OFFLINE_COMPATIBLE, result.isCheckRecceOfflineCompatible() ? VALUE_TRUE_COMPATIBLE : VALUE_FALSE_COMPATIBLE);
    }

    /**
     * Returns the live snapshot, or null before saveHornConfig has run.
     */
    @Nullable
    public static RecceABTestHornBean getHornBean() {
        return hornBean;
    }

    /**
     * Without a config, returns a new empty HashMap; otherwise returns the config's own map
     * object.
     */
    @NonNull
    public static Map<String, Boolean> getQuicklyReturnSizeConfig() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ce6d814662f0e3971420b286568583df", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ce6d814662f0e3971420b286568583df");
        }
        RecceABTestHornBean localBean = hornBean;
        if (localBean == null) {
            return new HashMap<>();
        }
        return localBean.getQuicklyReturnRecceSizeConfig();
    }

    /**
     * Returns false when no config is loaded, which matches the field's default.
     */
    public static boolean isPresetOfflineDisabled() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "01df36aaf4d0216e7d03788c8461b91a", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "01df36aaf4d0216e7d03788c8461b91a")).booleanValue();
        }
        RecceABTestHornBean localBean = hornBean;
        if (localBean == null) {
            return false;
        }
        return localBean.isDisablePresetOffline();
    }

}

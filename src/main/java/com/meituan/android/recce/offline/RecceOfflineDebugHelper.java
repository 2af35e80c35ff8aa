/*
 * Debug-mode switches for offline packages: a cache toggle and a prefetch toggle for each
 * business, plus one global preset toggle. The values live in static fields, are mirrored to local
 * storage as JSON, and each change is written into the in-memory Horn config bean. The updated
 * bean is then broadcast as an intent, restricted to this app, that carries a config name and the
 * bean's JSON. applyStatusFromConfig first restores the stored state through initStatus and then
 * sends the stored choices for one business again.
 */
package com.meituan.android.recce.offline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.RestrictTo;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.abtest.RecceABTestHornBean;
import com.meituan.android.recce.abtest.RecceABTestHornManager;
import com.meituan.android.recce.utils.GsonUtils2;
import com.meituan.android.recce.utils.StorageUtils;

import java.util.HashMap;

/**
 * @Description: recce 离线包Debug模式下的一些工具方法
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class RecceOfflineDebugHelper {

    public static final String TAG = "RecceOfflineForDebugKit";

    static {
        Paladin.record(8708192934864826678L);
    }

    /**
     * Maps a business ID to "1" when the cache is on and "0" when it is off; loadCacheStatus fills
     * it from storage only while it is empty.
     */
    public static final HashMap<String, String> cacheStatusMap = new HashMap<>();

    /**
     * Maps a business ID to "1" when prefetch is on and "0" when it is off, with the same
     * load-once rule as cacheStatusMap.
     */
    public static final HashMap<String, String> prefetchStatusMap = new HashMap<>();

    /**
     * Null means the preset toggle was never set or loaded; isPresetEnabled and saveStatus both
     * treat null as enabled.
     */
    public static Boolean presetEnabled;

    // 从本地恢复调试状态，并重新下发对应业务的配置
    private static void applyStatusFromConfig(Context context, String biz) {
        // Loading must come first; if nothing was ever saved, the maps stay empty and no config is
        // broadcast again for this business.
        initStatus(context);

        if (cacheStatusMap.size() > 0) {
            // A stored "0" gives cacheDisabled true, so switchCacheStatus is called with enable
            // false and writes "0" again; a business missing from a non-empty map is switched on.
            boolean cacheDisabled = isCacheDisabled(context, biz);
            switchCacheStatus(context, biz, !cacheDisabled);
        }

        if (prefetchStatusMap.size() > 0) {
            // A business with no entry counts as enabled here, so it is broadcast with prefetch
            // on.
            boolean prefetchEnabled = isPrefetchEnabled(context, biz);
            switchPrefetchStatus(context, biz, prefetchEnabled);
        }
    }

    /**
     * 获取预置离线包的使用情况
     *
     * @param context the context of application
     * @return true 表示开启预置离线包的使用，false 表示关闭
     */
    private static boolean isPresetEnabled(Context context) {
        if (presetEnabled == null) {
            return true;
        } else {
            return presetEnabled;
        }
    }

    /**
     * 设置预置离线包的使用情况
     *
     * @param context the context of application
     * @param enable  true 表示开启预置离线包的使用，false 表示关闭
     */
    private static boolean setPresetOffline(Context context, boolean enable) {
        RecceABTestHornBean bean = RecceABTestHornManager.getHornBean();
        // With no Horn bean, nothing is changed, broadcast or saved, and false reports that the
        // toggle did not take effect.
        if (bean == null) {
            return false;
        }
        // The bean stores the inverse flag, so enable true clears disablePresetOffline.
        bean.setDisablePresetOffline(!enable);
        presetEnabled = enable;
        broadcastConfig(context, "recce_kernel_abtest", GsonUtils2.getGson().toJson(bean));
        saveStatus(context);
        return true;
    }

    /**
     * Drops everything held for the business, in this order: disk files and config, preset cache,
     * then memory cache.
     */
    private static void notifyConfigChanged(Context context, String biz) {
        // 1. 清理文件和 config
        RecceOfflineFileManager.clearOfflineFiles(context, biz);

        // 2. 清理预置缓存
        OfflinePresetManager.removePreset(context, biz);

        // 3. 清理内存缓存
        OfflineCache.removeAll(biz);
    }

    /**
     * Removes only the given version of the business from the same three stores that
     * notifyConfigChanged clears.
     */
    private static void saveConfig(Context context, String biz, String version) {
        // 1. 清理文件和 config
        RecceOfflineFileManager.deleteOfflineFilesByVersion(context, biz, version);

        // 2. 清理预置缓存
        OfflinePresetManager.removePresetVersion(context, biz, version);

        // 3. 清理内存缓存
        OfflineCache.unregister(biz, version);
    }

    /**
     * For example, "wasai_hotel" becomes "recce_offline_hotel_test". replace removes every
     * occurrence of "wasai_", not only a leading one, and a null biz throws NullPointerException
     * here.
     */
    private static String toConfigName(String biz) {
        if (TextUtils.equals(biz, "wasai_recce_business_demo")) {
            return "recce_offline_recce_business_demo_test_v2";
        } else {
            return "recce_offline_" + biz.replace("wasai_", "") + "_test";
        }
    }

    /**
     * 获取对应业务ID下缓存的使用情况
     *
     * @param context the context of application
     * @param biz     业务ID
     * @return true 表示关闭对应业务ID下缓存的使用，false 表示开启
     */
    private static boolean isCacheDisabled(Context context, String biz) {
        // Only an explicit "0" counts as disabled; a missing entry means the cache is in use.
        return TextUtils.equals(cacheStatusMap.get(biz), "0");
    }

    /**
     * 设置对应业务ID下缓存使用情况
     *
     * @param context the context of application
     * @param biz     业务ID
     * @param enable  true 表示开启对应业务ID下缓存的使用，false 表示关闭
     */
    private static boolean switchCacheStatus(Context context, String biz, boolean enable) {
        RecceOfflineHornBusinessBean bean = RecceOfflineHornManager.getInstance().getBusinessBean(biz);
        if (bean == null) {
            Log.d(TAG, "switchCacheStatus: 当前业务 " + biz + " 没有 Horn 配置，无法修改");
            return false;
        }
        // The bean stores the inverse flag, so enable false sets disableCache to true.
        bean.setDisableCache(!enable);
        cacheStatusMap.put(biz, enable ? "1" : "0");
        // The config name is derived from the business ID, so the broadcast tells receivers which
        // business config to replace.
        broadcastConfig(context, toConfigName(biz), GsonUtils2.getGson().toJson(bean));
        saveStatus(context);
        return true;
    }

    /**
     * 获取对应业务ID下预取功能的使用情况
     *
     * @param context the context of application
     * @param biz     业务ID
     * @return true 表示开启对应业务ID下预取功能的使用，false 表示关闭
     */
    private static boolean isPrefetchEnabled(Context context, String biz) {
        // A missing or empty entry counts as enabled; any other value except "1", such as "0",
        // counts as disabled.
        return TextUtils.isEmpty(prefetchStatusMap.get(biz)) || TextUtils.equals(prefetchStatusMap.get(biz), "1");
    }

    /**
     * 设置对应业务ID下预取功能使用情况
     *
     * @param context the context of application
     * @param biz     业务ID
     * @param enable  true 表示开启对应业务ID下预取功能的使用，false 表示关闭
     */
    private static boolean switchPrefetchStatus(Context context, String biz, boolean enable) {
        RecceOfflineHornBusinessBean bean = RecceOfflineHornManager.getInstance().getBusinessBean(biz);
        if (bean == null) {
            Log.d(TAG, "switchPrefetchStatus: 当前业务 " + biz + " 没有 Horn 配置，无法修改");
            return false;
        }
        bean.setEnablePrefetch(enable);
        prefetchStatusMap.put(biz, enable ? "1" : "0");
        broadcastConfig(context, toConfigName(biz), GsonUtils2.getGson().toJson(bean));
        saveStatus(context);
        return true;
    }

    private static void saveStatus(Context context) {
        // All three values are rewritten on every change; a null presetEnabled is stored as "1",
        // matching the default in isPresetEnabled.
        StorageUtils.setString4(context, "prefetch_status", GsonUtils2.getGson().toJson(prefetchStatusMap));
        StorageUtils.setString4(context, "cache_status", GsonUtils2.getGson().toJson(cacheStatusMap));
        StorageUtils.setString4(context, "preset_status", (presetEnabled == null || presetEnabled) ? "1" : "0");
    }

    private static void initStatus(Context context) {
        loadCacheStatus(context);
        loadPrefetchStatus(context);
        loadPresetStatus(context);
    }

    private static void loadCacheStatus(Context context) {
        // Storage is read only while the map is empty, so once the map holds any entry, stored
        // values are not merged in again.
        if (cacheStatusMap.size() > 0) {
            return;
        }
        HashMap<String, String> localCache = null;
        try {
            localCache = GsonUtils2.getGson().fromJson(StorageUtils.getString6(context, "cache_status"), new TypeToken<HashMap<String, String>>() {
            }.getType());
        } catch (Exception e) {
            // Malformed JSON is only logged and leaves the map unchanged.
            Log.d(TAG, e.getMessage(), e);
        }
        if (localCache != null) {
            cacheStatusMap.putAll(localCache);
        }
    }

    private static void loadPresetStatus(Context context) {
        String preset = StorageUtils.getString6(context, "preset_status");
        // An empty stored value leaves presetEnabled as it is; any non-empty value other than "1"
        // turns it off.
        if (TextUtils.isEmpty(preset)) {
            return;
        }
        presetEnabled = TextUtils.equals(preset, "1");
    }

    private static void loadPrefetchStatus(Context context) {
        if (prefetchStatusMap.size() > 0) {
            return;
        }
        HashMap<String, String> localCache = null;
        try {
            localCache = GsonUtils2.getGson().fromJson(StorageUtils.getString6(context, "prefetch_status"), new TypeToken<HashMap<String, String>>() {
            }.getType());
        } catch (Exception e) {
            Log.d(TAG, e.getMessage(), e);
        }
        if (localCache != null) {
            prefetchStatusMap.putAll(localCache);
        }
    }

    private static void broadcastConfig(Context context, String configName, String content) {
        Intent intent = new Intent("com.meituan.android.recce.debug.offline");
        Bundle extras = new Bundle();
        extras.putString("configName", configName);
        extras.putString("content", content);
        intent.putExtras(extras);
        // Setting the package limits delivery to receivers inside this app.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

}

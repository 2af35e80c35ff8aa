/*
 * Manages Horn remote configuration by key, with two levels of cache: an in-memory synchronized
 * map and stored strings under the baseHornConfig group in SpManager. getHornConfig serves the
 * memory map first, then parses the stored JSON into the requested class and caches the result.
 * subscribeHornConfig builds match parameters from app, account and device state plus any extra
 * matchers. On a background thread it warms the cache and registers with Horn. Each change that
 * Horn reports is handled in a new background task, which stores parsed enabled results in both
 * caches and then passes the callback to the UI thread.
 */
package com.sankuai.wme.common;

import android.support.annotation.Nullable;

import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.sankuai.meituan.meituanwaimaibusiness.util.PhoneLevelHelper;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.KeepAliveUtil;
import com.sankuai.wme.utils.LogUtil;
import com.sankuai.wme.utils.text.TextUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 基础Horn配置管理器
 */
public final class HornConfigManager {

    public static final String TAG = "BaseHornManager";

    public static final String HORN_SP_KEY = "baseHornConfig";

    public static HornConfigManager instance = new HornConfigManager();

    /**
     * getHornConfig and the Horn callbacks on background threads share this map; once a key is
     * cached, it is returned without reading storage until a later enabled result replaces it.
     */
    public Map<String, Object> configCache = Collections.synchronizedMap(new HashMap<String, Object>());

    public static HornConfigManager getInstance() {
        return instance;
    }

    public final Map<String, Object> getBaseParams() {
        // A new map is built on every call from state read at that moment, so each subscription
        // keeps the values from the time it was made, and added matchers affect no other
        // subscription.
        Map<String, Object> map = new HashMap<>();
        map.put("versionCode", DeviceInfo2.appCode);
        map.put("appVersion", DeviceInfo2.appVersion);
        map.put("poiId", UserCenter2.getPoiId());
        map.put("cityId", String.valueOf(UserCenter2.getCityId()));

        if (AppEnv.isDebugMode()) {
            map.put("debug", 1);
        }

        //扩展Horn配置的匹配条件：设备Model，系统版本，手机等级，免打扰开关，后台保活开关
        map.put("deviceModel", android.os.Build.MANUFACTURER);
        map.put("androidVersion", android.os.Build.VERSION.SDK_INT);
        map.put("phoneLevel", PhoneLevelHelper.getInstance().getPhoneLevel());
        map.put("ring_nodisturbing_setting", StorageUtil.getSharedValue(AppEnv.getAppContext(), "ring_nodisturbing_setting"));
        map.put("keepAlive", KeepAliveUtil.isKeepAliveEnabled());
        map.put("ring_nodisturbing", SpManager.clearObservers().get("ring_nodisturbing", ""));
        return map;
    }

    @Nullable
    public final <T> T getHornConfig(String key, Class<T> cls) {
        LogUtil.logInfo(TAG, "getHornConfig:" + key);

        // The cast is unchecked, so cls must match the class the key was first cached with;
        // otherwise the mismatch surfaces at the caller's assignment.
        if (configCache.containsKey(key)) {
            return (T) configCache.get(key);
        }

        // Falls back to the JSON saved from an earlier enabled Horn result; a missing or empty
        // string, or JSON that parses to null, returns null and caches nothing.
        String json = SpManager.clearObservers().get(HORN_SP_KEY, key, "");
        if (!TextUtil.isEmptyOrNullText(json)) {
            LogUtil.logInfo(TAG, "getHornConfig from sp:" + key + " value=" + json);
            Object value = JsonUtils2.fromJson20(json, cls);
            if (value != null) {
                configCache.put(key, value);
                return (T) value;
            }
        }
        return null;
    }

    public final <T> void loadHornConfig(String key, Class<T> cls) {
        // Uses only the base parameters and no callback; changes still update both caches.
        subscribeHornConfig(key, null, cls, null);
    }

    private <T> void registerHornConfig(String key, Map<String, Object> matchers, Class<T> cls) {
        subscribeHornConfig(key, matchers, cls, null);
    }

    /**
     * 实时监听Horn配置变化，生效可能会有延时。
     */
    public final <T> void subscribeHornConfig(final String key, final Map<String, Object> matchers, final Class<T> cls, final HornCallback callback) {
        final Map<String, Object> params = getBaseParams();
        if (!CollectionUtil.isEmpty(matchers)) {
            // Extra matchers overwrite base entries with the same key; for example, a "debug"
            // matcher replaces the value that getBaseParams set.
            params.putAll(matchers);
        }
        // 在后台线程执行，避免阻塞主线程
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
            @Override
            public final void run() {
                // Warms the memory cache from storage before registering, so readers get the last
                // saved value while Horn has not yet answered.
                getHornConfig(key, cls);
                Horn.register(key, new HornCallback() {
                    @Override
                    public final void onChanged(boolean enabled, final String result) {
                        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
                            @Override
                            public final void run() {
                                try {
                                    LogUtil.logInfo(TAG, "key=" + key + " " + TAG + " enable = [" + enabled + "], result = [" + result + "]");
                                    // A disabled result, or one that parses to null, leaves both
                                    // caches as they were, but it still reaches the callback.
                                    if (enabled) {
                                        Object value = JsonUtils2.fromJson20(result, cls);
                                        if (value != null) {
                                            configCache.put(key, value);
                                            // 更新下缓存
                                            SpManager.clearObservers().putString(HORN_SP_KEY, key, result);
                                        }
                                    }

                                    if (callback != null) {
                                        // The callback runs on the UI thread, after both caches
                                        // have already been updated.
                                        ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
                                            @Override
                                            public void run() {
                                                callback.onChanged(enabled, result);
                                            }
                                        });
                                    }
                                } catch (Exception ex) {
                                    // In debug mode the exception is rethrown on the background
                                    // thread; otherwise it is logged and reported to chain
                                    // monitoring with the key, and the callback is not posted if
                                    // the failure came first.
                                    if (AppEnv.isDebugMode()) {
                                        throw ex;
                                    } else {
                                        LogUtil.logExceptionWithTag(TAG, ex);
                                        ChainMonitorManager2.reportException(new ChainCompleteReportInfo(
                                                "hornMonitor", key, "hornKeyRegisterError", LogUtil.describeThrowable(ex)));
                                    }
                                }
                            }
                        });
                    }
                }, params);
            }
        });
    }

}

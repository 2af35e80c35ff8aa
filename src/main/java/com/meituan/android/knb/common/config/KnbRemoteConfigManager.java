package com.meituan.android.knb.common.config;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.annotation.KnbConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the latest parsed instance of each registered config class. A class is read from the Horn
 * type named by its @KnbConfig key: the cached config at registration, then every successful
 * update. getConfig returns null (or the given default) until a config has been parsed.
 */
public final class KnbRemoteConfigManager {
    private static final String TAG = "KnbRemoteConfigManager";
    private static volatile KnbRemoteConfigManager instance;

    private final Gson gson = new Gson();
    private final Map<Class<?>, Object> configs = new ConcurrentHashMap<>();

    private KnbRemoteConfigManager() {
    }

    public static KnbRemoteConfigManager getInstance() {
        if (instance == null) {
            synchronized (KnbRemoteConfigManager.class) {
                if (instance == null) {
                    instance = new KnbRemoteConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * A class without a @KnbConfig key is ignored.
     */
    public void register(final Class<?> configClass) {
        KnbConfig annotation = configClass == null ? null : configClass.getAnnotation(KnbConfig.class);
        if (annotation == null || TextUtils.isEmpty(annotation.key())) {
            return;
        }
        update(configClass, Horn.accessCache(annotation.key()));
        Horn.register(annotation.key(), new HornCallback() {
            @Override
            public void onChanged(boolean success, String config) {
                if (success) {
                    update(configClass, config);
                }
            }
        });
    }

    private void update(Class<?> configClass, String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            Object config = gson.fromJson(json, configClass);
            if (config != null) {
                configs.put(configClass, config);
            }
        } catch (Exception e) {
            KnbLog.debug("knb_core", TAG, "parse " + configClass.getName() + " failed", e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getConfig(Class<T> configClass) {
        return configClass == null ? null : (T) configs.get(configClass);
    }

    public <T> T getConfig(Class<T> configClass, T defaultConfig) {
        T config = getConfig(configClass);
        return config != null ? config : defaultConfig;
    }
}

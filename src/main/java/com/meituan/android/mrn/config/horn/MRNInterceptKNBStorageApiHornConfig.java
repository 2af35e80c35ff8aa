/*
 * Declares four Horn-backed settings for intercepting the KNB storage bridge, all registered in
 * ConfigRegistry under one Horn config name and sharing one ConfigItem. Registration runs in the
 * constructor, which the shared INSTANCE triggers when the class is first loaded. Each getter
 * reads the current value back by key from ConfigRegistry.instance and casts it to the registered
 * type; the list getters return null if that read throws.
 */
package com.meituan.android.mrn.config.horn;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.mrn.config.AppInfoProvider;
import com.meituan.android.mrn.config.ConfigRegistry;
import com.meituan.android.mrn.utils.config.ConfigFactory;
import com.meituan.android.mrn.utils.config.ConfigItem;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 拦截KNB.storage Api
 */
public final class MRNInterceptKNBStorageApiHornConfig {

    public static final String HORN_CONFIG_NAME = "mrn_intercept_knb_storage_api_android";

    public static final String ENABLE_INTERCEPT = "KNBStorageApi.enableIntercept";
    public static final String INTERCEPT_ALL = "KNBStorageApi.interceptAll";
    public static final String STORAGE_KEYS = "KNBStorageApi.storageKeys";
    public static final String INTERCEPT_BUNDLE_LIST = "KNBStorageApi.interceptBundleList";

    public static final MRNInterceptKNBStorageApiHornConfig INSTANCE = new MRNInterceptKNBStorageApiHornConfig();

    /**
     * Kept from shrinking so its field names survive for reflective deserialization of
     * INTERCEPT_BUNDLE_LIST entries.
     */
    @Keep
    public static class InterceptBundleInfo {
        public String bundleName = "";
        public List<String> blackStorageKeys = null;
    }

    public MRNInterceptKNBStorageApiHornConfig() {
        ConfigItem configItem = createConfig();
        registerHornConfig(ENABLE_INTERCEPT, boolean.class, false, "KNB存储桥拦截总开关", configItem);
        registerHornConfig(INTERCEPT_ALL, boolean.class, false, "全量拦截KNB存储桥", configItem);
        // An anonymous TypeToken subclass captures the generic List<String> type, which a plain
        // Class cannot express.
        registerHornConfig(STORAGE_KEYS, new TypeToken<List<String>>(){}.getType(), null, "待拦截key列表", configItem);
        registerHornConfig(INTERCEPT_BUNDLE_LIST, new TypeToken<List<InterceptBundleInfo>>(){}.getType(), null, "待拦截bundle列表", configItem);
    }

    private void registerHornConfig(@NonNull String configKey, @NonNull Type type, Object defaultValue, @NonNull String configDesc, ConfigItem configItem) {
        ConfigRegistry.register(configKey, type, defaultValue, HORN_CONFIG_NAME, configDesc, configItem);
    }

    private ConfigItem createConfig() {
        ConfigItem item = ConfigFactory.create();
        // 特定应用下清空该配置项
        if (HornConstants.APP_NAME.equals(AppInfoProvider.getInstance().getAppName())) {
            // Only when the app name equals HornConstants.APP_NAME is the scope blanked; other
            // apps keep whatever scope ConfigFactory.create() set.
            item.scope = "";
        }
        return item;
    }

    public boolean isEnableIntercept() {
        // Casts the registry value to Boolean and unboxes it; the registered default is false.
        return (Boolean) ConfigRegistry.instance.getValue(ENABLE_INTERCEPT);
    }

    public boolean isInterceptAll() {
        return (Boolean) ConfigRegistry.instance.getValue(INTERCEPT_ALL);
    }

    @Nullable
    public final List<String> getStorageKeys() {
        try {
            // The cast checks only that the value is a List, because of erasure; a
            // ClassCastException or a registry failure ends in the catch and yields null.
            return (List<String>) ConfigRegistry.instance.getValue(STORAGE_KEYS);
        } catch (Exception e) {
            // ignore
            return null;
        }
    }

    @Nullable
    public final List<InterceptBundleInfo> getInterceptBundleList() {
        try {
            return (List<InterceptBundleInfo>) ConfigRegistry.instance.getValue(INTERCEPT_BUNDLE_LIST);
        } catch (Exception e) {
            // ignore
            return null;
        }
    }
}

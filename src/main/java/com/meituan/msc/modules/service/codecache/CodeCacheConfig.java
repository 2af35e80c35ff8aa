package com.meituan.msc.modules.service.codecache;

import com.meituan.android.cipstorage.CIPSStrategy;
import com.meituan.msc.config.MSCConfigBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Remote settings of the JS code cache: whether it is on, the apps it is off for, and how much
 * the framework's cache may hold before its LRU clean (the CIPS default size until set).
 */
public class CodeCacheConfig extends MSCConfigBase<CodeCacheConfig.Config> {
    public static final CodeCacheConfig INSTANCE = new CodeCacheConfig();

    public CodeCacheConfig() {
        super("msc_code_cache", Config.class);
    }

    @Override
    public void onRemoteConfigChanged(String value) {
        Config parsed = parseConfig(value);
        if (parsed != null) {
            config = parsed;
        }
    }

    public boolean isEnabled() {
        return config.enable;
    }

    public static class Config {
        public boolean enable = true;
        public List<String> disabledAppIds = new ArrayList<>();
        /** Size limit of the framework's cache, in the units of CIPSStrategy.LruConfig.maxSize. */
        public int lruCacheLimit = CIPSStrategy.DEFAULT_MAX_SIZE_KB;

        /** True when the code cache is off, for every app or for appId. */
        public boolean isDisabled(String appId) {
            return !enable || (disabledAppIds != null && disabledAppIds.contains(appId));
        }
    }
}

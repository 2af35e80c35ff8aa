package com.meituan.metrics.config;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Registry of the FeatureConfig of each metrics feature, keyed by feature name. */
public final class FeatureConfigManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final FeatureConfigManager INSTANCE = new FeatureConfigManager();

    public final Map<String, FeatureConfig> featureConfigs = new ConcurrentHashMap<>();

    private FeatureConfigManager() {
    }

    public static FeatureConfigManager getInstance() {
        return INSTANCE;
    }
}

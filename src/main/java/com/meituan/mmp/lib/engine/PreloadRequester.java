package com.meituan.mmp.lib.engine;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Per mini program preload settings: the strategy and the extra params handed to the business
 * preload. A mini program without settings has no strategy (null).
 */
public final class PreloadRequester {
    private static final Map<String, PreloadStrategy> STRATEGIES = new ConcurrentHashMap<>();
    private static final Map<String, String> PRELOAD_PARAMS = new ConcurrentHashMap<>();

    private PreloadRequester() {
    }

    public static PreloadStrategy getStrategy(String appId) {
        return appId == null ? null : STRATEGIES.get(appId);
    }

    public static String getPreloadParams(String appId) {
        return appId == null ? null : PRELOAD_PARAMS.get(appId);
    }
}

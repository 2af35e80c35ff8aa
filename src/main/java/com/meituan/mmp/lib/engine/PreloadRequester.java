package com.meituan.mmp.lib.engine;

import android.content.Context;

import com.meituan.mmp.main.MMPEnvHelper;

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

    /**
     * Requests a preload of appId through PreloadNavigator. A negative preloadType or a null
     * preloadScene is taken from extras ("preload_type", "preload_source"); a null context is the
     * app context. callback, when given, runs once the request has been handed on.
     */
    public static void preload(String appId, Context context, Map<String, Object> extras, String preloadScene, int preloadType, Boolean webViewOnly, Runnable callback) {
        Context ctx = context != null ? context : MMPEnvHelper.getContext();
        if (preloadType < 0 && extras != null && extras.get("preload_type") instanceof Integer) {
            preloadType = (Integer) extras.get("preload_type");
        }
        if (preloadScene == null && extras != null && extras.get("preload_source") != null) {
            preloadScene = String.valueOf(extras.get("preload_source"));
        }
        PreloadNavigator.preheatNavigateToMsc(ctx, appId, webViewOnly != null && webViewOnly, preloadType, preloadScene);
        if (callback != null) {
            callback.run();
        }
    }
}

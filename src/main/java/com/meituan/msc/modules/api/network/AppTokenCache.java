package com.meituan.msc.modules.api.network;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The token each app was last given, kept in memory per app id for the requests made for it.
 */
public final class AppTokenCache {
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();

    private AppTokenCache() {
    }

    /** The app's cached token, or null when it has none. */
    public static String getToken(String appId) {
        return appId == null ? null : TOKENS.get(appId);
    }

    /** Keeps the token for the app; a null token drops it. */
    public static void putToken(String appId, String token) {
        if (appId == null) {
            return;
        }
        if (token == null) {
            TOKENS.remove(appId);
        } else {
            TOKENS.put(appId, token);
        }
    }
}

// Stand-in for com.quaretec.impl.SdkConfig: China Unicom auth SDK settings (context, app key/secret, privacy grant) (not the original).
package com.quaretec.impl;

import android.content.Context;

public class SdkConfig {
    private static Context context;
    private static String appKey;
    private static String appSecret;
    private static boolean privacyGranted;

    public static void init(Context ctx, String key, String secret) {
        context = ctx != null ? ctx.getApplicationContext() : null;
        appKey = key;
        appSecret = secret;
    }

    public static Context getContext() {
        return context;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getAppSecret() {
        return appSecret;
    }

    /** true once init has been given a context. */
    public static boolean isInitialized() {
        return context != null;
    }

    public static boolean isPrivacyDenied() {
        return !privacyGranted;
    }

    public static void setPrivacyGranted(boolean granted) {
        privacyGranted = granted;
    }
}

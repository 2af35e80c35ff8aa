package com.meituan.android.privacy.impl;

/**
 * Whether the app is in the foreground, as the application tells it. Records of private-data use
 * carry it.
 */
public final class PrivacyForegroundTracker {

    public static volatile boolean foreground;

    private PrivacyForegroundTracker() {
    }

    public static void onForeground() {
        foreground = true;
    }

    public static void onBackground() {
        foreground = false;
    }
}

package com.meituan.android.common.fingerprint.utils;

/**
 * Values shared by all fingerprint items; empty until the collector fills them.
 */
public final class CommonFingerItemCache {
    /** The app's version name, e.g. "11.2.3". */
    public static volatile String appVersion = "";

    private CommonFingerItemCache() {
    }
}

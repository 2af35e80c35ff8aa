package com.meituan.passport.utils;

/**
 * Holds the details of the passport method calls that led to a logout; the logout report sends
 * them (LoginUtils) and clears them once the server has accepted the report.
 */
public final class ApkUtils {
    private static final ApkUtils INSTANCE = new ApkUtils();

    public String methodDetail;

    private ApkUtils() {
    }

    public static ApkUtils getInstance() {
        return INSTANCE;
    }
}

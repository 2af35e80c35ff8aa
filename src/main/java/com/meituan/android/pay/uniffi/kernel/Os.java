package com.meituan.android.pay.uniffi.kernel;

/**
 * Operating system reported in LogEntry; this client only ever reports ANDROID.
 */
public enum Os {
    ANDROID
}

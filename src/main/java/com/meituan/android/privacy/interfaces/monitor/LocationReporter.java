package com.meituan.android.privacy.interfaces.monitor;

/**
 * Receives each newly written location (LocationProxyImpl reports off the caller's thread).
 */
public interface LocationReporter {
    void report(double latitude, double longitude);
}

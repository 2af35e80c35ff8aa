/*
 * Start and stop for a JS memory monitor, plus a query whose answer arrives through
 * MemoryUsageCallback.
 */
package com.meituan.msc.modules.service;

public interface JsMemoryMonitor {
    void start();
    void stop();
    void getJsMemoryUsage(MemoryUsageCallback callback);

    interface MemoryUsageCallback {
        void onUsage(long usage);
    }
}

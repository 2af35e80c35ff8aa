/*
 * Forwards the HTTP DNS library's log lines to AppLogger at debug level, so release builds drop
 * them.
 */
package com.sankuai.wme.utils;

public final class HttpDnsLogger implements com.meituan.android.httpdns.HttpDnsLogger {

    public static HttpDnsLogger INSTANCE;

    static {
        INSTANCE = new HttpDnsLogger();
    }

    @Override
    public void log(String message) {
        AppLogger.logDebug(message);
    }
}

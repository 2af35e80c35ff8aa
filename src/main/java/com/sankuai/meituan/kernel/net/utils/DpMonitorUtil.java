package com.sankuai.meituan.kernel.net.utils;

import com.dianping.networklog.Logan;

/**
 * Diagnostics of the network kernel, written to the Logan log.
 */
public final class DpMonitorUtil {

    public static final String TAG = "kernel_net";

    private DpMonitorUtil() {
    }

    public static void report(String message) {
        if (message == null) {
            return;
        }
        Logan.w(TAG + ": " + message, 3);
    }

    /**
     * Writes the URL of a request.
     */
    public static void recordRequestUrl(String url) {
        report("request: " + url);
    }

    /**
     * Writes the host a request goes to.
     */
    public static void reportHost(String host) {
        report("host: " + host);
    }
}

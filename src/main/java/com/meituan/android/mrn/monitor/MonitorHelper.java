package com.meituan.android.mrn.monitor;

import com.meituan.android.mrn.utils.TraceLogger;

/**
 * Reports MRN monitor values.
 */
public final class MonitorHelper {
    private MonitorHelper() {
    }

    /** Reports the delay, in seconds, before a pushed bundle update reached the app. */
    public static void sendMRNRefreshTime(long seconds) {
        TraceLogger.log("MRNRefreshTime", String.valueOf(seconds));
    }
}

package com.meituan.android.mrn.utils;

import com.facebook.common.logging.FLog;

/** Trace log of MRN set-up steps, kept for diagnosing which providers were installed. */
public final class TraceLogger {
    public static volatile boolean strategyProviderSet;
    public static volatile String callFactoryInfo;

    private TraceLogger() {
    }

    public static void log(String tag, String message) {
        FLog.i("MRNTrace", tag + ": " + message);
    }

    public static void logError(String tag, Throwable throwable) {
        FLog.e("MRNTrace", tag, throwable);
    }
}

package com.meituan.android.paybase.utils;

import android.util.Log;

import com.meituan.android.paybase.common.analyse.AnalyseUtils;

import java.util.Map;

/**
 * Logs caught exceptions and the pay screens' events with the ids the callers give.
 */
public final class ExceptionLogger {
    private static final String TAG = "ExceptionLogger";

    private ExceptionLogger() {
    }

    public static void log(Throwable e) {
        Log.e(TAG, "caught", e);
    }

    public static void logException(Throwable e) {
        AnalyseUtils.reportException(e, TAG, null);
    }

    public static void logEvent(String cid, String act) {
        Log.i(TAG, "event " + cid + " " + act);
    }

    public static void logEventWithLabel(String cid, String act, String lab) {
        Log.i(TAG, "event " + cid + " " + act + " " + lab);
    }

    public static void logBusinessEvent(String bid, String cid, String act, Map<String, Object> params) {
        Log.i(TAG, "business event " + bid + " " + cid + " " + act + (params == null ? "" : " " + params));
    }
}

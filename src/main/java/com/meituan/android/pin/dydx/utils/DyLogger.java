/*
 * Sends tagged log records with optional key/value fields through Babel's real-time channel. Every
 * path except log also asks Babel to upload, at most about once per REPORT_INTERVAL_MS. The shared
 * lastReportTime timestamp throttles these upload requests across all callers. Each send is
 * wrapped so that a logging failure is printed and swallowed, never thrown to the caller.
 */
package com.meituan.android.pin.dydx.utils;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class DyLogger {
    public static final long REPORT_INTERVAL_MS = 2000L;
    public static AtomicLong lastReportTime;
    public static ChangeQuickRedirect changeQuickRedirect;
    @Deprecated
    public static final String DEFAULT_TAG = "dy-file";

    static {
        Paladin.record(540864153405782618L);
        // Starting at 0 makes the first reporting call always request an upload.
        lastReportTime = new AtomicLong(0L);
    }

    private static void logWithValue(String tag, long value, Map<String, Object> map) {
        try {
            Log.Builder builder = new Log.Builder("");
            builder.tag(tag).value(value).generalChannelStatus(true).optional(map);
            Babel.logRT(builder.build());
            reportIfDue();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static void reportDefault(Map<String, Object> map) {
        logAndReport(DEFAULT_TAG, map);
    }

    /**
     * Unlike logAndReport, this never asks Babel to upload.
     */
    public static void log(String tag, Map<String, Object> map) {
        try {
            Log.Builder builder = new Log.Builder("");
            builder.tag(tag).generalChannelStatus(true).optional(map);
            Babel.logRT(builder.build());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    private static void logDefault(Map<String, Object> map) {
        log(DEFAULT_TAG, map);
    }

    public static void logAndReport(String tag, Map<String, Object> map) {
        try {
            Log.Builder builder = new Log.Builder("");
            builder.tag(tag).generalChannelStatus(true).optional(map);
            Babel.logRT(builder.build());
            reportIfDue();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void logEvent(String tag, String event, HashMap<String, Object> hashMap, int value) {
        Object[] params = {tag, event, hashMap, new Integer(value)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, true, "820c05e905dd5794bffdb6cbadd55174", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, null, redirect, true, "820c05e905dd5794bffdb6cbadd55174");
            return;
        }
        // Copies the caller's map so it is left unchanged, and putting EVT replaces any existing
        // EVT entry. A null map throws NullPointerException here, outside the catch in
        // logAndReport.
        HashMap eventMap = new HashMap<>(hashMap);
        eventMap.put("EVT", event);
        logAndReport(tag, new HashMap(eventMap));
    }

    private static void reportIfDue() {
        long last = lastReportTime.get();
        // The comparison is strictly greater: with last at 10000, calls at 11500 and 12000 are
        // skipped and a call at 12001 reports.
        if (System.currentTimeMillis() - last > REPORT_INTERVAL_MS) {
            Babel.suggestReport();
            // The clock is read again, so the next window is measured from after suggestReport
            // returns.
            lastReportTime.set(System.currentTimeMillis());
        }
    }
}

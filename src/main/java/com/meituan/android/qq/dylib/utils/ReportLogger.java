/*
 * Sends real-time log entries through Babel, each with a tag and an optional map, and catches any
 * Throwable so a logging failure only prints a stack trace. The report variants then call
 * reportIfDue, which asks Babel to report at most once per REPORT_INTERVAL_MS, tracked through the
 * shared lastReportTime.
 */
package com.meituan.android.qq.dylib.utils;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class ReportLogger {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(6752495412239753823L);
    }

    public static final long REPORT_INTERVAL_MS = 2000L;
    /**
     * Starts at 0, so the first reportIfDue call always triggers a report.
     */
    public static AtomicLong lastReportTime = new AtomicLong(0L);

    @Deprecated
    public final static String DY_FILE_TAG="dy-file";

    @Deprecated
    private static void logDyFile(Map<String, Object> map) {
        log(DY_FILE_TAG, map);
    }

    public static void log(String tag, Map<String, Object> map) {
        try {
            Log.Builder builder = new Log.Builder("");
            builder.tag(tag).generalChannelStatus(true).optional(map);
            Babel.logRT(builder.build());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // 带有立即上报功能的通用日志方法
    private static void logWithReport(String tag, Map<String, Object> map) {
        try {
            Log.Builder builder = new Log.Builder("");
            builder.tag(tag).generalChannelStatus(true).optional(map);
            Babel.logRT(builder.build());

            // 检查并执行节流上报
            reportIfDue();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // 通用的带 value 的日志方法
    private static void logWithValue(String tag, long value, Map<String, Object> map) {
        try {
            Log.Builder builder = new Log.Builder("");
            // Same as logWithReport, except that it also attaches a numeric value to the entry.
            builder.tag(tag).value(value).generalChannelStatus(true).optional(map);
            Babel.logRT(builder.build());

            // 检查并执行节流上报
            reportIfDue();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static void reportIfDue() {
        long now = lastReportTime.get();
        // The check is strictly greater than 2000 ms: with the last report at 10000 ms, a call at
        // 12000 skips, and a call at 12001 reports and stores the new time.
        if (System.currentTimeMillis() - now > REPORT_INTERVAL_MS) {
            Babel.suggestReport();
            lastReportTime.set(System.currentTimeMillis());
        }
    }


    // 带有立即上报功能的 DyFile 日志方法
    private static void logDyFileWithReport(Map<String, Object> map) {
        logWithReport(DY_FILE_TAG, map);
    }
}

/*
 * Writes warnings to Logan with log type 3 and swallows every Throwable, so logging can never
 * break the caller. logWarning adds the fixed tag in front. logWarningWithDetail joins the message
 * and detail with "--" and adds no tag.
 */
package com.meituan.android.scan.utils;

import com.dianping.networklog.Logan;
import com.meituan.android.paladin.Paladin;

public final class ScanLogUtils {
    public static final String logTag = "scan-logan-tag";
    public static final String handleResultTag = "scan_handle_result";

    static {
        Paladin.record(8317782873829531810L);
    }

    public static void logWarning(String message) {
        try {
            // For example, logWarning("x") writes "scan-logan-tag--x".
            Logan.w(logTag + "--" + message, 3);
        } catch (Throwable e) {
        }
    }

    public static void logWarningWithDetail(String message, String detail) {
        try {
            Logan.w(message + "--" + detail, 3);
        } catch (Throwable e) {
        }
    }
}

/*
 * Formats and screens millisecond timestamps. A shared SimpleDateFormat renders time of day only.
 * startTime holds the process start, converted from elapsed realtime on API 24 and later and 0
 * below that. isMillisTimestamp checks that a string has the shape of a 13-digit millisecond
 * value. isValidTime accepts only values above MIN_VALID_TIME.
 */
package com.meituan.msc.dev.utils;

import android.os.Build;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.ElapsedTimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class TimeUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final SimpleDateFormat TIME_FORMAT;

    public static final long MIN_VALID_TIME = 1669735234507L;
    public static long startTime;

    static {
        Paladin.record(-4949009835215118806L);
        // Gives 24-hour time with milliseconds and no date, such as 13:05:09.042, in the default
        // time zone.
        TIME_FORMAT = new SimpleDateFormat("HH:mm:ss.SSS");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Process.getStartElapsedRealtime exists only from API 24. Its value is converted by
            // ElapsedTimeUtils.toCurrentTimeMillis.
            long startElapsedRealtime = android.os.Process.getStartElapsedRealtime();
            startTime = ElapsedTimeUtils.toCurrentTimeMillis(startElapsedRealtime);
        } else {
            // Zero does not pass isValidTime, so callers can tell that the start time is
            // unavailable.
            startTime = 0L;
        }
    }

    public static String formatTime(long j) {
        Object[] objArr = {new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9b78e93b82aaf991db54745ecadd3511", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9b78e93b82aaf991db54745ecadd3511") : TIME_FORMAT.format(new Date(j));
    }

    public static long getStartTime() {
        return startTime;
    }

    private static boolean isAllDigits(String str) {
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isMillisTimestamp(String str) {
        // "1234567890123" passes, a 12-digit string or null fails. Character.isDigit also accepts
        // non-ASCII digits.
        return str != null && str.length() == 13 && isAllDigits(str);
    }

    public static boolean isValidTime(long j) {
        Object[] objArr = {new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The comparison is strict, so a value equal to MIN_VALID_TIME, or 0, is rejected.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "936be5eba20e8c9fc26447859aa306f9", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "936be5eba20e8c9fc26447859aa306f9")).booleanValue() : j > 1669735234507L;
    }
}

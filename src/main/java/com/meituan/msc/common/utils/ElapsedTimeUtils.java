/*
 * Converts between the boot-relative elapsedRealtime clock and wall-clock milliseconds using one
 * offset captured at class load, and checks whether a string looks like a 13-digit millisecond
 * timestamp.
 */
package com.meituan.msc.common.utils;

import android.os.SystemClock;

import com.meituan.android.paladin.Paladin;

public final class ElapsedTimeUtils {
    public static final long bootTimeOffset;

    static {
        Paladin.record(1930293273051862542L);
        // The offset is fixed once at load. For example, elapsed 5,000 and wall 1,000,000 at load
        // give -995,000, so elapsed 6,000 later maps to 1,001,000. Wall-clock changes made after
        // load are not reflected.
        bootTimeOffset = SystemClock.elapsedRealtime() - System.currentTimeMillis();
    }

    private static boolean isAllDigits(String str) {
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isMillisTimestamp(String timeString) {
        // The string must be exactly 13 characters, each passing Character.isDigit, which also
        // accepts non-ASCII digits.
        return timeString != null && timeString.length() == 13 && isAllDigits(timeString);
    }

    public static long toCurrentTimeMillis(long elapsedRealtime) {
        // Maps an elapsedRealtime millisecond value onto the wall clock using the offset
        // captured at load.
        return elapsedRealtime - bootTimeOffset;
    }
}

package com.sankuai.wme.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Current time with an optional override for tests: after setFixedCurrentTime(t) with t > 0,
 * currentTimeMillis returns t; setFixedCurrentTime(0) goes back to the system clock.
 */
public final class TimeOverrideUtils {
    private static volatile long fixedCurrentTime = 0L;

    private TimeOverrideUtils() {
    }

    public static void setFixedCurrentTime(long timeMillis) {
        fixedCurrentTime = timeMillis;
    }

    public static long currentTimeMillis() {
        long fixed = fixedCurrentTime;
        return fixed > 0 ? fixed : System.currentTimeMillis();
    }

    /**
     * Formats the given epoch milliseconds with the pattern, e.g. format("HH:mm", t).
     */
    public static String format(String pattern, long timeMillis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }
}

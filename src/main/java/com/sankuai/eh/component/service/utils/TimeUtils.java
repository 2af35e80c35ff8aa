package com.sankuai.eh.component.service.utils;

/**
 * Wall-clock time of EH records.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }
}

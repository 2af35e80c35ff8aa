package com.sankuai.wme.utils;

import com.sankuai.meituan.meituanwaimaibusiness.util.EventTracker;

/**
 * Static statistics entry of the newer modules: each call hands the caller's code and action to
 * the seed event store through EventTracker.
 */
public final class StatisticsUtil {

    private StatisticsUtil() {
    }

    public static void trigger(String code, String action) {
        EventTracker.track(code, action);
    }

    public static void logEvent(String code, String action) {
        EventTracker.track(code, action);
    }

    public static void record(String code, String action) {
        EventTracker.track(code, action);
    }
}

/*
 * Shared constants for the battery monitoring code: millisecond durations, tag strings, numeric
 * state and level codes, key names, event names and thermal level labels. Every field is a public
 * static final primitive or String, and the only behaviour is the static block that passes a fixed
 * number to Paladin.record.
 */
package com.sankuai.battery.utils;

import com.meituan.android.paladin.Paladin;

public final class BatteryConstants {

    static {
        // Every field in this class is a compile-time constant, so javac inlines it at each use.
        // Reading these fields from another class does not initialize this class, and it does not
        // run this block either.
        Paladin.record(7122061313794516012L);
    }

    // 时间定义
    public static final int SECOND_MS = 1000;
    /**
     * Each duration builds on SECOND_MS, so 10 * 1000 gives 10000 ms, and HALF_MINUTE_MS gives
     * 30000.
     */
    public static final int TEN_SECONDS_MS = 10 * SECOND_MS;
    public static final int HALF_MINUTE_MS = 30 * SECOND_MS;
    public static final int ONE_MINUTE_MS = 60 * SECOND_MS;
    /**
     * Evaluates to 60000, the same value as ONE_MINUTE_MS, so either name yields the same
     * duration.
     */
    public static final int MINUTE_MS = 1000 * 60;


    public static final String MULTI_PROCESS_TAG = "multi_process";
    public static final String DEFAULT_TAG = "default";
    /**
     * The STATE codes are 0, 1, 3, 4 and 5, with STATE_FIVE declared further down. No constant has
     * the value 2.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_ONE = 1;
    public static final int STATE_THREE = 3;
    public static final int STATE_FOUR = 4;

    /**
     * Key names are plain string literals, so any lookup that uses them matches on exact,
     * case-sensitive text.
     */
    public final static String CURRENT_ACTIVITY_NAME_KEY = "current_activity_name";
    public final static String CURRENT_PAGE_ID_KEY = "current_page_id";
    public final static String POWER_CONNECTED_TIME_KEY = "power_connected_time";
    public final static String LAST_FG_THERMAL_REPORTED_TIME_KEY =
            "last_fg_thermal_reported_time";
    public final static String IS_FG_THERMAL_KEY = "is_fg_thermal";
    public static final int STATE_FIVE = 5;

    public static final int LEVEL_ONE = 1;

    public static final int LEVEL_FOUR = 4;

    public static final int LEVEL_SEVEN = 7;

    public static final int LEVEL_TEN = 10;

    public static final int LEVEL_THIRTEEN = 13;

    public static final int LEVEL_FOURTEEN = 14;

    public static final int LEVEL_TWENTY = 20;

    public static final int LEVEL_THIRTY = 30;

    /**
     * Unlike the dotted names that follow, this event name is a single camel-case word.
     */
    public final static String GENERAL_EXCEPTION_EVENT = "generalException";
    public final static String CPU_EXCEPTION_EVENT = "mobile.battery.cpu.exception";
    public final static String WIFI_EXCEPTION_EVENT = "mobile.battery.wifi.exception";
    public final static String KEEPALIVE_EXCEPTION_EVENT = "mobile.battery.keepalive.exception";
    public final static String BG_LONG_ACTIVITY_EVENT = "mobile.battery.bglong.activity";
    public final static String PROCESS_KEEPALIVE_REASON_EVENT =
            "mobile.process.keepalive.reason";
    public final static String FG_ELECTRIC_STATS_EVENT =
            "mobile.battery.fg.electric.stats";
    public final static String POWER_DOWN_STATS_EVENT =
            "mobile.battery.power.down.stats";

    public final static String THERMAL_EXCEPTION_EVENT = "mobile.battery.thermal.exception";

    public final static String THERMAL_EXPECTED_EVENT =
            "mobile.battery.thermal.expected";

    /**
     * These labels are capitalized words, so any comparison against them must match that exact
     * case.
     */
    public final static String THERMAL_LEVEL_FAIR = "Fair";

    public final static String THERMAL_LEVEL_SERIOUS = "Serious";

    public final static String THERMAL_LEVEL_CRITICAL = "Critical";

    public final static String THERMAL_STATUS_MAP_KEY = "bg.page.thermal.status.map";
}

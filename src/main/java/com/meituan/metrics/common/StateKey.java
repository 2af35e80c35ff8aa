package com.meituan.metrics.common;

import java.util.Locale;

/**
 * Keys of the process state that StateManager's StateStore keeps in JSON between launches.
 */
public enum StateKey {
    APP_CPU_USAGE,
    APP_LAST_PAGE,
    APP_LIBC_ALLOC,
    APP_PSS,
    APP_RSS,
    APP_UPGRADE,
    APP_VERSION,
    BG_EXP_CNT,
    BG_EXP_DUR,
    BG_SCENE,
    BG_TO_FG_CNT,
    DESCRIPTION,
    EXCEPTION_TIME,
    EXIT_TYPE,
    EXP_REASON,
    IMPORTANCE,
    IS_PULL_ALIVE,
    LAST_BG_TIME,
    LAST_IN_BG,
    LAST_PID,
    NON_VOLUNTARY_CTX_SWITCH,
    N_CPU,
    N_THREADS,
    PHONE_BATTERY_LEVEL,
    PHONE_BATTERY_TEMPERATURE,
    PHONE_CPU_USAGE,
    PHONE_FREE_MEM,
    PHONE_THERMAL_STATE,
    PHONE_TOTAL_MEM,
    SESSION_ID,
    UPDATE_TIME;

    /**
     * Prefix of the states a business enters and exits by hand.
     */
    public static final String MANUAL_PREFIX = "manual_";

    /**
     * The JSON name a key is stored under, e.g. LAST_PID -> "last_pid".
     */
    public static String name(StateKey key) {
        return key.name().toLowerCase(Locale.US);
    }
}

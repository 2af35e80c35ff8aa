package com.sankuai.meituan.meituanwaimaibusiness.control.polling;

/**
 * The new-order polling interval in seconds, as last sent by the server (order response, shark
 * push or Flutter). Callers apply only values of at least 10 s and persist them themselves; until
 * one arrives the default loop interval of 60 s is used.
 */
public final class PollingConfig {

    private static volatile int intervalSecond = com.sankuai.wme.data.polling.PollingConfig.DEFAULT_LOOP_INTERVAL;

    /**
     * Set by the server to keep the polling wake lock held between polls; off by default.
     */
    private static volatile boolean holdWakeLock = false;

    private PollingConfig() {
    }

    public static int getInterval() {
        return intervalSecond;
    }

    /** The interval the polling health checks scale their time bands by. */
    public static int getIntervalFactor() {
        return intervalSecond;
    }

    public static int getPollingInterval() {
        return intervalSecond;
    }

    public static void setIntervalSecond(int seconds) {
        intervalSecond = seconds;
    }

    public static void updateIntervalSecond(int seconds) {
        intervalSecond = seconds;
    }

    public static void updateInterval(int seconds) {
        intervalSecond = seconds;
    }

    public static boolean shouldHoldWakeLock() {
        return holdWakeLock;
    }
}

package com.sankuai.wme.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers of the order cards. Times are epoch milliseconds unless a method says otherwise;
 * "server" time is the device clock corrected by the offset TimeUtil2 keeps.
 */
public final class DateUtils2 {

    private DateUtils2() {
    }

    public static long currentTimeMillis() {
        return TimeOverrideUtils.currentTimeMillis();
    }

    public static long getCurrentTimeMillis() {
        return currentTimeMillis();
    }

    public static long getServerTime() {
        return TimeUtil2.getServerTimeMillis();
    }

    /**
     * format("HH:mm", t) gives the clock time of t.
     */
    public static String format(String pattern, long timeMillis) {
        return TimeOverrideUtils.format(pattern, timeMillis);
    }

    public static String formatDate(String pattern, long timeMillis) {
        return format(pattern, timeMillis);
    }

    /**
     * Time of an order given in seconds, as "yyyy-MM-dd HH:mm:ss", so the texts sort like the times.
     */
    public static String formatTime(long timeSeconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(timeSeconds * 1000L));
    }

    /**
     * A span as hours, minutes and seconds: 3,723,000 ms gives "01:02:03".
     */
    public static String formatDuration(long durationMillis) {
        long seconds = durationMillis / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * A span in minutes and seconds: 61,500 ms gives "1分1秒", 5,000 ms gives "5秒".
     */
    public static String formatElapsed(long durationMillis) {
        long seconds = durationMillis / 1000;
        long minutes = seconds / 60;
        if (minutes > 0) {
            return String.format(Locale.getDefault(), "%d分%d秒", minutes, seconds % 60);
        }
        return String.format(Locale.getDefault(), "%d秒", seconds % 60);
    }

    /**
     * True when the given time has been reached by the server time.
     */
    public static boolean isDue(long timeMillis) {
        return timeMillis <= getServerTime();
    }

    /**
     * True when the given time falls on the current (server) day.
     */
    public static boolean isToday(long timeMillis) {
        return TimeUtil2.isSameDayAsServer(timeMillis);
    }
}

package com.dianping.nvnetwork.util;

import java.util.Calendar;

public class DateUtil {

    /**
     * The start (00:00:00.000, local time) of the day that holds the given time, in epoch
     * milliseconds.
     */
    public static long today(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}

package com.meituan.android.hades.monitor.battery.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

// Date text helpers for the battery tables: stored dates are "yyyy-MM-dd HH:mm:ss", so they sort as text.
public final class TimeUtils2 {

    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String DAY_PATTERN = "yyyy-MM-dd";

    public static String formatDate(long time) {
        return new SimpleDateFormat(DATE_TIME_PATTERN, Locale.CHINA).format(new Date(time));
    }

    public static String getToday() {
        return new SimpleDateFormat(DAY_PATTERN, Locale.CHINA).format(new Date(System.currentTimeMillis()));
    }

    // Accepts a day ("yyyy-MM-dd") or formatDate output; only the day part is read.
    public static long getDayStart(String date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(parseDay(date));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static long getDayEnd(String date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(parseDay(date));
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    private static long parseDay(String date) {
        try {
            return new SimpleDateFormat(DAY_PATTERN, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return System.currentTimeMillis();
        }
    }
}

/*
 * Converts between epoch milliseconds and day-only "yyyy-MM-dd" text, giving each thread its own
 * SimpleDateFormat through a ThreadLocal because that class is not thread-safe. Current time comes
 * from the device clock in debug mode and from SntpClock otherwise. Failures yield 0 or an empty
 * string instead of exceptions.
 */
package com.dianping.networklog.util;

import android.annotation.SuppressLint;

import com.dianping.networklog.Logan;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.time.SntpClock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ThreadLocal<DateFormat> formatHolder;

    static {
        Paladin.record(-7751164333619637574L);
        formatHolder = new ThreadLocal<>();
    }

    public static long parseMillis(String date) {
        try {
            Date t = getDateFormat().parse(date);
            // Any parse failure gives 0, so 0 cannot be told apart from a bad input.
            return t == null ? 0 : t.getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    public static String currentDate() {
        long t = currentTime();
        DateFormat formatter = getDateFormat();
        try {
            return formatter.format(new Date(t));
        } catch (Exception e) {
            return "";
        }
    }

    public static String formatDate(long time) {
        Object[] args = {new Long(time)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "a09bde3f98f1b9917a40382a9f6ac482",
                6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "a09bde3f98f1b9917a40382a9f6ac482");
        }
        String date = "";
        try {
            date = getDateFormat().format(new Date(time));
        } catch (Exception ignored) { }
        return date;
    }

    public static long currentTime() {
        boolean debug = Logan.getDebug();
        return debug ? System.currentTimeMillis() : SntpClock.currentTimeMillis();
    }

    /**
     * Formatting then reparsing drops the time of day, so 14:30 on some day becomes midnight of
     * that day in the default time zone; on failure the result stays 0.
     */
    public static long todayStart() {
        long t = currentTime();
        DateFormat formatter = getDateFormat();
        long tt = 0;
        try {
            tt = formatter.parse(formatter.format(new Date(t))).getTime();
        } catch (Exception e) {
        }
        return tt;
    }

    @SuppressLint("SimpleDateFormat")
    private static DateFormat getDateFormat() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "d031fb96a21cff784efe45aff9949f44",
                6917529027641081856L)) {
            return (DateFormat) PatchProxy.accessDispatch(args, null, redirect, true,
                    "d031fb96a21cff784efe45aff9949f44");
        }
        DateFormat formatter = formatHolder.get();
        if (formatter == null) {
            formatter = new SimpleDateFormat("yyyy-MM-dd");
            formatHolder.set(formatter);
        }
        return formatter;
    }
}

package com.meituan.fd.xiaodai.base.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates for the Expires attribute of the loan cookies, in the HTTP cookie date format (GMT).
 */
public final class CookieDateUtils {

    private CookieDateUtils() {
    }

    /**
     * An expiry in the future (30 days from now), for a cookie that is being set.
     */
    public static String getExpiresDate() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        calendar.add(Calendar.DAY_OF_MONTH, 30);
        return format(calendar);
    }

    /**
     * An expiry in the past (one day ago), so the cookie is dropped at once.
     */
    public static String getExpiredDate() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return format(calendar);
    }

    private static String format(Calendar calendar) {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(calendar.getTime());
    }
}

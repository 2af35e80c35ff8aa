/*
 * Formats the current instant as a GMT date string with the pattern "EEE, dd MMM yyyy HH:mm:ss
 * 'GMT'", or returns it in milliseconds. A caller flag chooses between the SNTP-corrected clock
 * and the device clock. Each thread gets its own SimpleDateFormat from the ThreadLocal, since one
 * instance must not be shared across threads.
 */
package com.meituan.android.mss.utils;

import com.meituan.android.time.SntpClock;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtils2 {
    /**
     * Locale.US keeps day and month names in English whatever the device locale is.
     */
    public static ThreadLocal<SimpleDateFormat> gmtFormat = new ThreadLocal<SimpleDateFormat>() {

        private SimpleDateFormat newFormat() {
            return new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        }

        @Override
        protected SimpleDateFormat initialValue() {
            return this.newFormat();
        }
    };

    public static String getGmtDate(boolean useSntpTime) {
        return useSntpTime ? getSntpGmtDate() : getLocalGmtDate();
    }

    private static String getLocalGmtDate() {
        Calendar cd = Calendar.getInstance();
        SimpleDateFormat sdf = gmtFormat.get();
        // The zone is set on each call, because otherwise the formatter would print the device's
        // local time with a 'GMT' label.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        String gmt = sdf.format(cd.getTime());
        MssLog.logLegacy("DateUtils", "current date GMT format : " + gmt);
        return gmt;
    }

    private static String getSntpGmtDate() {
        long date = SntpClock.currentTimeMillis();
        SimpleDateFormat sdf = gmtFormat.get();
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        String gmt = sdf.format(new Date(date));
        MssLog.logLegacy("DateUtils", "current sntp date GMT format : " + gmt);
        return gmt;
    }

    public static long getCurrentTime(boolean useSntpTime) {
        long time = useSntpTime ? SntpClock.currentTimeMillis() : System.currentTimeMillis();
        return time;
    }
}

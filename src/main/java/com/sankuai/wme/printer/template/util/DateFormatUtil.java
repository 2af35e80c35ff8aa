/*
 * Turns a Unix time in seconds into a short display string. formatSmartTime rejects non-positive
 * input, formats the instant through the two shared static formatters as a date and as a clock
 * time, then compares that date with today's date from the same dateFormat: today yields a
 * prefixed time, other days only the date.
 */
package com.sankuai.wme.printer.template.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateFormatUtil {
    static {
        Paladin.record(5810792357499294839L);
    }

    /**
     * These formatters use the device's default locale and time zone.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    public static ChangeQuickRedirect changeQuickRedirect;

    private static String formatDate(long timeInMillis) {
        Object[] objArr = {new Long(timeInMillis)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport returns true, the result of accessDispatch replaces the body
        // below; the same guard heads each method in this file.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "05a327041925e3afe92b72aef30a312d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "05a327041925e3afe92b72aef30a312d");
        }
        // The argument is multiplied by 1000 before the Date is built, so it is read as seconds;
        // an input of 1 becomes 1000 ms.
        return dateFormat.format(new Date(timeInMillis * 1000));
    }

    private static String formatTime(long timeInMillis) {
        Object[] objArr = {new Long(timeInMillis)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c0995c7c16160ff46a69eff44c3a44fc", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c0995c7c16160ff46a69eff44c3a44fc");
        }
        return timeFormat.format(new Date(timeInMillis * 1000));
    }

    public static String formatSmartTime(long timeInSeconds) {
        Object[] objArr = {new Long(timeInSeconds)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b04015b28ddf710665f8f601cf809f29", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b04015b28ddf710665f8f601cf809f29");
        } else if (timeInSeconds <= 0) {
            return null;
        } else {
            String date = formatDate(timeInSeconds);
            String time = formatTime(timeInSeconds);
            // Comparing formatted strings means any instant on the current calendar day matches;
            // e.g. a time on today's date at 09:30 returns 今日09:30.
            if (date.equals(dateFormat.format(new Date()))) {
                return "今日" + time;
            }
            return date;
        }
    }
}

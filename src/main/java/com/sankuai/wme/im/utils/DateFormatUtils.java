/*
 * Formats a message timestamp against the device's current date: time only for today, a fixed
 * "yesterday" label, month-day within the current year, otherwise the full date.
 */
package com.sankuai.wme.im.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class DateFormatUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4277027023913339323L);
    }

    // Fields: 1 = YEAR, 2 = MONTH, 5 = DAY_OF_MONTH
    public static String formatMessageTime(long timeInMillis) {
        Calendar now = Calendar.getInstance();
        int today = now.get(5);
        int month = now.get(2);
        int ymd = now.get(1);
        Calendar yesterday = Calendar.getInstance();
        // Calendar.add rolls over month and year, so on Jan 1 this gives Dec 31 of the prior year
        // and the yesterday check still matches.
        yesterday.add(5, -1);
        Calendar msg = Calendar.getInstance();
        msg.setTimeInMillis(timeInMillis);
        String pattern;
        if (msg.get(1) == ymd && msg.get(2) == month && msg.get(5) == today) {
            pattern = "HH:mm";
        } else if (msg.get(1) == yesterday.get(1) && msg.get(2) == yesterday.get(2) && msg.get(5) == yesterday.get(5)) {
            return "昨天";
        } else {
            // Future dates in the current year also land here.
            if (msg.get(1) == ymd) {
                pattern = "MM-dd";
            } else {
                pattern = "yyyy-MM-dd";
            }
        }
        // The formatter uses the default time zone, like the Calendar comparisons above.
        return new SimpleDateFormat(pattern).format(Long.valueOf(timeInMillis));
    }
}

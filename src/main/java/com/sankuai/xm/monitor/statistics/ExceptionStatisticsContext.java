package com.sankuai.xm.monitor.statistics;

import com.sankuai.xm.log.MLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Exceptions caught by the SDK. Each place (module and function) is reported once a day with its
 * stack trace; later ones that day only count in the log.
 */
public class ExceptionStatisticsContext {

    private static final Set<String> sReportedToday = new HashSet<>();
    private static String sDay = "";

    public static void reportDaily(String module, String function, Throwable throwable) {
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        boolean first;
        synchronized (sReportedToday) {
            if (!day.equals(sDay)) {
                sDay = day;
                sReportedToday.clear();
            }
            first = sReportedToday.add(module + "::" + function);
        }
        if (first) {
            MLog.e(module, throwable, "exception in %s", function);
        } else {
            MLog.w(module, "exception in %s again: %s", function, String.valueOf(throwable));
        }
    }
}

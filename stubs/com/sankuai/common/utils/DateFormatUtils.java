// Stand-in for the common utils library's DateFormatUtils (only the thread-safe date format used here).
package com.sankuai.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateFormatUtils {

    private DateFormatUtils() {
    }

    /**
     * A SimpleDateFormat per thread, so one shared instance can format from any thread.
     */
    public static class SafeDateFormat {
        private final ThreadLocal<SimpleDateFormat> local;

        public SafeDateFormat(final String pattern) {
            local = new ThreadLocal<SimpleDateFormat>() {
                @Override
                protected SimpleDateFormat initialValue() {
                    return new SimpleDateFormat(pattern, Locale.getDefault());
                }
            };
        }

        public String format(Date date) {
            return local.get().format(date);
        }
    }
}

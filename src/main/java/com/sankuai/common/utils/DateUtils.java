package com.sankuai.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers.
 */
public final class DateUtils {

    /** Thread-safe formatter for one fixed pattern. */
    public static class DateFormatter {
        private final SimpleDateFormat format;

        public DateFormatter(String pattern) {
            format = new SimpleDateFormat(pattern, Locale.getDefault());
        }

        public synchronized String format(Date date) {
            return format.format(date);
        }
    }
}

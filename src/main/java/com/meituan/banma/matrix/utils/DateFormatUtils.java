/*
 * Formats epoch-millisecond times as text in the fixed GMT+08:00 zone. Each thread reuses its own
 * SimpleDateFormat. formatTime takes that thread's formatter and sets the caller's pattern and the
 * zone on it before formatting, so the formatter keeps whatever pattern the thread used last.
 */
package com.meituan.banma.matrix.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class DateFormatUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8626334663455949640L);
    }

    public static final TimeZone BEIJING_TIME_ZONE = TimeZone.getTimeZone("GMT+08:00");
    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance. Its starting
     * pattern is replaced by formatTime before every use.
     */
    public static final ThreadLocal<SimpleDateFormat> THREAD_LOCAL_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public final SimpleDateFormat initialValue() {
            return createFormatter();
        }

        private SimpleDateFormat createFormatter() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm");
        }
    };

    public static String formatTime(long time, String format) {
        Object[] objArr = new Object[]{new Long(time), format};
        ChangeQuickRedirect changeQuickRedirect = DateFormatUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "ae8c11b25b416a33fa802cdc1de93c3d",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "ae8c11b25b416a33fa802cdc1de93c3d");
        }
        SimpleDateFormat formatter = THREAD_LOCAL_FORMAT.get();
        // An invalid pattern makes applyPattern throw IllegalArgumentException, and nothing is
        // formatted.
        formatter.applyPattern(format);
        if (!formatter.getTimeZone().equals(BEIJING_TIME_ZONE)) {
            formatter.setTimeZone(BEIJING_TIME_ZONE);
        }
        // Format accepts a Number as milliseconds, so time 0 with "yyyy-MM-dd HH:mm" yields
        // "1970-01-01 08:00".
        return formatter.format(Long.valueOf(time));
    }
}

// Stand-in for cn.addapp.pickers.util.DateUtils of the android-pickers library: only the zero-fill helper callers use (not the original).
package cn.addapp.pickers.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
    private DateUtils() {
    }

    /**
     * Pads a number below 10 with a leading zero: 8 gives "08", 30 gives "30".
     */
    public static String a(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }

    /**
     * Same zero-fill under the library's public name fillZero (as callers use it).
     */
    public static String fillZero(int number) {
        return a(number);
    }

    /**
     * Formats a millisecond timestamp with the given pattern, e.g. "yyyyMMdd" (as callers use it).
     */
    public static String a(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}

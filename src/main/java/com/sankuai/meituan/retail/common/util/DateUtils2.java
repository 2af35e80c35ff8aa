/*
 * Date and time helpers that format millisecond or second timestamps with SimpleDateFormat
 * patterns, and compare calendar days by formatting both instants as "yyyy-MM-dd" strings. "Now"
 * comes from getCurrentTime, which returns TimeUtil2.getServerTimeMillis(); isTomorrow calls
 * TimeUtil2 directly, and isTodayMonthDay uses the device clock instead. The day-label chain runs
 * formatDayLabel (seconds) to formatMonthDay, then formatDayLabelFromString, then isTodayMonthDay.
 * Each method builds its own SimpleDateFormat, so no formatter is shared between calls or threads,
 * and every pattern uses the default time zone and locale. Most methods first ask
 * PatchProxy.isSupport whether a redirect is registered and, if so, return
 * PatchProxy.accessDispatch's result instead of running the body.
 */
package com.sankuai.meituan.retail.common.util;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.utils.AppLogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtils2 {
    /**
     * Consulted by every PatchProxy.isSupport check in this class; when a check succeeds, that
     * method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The int factors are multiplied first and only the final 1000L widens the result to long;
     * 7*24*60*60 = 604800 fits in an int, so the value is 604800000 ms.
     */
    public static final long WEEK_IN_MILLIS = 7 * 24 * 60 * 60 * 1000L;
    public static final long DAY_IN_MILLIS = 24 * 60 * 60 * 1000L;
    public static final long HOUR_IN_MILLIS = 60 * 60 * 1000L;
    public static final long MINUTE_IN_MILLIS = 60 * 1000L;
    public static final long SECOND_IN_MILLIS = 1000L;
    /**
     * Same value as DAY_IN_MILLIS, 86400000 ms.
     */
    public static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    static {
        Paladin.record(-6797730795965582680L);
    }

    /**
     * 秒级时间戳格式化成"MM月dd日"
     */
    private static String formatMonthDay(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "66bc7a11400868f7f0cd060a69714261", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "66bc7a11400868f7f0cd060a69714261");
        }
        // A null input yields null; a non-numeric string makes Long.parseLong throw
        // NumberFormatException, which is not caught here.
        if (str != null) {
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日");
            long longTime = Long.parseLong(str);
            // The input is in seconds, hence the multiplication by 1000: "86400" becomes 86400000
            // ms, which formats as "01月02日" when the default zone is UTC.
            return simpleDateFormat.format(new Date(longTime * 1000));
        }
        return null;
    }

    //判断"MM月dd日"格式的日期是否是今天
    private static boolean isTodayMonthDay(String dayStr) {
        if (PatchProxy.isSupport(new Object[]{dayStr}, null, changeQuickRedirect, true, "baf6ee0f45021d9561f1d1f544d43f16", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{dayStr}, null, changeQuickRedirect, true, "baf6ee0f45021d9561f1d1f544d43f16");
        }
        // Compares against today's label built from System.currentTimeMillis() in seconds, not the
        // server time used elsewhere; the year is not part of the label, so the same month and day
        // of any year also matches.
        return TextStyleUtils.isEmptyOrNull(dayStr) ? false : dayStr.equals(formatMonthDay(String.valueOf(System.currentTimeMillis() / 1000)));
    }

    private static String formatDayLabel(long timestamp) {
        if (PatchProxy.isSupport(new Object[]{timestamp}, null, changeQuickRedirect, true, "6ceebd36deefb137357963c2d6be7975", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{timestamp}, null, changeQuickRedirect, true, "6ceebd36deefb137357963c2d6be7975");
        }
        // The timestamp is in seconds; zero or a negative value yields an empty label without any
        // formatting.
        if (timestamp > 0) {
            String date = formatMonthDay(String.valueOf(timestamp));
            return formatDayLabelFromString(date);
        }
        return "";
    }

    /**
     * 今天显示"今日"，否则显示去掉开头0的日期
     */
    private static String formatDayLabelFromString(String date) {
        // Null or empty gives "", today's label gives "今日", and otherwise only one leading zero is
        // dropped, so "03月05日" becomes "3月05日" while the day's zero stays.
        return PatchProxy.isSupport(new Object[]{date}, null, changeQuickRedirect, true, "6f3323da9b2d77533e4de3a72e691194", 4611686018427387904L)
                ? (String) PatchProxy.accessDispatch(new Object[]{date}, null, changeQuickRedirect, true, "6f3323da9b2d77533e4de3a72e691194")
                : (TextUtils.isEmpty(date) ? "" : (isTodayMonthDay(date) ? "今日" : (date.startsWith("0") ? date.substring(1) : date)));
    }

    /**
     * 判断传进来的两个时间是否是同一天
     */
    public static boolean isSameDay(long time2, long time1) {
        // Both arguments are milliseconds, and equality is symmetric, so their order does not
        // matter; days are compared in the default zone, so 23:59 and 00:01 of the next day count
        // as different days.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String targetDate = formatter.format(new Date(time2));
        String todayDate = formatter.format(new Date(time1));
        return targetDate.equals(todayDate);
    }

    /**
     * Time source for isToday, getTodayDate, getNowDateTime, getTodayMonthDay, formatNow,
     * parseNowToMillis and getCurrentHour.
     */
    @Deprecated
    public static long getCurrentTime() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "45c72ebcb15da3084fcf7b585001d350", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "45c72ebcb15da3084fcf7b585001d350");
        }
        return TimeUtil2.getServerTimeMillis();
    }

    /**
     * 传进来的时间是否是当天日期
     */
    public static boolean isToday(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String targetDate = formatter.format(new Date(time));
        // Today comes from getCurrentTime, so the date follows server time while the day boundary
        // follows the device's default zone.
        String todayDate = formatter.format(new Date(getCurrentTime()));
        return targetDate.equals(todayDate);
    }

    /**
     * 判断传进来的时间是否和当前明天同一天
     */
    public static boolean isTomorrow(final long time) {
        if (PatchProxy.isSupport(new Object[]{new Long(time)}, null, changeQuickRedirect, true, "8a681df9505ba3d824cec34efc45833b", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Long(time)}, null, changeQuickRedirect, true, "8a681df9505ba3d824cec34efc45833b");
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String targetDate = formatter.format(new Date(time));
        // Tomorrow is server time plus exactly DAY_IN_MILLIS, read straight from TimeUtil2 rather
        // than through getCurrentTime.
        String tomorrowDate = formatter.format(new Date(TimeUtil2.getServerTimeMillis() + DAY_IN_MILLIS));
        return targetDate.equals(tomorrowDate);
    }

    /**
     * Produces the same "yyyy-MM-dd" day key that the day-comparison methods compare.
     */
    public static String formatDate(final long dateTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(new Date(dateTime));
    }

    /**
     * Returns true only when dateTime parses as "yyyy-MM-dd HH:mm:ss" and falls on a different
     * calendar day from serverTime; a string that fails to parse is passed to
     * AppLogger.failFastException and then counts as the same day.
     */
    private static boolean isDifferentDayThan(long serverTime, String dateTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(serverTime), dateTime}, null, changeQuickRedirect, true, "7337cec90a3506cf15b59b9de11cabcd", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Long(serverTime), dateTime}, null, changeQuickRedirect, true, "7337cec90a3506cf15b59b9de11cabcd");
        }
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date targetDate = timeFormat.parse(dateTime);
            String serverDate = dayFormat.format(new Date(serverTime));
            // Only the day parts are compared, so the parsed time of day in dateTime has no
            // effect.
            if (!serverDate.equals(dayFormat.format(targetDate))) {
                return true;
            }
        } catch (ParseException e) {
            AppLogger.failFastException(e);
        }
        return false;
    }

    private static String getTodayDate() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e9c5b77f85554defe743a6ea3ff4ddb9", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e9c5b77f85554defe743a6ea3ff4ddb9");
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String curDate = dateFormat.format(new Date(getCurrentTime()));
        return curDate;
    }

    private static String getNowDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(getCurrentTime()));
    }

    private static String getTodayMonthDay() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0e7524149e9173f9e7cf418a8b1a5a67", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0e7524149e9173f9e7cf418a8b1a5a67");
        }
        // Four digits with no separator and no year, such as "0305" for the fifth of March.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMdd");
        String curDateTime = dateFormat.format(new Date(getCurrentTime()));
        return curDateTime;
    }

    /**
     * Any caller pattern is accepted; an invalid pattern makes the SimpleDateFormat constructor
     * throw IllegalArgumentException, which is not caught here.
     */
    private static String formatNow(String pattern) {
        return PatchProxy.isSupport(new Object[]{pattern}, null, changeQuickRedirect, true, "c3a1a277953decd466c42788d39c47d4", 4611686018427387904L)
                ? (String) PatchProxy.accessDispatch(new Object[]{pattern}, null, changeQuickRedirect, true, "c3a1a277953decd466c42788d39c47d4")
                : new SimpleDateFormat(pattern).format(new Date(getCurrentTime()));
    }

    /**
     * 当前时间按pattern截断后的毫秒值，出错返回0
     */
    private static long parseNowToMillis(String pattern) {
        if (PatchProxy.isSupport(new Object[]{pattern}, null, changeQuickRedirect, true, "b3efbbcf84b047ad09e01fc714012724", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[]{pattern}, null, changeQuickRedirect, true, "b3efbbcf84b047ad09e01fc714012724");
        }
        // Any exception, including one from a bad pattern, is passed to
        // AppLogger.failFastException and the method then returns 0.
        try {
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            String format = simpleDateFormat.format(new Date(getCurrentTime()));
            // Parsing the formatted text back drops every field the pattern lacks, so "yyyy-MM-dd"
            // yields the millisecond value of midnight at the start of today in the default zone.
            Date date = simpleDateFormat.parse(format);
            return date.getTime();
        } catch (Exception e) {
            AppLogger.failFastException(e);
        }
        return 0;
    }

    /**
     * Public counterpart of formatNow for any millisecond instant supplied by the caller.
     */
    public static String formatTime(String pattern, long dateTime) {
        return PatchProxy.isSupport(new Object[]{pattern, new Long(dateTime)}, null, changeQuickRedirect, true, "6adba3e7c75c8a20e2e750bf5611944d", 4611686018427387904L)
                ? (String) PatchProxy.accessDispatch(new Object[]{pattern, new Long(dateTime)}, null, changeQuickRedirect, true, "6adba3e7c75c8a20e2e750bf5611944d")
                : new SimpleDateFormat(pattern).format(new Date(dateTime));
    }

    private static int getCurrentHour() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "27437886f4ec637ef0f7b5d39b8870c5", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "27437886f4ec637ef0f7b5d39b8870c5");
        }
        // DateFormat.format(Object) accepts the long as a Number of epoch milliseconds; "HH"
        // prints 00 to 23, so the parsed hour is 0 to 23.
        String format = new SimpleDateFormat("HH").format(getCurrentTime());
        if (!TextUtils.isEmpty(format)) {
            return Integer.parseInt(format);
        }
        return 0;
    }

    /**
     * 毫秒格式化成**:**:**形式的时间格式
     */
    private static String formatDuration(long timeMillis) {
        if (PatchProxy.isSupport(new Object[]{new Long(timeMillis)}, null, changeQuickRedirect, true, "0a94e021bc6cc1df229109ef4b338251", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(timeMillis)}, null, changeQuickRedirect, true, "0a94e021bc6cc1df229109ef4b338251");
        }
        // Hours are not wrapped at 24, and each field is zero-padded only to two digits: 3723000
        // ms gives 1, 2 and 3, so "01:02:03", while 360000000 ms gives "100:00:00".
        int hour = (int) (timeMillis / (1000 * 60 * 60));
        int minute = (int) (timeMillis % (1000 * 60 * 60) / (1000 * 60));
        int second = (int) (timeMillis % (1000 * 60 * 60) % (1000 * 60) / 1000);
        String sHour = hour >= 10 ? String.valueOf(hour) : ("0" + hour);//补零
        String sMinute = minute >= 10 ? String.valueOf(minute) : ("0" + minute);//补零
        String sSecond = second >= 10 ? String.valueOf(second) : ("0" + second);//补零
        return sHour + ":" + sMinute + ":" + sSecond;
    }

}

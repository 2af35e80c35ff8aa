/*
 * Converts epoch timestamps in milliseconds or seconds to and from local calendar dates. It builds
 * date strings, relative labels and countdown parts, and filters lists of day-start timestamps.
 * Calendar fields come from Calendar.getInstance() in the default zone and locale. "Now" comes
 * from either SntpClock.currentTimeMillis() or new Date(), depending on the method. Most methods
 * first call PatchProxy.isSupport with their arguments, changeQuickRedirect and a fixed key; when
 * it returns true, they return PatchProxy.accessDispatch's result instead of running their own
 * body. getDayStart is the shared helper that truncates a moment to local midnight for the day
 * comparisons and list builders.
 */
package com.meituan.android.base.util;

import android.support.annotation.Nullable;
import android.text.format.DateUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.time.SntpClock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class DateTimeUtils {

    /**
     * Each unit is built from the one before it, so the chain down to MILLIS_PER_DAY gives 1000 ×
     * 60 × 60 × 12 × 2 = 86,400,000. That is the same value isWithinDays writes as a literal.
     */
    public static final long MILLIS_PER_SECOND = 1000;
    public static final long MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;
    public static final long MILLIS_PER_HOUR = MILLIS_PER_MINUTE * 60;
    // Robust 热修复的补丁入口，为 null 时不分发
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Half a day is 43,200,000 ms. formatTimeAgo uses it as the boundary between the hour label
     * and the 今天 label.
     */
    public static final long MILLIS_PER_HALF_DAY = MILLIS_PER_HOUR * 12;
    /**
     * A fixed 24-hour length. yesterdayStart and getNext30DayStarts step by adding or subtracting
     * this amount rather than asking Calendar for the next date.
     */
    public static final long MILLIS_PER_DAY = MILLIS_PER_HALF_DAY * 2;

    /**
     * These labels are appended directly to numbers or times without a space. For example, TODAY
     * followed by 09:05 gives 今天09:05 in formatLastUpdateTime.
     */
    public static final String TODAY = "今天";
    public static final String YESTERDAY = "昨天";
    public static final String YEAR_UNIT = "年";
    public static final String MONTH_UNIT = "月";
    public static final String DAY_UNIT = "日";
    public static final String DAY_CHAR = "天";
    public static final String HOUR_UNIT = "时";
    public static final String MINUTE_UNIT = "分";
    public static final String SECOND_UNIT = "秒";
    /**
     * Returned by formatLastUpdateTime when its seconds argument is 0.
     */
    public static final String NO_UPDATE_YET = "上次没有更新";
    public static final String DASH = "-";
    public static final String COLON = ":";

    static {
        Paladin.record(4422819402826624427L);
    }

    /**
     * Single M and d print the month and day without leading zeros, so the third month's eighth
     * day appears as 3-8. These five instances are static and are reused by every format and parse
     * method that names them.
     */
    public static final SimpleDateFormat DATE_FORMAT_YMD = new SimpleDateFormat("yyyy-M-d");
    public static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-M-d HH:mm");
    public static final SimpleDateFormat ISO_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Eight digits with no separators. parseCompactDate returns null when a string does not fit
     * this pattern.
     */
    public static final SimpleDateFormat COMPACT_DATE_FORMAT = new SimpleDateFormat("yyyyMMdd");
    /**
     * Holds only a time of day. A Date parsed with it lands on the formatter's default date, so
     * only its hour, minute and second fields carry meaning.
     */
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm:ss");

    /**
     * Labels how long ago time was relative to SntpClock. Under an hour gives whole minutes plus
     * 分钟内, and under twelve hours gives whole hours plus 小时内. Anything twelve hours or older gives
     * 今天, however many days back it is. A time equal to or later than now gives an empty string.
     * Example: 150,000 ms ago gives 150,000 / 60,000 = 2, so 2分钟内; 59 s ago gives 0分钟内.
     */
    private static String formatTimeAgo(long time) {
        Object[] args = {time};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "4df050b8809c86afcfd3253c98ca9d2c",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "4df050b8809c86afcfd3253c98ca9d2c");
        }
        long currentTimeMillis = SntpClock.currentTimeMillis();
        long millis = currentTimeMillis - time;
        if (millis > 0 && millis < MILLIS_PER_HOUR) {
            return String.format("%s分钟内", millis / MILLIS_PER_MINUTE);
        } else if (millis >= MILLIS_PER_HOUR && millis < MILLIS_PER_HALF_DAY) {
            return String.format("%s小时内", millis / MILLIS_PER_HOUR);
        } else if (millis >= MILLIS_PER_HALF_DAY) {
            return String.format("%s", "今天");
        }
        return "";
    }

    /**
     * 当前时间的秒数
     *
     * @return 单位：秒
     */
    private static long currentTimeSeconds() {
        // Integer division truncates, so a reading of 1,999 ms counts as 1 second.
        return SntpClock.currentTimeMillis() / MILLIS_PER_SECOND;
    }

    /**
     * java 的整数除法，默认将商的小数部分抛弃，向零方向取一个整数；
     * 该函数为向上一个取整函数
     */
    private static int ceilDiv(long x, long y) {
        Object[] args = {x, y};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "99f63b008f40744523693a7841f6a899",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "99f63b008f40744523693a7841f6a899");
        }
        // Gives the ceiling for non-negative x and positive y; a y of 0 throws
        // ArithmeticException. Example: x = 7, y = 2 gives quotient 3 and remainder 1, so the
        // result is 4; x = 8 gives exactly 4. The long quotient is narrowed to int, so results
        // beyond int range don't fit.
        int ret = (int) (x / y);
        return (int) (x % y) != 0 ? ret + 1 : ret;
    }

    /**
     * 将毫秒转换为 yyyy-MM-dd 格式
     */
    private static String formatDashedDate(long mils) {
        Object[] args = {mils};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "fb9e5e66c6524471fcb623d5a2a9333c",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "fb9e5e66c6524471fcb623d5a2a9333c");
        }
        // Builds a new formatter on each call with the same pattern as ISO_DATE_FORMAT, instead of
        // using that shared field.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(mils));
    }

    /**
     * 将毫秒转换为 yyyy.MM.dd 格式
     */
    private static String formatDottedDate(long mils) {
        Object[] args = {mils};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "7ab41119f5dd742ee2b74f3ecca4b711",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "7ab41119f5dd742ee2b74f3ecca4b711");
        }
        // Same as formatDashedDate but with dots. Month and day are padded to two digits by the MM
        // and dd pattern letters.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        return sdf.format(new Date(mils));
    }

    /**
     * return time format is yyyy-M-d
     */
    private static String formatYearMonthDay(long mils) {
        Object[] args = {mils};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "e6aa62cfe3cdee30d1e62c091f4c6825",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "e6aa62cfe3cdee30d1e62c091f4c6825");
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mils);
        int year = calendar.get(Calendar.YEAR);
        // 月份从0开始
        int month = (calendar.get(Calendar.MONTH) % 12) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Fields are joined without padding, matching DATE_FORMAT_YMD, so month index 0 and day 5
        // end in -1-5. parseYearMonthDay can read the result back.
        return year + DASH + month + DASH + day;
    }

    /**
     * return time format is yyyy-M-d HH:mm
     */
    private static String formatDateTimeMinute(long mils) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mils);
        int year = calendar.get(Calendar.YEAR);
        // 月份从0开始
        int month = (calendar.get(Calendar.MONTH) % 12) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Only hour and minute are zero-padded: hour 9 and minute 5 add " 09:05" after the
        // unpadded date. The result matches DATE_TIME_FORMAT, so parseDateTimeMinute can read it
        // back.
        return year + DASH + month + DASH + day + " " + padTwoDigits(hour)
                + COLON + padTwoDigits(minute);
    }

    /**
     * return time format is yyyy-MM-dd
     */
    private static String formatIsoDate(long time) {
        Object[] args = {time};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "3fb736147deff2f6635d6edcb419c193",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "3fb736147deff2f6635d6edcb419c193");
        }
        // Formats through the shared ISO_DATE_FORMAT, so both overloads produce the same
        // zero-padded yyyy-MM-dd text.
        return ISO_DATE_FORMAT.format(new Date(time));
    }

    /**
     * return time format is yyyy-MM-dd
     */
    private static String formatIsoDate(Date date) {
        Object[] args = {date};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "a96c68f131dfb3d36a6933c477d22692",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "a96c68f131dfb3d36a6933c477d22692");
        }
        return ISO_DATE_FORMAT.format(date);
    }

    /**
     * return time format is HH:mm
     */
    private static String formatHourMinute(long mils) {
        Object[] args = {mils};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "b5fc6828370fbf2d8820791211c1b894",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "b5fc6828370fbf2d8820791211c1b894");
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mils);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Uses the 24-hour HOUR_OF_DAY field, so a quarter past two in the afternoon prints 14:15.
        return padTwoDigits(hour) + COLON + padTwoDigits(minute);
    }

    /**
     * Parses with DATE_FORMAT_YMD. On a ParseException it returns new Date(), the current moment,
     * rather than null, so a bad string and today's date look alike to the caller.
     */
    private static Date parseYearMonthDay(String dateString) {
        Object[] args = {dateString};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "74f0e78a0466f63478d891e2e9240d65",
                4611686018427387904L)) {
            return (Date) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "74f0e78a0466f63478d891e2e9240d65");
        }
        try {
            return DATE_FORMAT_YMD.parse(dateString);
        } catch (ParseException e) {
            return new Date();
        }
    }

    /**
     * Same fallback as parseYearMonthDay: text that DATE_TIME_FORMAT can't parse yields the
     * current moment.
     */
    private static Date parseDateTimeMinute(String dateTimeString) {
        try {
            return DATE_TIME_FORMAT.parse(dateTimeString);
        } catch (ParseException e) {
            return new Date();
        }
    }

    /**
     * Unreadable text yields new Date() instead of null, just as in the other yyyy formats above.
     */
    private static Date parseIsoDate(String dateString) {
        try {
            return ISO_DATE_FORMAT.parse(dateString);
        } catch (ParseException e) {
            return new Date();
        }
    }

    /**
     * Unlike the three parsers above, a failed parse returns null. Callers must check for it, as
     * the annotation marks.
     */
    @Nullable
    private static Date parseCompactDate(String dateString) {
        Object[] args = {dateString};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "487e737fe426b683cf4ad846d1ec70da",
                4611686018427387904L)) {
            return (Date) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "487e737fe426b683cf4ad846d1ec70da");
        }
        try {
            return COMPACT_DATE_FORMAT.parse(dateString);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Returns null on a failed parse. A successful result holds the time of day on the formatter's
     * default date, so compare it through getTimeOfDay rather than by raw millis.
     */
    @Nullable
    private static Date parseTime(String dateString) {
        Object[] args = {dateString};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "26bfd63fb158e8087cd9e7904d87395e",
                4611686018427387904L)) {
            return (Date) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "26bfd63fb158e8087cd9e7904d87395e");
        }
        try {
            return TIME_FORMAT.parse(dateString);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Compares year and day-of-year of the two local midnights. Any two moments on the same local
     * calendar day match, for example 00:01 and 23:59, while 23:59 and the next day's 00:01 do
     * not.
     */
    private static boolean isSameDay(Date left, Date right) {
        Calendar leftDay = getDayStart(left);
        Calendar rightDay = getDayStart(right);
        return leftDay.get(Calendar.YEAR) == rightDay.get(Calendar.YEAR)
                && leftDay.get(Calendar.DAY_OF_YEAR) == rightDay.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * True only when max is strictly after min and less than days × 86,400,000 ms later. With days
     * = 1, a 23-hour gap is true, and a 24-hour or negative gap is false. The long literal makes
     * the product a long, so large day counts can't overflow int.
     */
    private static boolean isWithinDays(Date min, Date max, int days) {
        long minTime = min.getTime();
        long maxTime = max.getTime();
        return minTime < maxTime && maxTime - minTime < days * 86400000L;
    }

    /**
     * Both dates are reduced by getTimeOfDay to hour, minute and second on one shared base date,
     * so only clock time is compared. A date whose time is 08:00:00 is not before one at 07:59:59
     * from any other day. Milliseconds are dropped, so equal seconds count as equal.
     */
    private static boolean isTimeNotBefore(Date minTime, Date maxTime) {
        Object[] args = {minTime, maxTime};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "a75bf43499c5980773911e37e63871cb",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "a75bf43499c5980773911e37e63871cb");
        }
        return getTimeOfDay(minTime).compareTo(getTimeOfDay(maxTime)) >= 0;
    }

    /**
     * Mirror of isTimeNotBefore: true when firstTime's clock time, to the second, is at or before
     * secondTime's, whatever their dates.
     */
    private static boolean isTimeNotAfter(Date firstTime, Date secondTime) {
        Object[] args = {firstTime, secondTime};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "35a3249da66c70f82aa1eb159ccd2bee",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "35a3249da66c70f82aa1eb159ccd2bee");
        }
        return getTimeOfDay(firstTime).compareTo(getTimeOfDay(secondTime)) <= 0;
    }

    private static Calendar getTodayCalendar() {
        // Reads the device clock through new Date(), not SntpClock, so it can disagree with
        // methods that use SntpClock.
        return getDayStart(new Date());
    }

    private static Calendar getDayCalendar(long mils) {
        return getDayStart(new Date(mils));
    }

    /**
     * Reads year, month and day first, because clear() then resets every field, including hour,
     * minute, second and millisecond. set(year, month, day) rebuilds the date at local midnight.
     * Skipping clear() would keep the original time of day.
     */
    private static Calendar getDayStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    /**
     * Applies the same truncation as getDayStart but returns epoch millis. A moment at 15:30 local
     * time returns the timestamp of 00:00 that day.
     */
    public static long getDayStartMillis(long mils) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mils);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTimeInMillis();
    }

    private static Calendar getTimeOfDay(Date date) {
        Object[] args = {date};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "93857d68e45a7f06c0a5f3064eeadd99",
                4611686018427387904L)) {
            return (Calendar) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "93857d68e45a7f06c0a5f3064eeadd99");
        }
        // Keeps hour, minute and second and clears everything else. Every result therefore sits on
        // the base date Calendar uses after clear(), and two results differ only by time of day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        calendar.clear();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        return calendar;
    }

    private static boolean hasPassed(long mils, int hour, int minute, int second, int milliSecond) {
        Object[] args = {mils, hour, minute, second, milliSecond};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "dd8a1f86541f185c27382cf1f1732411",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "dd8a1f86541f185c27382cf1f1732411");
        }
        // Moves mils's local date to the given clock time, then checks whether SntpClock's now is
        // strictly later. Calendar is lenient by default, so out-of-range values roll over: hour
        // 24 means 00:00 of the following day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mils);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, milliSecond);
        long specifiedTime = calendar.getTimeInMillis();
        long now = SntpClock.currentTimeMillis();
        return now > specifiedTime;
    }

    /**
     * 上次更新时间的文字：今天HH:mm、昨天HH:mm 或 yyyy-M-d HH:mm
     *
     * @param sec 时间戳，以秒为单位，为 0 表示没有更新过
     */
    private static String formatLastUpdateTime(long sec) {
        Object[] args = {sec};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "a823978270d75e0b988065f055684bc8",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "a823978270d75e0b988065f055684bc8");
        }
        // Zero is the "never updated" sentinel and is handled before multiplying to milliseconds.
        if (sec == 0) {
            return NO_UPDATE_YET;
        }
        long mils = sec * MILLIS_PER_SECOND;
        // Today's midnight comes from new Date(), the device clock, and yesterday's start is one
        // fixed day earlier. Any moment at or after today's midnight, including a future one, is
        // labelled 今天.
        long todayStart = getDayStart(new Date()).getTimeInMillis();
        long yesterdayStart = todayStart - MILLIS_PER_DAY;
        StringBuilder sb = new StringBuilder();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mils);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Example: with today's midnight at T, a timestamp of T − 3,600,000 ms falls in the second
        // branch and gives 昨天23:00. Anything earlier than T − 86,400,000 gets the full unpadded
        // date plus a padded time.
        if (mils >= todayStart) {
            sb.append(TODAY);
            sb.append(padTwoDigits(hour)).append(COLON).append(padTwoDigits(minute));
        } else if (mils >= yesterdayStart) {
            sb.append(YESTERDAY);
            sb.append(padTwoDigits(hour)).append(COLON).append(padTwoDigits(minute));
        } else {
            int year = calendar.get(Calendar.YEAR);
            // 月份从0开始
            int month = (calendar.get(Calendar.MONTH) % 12) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            sb.append(year).append(DASH).append(month).append(DASH).append(day).append(" ");
            sb.append(padTwoDigits(hour)).append(COLON).append(padTwoDigits(minute));
        }
        return sb.toString();
    }

    /**
     * get the M-D form out of the mils.
     */
    private static String formatMonthDay(long mils) {
        Object[] args = {mils};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "1e7df242c4248e42364ab0f7e7124a2f",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "1e7df242c4248e42364ab0f7e7124a2f");
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mils);
        // Month and day are not padded, so month index 11 and day 25 give 12-25.
        int month = (calendar.get(Calendar.MONTH) % 12) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(month).append(DASH).append(day);
        return stringBuffer.toString();
    }

    /**
     * get the M月D号 form out of the mils
     */
    private static String formatMonthDayChinese(long mils) {
        Object[] args = {mils};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "a5da80691c74e4e7eaa460c0b1290231",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "a5da80691c74e4e7eaa460c0b1290231");
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mils);
        int month = (calendar.get(Calendar.MONTH) % 12) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        StringBuffer stringBuffer = new StringBuffer();
        // Appends 号 directly instead of DAY_UNIT, so index 2 and day 8 give 3月8号.
        stringBuffer.append(month).append(MONTH_UNIT).append(day).append("号");
        return stringBuffer.toString();
    }

    /**
     * if this day is today
     */
    public static boolean isToday(long mils) {
        // Delegates to Android's DateUtils.isToday, so "today" is decided by that class rather
        // than by SntpClock.
        return DateUtils.isToday(mils);
    }

    /**
     * 生成用于倒计时显示的时间格式
     * if(大于1天 : x天 xx时 xx分
     * else: xx时 xx分 xx秒
     *
     * @param termSeconds 截止时间戳，以秒为单位
     * @return 前三项为上述三段文字，[3] 为 null；已过截止时间时返回 null
     */
    private static String[] getCountdownParts(long termSeconds) {
        Object[] args = {termSeconds};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "0be68fdf1d57003a8169f9833e794605",
                4611686018427387904L)) {
            return (String[]) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "0be68fdf1d57003a8169f9833e794605");
        }
        // The deadline is converted to milliseconds and split against SntpClock's now. A null from
        // splitCountdown means the deadline has already passed.
        long[] lens = splitCountdown(termSeconds * MILLIS_PER_SECOND);
        if (lens == null) {
            return null;
        }
        //precondition: lens.length == 4
        String[] ret = new String[4];
        long day = lens[0];
        long hour = lens[1];
        long min = lens[2];
        long sec = lens[3];
        // With a day or more left, seconds are dropped and the slots are days, hours and minutes;
        // otherwise they are hours, minutes and seconds. Values are not zero-padded. Example:
        // 90,061 s left gives 1天, 1时, 1分; 3,725 s left gives 1时, 2分, 5秒. A deadline exactly at now
        // gives 0时, 0分, 0秒.
        if (day > 0) {
            ret[0] = String.valueOf(day) + DAY_CHAR;
            ret[1] = String.valueOf(hour) + HOUR_UNIT;
            ret[2] = String.valueOf(min) + MINUTE_UNIT;
        } else {
            ret[0] = String.valueOf(hour) + HOUR_UNIT;
            ret[1] = String.valueOf(min) + MINUTE_UNIT;
            ret[2] = String.valueOf(sec) + SECOND_UNIT;
        }
        return ret;
    }

    /**
     * Splits a non-negative duration into whole days, hours, minutes and seconds by repeated
     * divide and remainder; leftover milliseconds are dropped. A negative value gives null, and a
     * null Long throws NullPointerException when unboxed for the comparison. Example: 3,723,500 ms
     * gives {0, 1, 2, 3}.
     */
    private static long[] splitDurationMillis(Long termMillis) {
        if (termMillis < 0) {
            return null;
        }
        long[] lens = new long[4];
        lens[0] = termMillis / MILLIS_PER_DAY;
        termMillis = termMillis % MILLIS_PER_DAY;
        lens[1] = termMillis / MILLIS_PER_HOUR;
        termMillis = termMillis % MILLIS_PER_HOUR;
        lens[2] = termMillis / MILLIS_PER_MINUTE;
        termMillis = termMillis % MILLIS_PER_MINUTE;
        lens[3] = termMillis / MILLIS_PER_SECOND;
        return lens;
    }

    private static long[] splitCountdown(Long termMillis) {
        // Now is read once, so the past-due check and all four fields use the same instant. A
        // deadline equal to now gives all zeros, and an earlier one gives null.
        long currentTimeMillis = SntpClock.currentTimeMillis();
        if (termMillis < currentTimeMillis) {
            return null;
        }
        long[] lens = new long[4];
        lens[0] = (termMillis - currentTimeMillis) / MILLIS_PER_DAY;
        // The first remainder is taken from the gap to now, not from termMillis itself. From here
        // on the variable holds what is left of that gap.
        termMillis = (termMillis - currentTimeMillis) % MILLIS_PER_DAY;
        lens[1] = termMillis / MILLIS_PER_HOUR;
        termMillis = termMillis % MILLIS_PER_HOUR;
        lens[2] = termMillis / MILLIS_PER_MINUTE;
        termMillis = termMillis % MILLIS_PER_MINUTE;
        lens[3] = termMillis / MILLIS_PER_SECOND;
        return lens;
    }

    /**
     * 将时间戳转换为 yyyy.MM.dd 的格式
     *
     * @param sec 时间戳，以秒为单位
     */
    private static String formatDotDate(long sec) {
        Calendar calendar = Calendar.getInstance();
        // Takes seconds, unlike formatDottedDate, which takes milliseconds. Month and day go
        // through padTwoDigits, so month index 2 and day 8 end in .03.08.
        calendar.setTimeInMillis(sec * 1000);
        int year = calendar.get(Calendar.YEAR);
        // 月份从0开始
        int month = (calendar.get(Calendar.MONTH) % 12) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return year + "." + padTwoDigits(month) + "." + padTwoDigits(day);
    }


    private static String padTwoDigits(int num) {
        // Pads only values below 10: 7 becomes 07, and 12 stays 12.
        return (num < 10) ? ("0" + num) : ("" + num);
    }

    /**
     * 基于指定时间，计算n天之后当天零点的时间戳
     *
     * @param time 起始时间
     * @param n    n天之后
     */
    private static long addDays(long time, int n) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.clear(); //先清空了日历中的时分秒
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        // add() rolls over month and year boundaries, so day 30 of a 30-day month plus 2 gives day
        // 2 of the next month; a negative n goes backwards. The result is always local midnight,
        // because the time fields were cleared above.
        calendar.add(Calendar.DATE, n);
        return calendar.getTimeInMillis();
    }

    /**
     * 计算指定时间n天之后转换成中文的标签, 格式: xx月xx日 (例如, 3月8日)，不在今年时为 xxxx年xx月xx日
     *
     * @param time 用于计算n天之后的起始时间标签
     * @param n    n天之后
     */
    private static String formatDateLabel(long time, int n) {
        Object[] args = {time, n};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "923914efd10fd366050baedd9d6faf95",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "923914efd10fd366050baedd9d6faf95");
        }
        // The current year comes from SntpClock, while the label's date is time truncated to its
        // day start and then shifted by n days.
        Calendar calendarNow = Calendar.getInstance();
        calendarNow.setTimeInMillis(SntpClock.currentTimeMillis());
        int yearOfNow = calendarNow.get(Calendar.YEAR);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // clear() wipes the time of day before the three date fields are set again. The add()
        // below then moves whole calendar days from local midnight.
        calendar.clear(); //先清空了日历中的时分秒
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        calendar.add(Calendar.DATE, n);

        // Only the year of the shifted date is compared with now. A label that crosses a year
        // boundary, for example the 30th of the last month plus 3 days, prints 年 before 1月2日.
        int yearOfCalendar = calendar.get(Calendar.YEAR);

        StringBuilder sb = new StringBuilder();
        //进一步判断当前calender对应的年份是否是今年
        if (yearOfNow != yearOfCalendar) {
            //跨了一个普通的年份
            int yearWithinAdd = calendar.get(Calendar.YEAR);
            int monthWithinAdd = (calendar.get(Calendar.MONTH) % 12) + 1;
            int dayWithinAdd = calendar.get(Calendar.DAY_OF_MONTH);
            sb.append(yearWithinAdd).append(YEAR_UNIT);
            sb.append(monthWithinAdd).append(MONTH_UNIT);
            sb.append(dayWithinAdd).append(DAY_UNIT);
        } else {
            //在同一个年份里面之内
            int monthWithinAdd = (calendar.get(Calendar.MONTH) % 12) + 1;
            int dayWithinAdd = calendar.get(Calendar.DAY_OF_MONTH);
            sb.append(monthWithinAdd).append(MONTH_UNIT);
            sb.append(dayWithinAdd).append(DAY_UNIT);
        }
        return sb.toString();
    }

    /**
     * time 是否在当前时间之后 differenceSecond 秒之内，单位均为秒
     */
    private static boolean isWithinSecondsFromNow(long time, long differenceSecond) {
        Object[] args = {time, differenceSecond};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "724ab04379f1cb56ac3b1757253a9033",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "724ab04379f1cb56ac3b1757253a9033");
        }
        // Both bounds are strict and all values are in seconds. With now at 1,000 and a difference
        // of 60, times 1,001 through 1,059 are accepted, and both 1,000 and 1,060 are rejected.
        long currentSecond = currentTimeSeconds();
        return time > currentSecond && time < currentSecond + differenceSecond;
    }

    //获得接下来的30天从今天的零点开始
    private static List<Long> getNext30DayStarts() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "71b20dec9ae97bd7bb7d500e5aa2ef68",
                4611686018427387904L)) {
            return (List<Long>) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "71b20dec9ae97bd7bb7d500e5aa2ef68");
        }
        // Day 0 is today's local midnight according to SntpClock, and each later entry adds a
        // fixed 86,400,000 ms, giving 30 ascending values.
        long currentTime = SntpClock.currentTimeMillis();
        long currentStart = getDayStart(new Date(currentTime)).getTimeInMillis();
        List<Long> currentDays = new ArrayList<Long>();
        for (int i = 0; i < 30; i++) {
            // i is an int but MILLIS_PER_DAY is a long, so the product is computed in long
            // arithmetic and does not overflow.
            currentDays.add(currentStart + i * MILLIS_PER_DAY);
        }
        return currentDays;
    }

    private static List<Long> removeInRanges(List<Long> src, List<Long> mins, List<Long> maxs) {
        Object[] args = {src, mins, maxs};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "622f5e9b45c78574f68964b53bc4c0c6",
                4611686018427387904L)) {
            return (List<Long>) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "622f5e9b45c78574f68964b53bc4c0c6");
        }
        // Builds a new list of the src values that fall outside every closed range [mins.get(i),
        // maxs.get(i)], and leaves src unmodified. The two bound lists are read pairwise by index,
        // so maxs needs at least as many entries as mins.
        List<Long> res = new ArrayList<Long>();
        for (Long s : src) {
            res.add(s);
            for (int i = 0; i < mins.size(); i++) {
                if (mins.get(i) <= s && s <= maxs.get(i)) {
                    // Because s is a Long, this calls remove(Object), which deletes an equal
                    // value, not remove(int index). Overlapping ranges repeat the call, and after
                    // the first removal nothing equal remains, so the later calls remove nothing.
                    res.remove(s);
                }
            }
        }
        return res;
    }


    private static List<Long> removeWeekdays(List<Long> timestamps, List<Integer> weekdays) {
        Object[] args = {timestamps, weekdays};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "84627ec56789db976778031496757a9b",
                4611686018427387904L)) {
            return (List<Long>) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "84627ec56789db976778031496757a9b");
        }
        // Edits the given list in place and returns that same list. Weekdays use Monday = 1
        // through Saturday = 6, and Sunday matches either 7 or 0.
        Calendar calendar = Calendar.getInstance();
        List<Long> t = new ArrayList<Long>();
        for (Long l : timestamps) {
            calendar.setTimeInMillis(l);
            for (int i : weekdays) {
                //calendar.get() 的星期是从周日开始算为第一天，所以减掉1
                if (calendar.get(Calendar.DAY_OF_WEEK) - 1 == i
                        || (calendar.get(Calendar.DAY_OF_WEEK) == 1 && i == 7)) {
                    t.add(l);
                    break;
                }
            }
            calendar.clear();
        }
        // Matches are collected first and removed afterwards; removing inside the for-each over
        // timestamps would throw ConcurrentModificationException. Each remove(Object) drops one
        // equal entry, so duplicate timestamps that both matched are both removed.
        for (Long st : t) {
            timestamps.remove(st);
        }
        return timestamps;
    }


    private static List<Long> removeFromNext30Days(List<Long> timestamps) {
        Object[] args = {timestamps};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "b50cecf1bc15f5b7534eebf92655590d",
                4611686018427387904L)) {
            return (List<Long>) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "b50cecf1bc15f5b7534eebf92655590d");
        }
        // Removes from the freshly built 30-day list each value equal to an entry of timestamps.
        // Only exact midnights as produced by getNext30DayStarts match, so a moment later in the
        // same day leaves that day in the result. timestamps itself is not modified.
        List<Long> current30Days = getNext30DayStarts();
        for (Long tmp : timestamps) {
            current30Days.remove(tmp);
        }
        return current30Days;
    }


}

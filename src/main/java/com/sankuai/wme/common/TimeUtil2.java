/*
 * Time helpers that format and compare dates and durations, many of them built on a
 * server-adjusted clock. updateTimeDiff stores the gap between a server timestamp and the device
 * clock in serverTimeDiffSeconds, and broadcasts when that gap moves. getServerTimeMillis adds the
 * gap to the device clock unless overrideTimeMillis is positive, and the date, hour and meal-time
 * helpers read that clock. The month-day label helpers, isSameDay, formatDate, isDateChanged and
 * formatTime use the raw device clock or given values instead. Each call builds a new
 * SimpleDateFormat in the default time zone and locale.
 */
package com.sankuai.wme.common;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.AppLogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class TimeUtil2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Local broadcast sent by updateTimeDiff when the server offset jumps by more than an hour.
     */
    public static final String ACTION_TIME_CHANGED = "com.sankuai.meituan.meituanwaimaibusiness.ACTION_TIME_CHANGED";
    public static final long ONE_SECOND_MILLIS = 1000L;
    public static final long ONE_MINUTE_MILLIS = ONE_SECOND_MILLIS * 60;
    public static final long ONE_HOUR_MILLIS = ONE_MINUTE_MILLIS * 60;
    public static final long ONE_DAY_MILLIS = ONE_HOUR_MILLIS * 24;
    public static final long ONE_WEEK_MILLIS = ONE_DAY_MILLIS * 7;
    /**
     * Same value as ONE_DAY_MILLIS: 86400000.
     */
    public static final long DAY_IN_MILLIS = 24 * 60 * 60 * 1000L;
    /**
     * Server time minus device time, in seconds. It is written only by updateTimeDiff, added in by
     * getServerTimeMillis, and stays 0 until the first update.
     */
    public static long serverTimeDiffSeconds = 0;
    public static final long HOUR_IN_SECONDS = 3600L;

    static {
        Paladin.record(5404854875170578815L);
    }

    /**
     * dateStr is epoch seconds as a decimal string; "86400" becomes 86400000 ms before formatting
     * as month and day. A null input gives null, and a non-numeric one throws
     * NumberFormatException from Long.valueOf.
     */
    private static String formatMonthDay(String dateStr) {
        String date = null;
        if (dateStr != null) {
            SimpleDateFormat sf = new SimpleDateFormat("MM月dd日");
            date = sf.format(new Date(Long.valueOf(dateStr) * 1000L));
        }
        return date;
    }

    private static boolean isToday(String dateStr) {
        // Compares against the device clock, not the server-adjusted one; dateStr must be in the
        // same "MM月dd日" form.
        String today = formatMonthDay(String.valueOf(System.currentTimeMillis() / 1000L));
        return today.equals(dateStr);
    }

    public static String getRelativeDayLabel(long dayTime) {
        String dateLabel = "";
        // Zero or negative input yields the empty label.
        if (dayTime > 0) {
            String dateStr = formatMonthDay(String.valueOf(dayTime));
            // Today is taken from the device clock, not from getServerTimeMillis.
            String today = formatMonthDay(String.valueOf(System.currentTimeMillis() / 1000L));
            if (today.equals(dateStr)) {
                dateLabel = "今日";
            } else if (dateStr.startsWith("0")) {
                // Only the first leading zero is dropped: "03月05日" becomes "3月05日", while "12月05日"
                // is returned as is.
                dateLabel = dateStr.substring(1);
            } else {
                dateLabel = dateStr;
            }
        }
        return dateLabel;
    }

    /**
     * 依据当前时间，为日期字符串添加日期展示标签（今日）
     */
    private static String toDayLabel(String dayStr) {
        // dayStr must be non-null and in "MM月dd日" form. A day other than today loses one leading
        // zero, as in getRelativeDayLabel.
        String today = formatMonthDay(String.valueOf(System.currentTimeMillis() / 1000L));
        if (today.equals(dayStr)) {
            return "今日";
        } else {
            if (dayStr.startsWith("0")) {
                return dayStr.substring(1);
            } else {
                return dayStr;
            }
        }
    }

    public static boolean isSameDay(long dayTime1, long dayTime2) {
        // Both arguments are epoch milliseconds. Calendar dates are compared in the default time
        // zone, so 23:59 and 00:01 of the next day differ even though they are two minutes apart.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(new Date(dayTime1)).equals(simpleDateFormat.format(new Date(dayTime2)));
    }

    public static void updateTimeDiff(Context context, long serverTime) {
        Object[] objArr = {context, new Long(serverTime)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "83afed4aa65f97725cde849af3269582", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "83afed4aa65f97725cde849af3269582");
            return;
        }
        long curTime = System.currentTimeMillis();
        long diffTime = 0;
        if (serverTime > 0) {
            // serverTime is epoch seconds. A zero or negative value leaves diffTime at 0, which
            // resets the offset.
            diffTime = serverTime - curTime / 1000;
        }
        // Taken before serverTimeDiffSeconds is overwritten, so it measures the jump from the
        // previous offset. Example: with a previous offset of 0 and the server 1000 s ahead, the
        // delta of 1000 sends the calibration broadcast, but being under 3600 it does not send
        // ACTION_TIME_CHANGED.
        long deltaseconds = Math.abs(diffTime - serverTimeDiffSeconds);
        AppLogger.logInfo("updateTimeDiff:" + diffTime + " serverTime:" + serverTime);

        if (deltaseconds > 5) {
            AppLogger.logInfo("update_time_clibration-dalta: " + deltaseconds + "timeDiff:" + diffTime);
            // The broadcast is limited to this app's package and carries diffTime as a long under
            // "data".
            Intent intent = new Intent("waimai_e_flutter/update_time_calibration");
            intent.setPackage(AppEnv.getApplication().getPackageName());
            intent.putExtra("data", diffTime);
            AppEnv.getApplication().sendBroadcast(intent);
        }
        serverTimeDiffSeconds = diffTime;
        // A null context skips only this local broadcast; the offset is still stored above.
        if (deltaseconds > HOUR_IN_SECONDS && context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_TIME_CHANGED));
        }
    }

    // when positive, returned by getServerTimeMillis instead of the computed time
    public static long overrideTimeMillis = 0L;

    /**
     * A value of 0 or less turns the override off again.
     */
    private static void setOverrideTime(long timeMillis) {
        overrideTimeMillis = timeMillis;
    }

    public static long getServerTimeMillis() {
        // A positive override wins over the offset, freezing the clock at that value.
        if (overrideTimeMillis > 0) {
            return overrideTimeMillis;
        } else {
            // With serverTimeDiffSeconds at 30, the result is the device clock plus 30000 ms.
            return System.currentTimeMillis() + serverTimeDiffSeconds * 1000;
        }
    }

    public static boolean isSameDayAsServer(long dayTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Unlike isSameDay, the second day comes from the server-adjusted clock.
        return simpleDateFormat.format(new Date(dayTime)).equals(simpleDateFormat.format(new Date(getServerTimeMillis())));
    }

    public static String formatDate(long dayTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(new Date(dayTime));
    }

    public static boolean isDateChanged(long systemTime, String dayTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
        Date dayTimeDate;
        try {
            // dayTime must match "yyyy-MM-dd HH:mm:ss". A parse failure is printed and treated as
            // no change, returning false.
            dayTimeDate = simpleDateFormat.parse(dayTime);
            if (!simpleDateFormat2.format(new Date(systemTime)).equals(simpleDateFormat2.format(dayTimeDate))) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static long getNowFormattedTimestamp(String formatting) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(formatting);
            // Formatting and then reparsing drops whatever the pattern omits, so "yyyy-MM-dd"
            // yields midnight of the server day in the local zone, in milliseconds. Any exception,
            // such as an invalid pattern, gives 0.
            String formattedTime = formatter.format(new Date(getServerTimeMillis()));
            return formatter.parse(formattedTime).getTime();
        } catch (Exception ignored) {
            return 0;
        }
    }

    public static boolean isMealTime() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b6cdd61da7f6b3e2f21ed602918953f0", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b6cdd61da7f6b3e2f21ed602918953f0")).booleanValue();
        }
        int currentHour = getCurrentHour();
        // Half-open ranges [10, 14) and [17, 20) of the server-adjusted hour: 13 is true, 14
        // false, 19 true, 20 false.
        return (currentHour >= 10 && currentHour < 14) || (currentHour >= 17 && currentHour < 20);
    }

    public static String getTodayDate() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(getServerTimeMillis()));
    }

    public static String getNowDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(getServerTimeMillis()));
    }

    public static String getTodayMonthDay() {
        return new SimpleDateFormat("MMdd").format(new Date(getServerTimeMillis()));
    }

    public static String formatNow(String dateFormat) {
        return new SimpleDateFormat(dateFormat).format(new Date(getServerTimeMillis()));
    }

    public static String formatTime(String format, long millis) {
        return new SimpleDateFormat(format).format(new Date(millis));
    }

    public static int getCurrentHour() {
        // The long millis is boxed as a Number, which SimpleDateFormat.format accepts. "HH" gives
        // 00 to 23, so the result is 0 to 23.
        final String curHour = new SimpleDateFormat("HH").format(getServerTimeMillis());
        if(!TextUtils.isEmpty(curHour)) {
            return Integer.parseInt(curHour);
        }
        return 0;
    }

    private static Duration splitDuration(long duration) {
        Object[] objArr = {new Long(duration)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9150e07d8a3d93a81308eba825ed3525", 4611686018427387904L)) {
            return (Duration) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9150e07d8a3d93a81308eba825ed3525");
        }
        Duration d = new Duration();
        long tmp = duration;
        // Example: 90061001 ms splits into 1 day, 1 hour, 1 minute, 1 second and 1 ms; each step
        // keeps only the remainder for the next unit.
        d.days = (int) (tmp / ONE_DAY_MILLIS);
        tmp %= ONE_DAY_MILLIS;
        d.hours = (int) (tmp / ONE_HOUR_MILLIS);
        tmp %= ONE_HOUR_MILLIS;
        d.minutes = (int) (tmp / ONE_MINUTE_MILLIS);
        tmp %= ONE_MINUTE_MILLIS;
        d.seconds = (int) (tmp / ONE_SECOND_MILLIS);
        tmp %= ONE_SECOND_MILLIS;
        d.millis = (int) tmp;
        return d;
    }

    public static String formatHms(long duration) {
        // Hours are not wrapped into days, so 3723000 ms gives "01:02:03" and 100 hours gives
        // "100:00:00". Units under 10 get a leading zero, and milliseconds are dropped.
        int hours = (int) (duration / ONE_HOUR_MILLIS);
        duration %= ONE_HOUR_MILLIS;
        int minutes = (int) (duration / ONE_MINUTE_MILLIS);
        duration %= ONE_MINUTE_MILLIS;
        int seconds = (int) (duration / ONE_SECOND_MILLIS);
        return (hours >= 10 ? hours : ("0" + hours)) + ":" + (minutes >= 10 ? minutes : ("0" + minutes)) + ":" + (seconds >= 10 ? seconds : ("0" + seconds));
    }

    public static String formatChinese(long duration) {
        Object[] objArr = {new Long(duration)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "58923444828c6632b44237c0d6ac08bd", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "58923444828c6632b44237c0d6ac08bd");
        }
        // Same split as formatHms with Chinese unit suffixes: 3723000 ms gives "01时02分03秒".
        int hours = (int) (duration / ONE_HOUR_MILLIS);
        duration %= ONE_HOUR_MILLIS;
        int minutes = (int) (duration / ONE_MINUTE_MILLIS);
        duration %= ONE_MINUTE_MILLIS;
        int seconds = (int) (duration / ONE_SECOND_MILLIS);
        return (hours >= 10 ? hours : ("0" + hours)) + "时" + (minutes >= 10 ? minutes : ("0" + minutes)) + "分" + (seconds >= 10 ? seconds : ("0" + seconds)) + "秒";
    }

    /**
     * Holder for the parts splitDuration computes. Each field is the remainder after the larger
     * units, so hours runs 0 to 23.
     */
    public static final class Duration {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int days;
        public int hours;
        public int minutes;
        public int seconds;
        public int millis;
    }
}

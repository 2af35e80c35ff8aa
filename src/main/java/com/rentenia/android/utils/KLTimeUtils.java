/*
 * Formats, parses and compares epoch-millisecond times using the SimpleDateFormat patterns in
 * KL_TIME_FORMAT, in a named time zone or the device default. It also renders durations as text
 * with hour, minute and second unit characters. parseTimeZone is shared by the formatting, parsing
 * and field helpers, and compareDays formats both times to day strings and parses them back so
 * that only calendar days are compared; isBefore and isAfter build on it. Failures are logged and
 * turned into an empty string, 0, -1 or false instead of being thrown.
 */
package com.rentenia.android.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.rentenia.android.logger.LoggerFacade;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class KLTimeUtils {

    private static final String TAG = "KLTimeUtils";
    /**
     * Unit suffixes appended after the hour, minute and second numbers in the duration strings.
     */
    private static final String HOUR_UNIT = "时";
    private static final String MINUTE_UNIT = "分";
    private static final String SECOND_UNIT = "秒";

    /**
     * Inclusive year range that isValidDate accepts before it attempts a strict parse.
     */
    private static final int MIN_YEAR = 1901;
    private static final int MAX_YEAR = 2100;
    private static final String DATE_SEPARATOR = "-";

    public enum KL_TIME_FORMAT {
        TIME_HYPHEN_HH_MM("yyyy-MM-dd HH:mm"),
        TIME_HYPHEN("yyyy-MM-dd"),
        TIME_SLASH("yyyy/MM/dd"),
        TIME_DOTS_HH_MM("yyyy.MM.dd HH:mm"),
        TIME_HYPHEN_HH_MM_SS("yyyy-MM-dd HH:mm:ss");

        private final String format;

        KL_TIME_FORMAT(String format) {
            this.format = format;
        }

        public final String getFormat() {
            return format;
        }
    }

    /**
     * 时间格式化
     */
    private static String formatTime(KL_TIME_FORMAT mat, long time, String timeZone) {
        // A new SimpleDateFormat is built on each call, which avoids sharing the non-thread-safe
        // formatter.
        String timeStr = "";
        // Rejects 0, negative values and Long.MAX_VALUE, so those return an empty string.
        if (time < Long.MAX_VALUE && time > Long.MIN_VALUE && time > 0) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(mat.getFormat(), Locale.getDefault());
                format.setTimeZone(parseTimeZone(timeZone));
                timeStr = format.format(new Date(time));
            } catch (Exception e) {
                LoggerFacade.getInstance().logInfo(TAG + ", {0}", e.getLocalizedMessage());
            }
        }
        return timeStr;
    }


    /**
     * An empty ID or a lookup that throws falls back to the device default; TimeZone.getTimeZone
     * returns GMT for an ID it does not recognise, so such an ID gives GMT rather than the
     * default.
     */
    private static TimeZone parseTimeZone(String timeZone) {
        try{
            if (!TextUtils.isEmpty(timeZone)) {
                TimeZone mTimeZone = TimeZone.getTimeZone(timeZone);
                LoggerFacade.getInstance().logInfo("parseTimeZone,{0}  -  {1}",timeZone,mTimeZone);
                if (mTimeZone != null) {
                    return mTimeZone;
                }
            }
        }catch (Throwable e){
            LoggerFacade.getInstance().logError(e,"parseTimeZone:{0}",timeZone);
        }
        return TimeZone.getDefault();
    }

    /**
     * 获取日期字段
     * @param dateKey 如年 月 日 时 分 秒
     */
    private static  int getDateField(int dateKey, long time, String timeZone) {
        // A time of 0 leaves the calendar at the current moment, so that moment's fields are
        // returned.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(parseTimeZone(timeZone));
        if (time != 0 && time < Long.MAX_VALUE && time > Long.MIN_VALUE) {
            calendar.setTime(new Date(time));
        }
        int date = -1;
        switch (dateKey) {
            case Calendar.YEAR:
                date = calendar.get(Calendar.YEAR);
                break;
            case Calendar.MONTH:
                // Calendar months are zero-based, so one is added to give 1 to 12; January yields
                // 1.
                date = calendar.get(Calendar.MONTH) + 1;
                break;
            case Calendar.DATE:
                date = calendar.get(Calendar.DATE);
                break;
            case Calendar.HOUR_OF_DAY:
                date = calendar.get(Calendar.HOUR_OF_DAY);
                break;
            case Calendar.MINUTE:
                date = calendar.get(Calendar.MINUTE);
                break;
            case Calendar.SECOND:
                date = calendar.get(Calendar.SECOND);
                break;
        }
        // Stays -1 for any dateKey other than the six handled cases.
        return date;
    }

    /**
     * 时间字符串转化为毫秒时间
     */
    private static long parseTime(KL_TIME_FORMAT mat, @NonNull String time, String timeZone) {
        // An empty string or a failed parse returns 0; the result is local midnight for
        // TIME_HYPHEN when no zone is given.
        Long resTime = 0l;
        try {
            if (!TextUtils.isEmpty(time)) {
                SimpleDateFormat sdf = new SimpleDateFormat(mat.getFormat(), Locale.getDefault());
                sdf.setTimeZone(parseTimeZone(timeZone));
                resTime = sdf.parse(time).getTime();
            }
        } catch (Exception e) {
            LoggerFacade.getInstance().logInfo("KLTimeUtils,{0}", e.getLocalizedMessage());
        }
        return resTime;
    }


    /**
     * 判断日期是否合法
     */
    private static boolean isValidDate(@NonNull String dateStr) {
        boolean isFormatDateString = false;
        try {
            if (!TextUtils.isEmpty(dateStr)) {
                String[] arr = dateStr.split(DATE_SEPARATOR);
                if(arr!=null){
                    // At least three '-' separated parts are required before the year check; a
                    // shorter string returns false.
                    if (arr.length > 2) {
                        // A non-numeric year throws NumberFormatException, which the catch below
                        // turns into false.
                        int year = Integer.valueOf(arr[0]);
                        if (year >= MIN_YEAR && year <= MAX_YEAR) {
                            SimpleDateFormat sdf = new SimpleDateFormat(KL_TIME_FORMAT.TIME_HYPHEN.getFormat(), Locale.getDefault());
                            // Non-lenient parsing makes out-of-range fields throw, so month 13 or
                            // day 31 of a 30-day month gives false.
                            sdf.setLenient(false);
                            sdf.parse(dateStr);
                            isFormatDateString = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            LoggerFacade.getInstance().logInfo("KLTimeUtils,{0}", e.getLocalizedMessage());
        }
        return isFormatDateString;
    }

    /**
     * 判断日期(不包含时间)是否在另一日期之前
     */
    private static boolean isBefore(long time, long baseTime) {

        // Compares calendar days in the device's zone, so two times on the same day are neither
        // before nor after each other.
        int ret = compareDays(time, baseTime);
        return (ret < 0);
    }


    /**
     * 判断日期(不包含时间)是否在另一日期之后
     */
    private static boolean isAfter(long time, long baseTime) {
        int ret = compareDays(time, baseTime);
        return (ret > 0);
    }


    /**
     * 根据毫秒时间比较时间的大小(不比较时分秒)
     *
     * 时间相等 return 0
     * time < baseTime, return -1
     * time > baseTime, return 1
     *
     * @return -1, 0, 1
     */
    private static int compareDays(long time, long baseTime) {
        // Neither the formatter nor parseTime gets a zone, so both times are cut to device-local
        // midnight. Example: 09:00 and 23:00 on the same local day both become that day's midnight
        // and compare as 0. Any exception leaves the result at -1.
        SimpleDateFormat sdf = new SimpleDateFormat(KL_TIME_FORMAT.TIME_HYPHEN.getFormat(), Locale.getDefault());
        int ret = -1;
        try {
            Date date1 = new Date(parseTime(KL_TIME_FORMAT.TIME_HYPHEN, sdf.format(time),null));
            Date date2 = new Date(parseTime(KL_TIME_FORMAT.TIME_HYPHEN,
                    sdf.format(baseTime),null));
            ret = date1.compareTo(date2);
        } catch (Exception e) {
            LoggerFacade.getInstance().logInfo("KLTimeUtils,{0}", e.getLocalizedMessage());
        }
        return ret;
    }

    /**
     * Example: 119,600 ms gives 1 whole minute and 59,600 ms left, which rounds to 60 seconds and
     * carries over to "02分00秒". Hours are not split off, so 3,600,000 ms gives "60分00秒", and 0
     * gives "".
     */
    private static String formatMinutesSeconds(long intervalTime) {
        String timeStr = "";
        if (intervalTime > Long.MIN_VALUE && intervalTime < Long.MAX_VALUE
                && intervalTime != 0) {
            long minutes = intervalTime / 1000 / 60;
            long second = Math.round((intervalTime - minutes * 60000) / 1000f);
            if (second >= 60) {
                minutes += 1;
                second -= 60;
            }
            if (minutes < 10) {
                timeStr += "0";
            }
            timeStr += minutes + MINUTE_UNIT;
            if (second < 10) {
                timeStr += "0";
            }
            timeStr += second + SECOND_UNIT;
        }
        return timeStr;
    }


    /**
     * Truncates rather than rounds, and hours are not capped at 24. Example: 3,725,999 ms gives 1
     * hour, 125,999 ms left for 2 minutes, then 5,999 ms for 5 seconds, which prints as
     * "01时02分05秒".
     */
    private static String formatHoursMinutesSeconds(long intervalTime) {
        String timeStr = "";
        if (intervalTime > Long.MIN_VALUE && intervalTime < Long.MAX_VALUE
                && intervalTime != 0) {
            long uiHourToMSecond = 1000 * 60 * 60;
            long uiMinuteToMSecond = 1000 * 60;
            long uiSecondToMSecond = 1000;
            long hours = intervalTime / (uiHourToMSecond);
            long minutes = (intervalTime - hours * uiHourToMSecond) / uiMinuteToMSecond;
            long second = (intervalTime - hours * uiHourToMSecond - minutes * uiMinuteToMSecond) / uiSecondToMSecond;
            timeStr = (hours < 10 ? "0" : "") + hours + HOUR_UNIT
                    + (minutes < 10 ? "0" : "") + minutes + MINUTE_UNIT
                    + (second < 10 ? "0" : "") + second + SECOND_UNIT;
        }
        return timeStr;
    }
}

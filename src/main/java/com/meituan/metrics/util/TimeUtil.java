package com.meituan.metrics.util;

import android.os.Build;
import android.os.Process;
import android.os.SystemClock;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 指标用的时间工具：日期串统一为 yyyy-MM-dd，时间串为 yyyy-MM-dd HH:mm:ss。
 * SimpleDateFormat 不是线程安全的，每次调用新建。
 */
public final class TimeUtil {

    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String TIME_STAMP_PATTERN = "yyyy-MM-dd HH:mm:ss.SSS";

    /** 进程未能给出启动时间时，以本类首次加载的时刻代替。 */
    private static final long CLASS_LOAD_ELAPSED_MILLIS = SystemClock.elapsedRealtime();

    private TimeUtil() {
    }

    public static long elapsedTimeMillis() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * 进程启动时刻（开机以来的毫秒数）。
     */
    public static long processStartElapsedTimeMillis() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            long start = Process.getStartElapsedRealtime();
            if (start > 0) {
                return start;
            }
        }
        return CLASS_LOAD_ELAPSED_MILLIS;
    }

    /**
     * 当前时间。没有可用的 SNTP 校时，取本机时钟。
     */
    public static long currentTimeMillisSNTP() {
        return System.currentTimeMillis();
    }

    public static String currentSysDate() {
        return getSysDate(System.currentTimeMillis());
    }

    public static String currentDate() {
        return currentSysDate();
    }

    public static String getSysDate(long timeMillis) {
        return new SimpleDateFormat(DATE_PATTERN, Locale.US).format(new Date(timeMillis));
    }

    public static String formatDateTime(long timeMillis) {
        return new SimpleDateFormat(DATE_TIME_PATTERN, Locale.US).format(new Date(timeMillis));
    }

    public static String formatTimeStamp(long timeMillis) {
        return new SimpleDateFormat(TIME_STAMP_PATTERN, Locale.US).format(new Date(timeMillis));
    }

    /**
     * date（yyyy-MM-dd）当天最后一毫秒的时间戳，date 解析不了时返回 0。
     */
    public static long getEndOfDayTimestamp(String date) {
        Calendar calendar = parseDate(date);
        if (calendar == null) {
            return 0;
        }
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis() - 1;
    }

    /**
     * 从 startDate 到 endDate（含两端）的每一天，按先后排列；任一解析不了或 startDate 晚于 endDate 时为空。
     */
    public static List<String> getDatesBetween(String startDate, String endDate) {
        List<String> dates = new ArrayList<>();
        Calendar start = parseDate(startDate);
        Calendar end = parseDate(endDate);
        if (start == null || end == null) {
            return dates;
        }
        SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN, Locale.US);
        while (!start.after(end)) {
            dates.add(format.format(start.getTime()));
            start.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    private static Calendar parseDate(String date) {
        if (date == null) {
            return null;
        }
        try {
            Date parsed = new SimpleDateFormat(DATE_PATTERN, Locale.US).parse(date);
            if (parsed == null) {
                return null;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parsed);
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }
}

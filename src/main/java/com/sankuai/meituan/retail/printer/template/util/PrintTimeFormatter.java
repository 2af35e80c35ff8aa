/*
 * Formats second-based timestamps for print output. formatSmartDate renders one instant three ways
 * through shared static formatters. It returns "今日" plus the time when the date is today, and just
 * the date otherwise.
 */
package com.sankuai.meituan.retail.printer.template.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class PrintTimeFormatter {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1485411716103284305L);
    }


    /**
     * Shared static instances that format in the default time zone and locale; the three helpers
     * and formatSmartDate all read them.
     */
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    /**
     * 将秒级时间戳格式化为日期和时分
     */
    private static String formatDateTime(long timestamp) {
        // Input is in seconds, so it is scaled to milliseconds; 1700000000 becomes 1700000000000.
        Date date = new Date(timestamp * 1000);
        return dateTimeFormat.format(date);
    }

    private static String formatDate(long timestamp) {
        Date date = new Date(timestamp * 1000);
        return dateFormat.format(date);
    }

    private static String formatTime(long timestamp) {
        Date date = new Date(timestamp * 1000);
        // 获取时间时分
        return timeFormat.format(date);
    }


    /**
     * 若为今日则返回“今日HH:mm”，否则返回“yyyy-MM-dd”；时间戳不大于0时返回null
     *
     * @param timestamp 秒级时间戳
     */
    public static String formatSmartDate(long timestamp) {
        // Zero or negative timestamps return null, so callers must handle a null result.
        if (timestamp > 0) {
            String resultText;
            String dateTimeText = formatDateTime(timestamp);
            String dateText = formatDate(timestamp);
            String timeText = formatTime(timestamp);
            // Today is detected by prefix: the full "yyyy-MM-dd HH:mm" text starts with today's
            // "yyyy-MM-dd" text only when the calendar dates match.
            if (dateTimeText.startsWith(dateFormat.format(new Date()))) {
                resultText = "今日" + timeText;
            } else {
                resultText = dateText;
            }
            return resultText;
        }
        return null;
    }
}

package com.sankuai.meituan.retail.modules.food.util;

import android.util.SparseBooleanArray;

import com.sankuai.meituan.retail.modules.restaurant.openhours.OpenHoursRange;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sale-time helpers of the product edit form, working on day maps (day 1..7 to "on sale") over
 * SaleTimeUtil's week parsing and formatting.
 */
public final class OpenHoursParser {

    private OpenHoursParser() {
    }

    /**
     * Parses a shipping-time JSON week; null when there is no usable week (empty or unparsable),
     * which callers treat as all-day sale.
     */
    public static List<List<OpenHoursRange>> parse(String shippingTime) {
        List<List<OpenHoursRange>> week = SaleTimeUtil.parseOpenHours(shippingTime);
        return week == null || week.isEmpty() ? null : week;
    }

    public static Map<Integer, Boolean> getSaleDays(List<List<OpenHoursRange>> week) {
        SparseBooleanArray flags = SaleTimeUtil.toDayFlags(week);
        Map<Integer, Boolean> days = new HashMap<>();
        for (int i = 0; i < flags.size(); i++) {
            days.put(flags.keyAt(i), flags.valueAt(i));
        }
        return days;
    }

    public static List<OpenHoursRange> getTimeRanges(List<List<OpenHoursRange>> week, Map<Integer, Boolean> days) {
        return SaleTimeUtil.selectDayHours(week, toFlags(days));
    }

    public static String formatSaleDays(Map<Integer, Boolean> days, String separator) {
        return SaleTimeUtil.formatWeekDays(toFlags(days), separator);
    }

    /**
     * Joins the ranges with separator, breaking the line after the second and fourth range when
     * more follow.
     */
    public static String formatTimeRanges(List<OpenHoursRange> ranges, String separator) {
        if (ranges == null || ranges.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ranges.size(); i++) {
            sb.append(ranges.get(i).formatRange());
            if (i == 1 && ranges.size() > 2) {
                sb.append("\n");
            } else if (i == 3 && ranges.size() > 4) {
                sb.append("\n");
            } else if (i != ranges.size() - 1) {
                sb.append(separator);
            }
        }
        return sb.toString();
    }

    private static SparseBooleanArray toFlags(Map<Integer, Boolean> days) {
        SparseBooleanArray flags = new SparseBooleanArray();
        if (days != null) {
            for (Map.Entry<Integer, Boolean> entry : days.entrySet()) {
                flags.put(entry.getKey(), Boolean.TRUE.equals(entry.getValue()));
            }
        }
        return flags;
    }
}

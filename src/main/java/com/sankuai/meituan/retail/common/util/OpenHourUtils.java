/*
 * Checks lists of opening-hour time ranges, each with a begin and an end Date. hasOverlap compares
 * every pair once and returns true at the first pair that overlaps, and hasInvalidTimeRange flags
 * a range that begins after it ends. Both rely on null-tolerant helpers: isBefore and isAfter
 * compare full Date instants, while isSameTime compares only hour and minute, and a null date
 * makes each of them return false.
 */
package com.sankuai.meituan.retail.common.util;

import com.sankuai.wme.openhour.TimeRange;

import java.util.Date;
import java.util.List;

public final class OpenHourUtils {

    /**
     * Returns true at the first range whose begin is strictly after its end; a null list, or a
     * range with a null begin or end, counts as valid.
     */
    private static boolean hasInvalidTimeRange(List<TimeRange> timeRanges) {
        if (timeRanges == null) {
            return false;
        }
        for (int i = 0; i < timeRanges.size(); i++) {
            TimeRange timeRange = timeRanges.get(i);
            if (isAfter(timeRange.begin, timeRange.end)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 判断时间段之间是否有重叠
     */
    public static boolean hasOverlap(List<TimeRange> timeRanges) {
        if (timeRanges == null) {
            return false;
        }
        // Each pair (i, j) with j > i is tested once. Ranges that only touch, such as 9:00–10:00
        // and 10:00–11:00 on the same day, fail the first, second and fourth tests.
        for (int i = 0; i < timeRanges.size(); i++) {
            TimeRange firstTimeRange = timeRanges.get(i);
            Date firstBegin = firstTimeRange.begin;
            Date firstEnd = firstTimeRange.end;
            // 和自己不比
            for (int j = i + 1; j < timeRanges.size(); j++) {
                TimeRange secondTimeRange = timeRanges.get(j);
                Date secondBegin = secondTimeRange.begin;
                Date secondEnd = secondTimeRange.end;

                boolean firstBeginBetweenSecondBeginAndEnd = (isSameTime(firstBegin, secondBegin) || isAfter(firstBegin, secondBegin)) && isBefore(firstBegin, secondEnd);
                boolean firstEndBetweenSecondBeginAndEnd = isAfter(firstEnd, secondBegin) && (isBefore(firstEnd, secondEnd) || isSameTime(firstEnd, secondEnd));
                boolean sameTime = firstTimeRange.equals(secondTimeRange);
                // Catches the first range containing the second: 9:00–12:00 against 10:00–11:00
                // fails the first two tests, because 9:00 is before 10:00 and 12:00 is after
                // 11:00, but passes this one.
                boolean firstBeginBeforeSecondBeginAndFirstEndAfterSecondEnd = isTimeBeforeOrEqual(firstBegin, secondBegin) && isAfter(firstEnd, secondEnd);

                if (firstBeginBetweenSecondBeginAndEnd || firstEndBetweenSecondBeginAndEnd || sameTime || firstBeginBeforeSecondBeginAndFirstEndAfterSecondEnd) {
                    return true;
                }
            }
        }

        return false;
    }

    private static boolean isSameTime(Date date0, Date date1) {
        if (date0 == null || date1 == null) {
            return false;
        } else {
            return date0.getHours() == date1.getHours() && date0.getMinutes() == date1.getMinutes();
        }
    }

    private static boolean isTimeBeforeOrEqual(Date date0, Date date1) {
        if (isSameTime(date0, date1)) {
            return true;
        }

        if (date0 == null || date1 == null) {
            return false;
        } else {
            return date0.before(date1);
        }
    }

    private static boolean isBefore(Date date0, Date date1) {
        if (date0 == null || date1 == null) {
            return false;
        } else {
            return date0.before(date1);
        }
    }

    private static boolean isAfter(Date date0, Date date1) {
        if (date0 == null || date1 == null) {
            return false;
        } else {
            return date0.after(date1);
        }
    }
}

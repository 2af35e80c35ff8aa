/*
 * Builds the cell list for a Sunday-first month grid: the last days of the previous month, every
 * day of the month, then the first days of the next month until the last week is full. Months are
 * 1-based everywhere except the Calendar lookup. A list holds 35 or 42 entries, since the grid has
 * five or six rows.
 */
package com.sankuai.ixvoza.roodesign.components.calendar;

import com.meituan.android.paladin.Paladin;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class CalendarMonthHelper {

    static {
        Paladin.record(-910525729944533571L);
    }

    /**
     * 获取指定月份的日历列表
     */
    public static List<DateEntity> getMonthDays(int year, int month) {
        List<DateEntity> days = new ArrayList<>();
        int firstDayOfWeek = getFirstWeekdayOffset(year, month - 1);
        int lastYear = month == 1 ? year - 1 : year;
        int lastMonth = month == 1 ? 12 : month - 1;
        int lastMonthDays = getDaysInMonth(lastYear, lastMonth);
        int currentMonthDays = getDaysInMonth(year, month);
        int nextYear = month == 12 ? year + 1 : year;
        int nextMonth = month == 12 ? 1 : month + 1;

        for (int i = 0; i < firstDayOfWeek; i++) {
            // Leading days count up to the previous month's last day. With offset 3 and a 30-day
            // previous month they are 28, 29 and 30, all marked not visible.
            days.add(new DateEntity(lastYear, lastMonth, lastMonthDays - firstDayOfWeek + 1 + i, false));
        }

        for (int currentDay = 0; currentDay < currentMonthDays; ) {
            days.add(new DateEntity(year, month, ++currentDay, true));
        }

        //日历需要展示完整周
        int pad = getWeekRows(year, month) * 7 - currentMonthDays - firstDayOfWeek;
        // The padding fills the rest of the grid. A 31-day month starting on Wednesday has offset
        // 3, gives five rows, and adds 35 - 31 - 3 = 1 next-month day.
        for (int nextMonthDay = 0; nextMonthDay < pad; ) {
            days.add(new DateEntity(nextYear, nextMonth, ++nextMonthDay, false));
        }

        return days;
    }

    /**
     * 获取日历页面预计行数
     */
    private static int getWeekRows(int year, int month) {
        int firstDayOfWeek = getFirstWeekdayOffset(year, month -1);
        int currentMonthDays = getDaysInMonth(year, month);
        int rows = (firstDayOfWeek + currentMonthDays) % 7 == 0 ? (firstDayOfWeek + currentMonthDays) / 7 : (firstDayOfWeek + currentMonthDays) / 7 + 1;
        //只有4行时补足为5行
        if (rows == 4) {
            // A 28-day month starting on Sunday fills exactly four rows. It is given a fifth row,
            // so the padding adds seven next-month days.
            rows = 5;
        }
        return rows;
    }

    /**
     * Returns the Gregorian month length for a 1-based month. Values outside 1 to 12 give -1.
     */
    private static  int getDaysInMonth(int year, int month) {
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            case 2:
                return year % 4 == 0 && year % 100 != 0 || year % 400 == 0 ? 29 : 28;
            default:
                return -1;
        }
    }

    /**
     * Takes a 0-based month. DAY_OF_WEEK counts from Sunday = 1, so the result runs from 0 for
     * Sunday to 6 for Saturday.
     */
    private static int getFirstWeekdayOffset(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 1);
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }
}

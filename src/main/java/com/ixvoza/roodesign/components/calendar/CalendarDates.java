package com.ixvoza.roodesign.components.calendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The slots of a month page, weeks starting on Sunday: hidden slots up to the weekday of the 1st
 * (the days of the month before), then every day of the month.
 */
public final class CalendarDates {

    private CalendarDates() {
    }

    /**
     * @param month counted from 1
     */
    public static List<CalendarDate> getDates(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int leading = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<CalendarDate> dates = new ArrayList<>(leading + days);
        if (leading > 0) {
            Calendar previous = (Calendar) calendar.clone();
            previous.add(Calendar.DAY_OF_MONTH, -leading);
            for (int i = 0; i < leading; i++) {
                dates.add(new CalendarDate(previous.get(Calendar.YEAR), previous.get(Calendar.MONTH) + 1,
                        previous.get(Calendar.DAY_OF_MONTH), false));
                previous.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        for (int day = 1; day <= days; day++) {
            dates.add(new CalendarDate(year, month, day, true));
        }
        return dates;
    }
}

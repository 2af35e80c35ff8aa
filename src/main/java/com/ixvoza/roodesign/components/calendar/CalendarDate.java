package com.ixvoza.roodesign.components.calendar;

/**
 * One slot of a month page: a day (month counted from 1) and whether it is shown. Slots before
 * the first day of the month keep their place in the grid but are not shown.
 */
public class CalendarDate {
    private final int year;
    private final int month;
    private final int day;
    private final boolean visible;

    public CalendarDate(int year, int month, int day, boolean visible) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.visible = visible;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public boolean isVisible() {
        return visible;
    }
}

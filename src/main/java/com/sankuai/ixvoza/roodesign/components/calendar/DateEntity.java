/*
 * A plain holder for the date of one grid cell. CalendarMonthHelper creates these entries and
 * DaysView binds them to cells.
 */
package com.sankuai.ixvoza.roodesign.components.calendar;

import com.meituan.android.paladin.Paladin;

/**
 * 日历日实体类
 */
public final class DateEntity {

    public int year;
    /**
     * The month is 1-based, matching Calendar.MONTH + 1.
     */
    public int month;
    public int day;
    /**
     * True only for days of the displayed month. DaysView makes cells with false INVISIBLE, so
     * days from adjacent months keep their space without showing.
     */
    public boolean visible;

    static {
        Paladin.record(6473877746112962394L);
    }

    public DateEntity(int year, int month, int day, boolean visible) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.visible = visible;
    }

    private int getYear() {
        return year;
    }

    private void setYear(int year) {
        this.year = year;
    }

    private int getMonth() {
        return month;
    }

    private void setMonth(int month) {
        this.month = month;
    }

    private int getDay() {
        return day;
    }

    private void setDay(int day) {
        this.day = day;
    }

    private boolean isVisible() {
        return visible;
    }

    private void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public final String toString() {
        return "DateEntity{" +
                "year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", visible=" + visible +
                '}';
    }
}

package com.sankuai.wme.me.restaurant.restaurantprotect.calendar.modle;

/**
 * One day cell of the protect-date calendar. month is 1-based. state is the day's kind as set by
 * RestaurantProtectDatePresenterImp (7 past, 2/4/5 today/tomorrow/day after, 8/9 given/reported),
 * label the short text drawn under the day number.
 */
public class CalendarData {
    public int year;
    public int month;
    public int day;
    public int state;
    public String label;
}

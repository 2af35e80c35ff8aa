package com.sankuai.wme.me.restaurant.restaurantprotect.calendar.modle;

import android.graphics.Color;

/**
 * Look of the protect-date calendar, filled by CustomCalendarView from its attributes and read by
 * the week bar and month grid. Sizes are pixels.
 */
public class CalendarConfig {
    public int weekTitleItemHeight;
    public int dayItemHeight;
    public int dayNumSize;
    public int weekTitleSize;
    public int dayTextSize;
    public int normalDayTextColor;
    public int selectedDayTextColor;
    public int invalidDayColor;
    public int validDayColor;
    public int selectedDayColor;
    public int normalBg;
    public int selectedBg;
    public int selectedMidBg;
    public int abnormalClickItemBg;
    public int abnormalNotClickItemBg;
    public int lightSelectedBg;
    public int titleTextColor = Color.BLACK;
    public int dateTextColor = Color.GRAY;
    public String today;
    public String tomorrow;
    public String yesterday;
    // Blank cells before the 1st of the month, and the number of week rows.
    public int monthStartOffset;
    public int weekCount;

    public int getMonthViewHeight() {
        return weekCount * dayItemHeight;
    }
}

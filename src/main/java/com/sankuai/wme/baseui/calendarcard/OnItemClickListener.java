/*
 * Callback receiving the clicked view together with the CalendarItem it shows.
 */
package com.sankuai.wme.baseui.calendarcard;

import android.view.View;

/**
 * Item点击事件
 */
public interface OnItemClickListener {
    void onItemClick(View v, CalendarItem item);
}

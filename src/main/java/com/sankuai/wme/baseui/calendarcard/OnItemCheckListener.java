package com.sankuai.wme.baseui.calendarcard;

public interface OnItemCheckListener {
    /**
     * Receives the checkable layout together with its calendar item.
     */
    void onItemCheck(CheckableLayout v, CalendarItem item);
}

/*
 * Callback receiving the checkable layout that was checked and its CalendarItem.
 */
package com.sankuai.wme.baseui.calendarcard;

import com.meituan.android.base.ui.widget.CategoryCheckableLayout;

public interface OnItemCheckListener {
    void onItemCheck(CategoryCheckableLayout v, CalendarItem item);
}

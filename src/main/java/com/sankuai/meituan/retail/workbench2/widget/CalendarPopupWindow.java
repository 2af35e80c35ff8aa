/*
 * Shows a calendar in a popup window that fills the screen width and sits over a translucent
 * backdrop. Tapping the blank area of the layout dismisses it. The selectable range runs from a
 * number of days before the current server time up to that time, and today is selected. The range
 * is rebuilt from recentDays on each showAtLocation call, so setRecentDays should be called before
 * showing. Exceptions thrown while showing or dismissing the window are logged and swallowed.
 */
package com.sankuai.meituan.retail.workbench2.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.ixvoza.roodesign.components.calendar.BRCalendarView;
import com.sankuai.wme.baseui.dialog.SafePopupWindow;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.utils.AppLogger;

import java.util.Calendar;

/**
 * @Description 订单日历
 */
public final class CalendarPopupWindow extends SafePopupWindow {

    static {
        Paladin.record(-4470612685427918830L);
    }

    /**
     * Number of days back from today that the calendar allows. It stays 0 until setRecentDays is
     * called, which gives a range of today only.
     */
    public int recentDays;
    public BRCalendarView calendarView;

    public CalendarPopupWindow(Context context) {
        super(context);
        View convertView = View.inflate(context, Paladin.trace(R.layout.retail_order_calendar_popup), null);
        calendarView = convertView.findViewById(R.id.br_calendar);
        // Clicking this area closes the popup, so taps outside the calendar itself also close it.
        convertView.findViewById(R.id.fl_blank_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dismiss();
            }
        });
        setContentView(convertView);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        // Together with setFocusable, this lets a touch outside the window dismiss it.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent__60_percent)));
    }

    public final void setDateSelectListener(BRCalendarView.OnDateChangeListener listener) {
        calendarView.setDateSelectedListener(listener);
    }

    /**
     * Stores the day count and applies it to the calendar at once. showAtLocation applies it again
     * later.
     */
    public final void setRecentDays(int recentDays) {
        this.recentDays = recentDays;
        applyRecentRange();
    }

    /**
     * Sets the minimum to today minus recentDays, and sets both the maximum and the selected date
     * to now, all based on server time.
     */
    private void applyRecentRange() {
        long currentTime = TimeUtil2.getServerTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTime);
        // Calendar is lenient by default, so a day below 1 rolls back into the previous month. For
        // example, on the 3rd with recentDays 7 the value is -4, which resolves to seven days
        // earlier.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - recentDays);
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(currentTime);
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(currentTime);
        calendarView.setDateRange(calendar, end, end);
    }

    private void applyDaysAhead(int value) {
        long currentTime = TimeUtil2.getServerTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTime);
        calendar.add(Calendar.DAY_OF_MONTH, value);
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(currentTime);
        calendarView.setDateRange(current, current, calendar);
    }

    /**
     * Passes the range straight to the calendar. The next showAtLocation replaces it with the
     * recentDays range.
     */
    public final void setDateRange(final Calendar min, final Calendar max, Calendar selected) {
        calendarView.setDateRange(min, max, selected);
    }

    @Override
    public final void showAtLocation(View parent, int gravity, int x, int y) {
        // Rebuilds the range so that "today" matches the server time at the moment the popup is
        // shown.
        applyRecentRange();
        try {
            super.showAtLocation(parent, gravity, x, y);
        } catch (Exception e) {
            AppLogger.logInfo("CalendarPopupWindow2.showAtLocation exception");
        }
    }

    @Override
    public final void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            AppLogger.logInfo("CalendarPopupWindow2.dismiss exception");
        }
    }
}

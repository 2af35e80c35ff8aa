/*
 * One month's grid of day cells, built once from a layout and then refilled whenever the month,
 * the range start or the selected day changes. updateDays asks CalendarDates for the month's dates
 * and maps them to cells in order. For each cell it sets the text, the visibility, the selected
 * mark and whether the day is enabled. A day is enabled from the given lower bound through today.
 * A tap rebuilds the grid with the tapped day selected and reports it to the listener the adapter
 * installs.
 */
package com.ixvoza.roodesign.components.calendar;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meituan.android.paladin.PaladinResolver;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日期布局
 */

public class DaysView extends FrameLayout {
    private Context context;
    /**
     * Filled in layout order, row by row, so cell i shows the i-th date from CalendarDates.
     */
    private List<CalendarCell> cells = new ArrayList<>(42);

    private int todayYear;
    private int todayMonth;
    private int todayDay;

    public DaysView(@NonNull Context context) {
        this(context, null);
        this.context = context;
    }

    public DaysView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public DaysView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private DaysView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private Calendar displayDate;
    /**
     * Holds the lower bound for enabled days, since BRCalendarView passes the adapter's start date
     * as this argument of updateDays.
     */
    private Calendar selectedDate;
    private BRCalendarView.OnDateSelectedListener dateSelectedListener;

    public void setDisplayDate(Calendar c) {
        this.displayDate = c;
        // A null second argument marks today as selected until a redraw passes a selected date.
        updateDays(this.selectedDate, null);
    }


    //初始化控件，只需要初始化1次，后面需要修改的时候updateDays
    private void initViews(Context context) {
        inflate(context, PaladinResolver.resolve(R.layout.calender_page_layout), this);
        LinearLayout daysContainer = (LinearLayout) findViewById(R.id.days_container);
        int rows = daysContainer.getChildCount();
        for (int i = 0; i < rows; i++) {
            View row = daysContainer.getChildAt(i);
            // Only LinearLayout rows are scanned, and each of their children must be a
            // CalendarCell, or the cast fails.
            if (row instanceof LinearLayout) {
                LinearLayout layout_week = (LinearLayout) row;
                int columns = layout_week.getChildCount();
                int j = 0;
                while (j < columns) {
                    final CalendarCell cell = (CalendarCell) layout_week.getChildAt(j);
                    cell.setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            Calendar date = Calendar.getInstance();
                            CalendarDate cd = cell.getDateEntity();
                            date.set(Calendar.YEAR, cd.getYear());
                            // CalendarDate months are 1-based while Calendar.MONTH is 0-based,
                            // hence the minus one.
                            date.set(Calendar.MONTH, cd.getMonth() - 1);
                            date.set(Calendar.DAY_OF_MONTH, cd.getDay());
                            // 更新当前选择
                            updateDays(selectedDate, date);
                            if (dateSelectedListener != null) {
                                dateSelectedListener.onDateClicked(date);
                            }
                        }
                    });
                    this.cells.add(cell);
                    j++;
                }
            }
        }
        //获得系统时间
        this.todayYear = Calendar.getInstance().get(Calendar.YEAR);
        this.todayMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        this.todayDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }


    public final void updateDays(Calendar selectedDate, Calendar now) {
        this.selectedDate = selectedDate;
        // displayDate must be set before this runs; setDisplayDate sets it before its first call.
        List<CalendarDate> dates = CalendarDates.getDates(displayDate.get(Calendar.YEAR), displayDate.get(Calendar.MONTH) + 1);
        int itemCount = cells.size();
        int dateCount = dates.size();
        for (int i = 0; i < itemCount; i++) {
            final CalendarCell cell = cells.get(i);
            if (i < dateCount) {
                CalendarDate item = dates.get(i);
                // INVISIBLE keeps the grid slot of dates marked not visible, while cells past the
                // end of the date list are GONE.
                cell.setVisibility(item.isVisible() ? VISIBLE : INVISIBLE);
                cell.setText(getDayText(item));
                cell.setSelected(isSelectedDay(item, now));
                cell.setEnabled(isEnabledDay(selectedDate, item));
                cell.setDateEntity(item);
            } else {
                cell.setVisibility(GONE);
            }
        }
    }

    private String getDayText(CalendarDate item) {
        if (item == null) {
            return "";
        }
        if (isToday(item)) {
            return "今日";
        }
        // Today shows as 今日, and other days as two digits, so day 5 gives "05".
        return item.getDay() < 10 ? "0" + item.getDay() : "" + item.getDay();
    }

    private boolean isToday(CalendarDate item) {
        return item.getYear() == this.todayYear
                && item.getMonth() == this.todayMonth
                && item.getDay() == this.todayDay;
    }

    /**
     * Compares year, then month, then day, against both limits. With the lower bound on the 10th
     * of this month and today the 20th, days 10 to 20 of this month are enabled; a null bound
     * leaves today as the only limit.
     */
    private boolean isEnabledDay(Calendar sD, CalendarDate item) {
        if (item == null) {
            return false;
        }
        boolean isAfterSD = true;
        boolean isBeforeED;
        int tY = item.getYear();
        int tM = item.getMonth();
        int tD = item.getDay();

        if (sD != null) {
            int sY = sD.get(Calendar.YEAR);
            int sM = sD.get(Calendar.MONTH) + 1;
            int sDay = sD.get(Calendar.DAY_OF_MONTH);
            if (tY == sY) {
                isAfterSD = tM >= sM;
                if (tM == sM) {
                    isAfterSD = tD >= sDay;
                }
            } else
                isAfterSD = tY > sY;
        }

        if (tY == this.todayYear) {
            isBeforeED = tM <= this.todayMonth;
            if (tM == this.todayMonth) {
                isBeforeED = tD <= this.todayDay;
            }
        } else {
            isBeforeED = tY < this.todayYear;
        }
        return isBeforeED && isAfterSD;
    }

    private boolean isSelectedDay(CalendarDate item, Calendar now) {
        // With no selected date, today is marked.
        if (now == null) {
            now = Calendar.getInstance();
        }
        return item.getDay() == now.get(Calendar.DAY_OF_MONTH)
                && item.getYear() == now.get(Calendar.YEAR)
                && item.getMonth() == now.get(Calendar.MONTH) + 1;
    }


    public void setDateSelectedListener(BRCalendarView.OnDateSelectedListener listener) {
        this.dateSelectedListener = listener;
    }
}

/*
 * Shows one month of day cells and handles picking a day. Inflation collects each CalendarCell
 * from the row layouts into cells, in row order. refreshCells then maps the month list from
 * CalendarMonthHelper onto those cells by index and sets their text, visibility, selection and
 * enabled state. setDisplayDate must run before refreshCells or any cell click, because both read
 * displayMonth and today. A click rebuilds a Calendar from the cell's date, redraws the grid with
 * it as the selection and passes it to the listener; the selection is not stored in a field.
 */
package com.sankuai.ixvoza.roodesign.components.calendar;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日历核心View
 */
public class DaysView extends FrameLayout {

    /**
     * Filled once in initViews, in layout order. Cell i shows entry i of the month list, which has
     * at most 42 entries.
     */
    public List<CalendarCell> cells = new ArrayList<>(42);
    public Calendar displayMonth;
    public Calendar today;
    public Calendar maxDate;
    /**
     * minDate and maxDate are inclusive bounds compared by year, month and day only. Null means no
     * bound on that side.
     */
    public Calendar minDate;
    public BRCalendarView.OnDateChangeListener dateSelectedListener;

    static {
        Paladin.record(-9178587881596119844L);
    }

    /**
     * These static accessors are read by each cell's click listener at click time, so bounds and a
     * listener set after inflation still apply.
     */
    public static Calendar getMinDate(DaysView view) {
        return view.minDate;
    }

    public static Calendar getMaxDate(DaysView view) {
        return view.maxDate;
    }

    public static BRCalendarView.OnDateChangeListener getDateSelectedListener(DaysView view) {
        return view.dateSelectedListener;
    }

    public DaysView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private DaysView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                    int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    public DaysView(@NonNull Context context) {
        this(context, null);
    }

    public DaysView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passes -1 as defStyleAttr to the three-argument constructor, which inflates the layout.
        this(context, attrs, -1);
    }

    public void setDisplayDate(Calendar minDate, Calendar todayDate, Calendar selectedDate,Calendar maxDate,Calendar displayMonth) {
        this.displayMonth = displayMonth;
        this.maxDate = maxDate;
        this.minDate = minDate;
        this.today = todayDate;
        // Redraws the grid at once with the given selection. A null selectedDate leaves no cell
        // selected.
        refreshCells(minDate,selectedDate,maxDate);
    }

    private void initViews(Context context) {

        inflate(context, Paladin.trace(R.layout.calender_page_layout), this);
        LinearLayout container = (LinearLayout) findViewById(R.id.days_container);
        int childCount = container.getChildCount();
        for (int r = 0; r < childCount; r++) {
            View child = container.getChildAt(r);
            // Only LinearLayout children of the container are treated as rows. Every child of a
            // row is cast to CalendarCell, so rows must hold nothing else.
            if (child instanceof LinearLayout) {
                LinearLayout rowContainer = (LinearLayout) child;
                int rowChildCount = rowContainer.getChildCount();
                for (int c = 0; c < rowChildCount; c++) {
                    CalendarCell cell = (CalendarCell) rowContainer.getChildAt(c);
                    cell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // getInstance starts from the current time, so only the date fields
                            // are replaced. The entity month is 1-based, hence the -1 below.
                            Calendar date = Calendar.getInstance();
                            DateEntity entity = cell.getDateEntity();
                            date.set(Calendar.YEAR, entity.year);
                            date.set(Calendar.MONTH, entity.month - 1);
                            date.set(Calendar.DAY_OF_MONTH, entity.day);
                            // Redraws with the clicked date as the selection and keeps the stored
                            // bounds.
                            refreshCells(getMinDate(DaysView.this), date, getMaxDate(DaysView.this));
                            if (getDateSelectedListener(DaysView.this)!= null) {
                                getDateSelectedListener(DaysView.this).onPageDateChanged(date);
                            }
                        }
                    });
                    cells.add(cell);
                }
            }
        }

    }

    public final void refreshCells(Calendar minDate,Calendar selectedDate, Calendar maxDate) {

        // Converts the 0-based month of displayMonth into the 1-based month the helper expects.
        List<DateEntity> days = CalendarMonthHelper.getMonthDays(
                displayMonth.get(Calendar.YEAR),
                (displayMonth.get(Calendar.MONTH)) + 1);
        int cellCount = cells.size();
        int dayCount = days.size();
        for (int i = 0; i < cellCount; i++) {
            CalendarCell cell = cells.get(i);
            if (i < dayCount) {
                DateEntity date = days.get(i);
                // Adjacent-month days stay laid out but hidden, yet they still get text, selection
                // and enabled state below.
                cell.setVisibility(date.visible ? VISIBLE : INVISIBLE);
                cell.setText(formatDayText(date));
                cell.setSelected(isSameDay(date,selectedDate));
                cell.setEnabled(isInRange(minDate,date, maxDate));
                cell.setDateEntity(date);
            } else {
                // Cells beyond the list collapse. With 42 cells, a 35-entry month leaves the last
                // 7 GONE.
                cell.setVisibility(GONE);
            }
        }
    }

    private String formatDayText(DateEntity date) {
        if (date == null) {
            return "";
        }
        if (isToday(date)) {
            return "今日";
        }
        // Day numbers below 10 get a leading zero, so 5 shows as 05.
        return date.day < 10 ? "0" + date.day : date.day + "";
    }

    private boolean isToday(DateEntity date) {
        // The Calendar month of today is 0-based, so 1 is added before comparing it with the
        // entity month.
        return date.year == today.get(Calendar.YEAR) && date.month == today.get(Calendar.MONTH) + 1 && date.day == today.get(Calendar.DAY_OF_MONTH);
    }

    private boolean isInRange(Calendar minDate, DateEntity date, Calendar maxDate) {
        if (date == null) {
            return false;
        }
        boolean inMinRange;
        boolean inMaxRange;
        int year = date.year;
        int month = date.month;
        int day = date.day;

        // Compares year first, then month, then day, so the day matters only within the minimum's
        // own month. With a minimum on the 15th, the 14th of that month is disabled, while any
        // later month of that year is enabled.
        if (minDate != null) {
            int minYear = minDate.get(Calendar.YEAR);
            int minMonth = minDate.get(Calendar.MONTH) + 1;
            int minDay = minDate.get(Calendar.DAY_OF_MONTH);
            if (year == minYear) {
                if (month == minMonth) {
                    inMinRange = day >= minDay;
                } else {
                    inMinRange = month >= minMonth;
                }
            } else {
                inMinRange = year > minYear;
            }
        } else {
            inMinRange = true;
        }

        if (maxDate != null) {
            int maxYear = maxDate.get(Calendar.YEAR);
            int maxMonth = maxDate.get(Calendar.MONTH) + 1;
            int maxDay = maxDate.get(Calendar.DAY_OF_MONTH);
            if (year == maxYear) {
                if (month == maxMonth) {
                    inMaxRange = day <= maxDay;
                } else {
                    inMaxRange = month <= maxMonth;
                }
            } else {
                inMaxRange = year < maxYear;
            }
        } else {
            inMaxRange = true;
        }
        // The cell is enabled only when both bounds hold.
        return !(!inMaxRange || !inMinRange);
    }

    private boolean isSameDay(DateEntity date, Calendar selected) {
        if (selected == null) {
            return false;
        }
        // Compares only the date fields, so the time of day in selected is ignored.
        return date.day == selected.get(Calendar.DAY_OF_MONTH) && date.year == selected.get(Calendar.YEAR) && date.month == selected.get(Calendar.MONTH) + 1;
    }

    public void setDateSelectedListener(BRCalendarView.OnDateChangeListener dateSelectedListener) {
        this.dateSelectedListener = dateSelectedListener;
    }
}

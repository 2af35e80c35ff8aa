/*
 * Pager adapter that turns a start-to-end month range into one DaysView page per month and
 * recycles pages the pager removes. Removed views go into a pool that instantiateItem draws from
 * first. Attached pages are kept in activeViews by position, so BRCalendarView can redraw the
 * shown one. Clicks on a page pass through a wrapper listener, which records the selected date
 * before forwarding to the external listener.
 */
package com.ixvoza.roodesign.components.calendar;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.ixvoza.roodesign.components.calendar.BRCalendarView.OnDateSelectedListener;

import java.util.Calendar;
import java.util.LinkedList;

/**
 * 日历的页面adapter，复用页面。
 */

public class CalendarPageAdapter extends PagerAdapter {
    private LinkedList<DaysView> recycledViews = new LinkedList<>();
    private SparseArray<DaysView> activeViews = new SparseArray<>();

    private Calendar startDate;
    private Calendar endDate;
    private Calendar selectedDate;
    private OnDateSelectedListener listener;


    public final void setDateRange(Calendar start, Calendar endDate) {
        this.startDate = start;
        this.endDate = endDate;
        notifyDataSetChanged();
    }

    public final void setDateSelectedListener(OnDateSelectedListener l) {
        this.listener = l;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Missing bounds are filled with the current moment on the first call, so before
        // setDateRange the pager shows one page for this month.
        if (startDate == null) {
            startDate = Calendar.getInstance();
        }
        if (endDate == null) {
            endDate = Calendar.getInstance();
        }
        // Counts months inclusive at both ends, with Calendar.MONTH zero-based. A start in
        // November (10) and an end in February (1) of the next year gives 1*12 + 1 - 10 + 1 = 4
        // pages; an end before the start gives 0.
        int page = (endDate.get(Calendar.YEAR) - startDate.get(Calendar.YEAR))*12
                + endDate.get(Calendar.MONTH) - startDate.get(Calendar.MONTH) + 1;
        return page > 0 ? page : 0;
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        DaysView dv;
        if (!recycledViews.isEmpty()) {
            dv = recycledViews.removeFirst();
        } else {
            dv = new DaysView(container.getContext());
        }
        dv.setDisplayDate(getDateForPage(position));
        // The id equals the position, so CalendarPageView.onMeasure can find the shown page with
        // findViewById(getCurrentItem()).
        dv.setId(position);
        dv.setDateSelectedListener(new BRCalendarView.OnDateSelectedListener() {
            @Override
            public void onPageChanged(Calendar date) {
                if (CalendarPageAdapter.this.listener != null) {
                    CalendarPageAdapter.this.listener.onPageChanged(date);
                }
            }

            @Override
            public void onDateClicked(Calendar date) {
                // Stored so that later redraws from BRCalendarView highlight the clicked day.
                CalendarPageAdapter.this.selectedDate = date;
                CalendarPageAdapter.this.notifyDataSetChanged();
                if (CalendarPageAdapter.this.listener != null) {
                    CalendarPageAdapter.this.listener.onDateClicked(date);
                }
            }
        });
        activeViews.put(position, dv);
        container.addView(dv);
        return dv;
    }


    public final Calendar getDateForPage(int position) {
        Calendar now = Calendar.getInstance();
        if (startDate != null) {
            int day = now.get(Calendar.DAY_OF_MONTH);
            // The day is set to 1 before the year and month change, so a day such as the 31st
            // cannot overflow into the next month. A month past December rolls into later years
            // because Calendar is lenient by default.
            now.set(Calendar.DAY_OF_MONTH, 1);
            now.set(Calendar.YEAR, startDate.get(Calendar.YEAR));
            now.set(Calendar.MONTH, startDate.get(Calendar.MONTH) + position);
            // Today's day is kept, capped at the month's last day, so a short month does not
            // roll over.
            now.set(Calendar.DAY_OF_MONTH, Math.min(day, now.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        // Without a start date, this is simply the current moment.
        return now;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        DaysView dv = (DaysView) object;
        // The view goes into the pool for reuse and leaves activeViews, so only attached pages can
        // be redrawn.
        container.removeView(dv);
        recycledViews.addLast(dv);
        activeViews.remove(position);

    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }


    public final SparseArray<DaysView> getActiveViews() {
        return activeViews;
    }


    /**
     * 计算当前要显示的页码数
     *
     * @return page index
     */
    public final int getCurrentPosition() {
        if (startDate == null) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        // Month distance from the start month to now. A start in November with now in February of
        // the next year gives 3, which is the last of four pages when the range ends this month.
        return (now.get(Calendar.YEAR) - startDate.get(Calendar.YEAR)) * 12 + now.get(Calendar.MONTH) - startDate.get(Calendar.MONTH);
    }


    public final void setSelectedDate(Calendar selectedDate) {
        this.selectedDate = selectedDate;
    }


    public final Calendar getSelectedDate() {
        return selectedDate;
    }

    public final Calendar getStartDate() {
        return startDate;
    }

    public final OnDateSelectedListener getDateSelectedListener() {
        return listener;
    }

}

/*
 * Pager adapter whose pages are the months from startDate to endDate inclusive, each shown by a
 * DaysView. BRCalendarView writes the date fields directly and then calls notifyDataSetChanged.
 * Pages are built in instantiateItem, tracked by position in activeViews, and parked in
 * recycledViews on destroy for reuse. Each page gets a listener that forwards day events to
 * dateListener, and a page-date change also becomes the new selectedDate, which
 * getSelectedPosition turns back into a page index.
 */
package com.sankuai.ixvoza.roodesign.components.calendar;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Calendar;
import java.util.LinkedList;

/**
 * 横向滑动翻页的ViewPage的Adapter
 */
public class CalendarPageAdapter extends PagerAdapter {

    static {
        Paladin.record(-8570406357908347037L);
    }

    /**
     * Read each time a page event arrives, so replacing it also reaches pages already built.
     */
    public BRCalendarView.OnDateChangeListener dateListener;

    public Calendar startDate;
    public Calendar limitDate;
    /**
     * Kept across range changes; BRCalendarView seeds it with limitDate only while it is null.
     */
    public Calendar selectedDate;
    public Calendar endDate;

    //保存当前显示在pager的view，防止多次新建，可通过setId进行适配
    public SparseArray<DaysView> activeViews = new SparseArray<>();
    //保存从pager移除的DaysView
    public LinkedList<DaysView> recycledViews = new LinkedList<>();

    public static ChangeQuickRedirect changeQuickRedirect;

    /***
     * 在setDateRange方法时会进行刷新
     */
    private void setDateRange(Calendar startDate, Calendar limitDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.limitDate = limitDate;
        this.notifyDataSetChanged(); //刷新数据形成动态高度
    }

    public final void setDateListener(BRCalendarView.OnDateChangeListener dateListener) {
        if (PatchProxy.isSupport(new Object[]{dateListener}, this, changeQuickRedirect, false, "43071b37ca5e0cc5fbe174591ccd7509", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dateListener}, this, changeQuickRedirect, false, "43071b37ca5e0cc5fbe174591ccd7509");
            return;
        }
        this.dateListener = dateListener;
        // With PagerAdapter's default getItemPosition, existing pages are kept rather than
        // recreated, so their contents change only through calls on the DaysView itself.
        this.notifyDataSetChanged(); //刷新数据形成动态高度
    }

    @Override
    public int getCount() {
        // limitDate must be set as well, although the count uses only the start and end months.
        if (startDate == null || limitDate == null || endDate == null) {
            return 0;
        }
        // Inclusive month span: a start in month 10 of a year and an end in month 1 of the next
        // give 12 + 1 - 10 + 1 = 4 pages; an end before the start gives 0 or less, which is
        // returned as 0.
        int temp = (endDate.get(Calendar.YEAR) - startDate.get(Calendar.YEAR)) * 12 + endDate.get(Calendar.MONTH) - startDate.get(Calendar.MONTH) + 1;
        return temp <= 0 ? 0 : temp;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as the key object.
        return view == o;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        DaysView pageItemView;

        if (!recycledViews.isEmpty()) {
            // A page removed by destroyItem is reused before a new DaysView is built;
            // setDisplayDate and the new listener below overwrite what it held.
            pageItemView = recycledViews.removeFirst();
        } else {
            pageItemView = new DaysView(container.getContext());
        }

        pageItemView.setDisplayDate(startDate, limitDate, selectedDate, endDate, getMonthAt(position));
        // The id equals the position so that CalendarPageView.onMeasure can find the current page
        // with findViewById(getCurrentItem()).
        pageItemView.setId(position);
        pageItemView.setDateSelectedListener(new BRCalendarView.OnDateChangeListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDateSelected(Calendar date) {
                if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, "97dd5254ddbc8fdb7067821d12faa171", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, false, "97dd5254ddbc8fdb7067821d12faa171");
                    return;
                }
                if (getDateListener() != null) {
                    getDateListener().onDateSelected(date);
                }
            }

            @Override
            public void onPageDateChanged(Calendar date) {
                if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, "ca8218e8b8ca6c71d4b2d2bb1ad04225", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, false, "ca8218e8b8ca6c71d4b2d2bb1ad04225");
                    return;
                }
                // The selection is stored before listeners hear of it, so getSelectedPosition
                // already points at this date's month.
                setSelectedDate(date);
                notifyDataSetChanged();

                if (getDateListener() != null) {
                    getDateListener().onPageDateChanged(date);
                }
            }
        });
        activeViews.put(position, pageItemView);
        container.addView(pageItemView);
        return pageItemView;
    }

    public final Calendar getMonthAt(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "5cd81243d8decfbd9bb616e9ad7fd914", 4611686018427387904L)) {
            return (Calendar) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "5cd81243d8decfbd9bb616e9ad7fd914");
        }
        // With startDate null the result is simply the current time.
        Calendar calendar = Calendar.getInstance();

        if (startDate != null) {
            // Today's day is read before the day is set to 1, so changing year and month cannot
            // roll over: with today the 31st, a January start and position 1, the result is
            // February with day min(31, 28) = 28 in a non-leap year.
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.YEAR, startDate.get(Calendar.YEAR));
            calendar.set(Calendar.MONTH, startDate.get(Calendar.MONTH));
            calendar.add(Calendar.MONTH, position);
            // Today's day is kept, capped at the month's last day, so a short month does not
            // roll over.
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        return calendar;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        DaysView pageItemView = (DaysView) object;
        container.removeView(pageItemView);
        // Views go to the back of the queue and instantiateItem takes from the front, so the
        // oldest parked view is reused first.
        recycledViews.addLast(pageItemView);
        activeViews.remove(position);
    }

    private SparseArray<DaysView> getActiveViews() {
        return activeViews;
    }

    /**
     * @return 获取已选中日期和最开始的日期之间的月份差距，由差距刷出该对应位置
     */
    public final int getSelectedPosition() {
        if (startDate == null) {
            return 0;
        }
        // The selected date wins; before any selection, the limit month is used.
        Calendar calendar = (selectedDate != null) ? selectedDate : limitDate;
        if (calendar != null) {
            // Month offset from startDate, not clamped: a date before startDate gives a negative
            // index and one past endDate an index at or above getCount.
            return (calendar.get(Calendar.YEAR) - startDate.get(Calendar.YEAR)) * 12
                + calendar.get(Calendar.MONTH) - startDate.get(Calendar.MONTH);
        }
        return 0;
    }

    /**
     * 获取limitDate所在的位置
     */
    private int getLimitPosition() {
        // Same patch id and the same sum as the title click in BRCalendarView, which repeats this
        // calculation inline.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "1bce25c82e9f10e37fc77082172b04e9", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "1bce25c82e9f10e37fc77082172b04e9");
        }
        if (startDate != null && limitDate != null) {
            return (limitDate.get(Calendar.YEAR) - startDate.get(Calendar.YEAR)) * 12
                + limitDate.get(Calendar.MONTH) - startDate.get(Calendar.MONTH);
        }
        return 0;
    }

    private void setSelectedDate(Calendar selectedDate) {
        this.selectedDate = selectedDate;
    }

    private Calendar getStartDate() {
        return startDate;
    }

    private Calendar getEndDate() {
        return endDate;
    }

    private Calendar getSelectedDate() {
        return selectedDate;
    }

    private Calendar getLimitDate() {
        return limitDate;
    }

    private BRCalendarView.OnDateChangeListener getDateListener() {
        return dateListener;
    }
}

/*
 * Month-paged calendar widget: it inflates a layout with a title, two arrow buttons, a weekday row
 * and a CalendarPageView, and drives a CalendarPageAdapter whose pages are months. setDateRange
 * must be called after construction to give the adapter its start, limit and end dates; until then
 * the pager has no pages and the title stays empty. Each page change rewrites the title and arrow
 * visibility from that page's month, redraws that page's DaysView and reports the month to the
 * listener held by the adapter. The arrows and the title move the pager by position, which is the
 * month offset from the start date.
 */
package com.sankuai.ixvoza.roodesign.components.calendar;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 自定义自绘制 日历组件，可以动态高度，可以滑动选择日期，可以选择日期返回值
 * <p>
 * <p/>
 * 内部只显示起始时间到结束时间的日期，这个使用setDateRange()方法指定
 * <p>
 * 在限制日期的前提下可自由选择日期，这个使用setDateSelectedListener()可设置一个OnDateChangeListener监听日期的改变
 */
public class BRCalendarView extends FrameLayout {
    static {
        Paladin.record(-3432890536875535048L);
    }

    public CalendarPageView pageView;
    public CalendarPageAdapter pageAdapter;
    public SimpleDateFormat dateFormat;

    /**
     * Month shown in the title; it is null until the first updateHeader, so bindButtons sets no
     * text when it runs during initView.
     */
    public Calendar currentDate;
    public TextView dateText;
    public ImageView preButton, nextButton;

    public static ChangeQuickRedirect changeQuickRedirect;

    public BRCalendarView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public BRCalendarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BRCalendarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public BRCalendarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // In the layout editor nothing is inflated, so every view and the adapter stay null and
        // setDateRange returns at once.
        if (isInEditMode()) {
            return;
        }
        inflate(context, Paladin.trace(R.layout.calendar_layout), this);

        // The title pattern is a four-digit year, then 年, a two-digit month, then 月.
        dateFormat = new SimpleDateFormat("yyyy年MM月", Locale.CHINESE);
        // The buttons are bound before the pager exists; their click handlers read pageAdapter and
        // pageView only when clicked, so this order is allowed.
        bindButtons(); //绑定按钮
        setupWeekHeader();
        setupPager();
    }

    private void setupPager() {
        // Robust hot-patch hook, used the same way in each method here: when a patch is loaded for
        // this method, PatchProxy runs it and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "28abe723ed38e9a102fe32557ba12bee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "28abe723ed38e9a102fe32557ba12bee");
            return;
        }
        pageView = findViewById(R.id.pv_days);
        pageView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The page's month keeps today's day of month, capped to that month's length (see
                // getMonthAt).
                Calendar newDate = pageAdapter.getMonthAt(position);
                updateHeader(newDate, position > 0,  //是否可以往前翻，用于决定是否显示上翻按钮
                    position < pageAdapter.getCount() - 1);  //是否可以往后翻，用于决定是否显示下翻按钮
                // notifyDataSetChanged on the adapter does not rebuild pages that already exist,
                // so the newly shown page is redrawn here with the current start, selected and end
                // dates.
                refreshDayView(position);

                // The listener lives on the adapter, so the one set through
                // setDateSelectedListener hears both these page changes and the day events relayed
                // from the pages.
                if (pageAdapter.dateListener != null) {
                    pageAdapter.dateListener.onDateSelected(newDate);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The page listener is added before the adapter is set; with no dates yet, getCount is 0
        // and no page is created.
        pageAdapter = new CalendarPageAdapter();
        pageView.setAdapter(pageAdapter);
    }

    private void refreshDayView(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "ef59e2adcf483171b87e0a3ee19d0bd7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "ef59e2adcf483171b87e0a3ee19d0bd7");
            return;
        }
        DaysView daysView = null;
        try {
            // activeViews holds only the pages the pager has instantiated, keyed by position; any
            // other position gives null and nothing is redrawn.
            daysView = pageAdapter.activeViews.get(position);
        } catch (Exception e) {
        }
        if (daysView == null) {
            return;
        }
        daysView.refreshCells(pageAdapter.startDate, pageAdapter.selectedDate, pageAdapter.endDate);
    }

    private void bindButtons() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "c42b95df8b62a1cfcaf84c600242509a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "c42b95df8b62a1cfcaf84c600242509a");
            return;
        }
        preButton = findViewById(R.id.iv_pre);
        nextButton = findViewById(R.id.iv_next);
        dateText = findViewById(R.id.tv_date);
        if (currentDate != null) {
            dateText.setText(dateFormat.format(currentDate.getTime()));
        }
        //跳转到limitDate所在的月份
        dateText.setOnClickListener(v -> {
            CalendarPageAdapter adapter = pageAdapter;
            // Offset in months from startDate to limitDate, the same sum as the adapter's
            // getLimitPosition: a start in month 10 of a year and a limit in month 1 of the next
            // give 12 + 1 - 10 = 3. With either date missing it stays 0, the first page.
            int limitPosition = 0;
            if (PatchProxy.isSupport(new Object[]{}, adapter, CalendarPageAdapter.changeQuickRedirect, false, "1bce25c82e9f10e37fc77082172b04e9", 4611686018427387904L)) {
                limitPosition = (int) PatchProxy.accessDispatch(new Object[]{}, adapter, CalendarPageAdapter.changeQuickRedirect, false, "1bce25c82e9f10e37fc77082172b04e9");
            } else if (adapter.startDate != null && adapter.limitDate != null) {
                limitPosition = (adapter.limitDate.get(Calendar.YEAR) - adapter.startDate.get(Calendar.YEAR)) * 12
                    + adapter.limitDate.get(Calendar.MONTH) - adapter.startDate.get(Calendar.MONTH);
            }
            // ViewPager clamps an out-of-range position, so a limit before the start or past the
            // end lands on the first or last page.
            pageView.setCurrentItem(limitPosition);
        });
        preButton.setOnClickListener(v -> {
            //设置-1,则显示前一个月份
            int current = pageView.getCurrentItem();
            // On the first page this asks for -1, which the pager clamps to 0; updateHeader also
            // hides this arrow there.
            pageView.setCurrentItem(current - 1);
        });

        nextButton.setOnClickListener(v -> {
            int current = pageView.getCurrentItem();
            // On the last page the pager clamps the request, and updateHeader hides this arrow
            // there.
            pageView.setCurrentItem(current + 1);
        });
    }

    private void setupWeekHeader() {
        //以下设置星期几
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "0d7d04cbca3b4e6b0bd4d6030fd58e90", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "0d7d04cbca3b4e6b0bd4d6030fd58e90");
            return;
        }
        LinearLayout container = findViewById(R.id.week_container);
        int count = container.getChildCount();
        // Labels start on Sunday; the container may hold at most seven children, because an eighth
        // index falls outside this array.
        String[] weekHeaders = new String[]{"日", "一", "二", "三", "四", "五", "六"};
        for (int i = 0; i < count; i++) {
            TextView text = (TextView) container.getChildAt(i);
            text.setText(weekHeaders[i]);
        }
    }

    public void setDateRange(Calendar startDate, Calendar limitDate, Calendar endDate) {
        if (PatchProxy.isSupport(new Object[]{startDate, limitDate, endDate}, this, changeQuickRedirect, false, "bb88791ba41f7fc67665690c8225c26f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{startDate, limitDate, endDate}, this, changeQuickRedirect, false, "bb88791ba41f7fc67665690c8225c26f");
            return;
        }
        if (pageAdapter == null) {
            return;
        }
        // A selection made earlier survives later calls, so only the first call places the pager
        // on limitDate.
        if (pageAdapter.selectedDate == null) {
            //第一次加载，没有选择过，所以选择设置的limitDate
            pageAdapter.selectedDate = limitDate;
        }

        // Dates are written straight to the adapter's fields; if any of the three is null,
        // getCount returns 0 and the pager shows no page.
        pageAdapter.startDate = startDate;
        pageAdapter.endDate = endDate;
        pageAdapter.limitDate = limitDate;
        pageAdapter.notifyDataSetChanged();

        // setCurrentItem does not report onPageSelected when the page is unchanged, so the visible
        // month and the header are refreshed directly.
        int selectedPosition = pageAdapter.getSelectedPosition();
        pageView.setCurrentItem(selectedPosition);
        refreshDayView(selectedPosition);
        // With no pages the title and arrows are left as they were instead of showing a month that
        // has no page.
        if (pageAdapter.getCount() > 0) {
            // The pager clamps the position to the page range, so the header follows the page shown.
            int shownPosition = pageView.getCurrentItem();
            updateHeader(pageAdapter.getMonthAt(shownPosition), shownPosition > 0,
                shownPosition < pageAdapter.getCount() - 1);
        }
    }

    public final void setDateSelectedListener(OnDateChangeListener dateListener) {
        if (PatchProxy.isSupport(new Object[]{dateListener}, this, changeQuickRedirect, false, "e6afd1a1ed24dfea0f388de57072198e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dateListener}, this, changeQuickRedirect, false, "e6afd1a1ed24dfea0f388de57072198e");
            return;
        }
        // A null listener is ignored, so the current one stays; only clearDateSelectedListener
        // removes it.
        if (dateListener == null) {
            return;
        }
        if (pageAdapter != null) {
            pageAdapter.setDateListener(dateListener);
        }
    }

    private void clearDateSelectedListener() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "73d07a98bbdd05d0d7f304eae0e661cf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "73d07a98bbdd05d0d7f304eae0e661cf");
            return;
        }
        if (pageAdapter != null) {
            pageAdapter.setDateListener(null);
        }
    }

    /**
     * leftMove and rightMove come from the page position: position 0 hides the previous arrow and
     * position count - 1 hides the next one.
     */
    private void updateHeader(Calendar newDate, boolean leftMove, boolean rightMove) {
        if (PatchProxy.isSupport(new Object[]{newDate, leftMove ? (byte) 1 : (byte) 0, rightMove ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "5ab711fd3ebfa5e3eac9e80cde672fcb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{newDate, leftMove ? (byte) 1 : (byte) 0, rightMove ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "5ab711fd3ebfa5e3eac9e80cde672fcb");
            return;
        }
        currentDate = newDate;
        dateText.setText(dateFormat.format(currentDate.getTime()));
        // INVISIBLE rather than GONE keeps each arrow's layout space.
        preButton.setVisibility(leftMove ? VISIBLE : INVISIBLE);
        nextButton.setVisibility(rightMove ? VISIBLE : INVISIBLE);
    }


    /**
     * Callbacks routed through the adapter: onDateSelected receives the month of each newly
     * selected page and any date a DaysView reports as selected, while onPageDateChanged comes
     * from a DaysView after the adapter has stored that date as selectedDate and refreshed.
     */
    public interface OnDateChangeListener {

        void onDateSelected(Calendar date);

        void onPageDateChanged(Calendar date);

    }
}

/*
 * Month-paged calendar widget: a header with the month text and previous and next arrows sits
 * above a pager whose pages are DaysView grids supplied by CalendarPageAdapter. Taps on the arrows
 * and the header move the pager. Each page selection then flows back through onPageSelected, which
 * updates the header text and arrow visibility, redraws the shown grid and informs the external
 * listener. The adapter holds the shared state (range start and end, selected date, listener), and
 * this view reads that state whenever it redraws a page. Until setDateRange is called, the adapter
 * fills its bounds with the current moment and shows only this month.
 */
package com.ixvoza.roodesign.components.calendar;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.PaladinResolver;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日历控件，按月分页显示日期。
 */
public class BRCalendarView extends FrameLayout {
    // 控件
    private TextView dateText;
    private ImageView previousButton;
    private ImageView nextButton;
    /**
     * Pager with the id pv_days; its current item index is the month offset from the adapter's
     * start date.
     */
    private CalendarPageView pageView;
    // 数据
    private Calendar currentDate;
    /**
     * Gives the header its "yyyy年MM月" text in the Chinese locale; it must exist before
     * initControls, which formats currentDate straight away.
     */
    private SimpleDateFormat dateFormat;
    // adapter
    private CalendarPageAdapter pageAdapter;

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

    /**
     * All four constructors call this. In edit mode nothing is inflated, so the child fields and
     * the adapter stay null, and the public setters check pageAdapter for null.
     */
    private void initView(Context context) {
        if (isInEditMode()) {
            // do nothing
            return;
        }
        // The layout must contain the ids looked up below (iv_pre, iv_next, tv_date,
        // week_container, pv_days), because every lookup result is used without a null check.
        inflate(context, PaladinResolver.resolve(R.layout.calendar_layout), this);
        // 当前日期
        if (currentDate == null) {
            // During construction currentDate is still null, so the header always starts at the
            // current month.
            currentDate = Calendar.getInstance();
        }
        // 日期格式
        dateFormat = new SimpleDateFormat("yyyy年MM月", Locale.CHINESE);
        // controls。
        initControls();
        // 初始化星期header
        initWeekHeader();
        // pages
        initPager();
    }

    /**
     * 初始化Pager
     */
    private void initPager() {
        pageView = (CalendarPageView) findViewById(R.id.pv_days);
        pageView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Calendar calendar = pageAdapter.getDateForPage(position);
                // The page's month keeps today's day number, capped to that month's length. The
                // arrows hide on the first and last page, so taps cannot move past the range.
                updateHeader(calendar, position > 0, position < pageAdapter.getCount() - 1);
                // The adapter's default item position leaves existing pages in place on
                // notifyDataSetChanged, so the newly shown grid is redrawn here with the current
                // start and selected dates.
                refreshPage(position);
                if (pageAdapter.getDateSelectedListener() != null) {
                    pageAdapter.getDateSelectedListener().onPageChanged(calendar);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The click listeners in initControls only read pageAdapter when tapped, so it is already
        // set by then even though it is created last.
        pageAdapter = new CalendarPageAdapter();
        pageView.setAdapter(pageAdapter);
    }


    /**
     * 通知页面更新
     *
     * @param position 当前显示的页面
     */
    private void refreshPage(int position) {
        DaysView view = null;
        try {
            // Active views are keyed by position and hold only attached pages; a page that is not
            // attached yields null, and nothing is redrawn.
            view = pageAdapter.getActiveViews()
                    .get(position);
        } catch (Exception e) {
            /* do nothing 注意空指针 */
        }
        if (view == null) {
            return;
        }
        // The adapter's start date becomes DaysView's lower bound for enabled days, and the
        // selected date becomes the highlighted day.
        view.updateDays(pageAdapter.getStartDate(), pageAdapter.getSelectedDate());
    }

    // 初始化控制控件
    private void initControls() {
        previousButton = (ImageView) findViewById(R.id.iv_pre);
        nextButton = (ImageView) findViewById(R.id.iv_next);
        dateText = (TextView) findViewById(R.id.tv_date);
        dateText.setText(dateFormat.format(currentDate.getTime()));
        dateText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the month text reselects today and jumps to today's month, the page
                // whose index is the month distance from the start.
                pageAdapter.setSelectedDate(Calendar.getInstance());
                pageView.setCurrentItem(pageAdapter.getCurrentPosition());
            }
        });
        previousButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // ViewPager clamps out-of-range indices, so on the first page this leaves the page
                // unchanged; the arrow is hidden there as well.
                pageView.setCurrentItem(pageView.getCurrentItem() - 1);
            }
        });
        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                pageView.setCurrentItem(pageView.getCurrentItem() + 1);
            }
        });
    }

    /**
     * Labels run Sunday first; the container must hold at most seven TextView children, or the
     * index or the cast fails.
     */
    private void initWeekHeader() {
        LinearLayout weekContainer = (LinearLayout) findViewById(R.id.week_container);
        int count = weekContainer.getChildCount();
        String[] weeks = {"日", "一", "二", "三", "四", "五", "六"};
        for (int i = 0; i < count; i++) {
            TextView textView = (TextView) weekContainer.getChildAt(i);
            textView.setText(weeks[i]);
        }
    }

    /**
     * 配置日历显示的日期范围
     *
     * @param lastDate   开始的日期
     * @param currentDate 结束的日期
     */
    public void setDateRange(Calendar lastDate, Calendar currentDate) {
        // This is null only when the view was built in edit mode.
        if (pageAdapter != null) {
            // 修改时间范围重置选择时间为当前。
            pageAdapter.setSelectedDate(Calendar.getInstance());
            // Setting the range first updates the page count, so the move below lands inside the
            // new range.
            pageAdapter.setDateRange(lastDate, currentDate);
            pageView.setCurrentItem(pageAdapter.getCurrentPosition());
            // Redrawn directly as in onPageSelected, because a new start date changes which days
            // are enabled.
            refreshPage(pageAdapter.getCurrentPosition());
            // setCurrentItem reports no page selection when the page is unchanged, so the header
            // is set here from the page the pager shows.
            int shownPosition = pageView.getCurrentItem();
            if (pageAdapter.getCount() > 0) {
                updateHeader(pageAdapter.getDateForPage(shownPosition), shownPosition > 0,
                        shownPosition < pageAdapter.getCount() - 1);
            }
        }
    }

    /***
     * 设置日期选择的Listener
     *
     * @param listener date select callback
     */
    public final void setOnDateSelectedListener(OnDateSelectedListener listener) {
        // A null listener is ignored here rather than clearing the current one.
        if (listener == null) {
            return;
        }
        if (pageAdapter != null) {
            pageAdapter.setDateSelectedListener(listener);
        }
    }

    private void clearDateSelectedListener() {
        if (pageAdapter != null) {
            pageAdapter.setDateSelectedListener((OnDateSelectedListener) null);
        }
    }


    // 更新日历的月份显示
    private void updateHeader(Calendar calendar, boolean hasPrev, boolean hasNext) {
        // Keeps currentDate in step with the shown page; INVISIBLE keeps each arrow's space in the
        // layout.
        this.currentDate = calendar;
        dateText.setText(dateFormat.format(this.currentDate.getTime()));
        previousButton.setVisibility(hasPrev ? VISIBLE : INVISIBLE);
        nextButton.setVisibility(hasNext ? VISIBLE : INVISIBLE);
    }


    /***
     * 外部监听器，通知日历被点击和滑动。
     */
    public interface OnDateSelectedListener {
        /**
         * 日期选择
         *
         * @param date date which is selected
         */
        void onDateClicked(Calendar date);


        /**
         * 日历当前页发生变化时回调
         *
         * @param date date which the page is changing to.
         */
        void onPageChanged(Calendar date);
    }

}

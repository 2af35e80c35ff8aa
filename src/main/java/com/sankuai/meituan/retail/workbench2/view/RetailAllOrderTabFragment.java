/*
 * Shows a tab strip and a pager of order lists, all filtered by one selected day that the user
 * picks from a calendar popup, with a badge on the second tab holding a cancel count loaded by the
 * presenter. initData builds one tab per presenter filter item, creates the adapter, sets the day
 * from server time, and links tab and pager selection both ways. Changing the day pushes it into
 * the adapter and refreshes the pages. Any Order change reported by the database reloads the
 * cancel count for the current day; that observer is registered in onCreate and removed in
 * onDestroy.
 */
package com.sankuai.meituan.retail.workbench2.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPFragment;
import com.sankuai.meituan.retail.common.poi.MenuConfig;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.workbench2.common.Checker;
import com.sankuai.meituan.retail.workbench2.common.RefreshCallback;
import com.sankuai.meituan.retail.workbench2.presenter.CancelOrderCountPresenter;
import com.sankuai.meituan.retail.workbench2.presenter.WorkbenchContract;
import com.sankuai.meituan.retail.workbench2.widget.CalendarPopupWindow;
import com.sankuai.ixvoza.roodesign.components.calendar.BRCalendarView;
import com.sankuai.ixvoza.roodesign.widgets.scroller.BRooTabLayout;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.db.DbManager;
import com.sankuai.wme.fragment.refresh.RefreshCompleteListener;
import com.sankuai.wme.orderapi.bean.Order;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * 订单页面
 *
 */
public class RetailAllOrderTabFragment extends RetailMVPFragment<CancelOrderCountPresenter> implements WorkbenchContract.CancelCountView, RefreshCallback {
    static {
        Paladin.record(-5526770458923082270L);
    }

    public BRooTabLayout tabLayout;
    public ViewPager viewPager;

    public CalendarPopupWindow calendarPopup;
    public OrderAllPagerAdapter pagerAdapter;
    public Date selectedDate;
    public TextView dateView;
    public Checker visibilityChecker;
    /**
     * Used only for days other than today, so March 5 is shown as "03.05".
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MM.dd");

    /**
     * Runs on every Order change from DbManager; selectedDate may still be null if a change
     * arrives before initData sets it.
     */
    public Observer orderObserver = new Observer() {
        @Override
        public final void update(Observable o, Object arg) {
            if (getPresenter() != null) {
                getPresenter().loadCancelCount(selectedDate);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the removal in onDestroy, so the observer lives exactly as long as the
        // fragment.
        DbManager.getInstance().addObserver(Order.class, orderObserver);
    }

    @Override
    public final int getLayoutId() {
        return Paladin.trace(R.layout.retail_order_fragment_all);
    }

    @Override
    public final void initViews(@NonNull View container) {
        super.initViews(container);

        tabLayout = container.findViewById(R.id.tl_tab);
        viewPager = container.findViewById(R.id.vp_content);

        // Shared by the date label and the arrow icon, and opens the popup only when it is not
        // already showing.
        View.OnClickListener clickListener = view -> {
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_f2vmqkhm", "b_ixvoza_online_e_nb4jgdz5_mc").sendClick();
            if (calendarPopup != null && !calendarPopup.isShowing()) {
                int[] location = new int[2];
                tabLayout.getLocationOnScreen(location);
                // The popup fills the space from the bottom edge of the tab bar to the screen
                // bottom: with a screen of 1920, a tab bar top at 300 and a height of 120, it gets
                // 1500 and is placed at y=420.
                int height = getScreenHeight() - tabLayout.getHeight() - location[1];
                calendarPopup.setHeight(height);
                calendarPopup.showAtLocation(tabLayout, Gravity.TOP, 0, location[1] + tabLayout.getHeight());
            }
        };
        dateView = container.findViewById(R.id.tv_date);
        dateView.setOnClickListener(clickListener);
        container.findViewById(R.id.iv_arrow).setOnClickListener(clickListener);
        initCalendar();
    }

    @Override
    public final PresenterProvider2<CancelOrderCountPresenter> createPresenter() {
        return new PresenterProvider2<CancelOrderCountPresenter>() {
            @Override
            public final CancelOrderCountPresenter getPresenter() {
                return newPresenter();
            }

            private CancelOrderCountPresenter newPresenter() {
                return new CancelOrderCountPresenter();
            }
        };
    }

    @Override
    public final void initData() {
        super.initData();
        resetTabs();
        // resetTabs must run first because the adapter is sized by the tab count it creates.
        pagerAdapter = new OrderAllPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount());
        // The adapter asks this whether pages count as visible; it is true only when the fragment
        // is visible and a checker is set and agrees, so with no checker it is false.
        pagerAdapter.listener = () -> isVisible() && (visibilityChecker != null) && visibilityChecker.check();
        pagerAdapter.viewPager = viewPager;
        // updateSelectedDate writes to pagerAdapter and dateView, so it must come after the
        // adapter is created and after initViews.
        updateSelectedDate(new Date(TimeUtil2.getServerTimeMillis()));

        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public final void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                int position = tab.getPosition();
                Map<String, Object> pageParams = new HashMap<>();
                // The tab position indexes filterItems directly, which holds because resetTabs
                // adds tabs in list order.
                pageParams.put("tab_title", getPresenter().filterItems.get(position).type);
                if (selectedDate != null) {
                    pageParams.put("select_time", selectedDate.getTime());
                }
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_f2vmqkhm", "b_ixvoza_online_e_99wokgle_mc")
                        .addParams(pageParams)
                        .sendClick();
                // On the second tab, the cancel count is saved and its badge cleared only when the
                // selected day is today; for other days the badge is left as it is.
                if (tab.getPosition() == 1) {
                    if (selectedDate == null || !TimeUtil2.isSameDayAsServer(selectedDate.getTime())) {
                        return;
                    }
                    getPresenter().saveCancelCount();
                    tabLayout.setBadgeCount(1, 0);
                }
            }
        });
        // selectInitialTab runs after this, since setCurrentItem needs an adapter with pages.
        viewPager.setAdapter(pagerAdapter);
        // init selected tab
        selectInitialTab();
    }

    /**
     * Removes the old tabs first, so calling this again rebuilds the tabs instead of duplicating
     * them.
     */
    private void resetTabs() {
        List<MenuConfig> tabs = getPresenter().filterItems;
        tabLayout.removeAllTabs();
        for (MenuConfig item : tabs) {
            tabLayout.addTitleTab(item.name);
        }
    }

    private void selectInitialTab() {
        if (getActivity() != null && getActivity().getIntent() != null) {
            // A missing extra defaults to 17 and maps to the first tab; only code 19 selects the
            // second tab, and any other code also selects the first.
            int code = getActivity().getIntent().getIntExtra("extra_page_code", 17);
            int tabPosition = 0;
            switch (code) {
                case 19:
                    tabPosition = 1;
                    break;
            }
            viewPager.setCurrentItem(tabPosition);
        }
    }

    private void initCalendar() {
        // The popup and its listener are created once; later calls keep the existing instance.
        if (calendarPopup == null) {
            calendarPopup = new CalendarPopupWindow(getContext());
            calendarPopup.setDateSelectListener(new BRCalendarView.OnDateChangeListener() {
                @Override
                public final void onDateSelected(Calendar calendar) {
                    HashMap<String, Object> params = new HashMap<>();
                    Date date = calendar.getTime();
                    params.put("select_time", date);
                    AnalyticsHelper.createBuilder("c_ixvoza_online_e_2eb9bdm7", "b_ixvoza_online_e_qzrrfw66_mc")
                            .addParams(params).sendClick();
                    // The new day is applied before the popup closes; picking the day already
                    // selected changes nothing inside updateSelectedDate.
                    updateSelectedDate(date);
                    if (calendarPopup != null && calendarPopup.isShowing()) {
                        calendarPopup.dismiss();
                    }
                }

                @Override
                public final void onPageDateChanged(Calendar calendar) {
                }
            });
            calendarPopup.setRecentDays(89);
        }
    }

    private void updateSelectedDate(Date date) {
        // Reselecting the same calendar day returns early, with no label update or page refresh;
        // the first call always proceeds because selectedDate starts as null.
        if (selectedDate != null && TimeUtil2.isSameDay(date.getTime(), selectedDate.getTime())) {
            return;
        }
        selectedDate = date;
        // The adapter receives the date before notifyDataSetChanged, so the rebuilt pages see the
        // new day.
        pagerAdapter.selectedDate = selectedDate;
        if (TimeUtil2.isSameDayAsServer(date.getTime())) {
            dateView.setText("今日");
        } else {
            dateView.setText(dateFormat.format(date));
        }
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onPageEnter() {
        // Forwards page entry only to the current page, and only when that page implements
        // RefreshCallback.
        if (pagerAdapter.currentItem instanceof RefreshCallback) {
            ((RefreshCallback)pagerAdapter.currentItem).onPageEnter();
        }
    }

    @Override
    public final void onRefreshRequested(@NonNull RefreshCompleteListener listener) {

    }

    /**
     * Stores the checker read by the adapter's visibility listener; until one is set, that
     * listener reports the pages as not visible.
     */
    private void setVisibilityChecker(Checker checker) {
        visibilityChecker = checker;
    }

    private int getScreenHeight() {
        return getContext().getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // When the fragment is shown again, the current page reloads if it is a
            // RetailOrderBaseFragment2; before initData the adapter is null and nothing happens.
            if (pagerAdapter != null && pagerAdapter.currentItem instanceof RetailOrderBaseFragment2) {
                ((RetailOrderBaseFragment2) pagerAdapter.currentItem).onVisibleReload();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tabLayout != null) {
            tabLayout.clearOnTabSelectedListeners();
        }
        // Removes the observer added in onCreate, so later database changes no longer trigger
        // count loads here.
        DbManager.getInstance().removeObserver(Order.class, orderObserver);
    }

    @Override
    public final void showCancelCount(int position, int count) {
        if(tabLayout != null){
            // Skipped while the views are not yet created; the position and count come from the
            // presenter.
            tabLayout.setBadgeCount(position, count);
        }
    }
}

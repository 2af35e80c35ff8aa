/*
 * Hosts a date picker above three order tabs (all, to ship, cancelled) that share a view pager for
 * cycle-buy orders. initViews finds the date label, tab bar and pager, makes the label and arrow
 * open a calendar popup, and builds that popup once. onPresenterReady then labels today's date
 * without reloading, adds the tabs and creates the pager adapter. A date picked in the calendar is
 * logged as a click and pushed into the activity-scoped DateViewModel. Visibility changes and page
 * entry are passed on to whichever child page the adapter reports as current.
 */
package com.sankuai.meituan.retail.workbench2.view;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPFragment;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.workbench2.common.Checker;
import com.sankuai.meituan.retail.workbench2.common.Condition2;
import com.sankuai.meituan.retail.workbench2.common.DateViewModel;
import com.sankuai.meituan.retail.workbench2.common.RefreshCallback;
import com.sankuai.meituan.retail.workbench2.presenter.WorkbenchContract4;
import com.sankuai.meituan.retail.workbench2.presenter.WorkbenchPresenterImpl;
import com.sankuai.meituan.retail.workbench2.widget.CalendarPopupWindow;
import com.sankuai.ixvoza.roodesign.components.calendar.BRCalendarView;
import com.sankuai.ixvoza.roodesign.widgets.scroller.BRooTabLayout;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.fragment.refresh.RefreshCompleteListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * @description: CycleBuyFragment's tab
 */
public class RetailCycleBuyTabFragment extends RetailMVPFragment implements RefreshCallback, WorkbenchContract4.WorkbenchViewApi {
    /**
     * Read by every PatchProxy.isSupport check below; when it holds a replacement for a method,
     * the replacement runs through accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Registers this class with Paladin when the class is first loaded.
        Paladin.record(-1800185054703451705L);
    }

    public TextView dateText;
    public BRooTabLayout tabLayout;
    public ViewPager viewPager;
    public CycleBuyPagerAdapter pagerAdapter;
    public CalendarPopupWindow calendarPopup;
    public Checker checker;
    /**
     * Last date applied by updateDate; it stays null until the first call, so that call always
     * gets past the same-day check.
     */
    public Date selectedDate;
    /**
     * Month.day pattern, e.g. 3 July is shown as 07.03.
     */
    public SimpleDateFormat dateFormat;


    /**
     * The null check makes this build the popup and its listener only once, so a repeated call
     * keeps the existing popup.
     */
    private void setupCalendar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b77b4e1eeee357388e8e317714e2ad2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b77b4e1eeee357388e8e317714e2ad2");
            return;
        }
        if (calendarPopup == null) {
            calendarPopup = new CalendarPopupWindow(getContext());
            calendarPopup.setDateSelectListener(new BRCalendarView.OnDateChangeListener() {
                @Override
                public void onDateSelected(Calendar calendar) {
                }

                @Override
                public void onPageDateChanged(Calendar day) {
                    HashMap<String, Object> params = new HashMap<>();
                    Date selectDate = day.getTime();
                    params.put("select_time", selectDate);
                    AnalyticsHelper.createBuilder("c_ixvoza_online_e_2eb9bdm7", "b_ixvoza_online_e_qzrrfw66_mc")
                            .addParams(params)
                            .sendClick();
                    updateDate(selectDate, true);
                    if (calendarPopup != null && calendarPopup.isShowing()) {
                        calendarPopup.dismiss();
                    }
                }
            });
            // The selectable range runs from 90 days before to 7 days after the server's current
            // time, with today preselected, all based on server time rather than the device clock;
            // e.g. a server date of 1 Dec gives 2 Sep to 8 Dec.
            Calendar endTime = Calendar.getInstance();
            endTime.setTimeInMillis(TimeUtil2.getServerTimeMillis());
            endTime.add(Calendar.DATE, 7);
            Calendar startTime = Calendar.getInstance();
            startTime.setTimeInMillis(TimeUtil2.getServerTimeMillis());
            startTime.add(Calendar.DATE, -90);
            Calendar initDay = Calendar.getInstance();
            initDay.setTimeInMillis(TimeUtil2.getServerTimeMillis());
            calendarPopup.setDateRange(startTime, endTime, initDay);
        }
    }

    /**
     * Shows a date on the label and, when shouldReload is true, also sets it on the shared
     * DateViewModel; a date on the same day as the current selection returns early, so picking the
     * same day again neither relabels nor reloads.
     */
    private void updateDate(@NonNull Date date, boolean shouldReload) {
        if (PatchProxy.isSupport(new Object[]{date, new Byte(shouldReload ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6fdd1081db0bfc7ea18de28f51e567bf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{date, new Byte(shouldReload ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6fdd1081db0bfc7ea18de28f51e567bf");
            return;
        }
        if (selectedDate != null && TimeUtil2.isSameDay(date.getTime(), selectedDate.getTime())) {
            return;
        }

        // Stored before the label and the model are touched, so the selection is kept even when
        // there is no activity and the model is not updated.
        selectedDate = date;

        // Today by server time is shown as the fixed text 今日; any other day uses dateFormat, e.g.
        // 07.03.
        if (TimeUtil2.isSameDayAsServer(date.getTime())) {
            dateText.setText("今日");
        } else {
            dateText.setText(dateFormat.format(date));
        }
        // onPresenterReady passes false, so the first label does not push a date into the model;
        // only calendar picks pass true.
        if (getActivity() != null && shouldReload) {
            // Scoped to the activity, so every fragment of that activity gets the same
            // DateViewModel instance.
            ViewModelProvider viewModel = ViewModelProviders.of(getActivity());
            DateViewModel dateViewModel = viewModel.get(DateViewModel.class);
            dateViewModel.setDate(date);
        }
    }

    @Override
    public final void onPageEnter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "81755b882a84274297ee3f952dc33e2a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "81755b882a84274297ee3f952dc33e2a");
        } else {
            if (pagerAdapter.currentFragment != null) {
                pagerAdapter.currentFragment.onPageEnter();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d8509e9ce76a9982fa8aa0efa2500cf2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d8509e9ce76a9982fa8aa0efa2500cf2");
            return;
        }

        // The current child gets onVisibleReload only when this fragment becomes visible; the null
        // checks cover calls that come before onPresenterReady has built the adapter.
        super.onHiddenChanged(hidden);
        if (!hidden && pagerAdapter != null && pagerAdapter.currentFragment != null) {
            pagerAdapter.currentFragment.onVisibleReload();
        }
    }


    public RetailCycleBuyTabFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5c968c271104b29df2dfa32cfc3e17f5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5c968c271104b29df2dfa32cfc3e17f5");
            return;
        }
        // The date format is made per instance, so each fragment has its own formatter.
        this.dateFormat = new SimpleDateFormat("MM.dd");
    }

    @Override
    public final int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "289e09ec8b7d180a5f1b83e2437b3b44", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "289e09ec8b7d180a5f1b83e2437b3b44")).intValue();
        }
        return Paladin.trace(R.layout.retail_order_fragment_tab_cycle_buy);
    }

    @Override
    public final void initViews(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "77addc50a12cf34a93b4c503b9d7de9c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "77addc50a12cf34a93b4c503b9d7de9c");
            return;
        }
        super.initViews(view);
        // date picker entry
        this.dateText = (TextView) view.findViewById(R.id.tv_date);
        // tablayout
        this.tabLayout = (BRooTabLayout) view.findViewById(R.id.tl_tab);
        // pager
        this.viewPager = (ViewPager) view.findViewById(R.id.vp_content);
        // Shared by the date label and the arrow icon; it opens the popup only if the popup exists
        // and is not already showing.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_j4677peg", "b_shangou_online_e_8n7e58az_mc").sendClick();
                if (calendarPopup != null && !calendarPopup.isShowing()) {
                    int[] position = new int[2];
                    tabLayout.getLocationOnScreen(position);
                    // The popup fills the screen below the tab bar; e.g. a 1920-pixel screen with
                    // the tab bar at y=300 and 120 pixels tall gives 1920-120-300 = 1500 pixels,
                    // shown from y=420.
                    int popupHeight = getScreenHeight() - tabLayout.getHeight() - position[1];
                    calendarPopup.setHeight(popupHeight);
                    calendarPopup.showAtLocation(tabLayout, Gravity.TOP, 0, position[1] + tabLayout.getHeight());
                }
            }
        };
        dateText.setOnClickListener(listener);
        view.findViewById(R.id.iv_arrow).setOnClickListener(listener);
        // Builds the popup that the click listener above opens.
        setupCalendar();
    }

    @Override
    public final void onPresenterReady(@NonNull BasePresenter2 presenter) {
        if (PatchProxy.isSupport(new Object[]{presenter}, this, changeQuickRedirect, false, "0d7243e6b67d83556b8a5000ffcc6e74", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{presenter}, this, changeQuickRedirect, false, "0d7243e6b67d83556b8a5000ffcc6e74");
            return;
        }
        super.onPresenterReady(presenter);

        // Labels today by server time without a reload.
        updateDate(new Date(TimeUtil2.getServerTimeMillis()), false);
        // The order of these tabs fixes positions 0, 1 and 2, which the analytics switch below
        // maps to module ids.
        tabLayout.addTitleTab("全部");
        tabLayout.addTitleTab("待发货");
        tabLayout.addTitleTab("已取消");

        pagerAdapter = new CycleBuyPagerAdapter(getChildFragmentManager());
        // The adapter reads this condition, which is true only while this fragment is visible and
        // a checker has been set and passes.
        pagerAdapter.listener = new Condition2() {
            @Override
            public boolean isReady() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5e5117239f955b78d930bc3594d0a1ee", 4611686018427387904L)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5e5117239f955b78d930bc3594d0a1ee")).booleanValue();
                } else {
                    return isVisible() && checker != null && checker.check();
                }
            }
        };
        // With three tabs, a limit of 2 keeps every page alive whichever one is shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        // ensure page and tablayout linked
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                // Position 0, and any position other than 1 or 2, keeps this default module id.
                String module = "b_ixvoza_online_e_enl8zgs7_mc";
                switch (tab.getPosition()) {
                    case 1:
                        module = "b_ixvoza_online_e_ohdnxfmr_mc";
                        break;
                    case 2:
                        module = "b_ixvoza_online_e_47264m7e_mc";
                        break;
                }
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_j4677peg", module).sendClick();
            }
        });
    }


    @Override
    public final PresenterProvider2<WorkbenchPresenterImpl> createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c487a341f9656980b0a1ddd9b4304cb", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c487a341f9656980b0a1ddd9b4304cb");
        } else {
            return new PresenterProvider2<WorkbenchPresenterImpl>() {
                @Override
                public WorkbenchPresenterImpl getPresenter() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1c3f05c7a198c00cf8224ee54ea7ef19", 4611686018427387904L)) {
                        return (WorkbenchPresenterImpl) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1c3f05c7a198c00cf8224ee54ea7ef19");
                    } else {
                        return this.newPresenter();
                    }
                }

                private WorkbenchPresenterImpl newPresenter() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1c3f05c7a198c00cf8224ee54ea7ef19", 4611686018427387904L)) {
                        return (WorkbenchPresenterImpl) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1c3f05c7a198c00cf8224ee54ea7ef19");
                    } else {
                        return new WorkbenchPresenterImpl();
                    }
                }
            };
        }
    }

    /**
     * Full display height in pixels, taken from the context's resources; used to size the calendar
     * popup.
     */
    private int getScreenHeight() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "71b08c1667a0a3cbeca943faee324d3a", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "71b08c1667a0a3cbeca943faee324d3a")).intValue();
        } else {
            return getContext().getResources().getDisplayMetrics().heightPixels;
        }
    }

    @Override
    public final void onRefreshRequested(RefreshCompleteListener listener) {
    }

    @Nullable
    @Override
    public final String getPageName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2250ea99f5e39d43f5ace3723970295e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2250ea99f5e39d43f5ace3723970295e");
        }
        // The same page id that the date click and tab click events are logged under.
        return "c_ixvoza_online_e_j4677peg";
    }

    /**
     * Sets the checker read by the adapter's readiness condition; while it is null, that condition
     * is false.
     */
    private void setChecker(Checker checker) {
        this.checker = checker;
    }
}

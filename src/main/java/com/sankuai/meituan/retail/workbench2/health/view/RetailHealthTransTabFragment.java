/*
 * Shows a date-filtered health tab: a date label and arrow that open a calendar popup, sitting
 * above a tab bar and a ViewPager of child pages from HealthTransPagerAdapter. initViews binds the
 * views and builds the popup once, and onPresenterReady then stamps today's server date, adds the
 * single tab and attaches the adapter, so it needs initViews to have run first. Choosing a month
 * page in the calendar updates selectedDate and publishes it to the activity-scoped DateViewModel.
 * Child pages are gated by a readiness condition that needs the fragment visible and dateFilter
 * set and passing. Almost every method first asks PatchProxy whether to hand the call to
 * accessDispatch, in which case the body below is skipped.
 */
package com.sankuai.meituan.retail.workbench2.health.view;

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
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPFragment;
import com.sankuai.meituan.retail.workbench2.common.Checker;
import com.sankuai.meituan.retail.workbench2.common.Condition2;
import com.sankuai.meituan.retail.workbench2.common.DateViewModel;
import com.sankuai.meituan.retail.workbench2.common.RefreshCallback;
import com.sankuai.meituan.retail.workbench2.health.presenter.HealthBaseContract;
import com.sankuai.meituan.retail.workbench2.health.presenter.HealthPresenter;
import com.sankuai.meituan.retail.workbench2.widget.CalendarPopupWindow;
import com.sankuai.ixvoza.roodesign.components.calendar.BRCalendarView;
import com.sankuai.ixvoza.roodesign.widgets.scroller.BRooTabLayout;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.fragment.refresh.RefreshCompleteListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class RetailHealthTransTabFragment extends RetailMVPFragment
        implements RefreshCallback, HealthBaseContract.HealthBaseView {
    /**
     * Read by every PatchProxy.isSupport check in this class; each anonymous class declares its
     * own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView dateText;
    public BRooTabLayout tabLayout;
    public ViewPager contentPager;
    /**
     * Null until onPresenterReady runs, which is why onHiddenChanged checks it before reaching
     * currentFragment.
     */
    public HealthTransPagerAdapter pagerAdapter;
    /**
     * Built once by showCalendarPopup; the click listener does nothing while it is null.
     */
    public CalendarPopupWindow calendarPopup;
    /**
     * Stays null until setDateFilter is called, and while null the pager's readiness condition
     * returns false.
     */
    public Checker dateFilter;
    /**
     * Day currently shown; null until the first updateDate call, so that first call always gets
     * past the same-day guard.
     */
    public Date selectedDate;
    /**
     * Pattern MM.dd uses the default locale, so 5 March renders as 03.05 in the date label.
     */
    public SimpleDateFormat dateFormat;

    static {
        Paladin.record(7150628184017097531L);
    }

    public RetailHealthTransTabFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy handles the constructor, this returns before dateFormat is assigned,
        // leaving it null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e2c7a7686ef5901a5b44fd54ed895b5d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e2c7a7686ef5901a5b44fd54ed895b5d");
            return;
        }
        this.dateFormat = new SimpleDateFormat("MM.dd");
    }

    /**
     * Runs the same steps as onPresenterReady: today's server date is shown without being
     * published, then one tab, the adapter and its readiness gate are wired; dateText, tabLayout
     * and contentPager must already be bound.
     */
    private void setupPresenter(@NonNull HealthPresenter healthPresenter) {
        Object[] objArr = {healthPresenter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2d7da156daacf60a1165a6fa580075b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2d7da156daacf60a1165a6fa580075b8");
            return;
        }
        super.onPresenterReady(healthPresenter);
        updateDate(new Date(TimeUtil2.getServerTimeMillis()), false);
        this.tabLayout.addTab(this.tabLayout.newTab().setText("全部"));
        this.pagerAdapter = new HealthTransPagerAdapter(getChildFragmentManager());
        this.pagerAdapter.config = new Condition2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.retail.workbench2.common.Condition2
            public final boolean isReady() {
                // All three must hold, so a hidden fragment or a missing or failing Checker keeps
                // child pages from counting as ready.
                return RetailHealthTransTabFragment.this.isVisible() && RetailHealthTransTabFragment.this.dateFilter != null && RetailHealthTransTabFragment.this.dateFilter.check();
            }
        };
        // Keeps up to two pages on each side of the current one alive instead of recreating them
        // on swipe.
        this.contentPager.setOffscreenPageLimit(2);
        this.contentPager.setAdapter(this.pagerAdapter);
        // Lets a swipe in the pager move the tab selection; only the one tab added above exists,
        // so the tab bar follows the pager.
        this.contentPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
    }

    /**
     * The flag z decides whether the new date is also pushed to the activity's DateViewModel; the
     * label is updated either way.
     */
    private void updateDate(Date date, boolean z) {
        Object[] objArr = {date, new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e8f211c97cc5c026f2b3c6b428e86c75", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e8f211c97cc5c026f2b3c6b428e86c75");
        } else if (this.selectedDate == null || !TimeUtil2.isSameDay(date.getTime(), this.selectedDate.getTime())) {
            this.selectedDate = date;
            // Compared with server time rather than the device clock, so a day that is today on
            // the server shows 今日 even if the phone clock differs.
            if (TimeUtil2.isSameDayAsServer(date.getTime())) {
                this.dateText.setText("今日");
            } else {
                this.dateText.setText(this.dateFormat.format(date));
            }
            // Skipped when detached, since ViewModelProviders.of needs a non-null activity; the
            // initial call passes false, so only calendar picks reach the shared model.
            if (getActivity() != null && z) {
                ViewModelProviders.of(getActivity()).get(DateViewModel.class).setDate(date);
            }
        }
    }

    /**
     * Builds and configures the popup on the first call only; despite its name it never shows the
     * popup, which the click listener in initViews does.
     */
    private void showCalendarPopup() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8e47a5824b869d37c6d6e3ce00967334", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8e47a5824b869d37c6d6e3ce00967334");
        } else if (this.calendarPopup == null) {
            this.calendarPopup = new CalendarPopupWindow(getContext());
            this.calendarPopup.setDateSelectListener(new BRCalendarView.OnDateChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.sankuai.ixvoza.roodesign.components.calendar.BRCalendarView.OnDateChangeListener
                public final void onDateSelected(Calendar calendar) {
                }

                @Override // com.sankuai.ixvoza.roodesign.components.calendar.BRCalendarView.OnDateChangeListener
                public final void onPageDateChanged(Calendar calendar) {
                    Date time = calendar.getTime();
                    RetailHealthTransTabFragment.this.updateDate(time, true);
                    if (RetailHealthTransTabFragment.this.calendarPopup != null && RetailHealthTransTabFragment.this.calendarPopup.isShowing()) {
                        RetailHealthTransTabFragment.this.calendarPopup.dismiss();
                    }
                }
            });
            // Selectable range: the last 90 days up to today
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(TimeUtil2.getServerTimeMillis());
            Calendar instance2 = Calendar.getInstance();
            instance2.setTimeInMillis(TimeUtil2.getServerTimeMillis());
            // Field 5 is Calendar.DATE, so with server time on 10 June this moves the lower bound
            // back to 12 March.
            instance2.add(5, -90);
            // Both ends come from server time; the 90-days-back instant is passed first and the
            // current instant is passed twice.
            this.calendarPopup.setDateRange(instance2, instance, instance);
        }
    }

    @Override // com.sankuai.meituan.retail.workbench2.common.RefreshCallback
    @Nullable
    public final String getPageName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Without a PatchProxy dispatch the page name is always the empty string.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d582822dd54fce19f3b7e26b3c09a8b2", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d582822dd54fce19f3b7e26b3c09a8b2") : "";
    }

    @Override // com.sankuai.meituan.retail.workbench2.common.RefreshCallback
    public final void onRefreshRequested(RefreshCompleteListener refreshCompleteListener) {
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.RetailMVPFragment
    public final int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "038793b51487a21b84426abbd924d0e4", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "038793b51487a21b84426abbd924d0e4")).intValue() : Paladin.trace(R.layout.retail_order_fragment_tab_health_trans);
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.RetailMVPFragment
    public final void initViews(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d1b27e800050ff8c786eda763162b808", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d1b27e800050ff8c786eda763162b808");
            return;
        }
        // Views must be found here before onPresenterReady, which writes to dateText, tabLayout
        // and contentPager.
        super.initViews(view);
        this.dateText = (TextView) view.findViewById(R.id.tv_date);
        this.tabLayout = (BRooTabLayout) view.findViewById(R.id.tl_tab);
        this.contentPager = (ViewPager) view.findViewById(R.id.vp_content);
        View.OnClickListener anonymousClass1 = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // Opening is skipped while the popup is already showing, so repeated taps do not
                // stack it.
                if (RetailHealthTransTabFragment.this.calendarPopup != null && !RetailHealthTransTabFragment.this.calendarPopup.isShowing()) {
                    // Show the calendar right below the tab bar, filling the rest of the screen
                    int[] iArr = new int[2];
                    RetailHealthTransTabFragment.this.tabLayout.getLocationOnScreen(iArr);
                    // Example: screen 1920 px, tab bar top at y 200 and 100 px tall gives height
                    // 1920 - 100 - 200 = 1620, shown from y 300 downward.
                    int height = RetailHealthTransTabFragment.this.getScreenHeight() - RetailHealthTransTabFragment.this.tabLayout.getHeight();
                    int i = iArr[1];
                    RetailHealthTransTabFragment.this.calendarPopup.setHeight(height - i);
                    RetailHealthTransTabFragment.this.calendarPopup.showAtLocation(RetailHealthTransTabFragment.this.tabLayout, Gravity.TOP, 0, i + RetailHealthTransTabFragment.this.tabLayout.getHeight());
                }
            }
        };
        this.dateText.setOnClickListener(anonymousClass1);
        // The date text and the arrow share one listener, so either opens the same popup.
        view.findViewById(R.id.iv_arrow).setOnClickListener(anonymousClass1);
        // Building the popup here guarantees it exists before either view can be clicked.
        showCalendarPopup();
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.RetailMVPFragment
    public final void onPageEnter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d83a2b2b63b0d3b944ef7a8c7edabb0e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d83a2b2b63b0d3b944ef7a8c7edabb0e");
        } else if (this.pagerAdapter.currentFragment != null) {
            this.pagerAdapter.currentFragment.enterPageWithoutAutoLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean z) {
        Object[] objArr = {new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "79ece4c4c52fc094fba08b89e8252337", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "79ece4c4c52fc094fba08b89e8252337");
            return;
        }
        super.onHiddenChanged(z);
        // Forwarded only when this fragment becomes shown, and only once the adapter exists and
        // has a current child; hiding is not passed on.
        if (!z && this.pagerAdapter != null && this.pagerAdapter.currentFragment != null) {
            this.pagerAdapter.currentFragment.onHiddenChanged(false);
        }
    }

    /**
     * Only writer of dateFilter; the readiness condition reads it on each call rather than caching
     * the result.
     */
    private void setDateFilter(Checker checker) {
        this.dateFilter = checker;
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.RetailMVPFragment
    public final PresenterProvider2<HealthPresenter> createPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Returns a provider whose getPresenter builds a new HealthPresenter on every call rather
        // than reusing one.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "85c58eda69ebbf593a775c2dec06bd0c", 4611686018427387904L) ? (PresenterProvider2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "85c58eda69ebbf593a775c2dec06bd0c") : new PresenterProvider2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            private HealthPresenter createHealthPresenter() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "429107d1db6aa43968008dcff6e096a0", 4611686018427387904L) ? (HealthPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "429107d1db6aa43968008dcff6e096a0") : new HealthPresenter();
            }

            @Override // com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2
            public final BasePresenter2 getPresenter() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "429107d1db6aa43968008dcff6e096a0", 4611686018427387904L) ? (HealthPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "429107d1db6aa43968008dcff6e096a0") : new HealthPresenter();
            }
        };
    }

    private int getScreenHeight() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Full display height in pixels from the resources' display metrics; getContext must be
        // non-null, so this is only safe while attached.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4455f913dbb4a9db6258d12782a25474", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4455f913dbb4a9db6258d12782a25474")).intValue() : getContext().getResources().getDisplayMetrics().heightPixels;
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.RetailMVPFragment
    public final void onPresenterReady(@NonNull BasePresenter2 basePresenter2) {
        // The cast assumes the presenter came from createPresenter, which only builds
        // HealthPresenter instances.
        HealthPresenter healthPresenter = (HealthPresenter) basePresenter2;
        Object[] objArr = {healthPresenter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2d7da156daacf60a1165a6fa580075b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2d7da156daacf60a1165a6fa580075b8");
            return;
        }
        super.onPresenterReady(healthPresenter);
        // Passing false shows today without pushing it into DateViewModel; the same-day guard also
        // makes later calls for today a no-op.
        updateDate(new Date(TimeUtil2.getServerTimeMillis()), false);
        this.tabLayout.addTab(this.tabLayout.newTab().setText("全部"));
        this.pagerAdapter = new HealthTransPagerAdapter(getChildFragmentManager());
        // A new adapter and readiness condition are made on every call, replacing any earlier
        // adapter on contentPager.
        this.pagerAdapter.config = new Condition2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.retail.workbench2.common.Condition2
            public final boolean isReady() {
                return RetailHealthTransTabFragment.this.isVisible() && RetailHealthTransTabFragment.this.dateFilter != null && RetailHealthTransTabFragment.this.dateFilter.check();
            }
        };
        this.contentPager.setOffscreenPageLimit(2);
        this.contentPager.setAdapter(this.pagerAdapter);
        this.contentPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
    }
}

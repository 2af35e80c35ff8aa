/*
 * Hosts the order-history screen: a two-title tab strip over a ViewPager of order lists, a date
 * label that opens a date picker, and a pre-order entry with a reminder dot. onCreateView wires
 * everything up. The chosen day is kept in selectedDate and flows through applyDate to the label,
 * the shared view model and the pager adapter, which drops its pages so they rebuild for that day.
 * The tab strip and the pager are kept in sync both ways, and tab changes feed monitoring, seed
 * logging and a canceled-count badge fed by the view model's LiveData. A local broadcast receiver,
 * registered in onStart and removed in onStop, keeps the dot current, and onResume and onRefresh
 * also update it.
 */
package com.sankuai.wme.order.view.history;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.PopupWindowCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.calendarcard.CalendarItem;
import com.sankuai.wme.baseui.calendarcard.OnItemClickListener;
import com.sankuai.wme.baseui.fragment.BasePageFragment;
import com.sankuai.wme.baseui.fragment.FragmentVisibilityCallback;
import com.sankuai.wme.baseui.widget.calendar.CalendarPopup;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.common.DateUtils2;
import com.sankuai.wme.monitor.FragmentMonitor;
import com.sankuai.wme.order.find.pre.DatePickerPopupWindow;
import com.sankuai.wme.order.find.pre.PreOrderActivity;
import com.sankuai.wme.order.find.pre.PreOrderUtil;
import com.sankuai.wme.order.widget.OrderTabLayout;
import com.sankuai.wme.orderapi.view.TabSelectable;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.tab.PageTab;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * onRefresh is this fragment's FragmentVisibilityCallback entry and refreshes the visible page.
 * selectTab is its TabSelectable entry and switches pages by an integer code.
 */
public class HistoryOrderFragment extends BasePageFragment implements FragmentVisibilityCallback, TabSelectable {
    /**
     * When a redirect is set here, every guarded method hands its arguments to
     * PatchProxy.accessDispatch and skips its own body; while it is null the bodies run as
     * written.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Used as the tag for the tagged log line written when a pre-order broadcast arrives.
     */
    public static final String logTag = "OrderFindFragment";
    /**
     * Tab positions; they match the order in which the two titles are added to the tab strip in
     * onCreateView.
     */
    public static final int TAB_ALL = 0;
    public static final int TAB_CANCELED = 1;
    /**
     * Assigned in registerPreOrderReceiver only when an activity is attached; it stays null
     * otherwise, and onStop checks for that before unregistering.
     */
    public LocalBroadcastManager localBroadcastManager;
    @Nullable
    private TextView dateText;
    /**
     * Shown only while PreOrderUtil reports an active pre-order reminder.
     */
    @Nullable
    private ImageView topDot;

    private HistoryOrderManagerViewPaperAdapter pagerAdapter;
    private HistoryOrderFragmentViewModel viewModel;
    /**
     * Created lazily by ensureDatePopup as a DatePickerPopupWindow. The click handler and
     * refreshCalendarPopup also handle a CalendarPopup.
     */
    private PopupWindow datePopup;
    /**
     * The day whose orders are shown. applyDate sets it during onCreateView, so the tab listeners
     * can read it. A null value is treated as today wherever it is checked.
     */
    private Date selectedDate;
    private OrderTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Mirrors the pager's current page. onPageSelected updates it only after comparing it with the
     * new position, so it still holds the previous page during that check.
     */
    private int currentTab = TAB_ALL;
    /**
     * May stay null; updateSubPageSeed then logs an empty seed key.
     */
    public List<PageTab.TabItem> pageTabs;

    static {
        // Registers this class with PaladinResolver once, at class load. The layout id inflated
        // below is also passed through PaladinResolver.resolve.
        PaladinResolver.register("6e9b68c80c0a7b509dc10eba13052567");
    }

    public HistoryOrderFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "abb505ea02edfa29aeea41f5f164dd67", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "abb505ea02edfa29aeea41f5f164dd67");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "d615af16483371f874843027bbb863ef", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "d615af16483371f874843027bbb863ef");
        }
        View view = inflater.inflate(PaladinResolver.resolve(R.layout.order_history_manager_fragment), container, false);
        if (getActivity() != null) {
            // The view model is scoped to the host activity, so other fragments of the same
            // activity share the query date and the canceled count. It stays null if no activity
            // is attached yet.
            viewModel = ViewModelProviders.of(getActivity()).get(HistoryOrderFragmentViewModel.class);
        }
        dateText = view.findViewById(R.id.tv_calendar);
        if (dateText != null) {
            dateText.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "4557bf5a10a9948ce98e5ef297c6be01", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "4557bf5a10a9948ce98e5ef297c6be01");
                        return;
                    }
                    // The popup is built on the first tap, and refreshCalendarPopup runs before
                    // each show.
                    ensureDatePopup();
                    refreshCalendarPopup();
                    // datePopup is still null when the activity is finishing, because
                    // ensureDatePopup bails out, so nothing is shown. The isShowing check stops a
                    // second tap from showing the popup twice.
                    if (datePopup != null && !datePopup.isShowing()) {
                        if (datePopup instanceof CalendarPopup) {
                            // CalendarPopup drops 10 px below the date label;
                            // DatePickerPopupWindow is anchored to the label's bottom with no
                            // offset.
                            datePopup.showAsDropDown(v, 0, 10);
                        } else if (datePopup instanceof DatePickerPopupWindow) {
                            PopupWindowCompat.showAsDropDown(datePopup, v, 0, 0, Gravity.BOTTOM);
                        }
                    }
                }
            });
        }
        View preOrderView = view.findViewById(R.id.rl_pre_order);
        if (preOrderView != null) {
            preOrderView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "f24edc1d435cbdd42c78620e86585d7f", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "f24edc1d435cbdd42c78620e86585d7f");
                        return;
                    }
                    Intent intent = new Intent(getActivity(), PreOrderActivity.class);
                    startActivity(intent);
                    // The reminder is cancelled after the activity launch, but the dot is not
                    // redrawn here; onStart and onResume recompute it when this fragment comes
                    // back.
                    PreOrderUtil.cancelPreOrderAlert(getContext());
                    trackPreOrderClick();
                }
            });
        }

        topDot = view.findViewById(R.id.img_top_dot);

        tabLayout = view.findViewById(R.id.header);
        List<String> titles = new ArrayList<>();
        titles.add(TextFormatUtils.getString(R.string.order_all));
        titles.add(TextFormatUtils.getString(R.string.order_cancel));
        // The title order must match TAB_ALL and TAB_CANCELED, because every tab and page index
        // below is compared with those constants.
        tabLayout.setTitles(titles);
        viewPager = view.findViewById(R.id.viewPager);
        pagerAdapter = new HistoryOrderManagerViewPaperAdapter(viewPager, getChildFragmentManager());

        // applyDate calls pagerAdapter.setDate, so it must run after the adapter is created above.
        // It is seeded with the server clock rather than the device clock, and it also fills the
        // date label and the view-model query date.
        applyDate(new Date(TimeUtil2.getServerTimeMillis()));

        viewPager.setAdapter(pagerAdapter);
        // These two listeners keep the tab strip and the pager in sync in both directions: swiping
        // moves the tab indicator, and tapping a tab moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onTabSelected(TabLayout.Tab tab) {
                if (PatchProxy.isSupport(new Object[]{tab}, this, patchRedirect, false, "82bbb69aefe120cd08932232b746d96c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{tab}, this, patchRedirect, false, "82bbb69aefe120cd08932232b746d96c");
                    return;
                }
                int position = tab.getPosition();
                // Each tab selection starts a FragmentMonitor session under the class name of the
                // page that tab will show.
                reportTabSelected(position);
            }

            @Override
            public final void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public final void onTabReselected(TabLayout.Tab tab) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.isSupport(new Object[]{position}, this, patchRedirect, false, "25de6ba3737bb226981a053cccdd1452", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{position}, this, patchRedirect, false, "25de6ba3737bb226981a053cccdd1452");
                    return;
                }

                // With ViewPager's default offscreen limit of 1, moving from page 0 to page 1
                // gives |0 - 1| = 1 ≤ 1, so the already-built neighbour page is refreshed. A jump
                // farther than the limit skips preloading, because that page is not kept alive
                // anyway.
                if (Math.abs(currentTab - position) <= viewPager.getOffscreenPageLimit()) {
                    preloadTab(position);
                }

                currentTab = position;
                updateSubPageSeed(currentTab);
            }
        });

        // Seeds the badge with the current count before observing. The observer then tracks later
        // changes for as long as this fragment's lifecycle allows.
        tabLayout.updateTabCount(TAB_CANCELED, viewModel.getCanceledLiveData().getValue());
        viewModel.getCanceledLiveData().observe(this, new Observer<Integer>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onChanged(@Nullable Integer integer) {
                if (PatchProxy.isSupport(new Object[]{integer}, this, patchRedirect, false, "d3690691f1c26150be18a7a4252053bb", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{integer}, this, patchRedirect, false, "d3690691f1c26150be18a7a4252053bb");
                    return;
                }
                // A null count from the LiveData is shown as 0.
                int num = integer != null ? integer : 0;
                tabLayout.updateTabCount(TAB_CANCELED, num);
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onTabSelected(TabLayout.Tab tab) {
                if (PatchProxy.isSupport(new Object[]{tab}, this, patchRedirect, false, "d5df5f2a62fd44587b72d32723f47b5a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{tab}, this, patchRedirect, false, "d5df5f2a62fd44587b72d32723f47b5a");
                    return;
                }
                int position = tab.getPosition();
                // Selecting any tab clears its badge. Only the canceled tab, and only while
                // viewing today, also tells the view model that the canceled orders were read.
                // Past days leave the read state untouched.
                tabLayout.updateTabCount(position, 0);
                if (position == TAB_CANCELED && getContext() != null) {
                    if (DateUtils2.isToday(selectedDate.getTime())) {
                        viewModel.markRead();
                    }
                }
            }

            @Override
            public final void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public final void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // These calls run once per view creation: they set the initial dot state, log the first
        // sub-page and record the top-tab click.
        updateTopDot();
        updateSubPageSeed(currentTab);
        trackTopTabClick();
        return view;
    }

    /**
     * Maps the tab position and the date kind to a page class name and opens a FragmentMonitor
     * session for it. Today, or a null date, maps position 0 to TodayAllOrderFragment and any
     * other position to TodayCanceledOrderFragment. Past days map to AllHistoryOrderListFragment
     * and CanceledHistoryOrderListFragment.
     */
    private void reportTabSelected(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, patchRedirect, false, "8df03b122ac0c8c13f5c5f81080bc679", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{position}, this, patchRedirect, false, "8df03b122ac0c8c13f5c5f81080bc679");
            return;
        }
        String name;
        if (selectedDate == null || DateUtils2.isToday(selectedDate.getTime())) {
            if (position == 0) {
                name = TodayAllOrderFragment.class.getName();
            } else {
                name = TodayCanceledOrderFragment.class.getName();
            }
        } else {
            if (position == 0) {
                name = AllHistoryOrderListFragment.class.getName();
            } else {
                name = CanceledHistoryOrderListFragment.class.getName();
            }
        }
        FragmentMonitor.getInstance().begin(name);
        FragmentMonitor.getInstance().mark(name, "onSelected");
    }

    /**
     * Redraws the reminder dot when either pre-order tip action arrives on the local broadcast
     * channel.
     */
    public BroadcastReceiver preOrderTipReceiver = new BroadcastReceiver() {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, patchRedirect, false, "b26fc6a8da6504f02f703e51b5fe83dc", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{context, intent}, this, patchRedirect, false, "b26fc6a8da6504f02f703e51b5fe83dc");
                return;
            }

            LogUtils.print("OrderTodayFragment receive intent: " + intent.toURI());
            // A null tabLayout means onCreateView has not run yet, so there is no view to update.
            if (tabLayout == null) {
                return;
            }

            String action = intent.getAction();
            // The filter registers only these two actions; this check repeats it before any work
            // is done.
            if (!"com.sankuai.meituan.meituanwaimaibusiness.action_pre_order_tip_dismiss".equals(action)
                    && !"com.sankuai.meituan.meituanwaimaibusiness.action_pre_order_tip".equals(action)) {
                return;
            }

            if (getActivity() == null) {
                return;
            }

            LogUtils.printTagged(logTag, "receiver preorder brodcast! showPreOrderCount");

            updateTopDot();
        }
    };

    /**
     * The dot is visible only while PreOrderUtil reports an active reminder; otherwise it is GONE,
     * so it takes no layout space. Does nothing before the view is inflated.
     */
    private void updateTopDot() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "55c71fc5e68ad39b7c7f792079d21c38", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "55c71fc5e68ad39b7c7f792079d21c38");
            return;
        }
        if (topDot != null) {
            topDot.setVisibility(PreOrderUtil.hasActivePreOrderReminder() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The boolean is boxed as a byte, 1 or 0, for the dispatch arguments.
        if (PatchProxy.isSupport(new Object[]{(byte) (hidden ? 1 : 0) }, this, patchRedirect, false, "63efb99609249776e77639d129d55122", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (hidden ? 1 : 0) }, this, patchRedirect, false, "63efb99609249776e77639d129d55122");
            return;
        }
        super.onHiddenChanged(hidden);
        // Showing the fragment again does not fire a tab-selected event, so the seed log and the
        // monitor session are reissued here for the tab that was already open.
        if (!hidden) {
            updateSubPageSeed(currentTab);

            reportTabSelected(currentTab);
        }
    }

    /**
     * Moves the screen to day d and pushes it to the label, the view model, the popup and the
     * pager adapter. The pager adapter then discards its pages so they reload for that day.
     */
    private void applyDate(Date d) {
        if (PatchProxy.isSupport(new Object[]{d}, this, patchRedirect, false, "b5fc9f78fc423a6724812a96e0b36d51", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{d}, this, patchRedirect, false, "b5fc9f78fc423a6724812a96e0b36d51");
            return;
        }
        // Same-day calls are ignored, whatever the time of day. For example, a stored date of
        // 10:00 today and a new d of 15:30 today return here, so repeated refreshes on one day
        // don't rebuild the pages.
        if (selectedDate != null && TimeUtil2.isSameDay(d.getTime(), selectedDate.getTime())) {
            return;
        }

        selectedDate = d;

        // Formats only month and day with the default locale and time zone; for example, March 7
        // shows as "03.07", with no year.
        SimpleDateFormat sdf = new SimpleDateFormat("MM.dd");
        if (dateText != null) {
            dateText.setText(sdf.format(d));
        }

        if (viewModel != null) {
            viewModel.setQueryDate(d);
        }

        LogUtils.print("OrderFindFragment: click calendar " + sdf.format(d));

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        // Only the date-picker popup keeps its own selected day in sync; a CalendarPopup is not
        // updated here.
        if (datePopup instanceof DatePickerPopupWindow) {
            ((DatePickerPopupWindow) datePopup).updateSelectedDate(calendar);
        }

        // The date is set before the fragments are removed, so that the pages the pager recreates
        // read the new day.
        pagerAdapter.setDate(d);
        pagerAdapter.removeAllFragments();
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e08a3c08c85c29e5a833649a054eb0b2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e08a3c08c85c29e5a833649a054eb0b2");
            return;
        }
        super.onStart();
        // This pairs with the unregister call in onStop, so the receiver is only active between
        // start and stop. The dot is then recomputed in case a broadcast was missed while stopped.
        registerPreOrderReceiver();
        updateTopDot();
    }

    private void registerPreOrderReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "bba41e7c99af73011c11148dc62941bd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "bba41e7c99af73011c11148dc62941bd");
            return;
        }
        if (getActivity() != null) {
            localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_pre_order_tip");
            intentFilter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_pre_order_tip_dismiss");
            localBroadcastManager.registerReceiver(preOrderTipReceiver, intentFilter);
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5062e09629148c65945b47f14114b963", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5062e09629148c65945b47f14114b963");
            return;
        }
        super.onResume();
        updateTopDot();
    }

    /**
     * Asks the adapter for the page at index, which returns an existing fragment or builds one. If
     * that page takes visibility callbacks and is already resumed, it is told to refresh; a page
     * that is not resumed yet is left alone.
     */
    private void preloadTab(int index) {
        if (PatchProxy.isSupport(new Object[]{index}, this, patchRedirect, false, "9b117237e16bdb153bceb5741a9bd942", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{index}, this, patchRedirect, false, "9b117237e16bdb153bceb5741a9bd942");
            return;
        }
        // Out-of-range indices, and calls made before the adapter exists, are ignored.
        if (pagerAdapter == null || index >= pagerAdapter.getCount()) {
            return;
        }
        Object obj = pagerAdapter.instantiateItem(viewPager, index);
        if (obj instanceof FragmentVisibilityCallback && obj instanceof Fragment) {
            if (((Fragment) obj).isResumed()) {
                ((FragmentVisibilityCallback) obj).onRefresh();
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "268bb0d6fa5d09284734d14a978d6ef4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "268bb0d6fa5d09284734d14a978d6ef4");
            return;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "fd68358e7077e89b937b3e20d1a0d8db", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "fd68358e7077e89b937b3e20d1a0d8db");
            return;
        }
        super.onDestroy();
    }

    @Override
    public final String getPageCid() {
        return "c_epoge4sg";
    }

    public final boolean isFlagEnabled() {
        return false;
    }

    @Override
    public final void selectTab(int code) {
        if (PatchProxy.isSupport(new Object[]{code}, this, patchRedirect, false, "5c91bc01e5441f9650b2af96f2f3b3af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{code}, this, patchRedirect, false, "5c91bc01e5441f9650b2af96f2f3b3af");
            return;
        }
        // Calls made before the view exists do nothing.
        if (viewPager == null) {
            return;
        }

        // Codes 18 and 19 pick the all and canceled pages, and any other code falls back to the
        // all page.
        int tabIndex = getTabIndex(code);
        viewPager.setCurrentItem(tabIndex);
        // Codes up to 22 only switch the page. A code such as 25 switches to page 0 and is then
        // passed on to that page.
        if (code <= 22) {
            return;
        }
        // Larger codes are also passed on to the page fragment
        final Object item = pagerAdapter.getPrimaryItem();
        if (item instanceof TabSelectable) {
            TabSelectable tabSelectable = (TabSelectable) item;
            tabSelectable.selectTab(code);
        } else {
            // If the primary page is not yet a TabSelectable, the code is retried 20 ms later
            // against the adapter's item for tabIndex. This gives the pager time to settle on the
            // new page. If that item is also not a TabSelectable, the code is dropped.
            tabLayout.postDelayed(new Runnable() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d39b606cd311f0eb78d8bbdc0e2f0ff6", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d39b606cd311f0eb78d8bbdc0e2f0ff6");
                        return;
                    }
                    Fragment item = pagerAdapter.getItem(tabIndex);
                    if (item == null || !(item instanceof TabSelectable)) {
                        return;
                    }
                    TabSelectable tabSelectable = (TabSelectable) item;
                    tabSelectable.selectTab(code);
                }
            }, 20L);
        }
    }

    /**
     * Any code other than 19 maps to TAB_ALL.
     */
    public final int getTabIndex(int code) {
        switch (code) {
            case 18:
                return TAB_ALL;
            case 19:
                return TAB_CANCELED;
            default:
                return TAB_ALL;
        }
    }

    @Override
    public final void onRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1414ec5ba797d69cf4ad1a4271d73747", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1414ec5ba797d69cf4ad1a4271d73747");
            return;
        }
        // Refresh requests are ignored unless the fragment is resumed.
        if (!isResumed()) {
            return;
        }

        updateTopDot();
        // A refresh while a past day is shown jumps back to today by server time, which also
        // rebuilds the pages through applyDate. When today is already shown, only the current page
        // is refreshed.
        if (selectedDate != null && !DateUtils2.isToday(selectedDate.getTime())) {
            applyDate(new Date(TimeUtil2.getServerTimeMillis()));
        }
        preloadTab(currentTab);
    }

    /**
     * Handles a tap on a calendar day: it logs past-date picks, moves the screen to that day and
     * closes the popup if it is still open.
     */
    private OnItemClickListener calendarListener = new OnItemClickListener() {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public final void onItemClick(View view, CalendarItem calendarDay) {
            if (PatchProxy.isSupport(new Object[]{view, calendarDay}, this, patchRedirect, false, "ebb3abddbd7cae52d6672ebfd0d17c03", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{view, calendarDay}, this, patchRedirect, false, "ebb3abddbd7cae52d6672ebfd0d17c03");
                return;
            }

            // calendarDay.date is treated as a Calendar, and only its point in time is kept.
            Date date = calendarDay.date.getTime();
            trackPastDate(date);
            applyDate(date);
            if (datePopup != null && datePopup.isShowing()) {
                datePopup.dismiss();
            }
        }
    };

    /**
     * Builds the popup at most once per fragment instance and wires the day-tap listener to it. If
     * the activity is gone or finishing, it returns without building one.
     */
    private void ensureDatePopup() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2ed9921ea3b5b9fae26ff5fb45800d4e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2ed9921ea3b5b9fae26ff5fb45800d4e");
            return;
        }
        if (datePopup != null) {
            return;
        }

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        datePopup = new DatePickerPopupWindow(getActivity());
        ((DatePickerPopupWindow) datePopup).setSelectListener(calendarListener);
        // Resyncs to today by server time. Because applyDate returns early on the same day, this
        // only reaches the popup when the stored day differs from today.
        applyDate(new Date(TimeUtil2.getServerTimeMillis()));
    }

    private void refreshCalendarPopup() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b0d3eafc49a585f979eeb61dc00886c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b0d3eafc49a585f979eeb61dc00886c5");
            return;
        }
        // Only a CalendarPopup is refreshed; other popup types are left as they are.
        if (datePopup instanceof CalendarPopup) {
            ((CalendarPopup) datePopup).calendarCard.refresh();
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "45495bd25e9035fd94981775e9ad377f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "45495bd25e9035fd94981775e9ad377f");
            return;
        }
        super.onStop();
        // Both checks are needed, because localBroadcastManager stays null if no activity was
        // attached when onStart ran.
        if (localBroadcastManager != null && preOrderTipReceiver != null) {
            localBroadcastManager.unregisterReceiver(preOrderTipReceiver);
        }
    }

    private void trackPreOrderClick() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "78b18d22956a75d2c86725dc6b7a309c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "78b18d22956a75d2c86725dc6b7a309c");
        } else {
            SeedManager.getInstance().getSeedStore().savePmLog("30009988", "click_find_preorder", "click");
        }
    }

    /**
     * Logs only picks that are not today and lie before the current server time; today and future
     * days are not logged.
     */
    private void trackPastDate(Date date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, patchRedirect, false, "769b2e8fe0cef63bb9455c6a89bc1daa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{date}, this, patchRedirect, false, "769b2e8fe0cef63bb9455c6a89bc1daa");
        } else if (date != null && !DateUtils2.isToday(date.getTime()) && date.getTime() < TimeUtil2.getServerTimeMillis()) {
            SeedManager.getInstance().getSeedStore().savePmLog("30009989", "click_find_past_date", "click");
        }
    }

    private void trackTopTabClick() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "cd965ac0ff6a8524702eb6a38fb833c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "cd965ac0ff6a8524702eb6a38fb833c5");
        } else {
            SeedManager.getInstance().getSeedStore().savePmLog("30009998", "click_top_tab_find", "submit", "订单管理");
        }
    }

    /**
     * Logs which sub-page is shown, keyed by the matching pageTabs title, or by an empty key if
     * pageTabs is null. Past days are only written to the debug log, not to the seed store.
     */
    private void updateSubPageSeed(int currentTab) {
        if (PatchProxy.isSupport(new Object[]{currentTab}, this, patchRedirect, false, "67cd643a0eeedf6b38083148475ed4ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{currentTab}, this, patchRedirect, false, "67cd643a0eeedf6b38083148475ed4ea");
        } else {
            String seedKey = (pageTabs != null && pageTabs.get(currentTab) != null) ? pageTabs.get(currentTab).title : "";
            LogUtils.debug("SEED", seedKey);
            if (selectedDate == null || DateUtils2.isToday(selectedDate.getTime())) {
                SeedManager.getInstance().getSeedStore().savePmLog("30009990", "show_find_sub_page", "submit", seedKey);
            }
        }
    }
}

/*
 * Runs a tabbed order screen: an OrderTabLayout strip paired with a ViewPager, whose tabs, titles
 * and pages all come from the list returned by the OrderController. onCreateView binds the views,
 * makes the controller and adapter, and builds the tabs with setupTabs. It then subscribes badge
 * handlers to OrderDataManager streams and registers a PoiInfo observer that reruns setupTabs on
 * the UI thread. Every badge write, from this class or its numbered listener classes, turns a tab
 * type into a position with OrderToBeProcessedAdapter.indexOfTab against the current tabs field
 * and ends in setTabBadge. A local broadcast receiver is held between onStart and onStop, and the
 * subscriptions, view bindings and observer are released in onDestroyView.
 */
package com.sankuai.wme.order.view;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.CompensateCountUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderLogisticsAbnormalManager;
import com.sankuai.meituan.meituanwaimaibusiness.modules.reminder.ReminderHelper;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.CommonGrayManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiIndex;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.baseui.fragment.BasePageFragment;
import com.sankuai.wme.baseui.fragment.FragmentVisibilityCallback;
import com.sankuai.wme.data.OrderDataManager;
import com.sankuai.wme.monitor.FragmentMonitor;
import com.sankuai.wme.order.OrderConfig;
import com.sankuai.wme.order.guide.OrderGuide;
import com.sankuai.wme.order.view.proceed.prepare.NeedPrepareOrderFragment;
import com.sankuai.wme.order.widget.OrderTabLayout;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.OrderStore;
import com.sankuai.wme.orderapi.controller.OrderController;
import com.sankuai.wme.orderapi.view.TabSelectable;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpHelper;
import com.sankuai.wme.tab.PageTab;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * TabSelectable lets callers jump to a tab by type through selectTab. FragmentVisibilityCallback
 * lets a parent call onPageVisible, which rechecks compensation and forwards visibility to the
 * selected child page.
 */
public class OrderToBeProcessedFragment extends BasePageFragment implements FragmentVisibilityCallback, TabSelectable {
    /**
     * Latest list from controller.getTabs(), or null before setupTabs gets one. Its order is the
     * order of the titles given to mTabLayout, so an index into it is a tab position. If getTabs
     * later returns null, this field becomes null while the strip keeps its old titles.
     */
    @Nullable
    private List<PageTab.TabItem> tabs;
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "OrderToBeProcessed";

    /**
     * Set on every onStart by registerOrderCountReceiver. onStop unregisters only when both this
     * and the receiver are non-null.
     */
    public LocalBroadcastManager localBroadcastManager;
    /**
     * Created once in the constructor, so the same object can be registered on start and
     * unregistered on stop by reference.
     */
    public BroadcastReceiver orderCountReceiver;
    /**
     * Bound by ButterKnife in onCreateView. setupTabs and setTabBadge use it without a null check,
     * so they must only run while the view is bound.
     */
    @BindView(R.id.order_tab_layout)
    public OrderTabLayout mTabLayout;

    /**
     * Shown or hidden by the offset listener installed in setupTabs, which checks it for null
     * first.
     */
    @BindView(R.id.order_tab_gradient_view)
    public View mTabGradientView;

    @BindView(R.id.view_pager)
    protected ViewPager mViewPager;
    /**
     * Created once per onCreateView. It holds the tab list and serves the page fragments that
     * notifyPageResumed, showGuideForPage and selectTab inspect.
     */
    public OrderToBeProcessedAdapter orderAdapter;
    private Unbinder unbinder;
    /**
     * Registered with SpHelper for PoiInfo in onCreateView and removed in onDestroyView. Any
     * non-null update posts setupTabs to the UI thread.
     */
    private Observer poiInfoObserver;

    /**
     * Listeners attached by the last setupTabs run, removed before the next run attaches new ones.
     */
    private ViewPager.OnPageChangeListener tabLayoutPageListener;
    private TabLayout.OnTabSelectedListener viewPagerTabListener;
    private TabLayout.OnTabSelectedListener tabSelectedListener;
    private ViewPager.OnPageChangeListener pageSelectedListener;

    /**
     * Position last reported by the pager's page-selected listener, 0 until the first page change,
     * and reused by onHiddenChanged and onPageVisible. setupTabs does not reset it, so readers
     * compare it against the list or adapter size before using it.
     */
    private int selectedIndex;

    /**
     * Built lazily by ensureController; setupTabs returns early while it is null.
     */
    private OrderController controller;
    /**
     * Holds the badge subscriptions made in onCreateView, so one call in onDestroyView ends them
     * all.
     */
    private CompositeSubscription subscriptions;
    /**
     * The indexModules list seen by the last setupTabs run that reloaded every badge. Null or an
     * unequal list triggers another full reload.
     */
    @Nullable
    private List<PoiIndex> poiIndexes;

    /**
     * Size of the first-tab order list, stored through setFirstTabCount. updateAllTabCounts reuses
     * it for the type-101 badge without a new emission.
     */
    private int firstTabCount = 0;
    /**
     * Size of the second-tab order list, stored by $7, reused by updateAllTabCounts for the
     * type-102 badge.
     */
    private int secondTabCount = 0;

    static {
        Paladin.record("c7383ac9f40adc65eda066c50b381675");
    }

    /**
     * The receiver and PoiInfo observer are built here, once per instance, so registration and
     * removal always refer to the same objects.
     */
    public OrderToBeProcessedFragment() {
        // As in every method here, when PatchProxy.isSupport reports a redirect, accessDispatch
        // runs in place of the body. In this constructor that also skips creating subscriptions,
        // orderCountReceiver and poiInfoObserver.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "527bd7527e1b6b0a9568025be6ff1a9a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "527bd7527e1b6b0a9568025be6ff1a9a");
            return;
        }
        this.subscriptions = new CompositeSubscription();
        this.orderCountReceiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceive(final Context context, final Intent intent) {
                if (PatchProxy.isSupport(new Object[] { context, intent }, this, changeQuickRedirect, false, "57efe9d9421ccfb3e8623f3c26a0fad7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[] { context, intent }, this, changeQuickRedirect, false, "57efe9d9421ccfb3e8623f3c26a0fad7");
                    return;
                }
                LogUtils.debug("OrderTodayFragment receive intent: " + intent.toURI());
                // Only the logistics count-changed action triggers a refresh. The getActivity
                // check skips the refresh once the fragment is detached.
                if ("com.sankuai.meituan.meituanwaimaibusiness.ACTION_LOGISTICS_ORDER_COUNT_CHANGED".equals(intent.getAction()) && OrderToBeProcessedFragment.this.getActivity() != null) {
                    // This refreshes the shared controller from OrderStore, not this fragment's
                    // own controller field.
                    OrderStore.getInstance().getController().refresh();
                }
            }
        };
        this.poiInfoObserver = new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void update(final Observable observable, final Object o) {
                if (PatchProxy.isSupport(new Object[] { observable, o }, this, changeQuickRedirect, false, "7740e126bdc2a4e3a5111ff5b1d27529", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[] { observable, o }, this, changeQuickRedirect, false, "7740e126bdc2a4e3a5111ff5b1d27529");
                    return;
                }
                // Null updates are ignored, and any non-null value reruns setupTabs. setupTabs
                // touches views, so it is posted to the UI thread through ThreadManager rather
                // than run on the notifying thread.
                if (o != null) {
                    ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void run() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0af3a2e06c34337a33c29c52465c2650", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0af3a2e06c34337a33c29c52465c2650");
                                return;
                            }
                            setupTabs();
                        }
                    });
                }
            }
        };
        this.selectedIndex = 0;
        this.poiIndexes = null;
        this.firstTabCount = 0;
        this.secondTabCount = 0;
    }

    // Accessors used by the listener classes of this package.
    public static void notifyTabSelected(final OrderToBeProcessedFragment fragment, final int position) {
        fragment.onTabSelected(position);
    }

    /**
     * A type missing from tabs reaches setTabBadge with whatever index indexOfTab reports for it.
     */
    public static void updateTabBadge(final OrderToBeProcessedFragment fragment, final int position, final Integer count) {
        fragment.setTabBadge(position, count);
    }

    /**
     * Returns the stored value so a caller can store it and use it in one expression. The same
     * holds for the other two setters.
     */
    public static int setSelectedIndex(final OrderToBeProcessedFragment fragment, final int selectedIndex) {
        fragment.selectedIndex = selectedIndex;
        return selectedIndex;
    }

    public static List<PageTab.TabItem> getTabs(final OrderToBeProcessedFragment fragment) {
        return fragment.tabs;
    }

    public static int getSelectedIndex(final OrderToBeProcessedFragment fragment) {
        return fragment.selectedIndex;
    }

    public static void showGuideIfNeeded(final OrderToBeProcessedFragment fragment, final int position) {
        fragment.showGuideForPage(position);
    }

    public static int getFirstTabCount(final OrderToBeProcessedFragment fragment) {
        return fragment.firstTabCount;
    }

    public static int setFirstTabCount(final OrderToBeProcessedFragment fragment, final int firstTabCount) {
        fragment.firstTabCount = firstTabCount;
        return firstTabCount;
    }

    public static int getSecondTabCount(final OrderToBeProcessedFragment fragment) {
        return fragment.secondTabCount;
    }

    public static int setSecondTabCount(final OrderToBeProcessedFragment fragment, final int secondTabCount) {
        fragment.secondTabCount = secondTabCount;
        return secondTabCount;
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, @Nullable final Bundle bundle) {
        if (PatchProxy.isSupport(new Object[] { layoutInflater, viewGroup, bundle }, this, changeQuickRedirect, false, "912e314dbfcb98a9be4e37798f2373c7", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[] { layoutInflater, viewGroup, bundle }, this, changeQuickRedirect, false, "912e314dbfcb98a9be4e37798f2373c7");
        }
        // Inflated without a parent; the fragment framework attaches the returned view.
        final View view = layoutInflater.inflate(Paladin.trace(R.layout.order_to_be_processed_fragment), (ViewGroup) null);
        this.unbinder = ButterKnife.bind(this, view);
        this.ensureController();
        this.orderAdapter = this.createAdapter();
        this.mViewPager.setAdapter(this.orderAdapter);
        this.setupTabs();
        // The full order list stream badges a single tab with the list's size: type 2 in online
        // mode, otherwise type 3. For example, five orders in online mode put 5 on the type-2 tab.
        final Subscription subscribe = OrderDataManager.getInstance().observeOrders().subscribe(new Action1<List<Order>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(final List<Order> list) {
                if (PatchProxy.isSupport(new Object[] { list }, this, changeQuickRedirect, false, "bbf5ded87debfd1e6bcf1d429aafcf76", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[] { list }, this, changeQuickRedirect, false, "bbf5ded87debfd1e6bcf1d429aafcf76");
                    return;
                }
                final int size = CollectionUtils2.size(list);
                if (AccountHelper.isOnlineMode()) {
                    OrderToBeProcessedFragment.updateTabBadge(OrderToBeProcessedFragment.this, OrderToBeProcessedAdapter.indexOfTab(2, OrderToBeProcessedFragment.getTabs(OrderToBeProcessedFragment.this)), size);
                } else {
                    OrderToBeProcessedFragment.updateTabBadge(OrderToBeProcessedFragment.this, OrderToBeProcessedAdapter.indexOfTab(3, OrderToBeProcessedFragment.getTabs(OrderToBeProcessedFragment.this)), size);
                }
            }
        });
        // Added with the count streams so clearSubscriptions in onDestroyView stops this one too.
        this.subscriptions.add(subscribe);
        this.subscribeOrderData();
        // Registered after the first setupTabs, so only later PoiInfo changes cause rebuilds.
        SpHelper.getInstance().addObserver(PoiInfo.class, this.poiInfoObserver);
        // A log entry goes to the seed store each time the view is created, including re-creation
        // after onDestroyView.
        SeedManager.getInstance().getSeedStore().savePmLog("30009999", "click_top_tab_today", "submit", "待处理");
        return view;
    }

    private void ensureController() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8c6ffafed56c9a67188f83874c6886b5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8c6ffafed56c9a67188f83874c6886b5");
            return;
        }
        // The first controller is kept across view re-creation and built from the current context
        // only when missing.
        if (this.controller == null) {
            this.controller = new OrderControllerImpl(this.getContext());
        }
    }

    private OrderToBeProcessedAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5f19d80ffd5ad920d36f8974fe94a463", 4611686018427387904L)) {
            return (OrderToBeProcessedAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5f19d80ffd5ad920d36f8974fe94a463");
        }
        // Uses the child fragment manager, so page fragments are owned by this fragment rather
        // than by the activity.
        return new OrderToBeProcessedAdapter(this.getChildFragmentManager(), this.getContext());
    }

    /**
     * Maps a position to its tab's type and returns 0 for a position outside the list. With three
     * tabs, for example, position 3 or -1 gives 0.
     */
    private int getTabType(final int position) {
        if (PatchProxy.isSupport(new Object[] { new Integer(position) }, this, changeQuickRedirect, false, "5b743595413b3c36cba9f19f87e79d3b", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[] { new Integer(position) }, this, changeQuickRedirect, false, "5b743595413b3c36cba9f19f87e79d3b");
        }
        if (position >= 0 && position < this.tabs.size()) {
            return this.tabs.get(position).type;
        }
        return 0;
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        if (PatchProxy.isSupport(new Object[] { new Byte(hidden ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, "a457cbc08609e4bceb22c60bc0a27d6b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] { new Byte(hidden ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, "a457cbc08609e4bceb22c60bc0a27d6b");
            return;
        }
        super.onHiddenChanged(hidden);
        // Becoming visible again replays the remembered selection, so onTabSelected starts a new
        // FragmentMonitor record for that tab. Hiding does nothing beyond the superclass.
        if (!hidden) {
            this.onTabSelected(this.selectedIndex);
        }
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle bundle) {
        if (PatchProxy.isSupport(new Object[] { bundle }, this, changeQuickRedirect, false, "be343c6e1684408fc958d572fdbf13cd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] { bundle }, this, changeQuickRedirect, false, "be343c6e1684408fc958d572fdbf13cd");
            return;
        }
        super.onActivityCreated(bundle);
        // The guide gets the host activity, which exists once this callback runs.
        OrderGuide.showGuide(this.getActivity());
    }

    /**
     * Rebuilds tabs from the controller and rewires the strip and pager listeners. It runs from
     * onCreateView and from every non-null PoiInfo update. When OrderConfig disables it, or there
     * is no current PoiInfo, no controller, or no tab list, it returns before touching the views.
     */
    private void setupTabs() {
        boolean hasFirstTab = false;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ced53ae4317979b1f99f9a4b036b474", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ced53ae4317979b1f99f9a4b036b474");
            return;
        }
        final PoiInfo currentPoi = AccountManager2.getInstance().getCurrentPoi();
        if (OrderConfig.isOrderTodayEnabled() && currentPoi != null) {
            if (this.controller == null) {
                return;
            }
            final ArrayList<PoiIndex> indexModules = currentPoi.indexModules;
            // Refreshes OrderLogisticsAbnormalManager only when module 7 is among the PoiInfo's index modules.
            if (PoiIndex.findIndexInList(7, indexModules) >= 0) {
                OrderLogisticsAbnormalManager.getInstance().refresh();
            }
            this.tabs = this.controller.getTabs();
            if (this.tabs == null) {
                return;
            }
            // Titles are collected in tab order, so title i belongs to tabs.get(i). A type-101 tab
            // anywhere in the list turns OrderDataManager's tab counting on; otherwise counting is
            // turned off.
            final List<String> list = new ArrayList<String>();
            for (final PageTab.TabItem tab : this.tabs) {
                if (tab.type == 101) {
                    hasFirstTab = true;
                }
                list.add(tab.title);
            }
            if (hasFirstTab) {
                OrderDataManager.getInstance().enableTabCounting();
            } else {
                OrderDataManager.getInstance().disableTabCounting();
            }
            this.mTabLayout.setTitles(list);
            // Removing the previous listeners before adding new ones keeps exactly one of each
            // attached. Without this, every PoiInfo update would stack another set and repeat the
            // onTabSelected and guide calls.
            this.mViewPager.removeOnPageChangeListener(this.tabLayoutPageListener);
            this.mTabLayout.removeOnTabSelectedListener(this.viewPagerTabListener);
            this.mTabLayout.removeOnTabSelectedListener(this.tabSelectedListener);
            this.mViewPager.removeOnPageChangeListener(this.pageSelectedListener);
            // These two listeners keep the pager and strip in step both ways: swiping moves the
            // tab indicator, and tapping a tab moves the pager.
            this.tabLayoutPageListener = new TabLayout.TabLayoutOnPageChangeListener(this.mTabLayout);
            this.mViewPager.addOnPageChangeListener(this.tabLayoutPageListener);
            this.viewPagerTabListener = new TabLayout.ViewPagerOnTabSelectedListener(this.mViewPager);
            this.mTabLayout.addOnTabSelectedListener(this.viewPagerTabListener);
            // Tab taps pass the position to onTabSelected for monitoring; unselect and reselect
            // are ignored.
            this.mTabLayout.addOnTabSelectedListener(this.tabSelectedListener = new TabLayout.OnTabSelectedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onTabSelected(final TabLayout.Tab tab) {
                    if (PatchProxy.isSupport(new Object[] { tab }, this, changeQuickRedirect, false, "54efce586163b5f601615546e91c7d7e", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[] { tab }, this, changeQuickRedirect, false, "54efce586163b5f601615546e91c7d7e");
                        return;
                    }
                    OrderToBeProcessedFragment.notifyTabSelected(OrderToBeProcessedFragment.this, tab.getPosition());
                }

                @Override
                public final void onTabUnselected(final TabLayout.Tab tab) {
                }

                @Override
                public final void onTabReselected(final TabLayout.Tab tab) {
                }
            });
            this.mTabLayout.setTabOffsetRightListener(new OrderTabLayout.TabOffsetListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onOffsetRight(final int offset) {
                    if (PatchProxy.isSupport(new Object[] { new Integer(offset) }, this, changeQuickRedirect, false, "7d1103d90278fc10ed753c3807a265ea", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[] { new Integer(offset) }, this, changeQuickRedirect, false, "7d1103d90278fc10ed753c3807a265ea");
                        return;
                    }
                    // The gradient is hidden once the reported offset exceeds its own width and
                    // shown otherwise. For example, with a 40px-wide view an offset of 41 hides it
                    // and 40 shows it.
                    if (OrderToBeProcessedFragment.this.mTabGradientView != null) {
                        OrderToBeProcessedFragment.this.mTabGradientView.setVisibility((offset > OrderToBeProcessedFragment.this.mTabGradientView.getWidth()) ? View.GONE : View.VISIBLE);
                    }
                }
            });
            this.mViewPager.addOnPageChangeListener(this.pageSelectedListener = new ViewPager.OnPageChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPageScrollStateChanged(final int state) {
                }

                @Override
                public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(final int selectedIndex) {
                    if (PatchProxy.isSupport(new Object[] { new Integer(selectedIndex) }, this, changeQuickRedirect, false, "ed4105c082773a3839136cfd545a48f0", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[] { new Integer(selectedIndex) }, this, changeQuickRedirect, false, "ed4105c082773a3839136cfd545a48f0");
                        return;
                    }
                    // selectedIndex is stored before showGuideForPage reads it back, so the guide
                    // check always sees the new page.
                    OrderToBeProcessedFragment.setSelectedIndex(OrderToBeProcessedFragment.this, selectedIndex);
                    OrderToBeProcessedFragment.showGuideIfNeeded(OrderToBeProcessedFragment.this, OrderToBeProcessedFragment.getSelectedIndex(OrderToBeProcessedFragment.this));
                }
            });
            // The adapter gets the same list object whose order set the titles.
            this.orderAdapter.setTabs(this.tabs);
            // Every badge is reloaded only when indexModules is not equal to the last reloaded
            // list, compared element by element with List.equals. Repeated PoiInfo updates with
            // equal modules skip the reload, and the list is cached only after it.
            if (this.poiIndexes == null || !this.poiIndexes.equals(indexModules)) {
                LogUtils.info("real updateTabCount");
                this.updateAllTabCounts();
                this.poiIndexes = indexModules;
            }
            // Compensation is checked on each run that gets this far, whatever the module
            // comparison decided.
            this.updateCompensateCount();
        }
    }

    private void onTabDeselected(final int position) {
    }

    private void onTabSelected(final int position) {
        if (PatchProxy.isSupport(new Object[] { new Integer(position) }, this, changeQuickRedirect, false, "2c210f79331b1bb749c25da32976f3d5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] { new Integer(position) }, this, changeQuickRedirect, false, "2c210f79331b1bb749c25da32976f3d5");
            return;
        }
        // Looks up the tab code for the tab's type, then starts a FragmentMonitor trace marked
        // onSelected. With a null or empty list, or a position at or past its end, nothing is
        // recorded.
        if (!CollectionUtils2.isEmpty(this.tabs) && this.tabs.size() > position) {
            final String tabCode = TabFragmentFactory.getTabCode(this.tabs.get(position).type);
            FragmentMonitor.getInstance().begin(tabCode);
            FragmentMonitor.getInstance().mark(tabCode, "onSelected");
        }
    }

    private void updateAllTabCounts() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0bee2eca3def43e8dcd0cba135512287", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0bee2eca3def43e8dcd0cba135512287");
            return;
        }
        // Writes every badge at once from current values: six getter counts for types 4, 1, 5, 6,
        // 7 and 8, plus the cached first and second list sizes for 101 and 102. Each type uses the
        // same source as its stream handler. Types 2 and 3 are badged only by the observeOrders
        // subscription.
        OrderToBeProcessedFragment.updateTabBadge(this, OrderToBeProcessedAdapter.indexOfTab(4, this.tabs), OrderDataManager.getInstance().getNewOrderCount());
        OrderToBeProcessedFragment.updateTabBadge(this, OrderToBeProcessedAdapter.indexOfTab(1, this.tabs), OrderDataManager.getInstance().getUnconfirmedCount());
        OrderToBeProcessedFragment.updateTabBadge(this, OrderToBeProcessedAdapter.indexOfTab(5, this.tabs), OrderDataManager.getInstance().getCancelledCount());
        OrderToBeProcessedFragment.updateTabBadge(this, OrderToBeProcessedAdapter.indexOfTab(6, this.tabs), OrderDataManager.getInstance().getRefundCount());
        OrderToBeProcessedFragment.updateTabBadge(this, OrderToBeProcessedAdapter.indexOfTab(7, this.tabs), OrderDataManager.getInstance().getAftersaleCount());
        OrderToBeProcessedFragment.updateTabBadge(this, OrderToBeProcessedAdapter.indexOfTab(8, this.tabs), OrderDataManager.getInstance().getOverdueCount());
        OrderToBeProcessedFragment.updateTabBadge(this, OrderToBeProcessedAdapter.indexOfTab(101, this.tabs), this.firstTabCount);
        OrderToBeProcessedFragment.updateTabBadge(this, OrderToBeProcessedAdapter.indexOfTab(102, this.tabs), this.secondTabCount);
    }

    private void subscribeOrderData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "808238aa5c53a2b98aea6d5928a580e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "808238aa5c53a2b98aea6d5928a580e7");
            return;
        }
        // One handler per stream, each added to subscriptions. This runs once per onCreateView,
        // after the previous view's set has been cleared.
        this.subscriptions.add(OrderDataManager.getInstance().observeNewOrderCount().subscribe(new OrderToBeProcessedFragment$14(this)));
        this.subscriptions.add(OrderDataManager.getInstance().observeUnconfirmedCount().subscribe(new OrderToBeProcessedFragment$15(this)));
        this.subscriptions.add(OrderDataManager.getInstance().observeCancelledCount().subscribe(new OrderToBeProcessedFragment$16(this)));
        this.subscriptions.add(OrderDataManager.getInstance().observeRefundCount().subscribe(new OrderToBeProcessedFragment$RefundBadgeAction(this)));
        this.subscriptions.add(OrderDataManager.getInstance().observeAftersaleCount().subscribe(new OrderToBeProcessedFragment$AftersaleBadgeAction(this)));
        this.subscriptions.add(OrderDataManager.getInstance().observeOverdueCount().subscribe(new OrderToBeProcessedFragment$OverdueBadgeAction(this)));
        this.subscriptions.add(OrderDataManager.getInstance().observeFirstTabOrders().subscribe(new OrderToBeProcessedFragment$FirstTabBadgeAction(this)));
        this.subscriptions.add(OrderDataManager.getInstance().observeSecondTabOrders().subscribe(new OrderToBeProcessedFragment$7(this)));
    }

    private void clearSubscriptions() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "42f2159aee6304b63d4ec01344f0e518", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "42f2159aee6304b63d4ec01344f0e518");
            return;
        }
        // clear, not unsubscribe, so the composite can accept new subscriptions when the view is
        // created again.
        this.subscriptions.clear();
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2156d650409b74881b0d70e54dcd3a3c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2156d650409b74881b0d70e54dcd3a3c");
            return;
        }
        super.onStart();
        // Paired with the unregister in onStop, so the receiver is active only while the fragment
        // is started.
        this.registerOrderCountReceiver();
    }

    private void updateCompensateCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bc9fbe9af119a7bba45e37f591fb8f0b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bc9fbe9af119a7bba45e37f591fb8f0b");
            return;
        }
        // Before onCreateView has made the adapter, nothing is checked. Callers are setupTabs,
        // onResume and onPageVisible.
        if (this.orderAdapter == null) {
            return;
        }
        this.checkCompensate(CompensateCountUtil.getCompensateCount());
    }

    private void checkCompensate(final int count) {
        if (PatchProxy.isSupport(new Object[] { new Integer(count) }, this, changeQuickRedirect, false, "d81e6b96a9f89a73576e0e9ce9f062c3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] { new Integer(count) }, this, changeQuickRedirect, false, "d81e6b96a9f89a73576e0e9ce9f062c3");
            return;
        }
        // Only a live activity and a positive count subscribe $8 to the expiry stream. For
        // example, a count of 2 subscribes, while 0 returns with nothing shown.
        if (this.getActivity() != null && !this.getActivity().isFinishing()) {
            if (count > 0) {
                CompensateCountUtil.observeCompensateExpired().subscribe(new OrderToBeProcessedFragment$8(this));
            }
        }
    }

    private void registerOrderCountReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f92102f1c2377495b58801ec182e5b91", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f92102f1c2377495b58801ec182e5b91");
            return;
        }
        // A process-local broadcast manager with a filter holding only the action
        // orderCountReceiver acts on.
        this.localBroadcastManager = LocalBroadcastManager.getInstance(this.getActivity());
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.sankuai.meituan.meituanwaimaibusiness.ACTION_LOGISTICS_ORDER_COUNT_CHANGED");
        this.localBroadcastManager.registerReceiver(this.orderCountReceiver, intentFilter);
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2420a053053861eab82e3420922d620c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2420a053053861eab82e3420922d620c");
            return;
        }
        super.onStop();
        if (this.localBroadcastManager != null && this.orderCountReceiver != null) {
            this.localBroadcastManager.unregisterReceiver(this.orderCountReceiver);
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e62e5b853a2b487ef7955f83e0f470a6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e62e5b853a2b487ef7955f83e0f470a6");
            return;
        }
        super.onResume();
        ReminderHelper.showReminder(this.getActivity());
        // A missing current PoiInfo, or one isPoiInvalid rejects, triggers an account refresh on
        // every resume.
        if (this.isPoiInvalid()) {
            AccountHelper.refreshAccount((Context) this.getActivity());
        }
        this.updateCompensateCount();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e3967bf49bad8329f07aeed4c6b4b261", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e3967bf49bad8329f07aeed4c6b4b261");
            return;
        }
        // Subscriptions are cleared before the view is torn down, so no emission reaches
        // setTabBadge once mTabLayout is unbound.
        this.clearSubscriptions();
        super.onDestroyView();
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
        // Removing the observer stops further setupTabs posts for this view. Tab counting stays
        // off until a later setupTabs finds a type-101 tab.
        SpHelper.getInstance().removeObserver(PoiInfo.class, this.poiInfoObserver);
        OrderDataManager.getInstance().disableTabCounting();
    }

    private void notifyPageResumed(final int position) {
        if (PatchProxy.isSupport(new Object[] { new Integer(position) }, this, changeQuickRedirect, false, "7970c548a497a4d1404928af727ba6d8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] { new Integer(position) }, this, changeQuickRedirect, false, "7970c548a497a4d1404928af727ba6d8");
            return;
        }
        // Positions at or beyond getCount are skipped. onPageVisible is forwarded only when the
        // item is a resumed Fragment that also implements FragmentVisibilityCallback.
        if (this.mViewPager != null && this.orderAdapter != null && this.orderAdapter.getCount() > position) {
            final Object instantiateItem = this.orderAdapter.instantiateItem(this.mViewPager, position);
            if (instantiateItem instanceof FragmentVisibilityCallback && instantiateItem instanceof Fragment && ((Fragment) instantiateItem).isResumed()) {
                ((FragmentVisibilityCallback) instantiateItem).onPageVisible();
            }
        }
    }

    private void showGuideForPage(final int position) {
        if (PatchProxy.isSupport(new Object[] { new Integer(position) }, this, changeQuickRedirect, false, "0cfacfbc26e672ea20984932d5e4a102", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] { new Integer(position) }, this, changeQuickRedirect, false, "0cfacfbc26e672ea20984932d5e4a102");
            return;
        }
        if (this.mViewPager != null && this.orderAdapter != null && this.orderAdapter.getCount() > position) {
            final Object instantiateItem = this.orderAdapter.instantiateItem(this.mViewPager, position);
            // The guide broadcast goes out only for a NeedPrepareOrderFragment page, when
            // CommonGrayManager.isGray passes, an activity exists, and SpHelper yields true for
            // new_page_guide_order_balance. This method never changes that flag.
            if (instantiateItem instanceof NeedPrepareOrderFragment && CommonGrayManager.isGray("33385ef7-c33d-4e7d-a189-34b20a408f3d") && this.getActivity() != null && SpHelper.getInstance().getBoolean("new_page_guide_order_balance", true)) {
                final Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_guide_order_balance");
                LocalBroadcastManager.getInstance(this.getActivity()).sendBroadcast(intent);
            }
        }
    }

    @Override
    public final void selectTab(final int type) {
        if (PatchProxy.isSupport(new Object[] { new Integer(type) }, this, changeQuickRedirect, false, "dde342adc56a58508e56ccb14b0d881f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] { new Integer(type) }, this, changeQuickRedirect, false, "dde342adc56a58508e56ccb14b0d881f");
            return;
        }
        // Moves the pager to the page for a tab type. For types above 22 it also hands the type to
        // that page so the page can pick its own inner tab. For example, type 30 at position 2
        // shows page 2 and forwards 30, while type 5 stops after setCurrentItem.
        if (this.mViewPager == null) {
            return;
        }
        final int positionForTab = this.getPositionForTab(type);
        // A type with no page gives a negative position, including the -1 from getPositionForTab
        // when there is no adapter yet, and nothing changes.
        if (positionForTab < 0) {
            return;
        }
        this.mViewPager.setCurrentItem(positionForTab);
        if (type <= 22) {
            return;
        }
        final Object primaryItem = this.orderAdapter.getPrimaryItem();
        // If the primary item is not TabSelectable, the handoff is retried once after 20 ms on
        // getItem for the resolved position.
        if (primaryItem instanceof TabSelectable) {
            ((TabSelectable) primaryItem).selectTab(type);
        } else {
            this.mViewPager.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b57d4724f0d2da269a6aae0d231514e9", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b57d4724f0d2da269a6aae0d231514e9");
                        return;
                    }
                    final Fragment item = OrderToBeProcessedFragment.this.orderAdapter.getItem(positionForTab);
                    if (item instanceof TabSelectable) {
                        ((TabSelectable) item).selectTab(type);
                    }
                }
            }, 20L);
        }
    }

    public final int getPositionForTab(final int type) {
        if (PatchProxy.isSupport(new Object[] { new Integer(type) }, this, changeQuickRedirect, false, "a375e8846faaaf017ad3a404d7bc303b", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[] { new Integer(type) }, this, changeQuickRedirect, false, "a375e8846faaaf017ad3a404d7bc303b");
        }
        // -1 before onCreateView has created the adapter; after that the adapter alone maps the
        // type.
        if (this.orderAdapter == null) {
            return -1;
        }
        return this.orderAdapter.getPositionForType(type);
    }

    private boolean isPoiInvalid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "965846398497758550a1968ad388953e", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "965846398497758550a1968ad388953e");
        }
        // A missing current PoiInfo, or one whose valid field is 2 or 3, counts as invalid. Any
        // other value, such as 1, counts as valid.
        final PoiInfo currentPoi = AccountManager2.getInstance().getCurrentPoi();
        if (currentPoi == null) {
            return true;
        }
        return 2 == currentPoi.valid || 3 == currentPoi.valid;
    }

    private void setTabBadge(final int position, final Integer count) {
        if (PatchProxy.isSupport(new Object[] { new Integer(position), count }, this, changeQuickRedirect, false, "cd518502f92da164152e02720806821a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] { new Integer(position), count }, this, changeQuickRedirect, false, "cd518502f92da164152e02720806821a");
            return;
        }
        // All badge paths end here, so mTabLayout must be bound whenever a stream emits.
        this.mTabLayout.updateTabCount(position, count);
    }

    @Override
    public final String getPageCid() {
        return null;
    }

    public final boolean isRefreshable() {
        return false;
    }

    @Override
    public final void onPageVisible() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "56e6d8fc42c6fc598f9e97cddbed69a2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "56e6d8fc42c6fc598f9e97cddbed69a2");
            return;
        }
        // Acts only while attached and resumed. It rechecks compensation, forwards visibility to
        // the selected child page, logs that tab's title when selectedIndex is within tabs, and
        // then refreshes the account.
        if (this.getActivity() != null && this.isResumed()) {
            this.updateCompensateCount();
            this.notifyPageResumed(this.selectedIndex);
            if (this.tabs != null && this.tabs.size() > this.selectedIndex) {
                LogUtils.debug("CURRENT_FRAGMENT", this.tabs.get(this.selectedIndex).title);
            }
            AccountHelper.refreshAccount((Context) this.getActivity());
        }
    }
}

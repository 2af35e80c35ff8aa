/*
 * Hosts the order screen's top bar and switches between two child fragments, to-be-processed and
 * history, kept in the child fragment manager under their TopTabType names. onCreateView binds
 * views, wires clicks, subscribes to a new-order count and four pending-order lists from
 * OrderDataManager, and observes the activity-scoped OrderViewModel. onDestroyView clears those
 * subscriptions and the printer receiver. Every tab change passes through updateTabSelection,
 * which stores selectedTab, shows the child and redraws the badge. onOrderTabRequested maps a page
 * code to a top tab and forwards the code to the child, and jumpToPendingTab picks that code from
 * cached pending counts.
 */
package com.sankuai.wme.order.view;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.wme.baseui.fragment.BasePageFragment;
import com.sankuai.wme.baseui.fragment.FragmentVisibilityCallback;
import com.sankuai.wme.baseui.manager.TopTabType;
import com.sankuai.wme.data.OrderDataManager;
import com.sankuai.wme.monitor.FragmentMonitor;
import com.sankuai.wme.order.view.history.HistoryOrderFragment;
import com.sankuai.wme.order.view.history.HistoryOrderFragmentViewModel;
import com.sankuai.wme.orderapi.OrderViewModel;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.OrderStore;
import com.sankuai.wme.orderapi.OrderApiManager;
import com.sankuai.wme.orderapi.view.TabSelectable;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.order.auto.AutoAcceptManager;
import com.sankuai.wme.order.OrderDrawableRes;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.Router;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.List;

import javax.annotation.Nonnull;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Implements FragmentVisibilityCallback so a holder can ask it to refresh its visible child, and
 * TabSelectable so page codes can be routed through it down to a child.
 */
public class OrderEntryFragment extends BasePageFragment implements FragmentVisibilityCallback,
        TabSelectable {
    /**
     * Passed to every PatchProxy check in this class; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "OrderManagerFragment";
    private static final String SEARCH_HINT_KEY = "show_search_hint";
    @BindView(2131494125)
    public TextView mOrderEntryTab1;
    @BindView(2131494126)
    public TextView mOrderEntryTab2;
    @BindView(2131494163)
    public ImageView mOrderSetting;
    @BindView(2131494139)
    public TextView mOrderNewCount;
    @BindView(2131494161)
    public View mSearchView;
    @BindView(2131494256)
    public ImageView mPrintStatus;
    @BindView(2131494259)
    public View mPrintRedDot;
    @BindView(2131493964)
    public View mTabLayout;
    @BindView(2131494127)
    public View mOrderDot;
    /**
     * 0 means the to-be-processed child and any other value the history child; written only by
     * updateTabSelection and read for the badge colour and by refreshCurrentChild.
     */
    private int selectedTab;
    /**
     * Created once per fragment instance and emptied with clear() in onDestroyView; clear
     * unsubscribes everything but leaves the container usable, so a later onCreateView on the same
     * instance can add to it again.
     */
    @Nonnull
    private CompositeSubscription subscriptions;
    /**
     * Created once in the constructor, registered with LocalBroadcastManager each time the view is
     * built and unregistered in onDestroyView.
     */
    private BroadcastReceiver printStatusReceiver;
    /**
     * Last value from observeNewOrderCount, with null stored as 0; it only drives the badge.
     */
    private int newOrderCount;
    /**
     * Sizes of the four pending lists from OrderDataManager. Storing them redraws nothing;
     * jumpToPendingTab reads them to choose a sub-page code.
     */
    private int pendingCountP;
    private int pendingCountQ;
    private int pendingCountR;
    private int pendingCountS;
    private static final int CONST_TWO = 2;
    private static final int CONST_THREE = 3;

    static {
        PaladinResolver.register("fab7afe0995cf3326be0f5d71260112e");
    }

    public OrderEntryFragment() {
        // This guard recurs across the class: when PatchProxy.isSupport reports support, the call
        // goes to PatchProxy.accessDispatch (its result is returned where the method has one) and
        // the body below does not run.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "778488901497ad897253115b045f7d66", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "778488901497ad897253115b045f7d66");
            return;
        }
        // Starts on the to-be-processed tab with all pending counts at zero, so a jump made before
        // any stream emits can only be driven by OrderDataManager.getNewOrderCount.
        this.selectedTab = 0;
        this.subscriptions = new CompositeSubscription();
        this.printStatusReceiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.content.BroadcastReceiver
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "0ddd60f328cc0c3c73d5170ecc1fbd34", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "0ddd60f328cc0c3c73d5170ecc1fbd34");
                    return;
                }
                String action = intent.getAction();
                // In AutoAcceptManager mode 1 broadcasts are ignored; initPrintStatus draws the
                // connected icon in that mode, so the icon stays as drawn.
                if (AutoAcceptManager.getInstance().mode == 1) {
                    return;
                }
                // Any action other than these two leaves the icon unchanged. The receiver is
                // registered from initPrintStatus until onDestroyView, the span in which
                // mPrintStatus is bound.
                if (action.equals("com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_connected")) {
                    OrderEntryFragment.this.mPrintStatus.setImageResource(PaladinResolver.resolve(R.drawable.order_ic_printer_status_connected));
                } else if (action.equals("com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_disconnect")) {
                    OrderEntryFragment.this.mPrintStatus.setImageResource(PaladinResolver.resolve(R.drawable.order_ic_printer_status_disconnect));
                }
            }
        };
        this.pendingCountP = 0;
        this.pendingCountQ = 0;
        this.pendingCountR = 0;
        this.pendingCountS = 0;
    }

    @Override // android.support.v4.app.Fragment
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "550c88d07a6333a1987d14e1b5ace2c0", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false,
                    "550c88d07a6333a1987d14e1b5ace2c0");
        }
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View inflate = inflater.inflate(PaladinResolver.resolve(R.layout.order_entry_fragment), container, false);
        ButterKnife.bind(this, inflate);
        // Scoped to the activity, so any fragment of that activity asking for this class gets the
        // same instance; it is also added as an observer of this fragment's lifecycle.
        HistoryOrderFragmentViewModel historyOrderFragmentViewModel = ViewModelProviders.of(getActivity()).get(HistoryOrderFragmentViewModel.class);
        getLifecycle().addObserver(historyOrderFragmentViewModel);
        this.mTabLayout.setBackgroundResource(OrderDrawableRes.getOrderEntryBg());
        this.mSearchView.setBackgroundResource(OrderDrawableRes.getSearchBtnBg());
        this.mOrderEntryTab1.setBackgroundResource(OrderDrawableRes.getOrderEntryTabBg());
        this.mOrderEntryTab2.setBackgroundResource(OrderDrawableRes.getOrderEntryTabBg());
        this.mOrderEntryTab1.setTypeface(Typeface.DEFAULT_BOLD);
        this.mOrderEntryTab2.setTypeface(Typeface.DEFAULT_BOLD);
        // Tapping the first tab selects it and then runs jumpToPendingTab, which may forward a
        // sub-page code to the child; with nothing pending only the switch happens. The second
        // tab's listener only switches.
        this.mOrderEntryTab1.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "e6d947ce976cd33b8a445e3d412e90d5", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "e6d947ce976cd33b8a445e3d412e90d5");
                    return;
                }
                OrderEntryFragment.selectTab(OrderEntryFragment.this, 0);
                OrderEntryFragment.jumpToPendingTab(OrderEntryFragment.this);
            }
        });
        this.mOrderEntryTab2.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "89b095158135325f375542abb148cddc", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "89b095158135325f375542abb148cddc");
                } else {
                    OrderEntryFragment.selectTab(OrderEntryFragment.this, 1);
                }
            }
        });
        // Must come after ButterKnife.bind, since updateTabSelection changes nothing visible while
        // the tab views are null. It adds or shows the to-be-processed child and, on a fresh
        // instance whose newOrderCount is still 0, hides the badge.
        updateTabSelection(0);
        // Each emission stores the count, null read as 0, and redraws the badge at once. Unlike
        // the LiveData observers below, this subscription is not tied to the view lifecycle, hence
        // its addition to subscriptions for onDestroyView to clear.
        Subscription subscription = OrderDataManager.getInstance().observeNewOrderCount().subscribe(new Action1<Integer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Integer num) {
                if (PatchProxy.isSupport(new Object[]{num}, this, changeQuickRedirect, false, "25d2ee4d7bf72d8b4b11ff9e52842036", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{num}, this, changeQuickRedirect, false, "25d2ee4d7bf72d8b4b11ff9e52842036");
                    return;
                }
                OrderEntryFragment.setNewOrderCount(OrderEntryFragment.this, num != null ? num.intValue() : 0);
                OrderEntryFragment.updateOrderBadge(OrderEntryFragment.this);
            }
        });
        this.subscriptions.add(subscription);
        this.mOrderSetting.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "cac65b2752946d2701568b0da4f3298b", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "cac65b2752946d2701568b0da4f3298b");
                } else {
                    Router.getInstance().openPath("order/setting").start(OrderEntryFragment.this.getActivity());
                }
            }
        });
        // The four pending streams only cache list sizes; nothing is redrawn until
        // jumpToPendingTab reads them.
        this.subscriptions.add(OrderDataManager.getInstance().observePendingP().subscribe(new Action1<List<Order>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(List<Order> list) {
                if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "0e6bfd7d47db503fee98862899aff6b4", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "0e6bfd7d47db503fee98862899aff6b4");
                } else {
                    OrderEntryFragment.setPendingCountP(OrderEntryFragment.this, CollectionUtils2.size(list));
                }
            }
        }));
        this.subscriptions.add(OrderDataManager.getInstance().observePendingS().subscribe(new Action1<List<Order>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(List<Order> list) {
                if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "ba4fd558d815b714305d85a1daf3c8e5", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "ba4fd558d815b714305d85a1daf3c8e5");
                } else {
                    OrderEntryFragment.setPendingCountS(OrderEntryFragment.this, CollectionUtils2.size(list));
                }
            }
        }));
        this.subscriptions.add(OrderDataManager.getInstance().observePendingQ().subscribe(new Action1<List<Order>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(List<Order> list) {
                if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "05faddca4c12afec387e5dba206a0cf1", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "05faddca4c12afec387e5dba206a0cf1");
                } else {
                    OrderEntryFragment.setPendingCountQ(OrderEntryFragment.this, CollectionUtils2.size(list));
                }
            }
        }));
        this.subscriptions.add(OrderDataManager.getInstance().observePendingR().subscribe(new Action1<List<Order>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(List<Order> list) {
                if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "07d7aa9454ad4d50e1d195351a78f1a2", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "07d7aa9454ad4d50e1d195351a78f1a2");
                } else {
                    OrderEntryFragment.setPendingCountR(OrderEntryFragment.this, CollectionUtils2.size(list));
                }
            }
        }));
        // Observing with getViewLifecycleOwner removes these observers when the view is destroyed,
        // so they need no manual cleanup. LiveData also delivers its latest value once the view is
        // started, so a change posted earlier can trigger a jump when the view is re-created.
        OrderViewModel orderViewModel = ViewModelProviders.of(getActivity()).get(OrderViewModel.class);
        orderViewModel.getOrderChangedLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(@Nullable Boolean changed) {
                if (PatchProxy.isSupport(new Object[]{changed}, this, changeQuickRedirect, false, "8a1356a9a96ca91aa40d2b236193e7ad", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{changed}, this, changeQuickRedirect, false, "8a1356a9a96ca91aa40d2b236193e7ad");
                    return;
                }
                // The Boolean is ignored; any emission triggers the pending-tab jump.
                OrderEntryFragment.jumpToPendingTab(OrderEntryFragment.this);
            }
        });
        orderViewModel.getUnreadDotLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(@Nullable Boolean visible) {
                if (PatchProxy.isSupport(new Object[]{visible}, this, changeQuickRedirect, false, "4c2ab95c6b162c3888d346ef61b92aaa", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{visible}, this, changeQuickRedirect, false, "4c2ab95c6b162c3888d346ef61b92aaa");
                } else {
                    // Null and false both hide the dot.
                    OrderEntryFragment.this.mOrderDot.setVisibility(visible != null && visible.booleanValue() ? View.VISIBLE : View.GONE);
                }
            }
        });
        // Runs after binding so mPrintStatus exists.
        initPrintStatus();
        return inflate;
    }

    private void initPrintStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4b1ed1e8f86e2bc055cd58ea43a0a97f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4b1ed1e8f86e2bc055cd58ea43a0a97f");
            return;
        }
        // Mode 1 counts as connected whatever OrderApiManager reports; in any other mode
        // isConnected decides, e.g. isConnected false gives the disconnect icon.
        boolean z = AutoAcceptManager.getInstance().mode == 1;
        if (!(z ? true : OrderApiManager.getInstance().isConnected())) {
            this.mPrintStatus.setImageResource(PaladinResolver.resolve(R.drawable.order_ic_printer_status_disconnect));
        } else {
            this.mPrintStatus.setImageResource(PaladinResolver.resolve(R.drawable.order_ic_printer_status_connected));
        }
        this.mPrintStatus.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "35d3062c50910a7f9fd27ab4ae7ff688", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "35d3062c50910a7f9fd27ab4ae7ff688");
                } else {
                    Router.getInstance().routeTo("/printer/setting").start(OrderEntryFragment.this.getActivity());
                }
            }
        });
        // Registered on each view creation and unregistered in onDestroyView, so registrations
        // pair with live views.
        registerPrintReceiver();
    }

    private void registerPrintReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1de363a56c16d68df6ff066e1f3c883c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1de363a56c16d68df6ff066e1f3c883c");
            return;
        }
        // The filter holds exactly the two actions that onReceive checks.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_connected");
        intentFilter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_disconnect");
        // LocalBroadcastManager delivers only broadcasts sent through it inside this process.
        LocalBroadcastManager.getInstance(AppContext.getContext()).registerReceiver(this.printStatusReceiver, intentFilter);
    }

    private void unregisterPrintReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "12c128a3e3ccce56206db36b8b427896", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "12c128a3e3ccce56206db36b8b427896");
        } else if (this.printStatusReceiver != null) {
            LocalBroadcastManager.getInstance(AppContext.getContext()).unregisterReceiver(this.printStatusReceiver);
        }
    }

    @Override // android.support.v4.app.Fragment
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4221de8f653925da5f7c7b463c4fddad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4221de8f653925da5f7c7b463c4fddad");
            return;
        }
        // The Rx subscriptions are cleared first so no further emission reaches refreshOrderBadge,
        // then the receiver is dropped, and super runs last.
        this.subscriptions.clear();
        unregisterPrintReceiver();
        super.onDestroyView();
    }

    @OnClick({2131494161})
    public void clickSearch(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "7a34cf6182886a9683fb4c8acc49d17d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "7a34cf6182886a9683fb4c8acc49d17d");
            return;
        }
        // Records the click with OceanTracker before routing to the search page, then logs it
        // through SeedManager; the string ids are passed as given.
        OceanTracker.track(this, "c_waimai_e_vds7gwxm", "b_waimai_e_s9ywznud_mc").click().send();
        Router.getInstance().routeTo("/order/search/new/ui").start(getActivity());
        SeedManager.getInstance().getSeedStore().savePmLog("30009986", "click_find_search", "click");
    }

    /**
     * Central tab switch: the index is stored even while views are null, but selection state, the
     * child and the badge change only when both tab views are bound. The badge picks red or grey
     * from the selectedTab just stored.
     */
    private void updateTabSelection(int tab) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(tab)}, this, changeQuickRedirect, false, "f2e989fa2e5191f7f7b4226231decef9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(tab)}, this, changeQuickRedirect, false, "f2e989fa2e5191f7f7b4226231decef9");
            return;
        }
        this.selectedTab = tab;
        if (this.mOrderEntryTab1 != null && this.mOrderEntryTab2 != null) {
            if (tab == 0) {
                this.mOrderEntryTab1.setSelected(true);
                this.mOrderEntryTab2.setSelected(false);
            } else {
                this.mOrderEntryTab1.setSelected(false);
                this.mOrderEntryTab2.setSelected(true);
            }
            LogUtils.debug(TAG, "onSelectTab:" + tab);
            showChildTab(tab);
            refreshOrderBadge();
        }
    }

    private void showChildTab(int selectedTab) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(selectedTab)}, this, changeQuickRedirect, false, "b3143bf09158139350543480316fd11c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(selectedTab)}, this, changeQuickRedirect, false, "b3143bf09158139350543480316fd11c");
            return;
        }
        // The two values are opposite: tab 0 shows TO_BE_PROCEED and hides HISTORY, any other
        // value does the reverse.
        TopTabType topTabType = selectedTab == 0 ? TopTabType.TO_BE_PROCEED : TopTabType.HISTORY;
        TopTabType topTabType2 = selectedTab != 0 ? TopTabType.TO_BE_PROCEED : TopTabType.HISTORY;
        FragmentManager fm = getChildFragmentManager();
        // Once state is saved the whole transaction is skipped, leaving the previous child visible
        // although selectedTab has already changed.
        if (fm.isStateSaved()) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment selectedFragment = fm.findFragmentByTag(topTabType.name());
        Fragment hiddenFragment = fm.findFragmentByTag(topTabType2.name());
        if (hiddenFragment != null) {
            transaction.hide(hiddenFragment);
        }
        // Children are built lazily on first selection and found again by tag afterwards, so each
        // type is created once per child fragment manager.
        if (selectedFragment == null) {
            selectedFragment = createTabFragment(topTabType);
        }
        FragmentMonitor.getInstance().register(selectedFragment);
        // exist is read before the commit; commitAllowingStateLoss executes the transaction later,
        // so a newly created child has no view yet and is not asked to refresh below.
        boolean exist = selectedFragment.isAdded();
        if (!exist) {
            transaction.add(R.id.order_content, selectedFragment, topTabType.name());
        }
        transaction.show(selectedFragment);
        transaction.commitAllowingStateLoss();
        // Only a child that was already added, has a view and implements
        // FragmentVisibilityCallback is told to refresh.
        if (exist && selectedFragment != null && selectedFragment.getView() != null
                && selectedFragment instanceof FragmentVisibilityCallback) {
            ((FragmentVisibilityCallback) selectedFragment).refreshCurrentChild();
        }
    }

    private Fragment createTabFragment(TopTabType topTabType) {
        if (PatchProxy.isSupport(new Object[]{topTabType}, this, changeQuickRedirect, false, "3233ff59677645e172729df7e51c13b5", 4611686018427387904L)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{topTabType}, this, changeQuickRedirect, false, "3233ff59677645e172729df7e51c13b5");
        }
        // Only the two values showChildTab passes are mapped; any other TopTabType throws.
        switch (topTabType) {
            case HISTORY:
                return new HistoryOrderFragment();
            case TO_BE_PROCEED:
                return new OrderToBeProcessedFragment();
            default:
                throw new IllegalArgumentException("unknown tag:" + topTabType);
        }
    }

    @Override // com.sankuai.wme.baseui.fragment.FragmentVisibilityCallback
    public final void refreshCurrentChild() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "44efdb32d899fb3859a919bf507b8c62", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "44efdb32d899fb3859a919bf507b8c62");
            return;
        }
        // Does nothing when detached; otherwise forwards to the child matching selectedTab, if
        // that child exists and implements the callback.
        if (getActivity() == null) {
            return;
        }
        FragmentManager fm = getChildFragmentManager();
        TopTabType topTabType = this.selectedTab == 0 ? TopTabType.TO_BE_PROCEED : TopTabType.HISTORY;
        Fragment selectedFragment = fm.findFragmentByTag(topTabType.name());
        if (selectedFragment instanceof FragmentVisibilityCallback) {
            ((FragmentVisibilityCallback) selectedFragment).refreshCurrentChild();
        }
    }

    // Maps a requested order page to the top tab: 0 = to be processed, 1 = history.
    public final int tabForPage(int tag) {
        // Codes 0, 11 to 17, 21, 23, 24 and any unlisted code give tab 0; only 1, 18 and 19 give
        // tab 1. For example 18 selects history, while 20 falls to default and selects tab 0.
        switch (tag) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
                return 0;
            case 18:
            case 19:
                return 1;
            case 21:
                return 0;
            case 23:
                return 0;
            case 24:
                return 0;
            default:
                return 0;
        }
    }

    @Override // com.sankuai.wme.orderapi.view.TabSelectable
    public final void onOrderTabRequested(final int tag) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(tag)}, this, changeQuickRedirect, false, "2276a60396cd6fdf2f55073badad649c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(tag)}, this, changeQuickRedirect, false, "2276a60396cd6fdf2f55073badad649c");
        } else if (this.mOrderEntryTab1 != null) {
            int tabSelection = tabForPage(tag);
            // updateTabSelection may only have queued the child's add, so findFragmentByTag can
            // still miss the child at this point.
            updateTabSelection(tabSelection);
            TopTabType topTabType = tabSelection == 0 ? TopTabType.TO_BE_PROCEED : TopTabType.HISTORY;
            final String tag2 = topTabType.name();
            final FragmentManager fragmentManager = getChildFragmentManager();
            Fragment selectedFragment = fragmentManager.findFragmentByTag(tag2);
            // When the child is found and TabSelectable, the original code is forwarded at once.
            // Otherwise a single retry is posted 20 ms later on the tab view, giving the queued
            // transaction time to run; if the child still is not TabSelectable then, the request
            // is dropped.
            if (selectedFragment instanceof TabSelectable) {
                ((TabSelectable) selectedFragment).onOrderTabRequested(tag);
            } else {
                this.mOrderEntryTab1.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // java.lang.Runnable
                    public final void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "73355cbfa36dfa2dfafec3bcb97c59c8", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "73355cbfa36dfa2dfafec3bcb97c59c8");
                            return;
                        }
                        Fragment selectedFragment2 = fragmentManager.findFragmentByTag(tag2);
                        if (selectedFragment2 instanceof TabSelectable) {
                            ((TabSelectable) selectedFragment2).onOrderTabRequested(tag);
                        }
                    }
                }, 20);
            }
        }
    }

    public final boolean isTabLocked() {
        return false;
    }

    /**
     * Shows newOrderCount on the tab badge, hiding it for counts of 0 or below.
     */
    private void refreshOrderBadge() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e1fb1743bb2459dfd02e1adc5f9d08e6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e1fb1743bb2459dfd02e1adc5f9d08e6");
        } else if (this.newOrderCount > 0) {
            this.mOrderNewCount.setVisibility(View.VISIBLE);
            // For example 7 gets the round pop with no padding and text 7, 42 gets the oval with
            // 4dp side padding and text 42, and 150 gets the oval with text 99+.
            if (this.newOrderCount > 9) {
                // Red variants while tab 0 is selected, grey ones otherwise.
                this.mOrderNewCount.setBackgroundResource(PaladinResolver.resolve(this.selectedTab == 0
                        ? R.drawable.bg_order_red_pop_oval : R.drawable.bg_order_red_pop_oval_grey));
                int x4 = (int) TextFormatUtils.dimenToPx(R.dimen._4dp);
                this.mOrderNewCount.setPadding(x4, 0, x4, 0);
            } else {
                this.mOrderNewCount.setBackgroundResource(PaladinResolver.resolve(this.selectedTab == 0
                        ? R.drawable.bg_order_red_pop : R.drawable.bg_order_red_pop_grey));
                this.mOrderNewCount.setPadding(0, 0, 0, 0);
            }
            this.mOrderNewCount.setText(this.newOrderCount > 99 ? "99+" : String.valueOf(this.newOrderCount));
        } else {
            this.mOrderNewCount.setVisibility(View.GONE);
        }
    }

    /**
     * Instance form of the same priority walk that jumpToPendingTab performs.
     */
    private void jumpToPendingTabIfAny() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7cefee9f076f4e2df0f008d817f679d7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7cefee9f076f4e2df0f008d817f679d7");
        } else if (OrderDataManager.getInstance().getNewOrderCount() > 0) {
            onOrderTabRequested(11);
        } else if (this.pendingCountS > 0) {
            onOrderTabRequested(24);
        } else if (this.pendingCountP > 0) {
            onOrderTabRequested(23);
        } else if (this.pendingCountR > 0) {
            if (AccountHelper.isRolePermitted()) {
                onOrderTabRequested(12);
            } else {
                onOrderTabRequested(13);
            }
        } else if (this.pendingCountQ > 0) {
            onOrderTabRequested(17);
        }
    }

    /**
     * Sends at most one code, by priority: new orders (11), then S (24), P (23), R (12 when
     * AccountHelper.isRolePermitted, else 13), then Q (17). tabForPage maps each of these to tab
     * 0, so a jump always lands on the to-be-processed tab; with every count zero nothing happens.
     */
    public static void jumpToPendingTab(OrderEntryFragment orderEntryFragment) {
        if (PatchProxy.isSupport(new Object[0], orderEntryFragment, changeQuickRedirect, false, "7cefee9f076f4e2df0f008d817f679d7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], orderEntryFragment, changeQuickRedirect, false, "7cefee9f076f4e2df0f008d817f679d7");
        } else if (OrderDataManager.getInstance().getNewOrderCount() > 0) {
            orderEntryFragment.onOrderTabRequested(11);
        } else if (orderEntryFragment.pendingCountS > 0) {
            orderEntryFragment.onOrderTabRequested(24);
        } else if (orderEntryFragment.pendingCountP > 0) {
            orderEntryFragment.onOrderTabRequested(23);
        } else if (orderEntryFragment.pendingCountR > 0) {
            if (AccountHelper.isRolePermitted()) {
                orderEntryFragment.onOrderTabRequested(12);
            } else {
                orderEntryFragment.onOrderTabRequested(13);
            }
        } else if (orderEntryFragment.pendingCountQ > 0) {
            orderEntryFragment.onOrderTabRequested(17);
        }
    }

    /**
     * Static bridges used by the anonymous listeners to reach private members of this fragment.
     */
    public static void selectTab(OrderEntryFragment orderEntryFragment, int i) {
        orderEntryFragment.updateTabSelection(i);
    }

    /**
     * Each setter only stores its value and returns it; only setNewOrderCount's caller follows up
     * with a badge redraw.
     */
    public static int setNewOrderCount(OrderEntryFragment orderEntryFragment, int i) {
        orderEntryFragment.newOrderCount = i;
        return i;
    }

    public static void updateOrderBadge(OrderEntryFragment orderEntryFragment) {
        orderEntryFragment.refreshOrderBadge();
    }

    public static int setPendingCountP(OrderEntryFragment orderEntryFragment, int i) {
        orderEntryFragment.pendingCountP = i;
        return i;
    }

    public static int setPendingCountS(OrderEntryFragment orderEntryFragment, int i) {
        orderEntryFragment.pendingCountS = i;
        return i;
    }

    public static int setPendingCountQ(OrderEntryFragment orderEntryFragment, int i) {
        orderEntryFragment.pendingCountQ = i;
        return i;
    }

    public static int setPendingCountR(OrderEntryFragment orderEntryFragment, int i) {
        orderEntryFragment.pendingCountR = i;
        return i;
    }

    @Override // android.support.v4.app.Fragment
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f34882bd64424cec424ba3ce1f51950a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f34882bd64424cec424ba3ce1f51950a");
            return;
        }
        super.onStart();
        // Each start asks OrderStore to refresh, after super.onStart has run.
        OrderStore.getInstance().refresh();
    }
}

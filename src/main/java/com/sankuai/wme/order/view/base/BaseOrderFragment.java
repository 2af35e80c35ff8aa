/*
 * Base for order list screens: a pull-to-refresh list of orders, a header with an order count, a
 * sort chooser, an expand toggle and a business-analysis link, and an order sync that reports to
 * the paging loader. onAttach adds a monitor observer to the lifecycle. onCreateView applies the
 * subclass switches for refresh, load-more and the empty view, registers a local broadcast
 * receiver and an IM observer, and resets the per-view flags; onDestroyView unregisters the
 * receiver. loadOrders subscribes to the order store's sync, and its unsubscribe action ends the
 * refresh and sets syncFinished; onStop cancels a sync still running. Each method first asks
 * PatchProxy.isSupport and, when it answers true, hands the call to PatchProxy.accessDispatch
 * instead of running its own body.
 */
package com.sankuai.wme.order.view.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.metrics.NamedPage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.AppRouter;
import com.sankuai.wme.baseui.fragment.FragmentCallbacks;
import com.sankuai.wme.baseui.widget.recycleview.DelegateManager;
import com.sankuai.wme.baseui.widget.recycleview.HeaderFooterAdapter;
import com.sankuai.wme.data.OrderRepository;
import com.sankuai.wme.data.HistoryOrderService;
import com.sankuai.wme.data.OrderExpandStore;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.im.IMProvider;
import com.sankuai.wme.inflater.ViewPreInflater;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.ocean.EventTracker;
import com.sankuai.wme.order.base.OrderAdapter;
import com.sankuai.wme.order.base.OrderListFragment;
import com.sankuai.wme.order.view.proceed.OrderSortPopupWindow;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.OrderStore;
import com.sankuai.wme.orderapi.bean.common.SyncOrderSummary;
import com.sankuai.wme.utils.CollectionUtils;
import com.sankuai.wme.utils.LogUtil2;
import com.sankuai.wme.utils.ToastUtils;

import java.util.Observable;
import java.util.Observer;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;

/**
 * Rows are Order items held by a DelegateManager-based adapter; NamedPage is served by getName and
 * the order list view role by passing this into the adapter.
 */
public abstract class BaseOrderFragment extends OrderRefreshListFragment<DelegateManager, Order> implements NamedPage, FragmentCallbacks, com.sankuai.wme.orderapi.view.OrderListView {
    /**
     * Static, so one redirect is shared by every instance; each PatchProxy.isSupport check in this
     * class reads it.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * One of the SORT_ENUM values; starts at 0, is replaced by the sort popup's choice and is
     * handed back to the popup when it next opens.
     */
    @HistoryOrderService.SORT_ENUM
    public int sortType;
    /**
     * Set true once a monitor report has run on the main thread; cleared whenever the view is
     * recreated.
     */
    public boolean reported;
    /**
     * Set true by the sync's unsubscribe action, so it also turns true after an error or a cancel
     * in onStop; cleared in onCreateView.
     */
    public boolean syncFinished;
    public boolean headerExpanded;

    /**
     * The header views stay null until createHeaderView runs; updateExpandView and
     * adjustTextSizeForSmallScreen dereference them, so they may only run after it.
     */
    public View dividerView;
    public TextView orderCountView;

    public TextView businessAnalysisView;

    public TextView sortView;
    public TextView expandView;

    /**
     * This stays null until loadOrders() runs. It is unsubscribed in onStop if still active.
     */
    @Nullable
    public Subscription syncSubscription;

    /**
     * Bound to the main looper whatever thread builds the fragment; reportOrderMonitor posts to it
     * and onDestroy clears it.
     */
    public Handler mainHandler;
    /**
     * Created in onAttach and added to the lifecycle there; reports and network-ready logs go
     * through it only when it is non-null.
     */
    public OrderFragmentMonitorObserver monitorObserver;
    /**
     * Both are created in registerTimeReceiver and released in unregisterTimeReceiver, pairing
     * them with the view's lifetime.
     */
    public BroadcastReceiver timeReceiver;
    public Observer imMessageObserver;
    public int pendingCount;
    public int unusedCount;
    /**
     * The full class name, so each subclass logs its sync steps under its own name.
     */
    public String logTag;

    /** The adapter createAdapter made, under its order type. */
    public OrderAdapter<Order> orderAdapter;
    /** Whether the last list shown had orders, and whether any list was shown yet. */
    public boolean hasOrders;
    public boolean isLoaded;
    /** The display mode the rows are processed for (OrderListHelper). */
    public int displayMode;
    public boolean filterEnabled;
    /**
     * Reset to 1000 here and again after each monitor report.
     */
    public int retryCountdown;

    /**
     * Sets defaults: sort 0, not reported, a main-looper handler, the log tag and the countdown
     * value.
     */
    public BaseOrderFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "cb3bc6e740ea9716a0f1c67c7d59d2a6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "cb3bc6e740ea9716a0f1c67c7d59d2a6");
            return;
        }
        this.sortType = 0;
        this.reported = false;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.unusedCount = 0;
        this.logTag = getClass().getName();
        this.retryCountdown = 1000;
    }

    private void onSortChanged(@HistoryOrderService.SORT_ENUM int n) {
    }

    private boolean isSearchMode() {
        return false;
    }

    private boolean isSortable() {
        return false;
    }


    /**
     * Instances are registered by registerTimeReceiver with a filter for the time-changed action
     * only.
     */
    private class OrderListBroadcastReceiver<T extends OrderListFragment> extends BroadcastReceiver {
        public static ChangeQuickRedirect patchRedirect;

        public OrderListBroadcastReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Object[] args = {context, intent};
            if (PatchProxy.isSupport(args, this, patchRedirect, false, "ddf531f2b514887232d90f5ce27bee4c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, patchRedirect, false, "ddf531f2b514887232d90f5ce27bee4c");
            } else if ("com.sankuai.meituan.meituanwaimaibusiness.ACTION_TIME_CHANGED".equals(intent.getAction())) {
            }
        }
    }

    @Override
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d02599ab4da6e2331a22f92a829df667", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d02599ab4da6e2331a22f92a829df667")).intValue();
        }
        // The layout id is passed through b.a before it is returned, as every layout and drawable
        // id in this class is.
        return com.meituan.android.paladin.b.a(R.layout.order_fragment_list);
    }

    @Override
    public void onAttach(Context context) {
        Object[] args = {context};
        if (PatchProxy.isSupport(args, this, patchRedirect, false, "95e8f174bd8ec85f60afcde5abc1f928", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, patchRedirect, false, "95e8f174bd8ec85f60afcde5abc1f928");
            return;
        }
        // The superclass attach runs first; a new monitor observer is then made and added to the
        // lifecycle, so it receives this fragment's later lifecycle events.
        super.onAttach(context);
        this.monitorObserver = new OrderFragmentMonitorObserver(this);
        getLifecycle().addObserver(this.monitorObserver);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Object[] args = {layoutInflater, viewGroup, bundle};
        if (PatchProxy.isSupport(args, this, patchRedirect, false, "20dab60db0497ec6c1c36b45fbb1d376", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(args, this, patchRedirect, false, "20dab60db0497ec6c1c36b45fbb1d376");
        }
        // The superclass builds pullToRefreshView and recyclerView here, so the lines below must
        // follow this call.
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        this.pullToRefreshView.setHeaderRefreshable(isPullRefreshEnabled());
        this.pullToRefreshView.setFooterRefreshale(isLoadMoreEnabled());
        // The empty view is only ever turned off here; when the hook returns true the superclass
        // setting is left as it is.
        if (!isEmptyViewEnabled()) {
            setEmptyViewEnabled(false);
        }
        // Registration follows view creation and is undone in onDestroyView, so a fragment whose
        // view is rebuilt registers again each time.
        registerTimeReceiver();
        // The flags are cleared on each new view, so a rebuilt view reports and syncs afresh.
        this.reported = false;
        this.headerExpanded = false;
        this.syncFinished = false;
        MonitorManager2.getInstance().recordEvent(getClass().getName(), "startPage");
        return view;
    }

    private boolean isAllExpanded() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "02c1b74d72d01e5a69bb56ab8213afd9", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "02c1b74d72d01e5a69bb56ab8213afd9")).booleanValue();
        }
        // Expansion lives in the OrderExpandStore singleton under key 0, so it outlives this
        // fragment and is shared with any code using the same key.
        return OrderExpandStore.getInstance().isExpanded(0);
    }

    private void setAllExpanded(boolean expanded) {
        Object[] args = {new Byte(expanded ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, patchRedirect, false, "b264c552e7cc5e76e12f594ff1ace46d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, patchRedirect, false, "b264c552e7cc5e76e12f594ff1ace46d");
            return;
        }
        OrderExpandStore.getInstance().setExpanded(0, expanded);
    }

    private void updateExpandView(boolean expanded) {
        Object[] args = {new Byte(expanded ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, patchRedirect, false, "04b9498ab7ffbadc1cefe7a1dce69c0f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, patchRedirect, false, "04b9498ab7ffbadc1cefe7a1dce69c0f");
            return;
        }
        Drawable drawable;
        String string;
        // Expanded shows the pack-up icon with the hide text; collapsed shows the open icon with
        // the expand text.
        if (expanded) {
            drawable = getResources().getDrawable(com.meituan.android.paladin.b.a(R.drawable.icon_order_packup));
            string = getString(R.string.order_hide);
        } else {
            drawable = getResources().getDrawable(com.meituan.android.paladin.b.a(R.drawable.icon_order_open));
            string = getString(R.string.order_expand);
        }
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to its intrinsic size first.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        expandView.setCompoundDrawables(drawable, null, null, null);
        expandView.setText(string);
    }

    @Override
    public final String getFragmentName() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e4f7222ddb2dd78fb4f792397400c8a2", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e4f7222ddb2dd78fb4f792397400c8a2");
        }
        // Uses the runtime class, so a subclass named TodayOrderFragment yields
        // "TodayOrderFragment".
        return getClass().getSimpleName();
    }

    @Override
    public String getName() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2b6f9f0915ebcf80629a221cc432913e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2b6f9f0915ebcf80629a221cc432913e");
        }
        // Appends the repository's current total, e.g. "TodayOrderFragment_12" when allOrderCount
        // is 12, so the page name changes with the count.
        return getFragmentName() + "_" + OrderRepository.getInstance().allOrderCount;
    }

    private View createHeaderView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "88bac38361ed20b91799b9f262ecbbbe", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "88bac38361ed20b91799b9f262ecbbbe");
        }
        // Inflated with a null parent and no attach, so the header has no layout params until they
        // are set below: -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
        View header = ViewPreInflater.getInstance().inflate(getActivity(), com.meituan.android.paladin.b.a(R.layout.order_sort_header), null, false, null);
        header.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        this.orderCountView = (TextView) header.findViewById(R.id.order_header_count);
        this.businessAnalysisView = (TextView) header.findViewById(R.id.business_analysis_header);
        // The analysis view is hidden, yet its click listener and text size are still set below.
        businessAnalysisView.setVisibility(View.GONE);
        this.sortView = (TextView) header.findViewById(R.id.order_header_sort);
        this.expandView = (TextView) header.findViewById(R.id.order_header_expand);
        this.dividerView = header.findViewById(R.id.order_header_divider);
        this.sortView.setVisibility(View.VISIBLE);
        sortView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // The popup is anchored at sortView and receives the current sortType.
                OrderSortPopupWindow.show(BaseOrderFragment.this.getActivity(), BaseOrderFragment.this.sortView, BaseOrderFragment.this.sortType, new OrderSortPopupWindow.SortListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override // com.sankuai.wme.order.view.proceed.OrderSortPopupWindow.SortListener
                    public final void onSortSelected(@HistoryOrderService.SORT_ENUM int n) {
                        Object[] args = {new Integer(n)};
                        if (PatchProxy.isSupport(args, this, patchRedirect, false, "2324b4f81e66f042a3a579182c26dbf6", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(args, this, patchRedirect, false, "2324b4f81e66f042a3a579182c26dbf6");
                            return;
                        }
                        // The choice is stored before onSortChanged runs, so the next popup opens
                        // with it.
                        BaseOrderFragment.this.sortType = n;
                        BaseOrderFragment.this.onSortChanged(n);
                    }
                });
            }
        });
        // The toggle is shown only when isOrderHeaderShown answers true; its body returns false.
        this.expandView.setVisibility(isOrderHeaderShown() ? View.VISIBLE : View.GONE);
        this.expandView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                BaseOrderFragment.this.clearHeader();
            }
        });
        this.businessAnalysisView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // The click is tracked before the route opens, with the host activity as the
                // context for AppRouter.
                EventTracker.create(this, "c_waimai_e_ssgj1npu", "b_waimai_e_o5yjx346_mc").click().send();
                AppRouter.get().build("itakeawaybiz://waimaieapi.example/mrn?mrn_biz=waimaibiz&mrn_entry=feBizdata&mrn_component=bizdata&init_route=Production&durationType=5&orderBy=0").open(BaseOrderFragment.this.getActivity());
            }
        });
        // The divider follows the same rule as the expand toggle, through isHeaderDividerVisible.
        dividerView.setVisibility(isHeaderDividerVisible() ? View.VISIBLE : View.GONE);
        // Runs last because it sets sizes on all four TextViews found above.
        adjustTextSizeForSmallScreen();
        return header;
    }

    private void adjustTextSizeForSmallScreen() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "850a4025a05e2f894d4e63df1b16b745", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "850a4025a05e2f894d4e63df1b16b745");
            return;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Activity activity = getActivity();
        // Without an activity no metrics are read and the sizes from the layout stay.
        if (activity != null) {
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int widthPixels = displayMetrics.widthPixels;
            int heightPixels = displayMetrics.heightPixels;
            // Width is in physical pixels: a 1080-pixel-wide screen gets 13sp text on all four
            // header views, while a 1440-pixel screen keeps the layout's sizes.
            if (widthPixels < 1100) {
                expandView.setTextSize(13.0f);
                sortView.setTextSize(13.0f);
                orderCountView.setTextSize(13.0f);

                businessAnalysisView.setTextSize(13.0f);

            }
        }
    }

    private boolean isHeaderDividerVisible() {
        // Answers isOrderHeaderShown unless the call is redirected.
        return !PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "def42e619a17db8614aaa6385ef01879", 4611686018427387904L) ? isOrderHeaderShown() : ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "def42e619a17db8614aaa6385ef01879")).booleanValue();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8bad9bdfe3f4460168ee0f1dd3ce5c96", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8bad9bdfe3f4460168ee0f1dd3ce5c96");
            return;
        }
        // Unregistering runs before the superclass call, while getActivity still returns the host
        // the receiver was registered with.
        unregisterTimeReceiver();
        super.onDestroyView();
    }

    private void registerTimeReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c6b80908dd18ad6fea487d99471b6ed7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c6b80908dd18ad6fea487d99471b6ed7");
            return;
        }
        // With no activity nothing is registered, and both fields keep whatever they held before.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Registered through LocalBroadcastManager, so only broadcasts sent inside this process
        // reach the receiver.
        this.timeReceiver = new OrderListBroadcastReceiver<>();
        IntentFilter intentFilter = new IntentFilter("com.sankuai.meituan.meituanwaimaibusiness.ACTION_TIME_CHANGED");
        LocalBroadcastManager.getInstance(activity).registerReceiver(this.timeReceiver, intentFilter);
        this.imMessageObserver = new Observer() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // java.util.Observer
            public final void update(Observable observable, Object obj) {
                // Null updates are skipped; only an update whose toString equals the new-message
                // action redraws every row, and only once the adapter exists.
                if (obj == null) {
                    return;
                }
                if ("com.sankuai.meituan.meituanwaimaibusiness.action_im_new_message".equals(obj.toString()) && BaseOrderFragment.this.adapter != null) {
                    BaseOrderFragment.this.adapter.notifyDataSetChanged();
                }
            }
        };
        // The IM observer is added to IMProvider.getIM() and removed from it in
        // unregisterTimeReceiver.
        IMProvider.getIM().addObserver(this.imMessageObserver);
    }

    private void unregisterTimeReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2ab98388c43bf9d53fac3bce3fcb3919", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2ab98388c43bf9d53fac3bce3fcb3919");
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            this.timeReceiver = null;
            return;
        }
        // Uses the same activity-derived manager the receiver was registered with.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(this.timeReceiver);
        this.timeReceiver = null;
        if (this.imMessageObserver != null) {
            IMProvider.getIM().removeObserver(this.imMessageObserver);
        }
    }

    @Override
    @NonNull
    public final HeaderFooterAdapter<DelegateManager, Order> createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1a0df43984bf9d348e4dc68cf4ee36c9", 4611686018427387904L)) {
            return (HeaderFooterAdapter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1a0df43984bf9d348e4dc68cf4ee36c9");
        }
        // The adapter is also kept as orderAdapter for its OrderAdapter type; this method is
        // final, so subclasses swap the adapter through createOrderAdapter.
        this.orderAdapter = createOrderAdapter();
        return this.orderAdapter;
    }

    /** The order adapter of this list; subclasses may give another. */
    @NonNull
    public OrderAdapter<Order> createOrderAdapter() {
        // The adapter gets the fragment's simple name as its config, the order type, this fragment
        // as the list view, and a new action listener.
        return new OrderAdapter<>(getActivity(), getAdapterConfig(), getOrderType(), this, getItemListener());
    }

    /** Type of order page this list stands for (0 by default); pages give their own. */
    public int getPageType() {
        return 0;
    }

    /** Order type of this list, handed to the adapter and the trackers: the page type by default. */
    public int getOrderType() {
        // Returns getPageType, so a page that overrides only getPageType also sets the type the
        // adapter sees.
        return getPageType();
    }

    /** The key the adapter and its rows know this list by. */
    public final String getAdapterConfig() {
        return getFragmentName();
    }

    /** The listener the adapter's rows call after an order action. */
    public final OrderActionListener getItemListener() {
        // Builds a new listener on each call.
        return createOrderActionListener();
    }

    /** Whether this list offers the order filter, whether it is on, and applying it. */
    public boolean isFilterAvailable() {
        return false;
    }

    public boolean isFilterEnabled() {
        return this.filterEnabled;
    }

    public final void setFilterEnabled(boolean enabled) {
        this.filterEnabled = enabled;
    }

    public void applyFilter(boolean enabled) {
    }

    /** Whether the pager may load another page. */
    public boolean hasMoreData() {
        // Reads the pager's hasMore flag as it stands at the time of the call.
        return this.pagingLoader.hasMore;
    }

    /** Switches pages set: pull-down refresh, loading more pages, the empty view (applied in onCreateView). */
    public boolean isRefreshable() {
        return true;
    }

    public boolean isPullRefreshEnabled() {
        // Follows isRefreshable, so overriding either one turns off pull-down refresh.
        return isRefreshable();
    }

    public boolean isLoadMoreEnabled() {
        return true;
    }

    public boolean isEmptyViewEnabled() {
        return true;
    }

    /** Whether the list can be searched, shows its count summary, and is today's all-orders page. */
    public boolean isSearchable() {
        return false;
    }

    public boolean isSummaryVisible() {
        return true;
    }

    public boolean isTodayAllPage() {
        return false;
    }

    /** Shows the empty view when the list is empty, or never. */
    public final void setEmptyViewEnabled(boolean enabled) {
        // Passing null as the callback keeps the empty view from being shown.
        this.recyclerView.setEmptyCallback(enabled ? this.emptyView : null);
    }

    /** Called after a load delivered data to the list. */
    public void onDataLoaded() {
    }

    /** Called each time the list becomes visible. */
    public void onFragmentShown() {
    }

    /** A host's refresh of this list; pages that reload on it override it. */
    public void onRefresh() {
    }

    /** Called when a load of this list has ended. */
    public void onRefreshEnd() {
    }

    private OrderActionListener createOrderActionListener() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "509890519e73daccc551a7100b2061fd", 4611686018427387904L)) {
            return (OrderActionListener) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "509890519e73daccc551a7100b2061fd");
        }
        return new OrderActionListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void refresh() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "517545e7fc6f941a53e810be7c1c7379", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "517545e7fc6f941a53e810be7c1c7379");
                    return;
                }
                // A refresh asked for by a row goes to resetHeader.
                BaseOrderFragment.this.resetHeader();
            }
        };
    }

    public final View onCreateEmptyView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup}, this, patchRedirect, false, "66374a51843b8431b7f3ebc3f0156f72", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup}, this, patchRedirect, false, "66374a51843b8431b7f3ebc3f0156f72");
        }
        return null;
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "884031376ccaaf4add36b1cadbf95322", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "884031376ccaaf4add36b1cadbf95322");
            return;
        }
        super.onStop();
        // Unsubscribing here also runs the doOnUnsubscribe action from loadOrders(). That action stops
        // loading and sets syncFinished. So after onStop, syncFinished only means the sync is no
        // longer running, not that it succeeded.
        if (syncSubscription != null && !this.syncSubscription.isUnsubscribed()) {
            this.syncSubscription.unsubscribe();
        }
    }


    public void loadOrders(final PagingLoader.PagingLoadType pagingLoadType) {
        Object[] args = {pagingLoadType};
        if (PatchProxy.isSupport(args, this, patchRedirect, false, "11182b88a52658ad7674a3a8a0898b40", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, patchRedirect, false, "11182b88a52658ad7674a3a8a0898b40");
            return;
        }
        // Without an activity no sync starts and syncSubscription keeps its previous value.
        if (getActivity() == null) {
            return;
        }
        LogUtil2.info(logTag, "syncOrder");

        // onTerminateDetach drops the chain's references once the sync ends, so the fragment is
        // not held after that. subscribe wraps the subscriber so it unsubscribes after onCompleted
        // or onError, which means the unsubscribe action runs on success, on error and on a cancel
        // in onStop.
        this.syncSubscription = OrderStore.getInstance().getApi().syncOrder().onTerminateDetach().doOnUnsubscribe(new Action0() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call() {
                // The refresh indicator stops first, then syncFinished is set, so onRefreshEnd
                // already sees it true.
                BaseOrderFragment.this.finishRefreshing();
                BaseOrderFragment.this.syncFinished = true;
                BaseOrderFragment.this.onRefreshEnd();
                LogUtil2.info(BaseOrderFragment.this.logTag, "syncOrder stopLoading");
            }
        }).subscribe(new Subscriber<SyncOrderSummary>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override 
            public final void onCompleted() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5b92225d30871a2ea4011eb4c1e89df5", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5b92225d30871a2ea4011eb4c1e89df5");
                } else {
                    LogUtil2.info(BaseOrderFragment.this.logTag, "syncOrder complete");
                }
            }

            @Override 
            public final void onError(Throwable throwable) {
                if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "2a0de0524ac2f219d2635c894ab29d4c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "2a0de0524ac2f219d2635c894ab29d4c");
                    return;
                }
                LogUtil2.info(BaseOrderFragment.this.logTag, "syncOrder error" + throwable);
                // A failure is reported to the pager with the same load type and shows no toast.
                BaseOrderFragment.this.pagingLoader.onLoadFinished(pagingLoadType, false);
            }

            @Override 
            public final void onNext(SyncOrderSummary result) {
                SyncOrderSummary syncResult = result;
                if (PatchProxy.isSupport(new Object[]{syncResult}, this, patchRedirect, false, "127d7d11404df1e8a8382bca4130d15b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{syncResult}, this, patchRedirect, false, "127d7d11404df1e8a8382bca4130d15b");
                    return;
                }
                // Data counts only with a non-null result and a positive newCount or changeCount:
                // newCount 0 and changeCount 3 gives true, both 0 gives false, and a null result
                // gives false.
                boolean hasData = (syncResult == null || (syncResult.newCount <= 0 && syncResult.changeCount <= 0)) ? false : true;
                // The no-more-data toast appears only for a REFRESH load; other load types with
                // nothing new pass silently.
                if (pagingLoadType == PagingLoader.PagingLoadType.REFRESH && !hasData) {
                    ToastUtils.show(R.string.order_no_more_data);
                }
                // Success is reported to the pager even when nothing new came, and then the
                // onDataLoaded hook runs.
                BaseOrderFragment.this.pagingLoader.onLoadFinished(pagingLoadType, true);
                BaseOrderFragment.this.onDataLoaded();
            }
        });
    }

    private void resetHeader() {
    }

    @Override
    public void onPageChanged(int i) {
    }

    @Override
    public final int getItemCount(int i) {
        return 0;
    }

    private boolean isOrderHeaderShown() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "229867066854058735f02ec4c0fc3e6b", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "229867066854058735f02ec4c0fc3e6b")).booleanValue();
        }
        return false;
    }

    private boolean isFilterActive() {
        return false;
    }

    private boolean isPrefetchEnabled() {
        return false;
    }

    private int getZeroCount() {
        return 0;
    }

    private boolean isHeaderEnabled() {
        return true;
    }

    private void clearHeader() {
    }


    private void reportOrderMonitor() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c92c3b2d23073dad6a8671631898995e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c92c3b2d23073dad6a8671631898995e");
            return;
        }
        // The event is recorded at once; the count is read later, when the posted runnable runs on
        // the main thread.
        MonitorManager2.getInstance().recordEvent(getClass().getName(), "reportOrderMonitor");
        if (this.monitorObserver != null) {
            this.mainHandler.post(new Runnable() {
                public static ChangeQuickRedirect patchRedirect;

                @Override // java.lang.Runnable
                public final void run() {
                    // Checked again inside the runnable because the report runs later than the
                    // post. The count is the adapter's data size at that moment, and the countdown
                    // goes back to 1000.
                    if (BaseOrderFragment.this.monitorObserver != null) {
                        BaseOrderFragment.this.monitorObserver.reportOrderCount(CollectionUtils.size(BaseOrderFragment.this.adapter.getData()));
                        BaseOrderFragment.this.reported = true;
                        BaseOrderFragment.this.retryCountdown = 1000;
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "90f34cff948cb851772f938ff1508884", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "90f34cff948cb851772f938ff1508884");
            return;
        }
        super.onDestroy();
        // Passing null removes every pending callback, so a report posted but not yet run never
        // reads the adapter after destroy.
        this.mainHandler.removeCallbacksAndMessages(null);
    }


    @Override
    public final void onVisible() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "092d23e0583c2b20a396041b03a584a4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "092d23e0583c2b20a396041b03a584a4");
            return;
        }
        // The superclass runs first, then the event is recorded, then onFragmentShown; this method
        // is final, so subclasses react through that hook.
        super.onVisible();
        MonitorManager2.getInstance().recordEvent(getClass().getName(), "onVisible");
        onFragmentShown();
    }

    private void reportNetworkReady() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "380ef5328e3e8ff889a3ee615f7cc4ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "380ef5328e3e8ff889a3ee615f7cc4ef");
        } else if (this.monitorObserver != null) {
            OrderFragmentMonitorObserver orderFragmentMonitorObserver = this.monitorObserver;
            orderFragmentMonitorObserver.logNetworkReady();
        }
    }

    /**
     * Adds nothing to Refreshable; createOrderActionListener supplies the instance handed to the
     * adapter.
     */
    public interface OrderActionListener extends Refreshable {
    }
}

/*
 * Fragment listing today's new orders on top of OrderDBListFragment, alongside a business-stream
 * list whose refresh view replaces the base order list when there are no orders. A refresh drives
 * three loads. BusinessStreamHelper fills the stream adapter through onDataLoaded. The
 * PagingLoader polls orders through loadOrders, with OrderNewFragment$5 and $6 reporting back. The
 * base class hands order lists to onLoadOrderPreProcessed, which swaps the two refresh views and
 * stores the orders. The accept-status banner is recomputed after these steps on UI-thread posts,
 * and the POI observer and auto-accept listener keep the empty text and banner current between
 * loads. Registrations are paired per lifecycle stage: the POI observer across
 * onCreateView/onDestroyView and the auto-accept listener across onStart/onStop.
 */
package com.sankuai.wme.order.today.increase;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.bean.db.OrderDbHelper;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.prepare_food.PrepareFoodEntryView;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.fragment.FragmentRefreshCallback;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.data.autoaccept.GetAutoAcceptInfoBuilder;
import com.sankuai.wme.fragment.FragmentAdapterFactory;
import com.sankuai.wme.fragment.page.PagingListener;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.order.R;
import com.sankuai.wme.order.auto.AcceptStatusView;
import com.sankuai.wme.order.auto.AutoAcceptManager;
import com.sankuai.wme.order.auto.AutoPrintHelper;
import com.sankuai.wme.order.base.OrderDBListFragment;
import com.sankuai.wme.order.today.increase.ads.BusinessStreamAdapter;
import com.sankuai.wme.order.today.increase.ads.BusinessStreamHelper;
import com.sankuai.wme.order.today.increase.ads.EmptyOrderViewForBusinessStream;
import com.sankuai.wme.order.today.increase.ads.OpenWeightTypeItem;
import com.sankuai.wme.orderapi.autoaccept.AutoAcceptCallback;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.polling.PollingHelper;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpHelper;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.DensityUtils;
import com.sankuai.wme.utils.LogUtils2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import rx.Subscription;

public class OrderNewFragment extends OrderDBListFragment implements FragmentRefreshCallback,
        BusinessStreamAdapter.OnLoadMoreListener, BusinessStreamHelper.Callback {

    /**
     * Patch hook read by the PatchProxy guards of this class's own methods; each anonymous and
     * nested class has its own static patchRedirect.
     */
    public static ChangeQuickRedirect patchRedirect2;
    private View rootView;
    private AcceptStatusView acceptStatusView;
    /**
     * The fragment's own refresh view for the business stream. This field shadows the inherited
     * refreshView, which the code reaches as super.refreshView for the base order list, so the two
     * names address different views.
     */
    private PullToRefreshView refreshView;
    @Nullable
    private PrepareFoodEntryView prepareFoodEntryView;
    public BusinessStreamHelper streamPresenter;
    public BusinessStreamAdapter adapter;
    public EmptyOrderViewForBusinessStream emptyView;
    public View headerView;
    private ListView listView;
    /**
     * Argument for streamPresenter.load when no open-weight item forces true. It is set true on
     * construction, in onCreate and on a POI change intent, and cleared in onDataLoaded.
     */
    private boolean needRefresh;
    /**
     * List last handed to the adapter. resetItems and onDataLoaded replace it rather than mutate
     * it, and hasOpenWeightItem scans it.
     */
    private ArrayList<Object> items;
    public LocalBroadcastManager localBroadcastManager;
    /**
     * Last list received in onLoadOrderPreProcessed. While it is null or empty,
     * updateAcceptStatusVisibility may show the banner.
     */
    private List<Order> orders;
    private View protectStateView;
    private TextView protectRightTip;
    /**
     * Subscription from the most recent loadOrders call. Each call overwrites it, and
     * onDestroyView cancels whatever it holds then.
     */
    private Subscription loadSubscription;
    private Observer poiInfoObserver;
    /**
     * Created once per fragment instance and added and removed on each onStart/onStop pair. It
     * reaches the fragment only through a weak reference.
     */
    private final AutoAcceptListener autoAcceptListener = new AutoAcceptListener(this);

    public OrderNewFragment() {
        // When PatchProxy.isSupport reports a redirect, the call goes to accessDispatch and the
        // body is skipped. The same guard opens most methods in this class.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "076c7e9b419a3b5ba25b703857a9f804", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "076c7e9b419a3b5ba25b703857a9f804", new Class[0], Void.TYPE);
            return;
        }
        // needRefresh starts true so the first stream load in onResume passes true.
        this.needRefresh = true;
        this.items = new ArrayList<>();
        // SpHelper calls this observer for PoiInfo changes (registered in registerPoiObserver).
        // The view update is posted to the UI thread through ThreadManager instead of running
        // inside update.
        this.poiInfoObserver = new Observer() {
            public static ChangeQuickRedirect patchRedirect;

            public final void update(Observable observable, Object obj) {
                if (PatchProxy.isSupport(new Object[]{observable, obj}, this, patchRedirect, false, "741e3e45b59922eacc616d497915fb9e", 4611686018427387904L, new Class[]{Observable.class, Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{observable, obj}, this, patchRedirect, false, "741e3e45b59922eacc616d497915fb9e", new Class[]{Observable.class, Object.class}, Void.TYPE);
                    return;
                }
                ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
                    public static ChangeQuickRedirect patchRedirect;

                    public final void run() {
                        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c1bb9921c9dce758bf5faeda5608719c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c1bb9921c9dce758bf5faeda5608719c", new Class[0], Void.TYPE);
                        } else {
                            OrderNewFragment.this.updateStatusViews();
                        }
                    }
                });
            }
        };
    }

    // Static accessors for the listener classes of this package.
    public static void applyPoiStatus(OrderNewFragment fragment) {
        fragment.updateStatusViews();
    }

    public static void requestOrders(OrderNewFragment fragment, PagingLoader.PagingLoadType loadType) {
        fragment.loadOrders(loadType);
    }

    public static void beginRefresh(OrderNewFragment fragment) {
        fragment.startRefreshing();
    }

    public static List getOrders(OrderNewFragment fragment) {
        return fragment.orders;
    }

    public static AcceptStatusView getAcceptStatusView(OrderNewFragment fragment) {
        return fragment.acceptStatusView;
    }

    public static void finishRefreshing(OrderNewFragment fragment) {
        fragment.finishRefreshingIfActive();
    }

    /**
     * Used by AutoAcceptListener, which holds only a weak reference and calls in from outside the
     * fragment's own methods.
     */
    public static void updateAcceptStatus(OrderNewFragment fragment) {
        fragment.updateAcceptStatusVisibility();
    }

    @Override
    public final OrderDbHelper.DateRange createQueryRange(Object o) {
        // Only null survives this cast to Void. refresh supplies null through
        // getDbLoader().load(null). The argument is never read: the default range is always used.
        Void v = (Void) o;
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect2, false, "7ea7c563b72564605b69191a362cfc27", 4611686018427387904L, new Class[]{Void.class}, OrderDbHelper.DateRange.class)) {
            return (OrderDbHelper.DateRange) PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect2, false, "7ea7c563b72564605b69191a362cfc27", new Class[]{Void.class}, OrderDbHelper.DateRange.class);
        }
        return OrderDbHelper.getDefaultRange();
    }

    @Override
    @Nullable
    public final String getPageName() {
        // The same page id is passed to OceanTracker.view in updateAcceptStatusVisibility.
        return "c_v2kpydyt";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect2, false, "ef6f06b96a3b5f87c235242c251219a4", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect2, false, "ef6f06b96a3b5f87c235242c251219a4", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The presenter is created here, before onCreateView, because adapter.setStreamHelper needs
        // it there. The network tag ties its requests to this fragment.
        this.streamPresenter = new BusinessStreamHelper(getNetWorkTag());
        this.streamPresenter.setCallback(this);
        // Reset to true on each onCreate, so the first stream load after a new creation passes
        // true again.
        this.needRefresh = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect2, false, "6cc6066f38e3fb096d434e7d8e590faa", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect2, false, "6cc6066f38e3fb096d434e7d8e590faa", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View fragmentView = super.onCreateView(inflater, container, savedInstanceState);
        this.rootView = fragmentView;
        // These lookups must precede setupHeaderRefresh, which reads this.refreshView.
        this.acceptStatusView = (AcceptStatusView) fragmentView.findViewById(R.id.accept_status_view);
        this.listView = (ListView) fragmentView.findViewById(R.id.business_info_list);
        this.refreshView = (PullToRefreshView) fragmentView.findViewById(R.id.business_stream_refresh);
        setEmptyText(getString(R.string.empty_new_order));
        setupHeaderRefresh();
        // Footer loading is also turned off on the base list's refresh view; setupHeaderRefresh
        // has already done so for the fragment's own view.
        super.refreshView.setFooterRefreshale(false);
        this.adapter = new BusinessStreamAdapter(getActivity(), this);
        // The header is inflated without a parent and handed to FragmentAdapterFactory.create
        // below. It holds the stream empty view and the prepare-food entry container.
        this.headerView = inflater.inflate(R.layout.header_business_stream, null, false);
        this.emptyView = (EmptyOrderViewForBusinessStream) this.headerView.findViewById(R.id.empty_view);
        // Restricted accounts get no prepare-food entry. The hidden and disabled checks are
        // further gates, and all three must pass for the entry to be added.
        if (!AccountPermissions.isRestricted()) {
            LinearLayout entryContainer = (LinearLayout) this.headerView.findViewById(R.id.entry_view_parent);
            if (!AccountPermissions.isPrepareFoodHidden() && !AccountPermissions.isPrepareFoodDisabled()) {
                this.prepareFoodEntryView = new PrepareFoodEntryView(entryContainer.getContext(), this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                params.topMargin = DensityUtils.dpToPx(1.0f);
                entryContainer.addView(this.prepareFoodEntryView, params);
                // Registered as a lifecycle observer here and removed in onDestroyView, once per
                // view creation.
                getLifecycle().addObserver(this.prepareFoodEntryView);
            }
        }
        // emptyView must already be found, since setStreamEmptyText writes into it.
        setStreamEmptyText(getString(R.string.empty_new_order));
        this.emptyView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "d0914da776a390b0d5e3f5fd9de524eb", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "d0914da776a390b0d5e3f5fd9de524eb", new Class[]{View.class}, Void.TYPE);
                } else {
                    // A tap on the empty view starts a header refresh only when none is running;
                    // startRefreshing checks isRefreshing.
                    OrderNewFragment.this.startRefreshing();
                }
            }
        });
        // Restricted accounts get a disabled empty view, and below, header refresh is disabled on
        // both refresh views.
        if (AccountPermissions.isRestricted()) {
            this.emptyView.setEnabled(false);
        } else {
            this.emptyView.setEnabled(true);
        }
        this.listView.setHeaderDividersEnabled(false);
        this.listView.setAdapter(FragmentAdapterFactory.create(getClass().getName(), this.listView, this.headerView, null, this.adapter));
        // The adapter receives the presenter built in onCreate and the current items. Because the
        // items field outlives the view, a recreated view shows the stream items already loaded.
        this.adapter.setStreamHelper(this.streamPresenter);
        this.adapter.setData(this.items);
        this.adapter.notifyDataSetChanged();
        if (AccountPermissions.isRestricted()) {
            super.refreshView.setHeaderRefreshable(false);
            refreshView.setEnabled(false);
        } else {
            super.refreshView.setHeaderRefreshable(true);
            refreshView.setEnabled(true);
        }
        // Paired with unregisterPoiObserver in onDestroyView, so the observer spans exactly one
        // view lifetime.
        registerPoiObserver();
        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "f7355b9dc32f543c834a6413a874792b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "f7355b9dc32f543c834a6413a874792b", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroyView();
        // Cancelling the poll runs OrderNewFragment$6 through doOnUnsubscribe, which hides
        // progress and ends any running header refresh.
        if (this.loadSubscription != null && !this.loadSubscription.isUnsubscribed()) {
            this.loadSubscription.unsubscribe();
        }
        unregisterPoiObserver();
        if (this.prepareFoodEntryView != null) {
            getLifecycle().removeObserver(this.prepareFoodEntryView);
        }
    }

    private void initProtectStateView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "b45c41cef299ac4260fe0778a9db2920", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "b45c41cef299ac4260fe0778a9db2920", new Class[0], Void.TYPE);
        } else if (this.protectStateView == null && this.rootView != null) {
            View viewProtectStateStub = this.rootView.findViewById(R.id.protect_state_stub);
            this.protectStateView = ((ViewStub) viewProtectStateStub).inflate();
            this.protectRightTip = (TextView) this.protectStateView.findViewById(R.id.protect_right_tip);
            this.protectRightTip.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "c2fb6ba33620d831e9887fe95a71bbec", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "c2fb6ba33620d831e9887fe95a71bbec", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    Router.getInstance().build("closing_protect").open(OrderNewFragment.this.getContext());
                }
            });
        }
    }

    private void hideProtectStateView(long status, int closeProtectStatus) {
        if (PatchProxy.isSupport(new Object[]{new Long(status), new Integer(closeProtectStatus)}, this, patchRedirect2, false, "93583d83925bd5223b2319aa53dcbb3b", 4611686018427387904L, new Class[]{Long.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(status), new Integer(closeProtectStatus)}, this, patchRedirect2, false, "93583d83925bd5223b2319aa53dcbb3b", new Class[]{Long.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (this.protectStateView != null) {
            this.protectStateView.setVisibility(View.GONE);
        }
    }

    public final void handleChangePoiIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, patchRedirect2, false, "1b0da25d3dc3f1331e83e958172b32da", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, patchRedirect2, false, "1b0da25d3dc3f1331e83e958172b32da", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        // A missing changePoi extra reads as false and also clears needRefresh. When the extra is
        // true, the stream list is emptied at once and the next stream load passes true.
        this.needRefresh = intent.getBooleanExtra("changePoi", false);
        if (this.needRefresh) {
            resetItems();
        }
    }

    private void resetItems() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "bf50b6ca1add40f12a8ce581070691b4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "bf50b6ca1add40f12a8ce581070691b4", new Class[0], Void.TYPE);
        } else if (this.adapter != null) {
            // A new empty list is assigned and given to the adapter, so the old list object is
            // left untouched.
            this.items = new ArrayList<>();
            this.adapter.setData(this.items);
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "271f519baa2d4a8e635394986e2fa383", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "271f519baa2d4a8e635394986e2fa383", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // onResume resets the paging loader and reloads the stream, but unlike refresh it does not
        // call load(RELOAD) or reload the database query.
        getPagingLoader().reset();
        // When an OpenWeightTypeItem of type 9 is on screen, the stream reloads with true
        // regardless of needRefresh; otherwise needRefresh is passed as is.
        if (hasOpenWeightItem()) {
            refreshBusinessStream();
        } else {
            this.streamPresenter.load(this.needRefresh);
        }
        updateAcceptStatusVisibility();
    }

    private void updateAcceptStatusVisibility() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "db2317b3a6ec919255c591560ae9ecac", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "db2317b3a6ec919255c591560ae9ecac", new Class[0], Void.TYPE);
        } else {
            // Posted to the UI thread so any caller can use it. Each call posts its own Runnable,
            // which reads orders and the flags when it runs, not when it is posted.
            ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
                public static ChangeQuickRedirect patchRedirect;

                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "77bb81ed629fc62dd7bececb3a19b1c9", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "77bb81ed629fc62dd7bececb3a19b1c9", new Class[0], Void.TYPE);
                    } else if ((OrderNewFragment.this.orders == null || OrderNewFragment.this.orders.size() == 0) && (AutoPrintHelper.isAutoAcceptEnabled() || AutoPrintHelper.isAutoPrintEnabled())) {
                        // The view event is sent only on the change to visible, so repeated calls
                        // while the banner is already shown send nothing more.
                        if (OrderNewFragment.this.acceptStatusView.getVisibility() != View.VISIBLE) {
                            OceanTracker.view(OrderNewFragment.this, "c_v2kpydyt", "b_waimai_e_rajrke93_mv").build().send();
                        }
                        OrderNewFragment.this.acceptStatusView.setVisibility(View.VISIBLE);
                        OrderNewFragment.this.acceptStatusView.refreshStatus();
                    } else {
                        OrderNewFragment.this.acceptStatusView.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_new_list_fragment_layout;
    }

    @Override
    public final void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "1826d831378524dd28e94849fbc0e76f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "1826d831378524dd28e94849fbc0e76f", new Class[0], Void.TYPE);
            return;
        }
        // Same stream branch as onResume, followed by the paged order reload and the database
        // query that onResume skips.
        getPagingLoader().reset();
        if (hasOpenWeightItem()) {
            refreshBusinessStream();
        } else {
            this.streamPresenter.load(this.needRefresh);
        }
        // RELOAD is not REFRESH, so the poll started through loadOrders uses mode 2 and no refresh
        // log entry is written.
        getPagingLoader().load(PagingLoader.PagingLoadType.RELOAD);
        getDbLoader().load((Object) null);
        updateAcceptStatusVisibility();
    }

    private void submitEmptyOrderLog() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "d841e2e4fe5a47175271a3c3c788c1ef", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "d841e2e4fe5a47175271a3c3c788c1ef", new Class[0], Void.TYPE);
            return;
        }
        SeedManager.getInstance().getSeedStore().savePmLog("30009992", "submit_today_new_order_empty", "submit");
    }

    @Override
    public final void onLoadOrderPreProcessed(ArrayList newOrders) {
        if (PatchProxy.isSupport(new Object[]{newOrders}, this, patchRedirect2, false, "90322f5d261cbb4af7a955bb93124715", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{newOrders}, this, patchRedirect2, false, "90322f5d261cbb4af7a955bb93124715", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        // The base class handles the list first. Then an empty list shows the stream refresh view
        // and hides the base list, and a non-empty one does the reverse. The prepare-food entry
        // follows the stream side.
        super.onLoadOrderPreProcessed(newOrders);
        if (newOrders == null || newOrders.size() == 0) {
            if (this.adapter != null) {
                // The stream adapter is reset only on an empty order list, and only once
                // onCreateView has built it.
                this.adapter.reset();
            }
            submitEmptyOrderLog();
            this.refreshView.setVisibility(View.VISIBLE);
            if (this.prepareFoodEntryView != null) {
                this.prepareFoodEntryView.setVisible(true);
            }
            super.refreshView.setVisibility(View.GONE);
        } else {
            this.refreshView.setVisibility(View.GONE);
            if (this.prepareFoodEntryView != null) {
                this.prepareFoodEntryView.setVisible(false);
            }
            super.refreshView.setVisibility(View.VISIBLE);
        }
        // orders is stored before updateAcceptStatusVisibility, whose posted Runnable reads it.
        this.orders = newOrders;
        updateAcceptStatusVisibility();
    }

    @Override
    public final void reportOrderLoadEnd(List list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect2, false, "e598a61c8d92499e7f54e7aba2f269ff", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect2, false, "e598a61c8d92499e7f54e7aba2f269ff", new Class[]{List.class}, Void.TYPE);
            return;
        }
        super.reportOrderLoadEnd(list);
        // After each order load ends, the empty texts are recomputed from the current POI.
        updateStatusViews();
    }

    private void setupHeaderRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "d8d2402709c5005ae2fa10fcedaaec69", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "d8d2402709c5005ae2fa10fcedaaec69", new Class[0], Void.TYPE);
            return;
        }
        if (AccountPermissions.isRestricted()) {
            this.refreshView.setHeaderRefreshable(false);
        } else {
            this.refreshView.setHeaderRefreshable(true);
        }
        this.refreshView.setFooterRefreshale(false);
        // A header pull runs refresh through OrderNewFragment$7.
        this.refreshView.setOnHeaderRefreshListener(new OrderNewFragment$7(this));
    }

    private void startRefreshing() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "37d87af77f12581e9c15ed46896fb45f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "37d87af77f12581e9c15ed46896fb45f", new Class[0], Void.TYPE);
        } else if (this.refreshView != null && !this.refreshView.isRefreshing()) {
            this.refreshView.startHeaderRefresh();
        }
    }

    private void finishRefreshingIfActive() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "0b84286983b4222234ea53a858617749", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "0b84286983b4222234ea53a858617749", new Class[0], Void.TYPE);
        } else if (this.refreshView != null && this.refreshView.isRefreshing()) {
            this.refreshView.onHeaderRefreshComplete();
        }
    }

    private void loadOrders(PagingLoader.PagingLoadType loadType) {
        if (PatchProxy.isSupport(new Object[]{loadType}, this, patchRedirect2, false, "d1075d5dc5572a40f3833648079ef232", 4611686018427387904L, new Class[]{PagingLoader.PagingLoadType.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loadType}, this, patchRedirect2, false, "d1075d5dc5572a40f3833648079ef232", new Class[]{PagingLoader.PagingLoadType.class}, Void.TYPE);
            return;
        }
        // The last argument is 3 for REFRESH and 2 for any other load type. onTerminateDetach lets
        // the chain drop its references to the subscriber and upstream once the stream terminates
        // or is unsubscribed.
        this.loadSubscription = PollingHelper.pollOrders(getNetWorkTag(), getActivity(), -1L, loadType == PagingLoader.PagingLoadType.REFRESH ? 3 : 2)
                .doOnUnsubscribe(new OrderNewFragment$6(this))
                .onTerminateDetach().subscribe(new OrderNewFragment$5(this, loadType));
    }

    @Override
    @Nullable
    public final PagingListener createPagingListener() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "88bfe0c267e2f3cc1b720ed87c5e00f9", 4611686018427387904L, new Class[0], PagingListener.class)) {
            return (PagingListener) PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "88bfe0c267e2f3cc1b720ed87c5e00f9", new Class[0], PagingListener.class);
        }
        return new PagingListener() {
            public static ChangeQuickRedirect patchRedirect;

            public final void onLoad(int pageOffset, PagingLoader.PagingLoadType loadType, boolean isInitial) {
                if (PatchProxy.isSupport(new Object[]{new Integer(pageOffset), loadType, new Byte(isInitial ? (byte) 1 : 0)}, this, patchRedirect, false, "bf5d4b39ac78cc6c454071449924e0bc", 4611686018427387904L, new Class[]{Integer.TYPE, PagingLoader.PagingLoadType.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(pageOffset), loadType, new Byte(isInitial ? (byte) 1 : 0)}, this, patchRedirect, false, "bf5d4b39ac78cc6c454071449924e0bc", new Class[]{Integer.TYPE, PagingLoader.PagingLoadType.class, Boolean.TYPE}, Void.TYPE);
                } else if (OrderNewFragment.this.getActivity() != null) {
                    OrderNewFragment.this.loadOrders(loadType);
                    // Only REFRESH loads write the refresh log entry.
                    if (loadType == PagingLoader.PagingLoadType.REFRESH) {
                        SeedManager.getInstance().getSeedStore().saveLog("30000011", "refresh_new_order");
                    }
                }
            }
        };
    }

    private void setStreamEmptyText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, patchRedirect2, false, "117f1c6223815ee15969eaa2af2fe530", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, patchRedirect2, false, "117f1c6223815ee15969eaa2af2fe530", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Every call uses the same drawable; only the text varies between the default string and
        // the POI description.
        this.emptyView.setEmptyTextImage(R.drawable.ic_order_empty_one, text);
    }

    private void updateStatusViews() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "b6a6fda92142e5bc10e925713c27b26b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "b6a6fda92142e5bc10e925713c27b26b", new Class[0], Void.TYPE);
            return;
        }
        // Both empty texts show the POI's statusDescInfo only when its status equals 3. A missing
        // POI or any other status falls back to the default string.
        PoiInfo poiInfo = AccountManager2.getInstance().getCurrentPoi();
        if (poiInfo == null || poiInfo.status != 3) {
            setEmptyText(getString(R.string.empty_new_order));
            setStreamEmptyText(getString(R.string.empty_new_order));
        } else {
            setEmptyText(poiInfo.statusDescInfo);
            setStreamEmptyText(poiInfo.statusDescInfo);
        }
        if (poiInfo != null) {
            hideProtectStateView(poiInfo.status, poiInfo.closeProtectStatus);
        }
    }

    private void registerPoiObserver() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "b8b5b5e881c503bb61528220f7a08acf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "b8b5b5e881c503bb61528220f7a08acf", new Class[0], Void.TYPE);
        } else {
            SpHelper.getInstance().addObserver(PoiInfo.class, this.poiInfoObserver);
        }
    }

    private void unregisterPoiObserver() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "91732da4e366b88d6ae0b52300cb421b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "91732da4e366b88d6ae0b52300cb421b", new Class[0], Void.TYPE);
        } else {
            SpHelper.getInstance().removeObserver(PoiInfo.class, this.poiInfoObserver);
        }
    }

    @Override
    public final void onDataLoaded(ArrayList<Object> newItems) {
        if (PatchProxy.isSupport(new Object[]{newItems}, this, patchRedirect2, false, "26274e528355a0441e1285158b6136b3", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{newItems}, this, patchRedirect2, false, "26274e528355a0441e1285158b6136b3", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        // The adapter is updated before finishLoading tells the presenter the load is over.
        this.adapter.setData(newItems);
        this.adapter.notifyDataSetChanged();
        this.streamPresenter.finishLoading();
        // Cleared so later resumes pass false, unless a POI change intent sets it again or an
        // open-weight item forces true.
        this.needRefresh = false;
        // items now refers to the list the adapter holds, so hasOpenWeightItem scans what is on
        // screen.
        this.items = newItems;
    }

    public final void onItemShown() {
    }

    public final void onItemClosed() {
    }

    @Override
    public final void onLoadMore() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "75cbc606bc29a3224f8e6b9e96db2c7d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "75cbc606bc29a3224f8e6b9e96db2c7d", new Class[0], Void.TYPE);
        } else if (this.streamPresenter != null) {
            this.streamPresenter.loadMore();
        }
    }

    private void fetchAutoAcceptInfo() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "8ee2cdcbe809dc50a6d9622cd8139e28", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "8ee2cdcbe809dc50a6d9622cd8139e28", new Class[0], Void.TYPE);
            return;
        }
        GetAutoAcceptInfoBuilder.fetchAutoAcceptInfo(new OrderNewFragment$8(this), getNetWorkTag());
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "29d8a634e8e439588bf5b74e241bd038", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "29d8a634e8e439588bf5b74e241bd038", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Fetched on every start. OrderNewFragment$8 then shows or hides acceptStatusView from the
        // result.
        fetchAutoAcceptInfo();
        // Added here and removed in onStop, so auto-accept events update the banner only while the
        // fragment is started.
        AutoAcceptManager.getInstance().addListener(this.autoAcceptListener);
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "b5c0e8c344590b78346b91ea951ec563", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "b5c0e8c344590b78346b91ea951ec563", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        AutoAcceptManager.getInstance().removeListener(this.autoAcceptListener);
    }

    /**
     * Forwards AutoAcceptManager events to updateAcceptStatusVisibility. The weak reference means
     * events that arrive after the fragment is collected are ignored.
     */
    private static final class AutoAcceptListener implements AutoAcceptCallback {
        public static ChangeQuickRedirect patchRedirect;
        public WeakReference<OrderNewFragment> fragmentRef;

        public AutoAcceptListener(OrderNewFragment fragment) {
            if (PatchProxy.isSupport(new Object[]{fragment}, this, patchRedirect, false, "ccc375e54f01b7f27eaff530f04a21bc", 6917529027641081856L, new Class[]{OrderNewFragment.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{fragment}, this, patchRedirect, false, "ccc375e54f01b7f27eaff530f04a21bc", new Class[]{OrderNewFragment.class}, Void.TYPE);
                return;
            }
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public final void onAutoAccept(int i) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, patchRedirect, false, "ce737d8235b972bb344a4ac6547f289f", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, patchRedirect, false, "ce737d8235b972bb344a4ac6547f289f", new Class[]{Integer.TYPE}, Void.TYPE);
                return;
            }
            OrderNewFragment fragment = this.fragmentRef.get();
            if (fragment != null) {
                OrderNewFragment.updateAcceptStatus(fragment);
            }
        }
    }

    @Override
    public final int getListType() {
        return 1;
    }

    public final void refreshBusinessStream() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "de93a86c1b436879348cb9e6bb3ba435", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "de93a86c1b436879348cb9e6bb3ba435", new Class[0], Void.TYPE);
            return;
        }
        // Does nothing before onCreate creates the presenter. Otherwise it always passes true,
        // unlike the needRefresh path in onResume and refresh.
        if (this.streamPresenter != null) {
            LogUtils2.log("open weight need refresh business stream");
            this.streamPresenter.load(true);
        }
    }

    private boolean hasOpenWeightItem() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "6baab52d09307ea75f38f4bc5fdcbe45", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "6baab52d09307ea75f38f4bc5fdcbe45", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Linear scan that stops at the first OpenWeightTypeItem whose type is 9. For example,
        // [order, OpenWeightTypeItem type 9] returns true at index 1, and an empty list returns
        // false.
        if (this.items != null) {
            for (int i = 0; i < this.items.size(); i++) {
                if ((this.items.get(i) instanceof OpenWeightTypeItem) && ((OpenWeightTypeItem) this.items.get(i)).type == 9) {
                    return true;
                }
            }
        }
        return false;
    }
}

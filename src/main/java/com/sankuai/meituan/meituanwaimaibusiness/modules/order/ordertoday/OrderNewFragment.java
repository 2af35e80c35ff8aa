/*
 * Shows today's new orders for the current store, switching between an order list loaded through
 * the inherited database query and a pull-to-refresh business message stream that fills the screen
 * while there are no orders. onResume and reloadData start a network fetch of new orders, whose
 * MyGetNewOrderListener ends any running pull refresh, and refresh the BusinessStreamController,
 * which hands stream items back through setItems. onOrdersLoaded stores the loaded orders, chooses
 * which of the two refresh views is visible and re-evaluates the auto-accept status banner. The
 * stream controller is created in onCreate and must exist before onCreateView attaches it to the
 * adapter. The auto-accept listener is added in onStart and removed in onStop.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.fragment.FragmentAdapterFactory;
import com.sankuai.meituan.meituanwaimaibusiness.bean.db.DBAsyncSql;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.NewOrderFetcher;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.order.auto.AutoAcceptManager;
import com.sankuai.wme.orderapi.autoaccept.AutoAcceptCallback;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.auto.AcceptStatusView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.auto.AutoAcceptInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.auto.AutoAcceptInfoResponse;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.auto.AutoPrintConfig;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.auto.GetAutoAcceptInfoBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.businessmessagestream.BusinessStreamAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.businessmessagestream.BusinessStreamController;
import com.sankuai.wme.order.today.increase.ads.OpenWeightTypeItem;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonResponse;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ErrorResponse;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.GetNewOrderListener;
import com.sankuai.meituan.meituanwaimaibusiness.persistence.PersistenceManager;
import com.sankuai.wme.order.today.increase.ads.EmptyOrderViewForBusinessStream;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

import com.sankuai.wme.utils.AppLogger;
import com.sankuai.meituan.mtnetwork.DataCallback;
import com.sankuai.meituan.meituanwaimaibusiness.util.EventTracker;

public class OrderNewFragment extends OrderListFragment implements BusinessStreamAdapter.Listener, BusinessStreamController.Listener, OrderListCallbacks {
    /**
     * Static redirect hook checked by PatchProxy at the top of each method below: when isSupport
     * reports a redirect for that method's key string, the call goes through accessDispatch
     * instead and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Banner looked up in onCreateView; its visibility is set both by updateAcceptStatusView
     * (orders and local auto accept or print flags) and by the onStart auto-accept request (server
     * data), so whichever runs last decides.
     */
    private AcceptStatusView acceptStatusView;
    /**
     * Created in onCreate with the fragment's request tag; it reports new stream items through
     * setItems and is stopped by stopPolling.
     */
    public BusinessStreamController businessStreamController;
    /**
     * Lives inside headerView, so it scrolls as the first row of the stream list; setEmptyHint
     * writes its text and tapping it starts a header refresh.
     */
    public EmptyOrderViewForBusinessStream emptyView;

    /**
     * Inflated without a parent in onCreateView and handed to FragmentAdapterFactory as the list
     * header holding emptyView.
     */
    public View headerView;
    /**
     * Shows the items list; setItems and onNewIntent replace its data and each replacement is
     * followed by notifyDataSetChanged.
     */
    public BusinessStreamAdapter listAdapter;
    private ListView listView;
    /**
     * Starts true in both the constructor and onCreate, so the first stream refresh is treated as
     * a store change; onNewIntent sets it from the "changePoi" extra and setItems clears it once
     * the controller has delivered items.
     */
    private boolean poiChanged;
    /**
     * Pull-to-refresh wrapper of the stream list, separate from the inherited
     * orderListRefreshView; onOrdersLoaded shows exactly one of the two.
     */
    private PullToRefreshView refreshView;
    /**
     * Current stream items, kept on the fragment so they survive view recreation;
     * hasOpenWeightItem scans this list.
     */
    private ArrayList<Object> items;
    /**
     * Registered for PoiInfo changes in registerDbObserver and removed in unregisterDbObserver;
     * the same instance must be used for both calls.
     */
    private Observer orderObserver;

    /**
     * Last list passed to onOrdersLoaded; null until the first load, and read by
     * updateAcceptStatusView's runnable.
     */
    private List<Order> orders2;

    /**
     * Added in onStart and removed in onStop, so auto-accept events only reach the fragment while
     * it is started.
     */
    private AutoAcceptCallback autoAcceptListener;

    /**
     * When the redirect takes over, none of the field setup below runs, so items, orderObserver
     * and autoAcceptListener stay null.
     */
    public OrderNewFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8c9880cc35de46bb76538e59b408495b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8c9880cc35de46bb76538e59b408495b", new Class[0], Void.TYPE);
            return;
        }
        this.poiChanged = true;
        this.items = new ArrayList<>();
        // Both arguments are ignored; any PoiInfo change just recomputes the empty hints from the
        // stored PoiInfo.
        this.orderObserver = new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // java.util.Observer
            public void update(Observable observable, Object obj) {
                if (PatchProxy.isSupport(new Object[]{observable, obj}, this, changeQuickRedirect, false, "4d912aa02269b6efefbd2ea6cc55f77c", 4611686018427387904L, new Class[]{Observable.class, Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{observable, obj}, this, changeQuickRedirect, false, "4d912aa02269b6efefbd2ea6cc55f77c", new Class[]{Observable.class, Object.class}, Void.TYPE);
                    return;
                }
                OrderNewFragment.refreshFromObserver(OrderNewFragment.this);
            }
        };
        // The int passed to onAutoAccept is not used; every event simply re-evaluates the accept
        // status banner.
        this.autoAcceptListener = new AutoAcceptCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onAutoAccept(int i) {
                if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "1c897ce23c9f24ae86718ee89e75a40f", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "1c897ce23c9f24ae86718ee89e75a40f", new Class[]{Integer.TYPE}, Void.TYPE);
                } else {
                    OrderNewFragment.onAutoAcceptChanged(OrderNewFragment.this);
                }
            }
        };
    }

    /**
     * Static bridges such as this one let the anonymous and nested classes reach private members
     * of the fragment.
     */
    public static void refreshFromObserver(OrderNewFragment orderNewFragment) {
        orderNewFragment.refreshEmptyHint();
    }

    /**
     * Does nothing when refreshView is null, as before onCreateView, or when a header refresh is
     * already running, so repeated taps on the empty view do not restart it.
     */
    public static void startRefresh(OrderNewFragment orderNewFragment) {
        if (PatchProxy.isSupport(new Object[0], orderNewFragment, changeQuickRedirect, false, "df51f21fc47b4c651d822892af16bd38", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], orderNewFragment, changeQuickRedirect, false, "df51f21fc47b4c651d822892af16bd38", new Class[0], Void.TYPE);
        } else if (orderNewFragment.refreshView != null && !orderNewFragment.refreshView.isHeaderRefreshing()) {
            orderNewFragment.refreshView.startHeaderRefresh();
        }
    }

    /**
     * Returns the stored reference itself, which may be null or empty.
     */
    public static List getOrders(OrderNewFragment orderNewFragment) {
        return orderNewFragment.orders2;
    }

    public static AcceptStatusView getAcceptStatusView(OrderNewFragment orderNewFragment) {
        return orderNewFragment.acceptStatusView;
    }

    /**
     * Completes the header refresh only if one is running, so it is harmless after a fetch started
     * by onResume rather than by pulling.
     */
    public static void stopRefresh(OrderNewFragment orderNewFragment) {
        if (PatchProxy.isSupport(new Object[0], orderNewFragment, changeQuickRedirect, false, "ff3dcfdf32fda576f9df285a80f9f694", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], orderNewFragment, changeQuickRedirect, false, "ff3dcfdf32fda576f9df285a80f9f694", new Class[0], Void.TYPE);
        } else if (orderNewFragment.refreshView != null && orderNewFragment.refreshView.isHeaderRefreshing()) {
            orderNewFragment.refreshView.onHeaderRefreshComplete();
        }
    }

    /**
     * Called from the auto-accept callback; updateAcceptStatusView posts its work to the UI
     * thread, so the callback's thread does not matter.
     */
    public static void onAutoAcceptChanged(OrderNewFragment orderNewFragment) {
        orderNewFragment.updateAcceptStatusView();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "d022ee2d80ed83a2b6a3f944342b7d1e", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "d022ee2d80ed83a2b6a3f944342b7d1e", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        super.onActivityCreated(bundle);
        this.businessStreamController = new BusinessStreamController(getRequestTag());
        this.businessStreamController.setListener(this);
        this.poiChanged = true;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "5c6537467d8d464cabbc969b9bc85cff", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "5c6537467d8d464cabbc969b9bc85cff", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        this.acceptStatusView = (AcceptStatusView) onCreateView.findViewById(R.id.accept_status_view);
        this.listView = (ListView) onCreateView.findViewById(R.id.business_info_list);
        this.refreshView = (PullToRefreshView) onCreateView.findViewById(R.id.business_stream_refresh);
        // Sets the inherited order list's empty text; the header's own empty text is set
        // separately through setEmptyHint below.
        setListEmptyText(getString(R.string.empty_new_order));
        // The refresh-view setup has its own redirect key, so this block can be replaced on its
        // own while the rest of onCreateView still runs.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4f2d1da654d40af13b753a37cb30a81c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4f2d1da654d40af13b753a37cb30a81c", new Class[0], Void.TYPE);
        } else {
            // Only the pull-down header refresh is enabled for the stream; footer loading is
            // turned off.
            this.refreshView.setHeaderRefreshable(true);
            this.refreshView.setFooterRefreshale(false);
            this.refreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onHeaderRefresh(PullToRefreshView pullToRefreshView) {
                    if (PatchProxy.isSupport(new Object[]{pullToRefreshView}, this, changeQuickRedirect, false, "4ec25b76aa22732487b9b0adfe8e39a1", 4611686018427387904L, new Class[]{PullToRefreshView.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{pullToRefreshView}, this, changeQuickRedirect, false, "4ec25b76aa22732487b9b0adfe8e39a1", new Class[]{PullToRefreshView.class}, Void.TYPE);
                    } else {
                        OrderNewFragment.this.onPullRefresh();
                    }
                }
            });
        }
        // The inherited order list also has footer loading turned off, leaving pull-down as the
        // only refresh gesture.
        this.orderListRefreshView.setFooterRefreshale(false);
        this.listAdapter = new BusinessStreamAdapter(getActivity(), this);
        // Inflated with a null parent and attachToRoot false, so the view stays standalone until
        // the list adapter adds it as a header.
        this.headerView = layoutInflater.inflate(R.layout.header_business_stream, null, false);
        this.emptyView = (EmptyOrderViewForBusinessStream) this.headerView.findViewById(R.id.empty_view);
        // Must come after emptyView is assigned on the previous line, since setEmptyHint writes
        // straight into it.
        setEmptyHint(getString(R.string.empty_new_order));
        this.emptyView.setSubEmptyText(getString(R.string.earn_money_hint));
        // Tapping the empty stream header shows the same header refresh as pulling down, through
        // startRefresh.
        this.emptyView.setOnClickListener(new View.OnClickListener() {
                                              public static ChangeQuickRedirect changeQuickRedirect;

                                              @Override // android.view.View.OnClickListener
                                              public final void onClick(View view) {
                                                  if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "3246494aa6cc8e14a845b4adabf157ec", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                                                      PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "3246494aa6cc8e14a845b4adabf157ec", new Class[]{View.class}, Void.TYPE);
                                                  } else {
                                                      OrderNewFragment.startRefresh(OrderNewFragment.this);
                                                  }
                                              }
                                          }
        );
        this.listView.setHeaderDividersEnabled(false);
        // The wrapper from FragmentAdapterFactory, built from the class name, list, header and
        // listAdapter, is what the list view uses, not listAdapter directly.
        this.listView.setAdapter(FragmentAdapterFactory.create(getClass().getName(), this.listView, this.headerView, null, this.listAdapter));
        this.listAdapter.setController(this.businessStreamController);
        // Reuses the items kept on the fragment, so a recreated view shows the last stream data
        // before any new refresh returns.
        this.listAdapter.setData(this.items);
        this.listAdapter.notifyDataSetChanged();
        return onCreateView;
    }

    /**
     * Reads "changePoi" with a default of false, so an intent without the extra clears poiChanged;
     * on a store change the stream is emptied by swapping in a new list rather than clearing the
     * one the adapter already holds.
     */
    public final void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "6d246f33ff8b0c9e019938d7157eb45b", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "6d246f33ff8b0c9e019938d7157eb45b", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        this.poiChanged = intent.getBooleanExtra("changePoi", false);
        if (this.poiChanged) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab53b0578b133d1e52e39fa807d82efa", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ab53b0578b133d1e52e39fa807d82efa", new Class[0], Void.TYPE);
            } else if (this.listAdapter != null) {
                this.items = new ArrayList<>();
                this.listAdapter.setData(this.items);
                this.listAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e2348fe06272e210ef100e8a8316156", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2e2348fe06272e210ef100e8a8316156", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a8831b8236d24abb8f0a4f4c4bb32429", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a8831b8236d24abb8f0a4f4c4bb32429", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        fetchNewOrders(false);
        // If the stream holds an open-weight item of type 9, a full refresh is forced through
        // refreshForOpenWeight; otherwise the refresh passes poiChanged. Example: poiChanged false
        // with such an item still gives refresh(true).
        if (hasOpenWeightItem()) {
            refreshForOpenWeight();
        } else {
            this.businessStreamController.refresh(this.poiChanged);
        }
        updateAcceptStatusView();
    }

    /**
     * Runs its check on the UI thread through ThreadManager. The banner is visible only when
     * orders2 is null or empty and auto accept or auto print is on. Example: 2 loaded orders hide
     * it even with auto accept on; 0 orders with only auto print on show it and refresh its mode.
     */
    private void updateAcceptStatusView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e21f705d2187ad0bd226c4a2d0d6bae", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e21f705d2187ad0bd226c4a2d0d6bae", new Class[0], Void.TYPE);
        } else {
            ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // java.lang.Runnable
                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ebaf546611c3ceb22c0aca66d8c2d419", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ebaf546611c3ceb22c0aca66d8c2d419", new Class[0], Void.TYPE);
                    } else if ((OrderNewFragment.getOrders(OrderNewFragment.this) == null || OrderNewFragment.getOrders(OrderNewFragment.this).size() == 0) && (AutoPrintConfig.isAutoAcceptOn() || AutoPrintConfig.isAutoPrintOn())) {
                        OrderNewFragment.getAcceptStatusView(OrderNewFragment.this).setVisibility(View.VISIBLE);
                        OrderNewFragment.getAcceptStatusView(OrderNewFragment.this).refreshAcceptMode();
                    } else {
                        OrderNewFragment.getAcceptStatusView(OrderNewFragment.this).setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.order_new_list_fragment_layout;
    }

    @Override
    public final int getListType() {
        return 0;
    }

    /**
     * The mode passed to MyGetNewOrderListener is 3 for a pull refresh (z true) and 2 otherwise;
     * the same request tag goes to both the request and the listener.
     */
    private void fetchNewOrders(boolean z) {
        int i = 3;
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "876badead5283a2f01c13fb859a51119", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "876badead5283a2f01c13fb859a51119", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (!z) {
            i = 2;
        }
        NewOrderFetcher.requestNewOrders(getRequestTag(), getActivity(), new MyGetNewOrderListener(getRequestTag(), this, getActivity(), i));
    }

    @Override
    public final void onPullRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4d7a147417a630a38b8e95f7d6d57f54", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4d7a147417a630a38b8e95f7d6d57f54", new Class[0], Void.TYPE);
        } else if (getActivity() != null) {
            fetchNewOrders(true);
            EventTracker.track("30000011", "refresh_new_order");
        }
    }

    @Override
    public final DBAsyncSql.Query buildQuery() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f1223b60605fb8c61459b9b8b215f6f", 4611686018427387904L, new Class[0], DBAsyncSql.Query.class)) {
            return (DBAsyncSql.Query) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f1223b60605fb8c61459b9b8b215f6f", new Class[0], DBAsyncSql.Query.class);
        }
        return DBAsyncSql.getOrderNewQuery();
    }

    @Override
    public final void reloadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "69f4d4c2f7283b109bd3c89f02d904ed", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "69f4d4c2f7283b109bd3c89f02d904ed", new Class[0], Void.TYPE);
            return;
        }
        fetchNewOrders(false);
        if (hasOpenWeightItem()) {
            refreshForOpenWeight();
        } else {
            this.businessStreamController.refresh(this.poiChanged);
        }
        syncOrders(false);
        reloadOrders();
        updateAcceptStatusView();
    }

    @Override
    public final void onOrdersLoaded(ArrayList<Order> arrayList) {
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "2cffd9668120c2a443adc375dc535987", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "2cffd9668120c2a443adc375dc535987", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        super.onOrdersLoaded(arrayList);
        if (arrayList != null && arrayList.size() != 0) {
            this.refreshView.setVisibility(View.GONE);
            this.orderListRefreshView.setVisibility(View.VISIBLE);
        } else {
            // The empty-order tracking call has its own redirect key and can be replaced without
            // skipping the visibility switch below.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "11a2db7b385ab4ca08bc75264a6b0ada", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "11a2db7b385ab4ca08bc75264a6b0ada", new Class[0], Void.TYPE);
            } else {
                EventTracker.track("30009992", "submit_today_new_order_empty", "submit", new String[0]);
            }
            this.refreshView.setVisibility(View.VISIBLE);
            this.orderListRefreshView.setVisibility(View.GONE);
        }
        // Stored only after the visibility switch, and read by the banner update posted right
        // after.
        this.orders2 = arrayList;
        updateAcceptStatusView();
    }

    @Override
    public final void reportOrdersLoaded(List<Order> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "b1eff990d9258c3a3a8d8d353c0ad4c2", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "b1eff990d9258c3a3a8d8d353c0ad4c2", new Class[]{List.class}, Void.TYPE);
            return;
        }
        super.reportOrdersLoaded(list);
        refreshEmptyHint();
    }

    /**
     * Writes directly into emptyView, so it may only run after onCreateView has assigned it.
     */
    private void setEmptyHint(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "f85728dd6c38eae84685332e151e51c9", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "f85728dd6c38eae84685332e151e51c9", new Class[]{String.class}, Void.TYPE);
        } else {
            this.emptyView.setEmptyText(str);
        }
    }

    /**
     * Uses the PoiInfo held by PersistenceManager: when none is stored or its status is not 3,
     * both empty hints show the generic empty_new_order text; when the status is 3, both show the
     * store's statusDescInfo instead.
     */
    private void refreshEmptyHint() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ba39ffb586db43e80c9388ade360800", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ba39ffb586db43e80c9388ade360800", new Class[0], Void.TYPE);
            return;
        }
        PoiInfo poiInfo = PersistenceManager.getInstance().get(PoiInfo.class);
        if (poiInfo == null || poiInfo.status != 3L) {
            setListEmptyText(getString(R.string.empty_new_order));
            setEmptyHint(getString(R.string.empty_new_order));
            return;
        }
        setListEmptyText(poiInfo.statusDescInfo);
        setEmptyHint(poiInfo.statusDescInfo);
    }

    /**
     * Static nested listener that holds the fragment through a WeakReference, so a pending request
     * does not keep the fragment from being collected; a collected fragment makes the callbacks do
     * only the base handling.
     */
    static class MyGetNewOrderListener extends GetNewOrderListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private WeakReference<OrderNewFragment> fragment;

        public MyGetNewOrderListener(String str, OrderNewFragment orderNewFragment, Context context, int i) {
            super(str, context, i);
            if (PatchProxy.isSupport(new Object[]{str, orderNewFragment, context, new Integer(i)}, this, changeQuickRedirect, false, "cc681e4d9edb61d17b4d36f56b89cc08", 4611686018427387904L, new Class[]{String.class, OrderNewFragment.class, Context.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{str, orderNewFragment, context, new Integer(i)}, this, changeQuickRedirect, false, "cc681e4d9edb61d17b4d36f56b89cc08", new Class[]{String.class, OrderNewFragment.class, Context.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            this.fragment = new WeakReference<>(orderNewFragment);
        }

        @Override
        public void onSuccess(BaseResponse<GetNewOrderListener.ServerOrderInfo> jsonResponse) {
            if (PatchProxy.isSupport(new Object[]{jsonResponse}, this, changeQuickRedirect, false, "422783fafba28692aa90974d98de2f77", 4611686018427387904L, new Class[]{JsonResponse.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{jsonResponse}, this, changeQuickRedirect, false, "422783fafba28692aa90974d98de2f77", new Class[]{JsonResponse.class}, Void.TYPE);
                return;
            }
            super.onSuccess(jsonResponse);
            OrderNewFragment orderNewFragment = this.fragment.get();
            if (orderNewFragment != null) {
                orderNewFragment.onRefreshFinished();
                OrderNewFragment.stopRefresh(orderNewFragment);
            }
        }

        @Override
        public void onErrorResponse(ErrorResponse<BaseResponse<GetNewOrderListener.ServerOrderInfo>> volleyError) {
            if (PatchProxy.isSupport(new Object[]{volleyError}, this, changeQuickRedirect, false, "72749b5d6765cf0aac539598ee28feb6", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{volleyError}, this, changeQuickRedirect, false, "72749b5d6765cf0aac539598ee28feb6", new Class[]{VolleyError.class}, Void.TYPE);
                return;
            }
            super.onErrorResponse(volleyError);
            OrderNewFragment orderNewFragment = this.fragment.get();
            if (orderNewFragment != null) {
                orderNewFragment.onRefreshFinished();
                OrderNewFragment.stopRefresh(orderNewFragment);
            }
        }
    }

    /**
     * Linear scan of items that returns true at the first OpenWeightTypeItem whose type is 9; a
     * null or empty list gives false.
     */
    private boolean hasOpenWeightItem() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "99fa07266e955d37023eb324ec2417d6", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "99fa07266e955d37023eb324ec2417d6", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (this.items == null) {
            return false;
        } else {
            for (int i = 0; i < this.items.size(); i++) {
                if ((this.items.get(i) instanceof OpenWeightTypeItem) && ((OpenWeightTypeItem) this.items.get(i)).type == 9) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final void registerDbObserver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f03b6c1393593ed4d017fcaed7527e4e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f03b6c1393593ed4d017fcaed7527e4e", new Class[0], Void.TYPE);
            return;
        }
        super.registerDbObserver();
        PersistenceManager.getInstance().addObserver(PoiInfo.class, this.orderObserver);
    }

    @Override
    public final void unregisterDbObserver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "813ba2bc1fcf6ef333ea90bab0f1bfd2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "813ba2bc1fcf6ef333ea90bab0f1bfd2", new Class[0], Void.TYPE);
            return;
        }
        super.unregisterDbObserver();
        PersistenceManager.getInstance().removeObserver(PoiInfo.class, this.orderObserver);
    }

    @Override
    public final void setItems(ArrayList<Object> arrayList) {
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "3cacc15f474ad77544cba5716f602dd3", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "3cacc15f474ad77544cba5716f602dd3", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        this.listAdapter.setData(arrayList);
        this.listAdapter.notifyDataSetChanged();
        this.businessStreamController.notifyChanged();
        this.poiChanged = false;
        this.items = arrayList;
    }

    @Override
    public final void stopPolling() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ae997bb9d5ad121a8e3ebc98535fa16f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ae997bb9d5ad121a8e3ebc98535fa16f", new Class[0], Void.TYPE);
            return;
        }
        if (this.businessStreamController != null) {
            this.businessStreamController.stop();
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "247c48c2b09c79baf0022fe7c312019f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "247c48c2b09c79baf0022fe7c312019f", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac2e15e64843d1b04bbab8c972a4f775", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac2e15e64843d1b04bbab8c972a4f775", new Class[0], Void.TYPE);
        } else {
            new GetAutoAcceptInfoBuilder(getRequestTag()).setDataCallBack(new DataCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(Object obj) {
                    if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "c48bd79aaaeb44409ee51185e7339d46", 4611686018427387904L, new Class[]{AutoAcceptInfoResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "c48bd79aaaeb44409ee51185e7339d46", new Class[]{AutoAcceptInfoResponse.class}, Void.TYPE);
                    } else if (((AutoAcceptInfoResponse) obj) == null || ((AutoAcceptInfoResponse) obj).data == null) {
                        OrderNewFragment.getAcceptStatusView(OrderNewFragment.this).setVisibility(View.GONE);
                    } else {
                        AutoAcceptInfo autoAcceptInfo = ((AutoAcceptInfoResponse) obj).data;
                        if (AutoPrintConfig.isAutoAcceptOn() || autoAcceptInfo.gprsSwitch == 1) {
                            OrderNewFragment.getAcceptStatusView(OrderNewFragment.this).setVisibility(View.VISIBLE);
                            OrderNewFragment.getAcceptStatusView(OrderNewFragment.this).refreshAcceptMode();
                            return;
                        }
                        OrderNewFragment.getAcceptStatusView(OrderNewFragment.this).setVisibility(View.GONE);
                    }
                }
            }).build().submit();
        }
        AutoAcceptManager.getInstance().addListener(this.autoAcceptListener);
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e5aeee9fd7f566d3f97736fa29ab2dea", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e5aeee9fd7f566d3f97736fa29ab2dea", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        AutoAcceptManager.getInstance().removeListener(this.autoAcceptListener);
    }

    /**
     * Called when the stream holds an open-weight item: logs and forces refresh(true) whatever
     * poiChanged holds, and does nothing if the controller does not exist yet.
     */
    public final void refreshForOpenWeight() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2407819de04cd1b58dc962d839aa5ed7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2407819de04cd1b58dc962d839aa5ed7", new Class[0], Void.TYPE);
        } else if (this.businessStreamController != null) {
            AppLogger.log("open weight need refresh business stream");
            this.businessStreamController.refresh(true);
        }
    }
}

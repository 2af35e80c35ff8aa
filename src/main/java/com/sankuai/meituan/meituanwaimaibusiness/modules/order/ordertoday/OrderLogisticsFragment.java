/*
 * Shows a list of logistics orders by merging two sources: paged server results gathered into
 * preOrders through OrderLoader, and rows from the local order table loaded into dbOrders through
 * an asynchronous query. Changes to the order table and a timer callback each re-run the local
 * query. Pull-to-refresh, load-more and onStart fetch server pages. A local broadcast adds or
 * removes one order at a time from preOrders while the fragment is visible. Every path ends by
 * building a deduplicated union of both lists, sorting it by estimated arrival time and handing it
 * to the adapter. The loading flag lets only one page request run at a time.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.hertz.HertzMonitor;
import com.sankuai.meituan.common.AppContext;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.bean.db.DBAsyncQueryHandler;
import com.sankuai.meituan.meituanwaimaibusiness.bean.db.DBAsyncSql;
import com.sankuai.wme.db.DbManager;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.meituan.meituanwaimaibusiness.bean.order.OrderDbUtils;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter.BaseOrderAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.NewOrderFetcher;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.RestaurantConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

import com.sankuai.wme.utils.AppLogger;
import com.sankuai.meituan.meituanwaimaibusiness.util.EventTracker;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.utils.ToastUtils;

/**
 * Almost every method first asks PatchProxy whether a redirect is registered for its key string.
 * If so, the call and its arguments go to that redirect and the method's own body is skipped. The
 * bodies described below run only when no redirect is present.
 */
public class OrderLogisticsFragment extends OrderListFragment implements OrderListCallbacks {
    /**
     * Redirect table checked by PatchProxy in this class's methods. When it is null, each method
     * runs its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set in onStart and used in onStop to unregister the receiver. The null check there covers a
     * stop with no matching start.
     */
    private LocalBroadcastManager localBroadcastManager;

    /**
     * Filter passed to DBAsyncSql.getOrderQuery. It defaults to 6 and is replaced by the
     * "filter_type" argument in both onCreateView and onActivityCreated when arguments are
     * present.
     */
    private int filterType = 6;

    private OrderLoader orderLoader;
    /**
     * Set from the last onLoaded callback. onLoadMore reads it to decide between requesting the
     * next page and ending the refresh with a toast.
     */
    private boolean hasMore;
    /**
     * Guard that keeps a second page request from starting while one is in flight. loadPage sets
     * it, and only reportOrdersLoaded and onLoadError clear it.
     */
    private boolean loading = false;

    /**
     * Orders gathered from server pages and from logistics broadcasts. reloadFromStart empties it,
     * onLoaded appends to it, and the receiver replaces or removes single entries.
     */
    private List<Order> preOrders = new ArrayList<>();
    /**
     * Latest result of the local order query. It stays null until the first query completes, and
     * createDisplayOrderList skips it while null.
     */
    private List<Order> dbOrders;
    /**
     * Paging state echoed back to OrderLoader. Each onLoaded overwrites both values with those
     * from the response, and reloadFromStart does not reset them.
     */
    private long syncTime = 0;
    private String cursor = "";

    public OrderLogisticsFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1649516c2e82c5cd078318ac40e6f81f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1649516c2e82c5cd078318ac40e6f81f", new Class[0], Void.TYPE);
            return;
        }
        // Field initializers for dbObserver and queryHandler have already run when this body
        // starts. logisticsReceiver has no initializer, so the assignment below is the only one it
        // gets.
        orderLoader = new OrderLoader(getRequestTag());
        logisticsReceiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "0fedfe0bb997ac074598caa1e902d160", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "0fedfe0bb997ac074598caa1e902d160", new Class[]{Context.class, Intent.class}, Void.TYPE);
                    return;
                }
                AppLogger.log("OrderTodayFragment receive intent: " + intent.toURI());
                String action = intent.getAction();
                // Broadcasts arriving while the fragment is hidden or paused are dropped rather
                // than queued. Those orders are only picked up by a later page reload.
                if (!isVisibleToUser()) {
                    return;
                }
                Activity activity = getActivity();
                if ("com.sankuai.meituan.meituanwaimaibusiness.ACTION_LOGISTICS_ORDER_CHANGED".equals(action) && activity != null) {
                    Serializable orderSerializable = intent.getSerializableExtra("order_key");
                    if (orderSerializable instanceof Order) {
                        Order order = (Order) orderSerializable;
                        // For a due pre-order, remove-then-add swaps any equal entry for the
                        // freshly received object and moves it to the end. Position does not
                        // matter because the list is re-sorted in refreshAdapter.
                        if (isPreOrderDue(order)) {
                            preOrders.remove(order);
                            preOrders.add(order);
                            refreshAdapter();
                        } else if (preOrders.remove(order)) {
                            refreshAdapter();
                        }
                    }
                }
            }
        };
    }

    /**
     * True only when all three Fragment checks pass: the user-visible hint is set, the fragment is
     * resumed, and its view is shown.
     */
    private boolean isVisibleToUser() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "50717b7f5aa28534cbf8003774fd5480", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "50717b7f5aa28534cbf8003774fd5480", new Class[0], Boolean.TYPE)).booleanValue() : getUserVisibleHint() && isResumed() && isVisible();
    }

    /**
     * All conditions must hold. order_status must be 4. logistics_status must be -1, 100 or 0. The
     * order must be paid by pay_status 3 or 7 or by wm_order_pay_type 1. pickType must not be 1,
     * and isPreOrder() must be true. delivery_btime must lie in the window from server "now" to
     * getPreOrderRemindTime(), both ends included.
     */
    private boolean isPreOrderDue(Order mPreOrder) {
        return PatchProxy.isSupport(new Object[]{mPreOrder}, this, patchRedirect, false, "83213c1c616c3139310888f54e003319", 4611686018427387904L, new Class[]{Order.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{mPreOrder}, this, patchRedirect, false, "83213c1c616c3139310888f54e003319", new Class[]{Order.class}, Boolean.TYPE)).booleanValue() : mPreOrder.order_status == 4 && (mPreOrder.logistics_status == -1 || mPreOrder.logistics_status == 100 || mPreOrder.logistics_status == 0) && (mPreOrder.pay_status == 3 || mPreOrder.pay_status == 7 || mPreOrder.wm_order_pay_type == 1) && mPreOrder.pickType != 1 && mPreOrder.isPreOrder() && mPreOrder.delivery_btime >= TimeUtil2.getServerTimeMillis() && mPreOrder.delivery_btime <= getPreOrderRemindTime();
    }

    /**
     * Upper end of the due window: server time plus the shop's preOrderReminder minutes turned
     * into milliseconds. For example, a reminder of 30 gives 30 * 60 * 1000 = 1,800,000 ms, so an
     * order is due if delivery starts within the next half hour.
     */
    private long getPreOrderRemindTime() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "597af30e240f5c2b5a058d49a84183cf", 4611686018427387904L, new Class[0], Long.TYPE) ? ((Long) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "597af30e240f5c2b5a058d49a84183cf", new Class[0], Long.TYPE)).longValue() : TimeUtil2.getServerTimeMillis() + (RestaurantConfig.getPoiInfo().preOrderReminder * 60 * 1000);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "6ab49d31f13db3730a134aefc44ca373", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "6ab49d31f13db3730a134aefc44ca373", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Re-reads filterType for cases where arguments were attached after onCreateView ran. With
        // no arguments, the earlier value is kept.
        super.onActivityCreated(savedInstanceState);
        Bundle arg = getArguments();
        if (arg == null) {
            return;
        }

        this.filterType = arg.getInt("filter_type", 6);
    }

    @Override
    public final void reloadData() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6a2d8f209a1b919503de54290fb05f3d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6a2d8f209a1b919503de54290fb05f3d", new Class[0], Void.TYPE);
        } else {
            // Discards collected server orders and restarts paging at page 1. The local DB list is
            // left untouched.
            reloadFromStart();
        }
    }

    @Override
    public final int getListType() {
        return 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "c5759bd8b76a5a10556b6d6351706622", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "c5759bd8b76a5a10556b6d6351706622", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The DB observer is registered on every view creation and removed in onDestroyView. These
        // two calls must stay paired so a recreated view does not add a second observer.
        View convertView = super.onCreateView(inflater, container, savedInstanceState);
        if (getArguments() != null) {
            this.filterType = getArguments().getInt("filter_type", 6);
        }
        registerDbObserver();
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "12dd6300f6032a06d0a1b88949ea3de7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "12dd6300f6032a06d0a1b88949ea3de7", new Class[0], Void.TYPE);
        } else {
            // The first query runs here, before onActivityCreated, so filterType is read from the
            // arguments above.
            queryOrders();
            // Set right after the query starts. If the query finishes first, reportOrdersLoaded
            // may overwrite this text.
            setEmptyText(getString(R.string.empty_logistics_order));
        }
        return convertView;
    }

    @Override
    public final void registerDbObserver() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "187f060b7756093373e5e8f0588c79f6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "187f060b7756093373e5e8f0588c79f6", new Class[0], Void.TYPE);
        } else {
            // From here on, any change that DbManager reports for Order re-runs queryOrders
            // through dbObserver.
            DbManager.getInstance().addObserver(Order.class, dbObserver);
        }
    }

    @Override
    public final void unregisterDbObserver() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6d1c3d7e3fd60eef0e00ca8c02f9b0da", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6d1c3d7e3fd60eef0e00ca8c02f9b0da", new Class[0], Void.TYPE);
        } else {
            DbManager.getInstance().removeObserver(Order.class, dbObserver);
        }
    }

    /**
     * Builds the union of preOrders and dbOrders. Duplicates collapse according to Order's equals
     * and hashCode, so an order that appears in both sources shows once. The returned list's order
     * comes from HashSet iteration and is unspecified, so callers sort it before display.
     */
    private List<Order> createDisplayOrderList() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f5c6e326fd77769959f84605ebfe58d6", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f5c6e326fd77769959f84605ebfe58d6", new Class[0], List.class);
        }
        // When equal orders appear in both lists, the set keeps the first one added, which is the
        // preOrders entry.
        Set<Order> orderSet = new HashSet<>();
        List<Order> displayOrderList = new ArrayList<>();
        if (!preOrders.isEmpty()) {
            orderSet.addAll(preOrders);
            if (AppContext.isDebug()) {
                AppLogger.logWithTag("OrderLogisticsFragment",
                        "createDisplayOrderList mPreOrders:{" + NewOrderFetcher.describeOrders(preOrders) +
                                "} mPreOrders.size = " + preOrders.size());
            }
        }
        if (dbOrders != null) {
            orderSet.addAll(dbOrders);
            if (AppContext.isDebug()) {
                AppLogger.logWithTag("OrderLogisticsFragment",
                        "createDisplayOrderList mDBOrderList:{" + NewOrderFetcher.describeOrders(dbOrders) +
                                "} mDBOrderList.size = " + dbOrders.size());
            }
        }
        if (AppContext.isDebug()) {
            AppLogger.logWithTag("OrderLogisticsFragment", "createDisplayOrderList displayOrderList:{" +
                    NewOrderFetcher.describeOrders(displayOrderList) + "}displayOrderList size = " + displayOrderList.size());
        }
        // A new list is returned on every call, so sorting it in place later never changes
        // preOrders or dbOrders.
        displayOrderList.addAll(orderSet);
        return displayOrderList;
    }

    /**
     * Sorts the given list in place by estimateArrivalTime, ascending, and returns that same list.
     * A null or empty input returns a new empty list instead. Example: arrival times 300, 100, 200
     * become 100, 200, 300.
     */
    private List<Order> sortByArrivalTime(List<Order> orderList) {
        if (PatchProxy.isSupport(new Object[]{orderList}, this, patchRedirect, false, "0ed7995f7c18ba8d3e71c55128a307dc", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{orderList}, this, patchRedirect, false, "0ed7995f7c18ba8d3e71c55128a307dc", new Class[]{List.class}, List.class);
        } else if (orderList == null || orderList.size() <= 0) {
            return new ArrayList();
        } else {
            Collections.sort(orderList, new Comparator<Order>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // java.util.Comparator
                public final int compare(Order o1, Order o2) {
                    if (PatchProxy.isSupport(new Object[]{o1, o2}, this, changeQuickRedirect, false, "a5012f921722f108585b0646a22b862b", 4611686018427387904L, new Class[]{Order.class, Order.class}, Integer.TYPE)) {
                        return ((Integer) PatchProxy.accessDispatch(new Object[]{o1, o2}, this, changeQuickRedirect, false, "a5012f921722f108585b0646a22b862b", new Class[]{Order.class, Order.class}, Integer.TYPE)).intValue();
                    }
                    // Fields are compared directly rather than subtracted, so large long values
                    // cannot overflow the result. Equal times return 0, and because
                    // Collections.sort is stable, ties keep their input order.
                    if (o1.estimateArrivalTime > o2.estimateArrivalTime) {
                        return 1;
                    }
                    if (o1.estimateArrivalTime != o2.estimateArrivalTime) {
                        return -1;
                    }
                    return 0;
                }
            });
            return orderList;
        }
    }

    /**
     * Called by DbManager on order-table changes. It re-runs the local query, which replaces
     * dbOrders when the result arrives.
     */
    private Observer dbObserver = new Observer() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // java.util.Observer
        public final void update(Observable observable, Object data) {
            if (PatchProxy.isSupport(new Object[]{observable, data}, this, changeQuickRedirect, false, "4e0dd99296956924d34d4835256a1c6e", 4611686018427387904L, new Class[]{Observable.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{observable, data}, this, changeQuickRedirect, false, "4e0dd99296956924d34d4835256a1c6e", new Class[]{Observable.class, Object.class}, Void.TYPE);
                return;
            }
            AppLogger.log("Receive order db change in OrderAcceptedFragment...");
            OrderLogisticsFragment.this.queryOrders();
        }
    };
    /**
     * Receives results of the token-0 query started in queryOrders. onDestroyView cancels that
     * token.
     */
    private DBAsyncQueryHandler queryHandler = new DBAsyncQueryHandler() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // com.sankuai.meituan.meituanwaimaibusiness.bean.db.DBAsyncQueryHandler
        public final void onQueryComplete(int token, ArrayList<Order> queryList) {
            if (PatchProxy.isSupport(new Object[]{new Integer(token), queryList}, this, changeQuickRedirect, false, "9e3bc2e465bfb25d518b6c8f08e8fe6f", 4611686018427387904L, new Class[]{Integer.TYPE, ArrayList.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(token), queryList}, this, changeQuickRedirect, false, "9e3bc2e465bfb25d518b6c8f08e8fe6f", new Class[]{Integer.TYPE, ArrayList.class}, Void.TYPE);
            } else if (getActivity() != null && adapter != null) {
                // The raw DB rows are reported once on their own. Then dbOrders is updated and the
                // merged list is reported. Each report replaces the adapter contents and clears
                // the loading flag.
                OrderLogisticsFragment.this.reportOrdersLoaded(queryList);
                OrderLogisticsFragment.this.dbOrders = queryList;
                OrderLogisticsFragment.this.reportOrdersLoaded(createDisplayOrderList());
            }
        }
    };
    private BroadcastReceiver logisticsReceiver;

    private void queryOrders() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "cbcc02ec8988ad30441c2f383f51f243", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "cbcc02ec8988ad30441c2f383f51f243", new Class[0], Void.TYPE);
            return;
        }
        // Records a page event with HertzMonitor under the class's simple name before every query,
        // whether triggered by view creation, a DB change or the time callback.
        HertzMonitor.getInstance().recordPage(getClass().getSimpleName(), 5);
        // buildQuery is called up to three times here. Each call builds a fresh query from the
        // current cutoff and filterType.
        if (buildQuery() != null) {
            this.queryHandler.startQueryForObj(0, Order.class, buildQuery().where, buildQuery().orderBy);
        }
    }

    @Override
    public final DBAsyncSql.Query buildQuery() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "07f37021cdc3300220c3e58054a1ca89", 4611686018427387904L, new Class[0], DBAsyncSql.Query.class)) {
            return (DBAsyncSql.Query) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "07f37021cdc3300220c3e58054a1ca89", new Class[0], DBAsyncSql.Query.class);
        }
        // The cutoff is read from OrderDbUtils on every call, so a re-query after onTimeChanged
        // uses an updated time bound.
        return DBAsyncSql.getOrderQuery(OrderDbUtils.getLogisticsCutoffSeconds(), this.filterType);
    }

    private void reloadFromStart() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "236d8fc98fc528dc65c28e0cdfb9f254", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "236d8fc98fc528dc65c28e0cdfb9f254", new Class[0], Void.TYPE);
            return;
        }
        // preOrders must be emptied before page 1 is requested, because onLoaded only appends.
        // Without the clear, a reload would keep orders the server no longer returns.
        this.preOrders.clear();
        this.pageIndex = 1;
        loadPage(this.pageIndex);
    }

    /**
     * Starts fetching page i. It does nothing if the fragment is detached or hidden, or if a
     * request is already running. Results arrive through the callback below.
     */
    private void loadPage(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, patchRedirect, false, "647e9adf5e3ea9f60483d97a984434e1", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, patchRedirect, false, "647e9adf5e3ea9f60483d97a984434e1", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (getActivity() == null || !isAdded() || !isVisible()) {
        } else {
            if (!this.loading) {
                this.loading = true;
                setEmptyText(getString(R.string.loading_data));
                showLoading(getString(R.string.loading_data));
                // syncTime and cursor from the previous response are sent back with the page
                // number, so paging continues from the server's last position.
                this.orderLoader.load(i, this.syncTime, this.cursor, new OrderLoader.OrderLoadCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderLoader.OrderLoadCallback
                    public final void onLoaded(int pageIndex, boolean hasMore, String cursor, long syncTime, List<Order> orderList) {
                        if (PatchProxy.isSupport(new Object[]{new Integer(pageIndex), new Byte(hasMore ? (byte) 1 : 0), cursor, new Long(syncTime), orderList}, this, changeQuickRedirect, false, "81e54f112f7e22cf36576288a3aea779", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.TYPE, String.class, Long.TYPE, List.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{new Integer(pageIndex), new Byte(hasMore ? (byte) 1 : 0), cursor, new Long(syncTime), orderList}, this, changeQuickRedirect, false, "81e54f112f7e22cf36576288a3aea779", new Class[]{Integer.TYPE, Boolean.TYPE, String.class, Long.TYPE, List.class}, Void.TYPE);
                            return;
                        }
                        // The server's page number overwrites the local one. This replaces any
                        // increment that onLoadMore made before the request.
                        OrderLogisticsFragment.this.pageIndex = pageIndex;
                        OrderLogisticsFragment.this.hasMore = hasMore;
                        OrderLogisticsFragment.this.syncTime = syncTime;
                        OrderLogisticsFragment.this.cursor = cursor;
                        // A null or empty page adds nothing, but the merged list is still reported
                        // below. That report clears the loading state and the refresh indicator.
                        if (!(orderList == null || orderList.isEmpty())) {
                            OrderLogisticsFragment.this.preOrders.addAll(orderList);
                        }
                        if (AppContext.isDebug()) {
                            AppLogger.log("sync preOrderlist:{" + NewOrderFetcher.describeOrders(OrderLogisticsFragment.this.preOrders) + "}");
                        }
                        OrderLogisticsFragment.this.reportOrdersLoaded(createDisplayOrderList());
                    }

                    @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderLoader.OrderLoadCallback
                    public final void onLoadComplete() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9cff7186c4f9b207463d5d4a192057fa", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9cff7186c4f9b207463d5d4a192057fa", new Class[0], Void.TYPE);
                        } else {
                            // Reports the merged list again after loading finishes, which also
                            // clears loading if onLoaded was not called.
                            OrderLogisticsFragment.this.reportOrdersLoaded(createDisplayOrderList());
                        }
                    }
                });
            }
        }
    }

    /**
     * Redraws from the current preOrders and dbOrders without hiding the loading view, changing
     * the empty text or touching the loading flag. The receiver uses it for single-order changes.
     */
    private void refreshAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "fd207e94f5bac6ad5086a34ed73a3076", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "fd207e94f5bac6ad5086a34ed73a3076", new Class[0], Void.TYPE);
        } else {
            ((BaseOrderAdapter) adapter).setOrders(sortByArrivalTime(createDisplayOrderList()));
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a816aca2f70562bf347051dcdc456f1f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a816aca2f70562bf347051dcdc456f1f", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "82612741fa9c86ae7e058001ddc7653d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "82612741fa9c86ae7e058001ddc7653d", new Class[0], Void.TYPE);
        } else {
            // The receiver is registered on each start and removed in onStop, so broadcasts are
            // heard only between these two calls.
            this.localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.ACTION_LOGISTICS_ORDER_CHANGED");
            this.localBroadcastManager.registerReceiver(this.logisticsReceiver, filter);
        }
        // Every return to the started state discards collected server orders and reloads from page
        // 1.
        reloadFromStart();
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f23f7df17a1d0839ff2116ec9098faa2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f23f7df17a1d0839ff2116ec9098faa2", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        if (this.localBroadcastManager != null) {
            this.localBroadcastManager.unregisterReceiver(this.logisticsReceiver);
        }
    }

    @Override
    public final void onPullRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3deaa731d5d6fdfdcf266ee7716b6e4f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3deaa731d5d6fdfdcf266ee7716b6e4f", new Class[0], Void.TYPE);
            return;
        }
        super.onPullRefresh();
        // The reload goes through loadPage, so a pull made while a request is running clears
        // preOrders but starts no new request.
        reloadFromStart();
        EventTracker.track("30000176", "sync_order_logistics");
    }

    @Override
    public final void onLoadMore() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d68f7d10fcc819940a2988816c992cbd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d68f7d10fcc819940a2988816c992cbd", new Class[0], Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3855a1b2316ef67e2c42260d6ce990ac", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3855a1b2316ef67e2c42260d6ce990ac", new Class[0], Void.TYPE);
            return;
        } else if (this.hasMore) {
            this.pageIndex++;
            loadPage(this.pageIndex);
        } else {
            finishRefresh();
            ToastUtils.show(getContext(), "已是最新数据");
        }
        EventTracker.track("30000177", "load_more_order_logistics");
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "61b0206fb4a8b06b03cc92bdef24ed1e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "61b0206fb4a8b06b03cc92bdef24ed1e", new Class[0], Void.TYPE);
            return;
        }
        // Order matters: the observer is removed first so no new query starts. Then the page
        // request and the pending token-0 DB query are cancelled before the base view is torn
        // down.
        unregisterDbObserver();
        this.orderLoader.cancel();
        this.queryHandler.cancelOperation(0);
        super.onDestroyView();
    }

    @Override
    public final void onTimeChanged() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ed147401950123edc8b6216139e46952", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ed147401950123edc8b6216139e46952", new Class[0], Void.TYPE);
        } else {
            // Only the local query runs again. Server pages in preOrders are not reloaded.
            queryOrders();
        }
    }

    @Override
    public final void onLoadError() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "55d331570fad8bc530e395533d8f0a8f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "55d331570fad8bc530e395533d8f0a8f", new Class[0], Void.TYPE);
            return;
        }
        // Shows the error text and frees the loading flag so a later pull or load-more can start a
        // new request. The current adapter contents are left as they are.
        setEmptyText(getString(R.string.empty_data_error));
        this.loading = false;
    }

    @Override
    public final void reportOrdersLoaded(List<Order> orderList) {
        if (PatchProxy.isSupport(new Object[]{orderList}, this, patchRedirect, false, "eda3d0103b100f7c371c3abbda58e58c", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderList}, this, patchRedirect, false, "eda3d0103b100f7c371c3abbda58e58c", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Common exit for both the server and DB paths. It hides the loading view, shows the
        // sorted list, sets the empty text for an empty list, stops the refresh indicator and
        // clears loading.
        super.reportOrdersLoaded(orderList);
        hideLoading();
        ((BaseOrderAdapter) adapter).setOrders(sortByArrivalTime(orderList));
        // A null list still reaches the adapter as a new empty list from sortByArrivalTime. The
        // logistics empty text is set only for a non-null empty list.
        if (orderList != null && orderList.size() == 0) {
            setEmptyText(getString(R.string.empty_logistics_order));
        }
        updateEmptyView();
        finishRefresh();
        this.loading = false;
    }
}

/*
 * Presents the in-delivery order list one page at a time, combining orders fetched through
 * UndeliverOrdersUseCase with orders handed in through onOrdersLoaded. onPagingLoadResult decides
 * whether to start a network request or fall back to loadPage. requestOrders sends the stored
 * cursor and keyword and stores the ones each result returns, so every request continues where the
 * previous one ended. Both sources feed mergeOrders, which deduplicates, sorts and publishes the
 * list to orderData. Most methods first ask PatchProxy whether to dispatch elsewhere and, if so,
 * return without running their own body.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import android.content.Context;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.workbench2.common.OrderQueries;
import com.sankuai.meituan.retail.workbench2.usecase.UndeliverOrdersUseCase;
import com.sankuai.meituan.meituanwaimaibusiness.bean.order.OrderDbUtils;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 配送中订单
 */
public final class LogisticsOrderPresenter extends BasePagingPresenter<FragmentContract.FragmentView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Rows per page passed to the local time query in getQuery; the constructor sets it to 6.
     */
    public int pageSize;

    /**
     * Mask order id sent with each request and replaced by the one the result returns; starts
     * empty.
     */
    public String keyword;

    /**
     * Last-delivery-time cursor, paged the same way as keyword; it stays 0 until a result arrives.
     */
    public long cursor;

    /**
     * Orders accumulated across fetched pages: each non-empty result appends to it, and a REFRESH
     * load clears it.
     */
    public List<Order> loadedOrders;

    /**
     * Orders supplied by onOrdersLoaded; each call replaces the whole list, and mergeOrders skips
     * it when null.
     */
    public List<Order> extraOrders;

    /**
     * True from the start of requestOrders until its callback handles a result or completes; while
     * set, onPagingLoadResult uses loadPage instead of starting another request.
     */
    public boolean loading;

    @Nullable
    public OrderChangeReceiver2 orderChangeReceiver;

    static {
        Paladin.record(7958269248801199418L);
    }

    public LogisticsOrderPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6231b655b626926b8b3c304e0f78d9e6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6231b655b626926b8b3c304e0f78d9e6");
            return;
        }
        pageSize = 6;
        keyword = "";
        loadedOrders = new ArrayList<>();
        extraOrders = new ArrayList<>();
    }

    private void setPageSize(final int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Reports whether loading may proceed: the view's active state when a view is attached,
     * otherwise true.
     */
    private boolean initLoader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "95d024bc3c9b58c65ae3677c32f6c748", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "95d024bc3c9b58c65ae3677c32f6c748");
        }
        if (view != null) {
            return view.isActive();
        }
        return true;
    }

    /**
     * Listens for the logistics-order-changed local broadcast, creating the receiver once and
     * reusing it on later calls; a null context does nothing.
     */
    private void registerOrderReceiver(@Nullable final Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "4aa51feb09a523c815dfc0b1b5ee912a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "4aa51feb09a523c815dfc0b1b5ee912a");
            return;
        }
        if (context == null) {
            return;
        }
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        if (orderChangeReceiver == null) {
            orderChangeReceiver = new OrderChangeReceiver2(this);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.ACTION_LOGISTICS_ORDER_CHANGED");
        localBroadcastManager.registerReceiver(orderChangeReceiver, filter);
    }

    /**
     * Does nothing when the context is null or no receiver was ever created; the receiver object
     * is kept, so a later registration reuses it.
     */
    private void unregisterOrderReceiver(final Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "66d34e36d9571be3d983cd809c0bf73e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "66d34e36d9571be3d983cd809c0bf73e");
            return;
        }
        if (context == null) {
            return;
        }
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(context);
        if (orderChangeReceiver != null) {
            instance.unregisterReceiver(orderChangeReceiver);
        }
    }

    @Override
    @Nullable
    public final OrderQueries.OrderQuery getQuery() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7a47892a5b20ee42b65059d81669a75f", 4611686018427387904L)) {
            return (OrderQueries.OrderQuery) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7a47892a5b20ee42b65059d81669a75f");
        }
        // Local query for the paging loader, built from the logistics cutoff seconds in
        // OrderDbUtils and pageSize.
        return OrderQueries.timeQuery(OrderDbUtils.getLogisticsCutoffSeconds(), pageSize);
    }

    @Override
    public final void onPagingLoadResult(final int rOrderId, final PagingLoader.PagingLoadType type, boolean useLoaderRefresh) {
        if (PatchProxy.isSupport(new Object[]{rOrderId, type, Byte.valueOf((byte) (useLoaderRefresh ? 1 : 0))}, this, changeQuickRedirect, false, "72867546ac6fbb49a2fbf3df66267dc1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{rOrderId, type, new Byte((byte) (useLoaderRefresh ? 1 : 0))}, this, changeQuickRedirect, false, "72867546ac6fbb49a2fbf3df66267dc1");
            return;
        }
        // REFRESH discards accumulated pages before resubscribing; RELOAD resubscribes but keeps
        // them, so fetched pages add to the existing list.
        if (type == PagingLoader.PagingLoadType.REFRESH) {
            loadedOrders.clear();
            subscribeData();
        }
        if (type == PagingLoader.PagingLoadType.RELOAD) {
            subscribeData();
        }
        // A network request starts only when none is in flight and the fragment is added and
        // visible; otherwise loadPage alone serves the page.
        if (!loading && view.isAdded() && view.isVisible()) {
            requestOrders(rOrderId, type);
            return;
        }
        loadPage(type, false);
    }

    private void requestOrders(final int rOrderId, final PagingLoader.PagingLoadType type) {
        if (PatchProxy.isSupport(new Object[]{rOrderId, type}, this, changeQuickRedirect, false, "bf6091091aacd7e73ff2c8204d157068", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{rOrderId, type}, this, changeQuickRedirect, false, "bf6091091aacd7e73ff2c8204d157068");
            return;
        }
        loading = true;
        UndeliverOrdersUseCase.UndeliverOrdersQuery query =
            new UndeliverOrdersUseCase.UndeliverOrdersQuery();
        query.lastDeliverTime = cursor;
        // The loader's first argument travels as the page number; the result's pageNum is what
        // goes back to pagingLoader.
        query.pageNum = rOrderId;
        query.maskOrderId = keyword;
        UndeliverOrdersUseCase useCase = new UndeliverOrdersUseCase(view.getTitle());
        PresenterManager.getInstance().attach(useCase, query, new ModelCallback<UndeliverOrdersUseCase.UndeliverOrdersResult>(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void handleResult(@NonNull final UndeliverOrdersUseCase.UndeliverOrdersResult result) {
                if (PatchProxy.isSupport(new Object[] {result}, this, changeQuickRedirect, false, "d742846fc8b5b33e374016b3610cb37a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[] {result}, this, changeQuickRedirect, false, "d742846fc8b5b33e374016b3610cb37a");
                    return;
                }
                UndeliverOrdersUseCase.UndeliverOrdersResult res = result;
                // Storing the returned keyword and cursor makes the next request fetch the
                // following page rather than repeat this one.
                keyword = res.maskOrderId;
                cursor = res.lastDeliverTime;
                if (CollectionUtil.isEmpty(res.orders) == false) {
                    loadedOrders.addAll(res.orders);
                }
                mergeOrders();
                loading = false;
                // When PatchProxy accepts these arguments against the base class's redirect, the
                // finish call goes through it; otherwise pagingLoader learns that the load
                // succeeded, whether more pages exist, and the page number.
                Object[] finishArgs = new Object[]{type, Byte.valueOf((byte) 1), Byte.valueOf((byte) (res.hasMore ? 1 : 0)), res.pageNum};
                if (PatchProxy.isSupport(finishArgs, LogisticsOrderPresenter.this, BasePagingPresenter.changeQuickRedirect, false, "81630cb250e3763aef057672e4ffa571", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(finishArgs, LogisticsOrderPresenter.this, BasePagingPresenter.changeQuickRedirect, false, "81630cb250e3763aef057672e4ffa571");
                } else {
                    pagingLoader.onLoadFinished(type, true, res.hasMore, res.pageNum);
                }
                loadingState.setValue(res.hasMore);
            }

            @Override
            public void handleComplete() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fbfbf8148a850530064a1e89610549db", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fbfbf8148a850530064a1e89610549db");
                    return;
                }
                // Republishes what is already held and releases loading so that a later load can
                // request again; loadPage then serves the page.
                mergeOrders();
                loading = false;
                loadPage(type, false);
            }
        });
    }

    @Override
    public final void onOrdersLoaded(final ArrayList<Order> orders) {
        if (PatchProxy.isSupport(new Object[]{orders}, this, changeQuickRedirect, false, "d807a721c437d28d7513d4f0401e66b6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{orders}, this, changeQuickRedirect, false, "d807a721c437d28d7513d4f0401e66b6");
            return;
        }
        // The adapter is refreshed before the merged list is published.
        extraOrders = orders;
        orderAdapter.onRefresh();
        mergeOrders();
    }

    // 合并已加载订单与额外订单，按预计送达时间升序发布
    public final void mergeOrders() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0be3d4ecc2351f94b4782e30d29c25e6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0be3d4ecc2351f94b4782e30d29c25e6");
            return;
        }
        // Entries that Order's equals and hashCode treat as the same collapse, so an order present
        // in both lists appears once.
        Set<Order> orderSet = new HashSet<>();
        if (loadedOrders.isEmpty() == false) {
            orderSet.addAll(loadedOrders);
        }
        if (extraOrders != null) {
            orderSet.addAll(extraOrders);
        }
        List<Order> currentOrders = new ArrayList<>(orderSet);
        // Sorts ascending by estimateArrivalTime, so arrival times 300, 100 and 200 come out as
        // 100, 200, 300; orders with equal times keep the HashSet's undefined order.
        Collections.sort(currentOrders, new Comparator<Order>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int compare(Order o1, Order o2) {
                if (o1.estimateArrivalTime > o2.estimateArrivalTime) {
                    return 1;
                } else if (o1.estimateArrivalTime == o2.estimateArrivalTime) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
        
        orderData.setValue(currentOrders);
    }
}

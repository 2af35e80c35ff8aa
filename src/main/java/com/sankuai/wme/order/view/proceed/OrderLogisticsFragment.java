/*
 * Lists platform-delivery orders from OrderDataManager's logistics query, sorted by estimated
 * arrival time, on top of BaseDBOrderFragment. While the fragment is started, a local broadcast
 * receiver is registered. A logistics-order-changed broadcast clears the OrderStore cache and
 * reloads the first page. Registration happens in onStart through getOrderCacheKey and is undone
 * in onStop, so updates are only taken between those two calls. The flag overrides turn on
 * pull-to-refresh and the empty view and turn off search.
 */
package com.sankuai.wme.order.view.proceed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.data.OrderDataManager;
import com.sankuai.wme.order.view.base.BaseDBOrderFragment;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.OrderStore;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;

/**
 * 平台配送
 */

public class OrderLogisticsFragment extends BaseDBOrderFragment {
    public static ChangeQuickRedirect patchRedirect;
    public static final String filterTypeKey = "filter_type";
    /**
     * Assigned on each onStart and kept so that onStop can unregister the receiver.
     */
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Created once in the constructor, so the same instance is registered on every onStart and
     * removed on every onStop.
     */
    private BroadcastReceiver orderChangedReceiver;

    static {
        b.a("749d19a82e774419b384b79ad3fef767");
    }

    public OrderLogisticsFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "77feda5e6126b21c4c94b2e255a80ca4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "77feda5e6126b21c4c94b2e255a80ca4");
        } else {
            orderChangedReceiver = new BroadcastReceiver() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onReceive(Context context, Intent intent) {
                    if (PatchProxy.isSupport(new Object[]{context, intent}, this, patchRedirect, false, "1fe24583412111144d72b996c556ca65", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{context, intent}, this, patchRedirect, false, "1fe24583412111144d72b996c556ca65");
                    } else {
                        // Clears the whole OrderStore cache, not only this list's orders, before
                        // paging restarts from the first page.
                        OrderStore.getInstance().getCache().clear();
                        reloadData(OrderLogisticsFragment.this);
                    }

                }
            };
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "22c6da8a4f5071fedcd586d658a9bc42", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "22c6da8a4f5071fedcd586d658a9bc42");
        } else {
            super.onViewCreated(view, savedInstanceState);
            // Runs after super.onViewCreated and sets the empty view to the logistics image and
            // text.
            setEmptyView(b.a(R.drawable.ic_order_empty_two), getString(R.string.empty_logistics_order));
        }
    }

    @Override
    public final Observable<List<Order>> getOrderObservable() {
        // Unless patched, the orders come from OrderDataManager.getLogisticsOrders.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c9b814d49fedb2598bdc034d391979f8", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c9b814d49fedb2598bdc034d391979f8") : OrderDataManager.getInstance().getLogisticsOrders();
    }

    @Override
    public final void processOrders(List<Order> orderList) {
        if (PatchProxy.isSupport(new Object[]{orderList}, this, patchRedirect, false, "1302b0fea6a5fa278d4ac55ac4fbbc49", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{orderList}, this, patchRedirect, false, "1302b0fea6a5fa278d4ac55ac4fbbc49");
        } else {
            // Sorts the given list in place and returns nothing, so the caller's own list is
            // reordered. Collections.sort is stable, so orders with equal estimateArrivalTime keep
            // their incoming order.
            Collections.sort(orderList, new Comparator<Order>() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public int compare(Order order1, Order order2) {
                    if (PatchProxy.isSupport(new Object[]{order1, order2}, this, patchRedirect, false, "8880658311e72762f5edc186a3d1ef53", 4611686018427387904L)) {
                        return ((Integer) PatchProxy.accessDispatch(new Object[]{order1, order2}, this, patchRedirect, false, "8880658311e72762f5edc186a3d1ef53")).intValue();
                    } else {
                        // Ascending by estimated arrival, so times 300, 100 and 200 come out as
                        // 100, 200, 300. Long.compare avoids the overflow that subtracting two
                        // longs and casting the result to int could give.
                        return Long.compare(order1.estimateArrivalTime, order2.estimateArrivalTime);
                    }

                }
            });
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3ae8996ce689ffb4b314e8e23c695110", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3ae8996ce689ffb4b314e8e23c695110");
        } else {
            super.onStart();
            // Registers the change receiver each time the fragment starts, and onStop removes it
            // again.
            getOrderCacheKey();
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0c4501e67c8c6db32ca73e3fcc8b40b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0c4501e67c8c6db32ca73e3fcc8b40b9");
        } else {
            super.onStop();
            // Null only if no onStart has run, in which case nothing was registered and there is
            // nothing to remove.
            if (localBroadcastManager != null) {
                localBroadcastManager.unregisterReceiver(orderChangedReceiver);
            }
        }
    }

    /**
     * Reads no key. It obtains the activity's LocalBroadcastManager, keeps it in the field and
     * registers orderChangedReceiver for the logistics-order-changed action.
     */
    private void getOrderCacheKey() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4cb3d3d20b9b26de05e2c5ae431a886c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4cb3d3d20b9b26de05e2c5ae431a886c");
        } else {
            localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.sankuai.meituan.meituanwaimaibusiness.ACTION_LOGISTICS_ORDER_CHANGED");
            localBroadcastManager.registerReceiver(orderChangedReceiver, intentFilter);
        }
    }

    /**
     * Static helper called by the receiver that restarts loading from the first page of the given
     * fragment.
     */
    public static void reloadData(OrderLogisticsFragment orderLogisticsFragment) {
        orderLogisticsFragment.loadFirstPage();
    }

    @Nullable
    @Override
    public final String getPageCid() {
        return "c_waimai_e_wky6n622";
    }

    @Override
    public final boolean isPullRefreshEnabled() {
        return true;
    }

    @Override
    public final boolean isEmptyViewEnabled() {
        return true;
    }

    @Override
    public final boolean isSearchable() {
        return false;
    }

    @Override
    public final int getPageType() {
        return 4;
    }
}

/*
 * Pages through locally synced orders. The paging loader reports a refresh or a load-more, the
 * presenter adjusts pageIndex, and if the view still has a context it runs the shared
 * OrderSyncUseCase, whose LoadCallback calls loadPage back. getQuery builds a filter and a row
 * limit that grows with pageIndex. onOrdersLoaded strips null and food-done orders before
 * publishing the list and its size. The use case is built once on the first attach, and attached
 * views must implement PresenterViewContract.ScopedView.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.workbench2.common.OrderQueries.OrderQuery;
import com.sankuai.meituan.retail.workbench2.common.PagedListView;
import com.sankuai.meituan.retail.workbench2.usecase.OrderSyncUseCase;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.ArrayList;
import java.util.Iterator;

public final class OrderPagingPresenter extends BasePagingPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created on the first attach from the view's title and kept for later attaches.
     */
    public OrderSyncUseCase orderUseCase;
    /**
     * A 1-based page counter: REFRESH sets it to 1 and LOAD_MORE adds one.
     */
    public int pageIndex;
    /**
     * Cleared when a first-page query is built, and set to the filtered list size after each load.
     */
    public int totalCount;

    static {
        Paladin.record(-8332652343563949334L);
    }

    public OrderPagingPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0358d1777c0283778407cf4b4f37c94e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0358d1777c0283778407cf4b4f37c94e");
            return;
        }
        this.pageIndex = 1;
    }

    @Override
    public final void attachView(ViewHost viewHost, @Nullable Bundle bundle) {
        // Both attachView overloads cast the view to ScopedView, so a view that does not implement
        // it fails with ClassCastException.
        initUseCase((PresenterViewContract.ScopedView) viewHost, bundle);
    }

    @Override
    public final void attachView(PagedListView pagedListView, @Nullable Bundle bundle) {
        initUseCase((PresenterViewContract.ScopedView) pagedListView, bundle);
    }

    private void initUseCase(PresenterViewContract.ScopedView scopedView, @Nullable Bundle bundle) {
        Object[] objArr = {scopedView, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b4fe250128a6c1da68e610f87b8bb67f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b4fe250128a6c1da68e610f87b8bb67f");
            return;
        }
        super.attachView(scopedView, bundle);
        // The null check keeps one use case across re-attaches instead of building a new one for
        // each view.
        if (this.orderUseCase == null) {
            this.orderUseCase = new OrderSyncUseCase(scopedView.getTitle());
        }
    }

    private void cancelSync() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "efcb3e6a2c7bdfb0b8a297f43b0ee77d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "efcb3e6a2c7bdfb0b8a297f43b0ee77d");
            return;
        }
        OrderSyncUseCase orderSyncUseCase = this.orderUseCase;
        if (orderSyncUseCase != null) {
            orderSyncUseCase.getRequest();
        }
    }

    @Override
    @Nullable
    public final OrderQuery getQuery() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8a047dacac78a56b50d41a1169fb0c75", 4611686018427387904L)) {
            return (OrderQuery) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8a047dacac78a56b50d41a1169fb0c75");
        }
        // The where clause keeps orders with pay_status 3, order_status 4 and logistics_status
        // below 20, joined with " and " in that order.
        OrderQuery orderQuery = new OrderQuery();
        orderQuery.where = "pay_status = 3";
        orderQuery.where += " and order_status = 4";
        orderQuery.where += " and logistics_status < 20";
        // Building the first-page query also clears totalCount, so a refresh starts its count from
        // zero.
        if (this.pageIndex == 1) {
            this.totalCount = 0;
        }
        // The limit covers every page so far, not just one page. For example, pageIndex 3 gives
        // "order_num desc limit 60", so each load returns up to 60 rows, highest order_num first.
        orderQuery.orderBy = " order_num desc limit " + (this.pageIndex * 20);
        return orderQuery;
    }

    @Override
    public final void onPagingLoadResult(int i, PagingLoader.PagingLoadType pagingLoadType, boolean z) {
        Object[] objArr = {Integer.valueOf(i), pagingLoadType, Byte.valueOf(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "40fab2d4b22e877f1f44f226adc0fd0e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "40fab2d4b22e877f1f44f226adc0fd0e");
            return;
        }
        // Any other load type leaves pageIndex unchanged.
        if (pagingLoadType == PagingLoader.PagingLoadType.REFRESH) {
            this.pageIndex = 1;
        } else if (pagingLoadType == PagingLoader.PagingLoadType.LOAD_MORE) {
            this.pageIndex++;
        }
        // subscribeData runs on every load, before the context check.
        subscribeData();
        // The sync starts only while the view has a context, but the page counter has already
        // moved either way.
        if (((PresenterViewContract.ScopedView) this.view).getContext() != null) {
            loadOrders(pagingLoadType);
        }
    }

    @Override
    public final void onOrdersLoaded(ArrayList arrayList) {
        Object[] objArr = {arrayList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "95efc7385ae249ccf692340d0c2c2711", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "95efc7385ae249ccf692340d0c2c2711");
            return;
        }
        // Removal goes through the iterator so the list can change while it is walked. For
        // example, three orders where the second is food-done leave two, and totalCount becomes 2.
        if (!CollectionUtils2.isEmpty(arrayList)) {
            Iterator<Order> it = arrayList.iterator();
            while (it.hasNext()) {
                Order next = it.next();
                if (isOrderDone(next)) {
                    it.remove();
                }
            }
        }
        this.orderData.setValue(arrayList);
        int size = com.sankuai.meituan.retail.common.util.CollectionUtils2.getSize(arrayList);
        this.loadingState.setValue(true);
        // totalCount is the count after filtering, not the number of rows the query returned.
        this.totalCount = size;
    }

    private boolean isOrderDone(Order order) {
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "73ce34577f8155e4c49a1759843be02a", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "73ce34577f8155e4c49a1759843be02a")).booleanValue();
        } else if (order == null) {
            return true;
        } else {
            // An order without foodDoneInfo counts as not done and stays in the list.
            return order.foodDoneInfo != null && order.foodDoneInfo.isfoodDone();
        }
    }

    private void loadOrders(PagingLoader.PagingLoadType pagingLoadType) {
        Object[] objArr = {pagingLoadType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "18a31627553ce9cfebab1f50d16b12c7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "18a31627553ce9cfebab1f50d16b12c7");
        } else {
            // Each load gets a new LoadCallback that carries this call's load type, so the later
            // loadPage call knows whether it finishes a refresh or a load-more.
            PresenterManager.getInstance().attach(this.orderUseCase, new LoadCallback(this, this, pagingLoadType));
        }
    }
}

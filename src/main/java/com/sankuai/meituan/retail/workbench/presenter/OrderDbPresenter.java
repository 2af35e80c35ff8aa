package com.sankuai.meituan.retail.workbench.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.arch.mvp.ValueBox;
import com.sankuai.meituan.retail.workbench2.OrderListLoader;
import com.sankuai.meituan.retail.workbench2.common.OrderQueries;
import com.sankuai.meituan.retail.workbench2.usecase.OrderSyncUseCase;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ObjectIdentity;

import java.util.ArrayList;

/**
 * Base of the order list pages whose orders come from the local order table: every load first syncs the
 * orders from the server (sync; by default the newer workbench's OrderSyncUseCase), then reads the page's
 * query (getQuery, 20 orders a page, pageIndex from 1) with the newer workbench's OrderListLoader, as the
 * newer workbench's paging presenters do.
 */
public abstract class OrderDbPresenter extends RetailOrderPresenter {

    protected int pageIndex = 1;
    private final OrderListLoader listLoader = new OrderListLoader();
    private OrderSyncUseCase syncUseCase;

    /** The page's query for the current pageIndex. */
    @Nullable
    protected abstract OrderQueries.OrderQuery getQuery();

    /** The loaded orders before they are shown; pages may filter them. */
    protected ArrayList<Order> filterOrders(ArrayList<Order> orders) {
        return orders;
    }

    @Override
    public void refresh() {
        pageIndex = 1;
        syncThenQuery(PagingLoader.PagingLoadType.REFRESH);
    }

    @Override
    public void reload() {
        syncThenQuery(PagingLoader.PagingLoadType.RELOAD);
    }

    @Override
    public void load(boolean isLoading) {
        syncThenQuery(PagingLoader.PagingLoadType.RELOAD);
    }

    @Override
    public void loadMore() {
        pageIndex++;
        syncThenQuery(PagingLoader.PagingLoadType.LOAD_MORE);
    }

    /** Stops a running sync. */
    public void detach() {
        if (syncUseCase != null) {
            syncUseCase.getRequest();
        }
    }

    private void syncThenQuery(PagingLoader.PagingLoadType loadType) {
        sync(loadType);
    }

    /** Brings the page's orders from the server into the order table, then calls query(loadType). */
    protected void sync(final PagingLoader.PagingLoadType loadType) {
        if (syncUseCase == null) {
            syncUseCase = new OrderSyncUseCase(ObjectIdentity.identityOf((Fragment) view));
        }
        PresenterManager.getInstance().attach(syncUseCase, new ModelCallback(this) {
            @Override
            public void handleResult(@NonNull Object state) {
            }

            @Override
            public void handleComplete() {
                query(loadType);
            }
        });
    }

    protected final void query(final PagingLoader.PagingLoadType loadType) {
        PresenterManager.getInstance().attach(listLoader, getQuery(), new ModelCallback<ValueBox<ArrayList<Order>>>(this) {
            @Override
            public void handleResult(@NonNull ValueBox<ArrayList<Order>> result) {
                orderList.setValue(filterOrders(result.value));
            }

            @Override
            public void handleComplete() {
                finishLoad(loadType);
            }
        });
    }
}

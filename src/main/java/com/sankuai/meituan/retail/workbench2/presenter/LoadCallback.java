/*
 * Relays the outcome of an order sync run back to OrderPagingPresenter. A delivered sync state and
 * the run's completion each call presenter.loadPage with the load type captured at construction:
 * true for a result and false for completion. The contents of the sync state are never read.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.workbench2.usecase.OrderSyncUseCase;
import com.sankuai.wme.fragment.page.PagingLoader;

public final class LoadCallback extends ModelCallback<OrderSyncUseCase.OrderSyncState> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the load type of the request that created the callback, so a refresh and a load-more
     * that report back stay distinct.
     */
    public final PagingLoader.PagingLoadType loadType;
    public final OrderPagingPresenter presenter;

    public LoadCallback(OrderPagingPresenter orderPagingPresenter, BasePresenter2 basePresenter2, PagingLoader.PagingLoadType pagingLoadType) {
        super(basePresenter2);
        this.presenter = orderPagingPresenter;
        this.loadType = pagingLoadType;
    }

    @Override
    public final void handleResult(@NonNull OrderSyncUseCase.OrderSyncState orderSyncState) {
        this.presenter.loadPage(this.loadType, true);
    }

    private void handleSyncState(@NonNull OrderSyncUseCase.OrderSyncState orderSyncState) {
        this.presenter.loadPage(this.loadType, true);
    }

    @Override
    public final void handleComplete() {
        this.presenter.loadPage(this.loadType, false);
    }
}

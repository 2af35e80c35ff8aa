/*
 * Turns the order sync use case's outcome into a page load on the presenter, using the load type
 * fixed when the callback was built. A result loads the page with true, and completion loads it
 * with false.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.workbench2.usecase.OrderSyncUseCase;
import com.sankuai.wme.fragment.page.PagingLoader;

final class PagingLoadCallback extends ModelCallback<OrderSyncUseCase.OrderSyncState> {

    private final PagingLoader.PagingLoadType type;
    private final OrderListPresenter5 presenter;

    /**
     * The first presenter receives the page loads; the second is handed to the base callback.
     */
    public PagingLoadCallback(OrderListPresenter5 presenter, BasePresenter2 presenter1, PagingLoader.PagingLoadType loadType) {
        super(presenter1);
        this.presenter = presenter;
        this.type = loadType;
    }

    @Override
    public final void handleResult(@NonNull OrderSyncUseCase.OrderSyncState result) {
        onSynced(result);
    }

    private void onSynced(@NonNull OrderSyncUseCase.OrderSyncState result) {
        // The sync state's content is not read; only the fact that a result arrived decides the
        // true flag.
        presenter.loadPage(type, true);
    }

    @Override
    public final void handleComplete() {
        // Completion loads the same page again, this time with false.
        presenter.loadPage(type, false);
    }
}

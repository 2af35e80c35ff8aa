/*
 * Reports the outcome of a page-load request back to a WorkbenchListPresenter: a delivered result
 * calls loadPage with true for the stored load type, and completion calls it with false.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.workbench2.usecase.OrderSyncUseCase;
import com.sankuai.wme.fragment.page.PagingLoader;

public final class ListLoadCallback extends ModelCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor; both callbacks pass it unchanged to loadPage, so the presenter
     * settles the same page type it asked for.
     */
    public final PagingLoader.PagingLoadType loadType;
    public final WorkbenchListPresenter presenter;

    public ListLoadCallback(WorkbenchListPresenter workbenchListPresenter, BasePresenter2 host, PagingLoader.PagingLoadType pagingLoadType) {
        super(host);
        this.presenter = workbenchListPresenter;
        this.loadType = pagingLoadType;
    }

    @Override
    public final void handleResult(@NonNull Object obj) {
        // The cast still checks the type, so a result that is not an OrderSyncState throws
        // ClassCastException.
        OrderSyncUseCase.OrderSyncState result = (OrderSyncUseCase.OrderSyncState) obj;
        // The result is not read. Any handleResult reports a successful load.
        this.presenter.loadPage(this.loadType, true);
    }

    private void onLoaded(@NonNull OrderSyncUseCase.OrderSyncState result) {
        this.presenter.loadPage(this.loadType, true);
    }

    @Override
    public final void handleComplete() {
        // Completion reports the stored load type as not successful.
        this.presenter.loadPage(this.loadType, false);
    }
}

package com.sankuai.meituan.retail.workbench2.presenter;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.arch.mvp.BaseSubscriber;
import com.sankuai.meituan.retail.common.arch.mvp.SubscriptionHost;
import com.sankuai.meituan.retail.workbench2.usecase.SummaryUseCase;
import com.sankuai.wme.fragment.page.PagingLoader;

/**
 * Subscriber that turns the summary response into a page-load outcome. The load type is fixed when
 * the callback is constructed.
 */
public final class ListLoadCallback extends BaseSubscriber {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PagingLoader.PagingLoadType loadType;
    public final WorkbenchListPresenter presenter;

    public ListLoadCallback(WorkbenchListPresenter workbenchListPresenter, SubscriptionHost host, PagingLoader.PagingLoadType pagingLoadType) {
        super(host);
        this.presenter = workbenchListPresenter;
        this.loadType = pagingLoadType;
    }

    @Override
    public final void onNext(@NonNull Object obj) {
        SummaryUseCase.Result result = (SummaryUseCase.Result) obj;
        // The result is not read. Any onNext reports a successful load.
        this.presenter.loadPage(this.loadType, true);
    }

    private void onLoaded(@NonNull SummaryUseCase.Result result) {
        this.presenter.loadPage(this.loadType, true);
    }

    @Override
    public final void handleComplete() {
        // This path reports the same load type as unsuccessful.
        this.presenter.loadPage(this.loadType, false);
    }
}

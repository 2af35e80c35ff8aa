/*
 * Drives the workbench list whose query is OrderQueries.closedOrdersQuery. Binding a WorkbenchView
 * creates a PagingPollUseCase and an OrderSyncUseCase from the view's title, once each. Page loads
 * attach the poll use case through PresenterManager and settle the page with loadPage, reloadData
 * runs the sync use case with a ListLoadCallback, and autoOrder runs a fresh AutoAcceptUseCase
 * whose SummaryCallback updates the summary. destroy unsubscribes the pending poll. Each method
 * first lets PatchProxy take the call and skips its own body when it does.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.workbench2.common.OrderQueries;
import com.sankuai.meituan.retail.workbench2.common.PagedListView;
import com.sankuai.meituan.retail.workbench2.usecase.AutoAcceptUseCase;
import com.sankuai.meituan.retail.workbench2.usecase.OrderSyncUseCase;
import com.sankuai.meituan.retail.workbench2.usecase.PagingPollUseCase;
import com.sankuai.wme.fragment.page.PagingLoader;

import java.util.ArrayList;

public final class WorkbenchListPresenter extends BasePagingPresenter implements WorkbenchListContract.ListView2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in bindView only while null, so binding again keeps the first instance and its
     * title; destroy unsubscribes its subscription.
     */
    public PagingPollUseCase listUseCase;
    /**
     * Also created once in bindView; reloadData attaches it and destroy calls getRequest on it.
     */
    public OrderSyncUseCase summaryUseCase;

    static {
        // Registers this class with Paladin when the class is loaded.
        Paladin.record(5739115723346327717L);
    }

    @Override
    public final void attachView(ViewHost mvpView, @Nullable Bundle bundle) {
        // Both attach overloads go through bindView; a view that is not a WorkbenchView throws
        // ClassCastException here, before anything is bound.
        bindView((WorkbenchListContract.WorkbenchView) mvpView, bundle);
    }

    @Override
    public final void attachView(PagedListView pageView, @Nullable Bundle bundle) {
        bindView((WorkbenchListContract.WorkbenchView) pageView, bundle);
    }

    public WorkbenchListPresenter() {
        // Passes true to BasePagingPresenter; the rest of the constructor holds only the
        // PatchProxy check.
        super(true);
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "51a20bdc8d70201bc1d3364347099ea0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "51a20bdc8d70201bc1d3364347099ea0");
            return;
        }
    }

    private void bindView(WorkbenchListContract.WorkbenchView workbenchView, @Nullable Bundle bundle) {
        Object[] objArr = {workbenchView, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d2849332cdc58a8b4e0afb2f346b9d4f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d2849332cdc58a8b4e0afb2f346b9d4f");
            return;
        }
        // super.attachView runs first so that this.view is set before the summary use case reads its
        // title.
        super.attachView(workbenchView, bundle);
        // Each use case is built from the first bound view's title, and a later view with another
        // title reuses the existing instances. PagingPollUseCase also takes that view's Context.
        if (this.listUseCase == null) {
            this.listUseCase = new PagingPollUseCase(workbenchView.getTitle(), workbenchView.getContext());
        }
        if (this.summaryUseCase == null) {
            this.summaryUseCase = new OrderSyncUseCase(((WorkbenchListContract.WorkbenchView) this.view).getTitle());
        }
    }

    @Override
    @Nullable
    public final OrderQueries.OrderQuery getQuery() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy takes the call, its return value is cast to OrderQuery and returned in
        // place of closedOrdersQuery.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "038f0b664f7b52c5c167020f3e552dab", 4611686018427387904L)) {
            return (OrderQueries.OrderQuery) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "038f0b664f7b52c5c167020f3e552dab");
        }
        return OrderQueries.closedOrdersQuery();
    }

    @Override
    public final void onPagingLoadResult(int i, PagingLoader.PagingLoadType pagingLoadType, boolean z) {
        // The int and boolean are boxed into an Integer and a Byte (1 for true, 0 for false) so
        // PatchProxy can receive them in an Object array.
        Object[] objArr = {new Integer(i), pagingLoadType, new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "55f3fb98b9261fef0141a9f22b4dced0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "55f3fb98b9261fef0141a9f22b4dced0");
        } else {
            // Every paging request goes to the single listUseCase with a PagingParams carrying the
            // load type. The anonymous callback captures pagingLoadType, so loadPage settles the
            // same type that was requested.
            PresenterManager.getInstance().attach(this.listUseCase, new PagingPollUseCase.PagingParams(pagingLoadType), new ModelCallback(this) {
                // This field shadows the presenter's static field of the same name, so the
                // callback's PatchProxy checks read their own redirect.
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void handleResult(@NonNull Object obj) {
                    Object[] objArr = {(PagingPollUseCase.PagingResult) obj};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5677146d0a04a2f034a987f56ff98e41", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5677146d0a04a2f034a987f56ff98e41");
                    } else {
                        // Any handleResult counts as a successful load of the requested type. The result
                        // contents are not read.
                        WorkbenchListPresenter.this.loadPage(pagingLoadType, true);
                    }
                }

                private void onLoaded(@NonNull PagingPollUseCase.PagingResult result) {
                    Object[] objArr = {result};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5677146d0a04a2f034a987f56ff98e41", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5677146d0a04a2f034a987f56ff98e41");
                        return;
                    }
                    WorkbenchListPresenter.this.loadPage(pagingLoadType, true);
                }

                @Override
                public final void handleComplete() {
                    Object[] objArr = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2cc892756fce777247c30596053b3da4", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2cc892756fce777247c30596053b3da4");
                        return;
                    }
                    // Completion passes false for the captured type, the counterpart of true in
                    // handleResult.
                    WorkbenchListPresenter.this.loadPage(pagingLoadType, false);
                }
            });
            // subscribeData runs straight after attach, without waiting for either callback, on
            // each load request that PatchProxy does not take.
            subscribeData();
        }
    }

    @Override
    public final void onOrdersLoaded(ArrayList arrayList) {
        Object[] objArr = {arrayList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e641696df34d6ace17dc10735666f4a9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e641696df34d6ace17dc10735666f4a9");
            return;
        }
        // The base class handles the list first, and loadingState becomes false only after that,
        // so its observers see loading end once the list has been passed on.
        super.onOrdersLoaded(arrayList);
        this.loadingState.setValue(false);
    }

    public final void destroy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "efe055a32e7452a0c82cea10d196fa76", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "efe055a32e7452a0c82cea10d196fa76");
            return;
        }
        // Copying the field to a local keeps the null check and the use on the same reference.
        PagingPollUseCase currentListUseCase = this.listUseCase;
        if (currentListUseCase != null) {
            // Cancels the pending list request, if any.
            Object[] objArr2 = new Object[0];
            // This check reads PagingPollUseCase's own redirect field and passes the use case as
            // the target, not this presenter.
            ChangeQuickRedirect changeQuickRedirect3 = PagingPollUseCase.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, currentListUseCase, changeQuickRedirect3, false, "8c57634d2a76a8b335260b47cc96db36", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, currentListUseCase, changeQuickRedirect3, false, "8c57634d2a76a8b335260b47cc96db36");
            } else if (currentListUseCase.subscription != null && !currentListUseCase.subscription.isUnsubscribed()) {
                currentListUseCase.subscription.unsubscribe();
            }
        }
        OrderSyncUseCase currentSummaryUseCase = this.summaryUseCase;
        if (currentSummaryUseCase != null) {
            currentSummaryUseCase.getRequest();
        }
    }

    @Override
    public final void reloadData(PagingLoader.PagingLoadType pagingLoadType) {
        Object[] objArr = {pagingLoadType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b5b4cd6294f6f75933250cabc013aa4b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b5b4cd6294f6f75933250cabc013aa4b");
        } else {
            // ListLoadCallback receives this presenter twice, as the loadPage target and as the
            // ModelCallback host, along with the requested type.
            PresenterManager.getInstance().attach(this.summaryUseCase, new ListLoadCallback(this, this, pagingLoadType));
        }
    }

    public final void autoOrder() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b7a2f04224e6f1bb181e390168648b2a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b7a2f04224e6f1bb181e390168648b2a");
            return;
        }
        // A new AutoAcceptUseCase is built on each call, so a view must be attached. SummaryCallback
        // shows either the summary or its error state.
        PresenterManager.getInstance().attach(new AutoAcceptUseCase(((WorkbenchListContract.WorkbenchView) this.view).getTitle()), new SummaryCallback(this, this));
    }

    /**
     * An empty list triggers no handling in this presenter.
     */
    @Override
    public final void onEmpty() {
    }
}

/*
 * Presents the order list whose query is OrderQueries.refundProcessQuery, together with its tab
 * tip. Binding an OrderListContract2.View2 creates an OrderTabTipUseCase and a RefundTabTipUseCase
 * from the view's title. Each page load builds a new NeedRefundUseCase, settles the page with
 * loadPage and then calls subscribeData. showTipOnce requests tab tip type 8 and lets TipCallback
 * show or hide the tip, markTipClosed runs the count use case, and loaded orders reach the view
 * through showOrders. Each method first lets PatchProxy take the call.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.workbench2.common.OrderQueries;
import com.sankuai.meituan.retail.workbench2.common.PagedListView;
import com.sankuai.meituan.retail.workbench2.usecase.NeedRefundUseCase;
import com.sankuai.meituan.retail.workbench2.usecase.RefundTabTipUseCase;
import com.sankuai.meituan.retail.workbench2.usecase.OrderTabTipUseCase;
import com.sankuai.wme.fragment.page.PagingLoader;

import java.util.ArrayList;

public final class WorkbenchTipPresenter extends BasePagingPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in bindView together with countUseCase; showTipOnce attaches it, and it stays null until
     * a view has been bound.
     */
    public OrderTabTipUseCase orderTabTipUseCase;
    /**
     * Created in the same step as orderTabTipUseCase and attached by markTipClosed.
     */
    public RefundTabTipUseCase countUseCase;

    static {
        Paladin.record(-127733544923060176L);
    }

    /**
     * Both attach entry points go through bindView. The view must implement
     * OrderListContract2.View2, or the cast throws ClassCastException.
     */
    @Override
    public final void attachView(ViewHost mvpView, @Nullable Bundle bundle) {
        bindView((OrderListContract2.View2) mvpView, bundle);
    }

    @Override
    public final void attachView(PagedListView pageView, @Nullable Bundle bundle) {
        bindView((OrderListContract2.View2) pageView, bundle);
    }

    private void bindView(OrderListContract2.View2 view2, @Nullable Bundle bundle) {
        Object[] objArr = {view2, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bf44b50a4de845bb9650e8ba10e8e54e", 4611686018427387904L)) {
            // When PatchProxy takes the call, neither super.attachView nor the use-case setup
            // runs.
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bf44b50a4de845bb9650e8ba10e8e54e");
            return;
        }
        // super.attachView runs first so that this.view is set before getTitle is read through it
        // below.
        super.attachView(view2, bundle);
        // Both are rebuilt when either is null, so after a bind they always share one view title;
        // when both already exist, a newly bound view's title is ignored.
        if (this.orderTabTipUseCase == null || this.countUseCase == null) {
            this.orderTabTipUseCase = new OrderTabTipUseCase(((OrderListContract2.View2) this.view).getTitle());
            this.countUseCase = new RefundTabTipUseCase(((OrderListContract2.View2) this.view).getTitle());
        }
    }

    @Override
    public final OrderQueries.OrderQuery getQuery() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy takes the call, its return value is cast to OrderQuery and returned in
        // place of refundProcessQuery.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f367b84e2b946aa6dc7ebee134c98fe1", 4611686018427387904L)) {
            return (OrderQueries.OrderQuery) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f367b84e2b946aa6dc7ebee134c98fe1");
        }
        return OrderQueries.refundProcessQuery();
    }

    @Override
    public final void onPagingLoadResult(int i, PagingLoader.PagingLoadType pagingLoadType, boolean z) {
        // The int and boolean are boxed, the boolean as a Byte of 1 or 0, to fit PatchProxy's
        // Object array.
        Object[] objArr = {new Integer(i), pagingLoadType, new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fa2d00be1492374dbd6a3bea4afe3291", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fa2d00be1492374dbd6a3bea4afe3291");
        } else if (this.view == null || ((OrderListContract2.View2) this.view).getContext() == null) {
            // With no view or no Context no request is made, and the requested type is reported as
            // failed at once.
            loadPage(pagingLoadType, false);
        } else {
            // A new NeedRefundUseCase is built for every load from the current view's title and
            // Context, and the request carries the load type.
            NeedRefundUseCase.LoadRequest request = new NeedRefundUseCase.LoadRequest(pagingLoadType);
            NeedRefundUseCase orderPageUseCase = new NeedRefundUseCase(((OrderListContract2.View2) this.view).getTitle(), ((OrderListContract2.View2) this.view).getContext());
            // The anonymous callback captures pagingLoadType for handleComplete, which has no
            // result to read a type from.
            PresenterManager.getInstance().attach(orderPageUseCase, request, new ModelCallback(this) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void handleResult(@NonNull Object obj) {
                    NeedRefundUseCase.LoadResult result = (NeedRefundUseCase.LoadResult) obj;
                    Object[] objArr = {result};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1baa1b5502354c32ec9d583f5641233b", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1baa1b5502354c32ec9d583f5641233b");
                        return;
                    }
                    // The load type and success flag come from the result, not from the captured
                    // request, so the use case decides which page is settled and whether it
                    // succeeded.
                    WorkbenchTipPresenter.this.loadPage(result.loadType, result.success);
                    // subscribeData follows loadPage, so data is subscribed only once this load
                    // has been settled.
                    WorkbenchTipPresenter.this.subscribeData();
                }

                // Runs the same steps as handleResult for a result that is already typed.
                private void onLoaded(@NonNull NeedRefundUseCase.LoadResult result) {
                    Object[] objArr = {result};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1baa1b5502354c32ec9d583f5641233b", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1baa1b5502354c32ec9d583f5641233b");
                        return;
                    }
                    WorkbenchTipPresenter.this.loadPage(result.loadType, result.success);
                    WorkbenchTipPresenter.this.subscribeData();
                }

                @Override
                public final void handleComplete() {
                    Object[] objArr = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "675653528d6384da3220986666e54f4a", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "675653528d6384da3220986666e54f4a");
                        return;
                    }
                    // This path reports the originally requested load type as unsuccessful, then
                    // subscribes the same way handleResult does.
                    WorkbenchTipPresenter.this.loadPage(pagingLoadType, false);
                    WorkbenchTipPresenter.this.subscribeData();
                }
            });
        }
    }

    public final void showTipOnce() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f56b8ceb7826e6786ada6f79c4c93304", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f56b8ceb7826e6786ada6f79c4c93304");
            return;
        }
        // A fresh TabTipParams is built on each call with tabTipType 8, and TipCallback then picks
        // showTip or hideTip. orderTabTipUseCase is assigned only in bindView.
        OrderTabTipUseCase.TabTipParams request = new OrderTabTipUseCase.TabTipParams();
        request.tabTipType = 8;
        PresenterManager.getInstance().attach(this.orderTabTipUseCase, request, new TipCallback(this, this));
    }

    public final void markTipClosed() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2a74f66d6fb28527345665a67dce411e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2a74f66d6fb28527345665a67dce411e");
        } else {
            // The count result is requested but not used here.
            PresenterManager.getInstance().attach(this.countUseCase, new ModelCallback(this) {
                // Every callback here is empty, so neither a result nor completion changes the
                // view.
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void handleResult(@NonNull Object obj) {
                    BasePresenter3.Response2 result = (BasePresenter3.Response2) obj;
                }

                private void onLoaded(@NonNull BasePresenter3.Response2 result) {
                }

                @Override
                public final void handleComplete() {
                }
            });
        }
    }

    @Override
    public final void onOrdersLoaded(ArrayList arrayList) {
        Object[] objArr = {arrayList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a352c20165b65c08655b2d74d5df4343", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a352c20165b65c08655b2d74d5df4343");
            return;
        }
        // The base class receives the list first, then loadingState is cleared, then the same list
        // goes to showOrders; that cast needs a bound View2.
        super.onOrdersLoaded(arrayList);
        this.loadingState.setValue(false);
        ((OrderListContract2.View2) this.view).showOrders(arrayList);
    }
}

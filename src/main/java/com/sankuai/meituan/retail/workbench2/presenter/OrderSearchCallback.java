/*
 * Handles replies to OrderListPresenter6.searchOrders. It clears the progress and refresh
 * indicators. If the reply's page number equals the presenter's pageNum, it stores hasNext, shows
 * the total and the orders, then advances pageNum through the presenter's static accessors. A
 * reply for any other page is dropped once the indicators are cleared, and completion clears them
 * again.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.workbench2.usecase.OrderSearchUseCase;

public final class OrderSearchCallback extends ModelCallback<OrderSearchUseCase.OrderSearchResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The presenter whose view and paging fields this callback reads and updates; the
     * constructor's second argument goes to the superclass.
     */
    public final OrderListPresenter6 presenter;

    public OrderSearchCallback(OrderListPresenter6 orderListPresenter6, BasePresenter2 basePresenter2) {
        super(basePresenter2);
        this.presenter = orderListPresenter6;
    }

    @Override
    public final void handleResult(@NonNull OrderSearchUseCase.OrderSearchResult orderSearchResult) {
        Object[] objArr = {orderSearchResult};
        ChangeQuickRedirect changeQuickRedirect = OrderSearchCallback.changeQuickRedirect;
        // If a replacement is registered for this method, it runs instead and none of the steps
        // below happen.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2ec8fc0a4d2cb8b16feede5c499b3d04", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2ec8fc0a4d2cb8b16feede5c499b3d04");
            return;
        }
        this.presenter.view.hideProgress();
        this.presenter.view.stopRefresh();
        // Only the reply for the awaited page is applied. With pageNum 2, a reply for page 2 is
        // shown and pageNum becomes 3, while a late reply for page 1 changes nothing.
        if (OrderListPresenter6.getPageNum(this.presenter) == orderSearchResult.pageNum) {
            OrderListPresenter6.setReloadPending(this.presenter, orderSearchResult.hasNext);
            this.presenter.view.setHeader(orderSearchResult.total);
            this.presenter.view.onGetOrders(orderSearchResult.orders);
            // The returned pre-increment value is ignored; only the change to pageNum matters.
            OrderListPresenter6.incrementPageNum(this.presenter);
        }
    }

    private void handleOrders(@NonNull OrderSearchUseCase.OrderSearchResult orderSearchResult) {
        Object[] objArr = {orderSearchResult};
        ChangeQuickRedirect changeQuickRedirect = OrderSearchCallback.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2ec8fc0a4d2cb8b16feede5c499b3d04", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2ec8fc0a4d2cb8b16feede5c499b3d04");
            return;
        }
        this.presenter.view.hideProgress();
        this.presenter.view.stopRefresh();
        if (OrderListPresenter6.getPageNum(this.presenter) != orderSearchResult.pageNum) {
            return;
        }
        OrderListPresenter6.setReloadPending(this.presenter, orderSearchResult.hasNext);
        this.presenter.view.setHeader(orderSearchResult.total);
        this.presenter.view.onGetOrders(orderSearchResult.orders);
        OrderListPresenter6.incrementPageNum(this.presenter);
    }

    @Override
    public final void handleComplete() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OrderSearchCallback.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bb52d296534be94a45ce61d17c8b8293", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bb52d296534be94a45ce61d17c8b8293");
            return;
        }
        // presenter.view is used here without a null check, so the view must still be set when the
        // request finishes.
        this.presenter.view.hideProgress();
        this.presenter.view.stopRefresh();
    }
}

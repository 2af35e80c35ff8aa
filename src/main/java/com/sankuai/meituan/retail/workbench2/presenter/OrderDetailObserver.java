/*
 * Receives the result of an order-amount request and hands its value to the order list presenter's
 * view through showError; completion does nothing. The presenter creates one per amount fetch,
 * keeping itself for view access and passing itself again to the base callback.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.workbench2.usecase.OrderAmountUseCase;

public final class OrderDetailObserver extends ModelCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final OrderListPresenter4 presenter;

    public OrderDetailObserver(OrderListPresenter4 presenter, BasePresenter2<OrderListContract3.View2> presenter2) {
        super(presenter2);
        this.presenter = presenter;
    }

    @Override
    public final void handleResult(@NonNull Object o) {
        // The cast throws ClassCastException if anything other than an OrderAmountResult arrives.
        showResult((OrderAmountUseCase.OrderAmountResult) o);
    }

    @Override
    public final void handleComplete() {

    }

    private void showResult(@NonNull OrderAmountUseCase.OrderAmountResult result) {
        this.presenter.view.showError(result.value);
    }
}

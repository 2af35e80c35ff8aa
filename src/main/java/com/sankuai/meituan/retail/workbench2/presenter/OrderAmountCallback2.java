/*
 * Receives the result of an order amount request and passes its value to the summary view's
 * showError. The order processing presenter creates one for each amount request, on filter-1
 * paging loads or in requestOrderAmount, and passes itself both as the target and as the base
 * presenter for ModelCallback. Completion does nothing.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.workbench2.usecase.OrderAmountUseCase;

public final class OrderAmountCallback2 extends ModelCallback<OrderAmountUseCase.OrderAmountResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderProcessingPresenter presenter;

    public OrderAmountCallback2(OrderProcessingPresenter orderProcessingPresenter, BasePresenter2 basePresenter2) {
        super(basePresenter2);
        this.presenter = orderProcessingPresenter;
    }

    @Override
    public final void handleResult(@NonNull OrderAmountUseCase.OrderAmountResult orderAmountResult) {
        Object[] objArr = {orderAmountResult};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is registered for this method, PatchProxy runs it in place of the body
        // below, and the method returns at once.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8583a7dc785b07e02c6274bfbdc789c9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8583a7dc785b07e02c6274bfbdc789c9");
            return;
        }
        ((SummaryContract.View2) this.presenter.view).showError(orderAmountResult.value);
    }

    @Override
    public final void handleComplete() {
    }
}

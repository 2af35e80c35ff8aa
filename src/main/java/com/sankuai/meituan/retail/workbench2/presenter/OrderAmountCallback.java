/*
 * Receives the order amount use case's result and passes its value to showPoiName on the
 * presenter's view; completion needs no work.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.workbench2.usecase.OrderAmountUseCase;

final class OrderAmountCallback extends ModelCallback<OrderAmountUseCase.OrderAmountResult> {

    private final OrderListPresenter5 presenter;

    /**
     * The first presenter supplies the view to update; the second is handed to the base callback.
     */
    public OrderAmountCallback(OrderListPresenter5 presenter, BasePresenter2 presenter1) {
        super(presenter1);
        this.presenter = presenter;
    }

    @Override
    public final void handleResult(@NonNull OrderAmountUseCase.OrderAmountResult bigDecimalOrderAmountResult) {
        showResult(bigDecimalOrderAmountResult);
    }


    private void showResult(@NonNull OrderAmountUseCase.OrderAmountResult result) {
        ((WorkbenchContract5.PoiView) presenter.view).showPoiName(result.value);
    }

    /**
     * Nothing is left to do on completion, because the view was already updated when the result
     * arrived.
     */
    @Override
    public final void handleComplete() {
    }
}

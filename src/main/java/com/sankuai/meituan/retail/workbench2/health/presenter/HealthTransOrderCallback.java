/*
 * Receives the order-count result for HealthTransOrderPresenter and turns it into the summary text
 * on that presenter's view.
 */
package com.sankuai.meituan.retail.workbench2.health.presenter;

import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.workbench2.health.usecase.OrderAmountUseCase;

public final class HealthTransOrderCallback extends ModelCallback<OrderAmountUseCase.OrderAmountValue> {

    private final HealthTransOrderPresenter presenter;

    public HealthTransOrderCallback(
            HealthTransOrderPresenter presenter, BasePresenter2 basePresenter) {
        // The base presenter goes to ModelCallback, and the typed presenter is kept so its view
        // can be reached.
        super(basePresenter);
        this.presenter = presenter;
    }

    @Override
    public void handleResult(@NonNull OrderAmountUseCase.OrderAmountValue valueBox) {
        OrderAmountUseCase.OrderAmountValue value = valueBox;
        // A null value or a count of zero or less clears the summary with an empty string; a count
        // such as 5 is formatted into the summary line with that number.
        if (value == null || value.orderCount <= 0) {
            ((HealthContract.HealthContractView) presenter.view).setSummary("");
        } else {
            ((HealthContract.HealthContractView) presenter.view)
                    .setSummary(String.format("当日订单共计%d单", value.orderCount));
        }


    }

    @Override
    public void handleComplete() {
    }
}

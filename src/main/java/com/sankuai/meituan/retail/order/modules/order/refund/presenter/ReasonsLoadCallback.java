/*
 * Delivers the loaded reject-refund reasons to the refund view. The response is cast to the
 * reasons response, and its reasons list is passed to setData.
 */
package com.sankuai.meituan.retail.order.modules.order.refund.presenter;

import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.order.modules.order.refund.domain.usecase.RejectRefundReasonUseCase;

final class ReasonsLoadCallback implements BasePresenter3.PresenterCallback {

    private final RefundPresenterImpl presenter;
    private final RefundContract.RefundView view;

    ReasonsLoadCallback(RefundPresenterImpl presenter, RefundContract.RefundView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public final void onResult(@NonNull Object response) {
        // The cast expects the reason use case's response type, and any other object throws
        // ClassCastException here.
        final RejectRefundReasonUseCase.RejectRefundReasonResponse reasonResponse =
                (RejectRefundReasonUseCase.RejectRefundReasonResponse) response;

        view.hideProgress();
        view.setData(reasonResponse.reasons);
    }

    @Override
    public final void onComplete() {
        // Progress is hidden here as well as in onResult, so either callback clears the loading
        // indicator shown when the view was attached.
        view.hideProgress();
    }
}

/*
 * Drives the refund screen by running two requests through PresenterManager. Attaching a view at
 * once loads the reject reasons for that view's order, and submitRefund sends the chosen reason.
 * Each request has a callback that updates the view.
 */
package com.sankuai.meituan.retail.order.modules.order.refund.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.order.modules.order.refund.domain.usecase.RejectRefundReasonUseCase;
import com.sankuai.meituan.retail.order.modules.order.refund.domain.usecase.RejectRefundUseCase;
import com.sankuai.wme.orderapi.bean.Order;

public final class RefundPresenterImpl
        extends BasePresenter2<RefundContract.RefundView>
        implements RefundContract.RefundPresenter {

    static {
        Paladin.record(5863651622219423019L);
    }

    /** Gives the callbacks access to the attached view; may be null. */
    RefundContract.RefundView getAttachedView() {
        return view;
    }

    @Override
    public final void attachView(RefundContract.RefundView refundView, @Nullable Bundle savedInstanceState) {
        // super runs first so the inherited view field is set before the request starts, and the
        // callbacks can read it through getAttachedView.
        super.attachView(refundView, savedInstanceState);
        refundView.showProgress(R.string.retail_order_loading);
        // The use case is keyed by the view's network tag and the request by its order view id.
        // ReasonsLoadCallback later hides the progress shown above.
        PresenterManager.getInstance().attach(
                new RejectRefundReasonUseCase(refundView.getNetWorkTag()),
                new RejectRefundReasonUseCase.RejectRefundReasonRequest(refundView.getOrderViewId()),
                new ReasonsLoadCallback(this, refundView));
    }

    @Override
    public final void submitRefund(Order order, String reason) {
        RejectRefundUseCase.RejectRefundParam param = new RejectRefundUseCase.RejectRefundParam();
        // Both order fields are sent as strings, so a view_id of 123 becomes "123".
        param.orderViewId = String.valueOf(order.view_id);
        param.rejectReason = reason;
        param.applyRefundType = String.valueOf(order.apply_refund_type);
        view.showProgress(R.string.retail_order_progress_waiting);

        PresenterManager.getInstance().attach(
                new RejectRefundUseCase(view.getContext()),
                param,
                new RefundResultCallback(this));
    }
}

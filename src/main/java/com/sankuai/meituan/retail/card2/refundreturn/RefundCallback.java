/*
 * Receives the outcome of the agree-refund request started by AgreeRefundDialogListener and
 * reaches the card's callback, order and context through that listener. A result refreshes the
 * card data, dispatches the card action, shows a success toast and may show an out-of-stock
 * dialog. Completion only dispatches the action.
 */
package com.sankuai.meituan.retail.card2.refundreturn;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.refund.RefundPresenter;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.wme.utils.ToastUtils2;

final class RefundCallback extends LifecycleCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final AgreeRefundDialogListener agreeListener;

    RefundCallback(AgreeRefundDialogListener agreeListener, android.arch.lifecycle.LifecycleOwner activity) {
        // The lifecycle owner passed up is the activity that showed the agree dialog.
        super(activity);
        this.agreeListener = agreeListener;
    }

    @Override
    public final void handleResult(@NonNull Object result) {
        // The cast assumes the presenter delivers a RefundPresenter.RefundResult; any other type
        // throws ClassCastException here.
        RefundPresenter.RefundResult refundResult = (RefundPresenter.RefundResult) result;
        handleRefundSuccess(refundResult);
    }

    private void handleRefundSuccess(@NonNull RefundPresenter.RefundResult result) {
        // Data refresh and action dispatch both depend on the nullable card callback; the toast
        // below shows either way.
        if (agreeListener.operateCard.callback != null) {
            agreeListener.operateCard.callback.notifyDataChanged();
            agreeListener.operateCard.callback.dispatchAction();
        }
        ToastUtils2.showToastRes(R.string.string_refund_success);
        // The out-of-stock dialog needs result data and an order on the card; without either, only
        // the toast is shown.
        if (result != null && result.data != null && agreeListener.operateCard.order != null) {
            OrderUtils.showOutOfStockDialog(agreeListener.context, result.data);
        }
    }

    @Override
    public final void handleComplete() {
        if (agreeListener.operateCard.callback != null) {
            agreeListener.operateCard.callback.dispatchAction();
        }
    }
}

/*
 * Receives the outcome of the agree-refund request that ConfirmRefundClickListener starts, and
 * reports progress to the card through the adapter's CardActionListener. On success it sends card
 * action 2, shows a success toast and, when the result carries data, shows the out-of-stock dialog
 * with that data. When the request finishes, it sends card action 3. ConfirmRefundClickListener
 * has already sent action 1, so the card sees 1, then 2 if the request succeeded, then 3.
 */
package com.sankuai.meituan.retail.card.refund;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.wme.utils.ToastUtils2;

public final class ConfirmRefundCallback extends LifecycleCallback {

    private final ConfirmRefundClickListener listener;

    public ConfirmRefundCallback(ConfirmRefundClickListener confirmRefundClickListener, LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        this.listener = confirmRefundClickListener;
    }

    @Override
    public final void handleResult(@NonNull Object data) {
        // The cast assumes the presenter always hands back a RefundPresenter.RefundResult; any
        // other type throws ClassCastException here.
        handleRefundSuccess((RefundPresenter.RefundResult) data);
    }

    private void handleRefundSuccess(@NonNull RefundPresenter.RefundResult result) {
        // 通知卡片退款成功
        if (RefundAdapter.getListener(listener.adapter) != null) {
            RefundAdapter.getListener(listener.adapter).onCardAction(2);
        }

        ToastUtils2.showToast(RefundAdapter.getContext(listener.adapter),
                RefundAdapter.getContext(listener.adapter).getString(R.string.string_refund_success));

        // The out-of-stock dialog appears only when the result has data; a result without data
        // ends after the toast.
        if (result != null && result.data != null) {
            OrderUtils.showOutOfStockDialog(RefundAdapter.getContext(listener.adapter), result.data);
        }
    }

    @Override
    public final void handleComplete() {
        // 通知卡片请求结束
        if (RefundAdapter.getListener(listener.adapter) != null) {
            // Action 3 is sent here and not in the success path, so the card also hears that the
            // request ended when no success result arrives.
            RefundAdapter.getListener(listener.adapter).onCardAction(3);
        }
    }

}

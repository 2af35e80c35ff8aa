/*
 * Runs when the merchant presses confirm in the confirm-refund dialog. It first tells the card
 * that a refund has started (action 1). It then builds a request from the order's view id and
 * refund type. Last, it attaches a RefundPresenter with that request and a ConfirmRefundCallback,
 * which later reports success and completion back to the card.
 */
package com.sankuai.meituan.retail.card.refund;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.wme.orderapi.bean.Order;

public final class ConfirmRefundClickListener implements DialogInterface.OnClickListener {

    /**
     * Package-private so that ConfirmRefundCallback can reach this adapter's card listener and
     * context.
     */
    final RefundAdapter adapter;
    private final Order order;

    public ConfirmRefundClickListener(RefundAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // 通知卡片开始退款
        if (RefundAdapter.getListener(adapter) != null) {
            RefundAdapter.getListener(adapter).onCardAction(1);
        }

        // Only the order id and agree type are filled in; the dialog button that was pressed
        // (which) is not consulted.
        RefundPresenter.RefundRequest refundRequest = new RefundPresenter.RefundRequest();
        refundRequest.orderId = order.view_id;
        refundRequest.agreeType = order.apply_refund_type;

        // 执行同意退款请求
        PresenterManager.getInstance().attach(new RefundPresenter(RefundAdapter.getContext(adapter), null),
                refundRequest, new ConfirmRefundCallback(this,
                        (FragmentActivity) RefundAdapter.getContext(adapter)));
    }

}

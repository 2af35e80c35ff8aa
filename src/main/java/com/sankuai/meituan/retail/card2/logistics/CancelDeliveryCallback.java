/*
 * Handles the reply to a cancel-delivery request started from the confirm dialog. Each result
 * records the cancel action as finished. Only when the reply carries JSON does it then apply that
 * JSON to the order, show a cancelled toast, broadcast the change and ask the card to refresh. It
 * reads the order, context and card from the dialog listener that created it.
 */
package com.sankuai.meituan.retail.card2.logistics;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.OrderBroadcastSender;
import com.sankuai.meituan.retail.card.logistics.usecase.CancelLogisticsByIdUseCase.CancelResult;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.wme.order.OrderActionRecorder;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ToastUtil;

import org.json.JSONObject;

final class CancelDeliveryCallback extends LifecycleCallback<CancelResult> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Dialog listener that started the request; its order, context and host fields are read here.
     */
    private final CancelDeliveryDialogListener owner;

    CancelDeliveryCallback(CancelDeliveryDialogListener owner, LifecycleOwner owner2) {
        super(owner2);
        this.owner = owner;
    }

    private void handleCancelResult(@NonNull CancelResult cancelResult) {
        OrderActionRecorder.getInstance().record("retail_cancel_delivery", false);
        JSONObject json = cancelResult.json;
        // A result with no JSON is still recorded above, but the order, toast, broadcast and card
        // are left untouched.
        if (json == null) {
            return;
        }
        Order.updateOrderStatus(json, owner.order, owner.context);
        ToastUtil.show(owner.context, owner.context.getString(R.string.retail_order_union_delivery_status_cancel));
        // The broadcast comes after the status update, so it carries the order object already
        // changed.
        OrderBroadcastSender.broadcastOrderChanged(owner.order, "local_preorder_status_change");
        owner.host.notifyDataChanged();
    }

    @Override
    public void handleResult(@NonNull CancelResult cancelResult) {
        handleCancelResult(cancelResult);
    }

    @Override
    public void handleComplete() {
    }
}

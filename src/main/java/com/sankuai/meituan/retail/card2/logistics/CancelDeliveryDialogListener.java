/*
 * Confirm-button handler of the cancel-delivery dialog. It starts the cancel request for the
 * order's view_id and passes a CancelDeliveryCallback, which reports back through this object's
 * fields.
 */
package com.sankuai.meituan.retail.card2.logistics;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.card.logistics.usecase.CancelLogisticsByIdUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ObjectIdentity;

final class CancelDeliveryDialogListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Package-private, like context and order, so CancelDeliveryCallback can read them.
     */
    final OrderLogisticsCard host;

    final Context context;
    final Order order;

    CancelDeliveryDialogListener(OrderLogisticsCard host, Context context, Order order) {
        this.host = host;
        this.context = context;
        this.order = order;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The context is cast to FragmentActivity to act as the callback's lifecycle owner, so it
        // must be one or the click throws ClassCastException; the use case is built from the
        // context's identity.
        PresenterManager.getInstance().attach(new CancelLogisticsByIdUseCase(ObjectIdentity.identityOf(context)), new LongRequest(order.view_id), new CancelDeliveryCallback(CancelDeliveryDialogListener.this, (FragmentActivity) context));
    }
}

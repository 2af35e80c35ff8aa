/*
 * Dialog-button listener that starts CancelLogisticsByIdUseCase for the captured order's view_id
 * and sends its result to OrderLogisticsCard$25$1.
 */
package com.sankuai.meituan.retail.card2.health;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.card.logistics.usecase.CancelLogisticsByIdUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ObjectIdentity;

public final class OrderLogisticsCard$25 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context val$context;
    public final Order val$order;
    public final OrderLogisticsCard outer;


    public OrderLogisticsCard$25(OrderLogisticsCard orderLogisticsCard, Context context, Order order) {
        this.outer = orderLogisticsCard;
        this.val$context = context;
        this.val$order = order;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The context must be a FragmentActivity, because it is cast to one to serve as the
        // callback's lifecycle owner; any other Context type throws ClassCastException here. The
        // use case is built from ObjectIdentity.identityOf(context), while the request carries
        // only view_id.
        PresenterManager.getInstance().attach(new CancelLogisticsByIdUseCase(ObjectIdentity.identityOf(this.val$context)), new LongRequest(this.val$order.view_id), new OrderLogisticsCard$25$1(this, (FragmentActivity) this.val$context));
    }
}

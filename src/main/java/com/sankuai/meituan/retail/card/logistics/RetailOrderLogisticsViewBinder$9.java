/*
 * Handles a click in a dialog by first telling the presenter delivery status 1, then attaching a
 * CancelLogisticsByIdUseCase for the order's view_id, with results delivered to
 * RetailOrderLogisticsViewBinder$9$1. That callback reads the binder and order captured here
 * through its outer field.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.logistics.usecase.CancelLogisticsByIdUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.RequestTagUtils;

public final class RetailOrderLogisticsViewBinder$9 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailOrderLogisticsViewBinder binder;
    public final Order order;

    public RetailOrderLogisticsViewBinder$9(RetailOrderLogisticsViewBinder retailOrderLogisticsViewBinder, Order order) {
        this.binder = retailOrderLogisticsViewBinder;
        this.order = order;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object[] objArr = {dialogInterface, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch applies, neither the status update nor the request happens here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6cb71ad9ec084f217818f0baf3c33d85", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6cb71ad9ec084f217818f0baf3c33d85");
            return;
        }
        RetailOrderLogisticsViewBinder.getPresenter(this.binder).onDeliveryStatus(1);
        // The request tag comes from the binder's context, and that same context is cast to
        // FragmentActivity to serve as the callback's lifecycle owner, so it must be one.
        PresenterManager.getInstance().attach(new CancelLogisticsByIdUseCase(RequestTagUtils.getTag(this.binder.context)), new LongRequest(this.order.view_id), new RetailOrderLogisticsViewBinder$9$1(this, (FragmentActivity) this.binder.context));
    }
}

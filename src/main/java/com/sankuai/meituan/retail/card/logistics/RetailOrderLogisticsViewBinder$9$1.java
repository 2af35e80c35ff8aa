/*
 * Receives the outcome of the cancel-logistics request started by the dialog listener and acts on
 * its binder and order. On a result carrying JSON it refreshes the order status, shows a toast,
 * broadcasts the change and reports delivery status 2. On completion it reports status 3. The
 * lifecycle owner is handed to LifecycleCallback.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.base.OrderBroadcastSender;
import com.sankuai.meituan.retail.card.logistics.usecase.CancelLogisticsByIdUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ToastUtils2;

public final class RetailOrderLogisticsViewBinder$9$1 extends LifecycleCallback<CancelLogisticsByIdUseCase.CancelResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Gives access to the binder and order of the listener that launched the request.
     */
    public final RetailOrderLogisticsViewBinder$9 outer;

    public RetailOrderLogisticsViewBinder$9$1(RetailOrderLogisticsViewBinder$9 retailOrderLogisticsViewBinder$9, android.arch.lifecycle.LifecycleOwner fVar) {
        super(fVar);
        this.outer = retailOrderLogisticsViewBinder$9;
    }

    @Override
    public final void handleComplete() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5ceb0ca55203ad31b75654bc7463d50b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5ceb0ca55203ad31b75654bc7463d50b");
        } else {
            // Reports status 3 to the same presenter that received 1 before the request and 2 on a
            // result.
            RetailOrderLogisticsViewBinder.getPresenter(this.outer.binder).onDeliveryStatus(3);
        }
    }

    @Override
    public final void handleResult(@NonNull CancelLogisticsByIdUseCase.CancelResult cancelDispatchResult) {
        Object[] objArr = {cancelDispatchResult};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0eca2bcbbded73db7ff88fdf4f0f600a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0eca2bcbbded73db7ff88fdf4f0f600a");
        } else if (cancelDispatchResult.json != null) {
            // The order is updated from the response before the broadcast, so receivers get the
            // order with its new status.
            Order.updateOrderStatus(cancelDispatchResult.json, this.outer.order, this.outer.binder.context);
            ToastUtils2.showText(this.outer.binder.context, "已取消配送");
            OrderBroadcastSender.broadcastOrderChanged(this.outer.order, "local_preorder_status_change");
            RetailOrderLogisticsViewBinder.getPresenter(this.outer.binder).onDeliveryStatus(2);
        }
    }
}

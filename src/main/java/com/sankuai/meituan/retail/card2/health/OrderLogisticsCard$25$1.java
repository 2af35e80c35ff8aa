/*
 * Result callback for the cancel request started by OrderLogisticsCard$25. When the result carries
 * JSON, it updates the captured order's status from that JSON and shows a cancel toast. It then
 * broadcasts the order change and asks the card to refresh. handleComplete does nothing.
 */
package com.sankuai.meituan.retail.card2.health;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.OrderBroadcastSender;
import com.sankuai.meituan.retail.card.logistics.usecase.CancelLogisticsByIdUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ToastUtils2;

public final class OrderLogisticsCard$25$1 extends LifecycleCallback<CancelLogisticsByIdUseCase.CancelResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderLogisticsCard$25 this$1;


    /**
     * The owner is handed to LifecycleCallback; OrderLogisticsCard$25 supplies its context cast to
     * FragmentActivity.
     */
    public OrderLogisticsCard$25$1(OrderLogisticsCard$25 orderLogisticsCard$25, android.arch.lifecycle.LifecycleOwner owner) {
        super(owner);
        this.this$1 = orderLogisticsCard$25;
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback
    public final void handleComplete() {
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback
    public final void handleResult(@NonNull CancelLogisticsByIdUseCase.CancelResult cancelResult) {
        CancelLogisticsByIdUseCase.CancelResult cancelResult2 = cancelResult;
        Object[] objArr = {cancelResult2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is installed on changeQuickRedirect, PatchProxy runs it instead of the body
        // below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7c3670ec72862ee511c6e77c9a381b59", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7c3670ec72862ee511c6e77c9a381b59");
        } else if (cancelResult2.json != null) {
            // The status is written into the order first, so the broadcast and the card refresh
            // that follow see the updated state.
            Order.updateOrderStatus(cancelResult2.json, this.this$1.val$order, this.this$1.val$context);
            ToastUtils2.showToast(this.this$1.val$context, this.this$1.val$context.getString(R.string.retail_order_union_delivery_status_cancel));
            OrderBroadcastSender.broadcastOrderChanged(this.this$1.val$order, "local_preorder_status_change");
            this.this$1.outer.notifyDataChanged();
        }
    }
}

/*
 * Lifecycle-bound callback for LogisticsReasonsUseCase. On a result it refreshes the card and
 * calls dispatchAction. It then reads dialogType from the result data to choose between opening
 * the cancel-reason page and showing a content dialog, both static helpers on OrderLogisticsCard.
 * handleComplete also calls dispatchAction.
 */
package com.sankuai.meituan.retail.card2.health;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.logistics.usecase.LogisticsReasonsUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.wme.orderapi.bean.Order;

public final class OrderLogisticsCard$26 extends LifecycleCallback<LogisticsReasonsUseCase.LogisticsReasonsResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context val$context;
    public final Order val$order;
    public final OrderLogisticsCard outer;


    public OrderLogisticsCard$26(OrderLogisticsCard orderLogisticsCard, android.arch.lifecycle.LifecycleOwner owner, Context context, Order order) {
        super(owner);
        this.outer = orderLogisticsCard;
        this.val$context = context;
        this.val$order = order;
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback
    public final void handleResult(@NonNull LogisticsReasonsUseCase.LogisticsReasonsResult logisticsReasonsResult) {
        LogisticsReasonsUseCase.LogisticsReasonsResult logisticsReasonsResult2 = logisticsReasonsResult;
        Object[] objArr = {logisticsReasonsResult2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A patch installed on changeQuickRedirect replaces the whole body, including the refresh
        // and the dispatch.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "beaa4121ef153fcb08e1c277769ffd9a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "beaa4121ef153fcb08e1c277769ffd9a");
            return;
        }
        // The refresh and dispatchAction run before the data check, so they happen even when data
        // is null.
        this.outer.notifyDataChanged();
        this.outer.dispatchAction();
        if (logisticsReasonsResult2.data != null) {
            // A missing dialogType reads as 0. For example, {"dialogType":1} shows the content
            // dialog, no key opens the reason page, and 2 or any other value does nothing further.
            int optInt = logisticsReasonsResult2.data.optInt("dialogType", 0);
            if (optInt == 0) {
                OrderLogisticsCard.openCancelReasonPage(this.outer, this.val$context, logisticsReasonsResult2.data, this.val$order);
            } else if (1 == optInt) {
                OrderLogisticsCard.showContentDialog(this.outer, this.val$context, logisticsReasonsResult2.data, this.val$order);
            }
        }
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback
    public final void handleComplete() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d4dbace09a4f9b4b417c4d94372ef706", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d4dbace09a4f9b4b417c4d94372ef706");
        } else {
            // dispatchAction runs here as well as in handleResult, so a request that yields a
            // result may reach it twice if both callbacks fire.
            this.outer.dispatchAction();
        }
    }
}

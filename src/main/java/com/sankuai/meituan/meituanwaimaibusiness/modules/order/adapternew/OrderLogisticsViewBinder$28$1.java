/*
 * Action1 handed to dispatchOrderAction by OrderLogisticsViewBinder$28; each emitted Integer is
 * logged, and then the union-delivery prompt is re-bound for the outer listener's holder and
 * order.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.Logger2;

import rx.functions.Action1;

public final class OrderLogisticsViewBinder$28$1 implements Action1<Integer> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderLogisticsViewBinder$28 outer;

    public OrderLogisticsViewBinder$28$1(OrderLogisticsViewBinder$28 orderLogisticsViewBinder$28) {
        this.outer = orderLogisticsViewBinder$28;
    }

    @Override // rx.functions.Action1
    public final void call(Integer num) {
        Logger2.logInfo("OrderLogisticsViewBinder", "type: " + num);
        // The emitted value only goes to the log; the re-bind is the same for every value.
        OrderLogisticsViewBinder.bindUnionDeliveryPrompt(this.outer.binder, this.outer.holder, this.outer.order);
    }
}

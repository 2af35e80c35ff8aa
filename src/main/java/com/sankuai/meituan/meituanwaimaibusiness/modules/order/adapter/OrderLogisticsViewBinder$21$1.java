/*
 * Callback that receives the delivery type the user picked for a campus order. It logs the value,
 * then resumes logistics handling through the parent click handler's binder, holder and order.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.LogUtils2;

import pnf.this_.object.does.not.Exist;

import rx.functions.Action1;

public final class OrderLogisticsViewBinder$21$1 implements Action1<Integer> {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Gives access to the binder, holder and order captured by the click handler that created this
     * callback.
     */
    public final OrderLogisticsViewBinder$21 parent;

    public OrderLogisticsViewBinder$21$1(OrderLogisticsViewBinder$21 parent) {
        this.parent = parent;
    }

    @Override
    public final void call(Integer num) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{num}, this, patchRedirect, false, "e47f10695f8ed3a0008a07287cd1fb4e", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{num}, this, patchRedirect, false, "e47f10695f8ed3a0008a07287cd1fb4e", new Class[]{Integer.class}, Void.TYPE);
            return;
        }
        LogUtils2.debug("OrderLogisticsViewBinder", "type: " + num);
        // The chosen number is only logged, and onTypeChosen is called with the parent's stored
        // values, not with num.
        OrderLogisticsViewBinder.onTypeChosen(this.parent.binder, this.parent.holder, this.parent.order);
    }
}

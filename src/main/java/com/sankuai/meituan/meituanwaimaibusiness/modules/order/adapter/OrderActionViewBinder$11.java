/*
 * Maps the result of a print job onto the order's action callback. Failure sets print state 3 and
 * success sets print state 2, and nothing else happens. With a null callback, both methods do
 * nothing. Each method first lets PatchProxy take the call when a patch is present, and in that
 * case the callback is left untouched.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderController;
import com.sankuai.wme.orderapi.print.PrintCallback;

import pnf.this_.object.does.not.Exist;

public final class OrderActionViewBinder$11 implements PrintCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This may be null, and both methods check it before use.
     */
    public final ViewBinderController.OrderActionCallback val$callback;
    public final OrderActionViewBinder this$0;

    public OrderActionViewBinder$11(OrderActionViewBinder orderActionViewBinder, ViewBinderController.OrderActionCallback orderActionCallback) {
        this.this$0 = orderActionViewBinder;
        this.val$callback = orderActionCallback;
    }

    @Override
    public final void onFailure() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5045df966faf0b6bad56f862878fc9fb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5045df966faf0b6bad56f862878fc9fb", new Class[0], Void.TYPE);
        } else if (this.val$callback != null) {
            // State 3 is set only here and state 2 only in onSuccess, so a reader of the print
            // state can tell the two outcomes apart by these values.
            this.val$callback.setPrintState(3);
        }
    }

    @Override
    public final void onSuccess() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5a81e869f7f70fa581f659d312c9e8b6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5a81e869f7f70fa581f659d312c9e8b6", new Class[0], Void.TYPE);
        } else if (this.val$callback != null) {
            this.val$callback.setPrintState(2);
        }
    }
}

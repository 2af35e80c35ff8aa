/*
 * Callback that DispatchButtonClickListener gives to the binder's order-detail load. When it
 * receives an Integer, it logs the value under the "OrderLogisticsViewBinder" tag and has the
 * binder rebind the union-dispatch prompt for the parent's holder and order. It reads the binder,
 * holder and order through the parent listener rather than keeping its own copies.
 */
package com.sankuai.meituan.retail.card.logistics;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.LogUtils;

import rx.functions.Action1;

public final class DispatchResultListener implements Action1<Integer> {
    public static ChangeQuickRedirect quickRedirect;
    public final DispatchButtonClickListener parent;

    public DispatchResultListener(DispatchButtonClickListener dispatchButtonClickListener) {
        this.parent = dispatchButtonClickListener;
    }

    @Override
    public final void call(Integer num) {
        Integer type = num;
        Object[] objArr = {type};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "085a01be0c6e97bc5a664d103d070a2e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "085a01be0c6e97bc5a664d103d070a2e");
            return;
        }
        // The value is only logged. The rebind below runs the same way for any value, including
        // null, because string concatenation writes null as "type: null".
        LogUtils.log("OrderLogisticsViewBinder", "type: " + type);
        RetailOrderLogisticsViewBinder.bindUnionPrompt(this.parent.binder, this.parent.holder, this.parent.order);
    }

    private void handleType(Integer num) {
        Object[] objArr = {num};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "085a01be0c6e97bc5a664d103d070a2e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "085a01be0c6e97bc5a664d103d070a2e");
            return;
        }
        LogUtils.log("OrderLogisticsViewBinder", "type: " + num);
        RetailOrderLogisticsViewBinder.bindUnionPrompt(this.parent.binder, this.parent.holder, this.parent.order);
    }
}

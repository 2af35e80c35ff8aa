/*
 * Print-result callback for the print button in OrderActionViewBinder$3. Each method first asks
 * PatchProxy whether a dispatch is available for it; if so, the call goes to
 * PatchProxy.accessDispatch and the default body is skipped. The default bodies match
 * OrderActionViewBinder$1$1: an error reason goes to the captured callback, and a print id goes to
 * startPrintingFor.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.orderapi.print.PrintResultCallback;

public final class OrderActionViewBinder$3$1 implements PrintResultCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderActionViewBinder$3 this$1;

    public OrderActionViewBinder$3$1(OrderActionViewBinder$3 outer) {
        this.this$1 = outer;
    }

    @Override
    public final void onPrintError(int reason) {
        // The argument is boxed into an array so it can be passed to PatchProxy.
        Object[] objArr = {new Integer(reason)};
        // Hotfix patch takes over when one is installed
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "");
        } else {
            this.this$1.val$callback.onActionPerformed(reason);
        }
    }

    @Override
    public final void onPrintSuccess(long printId) {
        Object[] objArr = {new Long(printId)};
        // This uses the same dispatch check as onPrintError, with the print id boxed as a Long.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "");
        } else {
            OrderActionViewBinder.startPrintingFor(this.this$1.this$0, printId, this.this$1.val$callback);
        }
    }
}

/*
 * Relays the result of a print started by the card's print button back to that button listener's
 * presenter and binder.
 */
package com.sankuai.meituan.retail.card.footer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.orderapi.print.PrintResultCallback;

public final class RetailOrderActionViewBinder$2$1 implements PrintResultCallback {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Enclosing print-button listener, the source of the presenter and binder used below.
     */
    public final RetailOrderActionViewBinder$2 parent;

    public RetailOrderActionViewBinder$2$1(RetailOrderActionViewBinder$2 retailOrderActionViewBinder$2) {
        this.parent = retailOrderActionViewBinder$2;
    }

    @Override
    public final void onPrintError(int i) {
        Object[] args = {new Integer(i)};
        ChangeQuickRedirect redirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9ab6d7f9223e5521b91ac61eef16fa8f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "9ab6d7f9223e5521b91ac61eef16fa8f");
            return;
        }
        // The error code i goes straight through as the print status, with no mapping.
        this.parent.presenter.onPrintStatus(i);
    }

    @Override
    public final void onPrintSuccess(long j) {
        Object[] args = {new Long(j)};
        ChangeQuickRedirect redirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a01b8db67b257853ffff43c17ac7ad2b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a01b8db67b257853ffff43c17ac7ad2b");
            return;
        }
        // Success hands the printed order id j and the presenter to markPrinting, the same as the
        // dialog-started print.
        RetailOrderActionViewBinder.markPrinting(this.parent.binder, j, this.parent.presenter);
    }
}

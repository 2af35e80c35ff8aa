/*
 * Receives the outcome of a print started by the enclosing dialog listener and hands it to that
 * listener's presenter and binder, so print results reach the order card.
 */
package com.sankuai.meituan.retail.card.footer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.orderapi.print.PrintResultCallback;

public final class RetailOrderActionViewBinder$1$1 implements PrintResultCallback {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Enclosing listener; its presenter and binder fields are the targets of both callbacks below.
     */
    public final RetailOrderActionViewBinder$1 parent;

    public RetailOrderActionViewBinder$1$1(RetailOrderActionViewBinder$1 retailOrderActionViewBinder_1) {
        this.parent = retailOrderActionViewBinder_1;
    }

    @Override
    public final void onPrintError(int i) {
        Object[] args = {new Integer(i)};
        ChangeQuickRedirect redirect = patchRedirect;
        // When PatchProxy reports a patch for this method, the patch runs in place of the body and
        // the method returns at once; the same guard opens every method in these files.
        if (PatchProxy.isSupport(args, this, redirect, false, "f2609999e77da4cb2e9bf631e1134740", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "f2609999e77da4cb2e9bf631e1134740");
            return;
        }
        // The print error code is forwarded unchanged as the presenter's print status.
        this.parent.presenter.onPrintStatus(i);
    }

    @Override
    public final void onPrintSuccess(long j) {
        Object[] args = {new Long(j)};
        ChangeQuickRedirect redirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "be8e98547896d737c97fe848989f4098", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "be8e98547896d737c97fe848989f4098");
            return;
        }
        // On success, the printed order id j and the presenter go to the binder's markPrinting.
        RetailOrderActionViewBinder.markPrinting(this.parent.binder, j, this.parent.presenter);
    }
}

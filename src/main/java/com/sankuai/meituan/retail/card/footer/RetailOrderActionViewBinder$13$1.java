/*
 * Dialog button handler for the prepare-time dialog. Once the merchant taps it, it runs the
 * binder's accept-and-print step with the state captured by the enclosing button listener.
 */
package com.sankuai.meituan.retail.card.footer;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RetailOrderActionViewBinder$13$1 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Enclosing accept-button listener, the source of all five acceptAndPrint arguments.
     */
    public final RetailOrderActionViewBinder$13 parent;

    public RetailOrderActionViewBinder$13$1(RetailOrderActionViewBinder$13 retailOrderActionViewBinder$13) {
        this.parent = retailOrderActionViewBinder$13;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object[] args = {dialogInterface, new Integer(i)};
        ChangeQuickRedirect redirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a85f583eeb89d5f4cb97aa0947ba17ed", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a85f583eeb89d5f4cb97aa0947ba17ed");
            return;
        }
        // The dialog and the button index i are not read, so any button wired to this listener
        // starts accept-and-print.
        RetailOrderActionViewBinder.acceptAndPrint(this.parent.binder, this.parent.context, this.parent.holder, this.parent.order, this.parent.presenter);
    }
}

/*
 * Dialog button handler that only dismisses the dialog it was clicked in, whatever button index it
 * receives.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    public final RetailOrderLogisticsViewBinder binder;

    public DismissDialogListener(RetailOrderLogisticsViewBinder retailOrderLogisticsViewBinder) {
        this.binder = retailOrderLogisticsViewBinder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object[] objArr = {dialogInterface, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1381075d586fe77f45f9a913df8666de", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1381075d586fe77f45f9a913df8666de");
        } else {
            // Dismisses through the DialogInterface passed in rather than a stored dialog, so one
            // instance can serve any dialog; the button index plays no part.
            dialogInterface.dismiss();
        }
    }
}

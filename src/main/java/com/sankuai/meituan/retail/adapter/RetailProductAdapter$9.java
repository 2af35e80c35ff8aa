/*
 * Dialog button handler whose only effect is to dismiss the dialog it belongs to, guarded against
 * a null dialog interface.
 */
package com.sankuai.meituan.retail.adapter;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;

public final class RetailProductAdapter$9 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailProductAdapter adapter;

    public RetailProductAdapter$9(RetailProductAdapter retailProductAdapter) {
        this.adapter = retailProductAdapter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }
}

/*
 * Positive-button handler for the notice dialog built by RetailProductAdapter$6. It only dismisses
 * that dialog, and skips even that when the dialog interface is null.
 */
package com.sankuai.meituan.retail.adapter;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;

public final class RetailProductAdapter$6$1 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailProductAdapter$6 parent;

    public RetailProductAdapter$6$1(RetailProductAdapter$6 retailProductAdapter$6) {
        this.parent = retailProductAdapter$6;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }
}

/*
 * Positive-button handler for the notice dialog built by RetailProductAdapter$2. It only dismisses
 * that dialog, and skips even that when the dialog interface is null.
 */
package com.sankuai.meituan.retail.adapter;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;

public final class RetailProductAdapter$2$1 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailProductAdapter$2 parent;

    public RetailProductAdapter$2$1(RetailProductAdapter$2 retailProductAdapter$2) {
        this.parent = retailProductAdapter$2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }
}

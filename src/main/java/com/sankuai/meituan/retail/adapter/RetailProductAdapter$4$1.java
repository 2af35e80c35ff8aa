/*
 * Positive-button handler for the notice dialog built by RetailProductAdapter$4. It only dismisses
 * that dialog, and skips even that when the dialog interface is null.
 */
package com.sankuai.meituan.retail.adapter;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;

public final class RetailProductAdapter$4$1 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailProductAdapter$4 parent;

    public RetailProductAdapter$4$1(RetailProductAdapter$4 retailProductAdapter$4) {
        this.parent = retailProductAdapter$4;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }
}

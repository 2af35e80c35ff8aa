/*
 * Handles the cancel button of the SKU revert dialog that SkuAuditController shows. Its click
 * handler has an empty body, so cancelling leaves the current SKUs and attributes unchanged.
 */
package com.sankuai.meituan.retail.controller;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;

public final class RevertCancelListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final SkuAuditController controller;

    public RevertCancelListener(SkuAuditController skuAuditController) {
        this.controller = skuAuditController;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

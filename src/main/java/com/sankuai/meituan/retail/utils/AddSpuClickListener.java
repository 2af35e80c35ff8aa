/*
 * Handles a dialog button by opening the food management screen through RetailRouter with source
 * -1 and an empty string, then dismissing the dialog whose button was pressed.
 */
package com.sankuai.meituan.retail.utils;

import android.app.Activity;
import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.product.util.RetailRouter;

public final class AddSpuClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity the router launches from, fixed when the listener is built.
     */
    public final Activity activity;

    public AddSpuClickListener(Activity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        RetailRouter.openFoodManagementWithSource(this.activity, -1, "");
        dialogInterface.dismiss();
    }
}

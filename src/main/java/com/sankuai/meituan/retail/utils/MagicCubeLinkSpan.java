/*
 * Clickable span placed over a phrase in a dialog message: a tap opens food management through
 * RetailRouter with source -1 and an empty string, then dismisses the dialog that shows the span.
 */
package com.sankuai.meituan.retail.utils;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.style.ClickableSpan;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;

public final class MagicCubeLinkSpan extends ClickableSpan {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Activity activity;
    /**
     * Must be the dialog whose message holds this span, so showMagicCubeDialog creates the dialog
     * before it builds the span.
     */
    public final WmAlertDialog dialog;

    public MagicCubeLinkSpan(Activity activity2, WmAlertDialog wmAlertDialog) {
        this.activity = activity2;
        this.dialog = wmAlertDialog;
    }

    @Override
    public final void onClick(@NonNull View view) {
        RetailRouter.openFoodManagementWithSource(this.activity, -1, "");
        this.dialog.dismiss();
    }
}

/*
 * Cancel button handler for the swimlane dialog: dismissing the dialog discards whatever was
 * typed, so the IM client keeps its current swimlane.
 */
package com.sankuai.meituan.retail.common.smile;

import android.app.Dialog;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

final class CancelClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final SmileFloatingView floatingView;
    private final Dialog dialog;

    CancelClickListener(SmileFloatingView floatingView, Dialog dialog) {
        this.floatingView = floatingView;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}

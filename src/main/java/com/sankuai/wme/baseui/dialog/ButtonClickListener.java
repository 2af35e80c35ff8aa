/*
 * Click handler for an EditDialog button: it hands the click to its ActionHandler and closes the
 * dialog unless the handler returns true, so a null handler makes every click close the dialog.
 */
package com.sankuai.wme.baseui.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class ButtonClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final EditDialog dialog;
    public final ActionHandler handler;

    public ButtonClickListener(EditDialog dialog, ActionHandler handler) {
        this.dialog = dialog;
        this.handler = handler;
    }

    @Override
    public final void onClick(View v) {
        ActionHandler actionHandler = handler;
        // Dismiss unless the handler reports it consumed the click
        boolean shouldDismiss = actionHandler != null ? !actionHandler.onActionClick(v, dialog) : true;
        if (shouldDismiss) {
            dialog.dismiss();
        }
    }
}

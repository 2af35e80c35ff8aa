/*
 * Forwards a click on the dialog's left button to the listener's onLeftClick. It passes along the
 * dialog that owns the button, so the handler can act on it.
 */
package com.meituan.msi.api.shortcut;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class LeftClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect; // Robust Generate
    public final com.meituan.msi.api.shortcut.MessageDialog dialog;
    public final com.meituan.msi.api.shortcut.MessageDialog.DialogButtonListener listener;

    public LeftClickListener(com.meituan.msi.api.shortcut.MessageDialog messageDialog,
                      com.meituan.msi.api.shortcut.MessageDialog.DialogButtonListener dialogButtonListener) {
        dialog = messageDialog;
        listener = dialogButtonListener;
    }

    @Override
    public final void onClick(View view) {
        // A null listener makes the click do nothing, and nothing here closes the dialog.
        if (this.listener != null) {
            listener.onLeftClick(dialog);
        }
    }
}

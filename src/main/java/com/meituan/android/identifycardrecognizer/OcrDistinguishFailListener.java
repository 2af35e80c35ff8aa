/*
 * Dialog action listener bound to one OcrCaptureActivity. When the dialog action fires, it hands
 * that activity and the dialog to the static
 * OcrCaptureActivity._lambda$showDistinguishFailDialog$2, which does the actual handling.
 */
package com.meituan.android.identifycardrecognizer;

import android.app.Dialog;

import com.meituan.android.paybase.dialog.BasePayDialog;
import com.meituan.robust.ChangeQuickRedirect;

public final class OcrDistinguishFailListener implements BasePayDialog.OnDialogActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor and passed unchanged with every dialog action.
     */
    public final OcrCaptureActivity activity;

    public OcrDistinguishFailListener(OcrCaptureActivity activity) {
        this.activity = activity;
    }

    private static BasePayDialog.OnDialogActionListener createListener(OcrCaptureActivity activity) {
        return new OcrDistinguishFailListener(activity);
    }

    @Override
    public final void onDialogAction(Dialog dialog) {
        OcrCaptureActivity._lambda$showDistinguishFailDialog$2(activity, dialog);
    }
}

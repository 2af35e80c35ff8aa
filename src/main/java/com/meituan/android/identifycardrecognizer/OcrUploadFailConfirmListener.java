/*
 * Dialog action listener bound to one OcrCaptureActivity that forwards each action, with the
 * dialog, to the static OcrCaptureActivity._lambda$showUploadFailDialog$0. Before forwarding it
 * asks PatchProxy, so a loaded patch can take over the call instead.
 */
package com.meituan.android.identifycardrecognizer;

import android.app.Dialog;

import com.meituan.android.paybase.dialog.BasePayDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OcrUploadFailConfirmListener implements BasePayDialog.OnDialogActionListener {
    /**
     * Static, so one redirect serves every instance; onDialogAction reads it at the start of each
     * call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OcrCaptureActivity activity;

    public OcrUploadFailConfirmListener(OcrCaptureActivity activity) {
        this.activity = activity;
    }

    private static BasePayDialog.OnDialogActionListener createListener(OcrCaptureActivity activity) {
        return new OcrUploadFailConfirmListener(activity);
    }

    @Override
    public final void onDialogAction(Dialog dialog) {
        Object[] args = {dialog};
        ChangeQuickRedirect redirect = OcrUploadFailConfirmListener.changeQuickRedirect;
        // hot-patch dispatch: a loaded patch replaces this method body
        if (PatchProxy.isSupport(args, this, redirect, false, "c9af7b444ca0f15124bacc42b180d50b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "c9af7b444ca0f15124bacc42b180d50b");
            return;
        }
        // Runs only when PatchProxy.isSupport returned false, so the activity handler and a patch
        // never both run for one action.
        OcrCaptureActivity._lambda$showUploadFailDialog$0(activity, dialog);
    }
}

/*
 * Dialog action listener bound to one PeopleCaptureActivity. When the dialog action fires, it
 * passes that activity and the dialog to the static
 * PeopleCaptureActivity._lambda$showUploadFailDialog$30, which does the actual handling.
 */
package com.meituan.android.identifycardrecognizer;

import android.app.Dialog;

import com.meituan.android.paybase.dialog.BasePayDialog;
import com.meituan.robust.ChangeQuickRedirect;

public final class PeopleUploadFailCancelListener implements BasePayDialog.OnDialogActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor and passed unchanged with every dialog action.
     */
    public final PeopleCaptureActivity activity;

    public PeopleUploadFailCancelListener(PeopleCaptureActivity activity) {
        this.activity = activity;
    }

    private static BasePayDialog.OnDialogActionListener createListener(PeopleCaptureActivity activity) {
        return new PeopleUploadFailCancelListener(activity);
    }

    @Override
    public final void onDialogAction(Dialog dialog) {
        PeopleCaptureActivity._lambda$showUploadFailDialog$30(activity, dialog);
    }
}

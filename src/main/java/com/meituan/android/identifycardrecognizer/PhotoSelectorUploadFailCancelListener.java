/*
 * Dialog action listener bound to one PhotoSelectorActivity. When the dialog action fires, it
 * passes that activity and the dialog to the static
 * PhotoSelectorActivity._lambda$uploadFailDialog$8, which does the actual handling.
 */
package com.meituan.android.identifycardrecognizer;

import android.app.Dialog;

import com.meituan.android.paybase.dialog.BasePayDialog;
import com.meituan.robust.ChangeQuickRedirect;

public final class PhotoSelectorUploadFailCancelListener implements BasePayDialog.OnDialogActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor and passed unchanged with every dialog action.
     */
    public final PhotoSelectorActivity activity;

    public PhotoSelectorUploadFailCancelListener(PhotoSelectorActivity activity) {
        this.activity = activity;
    }

    private static BasePayDialog.OnDialogActionListener createListener(PhotoSelectorActivity activity) {
        return new PhotoSelectorUploadFailCancelListener(activity);
    }

    @Override
    public final void onDialogAction(Dialog dialog) {
        PhotoSelectorActivity._lambda$uploadFailDialog$8(activity, dialog);
    }
}

/*
 * Forwards a click on the upload-failure dialog to the capture activity. It keeps the activity and
 * calls its static handler numbered 13, a separate handler from the one
 * SecondUploadFailDialogCallback uses.
 */
package com.meituan.android.identifycardrecognizer;

import android.app.Dialog;

import com.meituan.android.paybase.dialog.BasePayDialog;
import com.meituan.robust.ChangeQuickRedirect;

public final class UploadFailDialogCallback implements BasePayDialog.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    
                public final IdCardCaptureActivity activity;
    
                public UploadFailDialogCallback(IdCardCaptureActivity activity) {
                    this.activity = activity;
                }
                
    private static BasePayDialog.OnClickListener create(IdCardCaptureActivity activity) {
        return new UploadFailDialogCallback(activity);
    }
    
                @Override
                public final void onClick(Dialog dialog) {
                    // The dialog is passed along with the activity so the handler knows which
                    // dialog was clicked.
                    IdCardCaptureActivity._lambda$showUploadFailDialog$13(activity, dialog);
                }
}

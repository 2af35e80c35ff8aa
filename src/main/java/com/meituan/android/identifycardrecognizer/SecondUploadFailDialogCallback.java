/*
 * Forwards a click on the upload-failure dialog to the capture activity. It keeps the activity and
 * calls its static handler numbered 14, which is a separate handler from the one
 * UploadFailDialogCallback uses for the same dialog.
 */
package com.meituan.android.identifycardrecognizer;

import android.app.Dialog;

import com.meituan.android.paybase.dialog.BasePayDialog;
import com.meituan.robust.ChangeQuickRedirect;

public final class SecondUploadFailDialogCallback implements BasePayDialog.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    
                /**
                 * Set once in the constructor, so the dialog keeps the activity reachable while it
                 * holds this listener.
                 */
                public final IdCardCaptureActivity activity;
    
                public SecondUploadFailDialogCallback(IdCardCaptureActivity activity) {
                    this.activity = activity;
                }
                
    private static BasePayDialog.OnClickListener create(IdCardCaptureActivity activity) {
        return new SecondUploadFailDialogCallback(activity);
    }
    
                @Override
                public final void onClick(Dialog dialog) {
                    IdCardCaptureActivity._lambda$showUploadFailDialog$14(activity, dialog);
                }
}

/*
 * Turns a click on a pay dialog into a call on the ID card capture screen: it keeps one
 * IdCardCaptureActivity and, on click, passes it with the clicked dialog to the activity's static
 * handler for the recognition-failure dialog.
 */
package com.meituan.android.identifycardrecognizer;

import android.app.Dialog;

import com.meituan.android.paybase.dialog.BasePayDialog;
import com.meituan.robust.ChangeQuickRedirect;

public final class DistinguishFailDialogCallback implements BasePayDialog.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    
                public final IdCardCaptureActivity activity;
    
                public DistinguishFailDialogCallback(IdCardCaptureActivity activity) {
                    this.activity = activity;
                }
                
    private static BasePayDialog.OnClickListener create(IdCardCaptureActivity activity) {
        return new DistinguishFailDialogCallback(activity);
    }
    
                @Override
                public final void onClick(Dialog dialog) {
                    // The clicked dialog goes along so the handler can act on that exact dialog
                    // instance.
                    IdCardCaptureActivity._lambda$showDistinguishFailDialog$12(activity, dialog);
                }
}

/*
 * Click handler for the report dialog's cancel button. It keeps the dialog it was built with, and
 * on any click it cancels that dialog and does nothing else.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class CancelClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final ReportReasonDialog dialog;

    public CancelClickListener(ReportReasonDialog reportReasonDialog) {
        this.dialog = reportReasonDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.cancel();
    }
}

/*
 * Handles the report button. It cancels the dialog first, then opens CommentReportActivity with
 * the dialog's saved context and a comment id. The id comes from the stored comment item when
 * there is one, or from the plain commentId string otherwise.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.CommentReportActivity;

public final class SubmitClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final ReportReasonDialog dialog;

    public SubmitClickListener(ReportReasonDialog reportReasonDialog) {
        this.dialog = reportReasonDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.cancel();
        if (ReportReasonDialog.getComment(this.dialog) == null) {
            CommentReportActivity.launch(ReportReasonDialog.getDialogContext(this.dialog), ReportReasonDialog.getCommentId(this.dialog));
        } else {
            // String.valueOf turns the item's id into text, so both branches hand launch a String
            // id.
            CommentReportActivity.launch(ReportReasonDialog.getDialogContext(this.dialog), String.valueOf(ReportReasonDialog.getComment(this.dialog).id));
        }
    }
}

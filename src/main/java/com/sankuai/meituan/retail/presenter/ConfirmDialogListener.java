/*
 * Confirm-button handler for the delete dialog that VideoModifyPresenter builds: on click it asks
 * the presenter to delete the video, then closes the dialog, so the request is started before the
 * dialog goes away.
 */
package com.sankuai.meituan.retail.presenter;

import android.app.Dialog;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;

public final class ConfirmDialogListener implements SimpleViewDialog.OnViewCreatedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final VideoModifyPresenter presenter;

    public ConfirmDialogListener(VideoModifyPresenter videoModifyPresenter) {
        this.presenter = videoModifyPresenter;
    }

    @Override
    public final void onClick(Dialog dialog, View view) {
        this.presenter.deleteVideo();
        dialog.dismiss();
    }
}

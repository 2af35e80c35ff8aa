/*
 * Cancel-button handler for the delete dialog that VideoModifyPresenter builds; clicking it only
 * dismisses the dialog, so no delete request is sent and the video and its linked products stay as
 * they are.
 */
package com.sankuai.meituan.retail.presenter;

import android.app.Dialog;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;

public final class VideoDeleteCancelListener implements SimpleViewDialog.OnViewCreatedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final VideoModifyPresenter presenter;

    public VideoDeleteCancelListener(VideoModifyPresenter videoModifyPresenter) {
        this.presenter = videoModifyPresenter;
    }

    @Override
    public final void onClick(Dialog dialog, View view) {
        dialog.dismiss();
    }
}

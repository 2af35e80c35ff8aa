/*
 * Click listener that keeps one dialog and, on each click, passes that dialog and the clicked view
 * to MSCMMPRouterActivity.onCancelClicked. Because the constructor is private, instances come only
 * from create.
 */
package com.meituan.msc.dev.devtools;

import android.app.Dialog;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class DialogDismissClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Dialog dialog;

    private DialogDismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(Dialog dialog) {
        return new DialogDismissClickListener(dialog);
    }

    @Override
    public final void onClick(View view) {
        MSCMMPRouterActivity.onCancelClicked(this.dialog, view);
    }
}

/*
 * Dialog button handler that closes the dialog whose button was pressed; the presenter it receives
 * is kept in a field.
 */
package com.sankuai.meituan.retail.taskCube.activity.center;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final TaskCubeCenterPresenter presenter;

    public DismissClickListener(TaskCubeCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is not read, so any button wired to this listener only closes the
        // dialog.
        dialog.dismiss();
    }
}

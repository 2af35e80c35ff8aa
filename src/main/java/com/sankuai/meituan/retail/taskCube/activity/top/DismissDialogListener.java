/*
 * Dialog button listener that closes the dialog it is attached to and does nothing else; the task
 * success dialog built in TaskCubeTopPresenter uses it for its positive button.
 */
package com.sankuai.meituan.retail.taskCube.activity.top;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TaskCubeTopPresenter presenter;

    public DismissDialogListener(TaskCubeTopPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

/*
 * Dialog button listener that dismisses the dialog and then finishes the presenter's activity; the
 * task success dialog uses it for its negative button, so choosing it leaves the screen.
 */
package com.sankuai.meituan.retail.taskCube.activity.top;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;

public final class FinishDialogListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TaskCubeTopPresenter presenter;

    public FinishDialogListener(TaskCubeTopPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        presenter.getActivity().finish();
    }
}

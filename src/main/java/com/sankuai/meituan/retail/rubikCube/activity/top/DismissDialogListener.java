/*
 * Dialog click handler that only dismisses the dialog and leaves the page open; RubikCubeTopPage
 * sets it as the positive button of its task success dialog.
 */
package com.sankuai.meituan.retail.rubikCube.activity.top;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final RubikCubeTopPage page;

    public DismissDialogListener(RubikCubeTopPage page) {
        this.page = page;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

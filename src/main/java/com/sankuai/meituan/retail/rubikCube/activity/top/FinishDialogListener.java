/*
 * Dialog click handler that dismisses the dialog and then finishes the page's host activity;
 * RubikCubeTopPage sets it as the negative button of its task success dialog.
 */
package com.sankuai.meituan.retail.rubikCube.activity.top;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;

public final class FinishDialogListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final RubikCubeTopPage page;

    public FinishDialogListener(RubikCubeTopPage page) {
        this.page = page;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        page.getHostActivity().finish();
    }
}

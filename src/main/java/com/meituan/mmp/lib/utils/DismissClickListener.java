/*
 * Click handler that closes the ConfirmDialog2 it was built with; the permission dialog puts it on
 * its negative button, so that button only closes the dialog.
 */
package com.meituan.mmp.lib.utils;

import android.view.View;

import com.meituan.mmp.lib.widget.ConfirmDialog2;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 弹框确定的点击回调
 */
public final class DismissClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ConfirmDialog2 dialog;

    public DismissClickListener(ConfirmDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();

    }
}

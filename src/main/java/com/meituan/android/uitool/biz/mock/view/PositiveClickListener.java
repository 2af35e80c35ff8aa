/*
 * Adapts a SuccessDialog to View.OnClickListener: each click forwards the dialog and the clicked
 * view to SuccessDialog.onPositiveClick. Instances come only from create, since the constructor is
 * private.
 */
package com.meituan.android.uitool.biz.mock.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class PositiveClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final SuccessDialog dialog;

    private PositiveClickListener(final SuccessDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(final SuccessDialog dialog) {
        return new PositiveClickListener(dialog);
    }

    @Override
    public final void onClick(View v) {
        SuccessDialog.onPositiveClick(dialog, v);
    }
}

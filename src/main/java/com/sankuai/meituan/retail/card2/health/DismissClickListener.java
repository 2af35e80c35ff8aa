/*
 * Dialog button handler whose click only dismisses the dialog and leaves the order and the
 * logistics card untouched.
 */
package com.sankuai.meituan.retail.card2.health;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 关闭对话框的点击事件
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final OrderLogisticsCard card;

    public DismissClickListener(final OrderLogisticsCard card) {
        this.card = card;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        // The pressed button is ignored, so any button bound to this listener just closes the
        // dialog.
        dialogInterface.dismiss();
    }
}

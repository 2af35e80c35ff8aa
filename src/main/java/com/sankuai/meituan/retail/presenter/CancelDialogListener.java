/*
 * Negative-button handler for the delete dialog in CouponListPresenter. Its onClick only dismisses
 * the dialog, so cancelling never reaches deleteCoupon and the coupon list stays as it is.
 */
package com.sankuai.meituan.retail.presenter;

import android.app.Dialog;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;

final class CancelDialogListener implements SimpleViewDialog.OnViewCreatedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CouponListPresenter presenter;

    public CancelDialogListener(CouponListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(Dialog dialog, View view) {
        dialog.dismiss();
    }
}

/*
 * Positive-button handler of the coupon delete dialog, created for each dialog with the coupon
 * that was tapped. Clicking it closes the dialog and starts the delete request through the
 * presenter.
 */
package com.sankuai.meituan.retail.presenter;

import android.app.Dialog;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.meituan.retail.domain.bean.IMCouponBean;

final class DeleteConfirmListener implements SimpleViewDialog.OnViewCreatedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final IMCouponBean coupon;
    private final CouponListPresenter presenter;

    public DeleteConfirmListener(CouponListPresenter presenter, IMCouponBean coupon) {
        this.presenter = presenter;
        this.coupon = coupon;
    }

    @Override
    public final void onClick(Dialog dialog, View view) {
        // Dismissed first, so the confirm dialog is gone before deleteCoupon shows its loading
        // dialog.
        dialog.dismiss();
        presenter.deleteCoupon(coupon);
    }
}

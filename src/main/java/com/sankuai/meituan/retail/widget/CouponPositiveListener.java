/*
 * Forwards a click on the coupon dialog's confirm button to a caller-supplied
 * SimpleViewDialog.OnViewCreatedListener, passing the dialog returned by getDialog() and the
 * clicked view; with a null listener the click does nothing.
 */
package com.sankuai.meituan.retail.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;

public final class CouponPositiveListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CouponCardDialog couponCardDialog;
    public final SimpleViewDialog.OnViewCreatedListener listener;

    public CouponPositiveListener(CouponCardDialog couponCardDialog, SimpleViewDialog.OnViewCreatedListener listener) {
        this.couponCardDialog = couponCardDialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(final View v) {
        if (listener != null) {
            listener.onClick(couponCardDialog.getDialog(), v);
        }
    }
}

/*
 * Handles the negative button of the coupon prompt from FansGroupPresenter.showCouponDialog by
 * closing the dialog.
 */
package com.sankuai.meituan.retail.presenter;

import android.app.Dialog;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;

public final class LaterClickListener implements SimpleViewDialog.OnViewCreatedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FansGroupPresenter presenter;

    public LaterClickListener(FansGroupPresenter fansGroupPresenter) {
        this.presenter = fansGroupPresenter;
    }

    @Override // com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog.OnViewCreatedListener
    public final void onClick(Dialog dialog, View view) {
        // Dismissing is its only effect. The time that showCouponDialog recorded before showing
        // stays as written, and no route opens.
        dialog.dismiss();
    }
}

/*
 * Cancel-button listener for the SimpleViewDialog that confirms a spu delete; it is built with the
 * same DeleteSpuObserver as SpuDeleteConfirmListener.
 */
package com.sankuai.meituan.retail.presenter;

import android.app.Dialog;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;

public final class SpuDeleteCancelListener implements SimpleViewDialog.OnViewCreatedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ProductSortPresenter.DeleteSpuObserver observer;

    public SpuDeleteCancelListener(ProductSortPresenter.DeleteSpuObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void onClick(Dialog dialog, View view) {
        // Only closes the dialog, so no delete request is made, unlike SpuDeleteConfirmListener.
        dialog.dismiss();
    }
}

package com.sankuai.meituan.retail.presenter;

import android.app.Dialog;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;

public final class CancelDialogListener implements SimpleViewDialog.OnViewCreatedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ProductSortPresenter.DeleteSpuObserver observer;

    public CancelDialogListener(ProductSortPresenter.DeleteSpuObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void onClick(Dialog dialog, View view) {
        // Only closes the dialog, so no delete request is made, unlike DeleteConfirmListener.
        dialog.dismiss();
    }
}

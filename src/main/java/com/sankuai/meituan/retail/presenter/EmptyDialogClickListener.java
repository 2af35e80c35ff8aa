/*
 * Dialog click listener that holds a ProductSortPresenter.
 */
package com.sankuai.meituan.retail.presenter;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ProductSortPresenter presenter;

    public EmptyDialogClickListener(ProductSortPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The click is ignored: this listener neither closes the dialog nor calls the presenter.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}

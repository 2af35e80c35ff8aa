/*
 * Dialog button listener that calls changeSellStatus for its position with false, where
 * ConfirmSellClickListener passes true; it does not close the dialog itself.
 */
package com.sankuai.meituan.retail.presenter;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;

public final class SpuSellCancelListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ProductSortPresenter presenter;
    public final int position;

    public SpuSellCancelListener(ProductSortPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        presenter.changeSellStatus(position, false);
    }
}

/*
 * Click listener that forwards each click to the wrapped listener and does nothing when that
 * listener is null.
 */
package com.sankuai.meituan.retail.controller;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class SkuStockClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RecoverStockController controller;

    public final View.OnClickListener clickListener;

    public SkuStockClickListener(RecoverStockController controller, View.OnClickListener clickListener) {
        this.controller = controller;
        this.clickListener = clickListener;
    }

    @Override
    public final void onClick(View v) {
        // A null listener makes the click a no-op instead of throwing.
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }
}

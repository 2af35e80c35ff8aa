/*
 * Forwards a row click to the owning ListDialog's listener, with the row index fixed at
 * construction.
 */
package com.sankuai.meituan.retail.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class ItemViewClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ListDialog dialog;
    public final int position;

    public ItemViewClickListener(ListDialog dialog, int position) {
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The listener is read at click time, so one set after the rows were built still gets the
        // click; a null listener drops it.
        if (dialog.listener != null) {
            dialog.listener.onItemClick(position, v);
        }
    }
}

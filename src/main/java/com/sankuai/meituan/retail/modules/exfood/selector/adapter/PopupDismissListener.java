/*
 * Passes the popup's dismiss event to FirstTagViewHolder.onPopupDismiss, which turns the arrow
 * back down and hides the mask over the tag list.
 */
package com.sankuai.meituan.retail.modules.exfood.selector.adapter;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    private final FirstTagViewHolder holder;

    public PopupDismissListener(FirstTagViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onDismiss() {
        FirstTagViewHolder.onPopupDismiss(holder);
    }
}

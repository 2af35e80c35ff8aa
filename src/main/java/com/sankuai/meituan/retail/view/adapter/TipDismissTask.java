/*
 * Runs from the delayed post set in showTipPopup. If the row holder and its "later" button are
 * present, it hands a TipDismissRunnable to BadTokenHelper.showDialogSafely with the button's
 * context to close the tip.
 */
package com.sankuai.meituan.retail.view.adapter;

import com.sankuai.meituan.retail.view.vh.CompleteViewHolder;
import com.sankuai.wme.baseui.dialog.BadTokenHelper;

public final class TipDismissTask implements Runnable {
    public final CompleteProductAdapter2 adapter;
    public final CompleteViewHolder viewHolder;

    public TipDismissTask(CompleteProductAdapter2 act, CompleteViewHolder holder) {
        adapter = act;
        viewHolder = holder;
    }

    @Override
    public void run() {
        // The holder or its button may be absent by the time the delay ends; the task then does
        // nothing.
        if (viewHolder == null || viewHolder.tvCancel == null) {
            return;
        }
        // The button's context and the argument 2 are passed along unchanged.
        BadTokenHelper.showDialogSafely(viewHolder.tvCancel.getContext(),
                new TipDismissRunnable(this),
                2);
    }
}

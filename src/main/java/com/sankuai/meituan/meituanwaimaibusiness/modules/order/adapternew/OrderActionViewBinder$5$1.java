/*
 * Answers the cancel-confirmation dialog that OrderActionViewBinder$5 shows. The positive button
 * calls cancelOrder with the captured context and order. Either button calls
 * PhfHelper.markCancelNotShown when the dialog's boolean flag is set.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.phf.DialogParams;
import com.sankuai.meituan.meituanwaimaibusiness.phf.PhfHelper;

public final class OrderActionViewBinder$5$1 implements DialogParams.PhfDialogCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderActionViewBinder$5 this$1;

    public OrderActionViewBinder$5$1(OrderActionViewBinder$5 outer) {
        this.this$1 = outer;
    }

    @Override
    public final void onPositive(DialogInterface dialog, boolean b) {
        // This has the same structure as OrderActionViewBinder$4$1, but it cancels rather than
        // rejects.
        this.this$1.this$0.cancelOrder(this.this$1.val$context, this.this$1.val$order);
        if (b) {
            PhfHelper.markCancelNotShown();
        }
    }

    @Override
    public final void onNegative(DialogInterface dialog, boolean b) {
        if (b) {
            PhfHelper.markCancelNotShown();
        }
    }
}

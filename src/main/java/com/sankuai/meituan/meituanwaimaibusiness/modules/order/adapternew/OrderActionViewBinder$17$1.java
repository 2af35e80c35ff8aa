/*
 * Answers the accept-confirmation dialog that OrderActionViewBinder$17 shows for isPhfMain()
 * orders. The positive button runs acceptOrderFlow with the values the outer listener captured.
 * Either button calls PhfHelper.markAcceptNotShown when the dialog's boolean flag is set.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.phf.DialogParams;
import com.sankuai.meituan.meituanwaimaibusiness.phf.PhfHelper;

public final class OrderActionViewBinder$17$1 implements DialogParams.PhfDialogCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderActionViewBinder$17 this$1;

    public OrderActionViewBinder$17$1(OrderActionViewBinder$17 outer) {
        this.this$1 = outer;
    }

    @Override
    public final void onPositive(DialogInterface dialog, boolean b) {
        // The accept flow starts before the flag is recorded.
        this.this$1.this$0.acceptOrderFlow(this.this$1.val$action, this.this$1.val$context, this.this$1.val$holder, this.this$1.val$order, this.this$1.val$callback);
        if (b) {
            PhfHelper.markAcceptNotShown();
        }
    }

    @Override
    public final void onNegative(DialogInterface dialog, boolean b) {
        // The negative button does not accept the order, but it still records the flag.
        if (b) {
            PhfHelper.markAcceptNotShown();
        }
    }
}

/*
 * GroupPrintCallback that OrderActionViewBinder$9 passes to GroupPrintTask. onStart updates the
 * holder's groupPrintMark label and onStop logs the order's view_id. Both read the order and
 * holder through this$1.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.printer.group.GroupPrintCallback;
import com.sankuai.wme.printer.group.GroupPrintQueue;
import com.sankuai.wme.printer.group.GroupPrintUtil;
import com.sankuai.wme.utils.AppLogger;

public final class OrderActionViewBinder$9$1 implements GroupPrintCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderActionViewBinder$9 this$1;

    public OrderActionViewBinder$9$1(final OrderActionViewBinder$9 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public final void onStart() {
        // The label is only changed when GroupPrintQueue reports empty; otherwise it stays as it
        // is.
        if (GroupPrintQueue.getInstance().isEmpty()) {
            // If the order's id is already held by GroupPrintUtil, the label shows the continue
            // string; if not, it shows the mark string.
            if (GroupPrintUtil.containsOrderId(String.valueOf(this.this$1.order.view_id))) {
                this.this$1.holder.groupPrintMark.setText(R.string.order_print_group_continue);
            }
            else {
                this.this$1.holder.groupPrintMark.setText(R.string.order_print_group_mark);
            }
        }
    }
    
    @Override
    public final void onStop() {
        Object[] args = new Object[0];
        // If PatchProxy reports support, the call is dispatched and the log below is skipped.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "");
            return;
        }
        // The view_id is appended to the message, so each log line names its order.
        AppLogger.logInfo("group Print err : " + this.this$1.order.view_id);
    }
}

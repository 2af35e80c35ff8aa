/*
 * Handles a tap by logging a click event and then passing the order id, the context and the
 * binder's binding data to the binder's static dispatchAction. The listener only forwards the tap;
 * what the tap actually does is left to dispatchAction.
 */
package com.sankuai.meituan.retail.card.footer;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.base.ClickStatistics;

public final class RetailOrderActionViewBinder$9 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final RetailOrderActionViewBinder this$0;
    public final Context context;
    public final String orderId;

    /**
     * The order id is kept as the string passed in, so it must already identify the order when the
     * listener is built.
     */
    public RetailOrderActionViewBinder$9(RetailOrderActionViewBinder retailOrderActionViewBinder, Context context, String str) {
        this.this$0 = retailOrderActionViewBinder;
        this.context = context;
        this.orderId = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Object[] objArr = {v};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // Robust hotfix hook: run the patched version instead if one is loaded
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c707b51e4feec599ae27050838fb7b4a", 4611686018427387906L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c707b51e4feec599ae27050838fb7b4a");
            // Returning here skips both the click report and the dispatch.
            return;
        }
        ClickStatistics.reportClick("b_shangou_online_e_6r16q7ki_mc");
        // getBindingData is read at tap time, not at construction. A tap therefore uses whatever
        // data the binder holds at that moment, while the order id stays the one captured earlier.
        RetailOrderActionViewBinder.dispatchAction(this.this$0, this.context, RetailOrderActionViewBinder.getBindingData(this.this$0), this.orderId);
    }
}

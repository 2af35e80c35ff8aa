/*
 * Click handler for the phone icon next to the customer phone text, attached by bindCustomerPhone
 * in the same unexpired-privacy case as the text handler. It reports a click event and then opens
 * the same order dialog that the phone text opens, so both controls lead to one dialog.
 */
package com.sankuai.meituan.retail.card.basic;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.base.ClickStatistics;
import com.sankuai.meituan.retail.card.base.OrderDialogUtils;
import com.sankuai.wme.orderapi.bean.Order;

public final class RetailOrderBasicViewBinder$8 implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final Context val$context;
    public final Order val$order;
    public final RetailOrderBasicViewBinder this$0;

    public RetailOrderBasicViewBinder$8(RetailOrderBasicViewBinder binder, Context context, Order order) {
        this.this$0 = binder;
        this.val$context = context;
        this.val$order = order;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "5c20c43424c78e6b2c6f4a70bebf2099", 4611686018427387906L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "5c20c43424c78e6b2c6f4a70bebf2099");
            return;
        }
        // The report comes before the dialog call, so the click is recorded whatever the dialog
        // call then does.
        ClickStatistics.reportClick("b_ixvoza_online_e_zunpq2mx_mc");
        OrderDialogUtils.showRetailOrderDialogWhenReady(this.val$context, this.val$order);
    }
}

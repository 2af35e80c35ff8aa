/*
 * Click handler for the address line when the order has no customer address and the line acts as a
 * button to show user information. It reports the click and calls the binder's three-argument
 * requestPrivateInfo. That request's callback, RetailOrderBasicViewBinder$6, may open a picture
 * and then rebinds this holder.
 */
package com.sankuai.meituan.retail.card.basic;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.base.ClickStatistics;
import com.sankuai.wme.orderapi.bean.Order;

public final class RetailOrderBasicViewBinder$9 implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final Context val$context;
    public final RetailOrderBasicViewBinder.ViewHolder val$holder;
    public final Order val$order;
    public final RetailOrderBasicViewBinder this$0;

    public RetailOrderBasicViewBinder$9(RetailOrderBasicViewBinder binder, Context context, RetailOrderBasicViewBinder.ViewHolder viewHolder, Order order) {
        this.this$0 = binder;
        this.val$context = context;
        this.val$holder = viewHolder;
        this.val$order = order;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "669dd5784d5a0527fac715ee953d8b97", 4611686018427387906L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "669dd5784d5a0527fac715ee953d8b97");
            return;
        }
        ClickStatistics.reportClick("b_ixvoza_online_e_sezrvlf6_mc");
        // The static wrapper is needed because the requestPrivateInfo variant that takes a holder
        // is private to the binder.
        RetailOrderBasicViewBinder.requestPrivateInfo(this.this$0, this.val$context, this.val$holder, this.val$order);
    }
}

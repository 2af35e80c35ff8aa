/*
 * Click handler for the customer phone text, attached by bindCustomerPhone only when privacy
 * protection has not expired. It hands the context and order to
 * OrderDialogUtils.showRetailOrderDialogWhenReady. Unlike the phone icon handler, it records no
 * click statistics.
 */
package com.sankuai.meituan.retail.card.basic;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.base.OrderDialogUtils;
import com.sankuai.wme.orderapi.bean.Order;

public final class RetailOrderBasicViewBinder$7 implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final Context val$context;
    public final Order val$order;
    public final RetailOrderBasicViewBinder this$0;

    public RetailOrderBasicViewBinder$7(RetailOrderBasicViewBinder binder, Context context, Order order) {
        this.this$0 = binder;
        this.val$context = context;
        this.val$order = order;
    }

    @Override
    public final void onClick(View view) {
        // The check is inverted: the dialog call runs only when PatchProxy does not redirect this
        // method.
        if (!PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "95d350c29b3e199eaf04cbdbe2d74237", 4611686018427387906L)) {
            OrderDialogUtils.showRetailOrderDialogWhenReady(this.val$context, this.val$order);
        } else {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "95d350c29b3e199eaf04cbdbe2d74237");
        }
    }
}

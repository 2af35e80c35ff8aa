/*
 * Click handler for the close icon of the IM guide bubble. It only calls dismissImGuide, which
 * hides the bubble and stores a close time, so bindImGuide keeps the guide hidden for that order
 * for the rest of the day.
 */
package com.sankuai.meituan.retail.card.basic;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.orderapi.bean.Order;

public final class RetailOrderBasicViewBinder$5 implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final RetailOrderBasicViewBinder.ViewHolder val$holder;
    public final Order val$order;
    public final RetailOrderBasicViewBinder this$0;

    public RetailOrderBasicViewBinder$5(RetailOrderBasicViewBinder binder, RetailOrderBasicViewBinder.ViewHolder viewHolder, Order order) {
        this.this$0 = binder;
        this.val$holder = viewHolder;
        this.val$order = order;
    }

    @Override
    public final void onClick(View view) {
        // The check is inverted here: the normal body runs when PatchProxy does not take over the
        // call, and accessDispatch runs otherwise.
        if (!PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "1f4b4ba9acd86b3275d60cfbbc512a9d", 4611686018427387906L)) {
            RetailOrderBasicViewBinder.dismissImGuide(this.this$0, this.val$holder, this.val$order);
        } else {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "1f4b4ba9acd86b3275d60cfbbc512a9d");
        }
    }
}

/*
 * Long-press handler that opens a printer preview screen through the app Router, passing the
 * card's order under the "order" key and navigating from the captured context.
 */
package com.sankuai.meituan.retail.card.footer;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.Router;
import com.sankuai.wme.orderapi.bean.Order;

public final class RetailOrderActionViewBinder$14 implements View.OnLongClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final RetailOrderActionViewBinder binder;
    public final Order order;
    public final Context context;

    public RetailOrderActionViewBinder$14(RetailOrderActionViewBinder retailOrderActionViewBinder, Order order, Context context) {
        this.binder = retailOrderActionViewBinder;
        this.order = order;
        this.context = context;
    }

    @Override
    public final boolean onLongClick(View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "313e314da503ca4c421e974822ab78a5", 4611686018427387904L)) {
            // A patched method returns its own Boolean here instead of running the body.
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "313e314da503ca4c421e974822ab78a5");
        }
        Router.getInstance().build("/waimaie/test/printer/PrintPreviewActivity").with("order", this.order).navigate(this.context);
        // Returning false tells Android the long click was not consumed.
        return false;
    }
}

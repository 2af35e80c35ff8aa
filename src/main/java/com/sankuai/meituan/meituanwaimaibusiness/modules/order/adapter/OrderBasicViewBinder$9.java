/*
 * A click listener keeps a binder, a context and an order from its constructor. On each click it
 * either hands off to PatchProxy or calls BaseOrderHelper.reportClick and then
 * MealPrepareDialogs.show with the stored context and order.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.util.MealPrepareDialogs;
import com.sankuai.wme.order.base.BaseOrderHelper;
import com.sankuai.wme.orderapi.bean.Order;

import pnf.this_.object.does.not.Exist;

public final class OrderBasicViewBinder$9 implements View.OnClickListener
{
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public final OrderBasicViewBinder binder;
    public final Context context;
    public final Order order;
    
    public OrderBasicViewBinder$9(final OrderBasicViewBinder binder, final Context context, final Order order) {
        this.binder = binder;
        this.context = context;
        this.order = order;
    }
    
    @Override
    public final void onClick(final View view) {
        Exist.b(Exist.a() ? 1 : 0);
        // When PatchProxy.isSupport returns true, accessDispatch runs in place of the body and the
        // method returns, so neither the report nor the dialog call happens.
        if (PatchProxy.isSupport(new Object[] { view }, this, changeQuickRedirect, false, "02a0f025215a5d8f46e3a13789101544", 4611686018427387906L, new Class[] { View.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { view }, this, changeQuickRedirect, false, "02a0f025215a5d8f46e3a13789101544", new Class[] { View.class }, Void.TYPE);
            return;
        }
        // reports the click event to the tracking service
        BaseOrderHelper.reportClick(this.context);
        // The order shown is the one captured when this listener was built, not one read from the
        // clicked view.
        MealPrepareDialogs.show(this.context, this.order);
    }
}

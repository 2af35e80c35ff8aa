/*
 * Click handler for the union logistics status text: it opens the order status screen for one
 * order, passing the logistics record's numeric id as a string together with the Order.
 * Test.showCampusDetail creates one per bind, capturing the context, logistics and order that are
 * current at that moment.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.orderstatus.OrderStatusLauncher;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;

public final class Test$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final Test owner;
    public final Context context;
    public final OrderLogistics logistics;
    public final Order order;

    public Test$2(Test test, Context context, OrderLogistics orderLogistics, Order order) {
        this.owner = test;
        this.context = context;
        this.logistics = orderLogistics;
        this.order = order;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a PatchProxy replacement is present it runs instead, and the screen is not opened
        // here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387906L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
            return;
        }
        // The context must be an Activity or the cast throws ClassCastException; a logistics id of
        // 42 is passed as "42".
        OrderStatusLauncher.open((Activity) this.context, String.valueOf(this.logistics.id), this.order);
    }
}

/*
 * Click listener that opens the logistics exception report screen for an order. It goes through
 * Router, passes the order's view_id as the "orderViewId" text parameter, and starts the screen
 * from the stored context.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.Router;
import com.sankuai.wme.orderapi.bean.Order;

import pnf.this_.object.does.not.Exist;

public final class OrderLogisticsViewBinder$12 implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final Context context;
  public final Order order;
  public final OrderLogisticsViewBinder this$0;

  public OrderLogisticsViewBinder$12(OrderLogisticsViewBinder orderLogisticsViewBinder, Order order, Context context) {
    this.this$0 = orderLogisticsViewBinder;
    this.order = order;
    this.context = context;
  }

  public final void onClick(View view) {
    Exist.b(Exist.a() ? 1 : 0);
    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "0af3a80f946a584f3bbf60d056aeb07d", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "0af3a80f946a584f3bbf60d056aeb07d", new Class[]{View.class}, Void.TYPE);
      return;
    }
    // String.valueOf renders view_id as decimal text, so an id of 123 is passed as "123". The path
    // string must match a route registered with Router, or nothing is opened.
    Router.getInstance().withPath("/meituanwaimaibusiness/modules/delivery/report/LogisticExceptionActivity").withParam("orderViewId", String.valueOf(this.order.view_id)).start(this.context);
  }
}

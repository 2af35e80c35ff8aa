/*
 * Click listener that asks the retail order module to show its logistics input dialog for an
 * order. The dialog uses the binder's context, not the clicked view's.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.orderapi.OrderApiFactory;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.retail.IRetail;

import pnf.this_.object.does.not.Exist;

public final class OrderLogisticsViewBinder$15 implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final Order order;
  public final OrderLogisticsViewBinder this$0;

  public OrderLogisticsViewBinder$15(final OrderLogisticsViewBinder orderLogisticsViewBinder, final Order order) {
    this.this$0 = orderLogisticsViewBinder;
    this.order = order;
  }

  public final void onClick(final View view) {
    Exist.b(Exist.a() ? 1 : 0);
    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "90403e00a97bb6d5cb2e1d1377912a9c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "90403e00a97bb6d5cb2e1d1377912a9c", new Class[]{View.class}, Void.TYPE);
      return;
    }
    // OrderApiFactory may hand back no retail implementation.
    final IRetail retailProxy = OrderApiFactory.getRetail();
    // With a null retail proxy the click does nothing.
    if (retailProxy != null) {
      retailProxy.showLogisticsInputDialog(this.this$0.context, this.order);
    }
  }
}

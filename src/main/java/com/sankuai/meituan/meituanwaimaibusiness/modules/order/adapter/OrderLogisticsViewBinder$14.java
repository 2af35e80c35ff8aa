/*
 * Dialog click listener that turns the clicked index into a delivery action on the order. Index 0
 * cancels the delivery and index 1 opens the logistics fee screen, both through static methods of
 * OrderLogisticsViewBinder. Any other index does nothing.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.orderapi.bean.Order;

import pnf.this_.object.does.not.Exist;

public final class OrderLogisticsViewBinder$14 implements android.content.DialogInterface.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Order passed to whichever action is chosen.
   */
  public final Order order;
  public final OrderLogisticsViewBinder this$0;

  public OrderLogisticsViewBinder$14(final OrderLogisticsViewBinder orderLogisticsViewBinder, final Order order) {
    this.this$0 = orderLogisticsViewBinder;
    this.order = order;
  }

  public final void onClick(final DialogInterface dialog, final int n) {
    Exist.b(Exist.a() ? 1 : 0);
    if (PatchProxy.isSupport(new Object[]{dialog, new Integer(n)}, this, changeQuickRedirect, false, "6d2cce57c794672b303596bc2d64a4f3", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{dialog, new Integer(n)}, this, changeQuickRedirect, false, "6d2cce57c794672b303596bc2d64a4f3", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
      return;
    }
    // The checks run in order and each branch ends the call, so only one action runs per click;
    // for example n = 1 skips the cancel branch and opens the fee screen.
    if (n == 0) {
      OrderLogisticsViewBinder.cancelDelivery(this.this$0, this.order);
      return;
    }
    if (n == 1) {
      OrderLogisticsViewBinder.openLogisticsFee(this.this$0, this.order);
    }
  }
}

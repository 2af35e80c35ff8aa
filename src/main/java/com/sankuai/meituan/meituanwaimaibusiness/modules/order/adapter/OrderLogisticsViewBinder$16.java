/*
 * Click listener on the campus delivery selection area. On click it logs the tap and calls
 * OrderLogisticsViewBinder.loadCampusInfo with the stored context and order. It also passes an
 * OrderLogisticsViewBinder$16$1 action, which later rebinds this row's holder. The holder and
 * order are kept here so that action can reach them through its owner field.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.LogUtils2;

import pnf.this_.object.does.not.Exist;

public final class OrderLogisticsViewBinder$16 implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final Context context;
  /**
   * Row holder to redraw once loading finishes; it is read only by the
   * OrderLogisticsViewBinder$16$1 action.
   */
  public final OrderLogisticsViewBinder.ViewHolder holder;
  public final Order order;
  public final OrderLogisticsViewBinder this$0;

  public OrderLogisticsViewBinder$16(
          final OrderLogisticsViewBinder orderLogisticsViewBinder,
          final Context context, final Order order, final OrderLogisticsViewBinder.ViewHolder holder
  ) {
    this.this$0 = orderLogisticsViewBinder;
    this.context = context;
    this.order = order;
    this.holder = holder;
  }

  public final void onClick(final View view) {
    Exist.b(Exist.a() ? 1 : 0);
    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b2bf16bf92b25d1dc8534d6e544511ac", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "b2bf16bf92b25d1dc8534d6e544511ac", new Class[]{View.class}, Void.TYPE);
      return;
    }
    LogUtils2.log("CampusDeliveryUtil", "mConSelectDeliveryLayout");
    // loadCampusInfo decides when, and whether, the action runs; this listener only starts the
    // load.
    OrderLogisticsViewBinder.loadCampusInfo(this.this$0, this.context, this.order, new OrderLogisticsViewBinder$16$1(this));
  }
}

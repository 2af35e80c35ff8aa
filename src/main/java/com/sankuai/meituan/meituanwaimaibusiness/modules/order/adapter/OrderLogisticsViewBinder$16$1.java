/*
 * RxJava Action1 that runs with the integer produced after campus delivery info loads. It logs
 * that value and rebinds the row's view holder to the order through
 * OrderLogisticsViewBinder.bindViewHolder, so the row is redrawn. The holder and order come from
 * the OrderLogisticsViewBinder$16 listener that created it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.LogUtils2;

import pnf.this_.object.does.not.Exist;

import rx.functions.Action1;

public final class OrderLogisticsViewBinder$16$1 implements Action1 {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final OrderLogisticsViewBinder$16 owner;

  public OrderLogisticsViewBinder$16$1(OrderLogisticsViewBinder$16 orderLogisticsViewBinder$16) {
    this.owner = orderLogisticsViewBinder$16;
  }

  private void handleType(Integer n) {
    Exist.b(Exist.a() ? 1 : 0);
    if (PatchProxy.isSupport(new Object[]{n}, this, changeQuickRedirect, false, "e8d3352982b184bacba3755918060a50", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{n}, this, changeQuickRedirect, false, "e8d3352982b184bacba3755918060a50", new Class[]{Integer.class}, Void.TYPE);
      return;
    }
    LogUtils2.log("OrderLogisticsViewBinder", "type: " + n);
    // The rebind uses the holder and order captured when the listener was set up, not values
    // passed in n.
    OrderLogisticsViewBinder.bindViewHolder(owner.this$0, owner.holder, owner.order);
  }

  public final void call(Object n) {
    // The cast lets a null value through, which is logged as "type: null" before the rebind still
    // runs.
    handleType((Integer) n);
  }

}

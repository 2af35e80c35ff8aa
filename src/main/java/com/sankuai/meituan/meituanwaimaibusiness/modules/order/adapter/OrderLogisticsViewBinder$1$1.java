/*
 * OK-button listener for the self-delivery confirmation dialog. On click it builds the
 * self-delivery request from the order's view_id and sends it through WMNetwork. The reply goes to
 * an OrderLogisticsViewBinder$1$1$1 callback, and the request is tagged with the binder's context
 * through ContextTagUtils.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.request.OrderChangeToLogisticSelfService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.utils.ContextTagUtils;

import pnf.this_.object.does.not.Exist;

public final class OrderLogisticsViewBinder$1$1 implements android.content.DialogInterface.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * The view click listener that built the dialog; it supplies the order and, through its this$0,
   * the binder.
   */
  public final OrderLogisticsViewBinder$1 this$1;

  public OrderLogisticsViewBinder$1$1(OrderLogisticsViewBinder$1 orderLogisticsViewBinder$1) {
    this.this$1 = orderLogisticsViewBinder$1;
  }

  public final void onClick(DialogInterface dialogInterface, int n) {
    Exist.b(Exist.a() ? 1 : 0);
    if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(n)}, this, changeQuickRedirect, false, "98567b15bc6af8edd80af0e6d44e171a", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(n)}, this, changeQuickRedirect, false, "98567b15bc6af8edd80af0e6d44e171a", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
    } else {
      ResponseCallback callback = new OrderLogisticsViewBinder$1$1$1(this);
      // view_id + "" turns the id into text for the service call. The tag comes from the binder's
      // context, while the callback later uses the click listener's own context.
      WMNetwork.sendRequest(WMNetwork.getService(OrderChangeToLogisticSelfService.class).request(this.this$1.order.view_id + ""), callback, ContextTagUtils.getTag(this.this$1.this$0.context));
    }
  }
}

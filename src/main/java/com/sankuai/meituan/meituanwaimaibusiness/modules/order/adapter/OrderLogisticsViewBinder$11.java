/*
 * Gson TypeToken that captures the generic type List<CancelLogisticsReason>, so a JSON array of
 * cancel reasons can be parsed into a typed list despite type erasure.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.dispatch.CancelLogisticsReason;

import java.util.List;

public final class OrderLogisticsViewBinder$11 extends TypeToken<List<CancelLogisticsReason>> {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final OrderLogisticsViewBinder this$0;

  public OrderLogisticsViewBinder$11(final OrderLogisticsViewBinder orderLogisticsViewBinder) {
    this.this$0 = orderLogisticsViewBinder;
  }
}

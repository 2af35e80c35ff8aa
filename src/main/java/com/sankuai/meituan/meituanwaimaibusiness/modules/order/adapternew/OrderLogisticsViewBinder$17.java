/*
 * Gson TypeToken that fixes the full type List<CancelLogisticsReason>. JSON can then be parsed
 * into a typed list even though generic types are erased at runtime.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.dispatch.CancelLogisticsReason;

import java.util.List;

public final class OrderLogisticsViewBinder$17 extends TypeToken<List<CancelLogisticsReason>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderLogisticsViewBinder this$0;

    public OrderLogisticsViewBinder$17(OrderLogisticsViewBinder orderLogisticsViewBinder) {
        this.this$0 = orderLogisticsViewBinder;
    }
}

/*
 * Rx callback that passes a received list of order summaries to the order operations for
 * pre-orders. It adds the push message's text and effective time.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.push;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.push.PushMessage;
import com.sankuai.wme.push.vo.OrderBaseInfo;

import java.util.List;

import rx.functions.Action1;

public final class OrderListCallback implements Action1<List<OrderBaseInfo>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context context;
    public final PushMessage message;

    public OrderListCallback(Context context, PushMessage message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public final void call(List<OrderBaseInfo> orderBaseInfos) {
        // The list is forwarded as received; handlePreOrders is what deals with an empty or null
        // list.
        OrderApi.getOrderOperations().handlePreOrders(context, message.message, message.effectiveTime, orderBaseInfos);
    }
}

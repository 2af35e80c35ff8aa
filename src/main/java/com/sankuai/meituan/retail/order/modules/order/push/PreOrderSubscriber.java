/*
 * Receives the order list parsed from a pre-order push and hands it on for pre-order handling in
 * the given context. The push's message text and effectiveTime go along with the list.
 */
package com.sankuai.meituan.retail.order.modules.order.push;

import android.content.Context;

import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.push.PushMessage;
import com.sankuai.wme.push.vo.OrderBaseInfo;

import java.util.List;

import rx.functions.Action1;

public final class PreOrderSubscriber implements Action1<List<OrderBaseInfo>> {
    private final Context context;
    private final PushMessage message;

    public PreOrderSubscriber(Context context, PushMessage message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public final void call(List<OrderBaseInfo> list) {
        OrderApi.getOrderOperations().handlePreOrders(context, message.message, message.effectiveTime, list);
    }
}

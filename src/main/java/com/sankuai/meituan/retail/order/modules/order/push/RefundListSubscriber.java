/*
 * Receives the refund orders parsed from a message-count push. It logs the pushed refundCount
 * beside the list size, which is logged as null when the list is null, then passes the list and
 * the count to handlePayOrders with the application context.
 */
package com.sankuai.meituan.retail.order.modules.order.push;

import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.push.PushMessage;
import com.sankuai.wme.push.vo.OrderBaseInfo;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.common.AppEnv;

import java.util.List;

import rx.functions.Action1;

public final class RefundListSubscriber implements Action1<List<OrderBaseInfo>> {
    private final PushMessage message;

    public RefundListSubscriber(PushMessage message) {
        this.message = message;
    }

    @Override
    public final void call(List<OrderBaseInfo> list) {
        AppLogger.logInfo(RetailPushDispatcher.TAG, "" + message.refundCount + " refundList " + (list != null ? list.size() : null));
        OrderApi.getOrderOperations().handlePayOrders(AppEnv.getAppContext(), list, message.refundCount);
    }
}

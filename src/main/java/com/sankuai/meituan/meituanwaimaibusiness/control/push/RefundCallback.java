/*
 * Rx callback for refund pushes. It logs the push's refund count against the received list size,
 * then passes both to handlePayOrders with the application context.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.push;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.push.PushMessage;
import com.sankuai.wme.push.vo.OrderBaseInfo;
import com.sankuai.wme.utils.LogUtils;

import java.util.List;

import rx.functions.Action1;

public final class RefundCallback implements Action1<List<OrderBaseInfo>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PushMessage message;

    public RefundCallback(PushMessage message) {
        this.message = message;
    }

    @Override
    public final void call(List<OrderBaseInfo> orderBaseInfos) {
        // A null list is logged as null instead of a size, so this line cannot throw; the list is
        // still passed on unchanged.
        LogUtils.d(PushMessageManager.logTag, "退款铃声" + " refundCount " + message.refundCount + " refundList " + (orderBaseInfos
                != null ? orderBaseInfos.size() : null));
        // The count comes from the message, not the list, so the two can differ, for example
        // refundCount 3 with a list of 2.
        OrderApi.getOrderOperations().handlePayOrders(AppEnv.getAppContext(), orderBaseInfos, message.refundCount);
    }
}

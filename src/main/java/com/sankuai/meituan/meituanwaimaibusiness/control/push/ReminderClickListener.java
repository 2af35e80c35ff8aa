/*
 * Rx callback for order-reminder pushes. It logs the push's reminder count against the received
 * list size, then hands both to handleReminders with the application context.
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

public final class ReminderClickListener implements Action1<List<OrderBaseInfo>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PushMessage message;

    public ReminderClickListener(PushMessage message) {
        this.message = message;
    }

    @Override
    public final void call(List<OrderBaseInfo> orderBaseInfos) {
        // A null list is logged as null rather than a size, so this line cannot throw.
        LogUtils.d(PushMessageManager.logTag, "催单铃声" + " reminderCount " + message.reminderCount + " reminderList " + (orderBaseInfos
                != null ? orderBaseInfos.size() : null));
        // The count comes from the message and is passed separately, so it need not match the list
        // size, for example reminderCount 2 with one order.
        OrderApi.getOrderOperations().handleReminders(AppEnv.getAppContext(), orderBaseInfos, message.reminderCount);
    }
}

package com.sankuai.meituan.meituanwaimaibusiness.sharkpush;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.sharkpush.command.WmToDoCommandChanged;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.push.vo.OrderBaseInfo;
import com.sankuai.wme.utils.AppLogger;

import java.util.List;

import rx.functions.Action1;

public final class RefundCallback implements Action1<List<OrderBaseInfo>> {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final TodoChangedHandler owner;
    private final WmToDoCommandChanged changed;

    public RefundCallback(TodoChangedHandler owner, WmToDoCommandChanged changed) {
        this.owner = owner;
        this.changed = changed;
    }

    @Override
    public void call(List<OrderBaseInfo> detailsList) {
        // The list may be null, in which case the log shows null instead of a size.
        AppLogger.logInfo(SharkPushDispatcher.TAG, "退款铃声 refundCount " + changed.refundCount + " orderList " + (detailsList != null ? detailsList.size() : null));
        OrderApi.getOrderOperations().handlePayOrders(AppEnv.getAppContext(), detailsList, changed.refundCount);
    }
}

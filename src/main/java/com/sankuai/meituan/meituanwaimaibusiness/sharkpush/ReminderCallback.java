package com.sankuai.meituan.meituanwaimaibusiness.sharkpush;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.sharkpush.command.WmToDoCommandChanged;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.push.vo.OrderBaseInfo;
import com.sankuai.wme.utils.AppLogger;

import java.util.List;

import rx.functions.Action1;

public final class ReminderCallback implements Action1<List<OrderBaseInfo>> {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final TodoChangedHandler owner;
    private final WmToDoCommandChanged changed;

    public ReminderCallback(TodoChangedHandler owner, WmToDoCommandChanged changed) {
        this.owner = owner;
        this.changed = changed;
    }

    @Override
    public void call(List<OrderBaseInfo> detailsList) {
        Object[] objArr = {detailsList};
        ChangeQuickRedirect changeQuickRedirect = ReminderCallback.changeQuickRedirect;
        // When PatchProxy reports support for this call through changeQuickRedirect,
        // accessDispatch runs instead and the logging and hand-off below are skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6ea21161a60d07df67e4adf9ac581bb8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6ea21161a60d07df67e4adf9ac581bb8");
            return;
        }
        AppLogger.logInfo(SharkPushDispatcher.TAG, "催单铃声 reminderCount " + changed.reminderCount + " orderList " + (detailsList != null ? detailsList.size() : null));
        // The count comes from the push itself, not from the list size, so the two can differ; a
        // null list is passed on unchanged.
        OrderApi.getOrderOperations().handleReminders(AppEnv.getAppContext(), detailsList, changed.reminderCount);
    }

}

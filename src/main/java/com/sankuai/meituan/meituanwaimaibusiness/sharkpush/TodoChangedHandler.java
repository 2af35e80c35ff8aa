package com.sankuai.meituan.meituanwaimaibusiness.sharkpush;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.CompensateCountUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderResponsibleUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.UnreadMessageCountUtil;
import com.sankuai.meituan.meituanwaimaibusiness.sharkpush.command.WmToDoCommandChanged;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.push.vo.OrderBaseInfo;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

public final class TodoChangedHandler extends ThreadManager.ThreadTask {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final byte[] data;

    public TodoChangedHandler(byte[] data) {
        this.data = data;
    }

    @Override
    public final void onPostExecute(Object result) {
        handleCommand((WmToDoCommandChanged) result);
    }

    @Override
    public final Object doInBackground(Object input) {
        return parseCommand((byte[]) input);
    }

    private WmToDoCommandChanged parseCommand(byte[] data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect = TodoChangedHandler.changeQuickRedirect;
        // When PatchProxy reports support for this call through changeQuickRedirect,
        // accessDispatch supplies the result and the parse below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ee2bd7a56ea2a4e05bc8278eb01d6ff4", 4611686018427387904L)) {
            return (WmToDoCommandChanged) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ee2bd7a56ea2a4e05bc8278eb01d6ff4");
        }
        // Undecodable bytes give null, which handleCommand ignores; Gson failures are logged and
        // also give null.
        String json = SharkPushDispatcher.toText(this.data);
        if (json == null) {
            return null;
        }
        AppLogger.logInfo(SharkPushDispatcher.TAG, "wm_e_todo_changed data=" + json);
        try {
            return GsonProvider2.getGson().fromJson(json, WmToDoCommandChanged.class);
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(SharkPushDispatcher.TAG, e);
            return null;
        }
    }

    private void handleCommand(WmToDoCommandChanged changed) {
        Object[] objArr = {changed};
        ChangeQuickRedirect changeQuickRedirect = TodoChangedHandler.changeQuickRedirect;
        // When PatchProxy reports support for this call, accessDispatch handles the command and
        // the updates below are skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a9ffba88121ee17f1b6222a77fe60d17", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a9ffba88121ee17f1b6222a77fe60d17");
            return;
        }
        if (changed != null) {
            AppLogger.logInfo("push_received", "shark 收到消息 msgUnionID：" + changed.msgUnionID + " " + changed.reminderCount);
            // wmPoiId is compared as a string with the account id, so a push for another account,
            // or one without wmPoiId, changes nothing.
            if (changed.wmPoiId != null && changed.wmPoiId.equals(PoiLicenseHelper.getAccountId())) {
                // Each callback receives the whole command, so it reads its own count (refundCount
                // or reminderCount) from the push rather than from the list it gets.
                OrderBaseInfo.getOrderDetails(changed.refundDetails).subscribe(new RefundCallback(this, changed));
                OrderBaseInfo.getOrderDetails(changed.reminderDetails).subscribe(new ReminderCallback(this, changed));

                //更新待赔付个数
                if (changed.cansunCount >= 0) {
                    CompensateCountUtil.updateCompensateCount(AppEnv.getAppContext(), changed.cansunCount);
                }

                //更新未读消息个数
                if (changed.unreadMessageCount >= 0) {
                    UnreadMessageCountUtil.updateUnreadMessageCount(AppEnv.getAppContext(), changed.unreadMessageCount);
                }

                //更新今日待处理个数
                if (changed.responsibleCount >= 0) {
                    OrderResponsibleUtil.updateResponsibilityCount(AppEnv.getAppContext(), changed.responsibleCount);
                }
            }
        }
    }

}

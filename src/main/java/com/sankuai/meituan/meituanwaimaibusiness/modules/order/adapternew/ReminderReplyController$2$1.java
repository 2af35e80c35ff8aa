/*
 * Handles the reply to the request that turns the store's IM switch on after the merchant accepts
 * the prompt dialog. A reply whose data has poiImSwitch equal to 1 opens the IM reminder on the
 * outer controller, reached through this$1.this$0. Any other reply is only logged. Errors go to
 * the base ResponseSubscriber, which is given the alert type at construction, and are then logged.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.im.model.IMSwitch;
import com.sankuai.wme.im.model.IMSwitchResponse;
import com.sankuai.wme.utils.AppLogger;

public final class ReminderReplyController$2$1 extends ResponseSubscriber {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ReminderReplyController$2 this$1;

    public ReminderReplyController$2$1(ReminderReplyController$2 reminderReplyController$2, NetworkErrorAlertType networkErrorAlertType) {
        // The alert type passed here goes to the base class, which uses it when it handles a
        // network error.
        super(networkErrorAlertType);
        this.this$1 = reminderReplyController$2;
    }

    @Override
    public final void onSuccess(@NonNull BaseResponse baseResponse) {
        IMSwitchResponse iMSwitchResponse = (IMSwitchResponse) baseResponse;
        Object[] objArr = new Object[]{iMSwitchResponse};
        ChangeQuickRedirect changeQuickRedirect = ReminderReplyController$2$1.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4e5eea5e505e864d4ce1293558706a67",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4e5eea5e505e864d4ce1293558706a67");
        } else {
            // The cast at the top of this method expects the network layer to deliver an
            // IMSwitchResponse; any other BaseResponse subtype would throw ClassCastException
            // before this point.
            handleSwitchResponse(iMSwitchResponse);
        }
    }

    @Override
    public final void handleError(@NonNull ResponseWrapper responseWrapper) {
        Object[] objArr = new Object[]{responseWrapper};
        ChangeQuickRedirect changeQuickRedirect = ReminderReplyController$2$1.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c4c33b7c812173402e90bd83f16c892d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c4c33b7c812173402e90bd83f16c892d");
            return;
        }
        // The base class handles the error first; the line after only records it, so no reminder
        // dialog opens on failure.
        super.handleError(responseWrapper);
        AppLogger.logInfo("ReminderReplyController", "updateIMStatus error:" + responseWrapper.error);
    }

    private void handleSwitchResponse(@NonNull IMSwitchResponse iMSwitchResponse) {
        Object[] objArr = new Object[]{iMSwitchResponse};
        ChangeQuickRedirect changeQuickRedirect = ReminderReplyController$2$1.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4e5eea5e505e864d4ce1293558706a67",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4e5eea5e505e864d4ce1293558706a67");
            return;
        }
        // The data is logged even when it is null, before any mode decision is made.
        AppLogger.logInfo("ReminderReplyController", "updateIMStatus success:" + String.valueOf(iMSwitchResponse.data));
        // Only a switch value of 1 opens the reminder in IM mode. Null data or any other value
        // leaves the screen as it is, with no fallback to the non-IM reminder.
        if (iMSwitchResponse != null && iMSwitchResponse.data != null && iMSwitchResponse.data.poiImSwitch == 1) {
            ReminderReplyController.showReminder(this.this$1.this$0, true);
        }
    }
}

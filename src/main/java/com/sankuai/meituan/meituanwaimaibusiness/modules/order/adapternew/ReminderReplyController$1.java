/*
 * Receives the result of the IM condition request sent by ReminderReplyController and turns it
 * into one of the controller's three modes through the static applyState accessor. A response
 * whose poiImValid or userVersionSupport is 0 maps to mode 0. Otherwise a poiImSwitch of 0 maps to
 * mode 1 and any other value maps to mode 2. Errors are routed back through onSuccess with null,
 * which applies no mode.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.im.bean.IMCondition;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;

public final class ReminderReplyController$1 extends ResponseSubscriber<BaseResponse<IMCondition>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The controller that created this callback; the chosen mode is applied to it through this
     * reference.
     */
    public final ReminderReplyController this$0;

    public ReminderReplyController$1(ReminderReplyController reminderReplyController) {

        this.this$0 = reminderReplyController;
    }

    @Override
    public final void onSuccess(BaseResponse<IMCondition> baseResponse) {
        Object[] objArr = new Object[]{baseResponse};
        ChangeQuickRedirect changeQuickRedirect = ReminderReplyController$1.changeQuickRedirect;
        // When PatchProxy reports a redirect for this method, accessDispatch runs instead and the
        // body below is skipped; handleError uses the same guard.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "82c00e981902a3a364d99f1af0d9128c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "82c00e981902a3a364d99f1af0d9128c");
            return;
        }
        if (AppEnv.isDebugMode() && baseResponse != null) {
            AppLogger.logInfo("ReminderReplyController", "imConditionRequest data" + JsonUtils2.toJson10(baseResponse.data));
        }
        // A null response or null data leaves the controller untouched, so no dialog appears. The
        // checks run in order: poiImValid 1, userVersionSupport 1 and poiImSwitch 0 give mode 1,
        // while the same with poiImSwitch 1 gives mode 2.
        if (baseResponse != null && baseResponse.data != null) {
            if (baseResponse.data.poiImValid == 0 || baseResponse.data.userVersionSupport == 0) {
                ReminderReplyController.applyState(this.this$0, 0);
            } else if (baseResponse.data.poiImSwitch == 0) {
                ReminderReplyController.applyState(this.this$0, 1);
            } else {
                ReminderReplyController.applyState(this.this$0, 2);
            }
        }
    }

    @Override
    public final void handleError(@NonNull ResponseWrapper<BaseResponse<IMCondition>> responseWrapper) {
        Object[] objArr = new Object[]{responseWrapper};
        ChangeQuickRedirect changeQuickRedirect = ReminderReplyController$1.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "41224d415e2ccbd7abbfcbf08c31b9b5",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "41224d415e2ccbd7abbfcbf08c31b9b5");
            return;
        }
        // The base class handles the error first. Passing null then makes onSuccess skip both the
        // debug log and the mode choice, so a failed request shows nothing.
        super.handleError(responseWrapper);
        onSuccess((BaseResponse) null);
    }
}

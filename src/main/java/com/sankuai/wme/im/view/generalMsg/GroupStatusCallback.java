/*
 * Handles the group-status check that ImPushDialog makes before sending a recommended reply for
 * source type 1025. A response with status 1 marks the reply as sent and sends its text. Any other
 * status shows the server's reason and re-arms the dialog's auto-close. A network error does the
 * same with a fixed failure message, and also marks the reply unsent.
 */
package com.sankuai.wme.im.view.generalMsg;

import android.support.annotation.NonNull;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.im.manager.bean.GroupStatus;
import com.sankuai.wme.im.chat.bean.RecommendData;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

final class GroupStatusCallback extends ResponseSubscriber<BaseResponse<GroupStatus>> {

    private final ImPushDialog dialog;
    private final RecommendData recommendData;

    GroupStatusCallback(ImPushDialog dialog, RecommendData recommendData) {
        this.dialog = dialog;
        this.recommendData = recommendData;
    }

    @Override
    public void onSuccess(@NonNull BaseResponse<GroupStatus> baseResponse) {
        // A missing body or payload ends here without sending, showing a toast or scheduling a
        // close.
        if (baseResponse == null || baseResponse.data == null) {
            return;
        }

        GroupStatus status = baseResponse.data;
        if (status.status == 1) {
            dialog.markSend(recommendData, true);
            dialog.sendText(recommendData.content);
        } else {
            ToastUtils2.showToast(status.reason);
            // The reply is left as it was, and the 2000 ms close takes the place of the one
            // cancelled when the send began.
            dialog.scheduleAutoClose(ImPushDialog.RETRY_DELAY_MS);
        }
    }

    @Override
    public void handleError(@NonNull ResponseWrapper<BaseResponse<GroupStatus>> wrapper) {
        super.handleError(wrapper);

        AppLogger.logError("IMAPI_ERROR", "clickSendRecommendMessage:" + wrapper, new Object[0]);
        ToastUtils2.showToast(TextResources.getString(R.string.im_push_dialog_msg_send_fail));
        // Reverts the sent flag so the reply row shows as unsent again before the dialog closes
        // 2000 ms later.
        dialog.markSend(recommendData, false);
        dialog.scheduleAutoClose(ImPushDialog.RETRY_DELAY_MS);
    }

}

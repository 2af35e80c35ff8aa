/*
 * Handles the answer to the confirm-send request started by SelfLogisticsDialog. If the response
 * carries data and the hosting Activity is still alive, it writes the returned status into the
 * order. Then, when an IM adapter is registered, it opens a chat session with the order's user,
 * prefilled with the order's default reply text.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.order.modules.order.logistics.domain.usecase.ConfirmSendUseCase;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.im.IIM;
import com.sankuai.wme.orderapi.bean.Order;

class ImReplyCallback implements BasePresenter3.PresenterCallback{

    private final SelfLogisticsDialog dialog;
    private final Context context;
    private final Order order;

    ImReplyCallback(final SelfLogisticsDialog dialog,
                    final Context context,
                    final Order order) {
        this.dialog = dialog;
        this.context = context;
        this.order = order;
    }

    @Override
    public void onResult(@NonNull Object o) {
        // The cast throws ClassCastException for any other payload, so this callback must only be
        // attached together with ConfirmSendUseCase, as fetchLogisticsForOrder does.
        handleResult((ConfirmSendUseCase.ConfirmSendResponse) o);
    }

    @Override
    public void onComplete() {
    }

    private void handleResult(@NonNull ConfirmSendUseCase.ConfirmSendResponse data ) {
        // A response without data leaves the order unchanged and opens no chat.
        if (data.data == null) {
            return;
        }
        // A context that is not an Activity, or one that is finishing, skips both the status
        // update and the chat session.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        Order.updateOrderStatus(data.data, order, context);

        IIM iim = AdapterManager.getInstance().getAdapterOrNull(IIM.class);
        if (iim != null) {
            final String replyContent = order != null ? order.imReplyDefaultContent : "";
            // TextUtils.isEmpty also treats null as empty, so a null default reply is passed on as
            // "".
            String content = TextUtils.isEmpty(replyContent) ? "" : replyContent;
            iim.openSession(context, order.wmUserId, order.view_id, content, null, -1);
        }
    }
}

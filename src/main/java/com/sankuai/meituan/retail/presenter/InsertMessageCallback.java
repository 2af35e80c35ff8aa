/*
 * Completion callback for inserting a local order card. On a zero result it records the order's
 * view_id in SpManager, which makes insertOrderMessages skip that order later, and passes the
 * inserted message to the presenter's status recorder.
 */
package com.sankuai.meituan.retail.presenter;

import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.GeneralMessage;

public final class InsertMessageCallback extends IMClient.OperationCallback<Integer> {
    private final IMChatPresenter presenter;
    private final Order order;
    private final GeneralMessage message;

    public InsertMessageCallback(IMChatPresenter presenter, Order order, GeneralMessage message) {
        this.presenter = presenter;
        this.order = order;
        this.message = message;
    }

    @Override
    public void onResult(Integer insertResult) {
        // Any non-zero result leaves the flag unset, so the next insertOrderMessages call tries
        // this order again.
        if (insertResult == 0) {
            SpManager.getInstance().putBoolean(String.valueOf(order.view_id), true);
            presenter.getChatRecorder().updateFromMessage(message);
        }
    }
}

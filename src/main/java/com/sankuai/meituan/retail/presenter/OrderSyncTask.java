/*
 * Runnable posted by loadOrders. It starts the order lookup only when the presenter knows the
 * customer's user id; without one it sets the title from the customer name with an empty tail and
 * logs the chat id.
 */
package com.sankuai.meituan.retail.presenter;

import android.text.TextUtils;

import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.imui.SessionCenter;

public final class OrderSyncTask implements Runnable {
    final IMChatPresenter presenter;

    public OrderSyncTask(IMChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(presenter.getWmUserId())) {
            new OrderLoadTask(this).execute(ThreadManager.ThreadType.IM);
        } else {
            // The empty tail lets setTitleAndTailNumber fall back to the last message's tail.
            presenter.setTitleAndTailNumber(presenter.getCustomerName(), "");
            AppLogger.logInfo(IMChatPresenter.INSERT_ORDER_TAG, "mWmUserId is null chatid:" + SessionCenter.getInstance().getSessionId().getChatId());
        }
    }
}

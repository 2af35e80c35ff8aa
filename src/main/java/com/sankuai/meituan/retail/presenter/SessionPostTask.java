/*
 * Main-thread step that processes the loaded session. It stores the session's latest message as
 * the presenter's last message and as the smart reply manager's current message, then refreshes
 * the customer fields, starts the order lookup and updates the status recorder. A null session, or
 * a session without a message, stops the chain, so no orders are loaded.
 */
package com.sankuai.meituan.retail.presenter;

import com.sankuai.meituan.retail.manager.SmartReplyManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.session.entry.Session;

public final class SessionPostTask implements Runnable {
    private final IMChatPresenter presenter;
    private final Session session;

    public SessionPostTask(IMChatPresenter presenter, Session session) {
        this.presenter = presenter;
        this.session = session;
    }

    @Override
    public void run() {
        if (session == null) {
            AppLogger.logInfo(IMChatPresenter.LOG_TAG, "getSession content is null");
            return;
        }
        presenter.setLastMessage(session.getIMMessage());
        // The manager receives this value even when it is null, because the null check comes
        // below.
        SmartReplyManager.getInstance().currentMessage = presenter.getLastMessage();

        if (presenter.getLastMessage() == null) {
            AppLogger.logInfo(IMChatPresenter.LOG_TAG, "getSession initLastIMMessage is null");
            return;
        }
        // refreshSessionState must run first, because it fills wmUserId from the extension before
        // loadOrders checks it.
        presenter.refreshSessionState();
        presenter.loadOrders();
        presenter.getChatRecorder().updateFromMessage(presenter.getLastMessage());
    }
}

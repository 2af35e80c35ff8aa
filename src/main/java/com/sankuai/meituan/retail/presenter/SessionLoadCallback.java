/*
 * Receives the session requested in initSession on a worker thread and passes it to postSession,
 * so the rest of the work continues on the main thread.
 */
package com.sankuai.meituan.retail.presenter;

import android.support.annotation.WorkerThread;

import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.session.entry.Session;

public final class SessionLoadCallback extends IMClient.OperationCallback<Session> {
    private final IMChatPresenter presenter;

    public SessionLoadCallback(IMChatPresenter presenter) {
        this.presenter = presenter;
    }
    @WorkerThread
    @Override
    public void onResult(Session session) {
        presenter.postSession(session);
    }
}

/*
 * Pairs a view interface and a presenter interface for a chat session page. The view exposes page
 * state such as the session id, group id, title and network tag, plus commands for loading, the
 * keyboard and closing. The presenter takes send, reload and activity-result calls.
 */
package com.sankuai.meituan.retail;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.xm.im.session.SessionId;

/**
 * 会话页
 */
public interface ChatSessionContract {

    interface ChatSessionView extends ViewHost {
        String getSessionTitle();

        void refreshMsgView(String context);

        long getGroupId();

        Activity getHostActivity();

        void showKeyboard();

        void finishPage();

        void setLoading(boolean loading);

        void hideLoading();

        void onKickedOut();

        void setForbidden(boolean forbidden);

        void updateTimestamp(long timestamp);

        LifecycleOwner getLifecycleOwner();

        void hideSmartReply();

        SessionId getCurrentSessionId();

        /**
         * The tag returned here has the same form as the netTag or s string that
         * HelpRequestManager and IMRepository methods take for each request.
         */
        String getNetTag();
    }

    interface ChatSessionPresenter extends MarkerInterface {
        /**
         * The session id is a parameter, so a send is not tied to the id returned by
         * getCurrentSessionId().
         */
        void sendTextMessage(SessionId id, String content);

        void dispatchActivityResult(int requestCode, int resultCode, Intent data);

        void loadGroupInfo(SessionId sessionId, boolean needRefresh);

        void refreshSession();
    }

}

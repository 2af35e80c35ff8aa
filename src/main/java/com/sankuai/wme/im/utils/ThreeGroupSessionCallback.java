/*
 * Last step of opening a type-1025 group. When the history sync ends, it hides the loading if
 * openGroupSession showed it. It then opens the session on success, or only logs on failure.
 * Context, bundle and dialog mode come from the owning ThreeGroupChatCallback.
 */
package com.sankuai.wme.im.utils;

import com.sankuai.wme.im.chat.bean.info.IMThreeChatInfo;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.session.SessionId;

class ThreeGroupSessionCallback implements SessionOpenUtil.SessionOpenCallback {

    private final IMThreeChatInfo chatInfo;

    private final SessionId sessionId;

    private final ThreeGroupChatCallback owner;

    ThreeGroupSessionCallback(ThreeGroupChatCallback owner, SessionId sessionId, IMThreeChatInfo chatInfo) {
        this.owner = owner;
        this.sessionId = sessionId;
        this.chatInfo = chatInfo;
    }

    @Override
    public void onSuccess() {
        if (owner.listLoading) {
            GlobalLoadingHelper.hideLoading();
        }
        // The chat info is the one fetched before the sync, so the sync does not change what the
        // session is opened with.
        if (SessionOpenUtil.openSession(owner.context,
                1025,
                sessionId, chatInfo, owner.bundle, owner.dialogMode) == SessionOpenUtil.SESSION_OK) {
            AppLogger.logInfo("IMOpenSessionUtil", "openThreeGroupSession success");
        } else {
            AppLogger.logError("IMOpenSessionUtil", "openThreeGroupSession fail");
        }
    }

    @Override
    public void onFailure() {
        if (owner.listLoading) {
            GlobalLoadingHelper.hideLoading();
        }
        AppLogger.logError("IMOpenSessionUtil", "openThreeGroupSession fail");
    }
}

package com.sankuai.meituan.retail.manager;

import com.sankuai.meituan.retail.session.center.SessionCenter2;
import com.sankuai.wme.utils.AppLogger;

/**
 * The session list of the platform (merged message-center) channel.
 */
public final class PlatformSessionManager {

    private static final PlatformSessionManager INSTANCE = new PlatformSessionManager();

    public static PlatformSessionManager getInstance() {
        return INSTANCE;
    }

    /**
     * Reloads every contact of the message list; source is one of MsgListSource.
     * GUESS: the merged message-list request is not in this build (see SessionMergeManager), so
     * only the unread counts of the IM sessions are recounted and dispatched.
     */
    public void queryAllContacts(@MsgListSource int source) {
        AppLogger.logInfo("PlatformSessionManager", "queryAllContacts source:" + source);
        SessionCenter2.getInstance().handleSessionChange(false, source);
    }
}

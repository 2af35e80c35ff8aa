package com.sankuai.meituan.retail.manager;

import com.sankuai.meituan.retail.domain.bean.IMSessionInfo;

/**
 * Holds the info of the customer session currently open, set by the chat presenter when it loads
 * and read by the avatar/name provider of that chat.
 */
public final class SessionInfoManager {

    public volatile IMSessionInfo sessionInfo;

    private SessionInfoManager() {
    }

    private static final class InstanceHolder {
        private static final SessionInfoManager INSTANCE = new SessionInfoManager();
    }

    public static SessionInfoManager getInstance() {
        return InstanceHolder.INSTANCE;
    }
}

package com.sankuai.meituan.retail.manager;

/**
 * Unread counts of the merged message-center channel, and the order-count labels of its sessions.
 * totalUnread and unreadDotCount are -1 while no merged count is known; nothing in this build
 * reports one, and no merged session list is held, so applyLabelsToAll has no session to relabel.
 */
public final class SessionMergeManager {

    private static final SessionMergeManager INSTANCE = new SessionMergeManager();

    public int totalUnread = -1;
    public int unreadDotCount = -1;

    public static SessionMergeManager getInstance() {
        return INSTANCE;
    }

    /**
     * Re-applies the cached order counts (ImMessageCache) as labels of the merged sessions.
     */
    public void applyLabelsToAll() {
    }
}

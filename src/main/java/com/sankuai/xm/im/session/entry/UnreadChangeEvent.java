package com.sankuai.xm.im.session.entry;

import com.sankuai.xm.im.session.SessionId;

/**
 * The unread count of a session changed to unread.
 */
public class UnreadChangeEvent {
    private final SessionId sessionId;
    private final int unread;

    public UnreadChangeEvent(SessionId sessionId, int unread) {
        this.sessionId = sessionId;
        this.unread = unread;
    }

    public SessionId getSessionId() {
        return sessionId;
    }

    public int getUnread() {
        return unread;
    }
}

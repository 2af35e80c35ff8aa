package com.sankuai.xm.im.session.entry;

import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.session.SessionId;

/**
 * A conversation in the session list: its id, its last message and its unread count.
 */
public class Session {

    private SessionId sessionId;
    private IMMessage message;
    private int unRead;

    public Session() {
    }

    /**
     * Takes id, last message and unread count from another session; a null one changes nothing.
     */
    public void copyFrom(Session session) {
        if (session == null) {
            return;
        }
        sessionId = session.sessionId;
        message = session.message;
        unRead = session.unRead;
    }

    /**
     * The id of the session, taken from the last message when none was set.
     */
    public SessionId getSessionId() {
        if (sessionId == null && message != null) {
            sessionId = SessionId.obtain(message);
        }
        return sessionId;
    }

    public void setSessionId(SessionId sessionId) {
        this.sessionId = sessionId;
    }

    public IMMessage getIMMessage() {
        return message;
    }

    public void setIMMessage(IMMessage message) {
        this.message = message;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }
}

package com.sankuai.xm.im.session;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The sessions the user is in now (a conversation screen joined them and has not left).
 */
public class SessionProcessor {
    private final Set<SessionId> mInSessions = Collections.synchronizedSet(new HashSet<SessionId>());

    public void joinSession(SessionId sessionId) {
        if (sessionId != null) {
            mInSessions.add(sessionId);
        }
    }

    public void leaveSession(SessionId sessionId) {
        if (sessionId != null) {
            mInSessions.remove(sessionId);
        }
    }

    public boolean isInSession(SessionId sessionId) {
        return sessionId != null && mInSessions.contains(sessionId);
    }
}

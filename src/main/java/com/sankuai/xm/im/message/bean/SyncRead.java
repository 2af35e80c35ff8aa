package com.sankuai.xm.im.message.bean;

import com.sankuai.xm.im.session.SessionId;

/**
 * The read state of a session synchronised between the account's devices: the local read stamp
 * (lsts) and the read stamp the server holds (rsts).
 */
public class SyncRead {

    private SessionId sessionId;
    private long lsts;
    private long rsts;

    public SessionId getSessionId() {
        return sessionId;
    }

    public void setSessionId(SessionId sessionId) {
        this.sessionId = sessionId;
    }

    public long getLsts() {
        return lsts;
    }

    public void setLsts(long lsts) {
        this.lsts = lsts;
    }

    public long getRsts() {
        return rsts;
    }

    public void setRsts(long rsts) {
        this.rsts = rsts;
    }
}

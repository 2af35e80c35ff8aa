package com.sankuai.xm.ui.entity;

import com.sankuai.xm.im.session.SessionId;

/**
 * The text left in the input of a conversation, kept as its draft.
 */
public class InputDraft {

    private SessionId mSessionId;
    private String mContent;
    private long mStamp;

    public InputDraft() {
    }

    public InputDraft(SessionId sessionId, String content) {
        mSessionId = sessionId;
        mContent = content;
        mStamp = System.currentTimeMillis();
    }

    public SessionId getSessionId() {
        return mSessionId;
    }

    public void setSessionId(SessionId sessionId) {
        mSessionId = sessionId;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    /**
     * When the draft was last changed (ms).
     */
    public long getStamp() {
        return mStamp;
    }

    public void setStamp(long stamp) {
        mStamp = stamp;
    }
}

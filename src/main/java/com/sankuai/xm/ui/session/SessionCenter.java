package com.sankuai.xm.ui.session;

import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.ui.entity.PubMenu;

import java.util.List;

/**
 * The conversation the session screen shows: set by MessageTransferManager before it starts the
 * screen, with the conversation's {@link SessionParam} and, for pub accounts, the menu.
 */
public class SessionCenter {

    private static final SessionCenter INSTANCE = new SessionCenter();

    private volatile SessionId mSessionId;
    private volatile SessionParam mChatParam;
    private volatile List<PubMenu> mPubMenus;
    private volatile String mChatActivityID = "";

    public static SessionCenter getInstance() {
        return INSTANCE;
    }

    /**
     * Makes the session the current one; the screen of each session gets its own activity id.
     */
    public void setSessionInfo(SessionId sessionId) {
        mSessionId = sessionId;
        mChatActivityID = (sessionId == null ? "" : sessionId.getIDKey()) + "@" + System.currentTimeMillis();
    }

    public void setChatParam(SessionParam chatParam) {
        mChatParam = chatParam;
    }

    public SessionParam getChatParam() {
        return mChatParam;
    }

    public SessionId getSessionId() {
        return mSessionId;
    }

    public long getChatId() {
        SessionId sessionId = mSessionId;
        return sessionId == null ? 0 : sessionId.getChatId();
    }

    public int getCategory() {
        SessionId sessionId = mSessionId;
        return sessionId == null ? 0 : sessionId.getCategory();
    }

    /**
     * Whether the conversation is with a pub account (category 3).
     */
    public boolean isPub() {
        return getCategory() == 3;
    }

    public String getChatActivityID() {
        return mChatActivityID;
    }

    public void setPubMenu(List<PubMenu> pubMenus) {
        mPubMenus = pubMenus;
    }

    public List<PubMenu> getPubMenus() {
        return mPubMenus;
    }

    public SessionParam.SenderNameState getSenderNameState() {
        SessionParam param = mChatParam;
        return param == null ? SessionParam.SenderNameState.DEFAULT : param.getSenderNameState();
    }

    public long getCustomerUid() {
        SessionParam param = mChatParam;
        return param == null ? 0 : param.getCustomerUid();
    }

    public boolean enableReadStatus() {
        SessionParam param = mChatParam;
        return param != null && param.isEnableReadStatus();
    }
}

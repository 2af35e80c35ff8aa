package com.sankuai.wme.im.chat.model;

import com.sankuai.wme.im.view.generalMsg.bean.IMQuickReplyItem;

import java.util.ArrayList;
import java.util.List;

/**
 * What the chat pages share about the sessions of the current shop: the quick replies loaded for
 * it, kept in memory until they are edited elsewhere or the shop changes.
 */
public class SessionRepository {

    private static final SessionRepository INSTANCE = new SessionRepository();

    private volatile List<IMQuickReplyItem> quickReplies;

    public static SessionRepository getInstance() {
        return INSTANCE;
    }

    public void setQuickReplies(List<IMQuickReplyItem> quickReplies) {
        this.quickReplies = quickReplies == null ? null : new ArrayList<>(quickReplies);
    }

    /** Drops the kept quick replies, so the next chat page loads them again. */
    public void clearQuickReplies() {
        quickReplies = null;
    }
}

package com.sankuai.xm.ui.chat;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings handed to the chat screen with the chat it opens: which senders' names are shown, and
 * free-form other params by name (e.g. a message to forward into the chat).
 */
public class ChatParam {

    /**
     * Which messages show the sender's name: DEFAULT leaves it to the kind of chat.
     */
    public enum SenderNameState {
        DEFAULT,
        SHOW
    }

    private SenderNameState mShowSenderNameState = SenderNameState.DEFAULT;
    private Map<String, Object> mOtherParams = new HashMap<>();

    public void setShowSenderNameState(SenderNameState showSenderNameState) {
        mShowSenderNameState = showSenderNameState == null ? SenderNameState.DEFAULT : showSenderNameState;
    }

    public void setOtherParams(Map<String, Object> otherParams) {
        mOtherParams = otherParams == null ? new HashMap<String, Object>() : otherParams;
    }

    /**
     * The other param of the name, null when not given.
     */
    public Object getOtherParam(String key) {
        return mOtherParams.get(key);
    }
}

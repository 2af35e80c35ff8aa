/*
 * Pairs a message-menu entry's display name with the OnMsgMenuListener to call when it is clicked.
 */
package com.sankuai.xm.ui.entity;

import com.sankuai.xm.ui.chatbridge.callback.OnMsgMenuListener;

public class ChatMsgMenuContext {
    private String           mName;
    private OnMsgMenuListener mListener;
    private short mChannel;

    /**
     * The listener can be swapped later through setListener, and is stored even when null.
     */
    public ChatMsgMenuContext(String name, OnMsgMenuListener listener) {
        mName = name;
        this.mListener = listener;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public OnMsgMenuListener getListener() {
        return mListener;
    }

    public void setListener(OnMsgMenuListener mListener) {
        this.mListener = mListener;
    }

}

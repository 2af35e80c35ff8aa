package com.sankuai.xm.ui.session;

/**
 * Settings of one conversation of the IM kit's session screen: its title, whether the senders'
 * names are shown over the messages, the customer a pub account chat is served for, and whether
 * the read state of messages is shown.
 */
public class SessionParam {

    /**
     * Which messages show the sender's name: DEFAULT leaves it to the kind of chat; LEFT_HIDE
     * hides it on the others' messages (left), RIGHT_HIDE on the user's own (right).
     */
    public enum SenderNameState {
        DEFAULT,
        SHOW,
        HIDE,
        LEFT_HIDE,
        RIGHT_HIDE
    }

    private String mTitle;
    private SenderNameState mSenderNameState = SenderNameState.DEFAULT;
    private long mCustomerUid;
    private boolean mEnableReadStatus;

    public String getTitle() {
        return mTitle;
    }

    public SessionParam setTitle(String title) {
        mTitle = title;
        return this;
    }

    public SenderNameState getSenderNameState() {
        return mSenderNameState;
    }

    public SessionParam setSenderNameState(SenderNameState senderNameState) {
        mSenderNameState = senderNameState == null ? SenderNameState.DEFAULT : senderNameState;
        return this;
    }

    public long getCustomerUid() {
        return mCustomerUid;
    }

    public SessionParam setCustomerUid(long customerUid) {
        mCustomerUid = customerUid;
        return this;
    }

    public boolean isEnableReadStatus() {
        return mEnableReadStatus;
    }

    public SessionParam setEnableReadStatus(boolean enableReadStatus) {
        mEnableReadStatus = enableReadStatus;
        return this;
    }
}

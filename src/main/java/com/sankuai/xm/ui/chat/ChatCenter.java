package com.sankuai.xm.ui.chat;

/**
 * The chat the chat screen ({@link com.sankuai.xm.ui.activity.ChatActivity}) shows: set by
 * startChatActivity before the screen starts, with its {@link ChatParam} and the state of the send
 * panel. The history is always filled the DEFAULT way (nothing here sets a range). Chat format 1
 * is a personal chat, 2 a group, 3 and 4 a pub account (the latter served by the customer uid).
 */
public class ChatCenter {

    private static final ChatCenter INSTANCE = new ChatCenter();

    private volatile short mChatFormat;
    private volatile short mToAppID;
    private volatile long mChatId;
    private volatile long mCustomerUid;
    private volatile String mChatActivityID;
    private volatile ChatParam mChatParam;
    private final ChatHistoryFillType mHistoryType = ChatHistoryFillType.DEFAULT;
    private final long mHistoryStartStamp = 0;
    private final long mHistoryEndStamp = 0;
    private volatile boolean mSendPanelAvailable = true;
    private volatile String mSendPanelHint;

    public static ChatCenter getInstance() {
        return INSTANCE;
    }

    /**
     * Makes the chat the current one; the screen of each chat gets its own activity id.
     */
    public void setChatInfo(short chatFormat, short toAppID, long chatId, long customerUid) {
        mChatFormat = chatFormat;
        mToAppID = toAppID;
        mChatId = chatId;
        mCustomerUid = customerUid;
        mChatActivityID = chatId + "_" + customerUid + "_" + toAppID + "_" + chatFormat + "@" + System.currentTimeMillis();
    }

    /**
     * Forgets the current chat, but only when it is still the one given (a newer chat screen may
     * have replaced it meanwhile).
     */
    public void clear(long chatId, long customerUid, short toAppID, short chatFormat, String chatActivityID) {
        if (mChatId != chatId || mCustomerUid != customerUid || mToAppID != toAppID || mChatFormat != chatFormat
                || (mChatActivityID == null ? chatActivityID != null : !mChatActivityID.equals(chatActivityID))) {
            return;
        }
        mChatFormat = 0;
        mToAppID = 0;
        mChatId = 0;
        mCustomerUid = 0;
        mChatActivityID = null;
        mChatParam = null;
        mSendPanelAvailable = true;
        mSendPanelHint = null;
    }

    public short getChatFormat() {
        return mChatFormat;
    }

    public short getToAppID() {
        return mToAppID;
    }

    public long getChatId() {
        return mChatId;
    }

    public long getCustomerUid() {
        return mCustomerUid;
    }

    public String getChatActivityID() {
        return mChatActivityID;
    }

    /**
     * Whether the chat is with a pub account (chat format 3 or 4).
     */
    public boolean isPub() {
        return mChatFormat == 3 || mChatFormat == 4;
    }

    public ChatParam getChatParam() {
        return mChatParam;
    }

    public void setChatParam(ChatParam chatParam) {
        mChatParam = chatParam;
    }

    public ChatHistoryFillType getHistoryType() {
        return mHistoryType;
    }

    public long getHistoryStartStamp() {
        return mHistoryStartStamp;
    }

    public long getHistoryEndStamp() {
        return mHistoryEndStamp;
    }

    public void setSendPanelAvailableAndHint(boolean available, String hint) {
        mSendPanelAvailable = available;
        mSendPanelHint = hint;
    }
}

package com.sankuai.xm.chatkit.msg.entity;

/**
 * A message as the chat kit views draw it: the sender and its name and avatar, the send state,
 * the read counts, the stamp, the body (one of the ChatKit*Info classes of this package) and the
 * raw message it was made from, which the message providers get back.
 */
public class ChatKitMessage {

    /**
     * Kind of conversation the message is in.
     */
    public enum ChatType {
        Chat,
        PubChat
    }

    public Object rawMessage;
    public Object body;
    public String msgUUid;
    public long sender;
    public String fromNick;
    public String avatarUrl;
    public ChatType chatType;
    public int msgStatus;
    public long stamp;
    public boolean receipt;
    public int unreadCount;
    public int unReceiptCount;
}

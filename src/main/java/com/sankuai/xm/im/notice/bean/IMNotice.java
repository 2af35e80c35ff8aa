package com.sankuai.xm.im.notice.bean;

/**
 * A notice pushed by the server about a chat (e.g. a group's members, roles or announcement
 * changed): its type, and its data as JSON text.
 */
public class IMNotice {
    private long msgId;
    private int type;
    private int category;
    private short channel;
    private long chatId;
    private long peerUid;
    private short peerAppId;
    private String data;

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public short getChannel() {
        return channel;
    }

    public void setChannel(short channel) {
        this.channel = channel;
    }

    public long getChatId() {
        return chatId;
    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public long getPeerUid() {
        return peerUid;
    }

    public void setPeerUid(long peerUid) {
        this.peerUid = peerUid;
    }

    public short getPeerAppId() {
        return peerAppId;
    }

    public void setPeerAppId(short peerAppId) {
        this.peerAppId = peerAppId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "IMNotice{msgId=" + msgId + ", type=" + type + ", category=" + category + ", channel=" + channel
                + ", chatId=" + chatId + "}";
    }
}

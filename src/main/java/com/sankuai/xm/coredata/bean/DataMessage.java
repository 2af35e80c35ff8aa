package com.sankuai.xm.coredata.bean;

import java.util.UUID;

/**
 * A data message of the core data channel: bytes of a business type, carried on a channel and
 * never shown in a conversation.
 */
public class DataMessage {

    private String msgUuid = UUID.randomUUID().toString();
    private long msgId;
    private int type;
    private short channel;
    private byte[] data;
    private long cts = System.currentTimeMillis();

    public String getMsgUuid() {
        return msgUuid;
    }

    public void setMsgUuid(String msgUuid) {
        this.msgUuid = msgUuid;
    }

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

    public short getChannel() {
        return channel;
    }

    public void setChannel(short channel) {
        this.channel = channel;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public long getCts() {
        return cts;
    }

    public void setCts(long cts) {
        this.cts = cts;
    }
}

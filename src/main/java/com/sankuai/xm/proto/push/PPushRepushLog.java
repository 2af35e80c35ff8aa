/*
 * Packs a user id, a message id and a parameter string into a packet under its own URI, and turns
 * it into bytes and back through the ProtoPacket helpers. marshall writes the three fields in a
 * fixed order, and unmarshall reads them back in that same order.
 */
package com.sankuai.xm.proto.push;

import com.sankuai.xm.protobase.ProtoPacket;

public class PPushRepushLog extends ProtoPacket {
    private long uid;
    private long msgId; // 消息msgId
    private String pushJsonParams;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public String getPushJsonParams() {
        return pushJsonParams;
    }

    public void setPushJsonParams(String pushJsonParams) {
        this.pushJsonParams = pushJsonParams;
    }

    @Override
    public byte[] marshall() {
        // The two longs go before the string; changing this order without the same change in
        // unmarshall would make uid and msgId read the wrong bytes.
        setUri(0x12D0009);
        pushInt64(uid);
        pushInt64(msgId);
        pushString16(pushJsonParams);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        // The base class takes the raw bytes before the three fields are popped.
        super.unmarshall(data);
        uid = popInt64();
        msgId = popInt64();
        pushJsonParams = popString16();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PPushRepushLog{");
        sb.append("uid=").append(uid);
        sb.append(", msgId=").append(msgId);
        sb.append(", pushJsonParams='").append(pushJsonParams).append('\'');
        sb.append('}');
        return sb.toString();
    }
}

/*
 * Holds a push request from one sender to a single receiver, with a parameter string and a channel
 * number, and turns it into bytes and back through the ProtoPacket helpers. Setters fill the
 * fields, marshall stamps its own URI and writes them in a fixed order, and unmarshall reads them
 * back in that order. Unlike the multi-receiver request, it holds one toUid instead of an array,
 * adds pushJsonParams and channel, and has no toCrId.
 */
package com.sankuai.xm.proto.push;

import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

public class PPushPubReq extends ProtoPacket {
    private long fromUid;
    private long toUid; // 消息接收方
    private byte[] message;
    private long cts;
    private String pushJsonParams;
    private short toAppId;
    private long msgId;
    /**
     * Defaults to 0xFF, so unless set, all eight bits of this byte are marshalled as set.
     */
    private byte toDeviceTypes = (byte) 0xFF;
    private short priority;
    private short channel;

    public long getFromUid() {
        return fromUid;
    }

    public void setFromUid(long fromUid) {
        this.fromUid = fromUid;
    }

    public long getToUid() {
        return toUid;
    }

    public void setToUid(long toUid) {
        this.toUid = toUid;
    }

    public byte[] getMessage() {
        return message;
    }

    public void setMessage(byte[] message) {
        this.message = message;
    }

    public long getCts() {
        return cts;
    }

    public void setCts(long cts) {
        this.cts = cts;
    }

    public String getPushJsonParams() {
        return pushJsonParams;
    }

    public void setPushJsonParams(String pushJsonParams) {
        this.pushJsonParams = pushJsonParams;
    }

    public short getToAppId() {
        return toAppId;
    }

    public void setToAppId(short toAppId) {
        this.toAppId = toAppId;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public byte getToDeviceTypes() {
        return toDeviceTypes;
    }

    public void setToDeviceTypes(byte toDeviceTypes) {
        this.toDeviceTypes = toDeviceTypes;
    }

    /**
     * The short field widens to int here, so the returned value stays within the short range of
     * -32768 to 32767.
     */
    public int getPriority() {
        return priority;
    }

    public void setPriority(short priority) {
        this.priority = priority;
    }

    public short getChannel() {
        return channel;
    }

    public void setChannel(short channel) {
        this.channel = channel;
    }

    @Override
    public byte[] marshall() {
        // Uses its own URI constant, distinct from the two other packets in this package.
        setUri(0x12D000B);
        pushInt64(fromUid);
        pushInt64(toUid);
        pushBytes(message);
        pushInt64(cts);
        // The string goes out through the String16 helper, unlike message, which uses pushBytes;
        // unmarshall must read it back with popString16 at this same position.
        pushString16(pushJsonParams);
        pushShort(toAppId);
        pushInt64(msgId);
        pushByte(toDeviceTypes);
        // priority and channel are the two final shorts, and their order must match the last two
        // pops in unmarshall, or each would receive the other's value.
        pushShort(priority);
        pushShort(channel);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        // The base class gets the raw bytes before any field is popped.
        super.unmarshall(data);
        fromUid = popInt64();
        toUid = popInt64();
        message = popBytes();
        cts = popInt64();
        pushJsonParams = popString16();
        toAppId = popShort();
        msgId = popInt64();
        toDeviceTypes = popByte();
        priority = popShort();
        channel = popShort();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PPushPubReq{");
        sb.append("fromUid=").append(fromUid);
        sb.append(", toUid=").append(toUid);
        sb.append(", message=").append(Arrays.toString(message));
        sb.append(", cts=").append(cts);
        // StringBuilder.append writes a null string as the text null, so an unset value prints as
        // 'null'.
        sb.append(", pushJsonParams='").append(pushJsonParams).append('\'');
        sb.append(", toAppId=").append(toAppId);
        sb.append(", msgId=").append(msgId);
        sb.append(", toDeviceTypes=").append(toDeviceTypes);
        sb.append(", priority=").append(priority);
        sb.append(", channel=").append(channel);
        sb.append('}');
        return sb.toString();
    }
}

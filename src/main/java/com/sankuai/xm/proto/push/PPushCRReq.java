/*
 * Holds one push request from a sender to several receivers, plus a target id in toCrId, and turns
 * it into bytes and back through the ProtoPacket push and pop helpers. Callers fill the fields
 * with setters. marshall then sets the packet URI and writes each field in a fixed order, and
 * unmarshall reads a received byte array back in exactly that order.
 */
package com.sankuai.xm.proto.push;

import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

public class PPushCRReq extends ProtoPacket {
    private long fromUid;
    private long[] toUids; // 消息接收方
    private byte[] message;
    private long cts;
    private short toAppId;
    private long msgId;
    /**
     * Defaults to 0xFF, so a request whose setter is never called is marshalled with all eight
     * bits of this byte set.
     */
    private byte toDeviceTypes = (byte) 0xFF;
    private long toCrId;
    private short priority;

    public long getFromUid() {
        return fromUid;
    }

    public void setFromUid(long fromUid) {
        this.fromUid = fromUid;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller that edits it changes what marshall
     * will send.
     */
    public long[] getToUids() {
        return toUids;
    }

    public void setToUids(long[] toUids) {
        this.toUids = toUids;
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

    public long getToCrId() {
        return toCrId;
    }

    public void setToCrId(long toCrId) {
        this.toCrId = toCrId;
    }

    public short getPriority() {
        return priority;
    }

    public void setPriority(short priority) {
        this.priority = priority;
    }

    @Override
    public byte[] marshall() {
        // Each push here has a matching pop in unmarshall at the same position and width, so a
        // field that is added or moved must change in both methods together.
        setUri(0x12D000A);
        pushInt64(fromUid);
        pushInt64Array(toUids);
        pushBytes(message);
        pushInt64(cts);
        pushShort(toAppId);
        pushInt64(msgId);
        pushByte(toDeviceTypes);
        pushInt64(toCrId);
        pushShort(priority);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        // The base class gets the raw bytes first, and the pops below then read the fields in
        // marshall's order.
        super.unmarshall(data);
        fromUid = popInt64();
        toUids = popInt64Array();
        message = popBytes();
        cts = popInt64();
        toAppId = popShort();
        msgId = popInt64();
        toDeviceTypes = popByte();
        toCrId = popInt64();
        priority = popShort();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PPushCRReq{");
        sb.append("fromUid=").append(fromUid);
        // Arrays.toString prints the element values, or null when the array is unset; message
        // shows as signed byte numbers, not as text.
        sb.append(", toUids=").append(Arrays.toString(toUids));
        sb.append(", message=").append(Arrays.toString(message));
        sb.append(", cts=").append(cts);
        sb.append(", toAppId=").append(toAppId);
        sb.append(", msgId=").append(msgId);
        sb.append(", toDeviceTypes=").append(toDeviceTypes);
        sb.append(", toCrId=").append(toCrId);
        sb.append(", priority=").append(priority);
        sb.append('}');
        return sb.toString();
    }
}

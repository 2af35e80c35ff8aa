/*
 * Same acknowledgement shape as PPubAckMsgs but without the two timestamps, sent under a different
 * URI: device type, uid, message id array and category. marshall and unmarshall share one field
 * order, and that order is the wire layout.
 */
package com.sankuai.xm.proto.pub;

import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

public class PPubAckSyncMsgs extends ProtoPacket {
    public static final byte MSG_CATEGORY_NORMAL = 1;
    public static final byte MSG_CATEGORY_BROADCAST = 2;
    private byte deviceType;
    private long uid;
    private long[] msgIds;
    private byte msgCategory;

    public PPubAckSyncMsgs() {
        // Defaults to the normal category, so a packet sent without calling setMsgCategory still
        // carries a defined value.
        msgCategory = MSG_CATEGORY_NORMAL;
    }

    public byte getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long[] getMsgIds() {
        return msgIds;
    }

    public void setMsgIds(long[] msgIds) {
        this.msgIds = msgIds;
    }

    public byte getMsgCategory() {
        return msgCategory;
    }

    public void setMsgCategory(byte msgCategory) {
        this.msgCategory = msgCategory;
    }

    @Override
    public byte[] marshall() {
        // This URI marks the packet apart from PPubAckMsgs. The body ends after msgCategory and
        // carries no timestamps.
        setUri(26869801);
        pushByte(deviceType);
        pushInt64(uid);
        pushInt64Array(msgIds);
        pushByte(msgCategory);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] content) {
        // The base class goes first; the pops then mirror marshall's push order field for field.
        super.unmarshall(content);
        deviceType = popByte();
        uid = popInt64();
        msgIds = popInt64Array();
        msgCategory = popByte();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PPubAckSyncMsgs{");
        sb.append("deviceType=").append(deviceType);
        sb.append(", uid=").append(uid);
        sb.append(", msgIds=").append(Arrays.toString(msgIds));
        sb.append(", msgCategory=").append(msgCategory);
        sb.append('}');
        return sb.toString();
    }
}

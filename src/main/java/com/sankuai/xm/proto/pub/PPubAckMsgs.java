/*
 * Acknowledges a batch of message ids for one user and device type, with a category byte and two
 * timestamps. marshall writes a fixed URI and then the fields in declaration order. unmarshall
 * reads them back in that same order, so the two methods must always change together.
 */
package com.sankuai.xm.proto.pub;

import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

public class PPubAckMsgs extends ProtoPacket {
    /**
     * Allowed values for msgCategory. The constructor starts every packet at the normal category.
     */
    public static final byte MSG_CATEGORY_NORMAL = 1;
    public static final byte MSG_CATEGORY_BROADCAST = 2;
    private byte deviceType;
    private long uid;
    private long[] msgIds;
    private byte msgCategory;
    /**
     * Stored and sent as given. This class never sets or checks either timestamp.
     */
    private long timeReceived;
    private long timeAck;

    public PPubAckMsgs() {
        msgCategory = MSG_CATEGORY_NORMAL; // 默认值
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

    public long getTimeReceived() {
        return timeReceived;
    }

    public void setTimeReceived(long timeReceived) {
        this.timeReceived = timeReceived;
    }

    public long getTimeAck() {
        return timeAck;
    }

    public void setTimeAck(long timeAck) {
        this.timeAck = timeAck;
    }

    @Override
    public byte[] marshall() {
        // The URI goes first, then the body. The body follows field declaration order, which is
        // the layout unmarshall expects.
        setUri(26869767);
        pushByte(deviceType);
        pushInt64(uid);
        pushInt64Array(msgIds);
        // msgCategory comes after the id array on the wire, so a reader must consume the whole
        // array before this byte.
        pushByte(msgCategory);
        pushInt64(timeReceived);
        pushInt64(timeAck);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] content) {
        // The base class loads the content first; each pop below then reads the next field in
        // marshall's order.
        super.unmarshall(content);
        deviceType = popByte();
        uid = popInt64();
        msgIds = popInt64Array();
        msgCategory = popByte();
        timeReceived = popInt64();
        timeAck = popInt64();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PPubAckMsgs{");
        sb.append("deviceType=").append(deviceType);
        sb.append(", uid=").append(uid);
        sb.append(", msgIds=").append(Arrays.toString(msgIds));
        sb.append(", msgCategory=").append(msgCategory);
        sb.append('}');
        return sb.toString();
    }
}

package com.sankuai.xm.base.proto.ack;

import com.sankuai.xm.base.proto.protobase.ProtoPacketV2;

/**
 * Fields shared by the message-ack packets: the acking device and user and the acked message ids.
 * The public-account ack also sends the category and the receive and ack times.
 */
public class PBaseAck extends ProtoPacketV2 {

    public byte deviceType;
    public long uid;
    public long[] msgIds;
    public byte msgCategory;
    public long timeReceived;
    public long timeAck;
}

package com.sankuai.xm.base.proto.syncread;

import com.sankuai.xm.protobase.ProtoPacket;

/**
 * Base of the read-relation sync items: the fields each item pushes and pops in its own order.
 */
public class PSyncReadItem extends ProtoPacket {

    public long chatId;
    public long stamp;
    public byte type;
    public short peerAppId;
    public long sts;
    public short channel;
}

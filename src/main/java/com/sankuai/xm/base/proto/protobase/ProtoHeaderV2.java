package com.sankuai.xm.base.proto.protobase;

/**
 * The header read from the front of a ProtoPacketV2's bytes: packet length, uri and app id, as
 * ProtoPacket writes them. ProtoPacket puts no request sequence on the wire, so mRequestSeq stays
 * 0 for parsed packets.
 */
public class ProtoHeaderV2 implements IProtoHeader {

    public static final int PACKET_HEAD_LENGTH = 10;

    public int mLen;
    public int mUri;
    public short mAppid;
    public int mRequestSeq;

    @Override
    public int getLen() {
        return PACKET_HEAD_LENGTH;
    }
}

/*
 * Holds a packet header's uri, app id and length; getLen returns the constant 10, not mLen.
 */
package com.sankuai.xm.base.proto.protobase;

public class ProtoHeaderV1 implements IProtoHeader {
    public static final int PACKET_HEAD_LENGTH = 10;

    public int mUri;
    public short mAppid;
    public int mLen;

    @Override
    public int getLen() {
        return PACKET_HEAD_LENGTH;
    }
}

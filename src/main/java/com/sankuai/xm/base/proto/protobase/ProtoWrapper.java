package com.sankuai.xm.base.proto.protobase;

import com.sankuai.xm.protobase.IProtoPacket;

/**
 * A message that does its encoding through a packet it holds (mProto) rather than by being one.
 * T is the kind of header that packet has.
 */
public abstract class ProtoWrapper<T extends IProtoHeader> {

    public IProtoPacket mProto;

    public IProtoPacket proto() {
        return mProto;
    }

    public byte[] marshall() {
        return mProto.marshall();
    }

    public void unmarshall(byte[] data) {
        mProto.unmarshall(data);
    }
}

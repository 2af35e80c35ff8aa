package com.sankuai.xm.base.proto.cancel;

import com.sankuai.xm.base.proto.protobase.IProtoHeader;
import com.sankuai.xm.base.proto.protobase.ProtoWrapper;

/**
 * Fields of a message-cancel packet; subclasses choose the packet (mProto) they are encoded with.
 */
public abstract class PBaseCancelMsg<T extends IProtoHeader> extends ProtoWrapper<T> {

    public byte deviceType;
    public String msgUuid;
    public long fromUid;
    public long toUid;
    public long pubUid;
    public String fromName;
    public long cts;
    public long msgId;
    public short toAppId;
    public byte direction;
    public String extension;
    public short channel;
    public short isforce;
    public long actionSts;
    public long sessionSeqId;
    public String deviceId;
}

/*
 * Holds the state of an outgoing message for a ProtoWrapper over header type T: sender and
 * receiver ids, payload bytes, message ids, ordering numbers, and delivery options such as
 * receipt, channel, push type and target device types. All fields are public, so callers may write
 * them directly or through the setters. Only setSeqId and setBid pass through PatchProxy before
 * assigning; every other setter assigns directly. Storage of the device id is left to subclasses
 * through an abstract getter and setter.
 */
package com.sankuai.xm.base.proto.send;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.proto.protobase.IProtoHeader;
import com.sankuai.xm.base.proto.protobase.ProtoWrapper;

public abstract class PBaseSendMsg<T extends IProtoHeader> extends ProtoWrapper<T> {
    /**
     * Static redirect handle that setSeqId and setBid pass to PatchProxy; one value is shared by
     * all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public byte deviceType;

    /**
     * String id kept alongside the numeric msgId; PBaseSendMsgRes carries the same pair.
     */
    public String msgUuid;
    public long fromUid;
    public long toUid;
    public long toGuid;
    public int type;
    /**
     * Raw payload bytes; setMessage stores the given array reference without copying it.
     */
    public byte[] message;

    public long cts;
    public long msgId;
    public String extension;
    public long seqId;//顺序号
    public byte retries;
    public int clusterId;
    public String fromName;
    public String groupName;
    public long sessionSeqId;//会话队列的顺序号

    public boolean receipt;//是否要回执

    public short channel;//通道号
    public short toAppId;

    public long bid;//业务ID

    public int overwriteFlag;

    public int pushType;
    public byte direction;
    public byte toDeviceTypes;

    public long pubUid;

    // 兼容模式
    public String compatible;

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

    public long getToGuid() {
        return toGuid;
    }

    /**
     * The parameter is named toGid, but it writes the toGuid field.
     */
    public void setToGuid(long toGid) {
        this.toGuid = toGid;
    }


    public int getType() {
        return type;
    }


    public void setType(int type) {
        this.type = type;
    }


    public byte[] getMessage() {
        return message;
    }


    public void setMessage(byte[] message) {
        this.message = message;
    }


    public String getFromName() {
        return fromName;
    }


    public void setFromName(String fromName) {
        this.fromName = fromName;
    }


    public String getGroupName() {
        return groupName;
    }


    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }


    public long getCts() {
        return cts;
    }


    public void setCts(long cts) {
        this.cts = cts;
    }


    public long getMsgId() {
        return msgId;
    }


    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }


    public String getExtension() {
        return extension;
    }


    public void setExtension(String extension) {
        this.extension = extension;
    }

    public long getSeqId() {
        return seqId;
    }

    public void setSeqId(long seqId) {
        // Boxes the argument so PatchProxy can pass it on to a replacement implementation.
        Object[] os = {new Long(seqId)};
        ChangeQuickRedirect changeQuickRedirect = PBaseSendMsg.changeQuickRedirect;
        // When PatchProxy reports a replacement registered under this method's signature key, the
        // call is dispatched there and returns early, so this method does not assign seqId.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "180a9ccab84da34e1f564a97fb77d1f6",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "180a9ccab84da34e1f564a97fb77d1f6");
            return;
        }
        // Reached only when no patch handled the call.
        this.seqId = seqId;
    }

    public byte getRetries() {
        return retries;
    }

    public void setRetries(byte retries) {
        this.retries = retries;
    }

    public int getClusterId() {
        return clusterId;
    }

    public void setClusterId(int clusterId) {
        this.clusterId = clusterId;
    }


    public boolean isReceipt() {
        return receipt;
    }


    public void setReceipt(boolean receipt) {
        this.receipt = receipt;
    }


    public short getChannel() {
        return channel;
    }


    public void setChannel(short channel) {
        this.channel = channel;
    }

    public short getToAppId() {
        return toAppId;
    }

    public void setToAppId(short toAppId) {
        this.toAppId = toAppId;
    }

    public long getBid() {
        return bid;
    }

    public void setBid(long bid) {
        // Same patch check as setSeqId, keyed by a different signature string; bid is assigned
        // only when no replacement handles the call.
        Object[] os = {new Long(bid)};
        ChangeQuickRedirect changeQuickRedirect = PBaseSendMsg.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "7b65166983a4c11fe7225783bd575896",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "7b65166983a4c11fe7225783bd575896");
            return;
        }
        this.bid = bid;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public byte getDirection() {
        return direction;
    }

    public void setDirection(byte direction) {
        this.direction = direction;
    }


    public byte getToDeviceTypes() {
        return toDeviceTypes;
    }


    public void setToDeviceTypes(byte toDeviceTypes) {
        this.toDeviceTypes = toDeviceTypes;
    }


    public byte getDeviceType() {
        return deviceType;
    }


    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Each subclass decides where the device id lives, so PBaseSendMsg holds no field for it.
     */
    public abstract String getDeviceId();
    public abstract void setDeviceId(String deviceId);

    public String getMsgUuid() {
        return msgUuid;
    }

    public void setMsgUuid(String msgUuid) {
        this.msgUuid = msgUuid;
    }

    public long getPubUid() {
        return pubUid;
    }

    public void setPubUid(long pubUid) {
        this.pubUid = pubUid;
    }

    public String getCompatible() {
        return compatible;
    }

    public void setCompatible(String compatible) {
        this.compatible = compatible;
    }

    public void setSessionSeqId(long sessionSeqId) {
        this.sessionSeqId = sessionSeqId;
    }

    public long getSessionSeqId() {
        return sessionSeqId;
    }

    public int getOverwriteFlag() {
        return overwriteFlag;
    }
    /**
     * Plain assignment with no range check; any int is accepted.
     */
    public void setOverwriteFlag(int flag){
        overwriteFlag = flag;
    }
}

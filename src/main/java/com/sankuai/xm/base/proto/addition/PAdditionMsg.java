/*
 * Holds the decoded fields of an addition message for the subclasses in this package. Each
 * subclass's unmarshall reads its own wire layout and assigns these public fields directly. The
 * getters only return the fields, and there are no setters.
 */
package com.sankuai.xm.base.proto.addition;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.base.proto.protobase.ProtoPacketV2;

public class PAdditionMsg extends ProtoPacketV2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String additionData;
    public boolean allowAddition;
    public short channel;
    public byte deviceType;
    public long fromUid;
    public long msgId;
    public String msgUuid;
    /**
     * Only the group and public-style decoders assign this, so the map-based decoder leaves it at
     * 0.
     */
    public short receiverAppId;
    /**
     * Filled from map keys or from a decoded array, depending on the subclass.
     */
    public long[] receivers;
    public int seqId;
    public long sts;

    static {
        Paladin.record(2167446300353575101L);
    }

    public String getMsgUuid() {
        return this.msgUuid;
    }

    public long getFromUid() {
        return this.fromUid;
    }

    public byte getDeviceType() {
        return this.deviceType;
    }

    public long getMsgId() {
        return this.msgId;
    }

    public short getChannel() {
        return this.channel;
    }

    public String getAdditionData() {
        return this.additionData;
    }

    /**
     * Returns the array itself, so a caller's changes to its elements show up in this object.
     */
    public long[] getReceivers() {
        return this.receivers;
    }

    public short getReceiverAppId() {
        return this.receiverAppId;
    }

    public long getSts() {
        return this.sts;
    }

    public int getSeqId() {
        return this.seqId;
    }

    public boolean isAllowAddition() {
        return this.allowAddition;
    }
}

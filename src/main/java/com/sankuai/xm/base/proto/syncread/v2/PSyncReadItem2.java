/*
 * Holds the read-sync fields that both item subclasses encode and decode, with plain getters and
 * setters over public fields. It adds no marshall or unmarshall of its own, so encoding comes from
 * ProtoPacketV2 unless a subclass overrides it. Each subclass picks which of these fields go on
 * the wire and in what order.
 */
package com.sankuai.xm.base.proto.syncread.v2;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.base.proto.protobase.ProtoPacketV2;

/**
 * 已读关系同步v2的item基类
 *
 */
public class PSyncReadItem2 extends ProtoPacketV2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    public long chatId;        //会话id

    /**
     * Only the public-account item writes and reads this field; the point-to-point item leaves it
     * untouched.
     */
    public long peerUid;       //对端uid

    public long stamp;         //同步时标

    public byte type;         //会话类型

    public short peerAppId;   //对端appId

    public long sts;           //server侧时间戳

    public short channel;         //渠道号

    /**
     * Reached through getSid and setSid; both subclasses send it last with pushString16.
     */
    public String mSid;

    static {
        Paladin.record(724540057370969100L);
    }

    public long getChatId() {
        return this.chatId;
    }

    public void setChatId(final long chatId) {
        this.chatId = chatId;
    }

    public long getPeerUid() {
        return this.peerUid;
    }

    public void setPeerUid(final long peerUid) {
        this.peerUid = peerUid;
    }

    public long getStamp() {
        return this.stamp;
    }

    public void setStamp(final long stamp) {
        this.stamp = stamp;
    }

    public byte getType() {
        return this.type;
    }

    public void setType(final byte type) {
        this.type = type;
    }

    public short getPeerAppId() {
        return this.peerAppId;
    }

    public void setPeerAppId(final short peerAppId) {
        this.peerAppId = peerAppId;
    }

    public long getSts() {
        return this.sts;
    }

    public void setSts(final long sts) {
        this.sts = sts;
    }

    public short getChannel() {
        return this.channel;
    }

    public void setChannel(final short channel) {
        this.channel = channel;
    }

    public void setSid(final String sid) {
        this.mSid = sid;
    }

    public String getSid() {
        return this.mSid;
    }
}

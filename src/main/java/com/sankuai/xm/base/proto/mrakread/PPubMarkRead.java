/*
 * Decodes a public mark-read packet carrying the reading user, device type, chat id, peer user id,
 * opt byte and channel. Only the decode path is overridden.
 */
package com.sankuai.xm.base.proto.mrakread;

import com.sankuai.xm.protobase.ProtoPacket;

public class PPubMarkRead extends ProtoPacket {
    private long chatId;
    private long peerUid;
    private byte opt;
    private long uid;
    private byte deviceType;
    private short channel;

    public PPubMarkRead() {
    }

    public long getChatId() {
        return chatId;
    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public long getPeerUid() {
        return peerUid;
    }

    public void setPeerUid(long peerUid) {
        this.peerUid = peerUid;
    }

    public byte getOpt() {
        return opt;
    }

    public void setOpt(byte opt) {
        this.opt = opt;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public byte getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    public short getChannel() {
        return channel;
    }

    public void setChannel(short channel) {
        this.channel = channel;
    }

    @Override
    public void unmarshall(byte[] payload) {
        super.unmarshall(payload);
        // The decode order differs from the field declaration order. Uid and device type come
        // first, then chat id, peer uid, opt and channel, and this sequence must be kept for the
        // values to land in the right fields.
        this.uid = this.popInt64();
        this.deviceType = this.popByte();
        this.chatId = this.popInt64();
        this.peerUid = this.popInt64();
        this.opt = this.popByte();
        this.channel = this.popShort();
    }
}

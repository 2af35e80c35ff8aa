/*
 * Decodes a mark-read packet for one chat, holding the chat id, chat type, chat app id, an opt
 * byte and a channel. Only decoding is overridden here, and the setters let callers fill the
 * fields directly.
 */
package com.sankuai.xm.base.proto.mrakread;

import com.sankuai.xm.protobase.ProtoPacket;

public class PIMMarkRead extends ProtoPacket {
    private long chatId;
    private byte chatType;
    private short chatAppId;
    private byte opt;
    private short channel;

    public PIMMarkRead() {
    }

    public long getChatId() {
        return chatId;
    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public byte getChatType() {
        return chatType;
    }

    public void setChatType(byte chatType) {
        this.chatType = chatType;
    }

    public short getChatAppId() {
        return chatAppId;
    }

    public void setChatAppId(short chatAppId) {
        this.chatAppId = chatAppId;
    }

    public byte getOpt() {
        return opt;
    }

    public void setOpt(byte opt) {
        this.opt = opt;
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
        // After the base data, fields are popped in the order chat id, chat type, app id, opt,
        // channel. Swapping any two pops would misread those fields and every field after them.
        this.chatId = this.popInt64();
        this.chatType = this.popByte();
        this.chatAppId = this.popShort();
        this.opt = this.popByte();
        this.channel = this.popShort();
    }
}

/*
 * Encodes and decodes one read-sync item for a point-to-point chat, using the fields of
 * PSyncReadItem2. marshall sets the packet URI, pushes seven fields in a fixed order and lets
 * ProtoPacketV2.marshall build the bytes. unmarshall reads the fields back in that same order, so
 * the two lists must change together.
 */
package com.sankuai.xm.base.proto.syncread.v2;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 点对点消息的已读关系同步item
 *
 */
public class PIMSyncReadItem2 extends PSyncReadItem2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6189200276671984447L);
    }

    /**
     * 编码数据
     */
    @Override
    public byte[] marshall() {
        this.setUri(26279994);
        pushInt64(this.chatId);
        pushInt64(this.stamp);
        pushByte(this.type);
        // Unlike the public-account item, peerUid is not pushed between type and peerAppId, so on
        // a freshly decoded item it stays 0.
        pushShort(this.peerAppId);
        pushInt64(this.sts);
        pushShort(this.channel);
        pushString16(this.mSid);
        return super.marshall();
    }

    /**
     * 解码数据
     */
    @Override
    public void unmarshall(final byte[] data) {
        super.unmarshall(data);
        this.chatId = popInt64();
        this.stamp = popInt64();
        this.type = popByte();
        this.peerAppId = popShort();
        this.sts = popInt64();
        this.channel = popShort();
        this.mSid = popString16();
    }

    @Override
    public String toString() {
        return "PIMSyncReadItem2{" + "chatId=" + this.chatId + ", stamp=" + this.stamp + ", type=" + (int) type +
                ", peerAppId=" + (int) this.peerAppId + ", sts=" + this.sts + ", channel=" + (int) this.channel
                + ", sid=" + this.mSid + '}';
    }
}

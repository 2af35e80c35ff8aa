/*
 * Encodes and decodes a read-sync item for public-account messages, using the shared
 * PSyncReadItem2 fields. marshall sets its own URI, pushes eight fields and hands byte building to
 * ProtoPacketV2.marshall. unmarshall calls the parent first, then pops the fields in the exact
 * push order.
 */
package com.sankuai.xm.base.proto.syncread.v2;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 公共号消息已读同步
 *
 */
public class PPubSyncReadItem2 extends PSyncReadItem2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2919473297556578611L);
    }

    /**
     * 编码数据
     */
    @Override
    public byte[] marshall() {
        this.setUri(26869828);
        pushInt64(this.chatId);
        pushInt64(this.stamp);
        pushByte(this.type);
        // peerUid sits between type and peerAppId on the wire; moving it in only one of the two
        // methods would shift every later field during decode.
        pushInt64(this.peerUid);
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
        this.peerUid = popInt64();
        this.peerAppId = popShort();
        this.sts = popInt64();
        this.channel = popShort();
        this.mSid = popString16();
    }

    @Override
    public String toString() {
        return "PPubSyncReadItem2{" + "chatId=" + this.chatId + ", stamp=" + this.stamp + ", type=" + (int) type +
                ", peerUid=" + this.peerUid + ", peerAppId=" + (int) this.peerAppId + ", sts=" + this.sts +
                ", channel=" + (int) this.channel + ", sid=" + this.mSid + '}';
    }
}

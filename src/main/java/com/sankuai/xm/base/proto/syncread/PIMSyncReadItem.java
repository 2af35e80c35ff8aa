/*
 * Encodes and decodes one sync-read item for a chat. marshall sets the URI, pushes six fields in a
 * fixed order and hands off to the parent. unmarshall lets the parent parse the data first, then
 * pops the same fields in the same order.
 */
package com.sankuai.xm.base.proto.syncread;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class PIMSyncReadItem extends PSyncReadItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7895242745483152661L);
    }

    @Override
    public byte[] marshall() {
        // The URI must be set before the parent marshall builds the output.
        this.setUri(0x1910017);
        pushInt64(chatId);
        pushInt64(stamp);
        pushByte(type);
        // Widths matter: peerAppId and channel are shorts, type is one byte, and the rest are
        // 64-bit values.
        pushShort(peerAppId);
        pushInt64(sts);
        pushShort(channel);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        // A pop that differs in order or width from marshall shifts every later field.
        chatId = popInt64();
        stamp = popInt64();
        type = popByte();
        peerAppId = popShort();
        sts = popInt64();
        channel = popShort();
    }

    @Override
    public String toString() {
        return "PIMSyncReadItem{" +
                "chatId=" + chatId +
                ", stamp=" + stamp +
                ", type=" + type +
                ", peerAppId=" + peerAppId +
                ", sts=" + sts +
                ", channel=" + channel +
                '}';
    }
}

/*
 * Encodes and decodes a public-account cancel message as a fixed sequence of sixteen fields on the
 * packet from the parent class. marshall sets the URI, pushes each field and returns the packet's
 * bytes. unmarshall loads bytes into the packet and pops the same fields in the same order, so the
 * two methods must stay in step.
 */
package com.sankuai.xm.base.proto.cancel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class PPubCancelKFMsg extends PBaseCancelMsg1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1769885165789369664L);
    }

    @Override
    public byte[] marshall() {
        proto().setUri(26869831);
        // The push order is the wire layout. Each push must have a pop of the same width at the
        // same position in unmarshall, or every later field is read at the wrong offset.
        proto().pushByte(deviceType);
        proto().pushString16(msgUuid);
        proto().pushInt64(fromUid);
        proto().pushInt64(toUid);
        proto().pushInt64(pubUid);
        proto().pushString16(fromName);
        proto().pushInt64(cts);
        proto().pushInt64(msgId);
        proto().pushShort(toAppId);
        proto().pushByte(direction);
        proto().pushString16(extension);
        proto().pushShort(channel);
        proto().pushShort(isforce);
        proto().pushInt64(actionSts);
        proto().pushInt64(sessionSeqId);
        proto().pushString16(deviceId);
        return proto().marshall();
    }

    @Override
    public void unmarshall(byte[] bytes) {
        // The bytes must be loaded before any pop. The fields are then overwritten in push order,
        // starting with deviceType.
        proto().unmarshall(bytes);
        this.deviceType = proto().popByte();
        this.msgUuid = proto().popString16();
        this.fromUid = proto().popInt64();
        this.toUid = proto().popInt64();
        this.pubUid = proto().popInt64();
        this.fromName = proto().popString16();
        this.cts = proto().popInt64();
        this.msgId = proto().popInt64();
        this.toAppId = proto().popShort();
        this.direction = proto().popByte();
        this.extension = proto().popString16();
        this.channel = proto().popShort();
        this.isforce = proto().popShort();
        this.actionSts = proto().popInt64();
        this.sessionSeqId = proto().popInt64();
        this.deviceId = proto().popString16();
    }

    @Override
    public String toString() {
        // Only msgUuid and msgId appear in the text. All other fields are left out.
        return "PPubCancelMsg{" +
                ", msgUuid='" + msgUuid + '\'' +
                ", msgId=" + msgId +
                '}';
    }
}

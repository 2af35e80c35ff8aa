/*
 * Holds a packet of five values (message UUID, message id, cts, result code and device type) that
 * ProtoPacket turns into bytes and back. marshall sets a fixed URI, pushes the fields in order and
 * returns the base class's bytes. unmarshall gives the bytes to the base class and pops the same
 * fields in the same order. The constructor, the msgId and cts setters, marshall, unmarshall and
 * toString first ask PatchProxy, using the shared static changeQuickRedirect, whether a redirect
 * is reported; if so they dispatch to it and skip their own body.
 */
package com.sankuai.xm.proto.im;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PIMCancelMsgRes extends ProtoPacket {
    /**
     * Static, so every instance and every patchable method here shares it; it stays null unless
     * assigned from outside, and each PatchProxy check below receives it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String msgUuid;
    private long msgId;
    private long cts;
    private int resCode;
    private byte deviceType;

    public PIMCancelMsgRes() {
        // When PatchProxy reports a redirect for the no-argument constructor the call is
        // dispatched; otherwise the fields keep their defaults, a null UUID and zero numbers.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "711022af45ad3e8744f43ac60019b5ec", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "711022af45ad3e8744f43ac60019b5ec", new Class[0], Void.TYPE);
        }
    }

    public String getMsgUuid() {
        Exist.b(Exist.a() ? 1 : 0);
        return msgUuid;
    }

    public void setMsgUuid(String msgUuid) {
        this.msgUuid = msgUuid;
    }

    public long getMsgId() {
        Exist.b(Exist.a() ? 1 : 0);
        return msgId;
    }

    public void setMsgId(long msgId) {
        Exist.b(Exist.a() ? 1 : 0);
        // The value is boxed as a Long so the redirect gets it in an Object array; when a redirect
        // runs, msgId is not assigned here.
        if (PatchProxy.isSupport(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "950549fe331fc35aae32a31a3a37a902", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "950549fe331fc35aae32a31a3a37a902", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.msgId = msgId;
        }
    }

    public long getCts() {
        Exist.b(Exist.a() ? 1 : 0);
        return cts;
    }

    public void setCts(long cts) {
        Exist.b(Exist.a() ? 1 : 0);
        // Same pattern as setMsgId: cts is assigned only when no redirect takes the call.
        if (PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "81ba752ba543efda713a489879b5b418", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "81ba752ba543efda713a489879b5b418", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.cts = cts;
        }
    }

    public int getResCode() {
        Exist.b(Exist.a() ? 1 : 0);
        return resCode;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    public byte getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        // A redirect returns the byte array directly, so none of the steps below run and the URI
        // is not set.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d1d2d8a37c1cf8fc40d51a86e4b53d5", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d1d2d8a37c1cf8fc40d51a86e4b53d5", new Class[0], byte[].class);
        }
        // The URI is set before any field is pushed; each packet class here uses its own constant.
        setUri(26280238);
        // Field order is the wire layout (string, long, long, int, byte), and unmarshall pops in
        // exactly this sequence, so a field added or moved here must be added or moved there too.
        pushString16(msgUuid);
        pushInt64(msgId);
        pushInt64(cts);
        pushInt(resCode);
        pushByte(deviceType);

        // Called only after all pushes, so the base class builds the array from everything queued
        // above.
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "5e4e08eaf481891ae1faa92c661e23b6", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "5e4e08eaf481891ae1faa92c661e23b6", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class receives the bytes before any pop, and each pop takes the next field, so
        // a payload written in another order would put values into the wrong fields.
        super.unmarshall(data);
        msgUuid = popString16();
        msgId = popInt64();
        cts = popInt64();
        resCode = popInt();
        deviceType = popByte();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f2354fafdea89da9ed9cb6c9f9303c24", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f2354fafdea89da9ed9cb6c9f9303c24", new Class[0], String.class);
        }
        // With a fresh instance the result is PIMCancelMsgRes{msgUuid='null', msgId=0, cts=0,
        // resCode=0, deviceType=0}, because StringBuilder writes a null String as null.
        final StringBuilder sb = new StringBuilder("PIMCancelMsgRes{");
        sb.append("msgUuid='").append(msgUuid).append('\'');
        sb.append(", msgId=").append(msgId);
        sb.append(", cts=").append(cts);
        sb.append(", resCode=").append(resCode);
        // StringBuilder has no byte overload, so the byte widens to int and a device type of
        // (byte)0xFF prints as -1.
        sb.append(", deviceType=").append(deviceType);
        sb.append('}');
        return sb.toString();
    }
}

/*
 * Encodes and decodes one message-insert request as a ProtoPacket. Callers fill the ten fields
 * through the setters. marshall() then tags the packet with URI 13238325, pushes every field in a
 * fixed order and lets the base class build the bytes. unmarshall() lets the base class take a
 * buffer and pops the fields back in that same order, so the two methods must always change
 * together. The constructor, four of the setters and the three object methods first ask PatchProxy
 * whether a patch should run in place of their own body; the getters and the other setters touch
 * the fields directly.
 */
package com.sankuai.xm.proto.msgbox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

/**
 * Fields start at Java defaults (zero, false and a null message), and nothing checks them before
 * marshall() encodes them.
 */
public class PKFMsgInsertReq extends ProtoPacket {
    /**
     * Static hook passed to every PatchProxy call in the class; the patch checks below consult it
     * to decide whether a replacement body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private long msgId;
    private byte deviceType;
    private long fromUid;
    private long toUid;
    /**
     * Kept by reference: setMessage stores the caller's array and getMessage returns that same
     * array, so editing it after setting changes what the next marshall() sends.
     */
    private byte[] message;
    private long cts;
    private short toAppId;
    private int svid;
    private boolean isU2S;
    private short channel;

    public PKFMsgInsertReq() {
        // A patched constructor runs through accessDispatch, but there is no return here, so the
        // object is built either way with default field values.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "39957b400d523a3b60dd90b8cbd051e5",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "39957b400d523a3b60dd90b8cbd051e5", new Class[0], void.class);
        }
    }

    //----------------------------------------------------------------------------------------------
    //
    //        get
    //
    //----------------------------------------------------------------------------------------------

    public long getMsgId() {
        Exist.b(Exist.a() ? 1 : 0);
        return msgId;
    }

    public byte getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return deviceType;
    }

    public long getFromUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return fromUid;
    }

    public long getToUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return toUid;
    }

    public byte[] getMessage() {
        Exist.b(Exist.a() ? 1 : 0);
        return message;
    }

    public long getCts() {
        Exist.b(Exist.a() ? 1 : 0);
        return cts;
    }

    public short getToAppId() {
        Exist.b(Exist.a() ? 1 : 0);
        return toAppId;
    }

    public int getSvid() {
        Exist.b(Exist.a() ? 1 : 0);
        return svid;
    }

    public boolean isU2S() {
        Exist.b(Exist.a() ? 1 : 0);
        return isU2S;
    }

    public short getChannel() {
        Exist.b(Exist.a() ? 1 : 0);
        return channel;
    }

    //----------------------------------------------------------------------------------------------
    //
    //        set
    //
    //----------------------------------------------------------------------------------------------

    public void setMsgId(long msgId) {
        Exist.b(Exist.a() ? 1 : 0);
        // When a patch is found, it receives the boxed value and the return skips the assignment,
        // so msgId changes only if the patch sets it.
        if (PatchProxy.isSupport(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false,
                "e0bef13c464bad233f75fc569f8ce5b0", 4611686018427387904L, new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false,
                    "e0bef13c464bad233f75fc569f8ce5b0", new Class[]{long.class}, void.class);
            return;
        }
        this.msgId = msgId;
    }

    public void setDeviceType(byte deviceType) {
        // Unlike setMsgId, this setter has no patch hook, and the value is always assigned
        // directly.
        this.deviceType = deviceType;
    }

    public void setFromUid(long fromUid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false,
                "6b7efa03a6a5479d300350aa40e7b2c4", 4611686018427387904L, new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false,
                    "6b7efa03a6a5479d300350aa40e7b2c4", new Class[]{long.class}, void.class);
            return;
        }
        this.fromUid = fromUid;
    }

    public void setToUid(long toUid) {
        Exist.b(Exist.a() ? 1 : 0);
        // Same pattern as setFromUid: a matching patch runs instead, and the field is left as the
        // patch leaves it.
        if (PatchProxy.isSupport(new Object[]{new Long(toUid)}, this, changeQuickRedirect, false,
                "eb0170abb4d5b251b25fb58ab1142ee3", 4611686018427387904L, new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(toUid)}, this, changeQuickRedirect, false,
                    "eb0170abb4d5b251b25fb58ab1142ee3", new Class[]{long.class}, void.class);
            return;
        }
        this.toUid = toUid;
    }

    public void setMessage(byte[] message) {
        this.message = message;
    }

    public void setCts(long cts) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false,
                "d63b201aba1f6b5e6d267411742ae07a", 4611686018427387904L, new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false,
                    "d63b201aba1f6b5e6d267411742ae07a", new Class[]{long.class}, void.class);
            return;
        }
        this.cts = cts;
    }

    public void setToAppId(short toAppId) {
        this.toAppId = toAppId;
    }

    public void setSvid(int svid) {
        this.svid = svid;
    }

    public void setU2S(boolean u2S) {
        isU2S = u2S;
    }

    public void setChannel(short channel) {
        this.channel = channel;
    }

    //----------------------------------------------------------------------------------------------
    //
    //        object
    //
    //----------------------------------------------------------------------------------------------

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        // A patched marshall() replaces the whole encoding, and its byte array is returned without
        // any of the pushes below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "540811dc3fca4798d0e237213c72098d",
                4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "540811dc3fca4798d0e237213c72098d", new Class[0], byte[].class);
        }
        // The URI goes on before any field is pushed; PKFMsgInsertRes uses the next value,
        // 13238326.
        setUri(13238325);
        // This push order is the wire layout: long, byte, long, long, byte array, long, short,
        // int, boolean, short. unmarshall() pops the same types in the same order, so any new
        // field must be added at the same place in both.
        pushInt64(msgId);
        pushByte(deviceType);
        pushInt64(fromUid);
        pushInt64(toUid);
        pushBytes(message);
        pushInt64(cts);
        pushShort(toAppId);
        pushInt(svid);
        pushBool(isU2S);
        pushShort(channel);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] b) {
        Exist.b(Exist.a() ? 1 : 0);
        // A patched unmarshall() takes the buffer itself, and the fields keep their old values
        // unless the patch sets them.
        if (PatchProxy.isSupport(new Object[]{b}, this, changeQuickRedirect, false, "65e543996b4597fca781078dffbc5b9d",
                4611686018427387904L, new Class[]{byte[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{b}, this, changeQuickRedirect, false,
                    "65e543996b4597fca781078dffbc5b9d", new Class[]{byte[].class}, void.class);
            return;
        }
        // The base class reads the buffer first, and each pop then reads the next field in
        // sequence, so dropping or swapping one pop would shift every field after it.
        super.unmarshall(b);
        msgId = popInt64();
        deviceType = popByte();
        fromUid = popInt64();
        toUid = popInt64();
        message = popBytes();
        cts = popInt64();
        toAppId = popShort();
        svid = popInt();
        isU2S = popBool();
        channel = popShort();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        // A patched toString() supplies the whole string.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "02ae5db6df6ef7e359053340b28cfde8",
                4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "02ae5db6df6ef7e359053340b28cfde8", new Class[0], String.class);
        }
        final StringBuilder sb = new StringBuilder("PKFMsgInsertReq{");
        sb.append("msgId=").append(msgId);
        sb.append(", deviceType=").append(deviceType);
        sb.append(", fromUid=").append(fromUid);
        sb.append(", toUid=").append(toUid);
        // Arrays.toString prints each byte as a signed number, so bytes {1, -1} show as [1, -1],
        // and a message that was never set prints as null.
        sb.append(", message=").append(Arrays.toString(message));
        sb.append(", cts=").append(cts);
        sb.append(", toAppId=").append(toAppId);
        sb.append(", svid=").append(svid);
        sb.append(", isU2S=").append(isU2S);
        sb.append(", channel=").append(channel);
        sb.append('}');
        return sb.toString();
    }
}

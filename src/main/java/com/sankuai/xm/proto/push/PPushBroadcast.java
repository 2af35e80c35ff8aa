/*
 * Defines a broadcast push packet holding a sender id, a target app id, an opaque payload, two
 * more 64-bit values named cts and msgId, and a 32-bit delta, serialized under URI 19726343.
 * marshall writes fromUid, toAppId, message, cts, msgId and delta in that order before the base
 * marshall builds the bytes. unmarshall reads the base data and then pops the same six values in
 * the same order. Widths must match on both sides: short for toAppId, int for delta, int64 for the
 * other numbers. Methods guarded by PatchProxy hand off to a registered patch and skip their own
 * body when one applies.
 */
package com.sankuai.xm.proto.push;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

public class PPushBroadcast extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fields are declared in alphabetical order, which does not match the wire order used by
     * marshall and unmarshall.
     */
    private long cts;
    private int delta;
    private long fromUid;
    private byte[] message;
    private long msgId;
    /**
     * Held as a short, so it is written with pushShort and read with popShort; values outside
     * -32768 to 32767 cannot be stored.
     */
    private short toAppId;

    public PPushBroadcast() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f712b317870e35738b0e36622ef0f903", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // The constructor does not return after dispatch, but no body follows, so every field
            // starts at its Java default: 0 for numbers and null for message.
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f712b317870e35738b0e36622ef0f903", new Class[0], Void.TYPE);
        }
    }

    public long getFromUid() {
        return this.fromUid;
    }

    public void setFromUid(long fromUid) {
        if (PatchProxy.isSupport(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "98cfcc967e87699cc8f8d6a225ec1d48", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "98cfcc967e87699cc8f8d6a225ec1d48", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.fromUid = fromUid;
    }

    public short getToAppId() {
        return this.toAppId;
    }

    public void setToAppId(short toAppId) {
        // setToAppId, setMessage and setDelta assign without a PatchProxy check, while the long
        // setters are guarded.
        this.toAppId = toAppId;
    }

    public byte[] getMessage() {
        return this.message;
    }

    public void setMessage(byte[] message) {
        // Keeps the caller's array reference, so the packet and the caller share the same array.
        this.message = message;
    }

    public long getCts() {
        return this.cts;
    }

    public void setCts(long cts) {
        if (PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "9facdbf97ba87c22fa536e14e5e0b40f", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "9facdbf97ba87c22fa536e14e5e0b40f", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.cts = cts;
    }

    public long getMsgId() {
        return this.msgId;
    }

    public void setMsgId(long msgId) {
        if (PatchProxy.isSupport(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "df3ca2acc4081af0ea62f49513ffa11f", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "df3ca2acc4081af0ea62f49513ffa11f", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.msgId = msgId;
    }

    public int getDelta() {
        return this.delta;
    }

    public void setDelta(int delta) {
        this.delta = delta;
    }

    public byte[] marshall() {
        byte[] marshall;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "80630be64f3e425a13f28986ffdec574", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "80630be64f3e425a13f28986ffdec574", new Class[0], byte[].class);
        }
        setUri(19726343);
        pushInt64(this.fromUid);
        // toAppId is pushed as a short right after the int64 fromUid; changing its type here
        // without changing popShort would shift every later field.
        pushShort(this.toAppId);
        pushBytes(this.message);
        pushInt64(this.cts);
        pushInt64(this.msgId);
        // delta is the last write, so it is the last value unmarshall pops.
        pushInt(this.delta);
        marshall = super.marshall();
        return marshall;
    }

    public void unmarshall(byte[] data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "bd1b46ce9551a306357a2f444034d10e", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "bd1b46ce9551a306357a2f444034d10e", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // Base data is consumed before the fields, so the pops start at fromUid.
        super.unmarshall(data);
        this.fromUid = popInt64();
        this.toAppId = popShort();
        this.message = popBytes();
        this.cts = popInt64();
        this.msgId = popInt64();
        // Reading with popInt matches pushInt; a mismatched width would misread delta.
        this.delta = popInt();
    }

    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6597054e4e0c7e444e31aad3b2839958", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6597054e4e0c7e444e31aad3b2839958", new Class[0], String.class);
        }
        StringBuilder sb = new StringBuilder("PPushBroadcast{");
        sb.append("fromUid=").append(this.fromUid);
        sb.append(", toAppId=").append(this.toAppId);
        // Arrays.toString renders the payload as signed bytes, or null when no message is set; for
        // fromUid 5, toAppId 1, message {3}, cts 10, msgId 20 and delta 0 the result is
        // PPushBroadcast{fromUid=5, toAppId=1, message=[3], cts=10, msgId=20, delta=0}.
        sb.append(", message=").append(Arrays.toString(this.message));
        sb.append(", cts=").append(this.cts);
        sb.append(", msgId=").append(this.msgId);
        sb.append(", delta=").append(this.delta);
        sb.append('}');
        return sb.toString();
    }
}

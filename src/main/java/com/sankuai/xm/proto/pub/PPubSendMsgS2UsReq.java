/*
 * Carries one message-send request as a flat list of fields and turns it into bytes and back.
 * Callers fill the fields through the setters, then call marshall, which stamps a fixed URI,
 * pushes every field in a set order and returns the base class's encoded bytes. unmarshall does
 * the reverse: it hands the input to the base class, then pops the same fields in the same order.
 * Each getter and setter works on its own field only. Several methods first ask PatchProxy whether
 * a redirect is installed; if so, the call goes there and the normal body is skipped.
 */
package com.sankuai.xm.proto.pub;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

/**
 * Extends ProtoPacket, whose push and pop helpers keep the encoding state, so one instance should
 * not be marshalled and unmarshalled at the same time.
 */
public class PPubSendMsgS2UsReq extends ProtoPacket {
    /**
     * Static and shared by all instances; every PatchProxy check below passes it, and each
     * redirect decision rests on it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Declared first but encoded second to last, so this field's position in the class says
     * nothing about its place on the wire.
     */
    private int pushType;
    private byte deviceType;
    private String msgUuid;
    private long msgId;
    private long fromUid;
    /**
     * The array itself is stored and returned, not a copy, so a caller that changes it afterwards
     * changes what marshall writes.
     */
    private long[] toUids;
    private short toAppId;
    private int type;
    /**
     * Held as raw bytes and pushed with pushBytes, so any text encoding of the payload is the
     * caller's concern.
     */
    private byte[] message;
    private String fromName;
    private long cts;
    private int seq;

    public PPubSendMsgS2UsReq() {
        // When the redirect applies, accessDispatch runs instead of the normal constructor body.
        // This constructor has no other work, so the fields keep their Java defaults either way.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "27b09e4df8d60fdff1d6f508ea242c69", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "27b09e4df8d60fdff1d6f508ea242c69", new Class[0], Void.TYPE);
        }
    }

    public byte getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    public String getMsgUuid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.msgUuid;
    }

    public void setMsgUuid(String msgUuid) {
        this.msgUuid = msgUuid;
    }

    public long getFromUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.fromUid;
    }

    public void setFromUid(long fromUid) {
        Exist.b(Exist.a() ? 1 : 0);
        // If a redirect is installed, accessDispatch handles the call and this.fromUid is not
        // assigned here. setCts and setMsgId follow the same pattern; the other setters always
        // assign.
        if (PatchProxy.isSupport(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "7acc73f5dcc9cc7e3f0475aa8bfc8f81", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "7acc73f5dcc9cc7e3f0475aa8bfc8f81", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.fromUid = fromUid;
        }
    }

    public long[] getToUids() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.toUids;
    }

    public void setToUids(long[] toUids) {
        this.toUids = toUids;
    }

    public int getType() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public byte[] getMessage() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.message;
    }

    public void setMessage(byte[] message) {
        this.message = message;
    }

    public String getFromName() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public long getCts() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.cts;
    }

    public void setCts(long cts) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "e835b2d4f0acebb9996288ee3d636fd4", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "e835b2d4f0acebb9996288ee3d636fd4", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.cts = cts;
        }
    }

    public long getMsgId() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.msgId;
    }

    public void setMsgId(long msgId) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "20dac94f981f09fc084d73679c11e4c5", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "20dac94f981f09fc084d73679c11e4c5", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.msgId = msgId;
        }
    }

    public short getToAppId() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.toAppId;
    }

    public void setToAppId(short toAppId) {
        this.toAppId = toAppId;
    }

    public int getPushType() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public int getSeq() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f4a2472905d32b4e70bf3daf744fdaff", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f4a2472905d32b4e70bf3daf744fdaff", new Class[0], byte[].class);
        } else {
            // The URI is set before any field is pushed, so a marshalled packet always carries
            // this fixed value.
            this.setUri(26869771);
            // The order of these pushes is the wire format. unmarshall pops in exactly the same
            // order, so adding, removing or moving a field here needs the same change there, or
            // every later field is read from the wrong bytes.
            this.pushByte(this.deviceType);
            this.pushString16(this.msgUuid);
            this.pushInt64(this.msgId);
            this.pushInt64(this.fromUid);
            this.pushInt64Array(this.toUids);
            this.pushShort(this.toAppId);
            this.pushInt(this.type);
            this.pushBytes(this.message);
            this.pushString16(this.fromName);
            this.pushInt64(this.cts);
            this.pushInt(this.pushType);
            this.pushInt(this.seq);
            // The base class builds the final byte array from the URI and the values pushed above.
            return super.marshall();
        }
    }

    @Override
    public void unmarshall(byte[] in) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "97c7eb227c34f6e2bcc205e97bd44c45", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "97c7eb227c34f6e2bcc205e97bd44c45", new Class[]{byte[].class}, Void.TYPE);
        } else {
            // The base class takes the input first; the pops below then read the fields from it in
            // sequence.
            super.unmarshall(in);
            // Each pop must match the type used in marshall. For example, reading toAppId with
            // popInt instead of popShort would take two extra bytes and shift type, message and
            // all fields after them.
            this.deviceType = this.popByte();
            this.msgUuid = this.popString16();
            this.msgId = this.popInt64();
            this.fromUid = this.popInt64();
            this.toUids = this.popInt64Array();
            this.toAppId = this.popShort();
            this.type = this.popInt();
            this.message = this.popBytes();
            this.fromName = this.popString16();
            this.cts = this.popInt64();
            // pushType is read here, near the end, to mirror its position in marshall, not its
            // position in the class.
            this.pushType = this.popInt();
            this.seq = this.popInt();
        }
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4ce26312d1d45944cb2b2fef9cbc5f75", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4ce26312d1d45944cb2b2fef9cbc5f75", new Class[0], String.class);
        } else {
            // The fields are listed in wire order. pushType and seq come last here too, as they do
            // in marshall.
            StringBuilder sb = new StringBuilder("PPubSendMsgS2UsReq{");
            sb.append("deviceType=").append(this.deviceType);
            sb.append(", msgUuid='").append(this.msgUuid).append('\'');
            sb.append(", msgId=").append(this.msgId);
            sb.append(", fromUid=").append(this.fromUid);
            // Arrays.toString prints "null" for a missing array and a bracketed list otherwise, so
            // an unset toUids shows as null, not as an empty list.
            sb.append(", toUids=").append(Arrays.toString(this.toUids));
            sb.append(", toAppId=").append(this.toAppId);
            sb.append(", type=").append(this.type);
            // The payload prints as signed byte values, for example [104, -1], and not as text, so
            // the output grows with the message length.
            sb.append(", message=").append(Arrays.toString(this.message));
            sb.append(", fromName='").append(this.fromName).append('\'');
            sb.append(", cts=").append(this.cts);
            sb.append(", pushType=").append(this.pushType);
            sb.append(", seq=").append(this.seq);
            sb.append('}');
            return sb.toString();
        }
    }
}

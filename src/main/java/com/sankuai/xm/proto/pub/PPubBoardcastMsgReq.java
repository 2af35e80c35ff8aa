/*
 * Holds a broadcast message request of twelve fields and converts it to and from a protocol
 * packet: a message uuid and id, a sender uid, a target app id, a type, a raw byte payload, a
 * timestamp, push settings, an extension string and two device-type bytes. Callers fill the fields
 * through setters. marshall then writes them after a fixed URI in one fixed order, and unmarshall
 * reads them back in that order after ProtoPacket has consumed the input. The constructor, the
 * three long setters and the packet methods each begin with a PatchProxy check on
 * changeQuickRedirect; when a replacement is registered, its result is used and the body is
 * skipped.
 */
package com.sankuai.xm.proto.pub;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

public class PPubBoardcastMsgReq extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    private byte deviceType;
    private String msgUuid;
    private long msgId;
    private long fromUid;
    private short toAppId;
    private int type;
    /**
     * The raw payload is written with pushBytes and read with popBytes. setMessage and getMessage
     * store and hand out the same array reference, so a caller who changes the array afterwards
     * changes what marshall sends.
     */
    private byte[] message;
    private long cts;
    private int pushType;
    private int delta;
    private String extension;
    /**
     * The constructor sets this to -1 unless PatchProxy handles construction. As a signed byte, -1
     * has all eight bits set.
     */
    private byte toDeviceTypes;

    public PPubBoardcastMsgReq() {
        // When PatchProxy dispatches the constructor, the else branch is skipped, and
        // toDeviceTypes keeps Java's default of 0 instead of -1.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9733844e16707acbaca2f95407e6fdff", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9733844e16707acbaca2f95407e6fdff", new Class[0], Void.TYPE);
        } else {
            this.toDeviceTypes = -1;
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

    /**
     * Unlike the plain setters, the setters for the three long fields (fromUid, cts, msgId) go
     * through PatchProxy first. The argument is boxed into a Long because dispatch takes an Object
     * array, and the field is assigned only when no replacement runs.
     */
    public void setFromUid(long fromUid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "f5d06683f4ca2bd9fdca839e0a8bec08", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "f5d06683f4ca2bd9fdca839e0a8bec08", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.fromUid = fromUid;
        }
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

    public long getCts() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.cts;
    }

    public void setCts(long cts) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "2b9496ffb6097b7ad8d4b0d5dd9a572a", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "2b9496ffb6097b7ad8d4b0d5dd9a572a", new Class[]{Long.TYPE}, Void.TYPE);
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
        if (PatchProxy.isSupport(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "333c0a7ec94e2f653990b484569ce147", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "333c0a7ec94e2f653990b484569ce147", new Class[]{Long.TYPE}, Void.TYPE);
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

    public int getDelta() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.delta;
    }

    public void setDelta(int delta) {
        this.delta = delta;
    }

    public String getExtension() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public byte getToDeviceTypes() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.toDeviceTypes;
    }

    public void setToDeviceTypes(byte toDeviceTypes) {
        this.toDeviceTypes = toDeviceTypes;
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "36ef672edf75f159f39383dcd13c6310", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "36ef672edf75f159f39383dcd13c6310", new Class[0], byte[].class);
        }
        // The fixed URI tags the packet type. The pushes that follow are the wire layout:
        // deviceType as a byte, msgUuid as a string, msgId and fromUid as 64-bit values, toAppId
        // as a short, type as an int, then the payload, cts, pushType, delta, extension and
        // toDeviceTypes. Any change here needs the matching change in unmarshall.
        setUri(26869773);
        pushByte(this.deviceType);
        pushString16(this.msgUuid);
        pushInt64(this.msgId);
        pushInt64(this.fromUid);
        pushShort(this.toAppId);
        pushInt(this.type);
        pushBytes(this.message);
        pushInt64(this.cts);
        pushInt(this.pushType);
        pushInt(this.delta);
        pushString16(this.extension);
        // This field is written last, so unmarshall must pop it last. A request built through the
        // constructor with no patch active and never given a value sends -1 here.
        pushByte(this.toDeviceTypes);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] bytes) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bytes}, this, changeQuickRedirect, false, "93df8cf1a97a2461dca19aea2b2d7829", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bytes}, this, changeQuickRedirect, false, "93df8cf1a97a2461dca19aea2b2d7829", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // ProtoPacket takes the raw bytes first, and each pop then consumes the next field in
        // marshall's push order. Using the wrong pop for a field, for example popInt for the short
        // toAppId, would misalign every field read after it.
        super.unmarshall(bytes);
        this.deviceType = popByte();
        this.msgUuid = popString16();
        this.msgId = popInt64();
        this.fromUid = popInt64();
        this.toAppId = popShort();
        this.type = popInt();
        this.message = popBytes();
        this.cts = popInt64();
        this.pushType = popInt();
        this.delta = popInt();
        this.extension = popString16();
        this.toDeviceTypes = popByte();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bed894ca57a2b5880a3bc86d80ad9a9a", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bed894ca57a2b5880a3bc86d80ad9a9a", new Class[0], String.class);
        }
        final StringBuilder sb = new StringBuilder("PPubBoardcastMsgReq{");
        sb.append("deviceType=").append(this.deviceType);
        sb.append(", msgUuid='").append(this.msgUuid).append('\'');
        sb.append(", msgId=").append(this.msgId);
        sb.append(", fromUid=").append(this.fromUid);
        sb.append(", toAppId=").append(this.toAppId);
        sb.append(", type=").append(this.type);
        // Arrays.toString prints the payload as a bracketed list of signed byte values, or "null"
        // when no payload has been set.
        sb.append(", message=").append(Arrays.toString(this.message));
        sb.append(", cts=").append(this.cts);
        sb.append(", pushType=").append(this.pushType);
        sb.append(", delta=").append(this.delta);
        sb.append(", extension=").append(this.extension);
        sb.append(", toDeviceTypes=").append(this.toDeviceTypes);
        sb.append('}');
        return sb.toString();
    }
}

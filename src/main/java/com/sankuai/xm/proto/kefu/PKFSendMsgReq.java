/*
 * Carries one outgoing message request as a ProtoPacket. Callers fill the fields through the
 * setters, and marshall writes them in a fixed order under uri 27197441 and returns the encoded
 * bytes. Unmarshall reads the same fields back in the same order from received bytes. The contract
 * is the wire order in these two methods, not the declaration order: fromName is written before
 * cts, and extension comes after direction. The constructor, marshall, unmarshall, toString and
 * the long-valued setters first ask PatchProxy whether an installed patch replaces them, and if so
 * they return the patch's result without running their own body.
 */
package com.sankuai.xm.proto.kefu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

public class PKFSendMsgReq extends ProtoPacket {

    /**
     * Static hook passed to every PatchProxy check in this class; being static, one value is
     * shared by all instances, so whatever is assigned here applies to every packet of this type.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private byte deviceType;
    private String msgUuid;
    private long msgId;
    private long fromUid;
    private long toUid;
    private short toAppId;
    private int type;
    /**
     * Raw payload bytes, held by reference: changing the array after setMessage changes what a
     * later marshall writes.
     */
    private byte[] message;
    private long cts;
    private String fromName;
    private String extension;
    private byte retries;
    private byte direction;
    private short channel;

    public PKFSendMsgReq() {
        // The body sets no fields, so numeric fields start at zero and Strings and the array at
        // null until a setter or unmarshall fills them.
        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "fcc1fe247a40ce47843c1024841a3c7e", 4611686018427387904L, new Class[0], void.class)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fcc1fe247a40ce47843c1024841a3c7e", new Class[0], void.class);
        }
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        // With a patch installed, its bytes are returned and none of the pushes below run, so the
        // uri is not set either.
        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "5202b5c93bfbc71965dba888730dea3c", 4611686018427387904L, new Class[0], byte[].class)){
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5202b5c93bfbc71965dba888730dea3c", new Class[0], byte[].class);
        }
        // The uri is set before any field is pushed; the sibling packets use 27197442
        // (PKFSendMsgRes) and 27197443 (PKFSyncRead).
        setUri(27197441);
        // Fields are pushed in exactly the order unmarshall pops them, and each push has a pop of
        // the same kind there. Inserting, removing or reordering a push without the same change in
        // unmarshall misreads every later field.
        pushByte(deviceType);
        pushString16(msgUuid);
        pushInt64(msgId);
        pushInt64(fromUid);
        pushInt64(toUid);
        pushShort(toAppId);
        pushInt(type);
        pushBytes(message);
        // fromName goes on the wire before cts, even though cts is declared first and toString
        // lists it first, so follow this method and not the field list when changing the layout.
        pushString16(fromName);
        pushInt64(cts);
        pushByte(retries);
        pushByte(direction);
        // extension is written after retries and direction, and channel follows as the final
        // value.
        pushString16(extension);
        pushShort(channel);
        // super.marshall() runs only after all pushes, and its return value is this method's
        // result.
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        // When patched, the patch receives data and the fields below keep their previous values.
        if(PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "add05814604a8646a9d437017e9a5a77", 4611686018427387904L, new Class[]{byte[].class}, void.class)){
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "add05814604a8646a9d437017e9a5a77", new Class[]{byte[].class}, void.class);
            return;
        }
        // The base class is given the buffer first; each pop below then reads the next value in
        // the sequence marshall pushed, starting with deviceType.
        super.unmarshall(data);
        deviceType = popByte();
        msgUuid = popString16();
        msgId = popInt64();
        fromUid = popInt64();
        toUid = popInt64();
        toAppId = popShort();
        type = popInt();
        message = popBytes();
        fromName = popString16();
        cts = popInt64();
        retries = popByte();
        direction = popByte();
        extension = popString16();
        // channel is the last value read, matching the final push in marshall.
        channel = popShort();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "902a2b695b0dab0680b25adf7c28490a", 4611686018427387904L, new Class[0], String.class)){
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "902a2b695b0dab0680b25adf7c28490a", new Class[0], String.class);
        }
        // Builds a readable dump. message is printed element by element through Arrays.toString,
        // so bytes 1 and 2 show as [1, 2], and a null String or array prints as null.
        final StringBuilder sb = new StringBuilder("PKFSendMsgReq{");
        sb.append("deviceType=").append(deviceType);
        // Only msgUuid and fromName are wrapped in single quotes; extension is printed bare.
        sb.append(", msgUuid='").append(msgUuid).append('\'');
        sb.append(", msgId=").append(msgId);
        sb.append(", fromUid=").append(fromUid);
        sb.append(", toUid=").append(toUid);
        sb.append(", toAppId=").append(toAppId);
        sb.append(", type=").append(type);
        sb.append(", message=").append(Arrays.toString(message));
        sb.append(", cts=").append(cts);
        sb.append(", fromName='").append(fromName).append('\'');
        sb.append(", extension=").append(extension);
        sb.append(", retries=").append(retries);
        sb.append(", direction=").append(direction);
        sb.append(", channel=").append(channel);
        sb.append('}');
        return sb.toString();
    }

    public byte getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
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
        // Only the four long-valued setters check PatchProxy before assigning; a patch for
        // setMsgId replaces the assignment entirely.
        if(PatchProxy.isSupport(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "7e2d40fccadcffbaeb2ead89cac162c3", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "7e2d40fccadcffbaeb2ead89cac162c3", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.msgId = msgId;
    }

    public long getFromUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return fromUid;
    }

    public void setFromUid(long fromUid) {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "fe1613e16c1d64107f8b148e2c6fb392", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "fe1613e16c1d64107f8b148e2c6fb392", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.fromUid = fromUid;
    }

    public long getToUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return toUid;
    }

    public void setToUid(long toUid) {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[]{new Long(toUid)}, this, changeQuickRedirect, false, "5a4797de3a6e7dbedd71af47e0e11a96", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(toUid)}, this, changeQuickRedirect, false, "5a4797de3a6e7dbedd71af47e0e11a96", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.toUid = toUid;
    }

    public short getToAppId() {
        Exist.b(Exist.a() ? 1 : 0);
        return toAppId;
    }

    public void setToAppId(short toAppId) {
        this.toAppId = toAppId;
    }

    public int getType() {
        Exist.b(Exist.a() ? 1 : 0);
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the stored array itself, so a caller that edits it changes the packet's later
     * output.
     */
    public byte[] getMessage() {
        Exist.b(Exist.a() ? 1 : 0);
        return message;
    }

    /**
     * Keeps the caller's array reference rather than a copy of its contents.
     */
    public void setMessage(byte[] message) {
        this.message = message;
    }

    public String getFromName() {
        Exist.b(Exist.a() ? 1 : 0);
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public long getCts() {
        Exist.b(Exist.a() ? 1 : 0);
        return cts;
    }

    public void setCts(long cts) {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "e9d3d8f4fe350e3809ea82461dec8861", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "e9d3d8f4fe350e3809ea82461dec8861", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.cts = cts;
    }

    public byte getRetries() {
        Exist.b(Exist.a() ? 1 : 0);
        return retries;
    }

    public void setRetries(byte retries) {
        this.retries = retries;
    }

    public String getExtension() {
        Exist.b(Exist.a() ? 1 : 0);
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public byte getDirection() {
        Exist.b(Exist.a() ? 1 : 0);
        return direction;
    }

    public void setDirection(byte direction) {
        this.direction = direction;
    }

    public short getChannel() {
        Exist.b(Exist.a() ? 1 : 0);
        return channel;
    }

    public void setChannel(short channel) {
        this.channel = channel;
    }
}

/*
 * Models a room chat message with eleven values: sender and room ids, a device byte, a uuid, an
 * int type, raw message bytes, a sender name, cts, a message id, an extension string and a short
 * priority. marshall pushes all eleven in one fixed order after setting the URI, then lets
 * ProtoPacket assemble the packet. unmarshall lets the base class parse first and pops in the
 * identical order, so a field added on one side must be added at the same position on the other.
 * The long setters, like the constructor, marshall, unmarshall and toString, first ask PatchProxy
 * whether changeQuickRedirect takes the call; the other setters assign directly.
 */
package com.sankuai.xm.proto.chatroom;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

public class PCRSendRoomMsg extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;

    private long cts;
    private long crId;
    private byte deviceType;
    private String extension;
    private String fromName;
    private long fromUid;
    /**
     * Raw payload held by reference: setMessage keeps the caller's array and getMessage returns it
     * without copying.
     */
    private byte[] message;
    private long msgId;
    private String msgUuid;
    private short priority;
    private int type;

    public PCRSendRoomMsg() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "438849b63341f5e1c80ac9416274920c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "438849b63341f5e1c80ac9416274920c", new Class[0], Void.TYPE);
        }
    }

    public byte getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    public long getCrId() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.crId;
    }

    /**
     * The long argument is boxed into a Long for the PatchProxy call. The field is assigned only
     * on the else branch, so when isSupport accepts, this body leaves crId unchanged.
     */
    public void setCrId(long crId) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(crId)}, this, changeQuickRedirect, false, "ed9a560441a4342be75c2298bce98f73", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(crId)}, this, changeQuickRedirect, false, "ed9a560441a4342be75c2298bce98f73", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.crId = crId;
        }
    }

    public long getCts() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.cts;
    }

    /**
     * This follows the same pattern as setCrId: when PatchProxy accepts the call, cts is not
     * assigned here.
     */
    public void setCts(long cts) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "87100c2565d01b83e5e16ea1dc602a4d", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "87100c2565d01b83e5e16ea1dc602a4d", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.cts = cts;
        }
    }

    public String getExtension() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getFromName() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public long getFromUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.fromUid;
    }

    /**
     * fromUid is assigned only when PatchProxy.isSupport returns false.
     */
    public void setFromUid(long fromUid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "e0c8230751af42702677dc65067386f5", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "e0c8230751af42702677dc65067386f5", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.fromUid = fromUid;
        }
    }

    public byte[] getMessage() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.message;
    }

    public void setMessage(byte[] message) {
        this.message = message;
    }

    public long getMsgId() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.msgId;
    }

    /**
     * msgId is assigned only when PatchProxy.isSupport returns false; setMsgUuid below has no such
     * check.
     */
    public void setMsgId(long msgId) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "ca625b840892e2c464bf550edc246ebf", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "ca625b840892e2c464bf550edc246ebf", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.msgId = msgId;
        }
    }

    public String getMsgUuid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.msgUuid;
    }

    public void setMsgUuid(String msgUuid) {
        this.msgUuid = msgUuid;
    }

    public int getType() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public short getPriority() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.priority;
    }

    public void setPriority(short priority) {
        this.priority = priority;
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "88ba51f3fc1054f89a9ca3278c425dda", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "88ba51f3fc1054f89a9ca3278c425dda", new Class[0], byte[].class);
        }
        // The wire order is deviceType, msgUuid, fromUid, crId, type, message, fromName, cts,
        // msgId, extension, priority. This order is unrelated to the field declarations and must
        // match unmarshall exactly.
        setUri(27525121);
        // deviceType is written with pushByte and priority below with pushShort, so their widths
        // on the wire follow the field types; popByte and popShort must stay paired with them.
        pushByte(this.deviceType);
        pushString16(this.msgUuid);
        pushInt64(this.fromUid);
        pushInt64(this.crId);
        pushInt(this.type);
        pushBytes(this.message);
        pushString16(this.fromName);
        pushInt64(this.cts);
        pushInt64(this.msgId);
        pushString16(this.extension);
        pushShort(this.priority);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] in) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "16a7f3a37a18a9eb04f1b88c4f3c2a44", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "16a7f3a37a18a9eb04f1b88c4f3c2a44", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base header is read before popByte, then every pop mirrors the push at the same
        // position in marshall; reordering either list shifts all later values.
        super.unmarshall(in);
        this.deviceType = popByte();
        this.msgUuid = popString16();
        this.fromUid = popInt64();
        this.crId = popInt64();
        this.type = popInt();
        this.message = popBytes();
        this.fromName = popString16();
        this.cts = popInt64();
        this.msgId = popInt64();
        this.extension = popString16();
        this.priority = popShort();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c50beba4600b7c15d18b1b9a7b47f6c7", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c50beba4600b7c15d18b1b9a7b47f6c7", new Class[0], String.class);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("PCRSendRoomMsg{");
        // The byte is printed as its signed number, so deviceType 2 gives deviceType='2' and a
        // byte 0xFF gives '-1'.
        sb.append("deviceType='").append((int) this.deviceType).append("'");
        sb.append(", msgUuid='").append(this.msgUuid).append("'");
        sb.append(", fromUid=").append(this.fromUid);
        sb.append(", crId=").append(this.crId);
        sb.append(", type=").append(this.type);
        // Arrays.toString prints the bytes as signed decimals, e.g. [104, -1]; a null message
        // prints as null.
        sb.append(", message=").append(Arrays.toString(this.message));
        sb.append(", fromName=").append(this.fromName);
        sb.append(", cts=").append(this.cts);
        sb.append(", msgId=").append(this.msgId);
        sb.append(", extension='").append(this.extension).append("'");
        // The short priority is printed as a plain number, e.g. priority=5.
        sb.append(", priority=").append((int) this.priority);
        sb.append('}');
        return sb.toString();
    }
}

/*
 * Defines a push packet that carries a user id, an opaque message payload, a message id and a
 * one-byte device-type value, serialized under URI 19726341. marshall pushes the four fields in
 * the order uid, message, msgId, toDeviceTypes and then calls the base marshall. unmarshall runs
 * the base unmarshall and pops them back in exactly that order, which differs from the field
 * declaration order. Each patchable method checks PatchProxy first and, when a patch is active,
 * returns the dispatched result without running its own body.
 */
package com.sankuai.xm.proto.push;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

public class PPushBack extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    private byte[] message;
    private long msgId;
    /**
     * Defaults to -1 from the constructor rather than 0; as a byte it ranges from -128 to 127.
     */
    private byte toDeviceTypes;
    private long uid;

    public PPushBack() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ab14f9f2159f7f00a10e288365c0db1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ab14f9f2159f7f00a10e288365c0db1", new Class[0], Void.TYPE);
            // A patched constructor returns here, so toDeviceTypes is then left at 0 instead of
            // -1.
            return;
        }
        this.toDeviceTypes = -1;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "042ceab9b8fcbd74870c712b2d312bd9", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "042ceab9b8fcbd74870c712b2d312bd9", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.uid = uid;
    }

    public byte[] getMessage() {
        return this.message;
    }

    /**
     * Stores the caller's array reference itself, so later changes to that array show up in
     * getMessage and in marshall.
     */
    public void setMessage(byte[] message) {
        this.message = message;
    }

    public long getMsgId() {
        return this.msgId;
    }

    public void setMsgId(long msgId) {
        if (PatchProxy.isSupport(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "bfe0be0653dc0edf877a70a5dcb7e32d", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "bfe0be0653dc0edf877a70a5dcb7e32d", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.msgId = msgId;
    }

    public byte getToDeviceTypes() {
        return this.toDeviceTypes;
    }

    /**
     * Like setMessage, this has no PatchProxy check, unlike setUid and setMsgId, so it always
     * assigns directly.
     */
    public void setToDeviceTypes(byte toDeviceTypes) {
        this.toDeviceTypes = toDeviceTypes;
    }

    public byte[] marshall() {
        byte[] marshall;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fad57914ca3eb15403ef2eeaebbc603d", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fad57914ca3eb15403ef2eeaebbc603d", new Class[0], byte[].class);
        }
        setUri(19726341);
        pushInt64(this.uid);
        // The payload sits between the two int64 fields, so unmarshall must pop it with popBytes
        // at this same position.
        pushBytes(this.message);
        pushInt64(this.msgId);
        pushByte(this.toDeviceTypes);
        marshall = super.marshall();
        return marshall;
    }

    public void unmarshall(byte[] data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "d4f38de0aed174db8f02ff9ae8e86609", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "d4f38de0aed174db8f02ff9ae8e86609", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        super.unmarshall(data);
        this.uid = popInt64();
        this.message = popBytes();
        this.msgId = popInt64();
        // Read last, matching pushByte as the final write in marshall.
        this.toDeviceTypes = popByte();
    }

    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0904f4d97522b0a0ede1f6770d77a442", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0904f4d97522b0a0ede1f6770d77a442", new Class[0], String.class);
        }
        StringBuilder sb = new StringBuilder("PPushBack{");
        sb.append("uid=").append(this.uid);
        // Arrays.toString prints the payload as signed decimal bytes and prints null for a missing
        // array; for example uid 7, message {1, -2}, msgId 9 and toDeviceTypes -1 give
        // PPushBack{uid=7, message=[1, -2], msgId=9, toDeviceTypes=-1}.
        sb.append(", message=").append(Arrays.toString(this.message));
        sb.append(", msgId=").append(this.msgId);
        sb.append(", toDeviceTypes=").append(this.toDeviceTypes);
        sb.append('}');
        return sb.toString();
    }
}

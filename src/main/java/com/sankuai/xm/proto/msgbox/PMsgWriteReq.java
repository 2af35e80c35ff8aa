/*
 * Request packet carrying one message write: device type, message id, sender and receiver ids,
 * group id, raw message bytes and a cts value. Callers fill the fields, then marshall tags the
 * packet with its URI, pushes each field into the ProtoPacket buffer and returns the bytes the
 * base class builds. unmarshall reverses this. It lets the base class read the input first, then
 * pops the fields in the same order marshall pushed them, so the two methods must be changed
 * together. Most methods first ask PatchProxy whether changeQuickRedirect holds a replacement for
 * them, and if so they hand the call over instead of running their own body.
 */
package com.sankuai.xm.proto.msgbox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

public class PMsgWriteReq extends ProtoPacket {
    
    /**
     * Static hook checked by every PatchProxy.isSupport call in this class; a match sends the call
     * to accessDispatch, and the method's own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private byte deviceType;
    private long msgId;
    private long fromUid;
    private long toUid;
    private long cts;
    private long groupUid;

    private byte[] message;

    /**
     * Apart from the patch check the constructor does nothing, so every field starts at its Java
     * default: zeros and a null message.
     */
    public PMsgWriteReq() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "73d4ec0755ce38d0a278876a72d1c78c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "73d4ec0755ce38d0a278876a72d1c78c", new Class[0], Void.TYPE);
        }
    }

    public byte getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    public long getMsgId() {
        Exist.b(Exist.a() ? 1 : 0);
        return msgId;
    }

    public void setMsgId(long msgId) {
        Exist.b(Exist.a() ? 1 : 0);
        // When a patch is registered under this method's key, the boxed argument goes to
        // accessDispatch and msgId keeps its old value; otherwise the value is stored directly.
        // setFromUid, setToUid, setGroupUid and setCts follow the same path.
        if (PatchProxy.isSupport(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "cf14d510b72c166a9263384b193486bf", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "cf14d510b72c166a9263384b193486bf", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.msgId = msgId;
        }
    }

    public long getFromUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return fromUid;
    }

    public void setFromUid(long fromUid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "4dfa8e203244b85e60c729a0dbebaa02", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "4dfa8e203244b85e60c729a0dbebaa02", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.fromUid = fromUid;
        }
    }

    public long getToUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return toUid;
    }

    public void setToUid(long toUid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(toUid)}, this, changeQuickRedirect, false, "61c2c80f9b76adc85dd8dd08da736c89", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(toUid)}, this, changeQuickRedirect, false, "61c2c80f9b76adc85dd8dd08da736c89", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.toUid = toUid;
        }
    }

    public long getGroupUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return groupUid;
    }

    public void setGroupUid(long groupUid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(groupUid)}, this, changeQuickRedirect, false, "62d1800a356b0a4647b6d4e7c86f6c2e", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(groupUid)}, this, changeQuickRedirect, false, "62d1800a356b0a4647b6d4e7c86f6c2e", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.groupUid = groupUid;
        }
    }

    public long getCts() {
        Exist.b(Exist.a() ? 1 : 0);
        return cts;
    }

    public void setCts(long cts) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "98beb999d5f484beeb3f4efbc962513d", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "98beb999d5f484beeb3f4efbc962513d", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.cts = cts;
        }
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dac3589aee35861c566f7e5da34b7606", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dac3589aee35861c566f7e5da34b7606", new Class[0], byte[].class);
        }
        // Fixed URI for this packet type, different from the ones PPubAcks and
        // PPubInsertOfflineReq set.
        setUri(13238281);
        // Wire order is deviceType, msgId, fromUid, toUid, groupUid, message, cts. cts is written
        // after the variable-length message, which is not the field declaration order, and
        // unmarshall pops in exactly this sequence.
        pushByte(deviceType);
        pushInt64(msgId);
        pushInt64(fromUid);
        pushInt64(toUid);
        pushInt64(groupUid);
        pushBytes(message);
        pushInt64(cts);
        // The base class turns the URI and the pushed values into the returned array.
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] params) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "a738eb2aae971301ce3a19b7f246dad4", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "a738eb2aae971301ce3a19b7f246dad4", new Class[]{byte[].class}, Void.TYPE);
        } else {
            // The base class takes the input first, so the pops below start after whatever part it
            // consumes.
            super.unmarshall(params);
            deviceType = popByte();
            msgId = popInt64();
            fromUid = popInt64();
            toUid = popInt64();
            groupUid = popInt64();
            // message is read before cts to mirror marshall; swapping only one side would make cts
            // read from the wrong bytes.
            message = popBytes();
            cts = popInt64();
        }
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "19d2a2d9f679d8303fb5954b568b6dfc", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "19d2a2d9f679d8303fb5954b568b6dfc", new Class[0], String.class);
        }
        // Produces for example PMsgWriteReq{deviceType=1, msgId=42, fromUid=7, toUid=8,
        // groupUid=0, message=[104, 105], cts=1000}; a null message prints as null through
        // Arrays.toString.
        StringBuilder sb = new StringBuilder("PMsgWriteReq{");
        sb.append("deviceType=").append(deviceType);
        sb.append(", msgId=").append(msgId);
        sb.append(", fromUid=").append(fromUid);
        sb.append(", toUid=").append(toUid);
        sb.append(", groupUid=").append(groupUid);
        sb.append(", message=").append(Arrays.toString(message));
        sb.append(", cts=").append(cts);
        sb.append('}');
        return sb.toString();
    }
}

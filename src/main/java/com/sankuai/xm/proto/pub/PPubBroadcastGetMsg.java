/*
 * Carries a device type, a user id and a message id, and converts them to and from a protocol
 * packet. marshall sets a fixed URI and pushes deviceType, uid and msgId in that order. unmarshall
 * lets ProtoPacket parse the input first, then pops the same three fields in the same order. The
 * constructor, the two long setters and the packet methods first ask PatchProxy whether a
 * replacement is registered on changeQuickRedirect, and they return through it when one is.
 */
package com.sankuai.xm.proto.pub;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PPubBroadcastGetMsg extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Declared before deviceType, but on the wire deviceType comes first, then uid, then msgId.
     * Field declaration order has no effect on the encoding.
     */
    private long uid;
    private long msgId;
    private byte deviceType;

    public PPubBroadcastGetMsg() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "01f8bc49c17e78153740c372f197c888", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "01f8bc49c17e78153740c372f197c888", new Class[0], Void.TYPE);
        }
    }

    public long getUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.uid;
    }

    /**
     * The long is boxed for PatchProxy's Object array. The field is assigned only in the else
     * branch, so a dispatched replacement decides whether uid changes at all.
     */
    public void setUid(long uid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "9f004cb913a203cbf726b277c70ff317", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "9f004cb913a203cbf726b277c70ff317", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.uid = uid;
        }
    }

    public long getMsgId() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.msgId;
    }

    public void setMsgId(long msgId) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "9368304cc4b6861ff2151c04f4c7359b", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "9368304cc4b6861ff2151c04f4c7359b", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.msgId = msgId;
        }
    }

    public byte getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.deviceType;
    }

    /**
     * Plain assignment with no PatchProxy check, unlike the two long setters above.
     */
    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "95249bbd87bfdf984a75f9554612bd48", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "95249bbd87bfdf984a75f9554612bd48", new Class[0], byte[].class);
        }
        // The URI is fixed for this packet type. For example, deviceType=1, uid=42 and msgId=7 are
        // pushed as 1, then 42, then 7, and unmarshall must pop them in that same sequence.
        setUri(26869776);
        pushByte(this.deviceType);
        pushInt64(this.uid);
        pushInt64(this.msgId);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] bytes) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bytes}, this, changeQuickRedirect, false, "b2045d3b45b30e59c65c7651d12f0cae", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bytes}, this, changeQuickRedirect, false, "b2045d3b45b30e59c65c7651d12f0cae", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        super.unmarshall(bytes);

        // Reading uid before deviceType would treat the first pushed byte as the start of uid and
        // misalign msgId. These three pops must stay in marshall's order.
        this.deviceType = popByte();
        this.uid = popInt64();
        this.msgId = popInt64();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c3fbd821cb92257f2fe03ba5353dccde", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c3fbd821cb92257f2fe03ba5353dccde", new Class[0], String.class);
        }
        final StringBuilder sb = new StringBuilder("PPubBroadcastGetMsg{");
        // Fields are printed in wire order rather than declaration order.
        sb.append("deviceType=").append(deviceType);
        sb.append(", uid=").append(uid);
        sb.append(", msgId=").append(msgId);
        sb.append('}');
        return sb.toString();
    }
}

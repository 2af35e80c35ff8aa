/*
 * Holds the fields of an outgoing message-body packet and converts them to and from bytes using
 * the push and pop helpers inherited from ProtoPacket. Callers fill the fields through the
 * setters. marshall then stamps URI 13238295, pushes the seven fields in a fixed order and returns
 * the bytes built by the base class, and unmarshall reverses this from a byte array. The
 * constructor, marshall, unmarshall, toString and several setters first ask PatchProxy whether the
 * static changeQuickRedirect reports a redirect; if it does, they hand the call to
 * PatchProxy.accessDispatch instead of running their own body.
 */
package com.sankuai.xm.proto.msgbox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

public class PPubMsgBodyReq extends ProtoPacket {

    /**
     * Static, so one value is shared by every instance, and every PatchProxy.isSupport check in
     * this class is passed this field: assigning it once affects all guarded methods together.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PPubMsgBodyReq() {
        // The implicit ProtoPacket constructor has already run here whichever branch is taken;
        // without a redirect this constructor adds nothing further.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "b55e302d9512213493cc268fa1a62b05", 4611686018427387904L, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "b55e302d9512213493cc268fa1a62b05", new Class[]{}, Void.TYPE);
        }
    }

    public long getMsgId() {
        Exist.b(Exist.a() ? 1 : 0);
        return msgId;
    }

    public void setMsgId(long msgId) {
        Exist.b(Exist.a() ? 1 : 0);
        // The field is assigned only when isSupport is false; on a redirect the argument goes to
        // accessDispatch, and msgId keeps its previous value unless the dispatched code changes
        // it.
        if (PatchProxy.isSupport(new Object[]{msgId}, this, changeQuickRedirect, false, "09c277b53d4c8d476245877bddff27d5", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msgId}, this, changeQuickRedirect, false, "09c277b53d4c8d476245877bddff27d5", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.msgId = msgId;
        }
    }

    public byte getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return deviceType;
    }

    public void setDeviceType(byte deviceType) {
        // Unlike setMsgId, this setter has no redirect check and always assigns.
        this.deviceType = deviceType;
    }

    public long getFromUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return fromUid;
    }

    public void setFromUid(long fromUid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{fromUid}, this, changeQuickRedirect, false, "5176e22c4b99f1dc3d67ce899ac10d2d", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fromUid}, this, changeQuickRedirect, false, "5176e22c4b99f1dc3d67ce899ac10d2d", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.fromUid = fromUid;
        }
    }

    public byte[] getMessage() {
        Exist.b(Exist.a() ? 1 : 0);
        return message;
    }

    public void setMessage(byte[] message) {
        // Keeps the caller's array reference rather than a copy, so edits the caller makes to that
        // array before marshall change what gets pushed, and getMessage returns the same
        // reference.
        this.message = message;
    }

    public long getCts() {
        Exist.b(Exist.a() ? 1 : 0);
        return cts;
    }

    public void setCts(long cts) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{cts}, this, changeQuickRedirect, false, "0a0d3d2002356b971cb8975bcba525b3", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cts}, this, changeQuickRedirect, false, "0a0d3d2002356b971cb8975bcba525b3", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.cts = cts;
        }
    }

    public short getToAppId() {
        Exist.b(Exist.a() ? 1 : 0);
        return toAppId;
    }

    public void setToAppId(short toAppId) {
        this.toAppId = toAppId;
    }

    public int getSvid() {
        Exist.b(Exist.a() ? 1 : 0);
        return svid;
    }

    public void setSvid(int svid) {
        this.svid = svid;
    }

    /**
     * Declaration order happens to match the push and pop order, but only the calls in marshall
     * and unmarshall decide the byte layout.
     */
    private long msgId;
    private byte deviceType;
    private long fromUid;
    private byte[] message;
    private long cts;
    private short toAppId;
    private int svid;

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "efa943354684a3e87b34a45b37a4734e", 4611686018427387904L, new Class[]{}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "efa943354684a3e87b34a45b37a4734e", new Class[]{}, byte[].class);
        } else {
            // The URI is set again on every marshall call, so an instance is ready to marshall
            // straight after construction with no separate URI setup.
            setUri(13238295);
            // Push order is the byte layout: msgId, deviceType, fromUid, message, cts, toAppId,
            // svid; unmarshall pops in exactly this order, so adding or moving a field means
            // changing both methods together.
            pushInt64(this.msgId);
            pushByte(this.deviceType);
            pushInt64(this.fromUid);
            pushBytes(this.message);
            pushInt64(this.cts);
            pushShort(this.toAppId);
            pushInt(this.svid);
            // The base class turns the URI and the pushed values into the returned byte array.
            return super.marshall();
        }
    }

    @Override
    public void unmarshall(byte[] _OctetsStream_) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{_OctetsStream_}, this, changeQuickRedirect, false, "2bcda9f517f42267d93bc221fe534b76", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{_OctetsStream_}, this, changeQuickRedirect, false, "2bcda9f517f42267d93bc221fe534b76", new Class[]{byte[].class}, Void.TYPE);
        } else {
            // The base class receives the raw bytes first; each pop below then reads the next
            // field, so the pop types must match marshall step for step, for example popShort for
            // toAppId and popInt for svid.
            super.unmarshall(_OctetsStream_);
            this.msgId = popInt64();
            this.deviceType = popByte();
            this.fromUid = popInt64();
            this.message = popBytes();
            this.cts = popInt64();
            this.toAppId = popShort();
            this.svid = popInt();
        }
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "2b8fe911d515d921786f88118a6ef775", 4611686018427387904L, new Class[]{}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "2b8fe911d515d921786f88118a6ef775", new Class[]{}, String.class);
        } else {
            StringBuilder sb = new StringBuilder("PPubMsgBodyReq{");
            sb.append("msgId=").append(msgId);
            sb.append(", deviceType=").append(deviceType);
            sb.append(", fromUid=").append(fromUid);
            // Arrays.toString prints each byte as a signed decimal, so a body holding 0x41 and
            // 0xFF shows as [65, -1], and a null message shows as null.
            sb.append(", message=").append(Arrays.toString(message));
            sb.append(", cts=").append(cts);
            sb.append(", toAppId=").append(toAppId);
            sb.append(", svid=").append(svid);
            sb.append('}');
            return sb.toString();
        }
    }
}

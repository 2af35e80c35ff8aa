/*
 * Holds the fields of an outgoing group receipt packet and turns them into bytes through the
 * ProtoPacket push helpers. Callers fill the fields with the setters and then call marshall.
 * marshall appends msgUuid, fromUid, toGuid, toUid, msgId, cts, deviceType and channel in that
 * fixed order, and the base class then returns the finished bytes. The constructor, the
 * long-valued setters, marshall and toString first ask PatchProxy whether changeQuickRedirect
 * supports the call; if it does, they hand the call to accessDispatch and skip their own body.
 * toString prints the same eight fields as readable text.
 */
package com.sankuai.xm.base.proto.receipt;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PIMReceiptGroupMsg extends ProtoPacket {
    /**
     * Static, so one value governs the dispatch checks of every instance of this class; this class
     * only reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Until set, each field keeps its Java default: 0, or null for msgUuid. marshall writes
     * whatever the fields hold when it is called, so set them all first.
     */
    private short channel;
    private long cts;
    private byte deviceType;
    private long fromUid;
    private long msgId;
    private String msgUuid;
    private long toGuid;
    private long toUid;

    public PIMReceiptGroupMsg() {
        // Whether or not the redirect claims this constructor, the object starts with default
        // field values, because the body does nothing else.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "793f0748ddabe2d0c7cf8b6a7fb5ae39", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "793f0748ddabe2d0c7cf8b6a7fb5ae39", new Class[0], Void.TYPE);
        }
    }

    public String getMsgUuid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.msgUuid;
    }

    public void setMsgUuid(String msgUuid) {
        // Unlike the long-valued setters, this assigns directly, with no PatchProxy check.
        this.msgUuid = msgUuid;
    }

    public long getFromUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.fromUid;
    }

    public void setFromUid(long fromUid) {
        Exist.b(Exist.a() ? 1 : 0);
        // When the redirect claims this setter, accessDispatch receives the boxed value and this
        // method never reaches the assignment in the else branch.
        if (PatchProxy.isSupport(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "2f0104f2b856628ecf16891460610d3e", 6917529027641081856L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "2f0104f2b856628ecf16891460610d3e", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.fromUid = fromUid;
        }
    }

    public long getToGuid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.toGuid;
    }

    public void setToGuid(long toGuid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(toGuid)}, this, changeQuickRedirect, false, "679532dcffd5eeddb3a6541d1f388322", 6917529027641081856L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(toGuid)}, this, changeQuickRedirect, false, "679532dcffd5eeddb3a6541d1f388322", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            // toGuid is the one field this class carries beyond those of PIMReceiptMsg, and
            // marshall writes it right after fromUid.
            this.toGuid = toGuid;
        }
    }

    public long getToUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.toUid;
    }

    public void setToUid(long toUid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(toUid)}, this, changeQuickRedirect, false, "5da75df6ab494a5aa4c0437eb0cac2ec", 6917529027641081856L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(toUid)}, this, changeQuickRedirect, false, "5da75df6ab494a5aa4c0437eb0cac2ec", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.toUid = toUid;
        }
    }

    public long getMsgId() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.msgId;
    }

    public void setMsgId(long msgId) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "a068f3b2293decbb1e028c1f45c52370", 6917529027641081856L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "a068f3b2293decbb1e028c1f45c52370", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.msgId = msgId;
        }
    }

    public long getCts() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.cts;
    }

    public void setCts(long cts) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "c2d7473ae0d3d0cf65ab74703cc054a3", 6917529027641081856L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "c2d7473ae0d3d0cf65ab74703cc054a3", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.cts = cts;
        }
    }

    public byte getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.deviceType;
    }

    public void setDeviceType(byte deviceType) {
        // Like setMsgUuid and setChannel, this stores the value with no dispatch check.
        this.deviceType = deviceType;
    }

    public short getChannel() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.channel;
    }

    public void setChannel(short channel) {
        this.channel = channel;
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        // If the redirect supports marshall, its result is returned as the whole byte array and
        // none of the fields below are pushed.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "958d5fca73f4192079fa8b0d63a883df", 6917529027641081856L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "958d5fca73f4192079fa8b0d63a883df", new Class[0], byte[].class);
        }
        // The push order is the wire layout. A reader must pop msgUuid, fromUid, toGuid, toUid,
        // msgId, cts, deviceType and channel in exactly this sequence, and inserting or reordering
        // a push shifts every later field.
        pushString16(this.msgUuid);
        pushInt64(this.fromUid);
        pushInt64(this.toGuid);
        pushInt64(this.toUid);
        pushInt64(this.msgId);
        pushInt64(this.cts);
        pushByte(this.deviceType);
        pushShort(this.channel);
        // The returned bytes come from the base class, so this call must stay after the last push.
        return super.marshall();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be5eb20d2406c1a4e9427b9283064bda", 6917529027641081856L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be5eb20d2406c1a4e9427b9283064bda", new Class[0], String.class);
        }
        StringBuilder sb = new StringBuilder("PIMReceiptGroupMsg{");
        // A null msgUuid prints as msgUuid='null', because StringBuilder appends the text null for
        // a null String.
        sb.append("msgUuid='").append(this.msgUuid).append('\'');
        sb.append(", fromUid=").append(this.fromUid);
        sb.append(", toGuid=").append(this.toGuid);
        sb.append(", toUid=").append(this.toUid);
        sb.append(", msgId=").append(this.msgId);
        sb.append(", cts=").append(this.cts);
        // The (int) casts pick append(int), the same overload a byte or short would widen to. The
        // values therefore print as signed decimals; for example, a deviceType of (byte) 0xFF
        // prints -1.
        sb.append(", deviceType=").append((int) this.deviceType);
        sb.append(", channel=").append((int) this.channel);
        sb.append('}');
        return sb.toString();
    }
}

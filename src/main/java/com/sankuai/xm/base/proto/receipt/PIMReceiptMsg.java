/*
 * Holds the fields of a one-to-one receipt packet and turns them into bytes with the ProtoPacket
 * push helpers. The flow is the same as for PIMReceiptGroupMsg, but there is no toGuid. Callers
 * set the fields and then call marshall, which appends msgUuid, fromUid, toUid, msgId, cts,
 * deviceType and channel before the base class returns the bytes. The constructor, the long-valued
 * setters, marshall and toString each give PatchProxy first refusal through changeQuickRedirect
 * and skip their own body when it accepts.
 */
package com.sankuai.xm.base.proto.receipt;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PIMReceiptMsg extends ProtoPacket {
    /**
     * One static redirect shared by all instances and read by every dispatch check below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * An unset field stays 0, or null for msgUuid, and marshall sends it that way.
     */
    private short channel;
    private long cts;
    private byte deviceType;
    private long fromUid;
    private long msgId;
    private String msgUuid;
    private long toUid;

    public PIMReceiptMsg() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8969100b9ad4ddb4a0e27a468764788f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8969100b9ad4ddb4a0e27a468764788f", new Class[0], Void.TYPE);
        }
    }

    public String getMsgUuid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.msgUuid;
    }

    public void setMsgUuid(String msgUuid) {
        // Stored without a dispatch check, as are deviceType and channel.
        this.msgUuid = msgUuid;
    }

    public long getFromUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.fromUid;
    }

    public void setFromUid(long fromUid) {
        Exist.b(Exist.a() ? 1 : 0);
        // If the redirect supports this call, the boxed value goes to accessDispatch and fromUid
        // is left untouched by this method.
        if (PatchProxy.isSupport(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "f011c857af026b43dba693175f5ba2ae", 6917529027641081856L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "f011c857af026b43dba693175f5ba2ae", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.fromUid = fromUid;
        }
    }

    public long getToUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.toUid;
    }

    public void setToUid(long toUid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(toUid)}, this, changeQuickRedirect, false, "f5bcd9f61b239a071240997a3a0aaf5a", 6917529027641081856L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(toUid)}, this, changeQuickRedirect, false, "f5bcd9f61b239a071240997a3a0aaf5a", new Class[]{Long.TYPE}, Void.TYPE);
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
        // Same dispatch pattern as the other long setters: the assignment runs only when isSupport
        // returns false.
        if (PatchProxy.isSupport(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "56366265d4e80b935634e9f5eb713978", 6917529027641081856L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "56366265d4e80b935634e9f5eb713978", new Class[]{Long.TYPE}, Void.TYPE);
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
        if (PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "638719262d9326c7ef22ce03caf2f220", 6917529027641081856L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "638719262d9326c7ef22ce03caf2f220", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.cts = cts;
        }
    }

    public byte getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.deviceType;
    }

    public void setDeviceType(byte deviceType) {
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
        // A supported redirect supplies the entire result, so no field is pushed in that case.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b3406bd26bf6c720d2132debd9cf4fcc", 6917529027641081856L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b3406bd26bf6c720d2132debd9cf4fcc", new Class[0], byte[].class);
        }
        // This sequence defines the byte layout: toUid directly follows fromUid because this
        // packet has no group id. A reader must pop the fields in this same order, and reordering
        // any push shifts everything after it.
        pushString16(this.msgUuid);
        pushInt64(this.fromUid);
        pushInt64(this.toUid);
        pushInt64(this.msgId);
        pushInt64(this.cts);
        pushByte(this.deviceType);
        pushShort(this.channel);
        // The base class produces the returned bytes from the pushes above, so it has to run last.
        return super.marshall();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5d1ec46272cb37719418133e653fd824", 6917529027641081856L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5d1ec46272cb37719418133e653fd824", new Class[0], String.class);
        }
        StringBuilder sb = new StringBuilder("PIMReceiptMsg{");
        // For a null msgUuid this prints msgUuid='null'.
        sb.append("msgUuid='").append(this.msgUuid).append('\'');
        sb.append(", fromUid=").append(this.fromUid);
        sb.append(", toUid=").append(this.toUid);
        sb.append(", msgId=").append(this.msgId);
        sb.append(", cts=").append(this.cts);
        // deviceType and channel print as signed numbers; for example, a channel of (short) 0x8000
        // prints -32768.
        sb.append(", deviceType=").append((int) this.deviceType);
        sb.append(", channel=").append((int) this.channel);
        sb.append('}');
        return sb.toString();
    }
}

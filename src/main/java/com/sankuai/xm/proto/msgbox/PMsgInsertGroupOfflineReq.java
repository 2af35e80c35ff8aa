/*
 * Holds the fields of a group-message insert request and converts them to and from the binary form
 * of ProtoPacket. Callers fill the fields through the setters. marshall() then stamps the packet
 * URI, pushes the nine fields in a fixed order and returns the encoded bytes. unmarshall() loads
 * incoming bytes into the base class and pops the same fields back in the same order, so the two
 * methods must change together. The constructor, marshall, unmarshall, toString and three setters
 * first ask PatchProxy whether a replacement body is registered, and run their own code only when
 * none is.
 */
package com.sankuai.xm.proto.msgbox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

public class PMsgInsertGroupOfflineReq extends ProtoPacket {
    /**
     * Static and shared by all instances: every PatchProxy.isSupport call in this class passes it,
     * so it decides for each guarded method whether the patched body or the code below runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private long msgid; // 消息id
    private byte deviceType; // 客户端的设备类型
    private long[] toUids; // 收信人列表
    private long gid; // 群id
    private long cts; // 消息cts
    private short toAppId; // 收信人的appId
    private int svid;
    private byte[] message; // 消息内容
    private short channel;

    public PMsgInsertGroupOfflineReq() {
        // A registered patch may run here; otherwise the object starts with Java defaults, meaning
        // zeros for the numeric fields and null for toUids and message.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b5cbdfd5e6c096783699d60a7633798",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b5cbdfd5e6c096783699d60a7633798",
                    new Class[0], Void.TYPE);
        }
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        byte[] marshall;
        // When a patch handles marshall, its byte array is returned as is and none of the pushes
        // below happen, so the URI and fields set here are skipped too.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "85da4ccfff007e89295bd8af6b82f0f0",
                4611686018427387904L, new Class[0], byte[].class)) {
            marshall = (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "85da4ccfff007e89295bd8af6b82f0f0", new Class[0], byte[].class);
        } else {
            // The URI is set on every call, before the body fields, so that each encoding of this
            // object carries the same packet type.
            setUri(13238318);
            // The push order is the wire layout: msgid, deviceType, toUids, gid, cts, toAppId,
            // svid, message, channel. Any reorder, insertion or type change here must be mirrored
            // in unmarshall, or every later field is decoded from the wrong place.
            pushInt64(this.msgid);
            pushByte(this.deviceType);
            // popInt64Array takes no count, so the length of toUids travels inside this encoding
            // and needs no separate field.
            pushInt64Array(this.toUids);
            pushInt64(this.gid);
            pushInt64(this.cts);
            pushShort(this.toAppId);
            pushInt(this.svid);
            pushBytes(this.message);
            pushShort(this.channel);
            // Only after all pushes does the base class turn the buffered fields into the returned
            // bytes.
            marshall = super.marshall();
        }
        return marshall;
    }

    @Override
    public void unmarshall(byte[] contents) {
        Exist.b(Exist.a() ? 1 : 0);
        // A patched unmarshall returns early, so none of these fields are filled from contents.
        if (PatchProxy.isSupport(new Object[]{contents}, this, changeQuickRedirect, false, "ce5b82e5b79d156406c171ed954f70c9",
                4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contents}, this, changeQuickRedirect, false, "ce5b82e5b79d156406c171ed954f70c9",
                    new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // This must run before any pop so that the reads below take their values from contents.
        super.unmarshall(contents);
        // Each pop matches the marshall push at the same position in both type and order. For
        // example, a popInt here in place of popInt64 would shift toUids and every field after it.
        this.msgid = popInt64();
        this.deviceType = popByte();
        this.toUids = popInt64Array();
        this.gid = popInt64();
        this.cts = popInt64();
        this.toAppId = popShort();
        this.svid = popInt();
        this.message = popBytes();
        this.channel = popShort();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5cf77a51a0b18153d21c24fe2c7b91c9",
                4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "5cf77a51a0b18153d21c24fe2c7b91c9", new Class[0], String.class);
        }
        // Arrays.toString prints array contents rather than a reference. For example, toUids {7,
        // 9} prints as [7, 9], an unset array prints as null, and message bytes print as signed
        // numbers such as [-1, 65].
        StringBuilder sb = new StringBuilder();
        sb.append("PMsgInsertGroupOfflineReq{");
        sb.append("msgid=").append(this.msgid);
        sb.append(", deviceType=").append(this.deviceType);
        sb.append(", toUids=").append(Arrays.toString(this.toUids));
        sb.append(", gid=").append(this.gid);
        sb.append(", cts=").append(this.cts);
        sb.append(", toAppId=").append(this.toAppId);
        sb.append(", svid=").append(this.svid);
        sb.append(", message=").append(Arrays.toString(this.message));
        sb.append(", channel=").append(this.channel);
        sb.append('}');
        return sb.toString();
    }


    public long getMsgid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.msgid;
    }

    /**
     * setMsgid, setGid and setCts can be taken over by a patch, while the other setters assign
     * directly with no patch check.
     */
    public void setMsgid(long msgid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(msgid)}, this, changeQuickRedirect, false, "cc233940f5ae3d0232c7eebf5946b7c5", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(msgid)}, this, changeQuickRedirect, false, "cc233940f5ae3d0232c7eebf5946b7c5", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.msgid = msgid;
        }
    }

    public byte getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Returns the stored array itself, so edits made by the caller show up in the next marshall.
     */
    public long[] getToUids() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.toUids;
    }

    /**
     * Keeps the caller's array without copying it, so later changes the caller makes to it are
     * what marshall sends.
     */
    public void setToUids(long[] toUids) {
        this.toUids = toUids;
    }

    public long getGid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.gid;
    }

    public void setGid(long gid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(gid)}, this, changeQuickRedirect, false, "cdcd95a2ca0880b123f4c144677f93be", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(gid)}, this, changeQuickRedirect, false, "cdcd95a2ca0880b123f4c144677f93be", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.gid = gid;
        }
    }

    public long getCts() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.cts;
    }

    public void setCts(long cts) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "f1892b0afb79546e6c6b129c150d8862", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "f1892b0afb79546e6c6b129c150d8862", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.cts = cts;
        }
    }

    public short getToAppId() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.toAppId;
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

    public byte[] getMessage() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.message;
    }

    /**
     * Stored by reference, like toUids. A null here reaches pushBytes unchanged.
     */
    public void setMessage(byte[] message) {
        this.message = message;
    }

    public short getChannel() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.channel;
    }

    public void setChannel(short channel) {
        this.channel = channel;
    }
}

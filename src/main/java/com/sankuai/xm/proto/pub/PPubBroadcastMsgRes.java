/*
 * Holds a result code together with a broadcast message's uuid, id, timestamp and device type, and
 * converts them to and from a protocol packet. Setters fill the fields. marshall tags the packet
 * with a fixed URI and pushes rescode, msgUuid, msgId, cts and deviceType in that order.
 * unmarshall lets ProtoPacket parse the input, then pops the same five fields in the same order.
 * The constructor, the setters for msgId and cts, and the packet methods first ask PatchProxy
 * whether a replacement is registered on changeQuickRedirect, and they use its result when one is.
 */
package com.sankuai.xm.proto.pub;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PPubBroadcastMsgRes extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The result code is the first field on the wire, so a reader gets it before any message
     * identifier. Its values are not interpreted anywhere in this class.
     */
    private int rescode;
    private String msgUuid;
    private long msgId;
    private long cts;
    private byte deviceType;

    public PPubBroadcastMsgRes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8517baf23b6078eb6c7b624fdb2f9e12", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8517baf23b6078eb6c7b624fdb2f9e12", new Class[0], Void.TYPE);
        }
    }

    public String getMsgUuid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.msgUuid;
    }

    /**
     * Plain assignment: only setMsgId and setCts among the setters go through PatchProxy.
     */
    public void setMsgUuid(String msgUuid) {
        this.msgUuid = msgUuid;
    }

    public long getMsgId() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.msgId;
    }

    /**
     * The long is boxed to fit PatchProxy's Object array, and msgId is written only when no
     * replacement is dispatched.
     */
    public void setMsgId(long msgId) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "059b624e84edbbb26e424076123d90a1", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, "059b624e84edbbb26e424076123d90a1", new Class[]{Long.TYPE}, Void.TYPE);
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
        if (PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "f1d5daf94a74029b722608566549b01a", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "f1d5daf94a74029b722608566549b01a", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.cts = cts;
        }
    }

    public int getRescode() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.rescode;
    }

    public void setRescode(int rescode) {
        this.rescode = rescode;
    }

    public byte getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a93a7f41b48ac411ea461281cf1b3dbb", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a93a7f41b48ac411ea461281cf1b3dbb", new Class[0], byte[].class);
        }
        // The URI identifies this packet type. The push sequence is an int, a string, two 64-bit
        // values and a byte, and unmarshall mirrors it exactly.
        setUri(26869774);
        pushInt(this.rescode);
        pushString16(this.msgUuid);
        pushInt64(this.msgId);
        pushInt64(this.cts);
        pushByte(this.deviceType);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] bytes) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bytes}, this, changeQuickRedirect, false, "62fbbfb5caa272ef29f1f7699c20a71d", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bytes}, this, changeQuickRedirect, false, "62fbbfb5caa272ef29f1f7699c20a71d", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class parses the raw bytes before the field pops. Each pop consumes the next
        // value in marshall's order, so inserting or reordering a field here without the same
        // change in marshall misreads all the fields after it.
        super.unmarshall(bytes);
        this.rescode = popInt();
        this.msgUuid = popString16();
        this.msgId = popInt64();
        this.cts = popInt64();
        this.deviceType = popByte();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "58441c18d841178bd335fa8394fc9474", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "58441c18d841178bd335fa8394fc9474", new Class[0], String.class);
        }
        final StringBuilder sb = new StringBuilder("PPubBroadcastMsgRes{");
        sb.append("rescode=").append(this.rescode);
        // msgUuid is wrapped in single quotes, so a missing uuid prints as 'null'.
        sb.append(", msgUuid='").append(this.msgUuid).append('\'');
        sb.append(", msgId=").append(this.msgId);
        sb.append(", cts=").append(this.cts);
        sb.append(", deviceType=").append(this.deviceType);
        sb.append('}');
        return sb.toString();
    }
}

/*
 * Models a request packet on top of ProtoPacket with nine fields: a message id, device type,
 * sender and receiver ids, payload bytes, cts, app id, svid and channel. Callers fill the fields
 * through setters and call marshall, which sets the packet URI and pushes the fields in a fixed
 * order. unmarshall hands the bytes to the base class first and then pops the fields back in that
 * same order, so the two methods define one wire layout and must change together. Most methods
 * first ask PatchProxy.isSupport, using the shared static changeQuickRedirect, whether to hand the
 * call to accessDispatch instead of running their own body.
 */
package com.sankuai.xm.proto.msgbox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

public class PMsgInsertOfflineReq extends ProtoPacket {
    /**
     * Static and public, so one value is shared by all instances and can be assigned from outside;
     * every PatchProxy.isSupport call in this class passes it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private short channel;
    private long cts;
    private byte deviceType;
    private long fromUid;
    /**
     * Held by reference: setMessage, getMessage and unmarshall store or return the array itself
     * without copying it.
     */
    private byte[] message;
    private long msgid;
    private int svid;
    private short toAppId;
    private long toUid;

    public PMsgInsertOfflineReq() {
        // A constructor has no result to replace, so even when dispatch happens the object is
        // still created; all fields keep Java defaults, which means zeros and a null message.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f946da6b8e112ca519ec1af7ca01cad9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f946da6b8e112ca519ec1af7ca01cad9", new Class[0], Void.TYPE);
        }
    }

    public long getMsgid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.msgid;
    }

    public void setMsgid(long msgid) {
        Exist.b(Exist.a() ? 1 : 0);
        // When isSupport returns true, the dispatched call stands in for the assignment and the
        // early return leaves msgid as it was in this object.
        if (PatchProxy.isSupport(new Object[]{new Long(msgid)}, this, changeQuickRedirect, false, "e90269cb05e7fdda4972ada4759876cc", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(msgid)}, this, changeQuickRedirect, false, "e90269cb05e7fdda4972ada4759876cc", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.msgid = msgid;
    }

    public byte getDeviceType() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.deviceType;
    }

    /**
     * Unlike setMsgid, this setter assigns with no PatchProxy check. The same holds for
     * setMessage, setToAppId, setSvid and setChannel.
     */
    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    public long getFromUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.fromUid;
    }

    public void setFromUid(long fromUid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "be9c9b9950dc063f0ad7f73c4f3c689a", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(fromUid)}, this, changeQuickRedirect, false, "be9c9b9950dc063f0ad7f73c4f3c689a", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.fromUid = fromUid;
    }

    public long getToUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.toUid;
    }

    public void setToUid(long toUid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(toUid)}, this, changeQuickRedirect, false, "c5e69cd0668ed6198ed7f763a19d4cb4", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(toUid)}, this, changeQuickRedirect, false, "c5e69cd0668ed6198ed7f763a19d4cb4", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.toUid = toUid;
    }

    public byte[] getMessage() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.message;
    }

    /**
     * Stores the caller's array itself, so later edits the caller makes to it show up in marshall
     * and toString output.
     */
    public void setMessage(byte[] message) {
        this.message = message;
    }

    public long getCts() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.cts;
    }

    public void setCts(long cts) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "42651c660552b0b29d6e43e982393313", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cts)}, this, changeQuickRedirect, false, "42651c660552b0b29d6e43e982393313", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.cts = cts;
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
        return this.svid;
    }

    public void setSvid(int svid) {
        this.svid = svid;
    }

    public short getChannel() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.channel;
    }

    public void setChannel(short channel) {
        this.channel = channel;
    }

    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        // A dispatched result is returned as it is, and neither setUri nor any of the pushes below
        // run.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "37cd5daa50abfb1701c0cfe8d108ac39", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "37cd5daa50abfb1701c0cfe8d108ac39", new Class[0], byte[].class);
        }
        // The URI is set before any field is pushed. The push order must match the pop order in
        // unmarshall exactly, because only values are pushed and no names. Swapping two same-typed
        // fields such as fromUid and toUid would read back wrong values without any error.
        setUri(13238319);
        pushInt64(this.msgid);
        pushByte(this.deviceType);
        pushInt64(this.fromUid);
        pushInt64(this.toUid);
        pushBytes(this.message);
        pushInt64(this.cts);
        pushShort(this.toAppId);
        pushInt(this.svid);
        pushShort(this.channel);
        // The returned array is whatever the base marshall produces after this URI and these
        // pushes.
        return super.marshall();
    }

    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "dc519ff0845e888e8aee00be1cfe6313", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "dc519ff0845e888e8aee00be1cfe6313", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class takes the bytes before any field is popped. Each pop below mirrors one
        // push in marshall, so adding or removing a pop on one side only shifts every later field.
        super.unmarshall(data);
        this.msgid = popInt64();
        this.deviceType = popByte();
        this.fromUid = popInt64();
        this.toUid = popInt64();
        this.message = popBytes();
        this.cts = popInt64();
        this.toAppId = popShort();
        this.svid = popInt();
        this.channel = popShort();
    }

    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "667b3567abaf100aa221069407c75c77", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "667b3567abaf100aa221069407c75c77", new Class[0], String.class);
        }
        StringBuilder sb = new StringBuilder("PMsgInsertOfflineReq{");
        sb.append("msgid=").append(this.msgid);
        sb.append(", deviceType=").append(this.deviceType);
        sb.append(", fromUid=").append(this.fromUid);
        sb.append(", toUid=").append(this.toUid);
        // Arrays.toString prints each byte as a signed number. For example, {1, -2} becomes "[1,
        // -2]", and a null message prints "null".
        sb.append(", message=").append(Arrays.toString(this.message));
        sb.append(", cts=").append(this.cts);
        sb.append(", toAppId=").append(this.toAppId);
        sb.append(", svid=").append(this.svid);
        sb.append(", channel=").append(this.channel);
        sb.append('}');
        return sb.toString();
    }
}

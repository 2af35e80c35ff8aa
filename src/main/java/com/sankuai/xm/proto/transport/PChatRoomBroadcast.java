/*
 * Carries a broadcast payload for one chat room. marshall writes crId, the data bytes and msgid
 * under TransportUri.URI_CHATROOM_BROADCAST, and either unmarshall overload reads them back: one
 * takes a byte array, the other a ByteBuffer. Both overloads pop crId, data and msgid in the order
 * marshall pushes them, so a layout change must be made in all three methods. Each patchable
 * method first asks PatchProxy whether changeQuickRedirect supplies a replacement and, if so,
 * skips its own body.
 */
package com.sankuai.xm.proto.transport;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.proto.trace.TransportUri;
import com.sankuai.xm.protobase.ProtoPacket;

import java.nio.ByteBuffer;

import pnf.this_.object.does.not.Exist;

public class PChatRoomBroadcast extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Chat room id, pushed first as a 64-bit value.
     */
    private long crId;

    /**
     * Held by reference: the constructor and setData store the caller's array, and getData returns
     * that same array, so a change made through either side is seen by the other.
     */
    private byte[] data;
    private long msgid;

    public PChatRoomBroadcast() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f4c5dbd832f12426cb4a76c440dd2b40", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f4c5dbd832f12426cb4a76c440dd2b40", new Class[0], Void.TYPE);
        }
    }

    /**
     * Fills all three fields in one step. If a patch takes over, the constructor returns before
     * any assignment, so the fields stay 0, null and 0 unless the patch sets them.
     */
    public PChatRoomBroadcast(long crId, byte[] data, long msgid) {
        if (PatchProxy.isSupport(new Object[]{new Long(crId), data, new Long(msgid)}, this, changeQuickRedirect, false, "eadac482331cf26d3253a3c581e1379a", 4611686018427387904L, new Class[]{Long.TYPE, byte[].class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(crId), data, new Long(msgid)}, this, changeQuickRedirect, false, "eadac482331cf26d3253a3c581e1379a", new Class[]{Long.TYPE, byte[].class, Long.TYPE}, Void.TYPE);
            return;
        }
        this.crId = crId;
        this.data = data;
        this.msgid = msgid;
    }

    public long getCrId() {
        Exist.b(Exist.a() ? 1 : 0);
        return crId;
    }

    public void setCrId(long crId) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(crId)}, this, changeQuickRedirect, false, "d473845b8149a08ac2714670655b703f", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(crId)}, this, changeQuickRedirect, false, "d473845b8149a08ac2714670655b703f", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.crId = crId;
    }

    public byte[] getData() {
        Exist.b(Exist.a() ? 1 : 0);
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public long getMsgid() {
        Exist.b(Exist.a() ? 1 : 0);
        return msgid;
    }

    public void setMsgid(long msgid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(msgid)}, this, changeQuickRedirect, false, "7cea1aaa9d23dae56f3885738c0c695c", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(msgid)}, this, changeQuickRedirect, false, "7cea1aaa9d23dae56f3885738c0c695c", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.msgid = msgid;
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cbb64d614596a7cd95cb0e0ba28870a8", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cbb64d614596a7cd95cb0e0ba28870a8", new Class[0], byte[].class);
        }
        // The uri is taken directly from TransportUri and is set before any field is pushed.
        setUri(TransportUri.URI_CHATROOM_BROADCAST);
        // The layout is crId (64-bit), data, msgid (64-bit). Both ids are longs, so swapping them
        // in marshall or an unmarshall would still parse but put each id in the other field.
        pushInt64(crId);
        pushBytes(data);
        pushInt64(msgid);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] content) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, "51d303108c0706fa76b3a421a639112e", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, "51d303108c0706fa76b3a421a639112e", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // Lets the base class parse the byte array, then pops the body in marshall's order.
        super.unmarshall(content);
        crId = popInt64();
        data = popBytes();
        msgid = popInt64();
    }

    @Override
    public void unmarshall(ByteBuffer content) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, "957ca6547ab03fddab9d76371b811756", 4611686018427387904L, new Class[]{ByteBuffer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, "957ca6547ab03fddab9d76371b811756", new Class[]{ByteBuffer.class}, Void.TYPE);
            return;
        }
        // Does the same pops as the byte-array overload for input already held in a ByteBuffer;
        // keep the two overloads in step.
        super.unmarshall(content);
        crId = popInt64();
        data = popBytes();
        msgid = popInt64();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6da31e4fb6ccc9d824e74c4a9a9edb4c", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6da31e4fb6ccc9d824e74c4a9a9edb4c", new Class[0], String.class);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("PChatRoomBroadcast={");
        sb.append("crId=").append(crId);
        // For crId 5 and msgid 9 this yields PChatRoomBroadcast={crId=5 data=[B@… mid=9}, because
        // data is appended as an array object and msgid is labelled mid.
        sb.append(" data=").append(data);
        sb.append(" mid=").append(msgid);
        sb.append('}');
        return sb.toString();
    }
}

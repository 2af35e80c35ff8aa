/*
 * Builds and parses a packet that carries one payload, a message id and optional push parameters
 * for a list of numeric user ids. Callers either use the seven-argument constructor, which also
 * fills appId, uuid and ctid through inherited setters, or use the empty constructor plus setters.
 * marshall sets the uri and pushes dest_uids, data, msgid and pushJsonParams; unmarshall lets the
 * superclass read its part and then pops the same fields in the same order. A PatchProxy check at
 * the top of both constructors, setMsgID, marshall, unmarshall and toString lets patched code
 * replace those bodies.
 */
package com.sankuai.xm.proto.transport;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Arrays;

import pnf.this_.object.does.not.Exist;

public class PTransMulticast extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stored by reference through setDestUids, and written with pushInt64Array as an array of
     * 64-bit values.
     */
    private long[] dest_uids;
    private byte[] data;
    private long msgid;
    private String pushJsonParams;

    public PTransMulticast() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea3aa68396159b5b6096aaef0b63dfd8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea3aa68396159b5b6096aaef0b63dfd8", new Class[0], Void.TYPE);
        }
    }

    public PTransMulticast(short appId, long[] destUids, byte[] data, long messageId,
                           String pushJsonParams, long uuid, int ctid) {
        // When a patch handles this constructor, it receives all seven arguments boxed, and the
        // return skips every setter below, leaving field setup to the patched code.
        if (PatchProxy.isSupport(new Object[]{new Short(appId), destUids, data, new Long(messageId), pushJsonParams, new Long(uuid), new Integer(ctid)}, this, changeQuickRedirect, false, "cf1f5aa7bf90ca09ea2b1641c493f771", 4611686018427387904L, new Class[]{Short.TYPE, long[].class, byte[].class, Long.TYPE, String.class, Long.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Short(appId), destUids, data, new Long(messageId), pushJsonParams, new Long(uuid), new Integer(ctid)}, this, changeQuickRedirect, false, "cf1f5aa7bf90ca09ea2b1641c493f771", new Class[]{Short.TYPE, long[].class, byte[].class, Long.TYPE, String.class, Long.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // setAppId, setUuid and setCtid are not declared here and come from ProtoPacket; only
        // destUids, data, messageId and pushJsonParams go into this class's own pushes in
        // marshall.
        setAppId(appId);
        setDestUids(destUids);
        setData(data);
        // Goes through setMsgID rather than a direct assignment, so a patch on that setter also
        // applies during construction.
        setMsgID(messageId);
        setPushJsonParams(pushJsonParams);
        setUuid(uuid);
        setCtid(ctid);
    }

    public long[] getDestUids() {
        Exist.b(Exist.a() ? 1 : 0);
        return dest_uids;
    }

    public void setDestUids(long[] uids) {
        this.dest_uids = uids;
    }

    public byte[] getData() {
        Exist.b(Exist.a() ? 1 : 0);
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public long getMsgID() {
        Exist.b(Exist.a() ? 1 : 0);
        return msgid;
    }

    public void setMsgID(long msgid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(msgid)}, this, changeQuickRedirect, false, "fe05bd30d7e937b851e661d72d009006", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(msgid)}, this, changeQuickRedirect, false, "fe05bd30d7e937b851e661d72d009006", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.msgid = msgid;
    }

    public String getPushJsonParams() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.pushJsonParams;
    }

    public void setPushJsonParams(String pushJsonParams) {
        this.pushJsonParams = pushJsonParams;
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "69c6c7ffeefc4ee201a8276b5ec486b3", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "69c6c7ffeefc4ee201a8276b5ec486b3", new Class[0], byte[].class);
        }
        // The uri comes first, then the fields in the order unmarshall pops them: the id array,
        // the payload bytes, the 64-bit message id, and pushJsonParams through pushString16.
        setUri(1966080002);
        pushInt64Array(dest_uids);
        pushBytes(data);
        pushInt64(msgid);
        pushString16(pushJsonParams);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] in) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "db5fe9810f625e62a63a131653a19ca0", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "db5fe9810f625e62a63a131653a19ca0", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The superclass reads first; the four pops must keep the same order and types as the
        // pushes in marshall, otherwise each field is filled from another field's bytes.
        super.unmarshall(in);
        this.dest_uids = popInt64Array();
        this.data = popBytes();
        this.msgid = popInt64();
        this.pushJsonParams = popString16();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "35f0d5f9c811709a2bdbd0bf619017a0", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "35f0d5f9c811709a2bdbd0bf619017a0", new Class[0], String.class);
        }
        final StringBuilder sb = new StringBuilder("PTransMulticast{");
        // A null dest_uids or data prints as null rather than throwing, and a non-null payload is
        // listed byte by byte.
        sb.append("dest_uids=").append(Arrays.toString(dest_uids));
        sb.append(", data=").append(Arrays.toString(data));
        sb.append(", msgid=").append(msgid);
        sb.append(", pushJsonParams='").append(pushJsonParams).append('\'');
        sb.append('}');
        return sb.toString();
    }
}

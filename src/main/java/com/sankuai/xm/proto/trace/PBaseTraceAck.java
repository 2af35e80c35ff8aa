/*
 * Carries the acknowledgement for a wrapped trace packet. marshall writes three values, reqid,
 * uuid and ctid, under URI_TRANS_WRAP_ACK, and unmarshall reads them back in the same order. Each
 * patchable method first asks PatchProxy whether changeQuickRedirect supplies a replacement; if it
 * does, the method uses that result and skips its own body. The uuid and ctid accessors override
 * ProtoPacket's, so code that holds only a ProtoPacket still reads this class's fields.
 */
package com.sankuai.xm.proto.trace;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PBaseTraceAck extends ProtoPacket {
    /**
     * Differs from PBaseTraceReq.URI, so the ack and the wrapped request carry distinct uris.
     */
    public static final int URI = TransportUri.URI_TRANS_WRAP_ACK;
    /**
     * Static, so one patch installed here covers every instance of this class and every PatchProxy
     * check in it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private int reqid;
    private long uuid;
    private int ctid;

    public PBaseTraceAck() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c80ae075232813d9523c227e7a714027", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c80ae075232813d9523c227e7a714027", new Class[0], Void.TYPE);
        }
    }

    public int getReqid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.reqid;
    }

    public void setReqid(int reqid) {
        this.reqid = reqid;
    }

    @Override
    public long getUuid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.uuid;
    }

    @Override
    public void setUuid(long uuid) {
        Exist.b(Exist.a() ? 1 : 0);
        // When the patch handles the call, the method returns before assigning, so the patch alone
        // decides what uuid holds.
        if (PatchProxy.isSupport(new Object[]{new Long(uuid)}, this, changeQuickRedirect, false, "63c3b2f258c9b5ec1ba9806a7bfe8675", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uuid)}, this, changeQuickRedirect, false, "63c3b2f258c9b5ec1ba9806a7bfe8675", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.uuid = uuid;
    }

    @Override
    public int getCtid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.ctid;
    }

    @Override
    public void setCtid(int ctid) {
        this.ctid = ctid;
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b85eae7ef55fde1255771e611de7fc5a", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b85eae7ef55fde1255771e611de7fc5a", new Class[0], byte[].class);
        }
        // The uri is set before the fields are pushed. The push order reqid (int), uuid (64-bit),
        // ctid (int) is the wire layout and must match the pop order in unmarshall.
        setUri(URI);
        pushInt(reqid);
        pushInt64(uuid);
        pushInt(ctid);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] content) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, "e8ba2e0f5aa3ced67aa08ee45be36bbe", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, "e8ba2e0f5aa3ced67aa08ee45be36bbe", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class parses content first so that the pops below read the body. reqid and ctid
        // are both ints, so swapping their pops would still parse but would silently exchange the
        // two values.
        super.unmarshall(content);
        reqid = popInt();
        uuid = popInt64();
        ctid = popInt();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e96b09331e93bd27312632aa56236aca", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e96b09331e93bd27312632aa56236aca", new Class[0], String.class);
        }
        // Fields are appended with no separator between them. For reqid 7, uuid 42 and ctid 3 this
        // yields PBaseTraceAck{reqid=7uuid=42ctid=3}.
        StringBuilder sb = new StringBuilder();
        sb.append("PBaseTraceAck{");
        sb.append("reqid=").append(reqid);
        sb.append("uuid=").append(uuid);
        sb.append("ctid=").append(ctid);
        sb.append('}');
        return sb.toString();
    }
}

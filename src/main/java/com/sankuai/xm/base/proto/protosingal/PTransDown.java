/*
 * Decodes an incoming transfer packet and exposes its fields through plain getters and setters.
 * After the parent unmarshall, unmarshall reads uid, a one-byte dt, serverMid, a raw byte payload
 * and traceId, an order that differs from the field declarations.
 */
package com.sankuai.xm.base.proto.protosingal;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.proto.protobase.ProtoPacketV2;

public class PTransDown extends ProtoPacketV2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long uid =0;
    public long serverMid;
    public byte   dt;
    /**
     * getBuf and setBuf return and store this same array reference, so changes made through either
     * are seen by the packet.
     */
    public byte[] buf = null;
    public long traceId;

    static {
        Paladin.record(5195898706436911459L);
    }

    public PTransDown() {
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long value) {
        uid = value;
    }

    public void setDT(byte dt) {
        this.dt = dt;
    }

    public byte getDT() {
        return dt;
    }

    public void setServerMid(long serverMid) {
        // Boxes the argument for patch dispatch; when a patch is registered it handles the call
        // and serverMid is not assigned here.
        Object[] objArr = {new Long(serverMid)};
        ChangeQuickRedirect changeQuickRedirect = PTransDown.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "52b24e3b0c9bc4c2bf29b292397f37e9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "52b24e3b0c9bc4c2bf29b292397f37e9");
        } else {
            this.serverMid = serverMid;
        }
    }

    public long getServerMid() {
        return serverMid;
    }

    public byte[] getBuf() {
        return buf;
    }

    public void setBuf(byte[] buf) {
        this.buf = buf;
    }

    public long getTraceId() {
        return traceId;
    }

    public void setTraceId(long traceId) {
        this.traceId = traceId;
    }

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        uid  = popInt64();
        dt   = popByte();
        serverMid = popInt64();
        // buf is popped after serverMid and before traceId; moving any pop shifts every later
        // field.
        buf  = popBytes();
        traceId = popInt64();
    }
}

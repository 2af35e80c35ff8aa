/*
 * Wraps another packet's encoded bytes for transport under URI_TRANS_WRAP, together with reqid,
 * uuid and ctid; TraceProtoAdaptor builds one of these around any ProtoPacket. marshall pushes
 * reqid, the data bytes, uuid and ctid in that order, and unmarshall pops them back in the same
 * order, so the two methods must change together. Patchable methods defer to PatchProxy whenever
 * changeQuickRedirect supplies a replacement for them.
 */
package com.sankuai.xm.proto.trace;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PBaseTraceReq extends ProtoPacket {
    public static final int URI = TransportUri.URI_TRANS_WRAP;
    public static ChangeQuickRedirect changeQuickRedirect;

    private int reqid;
    /**
     * Opaque payload; in TraceProtoAdaptor it is the output of the inner packet's own marshall.
     * The setter and getter store and return the same array without copying it.
     */
    private byte[] data;
    private long uuid;
    private int ctid;

    public PBaseTraceReq() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f8942aa4799aebe796c2b3337a37984", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f8942aa4799aebe796c2b3337a37984", new Class[0], Void.TYPE);
        }
    }

    public int getReqid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.reqid;
    }

    public void setReqid(int reqid) {
        this.reqid = reqid;
    }

    public byte[] getData() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    @Override
    public long getUuid() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.uuid;
    }

    @Override
    public void setUuid(long uuid) {
        Exist.b(Exist.a() ? 1 : 0);
        // If a patch takes the call, the method returns without touching the field, leaving the
        // value to the patch.
        if (PatchProxy.isSupport(new Object[]{new Long(uuid)}, this, changeQuickRedirect, false, "865eb8c6e7ea76439c899d0caa0fd9c2", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uuid)}, this, changeQuickRedirect, false, "865eb8c6e7ea76439c899d0caa0fd9c2", new Class[]{Long.TYPE}, Void.TYPE);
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
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "27620677f0d6b4dd33eccb4b574dcc31", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "27620677f0d6b4dd33eccb4b574dcc31", new Class[0], byte[].class);
        }
        // The order here is the wire layout: reqid, data, uuid, ctid. unmarshall depends on
        // popBytes consuming exactly what pushBytes wrote before it reads uuid and ctid.
        setUri(URI);
        pushInt(reqid);
        pushBytes(data);
        pushInt64(uuid);
        pushInt(ctid);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] content) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, "f4bbbfc57cbeb7819e87af27cfd4779c", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, "f4bbbfc57cbeb7819e87af27cfd4779c", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // Base parsing must come first. The four pops then mirror marshall; reading uuid before
        // data would misread the payload bytes as the id.
        super.unmarshall(content);
        reqid = popInt();
        data = popBytes();
        uuid = popInt64();
        ctid = popInt();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "88a86d4016f99de82d86d23898ebbd95", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "88a86d4016f99de82d86d23898ebbd95", new Class[0], String.class);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("PBaseTraceReq{");
        sb.append("reqid=").append(reqid);
        // data is appended as an array object, so the string shows its type and identity hash
        // rather than its bytes.
        sb.append("data=").append(data);
        sb.append("uuid=").append(uuid);
        sb.append("ctid=").append(ctid);
        sb.append('}');
        return sb.toString();
    }
}

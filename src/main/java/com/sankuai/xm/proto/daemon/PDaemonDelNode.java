/*
 * Names a daemon node for removal by its type and its 64-bit id, in a packet tagged
 * DaemonUris.URI_DAE_DEL_NODE. marshall sets the URI, pushes type and then id, and returns the
 * bytes from ProtoPacket.marshall. unmarshall lets the base class take in the bytes and pops type
 * and id back in that order. Both fields are public and also have accessors, so either route
 * changes the same values that marshall writes.
 */
package com.sankuai.xm.proto.daemon;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PDaemonDelNode extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long id;
    public int type;

    /**
     * Without a redirect, nothing is assigned, so type and id start at zero until a setter or
     * unmarshall fills them.
     */
    public PDaemonDelNode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd854df0efb663d008ff44ba1c708440", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd854df0efb663d008ff44ba1c708440", new Class[0], Void.TYPE);
        }
    }

    public int getType() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getId() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.id;
    }

    /**
     * Only this setter consults PatchProxy. When a redirect is registered it handles the call and
     * id is not assigned here.
     */
    public void setId(long id) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "0d8175583add59f82a13bcf5b427fb19", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "0d8175583add59f82a13bcf5b427fb19", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.id = id;
        }
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "030e67dd4e9df2f13d7b505f3c01bf02", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "030e67dd4e9df2f13d7b505f3c01bf02", new Class[0], byte[].class);
        }
        // type is pushed before id, the reverse of NodeData where id leads. unmarshall must pop in
        // this same type-then-id order.
        setUri(DaemonUris.URI_DAE_DEL_NODE);
        pushInt(this.type);
        pushInt64(this.id);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] bs) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bs}, this, changeQuickRedirect, false, "cf7b00fdbad06170931a63bccbab7f01", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bs}, this, changeQuickRedirect, false, "cf7b00fdbad06170931a63bccbab7f01", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class takes in bs before the pops read type and id from it.
        super.unmarshall(bs);
        this.type = popInt();
        this.id = popInt64();
    }
}

/*
 * Holds a result code and an id as a protocol packet. marshall sets uri 65540 and pushes rescode,
 * then id. unmarshall(byte[]) gives the bytes to the base class and pops both values back in that
 * order. The fields are public, so callers can read or write them directly as well as through the
 * accessors; only setId and the packet methods go through the PatchProxy check.
 */
package com.sankuai.xm.proto.daemon;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

public class PDaemonRegAgainRes extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long id;
    public short rescode;

    public PDaemonRegAgainRes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "67169006682bb2a412d06f731bb82a97", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "67169006682bb2a412d06f731bb82a97", new Class[0], Void.TYPE);
        }
    }

    public short getRescode() {
        return this.rescode;
    }

    public void setRescode(short rescode) {
        this.rescode = rescode;
    }

    public long getId() {
        return this.id;
    }

    /**
     * When a patch replacement runs, this method does not assign this.id.
     */
    public void setId(long id) {
        if (PatchProxy.isSupport(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "f99bdd007f52c7439a70404c62963620", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "f99bdd007f52c7439a70404c62963620", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.id = id;
        }
    }

    @Override
    public byte[] marshall() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cf520776d47a455b9d311f661271cb3b", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cf520776d47a455b9d311f661271cb3b", new Class[0], byte[].class);
        }
        setUri(65540);
        // The order is a short rescode, then an int64 id. unmarshall pops with popShort and then
        // popInt64, so swapping either side breaks decoding.
        pushShort(this.rescode);
        pushInt64(this.id);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] bs) {
        if (PatchProxy.isSupport(new Object[]{bs}, this, changeQuickRedirect, false, "6c6b5db5ea4f28a82f62deafe25eb76e", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bs}, this, changeQuickRedirect, false, "6c6b5db5ea4f28a82f62deafe25eb76e", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class takes the bytes first, and the pops then mirror marshall.
        super.unmarshall(bs);
        this.rescode = popShort();
        this.id = popInt64();
    }
}

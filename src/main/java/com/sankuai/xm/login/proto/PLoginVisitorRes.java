/*
 * Decodes an int rescode, a long uid and a string xsid, and formats those three fields as text in
 * toString. The constructor sets nothing, so before decoding the fields hold Java defaults: 0, 0
 * and null. Each method defers to a PatchProxy replacement when one is registered.
 */
package com.sankuai.xm.login.proto;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PLoginVisitorRes extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int rescode;
    public long uid;
    public String xsid;

    public PLoginVisitorRes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "46026d3c4dd8cdd8f30738a18887f3bb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "46026d3c4dd8cdd8f30738a18887f3bb", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.xm.protobase.ProtoPacket
    public void unmarshall(byte[] bs) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bs}, this, changeQuickRedirect, false, "6e25c6745914cd9139014344fd43f30b", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bs}, this, changeQuickRedirect, false, "6e25c6745914cd9139014344fd43f30b", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        super.unmarshall(bs);
        // The wire order is rescode, uid, xsid.
        this.rescode = popInt();
        this.uid = popInt64();
        this.xsid = popString16();
    }

    /**
     * This prints xsid before uid, unlike the wire order. For example, rescode 0, uid 42 and a
     * null xsid give PLoginVisitorRes{rescode=0, xsid='null', uid=42}, because string
     * concatenation turns null into the text null.
     */
    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "df72fc51d2681463f8dc2ef2db58de31", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "df72fc51d2681463f8dc2ef2db58de31", new Class[0], String.class);
        }
        return "PLoginVisitorRes{rescode=" + this.rescode + ", xsid='" + this.xsid + "', uid=" + this.uid + '}';
    }
}

/*
 * Carries the reply to a login without credentials. marshall tags the packet with the
 * visitor-reply URI and pushes rescode, xsid, uid and deviceType; unmarshall lets the base class
 * read its part of data, then pops those four fields in the same order. Each override first asks
 * PatchProxy whether a replacement is registered and, if one is, returns that result instead of
 * running its own body.
 */
package com.sankuai.xm.proto.uauth;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PUAuthVisitorRes extends ProtoPacket {
    /**
     * Static and unassigned here, so it starts null by Java default; every PatchProxy check in the
     * class passes it in.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public int rescode;
    public String xsid;
    public long uid;
    public short deviceType;

    public PUAuthVisitorRes() {
        if (PatchProxy.isSupport(new Object[0], this, this.changeQuickRedirect, false, "06587103b099c2494e1a1246bc874b73", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, this.changeQuickRedirect, false, "06587103b099c2494e1a1246bc874b73", new Class[0], Void.TYPE);
        }
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, this.changeQuickRedirect, false, "78e29eb891a5fe343bad980b5f739273", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, this.changeQuickRedirect, false, "78e29eb891a5fe343bad980b5f739273", new Class[0], byte[].class);
        }
        // Same value as UAuthUris.URI_UAUTH_VISITOR_RES; the literal and the constant must stay
        // equal.
        setUri(6488073);
        // The push order is the wire layout and must match the pop order in unmarshall field for
        // field; moving one field misreads every field after it.
        pushInt(rescode);
        pushString16(xsid);
        pushInt64(uid);
        pushShort(deviceType);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, this.changeQuickRedirect, false, "7accf733bda499fb48655771f98d5ad4", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, this.changeQuickRedirect, false, "7accf733bda499fb48655771f98d5ad4", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base call must run first so the pops below start after whatever it consumed from
        // data.
        super.unmarshall(data);
        rescode = popInt();
        xsid = popString16();
        uid = popInt64();
        deviceType = popShort();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, this.changeQuickRedirect, false, "fb43f83a8028a6644a847fae5f99e170", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, this.changeQuickRedirect, false, "fb43f83a8028a6644a847fae5f99e170", new Class[0], String.class);
        }
        final StringBuilder sb = new StringBuilder("PUAuthVisitorRes{");
        sb.append("rescode=").append(rescode);
        sb.append(", xsid=").append(xsid);
        sb.append(", uid=").append(uid);
        sb.append(", deviceType=").append(deviceType);
        sb.append('}');
        return sb.toString();
    }
}

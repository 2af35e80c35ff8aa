/*
 * Packet whose only payload is an int result code, sent under URI_ONLINE_PONLINE_REG_RES. marshall
 * stamps the URI and pushes resCode, and unmarshall runs the base parse and then pops that one int
 * back. marshall, unmarshall and toString each defer to a PatchProxy dispatch when one is
 * supported.
 */
package com.sankuai.xm.proto.online;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class POnlineRegRes extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Carried as a raw int, with no range check when it is written or read.
     */
    private int resCode;

    public POnlineRegRes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e96ca3c1c24cf9cab156cf710692ca4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2e96ca3c1c24cf9cab156cf710692ca4", new Class[0], Void.TYPE);
        }
    }

    public int getResCode() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.resCode;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "83ec11b6dcab618802349cd832870a67", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "83ec11b6dcab618802349cd832870a67", new Class[0], byte[].class);
        }
        setUri(OnlineUris.URI_ONLINE_PONLINE_REG_RES);
        // resCode is the only field pushed, so unmarshall pops exactly one int after the base
        // parse.
        pushInt(this.resCode);
        return super.marshall();
    }

    public void unmarshall(byte[] from) {
        Exist.b(Exist.a() ? 1 : 0);
        // When a patch is supported, the dispatched call handles the bytes and returns, so resCode
        // keeps its previous value.
        if (PatchProxy.isSupport(new Object[]{from}, this, changeQuickRedirect, false, "7b62cd31cb39a080b4fce8f76ffd0f66", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{from}, this, changeQuickRedirect, false, "7b62cd31cb39a080b4fce8f76ffd0f66", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        super.unmarshall(from);
        // Overwrites resCode unconditionally, even when the packet object is reused.
        this.resCode = popInt();
    }

    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4879163c3c7b89f2e73880cc0849b43e", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4879163c3c7b89f2e73880cc0849b43e", new Class[0], String.class);
        }
        StringBuilder sb = new StringBuilder("POnlineRegRes={");
        sb.append("resCode=").append(this.resCode);
        sb.append('}');
        return sb.toString();
    }
}
